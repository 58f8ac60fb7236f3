/*
 * Connects the views of AddAddressActivity's layout to its fields and routes taps on the two sex
 * options, the three tag options and the save button to onViewClicked. The constructor looks each
 * view up by ID and stores it on the activity. The six click views are also kept here so unbind
 * can detach their listeners. unbind clears the activity's view fields and those listeners, and it
 * may run only once: a second call throws.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that bindings were cleared.
     */
    public AddAddressActivity target;

    /**
     * These view references exist only so unbind can remove the click listeners installed here.
     */
    public View tvManView;
    public View tvWomenView;
    public View tvTagHomeView;
    public View tvTagCompanyView;
    public View tvTagSchoolView;
    public View btnSureView;

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an exception naming the field when a view is missing or has the
        // wrong type, so the layout and the field types must match.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
        // A view that both fills a field and takes clicks is looked up once, cast into the field,
        // kept here and given a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
        target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
        tvManView = view;
        // ButterKnife's debouncing listener wraps each click and passes on the clicked view, whose
        // ID onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_women, "field 'tv_women' and method 'onViewClicked'");
        target.tv_women = Utils.castView(view, R.id.tv_women, "field 'tv_women'", TextView.class);
        tvWomenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_tag_home, "field 'tv_tag_home' and method 'onViewClicked'");
        target.tv_tag_home = Utils.castView(view, R.id.tv_tag_home, "field 'tv_tag_home'", TextView.class);
        tvTagHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag_company, "field 'tv_tag_company' and method 'onViewClicked'");
        target.tv_tag_company = Utils.castView(view, R.id.tv_tag_company, "field 'tv_tag_company'", TextView.class);
        tvTagCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tag_school, "field 'tv_tag_school' and method 'onViewClicked'");
        target.tv_tag_school = Utils.castView(view, R.id.tv_tag_school, "field 'tv_tag_school'", TextView.class);
        tvTagSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // initData also sets a listener on this button; since setOnClickListener replaces any
        // earlier listener, whichever is set last is the one that runs.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onViewClicked'");
        target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first, so the guard above trips on any later call.
        this.target = null;

        // Drops the activity's references to the bound views.
        target.titlebar = null;
        target.et_name = null;
        target.tv_man = null;
        target.tv_women = null;
        target.et_phone = null;
        target.tv_name = null;
        target.et_detail = null;
        target.tv_tag_home = null;
        target.tv_tag_company = null;
        target.tv_tag_school = null;
        target.btn_sure = null;

        // Listeners are removed before the stored views are dropped, because these references are
        // the only way to reach those views here.
        tvManView.setOnClickListener(null);
        tvManView = null;
        tvWomenView.setOnClickListener(null);
        tvWomenView = null;
        tvTagHomeView.setOnClickListener(null);
        tvTagHomeView = null;
        tvTagCompanyView.setOnClickListener(null);
        tvTagCompanyView = null;
        tvTagSchoolView.setOnClickListener(null);
        tvTagSchoolView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
