/*
 * Shows one row per ActiveBacklist entry with the agent name, legal representative, mobile number
 * and an activation amount with a currency suffix, reading from the list passed to the
 * constructor. Each row's tv_seting view forwards taps, with the bind-time position, to the button
 * listener set through setOnButtonClickListener. A tap on the whole row goes to itemClickListener
 * when that field is non-null.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ActiveBacklist;

import java.util.List;

public class ActiveBacklistAdapter extends RecyclerView.Adapter<ActiveBacklistAdapter.ActiveBacklistViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held by reference to the caller's list; a null list makes getItemCount return 0.
     */
    private List<ActiveBacklist> backlists;
    //声明item的监听对象
    private OnItemClickListener itemClickListener;
    /**
     * The button callback reuses MinusYieldAdapter2's listener type and is fired by the tv_seting
     * view in each row.
     */
    private MinusYieldAdapter2.MinusYieldButtonListener buttonClickListener;

    public ActiveBacklistAdapter(Context context, List<ActiveBacklist> data) {
        inflater = LayoutInflater.from(context);
        backlists = data;
    }


    @Override
    public ActiveBacklistAdapter.ActiveBacklistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_activateback_list, null);
        return new ActiveBacklistAdapter.ActiveBacklistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ActiveBacklistAdapter.ActiveBacklistViewHolder holder, final int position) {
        ActiveBacklist activeBacklist = backlists.get(position);
        holder.agentName.setText(activeBacklist.getAgentName());
        holder.corporation.setText("法人代表:" + activeBacklist.getCorporation());
        holder.phone.setText("手机号码:" + activeBacklist.getZsmobile());
        String userActivationamount = activeBacklist.getUserActivationamount();
        holder.money.setText(userActivationamount + "元");
        // A new listener replaces the old one on every bind and reports the position captured at
        // bind time, while the row click in the holder reads getAdapterPosition at tap time.
        holder.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return backlists == null ? 0 : backlists.size();
    }

    /**
     * May be set or replaced at any time, because the bound click handler reads this field on each
     * tap rather than at bind time.
     */
    public void setOnButtonClickListener(MinusYieldAdapter2.MinusYieldButtonListener buttonInterface) {
        this.buttonClickListener = buttonInterface;
    }

    public class ActiveBacklistViewHolder extends RecyclerView.ViewHolder {

        private TextView agentName;
        private TextView corporation;
        private TextView phone;
        private TextView setting;

        private TextView money;

        //这个就是重点，因为ViewHolder构造函数会在onCreaterViewHolder这个方法中调用，所以将监听的设置主要设置在这个构造函数中
        public ActiveBacklistViewHolder(View itemView) {
            super(itemView);
            agentName = (TextView) itemView.findViewById(R.id.tv_agentname);
            corporation = (TextView) itemView.findViewById(R.id.tv_leal_person);
            phone = (TextView) itemView.findViewById(R.id.tv_phone_number);
            money = (TextView) itemView.findViewById(R.id.tv_jhf_money);
            setting = (TextView) itemView.findViewById(R.id.tv_seting);

            // Set once per holder, it resolves the position when tapped, so it reflects the row's
            // current place in the adapter.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    //item的监听接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
