/*
 * Dagger component for the discovery fragment under FragmentScope, built from DiscoveryModule,
 * AppComponent and a DiscoveryContract.View bound through the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.di.module.DiscoveryModule;
import com.cyvitec.online_store.mvp.contract.DiscoveryContract;
import com.cyvitec.online_store.mvp.ui.fragment.DiscoveryFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = DiscoveryModule.class, dependencies = AppComponent.class)
public interface DiscoveryComponent {
    void inject(DiscoveryFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DiscoveryContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if the view or AppComponent was not set first. Otherwise it
         * returns a new component with its own scoped instances.
         */
        DiscoveryComponent build();
    }
}
