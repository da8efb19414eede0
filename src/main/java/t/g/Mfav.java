/*
 * Lists the favourite words kept in table fav of "da.db", with the theme and status bar colour
 * taken from the "colorSel" preference. ft reloads the static RFavs list from fav and binds it
 * through a new RDAG adapter. ft runs from onCreate, from every onResume and after the delete-all
 * dialog. Tapping a row looks up the word's lang in fav, sets MainActivity.direction and
 * selectedLanguage, and opens WordDetailActivity with the English and Kurdish forms found in table
 * words.
 */
package t.g;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Mfav extends AppCompatActivity {
    /**
     * Static, so it is shared by every Mfav instance and by the adapter built over it; ft clears
     * it before each reload.
     */
    static public ArrayList<RDAS> RFavs=new ArrayList<RDAS>();
    public RDAG rdag;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String NameF = "fontName";
    public static final String SizesF ="fontSize";
    public static final String ColorS ="colorSel";
    SharedPreferences sharedpreferences;
    String colorSelected ="";
    public ListView lstf;
    int actionBarColor;
    private RD wordDb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Read with an empty default, so the equals checks below never see null when the key is
        // missing.
        String getColorSel= sharedpreferences.getString(ColorS, "");
        // setTheme runs before setContentView because a theme only affects views inflated after
        // it. A stored value other than blue, red or green matches no branch; the absent-key
        // branch is also skipped, so actionBarColor stays 0.
        if (sharedpreferences.contains(ColorS) && getColorSel.equals("blue")) {

            this.setTheme(R.style.AppTheme);
            actionBarColor=getResources().getColor( R.color.colorPrimary);
        }
        if (getColorSel.equals("red")) {
            this.setTheme(R.style.rl);
            actionBarColor=getResources().getColor( R.color.colorPrimaryr);
        }
        if (getColorSel.equals("green")) {
            this.setTheme(R.style.gl);
            actionBarColor=getResources().getColor( R.color.colorPrimaryg);
        }
        if (!sharedpreferences.contains(ColorS)) {
            actionBarColor=getResources().getColor( R.color.colorPrimary);
        }
        Window window = getWindow();
        // setStatusBarColor exists only from Lollipop on. The flags make the window draw its own
        // status bar background, which that call needs.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(actionBarColor);
        }

        setContentView(R.layout.mfav);

        ReplaceFont.replaceDefaultFont(this, "DEFAULT", "barham1.ttf");

        Toolbar myToolbar = findViewById(R.id.tool);
        myToolbar.setTitle("\u062f\u06b5\u062e\u0648\u0627\u0632\u0647\u200c\u0643\u0627\u0646");
        setSupportActionBar(myToolbar);
        // Created before ft, which reads through it.
        wordDb = new RD(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lstf = findViewById(R.id.flist);
        // Called after lstf is assigned, because ft sets the adapter on it.
        ft();
        lstf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The word is read from the tapped row's text view rather than from RFavs by
                // position.
                String stritem = ((TextView) view.findViewById(R.id.tisearch)).getText().toString();
                // escape quotes for use inside the SQL string literal
                String sqlItem = stritem.replace("'", "''");
                // LIKE without wildcards matches the whole word, ignoring ASCII case. getString
                // returns the "lang" column of the first matching row.
                String glangs=wordDb.getString("SELECT * from fav where words Like'" + sqlItem + "'",
                        "lang");

                final Intent senStr = new Intent(Mfav.this, WordDetailActivity.class);

                // English is tested first. A lang containing neither word leaves the tap without
                // effect.
                if(glangs.contains("English")){
                    // These static fields are set before the detail screen starts, so they are
                    // already set when it is created.
                    MainActivity.direction="E";
                    MainActivity.selectedLanguage="English";
                    // Each extra comes from its own query against words, matched on the column for
                    // the chosen language.
                    senStr.putExtra("enword",wordDb.getString("SELECT * from words where English Like'" + sqlItem + "'",
                            "English"));
                    senStr.putExtra("kuword",wordDb.getString("SELECT * from words where English Like'" + sqlItem + "'",
                            "Kurdish"));
                    startActivity(senStr);

                }else if(glangs.contains("Kurdish")){
                    MainActivity.direction="K";
                    MainActivity.selectedLanguage="Kurdish";
                    senStr.putExtra("enword",wordDb.getString("SELECT * from words where Kurdish Like'" + sqlItem + "'",
                            "English"));
                    senStr.putExtra("kuword",wordDb.getString("SELECT * from words where Kurdish Like'" + sqlItem + "'",
                            "Kurdish"));
                    startActivity(senStr);

                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.mainf, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            // The delete action only opens a confirmation; the rows go only if the positive button
            // is pressed.
            case R.id.actdel:
                Rda();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
    /**
     * Builds a yes/no dialog whose positive button empties table fav and refreshes the list.
     */
    public void Rda()
    {

        final AlertDialog.Builder alg = new AlertDialog.Builder(this);
        alg.setTitle("\u0626\u0627\u06cc\u0647\u200c \u062a\u06c6\u062f\u06b5\u0646\u06cc\u06cc\u0627\u06cc\u062a \u0644\u0647\u200c \u0628\u0647\u200c \u062a\u0627\u06b5 \u0643\u0631\u062f\u0646\u0647\u200c\u0648\u0647\u200c\u06cc \u0628\u0647\u200c \u0634\u06cc \u062f\u06b5\u062e\u0648\u0627\u0632\u0647\u200c \u0643\u0627\u0646...\u061f");
        alg.setPositiveButton("\u0628\u0647\u200c \u06b5\u06ce", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens "da.db" by file name, the same name RD uses, so this delete empties the
                // table that ft reads through RD.
                SQLiteDatabase Fdb = openOrCreateDatabase("da.db", MODE_PRIVATE,null);
                String deleteQuery = "DELETE FROM fav";
                Fdb.execSQL(deleteQuery);
                Fdb.close();
                showDelete_favToast();
                // ft then builds a new adapter over the now empty list, so the ListView is cleared
                // on screen.
                RFavs.clear();
                ft();
            }
        })

                .setNegativeButton("\u0646\u0647\u200c \u062e\u06ce\u0631", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        alg.setCancelable(true);
                    }
                });
        alg.create();
        alg.show();

    }
    private void showDelete_favToast() {
        View view = getLayoutInflater().inflate(R.layout.delete_fav ,null);
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 300);
        toast.show();
    }
    /**
     * Copies column 0 of each fav row into a new RDAS as its eser. An exception inside the loop is
     * swallowed and keeps the rows gathered so far. The cursor is closed after the try block.
     */
    public void ft(){

        RFavs.clear();
        SQLiteDatabase db=wordDb.getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM fav",null);

        try {
            if(cursor.moveToFirst())
            {
                RDAS reF;
                do{
                    reF= new RDAS();
                    reF.setEser(cursor.getString(0));
                    RFavs.add(reF);

                }while (cursor.moveToNext());
            }

        }
        catch (Exception e){}
        cursor.close();

        // A new adapter is built on each reload, and its constructor reads the preferences and
        // loads the font again.
        rdag=new RDAG(this,RFavs);
        lstf.setAdapter(rdag);


    }

    /**
     * Reloads on every return to the foreground. On first launch ft runs twice, once from onCreate
     * and once here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ft();
    }



}
