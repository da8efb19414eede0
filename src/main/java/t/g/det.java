/*
 * Shows activity_det and supplies static values used to build the entry code: the header, a tag,
 * the key length 8, 0, 19 and the hex digit table.
 */
package t.g;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class det extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_det);

    }


    /**
     * Returns the first two characters of MainActivity.fontSizeKey followed by Mainrg.buildCode();
     * this throws if fontSizeKey is shorter than 2.
     */
    public static String getHeader()
    {
        StringBuilder sb = new StringBuilder();
        sb.append((String) MainActivity.fontSizeKey.subSequence(0, 2));
        sb.append(Mainrg.buildCode());

        return sb.toString();
    }
    public static String getCodeTag()
    {
        return "H12";
    }

    public static int getKeyLength()
    {
        return 8;
    }

    public  static  int getZero()
    {
        return 0;
    }

    public  static  int getBlockEnd()
    {
        return 19;
    }

    /**
     * RDAS.toHex indexes this table with values 0 to 15; its uppercase letters set the case
     * verifyCode expects.
     */
    public static String getHexDigits()
    {
        return "0123456789ABCDEF";
    }
}
