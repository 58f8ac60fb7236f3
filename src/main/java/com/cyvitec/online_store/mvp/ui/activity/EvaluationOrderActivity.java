/*
 * Runs the order evaluation screen: the user gives three star ratings, writes a comment and picks
 * up to three images, then taps the confirm button. The tap queues each selected image on a
 * five-thread pool for upload to a signed URL. Each successful response adds a relative URL to
 * imageUrls, and once that list matches selectedMedia the rating map goes to the presenter; with
 * no images the map is sent at once. A progress dialog is shown and dismissed only through
 * messages to the main-thread handler, so upload callbacks on other threads never touch the dialog
 * directly. The presenter's showResult or showError closes the flow.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.DigestUtils;
import app.util.JsonUtils;
import app.util.SystemUtils;
import app.store.module.common.util.UploadUtils;
import app.di.component.DaggerEvaluationOrderComponent;
import app.contract.OrderActionView;
import app.event.MessageEvent;
import app.event.ServerUrls;
import app.commodity.view.AlphaNumericLengthFilter;
import com.cyvitec.online_store.mvp.ui.engine.PictureImageEngine;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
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
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.presenter.EvaluationOrderPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.GridImageAdapter;
import com.cyvitec.online_store.mvp.ui.dialog.PermissionsAdvertDialog;
import com.cyvitec.online_store.mvp.ui.widget.ContainsEmojiEditText;
import com.cyvitec.online_store.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.RatingBar;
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
 * @Desc 评价界面
 */
public class EvaluationOrderActivity extends CyvitecBaseActivity<EvaluationOrderPresenter> implements OrderActionView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.edt_content)
    public ContainsEmojiEditText edtContent;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_btn_ok)
    public TextView tvBtnOk;
    @BindView(R.id.bar_order)
    public RatingBar barOrder;
    @BindView(R.id.bar_shop)
    public RatingBar barShop;
    @BindView(R.id.bar_price)
    public RatingBar barPrice;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    /**
     * Picker, animation and crop styles are built in initData, before any picker call can use
     * them, and reused for the gallery and for the external preview.
     */
    public PictureParameterStyle pictureStyle;
    public PictureWindowAnimationStyle windowAnimationStyle;
    public PictureCropParameterStyle cropStyle;
    public GridImageAdapter imageAdapter;
    /**
     * Taken from the "orderId" intent extra and sent unchanged in the submitted map.
     */
    public String orderId;
    /**
     * Kept current by commentWatcher on every edit; stays null if the user never types.
     */
    public String comment;
    /**
     * Each grade stays 0 until its rating bar reports a value, and the confirm button refuses to
     * submit while any of them is 0. Fractions are truncated by the int cast, so 3.5 stars becomes
     * 3.
     */
    public int orderGrade, shopGrade, priceGrade;

    /**
     * The same list instance is handed to the adapter. It is replaced wholesale by
     * onActivityResult and shrinks through deleteReceiver.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();// 选择图片集合
    /**
     * Cleared on each accepted confirm tap and filled in callback order, so the URL order follows
     * upload completion rather than selection order.
     */
    public List<String> imageUrls = new ArrayList<>();// 上传后图片地址

    public Handler handler; // 主线程UI处理句柄
    public Dialog dialog;  // 对话框
    public View dialogView; // 对话框布局
    /**
     * Message codes read by ActivityHandler; COMPLETE and CANCEL have the same effect and differ
     * only in meaning at the call site.
     */
    public final static int SHOW_PROGRESS = 1;
    public final static int PROGRESS_COMPLETE = 2;
    public final static int PROGRESS_CANCEL = 3;

    /**
     * When images are selected, uploadImages has already shown the dialog, so submitComment must
     * not open a second one.
     */
    public boolean uploadPending;  // 无图片需上传时为true，提交评价时显示进度框
    /**
     * Five threads against a selection capped at three by both the adapter and the picker, so
     * every queued upload can start at once.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(5);// 并发上传线程

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_evaluation_order;
    }

    // 通过WeakReference持有Activity引用的Handler
    public static class ActivityHandler extends Handler {
        public WeakReference activityRef;

        public ActivityHandler(EvaluationOrderActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Reads the activity back from the weak reference.
            EvaluationOrderActivity activity = (EvaluationOrderActivity) activityRef.get();
            switch (msg.what) {
                case SHOW_PROGRESS:
                    activity.showProgressDialog();
                    break;
                case PROGRESS_COMPLETE:
                case PROGRESS_CANCEL:
                    if (activity.dialog != null) {
                        activity.dialog.dismiss();
                    }
                    break;
            }
        }
    }


    /**
     * Time in ms of the last confirm tap that was let through, used for the two-second debounce.
     */
    public long lastClickTime;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must exist before the confirm listener below can start uploads that send it messages.
        handler = new ActivityHandler(EvaluationOrderActivity.this);
        //titlebar 点击事件监听
        titlebar.setListener((View v, int action, String extra) -> onTitleBarAction(v, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//TextView加粗
        orderId = getIntent().getStringExtra("orderId");
        edtContent.addTextChangedListener(commentWatcher);
        edtContent.setFilters(new InputFilter[]{new AlphaNumericLengthFilter(150, 150)});
        initPictureStyles();
        windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // 横向 个数 方向
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Five columns with 8 dp spacing converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new GridSpacingItemNotBothDecoration(5, ScreenUtils.dip2px(this, 8), true, false));
        imageAdapter = new GridImageAdapter(this, imageAdapterListener);
        imageAdapter.setList(selectedMedia);
        // Matches maxSelectNum(3) in the picker, so the add tile and the gallery allow the same
        // count.
        imageAdapter.setSelectMax(3);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((position, v) -> onImageItemClick(position, v));
        // 清空图片缓存，包括裁剪、压缩后的图片，需要存储权限
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            // The explanation dialog stays up until onRequestPermissionsResult handles request
            // code 1 and dismisses it on denial.
            PermissionsAdvertDialog.showAdvert(this, 1);
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // Lets a delete in the external preview shrink selectedMedia; onDestroy unregisters it
        // under the same action string.
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        tvBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored unless more than 2000 ms have passed since the last accepted
                // one: accepted at 10000 ms, a tap at 12000 is ignored and one at 12001 goes
                // through.
                if (System.currentTimeMillis() - lastClickTime <= 2000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                if (priceGrade == 0 || shopGrade == 0 || orderGrade == 0) {
                    SystemUtils.showToast(App.getApp(), "请评分!");
                } else {
                    //压缩后才能上传
                    imageUrls.clear();
                    // Timeouts are set on the shared UploadUtils instance before any task is
                    // queued, so every upload of this attempt uses 30 s.
                    UploadUtils.getInstance().setConnectTimeout(30 * 1000);
                    UploadUtils.getInstance().setReadTimeout(30 * 1000);
                    // Every entry is queued, compressed or not, so imageUrls can reach the full
                    // selectedMedia size that uploadImages waits for before submitComment.
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        LocalMedia media = selectedMedia.get(i);
                        // Uses the compressed file when the picker produced one; the index goes
                        // along as a string tag.
                        uploadImageFile(media.isCompressed() ? media.getCompressPath() : media.getPath(), i);
                    }
                    // With images, submission waits for the upload callbacks; with none,
                    // submitComment runs now and must show the dialog itself.
                    if (selectedMedia.size() > 0) {
                        uploadPending = false;
                        uploadImages();
                    } else {
                        uploadPending = true;
                        submitComment();
                    }
                }
            }
        });

        barPrice.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float RatingCount) {
                // The float rating is cast down to a whole number of stars.
                priceGrade = (int) RatingCount;
            }
        });
        barOrder.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float RatingCount) {
                orderGrade = (int) RatingCount;
            }
        });
        barShop.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float RatingCount) {
                shopGrade = (int) RatingCount;
            }
        });
    }

    //添加一个并发上传任务
    public final void uploadImageFile(String filePath, int position) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                String timestamp = "" + System.currentTimeMillis();
                String signature = DigestUtils.digest("SIGN_SALT_PLACEHOLDER" + timestamp);
                String uploadUrl = ServerUrls.uploadUrl + "?modelType=XD_APP_ORDER_COMMENT" + "&timestamp=" + timestamp + "&signature=" + signature;
                // The result is not returned here; it arrives through the callback that
                // uploadImages installs on the same UploadUtils instance.
                UploadUtils.getInstance().upload(filePath, position + "", uploadUrl, null);
            }
        });
    }

    /**
     * Removes the image the preview reports as deleted; positions at or past the adapter's item
     * count are skipped, so a stale index cannot remove anything.
     */
    public BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.luck.picture.lib.action.delete_preview_position":
                    int position = intent.getExtras().getInt("position");
                    //更新删除状态
                    if (position < imageAdapter.getItemCount()) {
                        selectedMedia.remove(position);
                        imageAdapter.notifyItemRemoved(position);
                    }
                    break;
            }
        }
    };

    /**
     * May be called from any thread; the toast is posted to the UI thread.
     */
    public void showUploadFailure() {
        EvaluationOrderActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemUtils.showToast(App.getApp(), "图片上传失败");
            }
        });
    }

    /**
     * Keeps the comment field and the remaining-character counter in step with the text box.
     */
    public TextWatcher commentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            comment = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows 500 minus the current length, so 20 typed characters display
            // "480/500字".
            int j = (500 - s.length());
            tvNum.setText(String.valueOf(j) + "/500字");
        }
    };

    @Override
    public void showMessage(@NonNull String message) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Replacing the reference also changes what onAddPicClick passes as the
                    // preselected media next time; URLs already collected in imageUrls are left
                    // untouched until the next confirm tap clears them.
                    selectedMedia = images;
                    imageAdapter.setList(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 标题栏点击事件
     */
    private void onTitleBarAction(View v, int action, String extra) {
        switch (action) {
            case CommonTitleBar.ACTION_LEFT_BUTTON:
                onBackPressed();
                break;
        }
    }

    /**
     * 图片列表点击，按类型预览视频、音频或图片
     */
    private void onImageItemClick(int position, View v) {
        if (selectedMedia.size() > 0) {
            LocalMedia media = selectedMedia.get(position);
            int mediaType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mediaType) {
                case PictureConfig.TYPE_VIDEO:
                    PictureSelector.create(this).externalPictureVideo(media.getPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    PictureSelector.create(this).externalPictureAudio(media.getPath());
                    break;
                default:
                    PictureSelector.create(this).setPictureStyle(pictureStyle).isNotPreviewDownload(true)
                            .loadImageEngine(PictureImageEngine.getInstance())
                            .openExternalPreview(position, selectedMedia);
                    break;
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deleteReceiver != null) {
            BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                for (int i = 0; i < grantResults.length; i++) {
                    boolean b = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    if (b) { // 读写权限成功
                        PictureFileUtils.deleteCacheDirFile(EvaluationOrderActivity.this, PictureMimeType.ofImage());
                    } else {
                        SystemUtils.showToastWithDuration(EvaluationOrderActivity.this, getString(R.string.picture_jurisdiction), 1);
                        PermissionsAdvertDialog.dismissCurrent();
                    }
                }
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEvaluationOrderComponent
                .builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }


    /**
     * A tap on the add tile opens the image gallery with the current selection pre-checked; the
     * result comes back through onActivityResult with CHOOSE_REQUEST.
     */
    public GridImageAdapter.OnAddPicClickListener imageAdapterListener = new GridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(EvaluationOrderActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)// 主题样式
                    .setPictureStyle(pictureStyle)// 动态自定义相册主题
                    .setPictureCropStyle(cropStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(windowAnimationStyle)// 自定义相册启动退出动画
                    .loadImageEngine(PictureImageEngine.getInstance())// 外部传入图片加载引擎
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .isWeChatStyle(false)// 是否开启微信图片选择风格
                    .maxSelectNum(3)// 最大图片选择数量
                    .imageSpanCount(5)// 每行显示个数
                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                    .isSingleDirectReturn(false)// 单选模式下是否直接返回
                    .selectionMode(PictureConfig.MULTIPLE)//单选或多选
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .compressQuality(90)// 图片压缩后输出质量
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectedMedia)// 当前已选中的图片
                    .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };

    /**
     * 进度对话框
     */
    public void showProgressDialog() {
        // Every call builds a new, non-cancelable dialog centered at wrap-content width; only the
        // handler's COMPLETE or CANCEL messages dismiss the latest one.
        dialog = new Dialog(this, R.style.progress_dialog);
        dialog.setCancelable(false);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_wxpay, null);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    // 上传图片
    public final void uploadImages() {
        // The dialog is requested through the handler first, then a callback replaces any earlier
        // one on the shared UploadUtils instance.
        Message message = Message.obtain();
        message.what = SHOW_PROGRESS;
        handler.sendMessage(message);
        UploadUtils.getInstance().setUploadCallback(new UploadUtils.UploadCallback() {
            @Override
            public void onStart(int position) {
            }

            @Override
            public void onResponse(int position, String response) {
                // A success response is expected to hold a data object with relativeUrl, which is
                // appended to imageUrls.
                if (JsonUtils.getJsonBoolean(response, "success")) {
                    String data = JsonUtils.getJsonString(response, "data");
                    String relativeUrl = JsonUtils.getJsonString(data, "relativeUrl");
                    imageUrls.add(relativeUrl);
                    // 上传完成，提交订单评价
                    if (imageUrls.size() == selectedMedia.size()) {
                        submitComment();
                    }

                } else {
                    // After any failure imageUrls can no longer reach the selection size, so this
                    // attempt never submits; the next confirm tap clears the list and re-uploads
                    // everything.
                    Message msg = Message.obtain();
                    msg.what = PROGRESS_CANCEL;
                    handler.sendMessage(msg);
                    showUploadFailure();
                }
            }

            @Override
            public void onFinish(int position) {
            }

        });
    }

    /**
     * 提交评价
     */
    public final void submitComment() {
        // The flag is true only on the no-image path, so the dialog appears exactly once per
        // attempt.
        if (uploadPending) {
            Message message = Message.obtain();
            message.what = SHOW_PROGRESS;
            handler.sendMessage(message);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("comment", comment);
        map.put("orderId", orderId);
        map.put("priceGrade", priceGrade);
        // The shop grade goes out as quantityGrade and the order grade as tmsGrade; imageUrls is
        // put in as the list itself.
        map.put("quantityGrade", shopGrade);
        map.put("tmsGrade", orderGrade);
        map.put("imageListUrl", imageUrls);
        mPresenter.submitEvaluation(map);
    }

    @Override
    public void showError(String message) {
        // A failed submission dismisses the dialog through the handler before the presenter's
        // message is shown.
        Message msg = Message.obtain();
        msg.what = PROGRESS_CANCEL;
        handler.sendMessage(msg);
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void showResult(NullBean result) {
        // On success: dismiss the dialog, post event 5008 "refresh" tagged ORDER_TAB_ACTIVITY,
        // close OrderDetailActivity, then finish this screen.
        Message msg = Message.obtain();
        msg.what = PROGRESS_COMPLETE;
        handler.sendMessage(msg);
        SystemUtils.showToast(App.getApp(), "评价成功！");
        EventBus.getDefault().post(new MessageEvent(5008, "refresh"), "ORDER_TAB_ACTIVITY");
        AppManager.getAppManager().killActivity(OrderDetailActivity.class);
        finish();
    }

    // 初始化图片主题

    public final void initPictureStyles() {
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = true;
        // 是否开启右下角已完成(0/9)风格
        pictureStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        pictureStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureStyle.pictureStatusBarColor = Color.parseColor("#FFFFFF");
        // 标题栏背景色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#FFFFFF");
        // 标题下拉箭头
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中圆点
        pictureStyle.pictureFolderCheckedDotStyle = com.luck.picture.lib.R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_black_back;
        // 标题栏字体颜色
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.black);
        // 相册右侧按钮字体颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.black);
        // 选择图片样式0/9
        pictureStyle.pictureCheckedStyle = com.luck.picture.lib.R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.picture_color_fa);
        // 图片列表勾选样式背景色
        pictureStyle.pictureCheckNumBgStyle = com.luck.picture.lib.R.drawable.picture_num_oval;
        // 相册列表底部预览按钮颜色
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.picture_color_fa632d);
        // 相册列表底部不可预览文字颜色
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_808080);
        // 相册列表底部完成按钮颜色
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(this, com.luck.picture.lib.R.color.picture_color_fa632d);
        // 相册列表底部不可完成文字颜色
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_808080);
        // 预览界面底部背景色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_fa2d);
        // 原图按钮勾选样式
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_checkbox;
        // 原图文字颜色
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.picture_color_wheat);
        // 外部预览删除按钮样式
        pictureStyle.pictureExternalPreviewDeleteStyle = com.luck.picture.lib.R.drawable.picture_icon_black_delete;
        // 外部预览是否显示图片删除按钮
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        // The same toolbar color serves as both the crop toolbar and status bar background, and
        // the status-bar font flag is copied from pictureStyle.
        int cropTitleBarBgColor = ContextCompat.getColor(this, R.color.picture_crop_toolbar_bg);
        int cropTitleColor = ContextCompat.getColor(this, R.color.black);
        // 裁剪主题
        cropStyle = new PictureCropParameterStyle(cropTitleBarBgColor, cropTitleBarBgColor,
                cropTitleColor, pictureStyle.isChangeStatusBarFontColor);
    }

}
