/*
 * Wires the address-management activity into Dagger. The builder takes that screen's view and the
 * AppComponent, and inject then populates the activity's @Inject members from
 * AddressToManageModule plus whatever AppComponent exposes.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.AddressToManageModule;
import com.cyvitec.online_store.mvp.contract.AddressToManageContract;
import com.cyvitec.online_store.mvp.ui.activity.AddressToManageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddressToManageModule.class, dependencies = AppComponent.class)
public interface AddressToManageComponent {
    void inject(AddressToManageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AddressToManageComponent.Builder view(AddressToManageContract.View view);

        /**
         * Both setters must be called before build(). The generated builder throws
         * IllegalStateException from build() when either one was skipped.
         */
        AddressToManageComponent.Builder appComponent(AppComponent appComponent);

        AddressToManageComponent build();
    }
}
