/*
 * Builds the News screen's object graph. The builder collects a non-null view and AppComponent,
 * and build hands them to the constructor. initialize wraps the AppComponent in per-type providers
 * and chains them into cached model and presenter providers, and inject gives that presenter to
 * the activity. The expected order is builder(), both setters, build(), then inject.
 */
package com.cyvitec.online_store.di.component;

import android.app.Application;

import app.contract.OrderNewsModel;
import app.contract.OrderNewsView;
import app.di.presenter.NewsPresenterFactory;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.online_store.mvp.model.NewsModel;
import com.cyvitec.online_store.mvp.model.NewsModel_Factory;
import com.cyvitec.online_store.mvp.presenter.NewsPresenter;
import com.cyvitec.online_store.mvp.ui.activity.NewsActivity;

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
 * Component for NewsActivity (NewsModule binds NewsModel as the OrderNewsModel); the view given to
 * the builder is the presenter's OrderNewsView. One model and one presenter per component.
 */
public final class DaggerNewsComponent implements NewsComponent {
    /**
     * These provider fields are assigned in initialize, where assignment order matters because
     * later factories take the earlier fields' current values.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<NewsModel> newsModelProvider;
    public Provider<OrderNewsView> viewProvider;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<NewsPresenter> newsPresenterProvider;

    public DaggerNewsComponent(final AppComponent appComponent, OrderNewsView view) {
        // Only providers are set up here; DoubleCheck delays making the model and presenter until
        // the first get().
        initialize(appComponent, view);
    }

    public static NewsComponent.Builder builder() {
        // Each call returns a new, empty Builder.
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponent appComponent, OrderNewsView view) {
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        newsModelProvider = DoubleCheck.provider(NewsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Always yields the exact view object passed to the builder.
        viewProvider = InstanceFactory.create(view);
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        // This is the last input of the presenter line below, so it must be set before that line.
        appManagerProvider = new AppManagerProvider(appComponent);
        // The model provider is handed over as the OrderNewsModel the presenter asks for.
        newsPresenterProvider = DoubleCheck.provider(NewsPresenterFactory.create((Provider<OrderNewsModel>) (Provider) newsModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(NewsActivity activity) {
        // The first call creates the model and presenter; any later inject on this component gets
        // the same cached presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, newsPresenterProvider.get());
    }

    public static final class Builder implements NewsComponent.Builder {
        public OrderNewsView view;
        public AppComponent appComponent;

        @Override
        public Builder view(OrderNewsView view) {
            // checkNotNull throws NullPointerException at once, so a null view fails here rather
            // than in build.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public NewsComponent build() {
            // Throws IllegalStateException if a setter was never called; with both missing, the
            // view is reported because it is checked first.
            Preconditions.checkBuilderRequirement(view, OrderNewsView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerNewsComponent(appComponent, view);
        }
    }
}
