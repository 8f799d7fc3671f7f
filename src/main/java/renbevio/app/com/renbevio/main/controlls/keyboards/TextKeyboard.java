/*
 * Builds the free-text answer panel for one question and wires its clear and pencil buttons.
 * loadInfoPanel stores the holder, question and answer in fields and inflates the layout into the
 * container before attaching listeners, so the fields are set before any click can read them. The
 * pencil opens a dialog prefilled with the current answer. Confirming it writes the text to the
 * holder, the answer object and the database, then recolors a required question's name according
 * to whether the text is empty.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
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
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;

// Text key hadler
public class TextKeyboard
{
    private QuestItems questElement;
    private QuestAnswers answe;
    private IKeyboardViewHolder questViewHolder;
    private View infoPanel;
    private AutoCompleteTextView commentsTextView;

    private void loadClickers()
    {
        //Button C  click handler
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(view ->
        {
            //Clear  answer value, row background and comments  indicator
            questViewHolder.getAnswer().setText("");
            answe.setAnswer("");
            answe.updateAnswerInDb("");

            answe.setComments("");
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            answe.updateCommentInDb("");

            //Commentary Edit
            if(commentsTextView!=null)
                commentsTextView.setText("");

            //Row background
            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);

            // obligatoryFlag 1 marks a required question, whose name goes red (#EF5350) once its
            // answer is cleared.
            if (questElement.obligatoryFlag == 1) //Check obligatory
                questViewHolder.getQuestName().setTextColor(Color.parseColor ("#EF5350"));
        });
    }

    public void loadInfoPanel (final IKeyboardActivity activity, final IKeyboardViewHolder questViewHolder, LinearLayout infoPanelLayer, final QuestItems questElement, final QuestAnswers answer)
    {
        this.questViewHolder = questViewHolder;
        this.questElement = questElement;
        this.answe = answer;
        LayoutInflater linflater = activity.getThisActivity().getLayoutInflater();
        infoPanel = linflater.inflate(R.layout.quest_key_text,null);
        infoPanelLayer.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentsTextView = activity.getCommentsTextView();
        ImageView buttonPencil = infoPanel.findViewById(R.id.buttonPencil);
        loadClickers();

        //Pencil click handler
        buttonPencil.setOnClickListener(view ->
                {
                    // The dialog is not cancelable, so a back press or an outside tap does not
                    // dismiss it. Input is limited to 0..1024 characters, so an empty answer can
                    // be submitted.
                    MaterialDialog.Builder mMaterialDialog = new MaterialDialog.Builder(activity.getThisActivity())
                            .content(questElement.name)
                            .cancelable(false)
                            .inputRange(0,1024)
                            .negativeText(activity.getThisActivity().getString(R.string.cancel))
                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                            .input(activity.getThisActivity().getString(R.string.ans), questViewHolder.getAnswer().getText(), (dialog, sequence) ->
                                    {
                                        // Runs with the entered text, which is saved as given,
                                        // including an empty string.
                                        questViewHolder.getAnswer().setText(sequence);
                                        answer.setAnswer(sequence.toString());
                                        answer.updateAnswerInDb(sequence.toString());

                                        // The else pairs with the length check, not the obligatory
                                        // check. A required question turns grey (#90000000) when
                                        // text is entered and red when it is emptied, while
                                        // optional questions keep their name color.
                                        if (questElement.obligatoryFlag == 1) //Check obligatory
                                            if (sequence.length() > 0)
                                                questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                                        else
                                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                                    });
                    mMaterialDialog.show();
                }
        );
    }

}
