/*
 * Declares an activity-scoped Dagger component that injects LocationAddressActivity, drawing
 * bindings from AddAddressModule and services from AppComponent.
 */
package app.di.component;

import app.contract.EmptyView3;
import com.cyvitec.online_store.di.module.AddAddressModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.LocationAddressActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddAddressModule.class, dependencies = AppComponent.class)
public interface LocationAddressComponent2 {
    void inject(LocationAddressActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(EmptyView3 view);

        Builder appComponent(AppComponent appComponent);

        LocationAddressComponent2 build();

    }

}
