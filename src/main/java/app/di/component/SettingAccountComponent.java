/*
 * Dagger component declaration for the account settings activity, activity-scoped, drawing
 * app-wide bindings from AppComponent and screen ones from SettingAccountModule.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SettingAccountActivity;

import com.cyvitec.online_store.di.module.SettingAccountModule;
import app.contract.ShopEmptyView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingAccountModule.class)
public interface SettingAccountComponent {
    @Component.Builder
    interface Builder {

        /**
         * Makes the given ShopEmptyView injectable; build needs this and appComponent set
         * beforehand.
         */
        @BindsInstance
        Builder view(ShopEmptyView view);

        Builder appComponent(AppComponent appComponent);

        SettingAccountComponent build();
    }

    void inject(SettingAccountActivity activity);
}
