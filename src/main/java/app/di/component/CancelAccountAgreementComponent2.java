/*
 * Wires the cancel-account-agreement screen by turning an AppComponent and a ViewStub4 into one
 * CancelAccountAgreementModel and one CancelAccountAgreementPresenter, then setting that presenter
 * on a CancelAccountAgreementActivity. Callers get a Builder from builder(), give it both inputs
 * and call build(). The private constructor then runs initialize once, which joins small adapter
 * providers that read shared services from the AppComponent to the model and presenter factories.
 * Nothing is created until inject asks the presenter provider for a value.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.contract.ViewStub4;
import app.di.model.CancelAccountAgreementModelFactory;
import app.di.presenter.CancelAccountAgreementPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.CancelAccountAgreementModel;
import com.cyvitec.online_store.mvp.presenter.CancelAccountAgreementPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CancelAccountAgreementActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CancelAccountAgreementComponent2 implements CancelAccountAgreementComponent {
    /**
     * All these fields are assigned only in initialize, so they stay null until the constructor
     * has run it; the rest of the class reads them after that.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * DoubleCheck keeps the first instance, so every later get() on this component returns the
     * same model.
     */
    private Provider<CancelAccountAgreementModel> cancelAccountAgreementModelProvider;
    private Provider<ViewStub4> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Also held by DoubleCheck, so there is one presenter per component: injecting two activities
     * through the same component hands both the same presenter.
     */
    private Provider<CancelAccountAgreementPresenter> presenterProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already rejected unset inputs.
     */
    private CancelAccountAgreementComponent2(AppComponent appComponentParam, ViewStub4 viewParam) {

        initialize(appComponentParam, viewParam);
    }

    /**
     * Each call returns a new, empty Builder, so two callers never share inputs.
     */
    public static CancelAccountAgreementComponent.CancelAccountAgreementComponentBuilder builder() {
        return new Builder();
    }




    private void initialize(final AppComponent appComponentParam, final ViewStub4 viewParam) {
        // The adapters keep only the AppComponent and call it on each get(), without caching the
        // result themselves.
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
        // This must follow the three assignments above, because the factory receives those fields
        // as they are now, and an earlier call would pass nulls. applicationProvider is reused
        // later for the presenter.
        this.cancelAccountAgreementModelProvider = DoubleCheck.provider(CancelAccountAgreementModelFactory.create(this.repositoryManagerProvider, this.gsonProvider, this.applicationProvider));
        // Turns the view given to the builder into a provider, so the presenter factory can take
        // it alongside the other providers.
        this.viewProvider = InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
        // This comes last because it takes the model and view providers assigned above.
        // DoubleCheck runs the factory only on the first presenterProvider.get(), and later calls
        // return the cached presenter.
        this.presenterProvider = DoubleCheck.provider(CancelAccountAgreementPresenterFactory.create(this.cancelAccountAgreementModelProvider, viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    @Override
    public void inject(CancelAccountAgreementActivity activity) {
        injectCancelAccountAgreementActivity(activity);
    }

    /**
     * Gets the presenter, creating it on first use, assigns it through
     * BaseActivity_MembersInjector, and returns the same activity it was given.
     */
    private CancelAccountAgreementActivity injectCancelAccountAgreementActivity(CancelAccountAgreementActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }


    /**
     * Collects the two required inputs. The setters can be called in any order and more than once,
     * and the last value wins.
     */
    private static final class Builder implements CancelAccountAgreementComponent.CancelAccountAgreementComponentBuilder {
        private AppComponent component;

        private ViewStub4 view;

        private Builder() {}

        @Override
        public CancelAccountAgreementComponentBuilder setAppComponent(AppComponent componentParam) {
            // checkNotNull throws NullPointerException at once for null, so a null never reaches
            // build().
            this.component = checkNotNull(componentParam);
            return this;
        }

        @Override
        public CancelAccountAgreementComponentBuilder setView(ViewStub4 viewParam) {
            this.view = checkNotNull(viewParam);
            return this;
        }

        @Override
        public CancelAccountAgreementComponent build() {
            // Throws IllegalStateException for an input that was never set. The view is checked
            // first, so a builder with neither input set reports ViewStub4.
            checkBuilderRequirement(view, ViewStub4.class);
            checkBuilderRequirement(component, AppComponent.class);
            // Every build() makes a separate component with its own model and presenter.
            return new CancelAccountAgreementComponent2(component, view);
        }
    }

    /**
     * Reads repositoryManager() from the AppComponent on each get(). A null result throws
     * NullPointerException with the message shown instead of reaching the model factory.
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
     * Same per-call lookup for gson(), failing here on null.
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
     * Same per-call lookup for application(). Both the model and the presenter factory use this
     * one adapter.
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
     * Same per-call lookup for rxErrorHandler(), which only the presenter factory uses.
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
     * Same per-call lookup for imageLoader(), used only by the presenter factory.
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
     * Same per-call lookup for appManager(), the last of the presenter's inputs.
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
