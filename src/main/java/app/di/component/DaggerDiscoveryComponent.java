/*
 * Builds the object graph for the discovery screens: the builder collects a DiscoveryView and an
 * AppComponent, the constructor wires providers, and each inject call hands a presenter to an
 * activity through PresenterInjector. App-wide services come from AppComponent through small
 * adapter providers that query it again on each get. The model and presenter sit behind
 * DoubleCheck, so one component instance creates each at most once, and DiscoverySearchActivity
 * and DiscoveryCollectorActivity injected by the same instance receive the same presenter object.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.DiscoveryCollectorModel;
import com.cyvitec.online_store.mvp.presenter.DiscoveryCollectorPresenter;
import com.cyvitec.online_store.mvp.ui.activity.DiscoveryCollectorActivity;
import com.cyvitec.online_store.mvp.ui.activity.DiscoverySearchActivity;

import app.contract.DiscoveryView;
import app.mvp.injection.PresenterInjector;
import com.cyvitec.online_store.mvp.model.DiscoveryCollectorModel_Factory;
import app.di.presenter.DiscoveryCollectorPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDiscoveryComponent implements DiscoveryComponent2 {
  /**
   * All provider fields are assigned only in initialize; of them the inject methods read just the
   * presenter provider, while the rest feed the model and presenter factories.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the model from the repository manager, Gson
   * and Application providers, and every later get returns that same object.
   */
  public Provider<DiscoveryCollectorModel> discoveryCollectorModelProvider;

  public Provider<DiscoveryView> discoveryViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Also memoized, so both inject methods on one component receive one shared presenter.
   */
  public Provider<DiscoveryCollectorPresenter> discoveryCollectorPresenterProvider;

  /**
   * Both arguments arrive non-null when built through the Builder; a null view passed here
   * directly is rejected by InstanceFactory.create.
   */
  public DaggerDiscoveryComponent(AppComponent appComponent, DiscoveryView view) {
    initialize(appComponent, view);
  }

  /**
   * Usage: call view and appComponent on the returned builder, then build.
   */
  public static DiscoveryComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field is assigned before a later line passes it on, because the
   * factories receive the field's current value, so moving the presenter line above the model line
   * would hand it a null provider.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent appComponent, DiscoveryView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.discoveryCollectorModelProvider =
        DoubleCheck.provider(DiscoveryCollectorModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.discoveryViewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The raw Provider cast passes the model provider without a generic type check; that unchecked
    // conversion is what the annotation on initialize suppresses.
    this.discoveryCollectorPresenterProvider =
        DoubleCheck.provider(DiscoveryCollectorPresenterFactory.create(
            (Provider) discoveryCollectorModelProvider,
            discoveryViewProvider,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(DiscoverySearchActivity activity) {
    // The search screen gets the collector presenter from the same provider injectCollector uses.
    injectDiscoverySearchActivity(activity);
  }

  @Override
  public void injectCollector(DiscoveryCollectorActivity activity) {
    injectDiscoveryCollectorActivity(activity);
  }

  public final DiscoveryCollectorActivity injectDiscoveryCollectorActivity(
      DiscoveryCollectorActivity instance) {
    // The presenter is resolved here, on first injection, not when the component is built.
    PresenterInjector.injectPresenter(instance, discoveryCollectorPresenterProvider.get());
    return instance;
  }

  public final DiscoverySearchActivity injectDiscoverySearchActivity(
      DiscoverySearchActivity instance) {
    PresenterInjector.injectPresenter(instance, discoveryCollectorPresenterProvider.get());
    return instance;
  }

  public static final class Builder implements DiscoveryComponent2.Builder {
    /**
     * The field is named module, but it holds the DiscoveryView passed to view.
     */
    public DiscoveryView module;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public Builder view(DiscoveryView module) {
      // Throws NullPointerException at once on null; a second call replaces the earlier view.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DiscoveryComponent2 build() {
      // Fails when view was never called; the view is then passed as the constructor's second
      // argument.
      Preconditions.checkBuilderRequirement(module, DiscoveryView.class);
      // Runs after the view check, so when both values are missing the reported error names
      // DiscoveryView.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDiscoveryComponent(appComponent, module);
    }
  }

  /**
   * Adapter that caches nothing: each get asks AppComponent again, and a null answer throws
   * NullPointerException carrying the message below.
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
   * Same uncached adapter, for the error handler passed to the presenter factory.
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
