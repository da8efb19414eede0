/*
 * Opens WordDetailActivity with the fixed pair water and ئاو under each direction, then checks the
 * labels, the favourite toggle, share, copy and speech. The screen reads MainActivity's static
 * direction and selectedLanguage, so open sets both before each launch.
 */
package t.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordDetailActivityTest {

    private static WordDetailActivity open(String direction, String selectedLanguage) {
        MainActivity.direction = direction;
        MainActivity.selectedLanguage = selectedLanguage;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class)
                .putExtra("enword", "water").putExtra("kuword", "ئاو");
        return Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
    }

    private static String text(WordDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static int icon(WordDetailActivity detail) {
        // Returns the drawable resource id the favourite icon's background was created from, which
        // tells the liked and unliked icons apart.
        return shadowOf(detail.favoriteIcon.getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachDirectionPutsTheWordsUnderTheirLabels() {
        // In E direction the English word goes under EN in the upper pair; in K direction the
        // labels and the words swap, so the Kurdish word comes first.
        WordDetailActivity detail = open("E", "English");
        assertEquals("EN water KU ئاو", text(detail, R.id.ttE) + " " + text(detail, R.id.genl) + " "
                + text(detail, R.id.ttK) + " " + text(detail, R.id.gku));
        detail = open("K", "Kurdish");
        assertEquals("KU ئاو EN water", text(detail, R.id.ttE) + " " + text(detail, R.id.genl) + " "
                + text(detail, R.id.ttK) + " " + text(detail, R.id.gku));
    }

    @Test
    public void favouriteTogglesTheRowAndTheIcon() {
        WordDetailActivity detail = open("K", "Kurdish");
        // fv in Kurdish direction stores the Kurdish word with lang Kurdish and switches the icon
        // to liked.
        detail.fv(null);
        Cursor cursor = new RD(detail).getReadableDatabase().rawQuery("SELECT words, lang FROM fav", null);
        cursor.moveToFirst();
        assertEquals("ئاو Kurdish", cursor.getString(0) + " " + cursor.getString(1));
        assertEquals(R.drawable.ic_liked, icon(detail));

        // A newly opened screen for the same pair must show liked too, so the liked state is taken
        // from the table.
        assertEquals(R.drawable.ic_liked, icon(open("K", "Kurdish")));

        // A second fv on the first screen removes the row and returns the icon to unliked.
        detail.fv(null);
        cursor = new RD(detail).getReadableDatabase().rawQuery("SELECT * FROM fav", null);
        assertEquals(0, cursor.getCount());
        assertEquals(R.drawable.ic_unlike, icon(detail));
    }

    @Test
    public void shareCopyAndSpeech() {
        WordDetailActivity detail = open("E", "English");
        detail.sh(null);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        // In E direction the share subject is the English word followed by a newline, and the
        // share text is the Kurdish word; cp then copies the Kurdish word.
        assertEquals("water\n", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("ئاو", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.cp(null);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ئاو", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail = open("K", "Kurdish");
        // In K direction, speech still reads the English word.
        detail.sp(null);
        assertEquals("water", shadowOf(detail.tts).getLastSpokenText());
    }
}
