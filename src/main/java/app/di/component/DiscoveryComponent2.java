/*
 * Declares one activity-scoped graph that serves both DiscoverySearchActivity and
 * DiscoveryCollectorActivity, drawing on DiscoveryModule and AppComponent.
 */
package app.di.component;

import app.contract.DiscoveryView;
import com.cyvitec.online_store.di.module.DiscoveryModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.online_store.mvp.ui.activity.DiscoverySearchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = DiscoveryModule.class, dependencies = AppComponent.class)
public interface DiscoveryComponent2 {


    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(DiscoveryView view);

        Builder appComponent(AppComponent component);

        DiscoveryComponent2 build();
    }

    /**
     * Both inject methods share the same bindings, so either activity receives objects built
     * around the single DiscoveryView bound when the component was built.
     */
    void inject(DiscoverySearchActivity activity);
    void injectCollector(DiscoveryCollectorActivity activity);

}
