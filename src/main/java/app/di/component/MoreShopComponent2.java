package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.MoreShopActivity;

import app.contract.ViewStub;
import dagger.BindsInstance;
import dagger.Component;

/**
 * MoreShopActivity 的注入组件; the generated implementation is MoreShopComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface MoreShopComponent2 {

    void inject(MoreShopActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the ViewStub binding, the presenter's view.
         */
        @BindsInstance
        Builder withView(ViewStub view);

        /**
         * Required; without it build() fails.
         */
        Builder withAppComponent(AppComponent appComponent);

        MoreShopComponent2 build();
    }
}
