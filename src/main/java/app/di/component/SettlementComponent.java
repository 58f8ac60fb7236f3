package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.SettlementActivity;

import app.contract.PlainView2;
import com.cyvitec.online_store.di.module.SettlementModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger-generated activity component; both appComponent and view must be called before
 * build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettlementModule.class)
public interface SettlementComponent {
    void inject(SettlementActivity activity);

    @Component.Builder
    interface SettlementComponentBuilder {
        SettlementComponentBuilder appComponent(AppComponent appComponent);

        /**
         * Binds the given view object so SettlementModule bindings can take PlainView2 as a
         * dependency.
         */
        @BindsInstance
        SettlementComponentBuilder view(PlainView2 view);

        SettlementComponent build();
    }
}
