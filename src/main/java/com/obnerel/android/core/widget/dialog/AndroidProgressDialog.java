/*
 * Holds a Builder whose dialogs start with a spinning ProgressBar as their view; a later setView
 * replaces it.
 */
package com.obnerel.android.core.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 进度对话框: its message beside a running progress.
 * 
 */
public class AndroidProgressDialog {

	public static class Builder extends AlertDialog.Builder {
		public Builder(Context context) {
			super(context);
			setView(new ProgressBar(context));
		}
	}
}
