/*
 * A small stand-in of the BGARefreshLayout library (cn.bingoogolapple.refreshlayout) for this app:
 * the normal refresh view holder (text and spinner header, loading footer).
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    public BGANormalRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }
}
