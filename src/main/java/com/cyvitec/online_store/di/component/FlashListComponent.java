/*
 * Dagger component for the flash-list fragment, combining FlashListModule, AppComponent and a
 * bound FlashListContract.View. Under FragmentScope, each scoped binding is created once per built
 * instance.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.di.module.FlashListModule;
import com.cyvitec.online_store.mvp.contract.FlashListContract;
import com.cyvitec.online_store.mvp.ui.fragment.FlashListFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = FlashListModule.class, dependencies = AppComponent.class)
public interface FlashListComponent {
    void inject(FlashListFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(FlashListContract.View view);

        /**
         * Only what AppComponent exposes through its provision methods becomes available to this
         * graph.
         */
        Builder appComponent(AppComponent appComponent);

        FlashListComponent build();
    }
}
