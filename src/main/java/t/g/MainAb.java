/*
 * Shows an About screen whose theme and status bar color follow a color choice stored in the
 * MyPrefs shared preferences. onCreate reads that choice and calls setTheme before setContentView,
 * because a theme set after inflation would not restyle the views. It then applies the barham1.ttf
 * asset font, wires the rax button to open MainA and installs a toolbar with an up arrow, which
 * onOptionsItemSelected treats as a back press.
 */
package t.g;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class MainAb extends AppCompatActivity {
    Button btn1;
    /**
     * This is the name of the private preference file, and ColorS is the key whose value picks the
     * theme below.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String ColorS = "colorSel";
    public static final String SizesF = "fontSize";
    public static final String NameF = "fontName";
    SharedPreferences sharedpreferences;
    /**
     * This is the status bar color chosen in onCreate. It keeps the int default of 0 when the
     * stored value matches none of the branches.
     */
    int actionBarColor;
    String colorSelected = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // A missing key reads as the empty string, so the equals checks below never see null.
        String getColorSel=sharedpreferences.getString(ColorS,"");

        // Each stored value maps to a theme and a primary color: "red" gives rl with
        // colorPrimaryr, and "green" gives gl with colorPrimaryg. For "blue" the contains check
        // adds nothing, since an absent key already yields "" and fails the equals.
        if(sharedpreferences.contains(ColorS)&&getColorSel.equals("blue"))
        {
            setTheme(R.style.AppTheme);
            actionBarColor = getResources().getColor(R.color.colorPrimary);
        }
        if (getColorSel.equals("red"))
        {
            setTheme(R.style.rl);
            actionBarColor = getResources().getColor(R.color.colorPrimaryr);
        }
        if (getColorSel.equals("green"))
        {
            setTheme(R.style.gl);
           actionBarColor = getResources().getColor(R.color.colorPrimaryg);
        }
        // With no stored choice the current theme is kept, and the status bar gets the same
        // colorPrimary used for "blue".
        if (!sharedpreferences.contains(ColorS))
        {
            actionBarColor = getResources().getColor(R.color.colorPrimary);
        }
        Window window = getWindow();
        // Color the status bar on Lollipop and newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // and the translucent status flag is off, hence these two flag changes first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(actionBarColor);
        }
        setContentView(R.layout.activity_main_ab);

        ReplaceFont.replaceDefaultFont(this, "DEFAULT", "barham1.ttf");
        btn1=findViewById(R.id.rax);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "barham1.ttf");
        ((TextView) findViewById(R.id.textView0)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textView1)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textView2)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textView00)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textView03)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textView04)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textView22)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textView033)).setTypeface(typeface);
        ((TextView) findViewById(R.id.textView044)).setTypeface(typeface);
        ((Button) findViewById(R.id.tool)).setTypeface(typeface);
        ((Button) findViewById(R.id.rax)).setTypeface(typeface);


        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MainAb.this, MainA.class);

                MainAb.this.startActivity(intent);
            }
        });



        Toolbar myToolbar = findViewById(R.id.tooa);
        myToolbar.setTitle("About");
        setSupportActionBar(myToolbar);
        // Enabling home-as-up makes the toolbar's arrow arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.


        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.maina, menu);
        return true;
    }

    /**
     * called whenever an item in your options menu is selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        boolean handled = true;
       switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                // Any other item is left to the superclass, and its result is returned.
                handled = super.onOptionsItemSelected(item);
        }
       return handled;
        }
}
