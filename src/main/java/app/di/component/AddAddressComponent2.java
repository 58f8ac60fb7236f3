/*
 * Wires the add-address screen from an AppComponent and a ReloadView. initialize turns each
 * app-wide service into a Provider and feeds the repository manager, Gson and Application
 * providers to the model factory. It then feeds the model, the view and the remaining services to
 * the presenter factory. Callers use builder(), set both inputs and call build(). No presenter
 * exists until the first inject, whose get() creates it; DoubleCheck then keeps that instance,
 * which goes to PresenterInjector along with the activity.
 */
package app.di.component;

import android.app.Application;

import app.contract.ReloadView;
import com.cyvitec.online_store.di.component.AddAddressComponent;
import com.cyvitec.online_store.mvp.model.AddAddressModel_Factory;
import app.di.presenter.AddAddressPresenterFactory;
import app.mvp.injection.PresenterInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.AddAddressModel;
import com.cyvitec.online_store.mvp.presenter.AddAddressPresenter;
import com.cyvitec.online_store.mvp.ui.activity.AddAddressActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddAddressComponent2 implements AddAddressComponent {
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<Application> applicationProvider;
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;

    public Provider<AddAddressModel> addAddressModelProvider;
    public Provider<ReloadView> viewProvider;
    public Provider<AddAddressPresenter> addAddressPresenterProvider;

    public AddAddressComponent2(AppComponent component, ReloadView view) {
        this.initialize(component, view);
    }

    public static AddAddressComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before any factory receives it, because a factory stores the
     * reference it is given; creating the presenter provider before the error-handler,
     * image-loader or app-manager providers would pass it null.
     */
    public final void initialize(final AppComponent component, ReloadView view) {
        this.repositoryManagerProvider = new RepositoryManagerFactory(component);
        this.gsonProvider = new GsonFactory(component);
        this.applicationProvider = new ApplicationFactory(component);
        // DoubleCheck caches the first model built, so every later get() on this component returns
        // that same model.
        this.addAddressModelProvider = DoubleCheck.provider(AddAddressModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // The view needs no construction; this provider just returns the instance passed in.
        this.viewProvider = InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerFactory(component);
        this.imageLoaderProvider = new ImageLoaderFactory(component);
        this.appManagerProvider = new AppManagerFactory(component);
        // The six providers go in this fixed order: model, view, error handler, application, image
        // loader, app manager; the application provider is shared with the model. Because of
        // DoubleCheck, two inject calls on one component get the same presenter, while a component
        // from a fresh build() gets a new one.
        this.addAddressPresenterProvider = DoubleCheck.provider(AddAddressPresenterFactory.create((Provider) addAddressModelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(final AddAddressActivity activity) {
        this.injectActivity(activity);
    }


    /**
     * Calling get() here is what first creates the presenter. Returns the activity it was given,
     * which inject ignores.
     */
    public final AddAddressActivity injectActivity(AddAddressActivity addAddressActivity) {
        PresenterInjector.injectPresenter(addAddressActivity, addAddressPresenterProvider.get());
        return addAddressActivity;
    }

    public static final class Builder implements AddAddressComponent.Builder {
        public ReloadView view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public AddAddressComponent build() {
            // Throws IllegalStateException naming the missing type if a setter was never called;
            // because the fields are public, this also catches a null written to them directly.
            Preconditions.checkBuilderRequirement(view, ReloadView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new AddAddressComponent2(appComponent, view);
        }

        /**
         * 设置View
         */
        @Override
        public Builder view(ReloadView view) {
            // A null view fails here with a NullPointerException rather than later at inject time.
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
     * Adapts one AppComponent accessor to a Provider; every get() asks the app component again, so
     * any sharing of the instance is up to the app component.
     */
    public static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the app component becomes a NullPointerException with this message
            // instead of reaching the model factory.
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

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");

        }
    }

    /**
     * Gson is supplied only to the model factory, while the image-loader provider above goes only
     * to the presenter factory.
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
