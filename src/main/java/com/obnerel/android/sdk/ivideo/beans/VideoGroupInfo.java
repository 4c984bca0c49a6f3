/*
 * Fixed pair of a name and its video list, one per entry of the server's groups array.
 */
package com.obnerel.android.sdk.ivideo.beans;

import java.util.List;

/**
 * 视频分组: a named group of videos.
 * 
 */
public class VideoGroupInfo {
	private final String name;
	private final List<VideoInfo> list;

	public VideoGroupInfo(String name, List<VideoInfo> list) {
		this.name = name;
		this.list = list;
	}

	public String getName() {
		return name;
	}

	public List<VideoInfo> getList() {
		return list;
	}
}
