/*
 * Stores a bounded list of User accounts as one JSON string under the preferences key "users",
 * using the shared Jackson mapper. saveUser deletes any entry with the same user name, drops the
 * oldest entries from the front, and appends the new user at the end, so the list runs oldest to
 * newest. getUsers returns null when the key is absent or parsing fails, and saveUser and
 * deleteUser treat null as nothing stored.
 */
package com.cyvitec.online_store.mvp.cache;

import android.content.Context;

import app.prefs.PreferencesUtils;

import app.util.ObjectMapperHolder;
import com.cyvitec.online_store.mvp.model.entity.User;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class UserManager {
    private final static String KEY_USERS = "users";
    private final static int DEFAULT_MAX_ACCOUNT = 1;

    /**
     * 保存新用户
     *
     * @param context
     * @param user
     */
    public static void saveUser(Context context, User user) {
        if (user == null) {
            return;
        }
        // A zero or negative account number falls back to DEFAULT_MAX_ACCOUNT, so one account is
        // kept.
        int maxCount = user.getAccountNumber();
        if (maxCount <= 0) {
            maxCount = DEFAULT_MAX_ACCOUNT;
        }
        if (user.getUserName() != null) {
            // deleteUser writes the list back before getUsers reloads it below, so the list read
            // there already lacks this name.
            deleteUser(context, user.getUserName());//移除当前重复的
        }
        List<User> userList = getUsers(context);
        if (userList == null) {
            userList = new ArrayList<>();
        }
        // exceedNum + 1 entries are removed to leave room for the one appended; with 3 stored and
        // maxCount 2, exceedNum is 1, two are removed, and adding gives 2.
        if (userList.size() >= maxCount) {
            int exceedNum = userList.size() - maxCount;
            for (int i = 0; i <= exceedNum; i++) {
                userList.remove(0);
            }
        }
        userList.add(user);
        saveUsers(context, userList);
    }


    private static void saveUsers(Context context, List<User> userList) {
        if (userList == null) {
            return;
        }
        try {
            PreferencesUtils.saveValue(context, KEY_USERS, ObjectMapperHolder.getMapper().writeValueAsString(userList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户
     *
     * @param context
     */
    public static List<User> getUsers(Context context) {
        if (!PreferencesUtils.hasKey(context, KEY_USERS)) {
            return null;
        }
        String jsonValue = PreferencesUtils.getString(context, KEY_USERS, null);
        try {
            List<User> userList = ObjectMapperHolder.getMapper().readValue(jsonValue, new TypeReference<ArrayList<User>>() {
            });

            return userList;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除单个用户
     *
     * @param userName
     */
    public static void deleteUser(Context context, String userName) {
        List<User> userList = getUsers(context);
        if (userList == null || userList.size() == 0) {
            return;
        }
        for (int i = 0; i < userList.size(); i++) {
            // userName must be non-null because equals is called on it; saveUser checks this
            // before calling.
            if (userName.equals(userList.get(i).getUserName())) {
                userList.remove(i);
            }
        }
        saveUsers(context, userList);
    }

    /**
     * 清除所有用户信息
     */
    public static void clearUsers(Context context) {
        PreferencesUtils.removeKey(context, KEY_USERS);
    }
}
