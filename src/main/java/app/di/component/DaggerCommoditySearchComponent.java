package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.SearchView2;
import app.di.model.CommoditySearchModelFactory;
import app.di.presenter.CommoditySearchPresenterFactory;
import app.mvp.injection.PresenterInjector;
import com.cyvitec.online_store.mvp.model.CommoditySearchModel;
import com.cyvitec.online_store.mvp.presenter.CommoditySearchPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CommoditySearchActivity;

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
 * Component for CommoditySearchActivity: builds its model and presenter from the AppComponent's providers and the
 * SearchView2 given to the builder, and sets the presenter on the activity.
 */
public final class DaggerCommoditySearchComponent implements CommoditySearchActivityComponent {

  /**
   * Only wiring happens here; no model or presenter is created until inject asks for one.
   */
  public DaggerCommoditySearchComponent(AppComponent appComponentParam, SearchView2 viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * Each call returns a new, empty builder, so values never carry over from an earlier build.
   */
  public static CommoditySearchActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements CommoditySearchActivityComponent.Builder {
    public SearchView2 view;
    public AppComponent appComponent;

    @Override
    public Builder view(SearchView2 view) {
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
    public CommoditySearchActivityComponent build() {
      // Both setters must have run; the view is checked first.
      Preconditions.checkBuilderRequirement(view, SearchView2.class);
      // Throws IllegalStateException naming AppComponent if appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes appComponent first and view second, the reverse of the check order
      // above.
      return new DaggerCommoditySearchComponent(appComponent, view);
    }
  }

  /**
   * These fields are public, but reassigning one after initialize changes nothing: the factories
   * already hold the earlier providers.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<CommoditySearchModel> modelProvider;

  public Provider<SearchView2> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<CommoditySearchPresenter> presenterProvider;

  /**
   * The raw (Provider) cast hands the concrete model's provider to the presenter factory, which
   * takes the model interface.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final SearchView2 viewParam) {
    // These three come before the model line: its factory keeps the current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck caches this too, so every get() on this component yields the same model.
    this.modelProvider = DoubleCheck.provider(CommoditySearchModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Always returns the exact view given to the builder.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    // These three have no DoubleCheck, so whether each get() returns the same object is up to
    // these providers.
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One presenter per component: DoubleCheck caches the first one made.
    this.presenterProvider = DoubleCheck.provider(CommoditySearchPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CommoditySearchActivity activity) {
    injectCommoditySearchActivity(activity);
  }

  /**
   * The presenter is created (model included) only here, then set on the activity.
   */
  public final CommoditySearchActivity injectCommoditySearchActivity(CommoditySearchActivity instance) {
    // The first get() builds the model and presenter. Injecting a second activity with this
    // component gives it the same presenter, still bound to the first view.
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
