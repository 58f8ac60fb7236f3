/*
 * Builds the login screen's dependencies from an AppComponent and a UserView. initialize wraps
 * each app-component service in a Provider and gives the repository manager, Gson and Application
 * providers to the login model factory. The model, the view and the other services then go to the
 * presenter factory. Callers take builder(), supply both inputs and call build(). The first inject
 * creates the LoginPresenter through get(), DoubleCheck keeps it for the component's life, and
 * PresenterInjector receives it with the activity.
 */
package app.di.component;

import android.app.Application;

import app.contract.UserView;
import com.cyvitec.online_store.mvp.model.LoginModel_Factory;
import app.di.presenter.LoginPresenterFactory;
import app.mvp.injection.PresenterInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.LoginModel;
import com.cyvitec.online_store.mvp.presenter.LoginPresenter;
import com.cyvitec.online_store.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The fully qualified interface name is needed because this class's own simple name would
 * otherwise refer to itself.
 */
public final class LoginComponent implements com.cyvitec.online_store.di.component.LoginComponent {
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<Application> applicationProvider;
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;

    public Provider<LoginModel> loginModelProvider;
    public Provider<UserView> viewProvider;
    public Provider<LoginPresenter> loginPresenterProvider;

    public LoginComponent(AppComponent component, UserView view) {
        this.initialize(component, view);
    }

    public static com.cyvitec.online_store.di.component.LoginComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: every provider is created before being handed to a factory, since factories
     * keep the reference passed at creation and would otherwise hold null.
     */
    public final void initialize(final AppComponent component, UserView view) {
        this.repositoryManagerProvider = new RepositoryManagerFactory(component);
        this.gsonProvider = new GsonFactory(component);
        this.applicationProvider = new ApplicationFactory(component);
        // DoubleCheck caches the first LoginModel, so every later get() on this component returns
        // it.
        this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // Always yields the view given to the constructor; there is nothing to create.
        this.viewProvider = InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerFactory(component);
        this.imageLoaderProvider = new ImageLoaderFactory(component);
        this.appManagerProvider = new AppManagerFactory(component);
        // Providers are passed as model, view, error handler, application, image loader, app
        // manager, and the application provider is the one the model also uses. Under DoubleCheck,
        // two inject calls on one component share a presenter, while each new build() produces its
        // own.
        this.loginPresenterProvider = DoubleCheck.provider(LoginPresenterFactory.create((Provider) loginModelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(final LoginActivity activity) {
        this.injectActivity(activity);
    }


    /**
     * Presenter creation happens on this first get(); the activity is returned as given.
     */
    public final LoginActivity injectActivity(LoginActivity loginActivity) {
        PresenterInjector.injectPresenter(loginActivity, loginPresenterProvider.get());
        return loginActivity;
    }

    /**
     * build() returns the interface type, again fully qualified, while the setters return this
     * concrete Builder so calls chain.
     */
    public static final class Builder implements com.cyvitec.online_store.di.component.LoginComponent.Builder {
        public UserView view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public com.cyvitec.online_store.di.component.LoginComponent build() {
            // Throws IllegalStateException naming the type if either input is unset, including a
            // null assigned straight to the public fields.
            Preconditions.checkBuilderRequirement(view, UserView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LoginComponent(appComponent, view);
        }

        /**
         * 设置View
         */
        @Override
        public Builder view(UserView view) {
            // A null view is rejected at once with NullPointerException.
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
     * Each get() calls repositoryManager() on the app component again; this class keeps no
     * instance.
     */
    public static class RepositoryManagerFactory implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null result becomes a NullPointerException with this message.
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
         * Only the presenter factory receives image loaders.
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

        @Override
        public Gson get() {
            // Only the model factory receives Gson.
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
