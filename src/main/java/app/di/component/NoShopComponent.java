package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.NoShopActivity;

import app.contract.BlankView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * NoShopActivity 的注入组件; the generated implementation is DaggerNoShopComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface NoShopComponent {

    void inject(NoShopActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the BlankView binding, the presenter's view.
         */
        @BindsInstance
        Builder view(BlankView view);

        /**
         * Required; build() fails if this was not called.
         */
        Builder appComponent(AppComponent appComponent);

        NoShopComponent build();
    }
}
