/*
 * Lists TotalProperty entries with an amount followed by a unit character, a type title, and an
 * icon loaded from a remote image chosen by the entry's bill type code. getView recycles rows
 * through a tagged holder and sets all three views on each call. Eight known codes each map to one
 * image, and any other code clears the icon.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.TotalProperty;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class TotalPropertyAdapter extends BaseAdapter {

    private Context context;
    private List<TotalProperty> properties;

    public TotalPropertyAdapter(Context context, List<TotalProperty> totalPropertyList) {
        this.context = context;
        this.properties = totalPropertyList;
    }

    @Override
    public int getCount() {
        // The list must be non-null; a null list throws NullPointerException here.
        return properties.size();
    }

    @Override
    public Object getItem(int position) {
        return properties.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TotalPropertyViewHolder viewHolder;
        // New rows are built only when none is offered for reuse; the holder keeps the three child
        // views so later calls skip findViewById.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_totalproperty,null);
            viewHolder = new TotalPropertyViewHolder();
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.image_icon);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.text_title);
            viewHolder.amountText = (TextView)convertView.findViewById(R.id.text_amount);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (TotalPropertyViewHolder) convertView.getTag();
        }
        // The amount is joined to the unit as is; for example an amount of 12.5 shows as "12.5元".
        viewHolder.amountText.setText(properties.get(position).getAmount() + "元");
        viewHolder.titleText.setText(properties.get(position).getType());

        // A switch on a String compares with equals, so codes are case-sensitive, and a null bill
        // type throws NullPointerException at the switch.
        String billType = properties.get(position).getBillType();
        // Pick the icon by bill type
        switch (billType){
            // Each case makes its own ImageLoader2 and loads a fixed URL into the holder's icon
            // view; only the URL differs between cases.
            case "RJFR":
                ImageLoader2 imageLoader = new ImageLoader2(context);
                imageLoader.loadImage("http://www.agent-portal.example/crmapp/img/zc_lisi_icon_pos.png", viewHolder.iconView);
                break;
            case "BK":
                ImageLoader2 imageLoader2 = new ImageLoader2(context);
                imageLoader2.loadImage("http://www.agent-portal.example/crmapp/img/zc_lisi_icon_bukuan.png",  viewHolder.iconView);
                break;
            case "KDCS":
                ImageLoader2 imageLoader3 = new ImageLoader2(context);
                imageLoader3.loadImage("http://www.agent-portal.example/crmapp/img/zhanye_icon_xiaojishi.png",  viewHolder.iconView);
                break;
            case "JHFX":
                ImageLoader2 imageLoader4 = new ImageLoader2(context);
                imageLoader4.loadImage("http://www.agent-portal.example/crmapp/img/activation_list_icon_jhfx.png",  viewHolder.iconView);
                break;
            case "HFFR":
                ImageLoader2 imageLoader5 = new ImageLoader2(context);
                imageLoader5.loadImage("http://www.agent-portal.example/crmapp/img/zc_list_icon_sdb58.png",  viewHolder.iconView);
                break;
            case "HFFRMAX":
                ImageLoader2 imageLoader6 = new ImageLoader2(context);
                imageLoader6.loadImage("http://static.agent-assets.example/app/app_tuku/zc_list_icon_sdbmax.png",  viewHolder.iconView);
                break;
            case "JLJE":
                ImageLoader2 imageLoader7 = new ImageLoader2(context);
                imageLoader7.loadImage("http://www.agent-portal.example/crmapp/img/zc_lisi_icon_jiangli.png",  viewHolder.iconView);
                break;
            case "KLCF":
                ImageLoader2 imageLoader8 = new ImageLoader2(context);
                imageLoader8.loadImage("http://static.agent-assets.example/app/app_tuku/zc_lisi_icon_klcf.png",  viewHolder.iconView);
                break;
            default:
                // Clearing the drawable matters on reused rows: without it, an unknown code would
                // keep the icon of the row this view last showed.
                viewHolder.iconView.setImageDrawable(null);
                break;
        }

        return convertView;
    }

    class TotalPropertyViewHolder{

        ImageView iconView;
        TextView titleText;
        TextView amountText;

    }

}
