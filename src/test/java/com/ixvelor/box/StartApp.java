/*
 * Launches the app from its launcher intent under Robolectric on a 360 x 640 dp xxhdpi screen and
 * steps through the screens until MainActivity opens. open builds and idles each screen and show
 * prints its text, and the next started activity is taken from the current one's shadow. The guide
 * is advanced by a tap and the ad by moving the main looper's clock. Once the main screen settles,
 * its text, any showing dialogs and a rendered picture are reported, and the collected text is
 * written to a file.
 */
package com.ixvelor.box;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.ixvelor.box.start.Shell.texts;
import static com.ixvelor.box.start.Shell.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app from its manifest's launcher, as a first run on a phone, with the server
 * stand-in, walks the first screens as a user would (guide, ad), prints what each shows and writes
 * a picture of the main screen to target/start/main.png; the text also goes to
 * target/start/screens.txt. Run: mvn -q test -Dtest=StartApp; cat target/start/screens.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    /**
     * Collects everything print writes, so it can be saved to screens.txt at the end.
     */
    private static final StringBuilder report = new StringBuilder();

    private static void print(String text) {
        System.out.print(text);
        report.append(text);
    }

    @Test
    public void start() throws Exception {
        TestServer.ensure();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        // Any screen other than the guide and the ad is expected to start the next screen by
        // itself; the loop only waits for it.
        while (!screen.getClass().getSimpleName().equals("MainActivity")) {
            final Activity current = screen;
            if (current.getClass().getSimpleName().equals("WelcomeGuideActivity")) {
                // The user pages to the last guide picture and taps its button.
                ViewPager pager = current.findViewById(R.id.viewpager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                print("  [tap] " + ((android.widget.TextView) current.findViewById(R.id.btn_ok)).getText() + "\n");
                current.findViewById(R.id.btn_ok).performClick();
            }
            if (current.getClass().getSimpleName().equals("AdActivity")) {
                // The ad counts down by itself once its picture is shown.
                for (int i = 0; i < 50 && shadowOf(current).peekNextStartedActivity() == null; i++) {
                    // The clock advances 100 ms per step, for up to 50 steps or 5 s of app time,
                    // and stops as soon as the ad starts another activity.
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    Thread.sleep(20);
                }
            }
            // Polls until the current screen has started another activity; peek leaves the intent
            // queued for the next line.
            waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            // Unlike peek, getNextStartedActivity removes the intent from the queue, and its
            // component names the class to build.
            screen = open(shadowOf(current).getNextStartedActivity());
        }
        // Let the main screen's first requests answer and its pictures load.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        show(screen);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                print("== dialog " + d.getClass().getSimpleName() + "\n");
                print(texts(d.getWindow().getDecorView()));
            }
        }
        // render also creates target/start, so it has to run before screens.txt is opened in that
        // directory.
        File png = render(screen);
        print("== picture of the main screen: " + png.getAbsolutePath() + "\n");
        try (FileOutputStream out = new FileOutputStream(new File("target/start/screens.txt"))) {
            out.write(report.toString().getBytes("UTF-8"));
        }
        String main = texts(screen.getWindow().getDecorView());
        // The whole main-screen text is the failure message, so a missing label shows what was
        // actually on screen.
        assertTrue(main, main.contains("游戏") && main.contains("我的"));
        assertTrue(png.length() > 0);
    }

    private static Activity open(Intent intent) throws Exception {
        // Needs an explicit component in the intent; Class.forName on its class name gives the
        // activity class to build.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume until it is visible.
        final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        // MainActivity is skipped here because start prints it itself, after its requests have had
        // time to answer.
        if (!type.getSimpleName().equals("MainActivity")) show(activity);
        return activity;
    }

    private static void show(Activity activity) {
        print("== screen " + activity.getClass().getSimpleName() + "\n");
        print(texts(activity.getWindow().getDecorView()));
    }

    private static File render(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap size follows the laid-out decor; at xxhdpi density 3 the 360 x 640 dp screen
        // is about 1080 x 1920 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, "main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
