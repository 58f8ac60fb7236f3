/*
 * Builds and holds the object graph that gives a CategoryFragment its CategoryPresenter. The
 * Builder collects the CategoryView and the app-wide AppComponent, and build() passes both to the
 * constructor, which wires every provider in initialize(). Providers backed by the AppComponent
 * feed a cached CategoryModel. The model, the bound view and more AppComponent services then feed
 * a cached CategoryPresenter. inject() pulls that presenter into the fragment, so one component
 * instance yields one model and one presenter however often inject() runs.
 */
package app.di.component;

import android.app.Application;

import app.contract.CategoryView;
import com.cyvitec.online_store.mvp.model.CategoryModel_Factory;
import app.di.presenter.CategoryPresenterFactory;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.CategoryModel;
import com.cyvitec.online_store.mvp.presenter.CategoryPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCategoryComponent implements CategoryComponent {

  public DaggerCategoryComponent(AppComponent appComponentParam, CategoryView viewParam){
    initialize(appComponentParam, viewParam);
  }



  public static CategoryComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with a NullPointerException and returns this for chaining.
   * Calling a setter again replaces the earlier value, and the two setters may be called in either
   * order.
   */
  public static final class Builder implements CategoryComponent.Builder {
    public CategoryView view;
    public AppComponent appComponent;

    @Override
    public Builder setView(CategoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder setComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CategoryComponent build() {
      // build() throws IllegalStateException naming the missing type if setView or setComponent
      // was never called, so the constructor is reached only with both values set.
      Preconditions.checkBuilderRequirement(view, CategoryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCategoryComponent(appComponent, view);
    }
  }

  /**
   * DoubleCheck wraps this in initialize(), so the first get() creates the model and later calls
   * return that same instance.
   */
  public Provider<CategoryModel> modelProvider;

  public Provider<CategoryView> view2Provider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * The presenter is also DoubleCheck-cached, so it is created lazily on the first injection
   * rather than in initialize(), and the model is created with it.
   */
  public Provider<CategoryPresenter> presenterProvider;

  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final CategoryView viewParam) {
      this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
      this.gsonProvider = new GsonProvider(appComponentParam);
      this.applicationProvider = new ApplicationProvider(appComponentParam);
      this.modelProvider = DoubleCheck.provider(CategoryModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
      this.view2Provider = InstanceFactory.create(viewParam);
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
      this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
      this.appManagerProvider = new AppManagerProvider(appComponentParam);
      this.presenterProvider = DoubleCheck.provider(CategoryPresenterFactory.create((Provider)modelProvider, view2Provider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CategoryFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * presenterProvider.get() builds the model and presenter on the first call only. The presenter
   * is then set on the fragment through the BaseFragment members injector, and the same fragment
   * is returned, a value inject() ignores.
   */
  public final CategoryFragment injectFragment(CategoryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each nested provider below keeps the AppComponent and calls the matching AppComponent method
   * on every get(), with no caching of its own. A null result becomes a NullPointerException
   * carrying the given message.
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
