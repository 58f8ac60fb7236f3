/*
 * Shows the member code from the presenter as a QR code, with the member's name and number beneath
 * it. initData wires the tap-to-refresh and makes the first loadVipCard call. Each result arrives
 * as a loosely typed map in showDataMap, which draws the QR and sets the text line. firstString
 * picks the first non-empty value from a list of keys and turns whole-number Doubles into plain
 * digits, so a numeric card number does not show a trailing ".0".
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.contract.MapDataView;
import app.di.component.VipCardComponent;
import app.util.DensityUtils;
import app.util.LoadingDialogManager;
import app.util.QrCodeUtils2;
import app.util.SystemUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.presenter.VipCardPresenter;

import java.util.Map;

/**
 * <p>描述：会员码</p>
 * Shows the user's member code (userQRCodeInfo2) as a QR code with its number beneath; the cashier
 * scans it. A tap on the code fetches a fresh one.
 */
public class VipCardActivity extends CyvitecBaseActivity<VipCardPresenter> implements MapDataView {

    public ImageView ivQrCode;
    public TextView tvCode;
    public TextView tvTip;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject supplies the presenter that initData calls right after this.
        VipCardComponent
                .builder()
                .setComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_card;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("会员码");
        tvCode = findViewById(R.id.tvCode);
        tvTip = findViewById(R.id.tvTip);
        ivQrCode = findViewById(R.id.ivQrCode);
        // The number line stays blank until the first result arrives.
        tvCode.setText("");
        tvTip.setText("付款时出示会员码，点击二维码刷新");
        ivQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap requests the code again. A new result replaces the QR image and the
                // text, while a result with no code keeps the old image.
                presenter.loadVipCard();
            }
        });
        presenter.loadVipCard();
    }

    /**
     * 会员码信息：qrCode 为二维码内容(没有时取 memberCode / cardNo)，nickName 为会员名
     */
    @Override
    public void showDataMap(Map<String, Object> dataMap) {
        // A null map is ignored and whatever code is already shown stays.
        if (dataMap == null) {
            return;
        }
        // qrCode is preferred for the QR content, while the number line reverses that order
        // (cardNo first), so the two can differ.
        String code = firstString(dataMap, "qrCode", "memberCode", "cardNo");
        if (TextUtils.isEmpty(code)) {
            showMessage("暂无会员码");
            return;
        }
        // 220dp is turned into pixels for a square bitmap that matches the screen density. A null
        // bitmap keeps the previous image.
        int size = DensityUtils.dp2px(220);
        Bitmap bitmap = QrCodeUtils2.createQrCode(code, size, size);
        if (bitmap != null) {
            ivQrCode.setImageBitmap(bitmap);
        }
        String cardNo = firstString(dataMap, "cardNo", "memberCode", "qrCode");
        String name = firstString(dataMap, "nickName", "userName");
        // With nickName "A" and cardNo "123" the line reads "A  123"; without a name it reads
        // "123".
        tvCode.setText(TextUtils.isEmpty(name) ? cardNo : name + "  " + cardNo);
    }

    /** 第一个有值的键的文字(数字去掉多余的 .0) */
    private static String firstString(Map<String, Object> map, String... keys) {
        for (String key : keys) {
            Object value = map.get(key);
            if (value == null) continue;
            String text;
            // A Double equal to its own floor has no fraction: 12345.0 becomes "12345", while 12.5
            // stays "12.5".
            if (value instanceof Double && ((Double) value) == Math.floor((Double) value)) {
                text = String.valueOf(((Double) value).longValue());
            } else {
                text = String.valueOf(value);
            }
            // An empty text falls through to the next key, and null is returned when no key has a
            // value.
            if (!TextUtils.isEmpty(text)) return text;
        }
        return null;
    }

    @Override
    public void showLoading() {
        // showDelayed presumably shows the dialog only after a delay, so a fast reply may never
        // flash it.
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showAppToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
