// Stand-in for the app wall service's list page, which can't be reached here: it lists no apps.
package com.obnerel.android.core.models.appwall.views;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ActivityAppList extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("暂无应用");
		setContentView(text);
	}
}
