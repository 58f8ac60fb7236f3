/*
 * Declares the activity-scoped Dagger component that fills CreateOrderActivity from
 * CreateOrderModule, the AppComponent dependency and an OrderConfirmView bound through the
 * builder.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.CreateOrderActivity;

import app.contract.OrderConfirmView;
import com.cyvitec.online_store.di.module.CreateOrderModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 创建订单
 */
@ActivityScope
@Component(modules = {CreateOrderModule.class}, dependencies = AppComponent.class)
public interface CreateOrderComponent {

    void inject(CreateOrderActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * The bound view is the only OrderConfirmView in this graph; a null argument or a missing
         * call makes creation fail.
         */
        @BindsInstance
        CreateOrderComponent.Builder setView(OrderConfirmView view);

        CreateOrderComponent.Builder setComponent(AppComponent appComponent);

        CreateOrderComponent build();

    }
}
