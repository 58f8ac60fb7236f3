/*
 * Injection graph for the home fragment, combining HomeModule, AppComponent and a bound
 * HomeContract.View. FragmentScope bindings are cached per built instance.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.di.module.HomeModule;
import com.cyvitec.online_store.mvp.contract.HomeContract;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomeComponent.Builder view(HomeContract.View view);

        /**
         * This setter is required; build() throws IllegalStateException when it was never called.
         */
        HomeComponent.Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
