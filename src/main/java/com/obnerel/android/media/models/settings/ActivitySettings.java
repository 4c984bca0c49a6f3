/*
 * Lets the user clear the app cache from a settings screen. A click on the cache item opens a
 * confirm dialog. Its confirm button posts ACTION_CACHE_CLEAR to a handler running on a private
 * background thread. That handler asks uiHandler to show a progress dialog, calls
 * AndroidCacheUtils.clearCacheFile, then asks uiHandler to dismiss the dialog and show a toast.
 * The background thread is started in initDatas and its looper is quit in onDestroy, so
 * mActionHandler and mContext must be set before any click reaches them.
 */
package com.obnerel.android.media.models.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidActivity;
import com.obnerel.android.core.util.AndroidCacheUtils;
import com.obnerel.android.core.widget.dialog.AndroidDialog;
import com.obnerel.android.core.widget.dialog.AndroidProgressDialog;
import com.obnerel.android.core.widget.toast.AndroidToast;

/**
 * 系统设置
 * 
 */
public class ActivitySettings extends AndroidActivity {

	private static final String TAG = "ActivitySettings";
	/**
	 * What code for ActionHandler; it is kept apart from the MSG_ codes that uiHandler reads and
	 * the DIALOG_ ids passed to showDialog.
	 */
	private static final int ACTION_CACHE_CLEAR = 3000;// 删除缓存

	private static final int MSG_CACHE_CLEAR_ONSTART = 2000;
	private static final int MSG_CACHE_CLEAR_ONPAUSE = 2001;
	private static final int MSG_CACHE_CLEAR_ONCOMPLETE = 2002;

	private static final int DIALOG_CACHE_CLEAR = 4000;
	private static final int DIALOG_CACHE_CLEARING = 4001;

	/**
	 * Set to this activity in initDatas; the dialog builders and the cache clear both use it.
	 */
	Context mContext;

	AndroidToast mToast;
	private ActionHandler mActionHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// initViews must run after setContentView, because it looks up the cache item in that
		// layout.
		initViews();
		initDatas();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// quitSafely lets messages that are already due finish, then ends the HandlerThread
		// started in initDatas.
		mActionHandler.getLooper().quitSafely();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// 删除缓存
		case R.id.item_cache_clear:
			// A managed dialog: onCreateDialog builds it on the first show, and later shows reuse
			// the same instance.
			showDialog(DIALOG_CACHE_CLEAR, null);
			break;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id, Bundle bundle) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_CACHE_CLEAR:// 缓存清理
			AndroidDialog.Builder mAndroidDialogBuilder = new AndroidDialog.Builder(mContext);
			mAndroidDialogBuilder
					.setTitle("删除缓存")
					.setMessage("您确定要清除缓存吗？（该操作不会删除已下载的视频）")
					.setNeutralButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// The clear runs on the background looper, not the UI thread,
									// so the confirm dialog closes at once while the clear runs.
									mActionHandler
											.sendEmptyMessage(ACTION_CACHE_CLEAR);
									dismissDialog(DIALOG_CACHE_CLEAR);
								}

							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dismissDialog(DIALOG_CACHE_CLEAR);
								}
							});
			dialog = mAndroidDialogBuilder.create();
			break;
		case DIALOG_CACHE_CLEARING:// 缓存清理中
			AndroidProgressDialog.Builder mAndroidDialogClearing = new AndroidProgressDialog.Builder(
					mContext);
			mAndroidDialogClearing
					.setTitle("删除缓存")
					.setMessage("删除缓存中...")
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Only closes the progress dialog and shows a toast; the clear
									// already posted to mActionHandler keeps running.
									mToast.showHappyMsg("放弃清除缓存");
									dismissDialog(DIALOG_CACHE_CLEARING);
								}
							});
			dialog = mAndroidDialogClearing.create();
			break;
		default:
			break;
		}
		return dialog;
	}

	private void initViews() {
		mToast = new AndroidToast(this);
		int[] res = { R.id.item_cache_clear };
		for (int i : res) {
			View view = findViewById(i);
			view.setOnClickListener(this);
		}
	}

	private void initDatas() {
		mContext = this;
		// The thread is named after TAG, and it must be started before getLooper, which waits
		// until the looper exists.
		HandlerThread mHandlerThread = new HandlerThread(TAG);
		mHandlerThread.start();
		mActionHandler = new ActionHandler(mHandlerThread.getLooper());
	}

	/* 界面消息处理 */
	Handler uiHandler = new Handler() {

		// This Handler was built with no looper, so it is bound to the thread that created the
		// activity; dialog calls here therefore run on the UI thread.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_CACHE_CLEAR_ONSTART:
				showDialog(DIALOG_CACHE_CLEARING);
				break;
			case MSG_CACHE_CLEAR_ONCOMPLETE:
				dismissDialog(DIALOG_CACHE_CLEARING);
				mToast.showHappyMsg("缓存清除完毕！");
				break;
			}
		}
	};

	class ActionHandler extends Handler {
		public ActionHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 删除缓存
			case ACTION_CACHE_CLEAR:
				// Start and complete are sent to uiHandler around the blocking clear, so the
				// progress dialog appears before the clear and closes after it, on the UI thread.
				uiHandler.sendEmptyMessage(MSG_CACHE_CLEAR_ONSTART);
				AndroidCacheUtils.clearCacheFile(mContext);
				uiHandler.sendEmptyMessage(MSG_CACHE_CLEAR_ONCOMPLETE);
				break;
			}
		}
	}
}
