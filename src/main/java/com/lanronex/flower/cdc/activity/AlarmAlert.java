/*
 * Reminder screen for one vaccine. It is launched with a VACC_ID extra. It makes sure Const.db and
 * the current baby in Const.be are loaded, restoring the baby from the last saved IDs if needed.
 * It then loads the vaccine and compares its stored remind time with now to choose a "today" or
 * "tomorrow" message, and updates the vaccine's status to match. It then shows that message four
 * ways: a toast, a one-shot sound, a status-bar notification that opens InitActivity, and a dialog
 * whose button releases WakeLocker and closes the screen.
 */
package com.lanronex.flower.cdc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Toast;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.db.DataBaseUtil;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCDateUtil;
import com.lanronex.flower.cdc.util.SavingConfiguration;
import com.lanronex.flower.cdc.util.WakeLocker;

import java.util.Calendar;

public class AlarmAlert extends Activity{
	
	//创建NotificationManager对象
	private NotificationManager mNotificationManager = null;
	
	private Context context = this;
	
	protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm);
        
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras() must not be null here. If the VACC_ID key is absent, Bundle.getInt returns
        // 0.
        int vaccid = bundle.getInt("VACC_ID");
        
        if(Const.db == null){
			Const.db = new DataBaseUtil(AlarmAlert.this);
			Const.db.open();
		}
		// The reminder can start this screen when no earlier screen has loaded a baby in this
		// process, so the current baby is rebuilt from the saved last user and child IDs.
		if(Const.be == null || Const.be.getC_id() == null){
			//读取上次使用的子账号信息
			Const.sc = new SavingConfiguration();
			String lastUser = Const.sc.getLastUserID(AlarmAlert.this);
			String lastChild = Const.sc.getLastChildID(AlarmAlert.this);
			Const.be = Const.db.queryBabyByUserIDAndChildID(lastUser, lastChild);
		}
		
		VaccEntity ve = Const.db.queryOneVaccByBabayIDAndVID(Const.be.getC_id(), vaccid);
		// A fallback name ("vaccine") keeps the message from reading "null" when the record has no
		// name.
		if(ve.getV_name() == null){
			ve.setV_name("疫苗");
		}
				
		String alarmTimeString = ve.getRemind_time();
		Calendar cal =  CDCDateUtil.getCalendarFromSTDDateString(alarmTimeString);
		Calendar calNow = Calendar.getInstance();
		
		String msg = "今天是" + Const.be.getC_name() + "注射" + ve.getV_name() + "时间!";
		// If now is already past the stored remind time, the vaccine is marked as reminded and the
		// message says today. Otherwise it is marked remind-tomorrow and the message is rewritten
		// to say tomorrow.
		if(calNow.after(cal)){
			Const.db.changeTheStatusOfVaccToAreadyRemindByVID(vaccid);
		}else{
			Const.db.changeTheStatusOfVaccToRemindTomorrowByVID(vaccid);
			msg = "明天是" + Const.be.getC_name() + "注射" + ve.getV_name() + "时间!";
		}
								
		//提醒消息
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		
		//播放声音
		MediaPlayer mp = MediaPlayer.create(this, R.raw.notify);
		// With looping off, playback ends once and the completion listener fires; the listener
		// releases the player's native resources.
		mp.setLooping(false);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();
		
		//获取状态通知栏管理
        mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);  
   
        //实例化通知栏通知
        Notification notification = new Notification(R.drawable.ic_launcher, msg, System.currentTimeMillis());    
        //点击后自动清除通知
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        //通知参数的设置
        notification.defaults  |= Notification.DEFAULT_SOUND;
        notification.defaults  |= Notification.DEFAULT_LIGHTS;
        
        Intent mIntent = new Intent(this, InitActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A unique action per call makes each Intent differ under filterEquals. So
        // PendingIntent.getActivity with request code 0 builds a new pending intent each time
        // instead of matching an existing one.
        mIntent.setAction("actionstring"+System.currentTimeMillis());
        mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        
        //绑定Intent
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The notification is posted under ve.getId(), so a second alert for the same vaccine
        // replaces the earlier notification.
        notification.setLatestEventInfo(context, msg,"", contentIntent);  
        //设定通知标识,ID一般不改变,用来进行状态栏的管理(添加和清除)
        mNotificationManager.notify(ve.getId(), notification);
        
		new AlertDialog.Builder(AlarmAlert.this)
		.setIcon(R.drawable.ic_launcher)
		.setTitle("提醒")
		.setMessage(msg)
		
		.setPositiveButton("关闭提醒", new DialogInterface.OnClickListener() {
			// Releases WakeLocker, then closes this screen.
			public void onClick(DialogInterface dialog, int whichButton) {
				
				WakeLocker.release();
				AlarmAlert.this.finish();
			}
		})
		.show();
	}
	
}
