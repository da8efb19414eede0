package t.g;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Start of the app under Robolectric, which stands in for the device: starts the launcher, then
 * each activity that the app asks for, and prints the screen that is showing. Run it with
 * {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // setup() runs the splash through to resume, and its thread then asks for the next
        // activity.
        Activity activity = Robolectric.buildActivity(SpActivity.class).setup().get();
        Intent next = waitForStart(activity);
        // Follows the chain of started activities until one starts nothing more. The last one
        // built is the one printed.
        while (next != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).create();
            activity = controller.get();
            // As on a device, an activity that finishes in onCreate is not shown.
            if (!activity.isFinishing()) {
                // Only a screen that stays open is carried on to visible. One that finished in
                // onCreate still passes on the intent it started.
                controller.start().postCreate(null).resume().visible();
            }
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        // Runs work posted to the main thread so the printed views are up to date.
        ShadowLooper.idleMainLooper();
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    // The splash starts the main screen from its own thread after a few seconds.
    private static Intent waitForStart(Activity activity) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 seconds, and gives null if nothing starts.
        for (int i = 0; i < 100; i++) {
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
