/*
 * Declares the fragment-scoped Dagger component that injects FlashListFragment using
 * FlashListModule, AppComponent and a FlashView given to the builder.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.FlashListFragment;

import app.contract.FlashView;
import com.cyvitec.online_store.di.module.FlashListModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * 秒杀 列表
 */

@FragmentScope
@Component(modules = FlashListModule.class, dependencies = AppComponent.class)
public interface FlashListComponent2 {

    void inject(FlashListFragment fragment);


    @Component.Builder
    interface Builder {
        /**
         * Despite its name this setter binds a FlashView instance, not a module; build throws if
         * it was not called.
         */
        @BindsInstance
        Builder flashListModule(FlashView view);


        Builder appComponent(AppComponent appComponent);

        FlashListComponent2 build();
    }
}
