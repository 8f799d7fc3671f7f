/*
 * Shows a pick-from-list keyboard for one question, with choices taken from the question's
 * recommendation string split on semicolons. loadInfoPanel must run first; it stores the row,
 * question and answer that the clear button and the dialog callbacks use. A chosen item, or free
 * text when the list offers it, is written to the row view, the answer object and the database.
 * When one choice is marked as expected, each answer is compared with the row's aim text to colour
 * the field and notify the adapter with 0 or 1.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;

import org.apache.commons.lang3.ArrayUtils;

public class ListKey {

    private QuestItems questElement;
    private View infoPanel;
    private QuestAnswers answe;
    private IKeyboardViewHolder questViewHolder;
    private AutoCompleteTextView commentsTextView;
    private IKeyboardAdapter questionAdapterRec;

    /**
     * Clear empties the answer and the comment in the row, the answer object and the database. It
     * also hides the comment indicator and reports the question to the adapter with 1.
     */
    private void loadClickers() {
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(view -> {
            questViewHolder.getAnswer().setText("");
            answe.setAnswer("");
            answe.updateAnswerInDb("");
            answe.setComments("");
            answe.updateCommentInDb("");
            if(commentsTextView != null) {
                commentsTextView.setText("");
            }
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);
            if (questElement.obligatoryFlag == 1) {
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
            }
            if(questionAdapterRec != null) {
                questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
            }
        });
    }

    public void loadInfoPanel(final IKeyboardActivity viewHolder,
                              final IKeyboardViewHolder questCardViewHolder, LinearLayout llKeyboard,
                              final QuestItems qi, final QuestAnswers qa) {

        this.questViewHolder = questCardViewHolder;
        this.questElement = qi;
        this.answe = qa;

        // The panel is appended to llKeyboard, and existing children are left in place.
        infoPanel = viewHolder.getThisActivity().getLayoutInflater()
                .inflate(R.layout.quest_key_list, null);
        llKeyboard.addView(infoPanel,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imButton = infoPanel.findViewById(R.id.buttonShowList);
        loadClickers();
        // The handlers read the adapter and comment field only at click time, so assigning them
        // after loadClickers is enough.
        questionAdapterRec = viewHolder.getActivityAdapter();
        commentsTextView = viewHolder.getCommentsTextView();

        // The choice list is rebuilt on each click, so the question's current recommendation is
        // used every time.
        imButton.setOnClickListener(v -> {
            try {
                // "Yes;*No*;" splits into "Yes" and "*No*", because split drops trailing empty
                // strings. "No" then loses its stars and needConvert becomes true. An empty
                // recommendation gives one empty item.
                String[] availableAnswers = qi.answerRecommend.split(";");
                boolean needConvert = false;
                int i = 0;
                // an answer wrapped in "*" marks the expected one
                for(String s: availableAnswers) {
                    // Every starred item is unwrapped, but the flag only records that one was
                    // present. The later check compares with the aim view's text, not with the
                    // starred item.
                    if(s.startsWith("*") && s.endsWith("*")) {
                        needConvert = true;
                        availableAnswers[i] = s.substring(1, s.length() - 1);
                    }
                    i++;
                }
                // A trailing semicolon adds one more item, the drop_my_variant string, which opens
                // a free-text input instead of being saved.
                if (qi.answerRecommend.endsWith(";")) {
                    availableAnswers = ArrayUtils.add(availableAnswers, viewHolder.getThisActivity().getString(R.string.drop_my_variant));
                }
                // Copied into an effectively final local so the lambdas below can read it.
                boolean finalNeedConvert = needConvert;
                MaterialDialog materialDialog = new MaterialDialog.Builder(viewHolder.getThisActivity())
                        .title(qi.getName() + " " + viewHolder.getThisActivity().getResources().getString(R.string.answerr))
                        .items(availableAnswers)
                        .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> {
                            // The callback matches on the item's text, so a recommendation item
                            // equal to the drop_my_variant string also opens the free-text input.
                            if (text != null) {
                                if (text.equals(viewHolder.getThisActivity().getString(R.string.drop_my_variant))) {
                                    // The input dialog cannot be cancelled and accepts up to 1024
                                    // characters; an empty entry saves nothing.
                                    new MaterialDialog.Builder(viewHolder.getThisActivity())
                                            .content(qi.getName()).cancelable(false)
                                            .inputRange(0, 1024)
                                            .negativeText(viewHolder.getThisActivity().getString(R.string.cancel))
                                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                                            .input(viewHolder.getThisActivity().getResources().getString(R.string.answerr), "", (dialog1, input) -> {
                                                if (input.length() > 0) {
                                                    questViewHolder.getAnswer().setText(input.toString());
                                                    answe.setAnswer(input.toString());
                                                    answe.updateAnswerInDb(input.toString());
                                                    if (qi.obligatoryFlag == 1) {
                                                        questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                                    }
                                                    // This runs only when a starred item existed. Text
                                                    // different from the aim view colours the field as
                                                    // failing and sends 0; equal text colours it as
                                                    // passing and sends 1.
                                                    if(finalNeedConvert) {
                                                        if (!questViewHolder.getAim().getText().toString().equals(input.toString())) {
                                                            questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                                            questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                            if(questionAdapterRec != null) {
                                                                questionAdapterRec.updateQIbyMasterSlave(qi, 0);
                                                            }
                                                        } else {
                                                            questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                                            questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                                            if(questionAdapterRec != null) {
                                                                questionAdapterRec.updateQIbyMasterSlave(qi, 1);
                                                            }
                                                        }
                                                    }
                                                }
                                            }).show();
                                } else {
                                    // A listed item is saved as shown, with its stars already
                                    // removed, and then gets the same aim comparison as free text.
                                    questViewHolder.getAnswer().setText(text.toString());
                                    answe.setAnswer(text.toString());
                                    answe.updateAnswerInDb(text.toString());
                                    if (qi.obligatoryFlag == 1)
                                        questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                    if(finalNeedConvert) {
                                        if (!questViewHolder.getAim().getText().toString().equals(text.toString())) {
                                            questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                            questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                            if(questionAdapterRec != null) {
                                                questionAdapterRec.updateQIbyMasterSlave(qi, 0);
                                            }
                                        } else {
                                            questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                            questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                            if(questionAdapterRec != null) {
                                                questionAdapterRec.updateQIbyMasterSlave(qi, 1);
                                            }
                                        }
                                    }
                                }
                            }
                            // Returning true from the single-choice callback accepts the
                            // selection.
                            return true;
                        })
                        .show();
                // Names over 30 characters get a 13sp title. This runs after show() in its own
                // try, so a failure here leaves the dialog open.
                try {
                    if (qi.getName().length() > 30 && materialDialog.getTitleView() != null)
                        materialDialog.getTitleView().setTextSize(13);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // Any other failure while building the list or dialog is only printed.
                e.printStackTrace();
            }
        });
    }
}
