/*
 * Builds and drives the editable row for one questionnaire item in a TreeNode tree. createNodeView
 * inflates the layout, loads the stored QuestAnswers record for the item or creates one, and sets
 * up input handling chosen by the numeric answer format: yes/no radios, date pickers, percent and
 * average calculator dialogs, free text, numbers, barcode scanning, pick lists and ranged numbers.
 * The edit paths write the answer through updateAnswerInDb and setAnswer, then ask the parent
 * QuestionHeaderHolder to recount or recompute indexes. The fields that hold the answer, the photo
 * count, the format and the views are all set in createNodeView, and every listener and helper
 * depends on them. A group of helpers recolours the name, arrow, comment hint and camera icon from
 * the answer, the comment text and the photo count.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.unnamed.b.atv.model.TreeNode;

import de.congrace.exp4j.ExpressionBuilder;
import de.congrace.exp4j.UnknownFunctionException;
import de.congrace.exp4j.UnparsableExpressionException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivity;
import renbevio.app.com.renbevio.main.adapters.CommentAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.controlls.FilterAdapter;
import renbevio.app.com.renbevio.main.controlls.InstantAutoComplete;
import renbevio.app.com.renbevio.main.dataLayer.PGQuestionaries;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialogOld;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;

import org.apache.http.util.TextUtils;
import org.joda.time.DateTime;

/**
 * Node holder whose value is a QuestionItem. toggle is left empty, so the name click listener set
 * up in createNodeView opens and closes the row instead.
 */
public class QuestionEditViewHolder extends TreeNode.BaseNodeViewHolder<QuestionEditViewHolder.QuestionItem> {


    /**
     * Compared with the Customer_ISIS of the current point of sale. When they match,
     * isAllRequiredPGQuestionAnswered and fillColorsByPhotosAndAnswer take their own branches. The
     * field is public, static and not final.
     */
    public static String ATB_PG_NUMBER = "2001288361";
    /**
     * Request code passed to startActivityForResult when the system camera app is used. The
     * hosting activity sees this code with the result.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Request code used when the in-app CameraActivity is launched. This happens when the camera
     * preference is anything other than 1, or when LocalSettings.cefen() forces it.
     */
    private static final int REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA = 3341;
    private final Context context;
    private final QuestHeaders questHeader;
    /**
     * Numeric answer format parsed from getAnswerFormatID in createNodeView. It chooses the branch
     * in setInputTextByType and is checked again by several listeners: 1 radios, 2 and 12 dates, 3
     * percent dialog, 4 text, 5 decimal, 6 integer, 7 scanner, 8 pick list, 9 ranged number.
     */
    private int qanswerFormat;
    private TextView qName;
    /**
     * Two fields show the same answer. textAnswer is visible while the additional info panel is
     * open, and textAnswerNotHide while it is collapsed. Each gets its own listeners from
     * setInputTextByType.
     */
    private AutoCompleteTextView textAnswer, textAnswerNotHide;
    private TextView textAim, textPrevRes, textPrevResRadioGroup, textIndexCP, textIndexValueCP;
    private Button clear;
    private ImageButton makePhotoBut;
    private InstantAutoComplete textComments;
    private TextInputLayout title_answer, comments_text_lay;
    private TextView textViewRecommendValue;
    private ImageListAdapter adapterPhoto = null;
    private ImageButton imageButtonScanner;
    private ImageButton imageButtonCannot;
    private ImageView img_arrow;
    /**
     * Number of photos attached to this item. It starts from the adapter's item count and is
     * updated by the adapter callback; the colour helpers treat 0 as missing photos.
     */
    private int countPhoto = 0;
    private QuestionItem questionItem ;
    /**
     * Custom comment text last entered through the "other reason" dialog. The dialog is prefilled
     * with it when isCommentsEdit is true.
     */
    private String textCom;
    /**
     * True while the comment field holds free text that is not one of the predefined comments. It
     * controls whether the "other reason" dialog is prefilled with textCom.
     */
    private boolean isCommentsEdit = false;
    /**
     * Click counters that let a second click on an already checked radio clear the answer. A click
     * on the opposite radio resets the other counter to 0.
     */
    private int clickRadioYes = 0, clickRadioNo = 0;
    private LinearLayout linearLayoutAdditionInfo;
    /**
     * Customer_ISIS of the current point of sale, read once in createNodeView.
     * isAllRequiredPGQuestionAnswered compares it with ATB_PG_NUMBER and also checks its length.
     */
    private String customerIsisPoint = "";
    /**
     * Copied from the parent QuestionHeaderHolder's info and left at 0 otherwise. When it is 1,
     * confirmed numeric answers call save_indexes and make the header run recalculationIndexes.
     */
    private int isCalculable;
    /**
     * Optional callback that receives this holder after a photo capture or a scan is started. When
     * it is null, nobody is notified.
     */
    private OnInputInputListener inputInputListener = null;
    private LinearLayout input_layout;
    private TextView photo_counter;
    private Button clearHide;
    private QuestAnswers questionAnswer;
    /**
     * Absolute path of the file prepared for the next photo. It is set just before the camera is
     * launched, so the result handler can find the image through getPhotoURI.
     */
    private String photoURI;
    /**
     * Search text handed to the header's recalculationCounts on every change, so the header can
     * recount under the same filter.
     */
    private final String searchText;
    private TreeNode node;
    /**
     * index_answer is the answer as a rounded percentage of the recommended value.
     * index_recalc_catWeight is catWeight scaled by that percentage, and the header reads it
     * through getIndexRecalculateCatWeight.
     */
    private double index_answer = 0, index_recalc_catWeight;

    /**
     * The context is later cast to Activity, AppCompatActivity and ReportingActivity. Photos,
     * scanning and the calculator dialogs therefore need it to be a ReportingActivity.
     */
    public QuestionEditViewHolder(Context context, String search_text, QuestHeaders questHeader) {
        super(context);
        this.searchText = search_text;
        this.context = context;
        this.questHeader = questHeader;
    }

    public void setInputInputListener(OnInputInputListener listener) {
        this.inputInputListener = listener;
    }

    @Override
    public View createNodeView(TreeNode node, final QuestionEditViewHolder.QuestionItem value) {
        final View view;
        try {
            // The node is kept because the listeners and helpers reach the parent header through
            // node.getParent().getViewHolder().
            this.node = node;

            // isCalculable is copied only when the parent's holder is a QuestionHeaderHolder;
            // otherwise it keeps its default of 0.
            if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder)
                isCalculable = ((QuestionHeaderHolder) node.getParent().getViewHolder()).getInfo().isCalculable;
            view = LayoutInflater.from(context).inflate(R.layout.layout_qestion_edit, null, false);


            textAnswer = view.findViewById(R.id.input_answer);
            textAnswerNotHide = view.findViewById(R.id.input_answer_not_hide);
            textAim = view.findViewById(R.id.textAim);

            textIndexCP = view.findViewById(R.id.textView_index_cp);
            textIndexValueCP = view.findViewById(R.id.textView_index_value_cp);

            img_arrow = view.findViewById(R.id.imageView_hide_show_addInfo);
            this.questionItem = value;
            final RecyclerView photoList = view.findViewById(R.id.photo_listView);

            makePhotoBut = view.findViewById(R.id.imagePhotoButton);
            imageButtonScanner = view.findViewById(R.id.imageButtonScanner);
            imageButtonCannot = view.findViewById(R.id.imageButtonCannot);
            // Reads the current point of sale from the shared RenbevioContext. If it is null the
            // call throws, and the outer catch makes this method return null.
            customerIsisPoint = RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS();


            // Looks up the stored answer for this item id. The lookup result decides whether a new
            // record is inserted or the existing answer is coloured against the recommendation.
            questionAnswer = QuestAnswers.findAnswerByVisitAndQuest(value.questItem.getiD());

            // With no stored answer, a new record carrying the item's obligatory flag is created
            // and inserted. From here on questionAnswer is non-null for every listener.
            if (questionAnswer == null) {
                questionAnswer = new QuestAnswers(value.questItem.getiD(), false, null, value.questItem.obligatoryFlag == 1);
                questionAnswer.insertAnswerToDb(2);
            } else {
                try {
                    // Runs only when both a recommendation and an answer exist. A value that is
                    // not numeric throws, the inner catch swallows it, and the default colours
                    // stay.
                    if (!value.questItem.answerRecommend.equals("") && !questionAnswer.getAnswer().equals("")) {
                        int answerFormat = Integer.parseInt(value.questItem.getAnswerFormatID());
                        // Formats 3, 5 and 6 strip '%' before parsing. For example, recommendation
                        // "80%" and answer "60%" give 80 and 60, so save_indexes shows 75% and the
                        // text is coloured #EF5350 because 80 > 60.
                        if (answerFormat == 3 || answerFormat == 5 || answerFormat == 6) {
                            double quest_respond = Double.parseDouble(value.questItem.getAnswerRecommend().replace("%", ""));
                            double quest_answers = Double.parseDouble(questionAnswer.getAnswer().replace("%", ""));
                            index_recalc_catWeight = value.questItem.catWeight;
                            save_indexes(quest_answers, quest_respond);
                            if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                                if (isCalculable == 1)
                                    ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationIndexes();
                            }

                            // An answer below the recommendation is coloured #EF5350, and an
                            // answer equal to or above it #00E676. Both fields get the same
                            // colour.
                            textAnswer.setTextColor(quest_respond > quest_answers ? Color.parseColor("#EF5350") : Color.parseColor("#00E676"));
                            textAnswerNotHide.setTextColor(quest_respond > quest_answers ? Color.parseColor("#EF5350") : Color.parseColor("#00E676"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The stored answer is set before setInputTextByType adds the TextWatcher. Restoring
            // it therefore does not write the answer back to the database.
            textAnswer.setText(questionAnswer.getAnswer());
            textPrevRes = view.findViewById(R.id.textPrevRes);
            textPrevResRadioGroup = view.findViewById(R.id.textPrevRes2);
            linearLayoutAdditionInfo = view.findViewById(R.id.additional_info_layout);
            input_layout = view.findViewById(R.id.input_layout);
            qName = view.findViewById(R.id.textViewQName);
            TextView textPeriodDate = view.findViewById(R.id.textViewPeriodDate);
            final TextView textBrand = view.findViewById(R.id.textView_brand);
            TextView textCategory = view.findViewById(R.id.textView_category);
            textViewRecommendValue = view.findViewById(R.id.textViewRecommendValue);
            // A format id that is not numeric throws here, and the outer catch returns null for
            // the whole row.
            this.qanswerFormat = Integer.parseInt(value.questItem.getAnswerFormatID());
            title_answer = view.findViewById(R.id.input_answer_title);
            clear = view.findViewById(R.id.buttonC);
            clearHide = view.findViewById(R.id.buttonCle);

            // When showing the last answer is enabled, the previous visit's answer and date are
            // displayed. For yes/no items a stored "1" or "0" is replaced by the YES or NO text,
            // which also changes last_answerText on the shared item.
            if (LocalSettings.isEnableShowLastAnswer()) {
                TextView textPrevVisit = view.findViewById(R.id.textViewPrevVisit);
                LinearLayout layoutPrevVisit = view.findViewById(R.id.textViewPrevVisitLay);
                layoutPrevVisit.setVisibility(View.VISIBLE);
                if (value.questItem.last_answerText != null) {
                    if (qanswerFormat == 1) {
                        if (value.questItem.last_answerText.equals("1")) {
                            value.questItem.last_answerText = RenbevioContext.YES;
                        }
                        if (value.questItem.last_answerText.equals("0")) {
                            value.questItem.last_answerText = RenbevioContext.NO;
                        }
                    }
                    textPrevVisit.setText(value.questItem.last_answerText.isEmpty() ? " " : value.questItem.last_answerText);
                }


                TextView textPrevVisDate = view.findViewById(R.id.textPrevVis_date);

                LinearLayout layPrevVisDate = view.findViewById(R.id.input_textPrevVisText_date);
                layPrevVisDate.setVisibility(View.VISIBLE);


                // A begDate of 0 is shown as R.string.no_data; any other value is formatted by
                // Convert.timeToStringLastAnswer.
                textPrevVisDate.setText(value.questItem.begDate == 0 ? context.getString(R.string.no_data) : Convert.timeToStringLastAnswer(value.questItem.begDate));
            }

            // Required items start with the name, the previous-result text and the answer hint in
            // #EF5350. The hint style change is wrapped in its own try so a failure there does not
            // stop the row from building.
            if (value.questItem.obligatoryFlag == 1) {
                textPrevRes.setTextColor(Color.parseColor("#EF5350"));
                textPrevResRadioGroup = view.findViewById(R.id.textPrevRes2);
                qName.setTextColor(Color.parseColor("#EF5350"));
                try {
                    title_answer.setHintTextAppearance(R.style.hint_answer);
                    textAnswer.setHintTextColor(Color.parseColor("#EF5350"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An existing answer resets the colours just applied for required items, so this block
            // has to stay after the obligatory block.
            if (!questionAnswer.getAnswer().equals("")) {
                qName.setTextColor(ContextCompat.getColor(context, R.color.black_de));
                textPrevRes.setTextColor(ContextCompat.getColor(context, R.color.text_opacity90_black));
                textPrevResRadioGroup.setTextColor(ContextCompat.getColor(context, R.color.text_opacity90_black));
            }

            // Set before its listeners are attached, for the same reason as textAnswer: restoring
            // the text must not resave it.
            textAnswerNotHide.setText(questionAnswer.getAnswer());


            textComments = view.findViewById(R.id.input_comments);
            comments_text_lay = view.findViewById(R.id.comments_text_lay);
            // The comment is restored before setTextListenerSavingToDBComment adds its watcher, so
            // loading it does not write it again.
            textComments.setText(questionAnswer.getComments());
            setTextListenerSavingToDBComment(textComments);

            RadioGroup radioGroupTesNo = view.findViewById(R.id.radioGroupTesNo);
            photo_counter = view.findViewById(R.id.photo_counter);
            // Clicking the name toggles the additional info panel. Opening shows textAnswer, its
            // layout and the clear button for that state, and hides the collapsed field and the
            // previous-result texts; closing does the reverse. Colours are copied from the visible
            // field to the one being shown. Other code calls qName.callOnClick() to open the
            // panel.
            qName.setOnClickListener(v -> {
                // Both fields are refreshed from questionAnswer first, because only the visible
                // one may have been edited.
                textAnswer.setText(questionAnswer.getAnswer());
                textAnswerNotHide.setText(questionAnswer.getAnswer());
                if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                    img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                    linearLayoutAdditionInfo.setVisibility(View.VISIBLE);
                    textAnswer.setVisibility(View.VISIBLE);
                    input_layout.setVisibility(View.VISIBLE);
                    if (clearHide != null)
                        clearHide.setVisibility(View.VISIBLE);
                    title_answer.setVisibility(View.VISIBLE);
                    textAnswerNotHide.setVisibility(View.GONE);
                    if (clear != null)
                        clear.setVisibility(View.GONE);
                    textAnswer.setTextColor(textAnswerNotHide.getCurrentTextColor());
                    textPrevRes.setVisibility(View.GONE);
                    textPrevResRadioGroup.setVisibility(View.GONE);
                    if (value.questItem.obligatoryFlag == 1 && questionAnswer.getAnswer().isEmpty()) {
                        img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_pink_24dp);
                    }
                    // For yes/no items the arrow follows the name colour, so a name already in
                    // #EF5350 keeps the pink arrow.
                    if (this.qanswerFormat == 1 && qName.getCurrentTextColor() == Color.parseColor("#EF5350")) {
                        img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_pink_24dp);
                    }
                } else {
                    linearLayoutAdditionInfo.setVisibility(View.GONE);
                    img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                    textAnswer.setVisibility(View.GONE);
                    if (clearHide != null)
                        clearHide.setVisibility(View.GONE);
                    if (clear != null)
                        clear.setVisibility(View.VISIBLE);
                    title_answer.setVisibility(View.GONE);
                    textPrevRes.setVisibility(View.VISIBLE);
                    input_layout.setVisibility(View.GONE);
                    textPrevResRadioGroup.setVisibility(View.VISIBLE);
                    textAnswerNotHide.setTextColor(textAnswer.getCurrentTextColor());
                    textAnswerNotHide.setVisibility(View.VISIBLE);
                    if (value.questItem.obligatoryFlag == 1 && questionAnswer.getAnswer().isEmpty()) {
                        img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_pink_24dp);

                    }
                    if (this.qanswerFormat == 1 && qName.getCurrentTextColor() == Color.parseColor("#EF5350")) {
                        img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_pink_24dp);

                    }
                }
                // Yes/no items override the toggle above. The text fields, the previous-result
                // text and both clear buttons stay hidden, and the radio group and its
                // previous-result line are shown in either panel state.
                if (qanswerFormat == 1) {

                    title_answer.setVisibility(View.GONE);
                    textAnswer.setVisibility(View.GONE);
                    textAnswerNotHide.setVisibility(View.GONE);

                    textPrevRes.setVisibility(View.GONE);
                    textPrevResRadioGroup.setVisibility(View.VISIBLE);
                    radioGroupTesNo.setVisibility(View.VISIBLE);
                    if (clear != null)
                        clear.setVisibility(View.GONE);
                    if (clearHide != null)
                        clearHide.setVisibility(View.GONE);

                }
                // Each toggle recomputes the digit-comment rule and the required-state colours,
                // since both depend on whether the panel is open.
                commentsForDigic();
                isAllRequiredPGQuestionAnswered();

            });

            // The arrow has no behaviour of its own and simply forwards to the name click.
            img_arrow.setOnClickListener(v -> qName.callOnClick());


            // Initial pink down arrow for a required item that has no answer yet; the panel starts
            // collapsed.
            if (value.questItem.obligatoryFlag == 1 && questionAnswer.getAnswer().isEmpty()) {
                img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_pink_24dp);
            }


            // Items that need photos show the camera button, list and counter. Optional items
            // start with the normal icon. Required items outside the fixed header id start with
            // the missing-photo icon until logicPhotos below sees a photo.
            if (value.questItem.getPhotoReport()) {
                makePhotoBut.setVisibility(View.VISIBLE);
                photoList.setVisibility(View.VISIBLE);
                photo_counter.setVisibility(View.VISIBLE);
                if (value.questItem.obligatoryFlag != 1) {
                    makePhotoBut.setImageResource(R.drawable.ic_photo_camera_purp_24dp);
                    photo_counter.setTextColor(Color.parseColor("#5359b7"));
                } else if (!value.questItem.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) {
                    setBadPhotoIco();
                }
            }

            if (value.questItem.getPhotoReport()) {
                // Launches a camera only when some app resolves ACTION_IMAGE_CAPTURE. Without the
                // CAMERA permission it requests it with code 1338 and returns, so the user has to
                // tap again after granting it.
                makePhotoBut.setOnClickListener(v -> {
                    System.gc();
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 1338);
                        } else {
                            String picture_name = FileUtils.getFileName();
                            Uri uri;
                            File file;
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                            int maxCamera;
                            try {
                                // The camera preference is stored as a string. An unparsable value
                                // falls back to 1, and LocalSettings.cefen() forces 2. A value of
                                // 1 uses the system camera app; anything else uses CameraActivity.
                                maxCamera = Integer.parseInt(prefs.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera), "1"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                maxCamera = 1;
                            }
                            if (LocalSettings.cefen())
                                maxCamera = 2;
                            if (maxCamera == 1) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                    file = FileUtils.createImageForQuestion(picture_name);
                                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProv", file);
                                    // The path is stored before launching because the camera
                                    // writes into this file and the result is matched up later
                                    // through getPhotoURI.
                                    setPhotoURI(file.getAbsolutePath());
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                                    ((AppCompatActivity) context).startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

                                } else {

                                    // Before Android N a plain file Uri is passed as EXTRA_OUTPUT.
                                    file = FileUtils.createImageForQuestion(picture_name);
                                    setPhotoURI(file.getAbsolutePath());
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                                    ((AppCompatActivity) context).startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

                                }

                            } else {
                                file = FileUtils.createImageForQuestion(picture_name);

                                setPhotoURI(file.getAbsolutePath());

                                // CameraActivity receives the target path, the whole item
                                // serialised with Gson, and the answer id. The path is stored in
                                // photoURI here too.
                                Activity activity = (AppCompatActivity) context;
                                Intent intent = new Intent(activity, CameraActivity.class);
                                intent.putExtra("file_p", file.getAbsolutePath());

                                if (questHeader != null) {
                                    // The corner flag is true only for headers of type 15 where
                                    // isNeedDL, isNeedIR or isNeedCS is non-zero. Without a header
                                    // the extra is not added.
                                    intent.putExtra("picture_preview_input_corners", questHeader.getQuestHeaderTypeId() == 15 && (value.questItem.isNeedDL != 0 || value.questItem.isNeedIR != 0 || value.questItem.isNeedCS != 0));
                                }

                                intent.putExtra("picture_preview_question", new Gson().toJson(value.questItem));
                                intent.putExtra("picture_preview_question_answer_id", questionAnswer.getID());
                                activity.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA);


                            }

                            // The listener receives this holder after the camera has been
                            // launched. It is not called when the permission is missing or no
                            // camera app exists.
                            if (inputInputListener != null)
                                inputInputListener.onInputChanged(this);
                        }
                    }
                });

                photoList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                // Existing photos for this item in the current visit fill the list, and countPhoto
                // and the counter start from the list size.
                ArrayList<String> userArrayList = Files.getFilesUrlByVisitQuestionID(value.questItem.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), true);
                photoList.setAdapter(adapterPhoto = new ImageListAdapter(context, userArrayList));
                countPhoto = adapterPhoto.getItemCount();
                photo_counter.setText(String.valueOf(adapterPhoto.getItemCount()));
                photo_counter.setVisibility(View.VISIBLE);

                // When the adapter reports a new photo count, the counter, photo colouring,
                // required-state check and percent rule are refreshed in that order, and the
                // adapter redraws.
                adapterPhoto.setInputInputListener(count -> {
                    countPhoto = count;
                    photo_counter.setText(String.valueOf(count));
                    logicPhotos();
                    isAllRequiredPGQuestionAnswered();
                    adapterPhoto.notifyDataSetChanged();
                    belowRequiredPercentLogic(questionAnswer.getAnswer());
                });
                // Applies the photo and required rules once with the initial count.
                logicPhotos();
            }

            // The displayed name comes from PGQuestionaries.makeNameForPGQuest rather than the raw
            // item name.
            qName.setText(PGQuestionaries.makeNameForPGQuest(value.questItem));


            try {
                // A brand containing '[' is cut before the first '['. For example, "Alpha [12]"
                // shows "Alpha ". A null brand or category throws, is caught, and both labels stay
                // hidden.
                if (!value.questItem.getBrand().equals("")) {
                    textBrand.setVisibility(View.VISIBLE);
                    if (value.questItem.getBrand().contains("[")) {
                        textBrand.setText(String.format(context.getResources().getString(R.string.brand) + ": %s", value.questItem.getBrand().substring(0, value.questItem.getBrand().indexOf("["))));
                    } else {
                        textBrand.setText(String.format(context.getResources().getString(R.string.brand) + ": %s", value.questItem.getBrand()));
                    }
                }
                if (!value.questItem.getCategory().equals("")) {
                    textCategory.setVisibility(View.VISIBLE);
                    textCategory.setText(String.format(context.getResources().getString(R.string.category) + ": %s", PGQuestionaries.getCategoryPG(value.questItem.getCategory())));


                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The period line joins the item's start and end dates with " - ".
            textPeriodDate.setText(String.format("%s - %s", value.questItem.getStartDate(), value.questItem.getEndDate()));


            RadioButton yesRecommend = view.findViewById(R.id.radio_button_recomend);
            // For yes/no items the recommendation is shown on the radio button instead of in
            // textViewRecommendValue. A recommendation of "0" switches the button's top drawable
            // to custom_checkbox_red.
            if (qanswerFormat == 1) {

                textViewRecommendValue.setVisibility(View.GONE);
                textPrevRes.setVisibility(View.GONE);
                if (value.questItem.getAnswerRecommend().equals("0")) {
                    yesRecommend.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(R.drawable.custom_checkbox_red), null, null);
                }
                yesRecommend.setVisibility(View.VISIBLE);
            } else {
                yesRecommend.setBackgroundResource(R.drawable.custom_checkbox_green_yes);
            }

            textViewRecommendValue.setText(value.questItem.getAnswerRecommend());

            // An empty recommendation hides the target value, its label and the recommendation
            // radio.
            if (value.questItem.getAnswerRecommend().equals("")) {
                textViewRecommendValue.setText("");
                textViewRecommendValue.setVisibility(View.GONE);
                textAim.setVisibility(View.GONE);
                yesRecommend.setVisibility(View.GONE);

            }


            // Each answer field gets format-specific input. Only textAnswer receives the radio
            // group. textAnswerNotHide is marked as the collapsed field, so for format 4 it gets
            // plain text input without the multi-line setup.
            setInputTextByType(textAnswer, value, radioGroupTesNo, false);
            setInputTextByType(textAnswerNotHide, value, null, true);


            imageButtonCannot = view.findViewById(R.id.imageButtonCannot);

            // Writes "-1" as the answer in memory and in the database. For formats whose fields
            // have an answer TextWatcher, setting the texts saves the same value again.
            if (imageButtonCannot != null) {
                imageButtonCannot.setOnClickListener(view1 -> {
                    questionAnswer.setAnswer("-1");
                    questionAnswer.updateAnswerInDb("-1");
                    textAnswer.setText("-1");
                    textAnswerNotHide.setText("-1");
                    commentsForDigic();
                });
            }

            // The collapsed-state clear button wipes both answer and comment. When the comment
            // watcher is attached, textComments.setText("") has already saved the empty comment
            // before the explicit updateCommentInDb call.
            if (clear != null)
                clear.setOnClickListener(view1 -> {
                            questionAnswer.setAnswer("");
                            questionAnswer.updateAnswerInDb("");
                            textAnswer.setText("");
                            textAnswerNotHide.setText("");
                            textComments.setText("");
                            commentsForDigic();
                            questionAnswer.updateCommentInDb("");

                        }
                );

            // Same clearing for the button shown while the panel is open.
            if (clearHide != null)
                clearHide.setOnClickListener(view1 -> {
                    questionAnswer.setAnswer("");
                    questionAnswer.updateAnswerInDb("");
                    textAnswer.setText("");
                    textAnswerNotHide.setText("");
                    textComments.setText("");
                    commentsForDigic();
                    questionAnswer.updateCommentInDb("");
                });
            // Applies the digit-comment rule once to the restored answer.
            commentsForDigic();
            return view;
        } catch (Exception e) {
            ErrorHandler.catchError(e);
            e.printStackTrace();
        }

        // Reached only after an exception; the tree gets no view for this node.
        return null;
    }

    /**
     * Sets index_answer = round(answer * 100 / recommendation) and scales catWeight by it. For
     * example, answer 45 with recommendation 50 gives 90; with catWeight 20 the weight becomes 18.
     * The label reads "90.0% " in #EF5350 because 90 < 100.
     */
    private void save_indexes(double quest_answers, double quest_respond) {
        index_recalc_catWeight = this.questionItem.questItem.catWeight;
        textIndexCP.setVisibility(View.VISIBLE);
        textIndexValueCP.setVisibility(View.VISIBLE);
        index_answer = Math.round((quest_answers * 100) / quest_respond);
        index_recalc_catWeight = this.questionItem.questItem.catWeight * index_answer / 100;
        textIndexValueCP.setText(String.format("%s%% ", index_answer));
        textIndexValueCP.setTextColor(Color.parseColor(index_answer < 100 ? "#EF5350" : "#00E676"));
    }

    public ImageListAdapter getAdapterPhoto() {
        return adapterPhoto;
    }

    public QuestionEditViewHolder.QuestionItem getQuestionItem() {
        return questionItem;
    }

    /**
     * Path of the file prepared for the latest photo. It is null until the camera button has
     * launched a camera.
     */
    public String getPhotoURI() {
        return photoURI;
    }

    private void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    /**
     * Required by BaseNodeViewHolder but intentionally empty; the row opens and closes through the
     * name click listener.
     */
    @Override
    public void toggle(boolean active) {
    }

    /**
     * Configures one answer field for qanswerFormat. It is called once for each field, so both
     * fields get listeners that save answers. After the switch, activityDesc 1 or 2 and the fixed
     * header id can replace the click handling with calculator dialogs, because a view keeps only
     * its last OnClickListener.
     */
    private void setInputTextByType(final AutoCompleteTextView tv, final QuestionEditViewHolder.QuestionItem questionItemNew, final RadioGroup radioGroupTesNo, boolean isHideTextView) {

        switch (qanswerFormat) {
            case 1:
                try {

                    // Yes/no: the text field is hidden and answers come only from the radios. For
                    // the collapsed field the radio group is null and nothing else is set up.
                    tv.setVisibility(View.GONE);
                    if (radioGroupTesNo != null) {
                        radioGroupTesNo.setVisibility(View.VISIBLE);
                        RadioButton radio_yes = radioGroupTesNo.findViewById(R.id.radio_yes);
                        RadioButton radio_no = radioGroupTesNo.findViewById(R.id.radio_no);
                        // A click on Yes when it is already checked and already counted once
                        // clears the group and the stored answer. For example, the first click
                        // checks Yes and sets clickRadioYes to 1, and a second click clears. A
                        // radio restored from the database starts at 0, so clearing it takes two
                        // clicks.
                        radio_yes.setOnClickListener(view -> {
                            if (radio_yes.isChecked() && clickRadioYes == 1) {
                                radioGroupTesNo.clearCheck();
                                getQuestionAnswer().updateAnswerInDb("");
                                questionAnswer.setAnswer("");
                                clickRadioNo = clickRadioYes = 0;
                                clear(tv);
                            } else {
                                if (radio_yes.isChecked()) {
                                    clickRadioNo = 0;
                                    clickRadioYes++;
                                }
                            }
                        });


                        radio_no.setOnClickListener(view -> {
                            if (radio_no.isChecked() && clickRadioNo == 1) {
                                radioGroupTesNo.clearCheck();
                                getQuestionAnswer().updateAnswerInDb("");
                                questionAnswer.setAnswer("");
                                clickRadioNo = clickRadioYes = 0;
                                clear(tv);
                            } else {
                                if (radio_no.isChecked()) {
                                    clickRadioYes = 0;
                                    clickRadioNo++;
                                }
                            }
                        });

                        // These listeners save the answer. They are added before the setChecked
                        // calls below, so restoring a stored YES or NO also runs recalcYes or
                        // recalcNo and rewrites the same value.
                        radio_no.setOnCheckedChangeListener((compoundButton, b) -> {
                            if (b) {
                                recalcNo();
                            }
                        });
                        radio_yes.setOnCheckedChangeListener((compoundButton, b) -> {
                            if (b) {
                                recalcYes();
                            }
                        });
                        // The stored answer holds the RenbevioContext.YES or NO text, not "1"/"0", so
                        // it is compared with those constants.
                        if (questionAnswer != null && !questionAnswer.getAnswer().equals("")) {

                            radio_yes.setChecked(questionAnswer.getAnswer().equals(RenbevioContext.YES));
                            radio_no.setChecked(questionAnswer.getAnswer().equals(RenbevioContext.NO));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:

                // Date: the field cannot take focus, and a tap opens a DatePickerDialog that
                // starts from today. updateLabel saves the chosen date.
                tv.setFocusable(false);

                final Calendar myCalendar = Calendar.getInstance();

                final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    updateLabel(tv, myCalendar);
                };

                tv.setOnClickListener(view -> new DatePickerDialog(context, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show());
                // A recommended date is reformatted with FORMAT_ANSWER_DATE for display. If
                // parsing fails, the raw recommendation set earlier stays.
                if (!questionItemNew.questItem.getAnswerRecommend().isEmpty()) {
                    try {
                        Calendar calendar = Convert.getDateFromString(questionItemNew.questItem.answerRecommend);
                        textViewRecommendValue.setText(new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US).format(calendar.getTime()));
                    } catch (Exception ignored) {
                    }

                }
                break;
            case 3:
                // Percent: typing is disabled and a tap opens the calculator dialog, using the PG
                // variant for the fixed header id. belowRequiredPercentLogic then colours the
                // stored answer right away.
                tv.setFocusable(false);
                tv.setKeyListener(null);
                if (questionItemNew.questItem.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) {
                    tv.setOnClickListener(view -> showDialogInputPGDialog(tv, context.getString(R.string.categ_dialog_calc) + " " + questionItemNew.questItem.getCategory(), context.getString(R.string.size_shelf_pg), context.getString(R.string.produsct_size_pg)));
                } else {
                    tv.setOnClickListener(view -> showDialogInputPercentDialog(tv, context.getString(R.string.categ_dialog_calc) + " " + questionItemNew.questItem.getCategory(), context.getString(R.string.size_shelf), context.getString(R.string.produsct_size)));
                }
                belowRequiredPercentLogic(questionAnswer.getAnswer());

                break;
            case 4:
                // The open field becomes multi-line text of up to 5 lines. The touch listener
                // stops the parent from intercepting the gesture until the finger lifts, so the
                // text can be scrolled.
                if (!isHideTextView) {
                    tv.setInputType(InputType.TYPE_CLASS_TEXT);
                    tv.setHorizontallyScrolling(false);
                    tv.setMinLines(1);
                    tv.setMaxLines(5);
                    tv.setGravity(Gravity.TOP | Gravity.START);
                    tv.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    tv.setOnTouchListener((v, event) -> {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                        return false;
                    });
                } else {
                    tv.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                setTextListenerAnswer(tv);

                break;
            case 5:
                // Decimal number input for format 5, saved by the answer TextWatcher on every
                // change.
                tv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                setTextListenerAnswer(tv);
                break;
            case 6:
                // Whole-number input for format 6. commentsForDigic later checks it against
                // LocalSettings.getMinInputInteger.
                tv.setInputType(InputType.TYPE_CLASS_NUMBER);

                setTextListenerAnswer(tv);

                break;
            case 7:

                // Barcode: the scanner and "cannot" buttons appear and typing is blocked. The scan
                // is started through ZxingOrient on the activity, with the frame size read from
                // SharedStorage (default 0), and the listener receives this holder afterwards.
                imageButtonScanner.setVisibility(View.VISIBLE);
                imageButtonCannot.setVisibility(View.VISIBLE);

                imageButtonScanner.setOnClickListener(view -> {
                    ZxingOrient zxingOrient = new ZxingOrient((Activity) context);
                    zxingOrient.setToolbarColor("#AA3F51B5");
                    zxingOrient.setInfoBoxColor("#AA3F51B5");
                    zxingOrient.setInfo(context.getString(R.string.scanqr));
                    zxingOrient.setInfo(context.getString(R.string.scanwtrix));
                    zxingOrient.setIcon(R.drawable.ic_add_add_need_photo_24dp);
                    zxingOrient.setSizeScanner(SharedStorage.getInteger(view.getContext(), "size_camera_scanner_width", 0), SharedStorage.getInteger(view.getContext(), "size_camera_scanner_height", 0));
                    zxingOrient.initiateScan(Barcode.DEFAULT_CODE_TYPES);
                    if (inputInputListener != null)
                        inputInputListener.onInputChanged(this);

                });
                tv.setKeyListener(null);
                setTextListenerAnswer(tv);

                break;
            case 8:
                // Pick list built from answerRecommend split on ';'. A recommendation ending in
                // ';' keeps the field typeable; otherwise only the drop-down can set it.
                tv.setInputType(InputType.TYPE_CLASS_TEXT);
                setTextListenerAnswer(tv);
                if (!questionItemNew.questItem.answerRecommend.endsWith(";")) {
                    tv.setKeyListener(null);
                }
                try {
                    String[] patel;
                    String delimiter = ";";
                    patel = questionItemNew.questItem.answerRecommend.split(delimiter);
                    int s = 0;
                    boolean isRecommendEmpty = true;
                    for (int i = 0; i < patel.length; i++) {
                        // a value wrapped in asterisks marks the recommended option
                        if (patel[i].startsWith("*") && patel[i].endsWith("*")) {

                            // The stars are stripped and the entry is replaced in place. For
                            // example, "a;*b*;c" lists a, b and c and makes b the target value.
                            String abc = patel[i].substring(1, patel[i].length() - 1);
                            textViewRecommendValue.setText(abc);
                            patel[s] = abc;
                            isRecommendEmpty = false;
                        }
                        s++;
                    }

                    if (isRecommendEmpty) {
                        textViewRecommendValue.setText("");
                        textViewRecommendValue.setVisibility(View.GONE);
                        textAim.setVisibility(View.GONE);

                    } else {

                        // With a target, both fields are coloured #00E676 when the stored answer
                        // equals it and #EF5350 otherwise.
                        textAnswer.setTextColor(!questionAnswer.getAnswer().equals(textViewRecommendValue.getText().toString()) ? Color.parseColor("#EF5350") : Color.parseColor("#00E676"));
                        textAnswerNotHide.setTextColor(!questionAnswer.getAnswer().equals(textViewRecommendValue.getText().toString()) ? Color.parseColor("#EF5350") : Color.parseColor("#00E676"));

                    }
                    if (patel.length > 0) {

                        tv.setOnTouchListener((view, motionEvent) -> {
                            tv.showDropDown();
                            return false;
                        });
                        // An empty first entry lets the answer be blanked from the list. Threshold
                        // 0 and the touch listener show the full list on every touch.
                        ArrayList<String> list = new ArrayList<>(Arrays.asList(patel));
                        list.add(0, "");
                        FilterAdapter<String> adapter = new FilterAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, list);
                        tv.setThreshold(0);
                        tv.setAdapter(adapter);
                        tv.enoughToFilter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 9:
                // Ranged number: answerRecommend is split on ';' like format 8, and a starred
                // entry becomes the target. Typing is replaced by a dialog opened on touch.
                tv.setKeyListener(null);
                setTextListenerAnswer(tv);
                String delimiterAnswerFormat9 = ";";
                String[] patelAnswerFormat9 = questionItemNew.questItem.answerRecommend.split(delimiterAnswerFormat9);

                int m = 0;
                boolean isRecommendEmptyAnswerFormat9 = true;
                for (String aPatelAnswerFormat9 : patelAnswerFormat9) {
                    if (aPatelAnswerFormat9.startsWith("*") && aPatelAnswerFormat9.endsWith("*")) {

                        String abc = aPatelAnswerFormat9.substring(1, aPatelAnswerFormat9.length() - 1);
                        textViewRecommendValue.setText(abc);
                        patelAnswerFormat9[m] = abc;
                        isRecommendEmptyAnswerFormat9 = false;
                    }
                    m++;
                }

                if (isRecommendEmptyAnswerFormat9) {
                    textViewRecommendValue.setText("");
                    textViewRecommendValue.setVisibility(View.GONE);
                    textAim.setVisibility(View.GONE);

                }
                // the first and the last values give the allowed range
                float recLow = 0, recHigh = 0;
                String answ = null;
                // For example, "0;*5*;10" gives a low bound of 0.0 and a high bound of 10.0, and a
                // hint made of R.string.from and R.string.to. With fewer than two entries the
                // bounds stay 0 and the hint null.
                if (patelAnswerFormat9.length >= 2) {
                    try {
                        recLow = Float.parseFloat(patelAnswerFormat9[0]);
                        recHigh = Float.parseFloat(patelAnswerFormat9[patelAnswerFormat9.length - 1]);
                        answ = context.getString(R.string.from) + " " + recLow + " " + context.getString(R.string.to) + " " + recHigh;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String finalA = answ;
                float finalRecLow = recLow;
                float finalRecHigh = recHigh;
                // On touch down a MaterialDialog asks for the number, prefilled with the stored
                // answer. autoDismiss(false) keeps it open when the value is out of range: the
                // error is shown on the input and the callback returns before saving.
                tv.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        new MaterialDialog.Builder(context)
                                .contentColor(context.getResources().getColor(R.color.black_de))
                                .content(questionItemNew.questItem.name + " (" + finalA + ")")
                                .cancelable(false)
                                .inputRange(0, 1024)
                                .autoDismiss(false)
                                .onNegative((dialog, which) -> dialog.dismiss())
                                .negativeText(context.getString(R.string.cancel))
                                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                                .input(context.getString(R.string.answerik) + " " + finalA, questionAnswer.getAnswer(), (dialog, input) -> {
                                    try {
                                        // Empty input skips the range check and is saved as an
                                        // empty answer. Input that cannot be parsed is caught and
                                        // saved as typed.
                                        if (input.length() > 0) {
                                            float inputUser = Float.parseFloat(input.toString());
                                            if (inputUser < finalRecLow || inputUser > finalRecHigh) {
                                                if (dialog.getInputEditText() != null) {
                                                    dialog.getInputEditText().setError(finalA);
                                                }
                                                return;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The field text is set before setAnswer, and the field's
                                    // answer watcher saves it as well.
                                    tv.setText(input);
                                    questionAnswer.setAnswer(input.toString());
                                    questionAnswer.updateAnswerInDb(input.toString());
                                    // For required items, a non-empty input restores the normal
                                    // colours and an empty one restores #EF5350; the arrow matches
                                    // the panel state.
                                    if (questionItemNew.questItem.obligatoryFlag == 1) {
                                        if (input.length() > 0) {
                                            qName.setTextColor(ContextCompat.getColor(context, R.color.black_de));
                                            textPrevRes.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                                            textPrevResRadioGroup.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                                            if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                                                img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                                            } else {
                                                img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                                            }
                                        } else {
                                            qName.setTextColor(Color.parseColor("#EF5350"));
                                            textPrevRes.setTextColor(Color.parseColor("#EF5350"));
                                            textPrevResRadioGroup.setTextColor(Color.parseColor("#EF5350"));
                                            if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                                                img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_pink_24dp);
                                            } else {
                                                img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_pink_24dp);
                                            }
                                        }
                                    }
                                    dialog.dismiss();
                                })
                                .show();


                    }
                    // Returning false lets the touch go on to the view's default handling.
                    return false;
                });

                break;
            case 12:

                try {
                    // recommended value is "daysBefore;date;daysAfter"
                    String number1, number2, date_value;
                    String delimiterAnswerRecom_dates = ";";
                    int int_days1, int_days2, day;
                    Date dateCurrent = new Date();

                    // For example, "-3;today;5" gives offsets -3 and 5 and the word "today" in the
                    // middle. An empty recommendation means today with both offsets 0, so only the
                    // current day is allowed.
                    if (questionItemNew.questItem.answerRecommend.length() > 0) {
                        number1 = questionItemNew.questItem.answerRecommend.substring(0, questionItemNew.questItem.answerRecommend.indexOf(delimiterAnswerRecom_dates.charAt(0)));
                        number2 = questionItemNew.questItem.answerRecommend.substring(questionItemNew.questItem.answerRecommend.lastIndexOf(delimiterAnswerRecom_dates.charAt(0)) + 1);
                        date_value = questionItemNew.questItem.answerRecommend.substring(questionItemNew.questItem.answerRecommend.indexOf(delimiterAnswerRecom_dates.charAt(0)) + 1, questionItemNew.questItem.answerRecommend.lastIndexOf(delimiterAnswerRecom_dates.charAt(0)));
                    } else {
                        date_value = "today";
                        number1 = number2 = "0";
                    }
                    int_days1 = Integer.parseInt(number1);
                    int_days2 = Integer.parseInt(number2);

                    // The offsets are ordered so that the smaller one is used for the start date.
                    if (int_days1 > int_days2) {
                        int temp = int_days1;
                        int_days1 = int_days2;
                        int_days2 = temp;
                    }

                    if (!date_value.equals("today")) {
                        dateCurrent = Convert.stringToDate(date_value);

                    }


                    tv.setFocusable(false);

                    final Calendar selectDate = Calendar.getInstance();

                    selectDate.setTime(dateCurrent);

                    final DatePickerDialog.OnDateSetListener dateAnswer = (view, year, monthOfYear, dayOfMonth) -> {
                        selectDate.set(Calendar.YEAR, year);
                        selectDate.set(Calendar.MONTH, monthOfYear);
                        selectDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        updateLabel(tv, selectDate);
                    };


                    // The dialog is built once, starting at the base date, and shown on every tap.
                    // selectDate carries the last chosen date.
                    final DatePickerDialog dialog = new DatePickerDialog(tv.getContext(), dateAnswer, selectDate.get(Calendar.YEAR), selectDate.get(Calendar.MONTH),
                            selectDate.get(Calendar.DAY_OF_MONTH));


                    // The start subtracts the negated first offset, so it lands at the base date
                    // plus that offset. With "-3;today;5" the picker allows dates from three days
                    // before to five days after today.
                    day = -int_days1;
                    Date dateStart = new DateTime(dateCurrent).minusDays(day).toDate();

                    day = int_days2;

                    Date dateFinish = new DateTime(dateCurrent).plusDays(day).toDate();

                    dialog.getDatePicker().setMinDate(dateStart.getTime());
                    dialog.getDatePicker().setMaxDate(dateFinish.getTime());


                    tv.setOnClickListener(view -> dialog.show());

                } catch (Exception e) {
                    e.printStackTrace();
                    tv.setInputType(InputType.TYPE_CLASS_TEXT);
                    setTextListenerAnswer(tv);

                }


                break;
        }
        // activityDesc 1 replaces any earlier click handling with the PG share dialog, whatever
        // the format. Focus and typing are disabled so the dialog is the only way in.
        if (questionItemNew.questItem.activityDesc == 1) {
            tv.setFocusable(false);
            tv.setKeyListener(null);
            tv.setOnClickListener(view -> showDialogInputPGDialog(tv, context.getResources().getString(R.string.pricasso), context.getResources().getString(R.string.total_box_office), context.getResources().getString(R.string.total_with_hooks) + "'" + PGQuestionaries.getCategoryPG(questionItemNew.questItem.getCategory()) + "'"));
        }

        // activityDesc 2 opens the average dialog, which divides the second count by the first and
        // rounds.
        if (questionItemNew.questItem.activityDesc == 2) {
            tv.setFocusable(false);
            tv.setKeyListener(null);
            tv.setOnClickListener(view -> showDialogInputKusch(tv, context.getResources().getString(R.string.average_of_hooks), context.getResources().getString(R.string.hooks), context.getResources().getString(R.string.total_office), context.getResources().getString(R.string.total_average_pg) + "'" + PGQuestionaries.getCategoryPG(questionItemNew.questItem.getCategory()) + "'"));
        }
        // Under the fixed header id, categories "1" and "5" get their own share dialogs. These are
        // set last, so they win over the format and activityDesc handlers.
        if (questionItemNew.questItem.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) {
            if (questionItemNew.questItem.getQuestCategoryID().equals("1")) {
                tv.setFocusable(false);
                tv.setKeyListener(null);
                tv.setOnClickListener(view -> showDialogInputPGDialog(tv, context.getResources().getString(R.string.share_shelves), context.getResources().getString(R.string.total), "PG " + "'" + PGQuestionaries.getCategoryPG(questionItemNew.questItem.getCategory()) + "'"));
            }
            if (questionItemNew.questItem.getQuestCategoryID().equals("5")) {
                tv.setFocusable(false);
                tv.setKeyListener(null);
                tv.setOnClickListener(view -> showDialogInputPGDialog(tv, context.getString(R.string.categ_dialog_calc) + " " + questionItemNew.questItem.getCategory(), context.getString(R.string.size_shelf_pg), context.getString(R.string.produsct_size_pg)));

            }
        }
    }

    /**
     * Formats the chosen date with FORMAT_ANSWER_DATE in Locale.US, so the stored text does not
     * depend on the device language. It writes the date to the field, the database and memory,
     * then asks the header to recount before recolouring.
     */
    private void updateLabel(TextView tv, Calendar myCalendar) {
        String myFormat = Convert.FORMAT_ANSWER_DATE;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        tv.setText(sdf.format(myCalendar.getTime()));

        getQuestionAnswer().updateAnswerInDb(sdf.format(myCalendar.getTime()));
        if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
        }
        questionAnswer.setAnswer(sdf.format(myCalendar.getTime()));
        fillColorsByPhotosAndAnswer();

    }

    /**
     * Adds a TextWatcher that saves the answer on every change and an editor action that hides the
     * keyboard. For formats 3, 5, 6 and 8 that editor action is then replaced by a format-specific
     * one, since a TextView keeps only one OnEditorActionListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setTextListenerAnswer(final AutoCompleteTextView tv) {
        tv.setOnEditorActionListener((v, actionId, event) -> {
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                    (actionId == EditorInfo.IME_ACTION_DONE) ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                }
                // Clearing focus after hiding the keyboard ends editing for the row.
                tv.clearFocus();
            }
            return false;
        });
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int start, int before, final int count) {
                try {
                    // Percent answers are stored with a trailing '%'. Typing "45" saves "45%" to
                    // the database and to memory, while text that already has '%' is stored as it
                    // is.
                    if (qanswerFormat == 3) {
                        if (!charSequence.toString().contains("%") && charSequence.length() > 0) {
                            getQuestionAnswer().updateAnswerInDb(charSequence.toString() + "%");
                            if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                                ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
                            }
                            questionAnswer.setAnswer(tv.getText().toString() + "%");
                        } else {
                            questionAnswer.setAnswer(tv.getText().toString());
                            getQuestionAnswer().updateAnswerInDb(charSequence.toString());
                            if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                                ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
                            }
                        }
                    } else {
                        questionAnswer.setAnswer(tv.getText().toString());
                        getQuestionAnswer().updateAnswerInDb(charSequence.toString());
                        if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
                        }
                    }

                    // For required items, each change switches the name, previous-result texts and
                    // arrow between the normal colours and #EF5350, depending on whether the text
                    // is empty.
                    if (questionItem.questItem.obligatoryFlag == 1) {
                        if (charSequence.length() > 0) {
                            qName.setTextColor(ContextCompat.getColor(context, R.color.black_de));
                            textPrevRes.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                            textPrevResRadioGroup.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                            if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                                img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                            } else {
                                img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                            }
                        } else {
                            qName.setTextColor(Color.parseColor("#EF5350"));
                            textPrevRes.setTextColor(Color.parseColor("#EF5350"));
                            textPrevResRadioGroup.setTextColor(Color.parseColor("#EF5350"));

                            if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                                img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_pink_24dp);
                            } else {
                                img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_pink_24dp);
                            }
                        }
                    }

                    // For pick lists and ranged numbers with a target, both fields turn #00E676 on
                    // an exact match and #EF5350 otherwise.
                    if ((qanswerFormat == 8 || qanswerFormat == 9)) {
                        if (!textViewRecommendValue.getText().toString().isEmpty()) {
                            textAnswer.setTextColor(!tv.getText().toString().equals(textViewRecommendValue.getText().toString()) ? Color.parseColor("#EF5350") : Color.parseColor("#00E676"));
                            textAnswerNotHide.setTextColor(!tv.getText().toString().equals(textViewRecommendValue.getText().toString()) ? Color.parseColor("#EF5350") : Color.parseColor("#00E676"));

                        }
                    }
                    // The photo and final colour passes run after every save so the row matches
                    // the new answer.
                    logicPhotos();

                    fillColorsByPhotosAndAnswer();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        // On Done, Search or Enter, a leading '.' gets a '0' and a missing '%' is appended. Each
        // setText fires the watcher and resaves, so ".5" ends up stored as "0.5%".
        if (qanswerFormat == 3) {
            tv.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            event.getAction() == KeyEvent.ACTION_DOWN &&
                                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {


                        if (tv.getText().toString().length() > 0) {
                            if (tv.getText().toString().startsWith(".")) {
                                tv.setText(String.format("0%s", tv.getText()));
                            }
                            if (!tv.getText().toString().contains("%")) {
                                tv.setText(String.format("%s%%", tv.getText().toString()));
                            }
                            try {

                                if (!questionItem.questItem.answerRecommend.equals("")) {

                                    double quest_respond = Float.parseFloat(questionItem.questItem.getAnswerRecommend());
                                    //ввели сами
                                    double quest_answers = Float.parseFloat(questionAnswer.getAnswer().replace("%", ""));
                                    // When isCalculable is 1, the index is recomputed and the
                                    // parent header recalculates its totals before the field is
                                    // coloured against the recommendation.
                                    if (isCalculable == 1) {
                                        save_indexes(quest_answers, quest_respond);
                                        ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationIndexes();
                                    }
                                    if (quest_respond > quest_answers) {
                                        tv.setTextColor(Color.parseColor("#EF5350"));
                                    } else {
                                        tv.setTextColor(Color.parseColor("#00E676"));
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                        }
                        tv.clearFocus();
                        // Returning true consumes the action, so the default handling does not run
                        // as well.
                        return true;
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }

                return false;
            });
        }
        if (qanswerFormat == 8) {
            tv.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                            (actionId == EditorInfo.IME_ACTION_DONE) ||
                            (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // For pick lists, confirming closes the suggestion drop-down before the
                        // keyboard is hidden.
                        tv.dismissDropDown();

                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                        }
                        tv.clearFocus();
                        return true;
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }


                return false;
            });

        }
        if (qanswerFormat == 5 || qanswerFormat == 6) {
            tv.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            event.getAction() == KeyEvent.ACTION_DOWN &&
                                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {


                        if (tv.getText().toString().length() > 0) {

                            try {
                                // Prefixes '0' to a value starting with '.'. Because setText fires
                                // the watcher, ".5" is saved again as "0.5".
                                if (tv.getText().toString().startsWith(".")) {
                                    tv.setText(String.format("0%s", tv.getText()));
                                }

                                if (!questionItem.questItem.answerRecommend.equals("")) {

                                    double quest_respond = Float.parseFloat(questionItem.questItem.getAnswerRecommend());
                                    //ввели сами
                                    double quest_answers = Float.parseFloat(questionAnswer.getAnswer().replace("%", ""));
                                    if (isCalculable == 1) {
                                        save_indexes(quest_answers, quest_respond);
                                        ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationIndexes();
                                    }
                                    if (quest_respond > quest_answers) {
                                        tv.setTextColor(Color.parseColor("#EF5350"));
                                    } else {
                                        tv.setTextColor(Color.parseColor("#00E676"));
                                    }
                                }

                                // After a confirmed number, the minimum-value comment rule for
                                // format 6 is applied.
                                commentsForDigic();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                        }
                        tv.clearFocus();
                        return true;
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }


                return false;
            });
        }
    }

    public QuestAnswers getQuestionAnswer() {
        return questionAnswer;
    }

    // sets the hint colours of the comment field through TextInputLayout's private fields
    private void setUpperHintColor(int myColor) {
        try {
            // Sets the comment layout's hint colours through reflection on its private
            // focusedTextColor and defaultHintTextColor fields and its updateLabelState method. If
            // any of them is missing in the Material library in use, the exception is caught and
            // none of the changes are applied.
            Field fFocusedTextColor = comments_text_lay.getClass().getDeclaredField("focusedTextColor");

            Field fDefaultHintTextColor = comments_text_lay.getClass().getDeclaredField("defaultHintTextColor");
            fFocusedTextColor.setAccessible(true);
            fDefaultHintTextColor.setAccessible(true);
            // A single empty state set makes the colour apply in every view state.
            int[][] states = new int[][]{
                    new int[]{}
            };
            int[] colors = new int[]{
                    myColor
            };
            ColorStateList myList = new ColorStateList(states, colors);

            fFocusedTextColor.set(comments_text_lay, myList);
            fDefaultHintTextColor.set(comments_text_lay, myList);

            Method method_updateLabel = comments_text_lay.getClass().getDeclaredMethod("updateLabelState", boolean.class);
            method_updateLabel.setAccessible(true);
            method_updateLabel.invoke(comments_text_lay, true);
            textComments.setHintTextColor(myColor);
            // #EF5350 also turns on the layout's error state with a blank message; any other
            // colour turns it off.
            if (myColor == Color.parseColor("#EF5350")) {
                comments_text_lay.setErrorEnabled(true);
                comments_text_lay.setError(" ");
            } else {
                comments_text_lay.setErrorEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the item's category has predefined comments, the comment field becomes a pick list and
     * typing is disabled. An "other reason" entry is added when editing is enabled outside the
     * fixed header id, followed by an empty entry. Without predefined comments the field is free
     * text, with an editor action that hides the keyboard.
     */
    private void setTextListenerSavingToDBComment(final AutoCompleteTextView tv) {
        try {
            CommentAdapter adapter;


            final ArrayList<String> patel = QuestAnswerComments.getAnswerFormatsNameArrayByCatID(questionItem.questItem.getQuestCategoryID());
            if (patel.size() > 0) {

                tv.setKeyListener(null);

                if (!questionItem.questItem.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788") && LocalSettings.enable_edit_qcomments())
                    patel.add(context.getString(R.string.other_reas_comments));


                patel.add("");

                adapter = new CommentAdapter(context, R.layout.item_comments, patel);

                tv.setAdapter(adapter);
                tv.setThreshold(0);

                // A stored comment that is not in the list is treated as custom text from the
                // "other reason" dialog.
                if (!patel.contains(tv.getText().toString())) {
                    isCommentsEdit = true;
                    textCom = tv.getText().toString();
                }


                // Every focus, touch and click clears the filter first, so the drop-down lists all
                // comments and not just matches for the current text.
                tv.setOnFocusChangeListener((view, b) -> {
                    if (b) {
                        adapter.getFilter().filter(null);
                        tv.showDropDown();
                    }
                });
                adapter.getFilter().filter(null);
                tv.setOnTouchListener((view, motionEvent) -> {
                    adapter.getFilter().filter(null);
                    return false;
                });
                tv.setOnClickListener(view -> {
                    adapter.getFilter().filter(null);
                    tv.showDropDown();
                });

                // Under the fixed header id, choosing an item does nothing more. Otherwise "other
                // reason" clears the field and opens a text dialog prefilled with the last custom
                // text, and the watcher saves what is entered. Any other entry clears the custom
                // flag and reopens the list.
                tv.setOnItemClickListener((parent, view, position, id) -> {

                    if (!questionItem.questItem.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788"))
                        if (patel.get(position).equals(context.getString(R.string.other_reas_comments))) {
                            tv.setText("");

                            new MaterialDialog.Builder(context)
                                    .contentColor(context.getResources().getColor(R.color.black_de))
                                    .content(R.string.comment_to_answer)
                                    .inputType(InputType.TYPE_CLASS_TEXT)
                                    .input(context.getString(R.string.comment_to_answer), isCommentsEdit ? textCom : "", (dialog, input) -> {

                                        textCom = input.toString();
                                        tv.setText(input);
                                        isCommentsEdit = true;
                                    })
                                    .show();
                        } else {
                            isCommentsEdit = false;
                            tv.callOnClick();
                        }
                });
            } else {
                tv.setOnEditorActionListener((textView, actionId, keyEvent) -> {

                    try {
                        if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                                (actionId == EditorInfo.IME_ACTION_DONE) ||
                                (keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                            InputMethodManager inputMethodManager = (InputMethodManager) tv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            tv.clearFocus();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Returning true consumes every editor action on the free-text comment.
                    return true;
                });
            }


            // Several rules depend on whether a comment exists. Each change therefore saves the
            // comment to the database and memory, then reruns the yes/no, required, minimum-digit
            // and percent rules.
            tv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    //сохраняем в локал Бд комментарий
                    getQuestionAnswer().updateCommentInDb(charSequence.toString());
                    getQuestionAnswer().setComments(charSequence.toString());
                    yesNoLogicComents();
                    isAllRequiredPGQuestionAnswered();
                    commentsForDigic();
                    belowRequiredPercentLogic(questionAnswer.getAnswer());


                }

                @Override
                public void afterTextChanged(Editable editable) {


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * For format-6 answers when a minimum is configured (0 or more), a value at or below the
     * minimum needs a comment. With minimum 0, answer "0" and no comment, the name and hint turn
     * #EF5350 and the panel opens; "3" resets them to #000000. An empty required answer of any
     * other kind marks the row as bad.
     */
    private void commentsForDigic() {
        try {
            if (!getQuestionAnswer().getAnswer().isEmpty() && getQuestionItem().questItem.getAnswerFormatID().equals("6") && LocalSettings.getMinInputInteger() >= 0) {

                if ((double) Float.parseFloat(getQuestionAnswer().getAnswer().replace("%", "")) <= LocalSettings.getMinInputInteger()) {
                    if (getQuestionAnswer().getComments().isEmpty()) {
                        setUpperHintColor(Color.parseColor("#EF5350"));
                        qName.setTextColor(Color.parseColor("#EF5350"));
                        if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                            if (linearLayoutAdditionInfo.getVisibility() == View.GONE)
                                qName.callOnClick();
                            img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_pink_24dp);
                        } else {
                            img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_pink_24dp);
                        }
                    } else {
                        setUpperHintColor(Color.parseColor("#000000"));
                        qName.setTextColor(Color.parseColor("#000000"));
                        if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                            img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                        } else {
                            img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                        }
                    }
                } else {
                    setUpperHintColor(Color.parseColor("#000000"));
                    qName.setTextColor(Color.parseColor("#000000"));
                    if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                        img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                    } else {
                        img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                    }
                }
            } else if (getQuestionAnswer().getAnswer().isEmpty() && getQuestionItem().questItem.getAnswerFormatID().equals("6") && questionItem.questItem.obligatoryFlag == 0) {
                setUpperHintColor(Color.parseColor("#000000"));
                qName.setTextColor(Color.parseColor("#000000"));
                setUpperHintColor(Color.parseColor("#000000"));
                qName.setTextColor(Color.parseColor("#000000"));
                if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                    img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                } else {
                    img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                }
            } else if (questionItem.questItem.obligatoryFlag == 1 && getQuestionAnswer().getAnswer().isEmpty()) {
                setQAndArrowBad();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Share calculator: total and part may be '+' expressions evaluated by exp4j. The result is
     * part * 100 / total, capped at 100 and rounded to two decimals. For example, total "10+10"
     * and part "7+8" give 15 * 100 / 20 = 75. res[0] holds the latest value, and the OK button
     * saves it.
     */
    private void showDialogInputPGDialog(final TextView textView, String val_title, String val_all, String val_real) {
        // A one-element array so the watchers and button lambdas can all update the same value.
        final Double[] res = new Double[1];
        ((ReportingActivity) context).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final MaterialDialogOld inputDialog = new MaterialDialogOld(context);

        inputDialog.setTitle(val_title);
        View dialogLayout = ((ReportingActivity) context).getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);
        inputDialog.setView(dialogLayout);

        final TextView titleTextView = dialogLayout.findViewById(R.id.textView_title);

        if (questionItem.questItem.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788"))
            ((TextView) dialogLayout.findViewById(R.id.textViewPercent)).setText(context.getString(R.string.pg_shelf_disp));

        final ImageView button_plus = dialogLayout.findViewById(R.id.button_plus_dialog);
        final ImageView button_plus2 = dialogLayout.findViewById(R.id.button_plus2_dialog);
        final Button button_result = dialogLayout.findViewById(R.id.button_result);
        final EditText all_count_te = dialogLayout.findViewById(R.id.input_input_count_cass);
        final EditText real_count_te = dialogLayout.findViewById(R.id.input_input_count_cass_with_k);
        final EditText result = dialogLayout.findViewById(R.id.input_result_edit);

        // Replaces the total field with its evaluated value. An expression that cannot be parsed
        // is left as typed.
        button_result.setOnClickListener(view -> {
            try {
                all_count_te.setText(String.valueOf((float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate()));
            } catch (UnknownFunctionException | UnparsableExpressionException e) {
                e.printStackTrace();
            }
        });

        // Appends '+' and moves the cursor to the end, so the next number typed is added to the
        // part.
        button_plus2.setOnClickListener(view -> {
            real_count_te.requestFocus();
            real_count_te.setText(String.format("%s+", real_count_te.getText().toString()));
            real_count_te.setSelection(real_count_te.getText().length());
        });

        // Same as above for the total field.
        button_plus.setOnClickListener(view -> {
            all_count_te.requestFocus();
            all_count_te.setText(String.format("%s+", all_count_te.getText().toString()));
            all_count_te.setSelection(all_count_te.getText().length());
        });
        TextWatcher t_watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                try {
                    // Recalculation waits while either field ends with '+' and needs both fields
                    // non-empty. A total of 0 gives Infinity, which is capped at 100; 0 over 0 is
                    // NaN, which rounds to 0.
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            float int_all_count_te = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float int_real_count_te = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();

                            res[0] = (double) int_real_count_te * 100 / (double) int_all_count_te;


                            if (res[0] > 100)
                                res[0] = 100.0;
                            res[0] = (double) (Math.round(res[0] * 100)) / 100;
                            result.setText(Convert.doubleToTwoDigits(res[0]));


                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        all_count_te.addTextChangedListener(t_watch);
        real_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            float int_all_count_te = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float int_real_count_te = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();

                            res[0] = (double) int_real_count_te * 100 / (double) int_all_count_te;
                            // This watcher rounds before capping, while the total watcher caps
                            // first; both give the same value.
                            res[0] = (double) (Math.round(res[0] * 100)) / 100;

                            if (res[0] > 100)
                                res[0] = 100.0;

                            String resultRendered = Convert.doubleToTwoDigits(res[0]);
                            result.setText(resultRendered);

                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        result.setFilters(new InputFilter[]{new InputFilterMinMax()});

        result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Typed results replace res[0] after '%' is stripped, and values above 100 are
                // capped.
                if (!result.getText().toString().equals("")) {
                    String tst = result.getText().toString().replace("%", "");
                    if (!tst.equals("")) {
                        res[0] = Double.parseDouble(tst);
                        if (res[0] > 100)
                            res[0] = 100.0;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        final TextInputLayout input_count_cass = dialogLayout.findViewById(R.id.input_count_cass);
        input_count_cass.setHint(val_all);
        input_count_cass.setHintEnabled(true);
        final TextInputLayout input_count_cass_with_k = dialogLayout.findViewById(R.id.input_count_cass_with_k);
        input_count_cass_with_k.setHint(val_real);
        input_count_cass_with_k.setHintEnabled(true);
        titleTextView.setText(val_title);
        titleTextView.setTextSize(18);
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleTextView.setBackgroundResource(R.color.primary);
        // Converts 14 and 24 dp to pixels using the display density, adding 0.5 before truncating.
        // At density 2.0, 14 dp becomes 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        int padding_14dp = (int) (14 * scale + 0.5f);
        final int padding_24dp = (int) (24 * scale + 0.5f);
        titleTextView.setPadding(padding_24dp, padding_14dp, padding_14dp, padding_14dp);
        titleTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        // OK writes res[0], or the typed result with '%' appended, into the field and memory, and
        // colours it against the recommendation. It then stores the value with '%' in the database
        // and asks the header to recount. For example, 75 against a recommendation of 80 colours
        // the field #EF5350.
        inputDialog.setPositiveButton(context.getString(R.string.accept_dialog), view -> {
            try {

                if (res[0] != null)
                    result.setText(Convert.doubleToTwoDigits(res[0]));
                else if (!result.getText().toString().isEmpty())
                    result.setText(String.format("%s%%", result.getText()));

                if (result.getText().toString().startsWith(".")) {
                    result.setText(String.format("0%s", result.getText()));
                }
                textView.setText(result.getText());
                questionAnswer.setAnswer(result.getText().toString());
                try {
                    String test = result.getText().toString().replace("%", "");
                    if (!test.equals("")) {
                        if (!questionItem.questItem.answerRecommend.equals("")) {
                            double quest_respond = Float.parseFloat(questionItem.questItem.getAnswerRecommend().replace("%", ""));
                            double quest_answers = Float.parseFloat(questionAnswer.getAnswer().replace("%", ""));
                            // With indexes enabled, the dialog is not dismissed below;
                            // showWarningIndexDialog decides whether it closes.
                            if (isCalculable == 1) {
                                save_indexes(quest_answers, quest_respond);
                                // если выходит за рамки 70-150  то вывоим доп диалог
                                showWarningIndexDialog(inputDialog);

                                ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationIndexes();
                            }
                            if (quest_respond > quest_answers) {
                                textView.setTextColor(Color.parseColor("#EF5350"));
                            } else {
                                textView.setTextColor(Color.parseColor("#00E676"));
                            }
                        }
                        // For required items a result of 0 keeps the name and previous-result
                        // texts in #EF5350; any other value restores the normal colours.
                        if (questionItem.questItem.obligatoryFlag == 1) {
                            if (Float.parseFloat(test) != 0) {
                                qName.setTextColor(ContextCompat.getColor(context, R.color.black_de));
                                textPrevRes.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                                textPrevResRadioGroup.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                            } else {
                                qName.setTextColor(Color.parseColor("#EF5350"));
                                textPrevRes.setTextColor(Color.parseColor("#EF5350"));
                                textPrevResRadioGroup.setTextColor(Color.parseColor("#EF5350"));
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // The database value comes from res[0] rather than the field text. Any '%'
                    // added by the formatter is removed before '%' is appended once.
                    String cancToBd = Convert.doubleToTwoDigits(res[0]);
                    cancToBd = cancToBd.replace("%", "");

                    if (!cancToBd.equals("")) {

                        Toast.makeText(context, context.getResources().getString(R.string.answer_record), Toast.LENGTH_LONG).show();
                        getQuestionAnswer().updateAnswerInDb(cancToBd + "%");
                        if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
                        }
                        questionAnswer.setAnswer(cancToBd + "%");

                    } else {
                        questionAnswer.setAnswer("");
                        textView.setText("");
                        questionAnswer.updateAnswerInDb("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Without index recalculation or without a recommendation, the dialog closes here;
            // otherwise the warning dialog handles it.
            if (isCalculable != 1 || questionItem.questItem.answerRecommend.equals("")) {
                inputDialog.dismiss();
            }


            fillColorsByPhotosAndAnswer();
            belowRequiredPercentLogic(questionAnswer.getAnswer());

        });

        inputDialog.setNegativeButton(context.getString(R.string.c_dialog), view -> {
            try {
                inputDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        inputDialog.show();


    }

    /**
     * Percent calculator with floats and no cap at 100. For example, total 40 and part 50 give
     * 125, shown as "125.00%" by the total watcher. res[0] holds the latest value, and the OK
     * button saves it.
     */
    private void showDialogInputPercentDialog(final TextView textView, String val_title, String val_all, String val_real) {
        final Float[] res = new Float[1];
        ((ReportingActivity) context).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final MaterialDialogOld inputDialog = new MaterialDialogOld(context);

        inputDialog.setTitle(val_title);
        View dialogLayout = ((ReportingActivity) context).getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);
        inputDialog.setView(dialogLayout);

        final TextView titleTextView = dialogLayout.findViewById(R.id.textView_title);
        final ImageView button_plus = dialogLayout.findViewById(R.id.button_plus_dialog);
        final ImageView button_plus2 = dialogLayout.findViewById(R.id.button_plus2_dialog);
        final Button button_result = dialogLayout.findViewById(R.id.button_result);
        final EditText all_count_te = dialogLayout.findViewById(R.id.input_input_count_cass);
        final EditText real_count_te = dialogLayout.findViewById(R.id.input_input_count_cass_with_k);
        final EditText result = dialogLayout.findViewById(R.id.input_result_edit);

        result.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // On focus the '%' is stripped and the cursor moved to the end, so the number can be
        // edited directly.
        result.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {

                String text = result.getText().toString();
                if (text.contains("%")) {
                    text = text.replace("%", "");
                    result.setText(text);
                    result.setSelection(text.length());

                }
            }

        });

        button_result.setOnClickListener(view -> {
            try {
                all_count_te.setText(String.valueOf((float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate()));
            } catch (UnknownFunctionException | UnparsableExpressionException e) {
                e.printStackTrace();
            }

        });

        button_plus2.setOnClickListener(view -> {
            real_count_te.requestFocus();
            real_count_te.setText(String.format("%s+", real_count_te.getText().toString()));
            real_count_te.setSelection(real_count_te.getText().length());
        });

        button_plus.setOnClickListener(view -> {
            all_count_te.requestFocus();
            all_count_te.setText(String.format("%s+", all_count_te.getText().toString()));
            all_count_te.setSelection(all_count_te.getText().length());
        });
        TextWatcher t_watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            float int_all_count_te = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float int_real_count_te = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();
                            res[0] = ((float) (int_real_count_te * 100) / (float) int_all_count_te);


                            // DecimalFormat uses the default locale and may write ',' as the
                            // decimal separator. The result watcher therefore replaces ',' with
                            // '.' before parsing.
                            result.setText(String.format("%s%%", new DecimalFormat("#0.00").format(res[0])));
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        all_count_te.addTextChangedListener(t_watch);
        real_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            float int_all_count_te = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float int_real_count_te = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();

                            res[0] = ((float) (int_real_count_te * 100) / (float) int_all_count_te);
                            String resultRendered = Convert.doubleToTwoDigits(res[0].floatValue());
                            result.setText(resultRendered);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //  ограничение в число
        result.setFilters(new InputFilter[]{new InputFilterMinMaxCalc()});


        result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    // Handles the ',' separator that DecimalFormat can produce, so
                    // Float.parseFloat accepts the value.
                    String tst = result.getText().toString().replace(",", ".");

                    if (!tst.equals("")) {
                        tst = tst.replace("%", "");
                        if (!tst.equals(""))
                            res[0] = Float.parseFloat(tst);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        final TextInputLayout input_count_cass = dialogLayout.findViewById(R.id.input_count_cass);
        input_count_cass.setHint(val_all);
        input_count_cass.setHintEnabled(true);
        final TextInputLayout input_count_cass_with_k = dialogLayout.findViewById(R.id.input_count_cass_with_k);
        input_count_cass_with_k.setHint(val_real);
        input_count_cass_with_k.setHintEnabled(true);
        titleTextView.setText(val_title);
        titleTextView.setTextSize(18);
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleTextView.setBackgroundResource(R.color.primary);
        final float scale = context.getResources().getDisplayMetrics().density;
        int padding_14dp = (int) (14 * scale + 0.5f);
        final int padding_24dp = (int) (24 * scale + 0.5f);
        titleTextView.setPadding(padding_24dp, padding_14dp, padding_14dp, padding_14dp);
        titleTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        inputDialog.setPositiveButton(context.getString(R.string.accept_dialog), view -> {
            try {

                // res[0] is formatted from the Float with '%' appended, so 75.0f becomes "75.0%".
                if (res[0] != null)
                    result.setText(String.format("%s%%", res[0]));
                else if (!result.getText().toString().isEmpty())
                    result.setText(String.format("%s%%", result.getText()));

                if (result.getText().toString().startsWith(".")) {
                    result.setText(String.format("0%s", result.getText()));
                }
                textView.setText(result.getText());
                questionAnswer.setAnswer(result.getText().toString());
                try {
                    String test = result.getText().toString().replace("%", "");
                    if (!test.equals("")) {
                        if (!questionItem.questItem.answerRecommend.equals("")) {
                            double quest_respond = Float.parseFloat(questionItem.questItem.getAnswerRecommend().replace("%", ""));
                            double quest_answers = Float.parseFloat(questionAnswer.getAnswer().replace("%", ""));
                            if (isCalculable == 1) {
                                save_indexes(quest_answers, quest_respond);
                                // если выходит за рамки 70-150  то вывоим доп диалог
                                showWarningIndexDialog(inputDialog);

                                ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationIndexes();
                            }
                            if (quest_respond > quest_answers) {
                                textView.setTextColor(Color.parseColor("#EF5350"));
                            } else {
                                textView.setTextColor(Color.parseColor("#00E676"));
                            }
                        }
                        // For required items a result of 0 also sets the bad name and arrow state.
                        if (questionItem.questItem.obligatoryFlag == 1) {
                            if (Float.parseFloat(test) != 0) {
                                qName.setTextColor(ContextCompat.getColor(context, R.color.black_de));
                                textPrevRes.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                                textPrevResRadioGroup.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                            } else {
                                qName.setTextColor(Color.parseColor("#EF5350"));
                                textPrevRes.setTextColor(Color.parseColor("#EF5350"));
                                textPrevResRadioGroup.setTextColor(Color.parseColor("#EF5350"));
                                setQAndArrowBad();
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String onlyNumbers = result.getText().toString();
                    onlyNumbers = onlyNumbers.replace("%", "");
                    if (!onlyNumbers.equals("")) {
                        Toast.makeText(context, context.getResources().getString(R.string.answer_record), Toast.LENGTH_LONG).show();


                        // The value is stored with exactly one trailing '%', whether or not the
                        // field already had it.
                        if (!textView.getText().toString().contains("%")) {
                            getQuestionAnswer().updateAnswerInDb(textView.getText().toString() + "%");
                            if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                                ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
                            }
                            questionAnswer.setAnswer(textView.getText().toString() + "%");
                        } else {
                            getQuestionAnswer().updateAnswerInDb(textView.getText().toString());
                            if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                                ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
                            }
                            questionAnswer.setAnswer(textView.getText().toString());
                        }
                    } else {
                        // An empty result clears the answer in memory, in the field and in the
                        // database.
                        questionAnswer.setAnswer("");
                        textView.setText("");
                        questionAnswer.updateAnswerInDb("");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isCalculable != 1 || questionItem.questItem.answerRecommend.equals("")) {
                inputDialog.dismiss();
            }

        });

        inputDialog.setNegativeButton(context.getString(R.string.c_dialog), view -> {
            try {
                inputDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        inputDialog.show();


    }


    /**
     * Average calculator: both fields are evaluated by exp4j and truncated to int, and the result
     * is part / total rounded to the nearest whole number. For example, total "4" and part "9+2"
     * give 11 / 4 = 2.75, shown as 3. A total of 0 shows 0. The result field is read-only and the
     * evaluate button is hidden.
     */
    private void showDialogInputKusch(final TextView textView, String val_hint, String val_title, String val_all, String val_real) {
        ((ReportingActivity) context).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final MaterialDialogOld inputDialog = new MaterialDialogOld(context);

        View dialogLayout = ((ReportingActivity) context).getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);
        inputDialog.setView(dialogLayout);

        final TextView titleTextView = dialogLayout.findViewById(R.id.textView_title);
        final EditText all_count_te = dialogLayout.findViewById(R.id.input_input_count_cass);
        final EditText real_count_te = dialogLayout.findViewById(R.id.input_input_count_cass_with_k);
        final TextView p_ind = dialogLayout.findViewById(R.id.textViewPercent);
        final EditText teRes = dialogLayout.findViewById(R.id.input_result_edit);
        p_ind.setText(val_hint);
        teRes.setEnabled(false);

        final ImageView button_plus = dialogLayout.findViewById(R.id.button_plus_dialog);
        final ImageView button_plus2 = dialogLayout.findViewById(R.id.button_plus2_dialog);
        final Button button_result = dialogLayout.findViewById(R.id.button_result);

        button_result.setVisibility(View.GONE);


        button_plus.setOnClickListener(view -> {
            all_count_te.requestFocus();
            all_count_te.setText(String.format("%s+", all_count_te.getText().toString()));
            all_count_te.setSelection(all_count_te.getText().length());
        });

        button_plus2.setOnClickListener(view -> {
            real_count_te.requestFocus();
            real_count_te.setText(String.format("%s+", real_count_te.getText().toString()));
            real_count_te.setSelection(real_count_te.getText().length());
        });

        all_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            String resultRendered;

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        // While either field is empty, every change shows the
                        // R.string.input_all_data toast.
                        if (all_count_te.getText().toString().equals("") || real_count_te.getText().toString().equals(""))
                            Toast.makeText(context, context.getResources().getString(R.string.input_all_data), Toast.LENGTH_LONG).show();
                        else {
                            float int_all_count_te = (int) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float int_real_count_te = (int) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();

                            if (int_all_count_te == 0) {

                                teRes.setText("0");
                                return;
                            }
                            // Math.round on a float returns an int, so the result carries no
                            // decimals and no '%'.
                            int res = Math.round(int_real_count_te / int_all_count_te);

                            resultRendered = String.valueOf(res);
                            teRes.setText(resultRendered);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        real_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            String resultRendered;

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (all_count_te.getText().toString().equals("") || real_count_te.getText().toString().equals(""))
                            Toast.makeText(context, context.getResources().getString(R.string.input_all_data), Toast.LENGTH_LONG).show();
                        else {
                            float int_all_count_te = (int) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float int_real_count_te = (int) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();

                            if (int_all_count_te == 0) {

                                teRes.setText("0");
                                return;
                            }
                            int res = Math.round(int_real_count_te / int_all_count_te);

                            resultRendered = String.valueOf(res);
                            teRes.setText(resultRendered);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        final TextInputLayout input_count_cass = dialogLayout.findViewById(R.id.input_count_cass);
        input_count_cass.setHint(val_all);
        input_count_cass.setHintEnabled(true);
        final TextInputLayout input_count_cass_with_k = dialogLayout.findViewById(R.id.input_count_cass_with_k);
        input_count_cass_with_k.setHint(val_real);
        input_count_cass_with_k.setHintEnabled(true);
        titleTextView.setText(val_title);
        titleTextView.setTextSize(20);
        titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleTextView.setBackgroundResource(R.color.primary);
        final float scale = context.getResources().getDisplayMetrics().density;
        int padding_14dp = (int) (14 * scale + 0.5f);
        titleTextView.setPadding(padding_14dp, padding_14dp, padding_14dp, padding_14dp);
        titleTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // While a field ends with '+' or is empty, the press only refreshes colours and the dialog
        // stays open. Otherwise the rounded ratio goes into the answer field and is stored without
        // '%'.
        inputDialog.setPositiveButton("ОК", view -> {

            try {

                if (all_count_te.getText().toString().endsWith("+") || real_count_te.getText().toString().endsWith("+")) {
                    fillColorsByPhotosAndAnswer();
                    return;
                }
                if (all_count_te.getText().toString().equals("") || real_count_te.getText().toString().equals("")) {
                    Toast.makeText(context, context.getResources().getString(R.string.input_all_data), Toast.LENGTH_LONG).show();
                    fillColorsByPhotosAndAnswer();
                    return;
                }
                float int_all_count_te = (int) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                float int_real_count_te = (int) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();

                int res = 0;
                if (int_all_count_te != 0) {
                    res = Math.round(int_real_count_te / int_all_count_te);
                }

                teRes.setText(String.valueOf(res));
                textView.setText(teRes.getText());
                try {

                    if (!questionItem.questItem.answerRecommend.equals("")) {
                        double quest_respond = Float.parseFloat(questionItem.questItem.getAnswerRecommend().replace("%", ""));
                        //ввели сами
                        double quest_answers = Float.parseFloat(questionAnswer.getAnswer().replace("%", ""));
                        if (isCalculable == 1) {
                            save_indexes(quest_answers, quest_respond);
                            showWarningIndexDialog(inputDialog);
                            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationIndexes();
                        }
                        if (quest_respond > quest_answers) {
                            textView.setTextColor(Color.parseColor("#EF5350"));
                        } else {
                            textView.setTextColor(Color.parseColor("#00E676"));
                        }


                    }
                    // For required items a rounded result of 0 keeps the name in #EF5350.
                    if (questionItem.questItem.obligatoryFlag == 1)
                        if (res != 0) {
                            qName.setTextColor(ContextCompat.getColor(context, R.color.black_de));
                            textPrevRes.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                            textPrevResRadioGroup.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
                        } else {
                            qName.setTextColor(Color.parseColor("#EF5350"));
                            textPrevRes.setTextColor(Color.parseColor("#EF5350"));
                            textPrevResRadioGroup.setTextColor(Color.parseColor("#EF5350"));
                        }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (!textView.getText().toString().contains("%")) {
                    getQuestionAnswer().updateAnswerInDb(textView.getText().toString());

                    if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                        ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
                    }
                    questionAnswer.setAnswer(textView.getText().toString());

                } else {
                    getQuestionAnswer().updateAnswerInDb(textView.getText().toString());
                    if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                        ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
                    }
                    questionAnswer.setAnswer(textView.getText().toString());

                }

                // The same dismissal rule as the other dialogs: close unless indexes are enabled
                // and a recommendation exists.
                if (isCalculable != 1 || questionItem.questItem.answerRecommend.equals("")) {
                    inputDialog.dismiss();
                }
                fillColorsByPhotosAndAnswer();


            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        inputDialog.setNegativeButton(context.getResources().getString(R.string.dialog_base_cancel), view -> {
            try {
                inputDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        inputDialog.show();

    }

    /**
     * Package-private so the parent header can add this item's scaled weight when it recalculates
     * indexes.
     */
    double getIndexRecalculateCatWeight() {
        return index_recalc_catWeight;
    }

    private void showWarningIndexDialog(final MaterialDialogOld dialogParent) {
        // An index outside 70..150 asks for confirmation. Yes closes only the warning and leaves
        // the input dialog open; No closes both. 70 and 150 count as in range and simply dismiss
        // the input dialog. For example, 160 shows R.string.index_hi and 60 shows
        // R.string.index_low.
        if (index_answer > 150 || index_answer < 70) {
            String message = index_answer > 150 ? context.getResources().getString(R.string.index_hi) : context.getResources().getString(R.string.index_low);
            final MaterialDialogOld warningDialog = new MaterialDialogOld(context);
            warningDialog.setTitle(context.getResources().getString(R.string.attention));
            warningDialog.setMessage(message);
            warningDialog.setPositiveButton(context.getResources().getString(R.string.dialog_base_yes), v -> warningDialog.dismiss());
            warningDialog.setNegativeButton(context.getResources().getString(R.string.dialog_base_no), v -> {
                dialogParent.dismiss();
                warningDialog.dismiss();
            });
            warningDialog.show();
            // The warning is made non-cancelable after show(), so back and outside taps cannot
            // skip the choice.
            warningDialog.getmAlertDialog().setCancelable(false);
            warningDialog.setCanceledOnTouchOutside(false);

        } else {
            dialogParent.dismiss();
        }
    }

    /**
     * Recomputes the required-state colours from the answer, comments, photo count and point of
     * sale. It ends with fillColorsByPhotosAndAnswer, whose rules run last and can override the
     * ones here.
     */
    private void isAllRequiredPGQuestionAnswered() {
        //блок обязательности для чекбоксов
        if (qanswerFormat == 1) {
            if (questionAnswer.getComments().isEmpty() && questionAnswer.getAnswer().equals(RenbevioContext.NO)) {
                setQAndArrowBad();
            }

            if (questionItem.questItem.obligatoryFlag == 0 && !questionAnswer.getComments().isEmpty() && questionAnswer.getAnswer().equals(RenbevioContext.NO)) {
                setQAndArrowNormal();
            }

            if (questionItem.questItem.obligatoryFlag == 0 && questionAnswer.getAnswer().equals("")) {
                setQAndArrowNormal();
            }
            // A YES on a required item that needs photos but has none flags both the camera icon
            // and the name.
            if (questionAnswer.getAnswer().equals(RenbevioContext.YES) && questionItem.questItem.obligatoryFlag == 1 && questionItem.questItem.getPhotoReport() && countPhoto == 0) {
                setBadPhotoIco();
                setQAndArrowBad();
                qName.setTextColor(Color.parseColor("#EF5350"));
            }
            if (questionAnswer.getAnswer().equals(RenbevioContext.YES) && questionItem.questItem.obligatoryFlag == 0 && questionItem.questItem.getPhotoReport()) {
                qName.setTextColor(Color.parseColor("#000000"));
                setNormalPhotoIco();
                setQAndArrowNormal();
            }
        }
        //если обязательный вопрос

        if (questionItem.questItem.obligatoryFlag == 1) {

            // At the ATB_PG_NUMBER point outside category "3", photos are not enforced. Instead,
            // an answer against a recommendation of "1" or "yes" (a NO) or of "0" (a YES) needs a
            // comment.
            if (customerIsisPoint.equals(ATB_PG_NUMBER) && !questionItem.questItem.getQuestCategoryID().equals("3")) {
                setNormalPhotoIco();
                if (!questionAnswer.getAnswer().isEmpty()) {
                    if (questionItem.questItem.answerRecommend.equals("1") || questionItem.questItem.answerRecommend.equalsIgnoreCase("yes")) {
                        if (questionAnswer.getComments().isEmpty() && questionAnswer.getAnswer().equals(RenbevioContext.NO)) {
                            setQAndArrowBad();
                            setUpperHintColor(Color.parseColor("#EF5350"));
                        } else {
                            qName.setTextColor(Color.parseColor("#000000"));
                            setQAndArrowNormal();
                            setUpperHintColor(Color.parseColor("#000000"));

                        }
                    }
                    if (questionItem.questItem.answerRecommend.equals("0")) {
                        if (questionAnswer.getComments().isEmpty() && questionAnswer.getAnswer().equals(RenbevioContext.YES)) {
                            setQAndArrowBad();
                            setUpperHintColor(Color.parseColor("#EF5350"));
                        } else {
                            qName.setTextColor(Color.parseColor("#000000"));
                            setQAndArrowNormal();
                            setUpperHintColor(Color.parseColor("#000000"));
                        }
                    }
                }
            } else {

                // For other points whose id is longer than 3 characters, a required item in the
                // listed categories needs both a photo and an answer to be normal.
                if (customerIsisPoint.length() > 3) {
                    String quest_category = questionItem.questItem.getQuestCategoryID();
                    if (quest_category.equals("1") ||
                            quest_category.equals("2") ||
                            quest_category.equals("3") ||
                            quest_category.equals("4") ||
                            quest_category.equals("5") ||
                            quest_category.equals("6") ||
                            quest_category.equals("12") ||
                            quest_category.equals("13") ||
                            quest_category.equals("14")) {
                        if (countPhoto != 0 && !questionAnswer.getAnswer().isEmpty()) {
                            setNormalPhotoIco();
                            qName.setTextColor(Color.parseColor("#000000"));
                            setQAndArrowNormal();
                        } else {
                            qName.setTextColor(Color.parseColor("#EF5350"));
                            setQAndArrowBad();
                            setBadPhotoIco();
                        }

                    }
                } else {
                    if (questionItem.questItem.getQuestCategoryID().equals("3") && RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(ATB_PG_NUMBER)) {
                        if (countPhoto != 0 && !questionAnswer.getAnswer().isEmpty()) {
                            setNormalPhotoIco();
                            qName.setTextColor(Color.parseColor("#000000"));
                            setQAndArrowNormal();
                        } else {
                            qName.setTextColor(Color.parseColor("#EF5350"));
                            setQAndArrowBad();
                            setBadPhotoIco();
                        }
                    }
                }
            }
        } else {
            // Optional items reset the camera icon here before the final colour pass.
            setNormalPhotoIco();
        }
        fillColorsByPhotosAndAnswer();
    }

    /**
     * Final colour pass. Outside ATB_PG_NUMBER, the rules for photo items run in order and a later
     * match wins. For example, a YES with 0 photos is flagged by the first rule, and the last rule
     * only resets the hint, so the row stays bad. At the ATB_PG_NUMBER point only the comment hint
     * is set.
     */
    private void fillColorsByPhotosAndAnswer() {

        if (!customerIsisPoint.equals(ATB_PG_NUMBER)) {

            if (questionItem.questItem.getPhotoReport()) {
                if (countPhoto == 0 && !questionAnswer.getAnswer().isEmpty()) {
                    qName.setTextColor(Color.parseColor("#EF5350"));
                    setQAndArrowBad();
                    setBadPhotoIco();
                }

                // && binds tighter than ||, so this reads: optional with no photo and no answer,
                // or a photo together with an answer.
                if (questionItem.questItem.obligatoryFlag != 1 && countPhoto == 0 && questionAnswer.getAnswer().isEmpty() || countPhoto != 0 && !questionAnswer.getAnswer().isEmpty()) {
                    setNormalPhotoIco();
                    qName.setTextColor(Color.parseColor("#000000"));
                    setQAndArrowNormal();
                }
                if (questionAnswer.getAnswer().equals(RenbevioContext.NO) && questionAnswer.getComments().isEmpty()) {
                    qName.setTextColor(Color.parseColor("#EF5350"));
                    setUpperHintColor(Color.parseColor("#EF5350"));
                    setQAndArrowBad();
                    if (countPhoto == 0) {
                        setBadPhotoIco();
                    } else {
                        setNormalPhotoIco();
                    }
                }

                if (TextUtils.isEmpty(questionAnswer.getAnswer()) && countPhoto == 0 && questionItem.questItem.obligatoryFlag == 1) {
                    qName.setTextColor(Color.parseColor("#EF5350"));
                    setQAndArrowBad();
                    setBadPhotoIco();
                }


                // A NO with a comment and at least one photo clears the flags set by the earlier
                // rules.
                if (questionAnswer.getAnswer().equals(RenbevioContext.NO) && !questionAnswer.getComments().isEmpty() && countPhoto != 0) {
                    setNormalPhotoIco();
                    qName.setTextColor(Color.parseColor("#000000"));
                    setQAndArrowNormal();
                }

                if (questionAnswer.getAnswer().equals(RenbevioContext.YES) && countPhoto != 0) {
                    setNormalPhotoIco();
                    qName.setTextColor(Color.parseColor("#000000"));
                    setQAndArrowNormal();
                }
                if (questionAnswer.getAnswer().equals(RenbevioContext.YES) && countPhoto == 0) {
                    setUpperHintColor(Color.parseColor("#000000"));
                }

            } else {
                // Items without photos only look at YES, NO and the comment: a NO needs a comment,
                // and a YES is normal.
                if (questionAnswer.getAnswer().equals(RenbevioContext.NO) && !questionAnswer.getComments().isEmpty()) {
                    setNormalPhotoIco();
                    qName.setTextColor(Color.parseColor("#000000"));
                    setQAndArrowNormal();
                }
                if (questionAnswer.getAnswer().equals(RenbevioContext.YES)) {
                    setNormalPhotoIco();
                    qName.setTextColor(Color.parseColor("#000000"));
                    setQAndArrowNormal();
                }
                if (questionAnswer.getAnswer().equals(RenbevioContext.NO) && questionAnswer.getComments().isEmpty()) {
                    qName.setTextColor(Color.parseColor("#EF5350"));
                    setQAndArrowBad();
                    setBadPhotoIco();
                    setUpperHintColor(Color.parseColor("#EF5350"));
                }
            }
        } else {
            if (questionAnswer.getAnswer().equals(RenbevioContext.NO) && questionAnswer.getComments().isEmpty()) {
                setUpperHintColor(Color.parseColor("#EF5350"));
            } else {
                setUpperHintColor(Color.parseColor("#000000"));
            }
        }
    }

    /**
     * Called after a radio is cleared, when the answer is already "". The header recounts, the
     * required colours are reapplied, and the header recounts again after
     * isAllRequiredPGQuestionAnswered has run.
     */
    private void clear(final AutoCompleteTextView tv) {
        if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
        }
        if (questionItem.questItem.obligatoryFlag == 1) {
            if (!getQuestionAnswer().getAnswer().equals(""))
                setQAndArrowNormal();
            else {
                tv.setTextColor(Color.parseColor("#EF5350"));
                qName.setTextColor(Color.parseColor("#EF5350"));
                textPrevRes.setTextColor(Color.parseColor("#EF5350"));
                textPrevResRadioGroup.setTextColor(Color.parseColor("#EF5350"));
                setQAndArrowBad();
            }
        }
        // A required photo item with no photos is flagged even when an answer exists.
        if (questionItem.questItem.obligatoryFlag == 1 && countPhoto == 0 && questionItem.questItem.getPhotoReport()) {
            setQAndArrowBad();
            if (countPhoto == 0)
                setBadPhotoIco();
        }
        isAllRequiredPGQuestionAnswered();
        if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
        }
    }

    public TextView getTextAnswer() {
        return textAnswer;
    }

    public TextView getTextAnswerNotHide() {
        return textAnswerNotHide;
    }

    /**
     * For yes/no items with a recommendation: "1" or "yes" means YES is recommended, and any other
     * value treats NO as recommended. The recommended answer needs a photo when photos are
     * required, and the other answer needs a comment. For example, recommendation "1", answer NO
     * and no comment set the hint to #EF5350.
     */
    private void logicForYesNoWithPhotosAndComments() {
        if (!questionItem.questItem.answerRecommend.isEmpty()) {
            if (questionItem.questItem.answerRecommend.equals("1") || questionItem.questItem.answerRecommend.equalsIgnoreCase("yes")) {
                if (questionAnswer.getAnswer().equals(RenbevioContext.YES)) {
                    if (questionItem.questItem.getPhotoReport() && countPhoto == 0) {
                        setQAndArrowBad();
                        setBadPhotoIco();
                    } else {
                        setNormalPhotoIco();
                        setUpperHintColor(Color.parseColor("#000000"));
                        setQAndArrowNormal();
                    }
                    //если нет и не заполнен коммент
                } else {
                    setNormalPhotoIco();
                    if (questionAnswer.getComments().isEmpty()) {
                        setQAndArrowBad();
                        setUpperHintColor(Color.parseColor("#EF5350"));
                    } else {
                        setUpperHintColor(Color.parseColor("#000000"));
                        setQAndArrowNormal();
                    }
                }
            } else {
                if (questionAnswer.getAnswer().equals(RenbevioContext.NO)) {
                    setUpperHintColor(Color.parseColor("#000000"));
                    if (questionItem.questItem.getPhotoReport() && countPhoto == 0) {
                        setQAndArrowBad();
                        setBadPhotoIco();
                    } else {
                        setNormalPhotoIco();
                        setQAndArrowNormal();
                    }
                }
                //если  да и не заполнен коммент
                else {
                    setNormalPhotoIco();
                    if (questionAnswer.getComments().isEmpty()) {
                        setQAndArrowBad();
                        setUpperHintColor(Color.parseColor("#EF5350"));
                    } else {
                        setUpperHintColor(Color.parseColor("#000000"));
                        setQAndArrowNormal();
                    }
                }
            }
        }
        //если нет рекомендуемого значения
        else {
            // With no recommendation the row starts normal; an empty answer is still flagged
            // below.
            setQAndArrowNormal();
            setUpperHintColor(Color.parseColor("#000000"));
        }
        //если ответ не заполнен
        if (questionAnswer.getAnswer().isEmpty()) {
            setQAndArrowBad();
            setUpperHintColor(Color.parseColor("#000000"));
            if (questionItem.questItem.getPhotoReport() && countPhoto == 0) {
                setQAndArrowBad();
                setBadPhotoIco();
            }
            if (questionItem.questItem.getPhotoReport() && countPhoto > 0) {
                setNormalPhotoIco();
            }
        }
    }

    /**
     * The camera icon follows the photo count only for required items, and optional items get the
     * normal icon here. Required yes/no items then apply the photo and comment rule before the
     * full required pass.
     */
    private void logicPhotos() {
        if (questionItem.questItem.obligatoryFlag == 0) {
            setNormalPhotoIco();
        } else {
            if (countPhoto > 0) {
                setNormalPhotoIco();
            } else {
                setBadPhotoIco();
            }
            if (qanswerFormat == 1) {
                logicForYesNoWithPhotosAndComments();
            }
        }
        isAllRequiredPGQuestionAnswered();
    }

    /**
     * Runs only for required yes/no items, so comment edits on other formats skip this recount.
     */
    private void yesNoLogicComents() {
        if (qanswerFormat == 1 && questionItem.questItem.obligatoryFlag == 1) {
            logicForYesNoWithPhotosAndComments();
            isAllRequiredPGQuestionAnswered();
            if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
                ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
            }
        }
    }

    /**
     * Saves YES to the database and memory and recounts, then applies the yes/no rule for required
     * items. The panel opens when Convert.convertRecommendValueToYesNo returns true in both
     * positions for this answer. The required pass and a second recount follow.
     */
    private void recalcYes() {
        getQuestionAnswer().updateAnswerInDb(RenbevioContext.YES);
        questionAnswer.setAnswer(RenbevioContext.YES);
        if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
        }
        if (questionItem.questItem.obligatoryFlag == 1) {
            logicForYesNoWithPhotosAndComments();
        }

        if (!questionItem.questItem.getAnswerRecommend().trim().equals("")) {
            boolean[] resRecommend = Convert.convertRecommendValueToYesNo(questionItem.questItem.getAnswerRecommend(), "1");
            if (resRecommend[0] && resRecommend[1])
                if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                    qName.callOnClick();
                }
        }


        isAllRequiredPGQuestionAnswered();

        if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
        }

    }

    /**
     * Saves NO the same way as recalcYes, with the same recount, rule and panel handling.
     */
    private void recalcNo() {
        getQuestionAnswer().updateAnswerInDb(RenbevioContext.NO);
        questionAnswer.setAnswer(RenbevioContext.NO);
        if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
        }
        if (questionItem.questItem.obligatoryFlag == 1) {
            logicForYesNoWithPhotosAndComments();
        }

        if (!questionItem.questItem.getAnswerRecommend().trim().equals("")) {
            // Mirrors recalcYes but passes RenbevioContext.NO to the recommendation check.
            boolean[] resRecommend = Convert.convertRecommendValueToYesNo(questionItem.questItem.getAnswerRecommend(), RenbevioContext.NO);

            if (resRecommend[0] && resRecommend[1])
                if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                    qName.callOnClick();
                }
        }
        isAllRequiredPGQuestionAnswered();

        if (node.getParent().getViewHolder() instanceof QuestionHeaderHolder) {
            ((QuestionHeaderHolder) node.getParent().getViewHolder()).recalculationCounts(searchText);
        }

    }

    /**
     * Colours the name #EF5350 and picks the pink arrow for the panel state: down when collapsed,
     * up when open.
     */
    private void setQAndArrowBad() {
        qName.setTextColor(Color.parseColor("#EF5350"));
        if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
            img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_pink_24dp);
        } else {
            img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_pink_24dp);
        }
    }

    /**
     * Normal camera state: purple camera icon, with the counter in #5359b7.
     */
    private void setNormalPhotoIco() {
        makePhotoBut.setImageResource(R.drawable.ic_photo_camera_purp_24dp);
        photo_counter.setTextColor(Color.parseColor("#5359b7"));
    }

    /**
     * Missing-photo state: the counter turns #EF5350 and the button shows the add-photo icon.
     */
    private void setBadPhotoIco() {
        photo_counter.setTextColor(Color.parseColor("#EF5350"));
        makePhotoBut.setImageResource(R.drawable.ic_add_add_need_photo_24dp);
    }

    /**
     * Restores the normal name and previous-result colours, resets the comment hint to #000000,
     * and picks the black arrow for the panel state.
     */
    private void setQAndArrowNormal() {
        qName.setTextColor(ContextCompat.getColor(context, R.color.black_de));
        textPrevRes.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
        textPrevResRadioGroup.setTextColor(ContextCompat.getColor(context, R.color.text_opacity80_black));
        setUpperHintColor(Color.parseColor("#000000"));
        if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
            img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        } else {
            img_arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        }
    }


    /**
     * For category "1" only, an answer below the integer recommendation needs a comment. With
     * recommendation "80" and answer "65%", 80 > 65, so with no comment the panel opens and the
     * row turns #EF5350. An answer at or above it turns #00E676. A non-integer recommendation
     * throws NumberFormatException, which is caught, and nothing changes.
     */
    private void belowRequiredPercentLogic(String answerText) {
        if (questionItem.questItem.questCategoryID.equals("1")) {
            try {
                if (answerText != null && !answerText.equals("")) {
                    if (Integer.parseInt(questionItem.questItem.getAnswerRecommend()) > Double.parseDouble(answerText.replace("%", "").trim())) {
                        if (questionAnswer.getComments().isEmpty()) {
                            if (linearLayoutAdditionInfo.getVisibility() == View.GONE) {
                                qName.callOnClick();
                            }
                            setQAndArrowBad();
                            setUpperHintColor(Color.parseColor("#EF5350"));
                        } else {
                            setUpperHintColor(Color.parseColor("#000000"));
                            setQAndArrowNormal();
                            isAllRequiredPGQuestionAnswered();

                        }
                        // Both answer fields are coloured #EF5350 whenever the answer is below the
                        // recommendation, whether or not a comment exists.
                        textAnswer.setTextColor(Color.parseColor("#EF5350"));
                        textAnswerNotHide.setTextColor(Color.parseColor("#EF5350"));


                    } else {
                        setUpperHintColor(Color.parseColor("#000000"));
                        setQAndArrowNormal();
                        textAnswer.setTextColor(Color.parseColor("#00E676"));
                        textAnswerNotHide.setTextColor(Color.parseColor("#00E676"));

                        isAllRequiredPGQuestionAnswered();
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Node value for this holder, wrapping the QuestItems record that supplies format, flags,
     * recommendation and ids.
     */
    public static class QuestionItem {
        public final QuestItems questItem;


        public QuestionItem(QuestItems questItem) {
            this.questItem = questItem;
        }
    }

    /**
     * Receives the holder that started a photo capture or a scan.
     */
    public interface OnInputInputListener {
        void onInputChanged(QuestionEditViewHolder holder);
    }

}
