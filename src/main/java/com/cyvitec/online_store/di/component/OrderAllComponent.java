/*
 * Dagger component for the all-orders fragment under FragmentScope, combining OrderAllModule,
 * AppComponent and an OrderAllContract.View bound on the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.di.module.OrderAllModule;
import com.cyvitec.online_store.mvp.contract.OrderAllContract;
import com.cyvitec.online_store.mvp.ui.fragment.OrderAllFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = OrderAllModule.class, dependencies = AppComponent.class)
public interface OrderAllComponent {
    void inject(OrderAllFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderAllContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderAllComponent build();
    }
}
