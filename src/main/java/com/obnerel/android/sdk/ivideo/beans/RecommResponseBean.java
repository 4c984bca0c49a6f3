/*
 * Holds the parsed groups as given; getListCount is the group count, not the number of videos.
 */
package com.obnerel.android.sdk.ivideo.beans;

import com.obnerel.android.core.async.ResponseBean;

import java.util.List;

/**
 * 推荐列表: groups of videos.
 * 
 */
public class RecommResponseBean extends ResponseBean {
	private final List<VideoGroupInfo> list;

	public RecommResponseBean(List<VideoGroupInfo> list) {
		this.list = list;
	}

	public int getListCount() {
		return list.size();
	}

	public List<VideoGroupInfo> getList() {
		return list;
	}
}
