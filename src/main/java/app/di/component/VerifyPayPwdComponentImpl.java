/*
 * Sets up the pay password verification presenter for VerifyPayPwdActivity as a Dagger-generated
 * component would. A Builder takes a PayPwdView2 and the AppComponent, and build() constructs the
 * component, which runs initialize to link AppComponent adapters into model and presenter
 * providers. DoubleCheck gives one model and one presenter per component. inject pulls the
 * presenter and sets it on the activity through BaseActivity_MembersInjector.
 */
package app.di.component;

import android.app.Application;

import app.contract.PayPwdView2;
import app.di.model.VerifyPayPwdModelFactory;
import app.di.presenter.VerifyPayPwdPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.VerifyPayPwdModel;
import com.cyvitec.online_store.mvp.presenter.VerifyPayPwdPresenter;
import com.cyvitec.online_store.mvp.ui.activity.VerifyPayPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VerifyPayPwdComponentImpl implements VerifyPayPwdComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped: the model is built once from the repository manager, Gson and
   * Application, and the same one is returned afterwards.
   */
  public Provider<VerifyPayPwdModel> presenterModelProvider;

  /**
   * Returns the PayPwdView2 passed to the builder on every get().
   */
  public Provider<PayPwdView2> moduleInstance;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * The first get() during inject creates the presenter, and it is reused for the life of this
   * component.
   */
  public Provider<VerifyPayPwdPresenter> presenterProvider;

  /**
   * Returns a fresh Builder; the view and AppComponent must both be set before build().
   */
  public static VerifyPayPwdComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Runs once, from the constructor. Assignment order matters because each factory stores the
   * provider values it gets at call time, so a provider read before it is assigned would be null.
   */
  public final void initialize(final AppComponent appComponent, final PayPwdView2 view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    // Placed after the repository manager, Gson and Application providers because it consumes
    // them.
    this.presenterModelProvider =
        DoubleCheck.provider(VerifyPayPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The builder already guaranteed a non-null view.
    this.moduleInstance = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // Assigned last since it reads all six providers above; DoubleCheck keeps a single presenter
    // per component.
    this.presenterProvider =
        DoubleCheck.provider(VerifyPayPwdPresenterFactory.create(
            (Provider) presenterModelProvider,
            moduleInstance,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(VerifyPayPwdActivity verifyPayPwdActivity) {
    injectVerifyPayPwdActivity(verifyPayPwdActivity);
  }

  /**
   * This get() builds the model and presenter on first use; BaseActivity_MembersInjector then
   * assigns the presenter to the activity.
   */
  public final VerifyPayPwdActivity injectVerifyPayPwdActivity(VerifyPayPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }


    /**
     * Fetches the Application from AppComponent on every get(); a null becomes a
     * NullPointerException with the message. Each sibling provider below works the same way for a
     * different AppComponent method.
     */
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

    public static class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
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

    /**
     * Holds the view and AppComponent until build() uses them.
     */
    public static final class Builder implements VerifyPayPwdComponent.Builder {
        public PayPwdView2 module;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder setView(PayPwdView2 view) {
            // A null view throws NullPointerException here, before any wiring.
            this.module = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder setComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public VerifyPayPwdComponent build() {
            // Throws IllegalStateException naming the type of any input that was never set.
            Preconditions.checkBuilderRequirement(module, PayPwdView2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new VerifyPayPwdComponentImpl(appComponent, module);
        }
    }

    /**
     * Relies on the builder for null checks and hands all wiring to initialize.
     */
    public VerifyPayPwdComponentImpl(AppComponent appComponent,  PayPwdView2 view) {
        initialize(appComponent, view);
    }
}
