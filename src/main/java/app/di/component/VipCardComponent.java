/*
 * Builds the objects VipCardActivity needs. The Builder takes a MapDataView and an AppComponent
 * through setView and setComponent, the constructor runs initialize to chain providers, and inject
 * passes the presenter to PresenterInjector. Nested provider classes delegate each request to an
 * AppComponent accessor and reject null. DoubleCheck wraps the VipCardModel and VipCardPresenter
 * providers, so each component creates them at most once, lazily, on the first injection.
 */
package app.di.component;

import android.app.Application;

import app.contract.MapDataView;
import com.cyvitec.online_store.mvp.model.VipCardModel_Factory;
import app.di.presenter.VipCardPresenterFactory;
import app.mvp.injection.PresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.VipCardModel;
import com.cyvitec.online_store.mvp.presenter.VipCardPresenter;
import com.cyvitec.online_store.mvp.ui.activity.VipCardActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VipCardComponent implements VipCardComponent2 {
    /**
     * These AppComponent-backed providers hold no value of their own and call through on every
     * get.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Memoized, so after the first build this component always returns the same VipCardModel.
     */
    public Provider<VipCardModel> vipCardModelProvider;
    /**
     * Yields the exact MapDataView that was given to setView.
     */
    public Provider<MapDataView> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Memoized, so every activity injected through this component shares one presenter.
     */
    public Provider<VipCardPresenter> vipCardPresenterProvider;

    /**
     * Returns a fresh Builder; both setView and setComponent must be called before build.
     */
    public static VipCardComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(VipCardActivity activity) {
        injectVipCardActivity(activity);
    }

    // Wires the app component's providers and the bound view into the model and presenter.
    public final void initialize(AppComponent appComponent, MapDataView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // Built from the three providers assigned just above, which is why they must come first;
        // nothing is constructed until the first get.
        vipCardModelProvider = DoubleCheck.provider(VipCardModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Takes the model provider rather than a model, so the model is built only when the
        // presenter is first requested.
        vipCardPresenterProvider = DoubleCheck.provider(VipCardPresenterFactory.create((Provider) vipCardModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public final VipCardActivity injectVipCardActivity(VipCardActivity activity) {
        // The first get builds the model and presenter and later gets return the cached presenter;
        // PresenterInjector receives it together with the activity.
        PresenterInjector.injectPresenter(activity, vipCardPresenterProvider.get());
        return activity;
    }

    /**
     * initialize runs before the constructor returns, so inject never meets an unset provider.
     */
    public VipCardComponent(AppComponent appComponent, MapDataView view) {
        initialize(appComponent, view);
    }

    /**
     * Turns one AppComponent accessor into a Provider; the other nested providers repeat this for
     * their own accessor.
     */
    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Throws NullPointerException with this message when the AppComponent gives back null.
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
     * The two setters may be called in either order; a later call overwrites the earlier value.
     */
    public static final class Builder implements VipCardComponent2.Builder {
        public MapDataView view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public VipCardComponent2 build() {
            // Throws IllegalStateException naming the type of any input that is missing; the view
            // is checked first, so with both missing the error names MapDataView.
            Preconditions.checkBuilderRequirement(view, MapDataView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Every build returns a new component with its own model and presenter.
            return new VipCardComponent(appComponent, view);
        }

        @Override
        public Builder setComponent(AppComponent component) {
            // A null component is rejected on the spot with NullPointerException rather than being
            // caught later by build.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder setView(MapDataView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
