/*
 * Backs a list of terminal labels: each LabelList row shows device number, owner, custom tags,
 * used state, a checkbox and an optional sale-type icon. getView reuses recycled rows through a
 * LabelViewHolder kept in the view's tag, then rewrites every field from the model. The agent
 * grade is read once from SharedPrefs in the constructor and decides whether the JHZJ and HDJ
 * icons may appear.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.LabelList;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.List;

/**
 * 加载标签的适配器
 *
 */
public class LabelListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<LabelList> labels;
    /**
     * Fixed at construction; when no grade is stored the default "-1" applies, which hides the
     * JHZJ and HDJ icons.
     */
    private String stampFlag;

    public LabelListAdapter(Context context, List<LabelList> data) {
        this.inflater = LayoutInflater.from(context);
        labels = data;
        //代理商等级，为"0"时才显示部分销售类型图标
        stampFlag = (String) SharedPrefs.getPref(context, SharedPrefs.agentGradeKey, "-1");

    }
    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names a different label once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LabelViewHolder holder;
        // A fresh row is inflated against the parent without attaching it, and its child views are
        // looked up once and stored in the tag. A recycled row gets its holder back from the tag,
        // skipping findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_customlist, parent, false);
            holder = new LabelViewHolder();
            holder.snText = (TextView) convertView.findViewById(R.id.text_sn);
            holder.affiliationText = (TextView) convertView.findViewById(R.id.text_affiliationName);
            holder.tagsText = (TextView) convertView.findViewById(R.id.text_tagsName);
            holder.statusText = (TextView) convertView.findViewById(R.id.text_machineStatus);
            holder.saleIcon = (ImageView) convertView.findViewById(R.id.iv_saleType);
            holder.checkBox=(CheckBox) convertView.findViewById(R.id.cb_check);
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder) convertView.getTag();
        }
        LabelList labelList = labels.get(position);
        // Set from the model on every bind; otherwise a recycled row would keep the previous
        // label's check state.
        holder.checkBox.setChecked(labelList.isChecked());
        holder.snText.setText("终端号：" + labelList.getDeviceNo());
        holder.affiliationText.setText("终端归属：" + labelList.getAffiliationName());
        String tagsName = labelList.getTagsName();
        // Null or empty tags show a placeholder, e.g. "" gives "自定标签：--".
        if (tagsName != null && tagsName.length() > 0) {
            holder.tagsText.setText("自定标签：" + tagsName);
        } else {
            holder.tagsText.setText("自定标签：--");
        }
        String machineStatus = labelList.getMachineStatus();
        // Only "SY" counts as used; any other status, null included, shows 未使用.
        if ("SY".equals(machineStatus)) {
            holder.statusText.setText("已使用");
        } else {
            holder.statusText.setText("未使用");
        }
        String saleType = labelList.getSaleType();
        // Every branch below sets the icon's visibility, so an icon left visible by a recycled row
        // is always hidden or replaced. ZS and JFB show for any grade, JHZJ and HDJ only when
        // stampFlag is "0", and unknown, empty or null types hide the icon.
        if (saleType != null && saleType.length() > 0) {
            if ("ZS".equals(saleType)) {
                holder.saleIcon.setVisibility(View.VISIBLE);
                holder.saleIcon.setImageResource(R.mipmap.kc_icon_yxzj);
            } else if ("JHZJ".equals(saleType)) {
                if ("0".equals(stampFlag)) {
                    holder.saleIcon.setVisibility(View.VISIBLE);
                    holder.saleIcon.setImageResource(R.mipmap.kc_icon_jhzj);
                } else {
                    holder.saleIcon.setVisibility(View.GONE);
                }

            } else if ("HDJ".equals(saleType)) {
                if ("0".equals(stampFlag)) {
                    holder.saleIcon.setVisibility(View.VISIBLE);
                    holder.saleIcon.setImageResource(R.mipmap.kc_icon_jlzj);
                } else {
                    holder.saleIcon.setVisibility(View.GONE);
                }

            } else if ("JFB".equals(saleType)) {
                holder.saleIcon.setVisibility(View.VISIBLE);
                holder.saleIcon.setImageResource(R.mipmap.kc_icon_mfff);
            } else {
                holder.saleIcon.setVisibility(View.GONE);
            }
        } else {
            holder.saleIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds one row's child views so getView looks them up only when the row is first inflated.
     */
    class LabelViewHolder {
        TextView snText;
        TextView affiliationText;
        TextView tagsText;
        TextView statusText;
        CheckBox checkBox;
        ImageView saleIcon;
    }


}
