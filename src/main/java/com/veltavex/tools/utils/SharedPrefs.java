package com.veltavex.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.extend.entity.SortBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the preference key names used across the app, plus typed helpers for reading and writing
 * them. putPref and getPref use the shared file share_data and choose the SharedPreferences
 * accessor from the runtime type of the value or the default. Sort lists are kept as Gson JSON in
 * a separate file named after the stored userId, so each user keeps their own lists. When no
 * userId is saved, the lists fall back to share_data. putPref writes asynchronously through
 * EditorCompat when apply exists, while putSortList commits synchronously.
 */
public class SharedPrefs
{

	/**
	 * These are key names only. The writer fixes each value's type, and a reader must pass getPref
	 * a default of that same type.
	 */
	public static String isLoginKey = "islogin";//是否已经登录
	public static String areaKey = "area";
	public static String comAgentAreaKey = "comagentarea";//代理商区域
	public static String provIdKey = "provid";
	public static String cityIdKey = "cityid";
	public static String dotNumKey = "dotnum";
	public static String districtIdKey = "districtid";


	public static String cityNameKey = "cityName";//城市名称
	public static String userNameKey = "userName";//用户名
	public static String agentNameKey = "agentName";
	public static String agentIdKey = "agentId";
	public static String userIdKey = "userId";//userId
	public static String publicKeyKey = "publicKey";//publicKey
	public static String isRememberPasswordKey = "isRememberPassword";
	public static String passwordKey = "password";
	public static String closeNotifyKey = "closenotify";//是否关闭了公告
	public static String hideNotifyKey = "hidenotify";//是否隐藏了公告
	public static String isUpgradeKey = "isupgrade";//是否升级
	public static String enterpriseUpgradeSuccessKey = "Enterpriseupgradesuccessful"; //企业升级成功
	public static String isUpgradeSuccessKey = "isupgradesuccess"; //是否升级成功
	public static String cyIsRejectKey = "cyisreject";//创业是否被驳回
	public static String homeWxAnimationKey = "homewxanimation";
	public static String cyIsSuccessKey = "cyissuccess";//创业是否审核成功
	public static String agentGradeKey = "agentGrade"; //代理商等级
	public static String contractStatusKey = "contractStatus";//合同状态
	public static String huifuMaxTypeKey = "huifuMaxType";
	public static String isShowHomeButKey = "isshowhomebut";
	public static String appKeyKey = "appKey";
	public static String realAuthKey = "realAuth";
	public static String corpTypeKey = "corpType";

	public static String homePageDataKey = "HomePageData";
	public static String shortcutKey = "shouyekuaijie";//首页快捷功能id
	public static String channelServiceKey = "qudaofuwu";//首页渠道服务id
	public static String merchantServiceKey = "shanghufuwu";//首页商户服务id
	public static String comprehensiveServiceKey = "zonghefuwu";//首页综合服务id
	public static String shortcutIsEmptyKey = "shouyekuaijie_isempty";//首页快捷功能是否为空
	public static String channelServiceIsEmptyKey = "qudaofuwu_isempty";//首页渠道服务是否为空
	public static String merchantServiceIsEmptyKey = "shanghufuwu_isempty";//首页商户服务是否为空
	public static String comprehensiveServiceIsEmptyKey = "zonghefuwu_isempty";//首页综合服务是否为空

	public static String nCIsOpenKey = "nCIsOpen";//N+C是否开通
	public static String nCNameKey = "nCName";//N+C服务名称
	public static String nCIconKey = "nCIcon";//N+C图标

	public static String isCodeRateKey = "isCodeRate";
	public static String isHideDeskKey = "ishidesk";
	public static String policyLeftUrlKey = "policyLeftUrl";
	public static String policyRightUrlKey = "policyRightUrl";
	public static String eventsPictureOneKey = "EventsPictureOne";//赛事图片
	public static String eventsPictureTwoKey = "EventsPictureTwo";//赛事图片
	public static String eventsPictureThreeKey = "EventsPictureThree";//赛事图片
	public static String eventsPictureZeroKey = "EventsPictureZero";//赛事图片
	public static String serviceFeeShowKey = "servicefeeshow";//服务费是否显示
	public static String isShowJhfKey = "isshowjhf";
	public static String companyControlKey = "companycontrol";//新版本是否关控
	public static String invalidJumpKey = "invalidjump";
	public static String headTypeKey = "headType";

	public static void putPref(Context context, String key, Object object)
	{
		SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// The checks run in the order String, Integer, Boolean, Float, Long. Anything else, such
		// as a Double, is stored as its toString() text and must later be read back with a String
		// default. A null object matches no branch and fails at toString().
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			editor.putString(key, object.toString());
		}
		EditorCompat.apply(editor);
	}

	/**
	 * The type of the default selects the getter and therefore the returned type: getPref(ctx,
	 * isLoginKey, false) returns a Boolean. A default of any other type, including null, returns
	 * null without reading. If the stored value has a different type, the SharedPreferences getter
	 * throws ClassCastException.
	 */
	public static Object getPref(Context context, String key, Object defaultObject) {
		if (context == null) {
			context = BaseApplication.getInstance();
		}
		SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		} else
			return null;
	}

	public static void putSortList(Context mContext, String key, List<SortBean> datalist) {
		// The file name is the stored userId, read with share_data as the default. A session
		// without a userId therefore writes into the main preferences file.
		SharedPreferences share = mContext.getSharedPreferences(getPref(mContext, userIdKey, "share_data").toString(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();

		// A null list leaves the stored value untouched; the editor is created but never
		// committed.
		if (null == datalist) {
			return;
		}

		Gson gson = new Gson();
		//转换成json数据，再保存
		String strJson = gson.toJson(datalist);
		editor.putString(key, strJson);
		//用commit 不用apply
		editor.commit();
	}

	/**
	 * Reads the same per-user file as putSortList. A missing key gives a new empty list. Otherwise
	 * Gson rebuilds the list from JSON, and the TypeToken keeps the SortBean element type.
	 */
	public static List<SortBean> getSortList(Context mContext, String key) {
		SharedPreferences share = mContext.getSharedPreferences(getPref(mContext, userIdKey, "share_data").toString(), Context.MODE_PRIVATE);
		List<SortBean> datalist = new ArrayList<>();
		String strJson = share.getString(key, null);
		if (null == strJson) {
			return datalist;
		}
		Gson gson = new Gson();
		datalist = gson.fromJson(strJson, new TypeToken<List<SortBean>>() {
		}.getType());
		return datalist;
	}


	//通过反射调用apply，不可用时退回commit
	private static class EditorCompat {

		/**
		 * Looked up once, when EditorCompat is first used; null means the Editor has no apply
		 * method.
		 */
		private static final Method applyMethod = findApplyMethod();

		private static Method findApplyMethod() {
			try {
				Class<SharedPreferences.Editor> clz = SharedPreferences.Editor.class;
				return clz.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}
			return null;
		}

		/**
		 * Any failure while invoking apply is swallowed and the edit falls through to commit, so
		 * the change is still written.
		 */
		public static void apply(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			editor.commit();
		}
	}
}
