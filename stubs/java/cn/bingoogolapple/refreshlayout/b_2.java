/*
 * A small stand-in of the BGARefreshLayout library (cn.bingoogolapple.refreshlayout) for this app:
 * the normal refresh view holder under the obfuscated name some callers use.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class b_2 extends BGANormalRefreshViewHolder {

    public b_2(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }
}
