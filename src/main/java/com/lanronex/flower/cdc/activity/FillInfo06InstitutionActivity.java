/*
 * Asks for a medical institution code and checks it with the web service on a plain thread,
 * reporting back to the UI through mMainHandler. The worker stores the reply array in
 * institutionInfo and then posts Next or ToastShow. The handler runs on the main thread, dismisses
 * the spinner and reads that array: index 0 is the status, 1 a title or error text, and 2 to 4 the
 * institution's details. A confirmed code, a skip and another button all finish with result code
 * 1.
 */
package com.lanronex.flower.cdc.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.http.AccessWebService;
import com.lanronex.flower.cdc.util.CDCUtil;

public class FillInfo06InstitutionActivity extends BaseActivity {
	EditText fill_info_institution;
	/**
	 * Message codes for mMainHandler. Next is also reused as the result code, so its value 1
	 * matches the skip path.
	 */
	private static final int Next = 1,ToastShow=2;
	ProgressDialog pdialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fill_info_06);
		
		ImageButton next = (ImageButton)findViewById(R.id.button_right_function_next);
		next.setOnClickListener(new NextButtonOnClickListener());
		ImageButton per = (ImageButton)findViewById(R.id.button_left_function_per);
		// The back button is hidden, so normally only the next button reaches the listener.
		per.setVisibility(View.INVISIBLE);

		
		fill_info_institution = (EditText)findViewById(R.id.fill_info_mobile);
		
		if(Const.fie.getInstitution() != null){
			fill_info_institution.setText(Const.fie.getInstitution());
		}
		
		
	}
	
	class NextButtonOnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.button_right_function_next){
				// Without a network the click just returns, leaving the entry untouched and no
				// spinner open.
				if(!CDCUtil.isNetwokrAvailable(context)){
					return;
				}
				
				if(fill_info_institution != null && fill_info_institution.getText().toString().trim().length() > 0){
					// The trimmed code is saved before the check, so it stays in Const.fie even if
					// the service rejects it.
					Const.fie.setInstitution(fill_info_institution.getText().toString().trim());
					pdialog=new ProgressDialog(FillInfo06InstitutionActivity.this);
					pdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					pdialog.setCanceledOnTouchOutside(false);
					pdialog.show();
					// The web call blocks, so it runs off the UI thread. institutionInfo is
					// assigned before the message is sent, which is why the handler can read it.
					new Thread(new Runnable() {
						public void run() {
							institutionInfo = AccessWebService.checkInstitution(Const.fie.getInstitution());
							if("0".equals(institutionInfo[0]))
							{
								mMainHandler.sendEmptyMessage(Next);
							}
							else
							{
								Message msg=Message.obtain(mMainHandler, ToastShow,"");
								mMainHandler.sendMessage(msg);
							}
						}
					}).start();
				}else{
					// An empty code offers two choices. The negative button only closes the dialog
					// so the user can type again; the positive one skips ahead with result code 1.
					new AlertDialog.Builder(FillInfo06InstitutionActivity.this).setIcon(android.R.drawable.ic_menu_info_details)
					.setTitle("输入医疗机构代码您会获得更好的服务，是否输入？")
					.setNegativeButton("重新输入机构号", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}).setPositiveButton("无机构号并继续", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent=new Intent();
							FillInfo06InstitutionActivity.this.setResult(1, intent);
							FillInfo06InstitutionActivity.this.finish();
						}
					}).show();
				}
			}else{
				Intent intent=new Intent();
				FillInfo06InstitutionActivity.this.setResult(1, intent);
				FillInfo06InstitutionActivity.this.finish();
			}
			
		}
	}
	private String[] institutionInfo;
	/**
	 * Created as a field of the activity, so it is bound to the main thread's looper.
	 */
	private Handler mMainHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Both message kinds follow the spinner shown in onClick, so it is dismissed first.
			pdialog.dismiss();
			switch (msg.what) {
			case Next:
				// Cancel leaves the user on this screen to change the code; confirm finishes the
				// activity.
				new AlertDialog.Builder(FillInfo06InstitutionActivity.this).setIcon(android.R.drawable.ic_menu_info_details)
				.setTitle(institutionInfo[1])
				.setMessage("您所在机构为："+institutionInfo[2]+"\n联系电话："+institutionInfo[3]+"\n营业时间："+institutionInfo[4])
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent=new Intent();
						FillInfo06InstitutionActivity.this.setResult(Next, intent);
						FillInfo06InstitutionActivity.this.finish();
					}
				}).show();
				break;
			case ToastShow:
				Toast.makeText(context, institutionInfo[1], Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
}
