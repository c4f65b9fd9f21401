package com.veltavex.agentmanage.shareprofit;

import android.support.v7.widget.RecyclerView;

import com.veltavex.agentmanage.home.WorkModeHost;

import static com.veltavex.agentmanage.home.HomePageTest.text;

/** Helper of the profit list tests: one text of each row of a RecyclerView, joined by commas. */
public final class ProfitRows {

    private ProfitRows() {
    }

    public static String column(RecyclerView list, int id) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(i == 0 ? "" : ",").append(text(WorkModeHost.row(list, i), id));
        }
        return out.toString();
    }
}
