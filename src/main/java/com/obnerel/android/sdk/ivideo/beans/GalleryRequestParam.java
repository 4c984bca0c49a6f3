/*
 * Gallery request settings plus the ad list that getGalleryList appends. adlist starts null and
 * must be set first; the context is not used.
 */
package com.obnerel.android.sdk.ivideo.beans;

import android.content.Context;

import com.obnerel.android.core.async.RequestParam;
import com.obnerel.android.core.models.advertisement.beans.ADInfo;

import java.util.List;

/**
 * 焦点图请求参数: the ads handed in join the gallery's list.
 * 
 */
public class GalleryRequestParam extends RequestParam {
	private List<ADInfo> adlist;

	public GalleryRequestParam(Context context) {
	}

	public List<ADInfo> getAdlist() {
		return adlist;
	}

	public void setAdlist(List<ADInfo> adlist) {
		this.adlist = adlist;
	}
}
