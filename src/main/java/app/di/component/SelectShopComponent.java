package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SelectShopActivity;

import app.contract.ShopListView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * SelectShopActivity 的注入组件; the generated implementation is SelectShopComponentImpl.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SelectShopComponent {

    void inject(SelectShopActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the ShopListView binding, the presenter's view.
         */
        @BindsInstance
        Builder view(ShopListView view);

        /**
         * Required; build() fails when this was not called.
         */
        Builder appComponent(AppComponent appComponent);

        SelectShopComponent build();
    }
}
