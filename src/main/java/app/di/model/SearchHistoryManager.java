/*
 * Stores recent search keywords in the "search_history" shared preferences, one string value per
 * key, where each key is the time of the search formatted as yyyyMMddHHmmss. getInstance hands out
 * a single process-wide instance. addHistory deletes every entry holding the same keyword before
 * writing it again, so a repeated search moves to the newest slot. getHistory sorts the keys,
 * which sort by time because they are fixed-width digit strings, and reads up to maxSize of them
 * from the end.
 */
package app.di.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.contract.SearchHistoryModel2;

import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class SearchHistoryManager extends SearchHistoryModel2 {


    public static SearchHistoryManager instance;
    public Context context;
    /**
     * Fourteen fixed-width digits make plain string order match time order, and getHistory depends
     * on that when it sorts the keys. Keys have one-second resolution, so two keywords added
     * within the same second share a key and the later one replaces the earlier.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyyMMddHHmmss");
    public int maxSize = 5;

    public SearchHistoryManager(Context context, int maxSize) {
        // The application context is stored so the static instance does not hold on to the
        // shorter-lived context that was passed in.
        this.context = context.getApplicationContext();
        this.maxSize = maxSize;
    }

    /**
     * Only the first call constructs the instance. Later calls return that same object, and their
     * context and maxSize arguments are not applied.
     */
    public static synchronized SearchHistoryManager getInstance(Context context, int maxSize) {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    instance = new SearchHistoryManager(context, maxSize);
                }
            }
        }
        return instance;
    }

    @Override
    public void clearHistory() {
        // Mode 0 is the platform's private mode. clear followed by commit removes every stored
        // keyword synchronously.
        SharedPreferences localSharePref = context.getSharedPreferences(
                "search_history", 0);
        SharedPreferences.Editor editor = localSharePref.edit();
        editor.clear();
        editor.commit();
    }

    // Removes the entry stored under the given key.
    @Override
    public void removeHistory(String name) {
        SharedPreferences localSharePref = context.getSharedPreferences(
                "search_history", 0);
        SharedPreferences.Editor editor = localSharePref.edit();
        editor.remove(name);
        editor.commit();
    }

    // Drops earlier entries holding this keyword, then stores it under the current time key.
    @Override
    public void addHistory(String keyword) {
        Map<String, ?> history = getAllHistory();
        Set<? extends Map.Entry<String, ?>> entrys = history.entrySet();
        for (Map.Entry<String, ?> entry : entrys) {
            if (keyword.equals(entry.getValue())) {
                removeHistory(entry.getKey());
            }
        }

        putHistory(currentTimeKey(), keyword);


    }

    // Newest first, at most maxSize entries.
    @Override
    public ArrayList<SearchHistoryInfo> getHistory() {
        getAllHistory();
        Map<String, ?> history = getAllHistory();
        ArrayList<SearchHistoryInfo> list = new ArrayList<>();

        Object[] arrayObjs = history.keySet().toArray();
        Arrays.sort(arrayObjs);
        // For example, with 7 stored keys and maxSize 5, maxLen is 5 and i runs from 1 to 5,
        // reading indexes 6 down to 2, which are the five latest keys. With 3 keys, all 3 are
        // read.
        int maxLen = arrayObjs.length > maxSize ? maxSize : arrayObjs.length;
        for (int i = 1; i <= maxLen; i++) {
            String key = arrayObjs[arrayObjs.length - i].toString();
            // Each value is cast to String, which holds because putHistory writes every entry with
            // putString.
            SearchHistoryInfo info = new SearchHistoryInfo((String) arrayObjs[arrayObjs.length - i], (String) history.get(key));
            list.add(info);
        }
        return list;
    }

    public String currentTimeKey() {
        return DATE_FORMAT.format(new Date());
    }

    /**
     * Returns every key and value in the preference file. addHistory and getHistory both start
     * from this map.
     */
    public Map<String, ?> getAllHistory() {
        SharedPreferences localSharePref = context.getSharedPreferences(
                "search_history", 0);
        return localSharePref.getAll();
    }

    public void putHistory(String name, String value) {
        SharedPreferences localSharePref = context.getSharedPreferences(
                "search_history", 0);
        SharedPreferences.Editor editor = localSharePref.edit();
        editor.putString(name, value);
        editor.commit();
    }
}
