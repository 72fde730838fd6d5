/*
 * Asks for a name and stores it in the shared Const.fie, which the FillInfo steps fill in turn.
 * The field is prefilled from Const.fie, so coming back to this screen shows the earlier entry.
 * Next saves the trimmed name and finishes with result code 2, but only if the name is non-blank
 * and Const.db does not report it as already taken. Back finishes with result code 6 and saves
 * nothing.
 */
package com.lanronex.flower.cdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;

public class FillInfo01NameActivity extends BaseActivity {

	EditText fill_info_name ;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fill_info_01);
        
        ImageButton nextButton = (ImageButton)findViewById(R.id.button_right_function_next);
        nextButton.setOnClickListener(new NextButtonOnClickListener());
        
        ImageButton previousButton = (ImageButton)findViewById(R.id.button_left_function_per);
        previousButton.setOnClickListener(new NextButtonOnClickListener());
        
        fill_info_name = (EditText) findViewById(R.id.fill_info_name);
        if(Const.fie.getName()!=null){
        	fill_info_name.setText(Const.fie.getName());
        }
    }

    /**
     * One listener serves both header buttons and tells them apart by view id; any click that is
     * not on next is treated as back.
     */
    class NextButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.button_right_function_next){
				Intent data=new Intent();
				// The result is set only after both checks pass. If a check fails, the screen
				// stays open with no result set.
				if(null == fill_info_name || fill_info_name.getText().toString().trim().length() <= 0){
					Toast.makeText(
							context,
							context.getString(R.string.error_the_name_is_blank),
							Toast.LENGTH_LONG).show();
					return;
				}
				// The trimmed text is used both here and when saving, so a name typed with
				// surrounding spaces is checked and stored without them.
				if(Const.db.checkExistTheName(fill_info_name.getText().toString().trim())){
					Toast.makeText(
							context,
							context.getString(R.string.error_the_name_is_already_exist),
							Toast.LENGTH_LONG).show();
					return;
				}
				
	        	Const.fie.setName(fill_info_name.getText().toString().trim());
				setResult(2, data);
			} else {
				Intent data=new Intent();
				setResult(6, data);
	        	finish();
			}	
        	finish();
		}
	}
	
}
