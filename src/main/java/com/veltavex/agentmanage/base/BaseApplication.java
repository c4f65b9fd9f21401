/*
 * Holds the single application instance, set in onCreate and read statically through getInstance,
 * along with the map of live screens that BaseActivity maintains. finishActivity and
 * finishAllActivities finish registered screens, and exitApp does the same and then kills the
 * process. saveObject, readObject and removeObject keep Java-serialized objects in the app's files
 * directory, one file per key.
 */
package com.veltavex.agentmanage.base;

import android.app.Activity;
import android.app.Application;

import com.veltavex.tools.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用：保存打开着的 Activity（按类的简单名称，由 BaseActivity 登记），以及按 key 保存到文件的对象。
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /** 打开着的 Activity，key 为类的简单名称 */
    public Map<String, Activity> activityMap = new LinkedHashMap<>();

    public static BaseApplication getInstance() {
        // Null until onCreate has run, so static callers check for null.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
    }

    /** 关闭登记为该名称的 Activity（如果有） */
    public void finishActivity(String simpleName) {
        Activity activity = activityMap.get(simpleName);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivities() {
        // Iterates over a copy, because the map changes when finished screens reach onDestroy and
        // remove themselves.
        for (Activity activity : new ArrayList<>(activityMap.values())) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 退出程序 */
    public void exitApp() {
        finishAllActivities();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void saveObject(Serializable obj, String key) {
        // Overwrites any earlier object stored under the same key. Failures such as a
        // non-serializable field are only logged.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(objectFile(key)))) {
            out.writeObject(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 读取 saveObject 保存的对象；没有时返回 null */
    public Object readObject(String key) {
        File file = objectFile(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Any read or deserialization failure also returns null, so callers cannot tell a
            // missing file from an unreadable one.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void removeObject(String key) {
        // The delete result is ignored, so removing a missing key does nothing.
        objectFile(key).delete();
    }

    private File objectFile(String key) {
        // For example, key "user" maps to the file user.obj in getFilesDir().
        return new File(getFilesDir(), key + ".obj");
    }
}
