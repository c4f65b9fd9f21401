/*
 * Receives JPush broadcasts and dispatches on the intent action string, after first logging the
 * action and every extra through buildExtrasString. Registration, custom-message, rich-push and
 * connection actions are only logged. A received notification sends an app-wide broadcast so the
 * message list can refresh, and an opened notification starts MessageActivityNew, carrying all the
 * push extras. Any other action falls through to an "Unhandled intent" log.
 */
package com.veltavex.agentmanage.jpushmess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.veltavex.agentmanage.message.MessageActivityNew;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasString(bundle));

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			//广播更新我的消息列表
			Intent messmethod = new Intent();
			// The comment above says this broadcast updates the message list; only receivers
			// registered for this custom action string get it.
			messmethod.setAction("UpdateMessageView_BroadReceiver");
			context.sendBroadcast(messmethod);

			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
			//打开自定义的Activity
			Intent i = new Intent(context, MessageActivityNew.class);
			// Copies every push extra, such as the notification id and the EXTRA JSON, so
			// MessageActivityNew can read them from its own intent.
			i.putExtras(bundle);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// setFlags replaces the earlier value, so the flags in effect are NEW_TASK plus
			// CLEAR_TOP. NEW_TASK is required because a receiver's context is not an activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);

		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w("JPush", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String buildExtrasString(Bundle bundle) {
		// Builds one line per extra, starting with a newline. Keys known to hold an int or a
		// boolean are read with typed getters, because Bundle.getString returns null for a value
		// of another type.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// A missing or empty EXTRA produces no line at all for that key.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					Log.i("JPush", "This message has no Extra data");
					continue;
				}

				try {
					// Each top-level JSON key becomes its own line; for example, {"a":"1"} appends
					// "key:cn.jpush.android.EXTRA, value: [a - 1]".
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// On a parse error the EXTRA key adds nothing, and the loop goes on with the
					// remaining keys.
					Log.e("JPush", "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
