package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;

import com.cyvitec.online_store.di.module.RefundApplyModule;
import app.contract.RefundView;
import dagger.BindsInstance;
import dagger.Component;

/**
 * RefundApplyActivity 的 Dagger 注入组件。
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RefundApplyModule.class)
public interface RefundApplyActivityComponent {

    /**
     * Dagger fills the activity's injected fields; the builder must get both the view and the app
     * component before build.
     */
    void inject(RefundApplyActivity activity);

    @dagger.Component.Builder
    interface ComponentBuilder {

        /**
         * The view is bound as an instance, so RefundApplyModule bindings can ask for RefundView
         * without providing it.
         */
        @BindsInstance
        ComponentBuilder view(RefundView view);

        ComponentBuilder appComponent(AppComponent appComponent);

        RefundApplyActivityComponent build();
    }
}
