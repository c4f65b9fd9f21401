/*
 * ListView adapter for MinusYield entries: each row shows the agent's name, two labelled contact
 * lines, the template name (marked when a next-day template exists) and a type icon. getView
 * recycles rows through a holder on the view tag and rebinds two click handlers on every call: one
 * forwards the row to an OnButtonClickListener set through setButtonListener, the other opens
 * WebViewActivity with a page address built from the row's agent id and values read from
 * SharedPrefs.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.extend.entity.MinusYield;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.List;

import app.common.util.ActivityLauncher;

/**
 * 减免收益列表适配器
 */
public class MinusYieldAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<MinusYield> minusYields;
    private OnButtonClickListener buttonListener;
    private Context context;

    public MinusYieldAdapter(Context context, List<MinusYield> data, String mactype, String cardapptype) {
        inflater = LayoutInflater.from(context);
        minusYields = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return minusYields.size();
    }

    @Override
    public Object getItem(int position) {
        return minusYields.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MinusYieldViewHolder holder;

        // Views are looked up only when a new row is inflated; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_minusfragment, parent, false);
            holder = new MinusYieldViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.legalPersonText = (TextView) convertView.findViewById(R.id.tv_legal_person);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone_number);
            holder.policyText = (TextView) convertView.findViewById(R.id.change_policy);
            holder.templateNameText = (TextView) convertView.findViewById(R.id.tv_template_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.checkTimeText = (TextView) convertView.findViewById(R.id.check_the_time);
            convertView.setTag(holder);
        } else {
            holder = (MinusYieldViewHolder) convertView.getTag();
        }

        final MinusYield bean = minusYields.get(position);
        holder.nameText.setText(bean.getAgentName());
        holder.legalPersonText.setText("法人代表: " + bean.getCorporation());
        holder.phoneText.setText("手机号码: " + bean.getMobile());
        String temName = bean.getTempName();
        String iconType = bean.getAgentType();
        String tempNameTomro = bean.getTempNameTomro();


        // A null or empty next-day template name shows the plain name after a fixed label; any
        // other value shows today's name after a marker.
        if (tempNameTomro!=null && tempNameTomro.length() > 0){
            holder.templateNameText.setText("(已更换)"+temName);
        }else {
            holder.templateNameText.setText("模板名称："+temName);
        }

        // Only "P" and "C" set an icon; other values clear the background.
        if ("P".equals(iconType)) {
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_geren);
        } else if ("C".equals(iconType)) {
            holder.iconView.setBackgroundResource(R.mipmap.attestation_icon_qiye);
        } else {
            holder.iconView.setBackgroundResource(0);
        }

            // Set again on every getView so a recycled row reports its current position;
            // buttonListener is read at click time, so a click does nothing until
            // setButtonListener has been called.
            holder.checkTimeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonListener != null) {
                        buttonListener.onButtonClick(v, position);
                    }
                }
            });

        // 跳转到web页面
        holder.policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's entry is read from the list at click time, using the position captured
                // when the row was last bound.
                MinusYield mys = minusYields.get(position);
                String agentIds = mys.getAgentId();
                // The stored agent id and app key are read from SharedPrefs on each click;
                // ActivityLauncher.digest gets their bytes in the platform default charset.
                String agentId = SharedPrefs.getPref(context, SharedPrefs.agentIdKey, "").toString();
                String appKey = SharedPrefs.getPref(context, SharedPrefs.appKeyKey, "123").toString();
                String digest = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());
                Intent intent = new Intent(context, WebViewActivity.class);
                // The query carries the row's agent ids, isall=N, the digest, the stored agent id
                // and devicetype=Android.
                intent.putExtra("url", "https://app.example/index.html"
                        + "?agentids=" + agentIds
                        + "&isall=N&digest=" + digest
                        + "&agentid=" + agentId
                        + "&devicetype=Android");
                intent.putExtra("title", "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 接口
     */
    public interface OnButtonClickListener {
        public void onButtonClick(View v, int position);
    }

    /**
     * 设置按钮监听
     */
    public void setButtonListener(OnButtonClickListener buttonInterface) {
        // Replaces any earlier listener; rows created before the call still use it because their
        // handlers read the field on click.
        this.buttonListener = buttonInterface;
    }

    /**
     * 自定义ViewHolder
     */
    class MinusYieldViewHolder {
        TextView nameText, legalPersonText, phoneText, policyText, templateNameText,checkTimeText;
        ImageView iconView;
    }
}
