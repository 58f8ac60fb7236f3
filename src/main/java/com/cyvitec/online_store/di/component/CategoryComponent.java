/*
 * Dagger component for the category fragment. The builder receives a CategoryContract.View and the
 * AppComponent, and inject populates the fragment's @Inject fields from CategoryModule.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.di.module.CategoryModule;
import com.cyvitec.online_store.mvp.contract.CategoryContract;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CategoryModule.class, dependencies = AppComponent.class)
public interface CategoryComponent {
    void inject(CategoryFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CategoryContract.View view);

        Builder appComponent(AppComponent appComponent);

        CategoryComponent build();
    }
}
