/*
 * Dagger component for the news activity, built from NewsModule, AppComponent and a view bound
 * under type OrderNewsView.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.NewsModule;
import app.contract.OrderNewsView;
import com.cyvitec.online_store.mvp.ui.activity.NewsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = NewsModule.class, dependencies = AppComponent.class)
public interface NewsComponent {
    void inject(NewsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The object given here is what the graph supplies for every OrderNewsView request. A null
         * argument is rejected.
         */
        @BindsInstance
        Builder view(OrderNewsView view);

        Builder appComponent(AppComponent appComponent);

        NewsComponent build();
    }
}
