/*
 * Declares the activity-scoped Dagger component that injects VerifyPayPwdActivity, using
 * VerifyPayPwdModule, AppComponent and a PayPwdView2 bound on the builder.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.VerifyPayPwdActivity;

import app.contract.PayPwdView2;
import com.cyvitec.online_store.di.module.VerifyPayPwdModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 验证支付密码
 */

@ActivityScope
@Component(modules = {VerifyPayPwdModule.class}, dependencies = AppComponent.class)
public interface VerifyPayPwdComponent {

    void inject(VerifyPayPwdActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * Supplies the PayPwdView2 to module bindings; build throws unless both this and
         * setComponent were called.
         */
        @BindsInstance
        Builder setView(PayPwdView2 view);

        Builder setComponent(AppComponent appComponent);

        VerifyPayPwdComponent build();
    }
}
