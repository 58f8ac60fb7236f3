/*
 * Declares the fragment-scoped Dagger component that injects UserFragment using AppComponent
 * services and UserModule bindings.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.online_store.mvp.ui.fragment.UserFragment;

import com.cyvitec.online_store.di.module.UserModule;
import app.contract.UserInfoView;
import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserFragmentComponent {

    void inject(UserFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Supplies the UserInfoView to the graph; it is mandatory before build().
         */
        @BindsInstance
        Builder view(UserInfoView view);

        Builder appComponent(AppComponent appComponent);

        UserFragmentComponent build();
    }

}
