/*
 * Supplies ShopMapActivity with its ShopMapPresenter through a hand-assembled provider chain.
 * ShopMapComponentBuilder takes an AppComponent and a ShopInfoView and checks both before
 * constructing. initialize links AppComponent accessors to a cached model provider, then to a
 * cached presenter provider. Those provider fields are the component's whole state, and caching
 * means one component yields one model and one presenter. inject fetches the presenter and passes
 * it to BaseActivity_MembersInjector.injectMPresenter with the activity.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.ShopMapModel;
import com.cyvitec.online_store.mvp.presenter.ShopMapPresenter;
import com.cyvitec.online_store.mvp.ui.activity.ShopMapActivity;

import app.contract.ShopInfoView;
import app.di.model.ShopMapModelFactory;
import app.di.presenter.ShopMapPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopMapComponent implements ShopMapComponent2 {
  /**
   * Wraps the one ShopInfoView passed to the builder; get returns that same instance each time.
   */
  public Provider<ShopInfoView> shopMapView;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Built on the first get and reused afterwards, because DoubleCheck caches it.
   */
  public Provider<ShopMapModel> shopMapModelProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Cached too, so all activities injected through this component share one presenter.
   */
  public Provider<ShopMapPresenter> shopMapPresenterProvider;

  /**
   * All setup runs eagerly in initialize. A null appComponent passes through unchecked here and
   * only surfaces when an AppComponent-backed provider's get runs.
   */
  public ShopMapComponent(AppComponent appComponent, ShopInfoView view) {

    initialize(appComponent, view);
  }

  /**
   * A new builder is made per call; no state carries over.
   */
  public static ShopMapComponent2.Builder builder() {
    return new ShopMapComponentBuilder();
  }

  /**
   * Factory calls read the provider fields at the moment they run, so every field must be set
   * before the line that uses it. Placing the image-loader assignment after the presenter line
   * would give the factory null.
   */
  public final void initialize(final AppComponent appComponent,final ShopInfoView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    // The model takes the repository manager, Gson and Application providers; the first instance
    // built is kept.
    this.shopMapModelProvider =
        DoubleCheck.provider(ShopMapModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.shopMapView = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // The presenter gets the cached model provider, so it shares the model object any later lookup
    // on this component would see.
    this.shopMapPresenterProvider =
        DoubleCheck.provider(ShopMapPresenterFactory.create((Provider) shopMapModelProvider, shopMapView, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ShopMapActivity activity) {
    injectPresenter(activity);
  }

  public final ShopMapActivity injectPresenter(ShopMapActivity instance) {
    // On the first call this get builds the presenter; later calls on the same component return
    // that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, shopMapPresenterProvider.get());
    return instance;
  }

  /**
   * Setters hold their argument until build; repeating a setter replaces the earlier value.
   */
  public static final class ShopMapComponentBuilder implements ShopMapComponent2.Builder {
    public ShopInfoView view;

    public AppComponent appComponent;

    public ShopMapComponentBuilder() {
    }

    @Override
    public ShopMapComponentBuilder view(ShopInfoView view) {
      // A null argument throws NullPointerException here, before build is reached.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ShopMapComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShopMapComponent2 build() {
      // A missing value throws IllegalStateException naming the type. view is checked before
      // appComponent, so if neither was set the message names ShopInfoView.
      Preconditions.checkBuilderRequirement(view, ShopInfoView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The builder keeps its fields, so building again yields a second, independent component
      // with fresh caches.
      return new ShopMapComponent(appComponent, view);
    }
  }

  /**
   * This class and the five adapters after it store the AppComponent and call the matching
   * accessor on every get, caching nothing. A null result is turned into a NullPointerException
   * with the message given.
   */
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

  /**
   * Consumed only by the presenter factory.
   */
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

  /**
   * Consumed only by the presenter factory.
   */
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
   * Used by both the model and the presenter factories.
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

  /**
   * Consumed only by the model factory.
   */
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

  /**
   * Consumed only by the model factory.
   */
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
}
