/*
 * Lists merchants in RecyclerView rows. The machine type passed at construction decides which
 * MyMerchant fields fill the terminal, merchant number, opening date and name views. Two listeners
 * are exposed: setOnItemClickListener for taps on a whole row and setOnButtonClickListener for
 * each row's sign-contract view. Both are read only when a tap happens, so they can be set after
 * the list is shown.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyMerchant;

import java.util.List;

/**
 * 我的商户适配器
 */
public class MyMerchantAdapter extends RecyclerView.Adapter<MyMerchantAdapter.ViewHolder> {


    private List<MyMerchant> dataList;
    private LayoutInflater inflater;
    /**
     * The machine type is fixed for the adapter's lifetime, so switching to a different type needs
     * a new adapter.
     */
    private String macType;
    public MyMerchantAdapter(Context context, List<MyMerchant> dataList,String macType) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.macType = macType;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.item_pushsm_list, null);
        ViewHolder holder=new ViewHolder(v);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 数据填充
        MyMerchant myMerchant = dataList.get(position);
        // The account name is filled the same way for every machine type.
        holder.username.setText("商户姓名： " + myMerchant.getAccountName());
        // Type "12" reads device number, member number, activation time and merchant name. Any
        // other value, including null, reads serial, merchant number, open date and customer name
        // instead. Calling equals on the literal keeps a null macType from throwing.
        if ("12".equals(macType)){
            holder.snNo.setText("终端号： " + myMerchant.getDeviceNo());
            holder.merchantNo.setText("商户号： " + myMerchant.getMemberNo());
            holder.openingDate.setText("开通日期： " + myMerchant.getActivationTime());
            holder.custName.setText(myMerchant.getMerchantName());

        }else {
            holder.snNo.setText("终端号： " + myMerchant.getMacSerial());
            holder.merchantNo.setText("商户号： " + myMerchant.getMerchantNo());
            holder.openingDate.setText("开通日期： " + myMerchant.getOpenDate());
            holder.custName.setText(myMerchant.getCustName());
        }
        // Rebinding replaces this listener, so it always refers to this row's signContract view.
        // Unlike row taps, it reports the position captured at bind time rather than
        // getAdapterPosition.
        holder.signContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(holder.signContract,position);
                }
            }
        });
    }

    private OnItemClickListener itemClickListener;

    private OnButtonClickListener buttonListener;

    public void setOnButtonClickListener(OnButtonClickListener buttonInterface){
        this.buttonListener = buttonInterface;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView username;
        private TextView snNo;
        private TextView merchantNo;
        private TextView openingDate;
        private TextView signContract;
        private TextView custName;

        public ViewHolder(View itemView) {
            super(itemView);
            snNo = (TextView) itemView.findViewById(R.id.text_sn);
            signContract = (TextView) itemView.findViewById(R.id.tv_sign_a_contract);
            custName = (TextView) itemView.findViewById(R.id.tv_custName);
            merchantNo = (TextView) itemView.findViewById(R.id.text_merchantNo);
            username = (TextView) itemView.findViewById(R.id.text_username);
            openingDate = (TextView) itemView.findViewById(R.id.text_opening_date);
            ImageView phoneIcon = (ImageView) itemView.findViewById(R.id.iv_attestation_phone);
            ImageView electronicIcon = (ImageView) itemView.findViewById(R.id.iv_attestation_electronic);

            // Row taps report getAdapterPosition, which RecyclerView returns as -1 for a row that
            // is being removed.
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

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view,int position);
    }

}
