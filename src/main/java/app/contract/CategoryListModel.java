/*
 * Model contract for category browsing. Each of its four calls takes a parameter map and returns
 * an RxJava Observable. Two of them yield lists of Category, and two yield pages of
 * CategoryCommodity wrapped in PageInfo.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.Category;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CategoryListModel extends IModel {

    Observable<List<Category>> fetchCategories(Map<String, Object> params);

    Observable<List<Category>> fetchCategoryGroups(Map<String, Object> params);

    Observable<PageInfo<CategoryCommodity>> fetchCategoryCommodities(Map<String, Object> params);

    Observable<PageInfo<CategoryCommodity>> fetchCommodityPage(Map<String, Object> params);
}
