/*
 * Binds TemPlateList records into a RecyclerView as rows with a name and a credit-card rate, plus
 * a fee line for some templates, styled by the template's isVip value. Two listeners can be set
 * from outside: TemplateItemClickListener for taps on the row, and TemplateButtonListener for its
 * edit and delete areas. The button callbacks receive the clicked view, the row's position and a
 * code telling edit (1) from delete (2).
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.TemPlateList;

import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>{
    private List<TemPlateList> templates;
    private LayoutInflater inflater;
    private TemplateItemClickListener itemClickListener;
    /**
     * Null until setButtonListener is called; edit and delete taps are dropped while it is null.
     */
    private TemplateButtonListener buttonListener;

    public TemplateAdapter(Context context, List<TemPlateList> data) {
        this.inflater = LayoutInflater.from(context);
        this.templates = data;
    }

    public interface TemplateItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(TemplateItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
    //这个接口用于提供给外部的编辑和删除按钮的点击事件
    public interface TemplateButtonListener{
        void onButtonClick(View view, int position, int what);
    }
    public void setButtonListener(TemplateButtonListener buttonInterface){

        this.buttonListener=buttonInterface;
    }


    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_choosetemplate, null);
        return new TemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, final int position) {
        TemPlateList template = templates.get(position);
        String isVip=template.getIsVip();
        holder.nameText.setText(template.getTempName());
        holder.amountText.setText("贷记卡费率: "+template.getSdPolicy()+"%");
        // An isVip of "1" uses the vip background and icon and hides the fee line, while "2" uses
        // the other background and icon and shows tkPolicy as a fee. Any other value, including
        // null, changes none of these views, so a recycled holder keeps the styling of the row it
        // showed before.
        if ("1".equals(isVip)){
            holder.productLayout.setBackgroundResource(R.drawable.background_pducts_li);
            holder.iconView.setBackgroundResource(R.mipmap.jlzc_icon_hfsdb_vip);
            holder.ratioText.setVisibility(View.INVISIBLE);
            holder.ratioText.setText("");
        }else if ("2".equals(isVip)){
            holder.productLayout.setBackgroundResource(R.drawable.background_productsprofit_lift_sdb);
            holder.iconView.setBackgroundResource(R.mipmap.sdb_propuct_photo);
            holder.ratioText.setVisibility(View.VISIBLE);
            holder.ratioText.setText("秒到手续费: "+template.getTkPolicy()+"元");
        }

        // These listeners are recreated on each bind and capture position as it was at bind time.
        // The row click instead reads getAdapterPosition when tapped, so if rows move without a
        // rebind, only the row click reports the new position.
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(v, position, 1);
                }
            }
        });

        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(v, position, 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return this.templates == null ? 0 : this.templates.size();
    }

    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText, amountText, ratioText;
        private LinearLayout editLayout, deleteLayout,productLayout;
        private ImageView iconView;

        public TemplateViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_temname);
            this.amountText = (TextView) itemView.findViewById(R.id.tv_atmpo);
            this.ratioText = (TextView) itemView.findViewById(R.id.tv_ratio);
            this.editLayout = (LinearLayout) itemView.findViewById(R.id.ll_bianji);
            this.deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            this.productLayout= (LinearLayout) itemView.findViewById(R.id.linear_product);
            this.iconView= (ImageView) itemView.findViewById(R.id.image_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the
                        // adapter does not know the row's position.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
