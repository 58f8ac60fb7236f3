/*
 * Declares the Dagger component that fills the injected members of CancelAccountAgreementActivity
 * from AppComponent and CancelAccountAgreementModule, under ActivityScope.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.CancelAccountAgreementActivity;

import app.contract.ViewStub4;
import com.cyvitec.online_store.di.module.CancelAccountAgreementModule;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CancelAccountAgreementModule.class)
public interface CancelAccountAgreementComponent {

    void inject(CancelAccountAgreementActivity activity);

    @Component.Builder
    interface CancelAccountAgreementComponentBuilder {
        /**
         * Component.Builder accepts any method names, so callers must use setAppComponent and
         * setView. Dagger's build rejects a builder on which either was never called.
         */
        CancelAccountAgreementComponentBuilder setAppComponent(AppComponent appComponent);

        /**
         * The given ViewStub4 instance itself becomes the binding for that type.
         */
        @BindsInstance
        CancelAccountAgreementComponentBuilder setView(ViewStub4 view);

        CancelAccountAgreementComponent build();
    }

}
