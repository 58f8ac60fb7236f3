/*
 * Wires the more-shop screen by turning an AppComponent and a ViewStub into a single MoreShopModel
 * and MoreShopPresenter, then setting that presenter on a MoreShopActivity. Callers obtain a
 * Builder from builder(), supply both inputs through withAppComponent and withView, and call
 * build(). The private constructor runs initialize, which connects adapter providers reading
 * AppComponent services to the model and presenter factories. Nothing is built until inject first
 * asks for the presenter.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.contract.ViewStub;
import app.di.model.MoreShopModelFactory;
import app.di.presenter.MoreShopPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.MoreShopModel;
import com.cyvitec.online_store.mvp.presenter.MoreShopPresenter;
import com.cyvitec.online_store.mvp.ui.activity.MoreShopActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MoreShopComponent implements MoreShopComponent2 {
    /**
     * These fields are assigned only in initialize, so they stay null until the constructor has
     * called it.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Held by DoubleCheck, so the first get() creates the model and later calls on this component
     * return that same instance.
     */
    private Provider<MoreShopModel> moreShopModelProvider;
    private Provider<ViewStub> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * One presenter per component: a second inject through the same component reuses the presenter
     * created by the first.
     */
    private Provider<MoreShopPresenter> presenterProvider;

    /**
     * Reachable only from Builder.build(), after both inputs have been checked.
     */
    private MoreShopComponent(AppComponent appComponentParam, ViewStub viewParam) {

        initialize(appComponentParam, viewParam);
    }

    /**
     * Returns a fresh Builder on each call, and builders are never reused between callers.
     */
    public static MoreShopComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MoreShopActivity activity) {
        injectMoreShopActivity(activity);
    }

    private void initialize(final AppComponent appComponentParam, final ViewStub viewParam) {
        // The adapters hold only the AppComponent and call it again on each get().
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
        // This has to follow the three providers above, since their current field values are
        // handed to the factory. Moving it earlier would pass nulls.
        this.moreShopModelProvider = DoubleCheck.provider(MoreShopModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the ViewStub given to the builder so it can be passed as a provider like the other
        // presenter inputs.
        this.viewProvider = InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
        // This runs after the model and view providers exist because it takes both. DoubleCheck
        // calls the factory once, on the first get(), and afterwards returns the stored presenter.
        this.presenterProvider = DoubleCheck.provider(MoreShopPresenterFactory.create(this.moreShopModelProvider, viewProvider,
                this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));

    }

    /**
     * Fetches the presenter, creating it if needed, assigns it with BaseActivity_MembersInjector
     * and returns the activity unchanged.
     */
    private MoreShopActivity injectMoreShopActivity(MoreShopActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }


    /**
     * Collects both inputs in any order. A second call to a setter replaces the earlier value.
     */
    private static final class Builder implements MoreShopComponent2.Builder {
        AppComponent component;

        ViewStub view;

        private Builder() {}

        @Override
        public Builder withAppComponent(AppComponent componentParam) {
            // checkNotNull throws NullPointerException immediately for null, so the builder never
            // stores one.
            this.component = checkNotNull(componentParam);
            return this;
        }

        @Override
        public Builder withView(ViewStub viewParam) {
            this.view = checkNotNull(viewParam);
            return this;
        }

        @Override
        public MoreShopComponent build() {
            // IllegalStateException is thrown for whichever input is missing. The view is checked
            // first, so an empty builder reports ViewStub.
            checkBuilderRequirement(view, ViewStub.class);
            checkBuilderRequirement(component, AppComponent.class);
            // Every build() gives a separate component with its own model and presenter.
            return new MoreShopComponent(component, view);
        }
    }


    /**
     * Calls repositoryManager() on the AppComponent at each get(). A null result throws
     * NullPointerException with the given message instead of reaching the model factory.
     */
    private  static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent component;
        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent componentParam) {
            this.component = componentParam;
        }
        @Override
        public IRepositoryManager get() {
            return checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call lookup for gson(), rejecting null.
     */
    private  static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
        private final AppComponent component;
        com_jess_arms_di_component_AppComponent_gson(AppComponent componentParam) {
            this.component = componentParam;
        }
        @Override
        public Gson get() {
            return checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call lookup for application(). This one adapter is shared by the model and
     * presenter factories.
     */
    private  static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
        private final AppComponent component;
        com_jess_arms_di_component_AppComponent_application(AppComponent componentParam) {
            this.component = componentParam;
        }
        @Override
        public Application get() {
            return checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call lookup for rxErrorHandler(), which only the presenter factory takes.
     */
    private  static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
        private final AppComponent component;
        com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent componentParam) {
            this.component = componentParam;
        }
        @Override
        public RxErrorHandler get() {
            return checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call lookup for imageLoader(), a presenter-only input.
     */
    private  static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
        private final AppComponent component;
        com_jess_arms_di_component_AppComponent_imageLoader(AppComponent componentParam) {
            this.component = componentParam;
        }
        @Override
        public ImageLoader get() {
            return checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call lookup for appManager(), the final presenter input.
     */
    private  static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
        private final AppComponent component;
        com_jess_arms_di_component_AppComponent_appManager(AppComponent componentParam) {
            this.component = componentParam;
        }
        @Override
        public AppManager get() {
            return checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
