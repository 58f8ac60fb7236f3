/*
 * Declares the Dagger component that injects OrderDAcceptFragment, joining AppComponent with
 * OrderDAcceptModule under FragmentScope rather than the ActivityScope used by the activity
 * components.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDAcceptFragment;

import app.contract.OrderView2;
import com.cyvitec.online_store.di.module.OrderDAcceptModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger generates the implementation; the view must be bound through view before build().
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderDAcceptModule.class)
public interface OrderDAcceptComponent {

    void inject(OrderDAcceptFragment fragment);

    @Component.Builder
    interface OrderDAcceptComponentBuilder {
        /**
         * AppComponent is a component dependency, so only the objects it exposes through its own
         * methods can be used inside this graph.
         */
        OrderDAcceptComponentBuilder appComponent(AppComponent appComponent);

        @BindsInstance
        OrderDAcceptComponentBuilder view(OrderView2 view);

        OrderDAcceptComponent build();
    }

}
