/*
 * Decides when stored reports are due and how long to delay sending them, from the time since the
 * last report. shouldReport records a latency value and the elapsed time and marks a report
 * pending. Later calls then return false until clearPending runs, while isPending, getLatentValue
 * and getElapsedTime read the recorded state. applyConfig sets the long-term window and the
 * latency count, and runs once when the singleton is built.
 */
package upload.policy;

import android.content.Context;

import upload.ReportConfig;
import upload.util.DeviceInfo;
import upload.util.PolicyHelper;
import upload.config.AppInfo;
import upload.config.ConfigManager;
import upload.report.ConfigListener;
import upload.report.ReportStore;

public class LatentPolicy implements ConfigListener{

    private static LatentPolicy instance = null;
    private Context context;

    public static synchronized LatentPolicy getInstance(Context context, ReportStore reportStore) {
        if (instance == null) {
            instance = new LatentPolicy(context, reportStore);
            // Configuration is applied only here; the context and store passed on later calls are
            // ignored.
            instance.applyConfig(ConfigManager.getInstance(context).getConfig());
        }
        return instance;
    }

    private DeviceInfo deviceInfo;
    private ReportStore reportStore;

    // long term latent time, aka 15 days
    private long latentWindow = 15 * 24 * 60 * 60 * 1000;

    private LatentPolicy(Context context, ReportStore reportStore) {
        this.context = context;
        deviceInfo = DeviceInfo.getInstance(context);
        this.reportStore = reportStore;
    }

    private boolean pending = false;
    private int latentCount = 10;
    private long latentValue = 0;
    private long elapsedTime = 0;

    private Object lock = new Object();

    public boolean shouldReport() {

        if (deviceInfo.isBlocked()) return false;

        if (reportStore.isEmpty()) return false;

        synchronized (lock) {
            if (pending) return false;
        }

        long lastTime = reportStore.getLastReportTime();

        long elapsedTime = System.currentTimeMillis() - lastTime;
        // Past the long window (15 days by default), a latency is computed from latentCount and
        // the app info. Between 36 hours and that window, the report is due at once with latency
        // 0, and under 36 hours nothing is due. applyConfig keeps the window above 36 hours, so
        // this branch order holds.
        if (elapsedTime > latentWindow) {
            String appInfoJson = AppInfo.getInfo(context);

            synchronized (lock) {
                latentValue = PolicyHelper.calculateLatency(latentCount, appInfoJson);
                this.elapsedTime = elapsedTime;
                pending = true;
            }

            return true;
        } else if (elapsedTime > 129600000L) { // 36 hours
            synchronized (lock) {
                latentValue = 0;
                this.elapsedTime = elapsedTime;
                pending = true;
            }
            return true;
        }

        return false;
    }

    public boolean isPending() {
        synchronized (lock) {
            return pending;
        }
    }

    public void clearPending() {
        synchronized (lock) {
            pending = false;
        }
    }

    public long getLatentValue() {
        long value = 0;
        synchronized (lock) {
            value = latentValue;
        }
        return value;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    @Override
    public void applyConfig(ConfigManager.ConfigReader reader) {
        String latentTime = reader.getString("latent_hours", String.valueOf(15 * 24));
        int hours = Integer.valueOf(latentTime);
        // Only values over 36 are accepted, e.g. 48 hours gives 172,800,000 ms; anything else
        // restores the 360-hour default.
        if (hours > 36) {
            latentWindow = hours * 3600000L;
        } else {
            latentWindow = 15 * 24 * 3600000L;
        }
        int latent = Integer.valueOf(reader.getString("latent", "0"));
        // latent is kept only within 1 to 1800; otherwise it becomes 0 and falls back to
        // ReportConfig.latentInterval when that lies in 1 to 1,800,000, else to 10.
        if (latent >= 1 && latent <= 1800) {
        } else {
            latent = 0;
        }
        if (latent == 0) {
            if (ReportConfig.latentInterval > 0 && ReportConfig.latentInterval <= 1800 * 1000) {
                latent = ReportConfig.latentInterval;
            } else {
                latent = 10;
            }
        }
        latentCount = latent;
    }
}
