/*
 * Injects the coupon fragment from MyCouponModule, AppComponent and a MyCouponContract.View bound
 * through the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.MyCouponModule;
import com.cyvitec.online_store.mvp.contract.MyCouponContract;
import com.cyvitec.online_store.mvp.ui.fragment.MyCouponFragment;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MyCouponModule.class, dependencies = AppComponent.class)
public interface MyCouponComponent {
    void inject(MyCouponFragment activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MyCouponComponent.Builder view(MyCouponContract.View view);

        MyCouponComponent.Builder appComponent(AppComponent appComponent);

        MyCouponComponent build();
    }
}
