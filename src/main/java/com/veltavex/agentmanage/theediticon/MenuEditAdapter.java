/*
 * Feeds a list of menu entries into an AdapterView, one row per entry showing its mipmap icon and
 * title. Whether rows show the add/remove control depends on the edit flag given at construction.
 * In edit mode a row's control shows a minus for an entry marked selected and a plus otherwise. A
 * tap hands the entry to MenuManageActivity's static addShortcut or removeShortcut. This adapter
 * reads the list and flags but never calls notifyDataSetChanged itself.
 */
package com.veltavex.agentmanage.theediticon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

import java.util.List;

/**
 * 适配器
 *
 */
public class MenuEditAdapter extends BaseAdapter {
	private Context context;
	private List<MenuEntity> menus;
	/**
	 * Set only by the constructor, so switching modes needs a new adapter instance.
	 */
	private boolean isEdit = false;
	public MenuEditAdapter(Context context, List<MenuEntity> menus,boolean isEdit) {
		this.context = context;
		this.menus = menus;
		this.isEdit=isEdit;
	}

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public Object getItem(int position) {
		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so an id follows the index rather than the entry
		// when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHodler = null;
		// Rows are recycled; the holder stored as the view's tag lets a reused row skip the
		// findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.items_cate_child, null);
			viewHodler = new ViewHolder();
			viewHodler.nameView = (TextView) convertView.findViewById(R.id.tv_item_cate_child_name);
			viewHodler.newEventView=(TextView)convertView.findViewById(R.id.tv_new_event);
			viewHodler.deleteContainer=(LinearLayout) convertView.findViewById(R.id.delete_img);
			viewHodler.iconView=(ImageView) convertView.findViewById(R.id.icon_img);
			viewHodler.deleteIcon=(ImageView) convertView.findViewById(R.id.iv_delete_img);
			viewHodler.itemContainer=(FrameLayout) convertView.findViewById(R.id.item_container);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHolder) convertView.getTag();
		}
		final MenuEntity menuEntity = menus.get(position);
		// Both branches set the background and the control's visibility, because a recycled row
		// otherwise keeps the state of the entry it showed before.
		if(isEdit){
			viewHodler.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.background_f6f6f6));
			viewHodler.deleteContainer.setVisibility(View.VISIBLE);
			if(menuEntity.isSelect()){
				viewHodler.deleteIcon.setBackgroundResource(R.mipmap.business_icon_minus);
			}else{
				viewHodler.deleteIcon.setBackgroundResource(R.mipmap.business_icon_plus);
			}
		}else{
			viewHodler.deleteContainer.setVisibility(View.GONE);
			viewHodler.itemContainer.setBackgroundColor(Color.WHITE);
		}
		
		// A new listener is attached on every bind so a recycled row acts on its current entry;
		// the entry's selected flag is read at tap time, not at bind time.
		viewHodler.deleteContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!menuEntity.isSelect()){
					MenuManageActivity.addShortcut(menuEntity);
				}else{
					MenuManageActivity.removeShortcut(menuEntity);
				}
			}
		});
		//设置图标
		int resid = context.getResources().getIdentifier(menuEntity.getIco(),
				"mipmap", context.getPackageName());
		// The icon is found by name among mipmap resources; getIdentifier returns 0 when no
		// resource has that name.
		viewHodler.iconView.setImageResource(resid);
		//设置名称
		viewHodler.nameView.setText(menuEntity.getTitle());
		return convertView;
	}

	private class ViewHolder {
		private TextView nameView;
		private TextView newEventView;
		private LinearLayout deleteContainer;
		private ImageView iconView;
		private ImageView deleteIcon;
		private FrameLayout itemContainer;
	}

}
