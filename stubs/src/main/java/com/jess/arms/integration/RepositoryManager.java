/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import com.jess.arms.utils.Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

/**
 * Makes and keeps one Retrofit service per interface and one RxCache provider per interface.
 * The Retrofit and the RxCache are built on first use by the factories the app component gives.
 */
public class RepositoryManager implements IRepositoryManager {
    /** Builds a value the first time it is asked for. */
    public interface Source<T> {
        T get();
    }

    private final Source<Retrofit> mRetrofitSource;
    private final Source<RxCache> mRxCacheSource;
    private volatile Retrofit mRetrofit;
    private volatile RxCache mRxCache;
    private final Map<Class<?>, Object> mRetrofitServices = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new ConcurrentHashMap<>();

    public RepositoryManager(Source<Retrofit> retrofit, Source<RxCache> rxCache) {
        this.mRetrofitSource = retrofit;
        this.mRxCacheSource = rxCache;
    }

    private Retrofit retrofit() {
        if (mRetrofit == null) {
            synchronized (this) {
                if (mRetrofit == null) {
                    mRetrofit = Preconditions.checkNotNull(mRetrofitSource.get(), "Retrofit not built");
                }
            }
        }
        return mRetrofit;
    }

    private RxCache rxCache() {
        if (mRxCache == null) {
            synchronized (this) {
                if (mRxCache == null) {
                    mRxCache = Preconditions.checkNotNull(mRxCacheSource.get(), "RxCache not built");
                }
            }
        }
        return mRxCache;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Preconditions.checkNotNull(service, "service == null");
        return (T) mRetrofitServices.computeIfAbsent(service, s -> retrofit().create(s));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T> T obtainCacheService(@NonNull Class<T> cache) {
        Preconditions.checkNotNull(cache, "cache == null");
        return (T) mCacheServices.computeIfAbsent(cache, c -> rxCache().using(c));
    }
}
