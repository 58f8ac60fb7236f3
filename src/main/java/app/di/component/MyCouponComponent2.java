package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.MyCouponFragment;

import app.contract.CouponView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * MyCouponFragment 的注入组件; the generated implementation is MyCouponComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface MyCouponComponent2 {

    void inject(MyCouponFragment target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the CouponView binding, the presenter's view.
         */
        @BindsInstance
        Builder view(CouponView view);

        /**
         * Required; build() fails if it was skipped.
         */
        Builder appComponent(AppComponent appComponent);

        MyCouponComponent2 build();
    }
}
