/*
 * Shows a full-width bottom sheet listing three fixed map-app names and a cancel button. Selecting
 * a row passes that name string to the NaviSelectListener and dismisses, while cancel only
 * dismisses. bindViews builds the list and the adapter, so it must run before bindClicks attaches
 * the item listener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.adapter.NaviAdapter;
import com.cyvitec.online_store.mvp.ui.widget.NoLastLineItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NaviDialog extends Dialog implements View.OnClickListener {
    public TextView cancelText;
    public RecyclerView recyclerView;
    public NaviSelectListener listener;

    public NaviAdapter adapter;

    public NaviDialog(Context context, NaviSelectListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_navi);
        bindViews();
        initWindow();
        bindClicks();
        applyExtras();
    }

    /**
     * Has no body, so its call at the end of onCreate has no effect.
     */
    public final void applyExtras() {
    }

    public final void bindClicks() {
        cancelText.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String naviName = (String) adapter.getItem(position);
                // With a null listener a row tap does nothing at all, not even dismiss.
                if (listener != null) {
                    listener.onSelect(naviName);
                    dismiss();
                }
            }
        });
    }

    /**
     * Width is set to the full display width in pixels, e.g. 1080, and the window anchors to the
     * bottom; height is left as the window attributes had it.
     */
    public final void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
    }

    public final void bindViews() {
        cancelText = findViewById(R.id.cancel_button);
        recyclerView = findViewById(R.id.recycler_view);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        NoLastLineItemDecoration divider = new NoLastLineItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_ddd));
        recyclerView.addItemDecoration(divider);
        // The names are fixed here in this order; each adapter item is the string itself, which is
        // exactly what onSelect receives.
        List<String> naviList = new ArrayList<>();
        naviList.add("腾讯地图");
        naviList.add("百度地图");
        naviList.add("高德地图");
        adapter = new NaviAdapter(naviList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_button) {
            dismiss();
        }
    }

    public interface NaviSelectListener {
        void onSelect(String navi);
    }
}
