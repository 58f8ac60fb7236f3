/*
 * Declares an activity-scoped Dagger component that injects a SearchShopNewActivity from
 * SearchShopNewModule and the services AppComponent exposes.
 */
package app.di.component;

import app.contract.HotListView;
import com.cyvitec.online_store.di.module.SearchShopNewModule;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SearchShopNewActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 商品搜索
 */
@ActivityScope
@Component(modules =  SearchShopNewModule.class, dependencies = AppComponent.class)
public interface SearchShopNewComponent2
{
    void inject(SearchShopNewActivity activity);

    @Component.Builder
    interface Builder
    {
        /**
         * setView binds the HotListView instance, and setComponent supplies the AppComponent
         * dependency. Dagger requires both before build().
         */
        @BindsInstance
        SearchShopNewComponent2.Builder setView(HotListView view);

        SearchShopNewComponent2.Builder setComponent(AppComponent appComponent);

        SearchShopNewComponent2 build();
    }
}
