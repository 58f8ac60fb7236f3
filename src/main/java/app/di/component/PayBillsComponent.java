/*
 * Connects PayBillsActivity to a PayBillsPresenter through a fixed chain of providers.
 * PayBillsComponentBuilder collects an AppComponent and a CardBillsView and will not build without
 * both. The constructor's initialize call then links AppComponent accessors to a model provider
 * and on to a presenter provider. The model and presenter providers keep their first result, so
 * one component holds at most one of each. inject reads the presenter and passes it, with the
 * activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.PayBillsModel;
import com.cyvitec.online_store.mvp.presenter.PayBillsPresenter;
import com.cyvitec.online_store.mvp.ui.activity.PayBillsActivity;

import app.contract.CardBillsView;
import app.di.model.PayBillsModelFactory;
import app.di.presenter.PayBillsPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayBillsComponent implements PayBillsActivityComponent {
  /**
   * Holds the single CardBillsView from the builder; each get hands back that same object.
   */
  public Provider<CardBillsView> payBillsView;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * DoubleCheck-wrapped: created on first get, then the same model is returned for the life of
   * this component.
   */
  public Provider<PayBillsModel> payBillsModelProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Cached the same way, so every activity injected through this component gets one shared
   * presenter.
   */
  public Provider<PayBillsPresenter> payBillsPresenterProvider;

  /**
   * Wiring is done at once in initialize. A null appComponent is not checked on this path; it only
   * fails when an AppComponent-backed provider is first asked for a value.
   */
  public PayBillsComponent(AppComponent appComponent, CardBillsView view) {

    initialize(appComponent, view);
  }

  /**
   * Returns a fresh builder on each call; builders share no state.
   */
  public static PayBillsActivityComponent.Builder builder() {
    return new PayBillsComponentBuilder();
  }

  /**
   * Each factory call captures the provider fields' current values, so a field must be assigned
   * before the line that passes it on. Moving the app-manager assignment below the presenter line,
   * for example, would give the factory null.
   */
  public final void initialize(final AppComponent appComponent,final CardBillsView view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    // The model depends only on the repository manager, Gson and Application providers;
    // DoubleCheck keeps the first instance built.
    this.payBillsModelProvider =
        DoubleCheck.provider(PayBillsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.payBillsView = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // The presenter receives the cached model provider, so its model is the same object this
    // component would return on any later model lookup.
    this.payBillsPresenterProvider =
        DoubleCheck.provider(PayBillsPresenterFactory.create((Provider) payBillsModelProvider, payBillsView, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(PayBillsActivity activity) {
    injectPresenter(activity);
  }

  public final PayBillsActivity injectPresenter(PayBillsActivity instance) {
    // The presenter is requested from its cached provider. Injecting two activities through one
    // component therefore gives both the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, payBillsPresenterProvider.get());
    return instance;
  }

  /**
   * Values wait in these fields until build. Calling a setter twice keeps the later value.
   */
  public static final class PayBillsComponentBuilder implements PayBillsActivityComponent.Builder {
    public CardBillsView view;

    public AppComponent appComponent;

    public PayBillsComponentBuilder() {
    }

    @Override
    public PayBillsComponentBuilder view(CardBillsView view) {
      // Preconditions.checkNotNull throws NullPointerException immediately, so a null view fails
      // at this call rather than at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public PayBillsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PayBillsActivityComponent build() {
      // An unset value raises IllegalStateException naming its type. view is checked first, so
      // with neither setter called the message names CardBillsView.
      Preconditions.checkBuilderRequirement(view, CardBillsView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The builder is not cleared, so a second build makes a separate component with its own
      // cached model and presenter.
      return new PayBillsComponent(appComponent, view);
    }
  }

  /**
   * This class and the five adapters below each keep the AppComponent and call its accessor again
   * on every get, with no caching of their own. A null from the accessor becomes a
   * NullPointerException with the message shown.
   */
  public static class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory.
   */
  public static class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also a presenter-only input; the model factory does not take it.
   */
  public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model and presenter factories; each get calls application() again.
   */
  public static class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the model factory.
   */
  public static class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed only to the model factory.
   */
  public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
