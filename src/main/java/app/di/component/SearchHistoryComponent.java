/*
 * Builds the presenter graph for SearchHistoryActivity. The builder collects an AppComponent and a
 * HotView, the constructor wires providers in initialize, and inject passes the resulting
 * presenter and the activity to PresenterInjector. AppComponent services are fetched through
 * forwarding providers on each request. SearchHistoryModel and SearchHistoryPresenter are wrapped
 * in DoubleCheck, so each exists at most once per component, created on first injection.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SearchHistoryModel;
import com.cyvitec.online_store.mvp.presenter.SearchHistoryPresenter;
import com.cyvitec.online_store.mvp.ui.activity.SearchHistoryActivity;

import app.contract.HotView;
import app.di.model.SearchHistoryModelFactory;
import app.di.presenter.SearchHistoryPresenterFactory;
import app.mvp.injection.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Dagger 2 生成的组件
public final class SearchHistoryComponent implements SearchHistoryComponent2 {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<SearchHistoryModel> searchHistoryModelProvider;
    public Provider<HotView> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<SearchHistoryPresenter> presenterProvider;

    /**
     * The constructor sets up providers without creating the model or presenter.
     */
    public SearchHistoryComponent(AppComponent appComponent, HotView view) {
        initialize(appComponent, view);
    }

    /**
     * A new builder per call, so independently built components keep separate presenters.
     */
    public static Builder builder() {
        return new ComponentBuilderImpl();
    }

    @Override
    public void inject(SearchHistoryActivity activity) {
        injectActivity(activity);
    }

    /**
     * The sequence is load-bearing: factory create calls capture the provider fields as they
     * currently stand. The model therefore needs the repository manager, Gson and Application
     * providers set first, and the presenter needs the model, view and other providers set first.
     * Otherwise a null provider would be captured.
     */
    public final void initialize(AppComponent appComponent, HotView view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The first get() constructs the model under a lock; subsequent calls reuse it.
        this.searchHistoryModelProvider =
                DoubleCheck.provider(
                        SearchHistoryModelFactory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view was already checked non-null, and this provider hands back that same object
        // each time.
        this.viewProvider = InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Memoised likewise, so the presenter is built once, with the shared model, when
        // injectActivity first needs it.
        this.presenterProvider =
                DoubleCheck.provider(
                        SearchHistoryPresenterFactory.create(
                                (Provider) searchHistoryModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * The first call instantiates the model and the presenter. Any further activity injected
     * through this component shares that presenter. The activity is returned so calls can chain.
     */
    public final SearchHistoryActivity injectActivity(SearchHistoryActivity instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Setters may be called in any order; a second call replaces the first value.
     */
    public static final class ComponentBuilderImpl implements Builder {

        public AppComponent appComponent;

        public HotView view;

        public ComponentBuilderImpl() {
        }

        @Override
        public ComponentBuilderImpl appComponent(AppComponent appComponent) {
            // Null fails fast here with a NullPointerException instead of at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ComponentBuilderImpl view(HotView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public SearchHistoryComponent build() {
            // build() throws IllegalStateException naming the type if either setter was skipped.
            Preconditions.checkBuilderRequirement(view, HotView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SearchHistoryComponent(appComponent, view);
        }
    }

    /**
     * Each forwarding provider calls AppComponent on every get() with no caching. A null result
     * becomes a NullPointerException with the message shown.
     */
    public static class AppManagerProvider implements Provider<AppManager> {

        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {

        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Passed to both the model and the presenter factories.
     */
    public static class ApplicationProvider implements Provider<Application> {

        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {

        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Used only by the model factory.
     */
    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {

        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
