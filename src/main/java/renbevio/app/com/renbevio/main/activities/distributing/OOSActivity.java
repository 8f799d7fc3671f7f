/*
 * Shows the out-of-stock step of a questionnaire as an expandable tree of questions grouped under
 * category headers, and lets the user finish the step once answers pass validation. onCreate reads
 * the header ID from the intent and starts LoadDataDataTask. That task shows a blocking progress
 * dialog, loads categories for the current point of sale and the header's question items, and
 * builds the tree through addData. It then attaches the tree view and fills the summary lines
 * through recalculateHeader. addData counts the questions it places in countOfQuestions, which
 * recalculateHeader reads, and the loaded questList is reused by isAllRequiredQuestionAnswered
 * when the done action is chosen.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.holders.OSSHeaderTreeItemHolder;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionOOSEditHolder;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public class OOSActivity extends RenbevioActivity {
    /**
     * Questionnaire header ID from the QuestHeaderID extra. It stays empty when the intent has no
     * extras, and becomes null if extras exist without that key, since Bundle.getString returns
     * null for a missing key.
     */
    private String qHeader;
    private ProgressDialog loadingDialog;
    /**
     * Number of question nodes placed in the tree by addData. It is reset to zero in
     * doInBackground before each build and is used as the denominator of the percentage in
     * recalculateHeader.
     */
    private int countOfQuestions;
    private ViewGroup containerView;
    private TextView tvAllInfo;
    private TextView tvAllInfoCalculable;
    private TreeNode root;
    private AndroidTreeView tView;
    /**
     * Items loaded in doInBackground. It is null until that load assigns it, and it is read again
     * when answers are validated on the done action.
     */
    private QuestItems.QuestItemsList questList;

    public OOSActivity() {
        qHeader = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_oos_layout);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            final ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.setTitle(this.getResources().getString(R.string.oos_title));


            this.containerView = findViewById(R.id.containerOOS);
            this.tvAllInfo = findViewById(R.id.act_oos_text_all);
            this.tvAllInfoCalculable = findViewById(R.id.act_oos_text_view_all_info);

            root = TreeNode.root();

            Bundle extras = getIntent().getExtras();
            if (extras != null)
                qHeader = extras.getString("QuestHeaderID");

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

             // Loading runs asynchronously, so the tree, tView, questList and the question count
             // are filled only while the task runs and shown in onPostExecute.
             new LoadDataDataTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Builds two summary lines: the total questions in the tree, then the count returned by
     * QuestAnswers.getCountOfProductsInStep, the remainder, and the remainder's share as a whole
     * percentage. Integer division happens before Math.round, so the result truncates: 40
     * questions with a count of 10 gives (30*100)/40 = 75, while 3 with 1 gives 200/3 = 66. A zero
     * question count shows 0 instead of dividing by zero.
     */
    public void recalculateHeader(){
        this.tvAllInfo.setText(this.getResources().getString(R.string.all_in_cat) + String.valueOf(countOfQuestions) + " SKU,");
        int count = QuestAnswers.getCountOfProductsInStep(this.qHeader);
        this.tvAllInfoCalculable.setText(this.getResources().getString(R.string.on_shalve) + count + this.getResources().getString(R.string.no_sku) + (this.countOfQuestions - count) + this.getResources().getString(R.string.sku) + (countOfQuestions == 0 ? 0 : Math.round(( countOfQuestions - count) * 100 / countOfQuestions)) + "%) ");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent openFileActivity;
        switch (item.getItemId()) {
            case R.id.action_files:
                openFileActivity = new Intent(this, MyFilesActivity.class);
                openFileActivity.putExtra("files_hierarchy_type", "from_ank");
                startActivity(openFileActivity);
                return true;
            // Done closes the step only when validation passes. It marks the step done in the
            // shared context, removes answers that have neither answer text nor a comment, and
            // finishes. Otherwise a warning dialog appears and the screen stays open.
            case R.id.action_oos_done:
                if (isAllRequiredQuestionAnswered()) {
                    RenbevioContext.getInstance().setCurrentStepDone();
                    deleteEmptyAnswers();
                    finish();
                }else{
                    notHaveAllCommentsMessage();
                }
                return true;
            // These act on tView, which only the load task assigns.
            case R.id.action_expand_all:
                tView.expandAll();
                return true;
            case R.id.action_collapse_all:
                tView.collapseAll();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Re-queries the same items as the load task. It deletes each stored answer whose answer text
     * and comment are both null or empty, so an untouched question leaves no row behind. Items
     * with no stored answer are skipped.
     */
    private void deleteEmptyAnswers(){
        List<QuestItems> questItemses = QuestItems.getQuestItemsByCurrentTTorChannel(this.qHeader, null, 0);
        for (QuestItems qi : questItemses){
            QuestAnswers ca = QuestAnswers.findAnswerByVisitAndQuest(qi.iD);
            if (ca != null) {
                if (( ca.getAnswer() == null ||  ca.getAnswer().equals("")) && (ca.getComments() == null ||  ca.getComments().equals(""))){
                    ca.deleteAnswerInDb();
                }
            }
        }
    }

    /**
     * Places uncategorised items (null categoryRD) directly under the root first. It then creates
     * one header node per category, holding the items whose categoryRD equals that category's
     * getIdForOOS value. A header with no matching items is not attached. Each attached item adds
     * one to countOfQuestions, and an item whose categoryRD matches no category is neither shown
     * nor counted.
     */
    private void addData(TreeNode rootElement, QuestItems.QuestItemsList answeredQuestionObjectsList, QuestCategories.QuestCategoriesList categoreasList) {
        for (QuestItems qi : answeredQuestionObjectsList) {
            if (qi.categoryRD == null) {
                QuestionOOSEditHolder  qes = new QuestionOOSEditHolder(this);
                TreeNode parent = new TreeNode(new QuestionOOSEditHolder.QuestionItem(qi)).setViewHolder(qes);
                rootElement.addChild(parent);
                this.countOfQuestions++;
            }
        }
        for (QuestCategories qc : categoreasList) {
            OSSHeaderTreeItemHolder header = new OSSHeaderTreeItemHolder(this);
            TreeNode headerNode = new TreeNode(new OSSHeaderTreeItemHolder.OOSHeaderItem(qc.getName(), qc.getiD(), this.qHeader, qc.getIdForOOS())).setViewHolder(header);
            for (QuestItems qi : answeredQuestionObjectsList) {
                if (qi.categoryRD != null && qi.categoryRD.equals(qc.getIdForOOS())){
                        QuestionOOSEditHolder  qes = new QuestionOOSEditHolder(this);
                        TreeNode parent = new TreeNode(new QuestionOOSEditHolder.QuestionItem(qi)).setViewHolder(qes);
                        headerNode.addChild(parent);
                        this.countOfQuestions++;
                }
            }
            if (headerNode.size() > 0)
                rootElement.addChildren(headerNode);
        }
    }

    /**
     * Shows a warning that not all required answers are present. Its only button dismisses the
     * dialog and leaves the user on this screen.
     */
    private void notHaveAllCommentsMessage(){
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setTitle(this.getResources().getString(R.string.attention));
        mMaterialDialog.setMessage(this.getResources().getString(R.string.add_all_q_war));

        mMaterialDialog.setNegativeButton(this.getResources().getString(R.string.dialog_base_no), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();
    }

    /**
     * Starts from the number of items and subtracts one for every item that passes, so the result
     * is true only when all of them pass. An empty list passes.
     */
    private boolean isAllRequiredQuestionAnswered(){
        int correctAnswers = this.questList.size();

        try {
            for (QuestItems qi : this.questList) {
                QuestAnswers qas = QuestAnswers.findAnswerByVisitAndQuest(qi.iD);

                // An obligatory item passes only with a stored, non-empty answer that is "1", is
                // longer than one character, or is backed by a non-empty comment. For example,
                // answer "0" with no comment fails, and "0" with a comment passes.
                if (qi.obligatoryFlag.intValue() == 1) {
                    if (!(qas == null || qas.getAnswer().equals("") || !qas.getAnswer().equals("1") && qas.getAnswer().length() <= 1 && qas.getComments().length() <= 0))
                        correctAnswers--;
                }else{
                    // Any other item fails only when its stored answer is a single character other
                    // than "1" with no comment. A missing or empty answer passes.
                    if (!(qas != null && !qas.getAnswer().equals("") && !qas.getAnswer().equals("1") && qas.getAnswer().length() <= 1 && qas.getComments().length() <= 0))
                        correctAnswers--;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        return correctAnswers == 0;
    }

    /**
     * Loads data and builds the tree in doInBackground. onPreExecute and onPostExecute run on the
     * UI thread before and after that work.
     */
    class LoadDataDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created once and reused on later runs. It is not cancelable, so the
            // user waits until onPostExecute dismisses it.
            if(loadingDialog ==null) {
                loadingDialog = new ProgressDialog(OOSActivity.this);
                TextView tvTitle = new TextView(OOSActivity.this);
                tvTitle.setText(getResources().getString(R.string.dialog_load));

                loadingDialog.setMessage(getResources().getString(R.string.dialog_load_text));

                tvTitle.setTextSize(20);
                tvTitle.setTextColor(ContextCompat.getColor(OOSActivity.this, R.color.white));
                tvTitle.setBackgroundResource(R.color.primary);
                tvTitle.setPadding(25, 23, 20, 25);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(0,0,0,0);

                tvTitle.setLayoutParams(layoutParams);

                loadingDialog.setCustomTitle(tvTitle);
                loadingDialog.setCancelable(false);

                loadingDialog.show();
            }else
                loadingDialog.show();
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                countOfQuestions = 0;

                // Categories depend on both the header and the current point of sale from the
                // shared context, while items are fetched by header only.
                QuestCategories.QuestCategoriesList categoreasList = QuestCategories.getAllQuestCategoriesForOOS(qHeader, RenbevioContext.getInstance().getCurrentPointOfSale());
                questList = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, null, 0);


               addData(root, questList,categoreasList);
                tView = new AndroidTreeView(OOSActivity.this, root);


                tView.setDefaultAnimation(false);
                tView.setUseAutoToggle(false);
                tView.setSelectionModeEnabled(false);
                tView.setUse2dScroll(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (containerView != null && tView != null) {
                containerView.addView(tView.getView());
            }

            // Runs even when loading failed, showing whatever value countOfQuestions reached.
            recalculateHeader();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
