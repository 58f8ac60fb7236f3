/*
 * Assembles the objects a SearchPriceFragment needs, centred on a SearchPricePresenter that uses a
 * SearchPriceModel and a SearchResultView. The Builder gathers the view and an AppComponent, and
 * the constructor passes them to initialize. Initialize layers providers: uncached AppComponent
 * lookups, then one memoized model, then one memoized presenter that also receives the view.
 * Inject fetches that presenter and gives it to the fragment through FragmentPresenterInjector, so
 * every fragment injected by the same component instance shares it.
 */
package app.di.component;

import android.app.Application;

import app.contract.SearchResultView;
import ui.inject.FragmentPresenterInjector;
import app.di.model.SearchPriceModelFactory;
import app.di.presenter.SearchPricePresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SearchPriceModel;
import com.cyvitec.online_store.mvp.presenter.SearchPricePresenter;
import com.cyvitec.online_store.mvp.ui.fragment.SearchPriceFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPriceFragmentComponentImpl implements SearchPriceComponent {
  /**
   * initialize assigns each field once. Because the factories receive the provider objects
   * themselves, a later change to a field is seen by injectSearchPriceFragment but not by the
   * model or presenter.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<SearchPriceModel> modelProvider;

  public Provider<SearchResultView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<SearchPricePresenter> presenterProvider;

  /**
   * Builder.build has already rejected null arguments by the time it calls this; the constructor
   * adds no check of its own.
   */
  public SearchPriceFragmentComponentImpl(AppComponent appComponent, SearchResultView view) {
    initialize(appComponent, view);
  }

  public static SearchPriceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments is required: each factory is passed the provider fields as they
   * stand, so the model's three inputs and the presenter's six inputs must be assigned before the
   * lines that use them.
   */
  public final void initialize(AppComponent appComponent, SearchResultView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    // With DoubleCheck, one SearchPriceModel is built on the first get() and returned by each
    // later get() of this component.
    this.modelProvider =
        DoubleCheck.provider(
            SearchPriceModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Exposes the SearchResultView from the builder as a provider that always yields that same
    // object.
    this.moduleProvider =
        InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // The presenter is likewise created once, on the first get(), from the model, view, error
    // handler, application, image loader and app manager providers.
    this.presenterProvider =
        DoubleCheck.provider(
            SearchPricePresenterFactory.create(
                (Provider) modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SearchPriceFragment searchPriceFragment) {
    injectSearchPriceFragment(searchPriceFragment);
  }

  /**
   * The first call builds the model and presenter; later calls reuse the presenter.
   * FragmentPresenterInjector.injectPresenter receives the fragment together with that presenter,
   * and the fragment is returned.
   */
  public final SearchPriceFragment injectSearchPriceFragment(SearchPriceFragment instance) {
    FragmentPresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The setter for the view is named fragment here. Both it and appComponent must be called before
   * build, in any order.
   */
  public static final class Builder implements SearchPriceComponent.Builder {
    public SearchResultView module;

    public AppComponent appComponent;

    @Override
    public Builder fragment(SearchResultView view) {
      // A null SearchResultView is rejected immediately by Preconditions.checkNotNull with
      // NullPointerException.
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SearchPriceComponent build() {
      // Example: calling build() on a fresh builder fails at this first check, naming
      // SearchResultView's canonical name followed by " must be set"; the AppComponent check is
      // not reached.
      if (module == null) {
        throw new IllegalStateException(SearchResultView.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }

      return new SearchPriceFragmentComponentImpl(appComponent, module);
    }
  }

  /**
   * Each nested provider re-queries its AppComponent accessor on every get() without caching, and
   * turns a null answer into a NullPointerException.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      IRepositoryManager provided = appComponent.repositoryManager();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      Gson provided = appComponent.gson();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Both the model factory and the presenter factory were given applicationProvider, so both
      // obtain the application through this method.
      Application provided = appComponent.application();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      RxErrorHandler provided = appComponent.rxErrorHandler();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      ImageLoader provided = appComponent.imageLoader();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Only the presenter factory was given appManagerProvider, so only building the presenter
      // triggers this lookup.
      AppManager provided = appComponent.appManager();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
