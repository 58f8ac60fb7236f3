/*
 * Builds and holds the object graph that gives a BindCardActivity its BindCardPresenter. The
 * Builder collects a QmCardView and an AppComponent, and initialize wires the providers in
 * dependency order. Small delegating providers fetch shared objects from the AppComponent on each
 * call; those feed one memoized BindCardModel; the model, the view and the shared objects then
 * feed one memoized presenter. Model and presenter are created lazily, on the first request for
 * the presenter, and are reused for the life of this component instance.
 */
package app.di.component;

import android.app.Application;

import app.contract.QmCardView;
import app.di.model.BindCardModelFactory;
import app.di.presenter.BindCardPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.BindCardModel;
import com.cyvitec.online_store.mvp.presenter.BindCardPresenter;
import com.cyvitec.online_store.mvp.ui.activity.BindCardActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindCardActivityComponentImpl implements BindCardComponent {
  /**
   * Every provider field is assigned once, in initialize. The factories receive the provider
   * objects these fields held at that moment, so reassigning a field later only changes what
   * direct readers such as inject see, not what the model or presenter is built from.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<BindCardModel> modelProvider;

  public Provider<QmCardView> moduleProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<BindCardPresenter> presenterProvider;

  /**
   * Builder.build calls this only after checking that both arguments are non-null; a direct call
   * skips those checks.
   */
  public BindCardActivityComponentImpl(AppComponent appComponent, QmCardView view) {
    initialize(appComponent, view);
  }

  public static BindCardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory call is handed the provider fields' current values. So the
   * repository, Gson and application providers must be assigned before the model line, and all six
   * inputs before the presenter line, or a null would be passed in.
   */
  public final void initialize(AppComponent appComponent, QmCardView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    // DoubleCheck wraps the factory so the first get() builds one BindCardModel and every later
    // get() returns that same instance.
    this.modelProvider =
        DoubleCheck.provider(
            BindCardModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the view passed to the builder in a provider that returns that same object on every
    // call.
    this.moduleProvider =
        InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // Also memoized: the first get() builds the presenter from the six providers, pulling the
    // model through modelProvider, and later calls return that presenter.
    this.presenterProvider =
        DoubleCheck.provider(
            BindCardPresenterFactory.create(
                (Provider) modelProvider,
                moduleProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(BindCardActivity bindCardActivity) {
    injectBindCardActivity(bindCardActivity);
  }

  /**
   * The first call creates the model and presenter through the providers;
   * BaseActivity_MembersInjector then stores the presenter into the activity. A second activity
   * injected with this component receives the same presenter.
   */
  public final BindCardActivity injectBindCardActivity(BindCardActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build, in either order; calling one twice keeps the last
   * value.
   */
  public static final class Builder implements BindCardComponent.Builder {
    public QmCardView module;

    public AppComponent appComponent;

    @Override
    public Builder view(QmCardView view) {
      // Preconditions.checkNotNull throws NullPointerException for a null view, so a null is never
      // stored.
      this.module = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BindCardComponent build() {
      // Example: a builder given only appComponent(...) fails here with an IllegalStateException
      // whose message is QmCardView's canonical name followed by " must be set".
      if (module == null) {
        throw new IllegalStateException(QmCardView.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }

      return new BindCardActivityComponentImpl(appComponent, module);
    }
  }

  /**
   * Each nested provider below forwards to one AppComponent method on every get(), caching
   * nothing. A null reply becomes a NullPointerException instead of being passed into the model or
   * presenter.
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
      // applicationProvider is handed to both the model factory and the presenter factory, so this
      // lookup serves both.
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
