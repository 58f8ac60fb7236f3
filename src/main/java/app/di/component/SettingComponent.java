package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SettingActivity;

import app.contract.VersionView2;
import com.cyvitec.online_store.di.module.SettingModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger-generated activity component; both appComponent and view must be called before
 * build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {

    void inject(SettingActivity activity);

    @Component.Builder
    interface SettingComponentBuilder {
        SettingComponentBuilder appComponent(AppComponent appComponent);

        /**
         * Binds the given view object so SettingModule bindings can take VersionView2 as a
         * dependency.
         */
        @BindsInstance
        SettingComponentBuilder view(VersionView2 view);

        SettingComponent build();
    }

}
