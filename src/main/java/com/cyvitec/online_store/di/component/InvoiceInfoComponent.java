/*
 * Injection graph for the invoice-info activity. The builder binds an InvoiceInfoContract.View and
 * takes AppComponent, and inject fills the activity's fields from InvoiceInfoModule and
 * AppComponent.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.InvoiceInfoModule;
import com.cyvitec.online_store.mvp.contract.InvoiceInfoContract;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InvoiceInfoModule.class, dependencies = AppComponent.class)
public interface InvoiceInfoComponent {
    void inject(InvoiceInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        InvoiceInfoComponent.Builder view(InvoiceInfoContract.View view);

        /**
         * Objects kept inside AppComponent's modules but not exposed by its methods cannot be
         * injected through this dependency.
         */
        InvoiceInfoComponent.Builder appComponent(AppComponent appComponent);

        InvoiceInfoComponent build();
    }
}
