/*
 * Supplies views for an endless banner gallery: it reports Integer.MAX_VALUE items and maps each
 * position onto the real list by modulo. Each banner cell either shows an ad through its
 * ADViewGallery or shows the item's name and icon. Icons load through an ImgCacheManager set up in
 * the constructor with the same placeholder for loading and failure, and with no scaling. Non-ad
 * icons carry their VideoInfo as tag, which ActivityRecommend reads when a banner is clicked.
 */
package com.obnerel.android.media.models.recommend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidBaseAdapter;
import com.obnerel.android.core.models.advertisement.beans.ADInfo;
import com.obnerel.android.core.models.advertisement.views.ADViewGallery;
import com.obnerel.android.core.models.imgcache.ImgCacheManager;
import com.obnerel.android.media.base.app.LCMediaAppliaction;
import com.obnerel.android.sdk.ivideo.beans.VideoInfo;

import java.util.List;

public class AdapterFoccous extends AndroidBaseAdapter<VideoInfo> {
	/**
	 * A color resource id, applied with setBackgroundResource to blank cells.
	 */
	private static final int TRANSPARENT = R.color.transparent;

	LayoutInflater mInflater = null;
	Context mContext;
	Bitmap mBitmapDefault;
	Bitmap mBitmapContent;
	LCMediaAppliaction mAppliaction;
	List<ADInfo> adInfoGallery;
	ImgCacheManager mImgCacheManager;
	int layoutRes;

	public AdapterFoccous(Context context) {
		super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mBitmapDefault = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.qzone_img_icon_visitor);
		mBitmapContent = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.img_default_h);
		mAppliaction = (LCMediaAppliaction) mContext.getApplicationContext();
		// The gallery ad list is read once, when the adapter is built.
		adInfoGallery = mAppliaction.getAdInfoGallery();

		mImgCacheManager = ImgCacheManager.create(context);
		mImgCacheManager.configLoadingImage(R.drawable.img_default_h);
		mImgCacheManager.configLoadfailImage(R.drawable.img_default_h);
		mImgCacheManager.configIsScale(false);
	}

	// endless gallery: positions wrap around the real list size
	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	protected View getExView(int position, View convertView, ViewGroup parent) {
		int count = getList() == null ? 0 : getList().size();
		// The modulo maps a huge gallery position onto the real list; an empty list gives no item.
		// Example with 4 items: position 1073741821 gives item 1.
		VideoInfo mInfo = count == 0 ? null : getItem(position % count);
		if (mInfo == null) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_banner, null);
			}
			// With an empty list, every position gets a blank transparent banner cell.
			convertView.setBackgroundResource(TRANSPARENT);
		} else {
			ViewHoldler holder = null;
			if (convertView == null) {
				holder = new ViewHoldler();
				convertView = mInflater.inflate(R.layout.item_banner, null);
				holder.mImageViewIcon = (ImageView) convertView.findViewById(R.id.vod_icon);
				holder.mTextViewTips = (TextView) convertView.findViewById(R.id.text_name);
				holder.mAdView = (ADViewGallery) convertView.findViewById(R.id.adView);
				convertView.setTag(holder);
			} else {
				// Recycled cells reuse the holder stored as their tag, skipping the view lookups.
				holder = (ViewHoldler) convertView.getTag();
			}
			// Every banner cell fills the gallery.
			convertView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
					Gallery.LayoutParams.MATCH_PARENT));
			if (mInfo.isHasAd()) {
				// Ad entries show the ad view with the item's ADInfo; the text and icon are not
				// set in this branch.
				ADInfo adInfo = mInfo.getAdInfo();
				holder.mAdView.show();
				holder.mAdView.showAdinfo(adInfo);
			} else {
				holder.mAdView.hide();
				String iconUrl = mInfo.getIconImg();
				String name = mInfo == null ? "" : mInfo.getName();
				holder.mTextViewTips.setText(name);
				mImgCacheManager.display(holder.mImageViewIcon, iconUrl);
				// ActivityRecommend.onItemClick casts this tag back to VideoInfo to open the
				// details screen.
				holder.mImageViewIcon.setTag(mInfo);
			}
		}

		return convertView;
	}

	/**
	 * Holds a banner cell's child views; it is stored as the cell's tag when the cell is inflated.
	 */
	class ViewHoldler {
		ImageView mImageViewIcon;
		TextView mTextViewTips;
		ADViewGallery mAdView;
	}

	/**
	 * Opens a url with an ACTION_VIEW intent; a null or empty url does nothing, and any failure to
	 * start the activity is caught and dropped.
	 */
	private void go2Browser(String url) {
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				mContext.startActivity(intent);
			} catch (Exception e) {
			}
		}
	}

}
