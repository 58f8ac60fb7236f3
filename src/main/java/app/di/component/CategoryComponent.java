/*
 * Declares the fragment-scoped graph that injects CategoryFragment, using CategoryModule plus the
 * objects that AppComponent exports.
 */
package app.di.component;

import app.contract.CategoryView;
import com.cyvitec.online_store.di.module.CategoryModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CategoryModule.class, dependencies = AppComponent.class)
public interface CategoryComponent {


    @Component.Builder
    interface Builder {

        /**
         * Binds the supplied CategoryView so module bindings can depend on it; build fails if it
         * was never set.
         */
        @BindsInstance
        Builder setView(CategoryView view);

        Builder setComponent(AppComponent component);

        CategoryComponent build();
    }

    void inject(CategoryFragment activity);

}
