/*
 * View contract for a screen that is handed coupon receipt results, cart contents, a page of
 * category commodities, the HaveJuanEntity list and a submitted order, plus two kinds of error
 * report. Each callback takes the data of one finished request, so a presenter picks which one to
 * call.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.CreateOrderEntity;
import com.cyvitec.online_store.mvp.model.entity.HaveJuanEntity;
import com.cyvitec.online_store.mvp.model.entity.NullJuanBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;

import java.util.List;

public interface CouponView2 extends IView {
    void showReceiveCoupon(NullJuanBean nullJuanBean);
    /**
     * Takes a plain message string, whereas showParseError below takes a structured
     * ParseErrorThrowableEntity.
     */
    void showLoadError(String message);

    void showCouponDialog(String status, String offerId);

    void showCart(ShopCartInfoEntry cartInfoEntry);

    /**
     * The page wrapper carries a whole list of commodities as its payload, not a single item.
     */
    void showCategoryCommodity(PageInfoObj<List<CategoryCommodity>> result);

    void showParseError(ParseErrorThrowableEntity throwableEntity);

    void showHaveJuan(List<HaveJuanEntity> juanEntries);

    void showSubmitOrder(CreateOrderEntity orderEntity);
}
