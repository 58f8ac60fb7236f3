/*
 * Declares an activity-scoped Dagger component that combines IntegralModule with the app component
 * and injects IntegralActivity.
 */
package app.di.component;

import com.cyvitec.online_store.di.module.IntegralModule;
import app.contract.IntegralView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.IntegralActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = IntegralModule.class, dependencies = AppComponent.class)
public interface IntegralComponent {
    void inject(IntegralActivity activity);


    /**
     * Both the view, bound as an instance, and the app component must be given before build().
     */
    @Component.Builder
    interface Builder {@BindsInstance Builder view(IntegralView view);
        Builder appComponent(AppComponent appComponent); IntegralComponent build();
    }}
