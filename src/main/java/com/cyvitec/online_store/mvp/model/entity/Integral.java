/*
 * Serializable record of one entry with a bill code, an int amount, two type names and a trade
 * time, each set and read through plain accessors.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

/**
 * 积分信息明细
 */
public class Integral implements Serializable {
    private String billCode;
    /**
     * This is an int here, while IntegralBean keeps the same-named field as a String, so moving
     * values between the two needs parsing or formatting.
     */
    private int integral;
    private String integralTypeName;
    private String sourceTypeName;
    /**
     * The trade time is kept as raw text, and this class does no date parsing or format check.
     */
    private String tradeTime;

    public String getBillCode() {
        return billCode;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIntegralTypeName() {
        return integralTypeName;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIntegralTypeName(String integralTypeName) {
        this.integralTypeName = integralTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
