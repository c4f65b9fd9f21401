/*
 * Singleton holding a "defcon" level from 0 to 3 that maps to a wait interval in milliseconds and
 * an active flag. The level is first read from the SDK imprint property and later replaced through
 * applyConfig.
 */
package upload.policy;

import android.content.Context;

import upload.config.ConfigManager;
import upload.report.ConfigListener;

public class DefconPolicy implements ConfigListener {

    private static DefconPolicy instance = null;

    /**
     * The Context matters only on the first call; a non-numeric stored value makes Integer.valueOf
     * throw NumberFormatException.
     */
    public static synchronized DefconPolicy getInstance(Context context) {
        if (instance == null) {
            instance = new DefconPolicy();
            String defcon = com.umeng.commonsdk.framework.UMEnvelopeBuild.imprintProperty(context, "defcon", "0");
            instance.setDefcon(Integer.valueOf(defcon));
        }
        return instance;
    }

    private DefconPolicy() {
    }

    private int defcon = 0;

    public long getInterval() {
        switch (defcon) {
            case 0:
                return 0;
            case 1:
                // Level 1 gives 14,400,000 ms (4 hours), level 2 gives 8 hours and level 3 gives
                // 24 hours; 0 and any other value give 0.
                return 4 * 60 * 60 * 1000;
            case 2:
                return 8 * 60 * 60 * 1000;
            case 3:
                return 24 * 60 * 60 * 1000;
            default:
                return 0;
        }
    }

    public void setDefcon(int defcon) {
        // Out-of-range values are ignored, keeping the previous level.
        if (defcon >= 0 && defcon <= 3) {
            this.defcon = defcon;
        }
    }

    public boolean isActive() {
        if (defcon == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void applyConfig(ConfigManager.ConfigReader reader) {
        String defcon = reader.getString("defcon", String.valueOf(0));
        setDefcon(Integer.valueOf(defcon));
    }
}
