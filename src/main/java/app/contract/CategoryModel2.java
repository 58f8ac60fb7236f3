/*
 * Model contract for the category screen that returns ads, first-level categories and second-level
 * categories as RxJava Observables. The ad request takes an Object-valued parameter map, while
 * both category requests take a String-valued map. Of the three calls, only the second-level
 * category call also takes an isRefresh flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.AD;
import com.cyvitec.online_store.mvp.model.entity.FirstCategory;
import com.cyvitec.online_store.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CategoryModel2 extends IModel {
    /**
     * 获取缓存广告
     * @param params
     * @return
     */
    Observable<List<AD>> fetchAds(Map<String, Object> params);
    /**
     * 获取缓存分类
     * @param lat
     * @return
     */
    Observable<List<SecondCategory>> fetchSecondCategories(Map<String, String> lat , boolean isRefresh);

    /**
     * 获取一级分类
     * @param lat
     * @return
     */
    Observable<List<FirstCategory>> fetchFirstCategories(Map<String, String> lat);
}
