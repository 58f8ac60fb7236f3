package lib.store.app.main.cache;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.PreferencesUtils;

import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 当前门店缓存：把选中的门店以 JSON 形式存进 SharedPreferences，下次启动时由 App.restoreShop 读回。
 */
public class ShopCacheUtils {
    private final static String KEY_SHOP = "ShopCacheUtils.shop";

    /**
     * Overwrites the stored shop.
     */
    public static void saveShop(Context context, Shop shop) {
        // Gson writes a null shop as the text "null", which getShop reads back as null.
        PreferencesUtils.saveString(context, KEY_SHOP, new Gson().toJson(shop));
    }

    /**
     * Returns null when nothing is stored or the stored text is not a shop.
     */
    public static Shop getShop(Context context) {
        String json = PreferencesUtils.getString(context, KEY_SHOP, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A malformed text throws JsonSyntaxException, a subclass of JsonParseException, so it
            // is handled below.
            return new Gson().fromJson(json, Shop.class);
        } catch (JsonParseException e) {
            // 缓存内容损坏时丢弃，按未选门店处理
            clear(context);
            return null;
        }
    }

    public static void clear(Context context) {
        PreferencesUtils.removeKey(context, KEY_SHOP);
    }
}
