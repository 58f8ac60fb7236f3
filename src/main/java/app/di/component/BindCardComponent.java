/*
 * Declares the Dagger component that injects BindCardActivity, combining what AppComponent exposes
 * with the bindings of BindCardModule under ActivityScope.
 */
package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.BindCardActivity;

import app.contract.QmCardView;
import com.cyvitec.online_store.di.module.BindCardModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger-generated activity component; both appComponent and view must be called before
 * build().
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BindCardModule.class)
public interface BindCardComponent {

    void inject(BindCardActivity activity);

    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The exact QmCardView object given here is put into the graph, and any binding in this
         * component that needs a QmCardView receives it.
         */
        @BindsInstance
        Builder view(QmCardView view);

        BindCardComponent build();
    }

}
