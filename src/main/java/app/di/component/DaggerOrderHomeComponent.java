/*
 * Wires the order home screen: the builder takes an EmptyView and an AppComponent, the constructor
 * sets up providers, and inject hands the activity a presenter via PresenterInjector. Shared
 * services are read from AppComponent through uncached adapter providers. The model and presenter
 * sit behind DoubleCheck, so each component instance creates them at most once, on first inject
 * rather than at build time.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.OrderHomeModel;
import com.cyvitec.online_store.mvp.presenter.OrderHomePresenter;
import com.cyvitec.online_store.mvp.ui.activity.OrderHomeActivity;

import app.contract.EmptyView;
import app.mvp.injection.PresenterInjector;
import com.cyvitec.online_store.mvp.model.OrderHomeModel_Factory;
import app.di.presenter.OrderHomePresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderHomeComponent implements OrderHomeComponent {
  /**
   * Filled only by initialize; inject reads just the presenter provider, the others are inputs to
   * the two factories.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Memoized: the first get constructs the model from the repository manager, Gson and Application
   * providers, and later gets reuse it.
   */
  public Provider<OrderHomeModel> orderHomeModelProvider;

  /**
   * Holds the EmptyView from the builder, returned unchanged on every get.
   */
  public Provider<EmptyView> orderHomeViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Memoized as well, so repeated inject calls on one component reuse one presenter.
   */
  public Provider<OrderHomePresenter> orderHomePresenterProvider;

  public DaggerOrderHomeComponent(AppComponent appComponent, EmptyView view) {
    initialize(appComponent, view);
  }

  /**
   * Set the view and AppComponent on the returned builder before calling build.
   */
  public static OrderHomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Lines run in dependency order: the model provider is created after its three inputs and the
   * presenter provider last, since each factory is given the field's value at that moment and an
   * earlier call would pass null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent appComponent, EmptyView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck calls the model factory only on the first request and keeps the result.
    this.orderHomeModelProvider =
        DoubleCheck.provider(
            OrderHomeModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory.create rejects a null view, so a direct constructor call with null fails
    // here.
    this.orderHomeViewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast skips the generic check on the model provider; the method's annotation
    // suppresses the resulting unchecked warning.
    this.orderHomePresenterProvider =
        DoubleCheck.provider(
            OrderHomePresenterFactory.create(
                (Provider) orderHomeModelProvider,
                orderHomeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(OrderHomeActivity activity) {
    injectOrderHomeActivity(activity);
  }

  public final OrderHomeActivity injectOrderHomeActivity(OrderHomeActivity instance) {
    // The first call creates the presenter; injecting a second activity through the same component
    // passes it that same presenter.
    PresenterInjector.injectPresenter(instance, orderHomePresenterProvider.get());
    return instance;
  }

  public static final class Builder implements OrderHomeComponent.Builder {
    public EmptyView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public Builder setView(EmptyView view) {
      // A null view throws NullPointerException immediately; calling again overwrites the earlier
      // value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OrderHomeComponent build() {
      // Checked before the AppComponent, so with neither set the error reports EmptyView.
      Preconditions.checkBuilderRequirement(view, EmptyView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderHomeComponent(appComponent, view);
    }
  }

  /**
   * No caching in this adapter: each get queries AppComponent afresh and throws
   * NullPointerException with the message below if it returns null.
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

  /**
   * Same uncached adapter for the error handler.
   */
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
