/*
 * Supplies a MenuForDetailsActivity with its MenuForDetailsPresenter. The presenter is assembled
 * from a MenuForDetailsModel, the CookbookView handed to the Builder, and shared objects from an
 * AppComponent. Initialize creates thin providers over the AppComponent, a memoized model provider
 * on top of them, and a memoized presenter provider on top of everything. Injection pulls the
 * presenter once and passes it to PresenterInjector, so all activities injected through one
 * component instance share one presenter and one model.
 */
package app.di.component;

import android.app.Application;

import app.contract.CookbookView;
import app.mvp.injection.PresenterInjector;
import com.cyvitec.online_store.mvp.model.MenuForDetailsModel_Factory;
import app.di.presenter.MenuForDetailsPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.MenuForDetailsModel;
import com.cyvitec.online_store.mvp.presenter.MenuForDetailsPresenter;
import com.cyvitec.online_store.mvp.ui.activity.MenuForDetailsActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MenuForDetailsActivityComponentImpl implements MenuForDetailsComponent {
  /**
   * Written only in initialize. Factories hold the provider objects passed at that time, so
   * swapping a field later does not reach them, only direct readers such as
   * injectMenuForDetailsActivity.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<MenuForDetailsModel> modelProvider;

  public Provider<CookbookView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<MenuForDetailsPresenter> presenterProvider;

  /**
   * Arguments arrive non-null when this is reached via Builder.build; the constructor itself does
   * not check them.
   */
  public MenuForDetailsActivityComponentImpl(AppComponent appComponent, CookbookView view) {
    initialize(appComponent, view);
  }

  public static MenuForDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory call copies the current provider references. Assigning the model provider before
   * its three inputs, or the presenter provider before any of its six, would hand the factory a
   * null.
   */
  public final void initialize(AppComponent appComponent, CookbookView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    // DoubleCheck makes the first get() construct the MenuForDetailsModel and every later get()
    // return that same object.
    this.modelProvider =
        DoubleCheck.provider(
            MenuForDetailsModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Every get() on this provider returns the CookbookView given to the builder, with no copying.
    this.moduleProvider =
        InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // Memoized like the model: the presenter is built from these six providers on the first get()
    // only, and is then reused.
    this.presenterProvider =
        DoubleCheck.provider(
            MenuForDetailsPresenterFactory.create(
                (Provider) modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MenuForDetailsActivity menuForDetailsActivity) {
    // Runs the member injection below and ignores its returned activity.
    injectMenuForDetailsActivity(menuForDetailsActivity);
  }

  /**
   * presenterProvider.get() creates the model and presenter on the first call, or returns the
   * existing presenter on later calls. PresenterInjector.injectPresenter then receives the
   * activity and that presenter.
   */
  public final MenuForDetailsActivity injectMenuForDetailsActivity(MenuForDetailsActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the view and the AppComponent in any order; a repeated setter call overwrites the
   * earlier value.
   */
  public static final class Builder implements MenuForDetailsComponent.Builder {
    public CookbookView module;

    public AppComponent appComponent;

    @Override
    public Builder view(CookbookView view) {
      // Preconditions.checkNotNull rejects a null CookbookView at once with NullPointerException.
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MenuForDetailsComponent build() {
      // The view is checked first, so a builder missing both inputs reports CookbookView's
      // canonical name followed by " must be set" in the IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(CookbookView.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }

      return new MenuForDetailsActivityComponentImpl(appComponent, module);
    }
  }

  /**
   * The six nested providers share one pattern: every get() calls the matching AppComponent
   * accessor again, and a null result throws NullPointerException rather than entering the graph.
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
      // The same application lookup feeds both the model factory and the presenter factory through
      // applicationProvider.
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
      // AppManager is requested only by the presenter factory, not the model factory.
      AppManager provided = appComponent.appManager();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
