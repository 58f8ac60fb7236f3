/*
 * Declares the activity-scoped Dagger component that injects VipCardActivity from VipCardModule,
 * AppComponent and a MapDataView bound through the builder.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.VipCardActivity;

import app.contract.MapDataView;
import com.cyvitec.online_store.di.module.VipCardModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 会员卡
 */

@ActivityScope
@Component(modules = VipCardModule.class, dependencies = AppComponent.class)
public interface VipCardComponent2 {

    void inject(VipCardActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * Binds the MapDataView instance into the graph; a missing setter call makes build throw.
         */
        @BindsInstance
        Builder setView(MapDataView view);


        Builder setComponent(AppComponent appComponent);

        VipCardComponent2 build();
    }
}
