/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.HttpHandlerInterceptor;

import java.io.File;

import io.rx_cache2.internal.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the network side of the app component (Gson, OkHttpClient, Retrofit, RxCache) from the
 * GlobalConfigModule, and holds the hooks a ConfigModule passes to change each builder.
 */
public final class ClientModule {
    private ClientModule() {
    }

    /** Changes the GsonBuilder before the app's Gson is made. */
    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }

    /** Changes the Retrofit.Builder before the app's Retrofit is made. */
    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    /** Changes the OkHttpClient.Builder before the app's client is made. */
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /**
     * Changes the RxCache.Builder; returns a finished RxCache, or null to let the framework finish
     * the builder itself (persisting under the cache directory).
     */
    public interface RxCacheConfiguration {
        @Nullable
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }

    public static Gson provideGson(Application application, GlobalConfigModule config) {
        GsonBuilder builder = new GsonBuilder();
        if (config.provideGsonConfiguration() != null) {
            config.provideGsonConfiguration().configGson(application, builder);
        }
        return builder.create();
    }

    /**
     * The client: the GlobalHttpHandler runs first of the application interceptors (so the ones
     * the OkhttpConfiguration adds see the request it returns); timeouts are the OkhttpConfiguration's.
     */
    public static OkHttpClient provideClient(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        GlobalHttpHandler handler = config.provideGlobalHttpHandler();
        if (handler != null) {
            // A single application interceptor runs both handler hooks, and nothing logs. MVPArms
            // instead adds a logging RequestInterceptor as a network interceptor, and that is
            // where it calls onHttpResultResponse.
            builder.addInterceptor(new HttpHandlerInterceptor(handler));
        }
        if (config.provideOkhttpConfiguration() != null) {
            config.provideOkhttpConfiguration().configOkhttp(application, builder);
        }
        return builder.build();
    }

    public static Retrofit provideRetrofit(Application application, GlobalConfigModule config, OkHttpClient client, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.provideBaseUrl())
                .client(client);
        if (config.provideRetrofitConfiguration() != null) {
            config.provideRetrofitConfiguration().configRetrofit(application, builder);
        }
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    /** The RxCache: the app's configuration may build it; otherwise it persists under cacheDir/RxCache. */
    public static RxCache provideRxCache(Application application, GlobalConfigModule config, File cacheDir, Gson gson) {
        RxCache.Builder builder = new RxCache.Builder();
        if (config.provideRxCacheConfiguration() != null) {
            RxCache cache = config.provideRxCacheConfiguration().configRxCache(application, builder);
            if (cache != null) {
                return cache;
            }
        }
        return builder.persistence(new File(cacheDir, "RxCache"), gson);
    }
}
