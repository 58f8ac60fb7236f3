/*
 * Declares the activity-scoped Dagger component that injects FlashSaleActivity from
 * FlashSaleModule, AppComponent and a FlashSaleView bound on the builder.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.FlashSaleActivity;

import app.contract.FlashSaleView;
import com.cyvitec.online_store.di.module.FlashSaleModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 秒杀 活动
 */

@ActivityScope
@Component(modules = FlashSaleModule.class, dependencies = AppComponent.class)
public interface FlashSaleComponent {

    void inject(FlashSaleActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * Supplies the FlashSaleView to the graph; build throws unless both this and setComponent
         * were called.
         */
        @BindsInstance
        Builder setView(FlashSaleView view);


        Builder setComponent(AppComponent appComponent);

        FlashSaleComponent build();
    }
}
