/*
 * Backs an editable, reorderable grid of the user's chosen menu entries. It holds the caller's
 * list itself, so deletions and moves made here change that list. After each change the whole list
 * is saved through BaseApplication.saveObject under the key "UsersTemp". Edit mode, switched by
 * enterEditMode and exitEditMode, shows a delete control on each row, and swapItems is the
 * ItemSwapListener callback that moves an entry.
 */
package com.veltavex.agentmanage.theediticon;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuManageAdapter extends BaseAdapter implements ItemSwapListener{
	private MenuManageActivity activity;
	private BaseApplication appContext;
	private boolean isEditing=false;
	/**
	 * The empty list made here is replaced by the constructor's argument.
	 */
	private List<MenuEntity> datas=new ArrayList<>();
	public MenuManageAdapter(MenuManageActivity activity,BaseApplication context, List<MenuEntity> dataSet) {
		this.activity = activity;
		this.appContext = context;
		this.datas = dataSet;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MenuEntity bean = datas.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.view_item, null);
			holder.deleteContainer = (LinearLayout) convertView.findViewById(R.id.delete_img);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
			TextView newEventView=(TextView)convertView.findViewById(R.id.tv_new_event);
			holder.itemContainer=convertView.findViewById(R.id.item_container);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.deleteContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletion is refused when it would leave fewer than four entries. With 5 entries,
				// 5-1=4 passes and 4 remain; with 4 entries, 4-1=3 shows the toast.
				if(datas.size()-1<4){
					Toast.makeText(appContext, "真的不能再少了", Toast.LENGTH_SHORT).show();
				}else {
					//从列表中取消并保存
					activity.deselectMenu(datas.get(position));
					// The activity is told first, while the entry can still be read at this index.
					// The position is the one captured when this row was last bound.
					datas.remove(position);
					String KEY_USER="UsersTemp";
					appContext.saveObject((Serializable) datas,KEY_USER);
				}
			}
		});
		// Both branches set visibility and background, because a recycled row keeps whatever the
		// previous bind left.
		if(isEditing){
			holder.deleteContainer.setVisibility(View.VISIBLE);
			holder.itemContainer.setBackgroundColor(activity.getResources().getColor(R.color.background_f6f6f6));
		}else{
			holder.deleteContainer.setVisibility(View.GONE);
			holder.itemContainer.setBackgroundColor(Color.WHITE);
		}
		int resid = activity.getResources().getIdentifier(bean.getIco(),
				"mipmap", activity.getPackageName());
		holder.iconView.setImageResource(resid);
		holder.nameView.setText(bean.getTitle());
		return convertView;
	}

	class ViewHolder {
		public LinearLayout deleteContainer;
		public ImageView iconView;
		public TextView nameView;
		public View itemContainer;
	}

	/**
	 * 将list中的一个item移动到另一个位置
	 * 
	 * @param startPosition
	 *            : 要移动的item的位置
	 * @param endPosition
	 *            : 移动后的位置
	 */
	@Override
	public void swapItems(int startPosition, int endPosition) {
		// endPosition is checked against the size before removal, so the largest allowed value is
		// the last index, which becomes an append after the removal. For example, [A,B,C,D] with
		// start 0 and end 2 removes A to give [B,C,D], then inserts at 2 to give [B,C,A,D].
		if(endPosition<datas.size()){
			MenuEntity object = datas.remove(startPosition);
			datas.add(endPosition, object);//更新List
			String KEY_USER="UsersTemp";
			appContext.saveObject((Serializable) datas,KEY_USER);
			notifyDataSetChanged();// 刷新列表
		}
	}

	/**
	 * 编辑模式
	 */
	public void enterEditMode() {
		// notifyDataSetChanged makes every visible row bind again and pick up the new mode.
		isEditing=true;
		notifyDataSetChanged();
	}

	/**
	 * 退出编辑模式
	 */
	public void exitEditMode() {
		isEditing=false;
		notifyDataSetChanged();
	}
}
