package app.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.MyQmCardModel;
import com.cyvitec.online_store.mvp.presenter.MyQmCardPresenter;
import com.cyvitec.online_store.mvp.ui.activity.MyQmCardActivity;

import app.contract.QmCardAccountView;
import app.di.model.MyQmCardModelFactory;
import app.di.presenter.MyQmCardPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity graph for MyQmCardActivity: the gift-card account model and presenter, built from the
 * shared AppComponent plus the QmCardAccountView given to the builder.
 */
public final class MyQmCardComponent {
  public Provider<QmCardAccountView> viewProvider;

  public Provider<MyQmCardModel> modelProvider;

  public Provider<MyQmCardPresenter> presenterProvider;

  public MyQmCardComponent(final AppComponent appComponent, QmCardAccountView view) {
    Provider<IRepositoryManager> repositoryManagerProvider =
        () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    Provider<Gson> gsonProvider =
        () -> Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    Provider<Application> applicationProvider =
        () -> Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    Provider<RxErrorHandler> rxErrorHandlerProvider =
        () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    Provider<ImageLoader> imageLoaderProvider =
        () -> Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    Provider<AppManager> appManagerProvider =
        () -> Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    // One model and one presenter per component (DoubleCheck keeps the first one made).
    this.modelProvider = DoubleCheck.provider(MyQmCardModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.presenterProvider = DoubleCheck.provider(MyQmCardPresenterFactory.create((Provider) modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MyQmCardActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    public QmCardAccountView view;

    public AppComponent appComponent;

    public Builder view(QmCardAccountView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyQmCardComponent build() {
      Preconditions.checkBuilderRequirement(view, QmCardAccountView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyQmCardComponent(appComponent, view);
    }
  }
}
