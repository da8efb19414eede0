/*
 * Checks, under Robolectric, the about screen and the feedback screen it leads to. The first test
 * stores a colour choice before launching MainAb, then checks its theme, its link to MainA and
 * that the home button closes it. The second test types into MainA's form and inspects the email
 * intent it starts.
 */
package t.g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MainAbTest {

    @Test
    public void aboutTakesTheColourOpensFeedbackAndGoesBack() {
        // Stored before setup so the screen reads green when it is created; the theme's
        // colorPrimary must then resolve to colorPrimaryg.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("colorSel", "green").commit();
        MainAb about = Robolectric.buildActivity(MainAb.class).setup().get();
        TypedValue primary = new TypedValue();
        about.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(about.getResources().getColor(R.color.colorPrimaryg), primary.data);

        about.findViewById(R.id.rax).performClick();
        assertEquals(MainA.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // home is the toolbar's up button; handling it must return true and finish the activity.
        assertTrue(about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackSendsTheTypedTextByEmail() {
        MainA feedback = Robolectric.buildActivity(MainA.class).setup().get();
        ((EditText) feedback.findViewById(R.id.msgTxt)).setText("a word is missing");
        feedback.findViewById(R.id.sendBtn).performClick();
        // The feedback goes out through a chooser, so the email intent sits inside the chooser's
        // EXTRA_INTENT.
        Intent typed = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, typed.getAction());
        Intent email = typed.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("a word is missing", email.getStringExtra(Intent.EXTRA_TEXT));
        String subject = email.getStringExtra(Intent.EXTRA_SUBJECT);
        assertFalse(subject.isEmpty());

        ((EditText) feedback.findViewById(R.id.msgTxt)).setText("");
        feedback.findViewById(R.id.sendBtn).performClick();
        email = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("", email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(subject, email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
