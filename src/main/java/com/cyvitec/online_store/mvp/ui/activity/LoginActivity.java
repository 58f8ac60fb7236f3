/*
 * Runs a phone-based login screen that switches among the five LoginType modes it handles (code
 * login, password login, forgot password, set password, phone binding). The modes share one phone
 * field and a pager of three input pages. switchMode stores loginType and reconfigures the widgets
 * and the current page; btn_sure reads loginType to build a LoginEntity for the presenter, which
 * answers through the UserView callbacks. Mode changes also arrive as EventBus messages tagged
 * "LoginActivity", which is how recovery moves to setting a password. A WeChat result found in
 * shared preferences on resume is sent as an OPEN_ID login, and a returned user is saved before
 * the screen closes.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LoadingDialogManager;
import app.util.WeChatShare;
import app.util.SystemUtils;
import app.util.CommonUtils;
import app.di.component.LoginComponent;
import com.cyvitec.online_store.mvp.cache.UserManager;
import app.contract.UserView;
import app.event.MessageEvent;
import app.event.ServerUrls;
import app.login.LoginType;
import app.view.ThrottledClickListener;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.ipchange.activity.IpChangeActivity;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.LoginEntity;
import com.cyvitec.online_store.mvp.model.entity.User;
import com.cyvitec.online_store.mvp.presenter.LoginPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.LoginAdapter;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.cyvitec.online_store.mvp.ui.widget.NoScrollViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Also acts as the TextWatcher of the phone field, so every edit there re-checks the current
 * get-code button.
 */
public class LoginActivity extends CyvitecBaseActivity<LoginPresenter> implements UserView, TextWatcher {

    @BindView(R.id.ll_code_login)
    public LinearLayout llCodeLogin;
    @BindView(R.id.offline_title_bar)
    public CommonTitleBar titlebar;
    @BindView(R.id.rv_input)
    public NoScrollViewPager rv_input;
    @BindView(R.id.ll_wx_login)
    public LinearLayout llWxLogin;
    @BindView(R.id.ll_pwd_login)
    public LinearLayout llPwdLogin;
    @BindView(R.id.et_input_mobile)
    public ClearEditText et_input_mobile;

    @BindView(R.id.btn_sure)
    public Button btn_sure;

    @BindView(R.id.tv_voice)
    public TextView tv_voice;
    @BindView(R.id.rl_ts)
    public RelativeLayout rl_ts;
    @BindView(R.id.tv_prompt)
    public TextView tvPrompt;

    @BindView(R.id.cbox)
    public CheckBox cbox;
    @BindView(R.id.ll_agreement)
    public LinearLayout ll_agreement;

    public LoginAdapter loginAdapter;
    /**
     * The three pages built in initData: index 0 holds the verification code, 1 the login password
     * and 2 the password confirmation; the click handlers read each mode's input back from these
     * views by index.
     */
    public ArrayList<View> views;
    /**
     * Index last passed to setPage once the pages exist.
     */
    public int currentIndex;
    /**
     * Set only by switchMode; it selects the code type asked for in onSendCodeClick and the branch
     * btn_sure takes.
     */
    public LoginType loginType;
    /**
     * Get-code button of the page most recently passed to setupPage; each call reassigns it, so
     * the phone watcher and showToast act on the current page's button.
     */
    public Button codeButton;
    /**
     * Read once from the IsToMain extra; when true, leaving the screen opens MainActivity.
     */
    public boolean toMain;
    @BindView(R.id.tv_third_login)
    public TextView tv_third_login;
    /**
     * Mirrors the agreement checkbox; btn_sure enforces it only while the agreement row is
     * visible, the WeChat button always.
     */
    public boolean agreed;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        toMain = intent.getBooleanExtra("IsToMain", false);
        handleMessagePage();

        titlebar.setListener(this::onTitleAction);
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        views = new ArrayList<>();
        // All three pages are built up front, in index order 0, 1, 2, so a mode change only moves
        // the pager.
        for (int i = 0; i < 3; i++) views.add(createPage(i));
        rv_input.setAdapter(loginAdapter = new LoginAdapter(views, this));
        // Password login is the starting mode; this must follow setAdapter because switchMode
        // reselects and resets the page.
        switchMode(LoginType.LOGIN_PASSWORD);
        // Sticky registration also delivers any sticky event already posted under a subscribed
        // tag.
        EventBus.getDefault().registerSticky(this);
        // Added after switchMode so typing a phone number updates the get-code button of the page
        // now shown.
        et_input_mobile.addTextChangedListener(this);

        tv_third_login.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                IpChangeActivity.launch(LoginActivity.this, ServerUrls.baseUrl);
            }
        });

        cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreed = isChecked;
            }
        });
        App.getApp().setRegistrationId(JPushInterface.getRegistrationID(this));
    }

    private void onTitleAction(View view, int action, String content) {
        // action 2: the title bar's back button
        if (action == 2) {
            goBack();
        }
    }

    public View createPage(int index) {
        // The parent is passed only so layout parameters resolve; with attachToRoot false the page
        // is returned unattached for the adapter.
        View view = getLayoutInflater().inflate(R.layout.view_input_info, (ViewGroup) rv_input.getParent(), false);
        setupPage(view, index);
        return view;
    }

    /**
     * Resets a page to what its index needs: clears the input, disables and rebinds the get-code
     * button, and installs a watcher for btn_sure. It runs at creation and again from setPage, so
     * every mode switch empties the shown page.
     */
    public final View setupPage(View view, int index) {
        codeButton = ((Button) view.findViewById(R.id.btn_getCode));
        EditText input = view.findViewById(R.id.et_input);
        input.setText("");
        codeButton.setEnabled(false);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // btn_sure is enabled when the phone field holds at least 6 characters and this
                // page's input is non-empty; only edits in this page's input run the check. In
                // PASSWORD mode the 6 matches the minimum password length, since the phone field
                // then holds the password.
                if (et_input_mobile == null || et_input_mobile.getText() == null || et_input_mobile.length() < 6 ||
                        input == null || input.getText() == null || input.length() <= 0) {
                    btn_sure.setEnabled(false);
                } else {
                    btn_sure.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        switch (index) {
            case 0://验证码
                // The button starts enabled only if the phone field already holds a valid number.
                codeButton.setEnabled(isPhoneValid());
                codeButton.setOnClickListener(this::onSendCodeClick);
                // 4 is both the length limit and the marker configureInput uses to choose a
                // numeric field.
                configureInput(codeButton, input, "输入验证码", View.VISIBLE, 4);
                break;
            case 1://密码
                // Password pages hide the get-code button and allow up to 15 characters of masked
                // text.
                configureInput(codeButton, input, "请输入您的登录密码", View.GONE, 15);
                break;
            case 2://修改密码
                configureInput(codeButton, input, "请确定设置您的登录密码", View.GONE, 15);
                break;
        }
        return view;
    }


    /**
     * type doubles as maximum length and input-kind selector: 4 gives a 4-digit numeric field, any
     * other value, such as 15, a masked text password field of that many characters.
     */
    public final void configureInput(Button codeButton, EditText input, String hint, int visible, int type) {
        input.setHint(hint);
        input.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(type)});
        input.setInputType(type == 4 ? InputType.TYPE_CLASS_NUMBER : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        codeButton.setVisibility(visible);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts on whichever button codeButton points at; on the password pages that button is
        // hidden, so the change has no visible effect.
        codeButton.setEnabled(isPhoneValid());
    }

    /**
     * Only an empty phone field is rejected here; the 11-digit rule is enforced by keeping the
     * button disabled. Login and binding ask for a login code, password setting and recovery for a
     * password code; LOGIN_PASSWORD matches no case, so no request is sent.
     */
    private void onSendCodeClick(View view) {
        SystemUtils.hideKeyboard(et_input_mobile);
        if (et_input_mobile == null || et_input_mobile.getText() == null || et_input_mobile.getText().length() == 0) {
            showMessage("请输入手机号码");
            SystemUtils.showToast(App.getApp(), "请输入手机号码");
            return;
        }
        switch (loginType) {
            case LOGIN:
            case BINDING:
                presenter.requestPhoneCode(et_input_mobile.getText().toString(), "XD_LOGIN_CODE");
                break;
            case PASSWORD:
            case FORGOT_PASSWORD:
                presenter.requestPhoneCode(et_input_mobile.getText().toString(), "XD_PASSWORD_CODE");
                break;
        }
    }

    @Override
    public void showUser(User showUser) {
        // A null user is ignored and the screen stays open.
        if (showUser != null) {
            // Kept in memory and persisted before finishLogin closes the screen.
            App.getApp().getDataManager().setUser(showUser);
            UserManager.saveUser(this, showUser);
            finishLogin();
        }

    }


    /**
     * Puts the phone field into loginId and the code from page 0 into the password slot; LOGIN and
     * FORGOT_PASSWORD send their verification code this way.
     */
    public final void fillEntity(LoginEntity entity) {
        entity.setLoginId(et_input_mobile.getText().toString());
        if (views != null && views.size() > 1) {
            EditText code = views.get(0).findViewById(R.id.et_input);
            if (code.getText() != null)
                entity.setPassword(code.getText().toString());
        }
    }


    public final void handleMessagePage() {
        if (getIntent().getBooleanExtra("MessagePage1990", false)) {
            // Posted sticky so a subscriber to the MessagePage tag that registers later still
            // receives event 7001; runs from initData and onNewIntent.
            EventBus.getDefault().postSticky(new MessageEvent(7001, null), "MessagePage");
        }
    }

    /**
     * Each branch sets the title, pager page, phone hint, length limit and input kind, the confirm
     * label and the extra rows. The confirm button is disabled first because setPage clears the
     * page input, leaving re-enabling to the page watcher.
     */
    public void switchMode(LoginType type) {
        //设置默认登录按钮caozuo用不了
        btn_sure.setEnabled(false);
        loginType = type;
        switch (type) {
            case LOGIN: {// 登录 手机号
                setTitleBar("取消", "登录/注册");
                setPage(rv_input, 0);
                et_input_mobile.setHint("输入手机号码（新号码自动注册）");
                et_input_mobile.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(11)});
                et_input_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                btn_sure.setText("登录");
                tv_voice.setVisibility(View.VISIBLE);
                rl_ts.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.VISIBLE);
                ll_agreement.setVisibility(View.VISIBLE);
                // The link to the current mode is hidden and the link to the other login mode
                // shown.
                llPwdLogin.setVisibility(View.VISIBLE);
                llWxLogin.setVisibility(View.VISIBLE);
                llCodeLogin.setVisibility(View.GONE);
            }
            break;
            case LOGIN_PASSWORD: {//输入手机号和密码
                setTitleBar("取消", "登录");
                setPage(rv_input, 1);
                et_input_mobile.setHint("请输入您的手机号码");
                et_input_mobile.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(11)});
                et_input_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                btn_sure.setText("登录");
                tv_voice.setVisibility(View.VISIBLE);
                rl_ts.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.VISIBLE);
                ll_agreement.setVisibility(View.VISIBLE);
                llPwdLogin.setVisibility(View.GONE);
                llWxLogin.setVisibility(View.VISIBLE);
                llCodeLogin.setVisibility(View.VISIBLE);
            }
            break;
            case FORGOT_PASSWORD: {//重新输入手机号和验证码
                setTitleBar("取消", "找回密码");
                setPage(rv_input, 0);
                btn_sure.setText("确定");
                et_input_mobile.setHint("请输入您的手机号码");
                et_input_mobile.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(11)});
                et_input_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                tv_voice.setVisibility(View.GONE);
                rl_ts.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
                ll_agreement.setVisibility(View.GONE);
                llPwdLogin.setVisibility(View.GONE);
                llWxLogin.setVisibility(View.GONE);
                llCodeLogin.setVisibility(View.GONE);
            }
            break;
            case PASSWORD: {//设置密码并确认
                setTitleBar("取消", "设置登录密码");
                setPage(rv_input, 2);
                btn_sure.setText("确认并登录");
                // Here the phone field becomes the first password entry and page 2 its
                // confirmation, so the phone number is cleared.
                et_input_mobile.setText("");
                et_input_mobile.setHint("请设置您的登录密码");
                et_input_mobile.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(15)});
                et_input_mobile.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                tv_voice.setVisibility(View.GONE);
                rl_ts.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
                ll_agreement.setVisibility(View.GONE);
                llPwdLogin.setVisibility(View.GONE);
                llWxLogin.setVisibility(View.GONE);
                llCodeLogin.setVisibility(View.GONE);
            }
            break;
            case BINDING: {//重新输入手机号和验证码--->请绑定手机号码
                setTitleBar("取消", "请绑定手机号码");
                setPage(rv_input, 0);
                et_input_mobile.setHint("请输入您的手机号码");
                et_input_mobile.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(11)});
                et_input_mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                btn_sure.setText("绑定");
                tv_voice.setVisibility(View.GONE);
                rl_ts.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
                ll_agreement.setVisibility(View.GONE);
                llPwdLogin.setVisibility(View.GONE);
                llWxLogin.setVisibility(View.GONE);
                llCodeLogin.setVisibility(View.GONE);
            }
            break;
        }
    }

    public final boolean isPhoneValid() {
        // Accepts exactly 11 digits beginning with 1 after trimming: "1" followed by ten digits
        // passes, ten digits or a leading 2 fail.
        return CommonUtils.matchesPattern("^1\\d{10}$", et_input_mobile.getText().toString().trim());
    }

    public final void setTitleBar(String left, String center) {
        titlebar.getCenterTextView().setText(center);
    }

    @OnClick({R.id.btn_sure, R.id.tv_voice, R.id.ll_wx_login, R.id.ll_code_login, R.id.ll_pwd_login, R.id.tv_protocol, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // The agreement row is visible only in the two login modes, so recovery, password
                // setting and binding skip this check.
                if (!agreed && ll_agreement.getVisibility() == View.VISIBLE) {
                    SystemUtils.showToast(App.getApp(), "您需要勾选同意示例商城的《服务协议》和《隐私政策》才能进行下一步。");
                    return;
                }
                if (loginType == null) {
                    return;
                }

                SystemUtils.hideKeyboard(et_input_mobile);

                LoginEntity loginEntity = new LoginEntity();
                // Every request carries the mode's message string as its login type.
                loginEntity.setLoginType(loginType.getMsg());
                switch (loginType) {
                    case LOGIN://登录集合
                        fillEntity(loginEntity);
                        presenter.fetchUserAndLogin(loginEntity);
                        break;
                    case LOGIN_PASSWORD://登录集合
                        // Password login takes the password from page 1.
                        loginEntity.setLoginId(et_input_mobile.getText().toString());
                        if (views != null && views.size() > 1) {
                            EditText password = views.get(1).findViewById(R.id.et_input);
                            if (password.getText() != null)
                                loginEntity.setPassword(password.getText().toString());
                        }
                        presenter.fetchUserAndLogin(loginEntity);
                        break;
                    case PASSWORD://修改密码集合
                        // In PASSWORD mode the phone field holds the new password, trimmed, and
                        // page 2 its confirmation.
                        String bb = et_input_mobile.getText().toString().trim();
                        if (views != null && views.size() > 2) {
                            EditText password = views.get(2).findViewById(R.id.et_input);
                            if (password.getText() != null) {
                                if (bb.length() < 6) {
                                    SystemUtils.showToast(App.getApp(), "密码长度最少为6位");
                                    return;
                                } else {
                                    // Rejects all digits, all letters, all symbols, any CJK
                                    // character or whitespace, and fewer than 6 characters:
                                    // "abc123" passes, "123456" and "abcdef" fail.
                                    Pattern pattern = Pattern.compile("(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,}$");
                                    Matcher matcher = pattern.matcher(bb);
                                    if (!matcher.matches()) {
                                        SystemUtils.showToast(App.getApp(), "密码过于简单需数字、字母或符号的组合");
                                        return;
                                    }
                                }
                                // The untrimmed confirmation must equal the trimmed first entry; a
                                // match is sent through presenter.login rather than
                                // fetchUserAndLogin.
                                if (bb.equals(password.getText().toString())) {
                                    loginEntity.setPassword(password.getText().toString());
                                    presenter.login(loginEntity);
                                } else {
                                    SystemUtils.showToast(App.getApp(), "密码不一致");
                                }
                            }
                        }
                        break;
                    case FORGOT_PASSWORD://修改密码集合
                        fillEntity(loginEntity);
                        if (loginEntity.getLoginId() == null || loginEntity.getLoginId().equals("") || loginEntity.getPassword() == null || loginEntity.getPassword().equals("")) {
                            SystemUtils.showToast(App.getApp(), "请输入手机和验证码！");
                            return;
                        }
                        // Recovery checks phone and code locally against
                        // presenter.phoneCodeEntity; null leaves nothing to compare, so it fails.
                        if (presenter.phoneCodeEntity == null) {
                            SystemUtils.showToast(App.getApp(), "手机号或验证码错误！");
                            return;
                        }
                        if (loginEntity.getLoginId().equals(presenter.phoneCodeEntity.getPhone())
                                && loginEntity.getPassword().equals(presenter.phoneCodeEntity.getCode())) {
                            // A match switches to PASSWORD mode through onLoginMessageEvent.
                            EventBus.getDefault().post(new MessageEvent(1001, LoginType.PASSWORD.getCode()), "LoginActivity");
                        } else {
                            SystemUtils.showToast(App.getApp(), "手机号或验证码错误！");
                            return;
                        }
                        break;
                    case BINDING://修改密码集合
                        // Binding sends the openid kept as the app channel after a WeChat login as
                        // loginId, the page 0 code as password and the phone field as telephone.
                        loginEntity.setLoginId(App.getApp().getChannel());
                        if (views != null && views.size() > 1) {
                            EditText password = views.get(0).findViewById(R.id.et_input);
                            if (password.getText() != null)
                                loginEntity.setPassword(password.getText().toString());
                        }
                        loginEntity.setTelephone(et_input_mobile.getText().toString());
                        presenter.fetchUserAndLogin(loginEntity);
                        break;
                }
                break;

            case R.id.ll_wx_login:
                // Unlike btn_sure, agreement is required here whatever the row's visibility.
                if (!agreed) {
                    SystemUtils.showAppToast("您需要勾选同意示例商城的《服务协议》和《隐私政策》才能进行下一步。");
                    return;
                }
                // The login itself is completed in onResume from the stored result.
                WeChatShare.getInstance(this).loginWeChat(this);
                break;
            case R.id.ll_code_login:
                switchMode(LoginType.LOGIN);
                break;
            case R.id.ll_pwd_login:
                switchMode(LoginType.LOGIN_PASSWORD);
                break;
            case R.id.tv_voice:
                // Uses the same tagged event as recovery, so onLoginMessageEvent switches to
                // FORGOT_PASSWORD.
                EventBus.getDefault().post(new MessageEvent(1001, LoginType.FORGOT_PASSWORD.getCode()), "LoginActivity");
                break;
            case R.id.tv_protocol:
                HtmlActivity.start(this, "http://static.shop.example/docs/serviceAgreement.html", true, true);
                break;
            case R.id.tv_privacy:
                HtmlActivity.start(this, "http://static.shop.example/docs/privacyAgreement.html", true, true);
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key returns false without calling super; the back key also runs goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return false;
    }

    /**
     * With toMain, MainActivity is started and this activity is left open; otherwise it finishes.
     */
    public final void goBack() {
        if (toMain) {
            launchActivity(new Intent(this, MainActivity.class));
        } else {
            killMyself();
        }
    }


    /**
     * Moves the pager, then reruns setupPage on that page so codeButton points at its button and
     * its input is cleared; if the pages are not built yet, only the pager position changes.
     */
    public final void setPage(NoScrollViewPager rv_input, int index) {
        rv_input.setCurrentItem(index);
        if (views != null && views.size() > 1) {
            currentIndex = index;
            setupPage(views.get(index), index);
        }

    }

    @Override
    public void onDestroy() {
        // Disposes the presenter's timer, if one was started, before unregistering from EventBus
        // and running the base teardown.
        if(presenter.timer != null) presenter.timer.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "LoginActivity")
    public void onLoginMessageEvent(MessageEvent message) {
        if (message.getTag() == 1001) {
            // The body must be an Integer LoginType code; removing the sticky event keeps it from
            // being delivered again on a later sticky registration.
            switchMode(LoginType.fromCode((Integer) message.getBody()));
            EventBus.getDefault().removeStickyEvent(MessageEvent.class, "LoginActivity");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // WeChat login result stored by the WeChat callback
        SharedPreferences sharedPreferences = getSharedPreferences("wxUserInfo",
                MODE_PRIVATE);
        // The empty default means no pending result.
        String wxUserInfo = sharedPreferences.getString("responseInfo", "");
        if (!wxUserInfo.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(wxUserInfo);
                // A missing key throws JSONException, which skips the login request.
                String nickname = jsonObject.getString("nickname");
                String headimgurl = jsonObject.getString("headimgurl");
                String openid = jsonObject.getString("openid");
                LoginEntity loginEntity = new LoginEntity();
                loginEntity.setLoginId(openid);
                loginEntity.setLoginType("OPEN_ID");
                // Kept as the channel so a later BINDING request can send it as loginId.
                App.getApp().setChannel(openid);
                presenter.fetchUserAndLogin(loginEntity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Cleared even when parsing fails, so each stored result is handled at most once;
            // commit writes synchronously.
            SharedPreferences sp = getSharedPreferences("wxUserInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so handleMessagePage sees its extras;
        // toMain keeps its first value.
        setIntent(intent);
        handleMessagePage();
    }

    /**
     * Unlike goBack, this always finishes, after first opening MainActivity when toMain is set.
     */
    public void finishLogin() {
        if (toMain) {
            launchActivity(new Intent(this, MainActivity.class));
        }
        killMyself();
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the login component with this activity as its view and injects this activity's
        // dependencies, presenter included.
        LoginComponent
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void showToast(String text) {
        // Despite its name this drives the get-code button label: any text but "0", such as "45",
        // is shown with the button disabled; "0" re-enables it and restores its label. It acts on
        // the button of the page most recently set up.
        if (codeButton != null) {
            codeButton.setText(text);
            if ("0".equals(text)) {
                codeButton.setEnabled(true);
                codeButton.setText("获取验证码");
            } else {
                codeButton.setEnabled(false);
            }
        }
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
