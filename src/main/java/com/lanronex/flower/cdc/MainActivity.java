/*
 * Entry screen that decides where the app starts, then acts as a hub that routes between the child
 * screens. On create it ensures Const.sc exists, installs the crash handler and reads the last
 * saved user and child IDs. With no saved user it opens the registration flow; with one it loads
 * that baby into Const.be and opens the home screen. Every child is started for a result, so
 * control returns to onActivityResult, which picks the next screen from the result code alone.
 */
package com.lanronex.flower.cdc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.lanronex.flower.cdc.activity.BaseHomeActivity;
import com.lanronex.flower.cdc.activity.FillInfo01NameActivity;
import com.lanronex.flower.cdc.activity.FillInfo02GenderActivity;
import com.lanronex.flower.cdc.activity.FillInfo03BirthActivity;
import com.lanronex.flower.cdc.activity.FillInfo04HeightActivity;
import com.lanronex.flower.cdc.activity.FillInfo05WeightActivity;
import com.lanronex.flower.cdc.activity.FillInfo06InstitutionActivity;
import com.lanronex.flower.cdc.activity.FillInfoFinishedActivity;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.exception.CrashHandler;
import com.lanronex.flower.cdc.util.QuitListUtil;
import com.lanronex.flower.cdc.util.SavingConfiguration;

public class MainActivity extends Activity {
	
	//本次启动是否是app第一次启动，如果是，则弹出填写宝宝资料界面
	private static boolean isFirstStart = true;
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
		// Const.sc is shared across activities, so it is created only once and reused after that.
		if(Const.sc == null){
			Const.sc = new SavingConfiguration();
		}
			
		CrashHandler crashHandler = CrashHandler.getInstance();  
		crashHandler.init(getApplicationContext());  
			
		// An empty string from getLastUserID means no user has been saved, which is the test below
		// for a first run.
		String lastUser = Const.sc.getLastUserID(MainActivity.this);
		String lastChild = Const.sc.getLastChildID(MainActivity.this);
			
		// Const.isShowRegister is a one-shot flag: it is cleared before the institution screen is
		// launched, so the next create of this activity does not open it again.
		if(Const.isShowRegister){
			Const.isShowRegister = false;
			
			//生成活动实例
			Intent it = new Intent(MainActivity.this, FillInfo06InstitutionActivity.class);
			//跳转到子Activity并获取返回值
			startActivityForResult(it, 1);
		}else{
			if("".equals(lastUser)){
				//如果是第一次启动app,则弹出注册界面填写资料
				if(isFirstStart){
					// isFirstStart is static, so it outlives this activity instance; with no saved
					// user the registration screen opens only on the first create in a process,
					// and later creates show just the main layout.
					isFirstStart = false;
					
					//生成活动实例
					Intent it = new Intent(MainActivity.this, FillInfo06InstitutionActivity.class);
					//跳转到子Activity并获取返回值
					startActivityForResult(it, 1);
				}
			}else{
				// Relies on Const.db already being opened. The loaded entity becomes the current
				// baby that the home and alarm screens read.
				Const.be  = Const.db.queryBabyByUserIDAndChildID(lastUser, lastChild);
				
				//生成活动实例
				Intent it = new Intent(MainActivity.this, BaseHomeActivity.class);
				//跳转到子Activity并获取返回值
				startActivityForResult(it, 0);
			}
		}
    }
    
	/**
	 * Each branch below is an independent if. Codes with no branch, such as 7 or RESULT_OK (-1),
	 * start nothing and leave this screen showing. Example: a child that finishes with
	 * setResult(2) opens the gender screen, and BaseActivity's next button (result 9) opens the
	 * home screen.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
	
		super.onActivityResult(requestCode, resultCode, data);
		// Result 0 is RESULT_CANCELED, which BaseActivity's confirmed Back sends; it closes the
		// activities tracked by QuitListUtil and then this hub, ending the app.
		if (resultCode == 0) {
			QuitListUtil.getInstance().quitProgram();
			finish();
		}
		if (resultCode == 1) {	//跳转到 姓名注册界面
			//生成活动实例
			Intent it = new Intent(MainActivity.this, FillInfo01NameActivity.class);
			//跳转到子Activity并获取返回值
			startActivityForResult(it, 0);
		}
		if (resultCode == 2) {	//跳转到 性别注册界面
			//生成活动实例
			Intent it = new Intent(MainActivity.this, FillInfo02GenderActivity.class);
			//跳转到子Activity并获取返回值
			startActivityForResult(it, 3);
		}
		if (resultCode == 3) {	//跳转到 出生年月注册界面
			//生成活动实例
			Intent it = new Intent(MainActivity.this, FillInfo03BirthActivity.class);
			//跳转到子Activity并获取返回值
			startActivityForResult(it, 4);
		}
		if (resultCode == 4) {	//跳转到 身高注册界面
			//生成活动实例
			Intent it = new Intent(MainActivity.this, FillInfo04HeightActivity.class);
			//跳转到子Activity并获取返回值
			startActivityForResult(it, 5);
		}
		if (resultCode == 5) {	//跳转到 体重注册界面
			//生成活动实例
			Intent it = new Intent(MainActivity.this, FillInfo05WeightActivity.class);
			//跳转到子Activity并获取返回值
			startActivityForResult(it, 0);
		}
		if (resultCode == 6) {	//跳转到 机构注册界面
			//生成活动实例
			Intent it = new Intent(MainActivity.this, FillInfo06InstitutionActivity.class);
			//跳转到子Activity并获取返回值
			startActivityForResult(it, 0);
		}
		if (resultCode == 8) {	//跳转到 注册完成界面
			//生成活动实例
			Intent it = new Intent(MainActivity.this, FillInfoFinishedActivity.class);
			//跳转到子Activity并获取返回值
			startActivityForResult(it, 0);
		}
	
		if (resultCode == 9) {	//跳转到系统主界面
			//生成活动实例
			Intent it = new Intent(MainActivity.this, BaseHomeActivity.class);
			//跳转到子Activity并获取返回值
			startActivityForResult(it, 0);
		}
	}

    /**
     * Returning true makes the inflated menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
