/*
 * Activity-scoped Dagger component that fills OrderDetailActivity's injected members from
 * OrderDetailModule and the shared AppComponent.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;

import app.contract.OrderView;
import com.cyvitec.online_store.di.module.OrderDetailModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {

    void inject(OrderDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view given here becomes injectable as OrderView; both it and the AppComponent must
         * be set before build().
         */
        @BindsInstance
        Builder view(OrderView view);

        Builder appComponent(AppComponent appComponent);

        OrderDetailComponent build();
    }

}
