/*
 * Builds the object graph for SaleCancelFragment by hand. The Builder gathers an AppComponent and
 * a SaleItemPageView and validates them, then the constructor's initialize call chains adapter
 * providers into a SaleCancelModel and a SaleCancelPresenter. Both are cached with DoubleCheck, so
 * each is created at most once per component instance. injectFragment routes through
 * injectFragment2, which obtains the presenter and passes it with the fragment to
 * FragmentPresenterInjector. Nested adapters expose AppComponent accessors as providers, reading
 * them lazily on each get.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SaleCancelModel;
import com.cyvitec.online_store.mvp.presenter.SaleCancelPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.SaleCancelFragment;

import app.contract.SaleItemPageView;
import com.cyvitec.online_store.mvp.model.SaleCancelModel_Factory;
import app.di.presenter.SaleCancelPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import ui.inject.FragmentPresenterInjector;

/**
 * Implements SaleCancelFragmentComponent, whose builder setter is named module but takes the view.
 */
public final class SaleCancelComponent implements SaleCancelFragmentComponent  {
    /**
     * Each provider field is assigned exactly once, by initialize, and the later factories depend
     * on the earlier ones.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Scoped model provider: the first get constructs the model and every later get returns the
     * same instance.
     */
    public Provider<SaleCancelModel> saleCancelModelProvider;
    /**
     * Wraps the SaleItemPageView from the builder; each get yields that exact object.
     */
    public Provider<SaleItemPageView> view2;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Cached presenter, so repeated injections through one component share a single presenter.
     */
    public Provider<SaleCancelPresenter> presenterProvider;

    /**
     * Bypassing the Builder loses its null checks; a null view then fails in
     * InstanceFactory.create, and a null appComponent fails on an adapter's first get.
     */
    public SaleCancelComponent(AppComponent appComponent, SaleItemPageView view) {
        initialize(appComponent, view);
    }


    /**
     * Hands out a new Builder typed as the SaleCancelFragmentComponentBuilder interface.
     */
    public static SaleCancelFragmentComponent.SaleCancelFragmentComponentBuilder builder() {
        return new Builder();
    }


    /**
     * Raw Provider casts in this method let the factories take these fields; the unchecked
     * warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final SaleItemPageView view) {
        // Must precede the model factory call, which would otherwise receive null providers;
        // constructing the adapters calls nothing on AppComponent.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // The raw factory stays local and only its DoubleCheck wrapper is stored, limiting the
        // model to one creation per component.
        Provider<SaleCancelModel> saleCancelModelProvider = SaleCancelModel_Factory.create((Provider)repositoryManagerProvider, (Provider) gsonProvider, (Provider) applicationProvider);
        this.saleCancelModelProvider = DoubleCheck.provider(saleCancelModelProvider);
        this.view2 = InstanceFactory.create(view);
        // These three adapters serve only the presenter factory.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Takes the scoped model provider so the presenter uses the cached model; the first
        // presenterProvider.get() runs this factory and later calls return the cached presenter.
        Provider<SaleCancelPresenter> saleCancelPresenterProvider = SaleCancelPresenterFactory.create((Provider) this.saleCancelModelProvider,(Provider)view2, (Provider) rxErrorHandlerProvider, (Provider) applicationProvider, (Provider) imageLoaderProvider, (Provider) appManagerProvider);
        this.presenterProvider = DoubleCheck.provider(saleCancelPresenterProvider);
    }



    @Override
    public void injectFragment(SaleCancelFragment fragment) {
        // Delegates to injectFragment2 and ignores its return value.
        injectFragment2(fragment);
    }

    public final SaleCancelFragment injectFragment2(SaleCancelFragment saleCancelFragment) {
        // The presenter and model are created lazily at this first injection rather than during
        // initialize.
        FragmentPresenterInjector.injectPresenter(saleCancelFragment, presenterProvider.get());
        return saleCancelFragment;
    }

    /**
     * Setters may be called in any order; calling one twice keeps the last value.
     */
    public static final class Builder implements SaleCancelFragmentComponent.SaleCancelFragmentComponentBuilder {
        public SaleItemPageView view;
        public AppComponent component;

        public Builder() {
        }

        @Override
        public SaleCancelFragmentComponent build() {
            // Throws IllegalStateException naming the missing type when a setter was skipped,
            // before any wiring starts.
            Preconditions.checkBuilderRequirement(this.view, SaleItemPageView.class);
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new SaleCancelComponent(component, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent2) {
            // Rejects null immediately with a NullPointerException.
            this.component = Preconditions.checkNotNull(appComponent2);
            return this;
        }

        @Override
        public Builder module(SaleItemPageView view2) {
            view = Preconditions.checkNotNull(view2);
            return this;
        }
    }



    /**
     * Each adapter stores the AppComponent and queries it on every get without caching; a null
     * answer throws a NullPointerException with the given message.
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
     * Used only by the presenter factory, as are ImageLoaderProvider and AppManagerProvider.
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
