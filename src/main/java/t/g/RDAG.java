/*
 * Adapter that renders RDAS entries as rows of the litems layout in the preferred font and size,
 * with MainActivity.searchTerm shown in red. It also holds static helpers for the entry code.
 * verifyCode encrypts RDAS.getKeySlice under the key RDAS.getSubKey with DES. It compares the
 * first 19 hex characters with the user's text and sets the static flag verified on a match.
 * decrypt reverses RDAS.encrypt for hex input.
 */
package t.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class RDAG extends BaseAdapter {
    int result;
    TextToSpeech tts;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String NameF = "fontName";
    public static final String SizesF ="fontSize";
    public static final String ColorS ="colorSel";
    Context context;
    SharedPreferences sharedpreferences;
    //defined font name
    String fontNames,fontSizes,getfontNames,getfontSizes;
    Typeface tf;
    String colorSelected ="";
    int actionBarColor;

    private LayoutInflater linf;
    private ArrayList<RDAS> sList;
    //for encrypting and decrypting
    private String cipherName = "DES";

    public static final String defaultKeyB = "defult";
    /**
     * Mainrg uses this as the preference key under which an accepted code is stored.
     */
    public static final String defaultKeyA = "defult";
    public static final String emptyValue = "";
    /**
     * Starts false; verifyCode only ever sets it to true, so a later mismatch does not clear an
     * earlier success.
     */
    public static Boolean verified = false;
    public RDAG(Context context,ArrayList<RDAS> rsult){
        sList = rsult;
        linf = LayoutInflater.from(context);
        // Each adapter construction refreshes MainActivity.androidId with the device's ANDROID_ID.
        MainActivity.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        if (sharedpreferences.contains(NameF))
        {
            fontNames= sharedpreferences.getString(NameF, "");
        }
        if (sharedpreferences.contains(SizesF))
        {
            fontSizes= sharedpreferences.getString(SizesF, "");
        }

        // Same defaults as Mainrg, so the list and the code screen agree when nothing is stored.
        if (!sharedpreferences.contains(NameF))
        {
            fontNames="amozhgary";
        }

        if (!sharedpreferences.contains(SizesF))
        {
            fontSizes="20";
        }
        // Loaded once per adapter and shared by every row getView builds.
        tf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + fontNames + ".ttf");
    }

    @Override
    public int getCount() {
        return sList.size();
    }

    @Override
    public Object getItem(int position) {
        return sList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the row position as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view=linf.inflate(R.layout.litems,null);
        TextView wordText=view.findViewById(R.id.tisearch);
        TextView numberText=view.findViewById(R.id.tnum);
        RelativeLayout buttonRow=view.findViewById(R.id.btnsa);

        wordText.setTypeface(tf);
        // Example: eser "Hello" with searchTerm "ll" becomes "hello", then "he<font
        // color='#FF0000'>ll</font>o", which Html.fromHtml renders with "ll" in red. Only the
        // lowercased text is searched, so a term with capitals never matches.
        wordText.setText(Html.fromHtml(sList.get(position).getEser().toLowerCase().replace(MainActivity.searchTerm,"<font color='#FF0000'>"+MainActivity.searchTerm+"</font>")));
        numberText.setText(""+(position+1));
        // For example, "20" gives 20sp; a stored size that is not an integer throws
        // NumberFormatException here.
        wordText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(fontSizes));
        // The button row in the row layout is hidden on every row this adapter builds.
        buttonRow.setVisibility(View.GONE);
        return view;
    }
    //for decrypting
    public static String decrypt(String key, String encrypted) throws Exception {
        // The length is checked in characters; it equals the 8-byte DES key only when every
        // character encodes to one byte.
        if (key == null || key.length() != 8)
            throw new Exception("Invalid key length - 8 bytes key needed!");
        SecretKey skey = new SecretKeySpec(key.getBytes(), "DES");
        // "DES" with no mode or padding takes the provider defaults; RDAS.encrypt uses the same
        // string, so the two sides match.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, skey);
        return new String(cipher.doFinal(hexToBytes(encrypted)));
    }

    /*
* Converts a hex string to a byte array
*/
    private static byte[] hexToBytes(String hex) {
        // Each pair of characters becomes one byte, and an odd trailing character is dropped.
        // Example: "0AFF" gives {10, -1}, because 255 is parsed and byteValue wraps it. Non-hex
        // pairs throw NumberFormatException.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }

    // characters 2 to 9 of the code source
    public static String getPrefix() {
        // Throws if the name is shorter than 10 characters.
        return (String) WordDetailActivity.getDatabaseName().subSequence(2, 10);
    }

    public static String getKeyPart() {
        return RDAS.getKeySlice();
    }

    // return the algorithm
    public static String getCipherAlgorithm() {
        return "DES";
    }

    /**
     * Returns det.getHeader() followed by "12".
     */
    public static String getSuffixKey()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(det.getHeader());
        sb.append("12");
        return sb.toString();
    }

    //for verifying the encyrted text
    public static String verifyCode(Context con,String itext) {

        // The expected code is RDAS.encrypt(getSubKey(), getKeySlice()) cut to 19 hex characters.
        // Any exception, including a hex string shorter than 19, is printed and leaves verified
        // unchanged.
        try {
            final String answer = RDAS.getSubKey();
            final String word = RDAS.getKeySlice();
            String dx = RDAS.encrypt(answer, word);

            String fdx = dx.substring(0, 19);

            // The comparison is case-sensitive, and toHex emits uppercase digits, so lowercase
            // input never matches.
            if (itext.equals(fdx)) {

                WordDetailActivity.showBlankToastOne(con);
                verified=true;
            } else {
                WordDetailActivity.showBlankToastTwo(con);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the input unchanged; callers read verified for the outcome.
        return itext;
    }

    /**
     * Returns the first 8 characters of MainSet.getPrefsKey().
     */
    public static String getShortKey()
    {
        return (String) MainSet.getPrefsKey().subSequence(0, 8);
    }
}
