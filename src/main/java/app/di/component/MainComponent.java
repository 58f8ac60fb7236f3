/*
 * Declares the activity-scoped Dagger component that injects a MainActivity from MainModule and
 * the services AppComponent exposes. Its builder binds a VersionView instance and takes the
 * AppComponent dependency before build().
 */
package app.di.component;

import app.contract.VersionView;
import com.cyvitec.online_store.di.module.MainModule;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules =  MainModule.class, dependencies = AppComponent.class)
public interface MainComponent
{
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder
    {
        @BindsInstance
        MainComponent.Builder view(VersionView view);

        /**
         * AppComponent is a component dependency, so only what it exposes is available here.
         */
        MainComponent.Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
