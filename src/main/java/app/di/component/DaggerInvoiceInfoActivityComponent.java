/*
 * Wires and injects the presenter for InvoiceInfoActivity. A Builder takes an AppComponent plus an
 * InvoiceView through its module() setter, and construction sets up providers that forward shared
 * services from the AppComponent. The model and presenter are memoized per component by
 * DoubleCheck. injectActivity() triggers their creation and passes the activity and presenter to
 * PresenterInjector.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.InvoiceInfoModel;
import com.cyvitec.online_store.mvp.presenter.InvoiceInfoPresenter;
import com.cyvitec.online_store.mvp.ui.activity.InvoiceInfoActivity;

import app.contract.InvoiceView;
import com.cyvitec.online_store.mvp.model.InvoiceInfoModel_Factory;
import app.di.presenter.InvoiceInfoPresenterFactory;
import app.mvp.injection.PresenterInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Suppresses the unchecked warning raised by the raw Provider cast in initialize().
 */
@SuppressWarnings("unchecked")
public final class DaggerInvoiceInfoActivityComponent implements InvoiceInfoActivityComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Singleton per component: built on the first get() from the three upstream providers, then
   * reused.
   */
  public Provider<InvoiceInfoModel> modelProvider;

  /**
   * Wraps the InvoiceView supplied through the builder's module() call and hands back that same
   * object each time.
   */
  public Provider<InvoiceView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Lazily created presenter; later injections through the same component receive the instance
   * created first.
   */
  public Provider<InvoiceInfoPresenter> presenterProvider;

  /**
   * The second argument is the view despite its parameter name; it only feeds viewProvider.
   */
  public DaggerInvoiceInfoActivityComponent(AppComponent appComponentParam,
      InvoiceView moduleParam) {

    initialize(appComponentParam, moduleParam);
  }

  public static InvoiceInfoActivityComponent.InvoiceInfoActivityComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters: the repository manager, Gson and application providers must exist before the
   * model factory captures them, and every dependency provider must exist before the presenter
   * factory is created.
   */
  public final void initialize(final AppComponent appComponentParam, final InvoiceView moduleParam) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider =
        new GsonProvider(appComponentParam);
    this.applicationProvider =
        new ApplicationProvider(appComponentParam);
    this.modelProvider =
        DoubleCheck.provider(
            InvoiceInfoModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(moduleParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);
    // Depends on the model provider above, so reordering these two assignments would give the
    // presenter factory a null model provider.
    this.presenterProvider =
        DoubleCheck.provider(
            InvoiceInfoPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void injectActivity(InvoiceInfoActivity activity) {
    injectMembers(activity);
  }

  /**
   * Pulls the presenter, building it and its model on the first call, and gives it to
   * PresenterInjector together with the activity.
   */
  public final InvoiceInfoActivity injectMembers(InvoiceInfoActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements InvoiceInfoActivityComponent.InvoiceInfoActivityComponentBuilder {
    public AppComponent appComponent;

    public InvoiceView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(InvoiceView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public InvoiceInfoActivityComponent build() {
      // The view is checked before the AppComponent, so a builder missing both reports the
      // InvoiceView first.
      Preconditions.checkBuilderRequirement(view, InvoiceView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInvoiceInfoActivityComponent(appComponent, view);
    }
  }

  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Fetches from the AppComponent on each call, with no local caching; the model's DoubleCheck
     * is what limits how often this runs.
     */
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

  /**
   * Shared by both the model factory and the presenter factory, so each of them reads the same
   * AppComponent application lookup.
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

    /**
     * A null manager from the AppComponent stops injection here with a NullPointerException
     * carrying this message.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
