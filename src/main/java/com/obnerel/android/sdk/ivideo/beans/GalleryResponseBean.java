/*
 * Holds the gallery list exactly as given, server videos first and any ads after.
 */
package com.obnerel.android.sdk.ivideo.beans;

import com.obnerel.android.core.async.ResponseBean;

import java.util.List;

/**
 * 焦点图: the banner's videos.
 * 
 */
public class GalleryResponseBean extends ResponseBean {
	private final List<VideoInfo> list;

	public GalleryResponseBean(List<VideoInfo> list) {
		this.list = list;
	}

	public int getListCount() {
		return list.size();
	}

	public List<VideoInfo> getList() {
		return list;
	}
}
