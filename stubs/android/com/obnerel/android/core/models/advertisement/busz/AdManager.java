// Stand-in for the ad service, which can't be reached here: it serves no ads.
package com.obnerel.android.core.models.advertisement.busz;

import android.content.Context;

import com.obnerel.android.core.models.advertisement.beans.ADInfo;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
	private static AdManager sInstance;

	public static synchronized AdManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new AdManager();
		}
		return sInstance;
	}

	/** The banner gallery's ads: none. */
	public List<ADInfo> getAdInfoGallery() {
		return new ArrayList<ADInfo>();
	}
}
