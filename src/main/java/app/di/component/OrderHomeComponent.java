/*
 * Declares the activity-scoped graph for OrderHomeActivity, built from OrderHomeModule and
 * AppComponent with an EmptyView bound in.
 */
package app.di.component;

import app.contract.EmptyView;
import com.cyvitec.online_store.di.module.OrderHomeModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.OrderHomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = OrderHomeModule.class, dependencies = AppComponent.class)
public interface OrderHomeComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder setView(EmptyView view);

        /**
         * Required along with the view; build fails if either one is missing.
         */
        Builder setAppComponent(AppComponent component);

        OrderHomeComponent build();
    }

    void inject(OrderHomeActivity activity);

}
