/*
 * Builds the object graph for InvoiceProduceActivity by hand. The nested Builder collects an
 * AppComponent and an ErrorView, checks both and calls the constructor, which runs initialize to
 * wire providers into an InvoiceProduceModel and then an InvoiceProducePresenter. Both of these
 * are wrapped in DoubleCheck, so each is created at most once per component instance. inject
 * fetches the presenter and hands it, with the activity, to PresenterInjector. The nested adapter
 * classes turn AppComponent accessors into javax.inject.Provider objects that read lazily on each
 * get.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.InvoiceProduceModel;
import com.cyvitec.online_store.mvp.presenter.InvoiceProducePresenter;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceProduceActivity;

import app.contract.ErrorView;
import app.di.model.InvoiceProduceModelFactory;
import app.di.presenter.InvoiceProducePresenterFactory;
import app.mvp.injection.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 开具发票
 */
public final class InvoiceProduceComponent implements InvoiceProduceComponent2 {
    /**
     * Each provider field is assigned exactly once, by initialize, in dependency order.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Scoped: the first get builds the model from the repository manager, Gson and Application
     * providers, and later calls return that same instance.
     */
    public Provider<InvoiceProduceModel> invoiceProduceModelProvider;
    /**
     * Wraps the ErrorView from the builder; every get returns that same object.
     */
    public Provider<ErrorView> view2;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Scoped presenter provider, so injecting two activities through one component would hand both
     * the same presenter.
     */
    public Provider<InvoiceProducePresenter> presenterProvider;

    /**
     * Calling this directly skips the Builder's checks: a null view fails inside
     * InstanceFactory.create, while a null appComponent only surfaces when an adapter's get first
     * runs.
     */
    public InvoiceProduceComponent(AppComponent appComponent, ErrorView view) {
        initialize(appComponent, view);
    }


    /**
     * Returns a fresh Builder typed as the InvoiceProduceComponent2.Builder interface.
     */
    public static InvoiceProduceComponent2.Builder builder() {
        return new Builder();
    }


    /**
     * The raw Provider casts below let the factories accept these fields; the unchecked warnings
     * they cause are suppressed.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final ErrorView view) {
        // These three must be assigned before the model factory below receives them, or it would
        // be given null; the adapters only store the component here and call nothing on it yet.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Only the DoubleCheck wrapper of this local is kept, so the model factory runs at most
        // once per component.
        Provider<InvoiceProduceModel> invoiceProduceModelProvider = InvoiceProduceModelFactory.create((Provider)repositoryManagerProvider, (Provider) gsonProvider, (Provider) applicationProvider);
        this.invoiceProduceModelProvider = DoubleCheck.provider(invoiceProduceModelProvider);
        this.view2 = InstanceFactory.create(view);
        // The remaining adapters are needed only by the presenter factory, so they are created
        // after the model wiring.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Receives the scoped model provider rather than the raw one, so the presenter reuses the
        // single cached model; on the first presenterProvider.get() the factory runs and the
        // result is cached, so a second get returns it without running the factory again.
        Provider<InvoiceProducePresenter> invoiceProducePresenterProvider = InvoiceProducePresenterFactory.create((Provider) this.invoiceProduceModelProvider,(Provider)view2, (Provider) rxErrorHandlerProvider, (Provider) applicationProvider, (Provider) imageLoaderProvider, (Provider) appManagerProvider);
        this.presenterProvider = DoubleCheck.provider(invoiceProducePresenterProvider);
    }



    @Override
    public void inject(InvoiceProduceActivity activity) {
        // Delegates to injectActivity and discards the activity it returns.
        injectActivity(activity);
    }

    public final InvoiceProduceActivity injectActivity(InvoiceProduceActivity invoiceProduceActivity) {
        // The presenter, and through it the model, is built on the first injection, not when the
        // component is constructed.
        PresenterInjector.injectPresenter(invoiceProduceActivity, presenterProvider.get());
        return invoiceProduceActivity;
    }

    /**
     * Setters can be called in either order; calling one again replaces the earlier value.
     */
    public static final class Builder implements InvoiceProduceComponent2.Builder {
        public ErrorView view;
        public AppComponent component;

        public Builder() {
        }

        @Override
        public InvoiceProduceComponent2 build() {
            // Throws IllegalStateException naming the missing type if either setter was never
            // called, before any provider exists.
            Preconditions.checkBuilderRequirement(this.view, ErrorView.class);
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new InvoiceProduceComponent(component, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent2) {
            // A null argument is rejected at once with a NullPointerException instead of at build
            // time.
            this.component = Preconditions.checkNotNull(appComponent2);
            return this;
        }

        @Override
        public Builder view(ErrorView view2) {
            view = Preconditions.checkNotNull(view2);
            return this;
        }
    }


    /**
     * Each adapter keeps the AppComponent and calls its accessor on every get without caching; a
     * null result raises a NullPointerException with the message shown.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final AppComponent component;

        public ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final AppComponent component;

        public GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent component;

        public RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent component;

        public AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent component;

        public ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like ImageLoaderProvider and AppManagerProvider, this feeds only the presenter factory; the
     * model uses just the first three adapters.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent component;

        public RxErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
