/*
 * Checks that each of the launcher's three tabs starts the expected activity as a child of the
 * launcher. It also checks that pressing back on the first tab leaves the launcher itself
 * finishing.
 */
package com.obnerel.android.media.models.main;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obnerel.android.media.models.recommend.ActivityRecommend;
import com.obnerel.android.media.models.usercenter.ActivityUserCenter;
import com.obnerel.android.media.models.usercenter.ActivityUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Test
    public void eachTabStartsItsActivityInsideTheLauncher_andBackEndsTheApp() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Tab i is expected to start tabs[i], so this array follows the order in which the
        // launcher adds its tabs.
        Class<?>[] tabs = { ActivityRecommend.class, ActivityUserCenter.class, ActivityUserInfo.class };
        for (int i = 0; i < tabs.length; i++) {
            main.getTabHost().setCurrentTab(i);
            Activity child = main.getCurrentActivity();
            assertSame(tabs[i], child.getClass());
            // The parent is the launcher only because RealTabShadows' getParent falls back to the
            // framework's mParent field.
            assertSame(main, child.getParent());
        }
        main.getTabHost().setCurrentTab(0);
        main.getCurrentActivity().onBackPressed();
        // The assertion is on the launcher, not the child, so back on a tab must end the whole
        // app.
        assertTrue(main.isFinishing());
    }
}
