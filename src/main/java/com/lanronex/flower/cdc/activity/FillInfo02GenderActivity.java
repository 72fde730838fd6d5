/*
 * Lets the user pick boy or girl. Tapping an image stores "1" or "2" in the shared Const.fie and
 * only updates the images; it never closes the screen. Next finishes with result code 3 only when
 * Const.fie already holds a non-empty gender, which may have been set on an earlier visit. Back
 * finishes with result code 1.
 */
package com.lanronex.flower.cdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;

public class FillInfo02GenderActivity extends BaseActivity {

	ImageView imageBoy;

	ImageView imageGirl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_info_02);

		ImageButton nextButton = (ImageButton) findViewById(R.id.button_right_function_next);
		nextButton.setOnClickListener(new NextButtonOnClickListener());

		ImageButton previousButton = (ImageButton) findViewById(R.id.button_left_function_per);
		previousButton.setOnClickListener(new NextButtonOnClickListener());

		imageBoy = (ImageView) findViewById(R.id.fill_info_gender_boy);
		imageBoy.setOnClickListener(new NextButtonOnClickListener());
		
		imageGirl = (ImageView) findViewById(R.id.fill_info_gender_girl);
		imageGirl.setOnClickListener(new NextButtonOnClickListener());
	}

	/**
	 * One listener handles all four views by view id, and a click from any other id does nothing.
	 */
	class NextButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.button_right_function_next) {
				if (Const.fie.getGender() != null
						&& !"".equals(Const.fie.getGender())) {
					Intent data = new Intent();
					setResult(3, data);
					finish();
				} else {
					Toast.makeText(context,
									context.getString(R.string.error_the_gender_is_blank),
									Toast.LENGTH_LONG).show();
				}
			} else if (v.getId() == R.id.button_left_function_per) {
				Intent data = new Intent();
				setResult(1, data);
				finish();
			} else if (v.getId() == R.id.fill_info_gender_boy) {
					// Both images are reset on every tap, so switching the choice clears the
					// pressed look of the other image.
					Const.fie.setGender("1");
					imageBoy.setImageResource(R.drawable.boy_press);
					imageGirl.setImageResource(R.drawable.girl_unpress);
			} else if (v.getId() == R.id.fill_info_gender_girl) {
					Const.fie.setGender("2");
					imageBoy.setImageResource(R.drawable.boy_unpress);
					imageGirl.setImageResource(R.drawable.girl_press);
			}
		}
	}

}
