/*
 * Plain stand-in for the camera barcode scanner (a device, not rebuilt here): instead of a camera
 * preview this screen has a text field where the code is typed, and OK hands the text to the
 * caller's callback as a scan result would be. It lets the scan flows (binding a gift card,
 * the H5 pushScanQRCode bridge) run without a camera.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ResultCallback;
import app.util.SystemUtils;

import cn.bingoogolapple.qrcode.core.BarcodeType;

import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 扫码 (stand-in): see the comment above.
 */
public class ScanActivity extends AppCompatActivity {

    public static final String KEY_REQUEST = "scan_request";
    public static final String KEY_BARCODE_TYPE = "scan_barcode_type";

    /**
     * Callbacks of the scans in progress, by request number; a callback captures its caller, so it
     * stays in this process instead of travelling in the Intent.
     */
    private static final SparseArray<ResultCallback<String>> CALLBACKS = new SparseArray<>();
    /**
     * Numbering starts at 1, so 0 (what getIntExtra returns when the extra is missing) never names
     * a stored callback.
     */
    private static int nextRequest = 1;

    public CommonTitleBar titlebar;
    public TextView tvTitle;
    public EditText etInput;
    public Button btnOk;
    public int request;

    /**
     * Opens the scanner; the callback gets the code once, when the user confirms it, and is not
     * called if the screen is left without a code. A null barcode type accepts every kind.
     */
    public static void startScan(Activity activity, BarcodeType barcodeType, ResultCallback<String> callback) {
        int request = nextRequest++;
        CALLBACKS.put(request, callback);
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra(KEY_REQUEST, request);
        // The type travels as its enum name. onCreate compares it as a string, and only
        // ONE_DIMENSION changes the prompt.
        intent.putExtra(KEY_BARCODE_TYPE, (barcodeType == null ? BarcodeType.ALL : barcodeType).name());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Without the extra, request is 0, which no scan uses, so OK and onDestroy find no
        // callback.
        request = getIntent().getIntExtra(KEY_REQUEST, 0);
        String type = getIntent().getStringExtra(KEY_BARCODE_TYPE);
        titlebar = findViewById(R.id.titlebar);
        tvTitle = findViewById(R.id.tv_title);
        etInput = findViewById(R.id.et_input);
        btnOk = findViewById(R.id.btn_ok);
        titlebar.getCenterTextView().setText("扫一扫");
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        if (BarcodeType.ONE_DIMENSION.name().equals(type)) {
            tvTitle.setText("请输入条形码");
        } else {
            tvTitle.setText("请输入条码或二维码内容");
        }
        btnOk.setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View v) {
        // Surrounding blanks are dropped, so input made only of spaces counts as empty.
        String code = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            SystemUtils.showAppToast("请输入条码");
            return;
        }
        // The callback is taken out before finishing, so a second tap or onDestroy finds nothing
        // and the code is delivered only once.
        ResultCallback<String> callback = CALLBACKS.get(request);
        CALLBACKS.remove(request);
        finish();
        if (callback != null) {
            callback.accept(code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A scan left without a code drops its callback.
        if (isFinishing()) {
            CALLBACKS.remove(request);
        }
    }
}
