/*
 * Builds the graph for the order map detail activity: an OrderDetailView and an AppComponent go
 * into the builder, initialize turns them into providers, and inject passes the resulting
 * presenter to the activity through PresenterInjector. App-wide objects such as Gson, the
 * Application and the repository manager are looked up on AppComponent at each request. The model
 * and presenter are cached by DoubleCheck and so exist at most once per component.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.OrderMapDetailModel;
import com.cyvitec.online_store.mvp.presenter.OrderMapDetailPresenter;
import com.cyvitec.online_store.mvp.ui.activity.OrderMapDetailActivity;

import app.contract.OrderDetailView;
import app.mvp.injection.PresenterInjector;
import com.cyvitec.online_store.mvp.model.OrderMapDetailModel_Factory;
import app.di.presenter.OrderMapDetailPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderMapDetailComponent implements OrderMapDetailComponent {
  /**
   * Every provider field is written once in initialize; only the presenter provider is read
   * outside it.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Built lazily on first get from the three providers above, then reused for this component's
   * lifetime.
   */
  public Provider<OrderMapDetailModel> orderMapDetailModelProvider;

  /**
   * Wraps the builder's OrderDetailView and always returns that same object.
   */
  public Provider<OrderDetailView> orderMapDetailViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Cached after first creation, so all injections through one component share a presenter.
   */
  public Provider<OrderMapDetailPresenter> orderMapDetailPresenterProvider;

  /**
   * The Builder guarantees non-null arguments; called directly with a null view, initialize fails
   * in InstanceFactory.create.
   */
  public DaggerOrderMapDetailComponent(AppComponent appComponent, OrderDetailView view) {
    initialize(appComponent, view);
  }

  public static OrderMapDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies: providers are read from the fields when the
   * factories are created, so the model must be set up before the presenter and its inputs before
   * it, or a factory would get null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent appComponent, OrderDetailView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.orderMapDetailModelProvider =
        DoubleCheck.provider(
            OrderMapDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.orderMapDetailViewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The unchecked raw Provider cast lets the model provider through without generic checking;
    // the method annotation silences that warning.
    this.orderMapDetailPresenterProvider =
        DoubleCheck.provider(
            OrderMapDetailPresenterFactory.create(
                (Provider) orderMapDetailModelProvider,
                orderMapDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(OrderMapDetailActivity activity) {
    injectOrderMapDetailActivity(activity);
  }

  public final OrderMapDetailActivity injectOrderMapDetailActivity(OrderMapDetailActivity instance) {
    // No presenter exists before this first get; later calls return the cached one.
    PresenterInjector.injectPresenter(instance, orderMapDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder implements OrderMapDetailComponent.Builder {
    public OrderDetailView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public Builder setView(OrderDetailView view) {
      // Rejects null with NullPointerException at call time; a repeat call replaces the stored
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OrderMapDetailComponent build() {
      // Validated before the AppComponent, so if neither is set the failure names OrderDetailView.
      Preconditions.checkBuilderRequirement(view, OrderDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Arguments are passed appComponent first, matching the constructor's order.
      return new DaggerOrderMapDetailComponent(appComponent, view);
    }
  }

  /**
   * Adapter with no caching: each get calls repositoryManager() on AppComponent again and throws
   * NullPointerException carrying the message below on a null result.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached adapter; the Application it returns feeds both the model and the presenter
   * factory.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached adapter for AppManager.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
