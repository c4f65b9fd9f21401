/*
 * Linear snapping that reports a zero distance, and so does not snap, while snapDisabled is set;
 * CardPagerSnapper switches that flag as scrolling stops and starts.
 */
package com.veltavex.agentmanage.nocard;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.View;

public class CardGuoSnapHelper extends LinearSnapHelper {
    public boolean snapDisabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (snapDisabled) {
            return new int[]{0,0};
        } else {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }
}
