/*
 * Fills rows of a transaction list through the BGA adapter base class, which inflates the given
 * layout and calls fillData with a view helper for each position. fillData writes the merchant,
 * type, amount and fee text. It turns the status code into a label plus time and an amount colour,
 * shows or hides the VIP badge, and restores the row's expanded or collapsed detail section from
 * the model. It also picks a card header image from the trade type. The expanded flag lives on
 * each model, so it survives row recycling.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.LightningTreTran;

public class LightningTreTranAdapter extends cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter<LightningTreTran> {

    private Context context;//上下文

    /**
     * 构造函数，用于初始化适配器。
     *
     * @param context      上下文对象，用于访问资源。
     * @param recyclerView RecyclerView 实例。
     */
    public LightningTreTranAdapter(Context context, RecyclerView recyclerView) {
        // 调用父类构造函数，指定recycleritem_lightningtretran布局来描述RecyclerView中每个条目。
        super(recyclerView, R.layout.recycleritem_lightningtretran);
        // 设置上下文
        this.context = context;
    }

    @Override
    public void setItemChildListener(cn.bingoogolapple.baseadapter.BGAViewHolderHelper holder, int viewType) {
    }

    @Override
    protected void fillData(final cn.bingoogolapple.baseadapter.BGAViewHolderHelper helper, final int position, final LightningTreTran model) {

        // 设置商户名、交易类型和交易金额
        helper.setText(R.id.text_merchantName, model.getMerchantName());
        helper.setText(R.id.text_tradeTypeDesc, model.getTradeTypeDesc());
        helper.setText(R.id.text_mySProfitO, model.getTradeAmt());
        helper.setText(R.id.text_tranFee, "交易手续费：" + model.getTradeFee() + "元");
        // Statuses are tested by containment in the order I, S, F, P, so the first matching letter
        // wins. For example, a status containing both S and F shows as success. A null status
        // throws NullPointerException.
        if (model.getTradeStaus().contains("I")) {
            helper.setText(R.id.text_tradeStaus, "初始  " + model.getTradeTime());
            helper.setTextColor(R.id.text_mySProfitO, context.getResources().getColor(R.color.color_4775f7));
        } else if (model.getTradeStaus().contains("S")) {
            helper.setText(R.id.text_tradeStaus, "成功  " + model.getTradeTime());
            helper.setTextColor(R.id.text_mySProfitO, context.getResources().getColor(R.color.color_4775f7));
        } else if (model.getTradeStaus().contains("F")) {
            helper.setText(R.id.text_tradeStaus, "失败  " + model.getTradeTime());
            helper.setTextColor(R.id.text_mySProfitO, context.getResources().getColor(R.color.failed_red));
        } else if (model.getTradeStaus().contains("P")) {
            helper.setText(R.id.text_tradeStaus, "处理中  " + model.getTradeTime());
            helper.setTextColor(R.id.text_mySProfitO, context.getResources().getColor(R.color.color_4775f7));
        } else {
            // An unrecognised status shows its raw value with the time, so a recycled row never
            // keeps the previous item's text.
            helper.setText(R.id.text_tradeStaus, model.getTradeStaus() + "  " + model.getTradeTime());
            helper.setTextColor(R.id.text_mySProfitO, context.getResources().getColor(R.color.color_4775f7));
        }
        // Only the exact string 1 counts as VIP, and equals on a null value throws
        // NullPointerException.
        if (model.getIsVipTrade().equals("1")) {
            helper.setText(R.id.text_userGrade, "用户等级：VIP用户");
            helper.getView(R.id.image_vip).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.text_userGrade, "用户等级：普通用户");
            helper.getView(R.id.image_vip).setVisibility(View.GONE);
        }
        // 设置下拉展开事件
        helper.getView(R.id.linear_imageDown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!model.isShowDown()) {
                    model.setShowDown(true);
                    helper.getView(R.id.linear_down).setVisibility(View.VISIBLE);
                    helper.getView(R.id.image_down).animate().rotation(90.0f);
                } else {
                    model.setShowDown(false);
                    helper.getView(R.id.linear_down).setVisibility(View.GONE);
                    helper.getView(R.id.image_down).animate().rotation(0.0f);
                }
            }
        });
        // Re-applies the stored expand state on each bind, because the recycled row may still show
        // the previous item's state. The arrow turns to 90 degrees when open and to 0 when closed.
        if (model.isShowDown()) {
            helper.getView(R.id.linear_down).setVisibility(View.VISIBLE);
            helper.getView(R.id.image_down).animate().rotation(90.0f);
        } else {
            helper.getView(R.id.linear_down).setVisibility(View.GONE);
            helper.getView(R.id.image_down).animate().rotation(0.0f);
        }

        //设置卡头
        switch (model.getTradeType()) {
            case "1001":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.shuaka_icon_pay);
                break;
            case "1002":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.weixin_icon_pay);
                break;
            case "1010":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.zhifubao_icon_pay);
                break;
            case "1013":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.jiesuan_icon_quxian);
                break;
            case "1015":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.kuaijie_icon_pay);
                break;
            case "2001":
                helper.getView(R.id.rela_header).setBackgroundResource(R.mipmap.jiesuan_icon_quxian);
                break;

        }

    }
}
