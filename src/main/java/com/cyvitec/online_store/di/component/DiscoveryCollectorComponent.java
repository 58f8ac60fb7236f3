/*
 * Dagger component serving two activities, the collector screen and the search screen. Both are
 * injected from one graph made of DiscoveryCollectorModule, AppComponent and a bound
 * DiscoveryCollectorContract.View.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.DiscoveryCollectorModule;
import com.cyvitec.online_store.mvp.contract.DiscoveryCollectorContract;
import com.cyvitec.online_store.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.online_store.mvp.ui.activity.DiscoverySearchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DiscoveryCollectorModule.class, dependencies = AppComponent.class)
public interface DiscoveryCollectorComponent {
    void inject(DiscoveryCollectorActivity activity);
    void inject(DiscoverySearchActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(DiscoveryCollectorContract.View view);

        Builder appComponent(AppComponent appComponent);

        DiscoveryCollectorComponent build();
    }
}
