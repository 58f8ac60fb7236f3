/*
 * Serializable holder for a time-limited sale's begin time, end time, current time and promotion
 * price, with plain getters and setters. The STATUS_ constants name sale states, but nothing in
 * this class stores a status or compares the three timestamps.
 */
package com.cyvitec.online_store.mvp.model.entity;

import java.io.Serializable;

public class FlashSale implements Serializable {

    /**
     * 限时购结束
     */
    public final static int STATUS_END = 1;
    /**
     * 限时购开始
     */
    public final static int STATUS_BEGINNING = 2;
    /**
     * 限时购开始, 但未到达时间开始
     */
    public final static int STATUS_NOT_READY = 3;

    public final static int STATUS_READY = 4;


    /**
     * 开始时间
     */
    private long beginTime;

    /**
     * 结束时间
     */
    private long endTime;

    /**
     * 当前时间
     */
    private long currentTime;

    /**
     * 活动价格
     */
    private double limitPromotionPrice;

    public long getBeginTime() {
        return beginTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getEndTime() {
        return endTime;
    }



    /**
     * Returned as the raw double, with no rounding or formatting applied.
     */
    public double getLimitPromotionPrice() {
        return limitPromotionPrice;
    }


    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLimitPromotionPrice(double limitPromotionPrice) {
        this.limitPromotionPrice = limitPromotionPrice;
    }
}
