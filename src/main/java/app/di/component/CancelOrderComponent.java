/*
 * Declares an activity-scoped Dagger component for CancelOrderActivity, with bindings from
 * CancelOrderModule plus the app-wide objects in AppComponent; Dagger generates the
 * implementation.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.CancelOrderActivity;

import app.contract.CancelOrderView;
import com.cyvitec.online_store.di.module.CancelOrderModule;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CancelOrderModule.class)
public interface CancelOrderComponent {
    void inject(CancelOrderActivity cancelOrderActivity);


    @Component.Builder
    interface Builder {
        /**
         * Puts the given view straight into the graph, so no module method has to provide
         * CancelOrderView.
         */
        @BindsInstance
        Builder view(CancelOrderView view);

        Builder appComponent(AppComponent appComponent);

        CancelOrderComponent build();
    }
}
