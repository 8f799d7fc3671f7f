/*
 * Shows a scrolling help dialog for one questionnaire header, built from five optional text
 * sections looked up once when the object is constructed. showHelpDialog opens it on request and
 * lets the checkbox toggle the stored do-not-show status at once, while autoShowHelpDialog opens
 * it only when no true status is stored and at least one section has text. In automatic mode the
 * close button stays disabled until the do-not-show checkbox has been fully visible, and a checked
 * box is stored only when the dialog is closed. Status reads and writes go through
 * QuestHeadersHelpStatuses, keyed by the header id.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeadersHelpStatuses;

public class QuestionnaireHelpDialog {
    /**
     * Stays null when the lookup for the header id finds nothing; both show paths then do nothing.
     */
    private DialogModel dialogModelData = null;
    private String questHeaderId;

    public QuestionnaireHelpDialog(String questHeaderId) {
        dialogModelData = QuestHeaders.getHelpDialogDataByQGId(questHeaderId);
        this.questHeaderId = questHeaderId;
    }

    /**
     * Only needs the model to be non-null, so it can open a dialog whose five sections are all
     * hidden, unlike the automatic path.
     */
    public void showHelpDialog(final Activity activity) {
        initHelpDialog(activity, false);
    }

    /**
     * A header with no stored status counts as not suppressed.
     */
    public void autoShowHelpDialog(final Activity activity) {
        QuestHeadersHelpStatuses doNotShowItem = QuestHeadersHelpStatuses.getHelpStatusByQuestHeaderId(questHeaderId);
        if ((doNotShowItem == null || !doNotShowItem.isNotShowStatus()) && checkIsDialogValid()) {
            initHelpDialog(activity, true);
        }
    }

    /**
     * The dialog is shown before its custom view is queried, because the view is taken from the
     * shown dialog; any exception while building it is printed and the dialog may be left partly
     * filled.
     */
    private void initHelpDialog(final Activity activity, boolean isAutoMode) {
        if (dialogModelData == null) {
            return;
        }
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            DialogAction dialogAction;

            builder.customView(R.layout.layout_dialog_reporting_help, true);
            builder.positiveText(R.string.btn_close);
            // With auto-dismiss off, pressing the button does not close the dialog, so each
            // positive callback below must call dismiss itself.
            builder.autoDismiss(false);
            builder.canceledOnTouchOutside(false);  //запрещен выход за пределы диалога
            builder.cancelable(false);  //запрещено отмена по кнопке
            final MaterialDialog alertDialog = builder.show();
            final View rootView = alertDialog.getCustomView();

            // A null custom view leaves the shown dialog unfilled and without the callbacks
            // registered below.
            if (rootView != null) {
                TextView textAimTitle = rootView.findViewById(R.id.textAimTitle);
                TextView textRecommendTitle = rootView.findViewById(R.id.textRecommendTitle);
                TextView textDetailsTitle = rootView.findViewById(R.id.textDetailsTitle);
                TextView textCommentTitle = rootView.findViewById(R.id.textCommentTitle);
                TextView textPhotoTitle = rootView.findViewById(R.id.textPhotoTitle);
                TextView textAimValue = rootView.findViewById(R.id.textAimValue);
                TextView textRecommendValue = rootView.findViewById(R.id.textRecommendValue);
                TextView textDetailsValue = rootView.findViewById(R.id.textDetailsValue);
                TextView textCommentValue = rootView.findViewById(R.id.textCommentValue);
                TextView textPhotoValue = rootView.findViewById(R.id.textPhotoValue);
                final CheckBox checkboxNotShowAgain = rootView.findViewById(R.id.checkboxNotShowAgain);

                initHelpDialogItem(textAimTitle, textAimValue, dialogModelData.getQuestionnairePurpose());
                initHelpDialogItem(textRecommendTitle, textRecommendValue, dialogModelData.getAnswerGuide());
                initHelpDialogItem(textDetailsTitle, textDetailsValue, dialogModelData.getAnswerRecommendDetails());
                initHelpDialogItem(textCommentTitle, textCommentValue, dialogModelData.getCommentGuide());
                initHelpDialogItem(textPhotoTitle, textPhotoValue, dialogModelData.getPhotoGuide());

                if (isAutoMode) {
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            try {
                                // Only a checked box is written; closing with it unchecked leaves
                                // any stored status as it was.
                                if (checkboxNotShowAgain.isChecked()) {
                                    QuestHeadersHelpStatuses.insertDoNotShowStatusForQuestHeaderHelp(questHeaderId, true);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            alertDialog.dismiss();
                        }
                    });

                    //отключаем кнопку закрыть и включаем ее при полной отмотке диалога от самого верха до самого низа.
                    dialogAction = DialogAction.POSITIVE;
                    // Enabled once the checkbox is fully visible after layout, as with short
                    // content. Otherwise scrolling enables it once the checkbox is fully in view,
                    // and it is never disabled again.
                    alertDialog.getActionButton(dialogAction).setEnabled(isViewVisible(rootView, checkboxNotShowAgain));
                    // Fires after each layout pass, covering the case where the content first fits
                    // once it has been measured.
                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                        if (isViewVisible(rootView, checkboxNotShowAgain)) {
                            alertDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                        }
                    });
                    // Fires on scroll, so scrolling down until the checkbox is fully shown unlocks
                    // the button.
                    rootView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                        if (isViewVisible(rootView, checkboxNotShowAgain)) {
                            alertDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                        }
                    });
                } else {
                    // The checkbox is set from the stored status before its listener is attached,
                    // so this initial value is not written back.
                    QuestHeadersHelpStatuses doNotShowItem = QuestHeadersHelpStatuses.getHelpStatusByQuestHeaderId(questHeaderId);
                    checkboxNotShowAgain.setChecked(doNotShowItem == null ? false : doNotShowItem.isNotShowStatus());
                    // Every toggle, on or off, is stored immediately, so closing the dialog has
                    // nothing left to save.
                    checkboxNotShowAgain.setOnCheckedChangeListener((compoundButton, checked) -> QuestHeadersHelpStatuses.insertDoNotShowStatusForQuestHeaderHelp(questHeaderId, checked));

                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            alertDialog.dismiss();
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A section whose text is null or only whitespace hides both its title and value; otherwise
     * both are shown and the value gets the text.
     */
    private void initHelpDialogItem(TextView title, TextView value, String text) {
        if (text == null || text.trim().length() == 0) {
            title.setVisibility(View.GONE);
            value.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            value.setVisibility(View.VISIBLE);
            value.setText(text);
        }
    }

    /**
     * True when the model exists and at least one of the five sections has a non-whitespace
     * character; for example, five fields that each hold only spaces give false.
     */
    public boolean checkIsDialogValid() {
        return dialogModelData != null
                &&
                ((dialogModelData.getQuestionnairePurpose() != null && dialogModelData.getQuestionnairePurpose().trim().length() > 0)
                        ||
                        (dialogModelData.getAnswerGuide() != null && dialogModelData.getAnswerGuide().trim().length() > 0)
                        ||
                        (dialogModelData.getAnswerRecommendDetails() != null && dialogModelData.getAnswerRecommendDetails().trim().length() > 0)
                        ||
                        (dialogModelData.getCommentGuide() != null && dialogModelData.getCommentGuide().trim().length() > 0)
                        ||
                        (dialogModelData.getPhotoGuide() != null && dialogModelData.getPhotoGuide().trim().length() > 0));
    }

    /**
     * The rectangle is filled with the part of object that is actually on screen, in its own
     * coordinates, and counts as visible only at full height; a checkbox 48 px tall with 30 px
     * showing gives 30 < 48, so false.
     */
    private boolean isViewVisible(View view, View object) {
        Rect scrollBounds = new Rect();
        view.getHitRect(scrollBounds);
        if (object.getLocalVisibleRect(scrollBounds)) {
            if (object.getLocalVisibleRect(scrollBounds)) {
                if (scrollBounds.height() >= object.getHeight())
                    return true;
                else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Holds the five help texts that initHelpDialogItem and checkIsDialogValid read; any field may
     * be null.
     */
    public static class DialogModel {
        private String questionnairePurpose;
        private String answerGuide;
        private String answerRecommendDetails;
        private String commentGuide;
        private String photoGuide;

        public DialogModel() {
        }

        public String getQuestionnairePurpose() {
            return questionnairePurpose;
        }

        public void setQuestionnairePurpose(String questionnairePurpose) {
            this.questionnairePurpose = questionnairePurpose;
        }

        public String getAnswerGuide() {
            return answerGuide;
        }

        public void setAnswerGuide(String answerGuide) {
            this.answerGuide = answerGuide;
        }

        public String getAnswerRecommendDetails() {
            return answerRecommendDetails;
        }

        public void setAnswerRecommendDetails(String answerRecommendDetails) {
            this.answerRecommendDetails = answerRecommendDetails;
        }

        public String getCommentGuide() {
            return commentGuide;
        }

        public void setCommentGuide(String commentGuide) {
            this.commentGuide = commentGuide;
        }

        public String getPhotoGuide() {
            return photoGuide;
        }

        public void setPhotoGuide(String photoGuide) {
            this.photoGuide = photoGuide;
        }
    }

}
