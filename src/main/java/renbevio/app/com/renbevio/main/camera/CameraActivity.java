/*
 * Runs a CameraView capture screen whose settings are restored from preferences in onCreate and
 * saved again through onValueChanged and saveSettingByInstance. Each picture goes to
 * PicturePreviewActivity through static setters plus intent extras, and onActivityResult merges
 * the returned pending-photo list by photo name, then either finishes with it or continues a photo
 * series. To continue, showPreviousPhoto crops an edge strip of the last photo into an overlay and
 * an OpenCV template, and frameProcessor matches every preview frame against it, coloring the
 * overlay border and showing the capture button while the overlap fits. initBindings must run
 * before any view field is used.
 */
package renbevio.app.com.renbevio.main.camera;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.Image;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.util.Pair;
import androidx.transition.TransitionManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Preview;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityCameraBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewActivity;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.ui.widgets.BorderImageView;
import renbevio.app.com.renbevio.main.ui.widgets.OpenCVFrameView;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgproc.Imgproc;

public class CameraActivity extends AppCompatActivity implements View.OnClickListener, OptionView.Callback, InitBindings {
    public static final String ROTATE_PHOTO = "rotate_photo";
    /**
     * Tag for the library logger used by message() and by the capture-delay logs in
     * onPictureTaken.
     */
    private static final CameraLogger LOG = CameraLogger.create("Renbevio");
    /**
     * Request code for PicturePreviewActivity. onActivityResult compares resultCode, not
     * requestCode, against this value, so the preview must finish with this number as its result
     * code for any merge, continue or finish logic to run.
     */
    public static final int REQUEST_IMAGE_SAVE = 2012;

    /**
     * Read only in showPreviousPhoto, where true also makes openCVFrameView visible. Being static,
     * the value is shared by every instance of this activity.
     */
    private static boolean SHOW_TEMPLATE_FRAME;

    /**
     * Share of the previous photo kept as the overlap strip and of each preview frame used as the
     * template size. For a 3000 px wide photo in left-right mode the strip is 3000 * 10 / 100 =
     * 300 px wide.
     */
    private static final double PERCENT_FROM_FULL_PHOTO = 10;

    private static final boolean USE_FRAME_PROCESSOR = false;
    private static final boolean DECODE_BITMAP = false;

    /**
     * Keys for settings stored in the activity-private preferences. Enum settings are saved with
     * toString and read back with valueOf, so renaming a key silently drops the stored value and
     * the default is used.
     */
    private static final String UseDeviceOrientation = "UseDeviceOrientation";
    private static final String GridSt = "GridRams";
    private static final String GridColor = "GridColor";
    private static final String Pinch = "Pinch";
    private static final String TAPS = "TAP";
    private static final String LongTaps = "LongTap";
    private static final String VerticalScroll = "VerticalScroll";
    private static final String HorizontalScroll = "HorizontalScroll";
    /**
     * Unlike the other keys, the engine is kept in the default shared preferences. onCameraError
     * writes CAMERA1 here, and onPictureTaken reads it to tell the preview whether CAMERA2 is in
     * use.
     */
    public static String EnginePref = "Engine";
    private static final String FlashPref = "Flash";
    private static final String WhiteBalancePref = "WhiteBalance";
    private static final String HdrPref = "Hdr";
    /**
     * These hold the two terms of the chosen aspect ratio, for example 16 and 9, not pixel sizes.
     */
    private static final String WidthPrefKey = "WID";
    private static final String HeightPrefKey = "HEI";
    /**
     * Activity-private preferences from getPreferences; null until onCreate assigns it, so
     * setCameraSettings and saveSettingByInstance must not run earlier.
     */
    private SharedPreferences prefs;

    /**
     * Shows the semi-transparent strip of the previous photo; the frame processor redraws its
     * border green or red on every matched frame.
     */
    private BorderImageView imageExample;
    /**
     * Pending photos passed in and out as JSON under picture_preview_not_pocess_photo_list. Stays
     * null when the activity starts without extras, is merged by photo name in onActivityResult
     * and is handed to PicturePreviewActivity before each preview.
     */
    private List<CameraResult> notProcessedPhoto;
    /**
     * Series number and serial number are copied from the preview result when a series continues
     * and forwarded unchanged with the next picture; both are zero until then.
     */
    private int seriesPhoto;
    private int serialNumberPhoto;
    // UI
    private CameraView camera;
    /**
     * Cleared by the frame processor whenever there is no template or template matching throws.
     */
    private OpenCVFrameView openCVFrameView;
    private LinearLayout edit;
    private ImageView capturePicture;
    /**
     * The two direction capture buttons record the series direction before capturing; they are
     * shown only while series mode is on.
     */
    private FrameLayout capturePictureDown;
    private FrameLayout capturePictureRight;
    private LinearLayout toggleCamera;
    private LinearLayout changeFilter;
    private ViewGroup controlPanel;
    /**
     * Shows the current picture ratio as text such as 16:9 after setPictureSize.
     */
    private TextView info;
    /**
     * Gets its click listener only in onCameraOpened, because the ratio dialog needs the opened
     * camera's supported ratios.
     */
    private ImageView ratio;
    private ImageView seriesPhotoMode;
    private TextView seriesPhotoInfo;
    private ConstraintLayout bottomPanelContainer;
    private ConstraintLayout topPanelContainer;
    private ConstraintLayout cameraContainer;

    // Filters
    private int mCurrentFilter = 0;
    /**
     * mCurrentFilter indexes this array; changeCurrentFilter advances it and wraps from the last
     * filter back to index 0.
     */
    private final Filters[] mAllFilters = Filters.values();

    /**
     * Time of the last capture request, reset to 0 after the preview is launched. A picture
     * arriving while it is 0, such as one taken by a gesture, is treated as requested 300 ms
     * earlier.
     */
    private long mCaptureTime;


    /**
     * When non-null, each frame is resized to this size before matching; when null, frames keep
     * their rotated size.
     */
    private Size minSizeFrame;
    /**
     * RGBA copy of the previous photo's edge strip, set by showPreviousPhoto. While it is null the
     * frame processor only clears openCVFrameView and returns.
     */
    private Mat templateFull;

    /**
     * Screen size in pixels, captured in showPreviousPhoto; the frame processor derives the
     * display aspect ratio from it.
     */
    private int widthDisplay;
    private int heightDisplay;

    /**
     * Overlap percentage computed on every matched frame and forwarded to the preview. It is reset
     * to 0 by showPreviousPhoto; while above 0, onValueChanged detaches the frame processor during
     * an option change and saveSettingByInstance attaches it again.
     */
    private double seriesIndent = 0;

    /**
     * Set true for two seconds after a green match so a following red frame does not hide the
     * capture button at once.
     */
    private boolean allowContinue = false;
    /**
     * Toggled by the series button and forced true when a series continues; forwarded to the
     * preview with each picture.
     */
    private boolean seriesPhotoModeStarted = false;
    /**
     * Starts at 0 and is set to a CameraResult direction constant by the right or down capture
     * button. showPreviousPhoto compares it with TOP_DOWN and the frame processor compares it with
     * LEFT_RIGHT.
     */
    private int seriesPhotoModeDirection = 0;
    /**
     * Read from picture_preview_input_corners and forwarded unchanged to the preview.
     */
    private boolean cheackPoints;
    /**
     * Target file path forwarded to the preview; replaced by a newly created image file when a
     * series continues.
     */
    private String file_p;
    /**
     * Forwarded only when non-null; onPictureTaken casts it to ArrayList, which matches the list
     * returned by the extras getters.
     */
    private List<String> photosForRecognition;
    /**
     * Parsed from JSON; a parse failure leaves the previous value, null at first. When it requests
     * online recognition, the series button is hidden.
     */
    private QuestItems question;
    private String questionAnswerId;
    /**
     * Becomes true one second after a series continues; while true and photos are pending, back
     * press asks for confirmation instead of leaving.
     */
    boolean photosSeriesInProgress = false;

    /**
     * The binding must be inflated and initBindings called before anything else, because every
     * later step uses the view fields it fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initBindings();

        // Stored settings are applied before the lifecycle owner is set, so the camera opens with
        // the saved engine, flash and gestures. Any failure is only printed and the rest of
        // onCreate still runs.
        try {
            prefs = getPreferences(MODE_PRIVATE);
            setCameraSettings(camera);
            camera.setLifecycleOwner(this);
            camera.addCameraListener(new Listener());
            camera.setPlaySounds(false);
            camera.setAudio(Audio.OFF);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fullscreen hides the status bar so the preview can use the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Without extras every input stays null or false and notProcessedPhoto stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            file_p = extras.getString("file_p");
            photosForRecognition = extras.getStringArrayList("files_preview_list");
            cheackPoints = extras.getBoolean("picture_preview_input_corners");

            try {
                question = new Gson().fromJson(extras.getString("picture_preview_question"), QuestItems.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            questionAnswerId = extras.getString("picture_preview_question_answer_id");
            notProcessedPhoto = CameraResult.fromJsonToList(extras.getString("picture_preview_not_pocess_photo_list"));
        }

        // Every button routes to onClick, which dispatches on the view id.
        edit.setOnClickListener(this);
        capturePicture.setOnClickListener(this);
        toggleCamera.setOnClickListener(this);
        changeFilter.setOnClickListener(this);
        seriesPhotoMode.setOnClickListener(this);
        capturePictureRight.setOnClickListener(this);
        capturePictureDown.setOnClickListener(this);


        // The first child of the bottom-sheet panel holds the option rows. onCameraOpened later
        // casts every child of this group to OptionView, so only OptionView rows may be added to
        // it.
        ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);
        try {
            // options and dividers are parallel lists read by the same index: twelve entries each,
            // so a new option needs a matching divider flag or dividers.get(i) throws. Here
            // Engine, Hdr, LongTap, Grid and UseDeviceOrientation get dividers.
            List<Option<?>> options = Arrays.asList(
                    new Option.Engine(), new Option.Flash(), new Option.WhiteBalance(),
                    new Option.Hdr(),
                    new Option.Pinch(), new Option.HorizontalScroll(), new Option.VerticalScroll(), new Option.Tap(), new Option.LongTap(),
                    new Option.Grid(), new Option.GridColor(),
                    new Option.UseDeviceOrientation());

            List<Boolean> dividers = Arrays.asList(
                    true, false, false,
                    true, false, false, false, false, true,
                    true, false, true);

            for (int i = 0; i < options.size(); i++) {
                // Each row gets this activity as its callback, so every change arrives in
                // onValueChanged.
                OptionView optionView = new OptionView<>(this);
                optionView.setOption(options.get(i), this);
                optionView.setHasDivider(dividers.get(i));
                group.addView(optionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // After layout the bottom sheet is set hidden, so the options panel starts closed;
            // edit() opens it to collapsed.
            controlPanel.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                BottomSheetBehavior from = BottomSheetBehavior.from(controlPanel);
                from.setState(BottomSheetBehavior.STATE_HIDDEN);
            });

            ValueAnimator va = ValueAnimator.ofFloat(1F, 0.8F);
            int mDuration = 300; //in millis
            va.setDuration(mDuration);
            va.setRepeatCount(ValueAnimator.INFINITE);
            va.setRepeatMode(ValueAnimator.REVERSE);
            va.addUpdateListener(animation -> {
            });
            va.start();

            // Prefers 16:9 sizes at least 1000 by 2000, then any exact 16:9 size, then the
            // biggest; or returns the first selector that yields sizes. setPictureSize below
            // replaces it with a selector built from the saved ratio.
            SizeSelector sizeBig = SizeSelectors.and(SizeSelectors.minWidth(1000), SizeSelectors.minHeight(2000));
            SizeSelector sizeAspect = SizeSelectors.aspectRatio(AspectRatio.of(16, 9), 0);

            SizeSelector sizeC = SizeSelectors.or(
                    SizeSelectors.and(sizeAspect, sizeBig),
                    sizeAspect,
                    SizeSelectors.biggest());

            camera.setPictureSize(sizeC);

            // Default ratio follows orientation: 16:9 in landscape, 9:16 in portrait; used only
            // when no ratio was saved.
            int defaultWidth = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 16 : 9;
            int defaultHeigh = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 9 : 16;
            setPictureSize(prefs.getInt(WidthPrefKey, defaultWidth),
                    prefs.getInt(HeightPrefKey, defaultHeigh));

            // initDebug tries the library bundled in the app; otherwise it loads asynchronously.
            // Both paths report through mLoaderCallback, so OpenCV is ready before
            // showPreviousPhoto needs it.
            if (!OpenCVLoader.initDebug()) {
                OpenCVLoader.initAsync("4.0.1", this, mLoaderCallback);
            } else {
                mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
            }

            // A null question shows the series button; only an online-recognition question hides
            // it.
            if (question != null && question.getIsOnLineRecognition()){
                seriesPhotoMode.setVisibility(View.GONE);
            }else {
                seriesPhotoMode.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure in the setup above is passed to ErrorHandler, and the steps after the
            // failing one are skipped.
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Important messages log as warnings with a long toast; others log as info with a short toast.
     */
    private void message(String content, boolean important) {
        if (important) {
            LOG.w(content);
            Toast.makeText(this, content, Toast.LENGTH_LONG).show();
        } else {
            LOG.i(content);
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Assigned in onCreate before initBindings reads it.
     */
    private ActivityCameraBinding binding;

    /**
     * Copies the views from the binding into fields; it must run after binding is assigned.
     */
    @Override
    public void initBindings() {
        camera = binding.camera;
        openCVFrameView = binding.frameOpenCv;
        edit = binding.edit;
        capturePicture = binding.capturePicture;
        toggleCamera = binding.toggleCamera;
        changeFilter = binding.changeFilter;
        controlPanel = binding.controls;
        imageExample = binding.imageExample;
        info = binding.captureInfo;
        ratio = binding.icBuild24dp;
        seriesPhotoMode = binding.seriesPhotoMode;
        seriesPhotoInfo = binding.seriesPhotoInfo;
        bottomPanelContainer = binding.bottomPanelContainer;
        cameraContainer = binding.cameraContainer;
        topPanelContainer = binding.topPanelContainer;
        capturePictureRight = binding.capturePictureRight;
        capturePictureDown = binding.capturePictureDown;
    }

    /**
     * Selects the biggest picture size with exactly this ratio, or the biggest size of any ratio
     * if none matches, so 4:3 on a device without 4:3 sizes falls back to the largest size. The
     * camera is closed and reopened around the change, and the ratio terms are saved and shown as
     * text such as 4:3.
     */
    @SuppressLint("SetTextI18n")
    private void setPictureSize(int widthRatio, int heightRatio) {
        try {
            SizeSelector width = SizeSelectors.or(
                    SizeSelectors.and(SizeSelectors.aspectRatio(AspectRatio.of(widthRatio, heightRatio), 0), SizeSelectors.biggest()),
                    SizeSelectors.biggest()
            );
            camera.close();
            camera.open();
            camera.setPictureSize(width);
            camera.invalidate();
            prefs.edit().putInt(WidthPrefKey, widthRatio).apply();
            prefs.edit().putInt(HeightPrefKey, heightRatio).apply();
            info.setText(widthRatio + ":" + heightRatio);
            info.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SUCCESS only logs; every other status goes to BaseLoaderCallback's default handling. Each
     * case ends with break, so SUCCESS never falls into the default branch.
     */
    private final BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS: {
                    Log.i("RENBEVIO_openCV", "OpenCV loaded successfully");
                }
                break;
                default: {
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };

    /**
     * OpenCV is loaded again on resume only when LocalSettings enables isCheckPhotoLight or
     * isCheckPhotoRacurs; super.onResume runs after the load request.
     */
    @Override
    public void onResume() {
        if (LocalSettings.isCheckPhotoLight() || LocalSettings.isCheckPhotoRacurs()) {
            if (!OpenCVLoader.initDebug()) {
                Log.d("OpenCV", "Internal OpenCV library not found. Using OpenCV Manager for initialization");
                OpenCVLoader.initAsync("4.0.1", this, mLoaderCallback);
            } else {
                Log.d("OpenCV", "OpenCV library found inside package. Using it!");
                mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
            }
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                edit();
                break;
            case R.id.capturePicture:
                capturePicture();
                break;
            case R.id.toggleCamera:
                toggleCamera();
                break;
            case R.id.changeFilter:
                changeCurrentFilter();
                break;
            case R.id.seriesPhotoMode:
                // Turning series mode on makes the preview fill its parent, hides the single
                // capture button while keeping its space (INVISIBLE) and shows the two direction
                // buttons; turning it off reverses each step.
                if (seriesPhotoModeStarted) {
                    seriesPhotoMode.setImageDrawable(getResources().getDrawable(R.drawable.ic_image_white));
                    seriesPhotoModeStarted = false;
                    seriesPhotoInfo.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = camera.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    camera.setLayoutParams(params);
                    capturePicture.setVisibility(View.VISIBLE);
                    capturePictureRight.setVisibility(View.GONE);
                    capturePictureDown.setVisibility(View.GONE);
                } else {
                    seriesPhotoMode.setImageDrawable(getResources().getDrawable(R.drawable.ic_burst_mode_white));
                    seriesPhotoModeStarted = true;
                    seriesPhotoInfo.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = camera.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    camera.setLayoutParams(params);
                    capturePicture.setVisibility(View.INVISIBLE);
                    capturePictureRight.setVisibility(View.VISIBLE);
                    capturePictureDown.setVisibility(View.VISIBLE);
                }
                break;
            // The direction is recorded before capturing so onPictureTaken forwards it to the
            // preview.
            case R.id.capturePictureRight:
                seriesPhotoModeDirection = CameraResult.SERIES_MODE_DIRECTION_LEFT_RIGHT;
                capturePicture();
                break;
            case R.id.capturePictureDown:
                seriesPhotoModeDirection = CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN;
                capturePicture();
                break;
        }
    }

    /**
     * With a series in progress and photos pending, back press asks for confirmation; confirming
     * clears the list, returns it empty with RESULT_CANCELED and finishes. Both branches return,
     * so super.onBackPressed runs only if the try block throws first.
     */
    @Override
    public void onBackPressed() {
        try {
            // The && short-circuits, so notProcessedPhoto is read only while a series is in
            // progress.
            if (photosSeriesInProgress && !notProcessedPhoto.isEmpty()) {
                Toast.makeText(this, "Photo series in progress", Toast.LENGTH_SHORT).show();
                new MaterialDialog
                        .Builder(this)
                        .content(R.string.cancel_series_photo)
                        .positiveText(R.string.yesss)
                        .negativeText(R.string.no_key)
                        .onPositive((dialog, which) -> {
                            notProcessedPhoto.clear();
                            setResult(Activity.RESULT_CANCELED, new Intent().putExtra("picture_preview_not_pocess_photo_list", CameraResult.listToJson(notProcessedPhoto)));
                            finishActivity();
                        })
                        .show();
                return;
            } else {
                finishActivity();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    private void edit() {
        // Opens the options panel in its collapsed state.
        BottomSheetBehavior from = BottomSheetBehavior.from(controlPanel);
        from.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * A first call with the options panel open only hides it; the next call closes the camera,
     * removes frame processors so no more frames are matched, hides the window and finishes.
     */
    private void finishActivity() {
        // Handle the back button as a shortcut to hide the options.
        BottomSheetBehavior from = BottomSheetBehavior.from(controlPanel);
        if (from.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            from.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        camera.close();
        camera.setVisibility(View.GONE);
        camera.clearFrameProcessors();
        getWindow().getDecorView().setVisibility(View.INVISIBLE);
        getWindow().getDecorView().setFocusable(false);
        getWindow().getDecorView().setClickable(false);
        finish();
    }

    /**
     * Ignored in video mode or while a picture is still being taken, so repeated taps do not queue
     * a second capture. The request time is kept for the delay reported to the preview.
     */
    private void capturePicture() {
        try {
            if (camera.getMode() == Mode.VIDEO) {
                message("Can't take HQ pictures while in VIDEO mode.", false);
                return;
            }
            if (camera.isTakingPicture()) {
                return;
            }

            mCaptureTime = Convert.getLongTimeWithSettingsTrueTime();
            message(getString(R.string.cap_photo), false);
            camera.setPlaySounds(false);
            camera.takePicture();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches merge the returned pending list into notProcessedPhoto by photo name: old [a,
     * b] with new [b, c] gives [a, b, c]. If the current list is null or empty, the returned list
     * replaces it. If the merge throws, for example on a null photo name, the returned list
     * replaces the current one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_IMAGE_SAVE) {
            // If data is null, the exception is caught and the flag stays false.
            boolean isNeedOneMorePicture = false;
            try {
                isNeedOneMorePicture = data.getBooleanExtra("picture_preview_is_need_one_more_picture", false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When the preview asks for one more picture, the inputs are refreshed and the list
            // merged, but no result is set and the camera stays open for the next shot.
            if (isNeedOneMorePicture) {
                file_p = data.getStringExtra("file_p");
                photosForRecognition = data.getStringArrayListExtra("files_preview_list");
                try {
                    question = new Gson().fromJson(data.getStringExtra("picture_preview_question"), QuestItems.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                questionAnswerId = data.getStringExtra("picture_preview_question_answer_id");

                List<CameraResult> notProcessedPhotoNew = CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"));
                if (notProcessedPhoto == null || notProcessedPhoto.isEmpty())
                    notProcessedPhoto = notProcessedPhotoNew;
                else {
                    try {
                        for (CameraResult netPhotoNew : notProcessedPhotoNew) {
                            boolean addNewPhoto = true;
                            for (CameraResult netPhotoOld : notProcessedPhoto) {
                                if (netPhotoNew.getPhotoName().equals(netPhotoOld.getPhotoName())) {
                                    addNewPhoto = false;
                                }
                            }
                            if (addNewPhoto) notProcessedPhoto.add(netPhotoNew);
                        }
                    } catch (Exception e) {
                        Log.e("RENBEVIO_openCV", e.getMessage());
                        e.printStackTrace();
                        notProcessedPhoto = notProcessedPhotoNew;
                    }
                }

            } else {
                List<CameraResult> notProcessedPhotoNew = CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"));
                if (notProcessedPhoto == null || notProcessedPhoto.isEmpty())
                    notProcessedPhoto = notProcessedPhotoNew;
                else {
                    try {
                        for (CameraResult netPhotoNew : notProcessedPhotoNew) {
                            boolean addNewPhoto = true;
                            for (CameraResult netPhotoOld : notProcessedPhoto) {
                                if (netPhotoNew.getPhotoName().equals(netPhotoOld.getPhotoName())) {
                                    addNewPhoto = false;
                                }
                            }
                            if (addNewPhoto) notProcessedPhoto.add(netPhotoNew);
                        }
                    } catch (Exception e) {
                        Log.e("RENBEVIO_openCV", e.getMessage());
                        e.printStackTrace();
                        notProcessedPhoto = notProcessedPhotoNew;
                    }
                }

                // The merged list is set as the result before choosing between continuing and
                // finishing, so either path returns it.
                setResult(Activity.RESULT_OK, new Intent().putExtra("picture_preview_not_pocess_photo_list", CameraResult.listToJson(notProcessedPhoto)));
                // A non-empty file path means the series continues from that photo; otherwise the
                // activity finishes.
                String fileForContinueSeriesPhoto = data.getStringExtra("picture_preview_file_for_continue_photo");
                if (!TextUtils.isEmpty(fileForContinueSeriesPhoto)) {
                    // The camera stays closed while the layout and template are rebuilt and is
                    // reopened one second later.
                    camera.close();
                    seriesPhoto = data.getIntExtra("picture_preview_photo_series", 0);
                    serialNumberPhoto = data.getIntExtra("picture_preview_photo_serial_number", 0);
                    // Each continued shot gets a new image file, and series mode is forced on for
                    // the next picture.
                    file_p = FileUtils.createImageForQuestion(FileUtils.getFileName()).getAbsolutePath();
                    seriesPhotoModeStarted = true;

                    // With fewer than two pending photos, an instruction text replaces the
                    // direction buttons. In top-down mode the overlay is moved to span the top of
                    // the preview, and the controls are stacked in one column pinned to the
                    // bottom.
                    if (notProcessedPhoto == null || notProcessedPhoto.size() < 2) {
                        seriesPhotoMode.setVisibility(View.GONE);
                        seriesPhotoInfo.setVisibility(View.VISIBLE);
                        seriesPhotoInfo.setText(R.string.continue_series_photo_info);
                        capturePictureRight.setVisibility(View.GONE);
                        capturePictureDown.setVisibility(View.GONE);

                        if (seriesPhotoModeDirection == CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN) {
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(cameraContainer);
                            constraintSet.clear(R.id.image_example, ConstraintSet.BOTTOM);
                            constraintSet.connect(R.id.image_example, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                            constraintSet.clear(R.id.topPanelContainer, ConstraintSet.RIGHT);
                            constraintSet.connect(R.id.topPanelContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                            TransitionManager.beginDelayedTransition(cameraContainer);
                            // Apply the changes to the ConstraintLayout.
                            constraintSet.applyTo(cameraContainer);
                            // MATCH_CONSTRAINT lets the strip stretch between its left and right
                            // constraints, and wrap-content height follows the strip bitmap.
                            imageExample.getLayoutParams().width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                            imageExample.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            ConstraintSet constraintSet2 = new ConstraintSet();
                            constraintSet2.clone(topPanelContainer);
                            // Create vertical group.
                            constraintSet2.connect(R.id.changeFilter, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                            constraintSet2.connect(R.id.changeFilter, ConstraintSet.BOTTOM, R.id.edit, ConstraintSet.TOP);

                            constraintSet2.connect(R.id.edit, ConstraintSet.TOP, R.id.changeFilter, ConstraintSet.BOTTOM);
                            constraintSet2.connect(R.id.edit, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                            constraintSet2.connect(R.id.edit, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                            constraintSet2.connect(R.id.edit, ConstraintSet.BOTTOM, R.id.toggleCamera, ConstraintSet.TOP);

                            constraintSet2.connect(R.id.toggleCamera, ConstraintSet.TOP, R.id.edit, ConstraintSet.BOTTOM);
                            constraintSet2.connect(R.id.toggleCamera, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                            constraintSet2.connect(R.id.toggleCamera, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                            constraintSet2.connect(R.id.toggleCamera, ConstraintSet.BOTTOM, R.id.size, ConstraintSet.TOP);

                            constraintSet2.connect(R.id.size, ConstraintSet.TOP, R.id.toggleCamera, ConstraintSet.BOTTOM);
                            constraintSet2.connect(R.id.size, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
                            constraintSet2.connect(R.id.size, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

                            TransitionManager.beginDelayedTransition(topPanelContainer);
                            constraintSet2.applyTo(topPanelContainer);
                        }


                    }

                    // The direction and mode buttons are hidden in every case, so the direction
                    // cannot change in the middle of a series.
                    capturePictureRight.setVisibility(View.GONE);
                    capturePictureDown.setVisibility(View.GONE);
                    seriesPhotoMode.setVisibility(View.GONE);

                    // The template is built before the camera reopens, so the first processed
                    // frames already have something to match.
                    showPreviousPhoto(fileForContinueSeriesPhoto);
                    // The capture button stays invisible until the frame processor reports a green
                    // match. Setting photosSeriesInProgress here makes back press ask before
                    // discarding the series.
                    new Handler(getMainLooper()).postDelayed(() -> {
                        capturePicture.setVisibility(View.INVISIBLE);
                        camera.open();
                        photosSeriesInProgress = true;
                    }, 1000);
                } else {
                    // With the delete flag, the list is cleared and the result is replaced by an
                    // empty list.
                    if (data.getBooleanExtra("picture_preview_delete_series", false)) {
                        notProcessedPhoto.clear();
                        setResult(Activity.RESULT_OK, new Intent().putExtra("picture_preview_not_pocess_photo_list", CameraResult.listToJson(notProcessedPhoto)));
                    }
                    // photosSeriesInProgress is cleared before onBackPressed, so back press goes
                    // straight to finishActivity instead of asking.
                    getWindow().getDecorView().setVisibility(View.GONE);
                    camera.close();
                    photosSeriesInProgress = false;
                    onBackPressed();
                    finish();
                }
            }
        }
    }

    private class Listener extends CameraListener {
        /**
         * A new ratio click listener is set each time the camera opens, capturing that camera's
         * options.
         */
        @Override
        public void onCameraOpened(CameraOptions options) {
            ratio.setOnClickListener(v -> {
                Collection<AspectRatio> frs = options.getSupportedPictureAspectRatios();
                Collection<AspectRatio> frsNew = getValidRatios(frs);

                // Finds the position of the saved ratio in the filtered list, matching in either
                // order, so a saved 9:16 selects 16:9. A value of -1 opens the dialog with nothing
                // preselected.
                int selectedRatio = -1;
                try {
                    int sizeWidth = prefs.getInt(WidthPrefKey, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 16 : 9);
                    int sizeHeight = prefs.getInt(HeightPrefKey, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 9 : 16);

                    int index = 0;
                    for (AspectRatio f : frsNew) {
                        // Relies on AspectRatio.toString returning the form w:h, so 16:9 parses to
                        // 16 and 9.
                        String[] spp = f.toString().split(":");
                        int wSize = Integer.parseInt(spp[0]);
                        int hSize = Integer.parseInt(spp[1]);
                        if ((sizeWidth == wSize && sizeHeight == hSize)
                                || (sizeHeight == wSize && sizeWidth == hSize)
                                && selectedRatio < 0
                        ) {
                            selectedRatio = index;
                        }
                        index++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                new MaterialDialog
                        .Builder(CameraActivity.this)
                        .title("Select ratio")
                        .items(frsNew)
                        .itemsCallbackSingleChoice(selectedRatio, (dialog, itemView, which, text) -> {
                            // The chosen text is parsed the same way and applied; returning true
                            // accepts the selection.
                            String[] spp = text.toString().split(":");
                            int widthRatio = Integer.parseInt(spp[0]);
                            int heightRatio = Integer.parseInt(spp[1]);
                            setPictureSize(widthRatio, heightRatio);
                            return true;
                        })
                        .show();
            });
            try {
                // Each option row is refreshed with the opened camera's options; the cast needs
                // every child to be an OptionView.
                ViewGroup group = (ViewGroup) controlPanel.getChildAt(0);
                for (int j = 0; j < group.getChildCount(); j++) {
                    OptionView child = (OptionView) group.getChildAt(j);
                    child.onCameraOpened(camera, options);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Saves CAMERA1 as the engine in the default preferences so the next onCreate uses it,
         * then closes the camera, shows the reason and leaves.
         */
        @Override
        public void onCameraError(@NonNull CameraException e) {
            try {
                PreferenceManager.getDefaultSharedPreferences(CameraActivity.this).edit().putString(EnginePref, Engine.CAMERA1.name()).apply();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            super.onCameraError(e);
            camera.close();
            message("Got CameraException #" + e.getReason(), true);
            onBackPressed();
        }

        /**
         * Pictures taken during video only produce a message. The delay is the callback time minus
         * the request time, for example 10450 - 10000 = 450 ms.
         */
        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            super.onPictureTaken(result);
            if (camera.isTakingVideo()) {
                message("Captured while taking video. Size=" + result.getSize(), false);
                return;
            }
            long callbackTime = Convert.getLongTimeWithSettingsTrueTime();
            if (mCaptureTime == 0) mCaptureTime = callbackTime - 300;
            LOG.w("onPictureTaken called! Launching activity. Delay:", callbackTime - mCaptureTime);
            try {
                // An existing preview instance is finished first, because the PictureResult is
                // handed over through static setters that a single instance reads.
                if (PicturePreviewActivity.getThisContext() != null) {
                    PicturePreviewActivity.getThisContext().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The result and pending list go through static setters; only plain values travel
                // in the intent.
                PicturePreviewActivity.setPictureResult(result);
                PicturePreviewActivity.setNotProcessedPhoto(notProcessedPhoto);
                Intent intent = new Intent(CameraActivity.this, PicturePreviewActivity.class);
                intent.putExtra("file_p", file_p);
                if (photosForRecognition != null)
                    intent.putStringArrayListExtra("files_preview_list", (ArrayList<String>) photosForRecognition);
                intent.putExtra("delay", callbackTime - mCaptureTime);
                intent.putExtra("picture_preview_input_corners", cheackPoints);
                intent.putExtra("picture_preview_question", new Gson().toJson(question));
                intent.putExtra("picture_preview_question_answer_id", questionAnswerId);
                intent.putExtra("picture_preview_series_indent", seriesIndent);
                intent.putExtra("picture_preview_photo_series", seriesPhoto);
                intent.putExtra("picture_preview_photo_serial_number", serialNumberPhoto);
                intent.putExtra("picture_preview_series_photo_mode", seriesPhotoModeStarted);
                // True when the saved engine name equals CAMERA2 or when no engine is saved, since
                // CAMERA2 is the default.
                intent.putExtra("picture_preview_is_camera2", PreferenceManager.getDefaultSharedPreferences(CameraActivity.this).getString(EnginePref, Engine.CAMERA2.name()).equals(Engine.CAMERA2.name()));
                intent.putExtra("picture_preview_series_photo_mode_direction", seriesPhotoModeDirection);
                startActivityForResult(intent, REQUEST_IMAGE_SAVE);
                // Reset so a later capture made without capturePicture falls back to the 300 ms
                // default delay.
                mCaptureTime = 0;
                LOG.w("onPictureTaken called! Launched activity.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void toggleCamera() {
        // Ignored during a capture; toggleFacing returns the new facing, which picks the message.
        if (camera.isTakingPicture() || camera.isTakingVideo()) return;
        switch (camera.toggleFacing()) {
            case BACK:
                message(getString(R.string.sw1camera), false);
                break;
            case FRONT:
                message(getString(R.string.sw_camera2), false);
                break;
        }
    }

    private void changeCurrentFilter() {
        // Filters need a GL_SURFACE preview. The index cycles: with N filters, index N - 1 wraps
        // to 0.
        try {
            if (camera.getPreview() != Preview.GL_SURFACE) {
                message(getString(R.string.surfa), true);
                return;
            }
            if (mCurrentFilter < mAllFilters.length - 1) {
                mCurrentFilter++;
            } else {
                mCurrentFilter = 0;
            }
            Filters filter = mAllFilters[mCurrentFilter];
            camera.setFilter(filter.newInstance());
            message(filter.toString(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When seriesIndent is above 0, the frame processor is removed during the change and
     * saveSettingByInstance adds it back. Width or Height values other than WRAP_CONTENT are
     * refused on a SURFACE preview and return false, so nothing is applied or saved; the Integer
     * cast requires those options to carry Integer values.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public <T> boolean onValueChanged(Option<T> option, T value, String name) {
        if (seriesIndent > 0)
            camera.clearFrameProcessors();

        if (option instanceof Option.Width || option instanceof Option.Height) {
            Preview preview = camera.getPreview();
            boolean wrapContent = (Integer) value == ViewGroup.LayoutParams.WRAP_CONTENT;
            if (preview == Preview.SURFACE && !wrapContent) {
                message(getString(R.string.surf_err), true);
                return false;
            }
        }
        option.set(camera, value);
        BottomSheetBehavior from = BottomSheetBehavior.from(controlPanel);
        from.setState(BottomSheetBehavior.STATE_HIDDEN);
        saveSettingByInstance(option, value);
        return true;
    }



    /**
     * Opens the camera only when every request was granted and it is not already open; an empty
     * grantResults array leaves valid true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean valid = true;
        for (int grantResult : grantResults) {
            valid = valid && grantResult == PackageManager.PERMISSION_GRANTED;
        }
        if (valid && !camera.isOpened()) {
            camera.open();
        }
    }

    /**
     * Each option type maps to its own key. Enum values are stored with toString and read back
     * with valueOf in setCameraSettings, so both sides must use the constant name. GridColor
     * stores only the pair's first value and skips a null one; the engine goes to the default
     * preferences.
     */
    private <T> void saveSettingByInstance(Option<T> option, T value) {
        try {

            if (option instanceof Option.UseDeviceOrientation) prefs.edit().putBoolean(UseDeviceOrientation, (Boolean) value).apply();
            if (option instanceof Option.GridColor)
                if (((Pair<Integer, Integer>) value).first != null)
                    prefs.edit().putInt(GridColor, ((Pair<Integer, Integer>) value).first).apply();
            if (option instanceof Option.Grid) prefs.edit().putString(GridSt, value.toString()).apply();
            if (option instanceof Option.LongTap) prefs.edit().putString(LongTaps, value.toString()).apply();
            if (option instanceof Option.Pinch) prefs.edit().putString(Pinch, value.toString()).apply();
            if (option instanceof Option.Tap) prefs.edit().putString(TAPS, value.toString()).apply();
            if (option instanceof Option.VerticalScroll) prefs.edit().putString(VerticalScroll, value.toString()).apply();
            if (option instanceof Option.HorizontalScroll) prefs.edit().putString(HorizontalScroll, value.toString()).apply();
            if (option instanceof Option.Engine)PreferenceManager.getDefaultSharedPreferences(CameraActivity.this).edit().putString(EnginePref, value.toString()).apply();
            if (option instanceof Option.Flash) prefs.edit().putString(FlashPref, value.toString()).apply();
            if (option instanceof Option.WhiteBalance) prefs.edit().putString(WhiteBalancePref, value.toString()).apply();
            if (option instanceof Option.Hdr) prefs.edit().putString(HdrPref, value.toString()).apply();
            // Reattaches the frame processor removed in onValueChanged once the option is saved.
            if (seriesIndent > 0)
                camera.addFrameProcessor(frameProcessor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults when nothing is saved: device orientation on, white 4x4 grid, pinch zooms, tap
     * focuses, long tap and vertical scroll take a picture, horizontal scroll corrects exposure,
     * engine CAMERA2, flash and white balance AUTO, HDR off. A stored string that is not an enum
     * name makes valueOf throw, and the catch skips every later setting.
     */
    private void setCameraSettings(CameraView cameraView) {
        try {

            cameraView.setUseDeviceOrientation(prefs.getBoolean(UseDeviceOrientation, true));
            cameraView.setGridColor(prefs.getInt(GridColor, Color.WHITE));
            cameraView.setGrid(Grid.valueOf(prefs.getString(GridSt, Grid.DRAW_4X4.name())));

            cameraView.mapGesture(Gesture.PINCH, GestureAction.valueOf(prefs.getString(Pinch, GestureAction.ZOOM.name())));
            cameraView.mapGesture(Gesture.TAP, GestureAction.valueOf(prefs.getString(TAPS, GestureAction.AUTO_FOCUS.name())));
            cameraView.mapGesture(Gesture.LONG_TAP, GestureAction.valueOf(prefs.getString(LongTaps, GestureAction.TAKE_PICTURE.name())));
            cameraView.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.valueOf(prefs.getString(VerticalScroll, GestureAction.TAKE_PICTURE.name())));
            cameraView.mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.valueOf(prefs.getString(HorizontalScroll, GestureAction.EXPOSURE_CORRECTION.name())));

            cameraView.setEngine(Engine.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString(EnginePref, Engine.CAMERA2.name())));
            cameraView.setFlash(Flash.valueOf(prefs.getString(FlashPref, Flash.AUTO.name())));
            cameraView.setWhiteBalance(WhiteBalance.valueOf(prefs.getString(WhiteBalancePref, WhiteBalance.AUTO.name())));
            cameraView.setHdr(Hdr.valueOf(prefs.getString(HdrPref, Hdr.OFF.name())));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A path that fails to decode leaves the overlay, template and frame processor unchanged.
     */
    private void showPreviousPhoto(String path) {
        Bitmap myBitmap = BitmapFactory.decodeFile(path);
        if (myBitmap != null) {
            // Keep only the edge strip of the previous photo that must overlap the next one
            Bitmap bitmap = Bitmap.createBitmap(seriesPhotoModeDirection == CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN ? myBitmap.getWidth() : (int) (myBitmap.getWidth() * (PERCENT_FROM_FULL_PHOTO / 100)), seriesPhotoModeDirection == CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN ? (int) (myBitmap.getHeight() * (PERCENT_FROM_FULL_PHOTO / 100)) : myBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint transparentPrint = new Paint();
            transparentPrint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            Canvas canvas = new Canvas(bitmap);
            // The negative offset shifts the photo so its far edge lands in the strip: x = -(3000
            // - 300) = -2700 keeps the rightmost 300 columns; top-down uses y = -3600 for the
            // bottom 400 rows.
            canvas.drawBitmap(myBitmap, seriesPhotoModeDirection == CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN ? 0 : -(myBitmap.getWidth() - (int) (myBitmap.getWidth() * (PERCENT_FROM_FULL_PHOTO / 100))), seriesPhotoModeDirection == CameraResult.SERIES_MODE_DIRECTION_TOP_DOWN ? -(myBitmap.getHeight() - (int) (myBitmap.getHeight() * (PERCENT_FROM_FULL_PHOTO / 100))) : 0, null);


            Mat rgbMat = new Mat();
            // Utils.bitmapToMat needs the OpenCV library loaded, which onCreate requests.
            Utils.bitmapToMat(bitmap, rgbMat);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Screen size is captured here for the aspect-ratio scale used in matching.
            heightDisplay = displayMetrics.heightPixels;
            widthDisplay = displayMetrics.widthPixels;

            // cvtColor reallocates the destination, so the converted strip, not the CV_32FC1 type
            // given here, decides templateFull's type, which each frame's template copies.
            templateFull = new Mat(rgbMat.size(), CvType.CV_32FC1);
            Imgproc.cvtColor(rgbMat, templateFull, Imgproc.COLOR_BGR2RGBA);

            // Alpha 180 of 255 leaves the overlay partly see-through so the live preview shows
            // beneath it.
            BitmapDrawable test = new BitmapDrawable(bitmap);
            test.setAlpha(180);
            imageExample.setVisibility(View.VISIBLE);
            imageExample.setImageDrawable(test);
            // Clearing before adding keeps exactly one copy of the processor attached;
            // seriesIndent restarts at 0 for the new template.
            camera.clearFrameProcessors();
            camera.addFrameProcessor(frameProcessor);
            seriesIndent = 0;
            if (SHOW_TEMPLATE_FRAME)
                openCVFrameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by CameraView for each preview frame off the main thread; view visibility changes are
     * posted to capturePicture, and every native Mat is released on each exit path.
     */
    FrameProcessor frameProcessor = new FrameProcessor() {
        @Override
        public void process(@NonNull Frame frame) {
            try {
                long stamp = frame.getTime();
                Log.d("RENBEVIO_openCV", stamp + " start");
                if (templateFull == null) {
                    openCVFrameView.clear();
                    return;
                }

                // tem is single-channel, so the frame bytes are read as a grayscale image; in NV21
                // arrays and in plane 0 of a YUV Image, the first height×width bytes are
                // luminance.
                Mat tem = new Mat(frame.getSize().getHeight(), frame.getSize().getWidth(), CvType.CV_8UC1);
                byte[] bytes = new byte[0];
                if (frame.getDataClass() == byte[].class) {
                    bytes = frame.getData();
                } else if (frame.getDataClass() == Image.class) {
                    ByteBuffer buffer = ((Image) frame.getData()).getPlanes()[0].getBuffer();
                    bytes = new byte[buffer.capacity()];
                    buffer.get(bytes);
                }

                // A data class other than byte[] or Image leaves the array empty, and the frame is
                // skipped.
                if (bytes.length == 0) {
                    tem.release();
                    return;
                }

                tem.put(0, 0, bytes);

                // Rotation is applied as repeated 90° clockwise turns, so 270 takes three turns; 0
                // and any other value leave the frame as is.
                switch (frame.getRotation()) {
                    case 90:
                        Core.rotate(tem, tem, Core.ROTATE_90_CLOCKWISE);
                        break;
                    case 180:
                        Core.rotate(tem, tem, Core.ROTATE_90_CLOCKWISE);
                        Core.rotate(tem, tem, Core.ROTATE_90_CLOCKWISE);
                        break;
                    case 270:
                        Core.rotate(tem, tem, Core.ROTATE_90_CLOCKWISE);
                        Core.rotate(tem, tem, Core.ROTATE_90_CLOCKWISE);
                        Core.rotate(tem, tem, Core.ROTATE_90_CLOCKWISE);
                        break;
                }

                // Resizes to minSizeFrame when set; otherwise the target equals the frame size and
                // the resize is a copy.
                Mat mRgba = (minSizeFrame != null) ? new Mat(minSizeFrame.getHeight(), minSizeFrame.getWidth(), tem.type()) : new Mat(tem.height(), tem.width(), tem.type());
                Imgproc.resize(tem, mRgba, mRgba.size());
                tem.release();

                // Gray to RGBA gives the frame four channels like the template, since
                // matchTemplate needs both images of the same type.
                Imgproc.cvtColor(mRgba, mRgba, Imgproc.COLOR_GRAY2RGBA);

                // The template is 10% of the frame on the series axis and 5 px short of it on the
                // other axis. For a 1080x1920 portrait frame in left-right mode it is 108 columns
                // by 1915 rows, which leaves room to slide.
                Mat template = seriesPhotoModeDirection == CameraResult.SERIES_MODE_DIRECTION_LEFT_RIGHT ? new Mat(mRgba.height() - 5, (int) (mRgba.width() * (PERCENT_FROM_FULL_PHOTO * 1.0d / 100)), templateFull.type()) : new Mat((int) (mRgba.height() * (PERCENT_FROM_FULL_PHOTO * 1.0d / 100)), mRgba.width() - 5, templateFull.type());
                Imgproc.resize(templateFull, template, template.size(), 0, 0, Imgproc.INTER_CUBIC);

                // Result size is (W - w + 1) by (H - h + 1): for the example, 1080 - 108 + 1 = 973
                // columns and 1920 - 1915 + 1 = 6 rows.
                int result_cols = mRgba.cols() - template.cols() + 1;
                int result_rows = mRgba.rows() - template.rows() + 1;
                Mat result = new Mat(result_rows, result_cols, CvType.CV_32FC1);
                try {
                    // TM_SQDIFF_NORMED scores 0 for a perfect match, so the minimum value and its
                    // location give the best fit. A failing match clears the view, releases the
                    // Mats and skips the frame.
                    Imgproc.matchTemplate(mRgba, template, result, Imgproc.TM_SQDIFF_NORMED);
                } catch (Exception e) {
                    openCVFrameView.clear();
                    mRgba.release();
                    template.release();
                    result.release();
                    return;
                }
                Core.MinMaxLocResult mmr = Core.minMaxLoc(result);
                Point matchLoc;
                double minVal = mmr.minVal;
                matchLoc = mmr.minLoc;

                Log.d("RENBEVIO_openCV", stamp + " accuracy " + minVal + " minVal " + mmr.minVal + " maxVal " + mmr.maxVal);


                boolean isAreaGreen;
                double startRect;
                // Long screen side over short side, for example 2340 / 1080 = 2.1667, whichever
                // way the device is held.
                double scale = heightDisplay > widthDisplay ? (double) heightDisplay / widthDisplay : (double) widthDisplay / heightDisplay;
                int opt = 0;
                if (seriesPhotoModeDirection == CameraResult.SERIES_MODE_DIRECTION_LEFT_RIGHT) {
                    // opt is half the difference between the frame width and rows / scale. For
                    // 1080 columns, 1920 rows and scale 2.1667: 1920 / 2.1667 = 886, (1080 - 886)
                    // / 2 = 97. seriesIndent = (108 + 97) * 100 / 1080 = 18, with integer
                    // division, and startRect = matchLoc.x - 97.
                    if (mRgba.cols() < mRgba.rows()) {
                        opt = (mRgba.cols() - (int) (mRgba.rows() / scale)) / 2;
                        seriesIndent = (template.cols() + opt) * 100 / mRgba.cols();
                        startRect = matchLoc.x - Math.abs(opt);
                    } else {
                        // For a landscape frame, opt comes from the rows, and startRect is
                        // matchLoc.x unshifted.
                        opt = (mRgba.rows() - (int) (mRgba.cols() / scale)) / 2;
                        seriesIndent = (template.rows() + opt) * 100 / mRgba.rows();
                        startRect = matchLoc.x;
                    }
                    // Green needs a score under 0.2 and a start within [-w/4, w/3] of the template
                    // width. For w = 108 that is -27 to 36, so matchLoc.x = 50 with opt = 97 gives
                    // -47, which is red.
                    isAreaGreen = minVal < 0.2 && (startRect > 0 ? startRect <= template.cols() / 3d : startRect >= -template.cols() / 4d);
                } else {
                    // Top-down uses the same formula in both orientations: 192 template rows in a
                    // 1920-row frame give seriesIndent 10, and startRect is matchLoc.y.
                    if (mRgba.cols() < mRgba.rows()) {
                        seriesIndent = template.rows() * 100 / mRgba.rows();
                        startRect = matchLoc.y;
                    } else {
                        seriesIndent = template.rows() * 100 / mRgba.rows();
                        startRect = matchLoc.y;
                    }
                    isAreaGreen = minVal < 0.2 && (startRect > 0 ? startRect <= template.rows() / 3d : startRect >= -template.rows() / 4d);
                }

                Log.d("RENBEVIO_openCV", stamp + " indentPhotoPercent " + seriesIndent);
                Log.d("RENBEVIO_openCV", stamp + " mRgba.cols() " + mRgba.cols() + " mRgba.rows() " + mRgba.rows() + " heightDisplay " + heightDisplay + " widthDisplay " + widthDisplay);
                Log.d("RENBEVIO_openCV", stamp + " matchLoc.x " + matchLoc.x + " divFrame " + opt + " template.cols() " + template.cols() + " startRect " + startRect + " isGreen " + isAreaGreen);
                // The native Mats are released on every frame; they are not garbage collected with
                // their Java wrappers.
                mRgba.release();
                template.release();
                result.release();

                // The border is drawn 5 wide in green or red on every matched frame.
                imageExample.drawBorder(5, isAreaGreen ? Color.GREEN : Color.RED);
                // Every green frame shows the button and posts its own two-second reset, so an
                // earlier reset can clear the flag while matches continue; the next green frame
                // sets it again. A red frame hides the button only while the flag is false.
                if (isAreaGreen) {
                    capturePicture.post(
                            () -> {
                                capturePicture.setVisibility(View.VISIBLE);
                                allowContinue = true;
                                new Handler(CameraActivity.this.getMainLooper())
                                        .postDelayed(() -> {
                                            allowContinue = false;
                                        }, 2000);
                            });
                } else {
                    capturePicture.post(
                            () -> {
                                if (!allowContinue)
                                    capturePicture.setVisibility(View.INVISIBLE);
                            });
                }

            } catch (Exception e) {
                Log.e("RENBEVIO_openCV", e.toString());
            }
        }
    };

    /**
     * Keeps ratios whose two terms are both below 100, so 16:9 and 4:3 stay and 256:135 is
     * dropped. A parse failure stops the loop and returns the ratios collected so far.
     */
    private Collection<AspectRatio> getValidRatios(Collection<AspectRatio> frs) {
        Collection<AspectRatio> aspectRatios = new ArrayList<>();
        try {
            for (AspectRatio f : frs) {

                String[] spp = f.toString().split(":");
                int wSize = Integer.parseInt(spp[0]);
                int hSize = Integer.parseInt(spp[1]);
                if (wSize < 100 && hSize < 100) {
                    aspectRatios.add(f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aspectRatios;
    }

}
