package app.di.component;

import app.contract.SearchView3;
import app.di.module.SearchAllComponentModules;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.SearchAllFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component; build needs both the view and AppComponent supplied.
 */
@FragmentScope
@Component(modules = SearchAllComponentModules.class, dependencies = AppComponent.class )
public interface SearchAllComponent2 {
    public void inject(SearchAllFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given instance as the SearchView3 for the fragment's graph.
         */
        @BindsInstance
        Builder view(SearchView3 view);


        Builder appComponent(AppComponent appComponent);

        SearchAllComponent2 build();

    }

}
