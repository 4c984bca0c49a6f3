/*
 * Application object that reads its settings from resources, show_ad as a flag and host as the
 * server's base URL, and passes AdManager's gallery ads on.
 */
package com.obnerel.android.media.base.app;

import android.app.Application;

import cc.appmaker.A681.R;

import com.obnerel.android.core.models.advertisement.beans.ADInfo;
import com.obnerel.android.core.models.advertisement.busz.AdManager;

import java.util.List;

/**
 * 应用: its settings, and the ads of the banner gallery.
 * 
 */
public class LCMediaAppliaction extends Application {

	public boolean isShowAD() {
		return getResources().getBoolean(R.bool.show_ad);
	}

	/**
	 * The video server's base URL.
	 */
	public String getHost() {
		return getString(R.string.host);
	}

	public List<ADInfo> getAdInfoGallery() {
		return AdManager.getInstance(this).getAdInfoGallery();
	}
}
