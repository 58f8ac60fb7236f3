package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.OrderPayView;
import app.di.model.OrderDPayModelFactory;
import app.di.presenter.OrderDPayPresenterFactory;
import com.cyvitec.online_store.mvp.model.OrderDPayModel;
import com.cyvitec.online_store.mvp.presenter.OrderDPayPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDPayFragment;
import ui.inject.FragmentPresenterInjector;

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
 * Component for OrderDPayFragment: builds its model and presenter from the AppComponent's providers and the
 * OrderPayView given to the builder, and sets the presenter on the fragment.
 */
public final class DaggerOrderDPayComponent implements OrderDPayComponent {

  /**
   * Runs initialize once, so each component instance owns its own cached model and presenter.
   */
  public DaggerOrderDPayComponent(AppComponent appComponentParam, OrderPayView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static OrderDPayComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The setters may run in any order and may run again; the last non-null value wins.
   */
  public static final class Builder implements OrderDPayComponent.Builder {
    public OrderPayView view;
    public AppComponent appComponent;

    @Override
    public Builder view(OrderPayView view) {
      // A null view throws NullPointerException here, at the setter, not later at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OrderDPayComponent build() {
      // Both setters must have run; the view is checked first.
      Preconditions.checkBuilderRequirement(view, OrderPayView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes the AppComponent first, the reverse of the check order above.
      return new DaggerOrderDPayComponent(appComponent, view);
    }
  }

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<OrderDPayModel> modelProvider;

  public Provider<OrderPayView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<OrderDPayPresenter> presenterProvider;

  /**
   * The raw (Provider) cast hands the concrete model's provider to the presenter factory, which
   * takes the model interface.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final OrderPayView viewParam) {
    // These three come before the model line: its factory keeps the current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Cached, so every get on this component returns the same model to the presenter.
    this.modelProvider = DoubleCheck.provider(OrderDPayModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns this same view object on every get, so the presenter stays bound to
    // the builder's view.
    this.viewProvider = InstanceFactory.create(viewParam);
    // Like the three above, these must be assigned before the presenter line that reads them.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One presenter per component: DoubleCheck caches the first one made.
    this.presenterProvider = DoubleCheck.provider(OrderDPayPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(OrderDPayFragment fragment) {
    // A second fragment injected through this component receives the same presenter, still tied to
    // the builder's view.
    injectOrderDPayFragment(fragment);
  }

  /**
   * The presenter is created (model included) only here, then set on the fragment.
   */
  public final OrderDPayFragment injectOrderDPayFragment(OrderDPayFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    // The same fragment comes back, so a caller can chain on it.
    return instance;
  }
}
