/*
 * Shows the invoice details for one order. initData reads the orderId extra, wires the title bar's
 * back button and asks the presenter to load the invoice. showInvoice, the InvoiceView callback,
 * fills the text views from an InvoiceBean, hides the URL and tax-number rows when those values
 * are empty, and picks a status banner from invoiceStatus. Tapping the URL text opens it with an
 * ACTION_VIEW intent, and the OK button opens an InputDialog kept in the dialog field so that its
 * buttons can dismiss it. The remaining overrides pass toasts, loading dialogs, navigation and
 * injection to shared helpers.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.commodity.view.InputDialog;
import app.contract.InvoiceView;
import app.di.component.DaggerInvoiceInfoActivityComponent;
import app.util.DateFormatter;
import app.util.LoadingDialogManager;
import app.util.StringUtils;
import app.util.SystemUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.InvoiceBean;
import com.cyvitec.online_store.mvp.presenter.InvoiceInfoPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 开票信息页
 */
public class InvoiceInfoActivity extends CyvitecBaseActivity<InvoiceInfoPresenter>
        implements InvoiceView {
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;

    @BindView(R.id.tv_invoice_status)
    public TextView tvInvoiceStatus;

    @BindView(R.id.tv_invoice_name)
    public TextView tvInvoiceName;

    @BindView(R.id.tv_invoice_no)
    public TextView tvInvoiceNo;

    @BindView(R.id.tv_invoice_email)
    public TextView tvInvoiceEmail;

    @BindView(R.id.tv_invoice_money)
    public TextView tvInvoiceMoney;

    @BindView(R.id.tv_invoice_time)
    public TextView tvInvoiceTime;

    @BindView(R.id.tv_btn_ok)
    public TextView tvBtnOk;

    @BindView(R.id.rl_btn_ok)
    public RelativeLayout rlBtnOk;

    @BindView(R.id.ll_hao)
    public LinearLayout llHao;

    @BindView(R.id.ll_url)
    public LinearLayout llUrl;

    @BindView(R.id.tv_invoice_url)
    public TextView tvInvoiceUrl;

    @BindView(R.id.tv_invoice_ti)
    public TextView tvInvoiceTi;


    /**
     * Assigned by showInvoiceDialog and read by both dialog button handlers; it stays null until
     * the OK button is first tapped.
     */
    public InputDialog dialog = null;

    /**
     * Read from the launching intent in initData and handed unchanged to the presenter.
     */
    public String orderId;
    /**
     * Holds the status string from the last showInvoice call and is null before that.
     */
    public String invoiceStatus;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // getStringExtra returns null when the extra is absent, and that null is passed on to
        // loadInvoice.
        orderId = getIntent().getStringExtra("orderId");

        // Only the left-button action is handled; every other title bar action reaches default and
        // does nothing.
        titlebar.setListener((view, action, extra) -> handleTitleBarClick(view, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The request uses the orderId read above, so it must come after that line.
        presenter.loadInvoice(orderId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_invoice_info;
    }

    /**
     * 处理标题栏点击事件
     */
    private void handleTitleBarClick(View view, int action, String extra) {

        switch (action) {

            case CommonTitleBar.ACTION_LEFT_BUTTON: //1、点击左键
                onBackPressed();
                break;

            default:
                break;
        }
    }


    /**
     * One handler serves both clickable views and branches on the view id.
     */
    @OnClick({R.id.tv_btn_ok, R.id.tv_invoice_url})
    public void invoiceInfoEvent(View v){

        switch (v.getId()) {

            case R.id.tv_btn_ok: //1、发票发送

                showInvoiceDialog();

                break;

            case R.id.tv_invoice_url: //2、发票地址

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The address is read back from the text view, so it is whatever text showInvoice
                // last set there.
                intent.setData(Uri.parse(tvInvoiceUrl.getText().toString()));
                startActivity(intent);

                break;
        }
    }


    /**
     * 发票邮件
     */
    public void showInvoiceDialog(){

        // Each call builds a new dialog and overwrites the field, so the button handlers always
        // dismiss the most recently shown one; the message line shows the fixed string given here.
        dialog = InputDialog.builder(InvoiceInfoActivity.this)
                .setTitle("发票发送")
                .setMessage("invoice@mail.example")
                .setConfirmButton("确定", v -> onConfirmClick(v))
                .setCancelButton("取消", v -> onCancelClick(v))
                .build().display();
    }


    /**
     * 取消
     */
    private void onCancelClick(View v) {

        // The null check covers a click arriving when the field was never assigned.
        if (null != dialog){
            dialog.dismiss();
        }
    }

    /**
     * 确定
     */
    private void onConfirmClick(View v) {

        // Confirm behaves exactly like cancel here: it only dismisses the dialog.
        if (null != dialog){
            dialog.dismiss();
        }
    }

    /**
     * 加载发票信息
     */
    @Override
    public void showInvoice(InvoiceBean invoiceBean) {

        //发票网址
        if (StringUtils.isEmpty(invoiceBean.getInvoiceUrl())){

            // Both branches set visibility explicitly, so a later call with a different bean never
            // keeps the previous bean's visibility; with an empty URL the URL row and tvInvoiceTi
            // are hidden together.
            llUrl.setVisibility(View.GONE);
            tvInvoiceTi.setVisibility(View.GONE);
        }else{

            String url = invoiceBean.getInvoiceUrl();
            llUrl.setVisibility(View.VISIBLE);
            tvInvoiceUrl.setText(url);
            tvInvoiceTi.setVisibility(View.VISIBLE);
        }

        //发票税号
        if (StringUtils.isEmpty(invoiceBean.getCusttaxnr())){

            // The tax-number row is shown only when custtaxnr is non-empty, and its text is set
            // only in that case.
            llHao.setVisibility(View.GONE);
        }else{

            tvInvoiceNo.setText(invoiceBean.getCusttaxnr());
            llHao.setVisibility(View.VISIBLE);
        }

        //发票状态
        invoiceStatus = invoiceBean.getInvoiceStatus();
        //抬头
        tvInvoiceName.setText(invoiceBean.getCustname());
        //邮箱
        tvInvoiceEmail.setText(invoiceBean.getCustemail());
        //开票金额
        tvInvoiceMoney.setText("¥ "+invoiceBean.getTaxAmount());
        //开票时间
        try{

            // createTime must be a decimal count of epoch milliseconds; a null or non-numeric
            // value makes Long.parseLong throw, the stack trace is printed, and the time view
            // keeps its previous text.
            tvInvoiceTime.setText(DateFormatter.formatMillis(Long.parseLong(invoiceBean.getCreateTime()),"yyyy-MM-dd HH:mm:ss"));
        }catch (Exception e){

            e.printStackTrace();
        }

        // Null is mapped to the empty string because a switch on a null String throws
        // NullPointerException; any value other than "1", "2" or "3" matches no case and leaves
        // the banner's text, color and background unchanged.
        switch (invoiceStatus == null ? "" : invoiceStatus){

            case "1":

                // Status "1" means invoicing is in progress and uses orange text on the
                // in-progress background.
                tvInvoiceStatus.setText("开票中…完成后电子发票将发送至您的邮箱");
                tvInvoiceStatus.setTextColor(Color.parseColor("#ffff5900"));
                tvInvoiceStatus.setBackgroundResource(R.drawable.base_rectangle_invoice_info_bg);

                break;
            case "2":

                // Status "2" means the invoice was issued and uses green text on the completed
                // background.
                tvInvoiceStatus.setText("已开票…电子发票已发送至您的邮箱");
                tvInvoiceStatus.setTextColor(Color.parseColor("#9DCF27"));
                tvInvoiceStatus.setBackgroundResource(R.drawable.base_rectangle_invoice_achieve_bg);

                break;
            case "3":

                // Status "3" means the invoice was voided because of a return and uses white text
                // on its own background.
                tvInvoiceStatus.setText("订单有退货，发票已作废");
                tvInvoiceStatus.setTextColor(Color.parseColor("#FFFFFF"));
                tvInvoiceStatus.setBackgroundResource(R.drawable.base_rectangle_invoice_out_bg);

                break;


        }

    }


    /**
     * 关闭当前页面
     */
    @Override
    public void killMyself() {
        InvoiceInfoActivity.this.finish();
    }


    @Override
    public void showMessage(@NonNull String message) {
        // The toast is shown with the application context instead of this activity.
        SystemUtils.showToast(App.getApp(), message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Fails fast on a null intent before ArmsUtils starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void showLoading() {
        // Uses the shared LoadingDialogManager instance; hideLoading dismisses through the same
        // instance.
        LoadingDialogManager.getInstance().showDelayed(this);
    }


    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Builds the Dagger component from the app-wide component and this activity, then injects
        // this activity's dependencies, including the presenter used in initData.
        DaggerInvoiceInfoActivityComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .injectActivity(this);
    }

}
