/*
 * Builds the rows of a supervisor question grid shown in a RecyclerView, one row per QuestItems
 * entry. Each row is either a category header or a question with cells for aim, last answer,
 * percent of aim, current answer, comment, photo, attachments and a personal-task button. Because
 * getItemViewType returns the position, onCreateViewHolder receives the position as its view type
 * and does all per-row work there, once: it loads or creates the row's QuestAnswers record,
 * attaches an input handler chosen by answer format, and colours the cells, while onBindViewHolder
 * only paints the selected row. Answers are written to the database through QuestAnswers as soon
 * as the user picks them, and row selection, long presses and the alternative camera are passed to
 * the QuestClickListener. The shared state is small: clickPosition marks the highlighted row and
 * photoURI holds the path of the last file handed to the system camera, and callers read both back
 * through getters.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskCreateActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskEditActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QItemPA;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFiles;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.controlls.keyboards.RangeKeyboard;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.joda.time.DateTime;

/**
 * Адаптер для Grid_Quests
 * Класс содержит в себе в себе описание каждого отдельного объекта вопроса,
 */
public class QuestionSypervizerAdapter extends RecyclerView.Adapter<QuestionSypervizerAdapter.QuestSupViewHolder> implements IKeyboardAdapter {
    /**
     * Backing list, kept by reference rather than copied. getItemCount and the per-row lookup in
     * onCreateViewHolder both read whatever the caller currently holds in it, and getQuestions
     * returns this same list.
     */
    private final List<QuestItems> questions;
    private QuestClickListener questClickListener;
    /**
     * Position of the highlighted row, or -1 before any row is chosen. It also acts as a guard:
     * the row click handlers notify the listener only when a different row is tapped, and
     * onBindViewHolder paints this position yellow.
     */
    private int clickPosition = -1;
    /**
     * Absolute file path of the image file most recently passed to the system camera as
     * EXTRA_OUTPUT. It is stored before the camera starts, so the REQUEST_IMAGE_CAPTURE result
     * handler can read it back through getPhotoURI.
     */
    private String photoURI;
    /**
     * Id of the visit that was current when the adapter was built. It stays null if no visit was
     * current then, and it is the key used to look up a question's personal task.
     */
    private String visitID;
    private boolean gridCheckBoxLastByVisit;
    /**
     * Time value passed unchanged to TaskCreateActivity. When it is nonzero and
     * gridCheckBoxLastByVisit is set, it is also used to fetch the earlier visit's answer for the
     * last-answer column.
     */
    private double lastAnswTime;
    /**
     * Selects the PG behaviour: the first camera listener is attached, categories 1 and 2 colour
     * the question name by answer state, and the final colouring step skips setColorsByQI.
     */
    private boolean ispg;
    private boolean gridCheckBoxAim;
    /**
     * Column switches, together with gridCheckBoxAim. Near the end of row creation each one shows
     * or hides a cell together with its border view: aim, last answer, percent complete, the
     * personal-assignment button, and for the last switch the answer, camera and comment cells.
     */
    private boolean gridCheckBoxLastAnswer;
    private boolean gridCheckBoxPercentComplete;
    private boolean gridCheckBoxPersonalAssignment;
    private boolean gridCheckBoxAnswerAndComment;
    /**
     * Passed into every QuestAnswers record this adapter creates for a question that has no answer
     * yet.
     */
    private boolean isUrgentActivity = false;

    /**
     * Stores the list, the listener and the display switches. The current visit is read from
     * RenbevioContext only if one exists, so visitID may remain null. No row is built here; all
     * per-row work happens later in onCreateViewHolder.
     */
    public QuestionSypervizerAdapter(List<QuestItems> products,
                                     QuestClickListener clickListener,
                                     boolean byLastByVisit,
                                     double lastAnswtim,boolean q_ispg,
                                     boolean isUrgentActivity,
                                     boolean gridCheckBoxAim,
                                     boolean gridCheckBoxLastAnswer,
                                     boolean gridCheckBoxPercentComplete,
                                     boolean gridCheckBoxPersonalAssignment,
                                     boolean gridCheckBoxAnswerAndComment
    ) {
        this.questions = products;
        this.questClickListener = clickListener;
        if (RenbevioContext.getInstance().getCurrentVisit() != null)
            this.visitID = RenbevioContext.getInstance().getCurrentVisit().getId();
        this.gridCheckBoxLastByVisit = byLastByVisit;
        this.lastAnswTime = lastAnswtim;
        this.ispg = q_ispg;
        this.isUrgentActivity = isUrgentActivity;
        this.gridCheckBoxAim = gridCheckBoxAim;
        this.gridCheckBoxLastAnswer=gridCheckBoxLastAnswer;
        this.gridCheckBoxPercentComplete=gridCheckBoxPercentComplete;
        this.gridCheckBoxPersonalAssignment=gridCheckBoxPersonalAssignment;
        this.gridCheckBoxAnswerAndComment=gridCheckBoxAnswerAndComment;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Here i is the view type, which getItemViewType sets equal to the position, so
     * questions.get(i) is the row's own item and every position gets a holder built for it alone.
     * For that reason every listener, text and colour of a row is fixed here once, and the lambdas
     * below capture i, qi and vh for the whole life of that holder.
     */
    @Override
    public QuestSupViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {

        final QuestItems qi = questions.get(i);
        View view;
        // Header items use the category layout, which only needs the name and the clickable row;
        // all other items use the full supervisor grid layout.
        if (!qi.isHeader)
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.quest_grid_item_supervizer, viewGroup, false);
        else
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.quest_grid_item_category, viewGroup, false);
        final QuestSupViewHolder vh = new QuestSupViewHolder(view);

        if (!qi.isHeader) {

            vh.qname.setText(qi.name);
            // Starts a background check that may later put a star in front of the name, once the
            // answer, the comments and the photos are known.
            checkQuestionName(vh.qname, qi);
            // The aim starts as the raw recommend text. Format-specific code further down replaces
            // or clears it for formats 1, 2, 8, 9 and 12.
            vh.aim.setText(qi.answerRecommend);

            // Для ПГ
            if (ispg) {
                // Отображаем иконку для камера в строке "название вопроса"
                // и устанавливаем соответствующий onClickListener
                // Это для фото отчетов
                vh.quest_indicator.setVisibility(View.VISIBLE);
                vh.border_quest_indicator.setVisibility(View.VISIBLE);
                // In categories 1 and 2 the camera icon is shown as required. The name turns blue
                // when a stored answer has text, and red when there is no answer record or its
                // text is empty.
                if (qi.questCategoryID.equals("1") || qi.questCategoryID.equals("2")){
                    vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_need_24dp);
                    QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
                    if (answer!=null){
                        if (answer.getAnswer()!=null && !TextUtils.isEmpty(answer.getAnswer()))
                            vh.qname.setTextColor(Color.parseColor("#5359b7"));
                        else
                            vh.qname.setTextColor(Color.parseColor("#EF5350"));
                    }
                    else
                        vh.qname.setTextColor(Color.parseColor("#EF5350"));
                }

                // Photos already taken for this question in the current visit switch the icon to
                // the accent variant, overriding the required-photo icon set just above.
                ArrayList<String> filseUls =
                        Files.getFilesUrlByVisitQuestionID(qi.getiD(),
                                RenbevioContext.getInstance().getCurrentVisit().getId(),false);
                if (filseUls.size() > 0){
                    vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                }
                else if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS()
                .equals(QuestionEditViewHolder.ATB_PG_NUMBER)){
                    vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
                }

                // Camera button for PG mode. It first selects the row. If the CAMERA permission is
                // missing it requests it with code 1338 and takes no photo, so the user has to tap
                // again after granting.
                vh.quest_indicator.setOnClickListener(
                        v -> {
                            // Эта строка используется для выделения цветом выбранной строки
                            vh.tableRowQuest.callOnClick();
                            // camera
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            if (ActivityCompat.checkSelfPermission(v.getContext(),
                                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) v.getContext(),
                                        new String[]{Manifest.permission.CAMERA}, 1338);
                            } else {
                                // A fresh file name from FileUtils is used by both camera routes,
                                // so each shot gets its own file.
                                String f_uri = FileUtils.getFileName();
                                final SharedPreferences sharedPref = PreferenceManager.
                                        getDefaultSharedPreferences(
                                                RenbevioContext.getInstance().getContext());
                                // The camera choice comes from the default shared preferences as a
                                // string. The default is 1, a value that fails to parse also falls
                                // back to 1, and LocalSettings.cefen() forces 2. Example: a stored
                                // "2", or cefen() returning true, sends the request to
                                // onShowCameraActivity, while "1" or "abc" opens the system
                                // camera.
                                int CAMERA_TYPE = 1;
                                if (sharedPref != null) {
                                    try {
                                        String camType = sharedPref.getString(
                                                RenbevioContext.getInstance().getContext()
                                                        .getString(R.string.preference_key_camera),
                                                "1");
                                        CAMERA_TYPE = Integer.parseInt(camType);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        CAMERA_TYPE = 1;
                                    }
                                }
                                if (LocalSettings.cefen()) CAMERA_TYPE = 2;
                                switch (CAMERA_TYPE) {
                                    case 1: {
                                        System.gc();
                                        Runtime.getRuntime().gc();

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            try {
                                                File f = FileUtils.createImageForQuestion(f_uri);
                                                Uri photoURI = FileProvider.getUriForFile(
                                                        App.getCurrentActivity(),
                                                        App.getCurrentActivity().getPackageName() + ".fileProv",
                                                        f);
                                                // The path is saved before the camera starts because
                                                // the camera writes the photo to this file later.
                                                // The result handler can then find the file through
                                                // getPhotoURI.
                                                setPhotoURI("" + f.getAbsolutePath());
                                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                                // Launched from App.getCurrentActivity() rather than
                                                // from the row's context, so the result arrives in
                                                // the activity that is current at that moment, under
                                                // ReportingActivityGrid.REQUEST_IMAGE_CAPTURE.
                                                App.getCurrentActivity()
                                                        .startActivityForResult(cameraIntent, ReportingActivityGrid.REQUEST_IMAGE_CAPTURE);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            File f = FileUtils.createImageForQuestion(f_uri);
                                            setPhotoURI("" + f.getAbsolutePath());
                                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                                            App.getCurrentActivity()
                                                    .startActivityForResult(cameraIntent, ReportingActivityGrid.REQUEST_IMAGE_CAPTURE);
                                        }
                                        break;
                                    }
                                    default: // new camera
                                    {
                                        // Any other camera type passes the position, the item and
                                        // the prepared file name to the listener, which launches
                                        // the alternative camera itself.
                                        questClickListener.onShowCameraActivity(i, qi, f_uri);
                                        break;
                                    }
                                }
                            }
                        });
            }

            // ********** пл таск по вопросу **********
            final String[] PA_id = {QItemPA.getPAIdByQiAndVi(visitID, qi.iD)};
            // Синяя иконка - задача по вопросу уже существует
            if (PA_id[0] != null) {
                vh.quest_indicator_add_pa.setImageResource(R.drawable.ic_plus_blue);
            }

            // PA_id is a one-element array so that this lambda can overwrite it. The id is looked
            // up again on every tap because a task may have been created after the row was built;
            // the blue icon is set only once, when the row is created. With no id,
            // TaskCreateActivity opens in create-from-visit mode with
            // REQUEST_CODE_CREATE_NEW_ASGN. With an id, the same activity opens with assignmentID
            // and request code 3232.
            vh.quest_indicator_add_pa.setOnClickListener(v -> {

                PA_id[0] = QItemPA.getPAIdByQiAndVi(visitID, qi.iD);
                // Эта строка используется для выделения цветом выбранной строки
                vh.tableRowQuest.callOnClick();

                if (PA_id[0] == null) { // Если пустое, создаем новое
                    // getActivity unwraps the view's context to its Activity; the launch is
                    // skipped when no Activity is found.
                    Intent Iactivity = new Intent(getActivity(v), TaskCreateActivity.class);
                    Iactivity.putExtra("CreateNew", true);
                    Iactivity.putExtra("qitemID", qi.iD);
                    Iactivity.putExtra("CreateFromVisit", true);
                    Iactivity.putExtra("ItemNameHeader", qi.name);
                    Iactivity.putExtra("lastAnswTime", lastAnswTime);
                    Activity activity = getActivity(v);
                    if (activity != null)
                        activity.startActivityForResult(Iactivity, TaskEditActivity.REQUEST_CODE_CREATE_NEW_ASGN);
                } else { // Редактируем существующий
                    Intent Iactivity = new Intent(getActivity(v), TaskCreateActivity.class);
                    Iactivity.putExtra("qitemID", qi.iD);
                    Iactivity.putExtra("assignmentID", PA_id[0]);
                    Iactivity.putExtra("lastAnswTime", lastAnswTime);
                    Activity activity = getActivity(v);
                    if (activity != null)
                        activity.startActivityForResult(Iactivity, 3232);
                }
            });

            // Every question row ends up with a stored answer record. When none exists for this
            // visit, one is created, marked obligatory if obligatoryFlag is 1, and inserted with
            // argument 3. finalAnswer is the effectively final copy that all handlers below read
            // and update.
            QuestAnswers answers = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
            if (answers == null) {
                answers = new QuestAnswers(qi.getiD(), isUrgentActivity, null, qi.obligatoryFlag.intValue() == 1);
                answers.insertAnswerToDb(3);
            }
            final QuestAnswers finalAnswer = answers;
            vh.answer_comment.setText(finalAnswer.getAnswer());

            // onClick
            vh.tableRowQuest.setOnClickListener(v -> {
                // clickPosition is set at once, so a second tap on the same row before the posted
                // task runs is ignored. The listener call and notifyDataSetChanged are posted to
                // the main looper and run after the current click finishes. notifyDataSetChanged
                // rebinds every row, which moves the yellow highlight in onBindViewHolder.
                if (clickPosition != i) {
                    clickPosition = i;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        questClickListener.onQuestClickListener(vh, i, qi, finalAnswer);
                        notifyDataSetChanged();
                    });
                }
            });

            //region View_EditQuest
            vh.answer_comment.setCursorVisible(false);   // не отображать курсор
            vh.answer_comment.setBackground(null); // убираем подчеркивание для android 5.0
            vh.answer_comment.setEnabled(true);
            // The answer cell stays enabled so that it still receives touches, but with no key
            // listener the keyboard cannot change its text. Its text changes only through the
            // format handlers below.
            vh.answer_comment.setKeyListener(null);         // некликабельный
            // Chooses the input handler by answer format code. Each touch handler returns false,
            // so the EditText still receives the event, and most handlers select the row first
            // through tableRowQuest.callOnClick(). Codes not listed here get no touch handler.
            switch (qi.getAnswerFormatID()) {
                case "1": // Да Нет
                    // Yes/No cycles through three states, one per tap, using clickCounter, which
                    // lives as long as this holder. Counter 0 and 1 toggle the answer, 2 clears
                    // it, and then the counter wraps to 0. Example from an empty answer: the first
                    // tap gives YES, the second NO, the third clears it. A tap on a row that is
                    // not selected also selects it and calls the listener directly, without
                    // posting.
                    final int[] clickCounter = {0};
                    vh.answer_comment.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (clickPosition != i) {
                                callYesNoClick(vh, qi, finalAnswer, clickCounter[0]);
                                clickCounter[0]++;
                                if (clickCounter[0] > 2) clickCounter[0] = 0;
                                if (clickPosition != i) {
                                    clickPosition = i;
                                    questClickListener.onQuestClickListener(vh, i, qi, finalAnswer);
                                    notifyDataSetChanged();
                                }
                            } else {
                                callYesNoClick(vh, qi, finalAnswer, clickCounter[0]);
                                clickCounter[0]++;
                                if (clickCounter[0] > 2) clickCounter[0] = 0;
                            }
                        }
                        return false;
                    });
                    break;
                case "2": // Дата
                    // Plain date: the picker opens with no limits, and the chosen day is stored by
                    // updateLabel.
                    vh.answer_comment.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            vh.tableRowQuest.callOnClick();
                            // A new Calendar is made on each touch, so the picker always opens on
                            // today's date, not on the saved answer.
                            final Calendar myCalendar = Calendar.getInstance();
                            DatePickerDialog.OnDateSetListener date = (picker, year, month, day) -> {
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, month);
                                myCalendar.set(Calendar.DAY_OF_MONTH, day);
                                updateLabel(myCalendar, finalAnswer, vh, qi);
                            };

                            new DatePickerDialog(v.getContext(),
                                    date,
                                    myCalendar.get(Calendar.YEAR),
                                    myCalendar.get(Calendar.MONTH),
                                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                        }
                        return false;
                    });
                    break;
                // Date within a window. answerRecommend holds "left;finish;right": day offsets
                // around a finish date, which is either the word today or a date read by
                // Convert.stringToDate. Empty text means 0;today;0, so only the finish date itself
                // can be picked. The aim cell is cleared for this format.
                case "12": // Дата в числах
                    vh.aim.setText("");
                    vh.answer_comment.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            vh.tableRowQuest.callOnClick();
                            final Calendar myCalendar = Calendar.getInstance();
                            try {
                                String left = "0", finish = "today", right = "0";

                                // left is the text before the first ';', right is the text after
                                // the last ';', and finish is what lies between them. Text without
                                // ';' makes substring throw, and a non-numeric offset makes
                                // Integer.valueOf throw; both are caught below and no picker
                                // opens.
                                if (qi.answerRecommend.length() > 0) {
                                    left = qi.answerRecommend.substring(0,
                                            qi.answerRecommend.indexOf(';'));
                                    right = qi.answerRecommend.substring(
                                            qi.answerRecommend.lastIndexOf(';') + 1);
                                    finish = qi.answerRecommend.substring(qi.answerRecommend.indexOf(';') + 1,
                                            qi.answerRecommend.lastIndexOf(';'));
                                }

                                int bef_mses = Integer.valueOf(left);
                                int fu_mses = Integer.valueOf(right);
                                // The offsets are swapped if needed so that the smaller one always
                                // bounds the start of the window.
                                if (bef_mses > fu_mses) {
                                    int s = bef_mses;
                                    bef_mses = fu_mses;
                                    fu_mses = s;
                                }

                                //finish date
                                Date finishDate = new Date();
                                if (!finish.equals("today")) {
                                    finishDate = Convert.stringToDate(finish);
                                }
                                myCalendar.setTime(finishDate);

                                //min date
                                Date minDate = new DateTime(finishDate).minusDays(-bef_mses).toDate();

                                //max date
                                Date maxDate = new DateTime(finishDate).plusDays(fu_mses).toDate();

                                DatePickerDialog.OnDateSetListener date = (picker, year, month, day) -> {

                                    myCalendar.set(Calendar.YEAR, year);
                                    myCalendar.set(Calendar.MONTH, month);
                                    myCalendar.set(Calendar.DAY_OF_MONTH, day);
                                    updateLabel(myCalendar, finalAnswer, vh, qi);
                                };

                                DatePickerDialog dpd = new DatePickerDialog(v.getContext(),
                                        date,
                                        myCalendar.get(Calendar.YEAR),
                                        myCalendar.get(Calendar.MONTH),
                                        myCalendar.get(Calendar.DAY_OF_MONTH));

                                // The picker opens on the finish date and is limited to the range
                                // from finish plus the smaller offset to finish plus the larger
                                // one; minusDays of a negated value adds that value. Example:
                                // "-3;today;5" allows dates from three days before today to five
                                // days after.
                                dpd.getDatePicker().setMinDate(minDate.getTime());
                                dpd.getDatePicker().setMaxDate(maxDate.getTime());

                                dpd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    });
                    break;
                case "11": // Число
                    // Integer input is handed to RangeKeyboard with an empty update callback.
                    // Format 9 below uses the decimal variant and forwards its updates to
                    // updateQIbyMasterSlave.
                    RangeKeyboard.initShowInt(qi, vh, finalAnswer, viewGroup, (qi_for_up, enabled) -> {
                    });
                    break;
                case "3":  //
                case "5":  //       Шкала оценки
                case "6":
                    // Score formats only select the row. Unlike the other handlers this one reacts
                    // to every touch action, not just the first press; the extra calls do nothing
                    // because the row click ignores a row that is already selected.
                    vh.answer_comment.setOnTouchListener((v, event) -> {
                        vh.tableRowQuest.callOnClick();
                        return false;
                    });
                    break;
                case "7":  // Картинка
                    vh.answer_comment.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            vh.tableRowQuest.callOnClick();
                        }
                        return false;
                    });
                    break;
                case "9": //
                    RangeKeyboard.initShowDouble(qi, vh, finalAnswer, viewGroup, (qi_forUp, enabled) ->
                            updateQIbyMasterSlave(qi_forUp, enabled));
                    break;
                // Choice list. answerRecommend is split on ';', and an option wrapped in stars is
                // the aim; it is shown without the stars both in the aim cell and in the list.
                // Example: "Red;*Green*;Blue" lists Red, Green and Blue, with Green as the aim.
                // The options sit in a one-element array so that the custom entry appended below
                // is seen inside the touch lambda.
                case "8":
                    /*New logic options*/
                    String[][] c_last_ans = {qi.answerRecommend.split(";")};
                    boolean anAim = false;
                    //es: *варіант номер 2* - если кавычки то прочерка уже нет в Recomend
                    int position = 0;
                    for (String s : c_last_ans[0]) {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            try {
                                // An option that is a lone "*" both starts and ends with a star,
                                // so substring(1, 0) throws; the catch leaves that option
                                // unchanged.
                                s = s.substring(1, s.length() - 1);
                                vh.aim.setText(s);
                                c_last_ans[0][position] = s;
                                anAim = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        position++;
                    }
                    if (!anAim) {
                        vh.aim.setText("");
                    }

                    if (anAim) {
                        if (!finalAnswer.getAnswer().isEmpty()) {
                            if (!vh.aim.getText().equals(finalAnswer.getAnswer())) {
                                vh.answer_comment.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                                vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                            } else {
                                vh.answer_comment.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                                vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                            }
                        }
                    }

                    // String.split drops trailing empty strings, so "A;B;" yields only A and B. A
                    // trailing ';' instead causes the drop_my_variant entry to be appended, and
                    // that entry opens a free-text input.
                    if (qi.answerRecommend.endsWith(";")) {
                        c_last_ans[0] = ArrayUtils.add(c_last_ans[0],
                                viewGroup.getContext().getString(R.string.drop_my_variant));
                    }
                    // anAim is copied into a final local so that the dialog lambdas can read it.
                    final boolean f_anAim = anAim;
                    vh.answer_comment.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            vh.tableRowQuest.callOnClick();
                            try {
                                new MaterialDialog.Builder(viewGroup.getContext())
                                        .title(qi.getName() + " "
                                                + viewGroup.getContext().getResources().getString(R.string.answerr))
                                        .items(c_last_ans[0])
                                        .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                                            // No item is preselected (-1), and returning true lets
                                            // the dialog accept the choice. Picking
                                            // drop_my_variant opens a text dialog that cannot be
                                            // cancelled by tapping outside and accepts up to 1024
                                            // characters; any other item is saved as the answer at
                                            // once.
                                            if (text!=null) {
                                                if (text.equals(viewGroup.getContext().getString(R.string.drop_my_variant))) {
                                                    new MaterialDialog.Builder(viewGroup.getContext())
                                                            .content(qi.getName())
                                                            .cancelable(false)
                                                            .inputRange(0, 1024)
                                                            .negativeText(viewGroup.getContext().getString(R.string.cancel))
                                                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                                            .input(viewGroup.getContext().getResources().getString(R.string.answerr), "",
                                                                    (dialog12, input) -> {
                                                                        // Empty custom input is ignored, so the previous
                                                                        // answer stays. Non-empty text is shown, set on the
                                                                        // record and saved with updateAnswerInDb. An
                                                                        // obligatory question's name goes back to the
                                                                        // regular grey used for enabled rows.
                                                                        if (input.length() > 0) {
                                                                            vh.answer_comment.setText(input);
                                                                            finalAnswer.setAnswer(input.toString());
                                                                            finalAnswer.updateAnswerInDb(input.toString());

                                                                            if (qi.obligatoryFlag.intValue() == 1)
                                                                                vh.qname.setTextColor(Color.parseColor("#90000000"));

                                                                            // When there is an aim, the answer cell turns red
                                                                            // and 0 goes to updateQIbyMasterSlave if the text
                                                                            // differs from the aim; it turns green and 1 is sent
                                                                            // if they match. Example: with aim Green, typing
                                                                            // "green" gives red, because the comparison is
                                                                            // case-sensitive.
                                                                            if (f_anAim) {
                                                                                if (!vh.aim.getText().toString().equals(input.toString())) {
                                                                                    vh.answer_comment.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                                                                                    vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                                                                    //установить мастер слейв
                                                                                    updateQIbyMasterSlave(qi, 0);
                                                                                } else {
                                                                                    vh.answer_comment.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                                                                                    vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                                                                    //установить мастер слейв
                                                                                    updateQIbyMasterSlave(qi, 1);
                                                                                }
                                                                            }
                                                                        }
                                                                    }).show();
                                                } else {
                                                    // Uses the same saving and aim colouring as the
                                                    // custom-text path, applied to the picked item's
                                                    // text.
                                                    vh.answer_comment.setText(text);
                                                    finalAnswer.setAnswer(text.toString());
                                                    finalAnswer.updateAnswerInDb(text.toString());

                                                    if (qi.obligatoryFlag.intValue() == 1)
                                                        vh.qname.setTextColor(Color.parseColor("#90000000"));

                                                    if (f_anAim) {
                                                        if (!vh.aim.getText().toString().equals(text.toString())) {
                                                            vh.answer_comment.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                                                            vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                                            //установить мастер слейв
                                                            updateQIbyMasterSlave(qi, 0);
                                                        } else {
                                                            vh.answer_comment.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                                                            vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                                            //установить мастер слейв
                                                            updateQIbyMasterSlave(qi, 1);
                                                        }
                                                    }
                                                }
                                            }
                                                return true;
                                        })
                                        .show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    });
                    break;
                case "10":  // Распознавание
                    // Recognition answers come from a photo. A tap selects the row and replays the
                    // camera indicator's click, so whichever camera listener the row got, PG or
                    // not, starts the capture.
                    vh.answer_comment.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // Это для фото отчетов
                            vh.tableRowQuest.callOnClick();
                            vh.quest_indicator.callOnClick();
                        }
                        return false;
                    });
                    break;
                case "4":  // Текст
                    // Free text. The dialog is titled with the question name looked up by id and
                    // is prefilled with the current answer. Unlike the list format, empty input is
                    // saved too; for an obligatory question the name turns grey when text is
                    // present and red when it is empty.
                    vh.answer_comment.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            vh.tableRowQuest.callOnClick();
                            new MaterialDialog.Builder(viewGroup.getContext())
                                    .content(QuestItems.getQuestNameByID(qi.iD))
                                    .cancelable(false)
                                    .inputRange(0, 1024)
                                    .negativeText(viewGroup.getContext().getString(R.string.cancel))
                                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                    .input(v.getContext().getString(R.string.answerr),
                                            vh.getAnswer().getText(),
                                            (dialog1, input) -> {
                                                vh.answer_comment.setText(input);
                                                finalAnswer.setAnswer(input.toString());
                                                finalAnswer.updateAnswerInDb(input.toString());
                                                if (qi.obligatoryFlag.intValue() == 1) {
                                                    if (input.length() > 0) {
                                                        vh.qname.setTextColor(Color.parseColor("#90000000"));
                                                    } else {
                                                        vh.qname.setTextColor(Color.parseColor("#EF5350"));
                                                    }
                                                }
                                            }).show();
                        }
                        return false;
                    });
                    break;
            }

            // установка listener'ов для столбика "вопрос" (если не ПГ)
            if (!this.ispg)
                vh.quest_indicator.setOnClickListener(
                        v -> {
                            // Эта строка используется для выделения цветом выбранной строки
                            vh.tableRowQuest.callOnClick();

                            // camera
                            SharedStorage.setInteger(v.getContext(),
                                    "online_recognition_need_preview_result",
                                    -1);
                            // Camera button outside PG mode. It uses the same permission check,
                            // camera-type choice and launch as the PG button. Before that, it
                            // resets online_recognition_need_preview_result to -1 in SharedStorage
                            // and, for format 10, stores under online_recognition_last_pick_answer
                            // the id of the answer the photo is taken for. There are no
                            // garbage-collection calls on this path.
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            if (ActivityCompat.checkSelfPermission(v.getContext(),
                                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) v.getContext(),
                                        new String[]{Manifest.permission.CAMERA}, 1338);
                            } else {
                                try {
                                    if (qi.getAnswerFormatID().equals("10")) {
                                        SharedStorage.setString(RenbevioContext.getInstance()
                                                        .getContext(),
                                                "online_recognition_last_pick_answer",
                                                finalAnswer.getID());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String f_uri = FileUtils.getFileName();
                                final SharedPreferences sharedPref = PreferenceManager.
                                        getDefaultSharedPreferences(
                                                RenbevioContext.getInstance().getContext());
                                int CAMERA_TYPE = 1;
                                if (sharedPref != null) {
                                    try {
                                        String camType = sharedPref.getString(
                                                RenbevioContext.getInstance().getContext()
                                                        .getString(R.string.preference_key_camera),
                                                "1");
                                        CAMERA_TYPE = Integer.parseInt(camType);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        CAMERA_TYPE = 1;
                                    }
                                }
                                if (LocalSettings.cefen()) CAMERA_TYPE = 2;
                                switch (CAMERA_TYPE) {
                                    case 1: {

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            try {
                                                File f = FileUtils.createImageForQuestion(f_uri);
                                                Uri photoURI = FileProvider.getUriForFile(
                                                        App.getCurrentActivity(),
                                                        App.getCurrentActivity().getPackageName() + ".fileProv",
                                                        f);
                                                setPhotoURI("" + f.getAbsolutePath());
                                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                                App.getCurrentActivity()
                                                        .startActivityForResult(cameraIntent, ReportingActivityGrid.REQUEST_IMAGE_CAPTURE);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            File f = FileUtils.createImageForQuestion(f_uri);
                                            setPhotoURI("" + f.getAbsolutePath());
                                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                                            App.getCurrentActivity()
                                                    .startActivityForResult(cameraIntent, ReportingActivityGrid.REQUEST_IMAGE_CAPTURE);
                                        }
                                        break;
                                    }
                                    default: // new camera
                                    {
                                        questClickListener.onShowCameraActivity(i, qi, f_uri);
                                        break;
                                    }
                                }
                            }
                        });
            //endregion
            vh.last_answer.setText(qi.last_answerText);
            vh.last_answer.setCursorVisible(false);   // не отображать курсор
            vh.last_answer.setBackground(null); // убираем подчеркивание для android 5.0

            vh.last_answer.setEnabled(true);
            vh.last_answer.setKeyListener(null);         // некликабельный
            // When the by-visit option is on and lastAnswTime is set, the last answer is replaced
            // by the one from that earlier visit. The result is written back into qi, so it also
            // drives the percent and colour logic below. A null result leaves the text already
            // shown but skips every block below that needs a last answer.
            if (gridCheckBoxLastByVisit && lastAnswTime != 0)
                qi.last_answerText = LastAnswers.getQHLastVisitAnswer(lastAnswTime, qi.iD);
            if (qi.last_answerText != null) {
                // Yes/No last answers are stored as "1" and "0" and rewritten, again inside qi,
                // into the YES and NO display strings. An empty text is shown as a single space.
                if (qi.getAnswerFormatID().equals("1")) {
                    only_for_yes_no_answers:
                    {
                        if (qi.last_answerText.equals("1")) qi.last_answerText = RenbevioContext.YES;
                        if (qi.last_answerText.equals("0")) qi.last_answerText = RenbevioContext.NO;
                    }
                }
                vh.last_answer.setText(qi.last_answerText.isEmpty() ? " " : qi.last_answerText);
            }

            // Returning false leaves the long press unconsumed, so Android still delivers the
            // row's click when the finger lifts.
            vh.tableRowQuest.setOnLongClickListener(v -> {
                questClickListener.onLongClickListener(vh, i, qi);
                return false;
            });

            // Цель для формата "ДаНет"
            try {
                // For Yes/No the aim is shown as YES or NO according to Convert.isAimPositive on
                // the recommend text. An exception leaves the raw recommend text shown earlier.
                if (qi.getAnswerFormatID().equals("1") && !qi.answerRecommend.isEmpty()) {
                    if (Convert.isAimPositive(qi.answerRecommend)) {
                        vh.aim.setText(RenbevioContext.YES);
                    } else vh.aim.setText(RenbevioContext.NO);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 1. Для формата "ДаНет"
            if (qi.getAnswerFormatID().equals("1") &&
                    qi.last_answerText != null &&
                    !qi.getAnswerRecommend().trim().equals("") &&
                    !qi.last_answerText.isEmpty()
            ) {
                // The percent column for Yes/No compares the last answer with the recommendation.
                // When flags_res[0] is set, flags_res[1] gives red 0% and its absence gives green
                // 100%; with flags_res[0] clear the cell stays as it was.
                boolean[] flags_res;
                flags_res = Convert.convertRecommendValueToYesNo(qi.getAnswerRecommend(), qi.last_answerText);
                if (flags_res[0]) {
                    if (flags_res[1]) {
                        vh.aim_percent.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                        vh.aim_percent.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                        vh.aim_percent.setText("0%");
                    } else {
                        vh.aim_percent.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                        vh.aim_percent.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                        vh.aim_percent.setText("100%");
                    }
                }
            }
            // 2. Дата
            if (qi.getAnswerFormatID().equals("2")) {
                // Date aims are reformatted into FORMAT_ANSWER_DATE, and a parse failure keeps the
                // raw recommend text. Formats 1, 12 and 8 set their own aim; every other format
                // shows answerRecommend as it is.
                if (!qi.getAnswerRecommend().isEmpty()) {
                    try {
                        Calendar cal = Convert.getDateFromString(qi.answerRecommend);
                        SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                        String text = sdf.format(cal.getTime());
                        vh.aim.setText(text);
                    } catch (Exception e) {
                    }
                }
            } else if (!qi.getAnswerFormatID().equals("1") && !qi.getAnswerFormatID().equals("12")
                    && !qi.getAnswerFormatID().equals("8"))
                vh.aim.setText(qi.answerRecommend);
            // / 3. Для форматов оценки (3, 5, 6)
            try {
                if (qi.last_answerText != null)
                    if (!qi.answerRecommend.equals("") && !qi.last_answerText.equals("")) {
                        // Score formats 3, 5 and 6 show how far the last answer reaches the aim,
                        // after any '%' is removed. The percentage is cut down by the int cast,
                        // and the cell is red below the aim and green at or above it. Example: aim
                        // 80 with last answer "60%" gives 75% in red, 100 gives 125% in green, and
                        // 2 against an aim of 3 gives 66%. An aim of 0 leaves the cell untouched.
                        // A value that is not a number throws into the shared catch, which also
                        // skips the column switches below.
                        int format_id = Integer.parseInt(qi.getAnswerFormatID());
                        if (format_id == 3 || format_id == 5 || format_id == 6)
                            if (!qi.answerRecommend.equals("")) {
                                double aim = Float.valueOf(qi.getAnswerRecommend());
                                String myString = qi.last_answerText.replace("%", "");
                                double current = Float.valueOf(myString);
                                double percentage = 0;
                                if (aim != 0) {
                                    if (aim > current) {
                                        vh.aim_percent.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                                        vh.aim_percent.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                        percentage = (current / aim) * 100;
                                        String str_persentage = String
                                                .format("%s%%", String.valueOf((int) percentage));
                                        vh.aim_percent.setText(str_persentage);
                                    } else {
                                        vh.aim_percent.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                                        vh.aim_percent.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                        percentage = (current / aim) * 100;
                                        String str_persentage = String
                                                .format("%s%%", String.valueOf((int) percentage));
                                        vh.aim_percent.setText(str_persentage);
                                    }
                                }
                            }
                    }
                //4.
                /*New logic options*/
                if (qi.last_answerText != null)
                    if (qi.getAnswerFormatID().equals("8")) {
                        boolean lastAnAim = false;

                        //es: *варіант номер 2* - если кавычки то прочерка уже нет в Recomend
                        for (String s : qi.answerRecommend.split(";")) {
                            if (s.startsWith("*") && s.endsWith("*")) {
                                s = s.substring(1, s.length() - 1);
                                vh.aim.setText(s);
                                lastAnAim = true;
                            }
                        }
                        if (lastAnAim && !qi.last_answerText.isEmpty()) {
                            if (!vh.aim.getText().equals(qi.last_answerText)) {
                                vh.aim_percent.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                                vh.aim_percent.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                vh.aim_percent.setText("0%");
                            } else {
                                vh.aim_percent.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                                vh.aim_percent.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                vh.aim_percent.setText("100%");
                            }
                        }
                    }
                /*********/
                if (qi.getAnswerFormatID().equals("9")) {
                    // Decimal format 9 shows its starred value as the aim; for example
                    // "0;*12.5*;100" shows 12.5. setColorsByQI later reads this aim text as its
                    // numeric target.
                    for (String s : qi.answerRecommend.split(";")) {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            s = s.substring(1, s.length() - 1);
                            vh.aim.setText(s);
                        }
                    }
                }
                // The column switches show or hide each cell together with its border. The answer
                // switch also hides the camera and comment indicators, overriding the visibility
                // set for PG rows above.
                if (gridCheckBoxAim) {
                    vh.border_q_aim.setVisibility(View.VISIBLE);
                    vh.aim.setVisibility(View.VISIBLE);
                } else {
                    vh.border_q_aim.setVisibility(View.GONE);
                    vh.aim.setVisibility(View.GONE);
                }

                if (gridCheckBoxLastAnswer) {
                    vh.border_last_answer.setVisibility(View.VISIBLE);
                    vh.last_answer.setVisibility(View.VISIBLE);
                } else {
                    vh.border_last_answer.setVisibility(View.GONE);
                    vh.last_answer.setVisibility(View.GONE);
                }

                if (gridCheckBoxPercentComplete) {
                    vh.border_aim_percent.setVisibility(View.VISIBLE);
                    vh.aim_percent.setVisibility(View.VISIBLE);
                } else {
                    vh.border_aim_percent.setVisibility(View.GONE);
                    vh.aim_percent.setVisibility(View.GONE);
                }

                if (gridCheckBoxPersonalAssignment) {
                    vh.border_quest_indicator_add_pa.setVisibility(View.VISIBLE);
                    vh.quest_indicator_add_pa.setVisibility(View.VISIBLE);
                } else {
                    vh.border_quest_indicator_add_pa.setVisibility(View.GONE);
                    vh.quest_indicator_add_pa.setVisibility(View.GONE);
                }

                if (gridCheckBoxAnswerAndComment) {
                    vh.border_answer_comment.setVisibility(View.VISIBLE);
                    vh.answer_comment.setVisibility(View.VISIBLE);
                    vh.border_quest_indicator.setVisibility(View.VISIBLE);
                    vh.quest_indicator.setVisibility(View.VISIBLE);
                    vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                } else {
                    vh.border_answer_comment.setVisibility(View.GONE);
                    vh.answer_comment.setVisibility(View.GONE);
                    vh.border_quest_indicator.setVisibility(View.GONE);
                    vh.quest_indicator.setVisibility(View.GONE);
                    vh.quest_indicator_comment.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Questions with stored files get an attachment button that opens MyFilesActivity for
            // this quest_item_id. The name cell's layout weight drops from 4 to 3.2 to make room.
            // The cast needs the name's parent to be a LinearLayout, otherwise ClassCastException
            // is thrown.
            if (StorageFiles.getCountFilesByQuestionId(qi.iD)>0){
                vh.questAttachments.setVisibility(View.VISIBLE);
                vh.questAttachments.setOnClickListener(v -> {
                    Intent iactivity = new Intent(v.getContext(),
                            MyFilesActivity.class);
                    iactivity.putExtra("files_hierarchy_type","for_quest_item_id");
                    iactivity.putExtra("quest_item_id",qi.iD);
                    v.getContext().startActivity(iactivity);
                });
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.qname.getLayoutParams();
                params.weight = 3.2f;
                vh.qname.setLayoutParams(params);
            }
            else {
                vh.questAttachments.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.qname.getLayoutParams();
                params.weight = 4f;
                vh.qname.setLayoutParams(params);
            }

            /// END VIEW_EDIT ITEMS
            if(this.gridCheckBoxAnswerAndComment && !ispg) {
                // Status colours are only needed when the answer column is visible. Outside PG
                // mode, setColorsByQI paints the icons and answer colours, and setColorsByEnabled
                // then applies the linked item's enabled state. In PG mode only the added-comment
                // icon is shown.
                setColorsByQI(vh, finalAnswer, qi);
                setColorsByEnabled(vh, qi, finalAnswer);
            }
            else
                if (this.gridCheckBoxAnswerAndComment)
                    if (!finalAnswer.getComments().isEmpty()){
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                    }
        }
            // isHeader == true
        else
        {
            // Header rows show only the name and act as a selectable row; the listener receives a
            // null answer for them.
            vh.qname.setText(qi.name);
            checkQuestionName(vh.qname, qi);
            vh.tableRowQuest.setOnClickListener(v -> {
                if (clickPosition != i) {
                    clickPosition = i;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        questClickListener.onQuestClickListener(vh, i, qi, null);
                        notifyDataSetChanged();
                    });
                }
            });
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final QuestSupViewHolder viewHolder, final int position) {
        // Row contents are fixed when the holder is created, so binding only repaints the
        // highlight: yellow for clickPosition and white otherwise. Every notifyDataSetChanged from
        // a row click runs this for all rows.
        if (this.clickPosition == position) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FDFFBC"));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public long getItemId(int position) {

        // Ids are the item's hashCode, so two items with equal hashes get the same id.
        return questions.get(position).hashCode();
    }

    /**
     * Runs the database lookups on a new thread, then posts any change to namTV so that the view
     * is touched only on the UI thread. Nothing changes unless an answer record exists and has
     * answer text, comments or at least one photo in the current visit. In that case the name is
     * rebuilt as a star followed by qi.name, with a blue or a red star depending on the branch.
     * Because it runs later, this can override colours set directly in onCreateViewHolder.
     */
    private void checkQuestionName(final TextView namTV, final QuestItems qi) {
        new Thread(() -> {
            boolean isde;
            isde = false;
            QuestAnswers answers = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
            if (answers!=null) {
                ArrayList<String> filseUls =
                        Files.getFilesUrlByVisitQuestionID(qi.getiD(),
                                RenbevioContext.getInstance().getCurrentVisit().getId(),true);

                isde = (
                        (!TextUtils.isEmpty(answers.getAnswer())) ||
                        (!TextUtils.isEmpty(answers.getComments())) ||
                        (filseUls.size()>0)
                        );

                if (isde)
                namTV.post(() -> {
                    if (ispg && qi.questCategoryID.equals("1") || qi.questCategoryID.equals("2"))
                        if (!TextUtils.isEmpty(answers.getAnswer())) {
                            namTV.setTextColor(Color.parseColor("#5359b7"));
                            // добавляем звездочку
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            SpannableString asterisk = new SpannableString("*");
                            asterisk.setSpan(new ForegroundColorSpan(Color.parseColor("#5359b7")),
                                    0,
                                    1,
                                    0);
                            builder.append(asterisk);
                            SpannableString questionName = new SpannableString(qi.name);
                            builder.append(questionName);
                            namTV.setText(builder, TextView.BufferType.SPANNABLE);
                        } else {
                            namTV.setTextColor(Color.parseColor("#EF5350"));
                            // добавляем красную звездочку
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            SpannableString asterisk = new SpannableString("*");
                            asterisk.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 0);
                            builder.append(asterisk);
                            SpannableString questionName = new SpannableString(qi.name);
                            builder.append(questionName);
                            namTV.setText(builder, TextView.BufferType.SPANNABLE);
                        }
                    else {
                        // добавляем красную звездочку
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        SpannableString asterisk = new SpannableString("*");
                        asterisk.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 0);
                        builder.append(asterisk);
                        SpannableString questionName = new SpannableString(qi.name);
                        builder.append(questionName);
                        namTV.setText(builder, TextView.BufferType.SPANNABLE);
                    }
                });
            }
        }).start();
    }

    /**
     * Callbacks for the hosting screen: row selection with the row's answer (null for headers),
     * long press, and the alternative camera with the prepared file name.
     */
    public interface QuestClickListener {
        void onQuestClickListener(QuestSupViewHolder vh, int pos, QuestItems qi, QuestAnswers answer);
        void onLongClickListener(QuestSupViewHolder vh, int pos, final QuestItems qi);
        void onShowCameraActivity(int position, final QuestItems qItem, String f_uri);
    }

    /**
     * Position of the selected row, or -1 if no row has been chosen yet.
     */
    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * Holds the views of one row. Header rows use only qname and tableRowQuest, so the category
     * layout needs only those ids. The accessors below give code that knows the row only as
     * IKeyboardViewHolder access to the same views, and the two call methods replay the click
     * handlers attached in onCreateViewHolder.
     */
    public static class QuestSupViewHolder extends RecyclerView.ViewHolder implements IKeyboardViewHolder {

        public final TextView qname, aim, aim_percent;
        public final TableRow tableRowQuest;
        public final ImageView quest_indicator, quest_indicator_comment, quest_indicator_add_pa, questAttachments;
        public final EditText last_answer, answer_comment;

        public final View border_quest_indicator, border_q_aim,
                border_last_answer, border_answer_comment,
                border_aim_percent, border_quest_indicator_add_pa;

        QuestSupViewHolder(View v) {
            super(v);
            qname = v.findViewById(R.id.q_name);
            aim = v.findViewById(R.id.q_aim);
            tableRowQuest = v.findViewById(R.id.tableRowQuest);
            aim_percent = v.findViewById(R.id.aim_percent);
            quest_indicator_add_pa = v.findViewById(R.id.quest_indicator_add_pa);
            questAttachments = v.findViewById(R.id.questAttachments);

            last_answer = v.findViewById(R.id.last_answer);
            border_quest_indicator= v.findViewById(R.id.border_quest_indicator);
            border_q_aim = v.findViewById(R.id.border_q_aim);
            border_last_answer = v.findViewById(R.id.border_last_answer);
            border_answer_comment = v.findViewById(R.id.border_answer_comment);
            border_aim_percent = v.findViewById(R.id.border_aim_percent);
            border_quest_indicator_add_pa = v.findViewById(R.id.border_quest_indicator_add_pa);

            //region видимые при развороте
            quest_indicator = v.findViewById(R.id.quest_indicator);
            quest_indicator_comment = v.findViewById(R.id.quest_indicator_comment);
            answer_comment = v.findViewById(R.id.answer_comment);
        }

        @Override
        public ImageView getQuestIndicator() {
            return quest_indicator;
        }

        @Override
        public ImageView getQuestIndicatorComment() {
            return quest_indicator_comment;
        }

        @Override
        public EditText getAnswer() {
            return answer_comment;
        }

        @Override
        public void callQuestIndicatorClick() {
            // callOnClick runs the attached listener directly, so the camera flow starts even when
            // the icon is hidden by the column switch.
            quest_indicator.callOnClick();
        }

        @Override
        public void callTableRowQuestClick() {
            tableRowQuest.callOnClick();
        }

        @Override
        public TextView getQuestName() {
            return qname;
        }
        @Override
        public TextView getAim() {
            return aim;
        }
    }


    /**
     * The body is empty in this adapter, so the 0 and 1 values sent by the Yes/No, list and
     * decimal handlers change nothing here.
     */
    @Override
    public void updateQIbyMasterSlave(QuestItems qi_forUp, int enabled) {
    }

    /**
     * Walks the ContextWrapper chain from the view's context until it reaches an Activity, because
     * a view can be inflated with a wrapped context. Returns null when the chain ends without one.
     */
    private Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public List<QuestItems> getQuestions() {
        // Returns the list the adapter reads, not a copy.
        return questions;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    /**
     * Works out the next Yes/No answer from clickCounter and the stored answer, saves it, and
     * colours the cell. Counter 2 clears the answer and its background. Otherwise an empty answer
     * becomes YES, YES becomes NO, and NO or any other text becomes YES. Example: stored YES with
     * counter 1 gives NO.
     */
    private void callYesNoClick(QuestSupViewHolder vh, QuestItems qi, QuestAnswers finalAnswer, int clickCounter) {
        String text;
        if (clickCounter == 2) {
            text = "";
            vh.answer_comment.setBackground(null);
            //установить мастер слейв
            updateQIbyMasterSlave(qi, 1);
        } else {
            if (finalAnswer.getAnswer().isEmpty())
                text = RenbevioContext.YES;
            else if (finalAnswer.getAnswer().equals(RenbevioContext.YES))
                text = RenbevioContext.NO;
            else
                text = RenbevioContext.YES;
        }
        vh.answer_comment.setText(text);
        finalAnswer.setAnswer(text);
        finalAnswer.updateAnswerInDb(text);
        // Colouring applies only to a non-empty answer when there is a recommendation.
        // flags_res[1] makes the cell red and sends 0 to updateQIbyMasterSlave; otherwise it is
        // green and 1 is sent. A cleared answer has no background, because counter 2 removed it
        // above.
        if (!qi.getAnswerRecommend().trim().equals("") && !text.isEmpty()) {
            boolean[] flags_res;
            flags_res = Convert.convertRecommendValueToYesNo(qi.getAnswerRecommend(),
                    text);
            if (flags_res[0]) {
                if (flags_res[1]) {
                    vh.answer_comment.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                    vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                    //установить мастер слейв
                    updateQIbyMasterSlave(qi, 0);
                } else {
                    vh.answer_comment.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                    vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                    //установить мастер слейв
                    updateQIbyMasterSlave(qi, 1);
                }
            }
        }
        // Refreshes the comment icon after every Yes/No change.
        yesNoCommentsLogic(vh, qi, finalAnswer);
    }

    /**
     * Shows the added-comment icon when the answer has comments. Otherwise the icon becomes
     * INVISIBLE, which keeps its space in the row.
     */
    public static void yesNoCommentsLogic(QuestSupViewHolder vh, QuestItems qi, QuestAnswers finalAnswer) {
        if (!finalAnswer.getComments().isEmpty()) {
            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
        } else {
            vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
            if (!finalAnswer.getAnswer().isEmpty() &&
                    (qi.getAnswerFormatID().equals("3") ||
                            qi.getAnswerFormatID().equals("5") ||
                            qi.getAnswerFormatID().equals("6") ||
                            qi.getAnswerFormatID().equals("9")
                    )) {
                // если включена опция заполнения комментария по условию
                // Obligatory_value_comment не проверяем, при условии что включена заполнение
                // комментариев для вопросов с обязат комментарием и eddit_trigger_Obl_Comment
                // используется совместно исключительно
                if (LocalSettings.getMinInputInteger() >= 0 || qi.ObligatoryCommentId>0) {
                    double current_l, obl_comm_dop = 0;
                    try {current_l = Double.parseDouble(finalAnswer.getAnswer().replace("%", ""));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        current_l=0;
                    }
                    if (qi.ObligatoryCommentId==2) try {
                        if (qi.getAnswerFormatID().equals("9")) { try {
                            for (String s : qi.answerRecommend.split(";")) {
                                try {
                                    if (s.startsWith("*") && s.endsWith("*")) {
                                        s = s.substring(1, s.length() - 1);
                                        obl_comm_dop = Double.parseDouble(s);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {e.printStackTrace();}
                        } else obl_comm_dop = Double.valueOf(TextUtils.isEmpty(qi.answerRecommend)
                                ?"0":qi.answerRecommend);
                    } catch (Exception e) { }

                    if ((current_l <= LocalSettings.getMinInputInteger() &&
                            qi.getAnswerFormatID().equals("6")
                            ) ||
                            (
                                    qi.ObligatoryCommentId == 1
                                            && current_l < qi.ObligatoryCommentValue
                                            &&
                                            (qi.getAnswerFormatID().equals("5") ||
                                                    qi.getAnswerFormatID().equals("6") ||
                                                    qi.getAnswerFormatID().equals("9") ||
                                                    qi.getAnswerFormatID().equals("3"))
                            ) ||
                            (qi.ObligatoryCommentId == 2 && current_l < obl_comm_dop)) {

                        if (!finalAnswer.getComments().isEmpty()) {
                            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats the picked date with FORMAT_ANSWER_DATE in Locale.US, so digits and month names do
     * not depend on the device locale. It then shows, sets and saves the text, and an obligatory
     * question's name goes back to the regular grey.
     */
    private void updateLabel(Calendar myCalendar, QuestAnswers finalAnswer, QuestSupViewHolder vh, QuestItems qi) {
        String myFormat = Convert.FORMAT_ANSWER_DATE;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        String text = sdf.format(myCalendar.getTime());
        vh.answer_comment.setText(text);
        finalAnswer.setAnswer(text);
        finalAnswer.updateAnswerInDb(text);
        if (qi.obligatoryFlag.intValue() == 1)
            vh.qname.setTextColor(Color.parseColor("#90000000"));
    }

    /**
     * Paints a question row's status from its current answer rather than the last one.
     * Photo-report questions show a camera icon, or the online-recognition variant when that flag
     * is set, and switch to the accent icon once this visit has photos. Other questions go
     * straight to the comment logic.
     */
    private void setColorsByQI(QuestSupViewHolder vh, QuestAnswers finalAnswer, QuestItems qi) {
        // Если вопрос есть фото отчет
        if (qi.getPhotoReport()) {
            vh.quest_indicator.setVisibility(View.VISIBLE);

            vh.quest_indicator.setImageResource(
                    qi.getIsOnLineRecognition()? R.drawable.ic_online_rec_photo_black
                            :R.drawable.ic_add_a_photo_black_24dp);

            ArrayList<String> filseUls =
                    Files.getFilesUrlByVisitQuestionID(qi.getiD(),
                            RenbevioContext.getInstance().getCurrentVisit().getId(),false);
            final boolean[] isCaptured = {(filseUls.size() > 0)};
            if (isCaptured[0])
                vh.quest_indicator.setImageResource(
                        qi.getIsOnLineRecognition()?
                                R.drawable.ic_online_rec_photo_accc
                                :R.drawable.ic_add_a_photo_accc_24dp);
            // other logic
            if (qi.getAnswerFormatID().equals("1")) yesNoCommentsLogic(vh, qi, finalAnswer);
            if (qi.getAnswerFormatID().equals("10")){
                if (!isCaptured[0] && !finalAnswer.getAnswer().isEmpty())
                vh.quest_indicator.setImageResource(
                        qi.getIsOnLineRecognition()?
                                R.drawable.ic_online_rec_photo_black
                                :R.drawable.ic_add_a_photo_black_24dp);
            }
        } else yesNoCommentsLogic(vh, qi, finalAnswer);

        // если включена опция заполнения комментария по условию
        // Obligatory_value_comment не проверяем, при условии что включена заполнение
        // комментариев для вопросов с обязат комментарием и eddit_trigger_Obl_Comment
        // используется совместно исключительно
        if (!finalAnswer.getAnswer().isEmpty() &&
        (qi.getAnswerFormatID().equals("3") ||
                        qi.getAnswerFormatID().equals("5") ||
                        qi.getAnswerFormatID().equals("6") ||
                        qi.getAnswerFormatID().equals("9")
                ) && (LocalSettings.getMinInputInteger() >= 0 || qi.ObligatoryCommentId>0)) {
            double current_l;
            try {current_l = Double.parseDouble(finalAnswer.getAnswer().replace("%", ""));
            }
            catch (Exception e) {
                current_l=0;
            }

            double obl_comm_dop = 0;
            if (qi.getAnswerFormatID().equals("9") && qi.ObligatoryCommentId==2)
                try { for (String s : qi.answerRecommend.split(";")) {
                    try {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            s = s.substring(1, s.length() - 1);
                            obl_comm_dop = Double.parseDouble(s);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                } catch (Exception e) { e.printStackTrace(); }
        }
        // Any stored comment shows the added-comment icon at this point, whichever branch ran
        // above.
        if (!finalAnswer.getComments().isEmpty()) {
            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
        }
        // Для формата "ДаНет"
        if (qi.getAnswerFormatID().equals("1") &&
                !qi.getAnswerRecommend().trim().equals("") &&
                !finalAnswer.getAnswer().isEmpty()
        ) {
            // Applies the same Yes/No rule as callYesNoClick to the stored answer: red when
            // flags_res[1] is set, green otherwise, and no change when flags_res[0] is clear.
            boolean[] flags_res;
            flags_res = Convert.convertRecommendValueToYesNo(qi.getAnswerRecommend(), finalAnswer.getAnswer());
            if (flags_res[0]) {
                if (flags_res[1]) {
                    vh.answer_comment.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                    vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                } else {
                    vh.answer_comment.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                    vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                }
            }
        }
        // Для форматов оценки (3, 5, 6)
        try {
            // Score formats compare the stored answer, with '%' removed, against the aim: red
            // below it, green at or above it. Example: aim 80 and answer "75%" gives red. An aim
            // that is not a number throws into the catch and leaves the colours unchanged, while
            // an answer that cannot be parsed counts as 0.
            if (!qi.answerRecommend.equals("") && !finalAnswer.getAnswer().equals("")) {
                int format_id = Integer.parseInt(qi.getAnswerFormatID());
                if (format_id == 3 || format_id == 5 || format_id == 6) {
                    if (!qi.answerRecommend.equals("")) {
                        double current, aim;
                        aim = Double.parseDouble(qi.getAnswerRecommend());

                        try {current = Double.parseDouble(finalAnswer.getAnswer().replace("%", ""));}
                        catch (Exception e) {e.printStackTrace();current=0;}

                        if (aim > current) {
                            vh.answer_comment.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                            vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                        } else {
                            vh.answer_comment.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                            vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*New logic options*/
        try {
            if (qi.getAnswerFormatID().equals("8")) {
                if (!finalAnswer.getAnswer().isEmpty()) {
                    if (!qi.answerRecommend.isEmpty()) {
                        if (qi.answerRecommend.contains("*")) {
                            if (!vh.aim.getText().equals(finalAnswer.getAnswer())) {
                                vh.answer_comment.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                                vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                            } else {
                                vh.answer_comment.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                                vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /*********/
        if (qi.getAnswerFormatID().equals("9") ||
                qi.getAnswerFormatID().equals("11")) // форматы "число" с ограничением (9, 11)
            if (!finalAnswer.getAnswer().isEmpty()) {
                // Numeric formats 9 and 11 with a starred recommendation compare the answer with
                // the number shown in the aim cell: red when below, green when equal or above. A
                // target of zero, or one that cannot be parsed, leaves only the grey text.
                // Example: aim 12.5 and answer 10 gives red. The answer "NA" is then reset to grey
                // text on a transparent background.
                if (!qi.answerRecommend.isEmpty())
                    if (qi.answerRecommend.contains("*")) {
                        if (!qi.answerRecommend.equals(finalAnswer.getAnswer())) {
                            vh.answer_comment.setTextColor(Color.parseColor("#90000000"));
                            try {
                                double target = Double.parseDouble(vh.aim.getText().toString());
                                if (target!=0) {
                                    double current;
                                    try {current = Double.parseDouble((finalAnswer.getAnswer()));}
                                    catch (Exception e) {
                                        e.printStackTrace();
                                        current=0;
                                    }

                                    if (target > current) {
                                        vh.answer_comment.setBackgroundColor(Color.parseColor("#EF5350")); // изменяем цвет текста для столбика "ответ"
                                        vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                    } else {
                                        vh.answer_comment.setBackgroundColor(Color.parseColor("#00E676")); // изменяем цвет текста для столбика "ответ"
                                        vh.answer_comment.setTextColor(Color.parseColor("#ffffff")); // изменяем цвет текста для столбика "ответ"
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (finalAnswer.getAnswer().equals("NA")) {
                            //make NA color
                            vh.answer_comment.setTextColor(Color.parseColor("#90000000"));
                            vh.answer_comment.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
            }
    }

    /**
     * Определяет доступноть на редактирование вопроса и установку соответсвующих цветов
     * вопросов и полей
     */
    private void setColorsByEnabled (QuestSupViewHolder vh, QuestItems qi, QuestAnswers finalAnswer){
        // Only linked items with LinkItemTypeId 1 are changed; all other items keep the colours
        // already set.
        if (!qi.isHeader)
            if (qi.LinkItemTypeId.intValue() == 1){
                // A disabled linked item greys every cell with #40000000 and hides its indicators.
                // An answer that is still empty is deleted from the database, and comments are
                // cleared on the object. If an AutoAnswer exists, it goes into the answer with
                // AUTO_COMMENT and a grey comment icon; these values are set on the object only,
                // with no updateAnswerInDb call here.
                if (qi.isEnabled==0){
                    vh.answer_comment.setEnabled(false);
                    vh.answer_comment.setEnabled(false);
                    vh.aim.setEnabled(false);
                    vh.quest_indicator.setEnabled(false);
                    vh.quest_indicator_comment.setEnabled(false);
                    vh.answer_comment.setBackgroundColor(Color.parseColor("#00000000"));
                    vh.answer_comment.setTextColor(Color.parseColor("#40000000"));
                    vh.qname.setTextColor(Color.parseColor("#40000000"));
                    vh.answer_comment.setTextColor(Color.parseColor("#40000000"));
                    vh.aim.setTextColor(Color.parseColor("#40000000"));
                    vh.aim.setTextColor(Color.parseColor("#40000000"));
                    vh.quest_indicator.setVisibility(View.INVISIBLE);
                    vh.quest_indicator_comment.setVisibility(View.INVISIBLE);

                    try {
                        if (finalAnswer!=null) {
                            if (finalAnswer.getAnswer().equals("")) {
                                finalAnswer.deleteAnswerInDb();
                                if (Files.getFilesOfPhotosByAnswID(finalAnswer.getID()).size()>0){
                                    ArrayList<Files> files = Files.getFilesOfPhotosByAnswID(finalAnswer.getID());
                                    // Each photo of the deleted answer is removed from storage
                                    // first, and then its database row is removed by the same
                                    // path.
                                    for (int i=0; i<files.size();i++){
                                        FileUtils.deleteFile(new File(files.get(i).getFilePath()));
                                        Files.deleteFileFromDbByUrl(files.get(i).getFilePath());
                                    }
                                }
                            }
                            finalAnswer.setComments("");
                        }
                        if (qi.AutoAnswer != null && !qi.AutoAnswer.isEmpty()) {
                            finalAnswer.setAnswer(qi.AutoAnswer);
                            finalAnswer.setComments(RenbevioContext.AUTO_COMMENT);
                            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                            vh.answer_comment.setText(finalAnswer.getAnswer());
                            vh.quest_indicator_comment.setImageResource(
                                    R.drawable.ic_comment_gray_24dp);
                        }
                    }
                    catch (Exception e){e.printStackTrace();;}
                } else {
                    // An enabled linked item keeps its stored answer and comments and shows the
                    // comment icon if there are any comments. An AutoAnswer is cleared instead
                    // when the answer field is already disabled.
                    try {
                        if (qi.AutoAnswer != null && !qi.AutoAnswer.isEmpty() && !vh.answer_comment.isEnabled()) {
                            finalAnswer.setAnswer("");
                            finalAnswer.setComments("");
                            vh.answer_comment.setText(finalAnswer.getAnswer());
                            vh.quest_indicator_comment.setImageResource(android.R.color.transparent);
                        } else {
                            finalAnswer.setAnswer(finalAnswer.getAnswer());
                            finalAnswer.setComments(finalAnswer.getComments());
                            if (finalAnswer.getComments()!=null && !finalAnswer.getComments().isEmpty()) {
                                vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                                vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                            }
                            vh.answer_comment.setText(finalAnswer.getAnswer());
                        }
                    }
                    catch (Exception e){e.printStackTrace();}
                    vh.answer_comment.setEnabled(true);
                    vh.last_answer.setEnabled(true);
                    vh.aim.setEnabled(true);
                    vh.quest_indicator.setEnabled(true);
                    vh.quest_indicator_comment.setEnabled(true);

                    // These grey resets overwrite the red and green colours set earlier, so
                    // setColorsByQI runs again afterwards to restore the status colours.
                    vh.answer_comment.setTextColor(Color.parseColor("#90000000"));
                    vh.qname.setTextColor(Color.parseColor("#90000000"));
                    vh.last_answer.setTextColor(Color.parseColor("#90000000"));
                    vh.aim.setTextColor(Color.parseColor("#90000000"));
                    vh.aim.setTextColor(Color.parseColor("#90000000"));
                    setColorsByQI(vh, finalAnswer, qi);
            }
        }
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView therefore never reuses
     * a holder built for another question, and onCreateViewHolder can read the item at the
     * view-type value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
