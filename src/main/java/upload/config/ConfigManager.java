package upload.config;

import android.content.Context;

import com.umeng.commonsdk.framework.UMEnvelopeBuild;

/** The report settings the server pushes to the analytics SDK (its imprint). */
public class ConfigManager {

    private static ConfigManager instance;

    private final ConfigReader config;

    private ConfigManager(Context context) {
        config = new ConfigReader(context.getApplicationContext());
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public ConfigReader getConfig() {
        return config;
    }

    /** Reads one setting by key, or the given default when the server sent none. */
    public static class ConfigReader {
        private final Context context;

        ConfigReader(Context context) {
            this.context = context;
        }

        public String getString(String key, String def) {
            return UMEnvelopeBuild.imprintProperty(context, key, def);
        }
    }
}
