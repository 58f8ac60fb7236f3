/*
 * Assembles the dependencies for a NoShopActivity and injects a NoShopPresenter into it. The
 * Builder takes a BlankView and the AppComponent, and build() checks both before calling the
 * constructor, which wires the providers. The AppComponent's repository manager, Gson and
 * Application feed a cached NoShopModel. That model, the bound BlankView and the error handler,
 * image loader and app manager feed a cached NoShopPresenter. Because both are cached per
 * component, repeated inject() calls on one component hand out the same presenter.
 */
package app.di.component;

import android.app.Application;

import app.contract.BlankView;
import app.di.model.NoShopModelFactory;
import app.di.presenter.NoShopPresenterFactory;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.NoShopModel;
import com.cyvitec.online_store.mvp.presenter.NoShopPresenter;
import com.cyvitec.online_store.mvp.ui.activity.NoShopActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNoShopComponent implements NoShopComponent {

  public DaggerNoShopComponent(AppComponent appComponentParam, BlankView viewParam){
    initialize(appComponentParam, viewParam);
  }



  public static NoShopComponent.Builder builder() {
    return new Builder();
  }

  /**
   * view() and appComponent() throw NullPointerException immediately on null and return this, so
   * calls can be chained in any order. A repeated call overwrites the stored value.
   */
  public static final class Builder implements NoShopComponent.Builder {
    public BlankView view;
    public AppComponent appComponent;

    @Override
    public Builder view(BlankView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NoShopComponent build() {
      // Either check throws IllegalStateException if its setter was never called, so no component
      // is built with a missing view or AppComponent.
      Preconditions.checkBuilderRequirement(view, BlankView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNoShopComponent(appComponent, view);
    }
  }

  /**
   * DoubleCheck makes this provider create the NoShopModel once, on first demand, and return that
   * instance afterwards.
   */
  public Provider<NoShopModel> modelProvider;

  public Provider<BlankView> view2Provider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * The cached presenter is built only when injectActivity first asks for it, and the model is
   * built then too.
   */
  public Provider<NoShopPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final BlankView viewParam) {
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
      this.gsonProvider = new GsonProvider(appComponentParam);
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      this.modelProvider = DoubleCheck.provider(NoShopModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
      // The BlankView passed to the builder is held as a fixed instance, so every get() returns
      // that same object.
      this.view2Provider = InstanceFactory.create(viewParam);
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
      this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
      this.appManagerProvider = new AppManagerProvider(appComponentParam);
      this.presenterProvider = DoubleCheck.provider(NoShopPresenterFactory.create((Provider)modelProvider, view2Provider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(NoShopActivity activity) {
    injectActivity(activity);
  }

  /**
   * Fetches the presenter, which builds the model and presenter on the first call, and sets it on
   * the activity through the BaseActivity members injector. The activity is returned, though
   * inject() does not use the return value.
   */
  public final NoShopActivity injectActivity(NoShopActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Like the other nested providers, this one keeps the AppComponent and calls the matching
   * AppComponent method on each get() without caching. A null result becomes a
   * NullPointerException with the given message.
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
