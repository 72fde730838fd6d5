/*
 * Collects the weight as the last entry step, then copies every Const.fie field into the shared
 * Const.be and registers it with the web service on a background task. A non-blank weight is
 * required before anything is sent. On a "0" reply the task saves Const.be's user and child ids
 * through Const.sc and finishes with result code 8. Any other reply is shown as a toast and the
 * screen stays open for another try, while back finishes with code 4 and sends nothing.
 */
package com.lanronex.flower.cdc.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.http.AccessWebService;
import com.lanronex.flower.cdc.util.DeviceUUID;

public class FillInfo05WeightActivity extends BaseActivity {
	
	EditText editText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_info_05);
		
		ImageButton next = (ImageButton)findViewById(R.id.button_right_function_next);
		next.setOnClickListener(new NextButtonOnClickListener());
		
		ImageButton per = (ImageButton)findViewById(R.id.button_left_function_per);
		per.setOnClickListener(new NextButtonOnClickListener());
		
		editText  = (EditText)findViewById(R.id.fill_info_weight);
		
		if(Const.fie.getWeight() != null){
			editText.setText(Const.fie.getWeight());
		}
	}
	
	class NextButtonOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.button_right_function_next){
				
				if(editText != null && editText.getText().toString().trim().length() > 0){
					Const.fie.setWeight(editText.getText().toString());
					
					// An existing Const.be is reused and overwritten field by field, so only the
					// fields set below are replaced.
					if(Const.be == null){
						Const.be = new BabyEntity();
					}
					
					Const.be.setC_birthday(Const.fie.getBirth());
					Const.be.setC_height(Const.fie.getHeight());
					Const.be.setC_sex(Const.fie.getGender());
					Const.be.setC_weight(Const.fie.getWeight());
					Const.be.setC_name(Const.fie.getName());
					Const.be.setC_cust(Const.fie.getInstitution());
					// The phone field is filled with the device UUID, not with a number the user
					// typed.
					Const.be.setU_phone(DeviceUUID.getDeviceUUID(context));
					
					RegisterAsyncTask registerAsyncTask = new RegisterAsyncTask(context);
					registerAsyncTask.execute("go register");
				}else{
					Toast.makeText(context, context.getString(R.string.error_the_weight_is_blank), Toast.LENGTH_LONG).show();
				}
			}else{
				Intent intent=new Intent();
				FillInfo05WeightActivity.this.setResult(4, intent);
				FillInfo05WeightActivity.this.finish();
			}
			
		}
	}
	
	/**
	 * Shows its spinner from the constructor, so it must be built on the UI thread, as the click
	 * handler does.
	 */
	class RegisterAsyncTask extends AsyncTask<String, Integer, String> {

		ProgressDialog pdialog = null;

		public RegisterAsyncTask(Context context) {
			super();
			pdialog = new ProgressDialog(context, 0);
			pdialog.setCancelable(true);
			pdialog.setCanceledOnTouchOutside(false);
			pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pdialog.show();
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			String registResult = AccessWebService.regist();
			// afterRegist runs only after a "0" reply, still off the UI thread. Its outcome does
			// not change the value returned to onPostExecute.
			if("0".equals(registResult)){
				AccessWebService.afterRegist();
			}
			return registResult;
		}

		@Override
		protected void onPostExecute(String result) {
			pdialog.dismiss();
			
			if("0".equalsIgnoreCase(result)){
				// These ids are read from Const.be only after both web calls have returned.
				Const.sc.setLastUserID(Const.be.getU_id(), context);
				Const.sc.setLastChildID(Const.be.getC_id(), context);
				
				Intent intent=new Intent();
				FillInfo05WeightActivity.this.setResult(8, intent);
				FillInfo05WeightActivity.this.finish();
			}else{
				Toast.makeText(context, result, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			pdialog.setProgress(values[0]);
		}
	}
}
