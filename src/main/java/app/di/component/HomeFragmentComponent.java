/*
 * Declares the fragment-scoped Dagger component for HomeFragment, combining AppComponent's
 * bindings with HomeModule; Dagger generates the implementation.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;

import com.cyvitec.online_store.di.module.HomeModule;
import app.contract.HomeView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * HomeFragment 的 Dagger 注入组件。
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeFragmentComponent {

    void inject(HomeFragment fragment);

    @dagger.Component.Builder
    interface ComponentBuilder {

        @BindsInstance
        ComponentBuilder view(HomeView view);

        /**
         * Both this and the view must be supplied before build(), or the generated builder fails.
         */
        ComponentBuilder appComponent(AppComponent appComponent);

        HomeFragmentComponent build();
    }
}
