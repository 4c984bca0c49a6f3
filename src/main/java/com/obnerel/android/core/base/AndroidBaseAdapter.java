/*
 * Keeps items in one list and hands each row's drawing to getExView. Positions double as ids.
 * onScrollStateChanged turns a scroll that comes to rest at either end into OnPageChangeListener
 * calls; the adapter is not a scroll listener itself, so the list's own listener must pass the
 * calls on.
 */
package com.obnerel.android.core.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter 基类: a list of items, each drawn by getExView.
 * 
 */
public abstract class AndroidBaseAdapter<T> extends BaseAdapter {
	private List<T> mList = new ArrayList<T>();
	private OnPageChangeListener mOnPageChangeListener;

	public List<T> getList() {
		return mList;
	}

	/**
	 * Keeps the given list itself, not a copy, and it must not be null because getCount calls size
	 * on it.
	 */
	public void resetList(List<T> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	/**
	 * null where there is no item at position.
	 */
	@Override
	public T getItem(int position) {
		return position >= 0 && position < mList.size() ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getExView(position, convertView, parent);
	}

	protected abstract View getExView(int position, View convertView, ViewGroup parent);

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		mOnPageChangeListener = listener;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE || mOnPageChangeListener == null) {
			return;
		}
		// The top is checked first, so a list short enough to show every row only reports the top.
		if (view.getFirstVisiblePosition() == 0) {
			mOnPageChangeListener.onListTop();
			mOnPageChangeListener.onPageTop();
		} else if (view.getLastVisiblePosition() == view.getCount() - 1) {
			mOnPageChangeListener.onPageBottom();
		}
	}
}
