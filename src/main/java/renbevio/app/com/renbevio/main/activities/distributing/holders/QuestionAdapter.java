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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsByGoodsLogicCreator;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFiles;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.controlls.keyboards.RangeKeyboard;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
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
 * Implements IKeyboardAdapter so that range keyboards, given the callback in onCreateViewHolder,
 * can report answer changes through updateQIbyMasterSlave, the method this class overrides from
 * that interface.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestViewHolder> implements IKeyboardAdapter {

    /**
     * Context of the most recently created row view. initSlavesRemoveDialog builds its dialog with
     * it, so the field stays null until the first holder has been created.
     */
    Context context;
    /**
     * Position of the selected row, or -1 for none. onBindViewHolder paints that row #FDFFBC, and
     * the click handlers skip reselection when the tapped row already holds this position.
     */
    private int clickPosition = -1;
    /**
     * Absolute file path the camera was last asked to write to. In the API 24+ branch the content
     * URI goes only into the intent; this field still receives the plain path.
     */
    private String photoURI;
    /**
     * Paths collected for recognition: files already saved for the tapped question, followed by
     * the file the camera is about to write.
     */
    private List<String> photosForRecognition = new ArrayList<>();
    /**
     * Rows in display order, headers included. The same list is handed to
     * StepsByGoodsLogicCreator.updateQIbyMaster when slaves are toggled.
     */
    private final List<QuestItems> questions;
    /**
     * One answer per created row, appended in onCreateViewHolder. Header and panel rows append an
     * empty QuestAnswers so that onBindViewHolder can index this list with the same position it
     * uses for questions.
     */
    private final List<QuestAnswers> answer_questions;
    private QuestClickListener questClickListener;
    private QuestHeaders questHeader;
    /**
     * Shows the aim column and its divider when true.
     */
    private boolean gridCheckBoxAim;
    /**
     * Shows the previous-answer column and its divider when true.
     */
    private boolean gridCheckBoxLastAnswer;
    /**
     * While true, onBindViewHolder reapplies setColorsByEnabled to each bound row. It is set after
     * slaves are toggled and cleared once the last position is bound with needBindAllItemsCount
     * used up.
     */
    private boolean isNeedBindRefresh;
    /**
     * When set along with gridCheckBoxLastAnswer and a non-zero lastAnswTime, each row's last
     * answer is looked up again for that document.
     */
    private boolean gridCheckBoxLastByVisit;
    /**
     * Passed to LastAnswers.getQHLastVisitAnswer; a value of 0.0 skips the lookup.
     */
    private double lastAnswTime;
    /**
     * Holds the negation of the constructor's aimlast argument. When it is true and aims are on,
     * the aim moves into q_aim_header_last.
     */
    private boolean isAimLast;
    /**
     * Passed to each QuestAnswers this adapter creates.
     */
    private boolean isUrgentActivity = false;

    /**
     * Read from the item_by_cat preference. Together with LocalSettings.isDisableObligatorySteps
     * it gates every master/slave update in this class.
     */
    private boolean isQHbyGoods;
    /**
     * Master items whose current answer misses its aim. A 0 result adds the master and a 1 result
     * removes it. Slaves are re-enabled when the list empties, or when no remaining entry shares
     * the master's original master, or when none shares its category.
     */
    private final List<QuestItems> questionsMasterNotAimQuest;
    /**
     * Master waiting for the user's confirmation before its slaves are disabled. It is set only
     * when those slaves already hold comments or photos, and null means nothing is pending.
     */
    QuestItems selectedQi = null;
    /**
     * Enabled value to apply to the pending master; -1 when nothing is pending. Every check tests
     * it for >= 0 together with selectedQi != null.
     */
    int selectedEnabled = -1;
    /**
     * Number of further onBindViewHolder calls that keep isNeedBindRefresh alive. It is set to
     * questions.size() before pending slaves are disabled, so a full pass repaints every row.
     */
    int needBindAllItemsCount = 0;
    /**
     * Confirmation dialog that states how many slave answers would be lost. It is kept while
     * showing and rebuilt otherwise.
     */
    MaterialDialog dialogRemoveSlavesQI = null;

    /**
     * Starts with an empty answer list that onCreateViewHolder fills row by row. No rows are
     * created here; the adapter only stores flags and the shared question list.
     */
    public QuestionAdapter(List<QuestItems> quest, QuestClickListener qcl, boolean withAim, boolean lastAns, boolean aimlast, boolean gridCheckBoxLastByVisitFlag, double lastAnswerDocID, boolean isUrgentActivityFlag){
        questions = quest;
        answer_questions = new QuestAnswers.QuestAnswersList();
        questClickListener = qcl;
        gridCheckBoxAim = withAim;
        gridCheckBoxLastAnswer = lastAns;
        gridCheckBoxLastByVisit = gridCheckBoxLastByVisitFlag;
        lastAnswTime = lastAnswerDocID;
        isAimLast = !aimlast;
        questionsMasterNotAimQuest = new ArrayList<>();
        isUrgentActivity = isUrgentActivityFlag;
        try {
            SharedPreferences sharedPrefTogg = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
            // If reading preferences throws, the stack trace is printed and isQHbyGoods keeps the
            // Java default false, which switches off all master/slave handling.
            isQHbyGoods = sharedPrefTogg.getBoolean("item_by_cat", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setPhotoURI(String photoURI) { this.photoURI = photoURI; }

    public String getPhotoURI() {
        return photoURI;
    }

    public void clearPhotosForRecognition() {
        photosForRecognition.clear();
    }

    /**
     * The path first goes through FileUtils.addPointDivinerToFilePath; updatePhotosForRecognition,
     * by contrast, stores its paths as given.
     */
    public void addPhotoForRecognition(String photoForRecognition) {
        photoForRecognition = FileUtils.addPointDivinerToFilePath(photoForRecognition);
        photosForRecognition.add(photoForRecognition);
    }

    /**
     * Replaces the contents rather than the list object, so a list obtained earlier from
     * getPhotosForRecognition sees the new paths.
     */
    public void updatePhotosForRecognition(List<String> photosForRecognition) {
        this.photosForRecognition.clear();
        this.photosForRecognition.addAll(photosForRecognition);
    }

    /**
     * Returns the adapter's own list, so changes made by a caller affect what later capture calls
     * rebuild.
     */
    public List<String> getPhotosForRecognition() {
        return photosForRecognition;
    }

    public void setQuestHeader(QuestHeaders hdr){this.questHeader = hdr;}

    /**
     * Because getItemViewType returns the position, viewType is this row's position. Every
     * listener below captures it as the row index, and all per-row setup happens here once instead
     * of in onBindViewHolder.
     */
    @Override
    public QuestViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final QuestItems curr_quest = questions.get(viewType);
        View v;

        // Question rows use quest_grid_item. Header rows use the down-panel layout when
        // isPanelDown is set and the category layout otherwise, and the holder's fields follow
        // that layout.
        if(!curr_quest.isHeader){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item, parent, false);
        }else{
            if(curr_quest.isPanelDown) {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item_down_panel, parent, false);
            }else{
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quest_grid_item_category, parent, false);
            }
        }

        // Saved for initSlavesRemoveDialog, which needs a context to build the confirmation
        // dialog.
        context = v.getContext();
        final QuestViewHolder vh = new QuestViewHolder(v);
        final QuestItems finalQuest_item = curr_quest;

        if (!curr_quest.isHeader) {

            // A one-element array so the touch lambda can change it. It cycles 0, 1, 2 and tells
            // callYesNoClick what the next tap does.
            final int[] q_yn_click_count = new int[1];

            vh.qname.setText(curr_quest.name);

            //lastanswer of docs
            if(gridCheckBoxLastAnswer){
                //lastanswer by visit
                if(gridCheckBoxLastByVisit && lastAnswTime != 0.0){
                    // Overwrites the item's stored last answer with the one found for
                    // lastAnswTime, so the new value also stays on the QuestItems object.
                    curr_quest.last_answerText = LastAnswers.getQHLastVisitAnswer(lastAnswTime, curr_quest.iD);
                }
                if(curr_quest.last_answerText != null) {
                    // For format "1", stored "1" and "0" are shown as the YES and NO strings. An
                    // empty last answer is shown as a single space.
                    if(curr_quest.getAnswerFormatID().equals("1")){
                        if (curr_quest.last_answerText.equals("1"))
                            curr_quest.last_answerText = RenbevioContext.YES;
                        if (curr_quest.last_answerText.equals("0"))
                            curr_quest.last_answerText = RenbevioContext.NO;
                    }
                    vh.q_last_answer.setText(curr_quest.last_answerText.isEmpty() ? " " : curr_quest.last_answerText);
                }
                // The column becomes visible even when no last answer exists, in which case its
                // text is left as inflated.
                vh.q_last_answer.setVisibility(View.VISIBLE);
                vh.last_answer_line.setVisibility(View.VISIBLE);
            } else {
                vh.q_last_answer.setVisibility(View.GONE);
                vh.last_answer_line.setVisibility(View.GONE);
            }

            //aims
            if(gridCheckBoxAim) {
                vh.aim.setVisibility(View.VISIBLE);
                vh.aim_line.setVisibility(View.VISIBLE);
                // vh.aim is re-pointed at q_aim_header_last. From then on every aim write in this
                // method and in setColorsByQI, and every getAim call, uses that view.
                if (isAimLast){
                    vh.aim.setVisibility(View.GONE);
                    vh.aim_line.setVisibility(View.GONE);
                    vh.aim_last_line.setVisibility(View.VISIBLE);
                    vh.aim = vh.q_aim_header_last;
                    vh.aim.setVisibility(View.VISIBLE);
                }
            } else {
                vh.aim.setVisibility(View.GONE);
                vh.aim_line.setVisibility(View.GONE);
            }

            // Formats other than "2" show answerRecommend as is. Format "2" reformats it with
            // FORMAT_ANSWER_DATE, and a value that fails to parse leaves the aim text unchanged.
            if (!curr_quest.getAnswerFormatID().equals("2")) {
                vh.aim.setText(curr_quest.answerRecommend);
            } else {
                if (!curr_quest.getAnswerRecommend().isEmpty()) {
                    try {
                        Calendar c = Convert.getDateFromString(curr_quest.answerRecommend);
                        SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                        String format_date = sdf.format(c.getTime());
                        vh.aim.setText(format_date);
                    } catch (Exception ignored) {
                    }
                }
            }

            try {
                // For format "1" the raw aim is replaced by YES or NO according to
                // Convert.isAimPositive. This runs after the generic setText above, so it wins.
                if (curr_quest.getAnswerFormatID().equals("1") && !curr_quest.answerRecommend.isEmpty()) {
                    if(Convert.isAimPositive(curr_quest.answerRecommend)){
                        vh.aim.setText(RenbevioContext.YES);
                    } else {
                        vh.aim.setText(RenbevioContext.NO);
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            // Reuses the answer found by QuestAnswers.findAnswerByVisitAndQuest, or creates one
            // and inserts it. The resulting object is shared by every listener of this row and by
            // answer_questions.
            QuestAnswers curr_quest_answer_tmp = QuestAnswers.findAnswerByVisitAndQuest(curr_quest.getiD());

            if (curr_quest_answer_tmp == null) {
                curr_quest_answer_tmp = new QuestAnswers(curr_quest.getiD(), isUrgentActivity, null, curr_quest.obligatoryFlag == 1);
                curr_quest_answer_tmp.insertAnswerToDb(2);
            }
            final QuestAnswers curr_quest_answer = curr_quest_answer_tmp;

            // Question rows append their answer here in creation order, matching the empty entries
            // header rows append below.
            answer_questions.add(curr_quest_answer);

            // The field shows the stored answer; it never takes typed text, as set up further
            // down.
            vh.answer.setText(curr_quest_answer.getAnswer());
            final QuestViewHolder finalVh = vh;

            // Photo button: remembers this position, selects the row and resets the online
            // recognition preview flag before starting a capture.
            vh.quest_indicator.setOnClickListener(clicked -> {

                // Stored under reporting_quest_item_last_position so later screens can find the
                // row that asked for the photo.
                SharedStorage.setInteger(App.getCurrentActivity(),"reporting_quest_item_last_position", viewType);

                finalVh.callTableRowQuestClick();
                SharedStorage.setInteger(App.getCurrentActivity(),"online_recognition_need_preview_result", -1);

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // Without the camera permission it only requests it, with request code 1338, and
                // takes no photo, so the user must tap again after granting it.
                if(ActivityCompat.checkSelfPermission(App.getCurrentActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions((Activity) clicked.getContext(), new String[]{Manifest.permission.CAMERA},1338);

                }else{
                    try {
                        // Format "10" answers record their answer ID under
                        // online_recognition_last_pick_answer before the capture starts.
                        if (curr_quest.getAnswerFormatID().equals("10")) {
                            SharedStorage.setString(RenbevioContext.getInstance().getContext(), "online_recognition_last_pick_answer", curr_quest_answer.getID());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int camera_param = 1;
                    String current_name = FileUtils.getFileName();
                    try {
                        // The camera choice comes from the camera preference with default "1"; a
                        // value that is not a number leaves camera_param at 1.
                        camera_param = Integer.parseInt(SharedStorage.getString(App.getApp(), RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera), "1"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // LocalSettings.cefen() forces value 2. Value 1 uses the system camera intent,
                    // and any other value hands off to onShowCameraActivity with the file name
                    // prepared above.
                    if (LocalSettings.cefen())
                        camera_param = 2;

                    if (camera_param == 1) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            try {
                                File photoFile = FileUtils.createImageForQuestion(current_name);
                                // This local photoURI shadows the field; the field receives the
                                // absolute path through setPhotoURI just below.
                                Uri photoURI = FileProvider.getUriForFile(App.getCurrentActivity(),
                                        App.getCurrentActivity().getPackageName() + ".fileProv",
                                        photoFile);
                                setPhotoURI(photoFile.getAbsolutePath());
                                //init
                                clearPhotosForRecognition();
                                //add from gallery
                                List<String> file_paths = Files.getFilesUrlByVisitQuestionID(curr_quest.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), false);
                                // Rebuilds the recognition list from the files already saved for
                                // this question, then adds the camera's target file, so the new
                                // photo is always last.
                                for (String file_path : file_paths) {
                                    addPhotoForRecognition(file_path);
                                }
                                //add from camera
                                addPhotoForRecognition(photoFile.getAbsolutePath());
                                // The camera writes the full-size image to this URI; the activity
                                // gets the result under REQUEST_IMAGE_CAPTURE and can read the
                                // path through getPhotoURI.
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                App.getCurrentActivity().startActivityForResult(takePictureIntent, ReportingActivityGrid.REQUEST_IMAGE_CAPTURE);

                            } catch (Exception ex) {
                                ErrorHandler.catchError(ex);
                            }
                        } else {
                            File photoFile = FileUtils.createImageForQuestion(current_name);
                            setPhotoURI(photoFile.getAbsolutePath());
                            //init
                            clearPhotosForRecognition();
                            //add from gallery
                            List<String> file_paths = Files.getFilesUrlByVisitQuestionID(curr_quest.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), false);
                            for (String file_path : file_paths) {
                                addPhotoForRecognition(file_path);
                            }
                            //add from camera
                            addPhotoForRecognition(photoFile.getAbsolutePath());
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                            App.getCurrentActivity().startActivityForResult(takePictureIntent, ReportingActivityGrid.REQUEST_IMAGE_CAPTURE);
                        }
                    } else {
                        // The custom camera receives the row position, the item and the prepared
                        // file name instead of a created file.
                        questClickListener.onShowCameraActivity(viewType, curr_quest, current_name);
                    }
                }
            });

            // Selecting a row first settles any master waiting for confirmation. The action may
            // run later, after the dialog and a 50 ms delay, or not at all if the dialog is
            // dismissed, so the position is checked again inside it.
            finalVh.tableRowQuest.setOnClickListener(clicked -> {
                if (!(clickPosition == viewType)) {
                    //update previous
                    updateIfSelectedByMasterSlave(() -> {
                        if (!(clickPosition == viewType)) {
                            clickPosition = viewType;
                            Handler handler = new Handler(Looper.getMainLooper());
                            // Posted to the main looper so the listener and the full refresh run
                            // after the current click has been handled.
                            handler.post(() -> {
                                questClickListener.onQuestClickListener(finalVh, viewType, curr_quest, curr_quest_answer);
                                // A full notifyDataSetChanged is needed because both the old and
                                // the new selected row change background in onBindViewHolder.
                                notifyDataSetChanged();
                            });
                        }
                    });
                }
            });

            // Comment button: selects the row, then shows a built-in comment dialog or clicks the
            // activity's comment field. The cast to ReportingActivityGrid requires the list to sit
            // in that activity, and any exception here is only printed.
            finalVh.quest_indicator_comment.setOnClickListener(clicked -> {
                try {
                    finalVh.callTableRowQuestClick();
                    EditText comments_edittext = ((ReportingActivityGrid) parent.getContext()).getCommentsTextView();
                    // A count of 0 from QuestAnswerComments.getAnswerFormatsNameCount for the
                    // item's category selects the built-in dialog, which takes up to 1000
                    // characters prefilled with the current comment.
                    if(QuestAnswerComments.getAnswerFormatsNameCount(curr_quest.getQuestCategoryID()) == 0){
                        new MaterialDialog.Builder(parent.getContext())
                                .contentColor(parent.getContext().getResources().getColor(R.color.text_opacity90_black))
                                .content(R.string.comment_to_answer)
                                .cancelable(true)
                                .inputRange(0, 1000)
                                //action ok
                                .positiveText(parent.getContext().getResources().getString(R.string.ok))
                                .negativeText(parent.getContext().getResources().getString(R.string.cancel))
                                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                                .input("",curr_quest_answer.getComments() != null ? curr_quest_answer.getComments() : "", (dialog, input) -> {
                                    // The comment goes to the activity's field, the answer object
                                    // and the database, and yesNoCommentsLogic then recomputes the
                                    // icons.
                                    comments_edittext.setText(input);
                                    curr_quest_answer.setComments(input.toString());
                                    curr_quest_answer.updateCommentInDb(input.toString());
                                    yesNoCommentsLogic(finalVh, curr_quest, curr_quest_answer);
                                    comments_edittext.clearFocus();

                                    // With an empty comment and a non-empty answer in formats 3,
                                    // 5, 6, 9 or 11, this decides whether a comment is required
                                    // again. The rule matches the one in yesNoCommentsLogic.
                                    if ((input.length() == 0) && !curr_quest_answer.getAnswer().isEmpty()) {
                                        if ((finalQuest_item.getAnswerFormatID().equals("3") || finalQuest_item.getAnswerFormatID().equals("5") || finalQuest_item.getAnswerFormatID().equals("6")
                                                || finalQuest_item.getAnswerFormatID().equals("9") || finalQuest_item.getAnswerFormatID().equals("11"))
                                                && ((LocalSettings.getMinInputInteger() >= 0)
                                                || (finalQuest_item.ObligatoryCommentId > 0))) {
                                            // An answer like "30%" parses as 30; an answer that
                                            // cannot be parsed leaves answer_float at 0.0.
                                            double answer_float = 0.0;
                                            double recommend = 0.0;
                                            try {
                                                String answer = curr_quest_answer.getAnswer();
                                                answer = answer.replace("%", "");
                                                answer_float = Double.parseDouble(answer);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Recommended value for ObligatoryCommentId 2. For
                                            // formats "9" and "11" it is the field wrapped in
                                            // asterisks, e.g. "10;*15*;20" gives 15, and the last
                                            // such field wins; for the others it is the whole
                                            // answerRecommend, with empty giving 0.
                                            if(finalQuest_item.ObligatoryCommentId == 2){
                                                try {
                                                    if(finalQuest_item.getAnswerFormatID().equals("9") || finalQuest_item.getAnswerFormatID().equals("11")) {
                                                        try {
                                                            String[] answerRecommendFields = finalQuest_item.answerRecommend.split(";");
                                                            for (String answerRecommendField : answerRecommendFields) {
                                                                try {
                                                                    if (answerRecommendField.startsWith("*") && answerRecommendField.endsWith("*")) {
                                                                        String recommendStr = answerRecommendField.substring(1, answerRecommendField.length() - 1);
                                                                        recommend = Double.parseDouble(recommendStr);
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    } else {
                                                        recommend = Double.valueOf(TextUtils.isEmpty(finalQuest_item.answerRecommend)?"0":finalQuest_item.answerRecommend);
                                                    }
                                                } catch (Exception ignored){
                                                }
                                            }

                                            // Example: ObligatoryCommentId 1,
                                            // ObligatoryCommentValue 5 and answer "3" give 3 < 5,
                                            // so the need-comment icon shows until a comment
                                            // exists.
                                            if (((answer_float <= LocalSettings.getMinInputInteger()) && finalQuest_item.getAnswerFormatID().equals("6"))
                                               || ((finalQuest_item.ObligatoryCommentId == 1) && (answer_float < finalQuest_item.ObligatoryCommentValue))
                                               || ((finalQuest_item.ObligatoryCommentId == 2) && (answer_float < recommend))
                                            ) {
                                                // The need icon is shown while the comment is empty
                                                // and the added icon once one exists; the button
                                                // stays visible either way.
                                                if(curr_quest_answer.getComments().isEmpty()){
                                                    finalVh.quest_indicator_comment.setVisibility(View.VISIBLE);
                                                    finalVh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                                                } else {
                                                    finalVh.quest_indicator_comment.setVisibility(View.VISIBLE);
                                                    finalVh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                                                }
                                            }
                                        }
                                    }

                                }).show();
                    } else {
                        // Categories with named answer formats use the activity's own comment
                        // field, and its click handler takes over.
                        comments_edittext.callOnClick();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });

            // The answer field never accepts typed input: the cursor and background are hidden and
            // the key listener removed, so every value comes from the per-format touch handlers,
            // dialogs and keyboards below.
            vh.answer.setCursorVisible(false);
            vh.answer.setBackground(null);
            vh.answer.setEnabled(true);
            vh.answer.setKeyListener(null);

            // Every touch handler in this switch returns false, so the touch is never consumed and
            // reaches the field's own handling.
            switch (curr_quest.getAnswerFormatID()) {
                //get_yesno_answer
                case "1":
                    vh.answer.setOnTouchListener((touched, event) -> {
                        // If another master is pending and its slaves hold comments or photos, the
                        // tap only raises the confirmation dialog and leaves this answer
                        // unchanged.
                        if (!checkSelectedMasterWithCommentOrPhotoSlaves(curr_quest.iD)) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // A tap on an unselected row changes the answer and selects the
                                // row; a tap on the selected row only changes the answer. Example
                                // from an empty answer: taps give YES, NO, then empty, and the
                                // counter wraps to 0.
                                if(!(clickPosition == viewType)) {
                                    // The counter starts at 0 whatever answer is stored, so a
                                    // stored NO first becomes YES.
                                    callYesNoClick(finalVh, curr_quest, curr_quest_answer, q_yn_click_count[0]);
                                    q_yn_click_count[0]++;
                                    if(q_yn_click_count[0]>2){
                                        q_yn_click_count[0] = 0;
                                    }
                                    if (!(clickPosition == viewType)) {
                                        clickPosition = viewType;
                                        // Called directly here, unlike the row click, which posts
                                        // the listener to the main looper.
                                        questClickListener.onQuestClickListener(finalVh, viewType, curr_quest, curr_quest_answer);
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    callYesNoClick(finalVh, curr_quest, curr_quest_answer, q_yn_click_count[0]);
                                    q_yn_click_count[0]++;
                                    if(q_yn_click_count[0]>2){
                                        q_yn_click_count[0] = 0;
                                    }
                                }
                            }
                        }
                        return false;
                    });
                    break;
                //get_date_answer
                case "2":
                    vh.answer.setOnTouchListener((touched, event) -> {
                        // Opens a picker on today's date; the chosen date is written through
                        // updateLabel.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            finalVh.callTableRowQuestClick();

                            final Calendar myCalendar = Calendar.getInstance();
                            DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                updateLabel(myCalendar, curr_quest_answer, finalVh, finalQuest_item);
                            };
                            new DatePickerDialog(touched.getContext(), date, myCalendar
                                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                        }
                        return false;
                    });
                    break;
                //IntAnswer
                //RatingAnswer
                //PrecentAnswer
                case "3":
                case "5":
                case "6":
                    // Formats "3", "5" and "6" only select the row, on every touch action rather
                    // than just ACTION_DOWN; this handler sets no value.
                    vh.answer.setOnTouchListener((touched, event) -> {
                        finalVh.callTableRowQuestClick();
                        return false;
                    });
                    break;
                //get_text_answer
                case "4":
                    vh.answer.setOnTouchListener((View touched, MotionEvent event) -> {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            finalVh.callTableRowQuestClick();
                            // The text dialog cannot be cancelled by tapping outside and takes up
                            // to 1024 characters prefilled with the current answer. Confirming
                            // saves the text to the view, the answer object and the database.
                            new MaterialDialog.Builder(parent.getContext())
                                    .content(QuestItems.getQuestNameByID(curr_quest.iD))
                                    .cancelable(false)
                                    .inputRange(0, 1024)
                                    .negativeText(parent.getContext().getString(R.string.cancel))
                                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                                    .input(touched.getContext().getString(R.string.answerr),
                                            curr_quest_answer.getAnswer(), (dialog, input) -> {
                                                finalVh.answer.setText(input);
                                                curr_quest_answer.setAnswer(input.toString());
                                                curr_quest_answer.updateAnswerInDb(input.toString());
                                                //mandatory q
                                                if (finalQuest_item.obligatoryFlag == 1) {
                                                    // For an obligatory question the name turns #EF5350
                                                    // when the confirmed text is empty and back to
                                                    // #90000000 otherwise.
                                                    if (input.length() > 0)
                                                        finalVh.qname.setTextColor(Color.parseColor("#90000000"));
                                                    else
                                                        finalVh.qname.setTextColor(Color.parseColor("#EF5350"));
                                                }
                                            }).show();
                        }
                        return false;
                    });
                    break;
                case "7":
                    // Format "7" only selects the row on touch-down.
                    vh.answer.setOnTouchListener((touched, event) -> {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            finalVh.callTableRowQuestClick();
                        }
                        return false;
                    });
                    break;
                //ByRecommend
                case "8":
                    // answerRecommend lists choices separated by ';', and a choice wrapped in
                    // asterisks is the recommended one. Example "A;*B*;C" gives choices A, B, C
                    // with aim B; when several are starred, the last one sets the aim.
                    String[] answerRecommendStringsList = finalQuest_item.answerRecommend.split(";");

                    boolean isRed = false;
                    int k = 0;
                    for (String l: answerRecommendStringsList) {
                        if (l.startsWith("*") && l.endsWith("*")) {
                            try {
                                // The asterisks are stripped in the array too, so the dialog lists
                                // plain choices.
                                l = l.substring(1, l.length() - 1);
                                vh.aim.setText(l);
                                answerRecommendStringsList[k] = l;
                                isRed = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        k++;
                    }
                    if(!isRed){
                        vh.aim.setText("");
                    }
                    // A saved answer is coloured when the row is created: #EF5350 when it differs
                    // from the aim, #00E676 when it matches. Without a starred choice the answer
                    // keeps the default look.
                    if(isRed && !curr_quest_answer.getAnswer().isEmpty()){
                        if(!(vh.aim.getText().equals(curr_quest_answer.getAnswer()))){
                            vh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                            // Registers this item as a master that misses its aim without touching
                            // its slaves yet.
                            firstStartMaster(finalQuest_item);
                        } else {
                            vh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }

                    // String.split drops trailing empty strings, so a trailing ';' adds no empty
                    // choice. Instead the drop_my_variant entry is appended, which opens a
                    // free-text dialog; e.g. "A;*B*;" gives A, B and that entry.
                    if (finalQuest_item.answerRecommend.endsWith(";")) {
                        answerRecommendStringsList = (String[]) ArrayUtils.add(answerRecommendStringsList, parent.getContext().getString(R.string.drop_my_variant));
                    }

                    final String[] finalAnswerRecommendStringsList = answerRecommendStringsList;
                    final boolean finalIsRed = isRed;
                    vh.answer.setOnTouchListener((touched, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            finalVh.callTableRowQuestClick();
                            try {
                                new MaterialDialog.Builder(parent.getContext())
                                        .title(finalQuest_item.getName() + " " + parent.getContext().getResources().getString(R.string.answerr))
                                        .items(finalAnswerRecommendStringsList)
                                        .itemsCallbackSingleChoice(-1, (MaterialDialog dialog, View itemView, int which, CharSequence text) -> {
                                            if(text != null){
                                                // Any choice other than drop_my_variant is saved as
                                                // the answer at once.
                                                if(!text.equals(parent.getContext().getString(R.string.drop_my_variant))) {
                                                    finalVh.answer.setText(text);
                                                    curr_quest_answer.setAnswer(text.toString());
                                                    curr_quest_answer.updateAnswerInDb(text.toString());
                                                    if (finalQuest_item.obligatoryFlag == 1) finalVh.qname.setTextColor(Color.parseColor("#90000000"));
                                                    // Only when a starred choice exists: a mismatch
                                                    // sends 0 to updateQIbyMasterSlave to disable
                                                    // slaves, and a match sends 1 to re-enable them.
                                                    if (finalIsRed){
                                                        if(!(vh.aim.getText().toString().equals(text.toString()))){
                                                            finalVh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                                                            finalVh.answer.setTextColor(Color.parseColor("#ffffff"));
                                                            updateQIbyMasterSlave(finalQuest_item, 0);
                                                        } else {
                                                            finalVh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                                                            finalVh.answer.setTextColor(Color.parseColor("#ffffff"));
                                                            updateQIbyMasterSlave(finalQuest_item, 1);
                                                        }
                                                    }
                                                } else {
                                                    // The free-text dialog starts empty and cannot be
                                                    // cancelled by tapping outside.
                                                    new MaterialDialog.Builder(parent.getContext())
                                                            .content(finalQuest_item.getName())
                                                            .cancelable(false)
                                                            .inputRange(0, 1024)
                                                            .negativeText(parent.getContext().getString(R.string.cancel))
                                                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                                                            .input(parent.getContext().getResources().getString(R.string.answerr), "", (dialog1, input1) -> {
                                                                // An empty custom answer is ignored and the previous
                                                                // answer is kept.
                                                                if(input1.length()>0) {
                                                                    finalVh.answer.setText(input1);
                                                                    curr_quest_answer.setAnswer(input1.toString());
                                                                    curr_quest_answer.updateAnswerInDb(input1.toString());
                                                                    //mandatory q
                                                                    if (finalQuest_item.obligatoryFlag == 1)
                                                                        finalVh.qname.setTextColor(Color.parseColor("#90000000"));
                                                                    if (finalIsRed) {
                                                                        if (!(vh.aim.getText().toString().equals(input1.toString()))) {
                                                                            finalVh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                                                                            finalVh.answer.setTextColor(Color.parseColor("#ffffff"));
                                                                            updateQIbyMasterSlave(finalQuest_item, 0);
                                                                        } else {
                                                                            finalVh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                                                                            finalVh.answer.setTextColor(Color.parseColor("#ffffff"));
                                                                            updateQIbyMasterSlave(finalQuest_item, 1);
                                                                        }
                                                                    }
                                                                }
                                                            }).show();
                                                }
                                            }
                                            return true;
                                        })
                                        .show();
                            } catch (Exception ex) {
                                ErrorHandler.catchError(ex);
                            }
                        }
                        return false;
                    });

                    break;
                //by_flotange RangeKeyboardFloat
                case "9":
                    // Range formats hand input to RangeKeyboard, which reports answer changes
                    // through the given callback to updateQIbyMasterSlave.
                    RangeKeyboard.initShowDouble(finalQuest_item, finalVh, curr_quest_answer, parent, (qi_forUp, enabled) -> updateQIbyMasterSlave(qi_forUp, enabled));
                    break;
                case "10":
                    // Format "10": a touch on the answer runs the photo button's flow, the same as
                    // tapping quest_indicator.
                    vh.answer.setOnTouchListener((touched, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            finalVh.callTableRowQuestClick();
                            finalVh.callQuestIndicatorClick();
                        }
                        return false;
                    });
                    break;
                //by rang
                case "11":
                    RangeKeyboard.initShowInt(finalQuest_item, finalVh, curr_quest_answer, parent, (qi_forUp, enabled) -> updateQIbyMasterSlave(qi_forUp, enabled));
                    break;
                //by date
                case "12":
                    // Format "12" shows no aim; its answerRecommend bounds the picker instead.
                    vh.aim.setText("");
                    //start_days;date;end_days
                    vh.answer.setOnTouchListener((touched, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            finalVh.callTableRowQuestClick();
                            try {
                                int startDaysActive = 0;
                                int endDaysActive = 0;
                                String maxDateString = null;
                                Date minDate;
                                Date maxDate;
                                if(finalQuest_item.answerRecommend.length()>0) {
                                    // Parsed as start;date;end. Example "-3;today;5" gives start
                                    // -3 and end 5 around today, so the picker allows today minus
                                    // 3 days up to today plus 5. A malformed value throws and is
                                    // only printed, so no picker opens.
                                    startDaysActive = Integer.valueOf(finalQuest_item.answerRecommend.substring(0, finalQuest_item.answerRecommend.indexOf(';')));
                                    endDaysActive = Integer.valueOf(finalQuest_item.answerRecommend.substring(finalQuest_item.answerRecommend.lastIndexOf(';') + 1));
                                    maxDateString = finalQuest_item.answerRecommend.substring(finalQuest_item.answerRecommend.indexOf(';')+1, finalQuest_item.answerRecommend.lastIndexOf(';'));
                                }else{
                                    maxDateString = "today";
                                }

                                // Swapped so that start <= end; e.g. "5;today;-3" becomes -3 and
                                // 5.
                                if (startDaysActive > endDaysActive) {
                                    int z = startDaysActive;
                                    startDaysActive = endDaysActive;
                                    endDaysActive = z;
                                }

                                // An empty answerRecommend gets the base date "today" with both
                                // offsets 0, so only the current date can be picked.
                                maxDate = new Date();
                                if(!maxDateString.equals("today")){
                                    // Dates other than "today" are parsed with
                                    // Convert.stringToDate.
                                    maxDate = Convert.stringToDate(maxDateString);
                                }

                                final Calendar myCalendar = Calendar.getInstance();
                                // The picker opens on the base date itself, not on a stored
                                // answer.
                                myCalendar.setTime(maxDate);

                                // minusDays of the negated start equals adding start days, so a
                                // negative start moves the minimum earlier.
                                minDate = new DateTime(maxDate).minusDays(-startDaysActive).toDate();
                                maxDate = new DateTime(maxDate).plusDays(endDaysActive).toDate();

                                DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                                    myCalendar.set(Calendar.YEAR, year);
                                    myCalendar.set(Calendar.MONTH, monthOfYear);
                                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    updateLabel(myCalendar, curr_quest_answer, finalVh, finalQuest_item);
                                };
                                DatePickerDialog datePickerDialog = new DatePickerDialog(touched.getContext(), date, myCalendar
                                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                        myCalendar.get(Calendar.DAY_OF_MONTH));
                                // Both limits are in milliseconds taken from the shifted Date
                                // values.
                                datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
                                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
                                datePickerDialog.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        return false;
                    });
                    break;
                default:

                    break;

            }
            QuestAnswers currQuestAnswer = curr_quest_answer;
            // A long press opens the item detail through onShowItemDetail. Returning false leaves
            // the long press unconsumed.
            finalVh.tableRowQuest.setOnLongClickListener(pressed -> {
                questClickListener.onShowItemDetail(viewType, finalQuest_item, currQuestAnswer, parent, finalVh);
                return false;
            });

            // Questions with stored files get an attachments icon that opens MyFilesActivity
            // filtered by this item ID.
            int countFilesByQuestionId = StorageFiles.getCountFilesByQuestionId(finalQuest_item.iD);
            if (countFilesByQuestionId > 0 ) {
                finalVh.questAttachments.setVisibility(View.VISIBLE);
                finalVh.questAttachments.setOnClickListener(view -> {
                    Intent intent1 = new Intent(view.getContext(), MyFilesActivity.class);
                    intent1.putExtra("files_hierarchy_type", "for_quest_item_id");
                    intent1.putExtra("quest_item_id", finalQuest_item.iD);
                    view.getContext().startActivity(intent1);
                });
                // The name's layout weight drops from 5 to 4.2 to leave room for the attachments
                // icon.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) finalVh.qname.getLayoutParams();
                params.weight = 4.2F;
                finalVh.qname.setLayoutParams(params);
            }else{
                finalVh.questAttachments.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) finalVh.qname.getLayoutParams();
                params.weight = 5;
                finalVh.qname.setLayoutParams(params);
            }

            // Colours by answer first, then calls setColorsByEnabled. That call may grey out the
            // row and clear the answer, and in its enabled branch it runs setColorsByQI again.
            setColorsByQI(finalVh, curr_quest_answer, finalQuest_item);
            setColorsByEnabled(finalVh, finalQuest_item, currQuestAnswer);
        } else {

            // Header rows still append an empty QuestAnswers so answer_questions keeps one entry
            // per row.
            if (curr_quest.isPanelDown) {
                answer_questions.add(new QuestAnswers());
                if (curr_quest.isAddUser) {
                    vh.buttonRemoveGroup.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the remove button's space in the layout.
                    vh.buttonRemoveGroup.setVisibility(View.INVISIBLE);
                }
                vh.buttonCopyGroup.setOnClickListener(view -> {
                    if (null != questClickListener){
                        questClickListener.onCopyCategory(viewType, finalQuest_item);
                    }
                });
                vh.buttonRemoveGroup.setOnClickListener(view -> {
                    if (null != questClickListener){
                        questClickListener.onRemoveCategory(viewType, finalQuest_item);
                    }
                });
            } else {
                answer_questions.add(new QuestAnswers());
                vh.qname.setText(curr_quest.name);

                final QuestViewHolder finalVh1 = vh;
                // A category header click follows the same settle-then-select steps as a question
                // row, but passes a null answer.
                vh.tableRowQuest.setOnClickListener(clicked -> {
                    if(!(clickPosition == viewType)) {
                        updateIfSelectedByMasterSlave(() -> {
                            if (!(clickPosition == viewType)) {
                                clickPosition = viewType;
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(() -> {
                                    questClickListener.onQuestClickListener(finalVh1, viewType, curr_quest, null);
                                    notifyDataSetChanged();
                                });
                            }
                        });
                    }
                });

            }
        }
        return vh;
    }

    /**
     * Only question rows with LinkItemTypeId 1 are changed: isEnabled 0 greys out and blanks the
     * row, and any other value restores it. Called from onCreateViewHolder and, while
     * isNeedBindRefresh is set, from onBindViewHolder.
     */
    private void setColorsByEnabled(@NonNull QuestionAdapter.QuestViewHolder vh, QuestItems curr_quest, QuestAnswers curr_quest_answer) {
        //need disable controls and clear answers
        if (!curr_quest.isHeader && curr_quest.LinkItemTypeId == 1) {
            if (curr_quest.isEnabled == 0) {
                // Disabled rows cannot be touched: the answer, both aim views and both indicators
                // are turned off.
                vh.answer.setEnabled(false);
                vh.q_last_answer.setEnabled(false);
                vh.q_aim_header_last.setEnabled(false);
                vh.quest_indicator.setEnabled(false);
                vh.quest_indicator_comment.setEnabled(false);

                // The answer background is cleared and every text drawn in #40000000.
                vh.answer.setBackgroundColor(Color.parseColor("#00000000"));
                vh.answer.setTextColor(Color.parseColor("#40000000"));
                vh.qname.setTextColor(Color.parseColor("#40000000"));
                vh.q_last_answer.setTextColor(Color.parseColor("#40000000"));
                vh.q_aim_header_last.setTextColor(Color.parseColor("#40000000"));
                vh.aim.setTextColor(Color.parseColor("#40000000"));

                vh.quest_indicator.setVisibility(View.INVISIBLE);
                vh.quest_indicator_comment.setVisibility(View.INVISIBLE);

                // Disabling wipes the answer and comment. An AutoAnswer, if set, replaces the
                // answer, with AUTO_COMMENT as its comment and a grey comment icon.
                if (null != curr_quest_answer) {
                    try {
                        curr_quest_answer.setAnswer("");
                        curr_quest_answer.setComments("");
                        if (null != curr_quest.AutoAnswer && !curr_quest.AutoAnswer.isEmpty()) {
                            curr_quest_answer.setAnswer(curr_quest.AutoAnswer);
                            curr_quest_answer.setComments(RenbevioContext.AUTO_COMMENT);
                            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                            vh.answer.setText(curr_quest_answer.getAnswer());
                            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_gray_24dp);
                        }

                        // An answer left empty is deleted from the database, and each of its photo
                        // files is removed from disk and from the Files table.
                        if(curr_quest_answer.getAnswer().equals("")){
                            curr_quest_answer.deleteAnswerInDb();
                            if (Files.getFilesOfPhotosByAnswID(curr_quest_answer.getID()).size() > 0) {
                                ArrayList<Files> files = Files.getFilesOfPhotosByAnswID(curr_quest_answer.getID());
                                for (int i = 0; i < files.size(); i++) {
                                    FileUtils.deleteFile(new File(files.get(i).getFilePath()));
                                    Files.deleteFileFromDbByUrl(files.get(i).getFilePath());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // Re-enabling recreates the database row if an earlier disable deleted it.
                    QuestAnswers curr_quest_answer_tmp = QuestAnswers.findAnswerByVisitAndQuest(curr_quest.getiD());
                    if (curr_quest_answer_tmp == null) {
                        curr_quest_answer.insertAnswerToDb(2);
                    }

                    // answer.isEnabled() is read before the field is turned back on below, so this
                    // branch hits rows disabled on the previous pass: their auto answer and
                    // comment are dropped and the comment icon cleared.
                    if (null != curr_quest.AutoAnswer && !curr_quest.AutoAnswer.isEmpty() && !vh.answer.isEnabled()) {
                        curr_quest_answer.setAnswer("");
                        curr_quest_answer.setComments("");
                        vh.answer.setText(curr_quest_answer.getAnswer());
                        vh.quest_indicator_comment.setImageResource(android.R.color.transparent);
                    } else {
                        // Otherwise the current answer and comment are kept and shown, with the
                        // added-comment icon when a comment exists.
                        curr_quest_answer.setAnswer(curr_quest_answer.getAnswer());
                        curr_quest_answer.setComments(curr_quest_answer.getComments());
                        if (null != curr_quest_answer.getComments() && !curr_quest_answer.getComments().isEmpty()) {
                            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        }
                        vh.answer.setText(curr_quest_answer.getAnswer());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Controls are turned back on even if the lookup above threw.
                vh.answer.setEnabled(true);
                vh.q_last_answer.setEnabled(true);
                vh.q_aim_header_last.setEnabled(true);
                vh.quest_indicator.setEnabled(true);
                vh.quest_indicator_comment.setEnabled(true);

                vh.answer.setTextColor(Color.parseColor("#90000000"));
                vh.qname.setTextColor(Color.parseColor("#90000000"));
                vh.q_last_answer.setTextColor(Color.parseColor("#90000000"));
                vh.q_aim_header_last.setTextColor(Color.parseColor("#90000000"));
                vh.aim.setTextColor(Color.parseColor("#90000000"));

                // Reapplies the answer-based colours over the default #90000000 ones set just
                // above.
                setColorsByQI(vh, curr_quest_answer, curr_quest);
            }
        }
    }

    /**
     * Registers a master whose answer misses its aim while rows are drawn. Unlike
     * updateQIbyMasterSlave, it only adds to questionsMasterNotAimQuest, without a duplicate, and
     * does not update slaves or refresh.
     */
    private void firstStartMaster(QuestItems qi_forUp) {
        try {
            // без привязки
            if (LocalSettings.isDisableObligatorySteps() && isQHbyGoods) {
                // эта проверка только у мастера
                if (StepsByGoodsLogicCreator.isOriginalMaster(qi_forUp)) {
                    if (!questionsMasterNotAimQuest.contains(qi_forUp)) {
                        questionsMasterNotAimQuest.add(qi_forUp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a master's answer change to its slaves: callers pass 1 when the answer meets its aim
     * and 0 when it misses. Items that are not original masters, and any call while the gate is
     * off, change nothing.
     */
    @Override
    public void updateQIbyMasterSlave(QuestItems qi_forUp, int enabled) {
        try {
            // без привязки
            if (LocalSettings.isDisableObligatorySteps() && isQHbyGoods) {
                // эта проверка только у мастера
                if (StepsByGoodsLogicCreator.isOriginalMaster(qi_forUp)) {

                    if (enabled == 1) {
                        // Example: masters M1 in category A and M2 in category B are pending. When
                        // M1 is removed, M2 shares neither M1's original master nor category A, so
                        // M1's slaves are re-enabled; if M2 shared both, they would stay disabled.
                        questionsMasterNotAimQuest.remove(qi_forUp);
                        if (questionsMasterNotAimQuest.isEmpty()) {
                            StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                            // Makes the next bind pass reapply setColorsByEnabled so the toggled
                            // slaves redraw.
                            isNeedBindRefresh = true;
                            notifyDataSetChanged();
                        } else {
                            boolean isUniqueMaster = false;
                            boolean isUniqueCategory = false;
                            for (int i = 0; i < questionsMasterNotAimQuest.size(); i++) {
                                QuestItems qi = questionsMasterNotAimQuest.get(i);
                                // The two flags may come from different entries; each only needs
                                // one match in the remaining list.
                                if(StepsByGoodsLogicCreator.getOriginalMaster(qi_forUp.getiD()).equals(StepsByGoodsLogicCreator.getOriginalMaster(qi.getiD()))) {
                                    isUniqueMaster = true;
                                }
                                if(qi.questCategoryID.equals(qi_forUp.questCategoryID)) {
                                    isUniqueCategory = true;
                                }
                            }
                            if (!isUniqueMaster || !isUniqueCategory) {
                                StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                                isNeedBindRefresh = true;
                                notifyDataSetChanged();
                            }
                        }
                        // Any pending selection is dropped once a master is satisfied.
                        clearSelectedMaster();
                    } else {
                        // If slaves already hold comments or photos, disabling them would erase
                        // those through setColorsByEnabled. So the master is only remembered until
                        // the user leaves the row and confirms; otherwise the slaves are disabled
                        // at once.
                        int isHaveCommentOrPhotoCount = StepsByGoodsLogicCreator.isSlavesHaveCommentOrPhotoCount(qi_forUp);
                        if(isHaveCommentOrPhotoCount > 0) {
                            setSelectedMaster(qi_forUp, enabled);
                        } else {
                            disableSlavesQIbyMaster(qi_forUp, enabled);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables a master's slaves once. A master already in questionsMasterNotAimQuest is skipped,
     * so repeated misses do not refresh again.
     */
    private void disableSlavesQIbyMaster(QuestItems qi_forUp, int enabled) {
        try {
            if (!questionsMasterNotAimQuest.contains(qi_forUp)) {
                questionsMasterNotAimQuest.add(qi_forUp);
                StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                isNeedBindRefresh = true;
                notifyDataSetChanged();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same bookkeeping as updateQIbyMasterSlave for recognition results, but rows are not
     * redrawn here and no confirmation is asked: a 0 disables slaves even when they hold comments
     * or photos.
     */
    public void updateQIbyMasterSlaveFromRecognitionResult(QuestItems qi_forUp, int enabled) {
        try {
            if (LocalSettings.isDisableObligatorySteps() && isQHbyGoods) {
                // эта проверка только у мастера
                if (StepsByGoodsLogicCreator.isOriginalMaster(qi_forUp)) {

                    if (enabled == 1) {
                        // пришла true, считаем что false была раньше, удаляем из скиска скрытых обязательных вопросов
                        questionsMasterNotAimQuest.remove(qi_forUp);
                        // Unlike the interactive path, neither branch sets isNeedBindRefresh or
                        // calls notifyDataSetChanged.
                        if (questionsMasterNotAimQuest.isEmpty()) {
                            StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                        } else {
                            boolean isUniqueMaster = false;
                            boolean isUniqueCategory = false;
                            for(int i  = 0; i < questionsMasterNotAimQuest.size(); i++) {
                                QuestItems qi = questionsMasterNotAimQuest.get(i);
                                if(StepsByGoodsLogicCreator.getOriginalMaster(qi_forUp.getiD()).equals(StepsByGoodsLogicCreator.getOriginalMaster(qi.getiD()))) {
                                    isUniqueMaster = true;
                                }
                                if(qi.questCategoryID.equals(qi_forUp.questCategoryID)) {
                                    isUniqueCategory = true;
                                }
                            }

                            if (!isUniqueMaster || !isUniqueCategory) {
                                StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                            }
                        }
                        clearSelectedMaster();
                    } else {
                        // пришла false, считаем что true был раньше, добавляем в список скрытых обязательных вопросов
                        if (!questionsMasterNotAimQuest.contains(qi_forUp)) {
                            // Added and applied only once per master, the same guard used by
                            // disableSlavesQIbyMaster.
                            questionsMasterNotAimQuest.add(qi_forUp);
                            StepsByGoodsLogicCreator.updateQIbyMaster(qi_forUp, enabled, questions);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holders are only reused for the same position index, so only state that can change after
     * creation is refreshed here.
     */
    @Override
    public void onBindViewHolder(final QuestViewHolder questViewHolder, final int position) {

        // The selected row gets #FDFFBC and every other row #FFFFFF, which is why selection
        // changes refresh the whole list.
        if (clickPosition == position) {
            questViewHolder.itemView.setBackgroundColor(Color.parseColor("#FDFFBC"));
        } else {
            questViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // Reads answer_questions by the same position as questions, relying on the
        // one-entry-per-row rule kept in onCreateViewHolder.
        if(isNeedBindRefresh) {
            QuestItems qi_forUp = questions.get(position);
            QuestAnswers qa_forUp = answer_questions.get(position);
            setColorsByEnabled(questViewHolder, qi_forUp, qa_forUp);
            // The flag stays on until the last position is bound with the counter used up.
            // Example: with 10 rows and a counter of 10, one pass counts it down to 0, and a later
            // bind of the last row clears the flag.
            if (position == questions.size() - 1 && needBindAllItemsCount <= 0) {
                isNeedBindRefresh = false;
            }
            if(needBindAllItemsCount > 0) {
                needBindAllItemsCount--;
            }
        }
    }

    /**
     * Sets icons and colours from the answer: photo indicator, need-comment icon, answer
     * background against the recommendation, and the name colour of obligatory items. Misses found
     * here call firstStartMaster, so drawing a row can register its master.
     */
    private void setColorsByQI(@NonNull QuestionAdapter.QuestViewHolder vh, QuestAnswers curr_quest_answer, QuestItems curr_quest) {
        // For photo items the icon variant follows getIsOnLineRecognition, and the saved-files
        // variant wins once this question has files in the current visit.
        if (curr_quest.getPhotoReport()) {
            vh.quest_indicator.setVisibility(View.VISIBLE);
            vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_black : R.drawable.ic_add_a_photo_black_24dp);
            final boolean is_files_exist = Files.getFilesUrlByVisitQuestionID(curr_quest.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), false).size() > 0;

            if (is_files_exist) {
                vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_accc : R.drawable.ic_add_a_photo_accc_24dp);
            }
            // Yes/no items hand icon logic to yesNoCommentsLogic. Other obligatory photo items
            // start with the need icon and a hidden comment icon.
            if (curr_quest.getAnswerFormatID().equals("1")) {
                yesNoCommentsLogic(vh, curr_quest, curr_quest_answer);
            } else {
                if (curr_quest.getPhotoReport() && curr_quest.obligatoryFlag == 1) {
                    vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_need : R.drawable.ic_add_a_photo_need_24dp);
                    vh.quest_indicator.setVisibility(View.VISIBLE);
                    vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                    if (is_files_exist) {
                        vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_accc : R.drawable.ic_add_a_photo_accc_24dp);
                    }
                }
            }

            // Format "10" answered without files shows the neutral icon; obligatory, unanswered
            // and without files, it shows the need icon.
            if (curr_quest.getAnswerFormatID().equals("10")) {
                if (!is_files_exist && !curr_quest_answer.getAnswer().isEmpty()) {
                    vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_black : R.drawable.ic_add_a_photo_black_24dp);
                }
                if (!is_files_exist && curr_quest_answer.getAnswer().isEmpty() && curr_quest.obligatoryFlag == 1) {
                    vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_need : R.drawable.ic_add_a_photo_need_24dp);
                }
            }

        } else {
            yesNoCommentsLogic(vh, curr_quest, curr_quest_answer);
        }

        // question comments logic
        if (!curr_quest_answer.getAnswer().isEmpty()) {
            // Same need-comment rule as in yesNoCommentsLogic, except that here only formats "9"
            // and "11" derive a recommended value.
            if ((curr_quest.getAnswerFormatID().equals("3") || curr_quest.getAnswerFormatID().equals("5") || curr_quest.getAnswerFormatID().equals("6")
                    || curr_quest.getAnswerFormatID().equals("9") || curr_quest.getAnswerFormatID().equals("11"))
                    && ((LocalSettings.getMinInputInteger() >= 0)
                    || (curr_quest.ObligatoryCommentId > 0))) {
                double answer_float = 0.0;
                double recommend = 0.0;
                try {
                    String answer = curr_quest_answer.getAnswer();
                    answer = answer.replace("%", "");
                    // An answer that cannot be parsed leaves answer_float at 0.0; the exception is
                    // swallowed.
                    answer_float = Double.parseDouble(answer);
                } catch (Exception ignored) {
                }
                // only range answers take the recommended value from the "*value*" field
                if(curr_quest.ObligatoryCommentId == 2
                        && (curr_quest.getAnswerFormatID().equals("9") || curr_quest.getAnswerFormatID().equals("11"))){
                    try {
                        String[] answerRecommendFields = curr_quest.answerRecommend.split(";");
                        for (String answerRecommendField : answerRecommendFields) {
                            try {
                                if (answerRecommendField.startsWith("*") && answerRecommendField.endsWith("*")) {
                                    String recommendStr = answerRecommendField.substring(1, answerRecommendField.length() - 1);
                                    recommend = Double.parseDouble(recommendStr);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Example: format "6" with a minimum of 40 and answer "35%" gives 35 <= 40, so the
                // row asks for a comment.
                if (((answer_float <= LocalSettings.getMinInputInteger()) && curr_quest.getAnswerFormatID().equals("6"))
                        || ((curr_quest.ObligatoryCommentId == 1) && (answer_float < curr_quest.ObligatoryCommentValue))
                        || ((curr_quest.ObligatoryCommentId == 2) && (answer_float < recommend))) {
                    if(curr_quest_answer.getComments().isEmpty()){
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                    } else {
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                    }
                }
            }
        }
        // A stored comment always ends with the added-comment icon, whatever the rules above
        // chose.
        if (!curr_quest_answer.getComments().isEmpty()) {
            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
        }
        //question colour logic
        if (curr_quest.getAnswerFormatID().equals("1")) {
            // Only answered yes/no items with a non-blank recommendation are coloured here.
            if (!curr_quest.getAnswerRecommend().trim().equals("")) {
                if(!curr_quest_answer.getAnswer().isEmpty()){
                    // recommendtmp[0] false leaves the colour unchanged. Otherwise recommendtmp[1]
                    // true takes the #EF5350 path that also registers the master, and false gets
                    // #00E676.
                    boolean[] recommendtmp = Convert.convertRecommendValueToYesNo(curr_quest.getAnswerRecommend(), curr_quest_answer.getAnswer());
                    //check possible parsing error
                    if (recommendtmp[0]) {
                        if (recommendtmp[1]) {
                            vh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                            firstStartMaster(curr_quest);
                        } else {
                            vh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
            }
        }

        try {
            if (!curr_quest.answerRecommend.equals("") && !curr_quest_answer.getAnswer().equals("")) {
                // Formats 3, 5 and 6 compare numerically. Example: recommend "10" and answer "8%"
                // give 10 > 8, so #EF5350 plus firstStartMaster.
                int id_int = Integer.parseInt(curr_quest.getAnswerFormatID());
                if (id_int == 3 || id_int == 5 || id_int == 6) {
                    if (!curr_quest.answerRecommend.equals("")) {
                        // A recommendation that is not a single number throws here and is caught
                        // below, leaving the colour as set before.
                        double currentQuestionAnswerRecommend = Double.parseDouble(curr_quest.getAnswerRecommend());
                        double currentQuestionAnswer = 0;
                        try {
                            String answer = curr_quest_answer.getAnswer();
                            answer = answer.replace("%", "");
                            currentQuestionAnswer = Double.parseDouble(answer);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A non-numeric answer counts as 0, so any positive recommendation colours
                        // it #EF5350.
                        if (currentQuestionAnswerRecommend > currentQuestionAnswer) {
                            vh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                            firstStartMaster(curr_quest);
                        } else {
                            vh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //mandatory q
        if (curr_quest.obligatoryFlag == 1) {
            // An obligatory question's name stays #EF5350 until it has an answer.
            if (!curr_quest_answer.getAnswer().isEmpty())
                vh.qname.setTextColor(Color.parseColor("#90000000"));
            else
                vh.qname.setTextColor(Color.parseColor("#EF5350"));
        }

        //by recommend
        try {
            // Compares the answer with the aim text that onCreateViewHolder set from the starred
            // choice.
            if (curr_quest.getAnswerFormatID().equals("8") && !curr_quest_answer.getAnswer().isEmpty() && !curr_quest.answerRecommend.isEmpty() && curr_quest.answerRecommend.contains("*")) {
                if (!(vh.aim.getText().equals(curr_quest_answer.getAnswer()))) {
                    vh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                    vh.answer.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    vh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                    vh.answer.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        //by range keyboards
        if ((curr_quest.getAnswerFormatID().equals("9") || curr_quest.getAnswerFormatID().equals("11")) && !curr_quest_answer.getAnswer().isEmpty() && !curr_quest.answerRecommend.isEmpty() && curr_quest.answerRecommend.contains("*")) {
            // Range formats compare the answer with the number shown in the aim view. The text
            // colour resets to #90000000 first.
            if (!(curr_quest.answerRecommend.equals(curr_quest_answer.getAnswer()))) {
                vh.answer.setTextColor(Color.parseColor("#90000000"));
                double currentQuestionAnswerAim = 0;
                try {
                    // A non-numeric aim throws and an aim of 0 skips colouring, leaving the
                    // neutral text colour.
                    currentQuestionAnswerAim = Double.parseDouble(vh.aim.getText().toString());
                    if(currentQuestionAnswerAim != 0) {
                        double currentQuestionAnswer = 0;
                        try {
                            currentQuestionAnswer = Double.parseDouble(curr_quest_answer.getAnswer());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Example: aim 15 and answer 12 give #EF5350; an answer of 15 or more gets
                        // #00E676.
                        if(currentQuestionAnswerAim > currentQuestionAnswer) {
                            vh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            vh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                            vh.answer.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An "NA" answer is always shown with neutral text and a transparent background.
            if (curr_quest_answer.getAnswer().equals("NA")) {
                vh.answer.setTextColor(Color.parseColor("#90000000"));
                vh.answer.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    /**
     * Computes the next yes/no answer from the tap counter, saves it at once, then colours it
     * against the recommendation, and that colouring also drives updateQIbyMasterSlave.
     */
    private void callYesNoClick( final QuestViewHolder finalVh, final QuestItems finalQuest_item, final QuestAnswers curr_quest_answer, int q_yn_click_count){
        String answerTmp;

        // Counter 2 clears the answer and re-enables the slaves, since an empty answer no longer
        // misses the aim.
        if(q_yn_click_count == 2) {
            answerTmp = "";
            finalVh.answer.setBackground(null);
            updateQIbyMasterSlave(finalQuest_item, 1);
        } else {
            // Otherwise an empty answer becomes YES, YES becomes NO, and any other value becomes
            // YES.
            if (curr_quest_answer.getAnswer().isEmpty()) {
                answerTmp = RenbevioContext.YES;
            } else {
                if (curr_quest_answer.getAnswer().equals(RenbevioContext.YES)) {
                    answerTmp = RenbevioContext.NO; // for get_yesno_answer type
                } else {
                    answerTmp = RenbevioContext.YES; // for get_yesno_answer type
                }
            }
        }

        finalVh.answer.setText(answerTmp);
        curr_quest_answer.setAnswer(answerTmp);
        // Saved right away; there is no separate confirm step for yes/no answers.
        curr_quest_answer.updateAnswerInDb(answerTmp);

        // An empty answer skips this block, keeping the cleared background. A non-empty one is
        // compared as in setColorsByQI, sending 0 on the #EF5350 path and 1 on the #00E676 path.
        if (!finalQuest_item.getAnswerRecommend().trim().equals("")) {
            if(!answerTmp.isEmpty()) {
                boolean[] recommendtmp = Convert.convertRecommendValueToYesNo(finalQuest_item.getAnswerRecommend(), answerTmp);
                //check possible parsing error
                if (recommendtmp[0]) {
                    if (recommendtmp[1]) {
                        finalVh.answer.setBackgroundColor(Color.parseColor("#EF5350"));
                        finalVh.answer.setTextColor(Color.parseColor("#ffffff"));
                        updateQIbyMasterSlave(finalQuest_item, 0);
                    } else {
                        finalVh.answer.setBackgroundColor(Color.parseColor("#00E676"));
                        finalVh.answer.setTextColor(Color.parseColor("#ffffff"));
                        updateQIbyMasterSlave(finalQuest_item, 1);
                    }
                }
            }
        }
        // Runs last so the comment and photo icons match the new answer.
        yesNoCommentsLogic(finalVh, finalQuest_item, curr_quest_answer);
    }

    /**
     * Static, so it needs only the holder and the data. Beyond yes/no items, it also applies the
     * numeric need-comment rule for formats 3, 5, 6, 9 and 11 and sets the name colour of
     * obligatory items.
     */
    public static void yesNoCommentsLogic(@NonNull QuestionAdapter.QuestViewHolder vh, QuestItems curr_quest, QuestAnswers curr_quest_answer) {

        // An existing comment shows the added icon; otherwise the icon is hidden unless the
        // numeric rule requires a comment.
        if(!curr_quest_answer.getComments().isEmpty()) {
            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
        } else {
            vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
            if (!curr_quest_answer.getAnswer().isEmpty()) {
                if ((curr_quest.getAnswerFormatID().equals("3") || curr_quest.getAnswerFormatID().equals("5") || curr_quest.getAnswerFormatID().equals("6")
                        || curr_quest.getAnswerFormatID().equals("9") || curr_quest.getAnswerFormatID().equals("11"))
                        && ((LocalSettings.getMinInputInteger() >= 0)
                        || (curr_quest.ObligatoryCommentId > 0))) {
                    double answer_float = 0.0;
                    double recommend = 0.0;
                    try {
                        String answer = curr_quest_answer.getAnswer();
                        answer = answer.replace("%", "");
                        answer_float = Double.parseDouble(answer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (curr_quest.ObligatoryCommentId == 2) {
                        try {
                            if (curr_quest.getAnswerFormatID().equals("9") || curr_quest.getAnswerFormatID().equals("11")) {
                                try {
                                    String[] answerRecommendFields = curr_quest.answerRecommend.split(";");
                                    for (String answerRecommendField : answerRecommendFields) {
                                        try {
                                            if (answerRecommendField.startsWith("*") && answerRecommendField.endsWith("*")) {
                                                String recommendStr = answerRecommendField.substring(1, answerRecommendField.length() - 1);
                                                recommend = Double.parseDouble(recommendStr);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // For formats other than "9" and "11", the whole answerRecommend
                                // is the recommended value; a non-numeric one throws and leaves
                                // recommend at 0.
                                recommend = Double.valueOf(TextUtils.isEmpty(curr_quest.answerRecommend) ? "0" : curr_quest.answerRecommend);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    if (((answer_float <= LocalSettings.getMinInputInteger()) && curr_quest.getAnswerFormatID().equals("6"))
                            || ((curr_quest.ObligatoryCommentId == 1) && (answer_float < curr_quest.ObligatoryCommentValue))
                            || ((curr_quest.ObligatoryCommentId == 2) && (answer_float < recommend))) {
                        if (curr_quest_answer.getComments().isEmpty()) {
                            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                        } else {
                            vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                            vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        }
                    }
                }
            }
        }

        // Obligatory yes/no photo items: the comment icon and the photo button take turns. When a
        // comment is needed or present the comment icon shows and the photo button hides;
        // otherwise the photo button shows in its saved-files or need variant.
        if (curr_quest.obligatoryFlag == 1 && curr_quest.getAnswerFormatID().equals("1") && curr_quest.getPhotoReport()) {
            if (!curr_quest_answer.getAnswer().isEmpty()) {
                vh.qname.setTextColor(Color.parseColor("#90000000"));
            } else {
                vh.qname.setTextColor(Color.parseColor("#EF5350"));
            }

            // With answerRecommend "1", answering NO calls for a comment.
            if (curr_quest.answerRecommend.equals("1")) {
                if (curr_quest_answer.getAnswer().equals(RenbevioContext.NO)) {
                    if(curr_quest_answer.getComments().isEmpty()) {
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator.setVisibility(View.INVISIBLE);
                    } else {
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator.setVisibility(View.INVISIBLE);
                    }
                } else {
                    vh.quest_indicator.setVisibility(View.VISIBLE);
                    if (curr_quest_answer.getComments().isEmpty()) vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                    boolean is_files_exist = Files.getFilesUrlByVisitQuestionID(curr_quest.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), false).size() > 0;
                    if (is_files_exist) {
                        vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_accc : R.drawable.ic_add_a_photo_accc_24dp);
                    } else {
                        vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_need : R.drawable.ic_add_a_photo_need_24dp);
                    }
                }
            } else {
                // With any other non-empty recommendation, answering YES calls for a comment.
                if (!curr_quest.answerRecommend.isEmpty() && curr_quest_answer.getAnswer().equals(RenbevioContext.YES)) {
                    if(curr_quest_answer.getComments().isEmpty()) {
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator.setVisibility(View.INVISIBLE);
                    } else {
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator.setVisibility(View.INVISIBLE);
                    }
                } else {
                    vh.quest_indicator.setVisibility(View.VISIBLE);
                    if (curr_quest_answer.getComments().isEmpty()) vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                    boolean is_files_exist = Files.getFilesUrlByVisitQuestionID(curr_quest.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), false).size() > 0;
                    if (is_files_exist) {
                        vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_accc : R.drawable.ic_add_a_photo_accc_24dp);
                    } else {
                        vh.quest_indicator.setImageResource(curr_quest.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_need : R.drawable.ic_add_a_photo_need_24dp);
                    }
                }
            }
        } else {
            // Other obligatory items: the name colour follows whether there is an answer, and
            // yes/no items also show the comment icon in place of the photo button under the same
            // YES/NO rules, hiding both when no comment applies.
            if (curr_quest.obligatoryFlag == 1) {
                if (!curr_quest_answer.getAnswer().isEmpty()) {
                    vh.qname.setTextColor(Color.parseColor("#90000000"));
                } else {
                    vh.qname.setTextColor(Color.parseColor("#EF5350"));
                }
                if (curr_quest.getAnswerFormatID().equals("1")) {
                    if(!TextUtils.isEmpty(curr_quest_answer.getComments())){
                        vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_added_24dp);
                        vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                        vh.quest_indicator.setVisibility(View.INVISIBLE);
                    } else {
                        // Without a stored comment, the need icon appears only for the YES/NO
                        // answer that misses the recommendation; every other case hides both
                        // icons.
                        if (curr_quest.answerRecommend.equals("1")) {
                            if (curr_quest_answer.getAnswer().equals(RenbevioContext.NO)) {
                                vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                                vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                                vh.quest_indicator.setVisibility(View.INVISIBLE);
                            } else {
                                vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                                vh.quest_indicator.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            if (curr_quest_answer.getAnswer().equals(RenbevioContext.YES) && !curr_quest.answerRecommend.isEmpty()) {
                                vh.quest_indicator_comment.setImageResource(R.drawable.ic_comment_need_24dp);
                                vh.quest_indicator_comment.setVisibility(View.VISIBLE);
                                vh.quest_indicator.setVisibility(View.INVISIBLE);
                            } else {
                                vh.quest_indicator_comment.setVisibility(View.INVISIBLE);
                                vh.quest_indicator.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats the picked date with FORMAT_ANSWER_DATE in Locale.US, so the text does not depend on
     * the device locale, then saves it to the view, the answer object and the database.
     */
    private void updateLabel(Calendar myCalendar, QuestAnswers finalQuest_answer_finalDate, QuestViewHolder finalVh, QuestItems finalQuest_item) {
        String myFormat = Convert.FORMAT_ANSWER_DATE;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // Both date formats ("2" and "12") end here, so they share one stored text layout.
        String dateText = sdf.format(myCalendar.getTime());
        finalVh.answer.setText(dateText);
        finalQuest_answer_finalDate.setAnswer(dateText);
        finalQuest_answer_finalDate.updateAnswerInDb(dateText);
        //mandatory q
        if (finalQuest_item.obligatoryFlag == 1)
            finalVh.qname.setTextColor(Color.parseColor("#90000000"));
    }

    /**
     * Callbacks to the hosting screen. onQuestClickListener runs after the selection has moved,
     * and onCreateViewHolder wires each of the others to one control.
     */
    public interface QuestClickListener {
        /**
         * click on a question row.
         *
         * @param holder the holder
         * @param position the position
         * @param questItem the quest item
         * @param questAnswer the quest answer
         */
        void onQuestClickListener(QuestViewHolder holder, int position, final QuestItems questItem, final QuestAnswers questAnswer);

        /**
         * longclick, for show long info of question item
         * @param position the position
         * @param questItem the quest item
         * @param questAnswer the quest answer
         * @param parent the parent
         * @param qvh the quest view holder
         */
        void onShowItemDetail(int position, final QuestItems questItem, final QuestAnswers questAnswer, final ViewGroup parent, final QuestViewHolder qvh);

        /**
         * Called instead of the system camera when the camera preference is not 1 or
         * LocalSettings.cefen() is set; fileName is the name prepared for the new photo.
         */
        void onShowCameraActivity(int position, final QuestItems questItem, String fileName);

        /**
         * Copy button of a down-panel header row; the item passed is that header.
         */
        void onCopyCategory(int position, final QuestItems questItem);

        /**
         * Remove button of a down-panel header row, visible only when the header's isAddUser is
         * set.
         */
        void onRemoveCategory(int position, final QuestItems questItem);
    }


    @Override
    public int getItemCount() {
        return questions.size();
    }


    /**
     * Lets callers make the next bind pass reapply the enabled state to each row it binds.
     */
    public void setNeedBindRefresh(boolean b) {
        isNeedBindRefresh = b;
    }


    /**
     * The ID follows QuestItems.hashCode, so two equal items give the same ID.
     */
    @Override
    public long getItemId(int position) {
        return questions.get(position).hashCode();
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only ever reused for
     * the same position index and onCreateViewHolder receives this position as viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    // holder class
    public static class QuestViewHolder extends RecyclerView.ViewHolder implements IKeyboardViewHolder {

        public final TextView qname;
        /**
         * Not final because onCreateViewHolder may re-point it to q_aim_header_last.
         */
        public TextView aim;
        public final TableRow tableRowQuest;
        public final ImageView quest_indicator;
        public final ImageView quest_indicator_comment;
        public final EditText answer;

        final TextView q_last_answer;
        final View last_answer_line;
        final View aim_line;
        public final TextView q_aim_header_last;
        View aim_last_line;
        public final ImageView buttonRemoveGroup;
        public final ImageView buttonCopyGroup;
        public final ImageView questAttachments;

        /**
         * findViewById returns null for ids the inflated layout lacks, so which fields are set
         * depends on the layout chosen in onCreateViewHolder.
         */
        public QuestViewHolder(View itemView) {
            super(itemView);
            qname = itemView.findViewById(R.id.q_name);
            aim = itemView.findViewById(R.id.q_aim);
            tableRowQuest = itemView.findViewById(R.id.tableRowQuest);
            quest_indicator = itemView.findViewById(R.id.quest_indicator);
            quest_indicator_comment = itemView.findViewById(R.id.quest_indicator_comment);
            answer = itemView.findViewById(R.id.answer);
            q_last_answer = itemView.findViewById(R.id.q_last_answer);
            last_answer_line = itemView.findViewById(R.id.last_answer_line);
            aim_line = itemView.findViewById(R.id.aim_line);
            q_aim_header_last = itemView.findViewById(R.id.q_aim_header_last);
            aim_last_line = itemView.findViewById(R.id.aim_last);
            buttonRemoveGroup = itemView.findViewById(R.id.buttonRemoveGroup);
            buttonCopyGroup = itemView.findViewById(R.id.buttonCopyGroup);
            questAttachments = itemView.findViewById(R.id.questAttachments);
        }

        /**
         * Returns whichever view aim currently points to, which may be q_aim_header_last.
         */
        @Override
        public TextView getAim() {
            return aim;
        }

        @Override
        public EditText getAnswer() {
            return answer;
        }

        /**
         * callOnClick runs the attached listener directly, without the accessibility event that
         * performClick reports. The adapter uses this to reuse the photo and row-selection
         * handlers from other controls.
         */
        @Override
        public void callQuestIndicatorClick() {
            quest_indicator.callOnClick();
        }

        @Override
        public void callTableRowQuestClick() {
            tableRowQuest.callOnClick();
        }

        @Override
        public ImageView getQuestIndicatorComment() {
            return quest_indicator_comment;
        }

        @Override
        public TextView getQuestName() {
            return qname;
        }

        @Override
        public ImageView getQuestIndicator() {
            return quest_indicator;
        }


    }


    /*TECH*/

    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * Walks the ContextWrapper chain from the view's context until it finds an Activity, and
     * returns null when the chain ends without one.
     */
    private Activity getActivity(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Returns the list itself, the same one passed to StepsByGoodsLogicCreator.updateQIbyMaster.
     */
    public List<QuestItems> getQuestions() {
        return questions;
    }



    // when master and slave selected but trigger exit
    public void updateIfSelectedByMasterSlave(UpdateSelectedMasterListener updateSelectedMasterListener) {
        // Settles a pending master before the caller's action. With slaves holding comments or
        // photos it asks first, and only a positive answer disables them and runs the action;
        // without such slaves it disables them and runs the action at once.
        try {
            if (selectedQi != null && selectedEnabled >= 0) {
                int isHaveCommentOrPhotoCount = StepsByGoodsLogicCreator.isSlavesHaveCommentOrPhotoCount(selectedQi);
                if (isHaveCommentOrPhotoCount > 0) {
                    initSlavesRemoveDialog(isHaveCommentOrPhotoCount);
                    // The positive callback is registered on the dialog's own builder. The dialog
                    // returned by build() is not kept; dialogRemoveSlavesQI is what gets shown,
                    // and dismissing it runs nothing and leaves the master pending.
                    dialogRemoveSlavesQI.getBuilder()
                            .onPositive((dialog, which) -> {
                                //update all items
                                needBindAllItemsCount = questions.size();
                                // Before this, needBindAllItemsCount is set to the row count so
                                // the refresh flag outlives a full bind pass and every row
                                // reapplies setColorsByEnabled.
                                disableSlavesQIbyMaster(selectedQi, selectedEnabled);
                                clearSelectedMaster();
                                Handler handler = new Handler(Looper.getMainLooper());
                                // The caller's action runs 50 ms later on the main thread, after
                                // the slaves are disabled and the selection cleared.
                                handler.postDelayed(updateSelectedMasterListener:: doAction, 50);
                            }).build();
                    // Shows only when not already visible, so repeated taps do not stack a second
                    // dialog.
                    if (!dialogRemoveSlavesQI.isShowing()) dialogRemoveSlavesQI.show();
                } else {
                    disableSlavesQIbyMaster(selectedQi, selectedEnabled);
                    clearSelectedMaster();
                    // Here the action runs at once, on the calling thread.
                    updateSelectedMasterListener.doAction();
                }
            } else {
                // With nothing pending, the action runs directly.
                updateSelectedMasterListener.doAction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers the master and its enabled value until a later row change settles them.
     */
    private void setSelectedMaster(QuestItems qi, int enabled) {
        selectedQi = qi;
        selectedEnabled = enabled;
    }

    /**
     * Returns to the "nothing pending" state that every check tests for.
     */
    private void clearSelectedMaster() {
        selectedQi = null;
        selectedEnabled = -1;
    }

    /**
     * Disables the slaves of the pending master without asking and refreshes every row; it does
     * nothing when no master is pending.
     */
    public void forceDisableSlavesForSelectedMasterQI() {
        if (selectedQi != null && selectedEnabled >= 0) {
            needBindAllItemsCount = questions.size();
            disableSlavesQIbyMaster(selectedQi, selectedEnabled);
            clearSelectedMaster();
        }
    }

    /**
     * Returns true when a tap must be blocked: another master is pending and its slaves hold
     * comments or photos. In that case the confirmation dialog is raised with an empty action.
     */
    public boolean checkSelectedMasterWithCommentOrPhotoSlaves(String qiClickedId) {
        try {
            // Taps on the pending master itself are never blocked.
            if (selectedQi != null && selectedEnabled >= 0 && !qiClickedId.equals(selectedQi.getiD())) {
                int isHaveCommentOrPhotoCount = StepsByGoodsLogicCreator.isSlavesHaveCommentOrPhotoCount(selectedQi);
                if (isHaveCommentOrPhotoCount > 0) {
                    // The empty action means confirming only disables the slaves; the blocked tap
                    // is not replayed.
                    updateIfSelectedByMasterSlave(() -> {});
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The dialog is rebuilt whenever it is not showing, so its text holds the current count.
     * It uses the context field, which is set when a holder is created, so at least one row must
     * have been created.
     */
    private void initSlavesRemoveDialog(int totalCount) {
        if (dialogRemoveSlavesQI == null || !dialogRemoveSlavesQI.isShowing()) {
            dialogRemoveSlavesQI = new MaterialDialog.Builder(context)
                    .title(context.getString(R.string.dialog_base_attention))
                    .content(context.getString(R.string.dialog_count_answer) + " " + totalCount + "\n" + context.getString(R.string.dialog_message_delete_answer))
                    .positiveText(RenbevioContext.getInstance().getContext().getString(R.string.dialog_base_yes))
                    .negativeText(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_cancel))
                    .build();
        }
    }

    /**
     * Action run once a pending master has been settled, possibly later and on the main looper.
     */
    public interface UpdateSelectedMasterListener {
        void doAction();
    }
}
