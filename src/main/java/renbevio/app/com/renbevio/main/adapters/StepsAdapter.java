/*
 * Binds an ordered list of step items to a list view. Each row gets its number, name, icon and
 * enabled/done look, and each row view gets a click handler that starts a step or finishes the
 * current stage. getView reads global settings and the RenbevioContext step code to choose between
 * two click handlers. For code 8 with obligatory steps disabled, it also recolours rows whose
 * questionnaire items QuestItems flags. Finishing runs through showFinishStage, which can first
 * list partly answered questionnaires, then showFinish: for code 8 it checks obligatory photos
 * before onFinishVisit, and for other codes a confirm dialog marks the stage done and moves to the
 * next screen. The item list is shared with callers through getStepList, and rendering itself
 * changes item enabled flags.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.QSaleDocs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.SendUserDataBackground;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.dialogs.SelectVisitEndReasonsDialog;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.DeviceUtils;
import renbevio.app.com.renbevio.main.utils.GPS;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

/**
 * Keeps no per-row state of its own: each getView call rebuilds a row from stepList and global
 * settings, so a change to the items shows only after notifyDataSetChanged.
 */
public class StepsAdapter extends BaseAdapter {

    /**
     * Supplies the layout inflater, colours, strings and the dialog context for every row and
     * dialog built here.
     */
    private final Context context;
    /**
     * The caller's list is kept, not copied, so setEnabled and setDone calls here change the items
     * the caller holds. Several scans below stop before the last element and never inspect it.
     */
    private final LinkedList<StepDrawerItem> stepList;

    public StepsAdapter(Context context, LinkedList<StepDrawerItem> values) {
        this.context = context;
        stepList = values;
    }

    @Override
    public int getCount() {
        return stepList.size();
    }

    @Override
    public Object getItem(int position) {
        return stepList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the index of the first element equal to the one at position. With distinct items
        // this equals position; with a repeated item it gives the earlier index.
        return stepList.indexOf(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        // Rows are never recycled, since getItemViewType returns IGNORE_ITEM_VIEW_TYPE.
        return 1;
    }

    /**
     * True when every item except the last is done; the last item is never checked, so a one-item
     * list always counts as done. Example: [done, not done, final] gives false, while [done, done,
     * not done] gives true.
     */
    private boolean isAllStepsDone() {
        boolean allDone = true;
        for (int i = 0; i < stepList.size() - 1; i++) {
            if (!stepList.get(i).isDone())
                allDone = false;
        }// end of for loop
        return allDone;
    }

    /**
     * Scans all items but the last for this step id. Each match that is not done is enabled as a
     * side effect and makes the result false. The result is true when no such step exists or all
     * matches are done.
     */
    private boolean isContainPAAndItNotDone() {
        boolean paIsDone = true;
        for (int i = 0; i < stepList.size() - 1; i++) {
            if (stepList.get(i).getStepId().equals("192FE79B-8E86-4317-9D63-7001DCB0F355")) {
                if (!stepList.get(i).isDone()) {
                    stepList.get(i).setEnabled(true);
                    paIsDone = false;
                }
            }
        }// end of for loop
        return paIsDone;
    }

    /**
     * True only for a positive count from PersonalAssignment; zero or a negative count counts as
     * none.
     */
    private boolean isContainPAAndHaveExecuted() {
        return PersonalAssignment.getPaForStep() > 0;
    }

    /**
     * Same scan as isContainPAAndItNotDone but for this step id: not-done matches are enabled and
     * make the result false.
     */
    private boolean isContainGPSAndItNotDone() {
        boolean gpsIsDone = true;
        for(int i = 0; i < stepList.size()-1; i++){
            if(stepList.get(i).getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57")){
                if(!stepList.get(i).isDone()) {
                    stepList.get(i).setEnabled(true);
                    gpsIsDone = false;
                }
            }
        }// end of for loop
        return gpsIsDone;
    }

    /**
     * False if any non-last, not-done item blocks. That is a type 2 questionnaire step whose
     * header QuestItems.getRequestITems flags, or the isContainPAAndItNotDone step id while
     * isContainPAAndHaveExecuted holds, or the isContainGPSAndItNotDone step id. getView uses the
     * result to decide whether the final row can be enabled.
     */
    private boolean isDoneAllRSteps() {
        boolean allDone = true;
        for (int i = 0; i < stepList.size() - 1; i++) {
            if (!stepList.get(i).isDone() && !stepList.get(i).getQuestHeaderID().isEmpty() && stepList.get(i).getQuestType().equals(2))
                if (QuestItems.getRequestITems(stepList.get(i).getQuestHeaderID()))
                    allDone = false;
            if (!stepList.get(i).isDone() && stepList.get(i).getStepId().equals("192FE79B-8E86-4317-9D63-7001DCB0F355") && isContainPAAndHaveExecuted())
                allDone = false;
            if (!stepList.get(i).isDone() && stepList.get(i).getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57"))
                allDone = false;
        }// end of for loop
        return allDone;
    }

    /**
     * True when no item except the last has this step id; once a match sets it false, later
     * iterations cannot set it back.
     */
    public boolean isContainPAStep() {
        boolean isPA = true;
        for (int i = 0; i < stepList.size() - 1; i++) {
            if (stepList.get(i).getStepId().equals("192FE79B-8E86-4317-9D63-7001DCB0F355")) {
                isPA = false;
            }
        }

        return isPA;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A given convertView is reused; otherwise the row is inflated without a parent, so it
        // takes no layout params from the list.
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                row = inflater.inflate(R.layout.step_row, null);
            }
        }
        // If inflation gave no row, null is returned. Any exception while filling the row is
        // printed and the partly filled row is still returned.
        if (row != null) {
            try {
                final StepDrawerItem item = stepList.get(position);

                // With obligatory steps disabled and step code 8, each draw first enables every
                // non-final item and disables the final one. While a step with the
                // isContainGPSAndItNotDone id is not done, every other non-final step is then
                // disabled. That check call itself re-enables the not-done step with that id.
                if (LocalSettings.isDisableObligatorySteps() && RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                    item.setEnabled(!item.isFinal());
                    if (!item.isFinal() && !item.getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57") && !isContainGPSAndItNotDone())
                        item.setEnabled(false);
                }
                // Runs on every row draw, so the stage for the current step code is marked in
                // progress once per drawn row.
                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                Button stepName = row.findViewById(R.id.step_button);
                TextView stepNumber = row.findViewById(R.id.step_number);
                TextView stepNumberDone = row.findViewById(R.id.step_number2);
                ImageView stepIco = row.findViewById(R.id.step_ico_imageView);
                setIcoForStep(item, stepIco);
                final View line1 = row.findViewById(R.id.line_1_steps);
                final View line2 = row.findViewById(R.id.line_2_steps);

                // Rows are numbered from 1. For a done row this number is cleared below and
                // step_number2 shows the tick background instead.
                stepNumber.setText(String.valueOf(position + 1));
                stepName.setText(item.getStepName());
                if (item.isEnabled()) {
                    stepNumber.setBackgroundResource(R.drawable.counter_bg_enable);
                    stepName.setTextColor(context.getResources().getColor(R.color.blue_semi_transparent));
                } else {
                    stepName.setTextColor(context.getResources().getColor(R.color.card_shadow_1));
                    stepNumber.setBackgroundResource(R.drawable.counter_bg_no_active);
                }
                // A done, non-final item enables the item after it, so finishing step n unlocks
                // step n+1 for the following rows and draws. The accent colour set here replaces
                // the enabled or disabled colour chosen just above.
                if (item.isDone()){
                    stepNumber.setBackgroundResource(R.drawable.counter_bg_border);
                    String res = "";
                    stepNumberDone.setBackgroundResource(R.drawable.ic_done_wh_24dp);
                    stepNumber.setText(res);
                    stepName.setTextColor(context.getResources().getColor(R.color.accent));
                if(!item.isFinal()) {
                        stepList.get(position + 1).setEnabled(true);
                }
            }else
                    stepNumberDone.setBackgroundResource(0);
                // The connector below the final row and the one above the first row are hidden, so
                // the drawn chain of steps has open ends.
                if (item.isFinal()) {
                    line2.setVisibility(View.GONE);
                }
                if (position == 0) {
                    line1.setVisibility(View.GONE);
                }
                // setClicker is attached only when obligatory steps are disabled and the step code
                // is 8. Every other combination attaches setClickerNotVisit to the same four
                // views.
                if(LocalSettings.isDisableObligatorySteps()) {
                    if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                        setClicker(stepNumber, item, position);
                        setClicker(stepNumberDone, item, position);
                        setClicker(stepName, item, position);
                        setClicker(stepIco, item, position);
                        if (item.isFinal()) {
                            // The final row is greyed while isDoneAllRSteps reports a blocking
                            // step, or while the list holds only the final item. Otherwise it is
                            // drawn enabled and the item is enabled too, which is what lets
                            // setClicker react to it.
                            if (!isDoneAllRSteps() || stepList.size() == 1) {
                                stepName.setTextColor(context.getResources().getColor(R.color.card_shadow_1));
                                stepNumber.setBackgroundResource(R.drawable.counter_bg_no_active);
                            } else {
                                stepNumber.setBackgroundResource(R.drawable.counter_bg_enable);
                                stepName.setTextColor(context.getResources().getColor(R.color.blue_semi_transparent));
                                item.setEnabled(true);
                            }
                        } else {
                            // An enabled, not yet done type 2 questionnaire step gets the pink
                            // counter_bg_done look when QuestItems.getRequestITems flags its
                            // header. Otherwise it keeps the enabled look.
                            if (item.isEnabled() && !item.isDone() && !item.getQuestHeaderID().isEmpty() && item.getQuestType().equals(2)) {
                                if (QuestItems.getRequestITems(item.getQuestHeaderID())) {
                                    stepNumber.setBackgroundResource(R.drawable.counter_bg_done);
                                    stepName.setTextColor(context.getResources().getColor(R.color.pink));
                                } else if (item.isEnabled()) {
                                    stepNumber.setBackgroundResource(R.drawable.counter_bg_enable);
                                    stepName.setTextColor(context.getResources().getColor(R.color.blue_semi_transparent));
                                }
                            }
                            // Same colouring for the single type 3 header id tested here, using
                            // getRequestITemsPGSuper in place of getRequestITems.
                            if (item.isEnabled() && !item.isDone() && !item.getQuestHeaderID().isEmpty() && item.getQuestType().equals(3) && item.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) {
                                if (QuestItems.getRequestITemsPGSuper(item.getQuestHeaderID())) {
                                    stepNumber.setBackgroundResource(R.drawable.counter_bg_done);
                                    stepName.setTextColor(context.getResources().getColor(R.color.pink));
                                } else if (item.isEnabled()) {
                                    stepNumber.setBackgroundResource(R.drawable.counter_bg_enable);
                                    stepName.setTextColor(context.getResources().getColor(R.color.blue_semi_transparent));
                                }
                            }
                            // The step with this id turns pink when it is enabled,
                            // isContainPAAndItNotDone finds it not done (which also enables it),
                            // and PersonalAssignment reports a positive count.
                            if (item.isEnabled() && item.getStepId().equals("192FE79B-8E86-4317-9D63-7001DCB0F355") && !isContainPAAndItNotDone() && isContainPAAndHaveExecuted()) {
                                stepNumber.setBackgroundResource(R.drawable.counter_bg_done);
                                stepName.setTextColor(context.getResources().getColor(R.color.pink));
                            }
                        }
                    } else {
                        // With obligatory steps disabled but any step code other than 8, the
                        // stricter handler is still used.
                        setClickerNotVisit(stepNumber, item, position);
                        setClickerNotVisit(stepNumberDone, item, position);
                        setClickerNotVisit(stepName, item, position);
                        setClickerNotVisit(stepIco, item, position);
                    }
                }else {
                    setClickerNotVisit(stepNumber, item, position);
                    setClickerNotVisit(stepNumberDone, item, position);
                    setClickerNotVisit(stepName, item, position);
                    setClickerNotVisit(stepIco, item, position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return row;
    }
    /**
     * Click handler for every mode except code 8 with obligatory steps disabled. With more than
     * one item, disabled items ignore clicks and enabled ones warn, start a step or open the
     * finish flow. With a single item, only a final item reacts, by opening the finish flow with
     * no isAllStepsDone check.
     */
    private void setClickerNotVisit(View view, final StepDrawerItem stepItem, final int position) {
        view.setOnClickListener(view1 -> {
            if (stepList.size() > 1) {
                if (stepItem.isEnabled()) {
                    // Once the step with this id and the item after it are both done, clicking it
                    // only shows the gps_done_warning toast and starts nothing.
                    if (!stepItem.isFinal() && stepItem.getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57") &&
                            (stepItem.isDone() && !stepItem.isFinal() && stepList.get(position + 1).isDone())) {
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.gps_done_warning, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The first item, when not done, is started directly and its position is saved
                    // to SharedStorage and RenbevioContext. A final item also enters this branch,
                    // but its inner test excludes it, so it starts no step and skips the else
                    // path.
                    if ((position == 0 && !stepItem.isDone()) || stepItem.isFinal()) {
                        if (!stepItem.isFinal() && !stepItem.isDone()) {
                            SharedStorage.setInteger(view1.getContext(), "step_fragment_current_step", position);
                            StagesHelper.startStepByID(stepItem);
                            RenbevioContext.getInstance().saveCurrentStepView(position);
                        }
                    } else {
                        // An item that is not the step stored as current in RenbevioContext starts
                        // through showGoToStep. The current step is restarted with only the
                        // SharedStorage position updated.
                        if (!stepItem.getStepId().equals(RenbevioContext.getInstance().getCurStep()))
                            showGoToStep(position);
                        else {
                            SharedStorage.setInteger(view1.getContext(), "step_fragment_current_step", position);
                            StagesHelper.startStepByID(stepItem);
                        }
                    }
                    // A final item opens the finish flow only when isAllStepsDone holds. Otherwise
                    // a plain warning dialog appears and nothing is finished.
                    if (stepItem.isFinal() && isAllStepsDone())
                        showFinishStage(stepItem);
                    if (stepItem.isFinal() && !isAllStepsDone())
                        new MaterialDialog.Builder(context).title(context.getString(R.string.warnning))
                                .content(context.getString(R.string.not_done_steps)).positiveText(context.getString(R.string.ok)).show();
                }
            } else {
                if (stepItem.isFinal())
                    showFinishStage(stepItem);
            }
        });

    }

    /**
     * Click handler for code 8 with obligatory steps disabled. It differs from setClickerNotVisit
     * in three ways. The warning for the isContainGPSAndItNotDone step id needs only that step to
     * be done. Restarting the current step also saves the view position in RenbevioContext. A
     * final item opens the finish flow without calling isAllStepsDone.
     */
    private void setClicker(View view, final StepDrawerItem stepItem, final int position) {
        view.setOnClickListener(view1 -> {
            if (stepList.size() > 1) {
                if (stepItem.isEnabled()) {
                    if (!stepItem.isFinal() && stepItem.getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57") && stepItem.isDone() && !stepItem.isFinal()) {
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.gps_done_warning, Toast.LENGTH_LONG).show();
                        return;
                    }

                    if ((position == 0 && !stepItem.isDone()) || stepItem.isFinal()) {
                        if (!stepItem.isFinal() && !stepItem.isDone()) {
                            SharedStorage.setInteger(view1.getContext(), "step_fragment_current_step", position);
                            StagesHelper.startStepByID(stepItem);
                            RenbevioContext.getInstance().saveCurrentStepView(position);
                        }
                    } else {
                        if (!stepItem.getStepId().equals(RenbevioContext.getInstance().getCurStep()))
                            showGoToStep(position);
                        else {
                            RenbevioContext.getInstance().saveCurrentStepView(position);
                            SharedStorage.setInteger(view1.getContext(), "step_fragment_current_step", position);
                            StagesHelper.startStepByID(stepItem);
                        }
                    }
                    // In this mode, finishing is gated by the final item's enabled flag, which
                    // getView sets from isDoneAllRSteps, and not by isAllStepsDone.
                    if (stepItem.isFinal())
                        showFinishStage(stepItem);
                }
            } else {
                if (stepItem.isFinal())
                    showFinishStage(stepItem);
            }
        });
    }

    /**
     * Marks the item done in memory and, by step id, in Steps and StepsLogs, then requests a
     * redraw. The next item is enabled only when this is not the last element. Because
     * notifyDataSetChanged only schedules the redraw, that later enable still shows in it. An
     * out-of-range pos throws inside the try and is only printed.
     */
    public void setStepDone(final int pos) {
        try {
            stepList.get(pos).setDone(true);
            Steps.markStepDone(stepList.get(pos).getStepId());
            StepsLogs.finishLogStep(stepList.get(pos).getStepId());
            notifyDataSetChanged();
            // Compares by reference with the last element, so an earlier position holding the same
            // object as the last also counts as last.
            if (stepList.get(pos) != stepList.getLast())
                stepList.get(pos + 1).setEnabled(true);
            // When the first item carries this step id, the top control panel is set up on the
            // StartActivity held by RenbevioContext. If that context is another type, the cast
            // fails and the error is only printed.
            if(pos == 0 && stepList.get(pos).getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57")){
                try {
                    DialogsFactory.setTopControlPanel((StartActivity) RenbevioContext.getInstance().getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses only the in-memory done flag and the Steps record and redraws. Later items stay
     * enabled and StepsLogs is not touched.
     */
    public void setStepStateNotDone(final int pos) {
        try {
            stepList.get(pos).setDone(false);
            Steps.markStepNotDone(stepList.get(pos).getStepId());
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the current-step branch of setClickerNotVisit, this path also stores the position in
     * RenbevioContext. Any failure, such as a bad position, is printed and the step is not
     * started.
     */
    private void showGoToStep(final int position) {
        try {
            // Records the position in both RenbevioContext and SharedStorage before starting the
            // step.
            RenbevioContext.getInstance().saveCurrentStepView(position);
            SharedStorage.setInteger(context, "step_fragment_current_step", position);
            StagesHelper.startStepByID(stepList.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the no-answer check on, each questionnaire header from Steps.getHeadersInTT is scored
     * by how many items have an answer with text or at least one photo. Headers of type 16 load
     * their items with getQuestItemsByCurrentTTorChannelEqip; the others use QItemsLogicSQL. A
     * partly answered header, for example 3 of 5, adds a row with its step name and "3/5" to the
     * warning list.
     */
    private void showFinishStage(final StepDrawerItem stepItem) {
        if (LocalSettings.isEnableCheckNoanswer()) {
            LinkedList<StepDrawerItem> stepDrawerItems = Steps.getHeadersInTT();
            ArrayList<ItemForDialog> itemList = new ArrayList<>();
            boolean hasNotEmptyQheeder = false;
            for (int i = 0; i < stepDrawerItems.size(); i++) {
                String headerId = stepDrawerItems.get(i).getQuestHeaderID();
                if (QuestHeaders.getHeaderTypeID(headerId) == 16) {
                    QuestItems.QuestItemsList questItems = QuestItems.getQuestItemsByCurrentTTorChannelEqip(headerId, null, 0, false);
                    int sumOfItems = questItems.size();
                    int sumOfAnswer = 0;
                    for (QuestItems item : questItems) {
                        QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.iD);
                        if (answer != null) {
                            if (!answer.getAnswer().isEmpty() || Files.getCountOfPhotosByAnswerVisit(answer.getID()) > 0)
                                sumOfAnswer++;
                        }
                    }
                    // A header with no answers at all adds no row but still sets the flag. The
                    // flag alone does not open the dialog; see the reset below.
                    if (sumOfItems != sumOfAnswer && sumOfAnswer != 0) {
                        ItemForDialog item = new ItemForDialog();
                        item.name = stepDrawerItems.get(i).getStepName();
                        item.namesCounters = (sumOfAnswer) + "/" + sumOfItems;
                        itemList.add(item);
                    }
                    if (sumOfItems != sumOfAnswer) {
                        hasNotEmptyQheeder = true;
                    }
                } else {

                    QuestItems.QuestItemsList questItems = QItemsLogicSQL.questItemsByCurrentTTorChannel(headerId, null);
                    int sumOfItems = questItems.size();
                    int sumOfAnswer = 0;
                    for (QuestItems item : questItems) {
                        QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.iD);
                        if (answer != null) {
                            if (!answer.getAnswer().isEmpty() || Files.getCountOfPhotosByAnswerVisit(answer.getID()) > 0)
                                sumOfAnswer++;
                        }
                    }
                    if (sumOfItems != sumOfAnswer && sumOfAnswer != 0) {
                        ItemForDialog item = new ItemForDialog();
                        item.name = stepDrawerItems.get(i).getStepName();
                        item.namesCounters = (sumOfAnswer) + "/" + sumOfItems;
                        itemList.add(item);
                    }
                    if (sumOfItems != sumOfAnswer) {
                        hasNotEmptyQheeder = true;
                    }
                }

            }
            // Because of this reset, the warning dialog opens only when some header is partly
            // answered. Headers that are all empty or fully answered never stop the finish.
            if (itemList.size() == 0) hasNotEmptyQheeder = false;
            if (hasNotEmptyQheeder) {
                // Positive goes on to showFinish and negative only closes. Back and outside taps
                // cannot dismiss the dialog. Button labels switch on LocalSettings.getTypeVersion
                // being 2.
                MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .title(context.getString(R.string.heder_dialog)).customView(R.layout.end_visit_warning, false)
                        .positiveText(LocalSettings.getTypeVersion() == 2 ? context.getString(R.string.send_report) : context.getString(R.string.fin_vis))
                        .cancelable(false)
                        .negativeText(LocalSettings.getTypeVersion() == 2 ? context.getString(R.string.to_report) : context.getString(R.string.to_visit))
                        .onPositive((dialog1, which) -> {
                            try {
                                showFinish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        })
                        .onNegative((dialog1, which) -> dialog1.dismiss())
                        .show();

                // The warning rows are attached after show(), to the ListView inside the
                // end_visit_warning custom view.
                View view = dialog.getCustomView();
                if (view != null) {
                    try {
                        ListView listView = view.findViewById(R.id.list_view_finish_dialog_warn);
                        FinishVisitAdapterHeaders adapter = new FinishVisitAdapterHeaders(context, itemList);
                        if (itemList.size() > 0) {
                            listView.setAdapter(adapter);
                            listView.setDivider(null);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            } else {
                showFinish();
            }
        }
        else {
            showFinish();
        }
    }

    /**
     * For code 8, Files.addObligatoryPhotoLogByVisitId returns an error text when the check fails.
     * A non-empty text asks the user: Yes records a FakeEvent carrying free memory and the current
     * time and then runs onFinishVisit, No just closes. An empty text goes straight to
     * onFinishVisit. Any other code shows a confirm dialog whose OK marks the stage done and
     * branches on the code.
     */
    private void showFinish() {
        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
            String err = Files.addObligatoryPhotoLogByVisitId("Finish visit", RenbevioContext.getInstance().getCurrentVisit().getId());
            if(!TextUtils.isEmpty(err)) {
                final renbevio.app.com.renbevio.main.dialogs.MaterialDialog dialog = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(RenbevioContext.getInstance().getContext());
                dialog.setTitle(RenbevioContext.getInstance().getContext().getResources().getString(R.string.stage));
                dialog.setMessage(err);
                dialog.setNegativeButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.no_key), v -> {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.yes_key), v -> {
                    FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), RenbevioContext.getInstance().getCurrentVisit().getId(), "user press continue in message about error not found photo file. Free memory: " + DeviceUtils.getAvailableExternalMemorySize() + " " + Constants.DATE_TIME_FORMAT.format(new Date()), "Finish visit");
                    onFinishVisit();
                });
                dialog.show();
            }else{
                onFinishVisit();
            }

        }else {
            final renbevio.app.com.renbevio.main.dialogs.MaterialDialog dialog = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(RenbevioContext.getInstance().getContext());
            dialog.setTitle(RenbevioContext.getInstance().getContext().getResources().getString(R.string.stage));
            dialog.setMessage(RenbevioContext.getInstance().getContext().getResources().getString(R.string.stage_finish) +
                    RenbevioContext.getInstance().getStageName(RenbevioContext.getInstance().getCodeOfSteps()) +
                    RenbevioContext.getInstance().getContext().getResources().getString(R.string.stage_finish_end));
            dialog.setNegativeButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_cancel), v -> {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            dialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), v -> {
                // When GPS distance checking on finish is enabled and GPS.validateFakeGPS fails,
                // the stage is not marked done: a toast is shown, a FakeEvent is recorded and the
                // dialog closes.
                if (LocalSettings.isEnableDistanceGPScheckInFinishVisit() && !GPS.validateFakeGPS(RenbevioContext.getInstance().getContext())) {
                    Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                    FakeEvent.insertGPSFakeEvent(RenbevioContext.getInstance().getContext());
                    dialog.dismiss();
                    return;
                }
                // The stage is marked done before the code branches, so it stays done even if a
                // later call throws; the catch below only prints.
                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                try {
                    // Code 32 stops the day timer, resets all stages and steps, and moves
                    // RenbevioContext back to route preparation with stage 1 in progress. It also
                    // clears sync_confirmed and opens LoadActivity for upload with
                    // REQUEST_LOAD_ACTIVITY. The casts require the RenbevioContext context to be a
                    // StartActivity.
                    if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                        SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "DayTimerRun", false);
                        TextView tvDayTimer = ((StartActivity) (RenbevioContext.getInstance().getContext())).getTvDayTimer();
                        if (tvDayTimer != null)
                            tvDayTimer.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.all_done, Toast.LENGTH_LONG).show();
                        Stages.resetStages();
                        Steps.resetAllSteps();
                        RenbevioContext.getInstance().moveToPrepareRoute();
                        Stages.markStageProgress(1);
                        SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", false);
                        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the
                        // fragment back stack.
                        RenbevioContext.getRenbevioFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        Intent intent = new Intent(RenbevioContext.getInstance().getContext(), LoadActivity.class);
                        intent.putExtra("load_activity_upload", LoadActivity.TYPE_UPLOAD_WITH_DASBOARD);
                        ((Activity) RenbevioContext.getInstance().getContext()).startActivityForResult(intent, StartActivity.REQUEST_LOAD_ACTIVITY);
                        RenbevioContext.getInstance().setPanelByStage();

                    }
                    else {
                        // Code 2 only switches to the route screen. Code 1 also moves RenbevioContext
                        // to the route stage first.
                        if (RenbevioContext.getInstance().getCodeOfSteps() == 2) {

                            dialog.dismiss();
                            RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
                            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                        } else {

                            if (RenbevioContext.getInstance().getCodeOfSteps() == 1) {
                                RenbevioContext.getInstance().moveToRouteStage();
                                RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
                                RenbevioContext.getInstance().setPanelByStage();
                                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                                dialog.dismiss();
                            } else {
                                // Code 8 marks the route point visited and finishes the visit,
                                // then resets the code 8 stage and steps and shows the route
                                // screen. Type version 1 asks for an end reason through
                                // SelectVisitEndReasonsDialog when no orders were found, the visit
                                // types include 1 and Steps.ifConsistOrder holds. The reset below
                                // runs at once and does not wait for that reason dialog.
                                if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {

                                    dialog.dismiss();
                                    if (RenbevioContext.getInstance().getCurrentVisit() != null)
                                        SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId(), RenbevioContext.getInstance().getCurrentVisit().getIdInRoute());
                                    if (LocalSettings.getTypeVersion() == 1) {
                                        boolean isOrders = QSaleDocs.findOrdersByVisit(RenbevioContext.getInstance().getCurrentVisit());
                                        // The non-short-circuit & evaluates all three conditions,
                                        // including both getCurrentVisit calls, even when orders
                                        // exist.
                                        if (!isOrders & RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds().contains(1) & Steps.ifConsistOrder()) {
                                            SelectVisitEndReasonsDialog.show(context, reason -> {
                                                RenbevioContext.getInstance().getCurrentVisit().finishVisitWthReason(RenbevioContext.getInstance().getCurrentVisit(), reason);
                                                if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null)
                                                    RenbevioContext.getInstance().getVisitTimer().cancel();
                                            });
                                        } else {
                                            RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
                                            if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null)
                                                RenbevioContext.getInstance().getVisitTimer().cancel();
                                        }
                                    } else {
                                        RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
                                        if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null)
                                            RenbevioContext.getInstance().getVisitTimer().cancel();
                                    }
                                    Stages.markStageNotDone(8);
                                    Steps.resetStepsByStage(8);
                                    RenbevioContext.getInstance().moveToRouteStage();
                                    RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
                                    RenbevioContext.getInstance().setPanelByStage();
                                    Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                                    dialog.dismiss();
                                    if(LocalSettings.isEnableBackupData()){
                                        new BackupRuntime().createBackup();
                                    }
                                }
                            }
                        }
                    }
                    // Clearing the current step means a later click on any step with a non-empty
                    // id goes through showGoToStep, not the restart branch.
                    RenbevioContext.getInstance().setCurStep("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dialog.show();
        }
    }

    /**
     * Stores the visit finish time and requests a redraw. With GPS distance checking on, the visit
     * is not finished in this method. Instead it runs GPSHelper.runGPSChecking with the preferred
     * distance, or shows the airplane-mode, GPS-settings or fake-GPS warning. Without that check,
     * the visit is finished, the route point marked visited, the code 8 stage reset and the route
     * screen shown, followed by optional background sync and backup.
     */
    private void onFinishVisit(){
        RenbevioContext.getInstance().getCurrentVisit().finishTimeSet(RenbevioContext.getInstance().getCurrentVisit());
        notifyDataSetChanged();
        if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null)
            RenbevioContext.getInstance().getVisitTimer().cancel();
        // checking for GPS
        if (LocalSettings.isEnableDistanceGPScheckInFinishVisit()) {
            if (GPS.validateFakeGPS(RenbevioContext.getInstance().getContext())) {
                if (GPSHelper.checkGpsStatus(context)) {
                    // AIRPLANE_MODE_ON reads 0 when airplane mode is off; the default 0 treats a
                    // missing setting as off.
                    if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
                        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                        // The distance preference is stored as a string with default "3". A
                        // non-numeric stored value makes parseInt throw NumberFormatException out
                        // of this method.
                        int distanceSet = Integer.parseInt(sharedPreferences.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_gps), "3"));
                        GPSHelper.runGPSChecking(distanceSet, false);
                    } else {
                        GPSHelper.showAirplaneModeWarning(context);
                    }
                } else {
                    GPSHelper.showSettingsAlert(context);
                }
            } else {
                FakeEvent.insertGPSFakeEvent(RenbevioContext.getInstance().getContext());
                Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.del_fake_gps, Toast.LENGTH_LONG).show();
            }
        } else {
            RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
            if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null)
                RenbevioContext.getInstance().getVisitTimer().cancel();
            if (RenbevioContext.getInstance().getCurrentVisit() != null)
                SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId(), RenbevioContext.getInstance().getCurrentVisit().getIdInRoute());
            RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
            if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null)
                RenbevioContext.getInstance().getVisitTimer().cancel();
            Stages.markStageNotDone(8);
            Steps.resetStepsByStage(8);
            RenbevioContext.getInstance().moveToRouteStage();
            RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
            RenbevioContext.getInstance().setPanelByStage();
            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
            // Background upload runs only when enabled and Connectivity reports a fast connection.
            if (LocalSettings.isEnableSynchronizeInBackground()) {
                if(Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext()))
                    new SendUserDataBackground().sendData();
            }
            if (LocalSettings.isEnableBackupData()){
                new BackupRuntime().createBackup();
            }
        }
    }

    /**
     * Icons are applied in order, each overriding the one before. First comes a step-id match,
     * then ic_ques for any non-empty questionnaire header, then ic_done_stage when the step id is
     * null, and last the basket icon when the step id equals the header id. An id with no match
     * and no header keeps the drawable the row already shows.
     */
    private void setIcoForStep(StepDrawerItem stepDrawerItem, ImageView stepIco){
        try {
            if (stepDrawerItem.getStepId() != null) {
                switch (stepDrawerItem.getStepId()) {
                    case "05C4BDEF-55DE-4506-9A90-22E7EDCB05F2":
                        stepIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_tt, null));
                        break;
                    case "CFDDB347-D6C3-456C-81EB-EE186A2743A0":
                        stepIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_synchronization, null));
                        break;
                    case "1CFB90BD-0DAF-45CC-AD1D-2BEB99401F98":
                        stepIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_resultsday, null));
                        break;
                    case "CB8BE609-4D51-4344-A991-5D303482BB27":
                        stepIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_order, null));
                        break;
                    case "DD8758F4-91AF-443F-93F3-256EC1A20D57":
                        stepIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_target, null));
                        break;

                }
            }

            if ((stepDrawerItem.getQuestHeaderID() != null) && (!stepDrawerItem.getQuestHeaderID().isEmpty()))
                stepIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_ques, null));
            if (stepDrawerItem.getStepId() == null)
                stepIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_done_stage, null));
            try {
                if ((stepDrawerItem.getStepId() != null) && (stepDrawerItem.getStepId().equals(stepDrawerItem.getQuestHeaderID())))
                    stepIco.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_shopping_basket_24dp, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list itself, so a caller that changes it must call notifyDataSetChanged to
     * redraw.
     */
    public LinkedList<StepDrawerItem> getStepList() {
        return stepList;
    }

    /**
     * One row of the finish-warning list, passed to FinishVisitAdapterHeaders: a step name and its
     * answered/total count, such as "3/5".
     */
    static class ItemForDialog {
        String name;
        String namesCounters;
    }
}
