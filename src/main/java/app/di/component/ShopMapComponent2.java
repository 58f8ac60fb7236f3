/*
 * Declares the activity-scoped graph for ShopMapActivity, combining ShopMapModule, what
 * AppComponent exports, and a ShopInfoView bound at build time.
 */
package app.di.component;

import app.contract.ShopInfoView;
import com.cyvitec.online_store.di.module.ShopMapModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.ShopMapActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ShopMapModule.class, dependencies = AppComponent.class)
public interface ShopMapComponent2 {


    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ShopInfoView view);

        /**
         * AppComponent is a component dependency, so only the objects it exposes through its own
         * methods are visible here.
         */
        Builder appComponent(AppComponent component);

        ShopMapComponent2 build();
    }

    void inject(ShopMapActivity activity);

}
