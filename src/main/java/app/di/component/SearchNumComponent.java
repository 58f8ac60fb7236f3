/*
 * Supplies SearchNumFragment with its presenter, built from an AppComponent and a SearchView.
 * initialize wraps the app-component services in Providers and feeds the repository manager, Gson
 * and Application to SearchNumModelFactory. The resulting model, the view and the remaining
 * services go to SearchNumPresenterFactory. Callers get a builder, set both inputs and call
 * build(). Injection goes through FragmentPresenterInjector, and the presenter is created on the
 * first inject and then reused by DoubleCheck.
 */
package app.di.component;

import android.app.Application;

import app.contract.SearchView;
import app.di.model.SearchNumModelFactory;
import app.di.presenter.SearchNumPresenterFactory;
import ui.inject.FragmentPresenterInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SearchNumModel;
import com.cyvitec.online_store.mvp.presenter.SearchNumPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.SearchNumFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements SearchNumComponent2, so builder() and Builder.build() expose that interface type.
 */
public final class SearchNumComponent implements SearchNumComponent2 {
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<Application> applicationProvider;
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;

    public Provider<SearchNumModel> searchNumModelProvider;
    public Provider<SearchView> viewProvider;
    public Provider<SearchNumPresenter> searchNumPresenterProvider;

    public SearchNumComponent(AppComponent component, SearchView view) {
        this.initialize(component, view);
    }

    public static SearchNumComponent2.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before being handed on, because factories store what they receive;
     * reordering so a factory sees an unassigned field would leave it holding null.
     */
    public final void initialize(final AppComponent component, SearchView view) {
        this.repositoryManagerProvider = new RepositoryManagerFactory(component);
        this.gsonProvider = new GsonFactory(component);
        this.applicationProvider = new ApplicationFactory(component);
        // The model comes from SearchNumModelFactory; DoubleCheck makes the first get() build it
        // and later calls return the same instance.
        this.searchNumModelProvider = DoubleCheck.provider(SearchNumModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // Returns exactly the view passed in; no construction involved.
        this.viewProvider = InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerFactory(component);
        this.imageLoaderProvider = new ImageLoaderFactory(component);
        this.appManagerProvider = new AppManagerFactory(component);
        // Providers go in as model, view, error handler, application, image loader, app manager.
        // Two inject calls on one component receive the same presenter; a fresh build() gets a
        // different one.
        this.searchNumPresenterProvider = DoubleCheck.provider(SearchNumPresenterFactory.create((Provider) searchNumModelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(final SearchNumFragment fragment) {
        this.injectFragment(fragment);
    }


    /**
     * The get() here is the first request, so the presenter is built now and passed with the
     * fragment to FragmentPresenterInjector; the fragment is returned unchanged.
     */
    public final SearchNumFragment injectFragment(SearchNumFragment searchNumFragment) {
      FragmentPresenterInjector.injectPresenter(searchNumFragment, searchNumPresenterProvider.get());
        return searchNumFragment;
    }

    /**
     * Collects the view and app component; either order works, and a repeated call keeps the last
     * value.
     */
    public static final class Builder implements SearchNumComponent2.Builder {
        public SearchView view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public SearchNumComponent2 build() {
            // Throws IllegalStateException naming the type if either input is still null, even
            // when set to null directly through the public fields.
            Preconditions.checkBuilderRequirement(view, SearchView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SearchNumComponent(appComponent, view);
        }

        /**
         * 设置View
         */
        @Override
        public Builder view(SearchView view) {
            // Null is rejected at once with NullPointerException.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }


    /**
     * Wraps the app component's repositoryManager() call; each get() asks again and nothing is
     * cached here.
     */
    public static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the app component becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationFactory implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderFactory implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Consumed by the presenter factory only.
         */
        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");

        }
    }

    public static class GsonFactory implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Consumed by the model factory only.
         */
        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerFactory implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;

        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
