/*
 * Shows a list of IpEntry items in a dialog, lets the user pick one and passes the choice to an
 * IpSelectListener. The constructor, usually reached through Builder, only stores its arguments.
 * The views exist only after onCreate, which inflates the layout and then runs initViews,
 * resizeWindow, bindListeners and fillData in that order. Tapping a row or the cancel button
 * dismisses the dialog, and only a row tap reaches the listener.
 */
package ip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.ipchange.R;
import com.cyvitec.ipchange.adapter.IpAdapter;

import ip.model.IpEntry;

import java.util.List;

public class IpListDialog extends Dialog implements View.OnClickListener {

    /**
     * Created in initViews and null until onCreate has run, so bindListeners and fillData depend
     * on initViews running first.
     */
    public IpAdapter adapter;
    public RecyclerView recyclerView;
    public TextView titleView;
    public Button cancelButton;
    /**
     * May be null; a row tap then just closes the dialog.
     */
    public IpSelectListener listener;
    public List<IpEntry> ipList;
    public String ipKey;

    public IpListDialog(Context context, String ipKey, List<IpEntry> ipList, IpSelectListener listener) {
        super(context, R.style.Dialog);
        this.ipKey = ipKey;
        this.ipList = ipList;
        this.listener = listener;

    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        // The adapter passes the tapped row's item as Object, so it must be an IpEntry or the cast
        // below throws.
        adapter.setItemClickListener(new IpAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object item, View view, final int position) {
                IpEntry entity = (IpEntry) item;
                if (listener != null) {
                    listener.onIpSelected(entity);
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                IpListDialog.this.dismiss();
            }
        });

    }

    private void fillData() {
        titleView.setText("选择地址");
        // With a null list the adapter is left as it was constructed.
        if(ipList!=null){
            adapter.setItems(ipList);
        }
    }

    private void initViews() {
        titleView = findViewById(R.id.tvTitle);
        cancelButton = findViewById(R.id.btCancel);
        recyclerView = findViewById(R.id.mRecyclerView);
        // 给RecyclerView设置适配器
        adapter = new IpAdapter(getContext(), null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#00BAAD"));
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sizes the dialog from the display metrics. Landscape takes 35% of the width and keeps the
     * default height. Portrait takes 80% of the width and 50% of the height; for example, a
     * 1080x2340 portrait display gives 864x1170. Any other orientation value leaves the attributes
     * as they were.
     */
    private void resizeWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        WindowManager.LayoutParams p = window.getAttributes();
        int ori = getContext().getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = (int) ((double) width * 0.35);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            p.width = (int) ((double) width * 0.8);
            p.height = (int) ((double) height * 0.5);
        }
        window.setAttributes(p);

    }




    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btCancel) {
            IpListDialog.this.dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipc_dialog_ip_list);

        // initViews must come before bindListeners and fillData, which use the adapter and buttons
        // it creates.
        initViews();
        resizeWindow();
        bindListeners();
        fillData();
    }

    public interface IpSelectListener {
        void onIpSelected(IpEntry entry);
    }




    /**
     * Collects the constructor arguments. Any setter left uncalled passes null to the dialog, and
     * each build call makes a new dialog.
     */
    public static class Builder {

        public Context context;
        public String ipKey;
        public List<IpEntry> ipList;
        public IpSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public IpListDialog build() {
            return new IpListDialog(context, ipKey,ipList, listener);
        }

        public Builder setIpList(List<IpEntry> ipList) {
            this.ipList = ipList;
            return this;
        }

        public Builder setListener(IpSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setIpKey(String ipKey) {
            this.ipKey = ipKey;
            return this;
        }


    }

}
