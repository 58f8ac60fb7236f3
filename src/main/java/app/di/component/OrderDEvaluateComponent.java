/*
 * Declares the Dagger component that injects OrderDEvaluateFragment, using FragmentScope and
 * drawing on AppComponent plus OrderDEvaluateModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDEvaluateFragment;

import app.contract.OrderActionView2;
import com.cyvitec.online_store.di.module.OrderDEvaluateModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger-generated fragment component; both appComponent and view must be called before
 * build().
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderDEvaluateModule.class)
public interface OrderDEvaluateComponent {

    void inject(OrderDEvaluateFragment fragment);

    @Component.Builder
    interface OrderDEvaluateComponentBuilder {
        /**
         * Only the objects AppComponent exposes through its methods are reachable here, because it
         * is a dependency and not a module.
         */
        OrderDEvaluateComponentBuilder appComponent(AppComponent appComponent);

        /**
         * Whatever asks for OrderActionView2 in this graph gets this exact instance.
         */
        @BindsInstance
        OrderDEvaluateComponentBuilder view(OrderActionView2 view);

        OrderDEvaluateComponent build();
    }
}
