package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.SaleAllFragment;

import com.cyvitec.online_store.di.module.SaleAllModule;
import app.contract.SaleItemListView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * SaleAllFragment 的 Dagger 注入组件。
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = SaleAllModule.class)
public interface SaleAllFragmentComponent {

    /**
     * Dagger fills the fragment's injected fields; the builder must get both the view and the app
     * component before build.
     */
    void inject(SaleAllFragment fragment);

    @dagger.Component.Builder
    interface ComponentBuilder {

        /**
         * The view is bound as an instance, so SaleAllModule bindings can ask for SaleItemListView
         * without providing it.
         */
        @BindsInstance
        ComponentBuilder view(SaleItemListView view);

        ComponentBuilder appComponent(AppComponent appComponent);

        SaleAllFragmentComponent build();
    }
}
