/*
 * Drives one screen in two modes chosen by the "type" intent extra: with "0" the user applies for
 * an after-sale refund of one order item or a whole order, picking a reason, writing a description
 * and attaching up to five images; with any other value an existing refund request is shown
 * read-only and can be cancelled. initData reads the extras, sets returnMode (0 item, 1 whole
 * order, 2 existing request) and asks the presenter for data, which returns through the RefundView
 * callbacks that fill commodityGroups and the list adapters. Submitting first uploads the
 * compressed images on a thread pool, gathers the returned relative URLs and, once the count
 * matches the selection, builds the parameter map for presenter.submitRefund. A Handler with
 * message codes 1 (show the upload dialog) and 2 or 3 (dismiss it) keeps dialog work on the main
 * thread. isLoading stops the framework's shared loading indicator from appearing while the upload
 * dialog is up.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvitec.online_store.R;
import app.store.module.common.util.UploadUtils;
import app.util.JsonUtils;
import app.util.LoadingDialogManager;
import app.util.DigestUtils;
import app.util.NetworkUtils;
import app.util.SystemUtils;
import app.util.StringUtils;
import app.di.component.RefundApplyComponent;
import app.contract.RefundView;
import app.event.ServerUrls;
import app.event.MessageEvent;
import com.cyvitec.online_store.mvp.ui.engine.PictureImageEngine;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemNotBothDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.ThumbViewInfo;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.AllTuiEntity;
import com.cyvitec.online_store.mvp.model.entity.ImgBean;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.ReasonBean;
import com.cyvitec.online_store.mvp.model.entity.RefundInfoEntity;
import com.cyvitec.online_store.mvp.model.entity.RefundItems;
import com.cyvitec.online_store.mvp.presenter.RefundApplyPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.GridImageAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.IconGridAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.ReasonAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.RefundParentAdapter;
import com.cyvitec.online_store.mvp.ui.dialog.PermissionsAdvertDialog;
import com.cyvitec.online_store.mvp.ui.widget.ContainsEmojiEditText;
import com.cyvitec.online_store.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.simple.eventbus.EventBus;

/**
 * Description :发起退款售后及查看退款详情
 */

public class RefundApplyActivity extends CyvitecBaseActivity<RefundApplyPresenter> implements RefundView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tv_top_message)
    public TextView tvTopMessage;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_btn_ok)
    public TextView tvBtnOk;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.ll_reason_into)
    public LinearLayout llReasonInto;
    @BindView(R.id.edt_content)
    public ContainsEmojiEditText edtContent;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.rv_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.iv_reason)
    public ImageView ivReason;
    @BindView(R.id.rl_edit)
    public RelativeLayout rlEdit;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    /**
     * Order item id from the intent. It is used for loadRefundItems and sent as "orderItemId" only
     * when returnOrderFlag is "0".
     */
    public String detailId;
    /**
     * Set only by a click in the reason dialog and sent as "returnReasonId" on submit.
     */
    public String returnReasonId;
    /**
     * 0 = refund one item, 1 = refund the whole order, 2 = view an existing request. It picks
     * which load the retry button repeats and is handed to RefundParentAdapter.
     */
    public int returnMode;
    /**
     * Read from the int extra "num" only in item mode. In showCancelResult a value of 1 also makes
     * the order tab refresh.
     */
    public int itemNum;
    public String orderId;
    public String detailDesc;
    public String returnOrderId;
    /**
     * "0" for an item refund and "1" for an order refund. It is read from the intent only in apply
     * mode, so it stays null when viewing an existing request; showCancelResult compares it as
     * "1".equals(...) for that reason.
     */
    public String returnOrderFlag;
    /**
     * Requested quantity, kept as a string. showRefundItems defaults it to the first item's
     * returnable count, and the plus and minus buttons change it. It is one field for the whole
     * screen, so the last change wins.
     */
    public String returnNumber;
    public String returnTips;
    public String type;
    public Dialog reasonDialog;
    /**
     * Keeps showRequestState from replacing the error page more than once per activity.
     */
    public boolean loadFailedShown;


    public View loadingView;
    public Dialog loadingDialog;
    /**
     * True from submitRefundRequest onward so that showLoading and hideLoading leave the shared
     * loading dialog alone while the custom upload dialog is showing. Every other presenter call
     * first resets it to false so the shared indicator works again.
     */
    public boolean isLoading;

    public ImageView reasonCloseButton;
    public RecyclerView reasonRecyclerView;
    public View reasonDialogView;
    public ReasonAdapter reasonAdapter;
    /**
     * The outer list holds the groups and each inner list holds the items of one group. showAllTui
     * and showRefundInfo replace the reference with a server list, so each of them must call
     * parentAdapter.setGroups afterwards.
     */
    public List<List<RefundItems>> commodityGroups = new ArrayList<>();


    public int maxImageCount; // 允许选择图片最大数
    public PictureParameterStyle pictureStyle;  //Piker样式
    public PictureCropParameterStyle cropStyle; //裁剪样式
    public PictureWindowAnimationStyle animationStyle;//图片选择动画
    public GridImageAdapter imageAdapter; //图片适配器
    /**
     * Replaced as a whole in onActivityResult. Its size is the number of upload responses that
     * uploadImages waits for before it submits.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>(); //图片数据源

    /**
     * Passed to PictureSelector.forResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 188;

    /**
     * Time of the last accepted OK click in milliseconds. clickEvent ignores a second click that
     * comes within 2000 ms of it.
     */
    public long lastClickTime; //防止连续点击

    public RefundParentAdapter parentAdapter; //父列表适配器
    public ArrayList<ThumbViewInfo> thumbInfos = new ArrayList<>(); //预览数据
    public IconGridAdapter iconAdapter;
    /**
     * Images of an existing request, shown by IconGridAdapter. The index of each entry matches its
     * ThumbViewInfo in thumbInfos.
     */
    public List<ImgBean> returnImgs = new ArrayList<>();
    public Handler handler;
    /**
     * Five worker threads, so up to five image uploads run at once, which equals the five-image
     * selection limit.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * Static, with only a weak reference to the activity, so messages that are still queued do not
     * keep a destroyed activity strongly reachable.
     */
    public static class RefundHandler extends Handler {
        public WeakReference activityRef;

        public RefundHandler(RefundApplyActivity activity) {
            activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RefundApplyActivity activity = (RefundApplyActivity) activityRef.get();
            // Code 1 shows a new upload dialog. Codes 2 (cancel finished) and 3 (upload failed or
            // list cleared) both dismiss whichever dialog loadingDialog points at.
            switch (msg.what) {
                case 1:
                    activity.showLoadingDialog();
                    break;
                case 2:
                case 3:
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    //上传加载对话框
    public void showLoadingDialog() {
        // A new non-cancelable dialog is built on every call, and the field keeps only the latest
        // one, which is the one later dismiss messages close.
        loadingDialog = new Dialog(this, R.style.CustomDialogStyle);
        loadingDialog.setCancelable(false);
        loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_state_layout, null);
        loadingDialog.setContentView(loadingView);
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        loadingDialog.show();
    }

    /**
     * Shows the reasons as a bottom sheet that spans the full display width and 40% of its height.
     * For example, a 1920 px tall display gives a 768 px dialog. Tapping a row stores that
     * reason's id, shows its name in tvReason and closes the sheet.
     */
    public void showReasonDialog(List<ReasonBean> reasons) {
        reasonDialog = new Dialog(this, R.style.MyDialog);
        reasonDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_reason_layout, null);
        reasonRecyclerView = reasonDialogView.findViewById(R.id.recyclerView);
        reasonCloseButton = reasonDialogView.findViewById(R.id.ivClose);
        reasonDialog.setContentView(reasonDialogView);
        Window window = reasonDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The cast truncates the height, so 1000 px becomes 400 and 1001 px becomes 400.4, which
        // truncates to 400.
        p.height = (int) (d.getHeight() * 0.4);
        p.width = d.getWidth();

        window.setAttributes(p);
        reasonDialog.show();
        /**关闭事件*/
        reasonCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonDialog.dismiss();
            }
        });
        reasonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new ReasonAdapter(this, reasons);
        reasonRecyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new ReasonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener reads from the reasons list it captured, so the position always
                // refers to the list this dialog was built from.
                returnReasonId = reasons.get(position).getId();
                tvReason.setText(reasons.get(position).getOptionName());
                reasonDialog.dismiss();
            }
        });
    }

    /**
     * 切换商品数量
     *
     * @param groupPosition -父列表位置
     * @param childPosition -子列表位置
     * @param imgPlus
     * @param imgReduction
     * @param tvNum
     */
    public void changeReturnNumber(int groupPosition, int childPosition, ImageView imgPlus, ImageView imgReduction, TextView tvNum) {
        // The caller passes the tapped button as imgPlus and the other button as imgReduction, so
        // the switch uses the tapped button's id. Only apply mode ("0") can edit the number.
        // Increase stops at the item's returnable count. For example, with a limit of 3 and 2
        // shown, the count becomes 3, the plus icon switches to the disabled variant and the minus
        // icon becomes active. Decrease stops at 1: going from 2 to 1 gives the minus icon its
        // disabled variant.
        switch (imgPlus.getId()) {
            case R.id.increase_button: //商品加
                if (type.equals("0")) {
                    int ableNum = Integer.parseInt(commodityGroups.get(groupPosition).get(childPosition).getAbleReturnNum()); //最大可退数量
                    int num = Integer.parseInt(tvNum.getText().toString());
                    if (num >= ableNum) {
                        return;
                    } else {
                        num++;
                    }
                    if (num >= ableNum) {
                        imgPlus.setImageResource(R.mipmap.return_plus_1);
                    } else {
                        imgPlus.setImageResource(R.mipmap.return_plus);
                    }
                    if (num > 1) {
                        imgReduction.setImageResource(R.mipmap.return_reduction);
                    } else {
                        imgReduction.setImageResource(R.mipmap.return_reduction_1);
                    }
                    returnNumber = "" + num;
                    tvNum.setText(returnNumber);
                }
                break;
            case R.id.decrease_button: //商品减
                if (type.equals("0")) {
                    int ableNum = Integer.parseInt(commodityGroups.get(groupPosition).get(childPosition).getAbleReturnNum()); //最大可退数量
                    int num = Integer.parseInt(tvNum.getText().toString());
                    if (num == 1) {
                        return;
                    } else {
                        num--;
                    }
                    // Here imgPlus is the tapped decrease button, so it receives the minus icons,
                    // while imgReduction, the plus button, receives the plus icons.
                    if (num > 1) {
                        imgPlus.setImageResource(R.mipmap.return_reduction);
                    } else {
                        imgPlus.setImageResource(R.mipmap.return_reduction_1);
                    }
                    // A step down from the limit makes num smaller than the limit again. For
                    // example, with a limit of 3, going from 3 to 2 puts the active plus icon
                    // back.
                    if (num >= ableNum) {
                        imgReduction.setImageResource(R.mipmap.return_plus_1);
                    } else {
                        imgReduction.setImageResource(R.mipmap.return_plus);
                    }
                    returnNumber = "" + num;
                    tvNum.setText(returnNumber);
                }
                break;
        }
    }

    /**
     * Relative URLs are appended in the order the upload responses arrive, which need not match
     * the order of the selection.
     */
    public List<String> uploadedImageUrls = new ArrayList<>();  //存储上传成功的图片路径

    public TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            // Shows how many characters remain out of 500. For example, 120 typed characters
            // display "380/500个字".
            int len = 500 - editable.length();
            tvNum.setText(String.valueOf(len) + "/500个字");
        }

        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, then injects this
        // activity. That supplies the presenter used in initData.
        RefundApplyComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_refund_apply; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before any request is made, because upload and cancel callbacks post messages to
        // it.
        handler = new RefundHandler(RefundApplyActivity.this);
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            /**申请发起退款售后*/
            returnOrderFlag = getIntent().getStringExtra("returnOrderFlag"); // 0 商品 1 订单
            orderId = getIntent().getStringExtra("orderId");
            if (returnOrderFlag.equals("0")) {
                detailId = getIntent().getStringExtra("detailId");
                Bundle bundle = getIntent().getExtras();
                // Read through getExtras because it is an int extra rather than a string.
                itemNum = bundle.getInt("num");
                returnMode = 0;
            } else {
                returnMode = 1;


            }
        } else {
            returnMode = 2;
            returnOrderId = getIntent().getStringExtra("returnOrderId");
        }
        // The loading page stays until a show* callback calls showContent or showRequestState
        // switches to an error page.
        mStateLayout.showLoading(R.drawable.tips_loading);
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                // Retry repeats the same load as the first attempt. isLoading is reset first so
                // the shared indicator shows again.
                switch (returnMode) {
                    case 0:
                        isLoading = false;
                        presenter.loadRefundItems(detailId);
                        break;
                    case 1:
                        isLoading = false;
                        presenter.loadRefundRecords(orderId);
                        break;
                    case 2:
                        isLoading = false;
                        presenter.loadRefundInfo(returnOrderId);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSecondaryClick() {
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and later receives the real groups through
        // setGroups.
        parentAdapter = new RefundParentAdapter(this, commodityGroups, returnMode);
        rvList.setAdapter(parentAdapter);
        // Apply mode shows the editable description, the reason arrow and the submit button. View
        // mode hides the editor and shows the stored remark in tvContent.
        if (type.equals("0")) {
            tvBtnOk.setText("申请退款");
            rlBottom.setVisibility(View.VISIBLE);
            tvTopMessage.setVisibility(View.GONE);
            tvLine.setVisibility(View.VISIBLE);
            rlEdit.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            ivReason.setVisibility(View.VISIBLE);
            /**初始化图片选择*/
            initImageSelector();
            if (returnOrderFlag.equals("0")) {
                isLoading = false;
                presenter.loadRefundItems(detailId);
            } else {
                isLoading = false;
                presenter.loadRefundRecords(orderId);
            }
        } else {
            ivReason.setVisibility(View.GONE);
            tvTopMessage.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            rlEdit.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            isLoading = false;
            presenter.loadRefundInfo(returnOrderId);
        }
        // Only action code 2 is handled, and it goes back.
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        edtContent.addTextChangedListener(textWatcher);
    }


    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            onBackPressed();
        }
    }

    @Override
    public void showLoading() {
        // Skipped while a submit is in flight so the shared dialog does not stack on top of the
        // upload dialog.
        if (!isLoading) {
            LoadingDialogManager.getInstance().showImmediately(this);
        }
    }

    @Override
    public void hideLoading() {
        if (!isLoading) {
            LoadingDialogManager.getInstance().dismiss();
        }
    }

    @Override
    public void showRequestState(String msg, boolean jia) {
        // jia must be true, and only the first failure switches the page. Network availability
        // decides between the server-error image and the no-network image.
        if (jia && !loadFailedShown) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                mStateLayout.showError(R.drawable.tips_server_error, "矮油，加载失败");
            } else {
                mStateLayout.showError(R.drawable.tips_no_net, "矮油，信号木有了");
            }
            loadFailedShown = true;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Uses the application context, so the toast does not depend on this activity being alive.
        SystemUtils.showToast(App.getApp(), message);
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
    public void showReasons(List<ReasonBean> reasons) {
        showReasonDialog(reasons);
    }

    @Override
    public void showAllTui(AllTuiEntity data) {
        // A non-empty tip replaces the divider line with the tip banner, and an empty tip brings
        // the divider back.
        returnTips = data.getReturnTips();
        if (StringUtils.isEmpty(returnTips)) {
            tvTopMessage.setVisibility(View.GONE);
            tvLine.setVisibility(View.VISIBLE);
        } else {
            tvTopMessage.setVisibility(View.VISIBLE);
            tvTopMessage.setText(returnTips);
            tvLine.setVisibility(View.GONE);
        }
        mStateLayout.showContent();
        // The old list is cleared before the reference is replaced with the server's group list,
        // then handed to the adapter.
        commodityGroups.clear();
        commodityGroups = (List) data.getReturnCommodityGroups();
        parentAdapter.setGroups(commodityGroups);
    }

    @Override
    public void showRefundItems(List<RefundItems> items) {
        // The last non-empty tip among the items wins. If every tip is empty, returnTips keeps
        // whatever value it had before.
        for (RefundItems beans : items) {
            if (!StringUtils.isEmpty(beans.getReturnTips())) {
                returnTips = beans.getReturnTips();
            }
        }
        if (StringUtils.isEmpty(returnTips)) {
            tvTopMessage.setVisibility(View.GONE);
            tvLine.setVisibility(View.VISIBLE);
        } else {
            tvTopMessage.setVisibility(View.VISIBLE);
            tvTopMessage.setText(returnTips);
            tvLine.setVisibility(View.GONE);
        }
        mStateLayout.showContent();
        commodityGroups.clear();
        // A single-item refund is shown as one group that holds all the returned items.
        commodityGroups.add((ArrayList) items);
        // The default quantity is the first item's full returnable count, so submitting without
        // pressing minus requests the maximum.
        returnNumber = commodityGroups.get(0).get(0).getAbleReturnNum(); //默认申请退款数量
        parentAdapter.setGroups(commodityGroups);
    }


    @Override
    public void showRefundInfo(RefundInfoEntity data) {
        mStateLayout.showContent();
        tvReason.setText(data.getReturnReasonName());
        tvContent.setText(data.getRemark());
        commodityGroups.clear();
        commodityGroups = data.getApplyReturnCommodityList();
        parentAdapter.setGroups(commodityGroups);
        // Status "0" (pending) shows the orange text and the cancel button. Statuses "1" and "2"
        // show green text and hide the bottom bar. Any other status leaves the text and bar as
        // they were.
        switch (data.getStatus()) {
            case "0":
                tvTopMessage.setText("申请中..." + data.getReturnStatusDesc());
                tvTopMessage.setTextColor(0xFFFF5900);
                tvBtnOk.setText("取消退款");
                rlBottom.setVisibility(View.VISIBLE);
                break;
            case "1":
                tvTopMessage.setText("已退款..." + data.getReturnStatusDesc());
                tvTopMessage.setTextColor(0xFF13AD48);
                rlBottom.setVisibility(View.GONE);
                break;
            case "2":
                tvTopMessage.setText("已取消..." + data.getReturnStatusDesc());
                tvTopMessage.setTextColor(0xFF13AD48);
                rlBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The previous images are kept when the response carries none.
        if (StringUtils.isEmpty(data.getReturnPicUrls())) {
            //不做处理
        } else {
            returnImgs.clear();
            returnImgs = data.getReturnPicUrls();
        }
        // Each image becomes a ThumbViewInfo with an empty Rect as its bounds. Building them in
        // the same order as returnImgs keeps a clicked grid position valid as a preview index.
        thumbInfos.clear();
        for (ImgBean beans : returnImgs) {
            Rect bounds = new Rect();
            ThumbViewInfo info = new ThumbViewInfo(beans.getOriginalImg());
            info.setBounds(bounds);
            thumbInfos.add(info);
        }
        initIconGridView();
    }

    @Override
    public void showRefundResult(NullBean data) {
        // Event 5006 is posted with the tag "SALE_TAB_ACTIVITY" before the screen closes.
        EventBus.getDefault().post(new MessageEvent(5006, ""), "SALE_TAB_ACTIVITY");
        finish();
    }

    @Override
    public void showCancelResult(NullBean data) {
        // Code 2 closes the dialog before the activity finishes.
        Message message = Message.obtain();
        message.what = 2;
        handler.sendMessage(message);
        // An order-level cancel, or an item cancel when the order had only one item, posts event
        // 5008 with "refresh" to "ORDER_TAB_ACTIVITY". Result code 100 is always returned to the
        // caller.
        if ("1".equals(returnOrderFlag)) {
            EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
        } else {
            if (itemNum == 1) {
                //只申请一个退款 商品
                EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
            }
        }
        setResult(100, new Intent());
        finish();
    }

    @Override
    public void clearRefundList() {
        // Only dismisses the upload dialog, through code 3.
        Message message = Message.obtain();
        message.what = 3;
        handler.sendMessage(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection untouched. Because the picker is opened
        // with selectionMedia(selectedMedia), the returned list already holds the earlier picks,
        // so it replaces the list rather than being appended to it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_IMG:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 提交退货申请参数
     */
    public final void submitRefundRequest() {
        // With no images, clickEvent calls this directly and the dialog is shown here. After
        // uploads, uploadImages has already shown it, so it is not shown twice.
        if (submitImmediately) {
            // 立即显示Loading
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
        isLoading = true;
        Map<String, Object> params = new HashMap<>();
        // An item refund also sends "orderItemId" and "returnNumber". An order refund leaves both
        // out and sends the rest unchanged, including "refundType" 1.
        if (returnOrderFlag.equals("0")) {
            params.put("detailDesc", detailDesc);
            params.put("orderItemId", detailId);
            params.put("orderId", orderId);
            params.put("refundType", 1);
            params.put("returnNumber", returnNumber);
            params.put("returnOrderImgList", uploadedImageUrls);
            params.put("returnReasonId", returnReasonId);
            params.put("returnOrderFlag", returnOrderFlag); //0-商品退款 1-订单退款
        } else {
            params.put("detailDesc", detailDesc);
            params.put("orderId", orderId);
            params.put("refundType", 1);
            params.put("returnOrderImgList", uploadedImageUrls);
            params.put("returnReasonId", returnReasonId);
            params.put("returnOrderFlag", returnOrderFlag); //0-商品退款 1-订单退款
        }
        presenter.submitRefund(params);
    }

    /**
     * Lays out a five-column grid of picked images, where tapping an empty slot opens the picker
     * and tapping an image previews it. Storage write permission is checked first: when it is
     * granted, the picker's cache files are removed; otherwise an explanation dialog is shown and
     * the permission is requested with code 1, which onRequestPermissionsResult handles.
     */
    public void initImageSelector() {
        // 允许选择图片最大数
        maxImageCount = 5;

        // Must run before the adapter and picker use pictureStyle and cropStyle.
        configPictureStyles();
        animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemNotBothDecoration(5, ScreenUtils.dip2px(this, 8), true, false));
        imageAdapter = new GridImageAdapter(this, addPicClickListener);
        imageAdapter.setList(selectedMedia);
        imageAdapter.setSelectMax(5);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((position, v) -> {
            previewMedia(position, v);
        });
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(RefundApplyActivity.this);
        } else {
            PermissionsAdvertDialog.showAdvert(RefundApplyActivity.this, 1);
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        //预览删除
        BroadcastManager.getInstance(this).registerReceiver(
                deletePreviewReceiver,
                "com.luck.picture.lib.action.delete_preview_position");
    }

    /**
     * 图片预览效果
     *
     * @param position
     * @param v
     */
    private void previewMedia(int position, View v) {
        // Does nothing on an empty selection. The media type picks the audio player, the video
        // player or the image previewer; the image previewer has downloading turned off and uses
        // the shared image engine.
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(position);
            int pictureType = PictureMimeType.getMimeType(media.getMimeType());
            switch (pictureType) {
                case PictureConfig.TYPE_AUDIO:
                    // 预览音频
                    PictureSelector.create(RefundApplyActivity.this).externalPictureAudio(media.getPath());
                    break;
                case PictureConfig.TYPE_VIDEO:
                    // 预览视频
                    PictureSelector.create(RefundApplyActivity.this).externalPictureVideo(media.getPath());
                    break;
                default:
                    // 浏览 图片
                    PictureSelector.create(RefundApplyActivity.this)
                            .setPictureStyle(pictureStyle)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(PictureImageEngine.getInstance())
                            .openExternalPreview(position, selectedMedia);
                    break;
            }
        }
    }

    /**
     * 图片选择监听
     */
    public GridImageAdapter.OnAddPicClickListener addPicClickListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery for images only, in multiple-selection mode, with at most five
            // picks, camera capture allowed and no cropping. Picks are compressed at quality 90
            // when they are at least 100 KB. The current selection is passed in so it stays
            // checked. The result comes back to onActivityResult under REQUEST_CODE_SELECT_IMG.
            PictureSelector.create(RefundApplyActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropStyle)
                    .setPictureWindowAnimationStyle(animationStyle)
                    .loadImageEngine(PictureImageEngine.getInstance())
                    .isOriginalImageControl(false)
                    .isWeChatStyle(false)
                    .maxSelectNum(5)
                    .imageSpanCount(5)
                    .isNotPreviewDownload(true)
                    .isSingleDirectReturn(false)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/CustomPath")
                    .enableCrop(false)
                    .compress(true)
                    .compressQuality(90)
                    .glideOverride(160, 160)
                    .hideBottomControls(false)
                    .isGif(false)
                    .openClickSound(false)
                    .selectionMedia(selectedMedia)
                    .previewEggs(false)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .forResult(REQUEST_CODE_SELECT_IMG);
        }
    };


    /**
     * 初始化图片样式
     */
    public final void configPictureStyles() {
        // Fills the style objects shared by the picker and the preview. cropStyle reuses
        // pictureStyle.isChangeStatusBarFontColor, so it has to be built last.
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = true;//是否修改状态栏字体颜色, false为白色
        pictureStyle.isOpenCompletedNumStyle = false;//选择完成后是否展示已选中图片数量
        pictureStyle.isOpenCheckNumStyle = false;//选择图标显示序号
        //状态栏背景色
        pictureStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        //标题栏背景色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        //标题上下箭头
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        //照片选择界面左上角返回样式
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_leftback;
        //文件夹选中样式
        pictureStyle.pictureFolderCheckedDotStyle = com.luck.picture.lib.R.drawable.picture_orange_oval;


        //标题文字颜色
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.c_cccccc);
        //标题右侧“取消”字体颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.c_cccccc);
        //选择图标样式
        pictureStyle.pictureCheckedStyle = com.luck.picture.lib.R.drawable.picture_checkbox_selector;
        //底部背景色
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.picture_color_fa);
        //红点样式
        pictureStyle.pictureCheckNumBgStyle = com.luck.picture.lib.R.drawable.picture_num_oval;
        //相册列表底部预览字体颜色
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.picture_color_fa632d);
        //相册列表底部不可预览字体颜色
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.white);
        //相册列表底部已完成按钮字体颜色
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.picture_color_fa632d);
        //相册列表底部未完成按钮字体颜色
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.white);
        //预览界面底部背景色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa);
        //原图样式
        pictureStyle.pictureOriginalControlStyle = R.drawable.selector_picture_original_checkbox;
        //原图字体颜色
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white_a);
        //外部预览删除按钮样式
        pictureStyle.pictureExternalPreviewDeleteStyle = com.luck.picture.lib.R.drawable.picture_icon_black_delete;
        //预览界面是否显示外部预览删除按钮
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        //裁剪
        cropStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.blue_btn),
                ContextCompat.getColor(this, R.color.blue_btn),
                ContextCompat.getColor(this, R.color.c_cccccc),
                pictureStyle.isChangeStatusBarFontColor);
    }

    /**
     * 处理选择的图片预览删除逻辑
     */
    public BroadcastReceiver deletePreviewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The picker library broadcasts the position of an image deleted in the external
            // preview.
            String action = intent.getAction();
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    // 外部预览图片删除事件
                    int position = intent.getExtras().getInt("position");
                    // The position is checked against the adapter's item count before it is
                    // removed from selectedMedia, and the removal is animated.
                    if (position < imageAdapter.getItemCount()) {
                        selectedMedia.remove(position);
                        imageAdapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Every grant clears the image cache. Every denial shows a long toast and closes
                // the explanation dialog opened in initImageSelector.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                    } else {
                        // 拒绝权限
                        SystemUtils.showToastWithDuration(RefundApplyActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_LONG);
                        PermissionsAdvertDialog.dismissCurrent();
                    }
                }
                break;
        }
    }


    @OnClick({R.id.tv_btn_ok, R.id.tv_reason, R.id.iv_reason})
    public void clickEvent(View view) {
        // The reason row loads reasons only in apply mode, and showReasons then opens the bottom
        // sheet. The OK button either submits a new request or cancels the existing one.
        switch (view.getId()) {
            case R.id.iv_reason:
            case R.id.tv_reason:
                if (type.equals("0")) {
                    // 申请发起退款售后
                    isLoading = false;
                    presenter.loadRefundReasons();
                }
                break;
            case R.id.tv_btn_ok:
                // Throttles clicks. For example, if a click is accepted at 10000 ms, a click at
                // 11500 ms is ignored (1500 ≤ 2000) and one at 12100 ms is accepted (2100 > 2000).
                // Ignored clicks do not move lastClickTime.
                if (System.currentTimeMillis() - lastClickTime <= 2000) { //快速点击拦截
                    break;
                }
                lastClickTime = System.currentTimeMillis();
                if (type.equals("0")) {
                    // 申请发起退款售后
                    if (StringUtils.isEmpty(tvReason.getText().toString())) {
                        SystemUtils.showToast(App.getApp(), "请选择退货原因");
                        break;
                    }
                    detailDesc = edtContent.getText().toString();
                    // Cleared so that URLs from an earlier attempt do not count toward this one.
                    uploadedImageUrls.clear();
                    UploadUtils.getInstance().setConnectTimeout(30000);
                    UploadUtils.getInstance().setReadTimeout(30000);
                    // Only images with a compressed copy are uploaded, and each one's index goes
                    // with it.
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        if (selectedMedia.get(i).isCompressed()) {
                            uploadCompressedImage(selectedMedia.get(i).getCompressPath(), i);
                        }
                    }
                    // With images, the refund is submitted from the upload callback once every URL
                    // is back. Without images, it is submitted at once.
                    if (selectedMedia.size() > 0) {
                        submitImmediately = false;
                        uploadImages();
                    } else {
                        submitImmediately = true;
                        submitRefundRequest();
                    }
                } else {
                    // 取消退款申请
                    isLoading = false;
                    presenter.cancelRefund(returnOrderId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set by clickEvent just before submitting. It tells submitRefundRequest whether it must post
     * the show-dialog message itself.
     */
    public boolean submitImmediately; //立即提交

    /**
     * 上传压缩的图片
     *
     * @param compressPath 压缩后的图片路径
     * @param index        索引
     */
    public final void uploadCompressedImage(final String compressPath, final int index) {
        // Runs on the pool. The signature is DigestUtils.digest of a fixed string concatenated
        // with the current millisecond timestamp, and both the timestamp and the signature go into
        // the query along with modelType. The index is passed as a string tag so UploadUtils can
        // report which image a response belongs to.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                String timestamp = System.currentTimeMillis() + "";
                String mm = "UPLOAD_SIGN_KEY_PLACEHOLDER";
                String signature = DigestUtils.digest(mm + timestamp);
                String uploadUrlWithSignature = ServerUrls.uploadUrl
                        + "?modelType=XD_APP_RETURN"
                        + "&timestamp=" + timestamp
                        + "&signature=" + signature;
                UploadUtils.getInstance().upload(compressPath, index + "", uploadUrlWithSignature, null);
            }
        });
    }

    /**
     * Posts code 1 to show the upload dialog, then installs the callback on the shared UploadUtils
     * instance.
     */
    public final void uploadImages() {
        // 立即显示Loading
        Message message = Message.obtain();
        message.what = 1;
        handler.sendMessage(message);
        UploadUtils.getInstance().setUploadCallback(new UploadUtils.UploadCallback() {
            @Override
            public void onStart(int total) {

            }

            @Override
            public void onResponse(int index, String result) {
                // Reads "success", then "data", then "relativeUrl" from the response. When the
                // number of collected URLs equals the selection size the refund is submitted; for
                // example, with three images the third successful response triggers it.
                boolean success = JsonUtils.getJsonBoolean(result, "success");
                if (success) {
                    String jsonData = JsonUtils.getJsonString(result, "data");
                    String url = JsonUtils.getJsonString(jsonData, "relativeUrl");
                    uploadedImageUrls.add(url);
                    if (uploadedImageUrls.size() == selectedMedia.size()) {
                        submitRefundRequest();
                    }
                } else {
                    // A failed upload closes the dialog with code 3 and shows a toast. Responses
                    // that succeed later are still added to uploadedImageUrls.
                    Message message = Message.obtain();
                    message.what = 3;
                    handler.sendMessage(message);
                    showUploadError();
                }
            }

            @Override
            public void onFinish(int total) {
            }
        });
    }

    public void showUploadError() {
        // Posted to the main thread so it can be called from an upload callback thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemUtils.showToast(App.getApp(), "图片上传失败");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the delete-preview receiver under the same action it was registered with.
        if (deletePreviewReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deletePreviewReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        // Drops queued dialog messages so none reach the handler after destruction.
        handler.removeCallbacksAndMessages(null);       // 避免内存泄漏
    }

    public void initIconGridView() {
        // Shows the request's images in a five-column read-only grid. Tapping an image opens
        // ImageLookActivity at that index over thumbInfos, with a numeric page indicator.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        iconAdapter = new IconGridAdapter(this, returnImgs);
        mRecyclerView.addItemDecoration(new GridSpacingItemNotBothDecoration(5, ScreenUtils.dip2px(this, 8), true, false));
        mRecyclerView.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new IconGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GPreviewBuilder.from(RefundApplyActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(thumbInfos)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
    }


}
