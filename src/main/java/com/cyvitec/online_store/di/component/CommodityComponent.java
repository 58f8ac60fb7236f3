/*
 * Builds the injection graph for the commodity activity from CommodityModule, AppComponent and the
 * bound CommodityContract.View, then fills the activity's @Inject fields.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.CommodityModule;
import com.cyvitec.online_store.mvp.contract.CommodityContract;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommodityModule.class, dependencies = AppComponent.class)
public interface CommodityComponent {
    void inject(CommodityActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The generated setter rejects null with a NullPointerException, because the parameter is
         * not marked nullable.
         */
        @BindsInstance
        Builder view(CommodityContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommodityComponent build();
    }
}
