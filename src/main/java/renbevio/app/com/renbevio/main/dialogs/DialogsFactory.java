/*
 * Static helpers for one Android app cover three jobs. They show its exit and sync dialogs, lay
 * out the action bar and menu for the stage code held in RenbevioContext, and force the process to
 * end. For stage 8, setTopControlPanel starts a visit countdown and stores it in RenbevioContext.
 * When the countdown ends, or when no time is left at the start, startTimerShowLimit takes over
 * the same TextView. It stores a repeating Timer in RenbevioContext and shows each second how far
 * the visit has run over its allowed time.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.fragments.StepsFragment;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.SynchronizationDialog;
import renbevio.app.com.renbevio.main.communication.updateVersion.GetVersionCode;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.DbHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class DialogsFactory {

    /**
     * Shows a one-button confirmation. Pressing it runs DbHelper.onAppExit before finishing the
     * activity, so the database helper is shut down while the activity still exists.
     */
    public static void exitDialog(final Activity act) {

        CustomDialog.CustomDialogButton[] customDialogButtons = new CustomDialog.CustomDialogButton[1];
        customDialogButtons[0] = new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE,
                RenbevioContext.getInstance().getContext().getResources().getString(R.string.client_list_exitAppOk),
                (dialog1, which) -> {
                    DbHelper.onAppExit();
                    act.finish();
                });

        CustomDialog.show(
                act,
                act.getResources().getString(R.string.client_list_exitAppHeader),
                act.getResources().getString(R.string.client_list_exitAppMessage), R.drawable.step_exit,
                customDialogButtons);
    }

    /**
     * The context passed in is used only for strings; the sync button casts the global
     * RenbevioContext context to StartActivity, so that context must be a StartActivity or the click
     * throws ClassCastException.
     */
    public static void syncTimeDialog(final Context act, String mes) {
        // диалоговое окно выбора действий при высве времени на визите

        CustomDialog.CustomDialogButton[] customDialogButtons = new CustomDialog.CustomDialogButton[2];
        // The skip button only marks the current step done in RenbevioContext. It does not sync.
        customDialogButtons[0] = new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE,
                act.getString(R.string.skip), (dialog1, which) ->
                RenbevioContext.getInstance().setCurrentStepDone());

        // The sync button opens the synchronization dialog on the global context. It starts a
        // GetVersionCode task only when a network is available, so offline the dialog opens
        // without the version check.
        customDialogButtons[1] = new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE,
                act.getString(R.string.sss), (dialog1, which) -> {
            SynchronizationDialog.createSynchronizationDialog(
                    ((StartActivity) RenbevioContext.getInstance().getContext()), null);
            if(NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())){
                GetVersionCode getVersionCode = new GetVersionCode(RenbevioContext.getInstance().getContext(), true, false, false);
                getVersionCode.execute();
            }

        });

        // The shown message is the caller's text with the sync_more string appended directly, with
        // no separator added here.
        CustomDialog.show(
                act,
                act.getResources().getString(R.string.sync),
                mes + act.getString(R.string.sync_more), customDialogButtons);
    }

    /**
     * Rebuilds the action bar and menu from the stage code in RenbevioContext. Code 8 gets the
     * visit header, steps fragment and timer, and codes 1, 2 and 32 get the plain header. Any
     * other code only hides the second header line and the clock.
     */
    public static void setTopControlPanel(final StartActivity act) {
        //region Устанавливаем  верхнюю полосу
        try {

            // Both views are hidden first. Stage 8 later re-shows the second header line, and it
            // re-shows the clock only when timers are enabled, so no other stage leaves them
            // visible.
            act.getRenbevio_text_header_visit2().setVisibility(View.GONE);
            act.getTextClock().setVisibility(View.GONE);

            // The action bar height in pixels is used only for margins. It stays 0 when the theme
            // does not resolve actionBarSize.
            int actionBarHeight = 0;
            TypedValue tv = new TypedValue();
            if (act.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, act.getResources().getDisplayMetrics());
            }

            int currStepsID = RenbevioContext.getInstance().getCodeOfSteps();

            if (currStepsID == 8) {
                // When obligatory steps are disabled and the item_by_cat preference is on, the
                // by-category menu item is disabled and the by-quantity item is enabled instead.
                if (LocalSettings.isDisableObligatorySteps()
                        && PreferenceManager.getDefaultSharedPreferences(act).getBoolean("item_by_cat", false)) {
                    act.getMenu().findItem(R.id.item_by_cat).setEnabled(false);
                    act.getMenu().findItem(R.id.item_by_q).setEnabled(true);
                }


                act.getMenu().findItem(R.id.action_visit_info_tt).setVisible(true);
                if (!LocalSettings.isEnableObligatiryRoute()) {
                    act.getMenu().findItem(R.id.search_point_in_route_frag).setVisible(false);
                    act.getMenu().findItem(R.id.search_point_in_route_frag).collapseActionView();
                }

                // commitAllowingStateLoss lets the replace run even after the activity state has
                // been saved. The cost is that the change can be lost if the activity is restored.
                RenbevioContext.getRenbevioFragmentManager().beginTransaction().replace(R.id.container_body,
                        new StepsFragment(),
                        "FRAGMENT_STEPS").commitAllowingStateLoss();

                if (act.getSupportActionBar() != null) {
                    act.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                    act.getSupportActionBar().setCustomView(R.layout.action_bar_header_visit);

                    View view = act.getSupportActionBar().getCustomView();
                    TextView renbevio_text_header_visit = view.findViewById(R.id.renbevio_text_header_visit);

                    // A visit counts as simple unless the first step of stage 8 has the fixed id
                    // checked below and is not yet done. In that case no timer is shown. If
                    // loading the steps throws, the error is printed and the visit is still
                    // treated as simple.
                    boolean isSimpleVisit = true;
                    try {
                        LinkedList<StepDrawerItem> listSteps = Steps.initStepsByStageID(8);
                        if (listSteps.size() > 0 && listSteps.get(0) != null && listSteps.get(0).getStepId().equalsIgnoreCase("DD8758F4-91AF-443F-93F3-256EC1A20D57") && !listSteps.get(0).isDone()) {
                            isSimpleVisit = false;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (LocalSettings.isEnableTimers() && isSimpleVisit) {
                        final TextView tvTimer = act.getTextClock();
                        tvTimer.setTextColor(act.getResources().getColor(R.color.white));

                        if (actionBarHeight == 0) {
                            // This fallback applies only inside the timer branch. With 40 px the
                            // left margin is 40 / 3 = 13 px by integer division.
                            actionBarHeight = 40;
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(actionBarHeight / 3, 0, 0, 0);
                        tvTimer.setLayoutParams(layoutParams);
                        if (LocalSettings.getTypeVersion() != 2) {
                            tvTimer.setVisibility(View.VISIBLE);
                        }

                        PointsOfSale pointOfSale = RenbevioContext.getInstance().getCurrentPointOfSale();

                        // A stored time of 0 or 15 is replaced by the point's time-in-TT value. If
                        // that is also 0, the next line falls back to 15 minutes.
                        if (pointOfSale.getTimeOnPoint() == 0 || pointOfSale.getTimeOnPoint() == 15) {
                            pointOfSale.setTimeOnPoint(pointOfSale.getTimeInTT());
                        }

                        // Converts minutes to milliseconds. For example, 20 minutes gives 20 * 60
                        // * 1000 = 1,200,000 ms.
                        long timerMil = (pointOfSale.getTimeOnPoint() != 0) ? pointOfSale.getTimeOnPoint() * 60 * 1000 : 15 * 60 * 1000;

                        // The countdown length comes from Convert.getCalculLimit. A result of zero
                        // or less skips the countdown and starts the overtime display at once.
                        long timeDateInMillis = Convert.getCalculLimit(timerMil);
                        if (timeDateInMillis > 0) {
                            SimpleDateFormat dateFormat = Constants.TIME_FORMAT;
                            // The shared Constants.TIME_FORMAT instance is switched to GMT. A
                            // millisecond duration then formats as elapsed time without the
                            // device's UTC offset. The change affects every other user of that
                            // formatter.
                            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            // The variable holds the allowed time in milliseconds, the same value
                            // as timerMil. It is passed on to the overtime display.
                            final long timeOnPointMinutes = timerMil;

                            // Ticks once a second and rewrites the clock text with the remaining
                            // time.
                            CountDownTimer timer = new CountDownTimer(timeDateInMillis, 1000) {

                                public void onTick(long millisUntilFinished) {

                                    tvTimer.setText(act.getString(R.string.time_on_visit) + " " + dateFormat.format((millisUntilFinished)));
                                }

                                // Cancels the countdown stored in RenbevioContext, which is this
                                // timer, before switching the same TextView to the overtime
                                // display.
                                public void onFinish() {
                                    if (RenbevioContext.getInstance().getTimerVisDown() != null) {
                                        RenbevioContext.getInstance().getTimerVisDown().cancel();
                                    }

                                    // завершилось нормальное время и необходимо перейти в отрицательное значение
                                    DialogsFactory.startTimerShowLimit(act, tvTimer, timeOnPointMinutes);
                                }
                            };
                            timer.start();
                            // Kept in RenbevioContext so the running countdown can be cancelled
                            // later.
                            RenbevioContext.getInstance().setTimerVisDown(timer);
                        } else {
                            // Any earlier countdown is cancelled so it cannot overwrite the
                            // overtime text.
                            if (RenbevioContext.getInstance().getTimerVisDown() != null) {
                                RenbevioContext.getInstance().getTimerVisDown().cancel();
                            }

                            DialogsFactory.startTimerShowLimit(act, tvTimer, timerMil);
                        }
                    }

                    // The header shows the route_on string filled with the date from
                    // Convert.getSqlDateFromCalendar. For type version 2 this text is replaced
                    // below by the point name.
                    renbevio_text_header_visit.setText(String.format(act.getString(R.string.route_on), Convert.getSqlDateFromCalendar()));

                    TextView renbevio_text_header_visit2 = act.getRenbevio_text_header_visit2();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The margins scale with the action bar height. If the height is still 0
                    // because timers were off, both margins are 0.
                    layoutParams.setMargins(actionBarHeight / 3, 0, 0, actionBarHeight / 5);
                    renbevio_text_header_visit2.setLayoutParams(layoutParams);
                    renbevio_text_header_visit2.setVisibility(View.VISIBLE);

                    // Type version 2 shows the point name and street address on separate lines.
                    // Other versions put both into the second line through the visit_in format.
                    if (LocalSettings.getTypeVersion() == 2) {
                        renbevio_text_header_visit.setText(RenbevioContext.getInstance().getCurrentPointOfSale().getName());
                        renbevio_text_header_visit2.setText(RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress());
                    } else {
                        renbevio_text_header_visit2.setText(String.format(act.getString(R.string.visit_in), RenbevioContext.getInstance().getCurrentPointOfSale().getName(), RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress()));

                    }
                    // Tapping the second header line reopens the steps fragment, but not while the
                    // activity is finishing.
                    renbevio_text_header_visit2.setOnClickListener(v -> {

                        if (!act.isFinishing()) {
                             RenbevioContext.getRenbevioFragmentManager().beginTransaction().replace(R.id.container_body,
                                    new StepsFragment(),
                                    "FRAGMENT_STEPS").commitAllowingStateLoss();
                        }
                    });
                }

                // The title is cleared so that only the custom header view shows.
                act.setTitle("");
            }

            // Codes 1, 2 and 32 hide the visit info and visit menu items. They also switch to the
            // plain header layout.
            if (currStepsID == 2 || currStepsID == 1 || currStepsID == 32) {
                act.getMenu().findItem(R.id.action_visit_info_tt).setVisible(false);
                act.getMenu().findItem(R.id.visit_menu).setVisible(false);
                if (!LocalSettings.isEnableObligatiryRoute()) {
                    act.getMenu().findItem(R.id.search_point_in_route_frag).setVisible(false);
                }

                if (act.getSupportActionBar() != null) {
                    act.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                    act.getSupportActionBar().setCustomView(R.layout.action_bar_header);
                }
                act.setTitle("");
            }

            // For code 2 without an obligatory route, this shows the search item again, undoing
            // the hide just above for that one code.
            if (!LocalSettings.isEnableObligatiryRoute() && (currStepsID == 2)) {
                act.getMenu().findItem(R.id.search_point_in_route_frag).setVisible(true);
            }

        } catch (Exception ex) {
            // Any exception is handed to ErrorHandler. Changes already applied before the failure
            // stay in place.
            ErrorHandler.catchError(ex);
        } // endregion
    }

    /**
     * Forces the app to end. When a Db instance exists, it ends its transaction and runs
     * DbHelper.onAppExit; then it finishes every activity in the task and calls System.exit(0).
     */
    public static void onAppExit(Activity act) {
        try {
            // The database is touched only when Db.getInstance returns an instance, so an app
            // without an open database still exits.
            if (Db.getInstance() != null) {
                Db.getInstance().endTransaction();
                DbHelper.onAppExit();
            }

            ActivityCompat.finishAffinity(act);
            System.exit(0);

            act.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Каждую секунду показывает время, на которое превышено время на визите
     */
    private static void startTimerShowLimit(final StartActivity act, final TextView tvTimer, final long timeOnPointMinutes) {
        try {

            // The pink text colour marks that the allowed visit time has been exceeded.
            tvTimer.setTextColor(act.getResources().getColor(R.color.background_pink));
            Timer timer = new Timer();

            // Stored in RenbevioContext so the overtime timer can be cancelled outside this method.
            RenbevioContext.getInstance().setVisitTimer(timer);

            // The first run comes after one second and then repeats every second on the Timer's
            // background thread. Each run posts to the UI thread because the TextView may only be
            // changed there.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    act.runOnUiThread(() -> {
                        try {
                            // The text is updated only while the stage code is 8. The timer keeps
                            // running otherwise, but it leaves the text alone.
                            if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {

                                // The overtime is split into whole minutes and leftover seconds.
                                // For example, a difference of 125,000 ms gives 2 minutes and 125
                                // - 120 = 5 seconds.
                                long diffInMils = Convert.getDiffInMils(timeOnPointMinutes);
                                String show_text = String.format(act.getString(R.string.time_over_visit),
                                        TimeUnit.MILLISECONDS.toMinutes(diffInMils),
                                        TimeUnit.MILLISECONDS.toSeconds(diffInMils) - TimeUnit.MINUTES.toSeconds(
                                                TimeUnit.MILLISECONDS.toMinutes(diffInMils)));
                                tvTimer.setText(show_text);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                }
            }, 1000, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
