/*
 * Checks the user pages. Each item of the user center and user info pages starts its expected
 * activity, and the plug grid lists five named plugs. User info clears the cache, shares the app
 * through a chooser and shows the version. Register and login answer with the expected toasts, and
 * each plain page's back frame finishes it. Outcomes are read from Robolectric's record of started
 * activities and from the latest toast.
 */
package com.obnerel.android.media.models.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import cc.appmaker.A681.R;
import cc.appmaker.A681.TestSupport;

import com.obnerel.android.core.models.appwall.views.ActivityAppList;
import com.obnerel.android.core.models.message.views.ActivityMessage;
import com.obnerel.android.media.models.about.ActivityAbout;
import com.obnerel.android.media.models.plugs.ActivityPlugs;
import com.obnerel.android.media.models.rss.ActivityRss;
import com.obnerel.android.media.models.settings.ActivitySettings;
import com.obnerel.android.media.models.thanks.ActivityThanks;
import com.umeng.fb.FeedbackActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the activity
     * started by its own click. A click that starts nothing gives null here, and the test fails
     * with a NullPointerException.
     */
    private static void assertOpens(Activity activity, int viewId, Class<?> page) {
        activity.findViewById(viewId).performClick();
        assertEquals(page.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void userCenterItemsOpenTheirPages() {
        ActivityUserCenter center = Robolectric.buildActivity(ActivityUserCenter.class).setup().get();
        assertOpens(center, R.id.item_rss, ActivityRss.class);
        assertOpens(center, R.id.item_copyright, ActivityAbout.class);
        assertOpens(center, R.id.item_thanks, ActivityThanks.class);
        assertOpens(center, R.id.layout_more_app, ActivityAppList.class);
        assertOpens(center, R.id.layout_setting, ActivitySettings.class);
        assertOpens(center, R.id.item_feedback, FeedbackActivity.class);
    }

    @Test
    public void userInfoItemsOpenTheirPages_andThePlugGridShowsTheFivePlugs() {
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        // Both the user header and the login item lead to the login page.
        assertOpens(info, R.id.layout_userinfo, ActivityUserInfoLogin.class);
        assertOpens(info, R.id.layout_yhlu, ActivityUserInfoLogin.class);
        assertOpens(info, R.id.my_messags, ActivityMessage.class);
        assertOpens(info, R.id.layout_jpyy, ActivityAppList.class);
        assertOpens(info, R.id.setting_plugs, ActivityPlugs.class);
        assertOpens(info, R.id.setting_version, ActivityAbout.class);
        assertOpens(info, R.id.layout_yjfk, FeedbackActivity.class);

        GridView grid = info.findViewById(R.id.grid_plugs);
        String[] names = { "本地天气", "离线下载", "日间模式", "搜索新闻", "移动邮箱" };
        // Names are checked by position, so the grid must list the plugs in this order.
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.textView_cn);
            assertEquals(names[i], name.getText().toString());
        }
    }

    @Test
    public void userInfoClearsTheCache_sharesTheApp_andShowsTheVersion() throws Exception {
        ActivityUserInfo info = Robolectric.buildActivity(ActivityUserInfo.class).setup().get();
        assertEquals("Version:1.0", text(info, R.id.tv_version));

        assertTrue(new File(info.getCacheDir(), "cached").createNewFile());
        info.findViewById(R.id.layout_qchc).performClick();
        // The toast marks the end of the clearing. Only after it are the button label and the
        // emptied cache directory checked.
        TestSupport.waitFor(() -> "缓存清理完毕!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("清除缓存", text(info, R.id.textview_clear));
        assertEquals(0, info.getCacheDir().list().length);

        info.findViewById(R.id.layout_yyfx).performClick();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享（Share）", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual share intent as EXTRA_INTENT, and its text must carry both
        // the app name and the download URL string.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.contains(info.getString(R.string.app_name)));
        assertTrue(shared.contains(info.getString(R.string.share_download_url)));
    }

    @Test
    public void registerThenLogIn_emptyFieldsAndWrongPasswordsRefused() {
        ActivityUserInfoRegister register = Robolectric.buildActivity(ActivityUserInfoRegister.class).setup().get();
        // An empty password is refused before anything is stored. A second registration of "user"
        // is refused even with another password.
        assertEquals("请输入账号和密码", submit(register, "user", ""));
        assertEquals("注册成功", submit(register, "user", "secret"));
        assertEquals("账号已存在", submit(register, "user", "other"));

        // The login checks depend on the account registered just above in this same test, so the
        // two halves cannot be reordered.
        ActivityUserInfoLogin login = Robolectric.buildActivity(ActivityUserInfoLogin.class).setup().get();
        assertEquals("请输入账号和密码", submit(login, "", "secret"));
        assertEquals("账号或密码错误", submit(login, "user", "other"));
        assertEquals("登录成功", submit(login, "user", "secret"));
        assertOpens(login, R.id.text_register, ActivityUserInfoRegister.class);
    }

    /**
     * Fills both fields, presses submit and returns the newest toast's text. That text belongs to
     * an earlier toast if this click showed none.
     */
    private static String submit(Activity page, String account, String password) {
        ((TextView) page.findViewById(R.id.edit_account)).setText(account);
        ((TextView) page.findViewById(R.id.edit_password)).setText(password);
        page.findViewById(R.id.button_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void plainPagesOpen_andTheirBackFrameFinishesThem() {
        Class<?>[] pages = { ActivityPlugs.class, ActivityRss.class, ActivityThanks.class, ActivityMessage.class, ActivityAbout.class };
        for (Class<?> page : pages) {
            Activity activity = Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
            activity.findViewById(R.id.frameLayoutBack).performClick();
            // The page's class name is the failure message, so a failing page is named.
            assertTrue(page.getName(), activity.isFinishing());
        }
        Activity about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        // The about page joins the app name and the version into one line.
        assertEquals("A681影音 Version:1.0", text(about, R.id.text_content));
    }
}
