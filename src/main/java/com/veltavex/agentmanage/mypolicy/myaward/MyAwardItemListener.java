/*
 * Handles the two row actions of the award list adapter for MyAwardListActivity, reading rows from
 * the activity's shared awardList by adapter position. When the phone-state permission check
 * passes, a confirm tap builds a voucher dialog. Its converter carries the row's voucher, the
 * converted profit date and the stored agent id. When the check fails, the activity shows a
 * settings snackbar instead. A detail tap opens AwardDetailActivity for the row.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.Manifest;
import android.content.Intent;

import app.adapter.AwardGrantDetailAdapter2;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.views.nicedialog.NiceDialogBuilder;

class MyAwardItemListener implements AwardGrantDetailAdapter2.AwardClickListener {

    final MyAwardListActivity activity;

    MyAwardItemListener(MyAwardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(int position) {
        // Request code 3 matches the code that MyAwardListActivity.onRequestPermissionsResult
        // forwards to PermissionUtils.
        if (PermissionUtils.checkPermission(activity, Manifest.permission.READ_PHONE_STATE, 3)) {

            String voucher = activity.awardList.get(position).getVoucher();
            // The agent id comes from shared preferences and falls back to an empty string when
            // none is stored.
            String agentId = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
            String profitDate = DateUtils.toRewardDate(activity.awardList.get(position).getProfitDate());

            NiceDialogBuilder dialogBuilder = NiceDialogBuilder.newInstance();
            dialogBuilder.setLayoutId(R.layout.dialog_myawardconfirm);
            dialogBuilder.setConvertListener(new VoucherDialogConvertListener(this, voucher, profitDate, agentId));
            dialogBuilder.setOutCancel(true);
            dialogBuilder.setAnimStyle(R.style.DefaultAnimation);
            dialogBuilder.show(activity.getSupportFragmentManager());
        } else {
            activity.showPermissionSettingsBar(R.string.no_permission_PHONE_STATE);
        }
    }

    @Override
    public void onDetailClick(int position) {
        Intent intent = new Intent(activity, AwardDetailActivity.class);
        intent.putExtra("agentid", activity.awardList.get(position).getAgentId());
        // This passes the raw profit date, unlike the confirm path, which passes the toRewardDate
        // form.
        intent.putExtra("date", activity.awardList.get(position).getProfitDate());
        activity.startActivity(intent);
    }
}
