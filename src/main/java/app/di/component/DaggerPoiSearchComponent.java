package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.di.model.PoiSearchModelFactory;
import app.di.presenter.PoiSearchPresenterFactory;
import app.mvp.injection.PresenterInjector;
import com.cyvitec.online_store.mvp.contract.PoiSearchContract;
import com.cyvitec.online_store.mvp.model.PoiSearchModel;
import com.cyvitec.online_store.mvp.presenter.PoiSearchPresenter;
import com.cyvitec.online_store.mvp.ui.activity.PoiSearchActivity;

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
 * Component for PoiSearchActivity: builds its model and presenter from the AppComponent's providers and the
 * PoiSearchContract.View given to the builder, and sets the presenter on the activity.
 */
public final class DaggerPoiSearchComponent implements PoiSearchActivityComponent {

  /**
   * Runs initialize once, so each component instance owns its own cached model and presenter.
   */
  public DaggerPoiSearchComponent(AppComponent appComponentParam, PoiSearchContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static PoiSearchActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The setters may run in any order and may run again; the last non-null value wins.
   */
  public static final class Builder implements PoiSearchActivityComponent.Builder {
    public PoiSearchContract.View view;
    public AppComponent appComponent;

    @Override
    public Builder activity(PoiSearchContract.View view) {
      // The setter is named activity but takes the PoiSearchContract.View; a null throws
      // NullPointerException here, not at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PoiSearchActivityComponent build() {
      // Both setters must have run; the view is checked first.
      Preconditions.checkBuilderRequirement(view, PoiSearchContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The constructor takes the AppComponent first, the reverse of the check order above.
      return new DaggerPoiSearchComponent(appComponent, view);
    }
  }

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<PoiSearchModel> modelProvider;

  public Provider<PoiSearchContract.View> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<PoiSearchPresenter> presenterProvider;

  /**
   * The raw (Provider) cast hands the concrete model's provider to the presenter factory, which
   * takes the model interface.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final PoiSearchContract.View viewParam) {
    // These three come before the model line: its factory keeps the current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // Cached, so every get on this component returns the same model to the presenter.
    this.modelProvider = DoubleCheck.provider(PoiSearchModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns this same view object on every get, so the presenter stays bound to
    // the builder's view.
    this.viewProvider = InstanceFactory.create(viewParam);
    // Like the three above, these must be assigned before the presenter line that reads them.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One presenter per component: DoubleCheck caches the first one made.
    this.presenterProvider = DoubleCheck.provider(PoiSearchPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PoiSearchActivity activity) {
    // A second activity injected through this component receives the same presenter, still tied to
    // the builder's view.
    injectPoiSearchActivity(activity);
  }

  /**
   * The presenter is created (model included) only here, then set on the activity.
   */
  public final PoiSearchActivity injectPoiSearchActivity(PoiSearchActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    // The same activity comes back, so a caller can chain on it.
    return instance;
  }
}
