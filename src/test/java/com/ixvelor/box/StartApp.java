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
 * a picture of the main screen to target/start/main.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.ensure();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        while (!screen.getClass().getSimpleName().equals("MainActivity")) {
            final Activity current = screen;
            if (current.getClass().getSimpleName().equals("WelcomeGuideActivity")) {
                // The user pages to the last guide picture and taps its button.
                ViewPager pager = current.findViewById(R.id.viewpager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                System.out.println("  [tap] " + texts(current.findViewById(R.id.btn_ok)).trim());
                current.findViewById(R.id.btn_ok).performClick();
            }
            if (current.getClass().getSimpleName().equals("AdActivity")) {
                // The ad counts down by itself once its picture is shown.
                for (int i = 0; i < 50 && shadowOf(current).peekNextStartedActivity() == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    Thread.sleep(20);
                }
            }
            waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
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
                System.out.println("== dialog " + d.getClass().getSimpleName());
                System.out.print(texts(d.getWindow().getDecorView()));
            }
        }
        File png = render(screen);
        System.out.println("== picture of the main screen: " + png.getAbsolutePath());
        String main = texts(screen.getWindow().getDecorView());
        assertTrue(main, main.contains("游戏") && main.contains("我的"));
        assertTrue(png.length() > 0);
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        show(activity);
        return activity;
    }

    private static void show(Activity activity) {
        System.out.println("== screen " + activity.getClass().getSimpleName());
        System.out.print(texts(activity.getWindow().getDecorView()));
    }

    private static File render(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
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
