/*
 * Assembles the shop list screen: the builder collects an AddressShopView and an AppComponent,
 * initialize builds providers from them, and inject gives the activity its presenter through
 * BaseActivity_MembersInjector rather than PresenterInjector. The model comes from
 * ShopListModelFactory and, like the presenter, is cached by DoubleCheck, so each exists at most
 * once per component. AppComponent services are fetched anew on every request through adapter
 * providers.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.ShopListModel;
import com.cyvitec.online_store.mvp.presenter.ShopListPresenter;
import com.cyvitec.online_store.mvp.ui.activity.ShopListActivity;

import app.contract.AddressShopView;
import app.di.model.ShopListModelFactory;
import app.di.presenter.ShopListPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerShopListComponent implements ShopListComponent {
  /**
   * Assigned only in initialize; inject reads the presenter provider alone, and the rest are
   * factory inputs.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * The first get builds the model from the repository manager, Gson and Application providers;
   * later gets return that object.
   */
  public Provider<ShopListModel> shopListModelProvider;

  /**
   * Gives back the AddressShopView from the builder, unchanged, on every get.
   */
  public Provider<AddressShopView> shopListViewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Cached, so every inject through one component hands out one presenter.
   */
  public Provider<ShopListPresenter> shopListPresenterProvider;

  /**
   * Non-null arguments are ensured by the Builder; a direct call with a null view fails inside
   * InstanceFactory.create.
   */
  public DaggerShopListComponent(AppComponent appComponent, AddressShopView view) {
    initialize(appComponent, view);
  }

  public static ShopListComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Statements are ordered by dependency because each factory captures the provider fields as they
   * stand when it is created; moving the presenter step earlier would pass it a null model
   * provider.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(AppComponent appComponent, AddressShopView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.shopListModelProvider =
        DoubleCheck.provider(
            ShopListModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.shopListViewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // Raw Provider cast: the model provider bypasses generic checking, which is the unchecked
    // warning suppressed on this method.
    this.shopListPresenterProvider =
        DoubleCheck.provider(
            ShopListPresenterFactory.create(
                (Provider) shopListModelProvider,
                shopListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ShopListActivity activity) {
    injectShopListActivity(activity);
  }

  public final ShopListActivity injectShopListActivity(ShopListActivity instance) {
    // Stores the presenter on the activity through the base activity's members injector; the
    // presenter is first created by this get call, not at build time.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, shopListPresenterProvider.get());
    return instance;
  }

  public static final class Builder implements ShopListComponent.Builder {
    public AddressShopView view;

    public AppComponent appComponent;

    public Builder() {}

    @Override
    public Builder setView(AddressShopView view) {
      // Throws NullPointerException right away on null; calling twice keeps the latest view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ShopListComponent build() {
      // Checked first, so with both values missing the error mentions AddressShopView.
      Preconditions.checkBuilderRequirement(view, AddressShopView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShopListComponent(appComponent, view);
    }
  }

  /**
   * Uncached adapter: every get asks AppComponent again for the repository manager and throws
   * NullPointerException with the message below if the answer is null.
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

  /**
   * Same adapter for Gson, used only by the model factory.
   */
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

  /**
   * Same adapter for the ImageLoader, passed only to the presenter factory.
   */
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
   * Same adapter for AppManager, also passed only to the presenter factory.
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
