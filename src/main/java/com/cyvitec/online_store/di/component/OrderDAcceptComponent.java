/*
 * Injection graph for the OrderDAccept fragment, built from OrderDAcceptModule, AppComponent and
 * an OrderDAcceptContract.View passed to the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.di.module.OrderDAcceptModule;
import com.cyvitec.online_store.mvp.contract.OrderDAcceptContract;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDAcceptFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = OrderDAcceptModule.class, dependencies = AppComponent.class)
public interface OrderDAcceptComponent {
    void inject(OrderDAcceptFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(OrderDAcceptContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Returns a new component only when the view and AppComponent are both set. Its
         * FragmentScope instances belong to that one component and are not shared.
         */
        OrderDAcceptComponent build();
    }
}
