/*
 * Video page: reuses the grid cell layout to show the name and icon of the VideoInfo passed in the
 * vinfo extra.
 */
package com.obnerel.android.media.models.vinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidActivity;
import com.obnerel.android.core.models.imgcache.ImgCacheManager;
import com.obnerel.android.sdk.ivideo.beans.VideoInfo;

/**
 * 视频信息: the name and icon of the video in the "vinfo" extra.
 * 
 */
public class ActivityVideoInfo extends AndroidActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_video);
		// The starter must put a VideoInfo under vinfo; without one, info is null and the next
		// line throws.
		VideoInfo info = (VideoInfo) getIntent().getSerializableExtra("vinfo");
		((TextView) findViewById(R.id.text_name)).setText(info.getName());
		ImgCacheManager imgCacheManager = ImgCacheManager.create(this);
		imgCacheManager.configLoadfailImage(R.drawable.img_default_h);
		imgCacheManager.display((ImageView) findViewById(R.id.vod_icon), info.getIconImg());
	}
}
