/*
 * Bottom dialog that sums up machine counts for an agent, split by year and edition, with an
 * optional grid of labels. The constructor reads the agent grade from SharedPrefs before building
 * the view. That grade picks which of two sections is visible and which explanation page the label
 * link opens. The 2019 and 2020 breakdowns arrive as JSON strings and are parsed into text views.
 * Null or empty inputs leave the layout's default text in place.
 */
package com.veltavex.tools.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.LabelAdapter;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.extend.entity.LabelData;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MachineLabelDialog extends Dialog {
    /**
     * Agent grade from preferences, "-1" when unset. Only "0" selects the first-grade section and
     * its link.
     */
    private String userLevel;
    public MachineLabelDialog(Context context, String tag, String tag2019, String tag2020, String machineYXZJ, String countMachine, List<LabelData> labelData) {
        super(context, R.style.processDialog);
        // Has to be set before setupView runs, because setupView reads it for visibility and for
        // the link target.
        userLevel = (String) SharedPrefs.getPref(context,
                SharedPrefs.agentGradeKey, "-1");
        setupView(context, tag, tag2019, tag2020, machineYXZJ, countMachine, labelData);
    }

    /**
     * tag picks the used or unused caption, and machineYXZJ and countMachine are shown as given.
     * labelData must not be null, since its size is read.
     */
    public void setupView(final Context context, String tag, String tag2019, String tag2020, String machineYXZJ, String countMachine, List<LabelData> labelData) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_label, null, false);
        View ll_unfold = view.findViewById(R.id.ll_unfold);
        // Tapping the collapse area only closes the dialog.
        ll_unfold.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });

        TextView tv_text = view.findViewById(R.id.tv_text);
        // Only "1" shows the used caption. Any other value, null included, shows the unused one.
        if("1".equals(tag)){
            tv_text.setText("已使用(台):");
        }else{
            tv_text.setText("未使用(台):");
        }
        TextView tv_machineBZ = view.findViewById(R.id.tv_machineBZ);
        TextView tv_machineXS = view.findViewById(R.id.tv_machineXS);
        TextView tv_machineJHZJ = view.findViewById(R.id.tv_machineJHZJ);
        TextView tv_machineHD = view.findViewById(R.id.tv_machineHD);
        TextView tv_machineJF = view.findViewById(R.id.tv_machineJF);
        TextView tv_machineMY = view.findViewById(R.id.tv_machineMY);
        TextView tv_machineMYXS = view.findViewById(R.id.tv_machineMYXS);
        TextView tv_machineMYHD = view.findViewById(R.id.tv_machineMYHD);
        TextView tv_2020machineBZ = view.findViewById(R.id.tv_2020machineBZ);
        TextView tv_2020machineJF = view.findViewById(R.id.tv_2020machineJF);
        TextView tv_2020machineMY = view.findViewById(R.id.tv_2020machineMY);
        TextView tv_2019machineBZ = view.findViewById(R.id.tv_2019machineBZ);
        TextView tv_2019machineJF = view.findViewById(R.id.tv_2019machineJF);
        TextView tv_2019machineMY = view.findViewById(R.id.tv_2019machineMY);
        LinearLayout ll_first_grade = (LinearLayout)view.findViewById(R.id.ll_first_grade);
        LinearLayout ll_second_level = (LinearLayout)view.findViewById(R.id.ll_second_level);
        // Grade "0" shows the first-grade block and hides the second. Every other grade, including
        // the "-1" default, gets the reverse.
        if("0".equals(userLevel)){
            ll_first_grade.setVisibility(View.VISIBLE);
            ll_second_level.setVisibility(View.GONE);
        }else{
            ll_first_grade.setVisibility(View.GONE);
            ll_second_level.setVisibility(View.VISIBLE);
        }
        TextView label = view.findViewById(R.id.label);
        // Plain listener rather than the debounced one, so each tap starts the web page activity.
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("0".equals(userLevel)) {
                    openWebPage(context, "http://static.payapp.example/app/banner_gonggao/2020_3_17_ptbqsm1.html");
                }else{
                    openWebPage(context, "http://static.payapp.example/app/banner_gonggao/2020_3_17_ptbqsm2.html");
                }
            }
        });

        // Null or empty strings skip setText, so the view keeps its layout text.
        if(machineYXZJ != null && machineYXZJ.length() > 0){
            TextView tv_machineYXZJ = view.findViewById(R.id.tv_machineYXZJ);
            tv_machineYXZJ.setText(machineYXZJ);
        }
        if(countMachine != null && countMachine.length() > 0){
            TextView tv_countMachine = view.findViewById(R.id.tv_countMachine);
            tv_countMachine.setText(countMachine);
        }

        if(tag2019 != null && tag2019.length() > 0){
            try {
                // A malformed string throws here, before any view is set, so every 2019 view stays
                // unchanged and the error is only printed. optString gives an empty string for a
                // missing key, so a missing count shows as blank or as a bare prefix such as 销售机：.
                JSONObject rd2019 = new JSONObject(tag2019);
                String machineHD = rd2019.optString("machineHD");
                String machineJF = rd2019.optString("machineJF");
                String machineMYXS = rd2019.optString("machineMYXS");
                String machineMY = rd2019.optString("machineMY");
                String machineXS = rd2019.optString("machineXS");
                String machineMYHD = rd2019.optString("machineMYHD");
                String machineBZ = rd2019.optString("machineBZ");
                String machineJHZJ = rd2019.optString("machineJHZJ");
                tv_machineBZ.setText(machineBZ);
                tv_machineXS.setText("销售机："+machineXS);
                tv_machineJHZJ.setText("激活赠机："+machineJHZJ);
                tv_machineHD.setText("活动机："+machineHD);
                tv_machineJF.setText(machineJF);
                tv_machineMY.setText(machineMY);
                tv_machineMYXS.setText("销售机："+machineMYXS);
                tv_machineMYHD.setText("活动机："+machineMYHD);

                // The same three edition totals also fill the 2019 views of the second-level
                // section, so whichever section is visible shows them.
                tv_2019machineBZ.setText(machineBZ);
                tv_2019machineJF.setText(machineJF);
                tv_2019machineMY.setText(machineMY);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if(tag2020 != null && tag2020.length() > 0){
            try {
                // Only three totals are read for 2020. A parse failure leaves those three views
                // untouched.
                JSONObject rd2020 = new JSONObject(tag2020);
                String machineJF = rd2020.optString("machineJF");
                String machineMY = rd2020.optString("machineMY");
                String machineBZ = rd2020.optString("machineBZ");
                tv_2020machineBZ.setText(machineBZ);
                tv_2020machineJF.setText(machineJF);
                tv_2020machineMY.setText(machineMY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        GridViewForScrollView gridview_tag = (GridViewForScrollView)view.findViewById(R.id.gridview_tag);
        // The grid gets an adapter only when there are labels. With an empty list it is left
        // without one.
        if (labelData.size() > 0) {
            LabelAdapter kcTagAdapter = new LabelAdapter(context, labelData);

            gridview_tag.setAdapter(kcTagAdapter);
        }

        // The view is set before the window is adjusted. Bottom gravity, full width and the slide
        // animation apply only when getWindow returns a window.
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_in_and_out);
        }
    }

    public void showDialog() {
        show();
    }

    /**
     * Starts WebViewActivity with an empty title and the given url as extras. The context must be
     * able to start activities.
     */
    private void openWebPage(Context context, String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title","");
        intent.putExtra("url",url);
        context.startActivity(intent);
    }
}
