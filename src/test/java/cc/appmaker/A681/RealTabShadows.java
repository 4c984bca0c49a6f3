/*
 * Replaces Robolectric's shadows of Activity, ActivityGroup, TabActivity, TabHost and TabSpec with
 * ones that let the framework's own code run, so a tab really launches its child activity inside
 * the parent. RealParentActivity carries all the behaviour: the ActivityGroup and TabActivity
 * shadows only inherit it, and the TabHost and TabSpec shadows override nothing. The sandbox
 * shadow makes every tab launch count as an ordinary activity.
 */
package cc.appmaker.A681;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part: Robolectric 4.18.1's own shadows of TabActivity, ActivityGroup, TabHost and
 * TabSpec start no tab activity, getParent() is null, and showDialog(int, Bundle) skips
 * onCreateDialog(int, Bundle). These let the real Android code run (robolectric.properties).
 */
public final class RealTabShadows {
    private RealTabShadows() {}

    @Implements(Activity.class)
    public static class RealParentActivity extends ShadowActivity {
        /**
         * Robolectric injects the activity instance this shadow belongs to.
         */
        @RealObject private Activity real;

        @Implementation
        @Override
        protected Activity getParent() {
            // super.getParent() gives a parent only when one was set through Robolectric.
            // Otherwise the framework's mParent field is read, which the real ActivityGroup code
            // sets when it attaches a child.
            Activity fake = super.getParent();
            return fake != null ? fake : ReflectionHelpers.getField(real, "mParent");
        }

        @Implementation
        @Override
        protected boolean showDialog(int id, Bundle args) {
            // A @Direct call runs the framework's own method body and skips this shadow, so
            // onCreateDialog(int, Bundle) is reached. Calling real.showDialog here would enter
            // this shadow again and recurse.
            return reflector(DirectActivity.class, real).showDialog(id, args);
        }

        @Implementation
        @Override
        protected void showDialog(int id) {
            reflector(DirectActivity.class, real).showDialog(id);
        }

        @Implementation
        @Override
        protected void dismissDialog(int id) {
            reflector(DirectActivity.class, real).dismissDialog(id);
        }

        @Implementation
        @Override
        protected void removeDialog(int id) {
            reflector(DirectActivity.class, real).removeDialog(id);
        }
    }

    @ForType(Activity.class)
    interface DirectActivity {
        @Direct boolean showDialog(int id, Bundle args);
        @Direct void showDialog(int id);
        @Direct void dismissDialog(int id);
        @Direct void removeDialog(int id);
    }

    /**
     * Declaring the shadow for ActivityGroup replaces Robolectric's own shadow for that class.
     * Extending RealParentActivity gives tab parents the same getParent and dialog behaviour.
     */
    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends RealParentActivity {}

    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealActivityGroup {}

    /**
     * The body is empty, so no TabHost method is intercepted and the framework code runs
     * unchanged.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {}

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {}

    /** On SDK 35 a tab child's launch asks SdkSandboxActivityAuthority, which NPEs here: not a sandbox activity. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
            isInAndroidSdk = false, minSdk = 34)
    public static class NoSdkSandboxActivity {
        /**
         * Answering false for every intent makes the launch take the ordinary activity path from
         * API 34 on.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
