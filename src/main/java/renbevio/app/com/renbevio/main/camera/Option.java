/*
 * Option<T> wraps one adjustable CameraView setting as a named value with three operations: set
 * applies a value, get reads the current one, and getAll lists the candidates. toString turns a
 * value into a display label. ControlOption subclasses pass the camera's generic control calls a
 * Class token, and GestureOption subclasses bind one Gesture and offer only actions it accepts and
 * the camera supports. GridColor, Height, Width and UseDeviceOrientation implement the three
 * operations directly. Most names and labels are read from string resources through
 * RenbevioContext, so it must hold a context whenever an option is built or labelled.
 */
package renbevio.app.com.renbevio.main.camera;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Control;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("deprecation")
public abstract class Option<T> {

    /**
     * Display label fixed at construction and exposed only through getName.
     */
    private String name;

    /**
     * A private constructor means only classes nested in Option can extend it.
     */
    private Option(String name) {
        this.name = name;
    }

    @SuppressWarnings("unused")
    public final String getName() {
        return name;
    }

    /**
     * Matches on the value's text rather than its type, so an enum constant of any control with
     * the same name, such as OFF or AUTO, gets the same localized label. Booleans arrive as "true"
     * or "false". A null value becomes "null" and falls through to the default.
     */
    public String toString(T value) {
        switch (String.valueOf(value)) {
            // Grid
            case "DRAW_3X3": return RenbevioContext.getInstance().getContext().getString(R.string.camera_draw_3x3);
            case "DRAW_4X4": return RenbevioContext.getInstance().getContext().getString(R.string.camera_draw_4x4);
            case "DRAW_PHI": return RenbevioContext.getInstance().getContext().getString(R.string.camera_draw_phi);
            case "OFF": return RenbevioContext.getInstance().getContext().getString(R.string.camera_off);

            // Flash
            case "TORCH": return RenbevioContext.getInstance().getContext().getString(R.string.camera_torch);
            case "AUTO": return RenbevioContext.getInstance().getContext().getString(R.string.camera_auto);
            case "ON": return RenbevioContext.getInstance().getContext().getString(R.string.camera_on);

            // Reached by UseDeviceOrientation, whose Boolean values print as these two strings.
            case "true": return RenbevioContext.getInstance().getContext().getString(R.string.camera_true);
            case "false": return RenbevioContext.getInstance().getContext().getString(R.string.camera_false);

            case "NONE": return RenbevioContext.getInstance().getContext().getString(R.string.camera_none);
            case "ZOOM": return RenbevioContext.getInstance().getContext().getString(R.string.camera_zoom);

            // Whitebalance
            case "FLUORESCENT": return RenbevioContext.getInstance().getContext().getString(R.string.camera_fluorescent);
            case "CLOUDY": return RenbevioContext.getInstance().getContext().getString(R.string.camera_cloudy);
            case "INCANDESCENT": return RenbevioContext.getInstance().getContext().getString(R.string.camera_incandescent);
            case "DAYLIGHT": return RenbevioContext.getInstance().getContext().getString(R.string.camera_daylight);

            case "FILTER_CONTROL_1": return RenbevioContext.getInstance().getContext().getString(R.string.camera_filter_control_1);
            case "FILTER_CONTROL_2": return RenbevioContext.getInstance().getContext().getString(R.string.camera_filter_control_2);


            case "AUTO_FOCUS": return RenbevioContext.getInstance().getContext().getString(R.string.camera_auto_focus);
            case "TAKE_PICTURE": return RenbevioContext.getInstance().getContext().getString(R.string.camera_take_picture);
            case "EXPOSURE_CORRECTION": return RenbevioContext.getInstance().getContext().getString(R.string.camera_exposure_correction);

            // Unlisted values keep their own text with underscores replaced by spaces and
            // lowercased; for example "FOO_BAR" becomes "foo bar", and an integer such as 384
            // stays "384".
            default: return String.valueOf(value).replace("_", " ").toLowerCase();
        }
    }

    /**
     * Applies value to the camera immediately; each subclass decides which camera call that is.
     */
    public abstract void set(CameraView camera, T value);

    /**
     * Returns the camera's current value, which should be one of the values getAll returns so a
     * chooser can mark it.
     */
    public abstract T get(CameraView camera);

    /**
     * Lists selectable values; cameraOptions is read only by the control and gesture families.
     */
    public abstract Collection<T> getAll(CameraView camera, CameraOptions cameraOptions);

    public static class Engine extends ControlOption<com.otaliastudios.cameraview.controls.Engine> {

        public Engine() {
            super(com.otaliastudios.cameraview.controls.Engine.class, RenbevioContext.getInstance().getContext().getString(R.string.camera_engine));
        }

        // Recreate the camera when changing engine while it is open.
        @Override
        public void set(final CameraView camera, final com.otaliastudios.cameraview.controls.Engine value) {
            // An open camera cannot switch engine in place. The listener is registered before
            // close() so the close callback is not missed. It removes itself first so it runs
            // once, then sets the engine and reopens.
            if (camera.isOpened()) {
                camera.addCameraListener(new CameraListener() {
                    @Override
                    public void onCameraClosed() {
                        super.onCameraClosed();
                        camera.removeCameraListener(this);
                        camera.setEngine(value);
                        camera.open();
                    }
                });
                camera.close();
            } else {
                // A closed camera takes the new engine directly, with no reopen.
                camera.setEngine(value);
            }
        }
    }


    /**
     * Unlike most options, the name is a literal and not a localized resource.
     */
    public static class Hdr extends ControlOption<com.otaliastudios.cameraview.controls.Hdr> {
        public Hdr() {
            super(com.otaliastudios.cameraview.controls.Hdr.class, "HDR");
        }
    }

    @SuppressWarnings("deprecation")
    public static class Audio extends ControlOption<com.otaliastudios.cameraview.controls.Audio> {
        public Audio() {
            super(com.otaliastudios.cameraview.controls.Audio.class, "Audio");
        }
    }

    public static class Flash extends ControlOption<com.otaliastudios.cameraview.controls.Flash> {
        public Flash() {
            super(com.otaliastudios.cameraview.controls.Flash.class, RenbevioContext.getInstance().getContext().getString(R.string.camera_flash));
        }
    }

    public static class WhiteBalance extends ControlOption<com.otaliastudios.cameraview.controls.WhiteBalance> {
        public WhiteBalance() {
            super(com.otaliastudios.cameraview.controls.WhiteBalance.class, RenbevioContext.getInstance().getContext().getString(R.string.camera_white_bal));
        }
    }

    public static class Grid extends ControlOption<com.otaliastudios.cameraview.controls.Grid> {
        public Grid() {
            super(com.otaliastudios.cameraview.controls.Grid.class, RenbevioContext.getInstance().getContext().getString(R.string.camera_grid_lines));
        }
    }

    /**
     * Values are pairs of an ARGB color int and its label; toString shows the label, while the
     * camera only ever sees the int.
     */
    public static class GridColor extends Option<Pair<Integer, String>> {

        /**
         * get() looks up the camera's grid color in this list by exact int, so a color set outside
         * it makes get() throw. The first entry is white at alpha 0xa0, which is 0xA0FFFFFF.
         * Labels are resolved once, when the class is initialised, so RenbevioContext must hold a
         * context by then.
         */
        private final static List<Pair<Integer,String>> ALL = Arrays.asList(
                new Pair<>(Color.argb(0xa0, 0xff, 0xff, 0xff), RenbevioContext.getInstance().getContext().getString(R.string.camera_def_val)),
                new Pair<>(Color.WHITE, RenbevioContext.getInstance().getContext().getString(R.string.camera_white)),
                new Pair<>(Color.BLACK, RenbevioContext.getInstance().getContext().getString(R.string.camera_black)),
                new Pair<>(Color.YELLOW, RenbevioContext.getInstance().getContext().getString(R.string.camera_yellow)));

        public GridColor() {
            super(RenbevioContext.getInstance().getContext().getString(R.string.grid_colors));
        }

        @Override
        public void set(CameraView camera, Pair<Integer, String> value) {
            // Only the color int is applied; the label in the pair is ignored here.
            camera.setGridColor(value.first);
        }

        @Override
        public Pair<Integer, String> get(CameraView camera) {
            int intValue = camera.getGridColor();
            // pair.first is an Integer and intValue an int, so == unboxes and compares numerically
            // rather than by reference.
            for (Pair<Integer, String> pair : ALL) if (pair.first == intValue) return pair;
            throw new RuntimeException("Could not find grid color");
        }

        @Override
        public Collection<Pair<Integer, String>> getAll(CameraView camera, CameraOptions options) {
            // Returns the shared fixed-size list from Arrays.asList regardless of camera or
            // options, so elements can be replaced but not added or removed.
            return ALL;
        }

        @Override
        public String toString(Pair<Integer, String> value) {
            return value.second;
        }

    }

    /**
     * Offers the camera view's layout height as either a layout constant or a fixed pixel size
     * derived from the parent.
     */
    public static class Height extends Option<Integer> {

        public Height() {
            super("Height");
        }

        @Override
        public void set(CameraView camera, Integer value) {
            // Edits the existing LayoutParams in place, then passes the same object back through
            // setLayoutParams so the view requests a new layout.
            camera.getLayoutParams().height = value;
            camera.setLayoutParams(camera.getLayoutParams());
        }

        @Override
        public Integer get(CameraView camera) {
            // May return MATCH_PARENT (-1) or WRAP_CONTENT (-2) as well as a pixel height.
            return camera.getLayoutParams().height;
        }

        @Override
        public Collection<Integer> getAll(CameraView camera, CameraOptions options) {
            // Assumes the camera is attached to a View parent; getParent would otherwise not
            // supply a height.
            View group = (View) camera.getParent();
            Collection<Integer> all = new ArrayList<>();
            int parentSize = group.getHeight();
            // Before layout the parent reports 0, so 1000 is used: step 100 gives sizes 100
            // through 900.
            if (parentSize == 0) parentSize = 1000;
            int step = parentSize / 10;
            all.add(ViewGroup.LayoutParams.WRAP_CONTENT);
            all.add(ViewGroup.LayoutParams.MATCH_PARENT);
            // Pixel sizes start at one tenth of the parent and stop below its full size. A 1920
            // parent gives step 192 and the nine sizes 192..1728, while 1925 also yields 1920,
            // since the step is truncated.
            for (int i = step; i < parentSize; i += step) all.add(i);
            return all;
        }

        /**
         * The two negative layout constants get readable English text; any other height goes to
         * Option.toString, which leaves plain digits unchanged.
         */
        @NonNull
        @Override
        public String toString(Integer value) {
            //noinspection ConstantConditions
            if (value == ViewGroup.LayoutParams.MATCH_PARENT) {
                return "match parent";
            } else if (value == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return "wrap content";
            }
            return super.toString(value);
        }
    }

    /**
     * Same scheme as Height, applied to layout width and the parent's width.
     */
    public static class Width extends Option<Integer> {

        Width() {
            super("Width");
        }

        @Override
        public void set(CameraView camera, Integer value) {
            camera.getLayoutParams().width = value;
            camera.setLayoutParams(camera.getLayoutParams());
        }

        @Override
        public Integer get(CameraView camera) {
            return camera.getLayoutParams().width;
        }

        @Override
        public Collection<Integer> getAll(CameraView camera, CameraOptions options) {
            View group = (View) camera.getParent();
            Collection<Integer> all = new ArrayList<>();
            // Falls back to 1000 before layout, giving widths 100 through 900 after the two
            // constants.
            int parentSize = group.getWidth();
            if (parentSize == 0) parentSize = 1000;
            int step = parentSize / 10;
            all.add(ViewGroup.LayoutParams.WRAP_CONTENT);
            all.add(ViewGroup.LayoutParams.MATCH_PARENT);
            for (int i = step; i < parentSize; i += step) all.add(i);
            return all;
        }

        @NonNull
        @Override
        public String toString(Integer value) {
            //noinspection ConstantConditions
            if (value == ViewGroup.LayoutParams.MATCH_PARENT) {
                return "match parent";
            } else if (value == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return "wrap content";
            }
            return super.toString(value);
        }
    }

    /**
     * Each gesture option below binds one Gesture constant and only differs in its localized
     * label.
     */
    public static class Pinch extends GestureOption {
        public Pinch() {
            super(Gesture.PINCH, RenbevioContext.getInstance().getContext().getString(R.string.camera_pinch));
        }
    }

    public static class HorizontalScroll extends GestureOption {
        public HorizontalScroll() {
            super(Gesture.SCROLL_HORIZONTAL, RenbevioContext.getInstance().getContext().getString(R.string.camera_hor_scroll));
        }
    }

    public static class VerticalScroll extends GestureOption {
        public VerticalScroll() {
            super(Gesture.SCROLL_VERTICAL, RenbevioContext.getInstance().getContext().getString(R.string.camera_ver_scrol));
        }
    }

    public static class Tap extends GestureOption {
        public Tap() {
            super(Gesture.TAP, RenbevioContext.getInstance().getContext().getString(R.string.camera_tap));
        }
    }

    public static class LongTap extends GestureOption {
        public LongTap() {
            super(Gesture.LONG_TAP, RenbevioContext.getInstance().getContext().getString(R.string.camera_long_tap));
        }
    }

    /**
     * Toggles whether the camera uses device orientation; labelled through the "true"/"false"
     * cases of Option.toString.
     */
    public static class UseDeviceOrientation extends Option<Boolean> {
        public UseDeviceOrientation() {
            super(RenbevioContext.getInstance().getContext().getString(R.string.camera_device_orient));
        }

        @Override
        public void set(CameraView camera, Boolean value) {
            camera.setUseDeviceOrientation(value);
        }

        @Override
        public Boolean get(CameraView camera) {
            return camera.getUseDeviceOrientation();
        }

        @Override
        public Collection<Boolean> getAll(CameraView camera, CameraOptions options) {
            // Fixed two choices, independent of camera support.
            return Arrays.asList(true, false);
        }
    }



    // Parent class for all options based on controls, e.g. Flash, Grid, WhiteBalance.
    private static abstract class ControlOption<T extends Control> extends Option<T> {
        /**
         * Class token needed because the generic type is erased; it selects which control to read
         * and which supported values to query.
         */
        private final Class<T> controlClass;

        ControlOption(Class<T> controlClass, String name) {
            super(name);
            this.controlClass = controlClass;
        }

        @Override
        public void set(CameraView camera, T value) {
            // CameraView.set dispatches on the runtime control type, so no class token is needed
            // to apply a value.
            camera.set(value);
        }

        @Override
        public T get(CameraView camera) {
            return camera.get(controlClass);
        }

        @Override
        public Collection<T> getAll(CameraView camera, CameraOptions options) {
            // Only values this camera reports as supported, taken from the options the caller
            // passes in.
            return options.getSupportedControls(controlClass);
        }
    }


    // Parent class for all gesture options.
    private static abstract class GestureOption extends Option<GestureAction> {
        /**
         * GestureAction.values() returns a new array on each call, so it is read once per
         * instance.
         */
        private final GestureAction[] allActions = GestureAction.values();
        private final Gesture gesture;

        GestureOption(Gesture gesture, String name) {
            super(name);
            this.gesture = gesture;
        }

        @Override
        public void set(CameraView camera, GestureAction value) {
            // Remaps this option's gesture to the chosen action on the camera.
            camera.mapGesture(gesture, value);
        }

        @Override
        public GestureAction get(CameraView camera) {
            return camera.getGestureAction(gesture);
        }

        @Override
        public Collection<GestureAction> getAll(CameraView camera, CameraOptions options) {
            List<GestureAction> list = new ArrayList<>();
            for (GestureAction action : allActions) {
                // An action is offered only if this gesture can carry it and the camera supports
                // it; the list keeps the enum's declaration order.
                if (gesture.isAssignableTo(action) && options.supports(action)) {
                    list.add(action);
                }
            }
            return list;
        }

    }

}
