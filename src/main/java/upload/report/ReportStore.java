package upload.report;

import android.content.Context;

import com.umeng.commonsdk.framework.UMEnvelopeBuild;
import com.umeng.commonsdk.framework.UMLogDataProtocol;

/** What is waiting to be reported, as the analytics SDK keeps it. */
public class ReportStore {

    private final Context context;

    public ReportStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /** True when no collected data is ready to be sent. */
    public boolean isEmpty() {
        return !UMEnvelopeBuild.isReadyBuild(context, UMLogDataProtocol.UMBusinessType.U_APP);
    }

    /** When data was last sent, in milliseconds since the epoch (0 if never). */
    public long getLastReportTime() {
        return UMEnvelopeBuild.lastSuccessfulBuildTime(context);
    }
}
