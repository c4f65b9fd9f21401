package upload.util;

/** Spreads the reports of long-silent devices over time. */
public class PolicyHelper {

    /**
     * The delay, in milliseconds, before this device reports: a fixed share of latentCount seconds
     * taken from the app info, so that the same device always waits the same and devices differ.
     */
    public static long calculateLatency(int latentCount, String appInfoJson) {
        if (latentCount <= 0) {
            return 0;
        }
        int hash = appInfoJson == null ? 0 : appInfoJson.hashCode();
        long seconds = (hash & 0x7fffffff) % latentCount;
        return seconds * 1000L;
    }
}
