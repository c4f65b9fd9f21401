/*
 * A small stand-in of ShareSDK's PlatformDb for this app: the account data a Platform stand-in
 * holds after an authorization on this machine.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    void removeAccount() {
        values.clear();
    }

    HashMap<String, Object> toMap() {
        return new HashMap<String, Object>(values);
    }
}
