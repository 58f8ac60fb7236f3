/*
 * Declares the activity-scoped Dagger component that injects CouponUseActivity, combining
 * CouponUseModule with objects exported by AppComponent and a CategoryListView supplied at build
 * time.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.CouponUseActivity;

import app.contract.CategoryListView;
import com.cyvitec.online_store.di.module.CouponUseModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 优惠券使用
 */
@ActivityScope
@Component(modules = CouponUseModule.class, dependencies = AppComponent.class)
public interface CouponUseComponent {

    void inject(CouponUseActivity coupon_useActivity);


    @Component.Builder
    interface Builder {

        /**
         * Puts the given view into the graph for CouponUseModule bindings; build throws if this or
         * appComponent was never called.
         */
        @BindsInstance
        CouponUseComponent.Builder view(CategoryListView view);

        CouponUseComponent.Builder appComponent(AppComponent appComponent);

        CouponUseComponent build();
    }
}
