/*
 * Shows a bold, colored right-to-left paragraph and a message box whose Send button passes the
 * typed text to an email app. onCreate inflates the layout, fills tv1 from HTML, wires the button
 * to sendEmail, then forces RTL layout and applies the barham1.ttf asset font. sendEmail builds an
 * ACTION_SEND intent with a fixed recipient and subject, and the user picks the app through a
 * chooser.
 */
package t.g;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MainA extends AppCompatActivity {

    Button sendEmail;
    EditText msg;

    /**
     * The API 17 requirement comes from View.setLayoutDirection, used below to force right-to-left
     * layout.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);


        TextView text6=findViewById(R.id.tv1);
        // Html.fromHtml turns the markup into styled text: four font segments alternating two ARGB
        // colors, all inside one bold tag.
        text6.setText(Html.fromHtml("<b><font\n" +
                "color=\"#ff009c03\">\u062f\u0647\u200c\u062a\u0648\u0627\u0646\u0646 \u0626\u0647\u200c \u0645 \u0695\u06ce\u06af\u0627\u06cc\u0647\u200c\n</font\n>" +
                "<font\n" +
                "color=\"#FF2B007B\">\u0628\u0647\u200c \u0643\u0627\u0631 \u0628 \u0647\u06ce\u0646\u0646 \u0628\u06c6\u0646\u0627\u0631\u062f\u0646\u06cc \n</font>" +
                "<font\n" +
                "color=\"#ff009c03\">\u0695\u0647\u200c\u062e\u0646\u0647\u200c \u06cc\u0627\u0646 \u0647\u0647\u200c\u0631 \u0647\u0647\u200c \u06b5\u0647\u200c \u06cc\u0647\u200c \u0643 \u0643\u0647\u200c \u0644\u0647\u200c \u0645 \u067e\u0695\u06c6\u06af\u0631\u0627\u0645\u0647\u200c \u062f\u0627\u0647\u0647\u200c \u0628\u06ce\u062a\n</font\n>" +
                "<font\n" +
                "color=\"#FF2B007B\">\u0626\u0647\u200c \u06af\u0647\u200c\u0631 \u0695\u0647\u200c \u062e\u0646\u0647\u200c\u0648 \u067e\u06ce\u0634\u0646\u06cc\u0627\u0631\u062a \u0646\u0627\u0631\u062f \u062f\u0647\u200c \u0628\u06ce\u062a \u0626\u06cc\u0645\u06ce\u06b5\u062a \u0647\u0647\u200c \u0628\u06ce\u062a \u0628\u0647\u200c \u0626\u0645\u06ce\u06b5 \u0628\u06cc \u0646\u06ce\u0631\u06cc\u062a</f\nont></b>"));

        sendEmail = findViewById(R.id.sendBtn);
        sendEmail.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View viewParam) {
                // The msg field is looked up on each click, so it stays null until the button has
                // been pressed once.
                msg = findViewById(R.id.msgTxt);

                String message = msg.getText().toString();
                sendEmail(message);
            }
        });


       // Setting the direction on the decor view mirrors the whole window, not just this layout's
       // root.
       getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ReplaceFont.replaceDefaultFont(this, "DEFAULT", "barham1.ttf");
        // The typeface is read from the assets folder once and shared by every view below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "barham1.ttf");
        ((TextView) findViewById(R.id.tv1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.button2)).setTypeface(typeface);
        ((EditText) findViewById(R.id.msgTxt)).setTypeface(typeface);
        ((Button) findViewById(R.id.sendBtn)).setTypeface(typeface);
    }

    private void sendEmail(String message) {
        String[] TO = {"feedback@example.com"};

       final String subject = "\u0695\u0647\u200c\u062e\u0646\u0647\u200c\u0648 \u067e\u06ce\u0634\u0646\u06cc\u0627\u0631 \u0628\u06c6 \u062a\u0627\u0648\u0627\u0646\u0647\u200c \u06af\u0647\u200c\u0648\u0631\u0647\u200c \u0643\u0627\u0646";

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects an array of addresses, hence the one-element array.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        // The message/rfc822 type limits the offered targets to apps that handle email messages.
        emailIntent.setType("message/rfc822");
        // createChooser makes the system show the app picker, with this title, on every send
        // instead of using a remembered default.
        startActivity(Intent.createChooser(emailIntent, "\u0628\u0647\u200c\u0631\u0646\u0627\u0645\u0647\u200c\u06cc \u0626\u06cc\u0645\u06ce\u06b5 \u0647\u0647\u200c\u06b5\u0628\u0698\u06ce\u0631\u0647\u200c \u062a\u0643\u0627\u06cc\u0647\u200c :"));
    }

}
