package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.ShopCartFragment;

import app.contract.CouponView2;
import dagger.BindsInstance;
import dagger.Component;

/**
 * ShopCartFragment (购物车) 的注入组件; the generated implementation is DaggerShopCartComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface ShopCartComponent {

    /**
     * Fragment-scoped, unlike the activity components; scoped bindings live as long as this
     * component instance.
     */
    void inject(ShopCartFragment target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the CouponView2 binding, the presenter's view.
         */
        @BindsInstance
        Builder view(CouponView2 view);

        /**
         * A component dependency: only the bindings AppComponent exposes reach this graph.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if view or appComponent was never set.
         */
        ShopCartComponent build();
    }
}
