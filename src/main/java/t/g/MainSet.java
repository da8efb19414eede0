/*
 * Loads the stored colour, font, size and keep-screen-on flag into the form in onCreate; save
 * writes the form back to the same preferences file and closes the screen. Every value is stored
 * as a string, including the size and the flag, which is written as true or false.
 */
package t.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Settings screen: colour, font, text size and keep-screen-on, saved in "MyPrefs" for the other
 * screens to read.
 */
public class MainSet extends AppCompatActivity {
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String ColorS = "colorSel";
    public static final String NameF = "fontName";
    public static final String SizesF = "fontSize";
    public static final String chksc = "chk";
    SharedPreferences sharedpreferences;
    RadioGroup colours;
    Spinner fonts;
    EditText size;
    CheckBox screen;
    ArrayList<String> fontNames = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_set);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        colours = findViewById(R.id.colours);
        fonts = findViewById(R.id.fonts);
        size = findViewById(R.id.size);
        screen = findViewById(R.id.screen);

        String colour = sharedpreferences.getString(ColorS, "blue");
        // Any stored value other than red or green, including the default, checks the blue button.
        colours.check(colour.equals("red") ? R.id.red : colour.equals("green") ? R.id.green : R.id.blue);
        try {
            // The font choices are the file names in the fonts asset folder with .ttf removed; if
            // listing fails, the spinner stays empty.
            for (String file : getAssets().list("fonts")) {
                fontNames.add(file.replace(".ttf", ""));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        fonts.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, fontNames));
        // indexOf gives -1 when the stored font is not among the assets, and Math.max turns that
        // into the first entry.
        fonts.setSelection(Math.max(0, fontNames.indexOf(sharedpreferences.getString(NameF, "amozhgary"))));
        size.setText(sharedpreferences.getString(SizesF, "20"));
        screen.setChecked(sharedpreferences.getString(chksc, "").equals("true"));
    }

    public void save(View v) {
        int checked = colours.getCheckedRadioButtonId();
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Any checked id other than red or green is saved as blue, which matches how onCreate
        // reads it back.
        editor.putString(ColorS, checked == R.id.red ? "red" : checked == R.id.green ? "green" : "blue");
        editor.putString(NameF, (String) fonts.getSelectedItem());
        // An empty field keeps the size saved before.
        if (!size.getText().toString().equals("")) {
            editor.putString(SizesF, size.getText().toString());
        }
        // Saved as the string true or false, which onCreate compares with true.
        editor.putString(chksc, String.valueOf(screen.isChecked()));
        // commit writes synchronously, so the values are stored before finish and the next screen
        // that reads them sees them.
        editor.commit();
        finish();
    }

    public static String getCodeSuffix() {
        return "k9";
    }

    public static String getPrefsKey() {
        return RDAS.getKeyPrefix() + RDAG.getSuffixKey();
    }
}
