/*
 * Declares the activity-scoped Dagger component that injects CommoditySearchActivity from
 * AppComponent services plus CommoditySearchModule bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.CommoditySearchActivity;

import com.cyvitec.online_store.di.module.CommoditySearchModule;
import app.contract.SearchView2;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommoditySearchModule.class)
public interface CommoditySearchActivityComponent {

    void inject(CommoditySearchActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The SearchView2 passed here becomes injectable inside this component; every scoped
         * binding built from it lives exactly as long as the component instance.
         */
        @BindsInstance
        Builder view(SearchView2 view);

        Builder appComponent(AppComponent appComponent);

        CommoditySearchActivityComponent build();
    }

}
