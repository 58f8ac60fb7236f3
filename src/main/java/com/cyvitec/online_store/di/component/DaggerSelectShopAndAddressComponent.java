package com.cyvitec.online_store.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.AddressView;
import app.di.model.SelectShopAndAddressModelFactory;
import app.di.presenter.SelectShopAndAddressPresenterFactory;
import com.cyvitec.online_store.mvp.model.SelectShopAndAddressModel;
import com.cyvitec.online_store.mvp.presenter.SelectShopAndAddressPresenter;
import com.cyvitec.online_store.mvp.ui.activity.SelectShopAndAddressActivity;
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
 * Component for SelectShopAndAddressActivity: builds its model and presenter from the AppComponent's providers and the
 * AddressView given to the builder, and sets the presenter on the activity.
 */
public final class DaggerSelectShopAndAddressComponent implements SelectShopAndAddressComponent {

  /**
   * Everything is wired in the constructor, so a built component is ready to inject.
   */
  public DaggerSelectShopAndAddressComponent(AppComponent appComponentParam, AddressView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static SelectShopAndAddressComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SelectShopAndAddressComponent.Builder {
    public AddressView view;
    public AppComponent appComponent;

    @Override
    public Builder activity(AddressView view) {
      // Supplies the AddressView the presenter gets; null is refused here, when set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectShopAndAddressComponent build() {
      // Both setters must have run; the view is checked first.
      Preconditions.checkBuilderRequirement(view, AddressView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSelectShopAndAddressComponent(appComponent, view);
    }
  }

  /**
   * These fields are assigned only in initialize, which the constructor always calls.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<SelectShopAndAddressModel> modelProvider;

  public Provider<AddressView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<SelectShopAndAddressPresenter> presenterProvider;

  /**
   * The raw (Provider) cast hands the concrete model's provider to the presenter factory, which
   * takes the model interface.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final AddressView viewParam) {
    // These three come before the model line: its factory keeps the current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck keeps one model per component, shared by every presenter get.
    this.modelProvider = DoubleCheck.provider(SelectShopAndAddressModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // A fixed instance: every get returns the view given to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One presenter per component: DoubleCheck caches the first one made.
    this.presenterProvider = DoubleCheck.provider(SelectShopAndAddressPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SelectShopAndAddressActivity activity) {
    // Delegates so that the injection steps live in one method that returns the activity.
    injectSelectShopAndAddressActivity(activity);
  }

  /**
   * The presenter is created (model included) only here, then set on the activity.
   */
  public final SelectShopAndAddressActivity injectSelectShopAndAddressActivity(SelectShopAndAddressActivity instance) {
    // The first get builds the model and presenter; a later inject, even of another activity,
    // reuses the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }
}
