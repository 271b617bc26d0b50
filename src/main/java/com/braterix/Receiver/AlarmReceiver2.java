/*
 * Posts the same kind of notification as the other alarm receivers and differs only in its fixed
 * message: on API 16 or later it shows the message as ticker and text under the app name title and
 * opens AppStartActivity when tapped.
 */
package com.braterix.Receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ace.cocos2d.R;
import com.braterix.Activity.AppStartActivity;

public class AlarmReceiver2 extends BroadcastReceiver {
	/**
	 * Notification.Builder.build() exists only from API 16, so older devices get no notification
	 * from this receiver.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// 노티피케이션을 생성하기 위해 메니저를 가져옵니다

		if( Build.VERSION.SDK_INT >= 16 )
		{
			String tickerStr = "심심한가요?";
			NotificationManager notificationmanager = (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, AppStartActivity.class), 0);
			Notification.Builder builder = new Notification.Builder(context);
			builder.setTicker(tickerStr);
			builder.setSmallIcon(R.drawable.icon);
			builder.setContentTitle(context.getString(com.ace.ads.R.string.app_name));
			builder.setContentText(tickerStr);
			builder.setContentIntent(pendingIntent);
			notificationmanager.notify(0, builder.build());
		}
	}
}
