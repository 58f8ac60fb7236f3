/*
 * Declares a fragment-scoped Dagger component that injects SaleRefundFragment, taking bindings
 * from SaleRefundModule and shared services from AppComponent.
 */
package app.di.component;

import app.contract.SaleItemTabView;
import com.cyvitec.online_store.di.module.SaleRefundModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.SaleRefundFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SaleRefundModule.class, dependencies = AppComponent.class)
public interface SaleRefundComponent2 {
    void inject(SaleRefundFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SaleItemTabView view);

        Builder appComponent(AppComponent appComponent);

        SaleRefundComponent2 build();

    }

}
