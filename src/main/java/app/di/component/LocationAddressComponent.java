/*
 * Builds the object graph that gives LocationAddressActivity its presenter. The builder collects
 * an AppComponent and an EmptyView3, and the constructor wires every provider through initialize.
 * inject then asks for the presenter and hands it, with the activity, to PresenterInjector. The
 * nested providers forward each request to AppComponent. The model and presenter are wrapped in
 * DoubleCheck, so one component instance creates each at most once, on the first inject. A new
 * component is needed for a fresh presenter and model.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.AddAddressModel;
import com.cyvitec.online_store.mvp.presenter.LocationAddressActivityPresenter;
import com.cyvitec.online_store.mvp.ui.activity.LocationAddressActivity;

import app.contract.EmptyView3;
import com.cyvitec.online_store.mvp.model.AddAddressModel_Factory;
import app.di.presenter.LocationAddressActivityPresenterFactory;
import app.mvp.injection.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// Dagger 2 生成的组件
public final class LocationAddressComponent implements LocationAddressComponent2 {
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<AddAddressModel> locationAddressModelProvider;
    public Provider<EmptyView3> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<LocationAddressActivityPresenter> presenterProvider;

    /**
     * All wiring happens here, but no model or presenter exists yet; those wait for the first
     * get().
     */
    public LocationAddressComponent(AppComponent appComponent, EmptyView3 view) {
        initialize(appComponent, view);
    }

    /**
     * Each call returns a new, empty builder, so separate builds never share a model or presenter.
     */
    public static Builder builder() {
        return new ComponentBuilderImpl();
    }

    @Override
    public void inject(LocationAddressActivity activity) {
        injectActivity(activity);
    }

    /**
     * Order matters. Each factory create call captures the provider fields as they stand at that
     * moment, so the repository manager, Gson and Application providers must be assigned before
     * the model. The model, view and AppComponent-backed providers must in turn be assigned before
     * the presenter. Moving a line further down would hand a null provider to a factory.
     */
    public final void initialize(AppComponent appComponent, EmptyView3 view) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // DoubleCheck makes this provider lazy and memoised: the first get() runs the factory
        // under a lock, and later calls return the same model.
        this.locationAddressModelProvider =
                DoubleCheck.provider(
                        AddAddressModel_Factory.create(
                                repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view is already non-null, because the builder checks it; every get() returns this
        // same instance.
        this.viewProvider = InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Uses the same memoisation for the presenter. Its factory receives the single model plus
        // the view and the AppComponent-backed providers, and it runs only when injectActivity
        // first asks for a presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        LocationAddressActivityPresenterFactory.create(
                                (Provider) locationAddressModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    /**
     * The first get() here creates the model and the presenter. Injecting a second activity with
     * the same component gives it that same presenter. The instance is returned so callers can
     * chain.
     */
    public final LocationAddressActivity injectActivity(LocationAddressActivity instance) {
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Setters may be called in any order; calling one twice keeps the last value.
     */
    public static final class ComponentBuilderImpl implements Builder {

        public AppComponent appComponent;

        public EmptyView3 view;

        public ComponentBuilderImpl() {
        }

        @Override
        public ComponentBuilderImpl appComponent(AppComponent appComponent) {
            // Rejects null at once with a NullPointerException, rather than leaving the failure to
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ComponentBuilderImpl view(EmptyView3 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public LocationAddressComponent build() {
            // Throws IllegalStateException naming the type when a setter was never called; each
            // successful build() yields an independent component.
            Preconditions.checkBuilderRequirement(view, EmptyView3.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LocationAddressComponent(appComponent, view);
        }
    }

    /**
     * Each nested provider re-reads AppComponent on every get() without caching. A null return
     * becomes a NullPointerException carrying the message shown.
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
     * Used by both the model factory and the presenter factory.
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
     * Consumed only by the model factory in initialize.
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
