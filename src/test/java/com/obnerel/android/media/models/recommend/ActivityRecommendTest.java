/*
 * Drives the recommend page against the local video server. It covers a failed first load and its
 * retry, a later start served from the cached answer, pull-to-refresh, a failed refresh and the
 * footer, the self-advancing banner with its dots, and taps that open a video's info page. A test
 * that stops its server mid-way sets the field to null, so the @After method does not stop it
 * twice.
 */
package com.obnerel.android.media.models.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cc.appmaker.A681.R;
import cc.appmaker.A681.TestSupport;

import com.obnerel.android.media.models.vinfo.ActivityVideoInfo;
import com.obnerel.android.sdk.ivideo.beans.VideoInfo;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import videoserver.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityRecommendTest {
    /**
     * Holds the running server, or null when none is running.
     */
    private VideoServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private ActivityRecommend loaded() throws Exception {
        server = TestSupport.startServer(VideoServer.read(VideoServer.CATALOGUE));
        ActivityRecommend activity = Robolectric.buildActivity(ActivityRecommend.class).setup().get();
        // Both the list and the banner's dot row must be shown, because the groups and the banners
        // come from separate requests.
        TestSupport.waitFor(() -> activity.listview.isShown() && activity.findViewById(R.id.layout_tips).isShown());
        return activity;
    }

    /**
     * The three events share one down time and drag from y 10 to y 400 at x 100. That is a 390 px
     * pull downward on the list.
     */
    private static void pull(View list) {
        long now = SystemClock.uptimeMillis();
        int[][] moves = { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } };
        for (int[] move : moves) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 100, move[1], 0));
        }
    }

    /**
     * The list's own adapter counts the footer, so its last position is the footer row; mAdapter
     * counts only the groups.
     */
    private static TextView footer(ActivityRecommend activity) {
        return (TextView) activity.listview.getAdapter().getView(activity.listview.getAdapter().getCount() - 1, null, activity.listview);
    }

    @Test
    public void firstLoadShowsTheServersGroups_networkTipsRetry_andTheCachedCopyAnswersOffline() throws Exception {
        ActivityRecommend activity = Robolectric.buildActivity(ActivityRecommend.class).setup().get();
        // No server is running yet, so the first request fails and the loading view turns to its
        // error state.
        TestSupport.waitFor(() -> activity.mLoadingView.isError());
        assertTrue(activity.mLoadingView.isShown());
        assertFalse(activity.listview.isShown());

        server = TestSupport.startServer(VideoServer.read(VideoServer.CATALOGUE));
        // A tap on the error view retries, now against the started server.
        activity.mLoadingView.performClick();
        TestSupport.waitFor(() -> activity.listview.isShown());
        assertEquals(2, activity.mAdapter.getCount());
        // Row 1 is the second group; grid position 1 is that group's second video, whose VideoInfo
        // rides in the icon's tag.
        View row = activity.mAdapter.getView(1, null, activity.listview);
        assertEquals("最新上线", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        GridView grid = row.findViewById(R.id.gridview);
        assertEquals("雪山", ((VideoInfo) grid.getAdapter().getView(1, null, grid).findViewById(R.id.vod_icon).getTag()).getName());

        server.stop();
        server = null;
        // A fresh page with no server still shows both groups, so they come from the copy kept
        // from the earlier answer.
        ActivityRecommend again = Robolectric.buildActivity(ActivityRecommend.class).setup().get();
        TestSupport.waitFor(() -> again.listview.isShown());
        assertEquals(2, again.mAdapter.getCount());
    }

    @Test
    public void pullRefreshAsksTheServerAgain_aFailedRefreshKeepsTheList_loadMoreStampsTheFooter() throws Exception {
        ActivityRecommend activity = loaded();
        JSONObject catalogue = VideoServer.read(VideoServer.CATALOGUE);
        // Dropping group 0 makes the refreshed answer hold one group, so a count of 1 shows the
        // list was replaced rather than appended to.
        catalogue.getJSONArray("groups").remove(0);
        server.stop();
        server = TestSupport.startServer(catalogue);
        pull(activity.listview);
        TestSupport.waitFor(() -> "刷新成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activity.mAdapter.getCount());

        server.stop();
        server = null;
        // With no server the pull fails; the footer reports it and the one group stays.
        pull(activity.listview);
        TestSupport.waitFor(() -> "加载失败！".equals(footer(activity).getText().toString()));
        assertEquals(1, activity.mAdapter.getCount());
        // A null result passed to showViews leaves the adapter's content as it was.
        activity.showViews(null);
        assertEquals(1, activity.mAdapter.getCount());

        footer(activity).performClick();
        // After a tap, the footer reads the app's name string.
        assertEquals(activity.getString(R.string.app_name), footer(activity).getText().toString());
    }

    @Test
    public void theBannerHoldsTheServersBannersWithADotEach_advancesEvery3sAndFollowsTheDots() throws Exception {
        ActivityRecommend activity = loaded();
        ViewGroup dots = activity.findViewById(R.id.layout_tips);
        // One dot per banner: the catalogue marks three videos as banners.
        assertEquals(3, dots.getChildCount());
        TestSupport.waitFor(() -> dots.getChildAt(0).isSelected());

        // idleFor moves the looper's clock on by 6 s and runs the banner's delayed posts that fall
        // due, so the selection moves from dot 0 to dot 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        dots.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(dots.getChildAt(2).isSelected());
        // Integer.MAX_VALUE / 2 = 1073741823, which divided by 3 and multiplied by 3 stays
        // 1073741823; adding 2 gives 1073741825. The gallery thus sits near the middle of a huge
        // count, at a multiple of the 3 banners, and dot 2 selects offset 2 from there.
        assertEquals(Integer.MAX_VALUE / 2 / 3 * 3 + 2, ((AdapterView<?>) activity.mFrameLayoutHeader.findViewById(R.id.gallery_show)).getSelectedItemPosition());
        // Position 7 lies beyond the three banners and must still give a view.
        assertTrue(new AdapterFoccous(activity).getView(7, null, dots) != null);
    }

    @Test
    public void aTapOnABannerOrAGridVideoOpensItsVideoInfo() throws Exception {
        ActivityRecommend activity = loaded();
        AdapterView<?> gallery = activity.mFrameLayoutHeader.findViewById(R.id.gallery_show);
        int position = gallery.getSelectedItemPosition();
        // The click goes to the banner selected at start, and the page passes the video to the
        // next activity as the serializable extra "vinfo".
        gallery.performItemClick(gallery.getAdapter().getView(position, null, gallery), position, position);
        Intent banner = shadowOf(activity).getNextStartedActivity();
        assertEquals("大海", ((VideoInfo) banner.getSerializableExtra("vinfo")).getName());

        GridView grid = activity.mAdapter.getView(0, null, activity.listview).findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityVideoInfo.class.getName(), video.getComponent().getClassName());
        // The info page is built from the very intent the grid tap started, so the name shown
        // proves the video was passed along.
        ActivityVideoInfo info = Robolectric.buildActivity(ActivityVideoInfo.class, video).setup().get();
        assertEquals("森林", ((TextView) info.findViewById(R.id.text_name)).getText().toString());
    }
}
