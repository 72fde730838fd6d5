/*
 * Binds height and weight records (BabyHWEntity) to list rows, reusing row views through a holder
 * stored as each view's tag. Each row shows the height with "cm", the weight with "kg", the age
 * and ts text, and a delete image. Tapping delete removes that record through Const.db by its id,
 * reloads the full list from Const.db, swaps it in with setBabyHWList, and calls
 * notifyDataSetChanged so every row rebinds. The list is used by reference and must be non-null,
 * because getCount and getItem read it directly.
 */
package com.lanronex.flower.cdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.BabyHWEntity;

import java.util.List;

public class BaseToolsBabyHWListAdapter extends BaseAdapter{
	/**
	 * Held by reference and replaced as a whole by setBabyHWList; positions handed out by getView
	 * index into whatever list is current.
	 */
	List<BabyHWEntity> babyHWList;
	private Context context ;
	
	public BaseToolsBabyHWListAdapter(Context context,List<BabyHWEntity> babyHWList) {
		this.babyHWList = babyHWList;
		this.context = context;
	}

	public int getCount() {
		return babyHWList.size();
	}

	public Object getItem(int location) {
		return babyHWList.get(location);
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Only swaps the reference; callers must call notifyDataSetChanged afterwards, as the delete
	 * listener does, or the list view keeps showing old rows.
	 */
	public void setBabyHWList(List<BabyHWEntity> babyHWList){
		this.babyHWList = babyHWList;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoder hoder = null;
		 // Inflation and the five findViewById lookups happen only for a fresh row; recycled rows
		 // get their holder back from the tag.
		 if (convertView == null) {
           hoder = new ViewHoder();
           convertView = LayoutInflater.from(context).inflate(R.layout.base_tools_baby_hw_listitem, null);
           hoder.baby_h = (TextView) convertView.findViewById(R.id.base_tools_h_text_title);
           hoder.baby_w = (TextView) convertView.findViewById(R.id.base_tools_w_text_title);
           hoder.baby_age = (TextView) convertView.findViewById(R.id.base_tools_age_text_title);
           hoder.baby_r_date = (TextView) convertView.findViewById(R.id.base_tools_baby_record_text_date);
           hoder.itemsDelete = (ImageView) convertView.findViewById(R.id.base_tools_hw_item_delete);
           convertView.setTag(hoder);
           
       } else {
           hoder = (ViewHoder) convertView.getTag();
       }
      
       BabyHWEntity ve =  babyHWList.get(position);
       
       // Double.toString always prints a fraction, so a height of 80 shows as "80.0cm" and 75.5 as
       // "75.5cm".
       hoder.baby_h.setText(Double.toString(ve.getHeight()) + "cm");
       hoder.baby_w.setText(Double.toString(ve.getWeight()) + "kg");
       hoder.baby_age.setText(ve.getAge());
       hoder.baby_r_date.setText(ve.getTs());
       // A new listener is attached on every bind so a recycled delete button carries the position
       // of the row it now shows.
       hoder.itemsDelete.setOnClickListener(new OnClickListenerDeleteHWButton(position ,this ));
       
      return convertView;
	}

	class OnClickListenerDeleteHWButton implements View.OnClickListener {
		int position;
		BaseToolsBabyHWListAdapter adapter;
		public OnClickListenerDeleteHWButton(int position,BaseToolsBabyHWListAdapter adapter) {
			this.position = position;
			this.adapter = adapter;
		}
		public void onClick(View theItemView) {
			// The entity is looked up when the click happens, using the position captured at bind
			// time.
			BabyHWEntity be = (BabyHWEntity) adapter.getItem(position);
			Const.db.deleteBabyHWRecord(be.getId() + "");
			// The whole list is fetched again rather than removing one entry from memory, so the
			// adapter mirrors what the database now holds.
			List<BabyHWEntity> babyHWList = Const.db.queryAllBabyHWListAllRecordByBabyIDDESC();
			adapter.setBabyHWList(babyHWList);
			adapter.notifyDataSetChanged();
		}
	}

	
	static class ViewHoder {
		TextView baby_h;
        TextView baby_w;
        TextView baby_age;
        TextView baby_r_date;
        ImageView itemsDelete;
	}
}
