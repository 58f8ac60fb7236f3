/*
 * Declares the activity-scoped graph for ShopListActivity, built from ShopListModule and
 * AppComponent, with an AddressShopView supplied through the builder.
 */
package app.di.component;

import app.contract.AddressShopView;
import com.cyvitec.online_store.di.module.ShopListModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.ShopListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShopListModule.class, dependencies = AppComponent.class)
public interface ShopListComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder setView(AddressShopView view);

        Builder setAppComponent(AppComponent component);

        ShopListComponent build();
    }

    /**
     * Fills ShopListActivity's injectable members from this graph; the builder must have received
     * both inputs first.
     */
    void inject(ShopListActivity activity);

}
