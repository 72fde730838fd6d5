/*
 * Lists vaccines with a checkbox each, mixed with two label rows that getItemViewType picks out by
 * id. Every row inflates the same layout, and getView shows or hides its five views by type.
 * Ordinary rows get a dose suffix or padding added to V_name once, a shortened title, and a
 * checked state and color taken from V_yn. A checkbox click writes the new status to Const.db and
 * updates V_yn on every entity with that id. A title click fills and shows an info dialog; the
 * dialog, its view and the tapped entity are held in fields shared by the listeners.
 */
package com.lanronex.flower.cdc.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.cons.Const;
import com.lanronex.flower.cdc.entity.VaccEntity;

import java.util.List;

public class VaccFillFinishAdapter extends BaseAdapter{
	List<VaccEntity> vaccList;
	VaccEntity theVaccEntity;
	private Context context ;
	View viewOfVaccInfoDialogView ;
	AlertDialog dialog;
	View theViewOfOneItem;
	public VaccFillFinishAdapter(Context context,List<VaccEntity> vaccList) {
		this.vaccList = vaccList;
		this.context = context;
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
	// ids 10000000 and 20000000 mark the "already injected" and "not injected" label rows
	public int getItemViewType(int position){
		VaccEntity ve = vaccList.get(position);
		// For example, id 10000000 gives 1, id 20000000 gives 2, and any other id, such as 57,
		// gives 0.
		return ve.getId() == 10000000 ? 1: ve.getId() == 20000000 ? 2 : 0;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		VaccEntity ve = vaccList.get(position);
		
		int type  = getItemViewType(position);
		
		ViewHoder hoder = null;
		 if (convertView == null) {
           hoder = new ViewHoder();
        	   // Inflating against parent with attachToRoot false applies the parent's layout
        	   // params while leaving attachment to the list view.
        	   convertView = LayoutInflater.from(context).inflate(R.layout.fill_info_finished_listitem, parent, false);
               hoder.vaccListItem = (TextView) convertView.findViewById(R.id.vacc_list_item_title);
               hoder.vaccListItemCheckBox = (CheckBox) convertView.findViewById(R.id.fill_finished_checkbox);
               hoder.iLogoImage = (ImageView) convertView.findViewById(R.id.list_item_logo);
               hoder.iAreadyImage = (ImageView)convertView.findViewById(R.id.list_for_already_injected_label_img);
               hoder.iNoInjectImage = (ImageView)convertView.findViewById(R.id.list_for_no_injected_label_img);
          
           convertView.setTag(hoder);
       } else {
           hoder = (ViewHoder) convertView.getTag();
       }
		 
		 // All five visibilities are set on every bind, because a recycled view may last have
		 // shown a different row type.
		 if (type == 1) {
			 hoder.iAreadyImage.setVisibility(View.VISIBLE);
			 hoder.iNoInjectImage.setVisibility(View.GONE);
			 hoder.iLogoImage.setVisibility(View.GONE);
			 hoder.vaccListItem.setVisibility(View.GONE);
			 hoder.vaccListItemCheckBox.setVisibility(View.GONE);
		}else if(type == 2){
			 hoder.iAreadyImage.setVisibility(View.GONE);
			 hoder.iNoInjectImage.setVisibility(View.VISIBLE);
			 hoder.iLogoImage.setVisibility(View.GONE);
			 hoder.vaccListItem.setVisibility(View.GONE);
			 hoder.vaccListItemCheckBox.setVisibility(View.GONE);
		}else{
			 hoder.iAreadyImage.setVisibility(View.GONE);
			 hoder.iNoInjectImage.setVisibility(View.GONE);
			 hoder.iLogoImage.setVisibility(View.VISIBLE);
			 hoder.vaccListItem.setVisibility(View.VISIBLE);
			 hoder.vaccListItemCheckBox.setVisibility(View.VISIBLE);
		}
       if (ve.getV_name() != null ) {
    	   // indexOf returns -1 when the marker is absent, so the suffix is added once. After it
    	   // is appended it sits past index 0, and later binds skip it. The two-space padding of a
    	   // single-dose vaccine is likewise added once. The suffix is also skipped when V_cnt is
    	   // "0" in any case.
    	   if (!"0".equalsIgnoreCase(ve.getV_cnt()) && ve.getV_name().indexOf("(\u7b2c") <= 0) {
    		    try {
	    		   // A null or non-numeric V_sum throws; the exception is caught and printed and
	    		   // the name stays unchanged. With V_sum "3" the suffix with V_cnt is appended;
	    		   // with V_sum "1" two spaces are appended instead.
	    		   int zongju = Integer.parseInt(ve.getV_sum());
	    		   if (zongju > 1) {
	    			   ve.setV_name(ve.getV_name() + "(\u7b2c" + ve.getV_cnt() + "\u5242)");
				    }else if (!ve.getV_name().endsWith("  ")) {
				    	ve.setV_name(ve.getV_name() + "  ");
				    }
    		    }catch (Exception e) {
    		    	e.printStackTrace();
				}
    	   }
    	   // A name of 13 or more characters shows its first 11 followed by "...", so a
    	   // 15-character name displays as 14 characters; a 12-character name is shown whole.
    	   if (ve.getV_name().length() > 12) {
    		   hoder.vaccListItem.setText(ve.getV_name().substring(0, 11)+"...");
    	   }else {
    		   hoder.vaccListItem.setText(ve.getV_name());
    	   }
    	 }
       // Only V_yn "2" counts as checked with the cdc_ff6666 color; null and every other value
       // show unchecked with blackgray.
       if ("2".equals(ve.getV_yn())) {
	        	hoder.vaccListItemCheckBox.setChecked(true);
	        	hoder.vaccListItem.setTextColor(context.getResources().getColor(R.color.cdc_ff6666));
	        }else {
	        	hoder.vaccListItemCheckBox.setChecked(false);
	        	hoder.vaccListItem.setTextColor(context.getResources().getColor(R.color.blackgray));
	        }
      
       hoder.vaccListItem.setOnClickListener(new OnItemClickListenerFillFinished(position));
       // Keyed by vaccine id rather than position, so the listener acts on every entry that shares
       // the id.
       hoder.vaccListItemCheckBox.setOnClickListener(new CheckBoxOnClickListener(ve.getId()));
       
      return convertView;
	}
	
	class CheckBoxOnClickListener implements View.OnClickListener{
		int vid = 0;
		public CheckBoxOnClickListener(int vid) {
			this.vid = vid;
		}
		public void onClick(View v) {
			CheckBox cb = (CheckBox) v;
			// CheckBox toggles before its click listener runs, so isChecked already gives the new
			// state here.
			if (cb.isChecked()) {
				Const.db.changeTheStatusOfVaccToRemindByVID(vid);
				// Entities are updated in memory without notifyDataSetChanged; the checkbox
				// already shows the new state, and the title color follows on the next bind.
				for(int i = 0;i < vaccList.size() ; i++){
					if (vid == vaccList.get(i).getId()) {
						vaccList.get(i).setV_yn("2");
					}
				}
			}else {
				Const.db.changeTheStatusOfVaccToNotRemindByVID(vid);
				for(int i = 0;i < vaccList.size() ; i++){
					if (vid == vaccList.get(i).getId()) {
						vaccList.get(i).setV_yn("0");
					}
				}
			}
		}
	}
	
	class OnItemClickListenerFillFinished implements View.OnClickListener {
		int position;
		public OnItemClickListenerFillFinished(int position) {
			this.position = position;
		}
		public void onClick(View theItemView) {
			theViewOfOneItem = theItemView;
			theVaccEntity = (VaccEntity) getItem(position);
			// Any dialog still showing is dismissed first, so only the latest one stays on screen
			// and the dialog field always refers to it.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = new AlertDialog.Builder(context).create();
			LayoutInflater inflater = LayoutInflater.from(context);
			viewOfVaccInfoDialogView = inflater.inflate(R.layout.dialog_vacc_info, null);
			TextView tv = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_intrduce_title);
			// The six text views are filled from the tapped entity, in this order, each time the
			// dialog opens.
			tv.setText(theVaccEntity.getV_name());
			tv = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_intrduce);
			tv.setText(theVaccEntity.getV_to_prevent());
			tv = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_function);
			tv.setText(theVaccEntity.getV_administered());
			tv = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_feelsick);
			tv.setText(theVaccEntity.getV_immunization());
			tv = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_inject_method);
			tv.setText(theVaccEntity.getV_taboo());
			tv = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_inject_notgood);
			tv.setText(theVaccEntity.getV_composition());
			// Zero spacing on all four sides so the custom view fills the dialog.
			dialog.setView(viewOfVaccInfoDialogView ,0 ,0 ,0 ,0);
			dialog.show();
			ImageView button = (ImageView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_info_i_know);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Dismisses the dialog held in the field, which is the one most recently
					// created.
					dialog.dismiss();
				}
			});
		}
	}

	static class ViewHoder {
		TextView vaccListItem;
		CheckBox vaccListItemCheckBox;
		ImageView iLogoImage;
		ImageView iAreadyImage;
		ImageView iNoInjectImage;
	}
}
