/*
 * Framework configuration module for the MVP framework. applyOptions sets the base URL, image
 * loader, HTTP hooks, error listener, Gson, OkHttp and RxCache settings, and the inject methods
 * add the activity, app and fragment lifecycle hooks. GlobalHttpHandlerImpl,
 * ResponseErrorListenerImpl and FragmentLifecycleCallbacksImpl are plugged in here.
 */
package com.cyvitec.online_store.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import lib.store.app.base.ActivityLifecycleCallbacksImpl;
import app.store.LeakCanaryAppLifecycle;
import app.store.RxCacheConfigImpl;
import app.event.ServerUrls;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import io.rx_cache2.internal.RxCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 这里存放一些框架的全局配置信息
 *
 */
public final class GlobalConfiguration implements ConfigModule {

    public static RxCache applyBuilderOptions(Context context, RxCache.Builder builder) {
        builder.setCacheFallback(true);
        return null;
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        //这里可以给框架配置一些参数,可以配置的参数请看GlobalConfigModule类
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // The base URL is copied from ServerUrls.baseUrl when this method runs, not read again for
        // each request; per-request host changes go through RetrofitUrlManager instead.
        builder
                .baseurl(ServerUrls.baseUrl)
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) -> {
                    // Null fields are written out, and maps with non-primitive keys are serialized
                    // as arrays of key and value pairs instead of by calling toString on each key.
                    gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
                })

                .retrofitConfiguration((context1, retrofitBuilder) -> {

                })

                .okhttpConfiguration((context1, okhttpBuilder) -> {
                    // Write, read and connect timeouts are all 10 seconds.
                    okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
                    okhttpBuilder.readTimeout(10, TimeUnit.SECONDS);
                    okhttpBuilder.connectTimeout(10, TimeUnit.SECONDS);

                    // Adds RetrofitUrlManager's interceptor, which rewrites the host of requests
                    // naming a registered domain, such as the search domain that App sets or
                    // removes.
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                })
                .rxCacheConfiguration(RxCacheConfigImpl.INSTANCE);
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new LeakCanaryAppLifecycle());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
