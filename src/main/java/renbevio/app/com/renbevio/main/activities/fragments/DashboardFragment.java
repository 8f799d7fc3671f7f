/*
 * Builds the dashboard screen with the day's counts of visits, plan tasks, photos and answers, and
 * an exit button. onCreateView stops the location foreground service and, 3000 ms later, marks
 * stage progress 1 and shows the install-update dialog. When the step code is 32, it first resets
 * stages and steps. LocalSettings.getTypeVersion() chooses the layout: type 1 uses the trade-agent
 * binding with an embedded ResultOfWorkFragment, and other types use DashFragmBinding.
 * onConfigurationChanged relies on containerView and marginBottomBtn, which onCreateView stores
 * for non-type-1 layouts.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DashFragmBinding;
import renbevio.app.com.renbevio.databinding.DashFragmTradeAgentBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.communication.updateVersion.UpdateApkTask;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ForegroundService;
import renbevio.app.com.renbevio.main.services.ForegroundServiceLocation;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

public class DashboardFragment extends Fragment {
    /**
     * Bottom margin of the exit button as inflated from the layout. It is read in onCreateView so
     * that portrait orientation can restore it after landscape has set it to 20.
     */
    private int marginBottomBtn;

    /**
     * Root ConstraintLayout of the DashFragmBinding layout. It is assigned only in the non-type-1
     * branch, which is why onConfigurationChanged skips type 1.
     */
    ConstraintLayout containerView;

    public DashboardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A failure while stopping the service or posting the delayed task is only printed, so the
        // view is still built.
        try {
            if (getActivity() != null)
                getActivity().stopService(new Intent(getActivity(), ForegroundServiceLocation.class));
            // The Handler is created on the thread running onCreateView, so the delayed runnable
            // later runs on that same thread's looper.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                Stages.markStageProgress(1);
                UpdateApkTask.showDialogInstallUpdate(getActivity());
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The resets must run before markStageProgress(1), or they would wipe the mark just set.
        // The "sync_confirmed" flag is also cleared before the panel is rebuilt for the new stage.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
            Stages.resetStages();
            Steps.resetAllSteps();

            Stages.markStageProgress(1);
            SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", false);
            RenbevioContext.getInstance().setPanelByStage();
        }

        if (LocalSettings.getTypeVersion() == 1) {
            DashFragmTradeAgentBinding binding = DashFragmTradeAgentBinding.inflate(inflater);
            // Only element 0 of the route count array is shown in the visits field.
            int[] countVisit = SalerRoutes.getRouteTTCount();
            binding.textInfoDa.setText(String.valueOf(countVisit[0]));

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            int countDonePrev = sp.getInt("CountDoneP", 0);
            // The plan figure adds the stored "CountDoneP" value (default 0) to the tasks done in
            // the current route. For example, 5 stored plus 3 in the route shows 8.
            int planDone = countDonePrev + PersonalAssignment.getCountPADoneinRoute();
            binding.textInfoD2a.setText(String.valueOf(planDone));
            binding.textInfoDa3.setText(String.valueOf(Files.getCountOfPhotos()));
            binding.textInfoD2a4.setText(String.valueOf(QuestAnswers.getCountOfAnswers()));
            // commitNow attaches the child fragment synchronously, so it is in place before the
            // root view is returned.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flContent, new ResultOfWorkFragment(null, null, false), "fragment_tag_content").commitNow();
            // Gives the content frame full width and a wrapped height.
            binding.flContent.setLayoutParams(new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            binding.btnExit.setOnClickListener(v -> {

                // Any non-empty stored "ask_update_end_work" value diverts the exit into the
                // update dialog and returns early. In that case the foreground service is not
                // stopped.
                String needUpdate = SharedStorage.getString(getActivity(), "ask_update_end_work", "");
                if (!TextUtils.isEmpty(needUpdate)) {
                    Stages.markStageProgress(1);
                    UpdateApkTask.showDialogInstallUpdate(getActivity());
                    return;
                }

                // The foreground service is stopped before the exit dialog opens. A failure here
                // is printed and the dialog still opens.
                try {
                    if (getActivity() != null)
                        getActivity().stopService(new Intent(getActivity(), ForegroundService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogsFactory.onAppExit(getActivity());

            });
            return binding.getRoot();
        } else {

            // Any exception while inflating or filling this layout makes onCreateView return null
            // instead of a view.
            try {
                DashFragmBinding binding = DashFragmBinding.inflate(inflater);
                containerView = binding.container;
                // Type 2 hides the visit and plan cards; every other non-1 type fills them the
                // same way type 1 does.
                if (LocalSettings.getTypeVersion() == 2) {
                    binding.textInfoDaCard.setVisibility(View.GONE);
                    binding.textInfoD2aCard.setVisibility(View.GONE);

                } else {
                    int[] countVisit = SalerRoutes.getRouteTTCount();
                    binding.textInfoDa.setText(String.valueOf(countVisit[0]));

                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    int countDonePrev = sp.getInt("CountDoneP", 0);
                    int planDone = countDonePrev + PersonalAssignment.getCountPADoneinRoute();
                    binding.textInfoD2a.setText(String.valueOf(planDone));
                }
                binding.textInfoDa3.setText(String.valueOf(Files.getCountOfPhotos()));
                binding.textInfoD2a4.setText(String.valueOf(QuestAnswers.getCountOfAnswers()));

                // Record the inflated margin before any orientation change can override it.
                marginBottomBtn = ((ConstraintLayout.LayoutParams) binding.btnExit.getLayoutParams()).bottomMargin;

                binding.btnExit.setOnClickListener(v -> {

                    String needUpdate = SharedStorage.getString(getActivity(), "ask_update_end_work", "");
                    if (!TextUtils.isEmpty(needUpdate)) {
                        Stages.markStageProgress(1);
                        UpdateApkTask.showDialogInstallUpdate(getActivity());
                        return;
                    }
                    try {
                        if (getActivity() != null)
                            getActivity().stopService(new Intent(getActivity(), ForegroundService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DialogsFactory.onAppExit(getActivity());

                });
                return binding.getRoot();

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Type 1 never assigns containerView, so only the other layouts are re-constrained here.
        if (LocalSettings.getTypeVersion() != 1) {
            ConstraintSet applyConstraintSet = new ConstraintSet();
            applyConstraintSet.clone(containerView);
            // In landscape the horizontal guideline moves to 12% and the exit button sits 20 from
            // the bottom. In portrait the guideline is at 30% and the button gets its stored
            // margin back.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyConstraintSet.setGuidelinePercent(R.id.guideline_horizontal, 0.12f);
                applyConstraintSet.connect(R.id.btn_exit, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 20);
            } else {
                applyConstraintSet.setGuidelinePercent(R.id.guideline_horizontal, 0.3f);
                applyConstraintSet.connect(R.id.btn_exit, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginBottomBtn);
            }
            // The cloned, modified constraints only take effect once they are applied back to the
            // container.
            applyConstraintSet.applyTo(containerView);
        }
    }

}
