/*
 * Fills rows of a bound-user list through the BGA adapter base class, which calls fillData for
 * each position with a view helper. Each row gets the merchant name and labelled account, serial
 * number, bind time and merchant number. It also gets an expandable detail section whose open
 * state is stored on the model, a head icon chosen from a gender flag, and a header colour that
 * cycles with position.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.LightningTreUser;
import com.veltavex.tools.utils.ValidateUtils;

public class LightningTreUserAdapter extends cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter<LightningTreUser> {

    /**
     * 构造函数，用于初始化适配器。
     *
     * @param context      上下文对象。
     * @param recyclerView RecyclerView 实例。
     */
    public LightningTreUserAdapter(Context context, RecyclerView recyclerView) {
        // 调用父类构造函数，指定recycleritem_lightningtreuser布局来描述RecyclerView中每个条目。
        super(recyclerView, R.layout.recycleritem_lightningtreuser);

    }

    @Override
    public void setItemChildListener(cn.bingoogolapple.baseadapter.BGAViewHolderHelper holder, int viewType) {
    }

    @Override
    protected void fillData(final cn.bingoogolapple.baseadapter.BGAViewHolderHelper helper, final int position, final LightningTreUser model) {

        // 设置用户信息
        helper.setText(R.id.text_UserName, model.getMerchantName());
        helper.setText(R.id.text_zhanYeName, "所属账号：" + model.getAgentName());
        helper.setText(R.id.text_machineNum, "终端序列号：" + model.getSerialNo());
        helper.setText(R.id.text_activationTime, "绑定时间：" + model.getActivationTime());
        helper.setText(R.id.merchant_code, "商户号：" + model.getMemberNo());

        // 根据模型恢复下拉布局的显示状态
        helper.getView(R.id.view_line).setVisibility(model.isShowDown() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.linear_down).setVisibility(model.isShowDown() ? View.VISIBLE : View.GONE);
        // Any running rotation is cancelled and the angle is set directly, so a recycled row shows
        // its correct arrow at once instead of animating from the previous item's angle.
        helper.getView(R.id.image_down).animate().cancel();
        helper.getView(R.id.image_down).setRotation(model.isShowDown() ? 90.0f : 0.0f);

        // 设置下拉按钮的点击事件
        helper.getView(R.id.linear_imageDown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据当前状态切换布局显示状态
                if (model.isShowDown()) {
                    model.setShowDown(false);
                    helper.getView(R.id.view_line).setVisibility(View.GONE);
                    helper.getView(R.id.linear_down).setVisibility(View.GONE);
                    helper.getView(R.id.image_down).animate().rotation(0.0f);
                } else {
                    model.setShowDown(true);
                    helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
                    helper.getView(R.id.linear_down).setVisibility(View.VISIBLE);
                    helper.getView(R.id.image_down).animate().rotation(90.0f);
                }
            }
        });

        // 根据身份证号码设置用户头像
        String idCard = "11111";
        // The substring is the second-to-last character of the number, which ValidateUtils turns
        // into a flag. A flag of 0 selects the woman's icon, and any other result selects the
        // man's. The number must be at least two characters long, or substring throws.
        String sex = ValidateUtils.getGenderFlag(idCard.substring(idCard.length() - 2, idCard.length() - 1));
        if (sex.equals("0")) {
            helper.getView(R.id.image_UserIcon).setBackgroundResource(R.mipmap.list_icon_user_heads_woman);
        } else {
            helper.getView(R.id.image_UserIcon).setBackgroundResource(R.mipmap.list_icon_user_heads_man);
        }

        // 根据位置设置不同的背景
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
        }

    }
}
