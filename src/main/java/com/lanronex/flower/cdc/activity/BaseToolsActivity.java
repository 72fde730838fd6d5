/*
 * Lets the user save a child's height and weight for an age chosen in a spinner, lists all saved
 * records, and shows an assessment dialog for any one record. Records are read and written through
 * Const.db. After each add, the list adapter is refilled from a fresh DESC query so the list
 * matches the database. Adding a record or tapping a row calls showDialog, which compares the
 * values with ReportData standard rows picked by the sex in Const.be. The report button opens
 * ReportToolsActivity only when at least one record exists.
 */
package com.lanronex.flower.cdc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.adapter.BaseToolsBabyHWListAdapter;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyHWEntity;
import com.lanronex.flower.cdc.entity.StandardDataEntity;
import com.lanronex.flower.cdc.report.ReportData;
import com.lanronex.flower.cdc.util.CDCDateUtil;
import com.lanronex.flower.cdc.util.QuitListUtil;

import java.util.ArrayList;

public class BaseToolsActivity extends BaseActivity {
	
	ListView viewAllBabyHWListView ;
	
	BaseToolsBabyHWListAdapter babyHWListAdapter ;
	
	/**
	 * Inflated anew on every showDialog call, so the views looked up through it always belong to
	 * the dialog currently being built.
	 */
	View viewOfHWInfoDialogView ;
	
	/**
	 * Keeps the latest dialog so showDialog can dismiss it before creating another, which stops
	 * dialogs from stacking when rows are tapped in quick succession.
	 */
	AlertDialog dialog ;

    private TextView wight_textor;
    private TextView hight_textor;
    private Spinner age_spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addView(context, R.layout.base_tools);
        
        QuitListUtil.getInstance().addActivity(this);
        
        setHeadTitleText(R.string.title_base_tools);
        
        toolsButton.setPressed(true);
        
        ImageButton nextButton = (ImageButton)findViewById(R.id.button_right_function_next);
        nextButton.setVisibility(View.INVISIBLE);
        
        ImageButton previousButton = (ImageButton)findViewById(R.id.button_left_function_per);
        previousButton.setVisibility(View.INVISIBLE);
        
        BootstrapButton addBabyHW = (BootstrapButton) findViewById(R.id.button_add_baby_hw);
        
        BootstrapButton reportBabyHW = (BootstrapButton) findViewById(R.id.button_baby_hw_report);
        
        wight_textor = (TextView)findViewById(R.id.wight_textor);	
    	hight_textor = (TextView)findViewById(R.id.hight_textor);	
    	age_spinner = (Spinner)findViewById(R.id.age_spinner);
        /* 所有宝宝身高体重列表 */
        viewAllBabyHWListView = (ListView)findViewById(R.id.base_tools_baby_hw_list_show);
        // The same DESC query is used again after each successful add, so the refreshed list keeps
        // the ordering it was first shown with.
        ArrayList<BabyHWEntity> babyHWList = Const.db.queryAllBabyHWListAllRecordByBabyIDDESC();
        babyHWListAdapter = new BaseToolsBabyHWListAdapter(context, babyHWList);
        viewAllBabyHWListView.setAdapter(babyHWListAdapter);
        viewAllBabyHWListView.setOnItemClickListener(new OnItemClickListenerBabyHW());
        
        addBabyHW.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BabyHWEntity babyHWEntity = new BabyHWEntity();
	            // The selected age string is both the key for the duplicate check and the value
	            // matched against each standard row's age in showDialog.
	            String age = age_spinner.getSelectedItem().toString();		
				// Height is checked before weight, so with both fields blank only the height error
				// toast appears.
				if (null != hight_textor
						&& hight_textor.getText().toString().trim()
								.length() > 0) {							
					if (null != wight_textor
							&& wight_textor.getText().toString().trim()
									.length() > 0) {
						double height;
						double weight;
						// trim() above serves only the blank check; parseDouble itself accepts
						// surrounding whitespace, and any other non-numeric text lands in the
						// catch, shows a toast and saves nothing.
						try {
							height = Double
									.parseDouble(hight_textor.getText().toString());
							weight = Double
									.parseDouble(wight_textor.getText().toString());
						} catch (NumberFormatException e) {
							Toast.makeText(context, "请输入正确的身高和体重",
									Toast.LENGTH_LONG).show();
							return;
						}
						babyHWEntity.setAge(age);
						babyHWEntity.setHeight(height);
						babyHWEntity.setWeight(weight);
						
						// A count of existing records for this age; insertion happens only at
						// zero, so this screen never adds a second record for the same age.
						int count = Const.db.queryAllBabyHWListByBabyIDAndAge(age);
						if (count == 0) {
							Const.db.addOneBabyHWRecord(babyHWEntity);
							Toast.makeText(context,
									"宝宝的数据成功添加",
									Toast.LENGTH_LONG).show();
							// The dialog gets the entity just built, and showDialog fills in the
							// current date if its timestamp is unset.
							showDialog(babyHWEntity);
							ArrayList<BabyHWEntity> babyHWList = Const.db
									.queryAllBabyHWListAllRecordByBabyIDDESC();
							// The adapter receives a new list and is then told to redraw; skipping
							// notifyDataSetChanged would leave the old rows on screen.
							babyHWListAdapter
									.setBabyHWList(babyHWList);
							babyHWListAdapter
									.notifyDataSetChanged();
						} else {
							Toast.makeText(context, "此年龄段数据已经存在,需删除后再添加",
									Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(
								context,
								context.getString(R.string.error_the_weight_is_blank),
								Toast.LENGTH_LONG).show();
					}					
				} else {
					Toast.makeText(
							context,
							context.getString(R.string.error_the_height_is_blank),
							Toast.LENGTH_LONG).show();
				}
			}
		});
        
        reportBabyHW.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list is fetched only to test that it is non-empty; it is not passed on to
				// the report screen.
				ArrayList<BabyHWEntity> babyHWList = Const.db.queryAllBabyHWListAllRecordByBabyIDASC();
				if(babyHWList.size()>0){
					Intent babyToolsIntent = new Intent(context,ReportToolsActivity.class);
					startActivity(babyToolsIntent);
				} else {
					Toast.makeText(context,
							"请先添加宝宝的数据",
							Toast.LENGTH_LONG).show();
				}				
			}
		});
        
    }

	//点击项时的响应处理
	class OnItemClickListenerBabyHW implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View theItemView,
				int position, long id) {
			// The cast requires every adapter item to be a BabyHWEntity.
			BabyHWEntity babyHWEntity = (BabyHWEntity) adapterView.getAdapter().getItem(position);			
		    showDialog(babyHWEntity);
		}		
	}
	
	/**
	 * Builds three text blocks: a summary, a height verdict and a weight verdict. The summary
	 * holds sex, age, height, weight and timestamp. Each verdict is chosen by placing the value
	 * among the band limits of the standard row whose age matches.
	 */
	protected void showDialog(BabyHWEntity babyHWEntity) {
		double height = babyHWEntity.getHeight();
		double weight = babyHWEntity.getWeight();
		String age = babyHWEntity.getAge();
		if(null != dialog && dialog.isShowing()){
			dialog.dismiss();
		}
		dialog = new AlertDialog.Builder(context).create();
		viewOfHWInfoDialogView = LayoutInflater.from(context).inflate(R.layout.base_tools_dialog_info, null);

		StringBuffer sb = new StringBuffer();		
		// "1" is the only value read as male. Any other value, null included, gives the female
		// label, because "1".equalsIgnoreCase(null) returns false.
		if("1".equalsIgnoreCase(Const.be.getC_sex())){
			sb.append("性别").append(": ").append("男");
		} else {
			sb.append("性别").append(": ").append("女");
		}
		sb.append("\n");
		sb.append("年龄").append(": ").append(age);
		sb.append("\n");		
		sb.append("身高").append(": ").append(height);
		sb.append("\n");
		sb.append("体重").append(": ").append(weight);
		sb.append("\n");
		// The timestamp is written onto the passed entity in memory, so a row without one shows
		// the time at which it was first opened.
		if(babyHWEntity.getTs() == null){
			babyHWEntity.setTs(CDCDateUtil.getStandradDateNow());
		}			
		sb.append("测评时间").append(": ").append(babyHWEntity.getTs());
		sb.append("\n");
		sb.append("\n");
		TextView tv = (TextView)viewOfHWInfoDialogView.findViewById(R.id.tools_dialog_info);
		tv.setText(sb.toString());
		
		StringBuffer sbh = new StringBuffer("身高").append(": ");
		// The female table is the default and is replaced only for "1", the same rule the sex
		// label uses.
		ArrayList<StandardDataEntity> ss = ReportData.getFemaleSTDList();
		if("1".equalsIgnoreCase(Const.be.getC_sex())){
			ss = ReportData.getMaleSTDList();
		}
		// Each row whose age matches appends one message. With no matching row, the line shows
		// only its label. Example with limits d1sdh 84 and originalh 88: a height of 85 fails the
		// first three tests and reaches the fourth, since 85 ≥ 84 and 85 < 88.
		for(StandardDataEntity s : ss){
			if(age.equalsIgnoreCase(s.getAge())){
				if(height <= s.getD3sdh()){
					sbh.append("好矮啊，远低于正常人水平了，请尽早找专业的儿科内分泌医生就诊");
				} else if ( height >= s.getD3sdh()
						&& height < s.getD2sdh()){
					sbh.append("很矮，都低于正常人水平了，请找专业的儿科内分泌医生就诊");
				} else if ( height >= s.getD2sdh()
						&& height < s.getD1sdh()) {
					sbh.append("正常人里的矮个子，请注意加强营养，锻炼身体，监测身高增长速度，努力长高吧");
				} else if( height >= s.getD1sdh() 
						&& height < s.getOriginalh()) {
					sbh.append("正常偏低的个头，请保持健康营养饮食，保持良好睡眠习惯");
				} else if( height == s.getOriginalh()) {
					sbh.append("恭喜您！你的身高处于该年龄平均水平，请继续保持健康营养饮食");
				} else if(height >= s.getOriginalh()
						&& height < s.getU1sdh()){
					sbh.append("正常人群中的高个子，请继续保持健康营养饮食");
				} else if(height >= s.getU1sdh()
						&& height < s.getU2sdh()){
					sbh.append("在正常人群中鹤立鸡群啦，请保持合理膳食");
				} else if(height >= s.getU2sdh()
						&& height < s.getU3sdh()){
					sbh.append("好高啊，有点太高了哦，请注意合理膳食，监测身高增长速度");
				} else if(height >= s.getU3sdh()){
					sbh.append("你是想成为姚明第二吗……建议去儿科内分泌医生咨询就诊一下，不是疾病的原因就恭喜你了");
				}
			}
		}
		sbh.append("\n");
		TextView tvh = (TextView)viewOfHWInfoDialogView.findViewById(R.id.tools_dialog_info_h);
		tvh.setText(sbh.toString());
		
		StringBuffer sbw = new StringBuffer("体重").append(": ");
		// The weight verdict reuses the same table and the same band order, applied to the weight
		// limits.
		for(StandardDataEntity s : ss){
			if(age.equalsIgnoreCase(s.getAge())){
				if(weight <= s.getD3sdw()){
					sbw.append("太廋了，请找专业的儿科内分泌医生咨询就诊");
				} else if ( weight >= s.getD3sdw()
						&& weight < s.getD2sdw()){
					sbw.append("很瘦哦，请健康饮食，锻炼身体，请找专业的儿科内分泌医生咨询就诊");
				} else if ( weight >= s.getD2sdw()
						&& weight < s.getD1sdw()) {
					sbw.append("在正常人里的算是很瘦的啦，请注意加强营养，合理饮食，锻炼身体");
				} else if( weight >= s.getD1sdw() 
						&& weight < s.getOriginalw()) {
					sbw.append("正常偏瘦，请注意营养饮食");
				} else if( weight == s.getOriginalw()) {
					sbw.append("恭喜您！你的体重处于该年龄平均水平，请继续保持健康营养饮食");
				} else if(weight >= s.getOriginalw()
						&& weight < s.getU1sdw()){
					sbw.append("正常偏胖，请保持健康营养饮食");
				} else if(weight >= s.getU1sdw()
						&& weight < s.getU2sdw()){
					sbw.append("在正常人里算是很胖的啦，请注意健康饮食，锻炼身体，监测体重");
				} else if(weight >= s.getU2sdw()
						&& weight < s.getU3sdw()){
					sbw.append("太胖啦，都超过正常人范围了，请注意合理饮食，锻炼身体，监测体重，建议咨询儿科医生");
				} else if(weight >= s.getU3sdw()){
					sbw.append("你是想当相扑运动员吗……想要健康身体请尽快找专业的儿科内分泌医生咨询就诊");
				}
			}
		}
		sbw.append("\n");
		TextView tvw = (TextView)viewOfHWInfoDialogView.findViewById(R.id.tools_dialog_info_w);
		tvw.setText(sbw.toString());
		
		// Zero padding lets the inflated layout fill the dialog edge to edge.
		dialog.setView(viewOfHWInfoDialogView, 0, 0, 0, 0);
		dialog.show();		
		
		// The close button dismisses the dialog held in the field, which at this point is the one
		// just shown.
		ImageView button = (ImageView)viewOfHWInfoDialogView.findViewById(R.id.dialog_info_i_know);
		button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				dialog.dismiss();						
			}
		});	
	}
	
}
