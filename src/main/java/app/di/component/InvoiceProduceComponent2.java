/*
 * Declares an activity-scoped Dagger component that injects InvoiceProduceActivity from
 * InvoiceProduceModule and AppComponent. Its Builder needs an ErrorView and the AppComponent, and
 * build() throws IllegalStateException if either was never set.
 */
package app.di.component;

import app.contract.ErrorView;
import com.cyvitec.online_store.di.module.InvoiceProduceModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceProduceActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InvoiceProduceModule.class, dependencies = AppComponent.class)
public interface InvoiceProduceComponent2 {
    void inject(InvoiceProduceActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance Builder view(ErrorView errView);

        Builder appComponent(AppComponent appComponent);

        InvoiceProduceComponent2 build();

    }

}
