/*
 * Dagger component declaration for the address management activity, scoped per activity, taking
 * app-wide bindings from AppComponent and screen bindings from AddressToManageModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.AddressToManageActivity;

import com.cyvitec.online_store.di.module.AddressToManageModule;
import app.contract.AddressToView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddressToManageModule.class)
public interface AddressToManageComponent {
    @Component.Builder
    interface Builder {

        /**
         * The given AddressToView becomes injectable in this graph; build needs both setters
         * called first.
         */
        @BindsInstance
        Builder view(AddressToView view);

        Builder appComponent(AppComponent appComponent);

        AddressToManageComponent build();
    }

    void inject(AddressToManageActivity activity);
}
