/*
 * Declares the activity-scoped Dagger component that injects ShopOrderListActivity from
 * AppComponent services and ShopOrderListModule bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.ShopOrderListActivity;

import com.cyvitec.online_store.di.module.ShopOrderListModule;
import app.contract.ViewStub2;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShopOrderListModule.class)
public interface ShopOrderListActivityComponent {

    void inject(ShopOrderListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The ViewStub2 given here becomes available to module bindings; build() fails if it is
         * missing.
         */
        @BindsInstance
        Builder view(ViewStub2 view);

        Builder appComponent(AppComponent appComponent);

        ShopOrderListActivityComponent build();
    }

}
