/*
 * Drives the login, data-sync and upload screen: it signs in with the stored credentials, reads
 * the launch extras, starts a sync through LoadViewModel and then redraws the screen for each
 * LoadEventHandler result that the view model publishes. The flow is onCreate, then the
 * UserLoginLogic callback, then initViews, which registers the observers, and then the switch over
 * result types, whose branches rewire the same few buttons to different view model calls. Several
 * fields carry state between events (showDialogLoadFile, getPA, isStartWork, result, typeUpload),
 * so the order in which events arrive changes what a later event does. When a branch finishes, it
 * either closes the activity with a result code or swaps in the work report fragment.
 */
package renbevio.app.com.renbevio.main.activities.load;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityLoadBinding;
import renbevio.app.com.renbevio.main.activities.FeedbackActivity;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.fragments.HistoryReportFragment;
import renbevio.app.com.renbevio.main.activities.fragments.WorkReportFragment;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.WorkReportListener;
import renbevio.app.com.renbevio.main.businessLayer.helpers.GridColumnsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.httpErrors.ExceptionForSyncMessage;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.communication.updateVersion.GetVersionCode;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.ForegroundService;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.StringUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the sync progress UI and the optional work report fragments; InitBindings supplies
 * initBindings, which copies the view binding's views into the fields below.
 */
public class LoadActivity extends AppCompatActivity implements InitBindings {

    /**
     * Intent extra keys read in the login success callback; when an extra is missing, getInt
     * yields 0 and getBoolean yields false.
     */
    public static final String LOAD_ACTIVITY_UPLOAD_END_WORK = "load_activity_upload_end_work";
    public static final String LOAD_ACTIVITY_UPLOAD = "load_activity_upload";
    public static final String LOAD_ACTIVITY_START_LOAD_BY_COMMAND = "load_activity_start_load_by_command";
    public static final String LOAD_ACTIVITY_START_HARD_LOAD = "load_activity_start_hard_load";
    /**
     * Values for typeUpload: LOAD_DISMISS treats any value above 0 as an upload run,
     * onPressFinishLoad acts only when the value is 0, and onPressFinishUpLoad skips the view
     * model notice only for TYPE_UPLOAD_ONLY.
     */
    public static final int TYPE_UPLOAD_WITH_DASBOARD = 1;
    public static final int TYPE_UPLOAD_ONLY = 2;

    /**
     * The fragment last placed in content_main_frame; onBackPressed, syncWorkReport and the work
     * report observer choose their behaviour by its type.
     */
    private Fragment selectedFragment;
    private FragmentManager mFragmentManager;
    /**
     * One-shot flag, set by showDialogLoadFile and by the SHOW_SYNC_TIME_DIALOG branch, and
     * cleared by the next LOAD_STARTED, which then wires the cancel button to cancelLoadFile
     * instead of cancelLoad.
     */
    private boolean showDialogLoadFile;
    /**
     * Becomes true once a LOAD_STARTED event brings a non-empty title, so later untitled
     * LOAD_STARTED events keep that title instead of reverting to the generic text;
     * showDialogLoadFile resets it.
     */
    private boolean getPA;

    private boolean startLoadByCommand;
    private boolean hardLoad = false;
    /**
     * True when the report fragment follows a download (LOAD_FINISH), false after an upload; it
     * picks the back-press route and is passed to WorkReportFragment and syncWorkReport.
     */
    private boolean isStartWork;
    /**
     * Set from the extras; when true, cancelling or backing out goes to LoginActivity, and a
     * finished upload goes to StartActivity.
     */
    private boolean isEndWork = false;
    private LoadViewModel loadViewModel;
    private int typeUpload;
    /**
     * Latest work report from the view model, kept so syncWorkReport can hand it to a fragment
     * without asking again.
     */
    private WorkReportResponse workReport;
    /**
     * Last event seen by the sync observer; onPressFinishLoad and showDialogLoadFile read its
     * restart flag and its percentage.
     */
    private LoadEventHandler result;

    private ActivityLoadBinding binding;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private LottieAnimationView imageLoadResult;
    private TextView textPercentage, textLoadInfo, textViewUserName, textLoadAddInfo, textSyncInfo, textCountFiles;
    private LinearLayout containerCountFiles;
    private Button btnStartWithoutSync, btnCancelLoad, btnLoadDoc, btnStartDay;
    private TextView textViewInfoWork;


    /**
     * Order matters here: initBindings must fill the fields before setSupportActionBar(toolbar),
     * and the action bar must exist before showToolBar calls getSupportActionBar. Sync work starts
     * only inside the login callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBindings();
        setSupportActionBar(toolbar);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mFragmentManager = getSupportFragmentManager();
        showToolBar(false, "");
        // The provider scopes the view model to this activity, so it survives configuration
        // changes while the activity is recreated.
        loadViewModel = new ViewModelProvider(this).get(LoadViewModel.class);

        // Login runs with the stored Login and Password values, falling back to empty strings when
        // absent and stripped of non-printable characters; both outcomes call initViews before
        // anything else touches the sync UI.
        new UserLoginLogic(this, new UserLoginLogic.CallBackListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    Log.d("LOGIN", "LOGIN OK" + result);
                    // Extras are read only on a successful login; after a failed login, typeUpload
                    // stays 0 and every flag keeps its default.
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        typeUpload = extras.getInt(LOAD_ACTIVITY_UPLOAD);
                        startLoadByCommand = extras.getBoolean(LOAD_ACTIVITY_START_LOAD_BY_COMMAND);
                        hardLoad = extras.getBoolean(LOAD_ACTIVITY_START_HARD_LOAD);
                        isEndWork = extras.getBoolean(LOAD_ACTIVITY_UPLOAD_END_WORK);
                    }

                    // For a hard load while receiving sync is unavailable, only the warning dialog
                    // is shown; no observers are registered and no sync starts, and pressing OK
                    // closes the activity.
                    if (hardLoad && LocalSettings.isSyncReceiveNotAvailable()) {
                        checkTimeAndShowInfoDialog(LoadActivity.this);
                    } else {
                        initViews();
                        // With no network, a sticky load-error event with percentage 0 is posted
                        // on the default EventBus; execution continues, so the sync below is still
                        // requested.
                        if (!NetworkUtilsKt.isNetworkAvailable(LoadActivity.this)) {
                            EventBus.getDefault().postSticky(
                                    LoadEventHandler.builder().
                                            typeResult(LoadEventHandler.LOAD_ERROR).
                                            percentage(0).
                                            title(getString(R.string.sync_error_sent)).
                                            message(getString(R.string.no_internet_connection)).
                                            build());
                        }
                        // When started by command, the sync is not started here; the COMMAND_LOAD
                        // branch starts it later, and meanwhile the screen shows the waiting text
                        // without a percentage.
                        if (startLoadByCommand) {
                            textLoadInfo.setText(getString(R.string.dialog_load));
                            textPercentage.setVisibility(View.INVISIBLE);
                            textSyncInfo.setVisibility(View.VISIBLE);
                        } else {
                            loadViewModel.sync(hardLoad, false);
                        }

                        // A stored end-of-work time above 0 is shown once as a toast and then
                        // reset to 0, so the next launch does not repeat it.
                        final long mlsTime = SharedStorage.getLong(LoadActivity.this,
                                "last_time_end_work", 0L);
                        if (mlsTime > 0) {
                            Toast.makeText(LoadActivity.this,
                                    Constants.DATE_TIME_FORMAT.format(new Date(mlsTime)) + " " + getString(R.string.last_time_end_work_info),
                                    Toast.LENGTH_LONG)
                                    .show();
                            SharedStorage.setLong(LoadActivity.this, "last_time_end_work", 0L);
                        }
                        SharedStorage.setBoolean(LoadActivity.this, "need_upload_data", false);

                    }


                } catch (Exception e) {
                    // Any failure while applying the extras or starting the sync is passed to
                    // ErrorHandler and is not rethrown.
                    ErrorHandler.catchError(e);
                }

            }

            @Override
            public void onError(String result) {
                // A failed login still registers the observers and shows the returned message as a
                // load error, but no sync is started.
                initViews();
                EventBus.getDefault().postSticky(
                        LoadEventHandler.builder().
                                typeResult(LoadEventHandler.LOAD_ERROR).
                                percentage(0).
                                title(getString(R.string.sync_error_sent)).
                                message(result).
                                build());
            }
        }).execute(StringUtils.removeNonPrintable(SharedStorage.getString(this, "Login", "")),
                StringUtils.removeNonPrintable(SharedStorage.getString(this, "Password", "")));
    }

    /**
     * Registers both view model observers, sets the greeting from the current step code and
     * installs the default button handlers, which the event branches later replace.
     */
    private void initViews() {
        // Each event redraws the shared views by its type; unknown types fall through the switch
        // without any change.
        loadViewModel.getResultSync().observe(this, result -> {
            try {
                this.result = result;
                switch (result.getTypeResult()) {
                    case LoadEventHandler.LOAD_STARTED:
                        // A started load logs the obligatory photo entry, deletes the good-photo
                        // files, and shows the spinner and percentage in place of the result
                        // animation.
                        Files.addObligatoryPhotoLog("Synchronization");
                        FileUtils.deletePhotoGood();
                        progressBar.setVisibility(View.VISIBLE);
                        imageLoadResult.setVisibility(View.GONE);
                        textPercentage.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.getTitle())) {
                            textLoadInfo.setText(result.getTitle());
                            getPA = true;
                        }
                        if (!getPA)
                            textLoadInfo.setText(getString(R.string.receiving_data));

                        if (!TextUtils.isEmpty(result.getMessage())) {
                            textLoadAddInfo.setText(result.getMessage());
                            textLoadAddInfo.setVisibility(View.VISIBLE);
                        }
                        textPercentage.setText(String.format("%s%%", result.getPercentage()));
                        textSyncInfo.setText(getString(R.string.wait_for_sync));
                        // The first LOAD_STARTED after a file prompt or a sync-time dialog belongs
                        // to the file download: cancel calls cancelLoadFile, the flag is cleared,
                        // and the return leaves the observer before the generic cancel wiring
                        // below.
                        if (showDialogLoadFile) {
                            btnCancelLoad.setVisibility(View.VISIBLE);
                            btnStartDay.setVisibility(View.GONE);
                            btnLoadDoc.setVisibility(View.GONE);
                            containerCountFiles.setVisibility(View.GONE);
                            showDialogLoadFile = false;
                            btnCancelLoad.setOnClickListener(view -> {
                                RenbevioContext.getInstance().sentCancelLoadByUser();
                                loadViewModel.cancelLoadFile();
                                setResult(Activity.RESULT_CANCELED, new Intent());
                                finish();
                            });
                            return;
                        }
                        // For a normal load, cancel tells the context the user cancelled, stops
                        // the load and finishes with RESULT_CANCELED.
                        btnCancelLoad.setText(getString(R.string.canc));
                        btnCancelLoad.setOnClickListener(view -> {
                            RenbevioContext.getInstance().sentCancelLoadByUser();
                            loadViewModel.cancelLoad();
                            setResult(Activity.RESULT_CANCELED, new Intent());
                            finish();
                        });
                        break;
                    case LoadEventHandler.SHOW_DIALOG_LOAD_FILE:
                        showDialogLoadFile();
                        break;
                    // Success path for a download: one-shot settings are reset, backups are
                    // removed, then the success animation plays, and its end decides what comes
                    // next.
                    case LoadEventHandler.LOAD_FINISH:
                        Log.d("asterix", "LOAD_FINISH");
                        FileUtils.deleteOldPhotos();
                        // need_set_default_value is a one-shot request: it is cleared before the
                        // grid defaults are applied, so the defaults are applied only once.
                        if (SharedStorage.getBoolean(App.getCurrentActivity(), "need_set_default_value", false)) {
                            SharedStorage.setBoolean(App.getCurrentActivity(), "need_set_default_value", false);
                            GridColumnsH.setDefaultValue(App.getCurrentActivity());
                        }
                        //Возвращаем флаг работы без синхронизации - на значение по умолчанию.
                        SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "enabled_work_without_sync", false);
                        //Удаляем резервные копии после успешной синхронизации
                        BackupRuntime.deleteOldBackups();
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        textViewUserName.setVisibility(View.INVISIBLE);
                        imageLoadResult.setVisibility(View.VISIBLE);
                        imageLoadResult.setAnimation(R.raw.animation_sucsess);
                        textPercentage.setVisibility(View.GONE);
                        textSyncInfo.setVisibility(View.GONE);
                        textLoadAddInfo.setVisibility(View.GONE);
                        textLoadInfo.setText(getString(R.string.data_get_compl));
                        btnCancelLoad.setVisibility(View.GONE);
                        textViewInfoWork.setVisibility(View.GONE);
                        imageLoadResult.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // With version type 2 and report history enabled, the report
                                // fragment opens in start-work mode; otherwise onPressFinishLoad
                                // runs 300 ms later.
                                if (LocalSettings.getTypeVersion() == 2 && LocalSettings.isDisplayReportHistory()) {
                                    isStartWork = true;
                                    showReportFragment();
                                } else {
                                    new Handler().postDelayed(() -> onPressFinishLoad(), 300);
                                }
                                // The listener removes itself so a later playAnimation on the same
                                // view does not run this completion again.
                                imageLoadResult.removeAllAnimatorListeners();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        });
                        imageLoadResult.playAnimation();
                        break;
                    case LoadEventHandler.SHOW_CUSTOM_DIALOG_ERROR:
                        // With no break, the code falls through so the error layout below is also
                        // applied after the custom dialog.
                        CustomDialog.show(this, "Error", result.getMessage());
                        // the error is then shown the same way as for type 6
                    case LoadEventHandler.LOAD_ERROR:
                        binding.progressBar.setVisibility(View.GONE);
                        imageLoadResult.setVisibility(View.GONE);
                        textPercentage.setVisibility(View.GONE);
                        textLoadAddInfo.setVisibility(View.INVISIBLE);
                        textLoadInfo.setVisibility(View.VISIBLE);
                        textLoadInfo.setText(result.getTitle());
                        textSyncInfo.setVisibility(View.VISIBLE);
                        // An attached exception is preferred: its user-facing text is appended
                        // after the generic sync error and it is reported; without one, the raw
                        // message is shown.
                        if (result.getException() != null) {
                            textSyncInfo.setText(String.format("%s %s", getString(R.string.sync_error),
                                    ExceptionForSyncMessage.getMessageForUserByException(result.getException(), this)));
                            ErrorHandler.catchError(result.getException());
                        } else {
                            textSyncInfo.setText(result.getMessage());
                        }
                        // The work-without-sync button appears only for version type 1 once
                        // attempts reach 3; for example, 2 attempts keeps it hidden and 3 shows
                        // it.
                        if (LocalSettings.getTypeVersion() == 1 && loadViewModel.getNumberOfSyncAttempts() >= 3) {
                            btnStartWithoutSync.setVisibility(View.VISIBLE);
                            View.OnClickListener listenerEM = onRunEmergencyMode(result.isNeedRestart());
                            btnStartWithoutSync.setOnClickListener(listenerEM);
                        }
                        // The text is first set to retry and then overridden to continue when the
                        // event asks for the finishing dialog, whose click calls finishLoadPress
                        // instead of retrying.
                        btnCancelLoad.setText(getString(R.string.retry_sync));
                        if (result.isShowFinishingDialog()) {
                            btnCancelLoad.setText(getString(R.string.contin));
                            btnCancelLoad.setOnClickListener(view -> loadViewModel.finishLoadPress());
                        } else {
                            // Retry shows the spinner again and calls sync with the stored
                            // hardLoad and true as the second argument.
                            btnCancelLoad.setOnClickListener(view -> {
                                //Для возобновления синхронизации
                                binding.progressBar.setVisibility(View.VISIBLE);
                                loadViewModel.sync(hardLoad, true);
                                textLoadInfo.setVisibility(View.GONE);
                            });
                        }
                        break;
                    case LoadEventHandler.COMMAND_LOAD:
                        // Only a command-started screen reacts to this event; otherwise it is
                        // ignored.
                        if (startLoadByCommand)
                            loadViewModel.sync(hardLoad, true);
                        break;
                    // Lets the user skip the load or sync now; showDialogLoadFile is set so that
                    // the LOAD_STARTED that follows wires cancel to cancelLoadFile.
                    case LoadEventHandler.SHOW_SYNC_TIME_DIALOG:
                        progressBar.setVisibility(View.GONE);
                        imageLoadResult.setVisibility(View.GONE);
                        textPercentage.setVisibility(View.GONE);
                        textSyncInfo.setVisibility(View.VISIBLE);

                        textSyncInfo.setText(result.getMessage() + getString(R.string.sync_more));
                        btnCancelLoad.setText(getString(R.string.retry_sync));
                        btnCancelLoad.setVisibility(View.GONE);
                        btnStartDay.setText(getString(R.string.skip));
                        btnStartDay.setVisibility(View.VISIBLE);
                        btnStartDay.setOnClickListener(view -> {
                            loadViewModel.skipLoad();
                        });
                        btnLoadDoc.setText(getString(R.string.sync_act));
                        btnLoadDoc.setVisibility(View.VISIBLE);
                        btnLoadDoc.setOnClickListener(view -> {
                            loadViewModel.startSync();
                            // The version check runs only when the network is available at the
                            // time of the click.
                            if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())) {
                                new GetVersionCode(this, true, false, false).execute();
                            }
                        });
                        showDialogLoadFile = true;
                        break;
                    case LoadEventHandler.LOAD_DISMISS:
                        // An upload run (typeUpload above 0) shows "data sent", reports RESULT_OK,
                        // calls onLocalPressFinishUpLoad and finishes 1000 ms after the animation;
                        // the break inside the if leaves the switch, so the download completion
                        // below runs only when typeUpload is 0.
                        if (typeUpload > 0) {
                            binding.progressBar.setVisibility(View.INVISIBLE);
                            imageLoadResult.setVisibility(View.VISIBLE);
                            imageLoadResult.setAnimation(R.raw.animation_sucsess);
                            textPercentage.setVisibility(View.GONE);
                            textSyncInfo.setVisibility(View.GONE);
                            textLoadAddInfo.setVisibility(View.GONE);
                            textLoadInfo.setText(getString(R.string.data_sended));
                            btnCancelLoad.setVisibility(View.GONE);
                            textViewInfoWork.setVisibility(View.GONE);
                            imageLoadResult.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    setResult(Activity.RESULT_OK, new Intent());
                                    loadViewModel.onLocalPressFinishUpLoad();
                                    new Handler().postDelayed(() -> finish(), 1000);
                                    imageLoadResult.removeAllAnimatorListeners();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            });
                            imageLoadResult.playAnimation();
                            break;
                        }
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        imageLoadResult.setVisibility(View.VISIBLE);
                        textPercentage.setVisibility(View.GONE);
                        textLoadInfo.setText(getString(R.string.data_get_compl));
                        textLoadAddInfo.setVisibility(View.GONE);
                        textPercentage.setVisibility(View.GONE);
                        textSyncInfo.setVisibility(View.GONE);
                        btnCancelLoad.setVisibility(View.GONE);
                        btnStartDay.setVisibility(View.GONE);
                        btnLoadDoc.setVisibility(View.GONE);
                        textViewInfoWork.setVisibility(View.GONE);
                        imageLoadResult.setAnimation(R.raw.animation_sucsess);
                        imageLoadResult.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The download-dismiss path notifies the view model, sets
                                // RESULT_OK and finishes 300 ms after the animation ends.
                                new Handler().postDelayed(() -> {
                                    loadViewModel.onPressFinishLoad();
                                    setResult(Activity.RESULT_OK, new Intent());
                                    finish();
                                }, 300);
                                imageLoadResult.removeAllAnimatorListeners();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        });
                        imageLoadResult.playAnimation();
                        break;
                    case LoadEventHandler.UPLOAD_STARTED:
                        progressBar.setVisibility(View.VISIBLE);
                        imageLoadResult.setVisibility(View.GONE);
                        // A titled upload event shows the title without a percentage; an untitled
                        // one shows the generic sending text with the percentage, for example 40
                        // becomes "40%".
                        if (!TextUtils.isEmpty(result.getTitle())) {
                            textPercentage.setVisibility(View.INVISIBLE);
                            textLoadInfo.setText(result.getTitle());
                            textLoadAddInfo.setVisibility(View.INVISIBLE);
                        } else {
                            textPercentage.setVisibility(View.VISIBLE);
                            textPercentage.setText(String.valueOf(result.getPercentage()) + "%");
                            textLoadInfo.setText(getString(R.string.sending_data));
                        }

                        if (!TextUtils.isEmpty(result.getMessage())) {
                            textLoadAddInfo.setVisibility(View.VISIBLE);
                            textLoadAddInfo.setText(result.getMessage());
                        } else {
                            textLoadAddInfo.setVisibility(View.INVISIBLE);
                        }
                        textSyncInfo.setText(getString(R.string.wait_for_sync));
                        btnCancelLoad.setText(getString(R.string.canc));
                        // Cancelling an upload stops it and closes the screen; during end of work
                        // it first opens LoginActivity with CLEAR_TOP and NEW_TASK so the user
                        // lands on login.
                        btnCancelLoad.setOnClickListener(view -> {
                            RenbevioContext.getInstance().sentCancelLoadByUser();
                            loadViewModel.cancelUpLoad();
                            setResult(Activity.RESULT_CANCELED, new Intent());
                            if (isEndWork) {
                                Intent intent = new Intent(this, LoginActivity.class);
                                intent.putExtra("skipView", false);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                 setResult(Activity.RESULT_CANCELED, new Intent());
                            }
                            finish();
                        });
                        break;
                    // Completion is shared with onUploadFinished so its navigation rules live in
                    // one place.
                    case LoadEventHandler.UPLOAD_FINISH:
                        onUploadFinished();
                        break;
                    case LoadEventHandler.GET_VERSION_CODE:
                        new GetVersionCode(this, true, false, false).execute();
                        break;
                }
            } catch (Exception e) {
                // Any exception inside a branch is only printed, so the screen can be left partly
                // updated.
                e.printStackTrace();
            }
        });

        // Each new report is cached, then forwarded at once if the current fragment can receive
        // it.
        loadViewModel.getWorkReportResult().observe(this, workReport -> {
            this.workReport = workReport;
            if (selectedFragment instanceof WorkReportListener) {
                ((WorkReportListener) selectedFragment).onResult(workReport);
            }
        });

        // Step code 1 greets the user by name; step code 32, which onUploadFinished sets at end of
        // work, clears the name and shows the finishing text.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 1)
            textViewUserName.setText(String.format(getString(R.string.hello_frag), RenbevioContext.getInstance().getUserRenbevio().getUserName()));

        if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
            textViewUserName.setText("");
            textSyncInfo.setText(getString(R.string.finish_frag_text));
        }



        // Default handlers in place before the first event; the LOAD_STARTED, LOAD_ERROR,
        // SHOW_SYNC_TIME_DIALOG and UPLOAD_STARTED branches overwrite them.
        btnCancelLoad.setOnClickListener(view -> {
            loadViewModel.cancelLoad();
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        });

        btnLoadDoc.setOnClickListener(view -> loadViewModel.startLoadFile());
        btnStartDay.setOnClickListener(view -> {
                    loadViewModel.finishLoadPress();
                    finish();
                }

        );

        // The underline flag is OR-ed into the existing paint flags so the other flags are kept.
        textViewInfoWork.setPaintFlags(textViewInfoWork.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textViewInfoWork.setOnClickListener(view -> {
            startActivity(new Intent(this, FeedbackActivity.class).putExtra("show_add_backup", true));
        });
    }

    /**
     * Builds the work-without-sync click handler, capturing the restart flag from the error event;
     * the action runs only after the user confirms in the dialog.
     */
    private View.OnClickListener onRunEmergencyMode(boolean isNeedRestart) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = getString(R.string.attention);
                String body = getString(R.string.start_work_without_sync_message);
                String okBtnText = getString(R.string.start_work_without_sync_message_ok);
                String cancelBtnTex = getString(R.string.cancel);
                renbevio.app.com.renbevio.main.dialogs.MaterialDialog dialog = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(LoadActivity.this);
                dialog.setTitle(message);
                dialog.setMessage(body);
                // Confirming sets the flag that LOAD_FINISH and showDialogLoadFile later reset,
                // deletes backups, sets RESULT_OK, and either requests a restart-style finish or
                // the normal finish depending on isNeedRestart.
                dialog.setPositiveButton(okBtnText, view -> {
                    //Делаем флаг работы без синхронизации
                    SharedStorage.setBoolean(LoadActivity.this, "enabled_work_without_sync", true);
                    //Удаляем резервные копии
                    BackupRuntime.deleteOldBackups();

                    setResult(Activity.RESULT_OK, new Intent());
                    if (isNeedRestart) {
                        loadViewModel.onPressFinishLoad();
                    } else {
                        loadViewModel.finishLoadPress();
                    }
                    dialog.getmAlertDialog().dismiss();
                });
                dialog.setNegativeButton(cancelBtnTex, view -> dialog.getmAlertDialog().dismiss());
                dialog.show();
            }
        };
    }

    /**
     * Shows the "data sent" animation; its end decides where to go: StartActivity at end of work,
     * otherwise the report fragment or onPressFinishUpLoad.
     */
    public void onUploadFinished() {
        FileUtils.deleteOldPhotos();
        binding.progressBar.setVisibility(View.INVISIBLE);
        imageLoadResult.setVisibility(View.VISIBLE);
        imageLoadResult.setAnimation(R.raw.animation_sucsess);
        textPercentage.setVisibility(View.GONE);
        textSyncInfo.setVisibility(View.GONE);
        textLoadAddInfo.setVisibility(View.GONE);
        textLoadInfo.setText(getString(R.string.data_sended));
        btnCancelLoad.setVisibility(View.GONE);
        textViewInfoWork.setVisibility(View.GONE);
        imageLoadResult.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // At end of work the step code becomes 32, StartActivity opens in
                    // dashboard-only mode with the current user, and this screen finishes 2000 ms
                    // later.
                    if (isEndWork) {
                        RenbevioContext.getInstance().setCodeOfSteps(32);
                        Intent intent = new Intent(LoadActivity.this, StartActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
                        intent.putExtra("only_dash_board", true);
                        startActivity(intent);
                        new Handler().postDelayed(() -> finish(), 2000);
                    } else {
                        // Upload mode is recorded before the fragment is created, because
                        // showReportFragment passes isStartWork to WorkReportFragment.
                        isStartWork = false;
                        if (LocalSettings.getTypeVersion() == 2 && LocalSettings.isDisplayReportHistory()) {
                            showReportFragment();
                        } else {
                            onPressFinishUpLoad(false);
                        }
                    }
                    imageLoadResult.removeAllAnimatorListeners();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        imageLoadResult.playAnimation();
    }

    /**
     * While a report fragment is shown, back completes the flow instead of cancelling: the work
     * report finishes as a load or as an upload with the app exit, and the history report pops the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        if (selectedFragment instanceof WorkReportFragment) {
            if (isStartWork) {
                onPressFinishLoad();
            } else {
                onPressFinishUpLoad(true);
            }
            return;
        } else if (selectedFragment instanceof HistoryReportFragment) {
            mFragmentManager.popBackStack();
            return;
        }
        // Otherwise back cancels both the load and the file load, returns RESULT_CANCELED, and at
        // end of work opens LoginActivity before the default back handling closes this screen.
        RenbevioContext.getInstance().sentCancelLoadByUser();
        setResult(Activity.RESULT_CANCELED, new Intent());
        loadViewModel.cancelLoad();
        loadViewModel.cancelLoadFile();
        if (isEndWork) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("skipView", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The open flag is true from onResume until onStop, so it stays true while the screen is
        // paused but still visible.
        RenbevioContext.getInstance().setLoadActivityOpen(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        RenbevioContext.getInstance().setLoadActivityOpen(false);
    }

    /**
     * closeApp is true only from the back press on the work report: it stops ForegroundService and
     * calls the app-exit dialog after 1000 ms; otherwise it sets RESULT_OK and finishes after the
     * same delay.
     */
    public void onPressFinishUpLoad(boolean closeApp) {
        if (!closeApp) setResult(Activity.RESULT_OK, new Intent());
        // The view model is told the upload finished unless the screen was opened with
        // TYPE_UPLOAD_ONLY; for example, typeUpload 1 notifies it and typeUpload 2 does not.
        if (typeUpload != TYPE_UPLOAD_ONLY) {
            loadViewModel.onPressFinishUpLoad();
        }
        new Handler().postDelayed(() -> {
            if (closeApp) {
                try {
                    stopService(new Intent(LoadActivity.this, ForegroundService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogsFactory.onAppExit(LoadActivity.this);
            } else {
                finish();
            }
        }, 1000);
    }

    /**
     * Always sets RESULT_OK but acts only when typeUpload is 0; a restart request goes to the view
     * model's onPressFinishLoad and skips photo cleanup, otherwise old photos are deleted and
     * finishLoadPress runs. It does not finish the activity itself.
     */
    public void onPressFinishLoad() {
        setResult(Activity.RESULT_OK, new Intent());
        try {
            if (typeUpload == 0) {
                if (result.isNeedRestart()) {
                    loadViewModel.onPressFinishLoad();
                    return;
                }
                FileUtils.deleteOldPhotos();
                loadViewModel.finishLoadPress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates the sync panel out and the report panel in: container's bottom is pinned to the
     * parent top so it moves off-screen, and report_container spans from the app bar's bottom to
     * the parent's bottom; the fragment then loads with the current isStartWork.
     */
    public void showReportFragment() {

        final ConstraintSet constraints = new ConstraintSet();
        constraints.clone(binding.mainContainer);

        constraints.clear(R.id.container, ConstraintSet.TOP);
        constraints.clear(R.id.container, ConstraintSet.BOTTOM);
        constraints.connect(R.id.container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

        constraints.clear(R.id.report_container, ConstraintSet.TOP);
        constraints.connect(R.id.report_container, ConstraintSet.TOP, R.id.app_bar_layout_settings, ConstraintSet.BOTTOM);
        constraints.connect(R.id.report_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        TransitionManager.beginDelayedTransition(binding.mainContainer);
        constraints.applyTo(binding.mainContainer);

        initSelectedFragment(WorkReportFragment.getInstance(isStartWork));
    }

    /**
     * Shows the toolbar with the given title and a back arrow, or hides it and removes the up
     * button; it requires the support action bar that onCreate sets.
     */
    public void showToolBar(boolean show, String title) {
        if (show) {
            getSupportActionBar().setTitle(title);
            binding.toolbar.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            binding.toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            binding.toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar's up arrow takes the same routes as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Hands the cached report straight to a listening fragment; with no cache or no listener, it
     * asks the view model for the report in the current start or upload mode.
     */
    public void syncWorkReport() {
        if (workReport != null && selectedFragment instanceof WorkReportListener) {
            ((WorkReportListener) selectedFragment).onResult(workReport);
        } else {
            loadViewModel.syncWorkReport(isStartWork);
        }
    }

    /**
     * Changes which fragment onBackPressed and the report observer act on, without any fragment
     * transaction.
     */
    public void setSelectedFragment(Fragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    /**
     * Replaces the frame without adding to the back stack, so back from this fragment is handled
     * by onBackPressed; commitAllowingStateLoss does not throw when state has already been saved,
     * as can happen after an animation callback.
     */
    private void initSelectedFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        selectedFragment = fragment;
        transaction
                .replace(R.id.content_main_frame, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Slides the new fragment in from the right and adds it to the back stack, so a back pop
     * restores the previous one; commit() throws if it runs after state has been saved.
     */
    public void showNextFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        selectedFragment = fragment;
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.content_main_frame, selectedFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Same as showNextFragment but with vertical enter and exit animations.
     */
    public void showDownFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        selectedFragment = fragment;
        transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top, R.anim.enter_from_top, R.anim.exit_to_bottom);
        transaction.replace(R.id.content_main_frame, selectedFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Non-cancelable dialog that shows how long until sync becomes available; with autoDismiss
     * off, only the OK button closes it, and it then finishes the given activity.
     */
    public void checkTimeAndShowInfoDialog(LoadActivity activity) {
        new MaterialDialog.Builder(activity)
                .title(activity.getResources().getString(R.string.dialog_base_attention))
                .content(activity.getResources().getString(R.string.sync_time_message_warning) + " " + LocalSettings.getValueUntilAvailableSyncTime())
                .positiveText(activity.getString(R.string.ok))
                .cancelable(false)
                .autoDismiss(false)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }

    /**
     * Runs the same one-shot cleanup as LOAD_FINISH, then arms showDialogLoadFile and clears getPA
     * for the coming file download.
     */
    public void showDialogLoadFile() {
        if (SharedStorage.getBoolean(App.getCurrentActivity(), "need_set_default_value", false)) {
            SharedStorage.setBoolean(App.getCurrentActivity(), "need_set_default_value", false);
            GridColumnsH.setDefaultValue(App.getCurrentActivity());
        }
        //Возвращаем флаг работы без синхронизации - на значение по умолчанию.
        SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "enabled_work_without_sync", false);
        //Удаляем резервные копии после успешной синхронизации
        BackupRuntime.deleteOldBackups();

        showDialogLoadFile = true;
        getPA = false;
        // Version type 2 starts the file download at once without asking; other versions show the
        // file prompt below.
        if (LocalSettings.getTypeVersion() == 2) {
            loadViewModel.startLoadFile();
            return;
        }
        binding.progressBar.setVisibility(View.INVISIBLE);
        imageLoadResult.setVisibility(View.VISIBLE);
        imageLoadResult.setAnimation(R.raw.animation_load_doc);
        imageLoadResult.playAnimation();
        textPercentage.setVisibility(View.INVISIBLE);
        textLoadAddInfo.setVisibility(View.GONE);
        textLoadInfo.setText(getString(R.string.data_get_compl));
        textSyncInfo.setText(getString(R.string.detect_new_files));
        // In this event the percentage field carries the number of detected files, which is shown
        // as a count.
        textCountFiles.setText(String.valueOf(result.getPercentage()));
        btnCancelLoad.setVisibility(View.GONE);
        btnStartDay.setText(getString(R.string.start_day));
        btnStartDay.setVisibility(View.VISIBLE);
        btnLoadDoc.setText(getString(R.string.gett));
        btnLoadDoc.setVisibility(View.VISIBLE);
        containerCountFiles.setVisibility(View.VISIBLE);
        // The prompt rewires the two buttons: one downloads the files, the other finishes the load
        // and closes the screen.
        btnLoadDoc.setOnClickListener(view -> {
            loadViewModel.startLoadFile();
        });
        btnStartDay.setOnClickListener(view -> {
            loadViewModel.finishLoadPress();
            finish();
        });
    }

    /**
     * Must run before any field below is used; onCreate calls it right after setContentView, and
     * btnLoadDoc maps to the binding's btnLoadDos view.
     */
    @Override
    public void initBindings() {
        this.toolbar = binding.toolbar;
        this.progressBar = binding.progressBar;
        this.imageLoadResult = binding.imageLoadResult;
        this.textPercentage = binding.textPercentage;
        this.textLoadInfo = binding.textLoadInfo;
        this.textViewUserName = binding.textViewUserName;
        this.textLoadAddInfo = binding.textLoadAddInfo;
        this.textSyncInfo = binding.textSyncInfo;
        this.textCountFiles = binding.textCountFiles;
        this.containerCountFiles = binding.containerCountFiles;

        this.btnStartWithoutSync = binding.btnWorkWithoutSync;
        this.btnCancelLoad = binding.btnCancelLoad;
        this.btnLoadDoc = binding.btnLoadDos;
        this.btnStartDay = binding.btnStartDay;
        this.textViewInfoWork = binding.textViewInfoWork;
    }
}
