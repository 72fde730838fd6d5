/*
 * Shows every dose of one vaccine for the current baby and lets the user move a dose's reminder
 * date. The vaccine id comes from the launching intent's extras under "STR_VID". onResume loads
 * the doses into the list and makes the title open a dialog with the vaccine's details. Tapping a
 * dose opens a date picker dialog that starts at that dose's stored remind time. Submitting saves
 * the new date, re-arms the alarm and shifts later doses still in remind status by their day gaps,
 * then reloads the list. Both listeners share the one dialog field and the year, month and day
 * fields.
 */
package com.lanronex.flower.cdc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.adapter.RemindMutiVaccListAdapter;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCDateUtil;
import com.lanronex.flower.cdc.util.CDCUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class BaseRemaindMutiActivity extends Activity {	
	/**
	 * Kept so the inner listener classes can build dialogs and set alarms without reaching back
	 * through the outer instance.
	 */
	Context context;
	
	View viewOfTimeSetDialogView;
	View viewOfVaccInfoDialogView;

	/**
	 * Reassigned by both listeners, so each close button dismisses whichever dialog this field
	 * holds at the time of the click.
	 */
	AlertDialog dialog;

	RemindMutiVaccListAdapter adapterForMutiInjected;	
	/**
	 * The dose picked by the last item click, which the submit handler reads when it saves.
	 */
	VaccEntity theVaccEntity;
	View theViewOfOneItem;
	ListView listView4RemindMutiVacc;
	
	/**
	 * Start from the chosen dose's date and follow the picker as it changes; monthOfYear is
	 * zero-based like Calendar.MONTH.
	 */
	int year;
	int monthOfYear;
	int dayOfMonth;
	
	boolean isRemindOrNot=true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.base_remind_muti);		
		((TextView) findViewById(R.id.title_main)).setText("疫苗提醒");
		findViewById(R.id.button_right_function_next).setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Runs on every return to the foreground, so the list picks up database changes; the
		// intent must carry extras, or getExtras returns null and the next line throws.
		Bundle bundle = getIntent().getExtras();
		String vid = bundle.getString("STR_VID");
		ArrayList<VaccEntity> vaccList = Const.db.queryMutiVaccListByVID(Const.be.getC_id(),vid);
		
		listView4RemindMutiVacc = (ListView) findViewById(R.id.base_remind_muti_vacc_list_show);
		adapterForMutiInjected = new RemindMutiVaccListAdapter(this,vaccList);
		listView4RemindMutiVacc.setAdapter(adapterForMutiInjected);
		listView4RemindMutiVacc.setOnItemClickListener(new OnItemClickListenerRemindMuti());
		
		TextView infoButton = (TextView)findViewById(R.id.base_remind_muti_vacc_info_title_show);
		// On an empty result the title keeps its layout text and gets no click handler.
		if(vaccList.size() > 0){
			// The first dose stands in for the whole vaccine, since the detail fields are the same
			// for each dose.
			infoButton.setOnClickListener(new OnClickListenerRemindVaccInfo(vaccList.get(0)));
			infoButton.setText(vaccList.get(0).getV_name());
		}
		
		ImageButton iback = (ImageButton) findViewById(R.id.button_left_function_back);
        iback.setVisibility(View.VISIBLE);
        iback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
	}
	
	class OnClickListenerRemindVaccInfo implements View.OnClickListener{
		VaccEntity theVaccEntity;
		public OnClickListenerRemindVaccInfo(VaccEntity vaccEntity){
			this.theVaccEntity = vaccEntity;
		}
		public void onClick(View theItemView){
			// Dismisses any open dialog before the field is replaced, so no dialog is left showing
			// without a reference to it.
			if(dialog != null && dialog.isShowing()){				
				dialog.dismiss();
			}
			
			dialog = new AlertDialog.Builder(context).create();
			LayoutInflater inflater = LayoutInflater.from(context);
			viewOfVaccInfoDialogView = inflater.inflate(R.layout.dialog_vacc_info, null);
			
			TextView tv = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_intrduce_title);
			tv.setText(theVaccEntity.getV_name());
			TextView tv1 = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_intrduce);
			tv1.setText(theVaccEntity.getV_to_prevent());
			TextView tv2 = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_function);
			tv2.setText(theVaccEntity.getV_administered());
			TextView tv3 = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_feelsick);
			tv3.setText(theVaccEntity.getV_immunization());
			TextView tv4 = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_inject_method);
			tv4.setText(theVaccEntity.getV_taboo());
			TextView tv5 = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_inject_notgood);
			tv5.setText(theVaccEntity.getV_composition());
			dialog.setView(viewOfVaccInfoDialogView, 0, 0, 0, 0);
			dialog.show();
			ImageView button = (ImageView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_info_i_know);
			button.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					dialog.dismiss();
				}
			});
		}
	}
	
	class OnItemClickListenerRemindMuti implements AdapterView.OnItemClickListener{
		public void onItemClick(AdapterView<?> adapterView, View theItemView, int position, long id){
			theVaccEntity = (VaccEntity) adapterView.getAdapter().getItem(
					position);
			theViewOfOneItem = theItemView;
			// Overwrites the shared dialog field; unlike the info listener, an already showing
			// dialog is not dismissed first.
			dialog = new AlertDialog.Builder(BaseRemaindMutiActivity.this).create();
			LayoutInflater inflater = getLayoutInflater();
			viewOfTimeSetDialogView = inflater.inflate(R.layout.base_remind_pop_for_select_remind_date, null);
			dialog.setView(viewOfTimeSetDialogView,0,0,0,0);
			dialog.show();
			/*以下代码来控制弹出日历控件*/
			DatePicker datePicker = (DatePicker)viewOfTimeSetDialogView.findViewById(R.id.pop_dialog_for_date_select_datepicker);			
			// Starts the picker at the dose's stored reminder rather than today.
			Calendar calendarNow = CDCDateUtil.getCalendarFromSTDDateString(theVaccEntity.getRemind_time());
			
			year = calendarNow.get(Calendar.YEAR);
			monthOfYear = calendarNow.get(Calendar.MONTH);
			dayOfMonth = calendarNow.get(Calendar.DAY_OF_MONTH);
			// init sets the starting date, and the listener copies every change back into the
			// shared fields that submit reads.
			datePicker.init(year, monthOfYear, dayOfMonth, new DatePicker.OnDateChangedListener() {
				public void onDateChanged(DatePicker view, int y, int m, int d) {					
					year = y;
					monthOfYear = m;
					dayOfMonth = d;
				}
			});
			ImageView closeButton = (ImageView)viewOfTimeSetDialogView.findViewById(R.id.pop_dialog_for_date_select_close);
			closeButton.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					dialog.dismiss();
				}				
			});
			
			Button button = (Button)viewOfTimeSetDialogView.findViewById(R.id.button_remind_submit);
			button.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					// Adds 1 because the picker's month is zero-based; picking March gives 2,
					// which is passed as 3, with 8 and 0 as the trailing arguments.
					theVaccEntity.setRemind_time(CDCDateUtil.getStandradDate(year,(monthOfYear+1),dayOfMonth,8,0));
					Const.db.updateRemindTimeByBabyIDAndVID(Const.be.getC_id(),theVaccEntity.getId(),theVaccEntity.getRemind_time());
					CDCUtil.setAlarmByVaccEntity(context, theVaccEntity);
					
					/*setting the remind time of the vaccs with the same v_id in remind status*/
					ArrayList<VaccEntity> vacc2List = Const.db.queryAllVaccInRemindWiththeSameVIDListByBabayID(Const.be.getC_id()
												, theVaccEntity.getV_id(), theVaccEntity.getV_cnt());												
					// Starts at 1 because entry 0 keeps its stored time as the anchor. Each later
					// entry is set to the previous entry's time plus its own v_days. The previous
					// entry has already been updated in memory, so a change carries down the whole
					// chain: if entry 0 is on day D, entry 1 has 30 days and entry 2 has 60, they
					// land on D+30 and D+90.
					for(int i = 1;i<vacc2List.size();i++){
						VaccEntity theTempVaccEntityBef = vacc2List.get(i-1);
						VaccEntity theTempVaccEntityAft = vacc2List.get(i);						
						Calendar calenderTemp = CDCDateUtil.getCalendarFromSTDDateString(theTempVaccEntityBef.getRemind_time());
						calenderTemp.add(Calendar.DATE, theTempVaccEntityAft.getV_days());
						theTempVaccEntityAft.setRemind_time(CDCDateUtil.getStandradDate(calenderTemp));
						Const.db.updateRemindTimeByBabyIDAndVID(Const.be.getC_id(), theTempVaccEntityAft.getId(), theTempVaccEntityAft.getRemind_time());
						CDCUtil.setAlarmByVaccEntity(context, theTempVaccEntityAft);
					}
					// Reloads from the database so the list shows the dates written above, then
					// reattaches and notifies the adapter.
					ArrayList<VaccEntity> vaccList = Const.db.queryMutiVaccListByVID(Const.be.getC_id(),theVaccEntity.getV_id());
					adapterForMutiInjected.setVaccList(vaccList);
			        listView4RemindMutiVacc.setAdapter(adapterForMutiInjected);
			        adapterForMutiInjected.notifyDataSetChanged();
					dialog.dismiss();
				}
			});
		}
	}
}
