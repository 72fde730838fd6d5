/*
 * Shared frame for the tab screens. onCreate inflates the base layout with the five tab buttons, a
 * title view, a content LinearLayout and a next button. Subclasses must call super.onCreate first
 * and then fill the page with addView and setHeadTitleText, because those use views found here. A
 * tab tap starts the target screen and then calls QuitListUtil.quitActivity(). Back asks for
 * confirmation and finishes with result 0, and the next button finishes with result 9.
 * MainActivity reads these result codes to quit the app or open the home screen.
 */
package com.lanronex.flower.cdc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.util.QuitListUtil;

public class BaseActivity extends Activity {
	protected Button homeButton;

	protected Button remindButton;
	protected Button babyBibleButton;
	protected Button toolsButton;
	protected Button settingButton;
	
	/**
	 * Package-private, so subclasses in this package can use it. It is assigned in onCreate and
	 * used by setHeadTitleText.
	 */
	TextView headTitleTextView;
	/**
	 * Set to this in onCreate and used by the tab listener to build intents. BaseHomeActivity
	 * declares its own field with this name, which hides this one.
	 */
	Context context;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		context = this;
		
		// requestWindowFeature must run before setContentView; Android rejects it once content has
		// been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		setContentView(R.layout.base);

		homeButton = (Button) findViewById(R.id.homeBtnId);
		remindButton = (Button) findViewById(R.id.accurateBtnId);
		babyBibleButton = (Button) findViewById(R.id.babyBibleBtnId);
		toolsButton = (Button) findViewById(R.id.shakeBtnId);
		settingButton = (Button) findViewById(R.id.settingBtnId);

		//获取显示头的内容的TextView
		headTitleTextView = (TextView) findViewById(R.id.title_main);

		// Each button gets its own listener instance, but all share one switch on the view id.
		homeButton.setOnClickListener(new ButtonOnClickListener());
		remindButton.setOnClickListener(new ButtonOnClickListener());
		babyBibleButton.setOnClickListener(new ButtonOnClickListener());
		toolsButton.setOnClickListener(new ButtonOnClickListener());
		settingButton.setOnClickListener(new ButtonOnClickListener());

		//添加下一个界面跳转按钮监听
		ImageButton ib = (ImageButton)findViewById(R.id.button_right_function_next);
		ib.setOnClickListener(new NextButtonOnClickListener());
	}

	/**
	 * Returning true for Back stops the default finish, so leaving happens only through the
	 * dialog. Other keys fall through to the framework.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			new AlertDialog.Builder(this)
					.setTitle(R.string.title_quit_info)
					.setMessage(R.string.title_quit_ask_info)
					.setNegativeButton(R.string.button_cancel,
							new DialogInterface.OnClickListener() {
								// Cancel does nothing beyond closing the dialog.
								public void onClick(DialogInterface dialog,
										int which) {

								}
							})
					.setPositiveButton(R.string.button_confirm,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// RESULT_CANCELED＝0,所以在这里面写的退出就相当于RESULT_CANCELED
									// 所以在父Activity中的接收返回值中，所有的非RESULT_OK＝-1，都是CANCELED返回值，所以需要在此再次区别它的具体值
									Intent data = new Intent();
									setResult(0, data);
									BaseActivity.this.finish();
								}
							}).show();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Inflating with a null parent drops the root's layout_ attributes. The view is then appended
	 * to contentLinearId, so calling this twice stacks two pages.
	 */
	public void addView(Context context, int layoutId) {
		View view = LayoutInflater.from(context).inflate(layoutId, null);

		LinearLayout contentLinearLayout = (LinearLayout) findViewById(R.id.contentLinearId);
		contentLinearLayout.addView(view);
	}

	/**
	 * Call only after onCreate, since headTitleTextView is null until then.
	 */
	public void setHeadTitleText(int titileTextId) {
		headTitleTextView.setText(titileTextId);
	}

	/**
	 * Each tab starts a new instance of its target even when that tab is the current screen, and
	 * calls quitActivity after startActivity.
	 */
	class ButtonOnClickListener implements View.OnClickListener {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.homeBtnId:
				Intent homeIntent = new Intent(context, BaseHomeActivity.class);
				BaseActivity.this.startActivity(homeIntent);
				QuitListUtil.getInstance().quitActivity();
				break;
			case R.id.accurateBtnId:
				Intent remindIntent = new Intent(context, BaseRemaindActivity.class);
				BaseActivity.this.startActivity(remindIntent);
				QuitListUtil.getInstance().quitActivity();
				break;
			case R.id.babyBibleBtnId:
				Intent babyBibleIntent = new Intent(context, BaseBibleActivity.class);
				BaseActivity.this.startActivity(babyBibleIntent);
				QuitListUtil.getInstance().quitActivity();
				break;
			case R.id.shakeBtnId:
				Intent babyToolsIntent = new Intent(context, BaseToolsActivity.class);
				BaseActivity.this.startActivity(babyToolsIntent);
				QuitListUtil.getInstance().quitActivity();
				break;
			case R.id.settingBtnId:
				Intent babyMoreIntent = new Intent(context, BaseMoreActivity.class);
				BaseActivity.this.startActivity(babyMoreIntent);
				QuitListUtil.getInstance().quitActivity();
				break;
			}
		}
	}
	
	/**
	 * MainActivity answers result 9 by opening BaseHomeActivity. Subclasses that hide this button
	 * never send it.
	 */
	class NextButtonOnClickListener implements View.OnClickListener{
		public void onClick(View v) {
			
			Intent data = new Intent();
        	setResult(9, data);
        	BaseActivity.this.finish();
		}
		
	}
}
