/*
 * Supplies the create-order activity's dependencies. The builder gathers the view and
 * AppComponent, build() creates the graph, and inject assigns the activity's @Inject fields from
 * CreateOrderModule and AppComponent.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.CreateOrderModule;
import com.cyvitec.online_store.mvp.contract.CreateOrderContract;
import com.cyvitec.online_store.mvp.ui.activity.CreateOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are cached per component instance and are not shared across builds.
 */
@ActivityScope
@Component(modules = CreateOrderModule.class, dependencies = AppComponent.class)
public interface CreateOrderComponent {
    void inject(CreateOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CreateOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        CreateOrderComponent build();
    }
}
