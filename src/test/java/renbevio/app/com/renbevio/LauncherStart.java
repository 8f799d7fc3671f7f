/*
 * Runs the app's start-up under Robolectric as a test. LocalServer is started first. The activity
 * answering this package's launcher intent is found through the package manager and built through
 * its whole start-up. Its visible texts are then printed, and the window is drawn to a PNG when it
 * has a size. The server is stopped in finally, so a failing start still shuts it down.
 */
package renbevio.app.com.renbevio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import localserver.LocalServer;

/**
 * The program's start under Robolectric, its host here (README: "Start"): the server stand-in
 * (stubs/server) starts, the Application named
 * in the manifest is created, the activity of the manifest's MAIN/LAUNCHER intent is launched,
 * and what that screen shows is printed (and drawn to target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {

    @Test
    public void start() throws Exception {
        LocalServer.start();
        try {
            show();
        } finally {
            LocalServer.stop();
        }
    }

    private void show() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher match is taken; with none, get(0) throws and the test fails.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A name the manifest lists but the classpath cannot load fails the test with an
            // assertion that names the class.
            throw new AssertionError(name + " is not in the build yet (build/excluded.txt says what it waits for)");
        }
        // setup() runs create, start, post-create and resume, then makes the window visible, so
        // the decor view is attached and can have a size.
        Activity activity = Robolectric.buildActivity(cls, launcher.setClassName(app, name)).setup().get();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        View root = activity.getWindow().getDecorView();
        print(root);
        // A window that was never laid out has zero size, and createBitmap would throw on it, so
        // the picture is skipped.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden branches are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint; an empty field with a hint prints the hint in brackets instead,
            // such as "  [Login]".
            if (text != null && text.length() > 0) System.out.println("  " + text);
            else if (hint != null && hint.length() > 0) System.out.println("  [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
