/*
 * Builds the objects HomeFragment needs. The Builder collects an AppComponent and a HomeView, the
 * constructor runs initialize to chain providers together, and inject hands the fragment a
 * presenter. Nested provider classes forward each request to an AppComponent accessor and reject
 * null. The model and presenter providers are wrapped in DoubleCheck, so one component instance
 * creates at most one HomeModel and one HomePresenter, lazily on the first inject, and later
 * injections reuse them.
 */
package app.di.component;

import android.app.Application;

import app.contract.HomeView;
import com.cyvitec.online_store.mvp.model.HomeModel_Factory;
import app.di.presenter.HomePresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.HomeModel;
import com.cyvitec.online_store.mvp.presenter.HomePresenter;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeComponent implements HomeFragmentComponent {
    /**
     * The app-level providers keep only the AppComponent reference and query it on every get;
     * nothing is cached at this level.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Memoized by DoubleCheck, so every get on this component returns the same HomeModel, built on
     * first use from the three providers above.
     */
    public Provider<HomeModel> homeModelProvider;
    /**
     * Returns the exact HomeView given to the builder on every get.
     */
    public Provider<HomeView> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Memoized like the model, so all fragments injected through one component share one
     * presenter.
     */
    public Provider<HomePresenter> homePresenterProvider;

    /**
     * Returns a fresh Builder; both the view and the app component must be supplied before build.
     */
    public static HomeFragmentComponent.ComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
    }

    // Wires the app component's providers and the bound view into the model and presenter.
    public final void initialize(AppComponent appComponent, HomeView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // The model factory must be built from the three providers assigned just above;
        // DoubleCheck defers construction until the first get.
        homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // The presenter factory receives providers rather than built objects, so nothing is
        // constructed yet; the first presenter get builds the model and then the presenter.
        homePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create((Provider) homeModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public final HomeFragment injectHomeFragment(HomeFragment fragment) {
        // This get is what triggers the lazy build; injecting a second fragment through the same
        // component hands it the same presenter instance.
        BaseFragment_MembersInjector.injectMPresenter(fragment, homePresenterProvider.get());
        return fragment;
    }

    /**
     * initialize runs here, so every provider is in place before inject can be called.
     */
    public HomeComponent(AppComponent appComponent, HomeView view) {
        initialize(appComponent, view);
    }

    /**
     * Adapts one AppComponent accessor to a Provider; the other nested providers follow the same
     * pattern for their own accessor.
     */
    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // Throws NullPointerException with this message if the AppComponent returns null, so
            // null never reaches the model or presenter.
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
     * Setters may be called in any order, and a repeated call replaces the earlier value.
     */
    public static final class Builder implements HomeFragmentComponent.ComponentBuilder {
        public HomeView view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public HomeFragmentComponent build() {
            // Throws IllegalStateException naming the missing type when a setter was never called;
            // the view is checked first, so with both missing the error names HomeView.
            Preconditions.checkBuilderRequirement(view, HomeView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build makes an independent component, so two builds from one Builder produce
            // two separate presenters.
            return new HomeComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent component) {
            // Null is rejected at once with NullPointerException, so build only ever sees a field
            // that is either set or unset.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder view(HomeView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
