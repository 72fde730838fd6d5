/*
 * Re-creates the reminder alarms for the last selected child when this broadcast arrives. It opens
 * the shared database handle in Const if needed, loads the child from the saved last user and
 * child IDs when none is cached, then schedules one alarm per vaccine the database returns as
 * still needing a reminder.
 */
package com.lanronex.flower.cdc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.db.DataBaseUtil;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCUtil;
import com.lanronex.flower.cdc.util.SavingConfiguration;

import java.util.ArrayList;

public class AlarmRebootReceiver  extends BroadcastReceiver{
	private static final String TAG = "AlarmRebootReceiver";
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Const.db is shared app-wide, so it is created and opened only on first use.
		if(Const.db == null){
			Const.db = new DataBaseUtil(context);
			Const.db.open();
		}
		// A cached child without a name also triggers a reload; a failed lookup leaves Const.be
		// null and falls to the NoUser branch.
		if(Const.be == null || Const.be.getC_name() == null){
			Const.sc = new SavingConfiguration();
			String lastUser = Const.sc.getLastUserID(context);
			String lastChild = Const.sc.getLastChildID(context);
			Log.e(TAG, "Receive AlarmRebootReceiver broadcast for lastUser="+lastUser+" lastChild="+lastChild);
			Const.be = Const.db.queryBabyByUserIDAndChildID(lastUser, lastChild);
		}
		if(Const.be != null)
		{
			ArrayList<VaccEntity> allRemindVaccList = Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id());
			Log.e(TAG, "Receive allRemindVaccList count "+allRemindVaccList.size());
			for(int i=0;i<allRemindVaccList.size();i++)
			{
				VaccEntity theVaccEntity = allRemindVaccList.get(i);
				CDCUtil.setAlarmByVaccEntity(context,theVaccEntity);
			}
			Log.e(TAG, "Receive AlarmRebootReceiver broadcast for "+Const.be.getC_name()+" id="+Const.be.getC_id());
		}
		else
		{
			Log.e(TAG, "Receive AlarmRebootReceiver broadcast for NoUser");
		}
	}
}
