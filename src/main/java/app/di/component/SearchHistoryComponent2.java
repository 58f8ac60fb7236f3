package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SearchHistoryActivity;

import app.contract.HotView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * SearchHistoryActivity 的注入组件; the generated implementation is SearchHistoryComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SearchHistoryComponent2 {

    void inject(SearchHistoryActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the HotView binding, the presenter's view.
         */
        @BindsInstance
        Builder view(HotView view);

        /**
         * Required; build() fails without it.
         */
        Builder appComponent(AppComponent appComponent);

        SearchHistoryComponent2 build();
    }
}
