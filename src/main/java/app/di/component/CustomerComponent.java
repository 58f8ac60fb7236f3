/*
 * Declares the activity-scoped Dagger component that injects CustomerActivity, drawing on
 * CustomerModule, AppComponent and a CustomerView bound by the builder.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.CustomerActivity;

import app.contract.CustomerView;
import com.cyvitec.online_store.di.module.CustomerModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 顾客 活动
 */

@ActivityScope
@Component(modules = CustomerModule.class, dependencies = AppComponent.class)
public interface CustomerComponent {

    void inject(CustomerActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * Both setters must be called before build, which otherwise throws; the view becomes
         * injectable into CustomerModule bindings.
         */
        @BindsInstance
        Builder view(CustomerView view);


        Builder appComponent(AppComponent appComponent);

        CustomerComponent build();
    }
}
