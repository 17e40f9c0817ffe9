package unnamed;

import android.content.Context;

/** Settings kept between screens: whether text stickers get a shadow. */
public class ShadowPrefs {
    public static boolean isShadowEnabled(Context context) {
        return context.getSharedPreferences("text_sticker", Context.MODE_PRIVATE).getBoolean("shadow", false);
    }

    public static void setShadowEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("text_sticker", Context.MODE_PRIVATE).edit().putBoolean("shadow", enabled).apply();
    }
}
