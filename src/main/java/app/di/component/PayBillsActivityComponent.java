/*
 * Declares the activity-scoped Dagger component that injects PayBillsActivity from AppComponent
 * services and PayBillsModule bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.PayBillsActivity;

import com.cyvitec.online_store.di.module.PayBillsModule;
import app.contract.CardBillsView;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayBillsModule.class)
public interface PayBillsActivityComponent {

    void inject(PayBillsActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Makes the CardBillsView injectable in this component; it must be supplied before
         * build().
         */
        @BindsInstance
        Builder view(CardBillsView view);

        Builder appComponent(AppComponent appComponent);

        PayBillsActivityComponent build();
    }

}
