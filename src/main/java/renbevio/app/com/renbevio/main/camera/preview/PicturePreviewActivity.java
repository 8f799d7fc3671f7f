/*
 * The camera gives the picture and the shared list of photos not yet processed through the static
 * setters, and the Intent extras give the file, question, corners and series settings. onCreate
 * chooses one of four starts: waiting for a recognition, showing an in-memory picture, showing a
 * file, or showing the stored result. Saving, sending and waiting are done by
 * PicturePreviewViewModel, whose events this screen turns into view changes and finishes. Every
 * finish except cancel returns the list of photos not processed and the preview file list to the
 * caller.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.otaliastudios.cameraview.PictureResult;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityPicturePreviewBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.camera.EditablePhotoView;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.model.PrevPhotoEventHandler;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a photo just taken and lets the user keep it, retake it, mark the shelf corners on it,
 * run or finish a series, or send it to online recognition and wait for the result. The camera
 * hands the picture and the list of photos not yet processed in through the static setters; the
 * work is done by PicturePreviewViewModel, whose events drive this screen. The outcome goes back
 * with result code CameraActivity.REQUEST_IMAGE_SAVE and the list as
 * "picture_preview_not_pocess_photo_list".
 */
public class PicturePreviewActivity extends AppCompatActivity {

    /**
     * Static so the camera can set the picture before this screen starts; it stays set until the
     * setter is called again.
     */
    private static PictureResult pictureResult;
    /**
     * The very list given to the setter, so photos added here also appear in the caller's list.
     */
    private static List<CameraResult> notProcessedPhoto;
    /**
     * Points at the screen now open so other code can reach it; cleared in onDestroy.
     */
    private static PicturePreviewActivity thisContext;

    private ActivityPicturePreviewBinding binding;
    private PicturePreviewViewModel vm;
    /**
     * Counts down to the recognition deadline; only one runs at a time.
     */
    private CountDownTimer waitTimer;

    private String filePath;
    private ArrayList<String> filesPreviewList;
    private QuestItems question;
    private String questionAnswerId;
    /**
     * Switches between the save-corners and plain save buttons and turns tap marking on.
     */
    private boolean needCorners;
    private double seriesIndent;
    private int series;
    private int serialNumber;
    /**
     * Shows the finish-series and delete-series buttons.
     */
    private boolean seriesMode;
    private int seriesDirection;
    /**
     * True while waiting for a recognition result; picks the cancel path and the receiver cleanup.
     */
    private boolean waitRecognition;
    /**
     * The photo being saved or sent; the repeat button resends it.
     */
    private CameraResult currentResult;

    public static void setPictureResult(PictureResult result) {
        pictureResult = result;
    }

    public static void setNotProcessedPhoto(List<CameraResult> photos) {
        // Null becomes an empty list so contains and add work later.
        notProcessedPhoto = photos != null ? photos : new ArrayList<>();
    }

    /**
     * The preview screen now open, or null.
     */
    public static PicturePreviewActivity getThisContext() {
        return thisContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so other code can find this screen while it starts.
        thisContext = this;
        // Covers a start in which the camera never called setNotProcessedPhoto.
        if (notProcessedPhoto == null) notProcessedPhoto = new ArrayList<>();
        binding = ActivityPicturePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras are read first because they decide which buttons are shown below.
        readExtras(getIntent());

        vm = new ViewModelProvider(this).get(PicturePreviewViewModel.class);
        // Tied to this screen's lifecycle, so events stop once it is destroyed.
        vm.getEventResult().observe(this, this::onEvent);

        binding.image.setEditable(needCorners);
        binding.image.setOnCornersChanged(this::showCornersCount);
        binding.countPictureCorners.setVisibility(needCorners ? View.VISIBLE : View.GONE);
        binding.buttonClearCorners.setVisibility(needCorners ? View.VISIBLE : View.GONE);
        binding.buttonSaveCorners.setVisibility(needCorners ? View.VISIBLE : View.GONE);
        // In corners mode only the save-corners button saves, so the plain one is hidden.
        binding.buttonSave.setVisibility(needCorners ? View.GONE : View.VISIBLE);
        binding.buttonFinishSeries.setVisibility(seriesMode ? View.VISIBLE : View.GONE);
        binding.buttonDeleteSeries.setVisibility(seriesMode ? View.VISIBLE : View.GONE);
        binding.containerRecognition.setVisibility(View.GONE);
        binding.loadContainer.setVisibility(View.GONE);
        binding.errorMessage.setVisibility(View.GONE);
        // Shows the starting count of 0 before any tap.
        showCornersCount();

        binding.buttonSave.setOnClickListener(v -> save());
        binding.buttonSaveCorners.setOnClickListener(v -> {
            // Saving with fewer than four points is refused; the toast repeats the count text,
            // e.g. when 3 are marked.
            if (binding.image.getCornersCount() < EditablePhotoView.CORNERS_COUNT) {
                showCornersCount();
                Toast.makeText(this, binding.countPictureCorners.getText(), Toast.LENGTH_SHORT).show();
                return;
            }
            save();
        });
        binding.buttonClearCorners.setOnClickListener(v -> binding.image.clearCorners());
        binding.buttonCancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.buttonFinishSeries.setOnClickListener(v -> finishWithResult(false));
        // Returns the same lists as a normal finish plus a flag telling the camera to delete the
        // series.
        binding.buttonDeleteSeries.setOnClickListener(v -> {
            Intent data = resultData();
            data.putExtra("picture_preview_delete_series", true);
            setResult(CameraActivity.REQUEST_IMAGE_SAVE, data);
            finish();
        });
        binding.btnCancelRecog.setOnClickListener(v -> {
            // A running wait is cancelled through the view model with the shared list; otherwise
            // the send that is under way is cancelled.
            if (waitRecognition) vm.cancelWaitOnlineRecognition(this, notProcessedPhoto, false);
            else vm.cancelSendOnlineRecognition();
            finishWithResult(false);
        });
        binding.btnRepeatRecog.setOnClickListener(v -> {
            // Needs both a question and a photo that was sent; before the first send there is
            // nothing to repeat.
            if (question == null || currentResult == null) return;
            binding.btnRepeatRecog.setVisibility(View.GONE);
            // The button is hidden first so a second tap cannot send the same photo twice.
            vm.sendToOnlineRecognition(currentResult, notProcessedPhoto, question.getiD());
        });

        // The order matters: a pending wait wins even if a picture was set, then an in-memory
        // picture from the app's own camera, then a file on disk, and only then the stored
        // recognition result.
        if (waitRecognition) {
            vm.registerRecognitionBroadcastReceiver(this);
            // The wait starts by showing period 1 with a spinning progress bar.
            showRecognition(getString(R.string.perion_online_recognition, 1), null, true);
            startWaitTimer();
        } else if (pictureResult != null && !getIntent().getBooleanExtra("phone_cam", false)) {
            binding.nativeCaptureResolution.setTitleAndMessage(getString(R.string.picture_preview_size),
                    pictureResult.getSize().getWidth() + "x" + pictureResult.getSize().getHeight());
            // The camera2 flag defaults to true when the extra is missing.
            vm.initPicture(pictureResult, getIntent().getBooleanExtra("picture_preview_is_camera2", true), false);
        } else if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            showFile(filePath);
        } else {
            // Opened without a photo: shows the stored outcome of the last recognition.
            vm.showResultContainer((int) SharedStorage.getLong(this, "online_recognition_need_preview_result_dialog", -1));
        }
    }

    /**
     * Missing extras give defaults: empty file list, 0 for the numbers, false for the flags.
     */
    private void readExtras(Intent intent) {
        filePath = intent.getStringExtra("file_p");
        filesPreviewList = intent.getStringArrayListExtra("files_preview_list");
        if (filesPreviewList == null) filesPreviewList = new ArrayList<>();
        try {
            // A missing or unreadable question leaves it null, which turns off recognition in save
            // and the repeat button.
            question = new Gson().fromJson(intent.getStringExtra("picture_preview_question"), QuestItems.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        questionAnswerId = intent.getStringExtra("picture_preview_question_answer_id");
        needCorners = intent.getBooleanExtra("picture_preview_input_corners", false);
        seriesIndent = intent.getDoubleExtra("picture_preview_series_indent", 0);
        series = intent.getIntExtra("picture_preview_photo_series", 0);
        serialNumber = intent.getIntExtra("picture_preview_photo_serial_number", 0);
        seriesMode = intent.getBooleanExtra("picture_preview_series_photo_mode", false);
        seriesDirection = intent.getIntExtra("picture_preview_series_photo_mode_direction", 0);
        waitRecognition = intent.getBooleanExtra("picture_preview_wait_online_recognition", false);
    }

    /**
     * Builds the photo's record and then chooses one of four paths, based on where the picture is
     * held and whether the question asks for online recognition.
     */
    private void save() {
        // A photo from the phone's own camera was already saved and registered by the caller.
        boolean phoneCam = getIntent().getBooleanExtra("phone_cam", false);
        // processed is true only for phone-camera photos; the old and new names start out as the
        // same file path.
        currentResult = CameraResult.builder()
                .photoName(filePath)
                .corners(needCorners ? binding.image.getCorners() : "")
                .seriesIndent(seriesIndent)
                .direction(seriesDirection)
                .numSerial(series)
                .number(serialNumber)
                .processed(phoneCam)
                .statusOnlineRecognition(0)
                .oldPhotoName(filePath)
                .build();
        // Both save buttons are disabled to stop a second save; only ERROR_SAVE_IMAGE turns them
        // on again.
        binding.buttonSave.setEnabled(false);
        binding.buttonSaveCorners.setEnabled(false);
        // Recognition needs a question and its online flag; without a question the photo is only
        // saved.
        boolean recognition = question != null && question.getIsOnLineRecognition();
        // With no in-memory picture, or a phone-camera photo, the file already exists: it is added
        // to the list and then either sent for recognition or the screen finishes at once.
        if (pictureResult == null || phoneCam) {
            // The photo is already in its file.
            if (recognition) {
                addNotProcessed(currentResult);
                vm.sendRecognitionSavedFile(currentResult, notProcessedPhoto, question, questionAnswerId);
            } else {
                addNotProcessed(currentResult);
                finishWithResult(false);
            }
        } else if (recognition) {
            // An in-memory picture with recognition is written and sent by the view model, which
            // reports back through events.
            vm.sendRecognition(pictureResult, currentResult, notProcessedPhoto, question, questionAnswerId);
        } else {
            // Plain save of an in-memory picture; FINISH_SAVE_IMAGE later says whether the series
            // goes on.
            vm.savePhoto(pictureResult, currentResult, seriesMode);
        }
    }

    private void onEvent(PrevPhotoEventHandler event) {
        // Null events, which LiveData can deliver, are skipped.
        if (event == null) return;
        switch (event.getTypeResult()) {
            case PrevPhotoEventHandler.SHOW_LOAD:
                binding.loadContainer.setVisibility(View.VISIBLE);
                break;
            case PrevPhotoEventHandler.SHOW_ERROR_IMAGE:
                binding.loadContainer.setVisibility(View.GONE);
                // An error can still carry a picture to show beside its message.
                if (event.getBitmap() != null) binding.image.setImageBitmap(event.getBitmap());
                showError(event.getError());
                break;
            case PrevPhotoEventHandler.SHOW_IMAGE:
                binding.loadContainer.setVisibility(View.GONE);
                binding.image.setImageBitmap(event.getBitmap());
                break;
            case PrevPhotoEventHandler.FINISH_SAVE_IMAGE:
                binding.loadContainer.setVisibility(View.GONE);
                // The saved record is added before finishing so it is part of the returned list.
                if (event.getCameraResult() != null) addNotProcessed(event.getCameraResult());
                finishWithResult(event.isNeedContinuePhoto());
                break;
            case PrevPhotoEventHandler.ERROR_SAVE_IMAGE:
                binding.loadContainer.setVisibility(View.GONE);
                binding.buttonSave.setEnabled(true);
                binding.buttonSaveCorners.setEnabled(true);
                showError(event.getError());
                break;
            case PrevPhotoEventHandler.START_ONLINE_RECOGNITION:
                // Keeps the record the view model is sending, so a later repeat resends the same
                // photo.
                if (event.getCameraResult() != null) currentResult = event.getCameraResult();
                showRecognition(null, null, true);
                break;
            case PrevPhotoEventHandler.ERROR_ONLINE_RECOGNITION:
                stopWaitTimer();
                showRecognition(event.getError(), event.getMessage(), false);
                // Set after showRecognition, which always hides the button; it stays hidden after
                // a limit error or without a question.
                binding.btnRepeatRecog.setVisibility(event.isErrorLimitRecognition() || question == null ? View.GONE : View.VISIBLE);
                break;
            case PrevPhotoEventHandler.WAIT_ONLINE_RECOGNITION:
                // From here on, cancel and onDestroy take the waiting path, and the receiver
                // registered next is removed in onDestroy.
                waitRecognition = true;
                vm.registerRecognitionBroadcastReceiver(this);
                showRecognition(event.getMessage(), null, true);
                startWaitTimer();
                break;
            case PrevPhotoEventHandler.FINISH_ONLINE_RECOGNITION:
                stopWaitTimer();
                showRecognition(getString(R.string.online_recognition_finished), null, false);
                finishWithResult(false);
                break;
            case PrevPhotoEventHandler.NO_DATA_ONLINE_RECOGNITION:
                stopWaitTimer();
                // Stores -1 so a later start without a photo does not show this result again.
                SharedStorage.setLong(this, "online_recognition_need_preview_result_dialog", -1);
                showRecognition(getString(R.string.online_recognition_no_data), null, false);
                break;
            default:
                break;
        }
    }

    private void showRecognition(String info, String infoFull, boolean inProgress) {
        binding.containerRecognition.setVisibility(View.VISIBLE);
        binding.progressBarRecog.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        // Hidden on every call; callers that want the repeat button show it afterwards.
        binding.btnRepeatRecog.setVisibility(View.GONE);
        // Null texts become empty, which clears what an earlier state showed.
        binding.textInfo.setText(info == null ? "" : info);
        binding.textInfoFull.setText(infoFull == null ? "" : infoFull);
    }

    private void showError(String error) {
        // An empty or null error hides the message view.
        binding.errorMessage.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
        binding.errorMessage.setText(error);
    }

    private void showCornersCount() {
        binding.countPictureCorners.setText(getString(R.string.picture_preview_corners_count, binding.image.getCornersCount()));
    }

    /**
     * Reads the size first without decoding pixels, then doubles the sample until the longest side
     * is at most 2000. For 4000x3000: 4000 > 2000 gives 2, 4000/2 = 2000 stops, so a 2000x1500
     * bitmap is decoded. A file that cannot be decoded gives a null bitmap and the view is left as
     * it was.
     */
    private void showFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 2000) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) binding.image.setImageBitmap(bitmap);
    }

    /**
     * Counts down to the recognition deadline stored by the view model.
     */
    private void startWaitTimer() {
        // Cancels any earlier timer so two never write to the same text.
        stopWaitTimer();
        // A missing deadline reads as 0, which makes left negative, so no timer starts.
        long left = SharedStorage.getLong(this, "time_finish_wait_online_recognition", 0) - System.currentTimeMillis();
        if (left <= 0) return;
        waitTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Minutes and two-digit seconds, e.g. 125000 ms gives 125 s, shown as "2:05".
                binding.textTimer.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                binding.textTimer.setText("");
            }
        }.start();
    }

    private void stopWaitTimer() {
        if (waitTimer != null) waitTimer.cancel();
        waitTimer = null;
    }

    private void addNotProcessed(CameraResult result) {
        // Duplicates, as CameraResult.equals judges them, and repeated file names are not added
        // twice.
        if (!notProcessedPhoto.contains(result)) notProcessedPhoto.add(result);
        if (!filesPreviewList.contains(result.getPhotoName())) filesPreviewList.add(result.getPhotoName());
    }

    /**
     * Both lists go into every result except cancel; the photo list is sent as JSON under the key
     * spelled as shown.
     */
    private Intent resultData() {
        return new Intent()
                .putExtra("picture_preview_not_pocess_photo_list", CameraResult.listToJson(notProcessedPhoto))
                .putStringArrayListExtra("files_preview_list", filesPreviewList);
    }

    /**
     * @param continueSeries the series goes on: the camera takes the next photo next to this one
     */
    private void finishWithResult(boolean continueSeries) {
        Intent data = resultData();
        // Only a continued series with a record passes on the file and the next number, e.g.
        // serial 3 returns 4.
        if (continueSeries && currentResult != null) {
            data.putExtra("picture_preview_file_for_continue_photo", currentResult.getPhotoName());
            data.putExtra("picture_preview_photo_series", series);
            data.putExtra("picture_preview_photo_serial_number", serialNumber + 1);
        }
        // The request code is used as the result code; the camera reads the extras to tell the
        // outcomes apart.
        setResult(CameraActivity.REQUEST_IMAGE_SAVE, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        stopWaitTimer();
        // The receiver is removed only when waiting mode registered it.
        if (waitRecognition) vm.unregisterRecognitionBroadcastReceiver(this);
        // Cleared only if no newer preview screen has taken the reference.
        if (thisContext == this) thisContext = null;
        super.onDestroy();
    }
}
