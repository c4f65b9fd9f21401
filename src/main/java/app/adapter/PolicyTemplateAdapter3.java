/*
 * Binds a list of PolicyTemplate entries into a RecyclerView, one card per template with its name,
 * partner count, creation date and an allocate button. Bind picks one of three looks: the template
 * named 平台固定政策, a template whose isNeg is "0", or any other template, which shows two extra labels
 * and a greyed, disabled button. Both listeners are optional. Whole-row taps report the current
 * adapter position, while button taps report the bound position with type 1. The Context is kept
 * to resolve colours during bind.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.PolicyTemplate;

import java.util.List;

/**
 * 政策模板列表适配器
 */

public class PolicyTemplateAdapter3 extends RecyclerView.Adapter<PolicyTemplateAdapter3.PolicyViewHolder> {
    private LayoutInflater inflater;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<PolicyTemplate> policyTemplates; //信息集合数据
    private Context context;

    private PolicyItemClickListener itemClickListener;
    /**
     * Receives allocate-button taps; the type argument passed from bind is always 1.
     */
    private PolicyButtonListener buttonListener;

    /**
     * 设置item点击事件
     *
     */
    public interface PolicyItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(PolicyItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * 实现item控件点击事件
     */
    public interface PolicyButtonListener {
        void onButtonClick(View view, int position, int type);
    }

    public void setButtonListener(PolicyButtonListener buttonInterface) {
        this.buttonListener = buttonInterface;
    }



    public PolicyTemplateAdapter3(Context context, List<PolicyTemplate> policyTemplates) {
        this.inflater = LayoutInflater.from(context);
        this.policyTemplates = policyTemplates;
        this.context = context;
    }

    /**
     * 创建ViewHolder
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public PolicyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_policytemplate, null);
        PolicyViewHolder holder = new PolicyViewHolder(view);
        return holder;
    }

    /**
     * 绑定ViewHolder，设置数据
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(PolicyViewHolder holder, final int position) {
        PolicyTemplate policyTemplate = policyTemplates.get(position);

        // Only the string "0" enables the button; null or any other value takes the disabled
        // branch, unless the name check below matches first.
        String isNeg = policyTemplate.getIsNeg();

        holder.fixationPolicyView.setText(policyTemplate.getTempName());
        // For example, count 3 shows 已应用于3个合作伙伴.
        holder.connectedAccountView.setText("已应用于" + policyTemplate.getCount() + "个合作伙伴");
        // The name check wins over isNeg, so the fixed platform template always gets the enabled
        // button and a blank date whatever its flag.
        if ("平台固定政策".equals(policyTemplate.getTempName())) {
            holder.timeView.setText("");
            holder.allocationView.setBackgroundResource(R.drawable.background_trend_groud);
            holder.perchLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_blue);
            holder.minusYieldView.setVisibility(View.GONE);
            holder.importanceView.setVisibility(View.GONE);
            holder.allocationView.setTextColor(context.getResources().getColor(R.color.color_4775f7));
            // Every branch sets text colour, backgrounds, label visibility and enabled state,
            // because a recycled holder keeps whatever the previous row set.
            holder.allocationView.setEnabled(true);
        } else {
            // The date text is appended unformatted after 创建于.
            holder.timeView.setText("创建于" + policyTemplate.getCreateDate());
            if ("0".equals(isNeg)) {
                holder.allocationView.setTextColor(context.getResources().getColor(R.color.color_4775f7));
                holder.allocationView.setBackgroundResource(R.drawable.background_trend_groud);
                holder.perchLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_purple);
                holder.minusYieldView.setVisibility(View.GONE);
                holder.importanceView.setVisibility(View.GONE);
                holder.allocationView.setEnabled(true);
            } else {
                holder.allocationView.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.perchLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_croci);
                holder.allocationView.setBackgroundResource(R.drawable.background_btn_gray);
                holder.minusYieldView.setVisibility(View.VISIBLE);
                holder.importanceView.setVisibility(View.VISIBLE);
                // A disabled view does not fire its click listener on tap, so buttonListener only
                // hears from enabled buttons.
                holder.allocationView.setEnabled(false);
            }
        }
        //按钮点击监听
        holder.allocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(v, position, 1);
                }
            }
        });
    }

    /**
     * 返回数据条数
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return policyTemplates == null ? 0 : policyTemplates.size();
    }

    /**
     * 创建内部ViewHolder类
     */
    public class PolicyViewHolder extends RecyclerView.ViewHolder {
        private TextView fixationPolicyView;
        private TextView minusYieldView;
        private TextView importanceView;
        private TextView connectedAccountView;
        private TextView timeView;
        private TextView allocationView;
        private FrameLayout perchLayout;

        /**
         * 设置item中控件的点击事件监听
         * @param itemView
         */
        public PolicyViewHolder(View itemView) {
            super(itemView);
            fixationPolicyView = (TextView) itemView.findViewById(R.id.tv_fixation_policy);
            minusYieldView = (TextView) itemView.findViewById(R.id.tv_minus_yield);
            importanceView = (TextView) itemView.findViewById(R.id.tv_importance);
            connectedAccountView = (TextView) itemView.findViewById(R.id.tv_connected_account);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            allocationView = (TextView) itemView.findViewById(R.id.tv_allocation);
            perchLayout = (FrameLayout) itemView.findViewById(R.id.ll_perch);
            //item点击事件监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Read at tap time; this may be NO_POSITION (-1) if the row has been
                        // removed.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
