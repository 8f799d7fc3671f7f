/*
 * Attaches a photo-question keypad with three keys: clear, take photo and cannot-answer. The photo
 * key hands capture to the view holder. Both other keys first delete the photos stored for this
 * question and the current visit, after a confirmation dialog when any exist, and then reset the
 * answer. Clear empties the answer and comment, while cannot-answer stores "-1". loadInfoPanel
 * must be called first to set the shared fields.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

public class PhotoKey {

    private View infoPanel;
    private AutoCompleteTextView commentsTextView;
    private IKeyboardViewHolder questViewHolder;
    private QuestAnswers answe;
    private QuestItems questElement;

    /**
     * Binds the three keys. The online-recognition flag switches the photo key to a different
     * icon.
     */
    private void loadClickers() {
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(view -> deletePhotos(false));
        ImageView ph = infoPanel.findViewById(R.id.buttonPhoto);
        if (questElement.getIsOnLineRecognition() && ph != null)
            ph.setImageResource(R.drawable.ic_online_rec_photo_white);
        // The photo key only delegates to the view holder's indicator click.
        ph.setOnClickListener(view -> questViewHolder.callQuestIndicatorClick());
        infoPanel.findViewById(R.id.buttonCannotAnswer).setOnClickListener(view -> deletePhotos(true));
    }

    /**
     * Resets the answer display and storage. For clear, it empties answer and comment and restores
     * the "photo needed" look on mandatory questions, or the neutral look otherwise.
     */
    private void clearQi(boolean isCant) {
        if (!isCant) {
            questViewHolder.getAnswer().setText("");
            answe.setAnswer("");
            answe.updateAnswerInDb("");
            answe.setComments("");
            answe.updateCommentInDb("");
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            if (commentsTextView != null)
                commentsTextView.setText("");
            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);
            if (questElement.obligatoryFlag == 1) {
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                questViewHolder.getQuestIndicator().setImageResource(questElement.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_need : R.drawable.ic_add_a_photo_need_24dp);
            } else {
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                questViewHolder.getQuestIndicator().setImageResource(questElement.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_black : R.drawable.ic_add_a_photo_black_24dp);
            }
        } else {
            // For cannot-answer, "-1" becomes the answer and the question gets the neutral look;
            // the comment is kept.
            questViewHolder.getAnswer().setText("-1");
            answe.setAnswer("-1");
            answe.updateAnswerInDb("-1");
            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
            questViewHolder.getQuestIndicator().setImageResource(questElement.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_black : R.drawable.ic_add_a_photo_black_24dp);
        }
    }

    /**
     * Collects the file paths stored for this question and visit, asks for confirmation, removes
     * the files and their database rows, then resets the answer via clearQi.
     */
    private void deletePhotos(boolean isCant) {
        // Without a current visit, the lookup uses "-1" as the visit ID.
        String visitID = "-1";
        if (RenbevioContext.getInstance().getCurrentVisit() != null)
            visitID = RenbevioContext.getInstance().getCurrentVisit().getId();
        ArrayList<String> urls = Files.getFilesUrlByVisitQuestionID(questElement.getiD(), visitID, false);
        if (urls.size() > 0) {
            Context context = infoPanel.getContext();
            String qName = questElement.getName();
            // Names longer than 30 characters are cut to 30 characters plus "..." in the prompt.
            String qNa = qName.length() > 30 ? qName.substring(0, 30) + "..." : qName;
            new MaterialDialog.Builder(context)
                    .title("Очистить")
                    .content("Удалить фото по вопросу " + qNa + "?")
                    .negativeText(context.getString(R.string.canc))
                    .cancelable(false)
                    .positiveText(context.getString(R.string.yesss))
                    .onPositive((dialog, which) -> {
                        for(int i=0;i<urls.size();i++){
                            try {
                                File f = new File(urls.get(i));
                                // A database row is removed only if its file was deleted or is already gone.
                                // Rows for files that could not be deleted remain, and clearQi
                                // still runs after the loop.
                                if(f.delete() || !f.exists()){
                                    Files.deleteFileFromDbByUrl(urls.get(i));
                                }
                            } catch (Exception ex){
                                ErrorHandler.catchError(ex);
                            }
                        }
                        // clearQi runs after every path has been tried, even if some deletions
                        // were logged as errors.
                        clearQi(isCant);
                    })
                    .cancelable(true)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        } else
            clearQi(isCant);
    }

    /**
     * Stores the question context, inflates the photo keypad into infoPanelRoot and binds its
     * keys. The comment box is fetched before the listeners are set.
     */
    public void loadInfoPanel(final IKeyboardActivity activity, IKeyboardViewHolder view, LinearLayout infoPanelRoot, QuestItems element, QuestAnswers answe) {
        this.questViewHolder = view;
        this.questElement = element;
        this.answe = answe;
        infoPanel = activity.getThisActivity().getLayoutInflater().inflate(R.layout.quest_key_photo, null);
        infoPanelRoot.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentsTextView = activity.getCommentsTextView();
        loadClickers();
    }

}
