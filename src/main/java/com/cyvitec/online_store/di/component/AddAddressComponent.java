/*
 * Builds the Dagger graph for the add-address activity. A builder collects a ReloadView and the
 * app-wide AppComponent, and build() creates the component. inject then fills the activity's
 * @Inject members from AddAddressModule and AppComponent.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.AddAddressModule;
import com.cyvitec.online_store.mvp.contract.AddAddressContract;
import app.contract.ReloadView;
import com.cyvitec.online_store.mvp.ui.activity.AddAddressActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddAddressModule.class, dependencies = AppComponent.class)
public interface AddAddressComponent {
    void inject(AddAddressActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The object passed here is bound under the exact type ReloadView, so only requests for
         * that type receive it. A null argument is rejected.
         */
        @BindsInstance
        AddAddressComponent.Builder view(ReloadView view);

        AddAddressComponent.Builder appComponent(AppComponent appComponent);

        AddAddressComponent build();
    }
}
