/*
 * Binds a list of Plugs to grid cells inflated from a given layout, showing each entry's icon and
 * name. Cells are recycled through the ViewHoldler stored as each view's tag. selectedTab is
 * stored and a redraw is requested when it changes, but getExView does not read it.
 */
package com.obnerel.android.media.models.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidBaseAdapter;

/**
 * 功能列表适配器
 * 
 */
public class PlugsAdapter extends AndroidBaseAdapter<Plugs> {

	private static final int TRANSPARENT = R.color.transparent;
	LayoutInflater mInflater = null;
	Context mContext;
	int layoutRes;
	private int selectedTab;

	public PlugsAdapter(Context context, int layoutRes) {
		mContext = context;
		this.layoutRes = layoutRes;
		mInflater = LayoutInflater.from(context);
	}

	public int getSelectedTab() {
		return selectedTab;
	}

	public void setSelectedTab(int selectedTab) {
		this.selectedTab = selectedTab;
		// Requests a redraw so the cells rebind after the selection changes.
		this.notifyDataSetChanged();
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		ViewHoldler holder;
		final Plugs plugs = this.getItem(position);
		if (plugs == null) {
			convertView.setBackgroundResource(TRANSPARENT);
		} else {
			// A new cell is inflated and its icon and text views are cached in a holder tag; a
			// recycled cell reuses that holder, which avoids calling findViewById again.
			if (convertView == null) {
				holder = new ViewHoldler();
				// Inflated with a null parent, so the root's layout_ attributes in the item layout
				// are not applied against the grid.
				convertView = mInflater
						.inflate(layoutRes, null);
				holder.mImageViewIcon = (ImageView) convertView
						.findViewById(R.id.img_icon);
				holder.mTextViewCN = (TextView) convertView
						.findViewById(R.id.textView_cn);
				convertView.setTag(holder);
			} else {
				holder = (ViewHoldler) convertView.getTag();
			}
			// Both fields are set on every bind, because a recycled cell still shows the previous
			// item's icon and name.
			holder.mImageViewIcon.setImageResource(plugs.getResId());
			holder.mTextViewCN.setText(plugs.getCnName());
		}
		return convertView;
	}

	class ViewHoldler {
		ImageView mImageViewIcon;
		TextView mTextViewCN;
	}

}
