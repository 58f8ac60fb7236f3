/*
 * Keeps a most-recent-first list of IpEntry addresses as one JSON array string under the
 * preference key ImageIpManager.ip. Every operation loads the whole list, changes it in memory and
 * writes it all back through saveIps, so nothing is cached between calls. addIp puts the new entry
 * at the front, makes it the only checked one and caps the list at ten, and getChecked and
 * getCheckedAddress read that selection back.
 */
package ip.store;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PreferencesUtils;
import ip.model.IpEntry;
import org.json.JSONArray;
import org.json.JSONObject;

public class ImageIpManager {



    /**
     * 清空表
     */
    public static void clear(Context context) {
        PreferencesUtils.removeKey(context, "ImageIpManager.ip");
    }

    /**
     * 从列表中剔除
     */
    public static void removeIp(Context context, String componentPath) {
        // Matching compares head plus ip only, so entries that differ only by port count as the
        // same address.
        List<IpEntry> items = loadIps(context);
        if (items == null || items.size() == 0)
            return;
        for (int i = 0; i < items.size(); i++) {
            IpEntry item = items.get(i);
            if (componentPath.equals(item.getFullAddress())) {
                items.remove(i);
            }
        }
        saveIps(context, items);
    }

    /**
     * Returns the first checked entry in list order, or null when nothing is stored or none is
     * checked.
     */
    public static IpEntry getChecked(Context context) {
        List<IpEntry> ips = loadIps(context);
        if (ips == null || ips.size() <= 0)
            return null;
        for (IpEntry ip : ips) {
            if (ip.isChecked()) {
                return ip;
            }
        }
        return null;
    }

    public static String getCheckedAddress(Context context) {
        IpEntry ip = getChecked(context);
        if (ip == null)
            return null;
        return ip.getHead() + ip.getIp() + (TextUtils.isEmpty(ip.getPort()) ? "" : ":" + ip.getPort());
    }

    /**
     * Returns null when hasKey reports no key or the text fails to parse as a JSON array. If a
     * later element fails, the entries read before it are returned.
     */
    public static List<IpEntry> loadIps(Context context) {
        List<IpEntry> items = null;
        if (PreferencesUtils.hasKey(context, "ImageIpManager.ip")) {
            String componentStr = PreferencesUtils.getString(context,
                    "ImageIpManager.ip", null);
            try {
                JSONArray jsonArray = new JSONArray(componentStr);
                items = new ArrayList<IpEntry>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj = jsonArray.getJSONObject(i);
                    IpEntry item = new IpEntry();
                    if (jobj.has("head"))
                        item.setHead(jobj.getString("head"));
                    if (jobj.has("ip"))
                        item.setIp(jobj.getString("ip"));
                    if (jobj.has("port"))
                        item.setPort(jobj.getString("port"));
                    if (jobj.has("isChecked"))
                        item.setChecked(jobj.getBoolean("isChecked"));
                    items.add(item);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return items;
    }


    public static void addIp(Context context, IpEntry item) {
        if (item == null)
            return;
        if (item.getFullAddress() != null) {//先移除已有的
            removeIp(context, item.getFullAddress());
        }
        List<IpEntry> items = loadIps(context);
        if (items == null) {
            items = new ArrayList<>();
        }
        //如果达到十个则删除末尾多余的
        int max = 10;
        // When full, one more than the excess is dropped from the tail. For example, 10 stored
        // gives excess 0 and one removal, and the list is back to 10 after the insert below.
        if (items.size() >= max && items.size() > 0) {
            int excess = items.size() - max;
            for (int i = 0; i <= excess; i++) {
                items.remove(items.size() - 1);
            }
        }
        //设置为全未选中
        for (IpEntry item1 : items) {
            item1.setChecked(false);
        }
        //添加到上面
        item.setChecked(true);
        items.add(0, item);
        saveIps(context, items);
    }

    /**
     * 保存表
     */
    public static void saveIps(Context context, List<IpEntry> items) {
        if (items == null)
            return;
        try {
            JSONArray componentArray = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                JSONObject componentItem = new JSONObject();
                // A null head, ip or port makes put remove that key, so loadIps finds it absent
                // and leaves the field null.
                componentItem.put("head", items.get(i).getHead());
                componentItem.put("ip", items.get(i).getIp());
                componentItem.put("port", items.get(i).getPort());
                componentItem.put("isChecked", items.get(i).isChecked());
                componentArray.put(componentItem);
            }
            PreferencesUtils.saveValue(context, "ImageIpManager.ip",
                    componentArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
