/*
 * Singleton RxCache configuration that hands the builder to
 * GlobalConfiguration.applyBuilderOptions for setup and returns null instead of a built cache.
 */
package app.store;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;
import com.cyvitec.online_store.app.GlobalConfiguration;

public final class RxCacheConfigImpl implements ClientModule.RxCacheConfiguration{
    public final static RxCacheConfigImpl INSTANCE = new RxCacheConfigImpl();

    @Override
    public final io.rx_cache2.internal.RxCache configRxCache(Context context, io.rx_cache2.internal.RxCache.Builder builder) {
        GlobalConfiguration.applyBuilderOptions(context, builder);
        return null;
    }
}
