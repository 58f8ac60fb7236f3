/*
 * Declares the activity-scoped graph that injects OrderMapDetailActivity, using
 * OrderMapDetailModule, AppComponent and a bound OrderDetailView.
 */
package app.di.component;

import app.contract.OrderDetailView;
import com.cyvitec.online_store.di.module.OrderMapDetailModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.OrderMapDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ActivityScope makes scoped bindings in the module single instances per built component rather
 * than per request.
 */
@ActivityScope
@Component(modules = OrderMapDetailModule.class, dependencies = AppComponent.class)
public interface OrderMapDetailComponent {


    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder setView(OrderDetailView view);

        Builder setAppComponent(AppComponent component);

        OrderMapDetailComponent build();
    }

    void inject(OrderMapDetailActivity activity);

}
