/*
 * Mutable message describing one step of a load or upload. It carries a typeResult code from the
 * constants here, plus a title, a message, a progress percentage, restart and finishing-dialog
 * flags and an optional exception. Instances come from the constructor or the fluent Builder, and
 * setters can change any field afterwards.
 */
package renbevio.app.com.renbevio.main.model;

public class LoadEventHandler {

    /**
     * The codes are not declared in numeric order and have gaps: no constant here uses 8, 9 or 12,
     * and 99 and 100 stand apart. Compare against these names, not against ranges.
     */
    public static final int GET_VERSION_CODE = 4;
    public static final int LOAD_STARTED = 1;
    public static final int SHOW_CUSTOM_DIALOG_ERROR = 5;
    public static final int LOAD_ERROR = 6;
    public static final int SHOW_SYNC_TIME_DIALOG = 2;
    public static final int LOAD_DISMISS = 3;
    public static final int COMMAND_LOAD = 99;
    public static final int PRESS_CANCEL = 100;
    public static final int LOAD_FINISH = 10;
    public static final int SHOW_DIALOG_LOAD_FILE = 7;
    public static final int UPLOAD_FINISH = 13;
    public static final int UPLOAD_STARTED = 11;


    private int typeResult;
    private String title;
    private String message;
    /**
     * Stored as given; nothing keeps it within 0 to 100.
     */
    private int percentage;
    private boolean needRestart;
    private boolean showFinishingDialog;
    /**
     * Carried as is; it is null when the builder's exception is never set.
     */
    private Exception exception;

    public LoadEventHandler(int typeResult, String title, String message, int percentage, boolean needRestart, boolean showFinishingDialog, Exception exception) {
        this.typeResult = typeResult;
        this.title = title;
        this.message = message;
        this.percentage = percentage;
        this.needRestart = needRestart;
        this.showFinishingDialog = showFinishingDialog;
        this.exception = exception;
    }


    public int getTypeResult() {
        return typeResult;
    }

    public void setTypeResult(int typeResult) {
        this.typeResult = typeResult;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public boolean isNeedRestart() {
        return needRestart;
    }

    public void setNeedRestart(boolean needRestart) {
        this.needRestart = needRestart;
    }

    public boolean isShowFinishingDialog() {
        return showFinishingDialog;
    }

    public void setShowFinishingDialog(boolean showFinishingDialog) {
        this.showFinishingDialog = showFinishingDialog;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every field starts at 0, null or false, so an event built with only typeResult has a null
     * title and message, 0 percent and both flags off.
     */
    public static class Builder {
        private int typeResult;
        private String title;
        private String message;
        private int percentage;
        private boolean needRestart;
        /**
         * The builder field showFinishimgDialog, set through the method of the same spelling,
         * fills the event's showFinishingDialog.
         */
        private boolean showFinishimgDialog;
        private  Exception exception;

        public Builder typeResult(int typeResult) {
            this.typeResult= typeResult;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder percentage(int percentage) {
            this.percentage = percentage;
            return this;
        }

        public Builder needRestart(boolean needRestart) {
            this.needRestart = needRestart;
            return this;
        }

        public Builder showFinishimgDialog(boolean showFinishimgDialog) {
            this.showFinishimgDialog = showFinishimgDialog;
            return this;
        }

        public Builder exception(Exception e) {
            this.exception = e;
            return this;
        }

        public LoadEventHandler build() {
            // Passes the fields positionally in constructor order, so a new field must be added to
            // both.
            return new LoadEventHandler(typeResult, title, message, percentage, needRestart, showFinishimgDialog, exception);
        }
    }
}
