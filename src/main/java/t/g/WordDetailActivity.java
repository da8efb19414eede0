/*
 * Shows one word pair passed in through the launching intent, styled from stored preferences, and
 * lets the user favorite, share, copy or speak it. onCreate runs in a fixed order: it picks a
 * theme from the "colorSel" preference before setContentView, fills the two text fields in an
 * order set by MainActivity.direction, then calls ftchk to read the favorite state for the top
 * field. fv later toggles that state using the bolfav flag that ftchk left. A TextToSpeech engine
 * is created in onCreate and shut down in onDestroy.
 */
package t.g;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class WordDetailActivity extends AppCompatActivity {


    //Initialize Shared preference
    SharedPreferences sharedpreferences;

    //    Toast Label
    View view;
    /**
     * Both live in the custom toast layout inflated in onCreate; the call dialogs clear them
     * before showing that toast.
     */
    TextView tvMessage;
    TextView tvCount;
    /**
     * The preference file name and keys, with every value stored as a string: the size as digits
     * and the keep-screen-on flag as the text "true".
     */
    public final static String MyPREFERENCES = "MyPrefs";
    public final static String NameF = "fontName";
    public final static String SizesF = "fontSize";
    public final static String ColorS = "colorSel";
    public final static String chksc = "chk";

    //    TextViews
    TextView englishText;
    TextView kurdishText;
    ImageView favoriteIcon;
    //Favorite boolean
    Boolean bolfav = false;
    //    Language labels
    TextView englishLabel;
    TextView kurdishLabel;
    // font from assets
    Typeface wordTypeface;

    /**
     * Filled in onCreate from preferences, or from the defaults amozhgary and 20; fontSizes is
     * later parsed as an integer sp size.
     */
    String fontNames;
    String fontSizes;

    /**
     * Set asynchronously by the TTS init callback to the return code of setLanguage(Locale.UK), so
     * it is unset until the engine finishes starting.
     */
    int result;


    TextView titleText;
    TextView titleTextAlt;
    TextView labelAlt;
    TextView labelAltEnd;
    TextView pronounceText;
    TextView pronounceTextAlt;

    String colorSelected = "";
    /**
     * Status bar colour picked in onCreate. If a colour key is stored but is not blue, red or
     * green, no branch assigns it and it stays 0.
     */
    int actionBarColor;


    //    word spoken by TextToSpeech
    String eSay = "";

    //     Text to speech engine
    TextToSpeech tts;

    ArrayList<RDAS> wordChecks = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


//        Check and get the selected colour from shared preferences
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // With no key stored, the "" default matches none of the colour names, so only the last
        // check below assigns a colour, and the theme stays the manifest one.
        String getColorSel = sharedpreferences.getString(ColorS, "");
        if (sharedpreferences.contains(ColorS)) {
            if (getColorSel.equals("blue")) {
                setTheme(R.style.AppTheme);
                actionBarColor = getResources().getColor(R.color.colorPrimary);
            }
        }
        if (getColorSel.equals("red")) {
            setTheme(R.style.rl);
            actionBarColor = getResources().getColor(R.color.colorPrimaryr);
        }
        if (getColorSel.equals("green")) {
            setTheme(R.style.gl);
            actionBarColor = getResources().getColor(R.color.colorPrimaryg);
        }
        if (!(sharedpreferences.contains(ColorS))) {
            actionBarColor = getResources().getColor(R.color.colorPrimary);
        }

//        set status bar color
        Window window = getWindow();
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// finally change the color
            window.setStatusBarColor(actionBarColor);
        }


        // Inflated after setTheme so the chosen style reaches these views; a theme set after this
        // point would not restyle them.
        setContentView(R.layout.itemd);

//        font for Toast message
        ReplaceFont.replaceDefaultFont(this, "DEFAULT", "barham1.ttf");

        // When itemd contains an R.id.root view, inflate attaches the toast layout to it and
        // returns that parent; when the lookup is null, the new toast view itself is returned. In
        // both cases the two text views are then found under the returned view.
        view = getLayoutInflater().inflate(R.layout.toast, findViewById(R.id.root));
        tvMessage = view.findViewById(R.id.tvMessage);
        tvCount = view.findViewById(R.id.tvCount);

//        ids.
        englishText = findViewById(R.id.genl);
        kurdishText = findViewById(R.id.gku);
        englishLabel = findViewById(R.id.ttE);
        kurdishLabel = findViewById(R.id.ttK);
        favoriteIcon = findViewById(R.id.imgfavs);


//        getting data from the intent
        Intent intent = getIntent();
        String EnGet = intent.getStringExtra("enword");
        String KuGet = intent.getStringExtra("kuword");
//        word to speak
        eSay = EnGet;

//        picks between E-K and K-E
        if (MainActivity.direction.equals("E")) {
            // In E mode the extras fill the fields as named; in K mode they swap, so englishText
            // holds the kuword extra. For any other direction both labels and fields keep their
            // layout text. The favorite code always keys on englishText, so the word it stores
            // depends on this choice.
            englishLabel.setText("EN");
            kurdishLabel.setText("KU");
            englishText.setText(EnGet);
            kurdishText.setText(KuGet);
        } else if (MainActivity.direction.equals("K")) {
            englishLabel.setText("KU");
            kurdishLabel.setText("EN");
            englishText.setText(KuGet);
            kurdishText.setText(EnGet);
        }


        // Must follow the setText calls above, because ftchk looks up whatever text englishText
        // holds now.
        ftchk();

//        Check the value of shared preferences if its doesn't set it to default
        if (sharedpreferences.contains(NameF)) {
            fontNames = sharedpreferences.getString(NameF, "");
        }
        if (sharedpreferences.contains(SizesF)) {
            fontSizes = sharedpreferences.getString(SizesF, "");

        }

//        Setting Default font and Font-Size
        if (!(sharedpreferences.contains(NameF))) {
            // Example: with neither key stored, the words use fonts/amozhgary.ttf at 20 sp.
            fontNames = "amozhgary";
        }
        if (!(sharedpreferences.contains(SizesF))) {
            fontSizes = "20";
        }

//        Font from assets
        wordTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/" + fontNames + ".ttf");
        englishText.setTypeface(wordTypeface);
        kurdishText.setTypeface(wordTypeface);


//         If value of Font-size equal to nothing
        if (fontSizes.equals("")) {
            englishText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            kurdishText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else {
            englishText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(fontSizes));
            kurdishText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(fontSizes));
        }
//        Keep the screen on if the setting is enabled
        if (sharedpreferences.contains(chksc)) {
            String keepScreenOn = sharedpreferences.getString(chksc, "");
            if (keepScreenOn.equals("true")) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }


        // getSupportActionBar returns null when the theme has no action bar; the empty catch
        // absorbs the resulting NullPointerException, so the screen opens without an up button.
        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        } catch (Exception e) {
        }
//      Text to speech
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    result = tts.setLanguage(Locale.UK);
                } else {
                    // Reached when the engine fails to start; shows the xendnawa layout as a
                    // toast.
                    showXendnawaTextToast();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the engine bound in onCreate. Calls to sp after this would reach a stopped
        // engine.
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The subject is the top field plus a newline and the body is the bottom field, so both words
     * travel even when the receiver drops the subject.
     */
    public void sh(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, englishText.getText().toString() + "\n");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, kurdishText.getText().toString());
        startActivity(Intent.createChooser(sharingIntent,
                "\u0628\u06b5\u0627\u0648\u0643\u0631\u062f\u0646\u0647\u200c\u0648\u0647\u200c\u06cc \u0632\u0627\u0646\u06cc\u0627\u0631\u06cc\u06cc\u0647\u200c \u0643\u0627\u0646:"));

    }

    /**
     * Toggles the favorite for the top field's text. bolfav starts as whatever ftchk found, so the
     * first tap inserts when no row matched and deletes when one did. Each branch opens da.db,
     * writes, swaps the icon and closes the database.
     */
    public void fv(View view) {

        if (bolfav == false) {
            SQLiteDatabase Fdb = openOrCreateDatabase("da.db", Context.MODE_PRIVATE, null);
            String inserts = "Insert into fav (words ,lang) Values (?,?)";
            // The stored word is whatever the top field holds, so in K mode the Kurdish word is
            // saved, tagged with selectedLanguage.
            Fdb.execSQL(inserts, new Object[]{englishText.getText().toString(), MainActivity.selectedLanguage});

            showOpenTextToast();


            favoriteIcon.setBackgroundResource(R.drawable.ic_liked);
            Fdb.close();
            bolfav = true;
        } else {
            bolfav = false;
            SQLiteDatabase Fdb = openOrCreateDatabase("da.db", Context.MODE_PRIVATE, null);
            // Matches on words only, so rows with the same text saved under any lang value are all
            // removed.
            String deletes = "delete from fav where words=?";
            Fdb.execSQL(deletes, new Object[]{englishText.getText().toString()});
            showDeleteTextToast();

            favoriteIcon.setBackgroundResource(R.drawable.ic_unlike);
            Fdb.close();
        }
    }

    /**
     * Reads every fav row whose words column equals the top field's text. Each row overwrites the
     * flag and icon, so the last row decides: an empty first column means not liked, anything else
     * liked. With no matching row, bolfav stays false and the icon keeps its layout image.
     */
    public void ftchk() {
        RD wordDatabase = new RD(this);
        SQLiteDatabase database = wordDatabase.getReadableDatabase();
        // This goes through RD, while fv opens "da.db" directly; both must point at the
        // same file for the toggle to agree.
        Cursor cursor = database.rawQuery("SELECT * FROM fav where words=?", new String[]{englishText.getText().toString()});
        try {
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(0).equals("")) {
                        bolfav = false;
                        favoriteIcon.setBackgroundResource(R.drawable.ic_unlike);
                    } else {
                        bolfav = true;
                        favoriteIcon.setBackgroundResource(R.drawable.ic_liked);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        }
        // Placed outside the try, so the cursor is closed even after the empty catch swallows a
        // read error.
        cursor.close();
        wordDatabase.close();
    }

    // Joins characters 2 to 4 of MainActivity's value with Mainrg's code
    public static String buildLookupKey() {
        // subSequence returns a CharSequence, hence the cast. Example: "abcdef" yields "cde". A
        // value shorter than five characters throws StringIndexOutOfBoundsException.
        String value = (String) MainActivity.fontSizeKey.subSequence(2, 5);
        value = value + Mainrg.buildCode();
        return value;
    }


    /**
     * QUEUE_FLUSH drops any speech still queued. eSay is always the enword extra, whatever the
     * direction.
     */
    public void sp(View view) {
        tts.speak(eSay, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Always returns the empty string.
     */
    public static String emptyString() {
        String flag = "";
        String valueOne = "";
        String value = flag + valueOne;
        return value;
    }

    public static String arabicLetter() {
        String flag = "ا";
        String standAll = flag + "";
        return standAll;
    }


    /**
     * Returns MainActivity.defaultValue as it is when called.
     */
    public static String currentWord() {
        String defWord = MainActivity.defaultValue;


        String value = defWord;
        return value;
    }


    public static String getDatabaseName() {
        String zuwan = "";
        zuwan = RD.getDbKey();
        return zuwan;
    }


    /**
     * The four showBlankToast methods have identical bodies: each shows a short toast whose text
     * is empty.
     */
    public static void showBlankToastOne(Context context) {

        String zuwan = "";
        String text = zuwan;
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    public static void showBlankToastTwo(Context context) {

        String zuwan = "";
        String text = zuwan;
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    public static void showBlankToastThree(Context context) {

        String zuwan = "";
        String text = zuwan;
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    public static void showBlankToastFour(Context context) {

        String zuwan = "";
        String text = zuwan;
        int duration = Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
    }

    /**
     * The dialog has an empty title and empty button labels. The positive button does something
     * only when CALL_PHONE is already granted: it clears the two toast text views and shows the
     * shared toast view 200 px above the bottom. Without the permission, the tap does nothing
     * visible.
     */
    public void showCallDialogAlt(View view) {
        final AlertDialog.Builder alg = new AlertDialog.Builder(this);
        alg.setTitle("");

        alg.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"));
                if (ActivityCompat.checkSelfPermission(WordDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    tvMessage.setText("");
                    tvCount.setText("");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.BOTTOM, 0, 200);
                    toast.setDuration(Toast.LENGTH_LONG);
                    // Reuses the one view inflated in onCreate rather than inflating a new one for
                    // each tap.
                    toast.setView(WordDetailActivity.this.view);
                    toast.show();

                }

            }
        })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        alg.setCancelable(true);
                    }
                });
        // show() builds and displays its own dialog from the builder, so the dialog from create()
        // is not the one on screen.
        alg.create();
        alg.show();
    }


    /**
     * Same body as showCallDialogAlt: the same permission check, the same toast view and the same
     * empty labels.
     */
    public void showCallDialog(View view) {
        final AlertDialog.Builder alg = new AlertDialog.Builder(this);
        alg.setTitle("");

        alg.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"));
                if (ActivityCompat.checkSelfPermission(WordDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    tvMessage.setText("");
                    tvCount.setText("");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.BOTTOM, 0, 200);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(WordDetailActivity.this.view);
                    toast.show();

                }

            }
        })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        alg.setCancelable(true);
                    }
                });
        alg.create();
        alg.show();
    }


    /**
     * Like the other toast helpers below, it inflates a fresh layout with no parent and shows it
     * for a long duration, centred, 300 px down.
     */
    private void showCopyTextToast() {
        LayoutInflater inflater = getLayoutInflater();
        View myview = inflater.inflate(R.layout.copy_text, null);
        Toast mytoast = new Toast(this);
        mytoast.setView(myview);
        mytoast.setDuration(Toast.LENGTH_LONG);
        mytoast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER,
                0, 300);
        mytoast.show();

    }

    /**
     * Shown by fv after a favorite row is deleted.
     */
    private void showDeleteTextToast() {
        LayoutInflater inflater = getLayoutInflater();
        View sits = inflater.inflate(R.layout.favorsts_delete, null);
        Toast tost = new Toast(this);
        tost.setView(sits);
        tost.setDuration(Toast.LENGTH_LONG);
        tost.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 300);
        tost.show();
    }

    /**
     * Shown by fv after a favorite row is inserted.
     */
    private void showOpenTextToast() {
        LayoutInflater inflater = getLayoutInflater();
        View view5 = inflater.inflate(R.layout.favorits_open, null);
        Toast toast5 = new Toast(this);
        toast5.setView(view5);
        toast5.setDuration(Toast.LENGTH_LONG);
        toast5.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER,
                0, 300);
        toast5.show();

    }

    /**
     * Shown only from the TTS init callback when the status is not SUCCESS.
     */
    private void showXendnawaTextToast() {
        LayoutInflater inflater = getLayoutInflater();
        View view5 = inflater.inflate(R.layout.xendnawa, null);
        Toast toast5 = new Toast(this);
        toast5.setView(view5);
        toast5.setDuration(Toast.LENGTH_LONG);
        toast5.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER,
                0, 300);
        toast5.show();

    }

    /**
     * The top word becomes the clip's label and only the bottom field becomes its text, so pasting
     * yields just the bottom field.
     */
    public void cp(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(englishText.getText().toString(), kurdishText.getText().toString());
        clipboardManager.setPrimaryClip(clip);
        showCopyTextToast();
    }


}
