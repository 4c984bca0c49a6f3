/*
 * Adds pull-to-refresh and load-more to a ListView. A header TextView of height zero grows as the
 * finger pulls down at the top. A release past the threshold calls onRefresh and holds the header
 * open until stopRefresh. Tapping the footer calls onLoadMore when loading is enabled, and
 * stopLoadMore or setFooterMessage resets the footer's text.
 */
package com.obnerel.android.core.widget.listview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header and a load-more footer.
 * 
 */
public class AndroidListView extends ListView implements View.OnClickListener {

	public interface AndroidListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** How far the header must be pulled, in dp, before a release refreshes. */
	private static final int PULL_REFRESH_DP = 60;

	private final TextView mHeader;
	private final TextView mFooter;
	private final int mPullRefreshHeight;
	private AndroidListViewListener mListener;
	private boolean mPullRefresh;
	private boolean mPullLoad;
	private boolean mRefreshing;
	private float mDownY;
	private String mRefreshTime = "";

	public AndroidListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60 dp in pixels; at density 2 this is 120.
		mPullRefreshHeight = (int) (PULL_REFRESH_DP * getResources().getDisplayMetrics().density);
		mHeader = new TextView(context);
		mHeader.setGravity(Gravity.CENTER);
		mHeader.setHeight(0);
		addHeaderView(mHeader, null, false);
		mFooter = new TextView(context);
		mFooter.setGravity(Gravity.CENTER);
		mFooter.setMinHeight(mPullRefreshHeight);
		mFooter.setOnClickListener(this);
		addFooterView(mFooter, null, false);
		stopLoadMore();
	}

	public void setAndroidListViewListener(AndroidListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoad = enable;
		mFooter.setVisibility(enable ? VISIBLE : GONE);
	}

	public void stopRefresh() {
		// Until this runs, dispatchTouchEvent ignores pulls, so the owner must call it when the
		// refresh ends.
		mRefreshing = false;
		mHeader.setHeight(0);
	}

	public void stopLoadMore() {
		mFooter.setText("点击加载更多");
	}

	public void setRefreshTime(long time) {
		mRefreshTime = "最后更新: " + DateFormat.format("MM-dd kk:mm", time);
	}

	public void setFooterMessage(String message) {
		mFooter.setText(message);
	}

	/** The footer loads more. */
	@Override
	public void onClick(View v) {
		if (mPullLoad && mListener != null) {
			mFooter.setText("正在加载...");
			mListener.onLoadMore();
		}
	}

	/**
	 * Seen before the rows take the touch: a pull down at the top shows the header, and a release
	 * past PULL_REFRESH_DP refreshes.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mPullRefresh && !mRefreshing) {
			// Half the finger's travel since ACTION_DOWN, cast before dividing: moving 241.6 px
			// gives 241 / 2 = 120, so at density 2 the finger must travel 240 px to reach the
			// threshold.
			int pulled = (int) (ev.getY() - mDownY) / 2;
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (getFirstVisiblePosition() == 0 && pulled > 0) {
					mHeader.setHeight(pulled);
					mHeader.setText((pulled < mPullRefreshHeight ? "下拉刷新" : "松开刷新") + "\n" + mRefreshTime);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Below the threshold, away from the top, or with no listener, the header just
				// collapses.
				if (getFirstVisiblePosition() == 0 && pulled >= mPullRefreshHeight && mListener != null) {
					mRefreshing = true;
					mHeader.setHeight(mPullRefreshHeight);
					mHeader.setText("正在刷新...");
					mListener.onRefresh();
				} else {
					mHeader.setHeight(0);
				}
				break;
			}
		}
		// Always passed on, so rows still scroll and get clicks during a pull.
		return super.dispatchTouchEvent(ev);
	}
}
