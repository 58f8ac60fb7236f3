/*
 * View contract for a category list screen. It receives the Category list and paged
 * CategoryCommodity results. It also has separate data-free callbacks for an empty category state
 * and for the end of a refresh.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.Category;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import java.util.List;

public interface CategoryListView extends IView {

    void showCategoryEmpty();

    /**
     * 展示商品分类
     */
    void showCategories(List<Category> categoryList);

    /**
     * 显示分类商品列表
     * @param commodityPage
     */
    void showCategoryCommodities(PageInfo<CategoryCommodity> commodityPage);

    /**
     * 商品刷新结束
     */
    void onCategoryRefreshEnd();

}
