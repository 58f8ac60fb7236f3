package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SelectShopAndAddressActivity;

import app.contract.AddressView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * SelectShopAndAddressActivity 的注入组件; the generated implementation is DaggerSelectShopAndAddressComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SelectShopAndAddressComponent {

    void inject(SelectShopAndAddressActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the AddressView binding, the presenter's view.
         */
        @BindsInstance
        Builder activity(AddressView view);

        /**
         * Required: build() throws IllegalStateException if appComponent or activity was never
         * set.
         */
        Builder appComponent(AppComponent appComponent);

        SelectShopAndAddressComponent build();
    }
}
