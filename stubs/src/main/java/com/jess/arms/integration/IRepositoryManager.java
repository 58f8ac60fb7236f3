/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.integration;

import androidx.annotation.NonNull;

/** Hands models their Retrofit services and RxCache providers. */
public interface IRepositoryManager {
    /** The Retrofit implementation of the service interface (one per interface). */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    /** The RxCache implementation of the provider interface (one per interface). */
    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);
}
