/*
 * Dagger component for the invoice-produce activity, drawing on InvoiceProduceModule, the app-wide
 * AppComponent and the InvoiceProduceContract.View supplied to its builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.InvoiceProduceModule;
import com.cyvitec.online_store.mvp.contract.InvoiceProduceContract;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceProduceActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InvoiceProduceModule.class, dependencies = AppComponent.class)
public interface InvoiceProduceComponent {
    void inject(InvoiceProduceActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        InvoiceProduceComponent.Builder view(InvoiceProduceContract.View view);

        InvoiceProduceComponent.Builder appComponent(AppComponent appComponent);

        InvoiceProduceComponent build();
    }
}
