/*
 * Declares the activity-scoped Dagger component for PoiSearchActivity, combining AppComponent
 * services with PoiSearchModule bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.PoiSearchActivity;

import com.cyvitec.online_store.di.module.PoiSearchModule;
import com.cyvitec.online_store.mvp.contract.PoiSearchContract;
import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PoiSearchModule.class)
public interface PoiSearchActivityComponent {

    void inject(PoiSearchActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds a PoiSearchContract.View, not the activity type, despite the setter name; it is
         * required before build() succeeds.
         */
        @BindsInstance
        Builder activity(PoiSearchContract.View view);

        Builder appComponent(AppComponent appComponent);

        PoiSearchActivityComponent build();
    }

}
