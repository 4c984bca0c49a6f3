// Stand-in for the ad service's banner view: it shows the ad's title.
package com.obnerel.android.core.models.advertisement.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obnerel.android.core.models.advertisement.beans.ADInfo;

public class ADViewGallery extends TextView {
	public ADViewGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}

	public void showAdinfo(ADInfo adInfo) {
		setText(adInfo.getTitle());
	}
}
