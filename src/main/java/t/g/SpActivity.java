/*
 * Splash screen that shows sp_activity, waits four seconds on a background thread, then starts
 * MainActivity unless the screen is already finishing. onPause finishes it, so it leaves the back
 * stack as soon as anything covers it.
 */
package t.g;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.RelativeLayout;

public class SpActivity extends Activity {
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String NameF = "fontName" ;
    public static final String ColorS = "colorSel";
    RelativeLayout relback;
    SharedPreferences sharedpreferences;
    String fontNames;
    Typeface tf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_activity);

        // Sleeping on a separate thread keeps the UI thread free while the splash is shown.
        Thread timerThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so an interrupted sleep still moves on. If the user pressed
                    // Back during the wait, isFinishing is true and MainActivity is not started.
                    if (!isFinishing()) {
                        Intent intent = new Intent(SpActivity.this, MainActivity.class);
                        startActivity(intent);
                    }
                }
            }
        };
        timerThread.start();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Once MainActivity covers this screen it is finished, so Back from MainActivity does not
        // return to the splash.
        finish();
    }
}
