/*
 * Home tab. It adds its page to the shared frame, registers with QuitListUtil and hides both arrow
 * buttons. A background thread gets the advert image, first from ImageCache and otherwise from
 * HttpFetch, and posts it to the UI thread. Tapping the advert opens WebShowActivity. Each
 * onResume reloads the current baby's vaccines due for a reminder from Const.db into the list, so
 * status changes made elsewhere show when the user returns. Tapping a vaccine shows a details
 * dialog, and at most one such dialog is kept open.
 */
package com.lanronex.flower.cdc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.adapter.BaseHomeVaccListAdapter;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.HttpFetch;
import com.lanronex.flower.cdc.util.ImageCache;
import com.lanronex.flower.cdc.util.QuitListUtil;

import java.util.ArrayList;

public class BaseHomeActivity extends BaseActivity {
	
	/**
	 * This hides BaseActivity.context; both are set to this, so the two point to the same
	 * activity.
	 */
	Context context ;
	
	/**
	 * Holds the last dialog so the next item tap can dismiss it before opening another.
	 */
	AlertDialog dialog;
	View viewOfVaccInfoDialogView ;
	
	VaccEntity theVaccEntity;
	ImageView iv_image_adverts;
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		context = this;
	
		addView(context, R.layout.base_home);

		//把当前的Activity放入应用中活动管理器中
		QuitListUtil.getInstance().addActivity(this);
		
		setHeadTitleText(R.string.title_base_home);

		iv_image_adverts = (ImageView) findViewById(R.id.image_adverts);
		//广告查看监听函数
		iv_image_adverts.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				//生成活动实例
				Intent it = new Intent(BaseHomeActivity.this, WebShowActivity.class);
				//跳转到子Activity并获取返回值
				startActivityForResult(it, 0);
			}
		});
		
		homeButton.setPressed(true);
		
		//隐藏下一个界面跳转按钮
		ImageButton ib = (ImageButton)findViewById(R.id.button_right_function_next);
		ib.setVisibility(View.INVISIBLE);
		
		//隐藏上一个界面跳转按钮
		ImageButton ib1 = (ImageButton)findViewById(R.id.button_left_function_per);
		ib1.setVisibility(View.INVISIBLE);
		
		//广告图片获取线程
		new Thread(new Runnable() {  
			// Cache first, then network. A fetched bitmap goes into ImageCache, so later creates
			// in the same process reuse it.
			public void run() {  
				String pictureUrl = "http://api.cdc-app.example/cdc/images/ad.jpg";
				try{
				Bitmap bitmap = ImageCache.get(pictureUrl);        
				if(bitmap == null){
					bitmap = HttpFetch.fetchBitmap(pictureUrl);                
					ImageCache.put(pictureUrl,bitmap);
				}        
				// A null bitmap leaves the advert view as the layout defines it.
				if (bitmap != null){
					//界面更新须在主线程中进行
					final Bitmap shownBitmap = bitmap;
					// Views may only be changed on the main thread, so the bitmap is handed over
					// through runOnUiThread.
					runOnUiThread(new Runnable() {
						public void run() {
							iv_image_adverts.setImageBitmap(shownBitmap);
						}
					});
				}
				}catch(Exception x){
					x.printStackTrace();
				}
			}
		}).start();
	}
	
	protected void onResume() {
		super.onResume();
		
		// Needs Const.db and Const.be to be set, as MainActivity or AlarmAlert do. A new adapter
		// is built on every resume instead of refreshing the old one.
		ArrayList<VaccEntity> vaccList = Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id());
		ListView listView4RemindVacc = (ListView) findViewById(R.id.base_home_vacc_list_show);
		BaseHomeVaccListAdapter adapter4RemindVacc = new BaseHomeVaccListAdapter(this, vaccList);
		listView4RemindVacc.setAdapter(adapter4RemindVacc);
		listView4RemindVacc.setOnItemClickListener(new OnItemClickListenerHome());
	}
	
	class OnItemClickListenerHome implements AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> adapterView, View theItemView,
				int position, long id) {
			
			// The entity comes from the adapter at the tapped position, so it matches the row as
			// bound.
			theVaccEntity = (VaccEntity)adapterView.getAdapter().getItem(position);

			if(null != dialog && dialog.isShowing()){
				dialog.dismiss();
			}
			
			dialog = new AlertDialog.Builder(context).create();
			LayoutInflater inflater = LayoutInflater.from(context);
			viewOfVaccInfoDialogView = inflater.inflate(R.layout.dialog_vacc_info, null);
			
			TextView tv = (TextView)viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_intrduce_title);
			tv.setText(theVaccEntity.getV_name());
			TextView tv1 = (TextView)viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_intrduce);
			tv1.setText(theVaccEntity.getV_to_prevent());
			TextView tv2 = (TextView)viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_function);
			tv2.setText(theVaccEntity.getV_administered());
			TextView tv3 = (TextView)viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_feelsick);
			tv3.setText(theVaccEntity.getV_immunization());
			TextView tv4 = (TextView)viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_inject_method);
			tv4.setText(theVaccEntity.getV_taboo());
			TextView tv5 = (TextView)viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_inject_notgood);
			tv5.setText(theVaccEntity.getV_composition());

			// Zero spacing lets the custom layout fill the dialog.
			dialog.setView(viewOfVaccInfoDialogView, 0, 0, 0, 0);
			dialog.show();
			
			ImageView button = (ImageView)viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_info_i_know);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
		}
	}
	
}
