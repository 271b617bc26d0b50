/*
 * On API 16 or later, builds and posts a notification with one fixed message as both ticker and
 * content text, the app name as title, and a PendingIntent that starts AppStartActivity.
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

public class AlarmReceiver3  extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        // 노티피케이션을 생성하기 위해 메니저를 가져옵니다

        if( Build.VERSION.SDK_INT >= 16 )
        {
            String tickerStr = "보고싶어요ㅜㅜ";
            NotificationManager notificationmanager = (NotificationManager)context.getSystemService(context.NOTIFICATION_SERVICE);
            // Request code 0 and flags 0 are the same as in the other receivers, so the system can
            // hand back one shared PendingIntent for this identical AppStartActivity intent.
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
