/*
 * Shows the image preview screen from the preview library's base activity using this app's own
 * layout. It wires the layout's title bar so that title-bar action 2 goes back, and it makes the
 * centre title bold.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.previewlibrary.GPreviewActivity;
import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ImageLookActivity extends GPreviewActivity {

    public CommonTitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.common_title_bar);
        // The title bar listener is set after super.onCreate, which is where the layout holding
        // common_title_bar is inflated.
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        // 设置主标题字体：粗体
        titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void onTitleBarAction(View view, int action, String extra) {
        // Only action code 2 is handled; every other title-bar action is ignored.
        if (action == 2) {
            onBackPressed();
        }
    }

    @Override
    public int setContentLayout() {
        // The base preview activity inflates this layout instead of its default one.
        return R.layout.activity_image_preivew;
    }
}
