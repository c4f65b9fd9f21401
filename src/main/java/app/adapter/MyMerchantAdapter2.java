/*
 * Binds MyMerchant records into rows of the BGA RecyclerView adapter from one fixed layout:
 * labeled phone number formatted by ValidateUtils.formatMobile, agent name, name, ID number, and
 * registration and update dates. Each row has a collapsible detail section whose open state is
 * kept on the record's showDown flag. It also has an avatar chosen from the ID number and a header
 * background that cycles through five drawables by position.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.utils.ValidateUtils;

public class MyMerchantAdapter2 extends BGARecyclerViewAdapter<MyMerchant> {

    /**
     * The row layout is fixed, so every item uses recycleritem_cardcredituser.
     */
    public MyMerchantAdapter2(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.recycleritem_cardcredituser);
    }

    /**
     * Left empty, so no child-view listeners are registered through the helper; the expand handler
     * is set directly in fillData instead.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final MyMerchant model) {

        helper.setText(R.id.text_UserPhone, "手机号："+ValidateUtils.formatMobile(model.getTelephone()));

        helper.setText(R.id.text_zhanYeName, "展业人："+model.getAgentName());

        helper.setText(R.id.text_UserName, model.getName());

        helper.setText(R.id.text_idCard, "身份证号："+model.getIdCard());

        helper.setText(R.id.text_regDate, "注册时间："+model.getRegDate());
        helper.setText(R.id.text_updateDate, "资料更新时间："+model.getUpdateDate());

        // Each bind applies the stored flag without animation: when open, the divider and details
        // are visible and the arrow is at 90 degrees; when closed, they are hidden and the arrow
        // is at 0. Recycled rows therefore do not inherit another record's state.
        helper.getView(R.id.view_line).setVisibility(model.isShowDown() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.linear_down).setVisibility(model.isShowDown() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.image_down).setRotation(model.isShowDown() ? 90 : 0);

        // A tap flips the flag on the model and animates the arrow; for example closed to open
        // sets showDown to true, shows both views and rotates from 0 to 90.
        helper.getView(R.id.linear_imageDown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.isShowDown()) {
                    model.setShowDown(false);
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                    helper.getView(R.id.linear_down).setVisibility(View.GONE);
                    helper.getView(R.id.image_down).animate().rotation(0);
                } else {
                    model.setShowDown(true);
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.linear_down).setVisibility(View.VISIBLE);
                    helper.getView(R.id.image_down).animate().rotation(90);
                }
            }
        });

        // The second-to-last digit of the ID card decides the avatar
        String idCard = model.getIdCard();
        // A null or empty ID number falls back to the man avatar. For an 18-character number the
        // substring spans index 16 to 17, one character, which getGenderFlag turns into a flag;
        // "0" picks list_icon_user_heads_woman and anything else list_icon_user_heads_man.
        if(!TextUtils.isEmpty(idCard)){
            String daleStr = ValidateUtils.getGenderFlag(idCard.substring(idCard.length() - 2, idCard.length() - 1));
            if (daleStr.equals("0")){
                helper.getView(R.id.image_UserIcon).setBackgroundResource(R.mipmap.list_icon_user_heads_woman);
            } else {
                helper.getView(R.id.image_UserIcon).setBackgroundResource(R.mipmap.list_icon_user_heads_man);
            }
        }else {
            helper.getView(R.id.image_UserIcon).setBackgroundResource(R.mipmap.list_icon_user_heads_man);
        }

        // position % 5 picks one of five header drawables, so colors repeat every five rows;
        // position 7 gives 2 and so background_circle_header3.
        switch (position%5){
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
        }

    }
}
