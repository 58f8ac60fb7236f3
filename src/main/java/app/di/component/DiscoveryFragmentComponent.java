/*
 * Declares the fragment-scoped Dagger component that injects DiscoveryFragment using AppComponent
 * services and DiscoveryModule bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.DiscoveryFragment;

import com.cyvitec.online_store.di.module.DiscoveryModule;
import app.contract.DiscoveryListView;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = DiscoveryModule.class)
public interface DiscoveryFragmentComponent {

    void inject(DiscoveryFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Puts the DiscoveryListView into the graph; it has to be set before build(), or build()
         * fails.
         */
        @BindsInstance
        Builder view(DiscoveryListView view);

        Builder appComponent(AppComponent appComponent);

        DiscoveryFragmentComponent build();
    }

}
