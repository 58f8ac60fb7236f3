/*
 * Declares the activity-scoped Dagger component that injects a MenuForDetailsActivity, combining
 * MenuForDetailsModule with the services exposed by AppComponent.
 */
package app.di.component;

import app.contract.CookbookView;
import com.cyvitec.online_store.di.module.MenuForDetailsModule;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.MenuForDetailsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules =  MenuForDetailsModule.class, dependencies = AppComponent.class)
public interface MenuForDetailsComponent
{
    void inject(MenuForDetailsActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * Binds the given CookbookView directly. build() needs it set, along with appComponent,
         * because both are builder requirements.
         */
        @BindsInstance
        MenuForDetailsComponent.Builder view(CookbookView view);

        /**
         * AppComponent is passed as a component dependency, not bound as an instance, so bindings
         * here can use only what it exposes.
         */
        MenuForDetailsComponent.Builder appComponent(AppComponent appComponent);

        MenuForDetailsComponent build();
    }
}
