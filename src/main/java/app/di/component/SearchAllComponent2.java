/*
 * Declares a fragment-scoped Dagger component that injects SearchAllFragment, using
 * SearchAllModule and services from AppComponent.
 */
package app.di.component;

import app.contract.SearchView3;
import com.cyvitec.online_store.di.module.SearchAllModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.SearchAllFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = SearchAllModule.class, dependencies = AppComponent.class )
public interface SearchAllComponent2 {
    public void inject(SearchAllFragment fragment);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(SearchView3 view);


        Builder appComponent(AppComponent appComponent);

        SearchAllComponent2 build();

    }

}
