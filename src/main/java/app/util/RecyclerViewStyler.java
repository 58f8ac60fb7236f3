/*
 * Applies the shared PullLoadMoreRecyclerView look: loading text, footer colours and refresh
 * indicator colours. applyDefaultStyle is the footer style alone, while applyRefreshStyle first
 * sets the pull and push refresh flags.
 */
package app.util;

import com.cyvitec.online_store.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * 使用PullLoadMoreRecyclerView的样式设定
 */
public class RecyclerViewStyler {
    public static void applyFooterStyle(PullLoadMoreRecyclerView recyclerView) {
        recyclerView.setFooterViewText("加载中...");
        recyclerView.setFooterViewTextColor(R.color.pink600);
        recyclerView.setFooterViewBackgroundColor(R.color.gray_f8);
        // Both indicator colours are the same grey as the footer background.
        recyclerView.setColorSchemeResources(R.color.gray_f8, R.color.gray_f8);
    }

    public static void applyDefaultStyle(PullLoadMoreRecyclerView recyclerView) {
        applyFooterStyle(recyclerView);
    }

    public static void applyRefreshStyle(PullLoadMoreRecyclerView recyclerView, boolean pullRefreshEnable, boolean pushRefreshEnable) {
        recyclerView.setPullRefreshEnable(pullRefreshEnable);
        recyclerView.setPushRefreshEnable(pushRefreshEnable);
        applyFooterStyle(recyclerView);
    }
}
