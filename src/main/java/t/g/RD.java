/*
 * Opens the packaged database "da.db" through SQLiteAssetHelper and offers helpers that run a full
 * SQL string and return one value, one column, a blob or a count. Each helper opens its own cursor
 * and closes it before returning.
 */
package t.g;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class RD extends SQLiteAssetHelper {


    /**
     * SQLiteAssetHelper copies a packaged database of this name on first open; the version number
     * governs its upgrade handling.
     */
    private static final String DATABASE_NAME = "da.db";
    private static final int DATABASE_VERSION = 1;

    public RD(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }






    /**
     * Returns the named column of every row in query order, or an empty list when there are no
     * rows. The finally block closes the cursor even if a read throws.
     */
    public List<String> getListOfRow(String Qrs,String ColmName)
    {

        Cursor c = getWritableDatabase().rawQuery(Qrs,null);
        List<String> retlist = new ArrayList<>();
        try {

            while (c.moveToNext()) {

                int index = c.getColumnIndex(ColmName);
                retlist.add(c.getString(index));}
        }

        finally {
            c.close();
        }
        return retlist;
    }
    /**
     * Reads only the first row. With no rows, moveToFirst returns false and c.getString throws.
     */
    public String getString (String Qrs,String ColmName) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery(Qrs, null);
        String result = "";
        c.moveToFirst();
        int index = c.getColumnIndex(ColmName);
        result = c.getString(index);
        c.close();
        return  result;
    }

    /**
     * Same first-row lookup as getString, returning the column as an int.
     */
    public int getInt(String Qrs,String ColmName) {
        SQLiteDatabase db=getWritableDatabase();
        Cursor c=db.rawQuery(Qrs,null);
        int result=0;
        c.moveToFirst();
        int index=c.getColumnIndex(ColmName);
        result=c.getInt(index);
        c.close();
        return result;}

    /**
     * For statements that return no rows, such as INSERT or DELETE.
     */
    public void Querry(String Qrs) {
        SQLiteDatabase sql=getWritableDatabase();
        sql.execSQL(Qrs);

    }

    public byte[] getBlob(String Qrs,String ColmName)
    {
        SQLiteDatabase db= getWritableDatabase();
        Cursor c=db.rawQuery(Qrs,null);
        byte[] response=null;

        c.moveToFirst();
        int idx = c.getColumnIndex(ColmName);
        response = c.getBlob(idx);
        c.close();
        return response;
    }

    /**
     * getCount makes the cursor walk the whole result, so this costs a full query run.
     */
    public int getRowCount(String Qrs)
    {
        SQLiteDatabase db= getWritableDatabase();
        Cursor c=db.rawQuery(Qrs,null);
        int count=c.getCount();
        c.close();
        return count;
    }

    public int getColumnCount(String Qrs)
    {
        SQLiteDatabase db= getWritableDatabase();
        Cursor c=db.rawQuery(Qrs,null);
        int count=c.getColumnCount();
        c.close();
        return count;
    }

    public static String getDbKey(){
        return WordDetailActivity.currentWord();
    }
}
