/*
 * Shows an eight-character code taken from WordDetailActivity.getDatabaseName() and lets the user
 * send it by SMS or copy it to the clipboard. It also accepts a code typed back, which
 * RDAG.verifyCode checks. On a match, the typed code is saved in the "MyPrefs" preferences and the
 * user is sent back to MainActivity. onCreate first loads the font name and size from the same
 * preferences, falling back to "amozhgary" and "20", and applies that asset font to every label.
 * It also inflates the toast layout once and keeps it in fields, so the dialog handlers can fill
 * it and show it later.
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
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Mainrg extends AppCompatActivity {
    /**
     * Mfav, RDAG and SpActivity use the same file name, so every screen reads and writes one
     * preference store.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String fontsel = "none";
    /**
     * These keys match the ones in Mfav and RDAG, so a font chosen once applies to all screens
     * that read them.
     */
    public static final String NameF  = "fontName";
    public static final String SizesF ="fontSize";
    public static final String ColorS ="colorSel";
    SharedPreferences sharedpreferences;
    TextView textView1,textView2,textView3,textView4,textView5,sasia,skorek;
    TextView textView6,labelView12,labelView13,labelView14,shapeView;

    String fontNames,fontSizes,getfontNames,getfontSizes;
    Typeface typeface;
    int actionBarColor;
    String colorSelected ="";
    private TextView codeView;
    EditText inputView;
    TextView tvMessage;
    TextView tvCount;
    /**
     * Holds the toast layout inflated in onCreate; tvMessage and tvCount live inside it, and both
     * dialog handlers reuse this one view as their toast content.
     */
    View view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainrg);

        ReplaceFont.replaceDefaultFont(this, "DEFAULT", "barham1.ttf");

        LayoutInflater inflater = getLayoutInflater();
        // Inflated once here rather than per click, so the dialog handlers only need to set the
        // two texts before showing it.
        view = inflater.inflate(R.layout.toast, findViewById(R.id.root));
        tvMessage = view.findViewById(R.id.tvMessage);
        tvCount = view.findViewById(R.id.tvCount);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A stored value is read only when its key exists; the checks below supply the defaults
        // for absent keys.
        if (sharedpreferences.contains(NameF))
        {
            fontNames= sharedpreferences.getString(NameF, "");
        }
        if (sharedpreferences.contains(SizesF))
        {
            fontSizes= sharedpreferences.getString(SizesF, "");
        }

        codeView = findViewById(R.id.mcode);
        inputView = findViewById(R.id.tva);

        // The default applies only when the key is absent, so a stored empty name is kept and
        // yields the asset path "fonts/.ttf".
        if (!sharedpreferences.contains(NameF))
        {
            fontNames="amozhgary";
        }
        // Shows characters 2 to 9 of the database name, the same slice RDAS.getKeySlice returns,
        // so the code the user sends is the plaintext that verifyCode encrypts.
        codeView.setText(RDAG.getPrefix());
        if (!sharedpreferences.contains(SizesF))
        {
            fontSizes="20";
        }
        ////set font
        typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/" +fontNames +".ttf");

        textView1 = findViewById(R.id.tv1);
        textView2 = findViewById(R.id.tv2);
        textView3 = findViewById(R.id.tv3);
        textView4 = findViewById(R.id.tv4);
        textView5 = findViewById(R.id.tv5);
        textView6 =findViewById(R.id.tv6);
        sasia =findViewById(R.id.sasia);
        skorek =findViewById(R.id.skorek);

        labelView12 =findViewById(R.id.TextView12);
        labelView13 =findViewById(R.id.TextView13);
        labelView14 =findViewById(R.id.TextView14);
        shapeView =findViewById(R.id.tvsh);
        // Kept as a local because only the typeface call below uses it.
        TextView t7 =findViewById(R.id.tv7);


        // One Typeface instance is shared by all labels, so the asset is loaded a single time per
        // onCreate.
        textView1.setTypeface(typeface);
        textView2.setTypeface(typeface);
        textView3.setTypeface(typeface);
        textView4.setTypeface(typeface);
        textView5.setTypeface(typeface);
        textView6.setTypeface(typeface);
        t7.setTypeface(typeface);
        labelView12.setTypeface(typeface);
        labelView13.setTypeface(typeface);
        labelView14.setTypeface(typeface);
        shapeView.setTypeface(typeface);
        sasia.setTypeface(typeface);
        skorek.setTypeface(typeface);


    }
    /**
     * Takes a View so it can be bound through android:onClick. It prefills an SMS body with the
     * text in codeView and leaves the address empty for the user to supply.
     */
    public void cps(View view)
    {
        Intent shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse
                ("smsto:"));
        shareIntent.setType("vnd.android-dir/mms-sms");
        shareIntent.putExtra("address", "");
        shareIntent.putExtra("sms_body",codeView.getText().toString());
        // Started through the clicked view's context, which is this activity.
        view.getContext().startActivity( shareIntent);

    }
    /**
     * Reads the static flag RDAG.verified right after verifyCode. verifyCode only ever sets that
     * flag to true and shows a success or failure toast itself.
     */
    public void confirmDefault(View v)
    {
        RDAG.verifyCode(this,inputView.getText().toString());

        if (RDAG.verified==true) {
            SharedPreferences.Editor editor= sharedpreferences.edit();
            // Stores the accepted code under RDAG.defaultKeyA. commit writes synchronously, so the
            // value is on disk before MainActivity starts.
            editor.putString(RDAG.defaultKeyA, inputView.getText().toString());
            editor.commit();
            onBackPressed();
        }
    }

    /**
     * Returns "m7", then MainSet.getCodeSuffix(), then "ADD". det.getHeader puts this after two
     * characters of MainActivity.fontSizeKey, and RDAG.getSuffixKey builds on that header.
     */
    public static String buildCode()
    {

        StringBuilder sb = new StringBuilder();
        sb.append("m7");
        sb.append(MainSet.getCodeSuffix());
        sb.append("ADD");
        return sb.toString();

    }

    @Override
    public void onBackPressed() {


        // Starts MainActivity explicitly and finishes this screen, so Back always lands on
        // MainActivity. confirmDefault relies on this to leave after a match.
        Intent onback = new Intent(this, MainActivity.class);
        startActivity(onback);
        finish();
        super.onBackPressed();

    }


    /**
     * The positive button acts only when CALL_PHONE is granted. It then clears tvMessage and
     * tvCount and shows the view from onCreate as a long toast 200 pixels above the bottom.
     * Without the permission the tap does nothing.
     */
    public void showCallDialog(View v) {

        final AlertDialog.Builder alg = new AlertDialog.Builder(this);
        alg.setTitle("");
        alg.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String num = "";

                Intent callInt = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                // check call permission

                if (ActivityCompat.checkSelfPermission(Mainrg.this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {

                    tvMessage.setText("");
                    tvCount.setText("");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.BOTTOM, 0, 200);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                }
            }
        })

                .setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alg.setCancelable(true);
                    }
                });
        alg.create();
        alg.show();


    }
    /**
     * Behaves exactly like showCallDialog; each is a separate entry point for a layout onClick.
     */
    public void showCallConfirm(View v) {

        final AlertDialog.Builder alg = new AlertDialog.Builder(this);
        alg.setTitle("");
        alg.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String num = "";

                Intent callInt = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                // check call permission

                if (ActivityCompat.checkSelfPermission(Mainrg.this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {

                    tvMessage.setText("");
                    tvCount.setText("");
                    Toast toast = new Toast(getApplicationContext());
                    toast.setGravity(Gravity.BOTTOM, 0, 200);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                }
            }
        })

                .setNegativeButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alg.setCancelable(true);
                    }
                });
        alg.create();
        alg.show();


    }
    /**
     * Inflates its own copy layout with no parent on each call, so it shares no view with the
     * toast used by the dialogs.
     */
    private void showCopyToast() {
        View view = getLayoutInflater().inflate(R.layout.copy ,null);
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 300);
        toast.show();
    }
    public void copyText(View view){
        String copy = codeView.getText().toString();
        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        // The clip label "text" is only a description; the clipboard content is the code shown in
        // codeView.
        ClipData clip = ClipData.newPlainText("text", copy);
        clipboard.setPrimaryClip(clip);

        showCopyToast();
    }



}
