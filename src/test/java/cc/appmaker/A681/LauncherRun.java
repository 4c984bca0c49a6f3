/*
 * Runs the app's launcher activity under Robolectric against the local video server. It waits
 * until the banner's dot row is shown in the current tab and the icons have had time to load. It
 * then prints every shown view as an indented tree with ids and texts, and renders the window into
 * a PNG.
 */
package cc.appmaker.A681;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnerel.android.media.models.main.ActivityMain;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import videoserver.VideoServer;

/**
 * The start command (README): the app's launcher under Robolectric, with the video server
 * stand-in; prints the shown views and writes target/screen.png. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherRun {

    @Test
    public void start() throws Exception {
        // native graphics set up on this thread: on the image loader's threads first, they abort the JVM
        BitmapFactory.decodeFile(new File(VideoServer.CATALOGUE.getParentFile(), "sea.png").getPath());
        // The server must be listening before the activity is built, so that the first request
        // finds it. Its port comes from the app's host setting.
        VideoServer server = TestSupport.startServer(VideoServer.read(VideoServer.CATALOGUE));
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The launcher hosts its pages as child activities, so the dot row is looked up in the
        // current child rather than in the launcher's own views.
        TestSupport.waitFor(() -> main.getCurrentActivity().findViewById(cc.appmaker.A681.R.id.layout_tips).isShown());
        Thread.sleep(2000); // the icons load
        // With a condition that is already true, waitFor idles the main looper exactly once and
        // returns. That applies whatever the loader threads posted during the sleep, before the
        // tree is printed.
        TestSupport.waitFor(() -> true);
        print(root, "");
        // The bitmap takes the decor view's laid-out size, which the qualifiers set at 360x640 dp;
        // xhdpi draws 2 px per dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, and FileOutputStream throws if the
        // target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    /**
     * A hidden view returns before printing, so its whole subtree is skipped. Each level adds two
     * spaces, giving lines such as TextView#text_name "最新上线" under its parent.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        // Ids of zero or below, such as View.NO_ID, get no "#name" part, so getResourceEntryName
        // is never asked for an id it cannot name.
        String id = view.getId() > 0 && view.getResources() != null ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
