/*
 * Declares the activity-scoped Dagger component that injects RefundAndSaleActivity, combining
 * RefundAndSaleModule, AppComponent and a PlainView passed to the builder.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.RefundAndSaleActivity;

import app.contract.PlainView;
import com.cyvitec.online_store.di.module.RefundAndSaleModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 退款 售后
 */

@ActivityScope
@Component(modules = RefundAndSaleModule.class, dependencies = AppComponent.class)
public interface RefundAndSaleComponent {

    void inject(RefundAndSaleActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * Makes the PlainView injectable in this graph; omitting this call or setComponent makes
         * build throw.
         */
        @BindsInstance
        Builder setView(PlainView view);


        Builder setComponent(AppComponent appComponent);

        RefundAndSaleComponent build();
    }
}
