/*
 * Builds the object graph for SaleRefundFragment by hand. The Builder takes an AppComponent and a
 * SaleItemTabView, checks both and constructs the component, whose initialize links adapter
 * providers into a SaleRefundModel and then a SaleRefundPresenter. Both are wrapped in
 * DoubleCheck, so each exists at most once per component. inject calls injectFragment, which gets
 * the presenter and gives it, with the fragment, to FragmentPresenterInjector. The nested adapters
 * present AppComponent accessors as providers that read on each get.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SaleRefundModel;
import com.cyvitec.online_store.mvp.presenter.SaleRefundPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.SaleRefundFragment;

import app.contract.SaleItemTabView;
import com.cyvitec.online_store.mvp.model.SaleRefundModel_Factory;
import app.di.presenter.SaleRefundPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import ui.inject.FragmentPresenterInjector;

/**
 * 销售 退貨
 */
public final class SaleRefundComponent implements SaleRefundComponent2 {
    /**
     * Each provider field is assigned exactly once, by initialize, in the order the factories need
     * them.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Scoped: built on first get from the repository manager, Gson and Application providers, then
     * reused.
     */
    public Provider<SaleRefundModel> saleRefundModelProvider;
    /**
     * Wraps the SaleItemTabView from the builder; every get returns that same instance.
     */
    public Provider<SaleItemTabView> view2;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Cached presenter, shared by every injection done through this component.
     */
    public Provider<SaleRefundPresenter> presenterProvider;

    /**
     * Direct use skips the Builder checks; a null view fails in InstanceFactory.create, and a null
     * appComponent fails when an adapter's get is first called.
     */
    public SaleRefundComponent(AppComponent appComponent, SaleItemTabView view) {
        initialize(appComponent, view);
    }


    /**
     * Returns a new Builder typed as SaleRefundComponent2.Builder.
     */
    public static SaleRefundComponent2.Builder builder() {
        return new Builder();
    }


    /**
     * Raw Provider casts here let the factories accept these fields; the unchecked warnings are
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, final SaleItemTabView view) {
        // Must run before the model factory line, which would otherwise be handed null; the
        // adapters only keep the component for now.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Only the DoubleCheck wrapper of this local is stored, so the model factory runs once per
        // component.
        Provider<SaleRefundModel> saleRefundModelProvider = SaleRefundModel_Factory.create((Provider)repositoryManagerProvider, (Provider) gsonProvider, (Provider) applicationProvider);
        this.saleRefundModelProvider = DoubleCheck.provider(saleRefundModelProvider);
        this.view2 = InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // This local shares its name with the field, so the this. qualifier on the next line is
        // what stores the scoped wrapper; the factory receives the cached model provider.
        Provider<SaleRefundPresenter> presenterProvider = SaleRefundPresenterFactory.create((Provider) this.saleRefundModelProvider,(Provider)view2, (Provider) rxErrorHandlerProvider, (Provider) applicationProvider, (Provider) imageLoaderProvider, (Provider) appManagerProvider);
        // After wrapping, the first get runs the factory once and a second get returns the same
        // presenter without running it again.
        this.presenterProvider = DoubleCheck.provider(presenterProvider);
    }


    @Override
    public void inject(SaleRefundFragment fragment) {
        // Delegates to injectFragment and discards the fragment it returns.
        injectFragment(fragment);
    }

    public final SaleRefundFragment injectFragment(SaleRefundFragment saleRefundFragment) {
        // The first call triggers creation of the presenter and, through it, the model.
        FragmentPresenterInjector.injectPresenter(saleRefundFragment, presenterProvider.get());
        return saleRefundFragment;
    }

    /**
     * Setters work in either order; a repeated call overwrites the stored value.
     */
    public static final class Builder implements SaleRefundComponent2.Builder  {
        public SaleItemTabView view;
        public AppComponent component;

        public Builder() {
        }

        @Override
        public SaleRefundComponent2 build() {
            // Throws IllegalStateException naming the missing type if a setter was skipped, before
            // any provider is made.
            Preconditions.checkBuilderRequirement(this.view, SaleItemTabView.class);
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new SaleRefundComponent(component, view);
        }

        @Override
        public Builder appComponent(AppComponent appComponent2) {
            // A null argument fails here with a NullPointerException, not later in build.
            this.component = Preconditions.checkNotNull(appComponent2);
            return this;
        }

        @Override
        public Builder view(SaleItemTabView view2) {
            view = Preconditions.checkNotNull(view2);
            return this;
        }
    }


    /**
     * Each adapter keeps the AppComponent and calls its accessor on every get without caching; a
     * null result throws a NullPointerException carrying this message.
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
     * Needed only by the presenter factory, together with the image loader and app manager
     * adapters.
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
