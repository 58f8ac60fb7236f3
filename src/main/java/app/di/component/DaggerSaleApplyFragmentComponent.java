/*
 * Provides SaleApplyFragment with its presenter. The Builder requires an AppComponent and a
 * SaleItemGridView, and the constructor converts them into providers. Forwarding providers fetch
 * shared services from the AppComponent on each get(), while DoubleCheck keeps one model and one
 * presenter per component instance. Injection creates those lazily and passes the presenter to
 * FragmentPresenterInjector together with the fragment.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SaleApplyModel;
import com.cyvitec.online_store.mvp.presenter.SaleApplyPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.SaleApplyFragment;

import app.contract.SaleItemGridView;
import com.cyvitec.online_store.mvp.model.SaleApplyModel_Factory;
import app.di.presenter.SaleApplyPresenterFactory;
import ui.inject.FragmentPresenterInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSaleApplyFragmentComponent implements SaleApplyComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * First get() builds the model from three upstream providers; DoubleCheck returns that same
   * instance afterwards.
   */
  public Provider<SaleApplyModel> modelProvider;

  /**
   * Returns the builder's SaleItemGridView unchanged on each call.
   */
  public Provider<SaleItemGridView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * One presenter per component; it is created on first access and shared by every later inject
   * call on this component.
   */
  public Provider<SaleApplyPresenter> presenterProvider;

  /**
   * Only delegates to initialize(); the heavier objects are deferred until first use.
   */
  public DaggerSaleApplyFragmentComponent(AppComponent appComponentParam,
      SaleItemGridView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static SaleApplyComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The three AppComponent-backed providers must be set before the model factory captures them,
   * and the presenter factory must come after everything it consumes.
   */
  public final void initialize(final AppComponent appComponentParam, final SaleItemGridView viewParam) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider =
        new GsonProvider(appComponentParam);
    this.applicationProvider =
        new ApplicationProvider(appComponentParam);
    this.modelProvider =
        DoubleCheck.provider(
            SaleApplyModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);
    // The raw Provider cast removes compile-time checking of the model provider's element type
    // when it is passed here.
    this.presenterProvider =
        DoubleCheck.provider(
            SaleApplyPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SaleApplyFragment saleApplyFragment) {
    injectFragment(saleApplyFragment);
  }

  /**
   * The first call constructs the model and presenter through presenterProvider.get(), then hands
   * the presenter and the fragment to FragmentPresenterInjector.
   */
  public final SaleApplyFragment injectFragment(SaleApplyFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements SaleApplyComponent.Builder {
    public AppComponent appComponent;

    public SaleItemGridView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SaleItemGridView view) {
      // Fails fast with NullPointerException on a null view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SaleApplyComponent build() {
      // Throws IllegalStateException naming the first missing type, view before AppComponent, so
      // the constructor never sees an unset argument.
      Preconditions.checkBuilderRequirement(view, SaleItemGridView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSaleApplyFragmentComponent(appComponent, view);
    }
  }

  /**
   * Asks the AppComponent again on every get(), so the model factory receives whatever the
   * AppComponent returns at that moment.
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
      // A null application from the AppComponent becomes a NullPointerException with this message,
      // before it can reach the model or presenter.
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

  /**
   * Passed only into the presenter factory; it is looked up when the presenter is first built.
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
}
