/*
 * Runs the dictionary's main screen. onCreate sends a user with no stored activation to Mainrg and
 * stops; otherwise it wires the search field and the result list. onResume calls refresh, which
 * rebuilds the adapter over the shared results list and reruns search. Every text change reruns
 * search, which refills results from the words table and notifies the adapter. A row click sends
 * the pair to WordDetailActivity, with enword always holding the English word. direction and
 * selectedLanguage are static and change together in switchLanguage.
 */
package t.g;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Main screen: searches the dictionary in the chosen direction as the user types and opens the
 * word detail for a row. Opens the registration screen instead while no activation is stored.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The activation check in onCreate reads this file, and MainSet writes its settings to a file
     * of the same name.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String fontSizeKey = "fontSize";
    public static final String defaultValue = "KD4R7X2M9QPL";
    public static String androidId;
    //    E: English to Kurdish, K: Kurdish to English
    public static String direction = "E";
    //    column searched, and the language a new favourite is filed under
    public static String selectedLanguage = "English";
    //    the typed search text
    public static String searchTerm = "";
    SharedPreferences sharedpreferences;
    /**
     * Filled by search and shared by every adapter that refresh creates, so clearing or adding
     * here changes what the list shows once the adapter is notified.
     */
    ArrayList<RDAS> results = new ArrayList<RDAS>();
    RD wordDb;
    Button langButton;
    EditText searchText;
    ListView list;
    RDAG adapter;

    public static int getZeroIndex() {
        return det.getZero();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The activation check comes before setContentView. The return stops onCreate before the
        // view lookups, and finish closes this screen so it is not left behind Mainrg.
        if (sharedpreferences.getString(RDAG.defaultKeyB, RDAG.emptyValue).equals(RDAG.emptyValue)) {
            startActivity(new Intent(this, Mainrg.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        wordDb = new RD(this);
        langButton = findViewById(R.id.lang);
        searchText = findViewById(R.id.search);
        list = findViewById(R.id.list);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // results is kept in list order, so the clicked position indexes straight into it.
                RDAS item = results.get(position);
                Intent intent = new Intent(MainActivity.this, WordDetailActivity.class);
                // Eser holds the word of the searched column and Kser its translation, so in K
                // direction they are swapped to keep enword English: a Kurdish row (کتێب, book)
                // sends enword book and kuword کتێب.
                if (direction.equals("E")) {
                    intent.putExtra("enword", item.getEser());
                    intent.putExtra("kuword", item.getKser());
                } else {
                    intent.putExtra("enword", item.getKser());
                    intent.putExtra("kuword", item.getEser());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The favourites screen may have changed the direction, and the settings the list's font.
        refresh();
    }

    void refresh() {
        langButton.setText(direction.equals("E") ? R.string.en_ku : R.string.ku_en);
        adapter = new RDAG(this, results);
        list.setAdapter(adapter);
        search();
    }

    /**
     * Lists the words of the selectedLanguage column that start with the typed text, each with its
     * translation; an empty field lists nothing.
     */
    void search() {
        // Kept in a static field, so the typed text outlives this activity and other classes can
        // read it.
        searchTerm = searchText.getText().toString();
        results.clear();
        // An empty field skips the query and leaves results empty, so deleting the text clears the
        // list.
        if (!searchTerm.equals("")) {
            String other = selectedLanguage.equals("English") ? "Kurdish" : "English";
            // The column names are joined into the SQL from selectedLanguage and its opposite, and
            // only the typed text is bound. A % is appended so the text matches as a prefix:
            // typing bo gives LIKE 'bo%', which matches book.
            Cursor cursor = wordDb.getReadableDatabase().rawQuery("SELECT " + selectedLanguage + ", " + other
                    + " FROM words WHERE " + selectedLanguage + " LIKE ?", new String[]{searchTerm + "%"});
            while (cursor.moveToNext()) {
                RDAS item = new RDAS();
                item.setEser(cursor.getString(0));
                item.setKser(cursor.getString(1));
                results.add(item);
            }
            cursor.close();
        }
        // Runs even when the field is empty, so the cleared list is shown.
        adapter.notifyDataSetChanged();
    }

    public void switchLanguage(View v) {
        // direction and selectedLanguage flip together. refresh then updates the button label and
        // reruns the search in the new column with the text already typed.
        if (direction.equals("E")) {
            direction = "K";
            selectedLanguage = "Kurdish";
        } else {
            direction = "E";
            selectedLanguage = "English";
        }
        refresh();
    }

    public void openFavourites(View v) {
        startActivity(new Intent(this, Mfav.class));
    }

    public void openSettings(View v) {
        startActivity(new Intent(this, MainSet.class));
    }

    public void openAbout(View v) {
        startActivity(new Intent(this, MainAb.class));
    }
}
