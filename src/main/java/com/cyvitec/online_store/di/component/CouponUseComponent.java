/*
 * Dagger component that injects the coupon-use activity with objects from CouponUseModule, the
 * app-wide AppComponent and the CouponUseContract.View given to its builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.CouponUseModule;
import com.cyvitec.online_store.mvp.contract.CouponUseContract;
import com.cyvitec.online_store.mvp.ui.activity.CouponUseActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CouponUseModule.class, dependencies = AppComponent.class)
public interface CouponUseComponent {
    void inject(CouponUseActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CouponUseComponent.Builder view(CouponUseContract.View view);

        /**
         * Setter order does not matter, but both this setter and view must run before build().
         * Otherwise build() throws IllegalStateException.
         */
        CouponUseComponent.Builder appComponent(AppComponent appComponent);

        CouponUseComponent build();
    }
}
