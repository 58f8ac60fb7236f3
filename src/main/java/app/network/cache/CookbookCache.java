/*
 * Declares RxCache providers that wrap cookbook network observables and cache their results
 * locally for thirty minutes each. Callers pass the loading observable, a key that separates
 * cached entries, and an EvictProvider deciding whether the stored value is discarded first; each
 * result comes back wrapped in a Reply.
 */
package app.network.cache;

import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

/****
 * 缓存菜谱数据到本地
 */
public interface CookbookCache {
    /**
     * Each DynamicKey value holds its own cached category list, so different keys do not overwrite
     * each other.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<DiscoveryCategory>>> getDiscoveryCategories(Observable<List<DiscoveryCategory>> observable, DynamicKey key, EvictProvider provider);
    /**
     * Each DynamicKey value holds its own cached detail.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<CookbookInfoEntry>>  getCookbookDetail(Observable<CookbookInfoEntry> observable, DynamicKey key, EvictProvider provider);
    /**
     * Discovery and cookbook pages take a DynamicKeyGroup key rather than DynamicKey, so their cached entries are
     * kept apart by that key type.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<DiscoveryFragmentDataPageInfo>>  getDiscoveryPage(Observable<DiscoveryFragmentDataPageInfo> observable, DynamicKeyGroup key, EvictProvider provider);

    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<DiscoveryFragmentDataPageInfo>>  getCookbookPage(Observable<DiscoveryFragmentDataPageInfo> observable, DynamicKeyGroup key, EvictProvider provider);

}
