/*
 * Wires the address-selection screen by turning an AppComponent and an AddressHomeView into a
 * single SelectAddressModel and SelectAddressPresenter, then setting that presenter on a
 * SelectAddressActivity. Callers get a Builder from builder(), supply the AppComponent and the
 * view, and call build(). The private constructor calls initialize, which chains adapter providers
 * over AppComponent services into the model and presenter factories. Creation is deferred until
 * inject first asks for the presenter.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import app.contract.AddressHomeView;
import app.di.model.SelectAddressModelFactory;
import app.di.presenter.SelectAddressPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SelectAddressModel;
import com.cyvitec.online_store.mvp.presenter.SelectAddressPresenter;
import com.cyvitec.online_store.mvp.ui.activity.SelectAddressActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectAddressComponent implements SelectAddressComponent2 {
    /**
     * All fields are set only inside initialize and remain null until the constructor has run it.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * DoubleCheck keeps the first model created, so every later get() on this component returns
     * that instance.
     */
    private Provider<SelectAddressModel> selectAddressModelProvider;
    private Provider<AddressHomeView> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Memoized too: all injections through this component receive the same presenter.
     */
    private Provider<SelectAddressPresenter> presenterProvider;

    /**
     * Only Builder.build() calls this, once both inputs have passed their checks.
     */
    private SelectAddressComponent(AppComponent appComponentParam, AddressHomeView viewParam) {

        initialize(appComponentParam, viewParam);
    }

    /**
     * Returns a new Builder per call, so separate callers never share inputs.
     */
    public static SelectAddressComponent2.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SelectAddressActivity activity) {
        injectSelectAddressActivity(activity);
    }

    private void initialize(final AppComponent appComponentParam, final AddressHomeView viewParam) {
        // The adapters retain only the AppComponent and ask it again on each get().
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
        // Placed after the three adapters because the factory takes their current field values.
        // Earlier placement would hand it nulls.
        this.selectAddressModelProvider = DoubleCheck.provider(SelectAddressModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Always yields the exact view given to view.
        this.viewProvider = InstanceFactory.create(viewParam);

        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
        // Last, since it needs the model and view providers built above. The factory runs on the
        // first get() only, and later calls return the stored presenter.
        this.presenterProvider = DoubleCheck.provider(SelectAddressPresenterFactory.create((Provider) this.selectAddressModelProvider, viewProvider,
                this.rxErrorHandlerProvider, this.applicationProvider, this.imageLoaderProvider, this.appManagerProvider));
    }

    /**
     * Fetches the presenter, creating it on first use, assigns it via BaseActivity_MembersInjector
     * and returns the same activity.
     */
    private SelectAddressActivity injectSelectAddressActivity(SelectAddressActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }


    /**
     * Gathers the two inputs in any order. Calling a setter again replaces its value.
     */
    private static final class Builder implements SelectAddressComponent2.Builder {
        private AppComponent component;

        private AddressHomeView view;

        private Builder() {}

        @Override
        public Builder appComponent(AppComponent componentParam) {
            // checkNotNull throws NullPointerException on null, so build() never sees a null that
            // was set.
            this.component = checkNotNull(componentParam);
            return this;
        }

        @Override
        public Builder view(AddressHomeView viewParam) {
            this.view = checkNotNull(viewParam);
            return this;
        }

        @Override
        public SelectAddressComponent build() {
            // Throws IllegalStateException for a never-set input. The view is checked first, so an
            // empty builder reports AddressHomeView.
            checkBuilderRequirement(view, AddressHomeView.class);
            checkBuilderRequirement(component, AppComponent.class);
            // Each build() yields a new component with separate model and presenter instances.
            return new SelectAddressComponent(component, view);
        }
    }


    /**
     * Calls repositoryManager() on the AppComponent at each get(). A null result throws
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
     * Same per-call lookup for gson(), null rejected.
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
     * Same per-call lookup for application(), which is used by both factories.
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
     * Same per-call lookup for rxErrorHandler(), which only the presenter factory receives.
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
     * Same per-call lookup for imageLoader(), a presenter input.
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
     * Same per-call lookup for appManager(), the final presenter input.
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
