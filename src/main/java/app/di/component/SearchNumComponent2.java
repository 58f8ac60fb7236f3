package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.SearchNumFragment;

import app.contract.SearchView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * SearchNumFragment 的注入组件; the generated implementation is SearchNumComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface SearchNumComponent2 {

    void inject(SearchNumFragment target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the SearchView binding, the presenter's view.
         */
        @BindsInstance
        Builder view(SearchView view);

        /**
         * Required; build() fails if it was not set.
         */
        Builder appComponent(AppComponent appComponent);

        SearchNumComponent2 build();
    }
}
