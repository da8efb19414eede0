/*
 * Fills the fav table directly, then checks how the favourites screen lists the rows, what each
 * click sets and sends, and that delete-all empties both the table and the list.
 */
package t.g;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MfavTest {

    private static Mfav openWithFavourites() {
        SQLiteDatabase db = new RD(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Inserted before the activity is built, so its list loads both rows; the lang column
        // records which language each word is in.
        db.execSQL("INSERT INTO fav (words, lang) VALUES ('tree', 'English'), ('نان', 'Kurdish')");
        return Robolectric.buildActivity(Mfav.class).setup().get();
    }

    private static void assertOpens(Mfav fav, int position, String direction, String selectedLanguage, String enword, String kuword) {
        ListView list = fav.findViewById(R.id.flist);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent detail = shadowOf(fav).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(enword + " " + kuword, detail.getStringExtra("enword") + " " + detail.getStringExtra("kuword"));
        // The strings are joined so a failure shows both values at once. The click must also set
        // MainActivity's static direction and language to match the row.
        assertEquals(direction + " " + selectedLanguage, MainActivity.direction + " " + MainActivity.selectedLanguage);
    }

    @Test
    public void listsBothLanguagesAndOpensEachInItsDirection() {
        MainActivity.searchTerm = "";
        Mfav fav = openWithFavourites();
        assertEquals(2, ((ListView) fav.findViewById(R.id.flist)).getAdapter().getCount());
        // Row 1 is clicked before row 0, so the direction goes to K and back to E, showing that
        // each click sets it rather than keeping the earlier value.
        assertOpens(fav, 1, "K", "Kurdish", "bread", "نان");
        assertOpens(fav, 0, "E", "English", "tree", "دار");

        // With searchTerm set to (, the row must still show the plain word tree.
        MainActivity.searchTerm = "(";
        ListView list = fav.findViewById(R.id.flist);
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.tisearch);
        assertEquals("tree", row.getText().toString());
    }

    @Test
    public void deleteAllEmptiesTheTableAndTheList() {
        Mfav fav = openWithFavourites();
        fav.onOptionsItemSelected(new RoboMenuItem(R.id.actdel));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper by the dialog's button before the table and the
        // list are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(0, new RD(fav).getRowCount("SELECT * FROM fav"));
        assertEquals(0, ((ListView) fav.findViewById(R.id.flist)).getAdapter().getCount());
    }
}
