/*
 * Builds the object graph for IntegralActivity. The Builder collects an AppComponent and an
 * IntegralView, the constructor wires the providers, and inject() places a presenter into the
 * activity. Six nested providers forward lookups to the AppComponent on each get(). The model and
 * presenter providers are wrapped in DoubleCheck, so one component instance creates at most one
 * model and one presenter. Both are created lazily on the first inject call, not at construction.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.IntegralModel;
import com.cyvitec.online_store.mvp.presenter.IntegralPresenter;
import com.cyvitec.online_store.mvp.ui.activity.IntegralActivity;

import app.contract.IntegralView;
import com.cyvitec.online_store.mvp.model.IntegralModel_Factory;
import app.di.presenter.IntegralPresenterFactory;
import app.mvp.injection.PresenterInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerIntegralActivityComponent implements IntegralComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * The first get() builds the model from the repository manager, Gson and application providers;
   * DoubleCheck then returns that same instance on later calls.
   */
  public Provider<IntegralModel> modelProvider;

  /**
   * Returns the exact IntegralView handed to the builder on every get().
   */
  public Provider<IntegralView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * DoubleCheck caches the first presenter, so repeated inject calls on one component share it,
   * while a new component yields a new presenter.
   */
  public Provider<IntegralPresenter> presenterProvider;

  /**
   * Only creates provider objects; no model or presenter exists until something calls get().
   */
  public DaggerIntegralActivityComponent(AppComponent appComponentParam, IntegralView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static IntegralComponent.Builder builder() {
    return new Builder();
  }

  public final void initialize(final AppComponent appComponentParam, final IntegralView viewParam) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider =
        new GsonProvider(appComponentParam);
    this.applicationProvider =
        new ApplicationProvider(appComponentParam);
    // Must run after the three AppComponent providers are assigned, because the factory captures
    // their current references; moving it earlier would pass null references in.
    this.modelProvider =
        DoubleCheck.provider(
            IntegralModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);
    // Assigned last because it reads six of the providers set above; the raw Provider cast means
    // the model provider's element type is not checked at compile time here.
    this.presenterProvider =
        DoubleCheck.provider(
            IntegralPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(IntegralActivity integralActivity) {
    injectActivity(integralActivity);
  }

  /**
   * The presenterProvider.get() call here is what first constructs the model and presenter; the
   * returned activity is ignored by inject().
   */
  public final IntegralActivity injectActivity(IntegralActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements IntegralComponent.Builder {
    public AppComponent appComponent;

    public IntegralView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with a NullPointerException instead of deferring the failure to
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(IntegralView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public IntegralComponent build() {
      // If either setter was skipped, build() throws IllegalStateException naming the missing
      // type, so a half-wired component is never constructed.
      Preconditions.checkBuilderRequirement(view, IntegralView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIntegralActivityComponent(appComponent, view);
    }
  }

  /**
   * Each forwarding provider keeps the AppComponent and asks it again on every get(), with no
   * caching of its own.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent fails here with a NullPointerException carrying this message,
      // rather than reaching the model factory.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
}
