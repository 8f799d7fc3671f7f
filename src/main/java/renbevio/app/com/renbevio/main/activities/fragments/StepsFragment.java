/*
 * Shows the steps of the current visit stage in a list, with a floating action menu for visit
 * actions. newInstance may restart a step whose index was saved in SharedStorage. refreshSteps
 * builds the list through getData, attaches a new StepsAdapter and registers the fragment in
 * RenbevioContext. onCreateView must run initBindings before any view field is used, and
 * onDestroyView clears them again. onResume resets the saved index to -1 and refreshes the list
 * only under its own conditions.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentStepsDrawerBinding;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.FragmentEventHandler;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskEditActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.adapters.StepsAdapter;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.guide.GuideModeLogger;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.LinkedList;

import ua.at.tsvetkov.util.logger.Log;

public class StepsFragment extends Fragment implements FragmentEventHandler, InitBindings {

    private FragmentStepsDrawerBinding binding;

    private ListView viewSteps;

    private FloatingActionMenu floatMenu;
    private FloatingActionButton goToNextStep;
    private FloatingActionButton actionNewVisitType;
    private FloatingActionButton addAssignmentMenu;
    private FloatingActionButton visitCancelMenu;
    private StepsAdapter adapter;

    /**
     * The saved index means nothing when it is -1. Otherwise it indexes a freshly built step list.
     * An index past the end makes items.get throw, and the catch only prints it. Only a step with
     * a non-empty quest header ID is started. onResume writes -1 to the same key, so if the new
     * fragment resumes within the 1000 ms delay, the delayed write puts the index back.
     */
    public static StepsFragment newInstance() {
        Log.d("newInstance");
        StepsFragment fragment = new StepsFragment();
        // В случае если шаг есть в настройках проиницализируем его.
        int step = SharedStorage.getInteger(App.getCurrentActivity(), "step_fragment_current_step", -1);
        if (step != -1) {
            try {
                LinkedList<StepDrawerItem> items = Steps.initStepsByStageID(RenbevioContext.getInstance().getCodeOfSteps());
                StepDrawerItem item = items.get(step);
                if (!TextUtils.isEmpty(item.getQuestHeaderID())) {
                    StagesHelper.startStepByID(item);
                    RenbevioContext.getInstance().saveCurrentStepView(step);
                    // Подстраховка сохранение последней нарисованной страницы.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> SharedStorage.setInteger(App.getCurrentActivity(), "step_fragment_current_step", step), 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    /**
     * Builds the items from Steps for the current step code and enables only the first one. Unless
     * the code is 2, it appends a final item. For example, three steps give four items, with only
     * the first step enabled.
     */
    private LinkedList<StepDrawerItem> getData() {
        LinkedList<StepDrawerItem> dataList = Steps.initStepsByStageID(RenbevioContext.getInstance().getCodeOfSteps());
        try {
            if (!dataList.isEmpty()) {
                dataList.getFirst().setEnabled(true);
            }
            if (RenbevioContext.getInstance().getCodeOfSteps() != 2) {
                StepDrawerItem item = new StepDrawerItem();
                // The label of the final item depends on the type version: version 2 uses
                // send_report, and any other version uses finishStage.
                item.setStepName(LocalSettings.getTypeVersion() == 2 ? getString(R.string.send_report) : getString(R.string.finishStage));
                item.setIsFinal(true);
                dataList.addLast(item);
                // When there are no steps, the final item is the only entry, so it is enabled so
                // that the list is not fully disabled.
                if (dataList.size() == 1)  dataList.getFirst().setEnabled(true);
            }
            /** Проверка на то нужно ли показывать кнопку обратного перехода в стадию опроса.*/
            try {
                // Each item with a non-empty quest header and a goods count above zero posts its
                // own runnable to the UI thread. Several matching items therefore run the same
                // check several times.
                if (LocalSettings.isDisableObligatorySteps()) {
                    /** Условия для включения: если есть хоть 1 шаг в котором есть вопросы. И не был просмотрен
                     * и количество выбранных товаров для мониторинга больше нуля*/
                    for (int j = 0; j < dataList.size(); j++) {
                        if (dataList.get(j).getQuestHeaderID() != null && !dataList.get(j).getQuestHeaderID().isEmpty() && QuestItems.getCountQGoodsByGH(dataList.get(j).getQuestHeaderID()) > 0) {
                            /** явно покажем пункт для подключения */
                            ((StartActivity) RenbevioContext.getInstance().getContext()).runOnUiThread(() -> {
                                try {
                                    /** Если меню не найдено скорее всего это вызов при создании окна. пока его
                                     * можно проигнорировать.
                                     * */
                                    if (!StepsLogs.ifDoneQh() /** если нет просмотренных в текущей стадии */
                                            && LocalSettings.getTypeVersion() != 2
                                            && (StartActivity) RenbevioContext.getInstance().getContext() != null
                                            && ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu() != null
                                            && ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu().findItem(R.id.visit_menu) != null)
                                        ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu().findItem(R.id.visit_menu).setVisible(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return dataList;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Log.d("onSaveInstanceState");
    }

    /**
     * Requires the view from onCreateView. After onDestroyView, viewSteps is null. Registers this
     * fragment in RenbevioContext every time the adapter is replaced.
     */
    public void refreshSteps() throws InterruptedException {
        // Code 2 returns early, leaving any current adapter and list unchanged.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 2) {
            return;
        } else {
            // Every refresh rebuilds the data and replaces the adapter. Any state kept in the old
            // adapter is dropped.
            adapter = new StepsAdapter(RenbevioContext.getInstance().getContext(), getData());
            viewSteps.setAdapter(adapter);
            RenbevioContext.getInstance().setStepsFragment(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideModeLogger.sendAction(this.getClass().getName());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the saved index here means a later newInstance starts no step unless the index
        // is written again.
        SharedStorage.setInteger(App.getCurrentActivity(), "step_fragment_current_step", -1);
        try {
            // The refresh only runs once an adapter exists, so not on the first resume before the
            // view has data. It also needs an adapter without a personal-assignment step and
            // getPaForStep() returning 0.
            if (adapter != null && !adapter.isContainPAStep() && PersonalAssignment.getPaForStep() == 0) refreshSteps();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStepsDrawerBinding.inflate(inflater, container, false);
        initBindings();
            try {
                // Code 8 keeps the menu but hides goToNextStep and wires the visit-type and
                // new-assignment buttons. Any other code hides the whole floating menu. The cancel
                // button's visibility, handler and label are set whichever code applies.
                if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                    goToNextStep.setVisibility(View.GONE);
                    actionNewVisitType.setOnClickListener(v -> {
                        if (getActivity() instanceof StartActivity) ((StartActivity) getActivity()).editVisitType();
                        floatMenu.close(true); //close the list first
                    });
                    addAssignmentMenu.setOnClickListener(v -> {
                        Intent intent = new Intent(RenbevioContext.getInstance().getContext(), TaskEditActivity.class);
                        intent.putExtra("CreateNew", true);
                        intent.putExtra("CreateFromVisit", true);
                        startActivityForResult(intent, TaskEditActivity.REQUEST_CODE_CREATE_NEW_ASGN);
                        floatMenu.close(true); //close the list first
                    });

                } else floatMenu.setVisibility(View.GONE);
                visitCancelMenu.setVisibility(View.VISIBLE);
                // Unlike the visit-type handler, this cast has no instanceof check. It relies on
                // the host being a StartActivity.
                visitCancelMenu.setOnClickListener(v -> ((StartActivity) getActivity()).cancelVisit());
                visitCancelMenu.setLabelText(LocalSettings.getTypeVersion() == 2 ? getString(R.string.cancel_report) : getString(R.string.cancel_visit));

                if (LocalSettings.getTypeVersion() == 2)
                    actionNewVisitType.setLabelText(getString(R.string.ch_report_type));

                try {
                    // Runs after initBindings so that viewSteps is set when refreshSteps attaches
                    // the adapter.
                    refreshSteps();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                viewSteps.setOnItemClickListener((parent, view, position, id) -> {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        return binding.getRoot();
    }

    @Override
    public boolean onBackPressed() {

        // Returns true only when it closed an open menu. With the menu closed, the back press is
        // left unconsumed.
        if (floatMenu.isOpened()) {
            floatMenu.close(true);
            return true;
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // After this, getAdapter returns null, and onResume skips its refresh until a new view
        // builds an adapter.
        viewSteps = null;
        adapter = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The raw touch point is tested against the menu's global visible rectangle. A touch
        // outside it while the menu is open closes the menu and returns true. Every other touch
        // returns false.
        Rect rect = new Rect();
        floatMenu.getGlobalVisibleRect(rect);
        boolean isPressedInside = rect.contains((int) event.getRawX(), (int) event.getRawY());
        if (!isPressedInside && floatMenu.isOpened()) {
            floatMenu.close(true);
            return true;
        }
        return false;
    }

    public StepsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only replaces the stored reference. It does not attach the adapter to the ListView.
     */
    public void setAdapter(StepsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void initBindings() {
        // Copies the views out of the binding. The other methods use these fields, so this must
        // run right after inflation.
        viewSteps = binding.stepsView;

        floatMenu = binding.visitFloatMenu;
        goToNextStep = binding.goToNextStep;
        actionNewVisitType = binding.actionNewVisitType;
        addAssignmentMenu = binding.addAsignmentMenu;
        visitCancelMenu = binding.visitCancelMenu;

    }
}
