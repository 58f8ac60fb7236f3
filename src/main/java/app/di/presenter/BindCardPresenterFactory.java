package app.di.presenter;

import android.app.Application;

import app.contract.QmCardModel;
import app.contract.QmCardView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.online_store.mvp.presenter.BindCardPresenter;

import d.c.b_2;

import f.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a {@link BindCardPresenter} from its model and view and injects its shared base members.
 */
public final class BindCardPresenterFactory implements b_2<BindCardPresenter> {
    /**
     * Constructor argument for BindCardPresenter; it is fetched on every get().
     */
    public final a_2<QmCardModel> repositoryProvider;
    public final a_2<QmCardView> serviceProvider;
    /**
     * The remaining four providers serve field injection after construction.
     */
    public final a_2<RxErrorHandler> errorHandlerProvider;
    public final a_2<Application> applicationProvider;
    public final a_2<ImageLoader> imageLoaderProvider;
    public final a_2<AppManager> appManagerProvider;

    /**
     * Stores references only; no provider is called until get().
     */
    public BindCardPresenterFactory(
            a_2<QmCardModel> repositoryProvider,
            a_2<QmCardView> serviceProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call yields a new presenter and reads all six providers again.
     */
    @Override
    public BindCardPresenter get() {
        // The model and view exist on the presenter before any injected field does.
        BindCardPresenter presenter =
                new BindCardPresenter(repositoryProvider.get(), serviceProvider.get());
        // Runs after the constructor, so the constructor cannot rely on these fields.
        BindCardPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        BindCardPresenterInjector.injectApplication(presenter, applicationProvider.get());
        BindCardPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
        BindCardPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
        return presenter;
    }

    /**
     * Same as calling the constructor; nothing is cached.
     */
    public static BindCardPresenterFactory create(
            a_2<QmCardModel> repositoryProvider,
            a_2<QmCardView> serviceProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider,
            a_2<ImageLoader> imageLoaderProvider,
            a_2<AppManager> appManagerProvider) {
        return new BindCardPresenterFactory(repositoryProvider, serviceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
