/*
 * Feeds a grid or list of DescData choices, showing each description and styling it as selected or
 * unselected from its isclick flag. Recycled row views are reused through a holder kept in the
 * view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.DescData;

import java.util.List;

public class ChooseDataAdapter extends BaseAdapter {
	private List<DescData> chooseList;
	private Context context;

	public ChooseDataAdapter(Context context, List<DescData> chooseDataList) {
		this.chooseList = chooseDataList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since size is called on it without a check.
		return chooseList.size();
	}

	@Override
	public Object getItem(int position) {
		return chooseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChooseDataViewHolder viewHolder;
		// A row is inflated only when none is offered for reuse; on reuse the holder stored in the
		// tag gives the TextView without another findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.griditem_choosedata, null);
			viewHolder = new ChooseDataViewHolder();
			viewHolder.desc = (TextView) convertView.findViewById(R.id.text_orderstate);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChooseDataViewHolder) convertView.getTag();
		}

		viewHolder.desc.setText(chooseList.get(position).getDesc());
		// Each branch sets both background and text color, so a reused row never keeps the other
		// state's styling.
		if (chooseList.get(position).isIsclick()) {
			viewHolder.desc.setBackgroundResource(R.mipmap.jiaobiao_icon_selected);
			viewHolder.desc.setTextColor(context.getResources().getColor(R.color.color_4775f7));
		} else {
			viewHolder.desc.setBackgroundResource(R.drawable.background_edit_choicetwo);
			viewHolder.desc.setTextColor(context.getResources().getColor(R.color.color_999999));
		}

		return convertView;
	}

	class ChooseDataViewHolder {

		TextView desc; // 描述
	}
}
