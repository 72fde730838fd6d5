/*
 * Shows a static page from base_settings_about_us with the title "关于我们" set in code. The next
 * arrow is hidden, and the back button is made visible and only finishes the activity to return to
 * the caller.
 */
package com.lanronex.flower.cdc.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;

public class BaseMoreShowAboutUSActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.base_settings_about_us);

		// INVISIBLE keeps the arrow's space in the title bar.
		this.findViewById(R.id.button_right_function_next).setVisibility(View.INVISIBLE);
		ImageButton iback= (ImageButton) this
				.findViewById(R.id.button_left_function_back);
		iback.setVisibility(View.VISIBLE);
		iback.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {		
				finish();
			}});
		((TextView) this.findViewById(R.id.title_main)).setText("关于我们");
	}

}
