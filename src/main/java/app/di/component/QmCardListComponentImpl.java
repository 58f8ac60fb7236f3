/*
 * Wires the presenter for QmCardListActivity in the shape of a Dagger-generated component.
 * builder() returns a Builder that needs a ViewStub3 view and an AppComponent. Its build() calls
 * the constructor, which runs initialize to chain the adapters for AppComponent objects into a
 * model provider and then a presenter provider. Both are cached per component with DoubleCheck.
 * inject resolves the presenter and sets it on the activity through BaseActivity_MembersInjector.
 */
package app.di.component;

import android.app.Application;

import app.contract.ViewStub3;
import app.di.model.QmCardListModelFactory;
import app.di.presenter.QmCardListPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.QmCardListModel;
import com.cyvitec.online_store.mvp.presenter.QmCardListPresenter;
import com.cyvitec.online_store.mvp.ui.activity.QmCardListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QmCardListComponentImpl implements QmCardListComponent {
  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  /**
   * Cached after the first get(), so the presenter and any later request on this component share
   * one model.
   */
  public Provider<QmCardListModel> presenterModelProvider;

  /**
   * Always yields the ViewStub3 instance that the builder received.
   */
  public Provider<ViewStub3> moduleInstance;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  /**
   * Nothing is constructed until inject first calls get(); after that the same presenter comes
   * back.
   */
  public Provider<QmCardListPresenter> presenterProvider;

  /**
   * Entry point for creating this component; the returned Builder must have both setters called
   * before build().
   */
  public static QmCardListComponent.Builder builder() {
    return new Builder();
  }


  /**
   * Called only from the constructor. Each provider must be assigned before any factory that takes
   * it, because the factories keep the field values they receive at call time.
   */
  public final void initialize(final AppComponent appComponent, final ViewStub3 view) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(appComponent);
    this.gsonProvider =
        new GsonProvider(appComponent);
    this.applicationProvider =
        new ApplicationProvider(appComponent);
    // Depends on the three providers assigned just above; placing it earlier would give the
    // factory nulls.
    this.presenterModelProvider =
        DoubleCheck.provider(QmCardListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view was already null-checked in the builder.
    this.moduleInstance = InstanceFactory.create(view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider =
        new ImageLoaderProvider(appComponent);
    this.appManagerProvider =
        new AppManagerProvider(appComponent);
    // Comes last since it consumes every provider created above; DoubleCheck makes the presenter
    // one instance per component.
    this.presenterProvider =
        DoubleCheck.provider(QmCardListPresenterFactory.create(
            presenterModelProvider,
            moduleInstance,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  @Override
  public void inject(QmCardListActivity qmCardListActivity) {
    injectQmCardListActivity(qmCardListActivity);
  }

  public final QmCardListActivity injectQmCardListActivity(QmCardListActivity instance) {
    // The first call here builds the model and presenter; the activity's presenter is set through
    // BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }


    /**
     * Looks up the Application from AppComponent on every get(). A null result becomes a
     * NullPointerException carrying the message, and the sibling provider classes below do the
     * same for their own objects.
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
     * Stores the view and AppComponent until build() creates the component from them.
     */
    public static final class Builder implements QmCardListComponent.Builder {
        public ViewStub3 module;

        public AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder setView(ViewStub3 view) {
            // A null view fails here with NullPointerException rather than later during injection.
            this.module = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder setComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public QmCardListComponent build() {
            // A setter that was never called makes this throw IllegalStateException for that type,
            // so no component is built with missing inputs.
            Preconditions.checkBuilderRequirement(module, ViewStub3.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new QmCardListComponentImpl(appComponent, module);
        }
    }
    /**
     * The constructor itself checks nothing; null inputs are rejected by the builder's checks.
     */
    public QmCardListComponentImpl(AppComponent appComponent,  ViewStub3 view) {
        initialize(appComponent, view);
    }
}
