package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.CancelAccountActivity;

import app.contract.PayPwdView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * CancelAccountActivity 的注入组件; the generated implementation is CancelAccountComponent2.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface CancelAccountComponent {

    /**
     * Sets the presenter on the target; call it on a component returned by build().
     */
    void inject(CancelAccountActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the PayPwdView binding, the presenter's view.
         */
        @BindsInstance
        Builder view(PayPwdView view);

        /**
         * Required: build() rejects a builder where this was never called.
         */
        Builder appComponent(AppComponent appComponent);

        CancelAccountComponent build();
    }
}
