/*
 * Saves settings through the MainSet form, then checks that a freshly opened word detail applies
 * the colour, text size and keep-screen-on flag.
 */
package t.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainSetTest {

    @Test
    public void savedColourSizeAndScreenShowInTheWordDetail() {
        MainSet settings = Robolectric.buildActivity(MainSet.class).setup().get();
        settings.findViewById(R.id.red).performClick();
        ((EditText) settings.findViewById(R.id.size)).setText("31");
        settings.findViewById(R.id.screen).performClick();
        // save does not use its View argument, so it is called with null.
        settings.save(null);

        MainActivity.direction = "E";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class)
                .putExtra("enword", "sun").putExtra("kuword", "خۆر");
        WordDetailActivity detail = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
        assertEquals(detail.getResources().getColor(R.color.colorPrimaryr), detail.getWindow().getStatusBarColor());
        float density = detail.getResources().getDisplayMetrics().scaledDensity;
        // Size 31 is in sp, so the text size in pixels is 31 times scaledDensity.
        assertEquals(31 * density, ((TextView) detail.findViewById(R.id.genl)).getTextSize(), 0.01);
        // Keep-screen-on was ticked, so its window flag must be set.
        assertNotEquals(0, detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
