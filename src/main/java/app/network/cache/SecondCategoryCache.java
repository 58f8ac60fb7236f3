/*
 * RxCache provider keeping second-level category lists locally, one entry per DynamicKeyGroup.
 */
package app.network.cache;

import com.cyvitec.online_store.mvp.model.entity.SecondCategory;

import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

/****
 * 二级分类数据本地缓存
 */
public interface SecondCategoryCache {
    /**
     * Entries expire after two minutes, much sooner than the cookbook caches, so these lists are
     * refetched more often.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<SecondCategory>>> getSecondCategories(Observable<List<SecondCategory>> observable, DynamicKeyGroup key, EvictProvider provider);
}
