/*
 * Immutable event describing one photo-preview step. It holds a typeResult code from constants 1
 * to 11, covering loading, showing, saving and online recognition, plus optional error and message
 * text, a Bitmap, the CameraResult and two flags. Every field is final and has only a getter, so
 * each state change needs a new instance.
 */
package renbevio.app.com.renbevio.main.model;

import android.graphics.Bitmap;

public class PrevPhotoEventHandler {

    /**
     * The codes overlap LoadEventHandler's numbers; for example, 3 is SHOW_IMAGE here but
     * LOAD_DISMISS there, so the class decides what a code means.
     */
    public static final int SHOW_LOAD = 1;
    public static final int SHOW_ERROR_IMAGE = 2;
    public static final int SHOW_IMAGE = 3;
    public static final int FINISH_SAVE_IMAGE = 4;
    public static final int ERROR_SAVE_IMAGE = 5;
    public static final int START_ONLINE_RECOGNITION = 6;
    public static final int ERROR_ONLINE_RECOGNITION = 7;
    public static final int WAIT_ONLINE_RECOGNITION = 8;
    public static final int FINISH_ONLINE_RECOGNITION = 9;
    public static final int NO_DATA_ONLINE_RECOGNITION = 10;
    public static final int FINISH_ONE_RECOGNITION_REQUEST = 11;

    private final int typeResult;
    private final String error;
    private final String message;
    /**
     * Held by reference only; this class neither copies nor recycles the Bitmap.
     */
    private final Bitmap bitmap;
    /**
     * Optional; it is null unless set.
     */
    private final CameraResult cameraResult;
    private final boolean needContinuePhoto;
    private final boolean errorLimitRecognition;

    public PrevPhotoEventHandler(int typeResult, String error, String message, Bitmap bitmap, CameraResult cameraResult, boolean needContinuePhoto, boolean errorLimitRecognition) {
        this.typeResult = typeResult;
        this.error = error;
        this.message = message;
        this.bitmap = bitmap;
        this.cameraResult = cameraResult;
        this.needContinuePhoto = needContinuePhoto;
        this.errorLimitRecognition = errorLimitRecognition;
    }

    public int getTypeResult() {
        return typeResult;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public CameraResult getCameraResult() {
        return cameraResult;
    }

    public boolean isNeedContinuePhoto() {
        return needContinuePhoto;
    }

    public boolean isErrorLimitRecognition() {
        return errorLimitRecognition;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Defaults are 0, null and false, so build() with nothing set gives typeResult 0, which
     * matches none of the constants above.
     */
    public static class Builder {
        private int typeResult;
        private String error;
        private String message;
        private Bitmap bitmap;
        private CameraResult cameraResult;

        private boolean needContinuePhoto;

        private boolean errorLimitRecognition;

        public Builder typeResult(int typeResult) {
            this.typeResult = typeResult;
            return this;
        }

        public Builder error(String error) {
            this.error = error;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder cameraResult(CameraResult cameraResult) {
            this.cameraResult = cameraResult;
            return this;
        }

        public Builder needContinuePhoto(boolean needContinuePhoto) {
            this.needContinuePhoto = needContinuePhoto;
            return this;
        }

        public Builder errorLimitRecognition(boolean errorLimitRecognition) {
            this.errorLimitRecognition = errorLimitRecognition;
            return this;
        }

        public PrevPhotoEventHandler build() {
            // Positional call in constructor order; a new field must be added to both.
            return new PrevPhotoEventHandler(typeResult, error, message, bitmap, cameraResult, needContinuePhoto, errorLimitRecognition);
        }
    }
}
