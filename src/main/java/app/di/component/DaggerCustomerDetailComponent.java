package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.CustomerDetailView;
import app.di.model.CustomerDetailModelFactory;
import app.di.presenter.CustomerDetailPresenterFactory;
import app.mvp.injection.PresenterInjector;
import com.cyvitec.online_store.mvp.model.CustomerDetailModel;
import com.cyvitec.online_store.mvp.presenter.CustomerDetailPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CustomerDetailActivity;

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
 * Component for CustomerDetailActivity: builds its model and presenter from the AppComponent's providers and the
 * CustomerDetailView given to the builder, and sets the presenter on the activity.
 */
public final class DaggerCustomerDetailComponent implements CustomerDetailComponent {

  /**
   * Only wiring happens here; no model or presenter is created until inject asks for one.
   */
  public DaggerCustomerDetailComponent(AppComponent appComponentParam, CustomerDetailView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * Each call returns a new, empty builder, so values never carry over from an earlier build.
   */
  public static CustomerDetailComponent.ComponentBuilder builder() {
    return new Builder();
  }

  public static final class Builder implements CustomerDetailComponent.ComponentBuilder {
    public CustomerDetailView view;
    public AppComponent appComponent;

    @Override
    public Builder view(CustomerDetailView view) {
      // A null view fails here with NullPointerException rather than later in build; calling again
      // replaces the earlier view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CustomerDetailComponent build() {
      // Both setters must have run; the view is checked first.
      Preconditions.checkBuilderRequirement(view, CustomerDetailView.class);
      // Throws IllegalStateException naming AppComponent if appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes appComponent first and view second, the reverse of the check order
      // above.
      return new DaggerCustomerDetailComponent(appComponent, view);
    }
  }

  /**
   * These fields are public, but reassigning one after initialize changes nothing: the factories
   * already hold the earlier providers.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<CustomerDetailModel> modelProvider;

  public Provider<CustomerDetailView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<CustomerDetailPresenter> presenterProvider;

  /**
   * The raw (Provider) cast hands the concrete model's provider to the presenter factory, which
   * takes the model interface.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final CustomerDetailView viewParam) {
    // These three come before the model line: its factory keeps the current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck caches this too, so every get() on this component yields the same model.
    this.modelProvider = DoubleCheck.provider(CustomerDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Always returns the exact view given to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    // These three have no DoubleCheck, so whether each get() returns the same object is up to
    // these providers.
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One presenter per component: DoubleCheck caches the first one made.
    this.presenterProvider = DoubleCheck.provider(CustomerDetailPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CustomerDetailActivity activity) {
    injectCustomerDetailActivity(activity);
  }

  /**
   * The presenter is created (model included) only here, then set on the activity.
   */
  public final CustomerDetailActivity injectCustomerDetailActivity(CustomerDetailActivity instance) {
    // The first get() builds the model and presenter. Injecting a second activity with this
    // component gives it the same presenter, still bound to the first view.
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
