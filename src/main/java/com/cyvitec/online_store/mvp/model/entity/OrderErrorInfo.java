/*
 * Carries an order error code together with the shopping-cart ids it affects, and turns that code
 * into a localized message on demand. The message is rebuilt on every getErrorMsg call rather than
 * set by the constructor.
 */
package com.cyvitec.online_store.mvp.model.entity;

import android.content.Context;

import com.cyvitec.online_store.R;

import app.util.SystemUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 订单异常信息
 */
public class OrderErrorInfo implements Serializable{
    //1=商品失效,2=库存不足
    private int errorCode;
    private List<String> errorShoppingCartIds;
    /**
     * Only assigned inside getErrorMsg, so it holds whatever the last call produced.
     */
    private String errorMsg;

    public OrderErrorInfo(int errorCode, List<String> errorShoppingCartIds) {
        this.errorCode = errorCode;
        this.errorShoppingCartIds = errorShoppingCartIds;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<String> getErrorShoppingCartIds() {
        return errorShoppingCartIds;
    }

    public void setErrorShoppingCartIds(List<String> errorShoppingCartIds) {
        this.errorShoppingCartIds = errorShoppingCartIds;
    }

    /**
     * Code 1 maps to the commodity-error string and 2 to the stock-error string; any other code,
     * such as 0, yields an empty message.
     */
    public String getErrorMsg(Context context) {
        switch (errorCode){
            case 1:
                errorMsg = SystemUtils.getStringSafe(context,R.string.error_commodity);
                break;
            case 2:
                errorMsg = SystemUtils.getStringSafe(context,R.string.error_stock);
                break;
            default:
                errorMsg = "";
                break;
        }
        return errorMsg;
    }
}
