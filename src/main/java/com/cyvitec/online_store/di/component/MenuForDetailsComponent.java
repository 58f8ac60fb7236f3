/*
 * Dagger component for the menu-for-details activity, built from MenuForDetailsModule,
 * AppComponent and a MenuForDetailsContract.View bound on the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.MenuForDetailsModule;
import com.cyvitec.online_store.mvp.contract.MenuForDetailsContract;
import com.cyvitec.online_store.mvp.ui.activity.MenuForDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MenuForDetailsModule.class, dependencies = AppComponent.class)
public interface MenuForDetailsComponent {
    void inject(MenuForDetailsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MenuForDetailsContract.View view);

        /**
         * This setter and view may be called in either order, but build() throws
         * IllegalStateException unless both have run.
         */
        Builder appComponent(AppComponent appComponent);

        MenuForDetailsComponent build();
    }
}
