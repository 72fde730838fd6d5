/*
 * Binds VaccEntity records to rows of base_settings_vacc_all_listitem, each showing a shortened
 * name and the age in parentheses. setVaccList swaps the backing list without notifying, so the
 * caller must call notifyDataSetChanged afterwards before the rows change.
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

import java.util.List;

public class BaseSettingAllVaccListAdapter extends BaseAdapter
{
	List<VaccEntity> vaccList;
	
	private Context context;

	public BaseSettingAllVaccListAdapter(Context context, List<VaccEntity> vaccList)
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
		// Ids are positions, so they move when setVaccList supplies a different list.
		return position;
	}

	public void setVaccList(List<VaccEntity> vaccList)
	{
		this.vaccList = vaccList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHoder hoder = null;
		// The holder is created only for a newly inflated row and stored on its tag for later
		// binds.
		if (convertView == null)
		{
			hoder = new ViewHoder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.base_settings_vacc_all_listitem, null);

			hoder.vaccListItemTitle = (TextView) convertView
					.findViewById(R.id.base_home_vacc_item_text_title);
			hoder.vaccListItemAge = (TextView) convertView
					.findViewById(R.id.base_home_vacc_item_text_age);
			convertView.setTag(hoder);
		}
		else
		{
			hoder = (ViewHoder) convertView.getTag();
		}

		VaccEntity ve = vaccList.get(position);
		if (null != ve.getV_name())
		{
			// Names over 16 characters keep their first 15 plus "...", so a 20-character name
			// shows 15 characters and the dots.
			if (ve.getV_name().length() > 16)
			{
				hoder.vaccListItemTitle
						.setText(ve.getV_name().substring(0, 15) + "...");
			}
			else
			{
				hoder.vaccListItemTitle.setText(ve.getV_name());
			}
		}

		// The age gets a leading space and parentheses, so a v_age of "3" shows as " (3)".
		hoder.vaccListItemAge.setText(" (" + ve.getV_age()+")");
		
		return convertView;
	}

	static class ViewHoder
	{
		TextView vaccListItemTitle;
		TextView vaccListItemAge;
	}
}
