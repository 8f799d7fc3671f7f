/*
 * Builds the yes/no answer panel for one question. loadInfoPanel stores the holder, answer and
 * question, inflates the layout, wires the yes, no, photo and clear buttons, and then takes the
 * activity's adapter. Yes and no write a fixed value to the holder, the answer object and the
 * database, then compare it with the question's recommended answer to color the answer cell and
 * notify the adapter. Both of those buttons and clear finish by passing the holder to the comment
 * logic of whichever adapter type it belongs to.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionSypervizerAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

// Yes-No key handler
public class YesNoKey
{
    private QuestItems questElement;
    private QuestAnswers answer;
    private IKeyboardViewHolder questViewHolder;
    private View infoPanel;
    /**
     * May be null, and every use checks for that. Listeners read it when clicked, so assigning it
     * after loadClickers still reaches them.
     */
    private IKeyboardAdapter questionAdapterRec;
    private AutoCompleteTextView commentsTextView;


    private void loadClickers()
    {
        //Yes-No  click handler
        setlistener(infoPanel.findViewById(R.id.buttonYes), RenbevioContext.YES);
        setlistener(infoPanel.findViewById(R.id.buttonNo), RenbevioContext.NO);

        //Photo button
        if(!questElement.getPhotoReport())
            infoPanel.findViewById(R.id.buttonPhoto).setVisibility(View.INVISIBLE);

        ImageView iv = infoPanel.findViewById(R.id.buttonPhoto);
        if(questElement.getIsOnLineRecognition() && iv!=null)
            iv.setImageResource(R.drawable.ic_online_rec_photo_white);
        // The photo button delegates to the holder's comment-indicator click.
        iv.setOnClickListener(view->
        {
            questViewHolder.callQuestIndicatorClick();
        });

        //Button C (clear) click handler
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(view -> {
        //Clear  answer value, row background and comments  indicator
            questViewHolder.getAnswer().setText("");
            answer.setAnswer("");
            answer.updateAnswerInDb("");
            answer.setComments("");
            answer.updateCommentInDb("");
            //Comments edit
            if(commentsTextView!=null)
                commentsTextView.setText("");

            //Row background
            questViewHolder.getAnswer().setBackgroundColor(android.graphics.Color.TRANSPARENT);
            //Change obligatiry text color
            if(questViewHolder instanceof QuestionAdapter.QuestViewHolder)
                QuestionAdapter.yesNoCommentsLogic((QuestionAdapter.QuestViewHolder)questViewHolder,questElement,answer);
            else if(questViewHolder instanceof QuestionSypervizerAdapter.QuestSupViewHolder)
                QuestionSypervizerAdapter.yesNoCommentsLogic((QuestionSypervizerAdapter.QuestSupViewHolder)questViewHolder,questElement,answer);

            // Clearing passes 1 to the adapter, the same value the green branch of setlistener
            // sends.
            if(questionAdapterRec != null)
                questionAdapterRec.updateQIbyMasterSlave(questElement,1);
         });
    }

    public void loadInfoPanel (IKeyboardActivity activity, IKeyboardViewHolder questViewHolder, LinearLayout infoPanelLayer, QuestItems element, QuestAnswers answer )
    {
        this.questViewHolder = questViewHolder;
        this.answer = answer;
        this.questElement = element;
        LayoutInflater linflater = activity.getThisActivity().getLayoutInflater();
        infoPanel = linflater.inflate(R.layout.quest_key_yes_no,null);
        commentsTextView = activity.getCommentsTextView();
        infoPanelLayer.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadClickers();
        questionAdapterRec = activity.getActivityAdapter();
    }

    /**
     * Attaches a click handler that records value as the answer; callers pass RenbevioContext.YES
     * or NO.
     */
    private void setlistener(final View currentLayout, final String value)
    {
        currentLayout.setOnClickListener(view ->
        {
            //Set answer text value
            questViewHolder.getAnswer().setText(value);
            answer.setAnswer(value);
            answer.updateAnswerInDb(value);

            // A blank recommendation skips coloring and leaves the cell's current background and
            // text colors as they are.
            if(!questElement.getAnswerRecommend().trim().equals(""))
            {
                // The cell is recolored only when result[0] is true. If result[1] is also true,
                // the cell gets a red background and 0 goes to the adapter. Otherwise it gets
                // green (#00E676) and 1 goes to the adapter, both with white text.
                boolean[] result = Convert.convertRecommendValueToYesNo(questElement.getAnswerRecommend(), value);
                if(result[0])
                {
                    if(result[1])
                    {
                        questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                        questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        if(questionAdapterRec != null)
                            questionAdapterRec.updateQIbyMasterSlave(questElement,0);
                    }
                    else
                    {
                        questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                        questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        if(questionAdapterRec != null)
                            questionAdapterRec.updateQIbyMasterSlave(questElement,1);
                    }
                }
            }

            // Holders of any other type get no comment logic run.
            if(questViewHolder instanceof QuestionAdapter.QuestViewHolder)
                QuestionAdapter.yesNoCommentsLogic((QuestionAdapter.QuestViewHolder)questViewHolder,questElement,answer);
            else if(questViewHolder instanceof QuestionSypervizerAdapter.QuestSupViewHolder)
                QuestionSypervizerAdapter.yesNoCommentsLogic((QuestionSypervizerAdapter.QuestSupViewHolder)questViewHolder,questElement,answer);
        });
    }
}
