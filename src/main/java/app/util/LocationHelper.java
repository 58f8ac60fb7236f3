/*
 * Turns an AddressAndShop location result into app state and navigation, and later renders
 * location text from that state. handleLocationResult stores the result code as the tab index and
 * the getIfIncomeShop value as the cart count in the App singleton, then routes by code; enterHome
 * records the address and shop and returns to MainActivity's home tab. showCurrentAddress and
 * showLocationTitle read those same App fields, so they only reflect a result after
 * handleLocationResult has run.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.ui.activity.LocationFailActivity;
import com.cyvitec.online_store.mvp.ui.activity.MainActivity;
import com.cyvitec.online_store.mvp.ui.activity.NoShopActivity;
import com.cyvitec.online_store.mvp.ui.activity.SelectAddressActivity;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;

/**
 * 收货地址设置跳转及处理
 */
public class LocationHelper {
    /**
     * A null result changes nothing. A code other than 0, 1, 3, 4, 6 or 7 only updates the tab
     * index and cart count, with no navigation.
     */
    public static void handleLocationResult(Activity activity, AddressAndShop addressAndShop) {
        if (addressAndShop == null) return ;
        int tabIndex = addressAndShop.getCode();
        App.getApp().setTabIndex(tabIndex);

        int cartCount = addressAndShop.getIfIncomeShop();
        App.getApp().setCartCount(cartCount);
        switch (tabIndex) {
            case 1:
                // Codes 1 and 7 need at least one possible address whose shop list is non-empty,
                // since get(0) on an empty list throws IndexOutOfBoundsException. Code 1 keeps
                // that address, while code 7 enters home with a null address.
                Shop shop = addressAndShop.getPossibleAddress().get(0).getShopList().get(0);
                enterHome(addressAndShop.getPossibleAddress().get(0), shop);
                break;
            case 4:
                // Code 4 has no usable address, so a shop is built from the result's own id and
                // name with withinRange 0 and entered without an address.
                Shop shopd = new Shop();
                shopd.setShopId(addressAndShop.getShopId());
                shopd.setShopName(addressAndShop.getShopName());
                shopd.setWithinRange(0);
                enterHome(null, shopd);
                break;
            case 6:
                // The no-shop page is started first and then every other activity is closed,
                // leaving it as the one on screen.
                ArmsUtils.startActivity(NoShopActivity.class);
                AppManager.getAppManager().killAll(NoShopActivity.class.getSimpleName());
                break;
            case 3: // 跳转到手动选择收货地址页面
                SelectAddressActivity.start(activity);
                break;
            case 0:
                LocationFailActivity.start(activity);
                break;
            case 7:
                Shop shopd2 = addressAndShop.getPossibleAddress().get(0).getShopList().get(0);
                enterHome(null, shopd2);
                break;
        }
    }

    public static void clearLocation() {
        // Only the address and shop are reset; the tab index and cart count keep the values the
        // last handleLocationResult set.
        App.getApp().setAddress(null);
        App.getApp().setShop(null);
    }

    public static boolean hasAddress(){
        Address address = App.getApp().getAddress();
        // Both a null address and an address whose id is empty count as no address.
        if (address == null || TextUtils.isEmpty(address.getId()))return false;
        return true;
    }

    public static void showCurrentAddress(ViewGroup viewGroup, TextView address){
        String currentAddress = App.getApp().getAppDeviceId();
        int tabIndex = App.getApp().getTabIndex();
        int cartCount = App.getApp().getCartCount();
        // The bar is hidden when there is no text, or when code 4 comes with a cart count of 1;
        // otherwise the text is shown with a prefix.
        if(TextUtils.isEmpty(currentAddress) || (tabIndex == 4 && cartCount == 1)){
            viewGroup.setVisibility(View.GONE);
        }else {
            address.setText("当前地址：" + currentAddress);
            viewGroup.setVisibility(View.VISIBLE);
        }
    }

    public static void showLocationTitle(TextView location) {
        if (location == null) {
            return;
        }
        location.setVisibility(View.VISIBLE);
        Address address = App.getApp().getAddress();
        com.cyvitec.online_store.mvp.model.entity.Address possible=  App.getApp().getDataManager().getLocation();
        int index = App.getApp().getTabIndex();
        int cartCount = App.getApp().getCartCount();

        // Kept only in the default branch when neither the saved address nor the located address
        // has a POI title.
        String address_title = "定位失败";
        String address_append = "";     //衔接
        // default is written before case 4 but only catches codes other than -1, 7, 0 and 4; it
        // prefers the saved address's POI title and falls back to the located one.
        switch (index) {
            case -1:
                address_title = "";
                break;
            case 7:
                if (possible != null && !TextUtils.isEmpty(possible.getPoiTitle())) {
                    address_title = possible.getPoiTitle();
                } else {
                    address_title = "";
                }
                break;
            case 0: // 定位失败
                address_title = "定位失败";
                break;
            default:
                if (address != null && !TextUtils.isEmpty(address.getPoiTitle())) {
                    address_title = address.getPoiTitle();
                } else {
                    if (possible != null && !TextUtils.isEmpty(possible.getPoiTitle())) {
                        address_title = possible.getPoiTitle();
                    }
                }
                break;
            case 4: // 不在配送范围
                if (possible != null && !TextUtils.isEmpty(possible.getPoiTitle())) {
                    address_title = possible.getPoiTitle();
                    address_append = "，不在配送范围";
                } else {
                    address_title = "";
                }

                // For code 4 the label itself is hidden when the cart count is 1, the same
                // condition showCurrentAddress uses.
                if(cartCount == 1){
                    location.setVisibility(View.GONE);
                }else {
                    location.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Only the title is stored through setDeviceId, without the range suffix.
        App.getApp().setDeviceId(address_title);
        String text = address_title + address_append;
        // Labels over 14 characters are shortened by cutting the title, never the suffix: a
        // 12-character title plus the 7-character suffix is 19, so 5 characters are cut, giving 7
        // title characters, then "...", then the suffix.
        if (text.length() <= 14) {
            location.setText(address_title + address_append);
        } else {
            int overLength = text.length() - 14;
            String title = address_title.substring(0, address_title.length() - overLength) + "...";
            location.setText(title + address_append);
        }
    }

    public static void enterHome(Address address, Shop shop) {
        // The address is always overwritten, even with null, but a null shop leaves the previously
        // stored shop in place. The home cache is cleared before MainActivity is started and
        // switched to the home tab with the other activities closed.
        App.getApp().setAddress(address);
        if (shop != null) {
            App.getApp().setShop(shop);
        }
        HomeFragment.clearHomeCache();
        ArmsUtils.startActivity(MainActivity.class);
        MainActivity.postTabAndKillAll("home");
    }

}
