package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SelectAddressActivity;

import app.contract.AddressHomeView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * SelectAddressActivity 的注入组件; the generated implementation is SelectAddressComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SelectAddressComponent2 {

    void inject(SelectAddressActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the AddressHomeView binding, the presenter's view.
         */
        @BindsInstance
        Builder view(AddressHomeView view);

        /**
         * Required; build() cannot succeed without it.
         */
        Builder appComponent(AppComponent appComponent);

        SelectAddressComponent2 build();
    }
}
