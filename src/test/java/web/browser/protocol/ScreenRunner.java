/*
 * Drives the app like a user from the command line rather than testing it. run opens the start
 * activity, and follow lets the looper run and opens each in-app activity that gets started. print
 * dumps the visible view tree of the current activity, any showing dialog and new toasts. Clicks
 * find views by resource entry name, checking the dialog first, and draw renders the decor view
 * for the optional PNG. current is the screen that clicks and printing act on, and it is replaced
 * each time open runs.
 */
package web.browser.protocol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Not a test: starts the app from its launcher activity (or -Dactivity), follows the screens it
 * opens by itself, prints each one, clicks the view id names given in -Dclicks in order ("back"
 * presses Back), and saves
 * a PNG of the last screen to -Dpng where the machine can draw one. Run it with build/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRunner {
    /**
     * Robolectric's application, used for the launch intent, package checks and the toast list.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;
    /**
     * Counts toasts already printed, so each print adds only those shown since.
     */
    private int toastsShown;

    @Test
    public void run() throws Exception {
        // An empty activity property means the launcher intent is used; otherwise the given class
        // name is opened in this package.
        String start = System.getProperty("activity", "");
        Intent intent = start.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, start);
        open(intent);
        follow();
        // Splitting an empty property yields one empty name, which the next line skips, as it does
        // for doubled commas.
        for (String name : System.getProperty("clicks", "").split(",")) {
            if (name.isEmpty()) continue;
            if (name.equals("back")) {
                System.out.println("\n>> back");
                // Back goes to the current activity; follow then opens any activity that results.
                current.onBackPressed();
                follow();
                continue;
            }
            View view = find(name);
            System.out.println("\n>> click " + name + (view == null ? ": no such view shown" : ""));
            if (view != null) {
                view.performClick();
                follow();
            }
        }
        String png = System.getProperty("png", "");
        if (!png.isEmpty()) {
            Bitmap bitmap = draw();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("\nsaved " + png);
        }
    }

    private Bitmap draw() {
        View root = current.getWindow().getDecorView();
        // Width and height are raised to at least 1 because Bitmap.createBitmap refuses zero
        // sizes, which a decor view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // Needs an intent with an explicit component, and the class must be an Activity or
        // asSubclass throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app run until it opens nothing more for a while, printing each screen. */
    private void follow() throws Exception {
        print();
        // The counter restarts whenever an activity is started. The loop therefore ends only after
        // 40 rounds in a row that start nothing, each 100 ms of looper time, so an app that starts
        // something at least every 4 s keeps it going.
        for (int quiet = 0; quiet < 40; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            draw(); // a frame, so that sliding views (drawers) settle
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // Real time passes too, so work on background threads can post to the main looper
                // before the next round.
                Thread.sleep(100);
                continue;
            }
            quiet = 0;
            // Only activities in the app's own package are opened; other intents are only printed.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
                print();
            } else {
                System.out.println("intent sent out: " + next + (next.getExtras() == null ? "" : " " + next.getExtras()));
            }
        }
        print();
    }

    /**
     * The last text printed, used to skip a screen that has not changed.
     */
    private String lastPrinted = "";

    private void print() {
        StringBuilder out = new StringBuilder("\n== screen: " + current.getClass().getName()
                + (current.isFinishing() ? " (finishing)" : "") + "\n");
        tree(current.getWindow().getDecorView(), "  ", out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog\n");
            tree(dialog.getWindow().getDecorView(), "  ", out);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            out.append("-- toast: ").append(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).append('\n');
        }
        // A dump equal to the previous one is not printed, so repeated calls from follow stay
        // quiet while nothing changes.
        if (!out.toString().equals(lastPrinted)) {
            System.out.print(out);
            lastPrinted = out.toString();
        }
    }

    private void tree(View view, String indent, StringBuilder out) {
        // A view that is not visible is dropped together with its whole subtree, which matches
        // what find can reach.
        if (view.getVisibility() != View.VISIBLE) return;
        String line = indent + view.getClass().getSimpleName();
        String id = idName(view);
        if (id != null) line += " #" + id;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        // Switches and checkboxes print their state, so a click's effect shows in the next dump.
        if (view instanceof CompoundButton) line += ((CompoundButton) view).isChecked() ? " [on]" : " [off]";
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            // Ids unknown to the resources throw Resources.NotFoundException, a RuntimeException,
            // and such views print without a name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Looks in a showing dialog first, so a name present in both the dialog and the activity
     * behind it picks the dialog's view.
     */
    private View find(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), name) : null;
        return found != null ? found : find(current.getWindow().getDecorView(), name);
    }

    /**
     * Searches depth first in child order, so the first visible match wins and subtrees that are
     * not visible are never searched.
     */
    private static View find(View view, String name) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (name.equals(idName(view))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
