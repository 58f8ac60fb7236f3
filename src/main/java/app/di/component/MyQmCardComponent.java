/*
 * Wires MyQmCardActivity's presenter by hand, with no component interface behind it. The Builder
 * takes the view and the AppComponent, rejects nulls, and build() requires both before calling the
 * constructor. The constructor only assembles the provider chain: AppComponent-backed providers
 * feed the model factory, and the model and view feed the presenter factory. Nothing is created
 * until inject() asks for the presenter and sets it on the activity.
 */
package app.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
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
import app.di.component.MainActivityComponentImpl.ApplicationProvider;
import app.di.component.MainActivityComponentImpl.AppManagerProvider;
import app.di.component.MainActivityComponentImpl.GsonProvider;
import app.di.component.MainActivityComponentImpl.ImageLoaderProvider;
import app.di.component.MainActivityComponentImpl.RepositoryManagerProvider;
import app.di.component.MainActivityComponentImpl.RxErrorHandlerProvider;

/**
 * Activity graph for MyQmCardActivity: the gift-card account model and presenter, built from the
 * shared AppComponent plus the QmCardAccountView given to the builder.
 */
public final class MyQmCardComponent {
  public Provider<QmCardAccountView> viewProvider;

  public Provider<MyQmCardModel> modelProvider;

  public Provider<MyQmCardPresenter> presenterProvider;

  public MyQmCardComponent(final AppComponent appComponent, QmCardAccountView view) {
    // One ApplicationProvider is shared by the model and presenter factories; the other
    // AppComponent providers are made inline and are not kept in fields.
    ApplicationProvider applicationProvider = new ApplicationProvider(appComponent);
    // One model and one presenter per component (DoubleCheck keeps the first one made).
    this.modelProvider = DoubleCheck.provider(MyQmCardModelFactory.create(new RepositoryManagerProvider(appComponent), new GsonProvider(appComponent), applicationProvider));
    // InstanceFactory hands back this same view instance on every get().
    this.viewProvider = InstanceFactory.create(view);
    // The raw Provider cast lets modelProvider pass whatever type argument the factory declares.
    this.presenterProvider = DoubleCheck.provider(MyQmCardPresenterFactory.create((Provider) modelProvider, viewProvider, new RxErrorHandlerProvider(appComponent), applicationProvider,
        new ImageLoaderProvider(appComponent), new AppManagerProvider(appComponent)));
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(MyQmCardActivity activity) {
    // The first get() builds the model and then the presenter. A second inject() on this component
    // receives that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    public QmCardAccountView view;

    public AppComponent appComponent;

    public Builder view(QmCardAccountView view) {
      // A null is rejected here at once, not later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyQmCardComponent build() {
      // The view is checked first, so if neither setter ran, the error names QmCardAccountView.
      Preconditions.checkBuilderRequirement(view, QmCardAccountView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MyQmCardComponent(appComponent, view);
    }
  }
}
