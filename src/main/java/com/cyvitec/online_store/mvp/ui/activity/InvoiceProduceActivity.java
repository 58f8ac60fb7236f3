/*
 * Collects and submits an invoice request for one order. initData starts in personal mode:
 * invoiceType is "0", and the tax-number input and vNo are hidden. invoiceEvent switches between
 * company mode ("1") and personal mode through the two check boxes. On the OK button it validates
 * the inputs in order and sends them as a string map to the presenter's produceInvoice.
 * showErrorMessage, the ErrorView callback, shows a success toast, sets result code 100 and
 * finishes, so the caller can react to that code.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.ErrorView;
import app.di.component.InvoiceProduceComponent;
import app.util.LoadingDialogManager;
import app.util.StringUtils;
import app.util.SystemUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.presenter.InvoiceProducePresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 发票申请页
 */
public class InvoiceProduceActivity extends CyvitecBaseActivity<InvoiceProducePresenter>
        implements ErrorView {
    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;

    @BindView(R.id.tv_invoice_type)
    public TextView tvInvoiceType;

    @BindView(R.id.cb_company)
    public CheckBox cbCompany;

    @BindView(R.id.tv_one)
    public TextView tvOne;

    @BindView(R.id.cb_personal)
    public CheckBox cbPersonal;

    @BindView(R.id.edt_title)
    public EditText edtTitle;

    @BindView(R.id.edt_no)
    public EditText edtNo;

    @BindView(R.id.v_no)
    public View vNo;

    @BindView(R.id.edt_email)
    public EditText edtEmail;

    @BindView(R.id.tv_btn_ok)
    public TextView tvBtnOk;

    public String invoiceType;         //发票类型
    public String taxNo;               //税号
    public String invoiceTitle;        //抬头
    public String email;               //邮箱
    public String userToken;
    /**
     * Read from the launching intent and sent as the orderId request field.
     */
    public String orderId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        userToken = App.getApp().getShopId();

        // This starting state matches the personal branch of invoiceEvent, so the page opens with
        // the tax-number input hidden.
        cbCompany.setChecked(false);
        cbPersonal.setChecked(true);
        invoiceType = "0";
        edtNo.setVisibility(View.GONE);
        vNo.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("orderId");

        // Only the left-button action is handled; other title bar actions do nothing.
        titlebar.setListener((view, action, extra) -> handleTitleBarClick(view, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_invoice_produce;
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
     * The check boxes use click handlers rather than change listeners, and each branch sets both
     * boxes, so tapping the box that is already checked re-checks it and the pair behaves like a
     * radio group.
     */
    @OnClick({R.id.cb_company, R.id.cb_personal, R.id.tv_btn_ok})
    public void invoiceEvent(View v){

        switch (v.getId()) {

            case R.id.cb_company: //1、企业

                cbCompany.setChecked(true);
                cbPersonal.setChecked(false);
                invoiceType = "1";
                edtNo.setVisibility(View.VISIBLE);
                vNo.setVisibility(View.VISIBLE);
                break;

            case R.id.cb_personal: //2、个人

                cbCompany.setChecked(false);
                cbPersonal.setChecked(true);
                invoiceType = "0";
                edtNo.setVisibility(View.GONE);
                vNo.setVisibility(View.GONE);
                break;

            case R.id.tv_btn_ok: //3、发票申请

                // All inputs are trimmed, so whitespace-only input counts as empty below; taxNo is
                // read even in personal mode, where its input is hidden, and is sent with whatever
                // it holds.
                email = edtEmail.getText().toString().trim();
                taxNo = edtNo.getText().toString().trim();
                invoiceTitle = edtTitle.getText().toString().trim();

                // Checks run in the order written, and each failure shows a toast and returns
                // before any request is built.
                if (StringUtils.isEmpty(invoiceType)){

                    SystemUtils.showToast(App.getApp(),"请选择发票类型");
                    return;
                }

                // The tax number is required only for company invoices.
                if (invoiceType.equals("1")){

                    if (StringUtils.isEmpty(taxNo)){

                        SystemUtils.showToast(App.getApp(),"请填写发票税号");
                        return;

                    }

                    // Only the length is checked: a 15-character value fails, and 18 or 20
                    // characters pass whatever the characters are.
                    if (taxNo.length()!=18 && taxNo.length()!=20){

                        SystemUtils.showToast(App.getApp(),"税号必须为18位或20位");
                        return;
                    }
                }


                if (StringUtils.isEmpty(invoiceTitle)){

                    SystemUtils.showToast(App.getApp(),"请填写发票抬头");
                    return;
                }

                if (StringUtils.isEmpty(email)){

                    SystemUtils.showToast(App.getApp(),"请填写发票邮箱");
                    return;
                }

                if (!email.contains("@") || !email.contains(".")){

                    SystemUtils.showToast(App.getApp(),"发票邮箱格式不正确");
                    return;
                }

                // The keys are the request field names; custmobile is the logged-in user's user
                // name, read straight from the data manager.
                Map<String, String> params = new HashMap<>();

                params.put("custemail",email);
                params.put("custmobile",App.getApp().getDataManager().getUser().getUserName());
                params.put("custtaxnr",taxNo);
                params.put("custname",invoiceTitle);
                params.put("invoiceUseFlag",invoiceType);

                params.put("orderId",orderId);

                // This line is reached only when every check above passed.
                presenter.produceInvoice(params);

                break;
        }
    }



    /**
     * 申请成功
     */
    @Override
    public void showErrorMessage(String message) {

        // This is handled as the success path: a success toast, result code 100 with an empty
        // intent, then the page closes.
        SystemUtils.showToast(App.getApp(),"申请提交成功！");

        Intent intent2 = new Intent();
        setResult(100, intent2);
        killMyself();
    }


    /**
     * 关闭当前页面
     */
    @Override
    public void killMyself() {
        InvoiceProduceActivity.this.finish();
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

        // Builds the component from the app-wide component and this activity as the view, then
        // injects this activity's dependencies, including the presenter.
        InvoiceProduceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
