package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.ShopListView;
import app.di.model.SelectShopModelFactory;
import app.di.presenter.SelectShopPresenterFactory;
import com.cyvitec.online_store.mvp.model.SelectShopModel;
import com.cyvitec.online_store.mvp.presenter.SelectShopPresenter;
import com.cyvitec.online_store.mvp.ui.activity.SelectShopActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.component.MainActivityComponentImpl.ApplicationProvider;
import app.di.component.MainActivityComponentImpl.AppManagerProvider;
import app.di.component.MainActivityComponentImpl.GsonProvider;
import app.di.component.MainActivityComponentImpl.ImageLoaderProvider;
import app.di.component.MainActivityComponentImpl.RepositoryManagerProvider;
import app.di.component.MainActivityComponentImpl.RxErrorHandlerProvider;

/**
 * Component for SelectShopActivity: builds its model and presenter from the AppComponent's providers and the
 * ShopListView given to the builder, and sets the presenter on the activity.
 */
public final class SelectShopComponentImpl implements SelectShopComponent {

  /**
   * Providers are wired here. DoubleCheck creates the model and presenter only on the first
   * inject.
   */
  public SelectShopComponentImpl(AppComponent appComponentParam, ShopListView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * A fresh builder per call. Activities injected through one built component get the same
   * presenter.
   */
  public static SelectShopComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SelectShopComponent.Builder {
    public ShopListView view;
    public AppComponent appComponent;

    @Override
    public Builder view(ShopListView view) {
      // Null throws NullPointerException right here. A later call overwrites the view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused at once, and the last value set is used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectShopComponent build() {
      // Both setters must have run; the view is checked first.
      Preconditions.checkBuilderRequirement(view, ShopListView.class);
      // A missing value throws IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() produces an independent component with its own model and presenter.
      return new SelectShopComponentImpl(appComponent, view);
    }
  }

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * The presenter factory reads this once, in initialize. A later reassignment never reaches the
   * presenter.
   */
  public Provider<SelectShopModel> modelProvider;

  public Provider<ShopListView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<SelectShopPresenter> presenterProvider;

  /**
   * The raw (Provider) cast hands the concrete model's provider to the presenter factory, which
   * takes the model interface.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final ShopListView viewParam) {
    // These three come before the model line: its factory keeps the current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Cached per component; it is first created when the presenter is.
    this.modelProvider = DoubleCheck.provider(SelectShopModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Always returns the ShopListView given to build().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One presenter per component: DoubleCheck caches the first one made.
    this.presenterProvider = DoubleCheck.provider(SelectShopPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SelectShopActivity activity) {
    // Repeated calls inject the same cached presenter.
    injectSelectShopActivity(activity);
  }

  /**
   * The presenter is created (model included) only here, then set on the activity.
   */
  public final SelectShopActivity injectSelectShopActivity(SelectShopActivity instance) {
    // get() runs first, so an exception during construction leaves the activity's presenter unset.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }
}
