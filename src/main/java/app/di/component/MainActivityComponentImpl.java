/*
 * Wires the dependencies of a MainActivity, whose presenter is a MainPresenter working with a
 * MainModel and a VersionView. The Builder checks that the view and the AppComponent are both
 * supplied, and the constructor hands them to initialize. Initialize chains providers so that
 * AppComponent lookups feed a single cached MainModel, which together with the view feeds a single
 * cached MainPresenter. Inject then pulls that presenter and passes it, with the activity, to
 * PresenterInjector.
 */
package app.di.component;

import android.app.Application;

import app.contract.VersionView;
import app.mvp.injection.PresenterInjector;
import com.cyvitec.online_store.mvp.model.MainModel_Factory;
import app.di.presenter.MainPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.MainModel;
import com.cyvitec.online_store.mvp.presenter.MainPresenter;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainActivityComponentImpl implements MainComponent {
  /**
   * Each field is set once, in initialize. The factories keep whatever provider objects they were
   * passed then, so replacing a field afterwards affects only code that reads the field directly,
   * such as injectMainActivity.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<MainModel> modelProvider;

  public Provider<VersionView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<MainPresenter> presenterProvider;

  /**
   * Builder.build reaches this only after rejecting missing arguments; a direct call has no such
   * check.
   */
  public MainActivityComponentImpl(AppComponent appComponent, VersionView view) {
    initialize(appComponent, view);
  }

  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Steps run top to bottom, and each factory receives the provider fields' values at that moment.
   * So the repository, Gson and application providers have to exist before the model line, and all
   * six inputs before the presenter line.
   */
  public final void initialize(AppComponent appComponent, VersionView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    // Wrapping in DoubleCheck gives one MainModel per component: it is created by the first get()
    // and returned unchanged by later ones.
    this.modelProvider =
        DoubleCheck.provider(
            MainModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Turns the fixed VersionView from the builder into a provider whose every get() returns that
    // one instance.
    this.moduleProvider =
        InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // The presenter is memoized the same way, so every inject through this component supplies the
    // identical MainPresenter.
    this.presenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(
                (Provider) modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * The first call triggers creation of the model and presenter. PresenterInjector.injectPresenter
   * then receives the activity and that presenter, and the same activity is returned.
   */
  public final MainActivity injectMainActivity(MainActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build. The setters can be called in either order; calling
   * one twice keeps the last value.
   */
  public static final class Builder implements MainComponent.Builder {
    public VersionView module;

    public AppComponent appComponent;

    @Override
    public Builder view(VersionView view) {
      // A null view fails here with NullPointerException from Preconditions.checkNotNull, before
      // it can be stored.
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainComponent build() {
      if (module == null) {
        throw new IllegalStateException(VersionView.class.getCanonicalName()
            + " must be set");
      }
      // Reached only once the view is set. Example: a builder given a view but no appComponent
      // call throws here, with AppComponent's canonical name plus " must be set".
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }

      return new MainActivityComponentImpl(appComponent, module);
    }
  }

  /**
   * Each nested provider forwards to one AppComponent method on every get(), keeps nothing, and
   * throws NullPointerException when that method returns null.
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
      // applicationProvider is passed to both the model and presenter factories, so this single
      // lookup path serves both.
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
      AppManager provided = appComponent.appManager();
      if (provided == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }
}
