/*
 * Injection graph for the main activity, combining MainModule, AppComponent and the
 * MainContract.View passed to the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.MainModule;
import com.cyvitec.online_store.mvp.contract.MainContract;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    /**
     * Members injection only sets fields on the activity passed in; the activity must already
     * exist.
     */
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
