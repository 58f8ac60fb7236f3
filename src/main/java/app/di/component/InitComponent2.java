/*
 * Declares the activity-scoped Dagger component that injects InitActivity, drawing on AppComponent
 * and InitModule and binding an AddressShopView2 supplied at build time.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;

import app.store.core.di.module.InitModule;
import app.contract.AddressShopView2;
import dagger.BindsInstance;
import dagger.Component;

/**
 * InitActivity 的 Dagger 注入组件。
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = InitModule.class)
public interface InitComponent2 {

    void inject(InitActivity activity);

    @dagger.Component.Builder
    interface ComponentBuilder {

        /**
         * Binds the given instance as is, so InitModule providers can depend on AddressShopView2
         * without constructing one.
         */
        @BindsInstance
        ComponentBuilder view(AddressShopView2 view);

        ComponentBuilder appComponent(AppComponent appComponent);

        InitComponent2 build();
    }
}
