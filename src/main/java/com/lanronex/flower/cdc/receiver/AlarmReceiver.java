/*
 * Handles alarm broadcasts in one of two ways, chosen by the VACC_ID extra. An ID of 0, which is
 * also the default when the extra is absent, re-schedules every reminder alarm for the last
 * selected child, using the same lazy setup of the shared Const database and child record. Any
 * other ID opens the AlarmAlert screen for that vaccine. A wake lock is acquired before either
 * path runs.
 */
package com.lanronex.flower.cdc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanronex.flower.cdc.activity.AlarmAlert;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.db.DataBaseUtil;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCUtil;
import com.lanronex.flower.cdc.util.SavingConfiguration;
import com.lanronex.flower.cdc.util.WakeLocker;

import java.util.ArrayList;

public class AlarmReceiver extends BroadcastReceiver {
	private static final String TAG = "AlarmReceiver";
	/**
	 * Overwritten on every broadcast, so it holds only the latest request's ID.
	 */
	private int vaccID =0;

	@Override
	public void onReceive(Context context, Intent intent) {
		vaccID = intent.getIntExtra("VACC_ID", 0);
		Log.d(TAG, "the time is up,start the alarm... vaccID="+vaccID);
		WakeLocker.acquire(context);
		if(vaccID ==0)
		{
			if(Const.db == null){
				Const.db = new DataBaseUtil(context);
				Const.db.open();
			}
			// Here reloading depends on a missing child ID rather than a missing name.
			if(Const.be == null || Const.be.getC_id() == null){
				Const.sc = new SavingConfiguration();
				String lastUser = Const.sc.getLastUserID(context);
				String lastChild = Const.sc.getLastChildID(context);
				Const.be = Const.db.queryBabyByUserIDAndChildID(lastUser, lastChild);
			}
			if(Const.be != null)
			{
				ArrayList<VaccEntity> allRemindVaccList = Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id());
				for(int i=0;i<allRemindVaccList.size();i++)
				{
					VaccEntity theVaccEntity = allRemindVaccList.get(i);
					CDCUtil.setAlarmByVaccEntity(context,theVaccEntity);
				}
				Log.e(TAG, "Receive AlarmReceiver broadcast for "+Const.be.getC_name());
			}
			else
			{
				Log.e(TAG, "Receive AlarmReceiver broadcast for NoUser");
			}
		}
		else
		{
			// The ID is passed on under the same VACC_ID key, so AlarmAlert can read it back.
			Intent i = new Intent(context,AlarmAlert.class);
			Bundle bundleRet = new Bundle();
			bundleRet.putInt("VACC_ID", vaccID);
			i.putExtras(bundleRet);
			// A receiver's context is not an Activity, so Android requires a new task to start one
			// from it.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);
		}
	}
}
