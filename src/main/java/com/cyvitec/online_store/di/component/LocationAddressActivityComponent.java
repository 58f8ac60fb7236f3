/*
 * Injects the location-address activity from a graph built on AddAddressModule together with
 * AppComponent and a LocationAddressActivityContract.View bound on the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.AddAddressModule;
import com.cyvitec.online_store.mvp.contract.LocationAddressActivityContract;
import com.cyvitec.online_store.mvp.ui.activity.LocationAddressActivityActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddAddressModule.class, dependencies = AppComponent.class)
public interface LocationAddressActivityComponent {
    void inject(LocationAddressActivityActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound object is offered to the graph only as LocationAddressActivityContract.View,
         * so AddAddressModule's providers and the activity's fields can request it by that type
         * alone.
         */
        @BindsInstance
        LocationAddressActivityComponent.Builder view(LocationAddressActivityContract.View view);

        LocationAddressActivityComponent.Builder appComponent(AppComponent appComponent);

        LocationAddressActivityComponent build();
    }
}
