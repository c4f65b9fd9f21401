/*
 * Shows menu entries as grid cells with a mipmap icon, a title and an optional badge. Each getView
 * call inflates a fresh cell and fills it from the entry at that position, so nothing carries over
 * from one cell to another.
 */
package com.veltavex.agentmanage.theediticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

import java.util.List;

public class MenuGridAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Public, so other code can read or replace the list this adapter draws from.
	 */
	public List<MenuEntity> menus;
	private LayoutInflater inflater;
	
	public MenuGridAdapter(Context context, List<MenuEntity> menus) {
		this.context = context;
		this.menus = menus;
		this.inflater = LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuEntity entity = menus.get(position);
		View view = null;
		if (null != inflater) {
			view = inflater.inflate(R.layout.item_gridview, null);
			ImageView iconimg = (ImageView) view.findViewById(R.id.icon_img);
			TextView nametv = (TextView) view.findViewById(R.id.name_tv);
			TextView tv_new_event = view.findViewById(R.id.tv_new_event);
			nametv.setText(entity.getTitle());

			int resid = context.getResources().getIdentifier(entity.getIco(),
					"mipmap", context.getPackageName());
			// The icon is found by name among mipmap resources; getIdentifier returns 0 when no
			// resource has that name.
			iconimg.setImageResource(resid);
			// Only the two titles compared here get a badge, each with its own text and
			// background. Any other title hides the badge with INVISIBLE, which unlike GONE keeps
			// its layout space.
			if("刷畅付享返现".equals(entity.getTitle())||"管理畅付终端".equals(entity.getTitle())){
				tv_new_event.setVisibility(View.VISIBLE);
				if("刷畅付享返现".equals(entity.getTitle())){
					tv_new_event.setText("新活动");
					tv_new_event.setBackgroundResource(R.drawable.background_bg_red);
				}
				if("管理畅付终端".equals(entity.getTitle())){
					tv_new_event.setText("新功能");
					tv_new_event.setBackgroundResource(R.drawable.background_bg_yellow);
				}
			}else{
				tv_new_event.setVisibility(View.INVISIBLE);
			}

		}

		return view;
	}

}
