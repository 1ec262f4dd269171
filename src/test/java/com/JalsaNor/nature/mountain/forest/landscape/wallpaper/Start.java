/*
 * Builds the app's launcher activity under Robolectric, waits for the preview image to load, then
 * prints the gallery size, three button labels and whether an image arrived. main runs this one
 * test through JUnitCore, so the class works as a plain program as well as under a test runner.
 * The test first takes the launch intent from the package manager, then drives the activity,
 * polls, and prints.
 */
package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric (its host here): the launcher activity named by the manifest's
 * MAIN/LAUNCHER entry, then prints what its first screen shows.
 * Run: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The exit status is 0 only when every test in the class passed, and 1 otherwise.
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void firstScreen() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // getLaunchIntentForPackage gives null when no launcher activity is declared, which makes
        // the next line throw and fail the test.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and visible before get() hands
        // it back.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Waits at most 50 rounds of 20 ms plus looper idling, which is about one second, and
        // stops early once the image has a drawable.
        for (int i = 0; i < 50 && ((ImageView) activity.findViewById(R.id.encode)).getDrawable() == null; i++) {
            Thread.sleep(20);
            // Runs the tasks queued on the main looper, so posted work such as the image load can
            // finish.
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Launcher activity: " + launcher.getName());
        System.out.println("Gallery items: " + ((Gallery) activity.findViewById(R.id.equation)).getCount());
        for (int id : new int[]{R.id.events, R.id.hewitt, R.id.released}) {
            System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
        }
        System.out.println("Preview holds an image: " + (((ImageView) activity.findViewById(R.id.encode)).getDrawable() != null));
    }
}
