/*
 * Shows a static plugs screen whose only interaction is a back control: onCreate sets the layout,
 * then initViews wires the back frame to onClick, which calls goBack.
 */
package com.obnerel.android.media.models.plugs;

import android.os.Bundle;
import android.view.View;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidActivity;

public class ActivityPlugs extends AndroidActivity {
	View mViewBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plugs);
		initViews();
	}

	private void initViews() {
		mViewBack = findViewById(R.id.frameLayoutBack);
		mViewBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frameLayoutBack:
			goBack(v);
			break;
		}
	}

}
