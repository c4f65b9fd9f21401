/*
 * A small stand-in of the BGARefreshLayout library (cn.bingoogolapple.refreshlayout) for this app:
 * the "stickiness" refresh view holder, whose header shows a given image in a given colour.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class BGAStickinessRefreshViewHolder extends BGARefreshViewHolder {

    public BGAStickinessRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }

    /** Sets the header's colour from a colour resource. */
    public void setStickinessColor(int colorRes) {
        setTextColor(ContextCompat.getColor(mContext, colorRes));
    }

    /** Sets the header's image from a drawable resource. */
    public void setRotateImage(int drawableRes) {
        setHeaderImage(drawableRes);
    }
}
