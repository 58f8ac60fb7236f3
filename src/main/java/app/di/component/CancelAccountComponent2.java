package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import app.contract.PayPwdView;
import app.di.model.CancelAccountModelFactory;
import app.di.presenter.CancelAccountPresenterFactory;
import com.cyvitec.online_store.mvp.model.CancelAccountModel;
import com.cyvitec.online_store.mvp.presenter.CancelAccountPresenter;
import com.cyvitec.online_store.mvp.ui.activity.CancelAccountActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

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
 * Component for CancelAccountActivity: builds its model and presenter from the AppComponent's providers and the
 * PayPwdView given to the builder, and sets the presenter on the activity.
 */
public final class CancelAccountComponent2 implements CancelAccountComponent {

  /**
   * Builds every provider at once; the model and presenter themselves wait for the first inject.
   */
  public CancelAccountComponent2(AppComponent appComponentParam, PayPwdView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * Set view and appComponent, then call build().
   */
  public static CancelAccountComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The setters reject null at once, and build() then checks that neither setter was skipped.
   */
  public static final class Builder implements CancelAccountComponent.Builder {
    public PayPwdView view;
    public AppComponent appComponent;

    @Override
    public Builder view(PayPwdView view) {
      // A null view throws here rather than later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CancelAccountComponent build() {
      // Both setters must have run; the view is checked first.
      Preconditions.checkBuilderRequirement(view, PayPwdView.class);
      // Throws IllegalStateException naming AppComponent if appComponent() was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Argument order flips: the constructor takes the AppComponent first.
      return new CancelAccountComponent2(appComponent, view);
    }
  }

  /**
   * Set only by initialize; reassigning a field later does not reach factories already built from
   * it.
   */
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<CancelAccountModel> modelProvider;

  public Provider<PayPwdView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<CancelAccountPresenter> presenterProvider;

  /**
   * The raw (Provider) cast hands the concrete model's provider to the presenter factory, which
   * takes the model interface.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final AppComponent appComponentParam, final PayPwdView viewParam) {
    // These three come before the model line: its factory keeps the current field values.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck keeps one model per component, made on the first get() and shared afterwards.
    this.modelProvider = DoubleCheck.provider(CancelAccountModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Every get() returns this same view instance.
    this.viewProvider = InstanceFactory.create(viewParam);
    // These three feed only the presenter, so they just need to come before its line.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // One presenter per component: DoubleCheck caches the first one made.
    this.presenterProvider = DoubleCheck.provider(CancelAccountPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(CancelAccountActivity activity) {
    injectCancelAccountActivity(activity);
  }

  /**
   * The presenter is created (model included) only here, then set on the activity.
   */
  public final CancelAccountActivity injectCancelAccountActivity(CancelAccountActivity instance) {
    // A second inject gets the same cached presenter, not a fresh one.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }
}
