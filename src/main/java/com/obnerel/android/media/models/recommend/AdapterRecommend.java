/*
 * Binds the Recommend list: each row shows a group's name and fills its grid with a fresh
 * VideoAdapter over the group's videos. Both levels share one ImgCacheManager, whose loading and
 * fail images are the same default picture.
 */
package com.obnerel.android.media.models.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidBaseAdapter;
import com.obnerel.android.core.models.imgcache.ImgCacheManager;
import com.obnerel.android.sdk.ivideo.beans.VideoGroupInfo;
import com.obnerel.android.sdk.ivideo.beans.VideoInfo;

/**
 * Adapter for the Recommend list: a row a group, its name over a grid of its videos. The grid's
 * item clicks go to the context, the activity.
 */
public class AdapterRecommend extends AndroidBaseAdapter<VideoGroupInfo> {
	LayoutInflater mInflater;
	Context mContext;
	int layoutRes;
	ImgCacheManager mImgCacheManager;

	public AdapterRecommend(Context context, int layoutRes) {
		mContext = context;
		this.layoutRes = layoutRes;
		mInflater = LayoutInflater.from(context);
		mImgCacheManager = ImgCacheManager.create(context);
		mImgCacheManager.configLoadingImage(R.drawable.img_default_h);
		mImgCacheManager.configLoadfailImage(R.drawable.img_default_h);
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(layoutRes, parent, false);
		}
		VideoGroupInfo group = getItem(position);
		((TextView) convertView.findViewById(R.id.text_name)).setText(group.getName());
		GridView gridView = (GridView) convertView.findViewById(R.id.gridview);
		// A new adapter on each bind, so a recycled row never keeps the previous group's videos.
		VideoAdapter videoAdapter = new VideoAdapter();
		videoAdapter.resetList(group.getList());
		gridView.setAdapter(videoAdapter);
		// The context must implement AdapterView.OnItemClickListener, or this cast throws
		// ClassCastException when a row binds.
		gridView.setOnItemClickListener((AdapterView.OnItemClickListener) mContext);
		return convertView;
	}

	/**
	 * A cell a video; its vod_icon holds the VideoInfo as tag.
	 */
	class VideoAdapter extends AndroidBaseAdapter<VideoInfo> {
		@Override
		protected View getExView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.layout_video, parent, false);
			}
			VideoInfo info = getItem(position);
			ImageView icon = (ImageView) convertView.findViewById(R.id.vod_icon);
			// display records the new URL for this icon, so a load still running for the cell's
			// old video is dropped. An ad entry has no icon URL and gets the default picture.
			mImgCacheManager.display(icon, info.getIconImg());
			// Kept as the icon's tag so it can be read back from the view.
			icon.setTag(info);
			((TextView) convertView.findViewById(R.id.text_name)).setText(info.getName());
			return convertView;
		}
	}
}
