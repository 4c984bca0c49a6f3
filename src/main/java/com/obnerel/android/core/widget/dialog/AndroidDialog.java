/*
 * Holds a Builder that behaves exactly like AlertDialog.Builder and adds nothing.
 */
package com.obnerel.android.core.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 对话框
 * 
 */
public class AndroidDialog {

	public static class Builder extends AlertDialog.Builder {
		public Builder(Context context) {
			super(context);
		}
	}
}
