/*
 * Binds VaccEntity records to rows of base_remind_not_remind_vacc_listitem. Each row shows a
 * shortened name coloured by v_yn, plus a dose label. The class also holds a click listener that
 * opens a dialog with five text fields of the vaccine at a given position. The dialog and its view
 * live in adapter fields shared across clicks, and each click dismisses an open one first, so
 * these clicks leave at most one dialog open. Rows are recycled through a holder kept in each
 * view's tag.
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
import com.lanronex.flower.cdc.entity.VaccEntity;

import java.util.List;

public class BaseRemindNotRemindVaccListAdapter extends BaseAdapter
{
	List<VaccEntity> vaccList;

	private Context context;

	public BaseRemindNotRemindVaccListAdapter(Context context, List<VaccEntity> vaccList)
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
		// Positions serve as ids, so they are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHoder hoder = null;
		// On first use the row is inflated and its two text views cached on the tag. Later binds
		// read them back.
		if (convertView == null)
		{
			hoder = new ViewHoder();
			convertView = LayoutInflater.from(context).inflate(R.layout.base_remind_not_remind_vacc_listitem, null);
			hoder.vaccListItemTitle = (TextView) convertView.findViewById(R.id.base_home_vacc_item_text_title_not_remind);
			hoder.vaccListItemAge = (TextView) convertView.findViewById(R.id.base_home_vacc_item_text_age_not_remind);
			convertView.setTag(hoder);
		}
		else
		{
			hoder = (ViewHoder) convertView.getTag();
		}

		VaccEntity ve = vaccList.get(position);

		if (null != ve.getV_name())
		{
			// Names over 13 characters keep their first 12 plus "...", so a 15-character name
			// shows 12 characters and the dots.
			if (ve.getV_name().length() > 13)
			{
				hoder.vaccListItemTitle.setText(ve.getV_name().substring(0, 12) + "...");
			}
			else
			{
				hoder.vaccListItemTitle.setText(ve.getV_name());
			}
			// A v_yn of "1" greys the title, and any other value, null included, uses the
			// cdc_ff6666 colour. Both branches set a colour, so a recycled row never keeps the
			// previous one.
			if ("1".equals(ve.getV_yn()))
			{
				hoder.vaccListItemTitle.setTextColor(context.getResources().getColor(R.color.grey));
			}
			else
			{
				hoder.vaccListItemTitle.setTextColor(context.getResources().getColor(R.color.cdc_ff6666));
			}
		}
		try
		{
			// The dose label appears only when v_sum parses above 1. A failed parse is printed and
			// clears the age text as for a single dose.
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

		return convertView;
	}

	/**
	 * Set at the start of each dialog click to the entity at the captured position, then read
	 * while filling the dialog.
	 */
	VaccEntity theVaccEntity;

	/**
	 * Opens the vaccine detail dialog for the position captured when the listener was made.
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
			// An open dialog from an earlier click is closed before the field points at a new one.
			// Once replaced, the old dialog could no longer be reached to dismiss it.
			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}
			dialog = new AlertDialog.Builder(context).create();
			LayoutInflater inflater = LayoutInflater.from(context);
			// A fresh view is inflated per dialog, so no text carries over between vaccines.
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
			// The close button dismisses whichever dialog the shared field holds when it is
			// pressed.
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

	/**
	 * Shared by every dialog click; hold the latest dialog and its content view.
	 */
	AlertDialog dialog;
	View viewOfVaccInfoDialogView;

	static class ViewHoder
	{
		TextView vaccListItemTitle;
		TextView vaccListItemAge;
	}

}
