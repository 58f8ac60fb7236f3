/*
 * Supplies a SettingAboutActivity with its SettingAboutPresenter by wiring a small provider graph.
 * The Builder takes an EmptyView2 and the AppComponent, and build() checks both before the
 * constructor runs initialize(). AppComponent services build a cached SettingAboutModel. That
 * model, the bound EmptyView2 and other AppComponent services build a cached
 * SettingAboutPresenter. injectActivity() passes that presenter to PresenterInjector rather than
 * to a base-class members injector. Since both objects are cached, one component instance keeps
 * handing out the same presenter.
 */
package app.di.component;

import android.app.Application;

import app.contract.EmptyView2;
import com.cyvitec.online_store.mvp.model.SettingAboutModel_Factory;
import app.di.presenter.SettingAboutPresenterFactory;
import app.mvp.injection.PresenterInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SettingAboutModel;
import com.cyvitec.online_store.mvp.presenter.SettingAboutPresenter;
import com.cyvitec.online_store.mvp.ui.activity.SettingAboutActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettingAboutComponent implements SettingAboutComponent {

  public DaggerSettingAboutComponent(AppComponent appComponentParam, EmptyView2 viewParam){
    initialize(appComponentParam, viewParam);
  }



  public static SettingAboutComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters throw NullPointerException on null straight away and return this for chaining.
   * Order between them does not matter, and setting one again replaces its value.
   */
  public static final class Builder implements SettingAboutComponent.Builder {
    public EmptyView2 view;
    public AppComponent appComponent;

    @Override
    public Builder view(EmptyView2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingAboutComponent build() {
      // If either setter was skipped, build() throws IllegalStateException naming the missing type
      // before any component is created.
      Preconditions.checkBuilderRequirement(view, EmptyView2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingAboutComponent(appComponent, view);
    }
  }

  /**
   * DoubleCheck wraps this provider, so the SettingAboutModel is created on first request and the
   * same instance is returned afterwards.
   */
  public Provider<SettingAboutModel> modelProvider;

  public Provider<EmptyView2> view2Provider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Cached the same way as the model: the presenter and its model come into being on the first
   * injectActivity call.
   */
  public Provider<SettingAboutPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final EmptyView2 viewParam) {
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
      this.gsonProvider = new GsonProvider(appComponentParam);
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      this.modelProvider = DoubleCheck.provider(SettingAboutModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
      // Holds the builder's EmptyView2 as a fixed instance that every get() returns.
      this.view2Provider = InstanceFactory.create(viewParam);
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
      this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
      this.appManagerProvider = new AppManagerProvider(appComponentParam);
      this.presenterProvider = DoubleCheck.provider(SettingAboutPresenterFactory.create((Provider)modelProvider, view2Provider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SettingAboutActivity activity) {
    injectActivity(activity);
  }

  /**
   * Gets the presenter, building the model and presenter only on the first call, and passes it
   * with the activity to PresenterInjector.injectPresenter. The activity is then returned, a value
   * that inject() discards.
   */
  public final SettingAboutActivity injectActivity(SettingAboutActivity instance) {
    PresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each nested provider here keeps the AppComponent and re-calls the matching AppComponent method
   * on every get() without caching. A null result becomes a NullPointerException with the given
   * message.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent component;

    public RepositoryManagerProvider(AppComponent appComponentParam) {
      this.component = appComponentParam;
    }

    @Override 
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent component;

    public GsonProvider(AppComponent appComponentParam) {
      this.component = appComponentParam;
    }

    @Override 
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent component;

    public ApplicationProvider(AppComponent appComponentParam) {
      this.component = appComponentParam;
    }

    @Override 
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent component;

    public RxErrorHandlerProvider(AppComponent appComponentParam) {
      this.component = appComponentParam;
    }

    @Override 
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent component;

    public AppManagerProvider(AppComponent appComponentParam) {
      this.component = appComponentParam;
    }

    @Override 
    public AppManager get() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent component;

    public ImageLoaderProvider(AppComponent appComponentParam) {
      this.component = appComponentParam;
    }

    @Override 
    public ImageLoader get() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
