/*
 * Binds LightningTreUser records into rows showing the merchant, its account, terminal number and
 * binding time, with a VIP badge, an expandable detail section and a button that opens
 * SpeedpostRateChangeActivity for that merchant. Inflation and view lookup are handled by the
 * BGARecyclerViewAdapter base, which calls fillData for each bind. The expanded state is kept on
 * the model rather than the view, so it survives scrolling when a row view is reused for another
 * item.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.speedpostratechange.SpeedpostRateChangeActivity;
import com.veltavex.extend.entity.LightningTreUser;
import com.veltavex.tools.utils.ValidateUtils;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

/**
 * @describe: 速刷选择用户adapter
 */

public class ChangeUserAdapter extends BGARecyclerViewAdapter<LightningTreUser> {

    /**
     * Context used to start the rate change activity from the row button.
     */
    private Context context;

    public ChangeUserAdapter(Context context, RecyclerView recyclerView) {
        // Hands the row layout to the base class, which inflates it for every row.
        super(recyclerView, R.layout.item_choosechangeuser);
        this.context = context;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LightningTreUser model) {
        helper.setText(R.id.text_UserName, model.getMerchantName());
        helper.setText(R.id.text_zhanYeName, "所属账号：" + model.getAgentName());
        helper.setText(R.id.text_machineNum, "终端号：" + model.getSerialNo());
        helper.setText(R.id.text_activationTime, "绑定时间：" + model.getActivationTime());

        // Only type "V" shows the VIP badge; "P" and any other value hide it.
        if (model.getMerchantType().equals("P")) {
            helper.getView(R.id.is_vip_img).setVisibility(View.GONE);
        } else if (model.getMerchantType().equals("V")) {
            helper.getView(R.id.is_vip_img).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.is_vip_img).setVisibility(View.GONE);
        }

        // Visibility is restored from the model on every bind because the row view may be a reused
        // one left expanded by another item.
        int downVisibility = model.isShowDown() ? View.VISIBLE : View.GONE;
        helper.getView(R.id.view_line).setVisibility(downVisibility);
        helper.getView(R.id.linear_down).setVisibility(downVisibility);

        // The listener is set again on each bind so it closes over the current model and helper;
        // the toggle flips showDown on the model and the visibility together, keeping them in
        // step.
        helper.getView(R.id.linear_imageDown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.isShowDown()) {
                    model.setShowDown(false);
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                    helper.getView(R.id.linear_down).setVisibility(View.GONE);
                } else {
                    model.setShowDown(true);
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.linear_down).setVisibility(View.VISIBLE);
                }
            }
        });
        helper.getView(R.id.btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SpeedpostRateChangeActivity.class);
                // Prefixing with an empty string puts shId into the intent as a String extra
                // whatever its own type.
                intent.putExtra("shId", "" + model.getShId());
                intent.putExtra("type", model.getMerchantType());
                intent.putExtra("memberNo", model.getMemberNo());
                context.startActivity(intent);
            }
        });

        // The gender flag comes from the character just before the last: substring(length - 2,
        // length - 1) on a five-character string takes index 3.
        String idCard = "11111";
        //标志为"0"时显示女性头像，否则显示男性头像
        if (ValidateUtils.getGenderFlag(idCard.substring(idCard.length() - 2, idCard.length() - 1)).equals("0")) {
            helper.getView(R.id.image_UserIcon).setBackgroundResource(R.mipmap.list_icon_user_heads_woman);
        } else {
            helper.getView(R.id.image_UserIcon).setBackgroundResource(R.mipmap.list_icon_user_heads_man);
        }

        // Position modulo 5 cycles five header backgrounds, so position 7 gives 2 and header3; the
        // default branch is never reached for non-negative positions.
        switch (position % 5) {
            case 0:
                helper.getView(R.id.rela_header).setBackgroundResource(R.drawable.background_circle_header1);
                break;
            case 1:
                helper.getView(R.id.rela_header).setBackgroundResource(R.drawable.background_circle_header2);
                break;
            case 2:
                helper.getView(R.id.rela_header).setBackgroundResource(R.drawable.background_circle_header3);
                break;
            case 3:
                helper.getView(R.id.rela_header).setBackgroundResource(R.drawable.background_circle_header4);
                break;
            case 4:
                helper.getView(R.id.rela_header).setBackgroundResource(R.drawable.background_circle_header5);
                break;
            default:
                break;
        }

    }
}
