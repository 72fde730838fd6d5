/*
 * Shows one vaccine's description, reading the name and text from the intent extras
 * VACC_DETAIL_NAME and VACC_DETAIL_INFO. Each view is set only when its extra is non-null, so a
 * missing extra leaves the layout's own text.
 */
package com.lanronex.flower.cdc.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;

/**
 * 疫苗详细介绍
 * 
 * 
 */
public class VaccDetailInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_settings_vacc_all_detail_info);

		TextView tv = (TextView) findViewById(R.id.title_main);
		tv.setText("疫苗详细介绍");

		ImageButton ib = (ImageButton) findViewById(R.id.button_left_function_back);
		ib.setVisibility(View.VISIBLE);
		ib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
		// -------------------------------------

		Bundle bundle = this.getIntent().getExtras();
		// The caller must start this activity with extras. If getExtras() returns null, this call
		// throws.
		String vDetailInfo = bundle.getString("VACC_DETAIL_INFO");
		String vDetailName = bundle.getString("VACC_DETAIL_NAME");
		TextView tt = (TextView) findViewById(R.id.allVaccDetailInfoID);
		if (vDetailInfo != null) {
			tt.setText(vDetailInfo);
		}

		TextView title = (TextView) findViewById(R.id.allVaccDetailInfoTitle);
		if (vDetailName != null) {
			title.setText(vDetailName);
		}

	}

}
