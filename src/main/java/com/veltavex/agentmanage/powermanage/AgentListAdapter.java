/*
 * Shows one list row per MyAgent for a list-style view, with the agent's name, formatted mobile
 * number and creation date. Each row is inflated once. Its text views are kept in a holder stored
 * as the view's tag, so a recycled row only has its texts reset.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.utils.ValidateUtils;

import java.util.List;

/**
 * 我的下级列表适配器类
 */


public class AgentListAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied; getCount and getView read it on every call, so the caller's
     * changes appear once the view refreshes.
     */
    private List<MyAgent> agents;
    private Context context;

    public AgentListAdapter(List<MyAgent> list, Context context) {
        this.agents = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // No null check here, so a null list throws, unlike the RecyclerView adapters, which
        // report zero.
        return agents.size();
    }

    @Override
    public Object getItem(int i) {
        return agents.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so ids follow rows rather than agents when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AgentViewHolder holder = null;
        // A null view means no row can be recycled, so views are looked up once and cached in the
        // tag.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.listitem_powermanageagent, null);
            holder = new AgentViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.text_MerName);
            TextView typeView = (TextView) view.findViewById(R.id.text_type);
            holder.legalNameView = (TextView) view.findViewById(R.id.text_legalName);
            holder.phoneView = (TextView) view.findViewById(R.id.text_phone);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.linear_phone);
            view.setTag(holder);
        } else {
            holder = (AgentViewHolder) view.getTag();
        }
        // The agent is fetched by position for each field, so i must be below getCount().
        holder.nameView.setText(agents.get(i).getAgentName());
        holder.phoneView.setText("手机号码: " + ValidateUtils.formatMobile(agents.get(i).getMobile()));
        // The creation date goes into legalNameView, which the holder's field comment marks as the
        // creation-time view.
        holder.legalNameView.setText("建立时间: " + agents.get(i).getCreateDate());
        return view;
    }

    class AgentViewHolder {
        TextView nameView;       //名称
        TextView legalNameView;     //建立时间
        TextView phoneView;                //电话号码TextView

    }
}
