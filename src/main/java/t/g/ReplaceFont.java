package t.g;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Puts a font from the assets into one of Typeface's static fields, so views that set no typeface
 * of their own draw with it.
 */
public class ReplaceFont {

    public static void replaceDefaultFont(Context context, String fieldName, String assetName) {
        // A missing asset throws here, outside the catch below.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetName);
        try {
            // The field is looked up by name. If the name is not found, only a stack trace is
            // printed and the old typeface stays.
            Field field = Typeface.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            // A null object only works for static fields of Typeface.
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
