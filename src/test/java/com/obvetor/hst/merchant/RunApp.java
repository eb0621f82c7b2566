package com.obvetor.hst.merchant;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start: does the host's part under Robolectric. It starts the stand-in server, creates the app from the
 * manifest, launches the manifest's launcher activity and prints what the screen shows (view tree, and
 * target/run/screen.png, with the dialogs above it). Run: mvn -q test -Dtest=RunApp   (options:
 * -Drun.steps=click:ID,type:ID=TEXT,back,finger,... clicks views and types into fields, by id name (ID@N: the Nth), in turn on the screen
 * in front, presses back, and lays the enrolled finger on the sensor; -Drun.png=FILE).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        // The server is started before the launcher activity is built, so the first requests find
        // it running.
        System.out.println("server: " + StubServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // The host grants install-time (normal) permissions, as Android does at install.
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.VIBRATE");
        // The device: a fingerprint sensor with one enrolled finger, a secured lock screen, and its AndroidKeyStore.
        ShadowFingerprintManager finger = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // The sensor, the enrolled finger and the keystore are set up before launch, so the first
        // screen finds the device ready.
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);
        org.robolectric.Shadows.shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        device.DeviceKeyStore.install();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch intent: " + launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        // Steps are split on commas, so typed text cannot contain a comma. An unset property gives
        // one empty step, which is skipped.
        for (String step : System.getProperty("run.steps", "").split(",")) {
            if (step.isEmpty()) continue;
            // Each step acts on whichever screen the previous step started or uncovered.
            activity = front(activity);
            if (step.equals("back")) { // the system back button; a finished screen uncovers the one below it
                activity.onBackPressed();
                settle();
                activity = front(activity);
                System.out.println("back: " + activity.getClass().getName());
                continue;
            }
            if (step.equals("finger")) { // the person lays an enrolled finger on the sensor
                finger.authenticationSucceeds();
                settle();
                continue;
            }
            // Apart from back and finger, a step must have the form kind:name. Without a colon,
            // kindAndRest[1] does not exist.
            String[] kindAndRest = step.split(":", 2);
            // Only the first '=' separates name from text, so type:input=a=b types "a=b". The row
            // number after '@' counts from 0.
            String[] nameAndRow = kindAndRest[1].split("=", 2)[0].split("@"); // name@N: the Nth view of that id, from 0 (a list's rows)
            int id = app.getResources().getIdentifier(nameAndRow[0], "id", app.getPackageName());
            // name@N searches only the activity's own view tree. A plain name looks in the top
            // dialog or pop-up first.
            View v = nameAndRow.length > 1 ? nth(activity.getWindow().getDecorView(), id, Integer.parseInt(nameAndRow[1]), new int[1]) : findShown(activity, id);
            System.out.println(step + (v == null ? ": not on screen" : ""));
            if (v == null) continue;
            // Any kind other than type is handled as a click.
            if (kindAndRest[0].equals("type")) {
                ((TextView) v).setText(kindAndRest[1].split("=", 2)[1]);
            } else {
                Flows.tapGuardsReady();
                v.performClick();
            }
            settle();
        }
        print(front(activity), new File(System.getProperty("run.png", "target/run/screen.png")));
    }

    /** Prints the activity's view tree and the windows above it, and draws them all into one picture. */
    static void print(Activity activity, File png) throws Exception {
        System.out.println("screen: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "");
        java.util.List<View> windows = above(activity);
        for (View root : windows) {
            System.out.println("window above it:");
            dump(root, "  ");
        }
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a screen that was never laid out
        // still gets a 1 by 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // The windows above the activity (dialogs, pop-ups) are drawn over it where the window manager places them.
        for (View root : windows) {
            // A window with zero width has not been laid out and is not drawn.
            if (root.getWidth() == 0) continue;
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
            // The dim is painted before the window itself. A dimAmount of 0.5 gives alpha 127.
            if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(android.graphics.Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // a window that wraps its content is as large as that content, as the window manager sizes it
                root.measure(spec(lp.width, root.getWidth(), bitmap.getWidth()), spec(lp.height, root.getHeight(), bitmap.getHeight()));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            }
            android.graphics.Rect place = new android.graphics.Rect();
            // A gravity of 0 is placed as centred. lp.x and lp.y shift the window from that place.
            android.view.Gravity.apply(lp.gravity == 0 ? android.view.Gravity.CENTER : lp.gravity, root.getWidth(),
                    root.getHeight(), new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, place);
            // Saving and restoring keeps one window's translation from moving the next window.
            canvas.save();
            canvas.translate(place.left, place.top);
            root.draw(canvas);
            canvas.restore();
        }
        // The file needs a parent directory. A bare file name has none, and getParentFile returns
        // null.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Lets the main looper and the stand-in server's replies run for a moment. */
    static void settle() throws InterruptedException {
        // 100 rounds of 10 ms give about a second of real time. The sleeps let replies from other
        // threads post to the main looper between idles.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static int spec(int wanted, int laidOut, int screen) {
        // A wrapping side may grow up to the screen size. Any other side keeps its laid-out size
        // exactly.
        return wanted == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(laidOut, View.MeasureSpec.EXACTLY);
    }

    /** The shown windows of the activity's own dialogs and pop-ups (not the windows of the other activities). */
    private static java.util.List<View> above(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        java.util.List<View> windows = new java.util.ArrayList<>();
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
            // Base-application windows belong to activities and are left out. Only dialogs and
            // pop-ups are kept.
            if (root == decor || !root.isShown() || lp.type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) continue;
            // A window counts as the activity's own when it was added with the activity's window
            // token.
            if (lp.token == activity.getWindow().getAttributes().token || lp.token == decor.getWindowToken()) windows.add(root);
        }
        return windows;
    }

    /** The screens under the one in front, the nearest first. */
    private static final java.util.Deque<Activity> BELOW = new java.util.ArrayDeque<>();

    private static Activity front(Activity current) throws InterruptedException {
        // The finished screen's result is delivered to the one below, as if it had been started
        // for a result.
        while (current.isFinishing() && !BELOW.isEmpty()) { // a finished screen uncovers the one below it, with its result
            Activity below = BELOW.pop();
            org.robolectric.Shadows.shadowOf(below).receiveResult(current.getIntent(), org.robolectric.Shadows.shadowOf(current).getResultCode(),
                    org.robolectric.Shadows.shadowOf(current).getResultIntent());
            current = below;
            settle();
        }
        Intent next = org.robolectric.Shadows.shadowOf(current).getNextStartedActivity();
        // A screen that starts another one right away is followed. The one it covers is pushed
        // onto BELOW.
        while (next != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                System.out.println("started: " + cls.getName());
                BELOW.push(current);
                current = Robolectric.buildActivity(cls, next).setup().get();
                settle();
            } catch (ClassNotFoundException e) {
                System.out.println("started, but not built: " + next);
                return current;
            }
            next = org.robolectric.Shadows.shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /** The view on the screen in front: in its top dialog or pop-up first, then in the activity. */
    private static View findShown(Activity activity, int id) {
        java.util.List<View> windows = above(activity);
        // The last window in the list is taken as the topmost, so it is searched first.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null) return v;
        }
        return activity.findViewById(id);
    }

    private static View nth(View v, int id, int n, int[] seen) {
        // seen counts matches in preorder, so n = 0 returns the first view with the id.
        if (v.getId() == id && seen[0]++ == n) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = nth(((ViewGroup) v).getChildAt(i), id, n, seen);
            if (found != null) return found;
        }
        return null;
    }

    private static void dump(View v, String indent) {
        // Hidden and gone views are left out together with their children.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as generated ones, make getResourceEntryName
                // throw and are printed in hex.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception e) {
                line.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
