/*
 * Lets a SaleCancelFragment receive its dependencies: the builder takes the fragment's
 * SaleItemPageView and the AppComponent, and injectFragment fills the fragment's injectable
 * members from the resulting graph.
 */
package app.di.component;

import com.cyvitec.online_store.di.module.SaleCancelModule;
import app.contract.SaleItemPageView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.SaleCancelFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component; its graph is built from SaleCancelModule plus AppComponent.
 */
@FragmentScope
@Component(modules = SaleCancelModule.class,dependencies = AppComponent.class)
public interface SaleCancelFragmentComponent {
    void injectFragment(SaleCancelFragment fragment);

    @Component.Builder
    interface SaleCancelFragmentComponentBuilder{
        SaleCancelFragmentComponentBuilder module(@BindsInstance SaleItemPageView view);

        SaleCancelFragmentComponentBuilder appComponent(AppComponent appComponent);

        SaleCancelFragmentComponent build();
    }
}
