/*
 * Runs as a started background service that polls a web service once a minute from a Timer thread.
 * On each tick with a usable network, it reads the last info number and child id from preferences
 * and sends both to AccessWebService.checkInfo. A non-null reply is saved as the new last number
 * and raises a status-bar notification that opens WebShowActivity. The timer starts in onCreate.
 */
package com.lanronex.flower.cdc.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.activity.WebShowActivity;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.http.AccessWebService;
import com.lanronex.flower.cdc.util.CDCUtil;
import com.lanronex.flower.cdc.util.SavingConfiguration;

import java.util.Timer;
import java.util.TimerTask;

public class CDCService extends Service {

	private Timer notifyTimer;
	private NotificationManager mNotificationManager = null;// 状态栏通知管理器

	/**
	 * Returning null means clients cannot bind; the service only runs when started.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		startSyncNotification();
	}

	private void startSyncNotification() {
		notifyTimer = new Timer();
		// The first run happens immediately (delay 0), then every 60000 ms at a fixed rate on the
		// timer's own thread.
		notifyTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				if (CDCUtil.isNetwokrAvailable(CDCService.this)) {
					// Replaces the shared Const.sc on every tick.
					Const.sc = new SavingConfiguration();
					if (Const.sc != null) {
						String lastNum = Const.sc
								.getLastInfoNum(CDCService.this);
						String cID = Const.sc.getLastChildID(CDCService.this);

						String rString = AccessWebService.checkInfo(cID,
								lastNum);

						if (rString != null) {
							// Saving the reply means the next poll sends it as lastNum.
							Const.sc.setLastInfoNum(rString, CDCService.this);

							// notify always uses id 1, so a new message replaces the previous
							// notification instead of adding another.
							mNotificationManager = (NotificationManager) CDCService.this
									.getSystemService(Context.NOTIFICATION_SERVICE);
							// 实例化通知
							Notification notification = new Notification(
									R.drawable.ic_launcher, "您有一条新消息",
									System.currentTimeMillis());

							// 点击后自动清除通知
							notification.flags |= Notification.FLAG_AUTO_CANCEL;
							notification.defaults |= Notification.DEFAULT_SOUND;// 加入其它Flag
							notification.defaults |= Notification.DEFAULT_LIGHTS;// 加入其它Flag

							Intent intent2 = new Intent(CDCService.this,
									WebShowActivity.class);
							intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);

							// A time-stamped action makes each intent distinct, so
							// FLAG_UPDATE_CURRENT yields a fresh PendingIntent instead of reusing
							// an earlier one.
							intent2.setAction("actionstring"
									+ System.currentTimeMillis());
							intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
							PendingIntent contentIntent = PendingIntent
									.getActivity(CDCService.this, 0, intent2,
											PendingIntent.FLAG_UPDATE_CURRENT);
							// 设置通知的事件消息
							notification.setLatestEventInfo(CDCService.this,
									"您有一条新消息", "", contentIntent);

							// 把通知加入到Notification的管理器中，推送到通知栏
							mNotificationManager.notify(1, notification);

						}

					}

				}

			}
		}, 0, 60 * 1000);

	}
}
