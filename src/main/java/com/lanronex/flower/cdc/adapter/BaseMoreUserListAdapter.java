/*
 * Shows each BabyEntity as a row with its name, a selection mark and a delete button. Each bind
 * compares the row's c_name with that of Const.be to choose the mark. The delete listener looks up
 * the entity, calls deleteOneBaby on Const.db, reloads the full list with queryAllBaby, swaps it
 * into the adapter and notifies. That notify rebinds every visible row.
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
import com.lanronex.flower.cdc.entity.BabyEntity;

import java.util.List;

/**
 * Lists BabyEntity rows with a select mark and a delete button. setBabyList only swaps the backing
 * list, so callers must notify afterwards.
 */
public class BaseMoreUserListAdapter extends BaseAdapter
{
	List<BabyEntity> babyList;

	private Context context;

	public void setBabyList(List<BabyEntity> babyList)
	{
		this.babyList = babyList;
	}

	public BaseMoreUserListAdapter(Context context, List<BabyEntity> babyList)
	{
		this.babyList = babyList;
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return babyList.size();
	}

	@Override
	public Object getItem(int location)
	{
		return babyList.get(location);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, so they shift after a delete reloads the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHoder hoder = null;
		if (convertView == null)
		{
			hoder = new ViewHoder();
			convertView = LayoutInflater.from(context).inflate(R.layout.base_settings_user_listitem, null);
			hoder.itemTitle = (TextView) convertView.findViewById(R.id.base_setting_user_item_text_username);
			hoder.itemSelector = (ImageView) convertView.findViewById(R.id.base_setting_user_item_select);
			hoder.itemsDelete = (ImageView) convertView.findViewById(R.id.base_setting_user_item_delete);
			convertView.setTag(hoder);
		}
		else
		{
			hoder = (ViewHoder) convertView.getTag();
		}

		BabyEntity babyEntity = babyList.get(position);
		hoder.itemTitle.setText(babyEntity.getC_name());

		// Matching is by name, so every row whose c_name equals Const.be's is marked selected and
		// hides its delete button. No delete can start from such a row.
		if (Const.be.getC_name().equals(babyEntity.getC_name()))
		{
			hoder.itemSelector.setImageDrawable(context.getResources().getDrawable(R.drawable.radiobox_setting_user_selected));
			hoder.itemsDelete.setVisibility(View.INVISIBLE);
		}
		else
		{
			hoder.itemSelector.setImageDrawable(context.getResources().getDrawable(R.drawable.radiobox_setting_user));
			hoder.itemsDelete.setVisibility(View.VISIBLE);
		}
		
		// A new listener is made on each bind, so a recycled button always carries the position of
		// the row it now shows.
		hoder.itemsDelete.setOnClickListener(new OnClickListenerDeleteUserButton(position, this));
		return convertView;
	}

	class OnClickListenerDeleteUserButton implements android.view.View.OnClickListener
	{
		int position;
		BaseMoreUserListAdapter adapter;

		public OnClickListenerDeleteUserButton(int position, BaseMoreUserListAdapter adapter)
		{
			this.position = position;
			this.adapter = adapter;
		}

		@Override
		public void onClick(View theItemView)
		{
			// The position was captured at bind time. The notify below makes the list rebind its
			// rows, which replaces these listeners with ones holding the new positions.
			BabyEntity be = (BabyEntity) adapter.getItem(position);
			Const.db.deleteOneBaby(be);
			// The list is re-read rather than trimmed locally, so the adapter holds whatever
			// queryAllBaby returns after the delete.
			List<BabyEntity> babyList = Const.db.queryAllBaby();
			adapter.setBabyList(babyList);
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Caches the name, mark and delete views on the row's tag for reuse.
	 */
	static class ViewHoder
	{
		TextView itemTitle;
		ImageView itemSelector;
		ImageView itemsDelete;
	}

}
