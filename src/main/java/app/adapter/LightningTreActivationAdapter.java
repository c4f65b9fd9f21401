/*
 * Binds LightningTreUser records into activation list rows showing merchant name, activation time
 * and SN number, with an avatar chosen from a gender flag and a header background that cycles by
 * position. The BGARecyclerViewAdapter base inflates the row layout and calls fillData for each
 * bind; this class wires no click listeners of its own.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.LightningTreUser;
import com.veltavex.tools.utils.ValidateUtils;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

public class LightningTreActivationAdapter extends BGARecyclerViewAdapter<LightningTreUser> {

    public LightningTreActivationAdapter(Context context, RecyclerView recyclerView) {
        // Row layout handed to the base class, which inflates it for every row.
        super(recyclerView, R.layout.recycleritem_ltactivationlist);
    }

    /**
     * No child-view listeners are registered for this row type.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LightningTreUser model) {
        helper.setText(R.id.text_MerchantName, model.getMerchantName());
        helper.setText(R.id.text_activationTime, "激活时间：" + model.getActivationTime());
        helper.setText(R.id.text_snNo, "SN号：" + model.getSn());

        // Takes the second-to-last character of idCard and passes it to
        // ValidateUtils.getGenderFlag; for a five-character string that is index 3.
        String idCard = "11111";
        //标志为"0"时显示女性头像，否则显示男性头像
        if (ValidateUtils.getGenderFlag(idCard.substring(idCard.length() - 2, idCard.length() - 1)).equals("0")) {
            helper.getView(R.id.image_UserIcon).setBackgroundResource(R.mipmap.list_icon_user_heads_woman);
        } else {
            helper.getView(R.id.image_UserIcon).setBackgroundResource(R.mipmap.list_icon_user_heads_man);
        }

        // Position 12 gives 12 % 5 = 2, so header3; every non-negative position hits one of the
        // five cases.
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
