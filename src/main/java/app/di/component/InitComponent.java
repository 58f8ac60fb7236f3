/*
 * Builds the objects InitActivity needs. The Builder takes an AppComponent and an
 * AddressShopView2, the constructor runs initialize to link providers, and inject gives the
 * activity its presenter. Nested provider classes forward each request to an AppComponent accessor
 * and refuse null. The InitModel and InitPresenter providers are wrapped in DoubleCheck, so each
 * component creates them at most once, lazily, on the first inject.
 */
package app.di.component;

import android.app.Application;

import app.contract.AddressShopView2;
import app.di.model.InitModelFactory;
import app.di.presenter.InitPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.InitModel;
import com.cyvitec.online_store.mvp.presenter.InitPresenter;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InitComponent implements InitComponent2 {
    /**
     * The AppComponent-backed providers hold no cached value; each get calls through to the
     * AppComponent again.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * DoubleCheck memoizes this, so the same InitModel is returned for the life of this component.
     */
    public Provider<InitModel> initModelProvider;
    /**
     * Always yields the exact view object handed to the builder.
     */
    public Provider<AddressShopView2> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Memoized, so every activity injected through one component receives the same presenter.
     */
    public Provider<InitPresenter> initPresenterProvider;

    /**
     * Returns a new Builder; build succeeds only after both the view and the app component have
     * been supplied.
     */
    public static InitComponent2.ComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public void inject(InitActivity activity) {
        injectInitActivity(activity);
    }

    // Wires the app component's providers and the bound view into the model and presenter.
    public final void initialize(AppComponent appComponent, AddressShopView2 view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // The repository, Gson and application providers must already be assigned here, because
        // the model factory is built from them; nothing is constructed until the first get.
        initModelProvider = DoubleCheck.provider(InitModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Receives the model provider, not a model, so the model is built only when the presenter
        // is first requested.
        initPresenterProvider = DoubleCheck.provider(InitPresenterFactory.create((Provider) initModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public final InitActivity injectInitActivity(InitActivity activity) {
        // Calling get here triggers construction of the model and presenter on the first injection
        // and returns the cached presenter afterwards.
        BaseActivity_MembersInjector.injectMPresenter(activity, initPresenterProvider.get());
        return activity;
    }

    /**
     * Running initialize inside the constructor guarantees that inject never sees unset providers.
     */
    public InitComponent(AppComponent appComponent, AddressShopView2 view) {
        initialize(appComponent, view);
    }

    /**
     * Wraps the AppComponent accessor as a Provider; the sibling classes do the same for their own
     * accessor.
     */
    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Fails with NullPointerException carrying this message when the AppComponent yields
            // null.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The setters may be called in either order; a second call overwrites the first value.
     */
    public static final class Builder implements InitComponent2.ComponentBuilder {
        public AddressShopView2 view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public InitComponent2 build() {
            // If a setter was skipped, this throws IllegalStateException naming the type; the view
            // is checked first, so with both missing the error names AddressShopView2.
            Preconditions.checkBuilderRequirement(view, AddressShopView2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Every build yields a separate component with its own model and presenter.
            return new InitComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent component) {
            // A null argument fails immediately with NullPointerException instead of being
            // reported later by build.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder view(AddressShopView2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
