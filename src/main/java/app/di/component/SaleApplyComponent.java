/*
 * Declares a fragment-scoped Dagger component that combines SaleApplyModule with the app component
 * and injects SaleApplyFragment.
 */
package app.di.component;

import com.cyvitec.online_store.di.module.SaleApplyModule;
import app.contract.SaleItemGridView;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.SaleApplyFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SaleApplyModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface SaleApplyComponent {
    void inject(SaleApplyFragment fragment);
    /**
     * build() needs both the app component and the SaleItemGridView, which is bound into the graph
     * as an instance.
     */
    @Component.Builder interface Builder {
        Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);
        @BindsInstance Builder view(SaleItemGridView view);
        SaleApplyComponent build();
    }
}
