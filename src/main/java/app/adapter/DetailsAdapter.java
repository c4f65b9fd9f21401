/*
 * Generic ListView adapter that, at bind time, casts every element to DetailsInfo. It shows the
 * element's summed activation amount, plus a label and icon chosen by its machine type code. Rows
 * are inflated once and keep a ViewHolder in their tag, and every later getView rebinds through
 * bindHolder. Any element that is not a DetailsInfo throws ClassCastException when its row is
 * bound.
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
import com.veltavex.extend.entity.DetailsInfo;

import java.util.ArrayList;
import java.util.List;

public class DetailsAdapter<T> extends BaseAdapter {
	/**
	 * The constructor replaces this empty list with the caller's list reference. Later changes to
	 * that list appear after notifyDataSetChanged.
	 */
	private List<T> items = new ArrayList<T>();
	private LayoutInflater inflater;
	
	public DetailsAdapter(Context context,List<T> objects){
		this.inflater = LayoutInflater.from(context);
		this.items = objects;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh inflate builds a holder. A recycled view already carries one in its tag, so
		// the cast below always finds it.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_details_traposinfo,
					null);
			convertView.setTag(new ViewHolder(convertView));
		}

		ViewHolder holder = (ViewHolder) convertView.getTag();
		bindHolder(getItem(position), holder);

		return convertView;
	}

	private void bindHolder(T src, ViewHolder holder) {

		// The cast is unchecked against T, so the element type is enforced only here.
		DetailsInfo dailyItem = (DetailsInfo) src;
		String totalAMT = dailyItem.getSumActivationAmt();
		String type = dailyItem.getMacType();
		holder.account.setText(totalAMT);
		// Only "12" and "16" set the label and icon; any other code clears them so the recycled
		// view shows no stale type. The type must be non-null, since a switch on a null String throws
		// NullPointerException.
		switch (type) {
		case "12":
			holder.typeName.setText("考拉畅付");
			holder.icon.setBackgroundResource(R.drawable.background_circle_header6);
			break;

		case "16":
			holder.typeName.setText("电签扫码POS");
			holder.icon.setBackgroundResource(R.drawable.background_circle_header5);
			break;

		default:
			holder.typeName.setText("");
			holder.icon.setBackgroundResource(0);
			break;
		}

	}

	protected class ViewHolder {
		private ImageView icon;
		private TextView typeName;
		private TextView account;

		/**
		 * The three child views are found once per inflated row and reused on every rebind.
		 */
		public ViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.iv_type_img);
			typeName = (TextView) view.findViewById(R.id.tv_type_name);
			account = (TextView) view.findViewById(R.id.tv_account);
		}
	}
}
