// Small stand-in of QBadgeView's obfuscated twin "e" (q.rorbin.badgeview) for this app: the same
// badge as QBadgeView.
package q.rorbin.badgeview;

import android.content.Context;

public class e extends QBadgeView {

    public e(Context context) {
        super(context);
    }
}
