/*
 * Lets the user pick a birth date with a DatePicker and keeps it in Const.fie as an
 * eight-character yyyyMMdd string. The stored value is updated on every picker change, not when
 * the screen is left. onCreate seeds the picker from the stored value, or from today when none is
 * stored, writing today back first so the field is never left empty. Both arrow buttons share one
 * listener that tells them apart by view id and finishes with result code 4 for next or 2 for
 * back.
 */
package com.lanronex.flower.cdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.util.CDCDateUtil;

import java.util.Calendar;

public class FillInfo03BirthActivity extends BaseActivity {
	
	DatePicker datePicker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_info_03);
		
		ImageButton next = (ImageButton)findViewById(R.id.button_right_function_next);
		next.setOnClickListener(new NextButtonOnClickListener());
		ImageButton per = (ImageButton)findViewById(R.id.button_left_function_per);
		per.setOnClickListener(new NextButtonOnClickListener());
		datePicker = (DatePicker)findViewById(R.id.fill_info_birth);
		
		Calendar c = Calendar.getInstance();
		// A missing value, or one of any length other than 8, is treated as unset. c is then left
		// at the current time, so the picker below opens on today.
		if(Const.fie.getBirth() == null || Const.fie.getBirth().length() != 8){
			// default to today, stored as yyyyMMdd
			int year = c.get(Calendar.YEAR); 
	        int month = c.get(Calendar.MONTH); 
	        int day = c.get(Calendar.DAY_OF_MONTH); 
	        String sYear = year + "";
	        // Calendar months start at 0, so month index 2 gives 3, which is padded to "03"; day 5
	        // likewise becomes "05".
	        String sMonth = month + 1 > 9 ? month + 1 + "":"0" + (month+1);
	        String sDay = day > 9 ? day + "" : "0" + day;
	        Const.fie.setBirth(sYear + sMonth + sDay);
		}else{
			c = CDCDateUtil.getCalendarFromServerDateString(Const.fie.getBirth());
		}
		
		int year = c.get(Calendar.YEAR); 
        int month = c.get(Calendar.MONTH); 
        int day = c.get(Calendar.DAY_OF_MONTH); 
        // The picker takes the zero-based month straight from the Calendar. The listener converts
        // it back to one-based, zero-padded text, so its formatting must stay the same as the
        // default branch above.
        datePicker.init(year, month, day,new DatePicker.OnDateChangedListener() {  
                    @Override  
                    public void onDateChanged(DatePicker view, int year,  
                            int monthOfYear, int dayOfMonth) {  
                    	String sYear = year + "";
                        String sMonth = monthOfYear + 1 > 9 ? monthOfYear + 1 + "":"0" + (monthOfYear+1);
                        String sDay = dayOfMonth > 9 ? dayOfMonth + "" : "0" + dayOfMonth;
                        Const.fie.setBirth(sYear + sMonth + sDay);
                    }  
             });  
	}
	
	class NextButtonOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// Any click that is not on the next button is treated as back.
			if(v.getId() == R.id.button_right_function_next){
				Intent intent=new Intent();
				FillInfo03BirthActivity.this.setResult(4, intent);
				FillInfo03BirthActivity.this.finish();
			}else{
				Intent intent=new Intent();
				FillInfo03BirthActivity.this.setResult(2, intent);
				FillInfo03BirthActivity.this.finish();
			}
			
		}
	}
}
