/*
 * Injection graph for the flash-sale activity, fed by FlashSaleModule, AppComponent and the
 * FlashSaleContract.View passed to the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.FlashSaleModule;
import com.cyvitec.online_store.mvp.contract.FlashSaleContract;
import com.cyvitec.online_store.mvp.ui.activity.FlashSaleActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FlashSaleModule.class, dependencies = AppComponent.class)
public interface FlashSaleComponent {
    void inject(FlashSaleActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FlashSaleContract.View view);

        Builder appComponent(AppComponent appComponent);

        FlashSaleComponent build();
    }
}
