/*
 * Dagger component for the home-commodity fragment under FragmentScope. It is built from
 * HomeCommodityModule, AppComponent and a HomeCommodityContract.View bound on the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.di.module.HomeCommodityModule;
import com.cyvitec.online_store.mvp.contract.HomeCommodityContract;
import com.cyvitec.online_store.mvp.ui.fragment.HomeCommodityFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomeCommodityModule.class, dependencies = AppComponent.class)
public interface HomeCommodityComponent {
    void inject(HomeCommodityFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given object under exactly HomeCommodityContract.View, so a request for a
         * subtype of it is not satisfied by this binding.
         */
        @BindsInstance
        Builder view(HomeCommodityContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeCommodityComponent build();
    }
}
