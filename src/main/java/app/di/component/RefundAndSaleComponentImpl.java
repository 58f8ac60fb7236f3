/*
 * Builds the refund and after-sale presenter and injects it into RefundAndSaleActivity in the same
 * manner as a Dagger-generated component. A Builder collects a PlainView and the AppComponent, and
 * build() creates the component, whose constructor wires providers in initialize. Adapters read
 * shared objects from AppComponent on each request. The model and presenter are cached with
 * DoubleCheck, so inject always passes PresenterInjector the same presenter for this component.
 */
package app.di.component;

import android.app.Application;

import app.contract.PlainView;
import app.di.model.RefundAndSaleModelFactory;
import app.di.presenter.RefundAndSalePresenterFactory;
import app.mvp.injection.PresenterInjector;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.RefundAndSaleModel;
import com.cyvitec.online_store.mvp.presenter.RefundAndSalePresenter;
import com.cyvitec.online_store.mvp.ui.activity.RefundAndSaleActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RefundAndSaleComponentImpl implements RefundAndSaleComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Built from the repository manager, Gson and Application on the first get() and then reused, so
   * one component holds one model.
   */
  public Provider<RefundAndSaleModel> presenterModelProvider;

  /**
   * Wraps the PlainView given to the builder and returns that same object every time.
   */
  public Provider<PlainView> moduleInstance;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * The presenter is created on the first inject and shared by later inject calls on this
   * instance.
   */
  public Provider<RefundAndSalePresenter> presenterProvider;

  /**
   * Start here to create the component; build() fails unless both setters were called.
   */
  public static RefundAndSaleComponent.Builder builder() {
    return new Builder();
  }


  @Override
  public void inject(RefundAndSaleActivity refundAndSaleActivity) {
    injectRefundAndSaleActivity(refundAndSaleActivity);
  }

  /**
   * Resolving the presenter here is what first builds the model and presenter, and
   * PresenterInjector then places it on the activity.
   */
  public final RefundAndSaleActivity injectRefundAndSaleActivity(RefundAndSaleActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Asks AppComponent for the Application on each get() without storing it; a null return throws
   * NullPointerException with this message. The other nested providers repeat this for AppManager,
   * Gson, ImageLoader, the repository manager and RxErrorHandler.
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
   * Setter order does not matter; build() requires both values to be present.
   */
  public static final class Builder implements RefundAndSaleComponent.Builder {
    public PlainView module;

    public AppComponent appComponent;

    public Builder() {
    }

    @Override
    public Builder setView(PlainView view) {
      // Throws NullPointerException immediately for a null view.
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public RefundAndSaleComponent build() {
      // Throws IllegalStateException naming PlainView or AppComponent if that setter was skipped.
      Preconditions.checkBuilderRequirement(module, PlainView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RefundAndSaleComponentImpl(appComponent, module);
    }
  }

    /**
     * All wiring is done in initialize; the constructor adds no checks beyond the builder's.
     */
    public RefundAndSaleComponentImpl(AppComponent appComponent,  PlainView view) {
        initialize(appComponent, view);
    }

    public final void initialize(final AppComponent appComponent, final PlainView view) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider =
                new GsonProvider(appComponent);
        this.applicationProvider =
                new ApplicationProvider(appComponent);
        // Must follow the three provider assignments above, since the factory keeps whatever
        // values those fields hold right now.
        this.presenterModelProvider =
                DoubleCheck.provider(RefundAndSaleModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view is non-null here because the builder rejected null.
        this.moduleInstance = InstanceFactory.create(view);
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(appComponent);
        this.appManagerProvider =
                new AppManagerProvider(appComponent);
        // Created last because it takes every provider above; DoubleCheck makes the presenter a
        // single instance per component.
        this.presenterProvider =
                DoubleCheck.provider(RefundAndSalePresenterFactory.create(
                        (Provider) presenterModelProvider,
                        moduleInstance,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

}
