package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.FlashView;
import app.di.model.FlashListModelFactory;
import app.di.presenter.FlashListPresenterFactory;
import com.cyvitec.online_store.mvp.model.FlashListModel;
import com.cyvitec.online_store.mvp.presenter.FlashListPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.FlashListFragment;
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
 * Component for FlashListFragment: builds its model and presenter from the AppComponent's providers and the
 * FlashView given to the builder, and sets the presenter on the fragment.
 */
public final class FlashListComponent implements FlashListComponent2 {

  /**
   * All providers are wired here. The DoubleCheck wrappers build nothing until the first inject.
   */
  public FlashListComponent(AppComponent appComponentParam, FlashView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * Each call gives a fresh builder. Fragments injected through one built component share its
   * single presenter.
   */
  public static FlashListComponent2.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements FlashListComponent2.Builder {
    public FlashView view;
    public AppComponent appComponent;

    @Override
    public Builder flashListModule(FlashView view) {
      // flashListModule is where the view is set. Null throws NullPointerException right here, and
      // a second call replaces the first view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused immediately; the last value set is the one used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FlashListComponent2 build() {
      // Both setters must have run; the view is checked first.
      Preconditions.checkBuilderRequirement(view, FlashView.class);
      // A missing value throws IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build() yields a separate component with its own model and presenter.
      return new FlashListComponent(appComponent, view);
    }
  }

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * The presenter factory captures this provider during initialize. Assigning a new value
   * afterwards does not reach the presenter.
   */
  public Provider<FlashListModel> modelProvider;

  public Provider<FlashView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<FlashListPresenter> presenterProvider;

  /**
   * The raw (Provider) cast hands the concrete model's provider to the presenter factory, which
   * takes the model interface.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final FlashView viewParam) {
    // These three come before the model line: its factory keeps the current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model is cached per component and is created together with the first presenter.
    this.modelProvider = DoubleCheck.provider(FlashListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Every get() returns the same FlashView instance given to build().
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One presenter per component: DoubleCheck caches the first one made.
    this.presenterProvider = DoubleCheck.provider(FlashListPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(FlashListFragment fragment) {
    // Repeated calls pass the same cached presenter.
    injectFlashListFragment(fragment);
  }

  /**
   * The presenter is created (model included) only here, then set on the fragment.
   */
  public final FlashListFragment injectFlashListFragment(FlashListFragment instance) {
    // The presenter is fetched before the injector is called, so a failure while building it
    // leaves the fragment untouched.
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
}
