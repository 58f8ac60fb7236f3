/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * The app component the application delegate builds from the GlobalConfigModule. Gson, the error
 * handler and the image loader are made at once; the OkHttpClient, Retrofit and RxCache when the
 * repository manager first needs them.
 */
public final class ArmsAppComponent implements AppComponent {
    private final Application application;
    private final GlobalConfigModule config;
    private final Gson gson;
    private final File cacheFile;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final RepositoryManager repositoryManager;
    /**
     * A plain synchronized map with no size limit, so nothing is ever evicted; MVPArms hands out a
     * size-bounded cache here, where only entries whose keys come from
     * IntelligentCache.getKeyOfKeep are kept for good.
     */
    private final Map<String, Object> extras = Collections.synchronizedMap(new HashMap<>());
    private volatile OkHttpClient okHttpClient;

    public ArmsAppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.config = config;
        this.gson = ClientModule.provideGson(application, config);
        this.cacheFile = config.provideCacheFile(application);
        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.provideResponseErrorListener())
                .build();
        this.imageLoader = new ImageLoader();
        this.repositoryManager = new RepositoryManager(
                () -> ClientModule.provideRetrofit(application, config, okHttpClient(), gson),
                () -> ClientModule.provideRxCache(application, config, cacheFile, gson));
        AppManager.getAppManager().init(application);
    }

    /** The client every Retrofit service of the app goes through. */
    public OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            synchronized (this) {
                if (okHttpClient == null) {
                    okHttpClient = ClientModule.provideClient(application, config);
                }
            }
        }
        return okHttpClient;
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public File cacheFile() {
        return cacheFile;
    }

    @Override
    public Map<String, Object> extras() {
        return extras;
    }
}
