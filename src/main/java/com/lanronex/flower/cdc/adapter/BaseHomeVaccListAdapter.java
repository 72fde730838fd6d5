/*
 * Binds a list of VaccEntity records to rows of base_home_vacc_listitem. Each row shows a
 * shortened vaccine name, a dose label and a reminder date. The adapter keeps the caller's list
 * and reads it on every getCount and getView call, so changes to that list appear after the list
 * view refreshes. Rows are recycled through a holder kept in each view's tag.
 */
package com.lanronex.flower.cdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanronex.flower.cdc.R;
import com.lanronex.flower.cdc.entity.VaccEntity;
import com.lanronex.flower.cdc.util.CDCDateUtil;

import java.util.List;

public class BaseHomeVaccListAdapter extends BaseAdapter
{
	List<VaccEntity> vaccList;
	
	private Context context;

	public BaseHomeVaccListAdapter(Context context, List<VaccEntity> vaccList)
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
		// Row ids are only positions, so an id moves to another item when the list is reordered or
		// shrinks.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHoder hoder = null;
		// A new row is inflated and its three text views cached in a holder on the tag. A recycled
		// row reuses that holder, so every branch below must set each field again.
		if (convertView == null)
		{
			hoder = new ViewHoder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.base_home_vacc_listitem, null);
			
			hoder.vaccListItemTitle = (TextView) convertView.findViewById(R.id.base_home_vacc_item_text_title);
			hoder.vaccListItemAge = (TextView) convertView.findViewById(R.id.base_home_vacc_item_text_age);
			hoder.vaccListItemdate = (TextView) convertView.findViewById(R.id.base_home_vacc_item_text_date);
			convertView.setTag(hoder);
		}
		else
		{
			hoder = (ViewHoder) convertView.getTag();
		}
		VaccEntity ve = vaccList.get(position);
		
		if (null != ve.getV_name())
		{
			// Names over 10 characters keep their first 9 plus "...". A 12-character name shows 9
			// characters and the dots, while a 10-character name is shown whole.
			if (ve.getV_name().length() > 10)
			{
				hoder.vaccListItemTitle.setText(ve.getV_name().substring(0, 9) + "...");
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
				hoder.vaccListItemAge.setText("  ");
			}
		}
		catch (Exception x)
		{
			x.printStackTrace();
			hoder.vaccListItemAge.setText("  ");
		}
		

		if (null != ve.getRemind_time() && !"".equals(ve.getRemind_time()))
		{
			// a recycled row may have been hidden for an earlier item
			hoder.vaccListItemdate.setVisibility(View.VISIBLE);
			hoder.vaccListItemdate.setText(CDCDateUtil.getYMDfromSTDDate(ve.getRemind_time()));
		}
		else
		{
			// INVISIBLE rather than GONE keeps the date's space, so rows keep the same layout
			// whether or not a date exists.
			hoder.vaccListItemdate.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	/**
	 * Caches the row's views so a recycled row skips findViewById.
	 */
	static class ViewHoder
	{
		TextView vaccListItemTitle;
		TextView vaccListItemAge;
		TextView vaccListItemdate;
	}

}
