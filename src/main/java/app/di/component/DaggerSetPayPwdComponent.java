/*
 * Wires and holds the graph that injects a SetPayPwdPresenter into a SetPayPwdActivity. The
 * Builder gathers the ToastView and the AppComponent, and build() verifies both before the
 * constructor runs initialize(). Services read from the AppComponent build a cached
 * SetPayPwdModel. That model, the bound ToastView and further AppComponent services then build a
 * cached SetPayPwdPresenter. The caching means one component yields a single model and presenter
 * across any number of inject() calls.
 */
package app.di.component;

import android.app.Application;

import app.contract.ToastView;
import app.di.model.SetPayPwdModelFactory;
import app.di.presenter.SetPayPwdPresenterFactory;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.SetPayPwdModel;
import com.cyvitec.online_store.mvp.presenter.SetPayPwdPresenter;
import com.cyvitec.online_store.mvp.ui.activity.SetPayPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSetPayPwdComponent implements SetPayPwdComponent {

  public DaggerSetPayPwdComponent(AppComponent appComponentParam, ToastView viewParam){
    initialize(appComponentParam, viewParam);
  }



  public static SetPayPwdComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters throw NullPointerException right away on null and return this for chaining. The
   * setters can be called in either order, and a second call replaces the first value.
   */
  public static final class Builder implements SetPayPwdComponent.Builder {
    public ToastView view;
    public AppComponent appComponent;

    @Override
    public Builder view(ToastView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SetPayPwdComponent build() {
      // An unset view or appComponent makes build() throw IllegalStateException naming that type,
      // so the constructor always receives both.
      Preconditions.checkBuilderRequirement(view, ToastView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSetPayPwdComponent(appComponent, view);
    }
  }

  /**
   * Wrapped in DoubleCheck, so the SetPayPwdModel is constructed on the first get() and reused
   * after that.
   */
  public Provider<SetPayPwdModel> modelProvider;

  public Provider<ToastView> view2Provider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Also DoubleCheck-cached, so the presenter and the model it needs are created on the first
   * injection, not during initialize().
   */
  public Provider<SetPayPwdPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final ToastView viewParam) {
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
      this.gsonProvider = new GsonProvider(appComponentParam);
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      this.modelProvider = DoubleCheck.provider(SetPayPwdModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
      // Wraps the builder's ToastView as a fixed instance, so each get() returns that same view.
      this.view2Provider = InstanceFactory.create(viewParam);
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
      this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
      this.appManagerProvider = new AppManagerProvider(appComponentParam);
      this.presenterProvider = DoubleCheck.provider(SetPayPwdPresenterFactory.create((Provider)modelProvider, view2Provider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SetPayPwdActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first presenterProvider.get() builds the model and presenter, and later calls reuse them.
   * The presenter is set on the activity via the BaseActivity members injector, and the activity
   * is returned unchanged; inject() ignores it.
   */
  public final SetPayPwdActivity injectActivity(SetPayPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * This and each following nested provider store the AppComponent and call its matching method on
   * every get(), keeping nothing themselves. A null result raises a NullPointerException with the
   * given message.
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
