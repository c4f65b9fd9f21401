package com.veltavex.tools.utils;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

/**
 * The app's pull-to-refresh header and load-more footer for BGARefreshLayout: the normal holder.
 */
public class RefreshViewHolder extends BGANormalRefreshViewHolder {

    public RefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }
}
