package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SetPayPwdActivity;

import app.contract.ToastView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * SetPayPwdActivity 的注入组件; the generated implementation is DaggerSetPayPwdComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface SetPayPwdComponent {

    /**
     * Members are set on the given activity; with no return value, callers keep their own
     * reference.
     */
    void inject(SetPayPwdActivity target);

    @Component.Builder
    interface Builder {

        /**
         * The given instance becomes the ToastView binding, the presenter's view.
         */
        @BindsInstance
        Builder view(ToastView view);

        /**
         * A component dependency, not a bound instance: only the bindings AppComponent exposes are
         * usable here.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * Throws if view or appComponent was never set.
         */
        SetPayPwdComponent build();
    }
}
