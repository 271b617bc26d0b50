/*
 * Schedules and cancels three one-shot wake-up alarms, each delivering a broadcast to its own
 * receiver class at 18:50:00 local time one, three and seven days from the current day.
 * AlarmRegister and AlarmCancel act only while AceHelper.m_bMessageAlarm is true. AddAlarm and
 * DelAlarm build identical PendingIntents for a given receiver class, which is what lets a cancel
 * find the alarm that was set.
 */
package com.braterix.Manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ace.Assist.AceHelper;
import com.braterix.Receiver.AlarmReceiver1;
import com.braterix.Receiver.AlarmReceiver2;
import com.braterix.Receiver.AlarmReceiver3;

import java.util.Calendar;

public class Manager_알림 {
	//=========================================================================================================================//
	public static void AlarmRegister(Context context) {
		if (AceHelper.m_bMessageAlarm) {
			AddAlarm(context, AlarmReceiver1.class, GetTimeAlarm1());
			AddAlarm(context, AlarmReceiver2.class, GetTimeAlarm2());
			AddAlarm(context, AlarmReceiver3.class, GetTimeAlarm3());
		}
	}
	//=========================================================================================================================//
	public static void AlarmCancel(Context context) {
		if (AceHelper.m_bMessageAlarm) {
			DelAlarm(context, AlarmReceiver1.class);
			DelAlarm(context, AlarmReceiver2.class);
			DelAlarm(context, AlarmReceiver3.class);
		}
	}
	//=========================================================================================================================//
	public static void AddAlarm(Context context, Class<?> cls, long lTime) {
		Intent intent = new Intent(context, cls);
		// Request code 0 and flags 0 match DelAlarm exactly. Because the receiver class differs,
		// the three alarms stay distinct, and a cancel with the same class matches this one.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP uses wall-clock time and wakes the device. set replaces any alarm already
		// scheduled with an equal PendingIntent, so calling AlarmRegister again reschedules
		// instead of stacking duplicates.
		alarmManager.set(AlarmManager.RTC_WAKEUP, lTime, sender);
	}
	//=========================================================================================================================//
	public static void DelAlarm(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
	}
	//=========================================================================================================================//
	public static long GetTimeAlarm1() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// The day is added before the hour is set. A call at 22:00 yields 18:50 on the next day,
		// and so does a call at 08:00, even though 18:50 is still ahead that day. Milliseconds are
		// not reset and keep the current value.
		cal.add(Calendar.DATE, 1);
		cal.set(Calendar.HOUR_OF_DAY, 18);
		cal.set(Calendar.MINUTE, 50);
		cal.set(Calendar.SECOND, 0);
		return cal.getTimeInMillis();
	}
	//=========================================================================================================================//
	public static long GetTimeAlarm2() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		cal.add(Calendar.DATE, 3);
		cal.set(Calendar.HOUR_OF_DAY, 18);
		cal.set(Calendar.MINUTE, 50);
		cal.set(Calendar.SECOND, 0);
		return cal.getTimeInMillis();
	}
	//=========================================================================================================================//
	public static long GetTimeAlarm3() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// Same steps as the other two, only seven days ahead.
		cal.add(Calendar.DATE, 7);
		cal.set(Calendar.HOUR_OF_DAY, 18);
		cal.set(Calendar.MINUTE, 50);
		cal.set(Calendar.SECOND, 0);
		return cal.getTimeInMillis();
	}
	//=========================================================================================================================//
}
