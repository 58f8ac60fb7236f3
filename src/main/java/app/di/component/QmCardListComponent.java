package app.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.QmCardListActivity;

import app.contract.ViewStub3;
import com.cyvitec.online_store.di.module.QmCardListModule;
import dagger.BindsInstance;
import dagger.Component;

/**
 * Declares the activity-scoped Dagger component that injects QmCardListActivity from
 * QmCardListModule, AppComponent and a ViewStub3 bound through the builder.
 */
@ActivityScope
@Component(modules = QmCardListModule.class, dependencies = {AppComponent.class})
public interface QmCardListComponent {

    void inject(QmCardListActivity activity);


    @Component.Builder
    interface Builder {
        /**
         * Binds the ViewStub3 instance for module bindings; build throws unless both setters were
         * called.
         */
        @BindsInstance
        Builder setView(ViewStub3 view);


        Builder setComponent(AppComponent appComponent);


        QmCardListComponent build();
    }
}
