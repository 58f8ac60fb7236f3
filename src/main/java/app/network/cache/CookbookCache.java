package app.network.cache;

import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentDataPageInfo;

import e.a.b_2;
import e.a.c_2;
import e.a.e_2;
import e.a.g_2;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

/****
 * 缓存菜谱数据到本地
 */
public interface CookbookCache {
    /**
     * Each cached entry expires thirty minutes after it was stored, after which the source
     * observable is fetched again.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<g_2<List<DiscoveryCategory>>> getDiscoveryCategories(Observable<List<DiscoveryCategory>> observable, b_2 key, e_2 provider);
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<g_2<CookbookInfoEntry>>  getCookbookDetail(Observable<CookbookInfoEntry> observable, b_2 key, e_2 provider);
    /**
     * Discovery and cookbook pages take a c_2 key rather than b_2, so their cached entries are
     * kept apart by that key type.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<g_2<DiscoveryFragmentDataPageInfo>>  getDiscoveryPage(Observable<DiscoveryFragmentDataPageInfo> observable, c_2 key, e_2 provider);

    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<g_2<DiscoveryFragmentDataPageInfo>>  getCookbookPage(Observable<DiscoveryFragmentDataPageInfo> observable, c_2 key, e_2 provider);

}
