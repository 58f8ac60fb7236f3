/*
 * Wires the new shop search screen by turning an AppComponent and a HotListView into a single
 * SearchShopNewModel and SearchShopNewPresenter, then handing that presenter to a
 * SearchShopNewActivity. Callers take a Builder from builder(), pass both inputs through
 * setComponent and setView, and call build(). The private constructor runs initialize, which links
 * adapter providers over AppComponent services to the model and presenter factories. Objects are
 * created only when inject first requests the presenter.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.contract.HotListView;
import app.di.model.SearchShopNewModelFactory;
import app.di.presenter.SearchShopNewPresenterFactory;
import app.mvp.injection.PresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SearchShopNewModel;
import com.cyvitec.online_store.mvp.presenter.SearchShopNewPresenter;
import com.cyvitec.online_store.mvp.ui.activity.SearchShopNewActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchShopNewComponent implements SearchShopNewComponent2 {
    /**
     * Every field here is filled only by initialize and is null until the constructor has called
     * it.
     */
    private Provider<SearchShopNewModel> searchShopNewModelProvider;
    /**
     * Supplies the HotListView given to the builder as a provider, so it can sit among the
     * presenter factory's other inputs.
     */
    private Provider<HotListView> viewProvider;
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * One presenter per component instance, so injecting two activities through the same component
     * would share it.
     */
    private Provider<SearchShopNewPresenter> presenterProvider;

    /**
     * Private: only Builder.build() creates instances, after checking both inputs.
     */
    private SearchShopNewComponent(AppComponent appComponentParam, HotListView viewParam) {

        initialize(appComponentParam, viewParam);
    }

    /**
     * Every call yields a new, empty Builder.
     */
    public static SearchShopNewComponent2.Builder builder() {
        return new Builder();
    }



    private void initialize(final AppComponent appComponentParam, final HotListView viewParam) {
        // Each adapter stores the AppComponent and queries it anew on every get(), keeping no
        // value of its own.
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
        // This must run after the three adapters above, because the factory receives those fields
        // as they are now. Reordering it would pass nulls.
        this.searchShopNewModelProvider = DoubleCheck.provider(SearchShopNewModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        this.viewProvider = InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
        // This comes after the model and view providers because it consumes them. DoubleCheck
        // invokes the factory only on the first get() and caches the presenter for every later
        // call.
        this.presenterProvider = DoubleCheck.provider(SearchShopNewPresenterFactory.create((Provider) this.searchShopNewModelProvider, viewProvider,
                this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(SearchShopNewActivity activity) {
        injectSearchShopNewActivity(activity);
    }

    /**
     * Gets the presenter, building it on first use, passes it to PresenterInjector.injectPresenter
     * together with the activity, and returns that same activity.
     */
    private SearchShopNewActivity injectSearchShopNewActivity(SearchShopNewActivity instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }


    /**
     * Holds the two required inputs until build(). The setters may be called in any order, and
     * repeats overwrite earlier values.
     */
    private static final class Builder implements SearchShopNewComponent2.Builder {
        private AppComponent component;

        private HotListView view;

        private Builder() {}

        @Override
        public SearchShopNewComponent2.Builder setComponent(AppComponent componentParam) {
            // checkNotNull throws NullPointerException for null, so a null input fails here rather
            // than in build().
            this.component = checkNotNull(componentParam);
            return this;
        }

        @Override
        public SearchShopNewComponent2.Builder setView(HotListView viewParam) {
            this.view = checkNotNull(viewParam);
            return this;
        }

        @Override
        public SearchShopNewComponent2 build() {
            // The view is checked before the component. With neither set, IllegalStateException
            // names HotListView first.
            checkBuilderRequirement(view, HotListView.class);

            checkBuilderRequirement(component, AppComponent.class);
            // Each build() creates an independent component with its own model and presenter.
            return new SearchShopNewComponent(component, view);
        }
    }


    /**
     * Looks up repositoryManager() on the AppComponent at every get(). A null result throws
     * NullPointerException carrying the message shown.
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
     * Same per-call lookup for gson(), with the same null rejection.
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
     * Same per-call lookup for application(), which is shared by the model factory and the
     * presenter factory.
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
     * Same per-call lookup for rxErrorHandler(), which feeds only the presenter.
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
     * Same per-call lookup for imageLoader(), which feeds only the presenter.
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
     * Same per-call lookup for appManager(), the last presenter dependency.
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
