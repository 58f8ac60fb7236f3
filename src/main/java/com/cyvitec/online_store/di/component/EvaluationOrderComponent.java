/*
 * Supplies the evaluation-order activity's @Inject fields from EvaluationOrderModule, AppComponent
 * and the EvaluationOrderContract.View bound on the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.EvaluationOrderModule;
import com.cyvitec.online_store.mvp.contract.EvaluationOrderContract;
import com.cyvitec.online_store.mvp.ui.activity.EvaluationOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = EvaluationOrderModule.class, dependencies = AppComponent.class)
public interface EvaluationOrderComponent {
    void inject(EvaluationOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(EvaluationOrderContract.View view);

        Builder appComponent(AppComponent appComponent);

        EvaluationOrderComponent build();
    }
}
