package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.LocationFailActivity;

import app.contract.AddressView2;
import dagger.BindsInstance;
import dagger.Component;

/**
 * LocationFailActivity 的注入组件; the generated implementation is LocationFailComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface LocationFailComponent2 {

    void inject(LocationFailActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the AddressView2 binding, the presenter's view.
         */
        @BindsInstance
        Builder view(AddressView2 view);

        /**
         * Required; build() cannot succeed unless this was called.
         */
        Builder appComponent(AppComponent appComponent);

        LocationFailComponent2 build();
    }
}
