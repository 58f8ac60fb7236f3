package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.OrderView;
import app.di.model.OrderDetailModelFactory;
import app.di.presenter.OrderDetailPresenterFactory;
import app.mvp.injection.PresenterInjector;
import com.cyvitec.online_store.mvp.model.OrderDetailModel;
import com.cyvitec.online_store.mvp.presenter.OrderDetailPresenter;
import com.cyvitec.online_store.mvp.ui.activity.OrderDetailActivity;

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
 * Component for OrderDetailActivity: builds its model and presenter from the AppComponent's providers and the
 * OrderView given to the builder, and sets the presenter on the activity.
 */
public final class OrderDetailComponentImpl implements OrderDetailComponent {

  /**
   * All providers are wired here. DoubleCheck defers creating the model and presenter until the
   * first inject.
   */
  public OrderDetailComponentImpl(AppComponent appComponentParam, OrderView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * Returns a new builder. Activities injected from one built component share its single
   * presenter.
   */
  public static OrderDetailComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements OrderDetailComponent.Builder {
    public OrderView view;
    public AppComponent appComponent;

    @Override
    public Builder view(OrderView view) {
      // A null view throws NullPointerException here. Setting it again replaces the previous view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected immediately; the latest value wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OrderDetailComponent build() {
      // Both setters must have run; the view is checked first.
      Preconditions.checkBuilderRequirement(view, OrderView.class);
      // A missing value throws IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Every build() creates a separate component with its own model and presenter.
      return new OrderDetailComponentImpl(appComponent, view);
    }
  }

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * The presenter factory captures this once, during initialize. Changing the field afterwards
   * does not alter the presenter's model.
   */
  public Provider<OrderDetailModel> modelProvider;

  public Provider<OrderView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<OrderDetailPresenter> presenterProvider;

  /**
   * The raw (Provider) cast hands the concrete model's provider to the presenter factory, which
   * takes the model interface.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final OrderView viewParam) {
    // These three come before the model line: its factory keeps the current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model is cached per component and first built together with the presenter.
    this.modelProvider = DoubleCheck.provider(OrderDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Each get() yields the same OrderView passed to build().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One presenter per component: DoubleCheck caches the first one made.
    this.presenterProvider = DoubleCheck.provider(OrderDetailPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    // Calling this again injects the same cached presenter.
    injectOrderDetailActivity(activity);
  }

  /**
   * The presenter is created (model included) only here, then set on the activity.
   */
  public final OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // The presenter is obtained first; if building it throws, the injector is never called.
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
