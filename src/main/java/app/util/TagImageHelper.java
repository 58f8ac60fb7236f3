/*
 * Decides which of three commodity badge images (ace, quick-freeze, fresh) an item view shows,
 * using image URLs from the static HomeFragment.commodityBottomPic and the current shop from App.
 * setTagImages holds all the rules; the three wrappers only pull the same three fields from
 * different commodity entities. The freeze badge needs only the commodity flag and a configured
 * URL, while the ace and fresh badges also require isFreshShop.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import ui.image.ImageLoader2;

import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.model.entity.CommodityTag;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;

import java.util.List;

public class TagImageHelper {

    /**
     * True for shop type 5, or for shop type 0 when the bottom-pic config is loaded and its
     * front-warehouse flag is 1; with no current shop it is false.
     */
    public static boolean isFreshShop() {
        if (App.getApp().getShop() != null) {
            if (App.getApp().getShop().getShopType() == 0 && HomeFragment.commodityBottomPic != null && HomeFragment.commodityBottomPic.getFrontWareHouse() == 1) {
                return true;
            } else if (App.getApp().getShop().getShopType() == 5) {
                return true;
            }
        }

        return false;
    }

    public static void setTagImages(Context context, int aceCommodity, int commodityIsQuickFreeze, List<CommodityTag> freshTagList, ImageView ivAce, ImageView ivFreeze, ImageView ivFresh) {
        // All three badges are hidden first, so each call sets visibility from scratch and no
        // badge from an earlier call stays visible; without the bottom-pic config they all stay
        // hidden.
        ivAce.setVisibility(View.GONE);
        ivFreeze.setVisibility(View.GONE);
        ivFresh.setVisibility(View.GONE);
        if (HomeFragment.commodityBottomPic == null) {
            return;
        }

        if (!TextUtils.isEmpty(HomeFragment.commodityBottomPic.getFrozenPicUrl()) && commodityIsQuickFreeze == 1) {
            ImageLoader2.loadImage(context, ivFreeze, HomeFragment.commodityBottomPic.getFrozenPicUrl());
            ivFreeze.setVisibility(View.VISIBLE);
        }

        if (isFreshShop()) {
            // The fresh badge needs a non-empty fresh tag list rather than a flag, while the ace
            // badge needs aceCommodity to be exactly 1.
            if (!TextUtils.isEmpty(HomeFragment.commodityBottomPic.getEveryDayFreshPicUrl()) && freshTagList != null && freshTagList.size() > 0) {
                ImageLoader2.loadImage(context, ivFresh, HomeFragment.commodityBottomPic.getEveryDayFreshPicUrl());
                ivFresh.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(HomeFragment.commodityBottomPic.getAcePicUrl()) && aceCommodity == 1) {
                ImageLoader2.loadImage(context, ivAce, HomeFragment.commodityBottomPic.getAcePicUrl());
                ivAce.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setCategoryTagImages(Context context, CategoryCommodity commodity, ImageView ivAce, ImageView ivFreeze, ImageView ivFresh) {
        setTagImages(context, commodity.getAceCommodity(), commodity.getCommodityIsQuickFreeze(), commodity.getFreshTagList(), ivAce, ivFreeze, ivFresh);
    }

    public static void setCommodityTagImages(Context context, Commodity commodity, ImageView ivAce, ImageView ivFreeze, ImageView ivFresh) {
        setTagImages(context, commodity.getAceCommodity(), commodity.getCommodityIsQuickFreeze(), commodity.getFreshTagList(), ivAce, ivFreeze, ivFresh);
    }

    public static void setHomeTabTagImages(Context context, HomeTabItem commodity, ImageView ivAce, ImageView ivFreeze, ImageView ivFresh) {
        setTagImages(context, commodity.getAceCommodity(), commodity.getCommodityIsQuickFreeze(), commodity.getFreshTagList(), ivAce, ivFreeze, ivFresh);
    }

}
