/*
 * Assembles dependencies for SaleAllFragment. A Builder gathers an AppComponent and a
 * SaleItemListView, the constructor turns them into providers, and inject() hands one presenter to
 * FragmentPresenterInjector. Infrastructure providers forward to the AppComponent on each get().
 * The model and presenter are wrapped in DoubleCheck, so each component instance holds at most one
 * of each, created only when the fragment is first injected.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SaleAllModel;
import com.cyvitec.online_store.mvp.presenter.SaleAllPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.SaleAllFragment;

import app.contract.SaleItemListView;
import com.cyvitec.online_store.mvp.model.SaleAllModel_Factory;
import app.di.presenter.SaleAllPresenterFactory;
import ui.inject.FragmentPresenterInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSaleAllFragmentComponent implements SaleAllFragmentComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Created once per component from the repository manager, Gson and application providers, then
   * cached by DoubleCheck.
   */
  public Provider<SaleAllModel> modelProvider;

  /**
   * Always yields the same SaleItemListView instance given to the builder.
   */
  public Provider<SaleItemListView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Cached presenter: injecting two fragments through one component would give both the same
   * instance.
   */
  public Provider<SaleAllPresenter> presenterProvider;

  /**
   * No presenter or model is constructed here; only provider objects are set up.
   */
  public DaggerSaleAllFragmentComponent(AppComponent appComponentParam, SaleItemListView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static SaleAllFragmentComponent.ComponentBuilder builder() {
    return new Builder();
  }

  public final void initialize(final AppComponent appComponentParam, final SaleItemListView viewParam) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider =
        new GsonProvider(appComponentParam);
    this.applicationProvider =
        new ApplicationProvider(appComponentParam);
    // Placed after its three inputs are assigned, since SaleAllModel_Factory.create receives the
    // provider references as they are at this moment.
    this.modelProvider =
        DoubleCheck.provider(
            SaleAllModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider =
        new AppManagerProvider(appComponentParam);
    // Last assignment because it needs the model, view and four AppComponent providers; the raw
    // cast leaves the model provider's element type unchecked.
    this.presenterProvider =
        DoubleCheck.provider(
            SaleAllPresenterFactory.create(
                (Provider) modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SaleAllFragment saleAllFragment) {
    injectFragment(saleAllFragment);
  }

  /**
   * Calling get() here builds the presenter, and through it the model, the first time; the
   * fragment is returned, but inject() ignores the value.
   */
  public final SaleAllFragment injectFragment(SaleAllFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder implements SaleAllFragmentComponent.ComponentBuilder {
    public AppComponent appComponent;

    public SaleItemListView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent throws NullPointerException here rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SaleItemListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SaleAllFragmentComponent build() {
      // Each missing requirement makes build() throw IllegalStateException naming that type; the
      // view is checked first.
      Preconditions.checkBuilderRequirement(view, SaleItemListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSaleAllFragmentComponent(appComponent, view);
    }
  }

  /**
   * Holds the AppComponent and queries it again on every get(); it caches nothing.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null repository manager from the AppComponent into a NullPointerException with
      // this message.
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

    /**
     * Handed only to the presenter factory; the model does not receive the error handler.
     */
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
