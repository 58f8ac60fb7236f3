/*
 * Declares an activity-scoped Dagger component that injects InvoiceInfoActivity, drawing bindings
 * from InvoiceInfoModule and from what AppComponent exposes.
 */
package app.di.component;

import com.cyvitec.online_store.di.module.InvoiceInfoModule;
import app.contract.InvoiceView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        modules = InvoiceInfoModule.class,
        dependencies = AppComponent.class
)
public interface InvoiceInfoActivityComponent {
    void injectActivity(InvoiceInfoActivity activity);

    @Component.Builder
    interface InvoiceInfoActivityComponentBuilder{
        InvoiceInfoActivityComponentBuilder module(@BindsInstance InvoiceView view);

        InvoiceInfoActivityComponentBuilder appComponent(AppComponent appComponent);

        /**
         * Dagger requires both builder setters to be called before this returns a component.
         */
        InvoiceInfoActivityComponent build();
    }
}
