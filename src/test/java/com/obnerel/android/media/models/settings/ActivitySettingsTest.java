/*
 * Checks the settings page's cache clearing. The confirmation's negative button keeps the cache
 * directory untouched. Its neutral button deletes the files behind a progress dialog that is
 * closed by the time the done toast appears.
 */
package com.obnerel.android.media.models.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cc.appmaker.A681.R;
import cc.appmaker.A681.TestSupport;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

    @Test
    public void cancelClearsNothing_confirmClearsTheCacheBehindAProgressDialog() throws Exception {
        ActivitySettings activity = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        File cached = new File(activity.getCacheDir(), "cached");
        // createNewFile returns true only if the file did not exist, so the later exists checks
        // concern this file alone.
        assertTrue(cached.createNewFile());

        activity.findViewById(R.id.item_cache_clear).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除缓存", shadowOf(confirm).getTitle());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal posted to the main looper before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertTrue(cached.exists());

        activity.findViewById(R.id.item_cache_clear).performClick();
        // The neutral button, not the positive one, starts the clearing.
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestSupport.waitFor(() -> "缓存清除完毕！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        // The newest dialog is now the progress dialog, a different instance from the
        // confirmation.
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(confirm, progress);
        assertEquals("删除缓存中...", shadowOf(progress).getMessage());
        assertFalse(progress.isShowing());
    }
}
