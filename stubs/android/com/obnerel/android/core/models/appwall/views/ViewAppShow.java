// Stand-in for the app wall service's view, which can't be reached here: it shows no apps, only
// its message in the child layout_more_app, whose click goes to the listener.
package com.obnerel.android.core.models.appwall.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.appmaker.A681.R;

public class ViewAppShow extends LinearLayout {
	public ViewAppShow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(View.OnClickListener listener) {
		findViewById(R.id.layout_more_app).setOnClickListener(listener);
	}

	public void showIconApp() {
		setVisibility(VISIBLE);
	}

	public void showMoreMsg(String msg) {
		((TextView) findViewById(R.id.layout_more_app)).setText(msg);
	}
}
