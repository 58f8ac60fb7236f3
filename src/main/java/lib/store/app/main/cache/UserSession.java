package lib.store.app.main.cache;

import android.text.TextUtils;

import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.model.entity.ShopInfo;
import com.cyvitec.online_store.mvp.model.entity.User;

import java.util.Hashtable;

/**
 * 内存中的会话数据（App.dataManager）：token、当前用户、门店、收货地址和定位地址。
 * Only memory: App restores token, user and shop from the local caches at start and writes them
 * back itself; nothing here touches storage.
 */
public class UserSession {
    /**
     * 接口令牌，"" 表示需要重新鉴权
     */
    private String token;
    /**
     * Starts as an empty user, so getUser() never returns null.
     */
    private User user = new User();
    /**
     * 当前门店
     */
    private Shop shop;
    /**
     * 当前收货地址（用户选择的，或尚未选择时的定位地址）
     */
    private Address address;
    /**
     * 最近一次定位或手动选点得到的位置
     */
    private Address location;
    /**
     * 页面间共享的简单键值缓存
     */
    private final Hashtable<String, String> cacheMap = new Hashtable<>();

    public UserSession() {
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    /** The logged-in user; an empty one (no loginId: logged out) when none is set. */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        // no user (logged out) is an empty user: callers read getUser().getLoginId() == null
        this.user = user == null ? new User() : user;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    /** App.clearShop calls this; nothing reads a shop detail, so it is not kept. */
    public void setShopDetail(ShopInfo shopDetail) {
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Address getLocation() {
        return location;
    }

    /**
     * Records a located or hand-picked position. It also becomes the current address while no
     * saved address (one with an id) is chosen, so the next shop lookup sends its coordinates.
     */
    public void saveAddress(Address address) {
        // location always takes the latest value, even null; address changes only for a non-null
        // value.
        this.location = address;
        // A saved address has an id and a located one has none. So a new fix replaces an earlier
        // fix, but never a chosen address.
        if (address != null && (this.address == null || TextUtils.isEmpty(this.address.getId()))) {
            this.address = address;
        }
    }

    /**
     * Each get and put on a Hashtable is synchronized, but a check followed by a put is not
     * atomic.
     */
    public Hashtable<String, String> getCacheMap() {
        return cacheMap;
    }
}
