/*
 * Tests the registration screen: the code it shows, its copy and SMS buttons, the activation
 * button with bad input, and two buttons that open dialogs.
 */
package t.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainrgTest {

    @Test
    public void showsCopiesAndTextsTheCode() {
        Mainrg reg = Robolectric.buildActivity(Mainrg.class).setup().get();
        String code = ((TextView) reg.findViewById(R.id.mcode)).getText().toString();
        // The displayed code is the eight characters at indexes 2 to 9 of
        // MainActivity.defaultValue.
        assertEquals(MainActivity.defaultValue.substring(2, 10), code);

        reg.findViewById(R.id.TextView12).performClick();
        ClipboardManager clipboard = (ClipboardManager) reg.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying must put the same code on the clipboard and show a toast.
        assertNotNull(ShadowToast.getLatestToast());

        reg.findViewById(R.id.TextView13).performClick();
        // The SMS button opens a VIEW intent that carries the code as its message body.
        Intent sms = shadowOf(reg).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals(code, sms.getStringExtra("sms_body"));
    }

    @Test
    public void wrongOrEmptyActivationStoresNothingAndStays() {
        Mainrg reg = Robolectric.buildActivity(Mainrg.class).setup().get();
        // A 19-character value and an empty one must both be rejected: nothing is stored under
        // RDAG.defaultKeyA and the screen stays open.
        for (String activation : new String[]{"0123456789ABCDEF012", ""}) {
            ((EditText) reg.findViewById(R.id.tva)).setText(activation);
            reg.findViewById(R.id.TextView14).performClick();
            assertFalse(reg.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).contains(RDAG.defaultKeyA));
            assertFalse(reg.isFinishing());
        }
    }

    @Test
    public void callButtonsOpenTheirDialogs() {
        Mainrg reg = Robolectric.buildActivity(Mainrg.class).setup().get();
        for (int button : new int[]{R.id.tv5, R.id.tv6}) {
            reg.findViewById(button).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Dismissed so that the next click's dialog is the latest one when it is checked.
            dialog.dismiss();
        }
    }
}
