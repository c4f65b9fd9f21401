/*
 * Hosts a home screen of four bottom tabs, each a LinearLayout whose view id keys the maps of
 * fragments, icons and labels. initTabs builds those maps, registers a broadcast receiver, and
 * opens the first tab when logged in or the second otherwise. showFragment records the choice,
 * restyles the tabs and swaps the fragment into the content frame. Taps switch tabs only while the
 * stored login flag is set; otherwise the login screen opens. The receiver is unregistered in
 * onDestroy, and two back presses within two seconds exit the app.
 */
package com.veltavex.agentmanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.agentmanage.home.Fragment4;
import com.veltavex.agentmanage.home.HomePageFragment;
import com.veltavex.agentmanage.home.ProductFragment;
import com.veltavex.agentmanage.home.TeamFragment;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 主页
 * 
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	
	public MainActivity() {
		super();
         new Fragment();
	}

	/**
	 * Package-private so the generated view binder can assign it; showFragment replaces fragments
	 * into the same container id.
	 */
	FrameLayout layout;// 主界面的内容区域
	private ArrayList<LinearLayout> tabLayouts;// 底部四个tab的底坐标layout
	private HashMap<Integer, Fragment> tabFragments;// 底部四个tab的对应的fragment
	private HashMap<Integer, ImageView> tabIcons;// 底部四个tab的图标
	private HashMap<Integer, TextView> tabTexts;// 底部四个tab的文字描述
	/**
	 * Id of the tab currently shown; starts at 0 and is set by each showFragment call.
	 */
	private int selectedId;
	/**
	 * Zero means the first back press always only shows the hint, since the current time is far
	 * more than 2000 ms past it.
	 */
	private long lastBackTime = 0L;
	private Animation zoomAnim;// 缩放动画

	private MyBroadCast receiver;
	private IntentFilter filter;

	/**
	 * Static and set in onCreate; onBackPressed uses it to exit the application.
	 */
	private static BaseApplication app2;// 用于在退出程序的时候使用


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Binding must follow setContentView so the layout view can be found.
		ButterKnife.bind(this);
		StatusBarUtils.setStatusBarMode(this, false);

		app2 = (BaseApplication) getApplication();

		initTabs();
	}

	/**
	 * 初始化底部标签控件
	 */
	private void initTabs() {
		
		zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_anim);

		receiver = new MyBroadCast();
		filter = new IntentFilter();
		filter.addAction("UpdateMessageView_BroadReceiver");
		// From Android 13 a runtime receiver can be marked not exported, limiting it to broadcasts
		// from this app; older releases use the two-argument call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(receiver, filter);
		}

		// 1.初始化tab的layout
		this.tabLayouts = new ArrayList<LinearLayout>();
		// The order here is the order updateTabs walks, and each id added is a key in the three
		// maps below, so a new tab needs an entry in all of them.
		this.tabLayouts.add((LinearLayout) findViewById(R.id.btn_layout1));
		this.tabLayouts.add((LinearLayout) findViewById(R.id.btn_layout2));
		this.tabLayouts.add((LinearLayout) findViewById(R.id.btn_layout3));
		this.tabLayouts.add((LinearLayout) findViewById(R.id.btn_layout4));

		// 2.初始化tab的fragment
		this.tabFragments = new HashMap<Integer, Fragment>();
		// One fragment per tab is created once and the same instance is reused each time that tab
		// is shown.
		this.tabFragments.put(R.id.btn_layout1, new HomePageFragment());
		this.tabFragments.put(R.id.btn_layout2, new ProductFragment());
		this.tabFragments.put(R.id.btn_layout3, new TeamFragment());
		this.tabFragments.put(R.id.btn_layout4, new Fragment4());

		// 3.初始化tab的图标
		this.tabIcons = new HashMap<Integer, ImageView>();
		this.tabIcons.put(R.id.btn_layout1, (ImageView) findViewById(R.id.image_tab1));
		this.tabIcons.put(R.id.btn_layout2, (ImageView) findViewById(R.id.image_tab2));
		this.tabIcons.put(R.id.btn_layout3, (ImageView) findViewById(R.id.image_tab3));
		this.tabIcons.put(R.id.btn_layout4, (ImageView) findViewById(R.id.image_tab4));

		// 4.初始化tab的文字
		this.tabTexts = new HashMap<Integer, TextView>();
		this.tabTexts.put(R.id.btn_layout1, (TextView) findViewById(R.id.text_tab1));
		this.tabTexts.put(R.id.btn_layout2, (TextView) findViewById(R.id.text_tab2));
		this.tabTexts.put(R.id.btn_layout3, (TextView) findViewById(R.id.text_tab3));
		this.tabTexts.put(R.id.btn_layout4, (TextView) findViewById(R.id.text_tab4));

		for (int i = 0; i < this.tabLayouts.size(); i++) {
			this.tabLayouts.get(i).setOnClickListener(this);
		}

		// The login flag is read as a boolean with false as default; logged-out users start on the
		// second tab.
		boolean isLogin = (boolean) SharedPrefs.getPref(MainActivity.this, SharedPrefs.isLoginKey, false);
		// 初始化第一个主界面
		if (isLogin) {
			this.showFragment(R.id.btn_layout1);
		} else {
			this.showFragment(R.id.btn_layout2);
		}
	}

	@Override
	public void onClick(View v) {
		// 防止重复跳入Fragment
		if (this.selectedId == v.getId())
			return;

		// Logged-out users cannot switch tabs: the login screen opens and the current tab stays.
		// Since selectedId stays on the second tab, tapping it again does nothing.
		boolean isLogin = (boolean) SharedPrefs.getPref(MainActivity.this, SharedPrefs.isLoginKey, false);
		if (isLogin) {
			this.showFragment(v.getId());
		}else{
			 ActivityLauncher.launch(this, null, LoginRegisterActivity.class);
		}
	}

	/**
	 * 更新底部标签选中状态
	 */
	private void updateTabs(int id) {
		for (int i = 0; i < this.tabLayouts.size(); i++) {
			LinearLayout t = this.tabLayouts.get(i);// TabLayout
			// Every tab is restyled on each call, so the one matching id is highlighted and all
			// others are reset.
			boolean isSelect = t.getId() == id;// 是否选中

			// 1.更新tab的文字颜色
			HashMap<Integer, TextView> texts = this.tabTexts;
			texts.get(t.getId()).setTextColor(getResources().getColor(isSelect ? R.color.color_4775f7 : R.color.textcolor));
			// 2.更新tab的icon
			HashMap<Integer, ImageView> icons = this.tabIcons;

			int normalImage = R.mipmap.zym_icon_home;
			int selectedImage = R.mipmap.zym_icon_home_nor;
			switch (t.getId()) {
			case R.id.btn_layout1:
				normalImage = R.mipmap.zym_icon_home;
				selectedImage = R.mipmap.zym_icon_home_nor;
				break;
			case R.id.btn_layout2:
				normalImage = R.mipmap.zym_icon_pro;
				selectedImage = R.mipmap.zym_icon_pro_nor;
				break;
			case R.id.btn_layout3:
				normalImage = R.mipmap.zym_icon_team;
				selectedImage = R.mipmap.zym_icon_team_nor;
				break;
			case R.id.btn_layout4:
				normalImage = R.mipmap.zym_icon_mine;
				selectedImage = R.mipmap.zym_icon_mine_nor;
				break;
			default:
				// An id outside the four known tabs is skipped, so its icon is neither changed nor
				// animated.
				continue;
			}

			icons.get(t.getId()).setImageResource(isSelect ? selectedImage : normalImage);
			
			if(isSelect){
				// Only the selected tab's icon plays the zoom animation; one shared Animation
				// object serves all tabs.
				icons.get(id).startAnimation(zoomAnim);
			}
		}
	}

	/**
	 * 顯示Fragment
	 */
	private void showFragment(int selectId) {
		// 切换Fragment
		Fragment target = this.tabFragments.get(selectId);
		// selectedId is set before the transaction, so a second tap on the same tab is ignored by
		// onClick.
		this.selectedId = selectId;

		this.updateTabs(selectId);
		FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
		// replace removes whatever fragment is in the content frame and adds the tab's fragment in
		// its place.
		ft.replace(R.id.layout, target);
		ft.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	public class MyBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Stores "1" as a string under isMessageShow, which checkMessageShown then reads back.
			SharedPrefs.putPref(MainActivity.this, "isMessageShow", "1");
			checkMessageShown();
		}
	}

	/**
	 * 查看是否需要显示messageTips
	 */
	private void checkMessageShown() {
		String isMessageShow = (String) SharedPrefs.getPref(MainActivity.this, "isMessageShow", "");
		if (isMessageShow.equals("1")) {
		}
	}

	@Override  
	public void onBackPressed() {  
	    long mNowTime = System.currentTimeMillis();//获取第一次按键时间  
	    // A press at 10000 ms shows the hint and records 10000; a press at 11500 differs by 1500,
	    // not over 2000, so the app exits; a press at 12500 would differ by 2500 and only show the
	    // hint again.
	    if (mNowTime - lastBackTime > 2000) {  
	            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();  
	            lastBackTime = mNowTime;  
	    } else {  
	            //退出程序  
	            app2.exitApp();
	    }  
	}  
}
