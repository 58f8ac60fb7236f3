/*
 * Assembles the dependencies of the address-management screen from an AppComponent and an
 * AddressToView. The constructor calls initialize, which wraps each service the app component
 * exposes in a Provider and builds a model provider from the repository manager, Gson and
 * Application. It then builds a presenter provider from that model, the view, the error handler,
 * Application, the image loader and the app manager. The presenter is made on the first inject and
 * reused afterwards; it is handed to PresenterInjector together with the activity.
 */
package app.di.component;

import android.app.Application;

import app.contract.AddressToView;
import com.cyvitec.online_store.mvp.model.AddressToManageModel_Factory;
import app.di.presenter.AddressToManagePresenterFactory;
import app.mvp.injection.PresenterInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.AddressToManageModel;
import com.cyvitec.online_store.mvp.presenter.AddressToManagePresenter;
import com.cyvitec.online_store.mvp.ui.activity.AddressToManageActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 说明：管理收货地址Component
 */
public final class AddressToManageComponent2 implements AddressToManageComponent {

    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<Application> applicationProvider;
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<AddressToManageModel> addressToManageModelProvider;
    public Provider<AddressToView> viewProvider;
    public Provider<AddressToManagePresenter> addressToManagePresenterProvider;



    public AddressToManageComponent2(AppComponent component, AddressToView view) {
        this.initialize(component, view);
    }

    public static AddressToManageComponent.Builder builder() {
        return new Builder();
    }


    /**
     * Providers must exist before they are passed on, because each factory stores the reference it
     * receives; building the presenter provider first would leave it holding null dependencies.
     */
    public final void initialize(final AppComponent component, AddressToView view) {
        this.repositoryManagerProvider = new RepositoryManagerFactory(component);
        this.gsonProvider = new GsonFactory(component);
        this.applicationProvider = new ApplicationFactory(component);
        // With DoubleCheck the model is built at most once per component; later requests return
        // the cached one.
        this.addressToManageModelProvider = DoubleCheck.provider(AddressToManageModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // Returns exactly the view passed to the constructor, with nothing to build.
        this.viewProvider = InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerFactory(component);
        this.imageLoaderProvider = new ImageLoaderFactory(component);
        this.appManagerProvider = new AppManagerFactory(component);
        // Argument order is model, view, error handler, application, image loader, app manager,
        // and the model factory also received this same application provider. For instance,
        // injecting twice through one component yields one presenter, while a new build() yields
        // another.
        this.addressToManagePresenterProvider = DoubleCheck.provider(AddressToManagePresenterFactory.create((Provider) addressToManageModelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }
    @Override
    public void inject(final AddressToManageActivity activity) {
        this.injectActivity(activity);
    }
    /**
     * The get() call is what triggers presenter creation on first use; the activity is returned
     * unchanged.
     */
    public final AddressToManageActivity injectActivity(AddressToManageActivity addressToManageActivity) {
        PresenterInjector.injectPresenter(addressToManageActivity, addressToManagePresenterProvider.get());
        return addressToManageActivity;
    }

    /**
     * Both setters must run before build(), in any order; calling one twice simply overwrites the
     * earlier value.
     */
    public static final class Builder implements AddressToManageComponent.Builder {
        public AddressToView view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public AddressToManageComponent build() {
            // A missing view or app component makes this throw IllegalStateException naming that
            // type, before any provider is created.
            Preconditions.checkBuilderRequirement(view, AddressToView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AddressToManageComponent2(appComponent, view);
        }

        /**
         * 设置View
         */
        @Override
        public Builder view(AddressToView view) {
            // Passing null throws NullPointerException here, so the error shows at the call site
            // rather than during injection.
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
     * Thin Provider over the app component; it holds no instance of its own, so each get() makes a
     * fresh call to repositoryManager().
     */
    public static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Turns a null answer from the app component into a NullPointerException carrying this
            // message.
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

    /**
     * Used solely by the presenter factory, as are the error-handler and app-manager providers
     * below.
     */
    public static class ImageLoaderFactory implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");

        }
    }

    /**
     * Gson reaches only the model factory, never the presenter.
     */
    public static class GsonFactory implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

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
