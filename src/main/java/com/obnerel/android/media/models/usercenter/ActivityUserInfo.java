/*
 * Shows the personal-center screen: menu rows, a grid of five feature entries and the app version.
 * onCreate first looks up and wires the views, then fills listPlugs and the version text, then
 * hands listPlugs to a PlugsAdapter for the grid. The order matters: initDatas writes to
 * mTextViewVersion, which initViews finds, and updateViews reads the list that initDatas builds.
 * Cache clearing runs in a ClearHandler. Its doOperation calls clear, which reports start and
 * completion through a ClearListener. The listener posts messages back to that same handler, whose
 * handleMessage updates the clear label and shows a toast.
 */
package com.obnerel.android.media.models.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cc.appmaker.A681.R;

import com.obnerel.android.core.async.AndroidAsyncHandler;
import com.obnerel.android.core.async.AndroidAsyncListener;
import com.obnerel.android.core.async.RequestParam;
import com.obnerel.android.core.async.ResponseBean;
import com.obnerel.android.core.base.AndroidActivity;
import com.obnerel.android.core.models.appwall.views.ActivityAppList;
import com.obnerel.android.core.models.message.views.ActivityMessage;
import com.obnerel.android.core.util.AndroidCacheUtils;
import com.obnerel.android.core.util.AndroidUtils;
import com.obnerel.android.core.widget.toast.AndroidToast;
import com.obnerel.android.media.base.app.LCMediaAppliaction;
import com.obnerel.android.media.models.about.ActivityAbout;
import com.obnerel.android.media.models.plugs.ActivityPlugs;
import com.umeng.fb.FeedbackAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户视图
 * 
 * 
 */
public class ActivityUserInfo extends AndroidActivity implements
		View.OnClickListener {
	// 用户信息
	View mViewUserInfo;
	// 用户登录
	View mViewYHDL;
	// 我的话题
	View mViewMyTopic;
	// 我的收藏
	View mViewMyFavor;
	// 我的消息
	View mViewMyMessage;
	// 清除缓存
	View mViewQCHC;
	/**
	 * Label of the clear-cache row; it switches to a busy text during a clear and back afterward.
	 */
	TextView mTextViewClear;
	// 应用分享
	View mViewYYFX;
	// 友盟反馈
	FeedbackAgent agent;
	// 意见反馈
	View mViewYJFK;
	// 精品应用
	View mViewJPYY;
	// 设置
	View mViewSettingPlugs;
	View mViewSettingVersion;
	// 版本
	TextView mTextViewVersion;

	/**
	 * Cast from getApplication in onCreate, before initViews reads isShowAD.
	 */
	LCMediaAppliaction mApplication;

	AndroidToast mToast;

	List<Plugs> listPlugs;
	/**
	 * Set only when a clear starts; ClearListener posts through it and onDestroy cancels it.
	 */
	ClearHandler mHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (LCMediaAppliaction) getApplication();
		setContentView(R.layout.fragment_userinfo);
		initViews();
		initDatas();
		// Must follow initDatas, which fills the listPlugs that the adapter receives.
		updateViews();
	}

	@Override
	public void onStart() {
		super.onStart();
		// 默认选中第一个消息
		mViewMyTopic.requestFocus();
		// Focus moves with each call that succeeds, so the last focusable view of the three keeps
		// it.
		mViewMyFavor.requestFocus();
		mViewMyMessage.requestFocus();
	}

	@Override
	public void onBackPressed() {
		// Back is passed on to the parent activity that embeds this one.
		getParent().onBackPressed();
		return;
	}

	private void initUM() {
		// Runs on each feedback click, so each click creates a new agent that replaces the last
		// and is synced before the feedback screen opens.
		agent = new FeedbackAgent(this);
		agent.sync();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 个人信息
		case R.id.layout_userinfo:
			startActivity(new Intent(this, ActivityUserInfoLogin.class));
			// overridePendingTransition is called right after startActivity so the animation
			// applies to that switch.
			this.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		// 我的消息
		case R.id.my_messags:
			startActivity(new Intent(this, ActivityMessage.class));
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		// 用户登录
		case R.id.layout_yhlu:
			startActivity(new Intent(this, ActivityUserInfoLogin.class));
			this.overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		// 清除缓存
		case R.id.layout_qchc:
			doClear();
			break;
		// 应用分享
		case R.id.layout_yyfx:
			// The share text joins the app_name and share_download_url string resources.
			AndroidUtils.share(this, "分享（Share）",
					"嗨，我发现一个很好的App-" + getString(R.string.app_name)
							+ "，你也来试试手气哈！下载地址:"
							+ getString(R.string.share_download_url));
			break;
		// 意见反馈
		case R.id.layout_yjfk:
			/** 启动友盟的用户反馈页面 */
			initUM();
			agent.startFeedbackActivity();
			break;
		// 精品应用
		case R.id.layout_jpyy:
			startActivity(new Intent(this, ActivityAppList.class));
			break;
		// 功能插件（设置）
		case R.id.setting_plugs:
			startActivity(new Intent(this, ActivityPlugs.class));
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		// 版本
		case R.id.setting_version:
			startActivity(new Intent(this, ActivityAbout.class));
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		default:
			break;
		}
	}

	private void initViews() {
		initTips();
		// 个人信息
		mViewUserInfo = findViewById(R.id.layout_userinfo);
		// 用户登录
		mViewYHDL = findViewById(R.id.layout_yhlu);

		// 我的话题
		mViewMyTopic = findViewById(R.id.my_topic);
		// 我的收藏
		mViewMyFavor = findViewById(R.id.my_favor);
		// 我的消息
		mViewMyMessage = findViewById(R.id.my_messags);
		// 版本
		mTextViewVersion = (TextView) findViewById(R.id.tv_version);
		// 清除缓存
		mViewQCHC = findViewById(R.id.layout_qchc);
		// 应用分享
		mViewYYFX = findViewById(R.id.layout_yyfx);
		// 意见反馈
		mViewYJFK = findViewById(R.id.layout_yjfk);
		// 精品应用
		mViewJPYY = findViewById(R.id.layout_jpyy);
		// The app-list row is made visible only when the application object exists and isShowAD
		// returns true; otherwise it keeps the visibility set in the layout.
		if (mApplication != null && mApplication.isShowAD()) {
			mViewJPYY.setVisibility(View.VISIBLE);
		}
		// 提示文字
		mTextViewClear = (TextView) findViewById(R.id.textview_clear);
		// 用户登录
		mViewYHDL.setOnClickListener(this);
		mViewUserInfo.setOnClickListener(this);
		// 我的话题
		mViewMyTopic.setOnClickListener(this);
		// 我的收藏
		mViewMyFavor.setOnClickListener(this);
		// 我的消息
		mViewMyMessage.setOnClickListener(this);
		// 清除缓存
		mViewQCHC.setOnClickListener(this);
		// 应用分享
		mViewYYFX.setOnClickListener(this);
		// 意见反馈
		mViewYJFK.setOnClickListener(this);
		// 精品应用
		mViewJPYY.setOnClickListener(this);

		// 插件
		mViewSettingPlugs = findViewById(R.id.setting_plugs);
		// 版本
		mViewSettingVersion = findViewById(R.id.setting_version);

		mViewSettingPlugs.setOnClickListener(this);
		mViewSettingVersion.setOnClickListener(this);
	}

	private void initTips() {
		mToast = new AndroidToast(this);
	}

	private void updateViews() {
		// Each grid cell is inflated from item_list_navgation.
		PlugsAdapter adapter = new PlugsAdapter(this, R.layout.item_list_navgation);
		adapter.resetList(listPlugs);
		((GridView) findViewById(R.id.grid_plugs)).setAdapter(adapter);
	}

	private void initDatas() {
		listPlugs = new ArrayList<Plugs>();
		// 天气
		Plugs s1 = new Plugs(Plugs.S_WEATHER,
				R.drawable.biz_pc_list_weather_icon, Plugs.TAGS_NONE, "本地天气");
		// 下载
		Plugs s2 = new Plugs(Plugs.S_DOWNLOADER,
				R.drawable.biz_pc_list_offline_icon, Plugs.TAGS_NONE, "离线下载");
		// 日夜间切换
		Plugs s3 = new Plugs(Plugs.S_THEME,
				R.drawable.biz_pc_list_theme_icon_day, Plugs.TAGS_NONE, "日间模式");
		// 新闻搜索
		Plugs s4 = new Plugs(Plugs.S_SEARCH,
				R.drawable.biz_pc_list_search_icon, Plugs.TAGS_NONE, "搜索新闻");
		// 手机邮箱
		Plugs s5 = new Plugs(Plugs.S_MAIL, R.drawable.biz_pc_list_mail_icon,
				Plugs.TAGS_NONE, "移动邮箱");

		// This order is the grid's order: weather, offline, theme, search, mail.
		Collections.addAll(listPlugs, s1, s2, s3, s4, s5);

		// The version name is read from the system for this package and shown after a "Version:"
		// prefix.
		String version = AndroidUtils.getVersionNameFromSys(this);
		mTextViewVersion.setText("Version:" + version);

	}

	private void doClear() {
		// A new ClearHandler is made per click; mHandler keeps only the latest, and that one is
		// what onDestroy cancels.
		mHandler = new ClearHandler();
		mHandler.start();
	}

	private void clear() {
		// The listener posts through mHandler, so mHandler must already be set, as doClear does
		// before start.
		ClearListener listener = new ClearListener();
		if (listener != null)
			listener.onStart(null);
		AndroidCacheUtils.clearCacheFile(ActivityUserInfo.this);
		if (listener != null)
			listener.onComplete(null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			// Only the most recent ClearHandler is held, so only that one is cancelled.
			mHandler.cancelOperation();
		}
	}

	class ClearHandler extends AndroidAsyncHandler {

		@Override
		public void doOperation() {
			clear();
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes come from ClearListener: ONSTART shows the busy label, and ONCOMPLETE restores
			// the label and shows a toast.
			switch (msg.what) {
			case ClearListener.MSG_CLEAR_ONSTART:
				mTextViewClear.setText("清除缓存中。。。");
				break;
			case ClearListener.MSG_CLEAR_ONEXCEPTION:
				mToast.showHappyMsg("缓存清理完毕!");
				break;
			case ClearListener.MSG_CLEAR_ONCOMPLETE:
				mTextViewClear.setText("清除缓存");
				mToast.showHappyMsg("缓存清理完毕!");
				break;
			default:
				break;
			}

		}

	}

	class ClearListener extends AndroidAsyncListener {
		/**
		 * Message codes sent by this listener and read by ClearHandler.handleMessage; they travel
		 * only through mHandler.
		 */
		static final int MSG_CLEAR_ONSTART = 20001;
		static final int MSG_CLEAR_ONEXCEPTION = 20002;
		static final int MSG_CLEAR_ONCOMPLETE = 20003;

		public ClearListener() {
		}

		@Override
		public void onStart(RequestParam requestParam) {
			mHandler.sendEmptyMessage(MSG_CLEAR_ONSTART);
		}

		@Override
		public void onComplete(ResponseBean responseBean) {
			// obtainMessage takes a Message from the pool, and the effect is the same as the
			// sendEmptyMessage used by the other callbacks.
			Message msg = mHandler.obtainMessage(MSG_CLEAR_ONCOMPLETE);
			mHandler.sendMessage(msg);
		}

		@Override
		public void onException(Exception e) {
			mHandler.sendEmptyMessage(MSG_CLEAR_ONEXCEPTION);
		}

	}
}
