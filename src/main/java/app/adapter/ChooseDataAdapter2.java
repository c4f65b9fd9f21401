/*
 * Backs an AdapterView of ChooseData options, showing each option's state text and highlighting
 * the option whose isclick flag is set. Selection is kept on the model objects, and each getView
 * reads the flag again, so the highlight follows whatever the flags hold when a cell is drawn.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ChooseData;

import java.util.List;

/**
 * 
 * 选择数据适配器
 *
 */
public class ChooseDataAdapter2 extends BaseAdapter{
	
	private List<ChooseData> items;
	private Context context;
	
	public ChooseDataAdapter2(Context c, List<ChooseData> chooseDataList) {
		items = chooseDataList;
		context = c;
	}
	
	@Override
	public int getCount() {
		// A null list throws here, while an empty list gives zero cells.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ChooseDataHolder viewHolder;
		// The holder pattern: only a newly inflated view gets its TextView looked up and cached in
		// the tag, and a reused view gets its cached holder back.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.griditem_choosedata, null);
			viewHolder = new ChooseDataHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.text_orderstate);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChooseDataHolder) convertView.getTag();
		}
		viewHolder.nameView.setText(items.get(position).getState());
		// Both branches set background and text colour, so a recycled cell that was highlighted
		// loses the highlight when it is bound to an unselected option.
		if (items.get(position).isIsclick()) {
			viewHolder.nameView.setBackgroundResource(R.mipmap.jiaobiao_icon_selected);
			viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_4775f7));
		} else {
			viewHolder.nameView.setBackgroundResource(R.drawable.background_edit_choicetwo);
			viewHolder.nameView.setTextColor(context.getResources().getColor(R.color.color_999999));
		}
		return convertView;
	}
	
	class ChooseDataHolder {
		TextView nameView;
	}

}
