package upload;

/** Report settings the app may set before the policies read them. */
public class ReportConfig {

    /**
     * Spread over which a long-silent device delays its report, used by LatentPolicy when the
     * server sends none. 0 (unset) lets the policy use its own default.
     */
    public static int latentInterval = 0;
}
