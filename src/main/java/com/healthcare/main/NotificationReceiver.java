/*
 * Reacts to a broadcast by showing a long toast, then posting a notification with the default
 * sound, vibration and lights. Tapping the notification opens Mainpage with an "id" extra of "0"
 * and then clears the notification. All of this happens inside onReceive. The only state kept is
 * the NotificationManager field, which is fetched again on each call.
 */
package com.healthcare.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

/**
 * 闹钟触发的消息通知接收
 */
public class NotificationReceiver extends BroadcastReceiver {

	private NotificationManager manager;

	@Override
	public void onReceive(Context context, Intent intent) {
		//接收闹钟触发事件
		
		Toast.makeText(context, "闹铃响了, 可以做点事情了~~", Toast.LENGTH_LONG).show();

		//获取系统管理实例，「NotificationManager」可以用来通知用户发生的事情。
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		String clickId = "0";  
		//点击通知时打开主界面，并带上标识「clickId」
		Intent inttomain = new Intent(context, Mainpage.class);
		inttomain.putExtra("id", clickId);
		// Request code 1 with FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces
		// its extras. Repeated broadcasts therefore do not pile up separate pending intents.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, inttomain, PendingIntent.FLAG_UPDATE_CURRENT);
		
		// 初始化提示面板对象
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		
		//显示通知
		mBuilder.setContentTitle("肉完儿") // 设置提示面板标题
				.setContentText("早上起床后，空腹测量") // 设置提示面板内容
				.setSmallIcon(R.drawable.ic_launcher) // 设置提示面板小图标
				.setDefaults(Notification.DEFAULT_ALL).setContentIntent(pendingIntent).setAutoCancel(true).setSubText(""); // 设置提示面板右边小字

		//显示设置的所有信息
		manager.notify(1, mBuilder.build());
	}
}
