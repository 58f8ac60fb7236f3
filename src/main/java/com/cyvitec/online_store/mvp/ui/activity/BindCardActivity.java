/*
 * Lets the user bind a card in two steps, using the confirm button's text as the step marker.
 * While the button reads "下一步", a tap sends the card number and encrypted password to the
 * presenter as a query. showQmCard then fills in the card details and relabels the button "确认绑定",
 * so the next tap binds instead. Back and cancel step from the confirm state back to the query
 * state, and they only leave the screen from the query state. A successful bind comes back through
 * showQmCardEmpty, which closes the screen, and a layout listener shifts the content up while the
 * keyboard would cover the button.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.BarcodeType;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import app.util.PermissionHelper;
import app.util.SystemUtils;
import app.util.ResultCallback;
import app.util.RsaUtils;
import app.util.StatusBarUtils;
import app.util.CommonUtils;
import app.util.LoadingDialogManager;
import app.di.component.BindCardActivityComponentImpl;
import app.contract.QmCardView;
import app.commodity.view.DebouncedClickListener;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.Permission;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;
import com.cyvitec.online_store.mvp.presenter.BindCardPresenter;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindCardActivity extends BaseActivity<BindCardPresenter> implements QmCardView {

    @BindView(R.id.ll_content)
    LinearLayout lLContent;
    @BindView(R.id.tv_cancel)
    TextView cancel;
    @BindView(R.id.iv_scan)
    ImageView scan;
    @BindView(R.id.et_serial_number)
    ClearEditText etSerialNumber;
    @BindView(R.id.et_card_pwd)
    ClearEditText etCardPwd;
    @BindView(R.id.rl_card_info)
    RelativeLayout rlCardInfo;
    @BindView(R.id.tv_card_sn)
    TextView cardSn;
    @BindView(R.id.tv_available_Balance)
    TextView availableBalance;
    @BindView(R.id.tv_face_value)
    TextView faceValue;
    @BindView(R.id.tv_effective_date)
    TextView effectiveDate;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bind_card;
    }

    /**
     * Bottom of the visible window frame recorded on the first layout pass and taken as the
     * keyboard-closed baseline; 0 means it has not been recorded yet.
     */
    private int keyboardBottom;
    /**
     * 1 while the content is pushed up for the keyboard and 0 otherwise, so each shift and each
     * restore happens once per keyboard change.
     */
    private int layoutShifted;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, SystemUtils.getColorCompat(this, R.color.common_blue2), 0);
        StatusBarUtils.setLightMode(this);

        setupListeners();
    }

    private void setupListeners() {
        etSerialNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watchers re-check on every edit, including text filled in from a scan.
                validateInputs();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCardPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateInputs();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // clickListener is a field initializer, so it is already set by the time initData runs
        // after construction.
        scan.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);

        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        // Only the first pass sets the baseline, so the shift logic depends on
                        // that pass running while the keyboard is closed.
                        if (keyboardBottom == 0) {
                            keyboardBottom = r.bottom;
                        }
                        // 这个是view距离最上面的距离
                        int[] location = new int[2];
                        btn_sure.getLocationOnScreen(location);
                        int valueLocationBottom = location[1];
                        // How far the button's bottom plus a 10dp gap reaches below the visible
                        // area. Example: button top 1500, height 120, 10dp as 30 px and visible
                        // bottom 1400 give left 250, so the content gets a top margin of -250.
                        int left = valueLocationBottom + btn_sure.getHeight() + CommonUtils.dipToPx(BindCardActivity.this, 10.0F) - r.bottom;
                        // Shift only when the visible area has shrunk below the baseline and the
                        // button is covered.
                        if (layoutShifted == 0 && keyboardBottom > r.bottom && left > 0) {
                            layoutShifted = 1;
                            FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            frameLayout.topMargin = -left;
                            lLContent.setLayoutParams(frameLayout);
                        } else if (layoutShifted == 1 && keyboardBottom == r.bottom && left < 0) {
                            layoutShifted = 0;
                            FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            frameLayout.topMargin = 0;
                            lLContent.setLayoutParams(frameLayout);
                        }
                    }
                });
    }

    /**
     * The button is enabled only for exactly 15 card-number characters and exactly 6 password
     * characters; 14 and 6, for instance, leave it disabled.
     */
    private void validateInputs() {
        if (etSerialNumber.getText() != null && etSerialNumber.length() == 15
                && etCardPwd.getText() != null && etCardPwd.length() == 6) {
            btn_sure.setEnabled(true);
        } else {
            btn_sure.setEnabled(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showAppToast(message);
    }

    @Override
    public void onBackPressed() {
        backOrResetCardStep();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BindCardActivityComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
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

    @Override
    public void showQmCard(QmCardBean qmCardBean) {
        // A null card leaves the screen in the query step with the button text unchanged.
        if (qmCardBean != null) {
            // Changing the label switches the next button tap from query to bind.
            btn_sure.setText("确认绑定");
            cardSn.setText("卡号：" + qmCardBean.getCardNo());
            availableBalance.setText(qmCardBean.getAvailableAmount());
            faceValue.setText("面值：" + qmCardBean.getParValue() + "元");
            effectiveDate.setText("有效日期至：" + qmCardBean.getExpirationDate());
            rlCardInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showQmCardEmpty() {
        // Called after a successful bind; shows a toast and closes the screen.
        SystemUtils.showToast(App.getApp(), "绑定成功");
        finish();
    }

    /**
     * Handles the scan, cancel and confirm taps through DebouncedClickListener.
     */
    private DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            switch (view.getId()) {
                case R.id.iv_scan:
                    PermissionHelper.requestPermissions(BindCardActivity.this, new PermissionHelper.PermissionListener() {
                        @Override
                        public void onGranted() {
                            // Scans one-dimensional barcodes only. A non-null result fills the
                            // card number, whose watcher then re-validates the inputs.
                            ScanActivity.startScan(BindCardActivity.this, BarcodeType.ONE_DIMENSION, new ResultCallback<String>() {
                                @Override
                                public void accept(String result) {
                                    if (result != null) {
                                        etSerialNumber.setText(result);
                                    } else {
                                        ToastUtils.show("数据异常，请重新扫描！");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<Permission> deniedList) {
                            // Only a denied camera permission gets the dialog, and only once even
                            // if it is listed more than once.
                            for (Permission permission : deniedList) {
                                if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    PermissionHelper.showDeniedDialog(BindCardActivity.this, permission, false);
                                    break;
                                }
                            }
                        }
                    }, Manifest.permission.CAMERA);
                    break;
                case R.id.tv_cancel:
                    backOrResetCardStep();
                    break;
                case R.id.btn_sure:
                    // The button text decides the request: query in the first step, bind once card
                    // details are shown.
                    if ("下一步".equals(btn_sure.getText())){
                        submitCard(0);
                    }else{
                        submitCard(1);
                    }
                    break;
            }
        }
    };

    /**
     *
     * @param type 0查询，1绑定
     */
    private void submitCard(int type) {
        // The password is trimmed and encrypted by RsaUtils with the fixed string passed
        // alongside; the card number is sent as typed, untrimmed. If anything here throws, the
        // exception is only printed and no request is made.
        try {
            Map params = new HashMap<>();
            params.put("cardPassword", RsaUtils.encrypt(etCardPwd.getText().toString().trim(),
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDM2rx6lmhrVtkyg/nsqDgYohmpLXtF7xK6gZWxNWaCe5CS784/2kpMuI7QSPsN1ibKpgeZrEtXBzh4Qwu3GW45mkh7BkrZFeAImD3SbGZVZx6FBisl8s0cUH2zJysj0hP9n27SDu0fDOZnvfRq7g0Xf2LLByD62r8TGOmgYIB2gQIDAQAB"));
            params.put("cardNo", etSerialNumber.getText().toString());
            // Type 0 queries the card and type 1 binds it, with the same parameters.
            if (type==0) {
                mPresenter.queryCard(params);
            } else {
                mPresenter.bindCard(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From the query step this leaves the screen through the default back handling. From the
     * confirm step it hides the card details and restores the "下一步" label without leaving.
     */
    private void backOrResetCardStep() {
        if ("下一步".equals(btn_sure.getText())){
            super.onBackPressed();
        }else{
            rlCardInfo.setVisibility(View.GONE);
            btn_sure.setText("下一步");
        }
    }
}
