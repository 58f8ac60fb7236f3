/*
 * Shows a full-screen, bottom-anchored dialog that explains why a permission is requested. The
 * title and message come from the type index given at construction. showAdvert builds the dialog,
 * stores it in the static current field and shows it, and dismissCurrent later closes that same
 * instance if it is still on screen. onCreate inflates the layout, fills the two text views from
 * the parallel arrays and wires the confirm button to dismiss.
 */
package com.cyvitec.online_store.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyvitec.online_store.R;

/** 权限使用说明弹窗 */
public class PermissionsAdvertDialog extends AlertDialog {
    /**
     * Parallel to messages: index i of both arrays belongs to the same type, so type must be 0 to
     * 3 or onCreate throws ArrayIndexOutOfBoundsException.
     */
    public String [] titles={"位置信息权限使用说明:","设备照片权限使用说明:","拨打电话权限使用说明:","拨打电话权限使用说明:"};
    public String [] messages={"悦享购想访问你的位置，用于为您匹配附近的门店;","悦享购想访问你设备上的照片和媒体，用于订单评价上传照片;","悦享购想要拨打电话权限，用于您给配送小哥拨打电话:","悦享购想要拨打电话权限，用于您给配送客服拨打电话:"};

    public int type;
    /**
     * Holds only the most recently shown dialog. A second showAdvert call overwrites it, so
     * dismissCurrent can then reach only the second dialog.
     */
    public static PermissionsAdvertDialog current;

    public static void dismissCurrent() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
    }

    public PermissionsAdvertDialog(Context context, int tyep) {
        super(context, R.style.DialogStyleStateButtom);
        type=tyep;
    }

    public static void showAdvert(Context context, int type) {
        current = new PermissionsAdvertDialog(context, type);
        current.show();
    }
    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);

        // Clearing the window background drops the default frame, so the layout draws to the
        // window edges.
        getWindow().setBackgroundDrawable(null);
        // These attributes are changed below and take effect only when written back with
        // setAttributes.
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();

        getWindow().setContentView(R.layout.dialog_bangding_phone);

        ((TextView)getWindow().findViewById(R.id.dialog_phone_number)).setText(titles[type]);
        ((TextView)getWindow().findViewById(R.id.bottom_shop_cart_dialog_bangding_name)).setText(messages[type]);
        getWindow().findViewById(R.id.bottom_shop_cart_dialog_bangding_name);
        getWindow().findViewById(R.id.bottom_shop_cart_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionsAdvertDialog.this.dismiss();
            }
        });
        wl.gravity = Gravity.BOTTOM;

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        wl.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(wl);
        // After setAttributes, setLayout sets width and height to match parent once more.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    }

}
