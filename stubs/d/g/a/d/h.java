package d.g.a.d;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Stand-in for a screen-adaptation library whose calls survive only under the obfuscated names
 * d.g.a.d.h.f and e in MyApplication (the library is not identified, so it cannot be fetched).
 * f remembers the display's own density; e rescales the Application's DisplayMetrics so that the
 * screen width measures designWidthDp dp, keeping the user's font scale.
 */
public class h {

    private static float systemDensity;
    private static float systemScaledDensity;

    public static void f(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        systemDensity = metrics.density;
        systemScaledDensity = metrics.scaledDensity;
    }

    /**
     * The only caller passes 0 for both int arguments; the adaptation here goes by width alone
     * and does not read them.
     */
    public static void e(Application application, float designWidthDp, int firstOption, int secondOption) {
        if (systemDensity == 0) {
            f(application);
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        float density = metrics.widthPixels / designWidthDp;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * (systemScaledDensity / systemDensity);
    }
}
