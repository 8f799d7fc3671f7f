/*
 * Builds one row per question of an urgent-task questionnaire and keeps each row's answer in step
 * with its stored QuestAnswers record. For a question row, onCreateViewHolder loads or creates
 * that record, shows it, and attaches handlers chosen by the answer format: yes/no cycling, date
 * or date-range pickers, text and choice dialogs, numeric keyboards or the camera. Each edit
 * writes to both the view and the database. setColorsByQI, setColorsByEnabled and the static
 * yesNoCommentsLogic then recolour the row and switch its photo and comment indicators. Selecting
 * a row goes through tableRowQuest's click handler, which stores clickPosition, notifies the
 * QuestClickListener and redraws the list so onBindViewHolder can highlight the selected row.
 */
package renbevio.app.com.renbevio.main.activities.urgent;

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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFiles;
import renbevio.app.com.renbevio.main.controlls.keyboards.RangeKeyboard;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.joda.time.DateTime;

/**
 * getItemViewType returns the position, so the view type equals the position. Every position gets
 * its own view holder and is built once, in onCreateViewHolder, where all answer and listener
 * wiring happens; onBindViewHolder only repaints.
 */
public class QuestionAdapterUrgent extends RecyclerView.Adapter<QuestionAdapterUrgent.QuestViewHolder> {

    /**
     * Questions to show, indexed by adapter position; header entries (isHeader) become category
     * rows with no answer.
     */
    private final List<QuestItems> questions;
    /**
     * Holds one answer per created view holder, in creation order; header rows add an empty
     * QuestAnswers. onBindViewHolder reads it by position, so it relies on exactly one entry being
     * added for each position.
     */
    private final List<QuestAnswers> answer_questions;
    private final QuestClickListener questClickListener;
    private final boolean isUrgentActivity;
    private final String urgId;
    /**
     * Position of the selected row, or -1 until a row is first selected; onBindViewHolder compares
     * each position with it to pick the highlight colour.
     */
    private int clickPosition = -1;
    /**
     * While true, each bind resets and recolours its row; binding the last position sets it back
     * to false.
     */
    private boolean isNeedBindRefresh;


    /**
     * The answer list starts empty and is filled while view holders are created; urgId is passed
     * with each question id to look up or create that question's stored answer.
     */
    public QuestionAdapterUrgent(List<QuestItems> questions, QuestClickListener questClickListener, boolean isUrgentActivity, String urgId) {
        this.questions = questions;
        this.answer_questions = new QuestAnswers.QuestAnswersList();
        this.questClickListener = questClickListener;
        this.isUrgentActivity = isUrgentActivity;
        this.urgId = urgId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Absolute path of the file the built-in camera is told to write into. It is set before the
     * capture intent starts and set to null if preparing the capture fails.
     */
    private String photoURI;

    /**
     * путь к снимку, сделанному камерой для фотоотчета по вопросу
     */
    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }
    public String getPhotoURI() {
        return photoURI;
    }

    /**
     * The second parameter is named position but receives the view type, which equals the adapter
     * position because getItemViewType returns it. This lets the method index questions and
     * capture that position in every listener. The first step removes every asterisk from
     * answerRecommend on the shared QuestItems object, so later reads, including the single-choice
     * split, see the cleaned text.
     */
    @Override
    public QuestViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {

        final QuestItems questElement = questions.get(position);
        if (questElement.getAnswerRecommend() != null) questElement.setAnswerRecommend(questElement.getAnswerRecommend().replace("*", "")); //для формата answerFormatID = 8
        View view;
        // Header entries use the category layout and get only a name and a selection handler; all
        // other entries use the urgent question layout.
        if (!questElement.isHeader)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item_urgent, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item_category, parent, false);

        final QuestViewHolder vh = new QuestViewHolder(view);


        if (!questElement.isHeader) {
            // Single-element array so the anonymous touch listener can change the counter. It
            // cycles 0, 1, 2 for this row and decides whether the next tap sets a value or clears
            // it.
            final int clickCount[] = {0};     // счетчик нажатий для формата ответа "да-нет"
            vh.qname.setText(questElement.getName());

            // Reuses the stored answer for this question and urgId. If there is none, it creates
            // one, marked obligatory when obligatoryFlag is 1, and inserts it at once so later
            // updateAnswerInDb calls have a record to update.
            QuestAnswers ans = QuestAnswers.findAnswerByVisitAndQuestUrg(questElement.getiD(), urgId);
            if (ans == null) {
                ans = new QuestAnswers(questElement.getiD(), isUrgentActivity, urgId, questElement.obligatoryFlag.intValue() == 1);
                ans.insertAnswerToDb(2);
            }

            final QuestAnswers finalAnswers = ans;
            answer_questions.add(finalAnswers);


            vh.answer.setText(finalAnswers.getAnswer());

            // The photo indicator opens the camera. It first selects the row, then needs the
            // CAMERA permission. Without it, only the permission request with code 1338 is made
            // and the camera is not started, so the user has to tap again after granting it.
            vh.quest_indicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v)
                {
                    vh.tableRowQuest.callOnClick();

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) v.getContext(), new String[]{Manifest.permission.CAMERA}, 1338);
                    } else {
                        final String fileName =  FileUtils.getFileName();
                        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                        // The camera type comes from the default shared preferences (default "1").
                        // A value that fails to parse leaves it at 1.
                        int cameraType = 1;
                        if (sharedPref != null) {
                            try {
                                cameraType = Integer.parseInt(sharedPref.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera), "1"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // When LocalSettings.cefen() is true, the built-in camera path is always
                        // skipped in favour of the listener's own camera screen.
                        if (LocalSettings.cefen())
                            cameraType = 2;

                        if (cameraType == 1) {
                            System.gc();
                            Runtime.getRuntime().gc();

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    File photoFile = FileUtils.createImageForQuestion(fileName);
                                    Uri photoURI = FileProvider.getUriForFile(v.getContext(), v.getContext().getPackageName() + ".fileProv", photoFile);
                                    setPhotoURI(photoFile.getAbsolutePath());    //сохраняем путь к снимку
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                                    // The result goes to the Activity found by unwrapping the
                                    // view's context, using REQUEST_IMAGE_CAPTURE. If no Activity
                                    // is found, nothing is started, but photoURI stays set.
                                    Activity activity = getActivity(v);
                                    if (activity != null)
                                        activity.startActivityForResult(intent, ReportingActivityUrgent.REQUEST_IMAGE_CAPTURE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    setPhotoURI(null);
                                    Toast.makeText(v.getContext(), String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                File photoFile = FileUtils.createImageForQuestion(fileName);
                                setPhotoURI(photoFile.getAbsolutePath());    //сохраняем путь к снимку
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

                                Activity activity = getActivity(v);
                                if (activity != null)
                                    activity.startActivityForResult(intent, ReportingActivityUrgent.REQUEST_IMAGE_CAPTURE);
                            }
                        } else {
                            // The alternative camera path hands the position, question and
                            // generated file name to the listener and does not touch photoURI.
                            questClickListener.onShowCameraActivity(position, questElement, fileName);
                        }
                    }
                }
            });

            //при нажатии выделяем текущий элемент
            vh.tableRowQuest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-selecting the current row does nothing. For a new row, the listener call
                    // and the full redraw are posted to the main looper, so they run after the
                    // current click or touch has finished.
                    if (clickPosition != position) {
                        clickPosition = position;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                questClickListener.onQuestClickListener(vh, position, questElement, finalAnswers);
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });

            //при нажатии на комментарий
            vh.quest_indicator_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        vh.tableRowQuest.callOnClick();
                        // The comment field comes from the hosting activity. If the parent context
                        // is not a ReportingActivityGrid, the cast throws, the catch only prints
                        // the trace, and no dialog opens.
                        final EditText commentsTextView = ((ReportingActivityGrid)parent.getContext()).getCommentsTextView();
                        // When the question's category has no predefined comment formats, a
                        // free-text dialog (up to 1000 characters) edits the comment. Otherwise
                        // the click is passed to the activity's comment field, which handles it.
                        if (QuestAnswerComments.getAnswerFormatsNameCount(questElement.getQuestCategoryID()) == 0) {    //свободный ввод
                            new MaterialDialog.Builder(parent.getContext())
                                    .contentColor(parent.getContext().getResources().getColor(R.color.text_opacity90_black))
                                    .content(R.string.comment_to_answer)

                                    .cancelable(true)
                                    .inputRange(0, 1000)
                                    .positiveText(parent.getContext().getResources().getString(R.string.ok))
                                    .negativeText(parent.getContext().getResources().getString(R.string.cancel))
                                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                    .input("", finalAnswers.getComments() != null ? finalAnswers.getComments() : "", new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            // The new comment goes to the activity's comment
                                            // field, the answer object and the database, and the
                                            // indicators are recomputed by yesNoCommentsLogic.
                                            commentsTextView.setText(input);
                                            finalAnswers.setComments(input.toString());
                                            finalAnswers.updateCommentInDb(input.toString());

                                            yesNoCommentsLogic(vh, questElement, finalAnswers);

                                            commentsTextView.clearFocus();
                                            // Percent-format control: clearing the comment on an
                                            // answer at or below
                                            // LocalSettings.getMinInputInteger() shows the comment
                                            // icon again. For example, with a minimum of 20 and
                                            // answer "15%", "15" parses to 15 ≤ 20, and since the
                                            // comment is now empty the "need" icon is shown.
                                            if(input.length() == 0 && !finalAnswers.getAnswer().isEmpty() && questElement.getAnswerFormatID().equals("6") && LocalSettings.getMinInputInteger() >= 0 && Float.parseFloat(finalAnswers.getAnswer().replace("%","")) <= LocalSettings.getMinInputInteger())  //при удалении комментария в формате процентов снова показываем контроль
                                            {
                                                if (finalAnswers.getComments().isEmpty()) {//нужно
                                                    vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                                                    vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                                                } else {//добавлено
                                                    vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                                                    vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                                                }
                                            }

                                        }
                                    })
                                    .show();
                        } else {
                            commentsTextView.callOnClick();
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });


            // The answer field takes touches but has no key listener, so the soft keyboard cannot
            // type into it. Values only arrive through the dialogs, keyboards and taps wired
            // below.
            vh.answer.setCursorVisible(false);
            vh.answer.setBackground(null);
            vh.answer.setEnabled(true);
            vh.answer.setKeyListener(null);
            final QuestAnswers listenerAnswers = finalAnswers;
            // Picks the editing behaviour from the answer format id string. Ids not listed get no
            // touch handler on the answer field.
            switch (questElement.getAnswerFormatID()) {
                case "1": //AnswerFormatsEnumId.yesno
                {
                    // Yes/no format: each ACTION_DOWN applies callYesNoClick with the current
                    // counter, then moves the counter on (0→1→2→0). From an empty answer, taps
                    // give YES, NO, then empty. If the row was not yet selected, it is also
                    // selected directly, without posting.
                    vh.answer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                if (clickPosition != position) {
                                    callYesNoClick(vh, questElement, listenerAnswers, clickCount[0]);
                                    clickCount[0]++;
                                    if (clickCount[0] > 2)
                                        clickCount[0] = 0;
                                    if (clickPosition != position) {
                                        clickPosition = position;
                                        questClickListener.onQuestClickListener(vh, position, questElement, listenerAnswers);
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    callYesNoClick(vh, questElement, listenerAnswers, clickCount[0]);
                                    clickCount[0]++;
                                    if (clickCount[0] > 2)
                                        clickCount[0] = 0;
                                }
                            }
                            // Returning false leaves the touch unconsumed, so the EditText still
                            // gets its normal touch handling.
                            return false;
                        }

                    });
                }
                break;
                case "2": //AnswerFormatsEnumId.DATE
                {
                    // Date format: opens a DatePickerDialog on today's date. The chosen date is
                    // formatted and saved by updateLabel.
                    vh.answer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(final View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                vh.tableRowQuest.callOnClick();
                                final Calendar myCalendar = Calendar.getInstance();
                                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                          int dayOfMonth) {
                                        myCalendar.set(Calendar.YEAR, year);
                                        myCalendar.set(Calendar.MONTH, monthOfYear);
                                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        updateLabel(myCalendar, listenerAnswers, vh, questElement);
                                    }

                                };
                                DatePickerDialog dateDialog = new DatePickerDialog(v.getContext(), date, myCalendar
                                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                        myCalendar.get(Calendar.DAY_OF_MONTH));
                                dateDialog.show();
                            }
                            return false;
                        }
                    });
                }
                break;
                case "3": //AnswerFormatsEnumId.Number
                case "5": //AnswerFormatsEnumId.Money
                case "6": //AnswerFormatsEnumId.PERCENTS
                {

                    // Number, money and percent formats only select the row here, and they do so
                    // on every touch action, not just ACTION_DOWN. The repeated calls have no
                    // further effect because tableRowQuest ignores clicks on the row that is
                    // already selected.
                    vh.answer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            vh.tableRowQuest.callOnClick();
                            return false;
                        }
                    });
                }
                break;
                case "4": //AnswerFormatsEnumId.String
                {
                    vh.answer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(final View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                vh.tableRowQuest.callOnClick();
                                // Free-text format: a dialog that cannot be dismissed by tapping
                                // outside edits up to 1024 characters, starting from the current
                                // answer. The entered text is saved to both the view and the
                                // database.
                                new MaterialDialog.Builder(parent.getContext())
                                        .content(questElement.getName())
                                        .cancelable(false)     // чтобы при нажатии вне диалога не закрывалось окно
                                        .inputRange(0, 1024)
                                        .negativeText(parent.getContext().getString(R.string.cancel))
                                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                        .input(v.getContext().getString(R.string.answerr), listenerAnswers.getAnswer(), new MaterialDialog.InputCallback() {
                                            @Override
                                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                                vh.answer.setText(input);
                                                listenerAnswers.setAnswer(input.toString());
                                                listenerAnswers.updateAnswerInDb(input.toString());
                                                // For obligatory questions, the name colour follows
                                                // the answer: red #EF5350 when the text is empty,
                                                // the default #90000000 otherwise.
                                                if (questElement.obligatoryFlag.intValue() == 1) {
                                                    if (input.length() > 0) {
                                                        vh.qname.setTextColor(Color.parseColor("#90000000"));    //по умолчанию стиль
                                                    } else {
                                                        vh.qname.setTextColor(Color.parseColor("#EF5350"));
                                                    }
                                                }
                                            }
                                        }).show();
                            }
                            return false;
                        }
                    });
                }
                break;
                case "7": //AnswerFormatsEnumId.Categories
                {
                    vh.answer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(final View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                vh.tableRowQuest.callOnClick();


                            }
                            return false;
                        }
                    });
                }
                break;
                case "8": //AnswerFormatsEnumId.SINGLECHOICE
                {
                    // Single-choice options are the ';'-separated parts of answerRecommend.
                    // Because Java's split drops trailing empty strings, "A;B;" gives ["A","B"],
                    // and the trailing ';' then adds the drop_my_variant option, giving ["A","B",
                    // drop_my_variant].
                    String[] items = questElement.getAnswerRecommend().split(";");

                    //варианты вида *вариант* - убираем звездочки
                    for (int i = 0; i < items.length; i++) {
                        String item = items[i];
                        if (item.startsWith("*") && item.endsWith("*")) {
                            try {
                                item = item.substring(1, item.length() - 1);
                                items[i] = item;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A trailing ';' in the recommendation is what enables the user's own
                    // free-text option.
                    if (questElement.getAnswerRecommend().endsWith(";"))
                        items = ArrayUtils.add(items, parent.getContext().getString(R.string.drop_my_variant));
                    final String[] finalItems = items;
                    vh.answer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(final View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                vh.tableRowQuest.callOnClick();
                                try {
                                    new MaterialDialog.Builder(parent.getContext())
                                            .title(questElement.getName() + " " + parent.getContext().getResources().getString(R.string.answerr))
                                            .items(finalItems)
                                            .itemsCallbackSingleChoice(
                                                    -1,//без выбранной опции по умолчанию
                                                    new MaterialDialog.ListCallbackSingleChoice() {
                                                        @Override
                                                        public boolean onSelection(MaterialDialog dialog, View view, int which, final CharSequence text) {
                                                            if (text != null) {
                                                                // Choosing the own-variant option opens a second
                                                                // text dialog. An empty entry there changes nothing,
                                                                // so the previous answer stays.
                                                                if (text.equals(parent.getContext().getString(R.string.drop_my_variant))) {
                                                                    new MaterialDialog.Builder(parent.getContext())
                                                                            .content(questElement.getName())
                                                                            .cancelable(false)     // чтобы при нажатии вне диалога не закрывалось окно
                                                                            .inputRange(0, 1024)
                                                                            .negativeText(parent.getContext().getString(R.string.cancel))
                                                                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                                                            .input(parent.getContext().getResources().getString(R.string.answerr), "", new MaterialDialog.InputCallback() {
                                                                                @Override
                                                                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                                    if (input.length() > 0) {
                                                                                        vh.answer.setText(input);
                                                                                        listenerAnswers.setAnswer(input.toString());
                                                                                        listenerAnswers.updateAnswerInDb(input.toString());
                                                                                        if (questElement.obligatoryFlag.intValue() == 1) {
                                                                                            vh.qname.setTextColor(Color.parseColor("#90000000"));    //по умолчанию стиль
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }).show();
                                                                } else {
                                                                    // Any other option is saved as the answer exactly as
                                                                    // displayed.
                                                                    vh.answer.setText(text);
                                                                    listenerAnswers.setAnswer(text.toString());
                                                                    listenerAnswers.updateAnswerInDb(text.toString());
                                                                    if (questElement.obligatoryFlag.intValue() == 1) {
                                                                        vh.qname.setTextColor(Color.parseColor("#90000000"));    //по умолчанию стиль
                                                                    }
                                                                }
                                                            }
                                                            return true;
                                                        }
                                                    })
                                            .show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return false;
                        }
                    });
                }
                break;
                case "9": { //AnswerFormatsEnumId.InputDouble
                    // Decimal input is delegated to RangeKeyboard with a no-op callback. The
                    // keyboard receives the view holder, the answer and the parent, so this
                    // adapter does nothing further when input ends.
                    RangeKeyboard.initShowDouble(questElement, vh, listenerAnswers, parent, (element, i) -> {});
                }
                break;
                case "10": {  //AnswerFormatsEnumId.PHOTOREPORT
                    // Photo-report format: tapping the answer selects the row and then triggers
                    // the photo indicator's click, which runs the same camera flow.
                    vh.answer.setOnTouchListener(new View.OnTouchListener()
                                                 {
                                                     @Override
                                                     public boolean onTouch(View v, MotionEvent event)
                                                     {
                                                         if (event.getAction() == MotionEvent.ACTION_DOWN)
                                                         {
                                                             vh.tableRowQuest.callOnClick();
                                                             vh.quest_indicator.callOnClick();  //нажатие на ответ открывает камеру
                                                         }
                                                         return false;
                                                     }
                                                 }
                    );


                }
                break;
                case "11": { //AnswerFormatsEnumId.Input
                    // Integer input is delegated to RangeKeyboard, the same way as the decimal
                    // format, with a no-op callback.
                    RangeKeyboard.initShowInt(questElement, vh, listenerAnswers, parent, (element, i) -> {});
                }
                break;
                case "12": { //AnswerFormatsEnumId.DATERANGE
                    // Date-range format: the picker is limited to a window around a start date
                    // read from answerRecommend. Any parsing error is caught and the picker does
                    // not open.
                    vh.answer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(final View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                vh.tableRowQuest.callOnClick();

                                try {
                                    int dayBegin = 0, dayEnd = 0;
                                    String dateStart = "today";

                                    // формат рекомендации: начало;дата;конец
                                    if (questElement.getAnswerRecommend().length() > 0) {
                                        // The recommendation is read as "begin;date;end". For
                                        // "-2;today;3", dayBegin is -2, dateStart is "today" and
                                        // dayEnd is 3. Text without ';' makes substring throw,
                                        // which lands in the catch.
                                        dayBegin = Integer.valueOf(questElement.getAnswerRecommend().substring(0, questElement.getAnswerRecommend().indexOf(';')));
                                        dayEnd = Integer.valueOf(questElement.getAnswerRecommend().substring(questElement.getAnswerRecommend().lastIndexOf(';') + 1));
                                        dateStart = questElement.getAnswerRecommend().substring(questElement.getAnswerRecommend().indexOf(';') + 1, questElement.getAnswerRecommend().lastIndexOf(';'));
                                    }

                                    // The offsets are ordered, so "3;today;-2" is treated the same
                                    // as "-2;today;3".
                                    if (dayBegin > dayEnd) {
                                        int swap = dayBegin;
                                        dayBegin = dayEnd;
                                        dayEnd = swap;
                                    }

                                    // "today" means the current date. Any other middle part is
                                    // parsed by Convert.stringToDate.
                                    Date startDay = new Date();
                                    if (!dateStart.equals("today"))
                                    {
                                        startDay = Convert.stringToDate(dateStart);
                                    }

                                    final Calendar myCalendar = Calendar.getInstance();
                                    myCalendar.setTime(startDay);


                                    // minusDays(-dayBegin) shifts the start date by dayBegin days.
                                    // With dayBegin -2 and dayEnd 3, the allowed range runs from
                                    // two days before the start date to three days after it.
                                    Date beginDate = new DateTime(startDay).minusDays(-dayBegin).toDate();
                                    Date endDate = new DateTime(startDay).plusDays(dayEnd).toDate();

                                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                                        @Override
                                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                              int dayOfMonth) {
                                            myCalendar.set(Calendar.YEAR, year);
                                            myCalendar.set(Calendar.MONTH, monthOfYear);
                                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                            updateLabel(myCalendar, listenerAnswers, vh, questElement);
                                        }

                                    };
                                    DatePickerDialog dateDialog = new DatePickerDialog(v.getContext(), date, myCalendar
                                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                            myCalendar.get(Calendar.DAY_OF_MONTH));

                                    // The minimum and maximum are set before show(), so the dialog
                                    // opens with the range already applied.
                                    dateDialog.getDatePicker().setMinDate(beginDate.getTime());

                                    dateDialog.getDatePicker().setMaxDate(endDate.getTime());


                                    dateDialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            return false;
                        }
                    });
                }
                break;
            }

            //при долгом нажатии
            vh.tableRowQuest.setOnLongClickListener(new View.OnLongClickListener() {
                // A long press hands the question, its answer, the parent and the holder to the
                // listener. Returning false does not consume the long click.
                @Override
                public boolean onLongClick(View v) {
                    questClickListener.onShowItemDetail(position, questElement, listenerAnswers, parent, vh);
                    return false;
                }
            });

            // наличие файлов в БД к текущему вопросу
            if (StorageFiles.getCountFilesByQuestionId(questElement.getiD()) > 0) {
                // If the database holds files for this question, an attachments button opens
                // MyFilesActivity filtered by the question id. The name column shrinks to weight
                // 4.2 to make room for it, and goes back to 5.0 when there are no files.
                vh.questAttachments.setVisibility(View.VISIBLE);
                vh.questAttachments.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(v.getContext(), MyFilesActivity.class);
                        intent.putExtra("files_hierarchy_type", "for_quest_item_id");
                        intent.putExtra("quest_item_id", questElement.getiD());
                        v.getContext().startActivity(intent);
                    }
                } );
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) vh.qname.getLayoutParams();
                p.weight = 4.2f;
                vh.qname.setLayoutParams(p);
            }
            else {
                vh.questAttachments.setVisibility(View.GONE);
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) vh.qname.getLayoutParams();
                p.weight = 5.0f;
                vh.qname.setLayoutParams(p);
            }


            // раскрашиваем ответы + иконка комментарий + обязательные вопросы + отдельная логика для photoReport

            setColorsByQI(vh, finalAnswers, questElement);
            // The row's colours are applied here, after all listeners are attached.
            // setColorsByEnabled first resets the default colours and then runs setColorsByQI
            // again, so the result does not depend on the earlier setColorsByQI call.
            setColorsByEnabled(vh, questElement, finalAnswers);



        }
        else {
            // Header rows still add a placeholder answer so answer_questions stays aligned with
            // positions.
            answer_questions.add(new QuestAnswers());
            vh.qname.setText(questElement.getName());

            // Header selection works like question selection, except the listener receives a null
            // answer.
            vh.tableRowQuest.setOnClickListener(new View.OnClickListener() {      //при нажатии выделяем текущий элемент
                @Override
                public void onClick(View v) {
                    if (clickPosition != position) {
                        clickPosition = position;

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                questClickListener.onQuestClickListener(vh, position, questElement, null);

                                notifyDataSetChanged();
                            }
                        });

                    }
                }
            });
        }


        return vh;
    }



    /**
     * Re-enables the answer field and both indicators and resets the answer and name text to the
     * default colour #90000000. Then setColorsByQI paints the state-dependent colours on top.
     */
    private void setColorsByEnabled(QuestViewHolder vh, QuestItems qi, QuestAnswers finalAnswers) {

        vh.answer.setEnabled(true);
        vh.quest_indicator.setEnabled(true);
        vh.quest_indicator_comment.setEnabled(true);
        vh.answer.setTextColor(Color.parseColor("#90000000"));
        vh.qname.setTextColor(Color.parseColor("#90000000"));

        setColorsByQI(vh, finalAnswers, qi);
    }

    /**
     * Only repaints. The selected row gets #FDFFBC and all others white; the full answer
     * recolouring runs only while isNeedBindRefresh is set.
     */
    @Override
    public void onBindViewHolder(final QuestViewHolder questViewHolder, final int position) {

        if (clickPosition == position) {
            questViewHolder.itemView.setBackgroundColor(Color.parseColor("#FDFFBC"));
        } else {
            questViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        if (isNeedBindRefresh) {
            setColorsByEnabled(questViewHolder, questions.get(position), answer_questions.get(position));

            if (position == questions.size() - 1)
                isNeedBindRefresh = false;
        }
    }

    /**
     * Applies the visual state in layers, each one able to override the one before: photo
     * indicator, comment indicator, recommendation colouring of the answer, then the obligatory
     * name colour.
     */
    private void setColorsByQI(QuestViewHolder vh, QuestAnswers finalAnswers, QuestItems questElement)
    {
        // Photo-report questions always show the camera icon. It switches to the "accc" variant
        // when files already exist for this question. Database file lookups use "-1" as the second
        // argument.
        if (questElement.getPhotoReport())    //если является фотоотчетом
        {
            vh.quest_indicator.setVisibility(View.VISIBLE);
            vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
            boolean isPhotoFiles = Files.getFilesUrlByVisitQuestionID(questElement.getiD(), "-1", false).size() > 0;
            if (isPhotoFiles)  //если есть файлы в бд к ответу
                vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);

            // Yes/no photo reports take their indicators from yesNoCommentsLogic. Other obligatory
            // photo reports show the "need" icon until files exist, and their comment icon is
            // hidden at this step.
            if (questElement.getAnswerFormatID().equals("1"))
            {
                yesNoCommentsLogic(vh, questElement, finalAnswers);
            }
            else if (questElement.getPhotoReport() && questElement.obligatoryFlag.intValue() == 1) //обязательный фотоотчет
            {
                vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_need_24dp);
                vh.quest_indicator.setVisibility(View.VISIBLE);
                vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                if (isPhotoFiles)
                    vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
            }
            // For photo-report format 10 without files, a non-empty answer gives the plain camera
            // icon. An empty answer on an obligatory question gives the "need" icon.
            if (questElement.getAnswerFormatID().equals("10") && !isPhotoFiles && !finalAnswers.getAnswer().isEmpty())
                vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_black_24dp);

            if (questElement.getAnswerFormatID().equals("10") && !isPhotoFiles && finalAnswers.getAnswer().isEmpty() && questElement.obligatoryFlag.intValue() == 1)
                vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_need_24dp);
        }
        else {
            yesNoCommentsLogic(vh, questElement, finalAnswers);
        }


        //контроль минимального процента
        if (!finalAnswers.getAnswer().isEmpty() && questElement.getAnswerFormatID().equals("6") && LocalSettings.getMinInputInteger() >= 0 && Float.parseFloat(finalAnswers.getAnswer().replace("%","")) <= LocalSettings.getMinInputInteger())
        {
                // Low-percentage control applies even when a comment already exists. An empty
                // comment gives the "need" icon; a non-empty one gives the "added" icon.
                if (finalAnswers.getComments().isEmpty()) {    //нужно
                    vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                    vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                } else {    //добавлено
                    vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                    vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                }
        }


        // Any non-empty comment ends with the "added" icon visible, overriding the earlier
        // choices.
        if (!finalAnswers.getComments().isEmpty()) {    //добавлено
            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
        }


        //сравниваем значение ответа с рекомендуемым и красим
        if (questElement.getAnswerFormatID().equals("1") && !questElement.getAnswerRecommend().trim().equals("") && !finalAnswers.getAnswer().isEmpty()) {
            // For yes/no answers with a recommendation, Convert.convertRecommendValueToYesNo
            // returns two flags. The first decides whether to colour the answer at all, and the
            // second chooses red (#EF5350) over green (#00E676), with white text either way.
            boolean[] ynr = Convert.convertRecommendValueToYesNo(questElement.getAnswerRecommend(), finalAnswers.getAnswer());
            if (ynr[0] == true) {
                if (ynr[1] == true) {
                    vh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                    vh.answer.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    vh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                    vh.answer.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }

        // For number, money and percent formats, an answer below the recommended value is red and
        // one at or above it is green. For example, recommendation "10" with answer "8%" gives 8 <
        // 10, so red. Text that does not parse as a number throws and is caught, and no colour is
        // applied.
        try{
            if ((!questElement.answerRecommend.equals("") && !finalAnswers.getAnswer().equals(""))) {
                int af = Integer.parseInt(questElement.getAnswerFormatID());
                if (af == 3 || af == 5 || af == 6) {
                    if (!questElement.answerRecommend.equals("")) {
                        if (Float.parseFloat(questElement.getAnswerRecommend()) > Float.parseFloat(finalAnswers.getAnswer().replace("%",""))) {
                            vh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            vh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
            }
        } catch (Exception e){ e.printStackTrace(); }

        // The obligatory-name rule runs last, so an empty answer always leaves the name red,
        // whatever the indicator logic set.
        if (questElement.obligatoryFlag.intValue() == 1) {
            if (!finalAnswers.getAnswer().isEmpty()) {
                vh.qname.setTextColor(Color.parseColor("#90000000"));    //по умолчанию стиль
            } else {
                vh.qname.setTextColor(Color.parseColor("#EF5350"));
            }
        }
    }

    /**
     * Works out the next yes/no value. A counter of 2 clears the answer and the field background;
     * otherwise an empty answer or anything other than YES becomes YES, and YES becomes NO. The
     * result is written to the view, the answer object and the database, and the indicators are
     * recomputed.
     */
    private void callYesNoClick(QuestViewHolder vh, QuestItems questElement, QuestAnswers finalAnswers, int clickCount) {
        String resetAnswer;
        if (clickCount == 2){
            vh.answer.setBackground(null);
            resetAnswer = "";
        }
        else
        {
            if (finalAnswers.getAnswer().isEmpty())
            {
                resetAnswer = RenbevioContext.YES;
            }
            else if (finalAnswers.getAnswer().equals(RenbevioContext.YES))
            {
                resetAnswer = RenbevioContext.NO;
            }
            else
            {
                resetAnswer = RenbevioContext.YES;
            }
        }
        vh.answer.setText(resetAnswer);
        finalAnswers.setAnswer(resetAnswer);
        finalAnswers.updateAnswerInDb(resetAnswer);
        yesNoCommentsLogic(vh, questElement, finalAnswers);
    }

    /**
     * Saves the picked date as text in Convert.FORMAT_ANSWER_DATE with Locale.US, so digits and
     * month names do not follow the device locale. A date counts as a real answer, so an
     * obligatory name goes back to the default colour.
     */
    private void updateLabel(Calendar myCalendar, QuestAnswers finalAnswers, QuestViewHolder vh, QuestItems questElement) {
        String answerDate = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US).format(myCalendar.getTime());
        vh.answer.setText(answerDate);
        finalAnswers.setAnswer(answerDate);
        finalAnswers.updateAnswerInDb(answerDate);
        if (questElement.obligatoryFlag.intValue() == 1)
            vh.qname.setTextColor(Color.parseColor("#90000000"));
    }

    /**
     * Static, so code outside the adapter can run it too; here the comment dialog and
     * callYesNoClick use it. It first sets the comment icon from the comment text and the
     * low-percentage rule, then handles obligatory questions in the branches below.
     */
    public static void yesNoCommentsLogic(QuestViewHolder vh, QuestItems questElement, QuestAnswers finalAnswers)
    {

        if (!finalAnswers.getComments().isEmpty()) {
            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
        } else {
            vh.quest_indicator_comment.setVisibility(View.INVISIBLE);


            //контроль минимального процента
            if (!finalAnswers.getAnswer().isEmpty() && questElement.getAnswerFormatID().equals("6") && LocalSettings.getMinInputInteger() >= 0 && Float.parseFloat(finalAnswers.getAnswer().replace("%","")) <= LocalSettings.getMinInputInteger() && finalAnswers.getComments().isEmpty()) {
                vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
            }
        }

        // Obligatory yes/no photo reports: with recommendation "1", an answer of NO asks for a
        // comment and hides the camera. Any other answer shows the camera, with the "need" icon
        // until files exist. With another non-empty recommendation, a YES answer asks for a
        // comment instead.
        if (questElement.obligatoryFlag.intValue() == 1 && questElement.getAnswerFormatID().equals("1") && questElement.getPhotoReport()) {
            if (!finalAnswers.getAnswer().isEmpty())
                vh.qname.setTextColor(Color.parseColor("#90000000"));    //по умолчанию стиль
            else
                vh.qname.setTextColor(Color.parseColor("#EF5350"));

            if (questElement.answerRecommend.equals("1"))
            {
                if (finalAnswers.getAnswer().equals(RenbevioContext.NO)) {
                    if (finalAnswers.getComments().isEmpty()) { //нужно
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator.setVisibility(View.INVISIBLE);
                    } else { //добавлено
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator.setVisibility(View.INVISIBLE);
                    }
                } else
                {
                    vh.quest_indicator.setVisibility(View.VISIBLE);
                    if (finalAnswers.getComments().isEmpty())
                        vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                    boolean isPhotoFiles = Files.getFilesUrlByVisitQuestionID(questElement.getiD(), "-1", false).size() > 0;
                    if (isPhotoFiles)  //если есть файлы в бд к ответу
                        vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                    else
                        vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_need_24dp);
                }
            } else if (!questElement.answerRecommend.isEmpty() && finalAnswers.getAnswer().equals(RenbevioContext.YES)) {
                if (finalAnswers.getComments().isEmpty()) {
                    vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                    vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                    vh.quest_indicator.setVisibility(View.INVISIBLE);
                } else {
                    vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                    vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                    vh.quest_indicator.setVisibility(View.INVISIBLE);
                }
            } else
            {
                vh.quest_indicator.setVisibility(View.VISIBLE);
                if (finalAnswers.getComments().isEmpty())
                    vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                boolean isPhotoFiles = Files.getFilesUrlByVisitQuestionID(questElement.getiD(), "-1", false).size() > 0;
                if (isPhotoFiles)  //если есть файлы в бд к ответу
                    vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                else
                    vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_need_24dp);
            }

        } else if (questElement.obligatoryFlag.intValue() == 1) {
            // Obligatory questions that are not yes/no photo reports: the name turns red while the
            // answer is empty.
            if (!finalAnswers.getAnswer().isEmpty())
                vh.qname.setTextColor(Color.parseColor("#90000000"));    //по умолчанию стиль
            else
                vh.qname.setTextColor(Color.parseColor("#EF5350"));

            // For plain obligatory yes/no questions, the camera indicator is always hidden. A
            // comment shows the "added" icon. With no comment, the "need" icon appears for NO
            // under recommendation "1", or for YES under any other non-empty recommendation;
            // otherwise both indicators are hidden.
            if (questElement.getAnswerFormatID().equals("1")) {
                if (!TextUtils.isEmpty(finalAnswers.getComments()))  //добавлено
                {
                    vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                    vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                    vh.quest_indicator.setVisibility(View.INVISIBLE);
                } else if (questElement.answerRecommend.equals("1"))
                {
                    if (finalAnswers.getAnswer().equals(RenbevioContext.NO)) //если ответ нет и комментария нет
                    {
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator.setVisibility(View.INVISIBLE);
                    } else {
                        vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                        vh.quest_indicator.setVisibility(View.INVISIBLE);
                    }
                } else if (finalAnswers.getAnswer().equals(RenbevioContext.YES) && !questElement.answerRecommend.isEmpty())
                {
                    vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                    vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                    vh.quest_indicator.setVisibility(View.INVISIBLE);
                } else //иначе индикаторы не отображаем
                {
                    vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                    vh.quest_indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Using the position as the view type keeps RecyclerView from reusing a row's views for a
     * different question, because listeners and captured answers are bound only once, at creation.
     */
    @Override
    public int getItemViewType(int position) {   //у каждой позиции свой тип, чтобы вьюшки не переиспользовались
        return position;
    }

    /**
     * The id is the hash of the QuestItems object at that position, so two items with equal hashes
     * share an id.
     */
    @Override
    public long getItemId(int position) {
        return questions.get(position).hashCode();
    }






    /**
     * One holder type serves both layouts. For header rows this adapter uses only qname and
     * tableRowQuest; aim is a field inherited from QuestionAdapter.QuestViewHolder and is assigned
     * here.
     */
    public static class QuestViewHolder extends QuestionAdapter.QuestViewHolder
    {
        public final TextView qname;
        public final EditText answer;
        public final ImageView quest_indicator;
        public final ImageView quest_indicator_comment; //коменты
        public final TableRow tableRowQuest;

        QuestViewHolder(View itemView) {
            super(itemView);
            qname = itemView.findViewById(R.id.q_name);
            aim = itemView.findViewById(R.id.q_aim);
            tableRowQuest = itemView.findViewById(R.id.tableRowQuest);
            quest_indicator = itemView.findViewById(R.id.quest_indicator);
            quest_indicator_comment = itemView.findViewById(R.id.quest_indicator_comment);
            answer = itemView.findViewById(R.id.answer);
        }
    }

    /**
     * Callbacks to the hosting screen: row selection (answer is null for headers), long-press
     * detail, and the alternative camera screen with the file name to write.
     */
    public interface QuestClickListener {
        void onQuestClickListener(QuestionAdapterUrgent.QuestViewHolder vh, int position, QuestItems questItems, QuestAnswers qa);

        void onShowItemDetail(int position, QuestItems questElement, QuestAnswers finalAnswers, ViewGroup parent, final QuestionAdapterUrgent.QuestViewHolder vh);

        void onShowCameraActivity(int position, final QuestItems questElement, String fname);
    }

    /**
     * Walks the ContextWrapper chain until it finds an Activity, because a view's context may be a
     * wrapper around it. Returns null when the chain ends without one.
     */
    private Activity getActivity(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    /**
     * Returns -1 until a row has been selected.
     */
    public int getClickPosition() {
        return clickPosition;
    }
}
