/*
 * Declares the activity-scoped Dagger component that injects CustomerDetailActivity, drawing
 * shared bindings from AppComponent and screen bindings from CustomerDetailModule; Dagger
 * generates its implementation.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.CustomerDetailActivity;

import com.cyvitec.online_store.di.module.CustomerDetailModule;
import app.contract.CustomerDetailView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * CustomerDetailActivity 的 Dagger 注入组件。
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CustomerDetailModule.class)
public interface CustomerDetailComponent {

    void inject(CustomerDetailActivity activity);

    @dagger.Component.Builder
    interface ComponentBuilder {

        /**
         * The view passed here becomes a graph binding that the module's providers can request
         * directly.
         */
        @BindsInstance
        ComponentBuilder view(CustomerDetailView view);

        ComponentBuilder appComponent(AppComponent appComponent);

        CustomerDetailComponent build();
    }
}
