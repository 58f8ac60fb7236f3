/*
 * Declares the fragment-scoped Dagger component that injects a SearchPriceFragment, drawing on
 * SearchPriceModule and the services exposed by AppComponent.
 */
package app.di.component;

import app.contract.SearchResultView;
import com.cyvitec.online_store.di.module.SearchPriceModule;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.SearchPriceFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchPriceModule.class)
public interface SearchPriceComponent
{
    void inject(SearchPriceFragment fragment);

    @Component.Builder
    interface Builder
    {
        /**
         * Despite its name, fragment() binds the SearchResultView instance, which the graph then
         * supplies wherever a SearchResultView is needed.
         */
        @BindsInstance
        SearchPriceComponent.Builder fragment(SearchResultView view);

        SearchPriceComponent.Builder appComponent(AppComponent appComponent);

        SearchPriceComponent build();
    }
}
