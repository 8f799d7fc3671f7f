/*
 * Shows a work report screen inside LoadActivity, either at the start of work or at the end,
 * depending on a flag in the fragment arguments. onCreateView sets up the plan list and a loading
 * layout, then asks LoadActivity to sync. LoadActivity passes the sync state back through
 * onResult: 0 shows loading, 1 moves straight on, and 2 fills the screen. onActivityCreated wires
 * the buttons and, in end mode, schedules an update-install dialog. The facts saved from a status
 * 2 result drive the history button.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentWorkReportBinding;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.WorkReportListener;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.adapters.WorkReportListAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.communication.updateVersion.UpdateApkTask;
import renbevio.app.com.renbevio.main.utils.ActivityUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WorkReportFragment extends Fragment implements WorkReportListener, InitBindings {

    /**
     * Argument key that carries the start-of-work flag from getInstance to readBundle.
     */
    private static final String FRAGMENT_WORK_REP_START = "fragment_work_rep_start";
    private static final int LAYOUT = R.layout.fragment_work_report;

    ConstraintLayout containerLayout;
    ConstraintLayout reportListCap;
    ConstraintLayout contentContainer;
    ProgressBar progressBar;
    LottieAnimationView imageLoadResult;
    RecyclerView reportList;
    TextView sendText;
    TextView lastSendText;
    ImageView info;
    Button buttonStartDay;
    TextView showHistory;
    TextView weekPlaneText;


    private WorkReportListAdapter adapter;
    private boolean isStartWork;
    private List<WorkReportItem> facts;
    private View view;
    private FragmentWorkReportBinding binding;

    /**
     * Putting the flag in the arguments rather than a field keeps it available when the fragment
     * is recreated from its arguments.
     */
    public static WorkReportFragment getInstance(boolean isStartWork) {
        Bundle bundle = new Bundle();
        WorkReportFragment workReportFragment = new WorkReportFragment();
        bundle.putBoolean(FRAGMENT_WORK_REP_START, isStartWork);
        workReportFragment.setArguments(bundle);
        return workReportFragment;
    }

    /**
     * A null bundle leaves isStartWork at its default of false, which is end-of-work mode.
     */
    private void readBundle(final Bundle bundle) {
        if (bundle != null) {
            isStartWork = bundle.getBoolean(FRAGMENT_WORK_REP_START);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWorkReportBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        initBindings();
        readBundle(this.getArguments());
        ((LoadActivity) getActivity()).showToolBar(false, "");
        ((LoadActivity) getActivity()).setSelectedFragment(this);

        // The adapter starts empty and is filled by status 2 results.
        adapter = new WorkReportListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(reportList.getContext(), layoutManager.getOrientation());
        reportList.addItemDecoration(dividerItemDecoration);
        reportList.setLayoutManager(layoutManager);
        reportList.setAdapter(adapter);
        // This is the loading layout. The send text sits under the progress bar, and the content
        // container's top is tied to the parent's bottom, which keeps it off screen until a status
        // 2 result ties it back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(containerLayout);
        constraintSet.connect(R.id.data_send_text, ConstraintSet.TOP, R.id.progressBar, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.content_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // beginDelayedTransition must be called before applyTo so that the constraint change is
        // animated rather than jumping.
        TransitionManager.beginDelayedTransition(containerLayout);
        constraintSet.applyTo(containerLayout);
        ((LoadActivity) getActivity()).syncWorkReport();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // In start mode, the button finishes loading. In end mode, a non-empty
        // "ask_update_end_work" value makes it mark stage progress 1 and show the update dialog
        // instead of finishing the upload.
        buttonStartDay.setOnClickListener(view -> {
            if (isStartWork) {
                ((LoadActivity) getActivity()).onPressFinishLoad();
            } else {
                if (!TextUtils.isEmpty(SharedStorage.getString(getActivity(), "ask_update_end_work", ""))) {
                    Stages.markStageProgress(1);
                    UpdateApkTask.showDialogInstallUpdate(getActivity());
                    return;
                }
                ((LoadActivity) getActivity()).onPressFinishUpLoad(true);
            }
        });

        showHistory.setOnClickListener(view -> {
            // History opens only when facts is set and not empty, so before any status 2 result it
            // shows the toast.
            if (facts != null && facts.size() > 0) {
                ((LoadActivity) getActivity()).showNextFragment(HistoryReportFragment.getInstance(facts));
            } else {
                ActivityUtils.showShortToast(getActivity(), getString(R.string.no_history_found));
            }
        });

        info.setOnClickListener(v -> {
            // The info popup is built in code as a vertical layout holding one white text. It is
            // focusable, touchable outside and given a background.
            PopupWindow popupWindow = new PopupWindow(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout layout = new LinearLayout(getActivity());
            layout.setPadding(10, 10, 10, 10);

            layout.setOrientation(LinearLayout.VERTICAL);

            TextView text = new TextView(getActivity());
            text.setTextColor(getResources().getColor(android.R.color.white));
            text.setText(getString(R.string.work_report_info));
            layout.addView(text, layoutParams);

            popupWindow.setContentView(layout);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_popup));
            popupWindow.showAtLocation(info, Gravity.BOTTOM, (int) info.getX(), (int) contentContainer.getY() + (int) reportListCap.getY());
            popupWindow.showAsDropDown(info);
        });
        // The Handler is created on the thread running onActivityCreated. After 3000 ms, in end
        // mode only, and only if the activity still exists, it marks stage progress 1 and shows
        // the update dialog, whatever "ask_update_end_work" holds.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            try {
                if (getActivity() != null && !getActivity().isDestroyed() && !isStartWork) {
                    getActivity().runOnUiThread(() -> {
                        Stages.markStageProgress(1);
                        UpdateApkTask.showDialogInstallUpdate(getActivity());
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 3000);
    }

    @Override
    public void onResult(WorkReportResponse newResult) {
        // Statuses other than 0, 1 and 2 change nothing.
        switch (newResult.getStatus()) {
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                imageLoadResult.setVisibility(View.INVISIBLE);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                imageLoadResult.setVisibility(View.INVISIBLE);
                // Status 1 moves on without a button press. In end mode it calls
                // onPressFinishUpLoad(true) directly and skips the update check that the button
                // makes.
                if (isStartWork) {
                    ((LoadActivity) getActivity()).onPressFinishLoad();
                } else {
                    ((LoadActivity) getActivity()).onPressFinishUpLoad(true);
                }
                break;
            case 2:
                progressBar.setVisibility(View.INVISIBLE);
                // Both the top and bottom of the content container are reconnected, bringing it
                // back on screen between the send text and the parent's bottom.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(containerLayout);
                constraintSet.connect(R.id.content_container, ConstraintSet.TOP, R.id.data_send_text, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.content_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                if (isStartWork) {
                    imageLoadResult.setVisibility(View.INVISIBLE);
                    // An empty or null last visit date hides the line instead of showing only the
                    // label.
                    if (TextUtils.isEmpty(newResult.getLastVisitDate())){
                        lastSendText.setVisibility(View.INVISIBLE);
                    } else {
                        lastSendText.setVisibility(View.VISIBLE);
                        lastSendText.setText(getActivity().getString(R.string.last_date_send) + " " + newResult.getLastVisitDate());
                    }
                    // A null plan list becomes an empty one, so the adapter never receives null.
                    adapter.setWorkReportItems(newResult.getPlans() == null ? new ArrayList<>() : newResult.getPlans());
                    // The old top link to the progress bar is cleared first. Connecting both top
                    // and bottom to the guideline then centres the text on it.
                    constraintSet.clear(R.id.data_send_text, ConstraintSet.TOP);
                    constraintSet.connect(R.id.data_send_text, ConstraintSet.TOP, R.id.guideline_horizontal, ConstraintSet.TOP);
                    constraintSet.connect(R.id.data_send_text, ConstraintSet.BOTTOM, R.id.guideline_horizontal, ConstraintSet.BOTTOM);
                    // Calendar.MONTH is zero-based, so the month array needs twelve entries. In
                    // March the index is 2.
                    sendText.setText(getActivity().getString(R.string.work_report_cap)+ " " + getResources().getStringArray(R.array.report_month)[Calendar.getInstance().get(Calendar.MONTH)]);
                    buttonStartDay.setText(getActivity().getString(R.string.start_day));
                } else {
                    imageLoadResult.setVisibility(View.VISIBLE);
                    // When the questionnaires are done, the text shows this week as finished and
                    // describes next week's plan. Otherwise the date line is removed from layout
                    // and this week's plan text is shown.
                    if (newResult.isQuestionnairesCompleted()){
                        lastSendText.setVisibility(View.VISIBLE);
                        lastSendText.setText(getActivity().getString(R.string.this_week_finished));
                        weekPlaneText.setText(getActivity().getString(R.string.plane_next_week_info));
                    } else {
                        lastSendText.setVisibility(View.GONE);
                        weekPlaneText.setText(getActivity().getString(R.string.plane_this_week_info));
                    }
                    adapter.setWorkReportItems(newResult.getPlans() == null ? new ArrayList<>() : newResult.getPlans());
                    sendText.setText(getActivity().getString(R.string.sync_data_sent));
                    showHistory.setVisibility(View.GONE);
                    buttonStartDay.setText(getActivity().getString(R.string.fin_ex));
                    imageLoadResult.setAnimation(R.raw.animation_sucsess);
                    imageLoadResult.playAnimation();
                }
                TransitionManager.beginDelayedTransition(containerLayout);
                constraintSet.applyTo(containerLayout);
                // facts is stored last and read later by the history button.
                facts = newResult.getFacts();
                break;
        }
    }

    @Override
    public void initBindings() {
        // Must run before any other code touches these fields. onCreateView calls it right after
        // inflating.
        containerLayout = binding.container;
        progressBar = binding.progressBar;
        imageLoadResult = binding.imageLoadResult;
        reportList = binding.reportList;
        buttonStartDay = binding.btnStartWorkDay;
        showHistory = binding.showHistory;
        sendText = binding.dataSendText;
        lastSendText = binding.lastDateSend;
        weekPlaneText = binding.weekPlaneText;

        info = binding.info;
        reportListCap = binding.reportListCap;
        contentContainer = binding.contentContainer;
    }
}
