/*
 * Walks every file in the module's layout folder and tries to inflate it, first through the
 * generated binding class whose name is built from the file name, and through the activity's
 * LayoutInflater when no such class loads. The layout folder is found by climbing from the working
 * directory, so the test runs from the module or the project root. Each failure is caught and
 * collected with its underlying cause, so one run reports every broken layout at once instead of
 * stopping at the first.
 */
package renbevio.app.com.renbevio;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout of src/main/res through its binding class (through LayoutInflater where it
 * has none), so a view of the wrong class, a missing id or a bad attribute fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesInflateTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on the unstarted activity because setup() runs onCreate, and the inflater
        // must resolve the app theme's attributes from the start.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        File dir = new File(System.getProperty("user.dir"));
        // Climbs parent folders until one holds src/main/res/layout, so the same path works
        // whatever folder the test runner starts in.
        while (!new File(dir, "src/main/res/layout").isDirectory()) {
            dir = dir.getParentFile();
        }
        String[] files = new File(dir, "src/main/res/layout").list();
        List<String> failed = new ArrayList<>();
        for (String file : files) {
            // Drops the four-character ".xml" extension, so "item_row.xml" gives "item_row", which
            // is also the R.layout field name.
            String name = file.substring(0, file.length() - 4);
            // This lookup sits outside the try, so a file with no R.layout field fails the whole
            // test at once instead of being listed.
            int id = R.layout.class.getField(name).getInt(null);
            // A fresh parent for each layout, set as the content view, so every layout inflates
            // against real layout params and a view in the activity's window.
            FrameLayout parent = new FrameLayout(activity);
            activity.setContentView(parent);
            try {
                inflate(inflater, name, id, parent);
            } catch (Throwable e) {
                // Reflective calls wrap the layout's own exception in an
                // InvocationTargetException; unwrapping reports the real inflation error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(name + ": " + cause);
            }
        }
        assertTrue(failed.size() + " layouts fail:\n" + String.join("\n", failed), failed.isEmpty());
    }

    private static void inflate(LayoutInflater inflater, String name, int id, ViewGroup parent) throws Exception {
        // Mirrors the binding naming rule: "activity_main" becomes "ActivityMainBinding"; empty
        // parts from leading or doubled underscores are skipped.
        StringBuilder cls = new StringBuilder("renbevio.app.com.renbevio.databinding.");
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        Class<?> binding;
        try {
            binding = Class.forName(cls.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // No class of that name means the layout has no generated binding, so the plain
            // inflater path below takes it.
            binding = null;
        }
        if (binding != null) {
            try {
                // Bindings of ordinary layouts have the three-argument inflate; a binding of a
                // merge-rooted layout has only the two-argument form, so this lookup throws
                // NoSuchMethodException for it.
                Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                if (m.invoke(null, inflater, parent, false) == null) {
                    throw new AssertionError("no binding for " + name);
                }
            } catch (NoSuchMethodException merge) {
                // The two-argument form attaches the merged children straight to the parent.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
            }
        } else {
            try {
                // A merge root can't be inflated with attachToRoot false; that case is recognised
                // by "merge" in the message and retried attached, while any other inflation error
                // is rethrown.
                inflater.inflate(id, parent, false);
            } catch (android.view.InflateException e) {
                if (!String.valueOf(e.getMessage()).contains("merge")) {
                    throw e;
                }
                inflater.inflate(id, parent, true);
            }
        }
    }
}
