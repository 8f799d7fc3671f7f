/*
 * Builds the barcode-scanner answer panel for one question. loadInfoPanel stores the view holder,
 * question and answer in fields, inflates the scanner layout into the given container and wires
 * three buttons. The clear and cannot-answer buttons read those fields when clicked, so
 * loadInfoPanel must run first. The scan button only launches the ZxingOrient scanner, and nothing
 * in this class writes the scan result into the answer.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;

// Scanner key handler
public class ScanerKey
{
    /**
     * Set by loadInfoPanel and read by the click lambdas when clicked; null before that call.
     */
    private QuestItems questElement;
    private QuestAnswers answe;
    private IKeyboardViewHolder questViewHolder;
    private View infoPanel;
    private AutoCompleteTextView commentsTextView;

    private void loadClickers()
    {
        // Resets answer and comment both in memory and in the database, then hides the comment
        // indicator and empties the activity's comment box when it supplies one.
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(view ->
        {
            questViewHolder.getAnswer().setText("");
            answe.setAnswer("");
            answe.updateAnswerInDb("");
            answe.setComments("");
            answe.updateCommentInDb("");

            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            if(commentsTextView!=null)
                commentsTextView.setText("");
            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);

            // A required question that is cleared gets its name painted red (#EF5350).
            if (questElement.obligatoryFlag == 1) {//Check obligatory
                questViewHolder.getQuestName().setTextColor(Color.parseColor ("#EF5350"));}
        });

        infoPanel.findViewById(R.id.buttonCannotAnswer).setOnClickListener(view ->
        {
            // "-1" is stored as the answer for a question the user cannot answer. Comments are
            // left untouched, and a required question's name turns semi-transparent grey
            // (#90000000).
            questViewHolder.getAnswer().setText("-1");
            answe.setAnswer("-1");
            answe.updateAnswerInDb("-1");

            if (questElement.obligatoryFlag == 1) //Check obligatory
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
        });
    }

    public void loadInfoPanel (final IKeyboardActivity activity, IKeyboardViewHolder questViewHolder, LinearLayout infoPanelLayer, QuestItems questElement, QuestAnswers answer )
    {
        this.questViewHolder = questViewHolder;
        this.questElement = questElement;
        this.answe = answer;
        LayoutInflater linflater = activity.getThisActivity().getLayoutInflater();
        // Inflated with no parent, then added to the container so it fills its width and wraps its
        // height.
        infoPanel = linflater.inflate(R.layout.quest_key_scanner,null);
        infoPanelLayer.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentsTextView = activity.getCommentsTextView();
        loadClickers();
        infoPanel.findViewById(R.id.buttonScan).setOnClickListener(view->
        {
            ZxingOrient integrator = new ZxingOrient(activity.getThisActivity());
            integrator.setToolbarColor("#AA3F51B5");
            integrator.setInfoBoxColor("#AA3F51B5");
            integrator.setInfo(activity.getThisActivity().getString(R.string.scanqr));
            integrator.setInfo(activity.getThisActivity().getString(R.string.scanwtrix));
            integrator.setIcon(R.drawable.ic_photo_red);
            // Scanner dimensions come from stored settings looked up through
            // App.getCurrentActivity(), with 0 passed as the fallback for each.
            integrator.setSizeScanner(
                    SharedStorage.getInteger(App.getCurrentActivity(),"size_camera_scanner_width",0),
                    SharedStorage.getInteger(App.getCurrentActivity(),"size_camera_scanner_height",0)
            );
            integrator.initiateScan(Barcode.DEFAULT_CODE_TYPES);
        });
    }


}
