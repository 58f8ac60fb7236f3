/*
 * Activity-scoped Dagger component that wires ShopListByAddressActivity from
 * ShopListByAddressModule and uses AppComponent as a dependency for app-wide objects.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.ShopListByAddressActivity;

import app.contract.ShopView;
import com.cyvitec.online_store.di.module.ShopListByAddressModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShopListByAddressModule.class)
public interface ShopListByAddressComponent {
    void inject(ShopListByAddressActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ShopView view);

        /**
         * Required because AppComponent is a declared dependency; Dagger's generated build()
         * rejects a builder where it was left unset.
         */
        Builder appComponent(AppComponent appComponent);

        ShopListByAddressComponent build();
    }


}
