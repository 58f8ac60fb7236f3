/*
 * Lets a user view and change two saved server addresses, one for the Api and one for image
 * uploads, after entering an unlock code. The base class hooks read the launch extra, set the
 * layout, bind views and listeners, and then initData locks the form and fills both rows from the
 * entries that IpManager and ImageIpManager return as checked. Every click goes through onClick:
 * the code reveals the editable panel, the list buttons open an IpListDialog whose pick refills a
 * row, and launch validates each non-empty row, stores it as checked and ends the process. Both
 * rows share the same fill, toggle and validation steps.
 */
package com.cyvitec.ipchange.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ip.dialog.IpListDialog;
import ip.model.IpEntry;
import ip.store.ImageIpManager;
import ip.store.IpManager;

import com.cyvitec.ipchange.R;

import java.util.List;

public class IpChangeActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout topLayout;
    public EditText pwdEdit;
    public Button pwdButton;
    public LinearLayout bottomLayout;
    public TextView currentIpText;
    public TextView versionText;
    public TextView ipHeadText;
    public EditText ipEdit;
    public EditText ipPortEdit;
    public TextView imageIpHeadText;
    public EditText imageIpEdit;
    public EditText imagePortEdit;
    public Button launchButton;
    public Button clearAllButton;
    public Button selectIpButton;
    public Button selectImageIpButton;
    /**
     * Address passed in by launch under the "defaultUrl" extra; it is only shown as the current
     * Api and is never written to the stores.
     */
    public String defaultUrl;

    /**
     * 打开IP切换页面
     *
     * @param activity   上下文
     * @param defaultUrl 默认IP
     */
    public static void launch(Activity activity, String defaultUrl) {
        // Returns without starting anything when no caller activity is given.
        if (activity == null) return;
        Intent intent = new Intent(activity, IpChangeActivity.class);
        intent.putExtra("defaultUrl", defaultUrl);
        activity.startActivity(intent);
    }

    @Override
    public void readArguments(Bundle arguments) {
        // The key must match the extra name used by launch; a missing extra leaves defaultUrl
        // null, which initData treats as empty.
        defaultUrl = arguments.getString("defaultUrl");
    }

    @Override
    public void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.ipc_activity_ip_change);
    }

    @Override
    public void findViews() {
        topLayout = findViewById(R.id.llTop);
        pwdEdit = findViewById(R.id.etPwd);
        pwdButton = findViewById(R.id.btPwd);
        bottomLayout = findViewById(R.id.llBottom);
        currentIpText = findViewById(R.id.tvCurrentIp);
        versionText = findViewById(R.id.tvVersionName);
        ipHeadText = findViewById(R.id.tvIpHead);
        ipEdit = findViewById(R.id.etIp);
        ipPortEdit = findViewById(R.id.etIpPort);
        imageIpHeadText = findViewById(R.id.tvImageIpHead);
        imageIpEdit = findViewById(R.id.etImageIp);
        imagePortEdit = findViewById(R.id.etImagePort);
        launchButton = findViewById(R.id.btLaunch);
        clearAllButton = findViewById(R.id.btClearAll);
        selectIpButton = findViewById(R.id.btSelectIp);
        selectImageIpButton = findViewById(R.id.btSelectImageIp);
    }

    @Override
    public void setListeners() {
        pwdButton.setOnClickListener(this);
        launchButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        selectIpButton.setOnClickListener(this);
        selectImageIpButton.setOnClickListener(this);
        ipHeadText.setOnClickListener(this);
        imageIpHeadText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without a default URL the current-address label keeps its layout text.
        if (!TextUtils.isEmpty(defaultUrl)) {
            currentIpText.setText("当前Api [" + defaultUrl + "]");
        }
        // Starts locked: only the unlock row is shown, and the address fields stay disabled until
        // the code is accepted.
        setEditable(false);
        loadSavedAddresses();
    }

    /**
     * Switches between the two panels: true hides the unlock row, enables all four address fields
     * and focuses the Api host; false does the reverse and focuses the code field. In both cases
     * focusEdit keeps the soft keyboard shown.
     */
    public final void setEditable(boolean editable) {
        if (editable) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            ipEdit.setEnabled(true);
            ipPortEdit.setEnabled(true);
            imageIpEdit.setEnabled(true);
            imagePortEdit.setEnabled(true);
            focusEdit(ipEdit);
        } else {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            ipEdit.setEnabled(false);
            ipPortEdit.setEnabled(false);
            imageIpEdit.setEnabled(false);
            imagePortEdit.setEnabled(false);
            focusEdit(pwdEdit);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Five buttons and the two protocol labels share this listener; any other id does nothing.
        if (v.getId() == R.id.btPwd) {
            unlockSettings();
        } else if (v.getId() == R.id.btLaunch) {
            applyAndRestart();
        } else if (v.getId() == R.id.btClearAll) {
            confirmClearAll();
        } else if (v.getId() == R.id.btSelectIp) {
            chooseApi();
        } else if (v.getId() == R.id.btSelectImageIp) {
            chooseImageAddress();
        } else if (v.getId() == R.id.tvIpHead) {
            toggleProtocol(ipHeadText);
        } else if (v.getId() == R.id.tvImageIpHead) {
            toggleProtocol(imageIpHeadText);
        }
    }

    /**
     * 输入密钥
     */
    public final void unlockSettings() {
        // Whitespace around the entered text is dropped before it is compared with the fixed code;
        // any other text leaves the form locked and shows no message.
        String pwd = pwdEdit.getText().toString().trim();
        if ("9527".equals(pwd)) {
            setEditable(true);
        }
    }

    public final void confirmClearAll() {
        new AlertDialog.Builder(this)
                .setTitle("提醒").setMessage("要清空所有保存的IP地址么，清空后将使用打包时的IP地址，不一定是线上地址哦！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IpManager.clear(IpChangeActivity.this);
                        ImageIpManager.clear(IpChangeActivity.this);
                        reloadAddresses(IpChangeActivity.this);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancel only dismisses the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create().show();
    }

    /**
     * Validates and saves each row separately, then quits only if neither non-empty row failed. A
     * row with an empty host is skipped and counts as valid, so pressing launch with both hosts
     * empty exits without saving. A bad Api row does not stop a valid image row from being saved.
     */
    public final void applyAndRestart() {
        boolean ipChecked = true, imageIpChecked = true;
        String head = ipHeadText.getText().toString().trim();
        String ip = ipEdit.getText().toString().trim();
        String port = ipPortEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(ip)) {
            String url = head + ip + (TextUtils.isEmpty(port) ? "" : (":" + port));
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                ipChecked = false;
                showToast("Api地址输入有误，请检查");
            } else {
                saveApiAddress(head, ip, port);
            }
        }
        String imageApiHead = imageIpHeadText.getText().toString().trim();
        String imageApiIp = imageIpEdit.getText().toString().trim();
        String imageApiPort = imagePortEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(imageApiIp)) {
            String url = imageApiHead + imageApiIp + (TextUtils.isEmpty(imageApiPort) ? "" : (":" + imageApiPort));
            if (Patterns.WEB_URL.matcher(url).matches()) {
                saveImageApi(imageApiHead, imageApiIp, imageApiPort);
            } else {
                imageIpChecked = false;
                showToast("图片上传地址输入有误，请检查");
            }
        }
        // A failed row keeps the screen open so the toast can be read and the input corrected.
        if (ipChecked && imageIpChecked) {
            // Exiting only after both saves means the stores already hold the new checked entries
            // when the process ends.
            finishAffinity();//退出
            System.exit(0);
        }
    }

    public final void saveApiAddress(String head, String ip, String port) {
        // The true flag marks the entry as checked; loadSavedAddresses later reads back whatever
        // getChecked returns.
        IpManager.addIp(this, new IpEntry(head, ip, port, true));
    }

    public final void saveImageApi(String head, String ip, String port) {
        ImageIpManager.addIp(this, new IpEntry(head, ip, port, true));
    }

    /**
     * 加载上次保存的IP
     */
    public final void loadSavedAddresses() {
        // 加载Api
        IpEntry apiEntry = IpManager.getChecked(this);
        //加载图片接口
        IpEntry imageApiEntry = ImageIpManager.getChecked(this);
        fillApiAddress(apiEntry);
        fillImageAddress(imageApiEntry);
    }

    public final void chooseApi() {
        // The list is loaded on every open rather than kept in the activity.
        List<IpEntry> apiList = IpManager.loadIps(this);
        IpListDialog.IpSelectListener listener = new IpListDialog.IpSelectListener() {
            @Override
            public void onIpSelected(IpEntry item) {
                // Picking an entry only fills the fields; nothing is saved until launch validates
                // it.
                onApiSelected(IpChangeActivity.this, item);
            }
        };
        new IpListDialog.Builder(this)
                .setIpList(apiList)
                .setListener(listener)
                .build()
                .show();
    }

    public final void chooseImageAddress() {
        List<IpEntry> imageApiList = ImageIpManager.loadIps(this);
        IpListDialog.IpSelectListener listener = new IpListDialog.IpSelectListener() {
            @Override
            public void onIpSelected(IpEntry item) {
                onImageApiSelected(IpChangeActivity.this, item);
            }
        };
        new IpListDialog.Builder(this)
                .setIpList(imageApiList)
                .setListener(listener)
                .build()
                .show();
    }

    /**
     * Static helpers take the activity as an argument and forward to the instance method; the
     * anonymous listeners call them to refill rows.
     */
    public static void onApiSelected(IpChangeActivity applyActivity, IpEntry item) {
        applyActivity.fillApiAddress(item);
    }

    public static void onImageApiSelected(IpChangeActivity applyActivity, IpEntry item) {
        applyActivity.fillImageAddress(item);
    }

    public static void reloadAddresses(IpChangeActivity applyActivity) {
        applyActivity.loadSavedAddresses();
    }

    /**
     * Resets the row to defaults first, so a null item clears it and a non-null item overwrites
     * head, host and port. The cursor then goes after the host text so typing continues at its
     * end.
     */
    public final void fillApiAddress(IpEntry item) {
        ipHeadText.setText("http://");
        ipEdit.setText("");
        ipPortEdit.setText("");
        if (item != null) {
            ipHeadText.setText(item.getHead());
            ipEdit.setText(item.getIp());
            ipPortEdit.setText(item.getPort());
            ipEdit.requestFocus();
            ipEdit.setSelection(ipEdit.getText().length());
        }
    }

    public final void fillImageAddress(IpEntry item) {
        imageIpHeadText.setText("http://");
        imageIpEdit.setText("");
        imagePortEdit.setText("");
        if (item != null) {
            imageIpHeadText.setText(item.getHead());
            imageIpEdit.setText(item.getIp());
            imagePortEdit.setText(item.getPort());
            imageIpEdit.requestFocus();
            imageIpEdit.setSelection(imageIpEdit.getText().length());
        }
    }

    public final void toggleProtocol(TextView view) {
        String text = view.getText().toString().trim();
        if ("http://".equals(text)) {
            view.setText("https://");
        } else if ("https://".equals(text)) {
            view.setText("http://");
        }
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the field focusable in touch mode before requesting focus, then asks the window to
     * keep the soft keyboard visible.
     */
    public final void focusEdit(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
