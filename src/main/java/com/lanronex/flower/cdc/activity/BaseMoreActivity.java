/*
 * Runs the settings screen as one activity whose panels (function menu, child list, all-vaccine
 * list) are switched by toggling visibility instead of starting new activities. onCreate wires
 * every view once. It fills a vaccine adapter from Const.db using the child id held by Const.be,
 * and fills a child-list adapter from queryAllBaby. Choosing a child copies its fields into
 * Const.be and refills that same vaccine adapter, so later searches and taps use the new child.
 * The other menu entries start separate activities, and tapping a vaccine opens a detail screen
 * with its name and description as extras.
 */
package com.lanronex.flower.cdc.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanronex.flower.cdc.MainActivity;
import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.adapter.BaseMoreUserListAdapter;
import com.lanronex.flower.cdc.adapter.BaseSettingAllVaccListAdapter;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyEntity;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.QuitListUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseMoreActivity extends BaseActivity {
	/**
	 * Last vaccine tapped in the all-vaccine list; OnItemClickListenerAllVacc sets it just before
	 * reading its extras.
	 */
	VaccEntity theVaccEntity;
	/**
	 * Last child tapped in the child list; its values are copied into Const.be field by field
	 * instead of replacing that object.
	 */
	BabyEntity theBabayEntity;

	BaseSettingAllVaccListAdapter baseSettingAllVaccListAdapter;
	BaseMoreUserListAdapter bmulAdapter;
	EditText searchEditText;
	/**
	 * Panels that share the base_settings layout; each panel switch in OnClickListenerSetting
	 * leaves exactly one of viewFunctionList, viewUserList and viewAllVaccList VISIBLE.
	 */
	View viewFunctionList;
	View viewUserList;
	View viewAllVaccList;
	ListView viewAllVaccListView;
	View viewAboutUs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context=this;
		// The findViewById lookups below use ids from the base_settings layout passed here.
		addView(this.context, R.layout.base_settings);
		QuitListUtil.getInstance().addActivity(this);
		// 绘制标题
		setHeadTitleText(R.string.title_base_more);

		settingButton.setPressed(true);// 按钮亮起

		ImageButton ib = (ImageButton) this
				.findViewById(R.id.button_right_function_next);
		// Neither arrow is used on this screen, so both are hidden with INVISIBLE, which unlike
		// GONE keeps their space in the title bar.
		ib.setVisibility(View.INVISIBLE);

		ImageButton ib_p = (ImageButton) this
				.findViewById(R.id.button_left_function_per);
		ib_p.setVisibility(View.INVISIBLE);
		viewFunctionList = findViewById(R.id.setting_function_list);
		viewUserList = findViewById(R.id.setting_user_list_Layout);
		viewAllVaccList = findViewById(R.id.setting_all_vacc_list_Layout);
		viewAllVaccListView = (ListView) findViewById(R.id.base_settings_all_vacc_list_show);
		// 更新list
		ArrayList<VaccEntity> vl = Const.db
				.queryVaccListByBabayIDForAllVacc(Const.be.getC_id());

		// The vaccine list starts with every vaccine for the current child Const.be. A search or
		// a change of child later swaps the data inside this same adapter.
		baseSettingAllVaccListAdapter = new BaseSettingAllVaccListAdapter(
				this.context, vl);
		viewAllVaccListView.setAdapter(baseSettingAllVaccListAdapter);

		// 实例化搜索button
		Button searchVaccButton = (Button) this
				.findViewById(R.id.button_search_for_vacc);
		searchEditText = (EditText) this
				.findViewById(R.id.fill_search_for_vacc);
		searchVaccButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Surrounding spaces are trimmed, so " abc " and "abc" run the same query.
				String searchName = searchEditText.getText().toString().trim();
				ArrayList<VaccEntity> vl = Const.db
						.queryVaccListByBabayIDWithVaccNameForAllVacc(
								Const.be.getC_id(), searchName);

				// The existing adapter is reused and only its list is swapped;
				// notifyDataSetChanged is what makes the ListView redraw, otherwise the old rows
				// stay on screen.
				baseSettingAllVaccListAdapter.setVaccList(vl);
				baseSettingAllVaccListAdapter.notifyDataSetChanged();
			}
		});

		// 设置监听器
		viewAllVaccListView.setOnItemClickListener(new OnItemClickListenerAllVacc());

		viewAboutUs = findViewById(R.id.setting_about_us);

		// Each of these six views gets its own OnClickListenerSetting instance, and the listener
		// branches on view.getId().
		View v = this.findViewById(R.id.settingChangeUser);
		v.setOnClickListener(new OnClickListenerSetting());

		v = this.findViewById(R.id.settingForFunction);
		v.setOnClickListener(new OnClickListenerSetting());
		v = this.findViewById(R.id.settingAboutUS);
		v.setOnClickListener(new OnClickListenerSetting());
		v = this.findViewById(R.id.settingForVaccAll);
		v.setOnClickListener(new OnClickListenerSetting());
		v = this.findViewById(R.id.settingAboutMessage);
		v.setOnClickListener(new OnClickListenerSetting());
		v = this.findViewById(R.id.button_left_function_back);
		v.setOnClickListener(new OnClickListenerSetting());

		// 用户列表
		List<BabyEntity> babyList = Const.db.queryAllBaby();
		// The child list is read once, here in onCreate; onResume does not reload it.
		bmulAdapter = new BaseMoreUserListAdapter(context,
				babyList);
		ListView lv = (ListView) this.findViewById(R.id.setting_user_list);
		lv.setAdapter(bmulAdapter);
		// 设置点击使用这个baby
		lv.setOnItemClickListener(new OnItemClickListenerSelectBaby());

		ImageView createIV = (ImageView) this
				.findViewById(R.id.setting_user_create);
		createIV.setOnClickListener(new OnClickCreateUserListener());

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sets the main settings title each time the activity comes back to the foreground.
		setHeadTitleText(R.string.title_base_more);

	}

	/**
	 * Makes the tapped child the current one for every query below that reads Const.be.
	 */
	class OnItemClickListenerSelectBaby implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View theItemView,
				int position, long id) {
			theBabayEntity = (BabyEntity) adapterView.getAdapter().getItem(
					position);
			// Each value is set on the existing Const.be object rather than assigning a new one,
			// so code holding that reference reads the newly chosen child.
			Const.be.setU_id(theBabayEntity.getU_id());
			Const.be.setC_id(theBabayEntity.getC_id());
			Const.be.setC_birthday(theBabayEntity.getC_birthday());
			Const.be.setC_height(theBabayEntity.getC_height());
			Const.be.setC_name(theBabayEntity.getC_name());
			Const.be.setC_sex(theBabayEntity.getC_sex());
			Const.be.setC_weight(theBabayEntity.getC_weight());
			// The chosen child and user ids are also handed to Const.sc together with the activity
			// context.
			Const.sc.setLastChildID(theBabayEntity.getC_id(),context);
			Const.sc.setLastUserID(theBabayEntity.getU_id(),context);
			// Rebinds the child rows against the same data now that Const.be has changed.
			bmulAdapter.notifyDataSetChanged();
			// Reloads the all-vaccine panel with the newly selected child's vaccines.
			baseSettingAllVaccListAdapter.setVaccList(Const.db.queryVaccListByBabayIDForAllVacc(Const.be.getC_id()));
			baseSettingAllVaccListAdapter.notifyDataSetChanged();
		}
	}

	
	/**
	 * Asks for confirmation before opening MainActivity with Const.isShowRegister set to true; the
	 * cancel button's handler is empty, so it only closes the dialog.
	 */
	class OnClickCreateUserListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Dialog为提示框
			new AlertDialog.Builder(BaseMoreActivity.this)
					.setIcon(android.R.drawable.ic_menu_info_details)// 图标
					.setTitle("是否确认新建一个用户")// 文字
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									// The flag is already true by the time the Intent is fired, so
									// it is set when MainActivity starts.
									Const.isShowRegister=true;
									Intent it = new Intent(BaseMoreActivity.this,
											MainActivity.class);
									Const.isShowRegister=true;
									BaseMoreActivity.this.startActivityForResult(
											it, 1);
								}
							}).show();
		}
	}

	/**
	 * Handles the menu entries and the back button: three cases switch panels in place and set a
	 * matching title, and three start another activity.
	 */
	class OnClickListenerSetting implements View.OnClickListener {
		/**
		 * Holds the last Intent built by this listener; each case that starts an activity
		 * overwrites it first.
		 */
		Intent it = null;

		@Override
		public void onClick(View view) {
			// ib starts as the right-hand arrow; the user and vaccine cases hide it, then reuse
			// the variable for the back button.
			ImageButton ib = (ImageButton) BaseMoreActivity.this
					.findViewById(R.id.button_right_function_next);
		
			switch (view.getId()) {
			// Back returns to the function menu: it hides the back button itself with GONE and
			// hides every panel except viewFunctionList.
			case R.id.button_left_function_back:
				ib.setVisibility(View.INVISIBLE);

				ImageButton ib_p = (ImageButton) BaseMoreActivity.this
						.findViewById(R.id.button_left_function_per);
				ib_p.setVisibility(View.INVISIBLE);

				ImageButton ib2 = (ImageButton) BaseMoreActivity.this
						.findViewById(R.id.button_left_function_back);
				ib2.setVisibility(View.GONE);

				viewFunctionList.setVisibility(View.VISIBLE);
				viewUserList.setVisibility(View.GONE);
				viewAllVaccList.setVisibility(View.GONE);
				viewAboutUs.setVisibility(View.GONE);
				setHeadTitleText(R.string.title_base_more);

				break;
				
			// Shows the child list and makes the back button visible, so the user returns through
			// the button_left_function_back case.
			case R.id.settingChangeUser:
				ib.setVisibility(View.INVISIBLE);

				ImageButton ib_p03 = (ImageButton) BaseMoreActivity.this
						.findViewById(R.id.button_left_function_per);
				ib_p03.setVisibility(View.GONE);

				ib = (ImageButton) BaseMoreActivity.this
						.findViewById(R.id.button_left_function_back);
				ib.setVisibility(View.VISIBLE);
			
				viewFunctionList.setVisibility(View.GONE);
				viewUserList.setVisibility(View.VISIBLE);
				viewAllVaccList.setVisibility(View.GONE);
				viewAboutUs.setVisibility(View.GONE);
				setHeadTitleText(R.string.title_base_more_change_user);

				break;
			// Same pattern as the child list, but shows the all-vaccine panel with whatever list
			// the last search or child change left in its adapter.
			case R.id.settingForVaccAll:

				ib.setVisibility(View.INVISIBLE);

				ImageButton ib_p2 = (ImageButton) BaseMoreActivity.this
						.findViewById(R.id.button_left_function_per);
				ib_p2.setVisibility(View.GONE);

				ib = (ImageButton) BaseMoreActivity.this
						.findViewById(R.id.button_left_function_back);
				ib.setVisibility(View.VISIBLE);
				viewFunctionList.setVisibility(View.GONE);
				viewUserList.setVisibility(View.GONE);
				viewAllVaccList.setVisibility(View.VISIBLE);
				viewAboutUs.setVisibility(View.GONE);
				setHeadTitleText(R.string.title_base_more_vacc_all);

				break;
			// The remaining cases open other activities and leave the panels and the title
			// unchanged.
			case R.id.settingForFunction:
				it = new Intent(BaseMoreActivity.this,
						BaseMoreShowFunctionActivity.class);
				BaseMoreActivity.this.startActivity(it);

				break;
			case R.id.settingAboutMessage:
				it = new Intent(BaseMoreActivity.this,WebShowActivity.class);
				BaseMoreActivity.this.startActivity(it);
				
				break;
				
			case R.id.settingAboutUS:
				it=new Intent(BaseMoreActivity.this,BaseMoreShowAboutUSActivity.class);
				BaseMoreActivity.this.startActivity(it);

				break;
			}
			
		}
	}

	/**
	 * Opens VaccDetailInfoActivity for the tapped vaccine. The item is read from the adapter, so
	 * it comes from whichever list was set last: the initial load, a search, or a child change.
	 */
	class OnItemClickListenerAllVacc implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View theItemView,
				int position, long id) {
			theVaccEntity = (VaccEntity) adapterView.getAdapter().getItem(
					position);
			Intent it = new Intent(
					BaseMoreActivity.this.context,
					VaccDetailInfoActivity.class);
			// The description goes under VACC_DETAIL_INFO and the name under VACC_DETAIL_NAME.
			it.putExtra("VACC_DETAIL_INFO", theVaccEntity.getV_desc());
			it.putExtra("VACC_DETAIL_NAME", theVaccEntity.getV_name());
			BaseMoreActivity.this.startActivityForResult(it, 0);
		}
	}

}
