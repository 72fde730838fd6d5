/*
 * Binds VaccEntity records to reminder rows. Each row has a shortened name, a dose label, a
 * reminder date or a prompt, and a button that toggles the reminder state. Pressing the button
 * flips v_yn between "2" and "1", writes the matching change through Const.db and swaps the button
 * image on the spot, without redrawing the list. A second listener opens a five-field detail
 * dialog held in shared adapter fields. Both listeners fetch their entity through getItem with the
 * position captured when the row was bound.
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

public class BaseRemindVaccListAdapter extends BaseAdapter
{
	List<VaccEntity> vaccList;

	private Context context;

	public BaseRemindVaccListAdapter(Context context, List<VaccEntity> vaccList)
	{
		this.vaccList = vaccList;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return vaccList.size();
	}

	@Override
	public Object getItem(int location)
	{
		return vaccList.get(location);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHoder hoder = null;
		// A new row gets its four views cached in a holder on the tag. A recycled row reads that
		// holder back.
		if (convertView == null)
		{
			hoder = new ViewHoder();
			convertView = LayoutInflater.from(context).inflate(R.layout.base_remind_vacc_listitem, null);

			hoder.vaccListItemTitle = (TextView) convertView.findViewById(R.id.base_home_vacc_item_text_title);
			hoder.vaccListItemAge = (TextView) convertView.findViewById(R.id.base_home_vacc_item_text_age);
			hoder.vaccListItemdate = (TextView) convertView.findViewById(R.id.base_home_vacc_item_text_date);
			hoder.vaccListItemImage = (ImageView) convertView.findViewById(R.id.base_remind_button_inject_show);
			convertView.setTag(hoder);
		}
		else
		{
			hoder = (ViewHoder) convertView.getTag();
		}

		VaccEntity ve = vaccList.get(position);

		if (null != ve.getV_name())
		{
			// Names over 8 characters keep their first 7 plus "...", so a 10-character name shows
			// 7 characters and the dots.
			if (ve.getV_name().length() > 8)
			{
				hoder.vaccListItemTitle.setText(ve.getV_name().substring(0, 7) + "...");
			}
			else
			{
				hoder.vaccListItemTitle.setText(ve.getV_name());
			}
		}
		try
		{
			// The dose label appears only when v_sum parses above 1. If v_sum is null or not a
			// number, the catch prints it and clears the age text as for a single dose.
			if (Integer.parseInt(ve.getV_sum()) > 1)
			{
				hoder.vaccListItemAge.setText(" 第" + ve.getV_cnt() + "剂");
			}
			else
			{
				hoder.vaccListItemAge.setText(" ");
			}
		}
		catch (Exception x)
		{
			x.printStackTrace();
			hoder.vaccListItemAge.setText(" ");
		}

		// Only a remind_time longer than 2 characters is formatted as a date. Null, empty or
		// shorter values show the padded prompt text instead. Both branches set text, so a
		// recycled row never keeps an earlier date.
		if (null != ve.getRemind_time() && ve.getRemind_time().length() > 2)
		{
			hoder.vaccListItemdate.setText(CDCDateUtil.getYMDfromSTDDate(ve.getRemind_time()));
		}
		else
		{
			hoder.vaccListItemdate.setText("        点击设置        ");
		}
		// Rebuilt on every bind so the button always acts on the item now shown in the row.
		hoder.vaccListItemImage.setOnClickListener(new OnClickListenerRemindButton(position));
		return convertView;
	}

	/**
	 * Written by both listeners before use, so it holds whichever entity was clicked last.
	 */
	VaccEntity theVaccEntity;

	class OnClickListenerRemindButton implements android.view.View.OnClickListener
	{
		int position;

		public OnClickListenerRemindButton(int position)
		{
			this.position = position;
		}

		@Override
		public void onClick(View theItemView)
		{
			theVaccEntity = (VaccEntity) getItem(position);
			// A v_yn of "2" moves to "1" with the already-injected image and
			// changeTheStatusOfVaccToAreadyRemindByVID. Any other value, null included, moves to
			// "2" with the not-injected image and changeTheStatusOfVaccToRemindByVID.
			if ("2".equals(theVaccEntity.getV_yn()))
			{
				((ImageView) theItemView).setImageResource(R.drawable.button_remind_already_injected);
				Const.db.changeTheStatusOfVaccToAreadyRemindByVID(theVaccEntity.getId());
				// Updating the entity in the list as well as through Const.db means the next click
				// on this row takes the other branch.
				theVaccEntity.setV_yn("1");
			}
			else
			{
				((ImageView) theItemView).setImageResource(R.drawable.button_remind_not_injected);
				Const.db.changeTheStatusOfVaccToRemindByVID(theVaccEntity.getId());
				theVaccEntity.setV_yn("2");
			}

		}
	}

	/**
	 * Opens a detail dialog for the captured position, filling five text fields from the entity.
	 */
	class OnClickListenerRemindTitle implements android.view.View.OnClickListener
	{
		int position;

		public OnClickListenerRemindTitle(int position)
		{
			this.position = position;
		}

		@Override
		public void onClick(View theItemView)
		{
			theVaccEntity = (VaccEntity) getItem(position);
			// Dismissing the earlier dialog before replacing the field keeps it from being left
			// open without a reference.
			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}
			dialog = new AlertDialog.Builder(context).create();
			LayoutInflater inflater = LayoutInflater.from(context);
			viewOfVaccInfoDialogView = inflater.inflate(R.layout.dialog_vacc_info, null);
			// 设置疫苗的各项属性
			TextView tv = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_intrduce);
			tv.setText(theVaccEntity.getV_to_prevent());
			TextView tv1 = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_function);
			tv1.setText(theVaccEntity.getV_administered());
			TextView tv2 = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_feelsick);
			tv2.setText(theVaccEntity.getV_immunization());
			TextView tv3 = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_inject_method);
			tv3.setText(theVaccEntity.getV_taboo());
			TextView tv4 = (TextView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_inject_notgood);
			tv4.setText(theVaccEntity.getV_composition());
			// Zero spacing on every side lets the inflated layout fill the dialog's content area.
			dialog.setView(viewOfVaccInfoDialogView, 0, 0, 0, 0);
			dialog.show();
			ImageView button = (ImageView) viewOfVaccInfoDialogView.findViewById(R.id.dialog_vacc_info_i_know);
			// The close button dismisses the dialog held in the shared field when pressed.
			button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
				}
			});

		}
	}

	AlertDialog dialog;
	View viewOfVaccInfoDialogView;

	/**
	 * Holds the row's title, dose, date and toggle views between binds.
	 */
	static class ViewHoder
	{
		TextView vaccListItemTitle;
		TextView vaccListItemAge;
		TextView vaccListItemdate;
		ImageView vaccListItemImage;
	}

}
