/*
 * Shows vaccination reminders for the child whose id Const.be holds, in one of two modes chosen by
 * the shared flag Const.isRemindOrNot. onCreate only attaches the layout, while onResume rebuilds
 * the list and the toggle button on every return. In reminding mode the list comes from
 * queryRemindInjectingVaccListByBabayID. Otherwise it shows already-injected vaccines followed by
 * not-injected ones. The toggle button flips the flag and rebuilds the list the same way, and
 * tapping any row opens BaseRemaindMutiActivity with that vaccine's id.
 */
package com.lanronex.flower.cdc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.adapter.BaseRemindNotRemindVaccListAdapter;
import com.lanronex.flower.cdc.adapter.BaseRemindVaccListAdapter;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.QuitListUtil;

import java.util.ArrayList;

public class BaseRemaindActivity extends BaseActivity {
	// 接种提示控件
	ListView listView4RemindVacc;
	/**
	 * Set only by onResume in reminding mode; the toggle handler builds its own local adapter
	 * instead.
	 */
	BaseRemindVaccListAdapter adapter4RemindVacc;
	VaccEntity theVaccEntity;
	AlertDialog dialog;
	View theViewOfOneItem;
	View viewOfTimeSetDialogView;
	int year;
	int monthOfYear;
	int dayOfMonth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context=this;
		addView(this.context, R.layout.base_remind);
		QuitListUtil.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The title, tab state, list and listeners are set here rather than in onCreate, so they
		// are refreshed each time the screen returns, for example after BaseRemaindMutiActivity
		// closes.
		setHeadTitleText(R.string.title_base_remind);
		remindButton.setPressed(true);// 按钮亮起
		ImageButton ib = (ImageButton) this.findViewById(R.id.button_right_function_next);
		ib.setVisibility(View.INVISIBLE);
		ImageButton ib_p = (ImageButton) this.findViewById(R.id.button_left_function_per);
		ib_p.setVisibility(View.INVISIBLE);

		// 实例化提示接种控件
		listView4RemindVacc = (ListView) this.findViewById(R.id.base_remind_vacc_list_show);

		ImageButton btn = (ImageButton) this.findViewById(R.id.button_base_remind_c);
		// The mode comes from the flag, and the button background is picked in the same branch so
		// the icon always matches the list shown.
		if (Const.isRemindOrNot) {// 正在提醒状态
			// 更新remindInject即可
			ArrayList<VaccEntity> vaccList = Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id());
			adapter4RemindVacc = new BaseRemindVaccListAdapter(this, vaccList);
			listView4RemindVacc.setAdapter(adapter4RemindVacc);

			// reset button
			btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_base_reminding));

		} else {
			// not need remind
			// 更新为全部没有注射和已经注射
			ArrayList<VaccEntity> vaccListNot = Const.db.queryNotInjectVaccListByBabayID(Const.be.getC_id());
			ArrayList<VaccEntity> vaccListNotAndAready = Const.db.queryAlreadyInjectedVaccListByBabayID(Const.be.getC_id());
			// The not-injected list is appended after the injected one. For example, 3 injected
			// and 5 pending vaccines give 8 rows, with the pending ones at positions 3 to 7.
			vaccListNotAndAready.addAll(vaccListNot);
			BaseRemindNotRemindVaccListAdapter adapter4NotRemind = new BaseRemindNotRemindVaccListAdapter(this, vaccListNotAndAready);
			listView4RemindVacc.setAdapter(adapter4NotRemind);

			// reset button
			btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_base_reminding_not));

		}
		// Each resume attaches a new listener that replaces the previous one; it works with both
		// adapters because it only casts items to VaccEntity.
		OnItemClickListenerRemind listener = new OnItemClickListenerRemind();
		listView4RemindVacc.setOnItemClickListener(listener);

		// 设置指定button的监听器
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageButton btn = (ImageButton) v;
				if (Const.isRemindOrNot) {// 正在提醒状态
					btn.setBackgroundDrawable(BaseRemaindActivity.this.getResources().getDrawable(R.drawable.button_base_reminding_not));
					// The flag is flipped so the next tap takes the other branch. Because the flag
					// lives in Const, the chosen mode is also what the next onResume shows.
					Const.isRemindOrNot = false;

					// 更新为全部没有注射和已经注射
					ArrayList<VaccEntity> vaccListNot = Const.db.queryNotInjectVaccListByBabayID(Const.be.getC_id());
					ArrayList<VaccEntity> vaccListNotAndAready = Const.db.queryAlreadyInjectedVaccListByBabayID(Const.be.getC_id());
					vaccListNotAndAready.addAll(vaccListNot);
					BaseRemindNotRemindVaccListAdapter adapter4NotRemind = new BaseRemindNotRemindVaccListAdapter(
							BaseRemaindActivity.this, vaccListNotAndAready);
					listView4RemindVacc.setAdapter(adapter4NotRemind);

				} else {

					btn.setBackgroundDrawable(BaseRemaindActivity.this.getResources().getDrawable(R.drawable.button_base_reminding));
					Const.isRemindOrNot = true;

					// 更新remindInject
					ArrayList<VaccEntity> vaccListRemind = Const.db.queryRemindInjectingVaccListByBabayID(Const.be.getC_id());

					// This local variable shadows the field, so adapter4RemindVacc keeps the
					// adapter created in onResume.
					BaseRemindVaccListAdapter adapter4RemindVacc = new BaseRemindVaccListAdapter(BaseRemaindActivity.this, vaccListRemind);
					listView4RemindVacc.setAdapter(adapter4RemindVacc);
				}
			}
		});
	}

	//提醒监听 
	class OnItemClickListenerRemind implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View theItemView,
				int position, long id) {
			theVaccEntity = (VaccEntity) adapterView.getAdapter()
					.getItem(position);
			Intent intent = new Intent(BaseRemaindActivity.this,BaseRemaindMutiActivity.class);
			// Only the vaccine id is passed, under the key STR_VID.
			intent.putExtra("STR_VID", theVaccEntity.getV_id());
			BaseRemaindActivity.this.startActivity(intent);
		}
	}

}
