/*
 * Declares the activity-scoped Dagger component for CommodityActivity, combining services exposed
 * by AppComponent with the bindings from CommodityModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;

import com.cyvitec.online_store.di.module.CommodityModule;
import app.contract.CommodityView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommodityModule.class)
public interface CommodityActivityComponent {

    void inject(CommodityActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Adds the given CommodityView to the graph so module bindings can take it; build()
         * rejects a builder where it was never set.
         */
        @BindsInstance
        Builder view(CommodityView commodityView);

        Builder appComponent(AppComponent appComponent);

        CommodityActivityComponent build();
    }

}
