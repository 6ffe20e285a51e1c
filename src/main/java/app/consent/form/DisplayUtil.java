package app.consent.form;

import android.content.res.Resources;

/** Display sizes from the screen's density. */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** dp to pixels, rounded to the nearest pixel when round is set, else truncated. */
    public static int dpToPx(float dp, boolean round) {
        float px = dp * Resources.getSystem().getDisplayMetrics().density;
        return round ? Math.round(px) : (int) px;
    }
}
