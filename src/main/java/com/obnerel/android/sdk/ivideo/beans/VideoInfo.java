/*
 * A video or an ad entry: the two-string constructor leaves adInfo null, the ADInfo one leaves
 * name and icon null, and isHasAd tells them apart. It is Serializable so it can travel in an
 * intent extra; an ad entry also needs ADInfo to be serializable.
 */
package com.obnerel.android.sdk.ivideo.beans;

import com.obnerel.android.core.models.advertisement.beans.ADInfo;

import java.io.Serializable;

/**
 * 视频信息: a video, or an ad shown in its place.
 * 
 */
public class VideoInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String iconImg;
	private ADInfo adInfo;

	public VideoInfo(String name, String iconImg) {
		this.name = name;
		this.iconImg = iconImg;
	}

	public VideoInfo(ADInfo adInfo) {
		this.adInfo = adInfo;
	}

	public String getName() {
		return name;
	}

	public String getIconImg() {
		return iconImg;
	}

	public boolean isHasAd() {
		return adInfo != null;
	}

	public ADInfo getAdInfo() {
		return adInfo;
	}
}
