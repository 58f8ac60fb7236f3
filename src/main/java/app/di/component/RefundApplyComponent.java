/*
 * Builds the objects RefundApplyActivity needs. The Builder gathers an AppComponent and a
 * RefundView, the constructor runs initialize to link providers, and inject passes the presenter
 * to PresenterInjector for the activity. Nested provider classes forward each request to an
 * AppComponent accessor and reject null. The RefundApplyModel and RefundApplyPresenter providers
 * are wrapped in DoubleCheck, so each component builds them at most once, lazily, on the first
 * injection.
 */
package app.di.component;

import android.app.Application;

import app.contract.RefundView;
import com.cyvitec.online_store.mvp.model.RefundApplyModel_Factory;
import app.di.presenter.RefundApplyPresenterFactory;
import app.mvp.injection.PresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.RefundApplyModel;
import com.cyvitec.online_store.mvp.presenter.RefundApplyPresenter;
import com.cyvitec.online_store.mvp.ui.activity.RefundApplyActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundApplyComponent implements RefundApplyActivityComponent {
    /**
     * The providers backed by AppComponent cache nothing and call the AppComponent on every get.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * DoubleCheck-wrapped, so it returns one shared RefundApplyModel per component once it has
     * been built.
     */
    public Provider<RefundApplyModel> refundApplyModelProvider;
    /**
     * Hands back the exact RefundView that was supplied to the builder.
     */
    public Provider<RefundView> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Memoized, so repeated injections through one component reuse a single presenter.
     */
    public Provider<RefundApplyPresenter> refundApplyPresenterProvider;

    /**
     * Creates a new Builder; callers must set both the view and the app component before calling
     * build.
     */
    public static RefundApplyActivityComponent.ComponentBuilder builder() {
        return new Builder();
    }

    @Override
    public void inject(RefundApplyActivity activity) {
        injectRefundApplyActivity(activity);
    }

    // Wires the app component's providers and the bound view into the model and presenter.
    public final void initialize(AppComponent appComponent, RefundView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // Depends on the three providers assigned just above, so they must come first;
        // construction is deferred to the first get.
        refundApplyModelProvider = DoubleCheck.provider(RefundApplyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // Only providers are passed in, so the model is created when the presenter is first
        // requested rather than during initialize.
        refundApplyPresenterProvider = DoubleCheck.provider(RefundApplyPresenterFactory.create((Provider) refundApplyModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    public final RefundApplyActivity injectRefundApplyActivity(RefundApplyActivity activity) {
        // The get call performs the lazy build on the first injection and returns the cached
        // presenter on later ones; PresenterInjector receives that instance together with the
        // activity.
        PresenterInjector.injectPresenter(activity, refundApplyPresenterProvider.get());
        return activity;
    }

    /**
     * Calls initialize so every provider is assigned before inject can run.
     */
    public RefundApplyComponent(AppComponent appComponent, RefundView view) {
        initialize(appComponent, view);
    }

    /**
     * Exposes one AppComponent accessor as a Provider; the other nested provider classes mirror
     * this pattern.
     */
    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // If the AppComponent returns null, this throws NullPointerException with the given
            // message instead of passing null on.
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
     * The setters may be called in any order; calling one again replaces the previously stored
     * value.
     */
    public static final class Builder implements RefundApplyActivityComponent.ComponentBuilder {
        public RefundView view;
        public AppComponent appComponent;

        public Builder() {}

        @Override
        public RefundApplyActivityComponent build() {
            // Throws IllegalStateException naming the type of any input that was never set; the
            // view is checked first, so with both missing the error names RefundView.
            Preconditions.checkBuilderRequirement(view, RefundView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build produces an independent component, and therefore its own presenter.
            return new RefundApplyComponent(appComponent, view);
        }

        @Override
        public Builder appComponent(AppComponent component) {
            // Null is refused immediately with NullPointerException, so build only has to check
            // whether each field was set.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public Builder view(RefundView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
