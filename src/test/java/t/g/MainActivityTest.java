/*
 * Drives the launch path and the search screen with Robolectric. Intents that the screens start
 * are read from the shadow instead of opening the next screen, and the search test checks list
 * counts and the extras a row click sends.
 */
package t.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashOpensMainWhichOpensRegistrationWhileUnregistered() throws Exception {
        Activity splash = Robolectric.buildActivity(SpActivity.class).setup().get();
        Intent next = null;
        // The splash starts MainActivity some time after setup, so this polls every 100 ms for up
        // to about ten seconds before giving up.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Only create runs: with no activation stored, onCreate starts Mainrg and finishes before
        // any view is set up.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).create().get();
        assertEquals(Mainrg.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void searchListsMatchesBothWaysAndOpensTheDetail() {
        // Stores an activation value before launch, then fixes the static direction and language
        // to English to Kurdish, since both are static.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString(RDAG.defaultKeyA, "activation").commit();
        MainActivity.direction = "E";
        MainActivity.selectedLanguage = "English";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText search = main.findViewById(R.id.search);
        ListView list = main.findViewById(R.id.list);

        search.setText("bo");
        // setText fires the text watcher, so the search runs at once; exactly two rows must start
        // with bo.
        assertEquals(2, list.getAdapter().getCount());
        assertOpens(main, list, "book", "book", "کتێب");

        // The language button switches to Kurdish to English, so the same field now searches the
        // Kurdish column.
        main.findViewById(R.id.lang).performClick();
        assertEquals("Kurdish", MainActivity.selectedLanguage);
        search.setText("کت");
        assertEquals(1, list.getAdapter().getCount());
        // The row found by its Kurdish word must still send book as enword and کتێب as kuword.
        assertOpens(main, list, "کتێب", "book", "کتێب");

        search.setText("");
        assertEquals(0, list.getAdapter().getCount());
    }

    /**
     * Finds the row whose searched-column word equals row, clicks it and checks both extras of the
     * detail intent; it keeps counting up until such a row is found.
     */
    private static void assertOpens(Activity main, ListView list, String row, String enword, String kuword) {
        int position = 0;
        while (!((RDAS) list.getAdapter().getItem(position)).getEser().equals(row)) {
            position++;
        }
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(enword, detail.getStringExtra("enword"));
        assertEquals(kuword, detail.getStringExtra("kuword"));
    }
}
