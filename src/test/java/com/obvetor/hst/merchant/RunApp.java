package com.obvetor.hst.merchant;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start: does the host's part under Robolectric. It starts the stand-in server, creates the app from the
 * manifest, launches the manifest's launcher activity and prints what the screen shows (view tree, and
 * target/run/screen.png). Run: mvn -q test -Dtest=RunApp   (option: -Drun.steps=click:ID,type:ID=TEXT,... clicks
 * views and types into fields, by id name, in turn on the screen in front).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + StubServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // The host grants install-time (normal) permissions, as Android does at install.
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.VIBRATE");
        System.out.println("application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch intent: " + launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();
        for (String step : System.getProperty("run.steps", "").split(",")) {
            if (step.isEmpty()) continue;
            activity = front(activity);
            String[] kindAndRest = step.split(":", 2);
            String name = kindAndRest[1].split("=", 2)[0];
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            View v = findShown(activity.getWindow().getDecorView().getRootView(), id);
            System.out.println(step + (v == null ? ": not on screen" : ""));
            if (v == null) continue;
            if (kindAndRest[0].equals("type")) {
                ((TextView) v).setText(kindAndRest[1].split("=", 2)[1]);
            } else {
                v.performClick();
            }
            settle();
        }
        activity = front(activity);
        System.out.println("screen: " + activity.getClass().getName());
        dump(activity.getWindow().getDecorView(), "");
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root == activity.getWindow().getDecorView() || !root.isShown()) continue;
            System.out.println("window above it:");
            dump(root, "  ");
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/run/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** Lets the main looper and the stand-in server's replies run for a moment. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static Activity front(Activity current) throws InterruptedException {
        Intent next = org.robolectric.Shadows.shadowOf(current).getNextStartedActivity();
        while (next != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                System.out.println("started: " + cls.getName());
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

    private static View findShown(View root, int id) {
        for (View r : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = r.findViewById(id);
            if (v != null) return v;
        }
        return root.findViewById(id);
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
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
