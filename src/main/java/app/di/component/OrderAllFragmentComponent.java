/*
 * Dagger component declaration for the all-orders fragment, living in fragment scope with
 * AppComponent as a dependency and OrderAllModule for screen bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.OrderAllFragment;

import com.cyvitec.online_store.di.module.OrderAllModule;
import app.contract.PayView;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(
    dependencies = AppComponent.class,
    modules = OrderAllModule.class
)
public interface OrderAllFragmentComponent {

    void inject(OrderAllFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the supplied PayView into the graph; build requires it and the AppComponent.
         */
        @BindsInstance
        Builder view(PayView view);

        Builder appComponent(AppComponent appComponent);

        OrderAllFragmentComponent build();
    }
}
