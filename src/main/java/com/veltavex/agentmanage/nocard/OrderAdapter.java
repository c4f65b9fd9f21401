package com.veltavex.agentmanage.nocard;

import android.view.View;
import android.view.ViewGroup;

import com.veltavex.tools.utils.DensityUtils;

/**
 * Sizes the cards of the no-card QR pager: each card is the list width less 15 dp of padding and
 * 15 dp of neighbour peek on either side (the 60 dp CardPagerSnapper takes off for one page), and
 * the first and last cards get an outer margin so that they can sit in the middle.
 */
public class OrderAdapter {

    /** Padding inside each card, dp. */
    private int pagePadding = 15;
    /** How much of the neighbouring cards shows, dp. */
    private int showLeftCardWidth = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        lp.width = parent.getWidth() - DensityUtils.dpToPx(2 * (pagePadding + showLeftCardWidth));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = DensityUtils.dpToPx(pagePadding);
        itemView.setPadding(padding, 0, padding, 0);
        int edge = padding + DensityUtils.dpToPx(showLeftCardWidth);
        int leftMargin = position == 0 ? edge : 0;
        int rightMargin = position == itemCount - 1 ? edge : 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (lp.leftMargin != leftMargin || lp.rightMargin != rightMargin) {
            lp.setMargins(leftMargin, lp.topMargin, rightMargin, lp.bottomMargin);
            itemView.setLayoutParams(lp);
        }
    }
}
