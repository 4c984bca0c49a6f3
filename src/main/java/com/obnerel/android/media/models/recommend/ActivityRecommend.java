/*
 * Shows the recommendation screen: a pull-to-refresh list of video groups under an endless,
 * auto-advancing banner gallery with one dot per banner. Loading is chained: RecommendHandler
 * requests the list, and only after that request completes does it start GalleryHandler for the
 * banners. The request listeners turn start, failure and completion into messages 20001, 20002 and
 * 20003 on the matching handler, which then updates the loading tips, list, toast and gallery.
 * currentGalleryItemPosition is shared by the auto-advance timer, the dot clicks and the gallery
 * selection listener, so each of them moves on from the same position.
 */
package com.obnerel.android.media.models.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.appmaker.A681.R;

import com.obnerel.android.core.async.AndroidAsyncHandler;
import com.obnerel.android.core.async.AndroidAsyncListener;
import com.obnerel.android.core.async.RequestParam;
import com.obnerel.android.core.async.ResponseBean;
import com.obnerel.android.core.base.AndroidActivity;
import com.obnerel.android.core.base.OnPageChangeListener;
import com.obnerel.android.core.models.advertisement.busz.AdManager;
import com.obnerel.android.core.models.statistic.busz.StatisticAgent;
import com.obnerel.android.core.widget.gallery.AndroidGallery;
import com.obnerel.android.core.widget.listview.AndroidListView;
import com.obnerel.android.core.widget.tips.LoadTipsView;
import com.obnerel.android.core.widget.toast.AndroidToast;
import com.obnerel.android.media.base.app.LCMediaAppliaction;
import com.obnerel.android.media.models.vinfo.ActivityVideoInfo;
import com.obnerel.android.sdk.ivideo.IVideoSDKMananger;
import com.obnerel.android.sdk.ivideo.VideoSDKManagerImpl;
import com.obnerel.android.sdk.ivideo.beans.GalleryRequestParam;
import com.obnerel.android.sdk.ivideo.beans.GalleryResponseBean;
import com.obnerel.android.sdk.ivideo.beans.RecommRequestParam;
import com.obnerel.android.sdk.ivideo.beans.RecommResponseBean;
import com.obnerel.android.sdk.ivideo.beans.VideoGroupInfo;
import com.obnerel.android.sdk.ivideo.beans.VideoInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Registered as the click, scroll, item-click, list and page listener for its own views;
 * onListTop, onPageTop, onPageBottom and onScroll do nothing.
 */
public class ActivityRecommend extends AndroidActivity implements View.OnClickListener, AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, AndroidListView.AndroidListViewListener, OnPageChangeListener {
	/**
	 * Message what for the banner auto-advance tick; GALLERY_TIPS_INTERVAL is its delay in
	 * milliseconds, so banners move every 3 seconds.
	 */
	private static final int GALLERY_TIPS_ACTION = 10000;
	private static final int GALLERY_TIPS_INTERVAL = 3000;

	AndroidListView listview;
	AdapterRecommend mAdapter;
	RecommendHandler mHandler;

	GalleryHandler mGalleryHander;

	RecommRequestParam requestParam;
	GalleryRequestParam galleryRequestParam;
	LoadTipsView mLoadingView;
	AndroidToast mToast;
	View mADView;
	AdManager mAdManager;
	IVideoSDKMananger mSdkMananger;

	FrameLayout mFrameLayoutHeader;

	private AndroidGallery mGallery;
	private ImageView mSelectedSwitchButton;
	private LinearLayout mSwithBtnContainer;
	LCMediaAppliaction mApplication;
	GalleryTipsHandler mGalleryTipsHandler;
	/**
	 * Absolute position in the endless gallery, not an index into the banner list; dots use it
	 * modulo the banner count.
	 */
	int currentGalleryItemPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (LCMediaAppliaction) getApplication();
		setContentView(R.layout.activity_recom);
		initViews();
		initDatas();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatisticAgent.onResume(this);
		MobclickAgent.onResume(this);
		// Starts the auto-advance cycle; onPause removes the pending tick, so the cycle only runs
		// while the screen is in the foreground.
		mGalleryTipsHandler.sendEmptyMessageDelayed(GALLERY_TIPS_ACTION, GALLERY_TIPS_INTERVAL);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisticAgent.onPause(this);
		MobclickAgent.onPause(this);
		mGalleryTipsHandler.removeMessages(GALLERY_TIPS_ACTION);
		mHandler.cancelOperation();
	}

	@Override
	public void onBackPressed() {
		// Back is handed to the parent activity this screen is embedded in, instead of finishing
		// this one.
		getParent().onBackPressed();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		VideoInfo info = null;
		int tempId = adapterView.getId();
		// Only clicks from the banner gallery or a gridview open details; the list itself has id
		// listView_photos, so its row clicks end here with nothing done.
		if (R.id.gallery_show == tempId || R.id.gridview == tempId) {
			View icon = view.findViewById(R.id.vod_icon);
			// The VideoInfo comes from the icon's tag, which AdapterFoccous sets for non-ad
			// banners; a cell without a tagged icon opens nothing.
			Object tag = icon == null ? null : icon.getTag();
			if (tag != null) {
				info = (VideoInfo) tag;
			}
			if (info != null) {
				Intent mIntent = new Intent(this, ActivityVideoInfo.class);
				// The details screen receives the item under the key vinfo.
				mIntent.putExtra("vinfo", info);
				startActivity(mIntent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.destory();
	}

	private void initViews() {
		// The gallery header must be inflated before initListView, which adds mFrameLayoutHeader
		// as the list header.
		initTipsView();
		initTileView();
		initGalleryView();
		initListView();
	}

	private void initGalleryView() {
		LayoutInflater mInflater = LayoutInflater.from(ActivityRecommend.this);
		mFrameLayoutHeader = (FrameLayout) mInflater.inflate(R.layout.layout_gallery_view, null);
		mGallery = (AndroidGallery) mFrameLayoutHeader.findViewById(R.id.gallery_show);
		mGallery.setOnItemClickListener(this);
	}

	private void initListView() {
		listview = (AndroidListView) findViewById(R.id.listView_photos);
		listview.addHeaderView(mFrameLayoutHeader);
		listview.setPullLoadEnable(true);
		listview.setPullRefreshEnable(true);
		listview.setOnItemClickListener(this);
		listview.setAndroidListViewListener(this);
		listview.setOnScrollListener(this);
		listview.stopRefresh();
		mAdapter = new AdapterRecommend(this, R.layout.item_list_photos);
		mAdapter.setOnPageChangeListener(this);
		listview.setAdapter(mAdapter);
		// The list stays hidden behind the loading tips until showListView gets data.
		listview.setVisibility(View.GONE);
	}

	private void initTileView() {

		mADView = findViewById(R.id.adview);
		// The ad view is made visible only when the application says ads are shown; otherwise it
		// keeps its layout visibility.
		if (mApplication != null && mApplication.isShowAD()) {
			mADView.setVisibility(View.VISIBLE);
		}
	}

	public void initTipsView() {
		mLoadingView = (LoadTipsView) findViewById(R.id.tips_load);
		mLoadingView.showLoadingView();
		mLoadingView.setOnClickListener(this);

		mToast = new AndroidToast(this);
	}

	private void initDatas() {
		mAdManager = AdManager.getInstance(this);
		mSdkMananger = VideoSDKManagerImpl.getInstance(this);
		requestParam = new RecommRequestParam(this);
		requestParam.setTempUrl(mApplication != null ? mApplication.getHost() : "");
		// The first load may use cached data; onRefresh builds a new param with the cache turned
		// off.
		requestParam.setUseCache(true);
		mHandler = new RecommendHandler();
		mHandler.start();

		galleryRequestParam = new GalleryRequestParam(this);
		galleryRequestParam.setTempUrl(mApplication != null ? mApplication.getHost() : "");
		galleryRequestParam.setUseCache(true);
		mGalleryHander = new GalleryHandler();
		// The gallery handler is only created here; RecommendHandler starts it after the list
		// request completes.
		mGalleryTipsHandler = new GalleryTipsHandler();
	}

	@Override
	public void onRefresh() {
		requestParam = new RecommRequestParam(this);
		requestParam.setTempUrl(mApplication != null ? mApplication.getHost() : "");
		// A pull-to-refresh bypasses the cache; the 20003 branch turns caching back on for later
		// requests.
		requestParam.setUseCache(false);
		mHandler = new RecommendHandler();
		mHandler.start();
	}

	@Override
	public void onLoadMore() {
		// Load-more fetches nothing: it only ends the footer's loading state and updates the
		// refresh time and footer text.
		showFresh();
	}

	private void showGalleryView(GalleryResponseBean responsBean) {
		// An empty response leaves the gallery and dots as they were; a non-empty list also means
		// ItemSelectedListener never takes a modulo by zero.
		if (responsBean == null || responsBean.getListCount() == 0) {
			return;
		}
		List<VideoInfo> list = responsBean.getList();
		// A new adapter and selection listener are made per response, so the listener's count
		// matches this list.
		AdapterFoccous mAdapterFoccous = new AdapterFoccous(ActivityRecommend.this);
		mGallery.setAdapter(mAdapterFoccous);
		mGallery.setOnItemSelectedListener(new ItemSelectedListener(list.size()));
		mAdapterFoccous.resetList(list);
		showSwitchIdTipsView(list);
	}

	private void showSwitchIdTipsView(List<VideoInfo> list) {
		mSwithBtnContainer = (LinearLayout) findViewById(R.id.layout_tips);
		mSwithBtnContainer.removeAllViews();
		ImageView iconImage = null;
		SwitchBtnClickListener switchBtnListener = new SwitchBtnClickListener();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weight 1 on the shared params spreads the dots evenly across the container.
		layoutParams.weight = 1;
		int size = list == null ? 0 : list.size();

		for (int i = 0; i < size; i++) {
			iconImage = new ImageView(this);
			iconImage.setLayoutParams(layoutParams);
			iconImage.setBackgroundResource(R.drawable.selector_image_switcher);
			iconImage.setOnClickListener(switchBtnListener);
			mSwithBtnContainer.addView(iconImage);
		}
		if (size > 0) {
			// start near the middle of the endless gallery, aligned to the first item
			int mFristIndex = Integer.MAX_VALUE / 2;
			// Example with 4 banners: Integer.MAX_VALUE / 2 is 1073741823 with remainder 3, so the
			// start is 1073741820, which the adapter maps to item 0.
			int mMode = mFristIndex % size;
			if (mMode != 0) {
				mFristIndex -= mMode;
			}
			mSwithBtnContainer.setVisibility(View.VISIBLE);
			currentGalleryItemPosition = mFristIndex;
			mGallery.setSelection(mFristIndex);
		}
	}

	private void setSelectedTitle(int position) {
		if (mGallery != null) {
			mGallery.setSelection(position);
		}
	}

	public class SwitchBtnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Dots are added in list order, so a dot's child index equals its item index; the
			// gallery goes to that item in the current round of the endless gallery.
			int position = mSwithBtnContainer.indexOfChild(v);
			int count = mSwithBtnContainer.getChildCount();
			setSelectedSwitchBtn(position);
			// Example with 4 dots, current position 1073741822 and dot 3 tapped: 1073741822 - 2 +
			// 3 gives 1073741823, the last banner of the same round.
			setSelectedGalleryImg(currentGalleryItemPosition - currentGalleryItemPosition % count + position);
		}
	}

	private void setSelectedSwitchBtn(int position) {
		// Only one dot is selected at a time: the previous one is cleared before the new one is
		// marked.
		if (mSelectedSwitchButton != null) {
			mSelectedSwitchButton.setSelected(false);
		}
		mSelectedSwitchButton = (ImageView) mSwithBtnContainer.getChildAt(position);
		mSelectedSwitchButton.setSelected(true);
	}

	/**
	 * Unlike setSelectedTitle, this also stores the position, so later ticks and dot taps start
	 * from it.
	 */
	private void setSelectedGalleryImg(int position) {
		if (mGallery != null) {
			currentGalleryItemPosition = position;
			mGallery.setSelection(position);
		}
	}

	private void getGalleryList() {
		GalleryListener listener = new GalleryListener();
		// The banner request carries the application's gallery ad list.
		galleryRequestParam.setAdlist(mApplication.getAdInfoGallery());
		mSdkMananger.getGalleryList(galleryRequestParam, listener);
	}

	private void getList() {
		PhotoListener listener = new PhotoListener();
		mSdkMananger.getRecommendList(requestParam, listener);
	}

	public void showViews(RecommResponseBean responsBean) {
		int size = responsBean == null ? 0 : responsBean.getListCount();
		// The empty/network view appears only when the response has no items and the adapter holds
		// nothing from an earlier load; a null response keeps the list that is shown.
		if (size == 0 && mAdapter.isEmpty()) {
			showEmptyView();
		} else if (responsBean != null) {
			showListView(responsBean.getList());
		}
		listview.stopLoadMore();
	}

	private void showListView(List<VideoGroupInfo> list) {
		// Emptiness is read before resetList, so the success toast shows only on reloads, not on
		// the first load.
		boolean tempIsEmpty = mAdapter.isEmpty();
		mAdapter.resetList(list);
		if (!tempIsEmpty) {
			mToast.showHappyMsg("刷新成功！");
		}
		listview.setVisibility(View.VISIBLE);
		mLoadingView.hide();
	}

	public void showEmptyView() {
		listview.setVisibility(View.GONE);
		mLoadingView.showNetworkInfo();
	}

	/**
	 * Ends both the load-more and the refresh indicators.
	 */
	protected void showLoad() {
		listview.stopLoadMore();
		listview.stopRefresh();
	}

	protected void showFresh() {
		listview.stopLoadMore();
		listview.setRefreshTime(System.currentTimeMillis());
		listview.setFooterMessage(getString(R.string.app_name));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mAdapter.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * Request callbacks become messages: 20001 on start, 20003 with the response in obj on
	 * completion, 20002 on failure; the UI work happens in RecommendHandler.handleMessage.
	 */
	class PhotoListener extends AndroidAsyncListener {
		public PhotoListener() {
		}

		@Override
		public void onStart(RequestParam requestParam) {
			mHandler.sendEmptyMessage(20001);
		}

		@Override
		public void onComplete(ResponseBean responseBean) {
			Message msg = mHandler.obtainMessage(20003);
			msg.obj = responseBean;
			mHandler.sendMessage(msg);
		}

		@Override
		public void onException(Exception e) {
			mHandler.sendEmptyMessage(20002);
		}

	}

	/**
	 * Same message scheme as PhotoListener, but sent to the gallery handler.
	 */
	class GalleryListener extends AndroidAsyncListener {
		public GalleryListener() {
		}

		@Override
		public void onStart(RequestParam requestParam) {
			mGalleryHander.sendEmptyMessage(20001);
		}

		@Override
		public void onComplete(ResponseBean responseBean) {
			Message msg = mGalleryHander.obtainMessage(20003);
			msg.obj = responseBean;
			mGalleryHander.sendMessage(msg);
		}

		@Override
		public void onException(Exception e) {
			mGalleryHander.sendEmptyMessage(20002);
		}

	}

	class RecommendHandler extends AndroidAsyncHandler {
		@Override
		public void doOperation() {
			ActivityRecommend.this.getList();
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 20001:
				// With nothing shown yet, the full loading view appears; otherwise the list stays
				// visible during the request.
				if (mAdapter.isEmpty()) {
					mLoadingView.showLoadingView();
				} else {
					listview.setPullRefreshEnable(true);
				}
				break;
			case 20003:
				RecommResponseBean bean = (RecommResponseBean) msg.obj;
				showViews(bean);
				showLoad();
				// After any completion, later requests read from the cache again and are no longer
				// marked preload.
				requestParam.setUseCache(true);
				requestParam.setPreLoad(false);
				listview.setRefreshTime(System.currentTimeMillis());
				listview.setFooterMessage(getString(R.string.app_name));
				// The banner request is chained after the list request.
				mGalleryHander.start();
				break;
			case 20002:
				showLoad();
				// A failure with nothing shown puts the tips view in its network state, where a
				// tap retries through onClick; with data shown, the list stays and a failure
				// footer and toast appear.
				if (mAdapter.isEmpty()) {
					showLoad();
					mLoadingView.showNetworkInfo();
				} else {
					listview.setFooterMessage("加载失败！");
					mToast.showFailMsg("加载失败!");
				}
				break;
			default:
				break;
			}

		}
	}

	class GalleryHandler extends AndroidAsyncHandler {
		@Override
		public void doOperation() {
			ActivityRecommend.this.getGalleryList();
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Only completion is handled; start and failure messages are ignored, so a failed
			// banner load leaves the header unchanged.
			case 20003:
				GalleryResponseBean bean = (GalleryResponseBean) msg.obj;
				showGalleryView(bean);
				break;
			default:
				break;
			}
		}
	}

	class GalleryTipsHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case GALLERY_TIPS_ACTION:
				// Selects the stored position, then advances it, so each tick, 3000 ms apart,
				// shows the next banner; the handler re-posts itself until onPause removes the
				// message.
				setSelectedGalleryImg(currentGalleryItemPosition);
				setSelectedTitle(currentGalleryItemPosition);
				currentGalleryItemPosition++;
				mGalleryTipsHandler.sendEmptyMessageDelayed(GALLERY_TIPS_ACTION, GALLERY_TIPS_INTERVAL);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tips_load:
			// A tap on the tips view retries the list request only when it shows an error, not
			// while it is loading.
			if (mLoadingView.isError()) {
				mHandler.start();
			}
			break;
		}
	}

	@Override
	public void onListTop() {
	}

	@Override
	public void onPageTop() {
	}

	@Override
	public void onPageBottom() {
	}

	public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
		int mCount;

		public ItemSelectedListener(int count) {
			mCount = count;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Keeps the shared position in step with swipes and maps it to a dot: with 4 banners,
			// position 1073741825 lights dot 1.
			currentGalleryItemPosition = position;
			setSelectedSwitchBtn(position % mCount);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

}
