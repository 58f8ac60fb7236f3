/*
 * View contract for the category screen. Start and end callbacks bracket loading. Other callbacks
 * deliver ads, first-level categories and second-level categories, with the second-level list
 * arriving alongside a separate totalSize count.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.AD;
import com.cyvitec.online_store.mvp.model.entity.FirstCategory;
import com.cyvitec.online_store.mvp.model.entity.SecondCategory;

import java.util.List;

public interface CategoryView extends IView {
    /**
     * 开始加载数据
     */
    void onLoadStart();

    /**
     * 广告数据
     */
    void showAds(List<AD> ads);

    /**
     * 数据加载结束
     */
    void onLoadEnd();

    /**
     * 展示二级分类
     * @param data
     * @param totalSize
     */
    void showSecondCategories(List<SecondCategory> data, int totalSize);

    /**
     * Takes only a count of first-level categories, whereas showFirstCategories receives the list
     * itself.
     */
    void showCategoryTab(int firstCategoryCount);

    /**
     * 展示一级分类
     * @param data
     */
    void showFirstCategories(List<FirstCategory> data);

    /**
     * 结束
     */
    void onFinish();
}
