/*
 * Shows vaccine reminder rows: the V_cnt text, the remind time reduced to a date by
 * CDCDateUtil.getYMDfromSTDDate, and an image that reflects V_yn. Tapping the image toggles the
 * reminder state, which changes the image, the stored status in Const.db and the entity's V_yn
 * together. Because the entity in vaccList is changed in place and the clicked view's image is set
 * directly, no notifyDataSetChanged is needed, and later rebinds of that row show the same state.
 */
package com.lanronex.flower.cdc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCDateUtil;

import java.util.List;

public class RemindMutiVaccListAdapter extends BaseAdapter{
	List<VaccEntity> vaccList;
	/**
	 * Entity of the most recently tapped row, shared by all click listeners of this adapter.
	 */
	VaccEntity theVaccEntity;
	private Context context ;
	View viewOfVaccInfoDialogView ;
	AlertDialog dialog;
	public RemindMutiVaccListAdapter(Context context,List<VaccEntity> vaccList) {
		this.vaccList = vaccList;
		this.context = context;
	}
	
	/**
	 * Replaces the list without notifying; callers must call notifyDataSetChanged.
	 */
	public void setVaccList(List<VaccEntity> vaccList){
		this.vaccList = vaccList;
	}


	public int getCount() {
		return vaccList.size();
	}

	public Object getItem(int location) {
		return vaccList.get(location);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoder hoder = null;
		 // The holder kept in the tag avoids repeating the view lookups when the list recycles a
		 // row.
		 if (convertView == null) {
           hoder = new ViewHoder();
           convertView = LayoutInflater.from(context).inflate(R.layout.base_remind_muti_vacc_listitem, null);
           hoder.vaccListItemTitle = (TextView) convertView.findViewById(R.id.base_home_muti_vacc_item_text_title);
           hoder.vaccListItemdate = (TextView) convertView.findViewById(R.id.base_home_muti_vacc_item_text_date);
           hoder.vaccListItemImage = (ImageView) convertView.findViewById(R.id.base_remind_muti_button_inject_show);
           convertView.setTag(hoder);
       } else {
           hoder = (ViewHoder) convertView.getTag();
       }
       VaccEntity ve =  vaccList.get(position);
       if (ve.getV_cnt() != null) {
    	   hoder.vaccListItemTitle.setText(ve.getV_cnt());
       }
       
       hoder.vaccListItemdate.setText(CDCDateUtil.getYMDfromSTDDate(ve.getRemind_time()));
       // The constant comes first so a null V_yn does not throw; null and every value other than
       // "1" show the not-injected image.
       if ("1".equals(ve.getV_yn())) {
    	   hoder.vaccListItemImage.setImageResource(R.drawable.button_remind_already_injected);
	        }else {
	        	hoder.vaccListItemImage.setImageResource(R.drawable.button_remind_not_injected);
	        }
       
       // Rebound on each getView so the listener's position matches the row the recycled view now
       // shows.
       hoder.vaccListItemImage.setOnClickListener(new OnClickListenerRemindButton(position));
      return convertView;
	}
	
	class OnClickListenerRemindButton implements View.OnClickListener {
		int position;
		public OnClickListenerRemindButton(int position) {
			this.position = position;
		}
		public void onClick(View theItemView) {
			theVaccEntity = (VaccEntity) getItem(position);
			// "2" becomes "1" with the already-injected image; any other value, null included,
			// becomes "2" with the not-injected image.
			if ("2".equals(theVaccEntity.getV_yn())) {
				((ImageView) theItemView).setImageResource(R.drawable.button_remind_already_injected);
				// The database write and the setV_yn below must both happen, or the row and the
				// stored status would disagree on the next bind or reload.
				Const.db.changeTheStatusOfVaccToAreadyRemindByVID(theVaccEntity.getId());
				theVaccEntity.setV_yn("1");
			}else {
				((ImageView) theItemView).setImageResource(R.drawable.button_remind_not_injected);
				Const.db.changeTheStatusOfVaccToRemindByVID(theVaccEntity.getId());
				theVaccEntity.setV_yn("2");
			}
		}
	}

	static class ViewHoder {
		TextView vaccListItemTitle;
		TextView vaccListItemdate;
		ImageView vaccListItemImage;
	}
}
