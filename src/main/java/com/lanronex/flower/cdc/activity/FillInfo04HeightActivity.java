/*
 * Collects the height as text into Const.fie, prefilling the field from any earlier value. The
 * next button finishes, with result code 5, only when the field holds something besides
 * whitespace; otherwise it shows a blank-height toast and stays. Any other button finishes with
 * code 3 without saving.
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

public class FillInfo04HeightActivity extends BaseActivity {
	
	EditText editText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_info_04);
		
		ImageButton next = (ImageButton)findViewById(R.id.button_right_function_next);
		next.setOnClickListener(new NextButtonOnClickListener());
		ImageButton per = (ImageButton)findViewById(R.id.button_left_function_per);
		per.setOnClickListener(new NextButtonOnClickListener());
		editText  = (EditText)findViewById(R.id.fill_info_height);
		
		if(Const.fie.getHeight() != null){
			editText.setText(Const.fie.getHeight());
		}
	}
	
	class NextButtonOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.button_right_function_next){
				
				// Blankness is checked on the trimmed text, but the untrimmed text is what gets
				// stored, so " 5 " is saved with its spaces.
				if(editText != null && editText.getText().toString().trim().length() > 0){
					Const.fie.setHeight(editText.getText().toString());
					Intent intent=new Intent();
					FillInfo04HeightActivity.this.setResult(5, intent);
					FillInfo04HeightActivity.this.finish();
				}else{
					Toast.makeText(context, context.getString(R.string.error_the_height_is_blank), Toast.LENGTH_LONG).show();
				}
			}else{
				Intent intent=new Intent();
				FillInfo04HeightActivity.this.setResult(3, intent);
				FillInfo04HeightActivity.this.finish();
			}
			
		}
	}
}
