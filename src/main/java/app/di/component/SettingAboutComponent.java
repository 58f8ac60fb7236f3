package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SettingAboutActivity;

import app.contract.EmptyView2;
import dagger.BindsInstance;
import dagger.Component;

/**
 * SettingAboutActivity 的注入组件; the generated implementation is DaggerSettingAboutComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SettingAboutComponent {

    /**
     * Members are set on the given activity; nothing is returned, so the caller keeps its own
     * reference.
     */
    void inject(SettingAboutActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the EmptyView2 binding, the presenter's view.
         */
        @BindsInstance
        Builder view(EmptyView2 view);

        /**
         * A component dependency, not a bound instance: only the bindings AppComponent exposes are
         * usable here.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if view or appComponent was never set.
         */
        SettingAboutComponent build();
    }
}
