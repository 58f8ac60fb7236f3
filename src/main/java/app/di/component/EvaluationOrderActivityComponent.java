/*
 * Declares the activity-scoped Dagger component for EvaluationOrderActivity, built from
 * AppComponent services and EvaluationOrderModule bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.EvaluationOrderActivity;

import com.cyvitec.online_store.di.module.EvaluationOrderModule;
import app.contract.OrderActionView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EvaluationOrderModule.class)
public interface EvaluationOrderActivityComponent {
    void inject(EvaluationOrderActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Although named activity, this setter binds an OrderActionView into the graph; build()
         * rejects the builder if it was never called.
         */
        @BindsInstance
        Builder activity(OrderActionView view);

        Builder appComponent(AppComponent appComponent);

        EvaluationOrderActivityComponent build();
    }
}
