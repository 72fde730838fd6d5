/*
 * Shows the vaccine schedule for the child whose id is in Const.be as one list. Vaccines still due
 * come first under a header entry, then any already given under a second header. Next arms a
 * reminder alarm for each due vaccine that is not more than a day overdue and finishes with result
 * code 9; back finishes with code 5.
 */
package com.lanronex.flower.cdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.adapter.VaccFillFinishAdapter;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCDateUtil;
import com.lanronex.flower.cdc.util.CDCUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class FillInfoFinishedActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_info_finished);
		((TextView)this.findViewById(R.id.title_main)).setText(R.string.title_fill_info_result);
		
		ImageButton next = (ImageButton)findViewById(R.id.button_right_function_next);
		next.setOnClickListener(new NextButtonOnClickListener());
		ImageButton per = (ImageButton)findViewById(R.id.button_left_function_per);
		per.setOnClickListener(new NextButtonOnClickListener());
		
		
		
		ArrayList<VaccEntity> vaccListAreadyInjected = Const.db.queryAlreadyInjectedVaccListByBabayID(Const.be.getC_id());
		ArrayList<VaccEntity> vaccListNoInjected = Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id());
		ArrayList<VaccEntity> vaccListAll = new ArrayList<VaccEntity>();
		
		// entries with these ids act as section headers in the adapter
		VaccEntity theTitleVaccEntity = new VaccEntity();
		theTitleVaccEntity.setId(20000000);
		// The due-vaccines header is added even when that list is empty. The given-vaccines header
		// is added only when there is at least one given entry.
		vaccListAll.add(theTitleVaccEntity);
		vaccListAll.addAll(vaccListNoInjected);
		if(vaccListAreadyInjected.size() != 0){
			theTitleVaccEntity = new VaccEntity();
			theTitleVaccEntity.setId(10000000);
			vaccListAll.add(theTitleVaccEntity);
			vaccListAll.addAll(vaccListAreadyInjected);
		}
		
		
		VaccFillFinishAdapter adapter4AllInjected = new VaccFillFinishAdapter(this, vaccListAll);

		ListView listView4AllInjected = (ListView) this.findViewById(R.id.list_for_already_injected);
		listView4AllInjected.setAdapter(adapter4AllInjected);

		
		
	}
	
	class NextButtonOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.button_right_function_next){
				// The list is queried again rather than reusing the one built in onCreate, so
				// alarms follow the database at click time.
				ArrayList<VaccEntity> vaccList = Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id());
				for(int i=0;i<vaccList.size();i++){
					VaccEntity theVaccEntity = vaccList.get(i);
					Calendar cal = CDCDateUtil.getCalendarFromSTDDateString(theVaccEntity.getRemind_time());
					Calendar calNow = Calendar.getInstance();
					// Adding a day keeps a reminder eligible until 24 hours after its time. For a
					// reminder at 09:00, a click at 08:00 the next day still sets the alarm, and
					// one at 10:00 does not.
					cal.add(Calendar.DATE, 1);
					if(!calNow.after(cal)){
						CDCUtil.setAlarmByVaccEntity(context, theVaccEntity);
					}					
				}												
				Intent intent=new Intent();
				FillInfoFinishedActivity.this.setResult(9, intent);
				FillInfoFinishedActivity.this.finish();
			}else{
				Intent intent=new Intent();
				FillInfoFinishedActivity.this.setResult(5, intent);
				FillInfoFinishedActivity.this.finish();
			}
			
		}
	}
}
