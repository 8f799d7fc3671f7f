/*
 * Builds and drives a numeric range answer panel for one survey question, storing the typed value
 * in the QuestAnswers object, its database copy and the row views. Each entry point splits
 * questElement.answerRecommend on ';', strips the entry wrapped in '*' to get a recommended value,
 * and takes the first and last entries as inclusive bounds. The three loadInfoPanel methods
 * inflate quest_key_range into a container, set the shared fields that the clear and NA buttons
 * read when tapped, and open a decimal dialog from the pencil button. The two static initShow
 * methods instead open that dialog when the answer view is touched and report through
 * CallBackListener.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.ActivityUtils;

/**
 * An instance serves one panel at a time: its fields hold the question, answer and views last
 * passed to a loadInfoPanel method, and the button listeners read those fields only when tapped,
 * so loading again on the same instance makes the listeners of an earlier panel act on the newest
 * question.
 */
public class RangeKeyboard {

    /**
     * Answer model edited by the clear and NA buttons; each handler writes both the in-memory
     * value and its database copy.
     */
    private QuestAnswers answer;
    /**
     * Row views of the current question; the handlers rewrite its answer text, background, name
     * color and comment indicator.
     */
    private IKeyboardViewHolder questViewHolder;
    private QuestItems questElement;
    /**
     * The inflated quest_key_range view; loadClickers looks up its buttons inside it, so it has to
     * be assigned before loadClickers runs.
     */
    private View infoPanel;
    /**
     * Shared comment field taken from the activity; it may be null, which the clear handler checks
     * before emptying it.
     */
    private AutoCompleteTextView commentsTextView;
    /**
     * Adapter told about answer changes through updateQIbyMasterSlave; the clear and NA handlers
     * skip the call when it is null.
     */
    private IKeyboardAdapter questionAdapterRec;

    /**
     * Wires the clear and cannot-answer buttons of infoPanel; it must run after infoPanel is
     * inflated, since both lookups go through it.
     */
    private void loadClickers() {
        // Clear resets everything the OK handler can set: answer text and background, stored
        // answer and comment in memory and database, the comment indicator and the shared comment
        // field, then reports the question with 1.
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(view -> {
            questViewHolder.getAnswer().setText("");
            answer.setAnswer("");
            answer.updateAnswerInDb("");
            answer.setComments("");
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            answer.updateCommentInDb("");
            if (commentsTextView != null) {
                commentsTextView.setText("");
            }
            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);
            // An emptied obligatory question gets its name in #EF5350, the same color the OK
            // handler uses when an empty value is submitted.
            if (questElement.obligatoryFlag == 1) { // если вопрос обязательниый
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
            }
            if (questionAdapterRec != null) {
                questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
            }

        });
        // Stores the literal 'NA' in view, memory and database; unlike the clear button it keeps
        // the existing comment and its indicator.
        infoPanel.findViewById(R.id.buttonCannotAnswer).setOnClickListener(view -> {
            questViewHolder.getAnswer().setText("NA");
            answer.setAnswer("NA");
            answer.updateAnswerInDb("NA");
            // For an obligatory question NA counts as answered: the name gets #90000000, the color
            // the OK handler uses for a non-empty value.
            if (questElement.obligatoryFlag == 1) { // если вопрос обязательниый
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
            }
            if (questionAdapterRec != null) {
                questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
            }
            // Resetting the background removes any color left by an earlier below or above
            // recommendation check next to 'NA'.
            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);

        });
    }

    /**
     * Variant taking the concrete grid activity and QuestionAdapter holder; it reads the comment
     * field and questionAdapter straight from that activity and otherwise follows the same flow as
     * loadInfoPanelDouble.
     */
    public void loadInfoPanel(ReportingActivityGrid activity, QuestionAdapter.QuestViewHolder viewHolder, LinearLayout infoMainLayout, QuestItems questElement, QuestAnswers finalAnswer) {

        // These are the fields the clear and NA handlers act on, so they are replaced before those
        // handlers are wired.
        this.questViewHolder = viewHolder;
        this.questElement = questElement;
        this.answer = finalAnswer;

        // Inflated without a parent, so no layout params come from the XML root; addView supplies
        // full width and content height instead.
        infoPanel = activity.getLayoutInflater().inflate(R.layout.quest_key_range, null);
        infoMainLayout.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentsTextView = activity.getCommentsTextView();
        ImageView info = infoPanel.findViewById(R.id.buttonPencil);
        loadClickers();
        // Assigned after loadClickers, which works because the handlers only read the field when a
        // button is tapped.
        questionAdapterRec = activity.questionAdapter;
        // The range and recommended value are parsed again on every tap of the pencil button, so
        // the dialog always reflects the current answerRecommend.
        info.setOnClickListener(view -> {
            float st = 0;
            float end = 0;
            // Example: '0;*5*;10' splits into ['0','*5*','10']; the loop turns the middle entry
            // into '5' and rec into 5.0, then st=0.0 and end=10.0 come from the first and last
            // entries.
            String[] parser = questElement.answerRecommend.split(";");

            //поиск рекомендованного значения, выделен звездочками
            int i = 0;
            float rec = 0;
            for (String s : parser) {
                try {
                    // The stripped text is written back into parser, so a starred bound such as
                    // '*0*;10' still parses as st=0. A lone '*' makes substring throw and '**'
                    // yields an empty string that fails to parse; both are logged and rec keeps
                    // its earlier value. With several starred entries the last parseable one wins.
                    if (s.startsWith("*") && s.endsWith("*")) {
                        parser[i] = s.substring(1, s.length() - 1);
                        rec = Float.parseFloat(parser[i]);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                i++;


            }
            //поиск диапазона
            String res = null;
            // With fewer than two entries no bounds are parsed: st and end stay 0, so only an
            // empty entry or a value equal to 0 passes the range check. The range text prints
            // floats, e.g. 0.0 and 10.0, between the from and to strings.
            if (parser.length >= 2) {
                try {
                    st = Float.parseFloat(parser[0]);
                    end = Float.parseFloat(parser[parser.length - 1]);
                    res = activity.getString(R.string.from) + " " + st + " " + activity.getString(R.string.to) + " " + end;
                } catch (Exception e) {
                    e.printStackTrace();


                }

            }

            // A stored 'NA' would otherwise prefill the dialog; it is cleared in memory only, and
            // the database keeps 'NA' until OK stores a new value.
            if (finalAnswer.getAnswer().equals("NA")) finalAnswer.setAnswer("");
            int DecimalDigitsCount = 1;
            String mask = res;
            // Copies for the anonymous callback, which can only capture effectively final locals
            // while st, end, rec and res are reassigned above.
            float finalSt = st;
            float finalEnd = end;
            float finalRec = rec;


            // The title shows the question name with the range text, the message repeats the
            // range, and the field is prefilled with the current answer.
            ActivityUtils.showInputDecimalNegative(activity, questElement.name + " (" + res + ")", activity.getString(R.string.answerik) + " " + mask, finalAnswer.getAnswer(), 10, DecimalDigitsCount, new ActivityUtils.InputDecimalCallback() {
                @Override
                public void onPressOk(MaterialDialog dialog, EditText editText, String inputValue) {
                    try {
                        // An empty entry skips validation and is stored as the empty answer, which
                        // is how the dialog clears a value.
                        if (inputValue.length() > 0) {
                            // A lone '.' is rejected explicitly; other malformed text such as '-'
                            // makes parseFloat throw and is rejected by the catch below.
                            if (inputValue.equals(".")) {
                                if (editText != null) {
                                    editText.setError(mask);
                                }
                                return;
                            } else {
                                float cHex = Float.parseFloat(inputValue);
                                // Bounds are inclusive: with st=0.0 and end=10.0, 10 is accepted,
                                // while 10.5 shows the range text as the field error and the
                                // dialog stays open.
                                if (cHex < finalSt || cHex > finalEnd) {

                                    if (editText != null) {
                                        editText.setError(mask);
                                    }
                                    return;

                                }

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (editText != null) {
                            editText.setError(mask);
                        }
                        return;
                    }


                    // Reached only for an empty or in-range value; view, model and database are
                    // updated together.
                    questViewHolder.getAnswer().setText(inputValue);
                    finalAnswer.setAnswer(inputValue);
                    finalAnswer.updateAnswerInDb(inputValue);

                    // Mirrors the two buttons: an empty value gets the clear button's name color,
                    // any other value the NA button's.
                    if (questElement.obligatoryFlag == 1) { // если вопрос обязательниый
                        if (inputValue.length() > 0)
                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                        else questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                    }

                    try {
                        // A rec of 0 means no starred value was found, and a starred 0 is treated
                        // the same, so coloring and the comment indicator are left unchanged. An
                        // empty value makes parseFloat throw here, and the caught exception also
                        // leaves them unchanged.
                        if (finalRec != 0) {
                            double ans = Float.parseFloat(inputValue.toString());
                            // Below the recommended value reports 0, at or above it reports 1;
                            // with rec 5, an answer of 3 gets #EF5350 and 0, an answer of 5 gets
                            // #00E676 and 1.
                            if (finalRec > ans) {
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                if (questionAdapterRec != null) {
                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                }
                            } else {
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                if (questionAdapterRec != null) {
                                    questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                }
                            }
                            // рекомендации по комментарии
                            if (questElement.ObligatoryCommentId > 0) {
                                // ObligatoryCommentId 1 compares the answer with
                                // ObligatoryCommentValue, 2 with the recommended value, and any
                                // other positive id falls to the else branch. Example: id 2, rec
                                // 5, answer 3 and no comment shows ic_comment_need_24dp; the same
                                // answer with a comment shows ic_comment_added_24dp.
                                if (((questElement.ObligatoryCommentId == 1) && (ans < questElement.ObligatoryCommentValue))
                                        || ((questElement.ObligatoryCommentId == 2) && (ans < Double.valueOf(finalRec)))
                                        ) { // если ниже стоит показать обязательность
                                    if (finalAnswer.getComments().isEmpty()) { //если комментарий пустой стоит добавить
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                    } else { //комментарий существует - все просто
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    }
                                } else {
                                    // если нет вообще комментария или оставлено место для рекомендаций
                                    if (!finalAnswer.getComments().isEmpty()) {
                                        // When no comment is required the indicator still shows
                                        // the added icon if a comment exists, and is hidden
                                        // otherwise.
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    } else {
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                    }
                                }
                            }

                        }
                    } catch (Exception ex22) {
                        ex22.printStackTrace();
                    }


                    // Reached only after storing; every rejected entry returned earlier, so the
                    // dialog stays open with its error.
                    dialog.dismiss();

                }

                // Cancel leaves the stored answer and the row views as they were.
                @Override
                public void onPressCancel() {

                }


            });


        });
    }

    /**
     * Same flow as loadInfoPanel, but works through the IKeyboardActivity and IKeyboardViewHolder
     * interfaces, taking inflater, strings and adapter from getThisActivity and
     * getActivityAdapter.
     */
    public void loadInfoPanelDouble(IKeyboardActivity activity, IKeyboardViewHolder viewHolder, LinearLayout infoMainLayout, QuestItems questElement, QuestAnswers finalAnswer) {

        this.questViewHolder = viewHolder;
        this.questElement = questElement;
        this.answer = finalAnswer;

        infoPanel = activity.getThisActivity().getLayoutInflater().inflate(R.layout.quest_key_range, null);
        infoMainLayout.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentsTextView = activity.getCommentsTextView();
        ImageView info = infoPanel.findViewById(R.id.buttonPencil);
        loadClickers();
        questionAdapterRec = activity.getActivityAdapter();
        info.setOnClickListener(view -> {
            float st = 0;
            float end = 0;
            // Example with a negative range: '-5;*0*;5' gives st=-5.0 and end=5.0, but the starred
            // 0 leaves rec at 0, so no answer is ever colored.
            String[] parser = questElement.answerRecommend.split(";");

            //поиск рекомендованного значения, выделен звездочками
            int i = 0;
            float rec = 0;
            for (String s : parser) {
                try {
                    if (s.startsWith("*") && s.endsWith("*")) {
                        parser[i] = s.substring(1, s.length() - 1);
                        rec = Float.parseFloat(parser[i]);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                i++;


            }
            //поиск диапазона
            String res = null;
            // The bounds are only set when both ends parse; if the last entry fails, st keeps its
            // parsed value while end stays 0.
            if (parser.length >= 2) {
                try {
                    st = Float.parseFloat(parser[0]);
                    end = Float.parseFloat(parser[parser.length - 1]);
                    res = activity.getThisActivity().getString(R.string.from) + " " + st + " " + activity.getThisActivity().getString(R.string.to) + " " + end;
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            // The 'NA' reset touches only the in-memory answer; the database is written only when
            // OK accepts a value.
            if (finalAnswer.getAnswer().equals("NA")) finalAnswer.setAnswer("");
            int DecimalDigitsCount = 1;
            String mask = res;
            float finalSt = st;
            float finalEnd = end;
            float finalRec = rec;


            ActivityUtils.showInputDecimalNegative(activity.getThisActivity(), questElement.name + " (" + res + ")", activity.getThisActivity().getString(R.string.answerik) + " " + mask, finalAnswer.getAnswer(), 10, DecimalDigitsCount, new ActivityUtils.InputDecimalCallback() {
                @Override
                public void onPressOk(MaterialDialog dialog, EditText editText, String inputValue) {
                    try {
                        if (inputValue.length() > 0) {
                            if (inputValue.equals(".")) {
                                if (editText != null) {
                                    editText.setError(mask);
                                }
                                return;
                            } else {
                                float cHex = Float.parseFloat(inputValue);
                                // With '-5;5' an entry of -5 equals st and is accepted, while -5.5
                                // is below it and rejected with the range text.
                                if (cHex < finalSt || cHex > finalEnd) {

                                    if (editText != null) {
                                        editText.setError(mask);
                                    }
                                    return;

                                }

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (editText != null) {
                            editText.setError(mask);
                        }
                        return;
                    }


                    questViewHolder.getAnswer().setText(inputValue);
                    finalAnswer.setAnswer(inputValue);
                    finalAnswer.updateAnswerInDb(inputValue);

                    if (questElement.obligatoryFlag == 1) { // если вопрос обязательниый
                        if (inputValue.length() > 0)
                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                        else questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                    }

                    try {
                        if (finalRec != 0) {
                            double ans = Float.parseFloat(inputValue.toString());
                            // The comparison runs in double after widening rec and the parsed
                            // float; with rec 2.5, an answer of 2.4 reports 0 and 2.5 reports 1.
                            if (finalRec > ans) {
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                            } else {
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                            }
                            // рекомендации по комментарии
                            if (questElement.ObligatoryCommentId > 0) {
                                // With id 1 and ObligatoryCommentValue 4, an answer of 3 asks for
                                // a comment even if it is above rec.
                                if (((questElement.ObligatoryCommentId == 1) && (ans < questElement.ObligatoryCommentValue))
                                        || ((questElement.ObligatoryCommentId == 2) && (ans < Double.valueOf(finalRec)))
                                        ) { // если ниже стоит показать обязательность
                                    if (finalAnswer.getComments().isEmpty()) { //если комментарий пустой стоит добавить
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                    } else { //комментарий существует - все просто
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    }
                                } else {
                                    // если нет вообще комментария или оставлено место для рекомендаций
                                    if (!finalAnswer.getComments().isEmpty()) {
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    } else {
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                    }
                                }
                            }

                        }
                    } catch (Exception ex22) {
                        ex22.printStackTrace();
                    }


                    dialog.dismiss();

                }

                @Override
                public void onPressCancel() {

                }


            });


        });
    }

    /**
     * Integer variant of loadInfoPanelDouble: bounds and the recommended value are parsed with
     * Integer.parseInt, so a bound such as '2.5' fails, is logged and leaves both bounds at 0.
     */
    public void loadInfoPanelInt(IKeyboardActivity activity, IKeyboardViewHolder viewHolder, LinearLayout infoMainLayout, QuestItems questElement, QuestAnswers finalAnswer) {

        this.questViewHolder = viewHolder;
        this.questElement = questElement;
        this.answer = finalAnswer;

        infoPanel = activity.getThisActivity().getLayoutInflater().inflate(R.layout.quest_key_range, null);
        infoMainLayout.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentsTextView = activity.getCommentsTextView();
        ImageView info = infoPanel.findViewById(R.id.buttonPencil);
        loadClickers();
        questionAdapterRec = activity.getActivityAdapter();
        info.setOnClickListener(view -> {
            int st = 0;
            int end = 0;
            // Example: '1;*3*;5' gives st=1, end=5 and rec=3, and the range text shows 1 and 5
            // without decimals because ints are concatenated.
            String[] parser = questElement.answerRecommend.split(";");

            //поиск рекомендованного значения, выделен звездочками
            int i = 0;
            int rec = 0;
            for (String s : parser) {
                try {
                    if (s.startsWith("*") && s.endsWith("*")) {
                        parser[i] = s.substring(1, s.length() - 1);
                        rec = Integer.parseInt(parser[i]);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                i++;


            }
            //поиск диапазона
            String mask = null;
            if (parser.length >= 2) {
                try {
                    st = Integer.parseInt(parser[0]);
                    end = Integer.parseInt(parser[parser.length - 1]);
                    mask = activity.getThisActivity().getString(R.string.from) + " " + st + " " + activity.getThisActivity().getString(R.string.to) + " " + end;
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            if (finalAnswer.getAnswer().equals("NA")) finalAnswer.setAnswer("");
            int DecimalDigitsCount = 1;
            String finalMask = mask;
            int finalSt = st;
            int finalEnd = end;
            int finalRec = rec;
            // Title and message use mask directly, which holds the same text as finalMask.
            ActivityUtils.showInputDecimalNegative(activity.getThisActivity(), questElement.name + " (" + mask + ")", activity.getThisActivity().getString(R.string.answerik) + " " + mask, finalAnswer.getAnswer(), 10, DecimalDigitsCount, new ActivityUtils.InputDecimalCallback() {
                @Override
                public void onPressOk(MaterialDialog dialog, EditText editText, String inputValue) {
                    try {
                        if (inputValue.length() > 0) {
                            if (inputValue.equals(".")) {
                                if (editText != null) {
                                    editText.setError(finalMask);
                                }
                                return;
                            } else {
                                // The entry is checked with Float.parseFloat against the int
                                // bounds, so a fractional value such as 2.5 inside 1..5 passes and
                                // is stored as typed.
                                float cHex = Float.parseFloat(inputValue);
                                if (cHex < finalSt || cHex > finalEnd) {

                                    if (editText != null) {
                                        editText.setError(finalMask);
                                    }
                                    return;

                                }

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (editText != null) {
                            editText.setError(finalMask);
                        }
                        return;
                    }


                    questViewHolder.getAnswer().setText(inputValue);
                    finalAnswer.setAnswer(inputValue);
                    finalAnswer.updateAnswerInDb(inputValue);

                    if (questElement.obligatoryFlag == 1) { // если вопрос обязательниый
                        if (inputValue.length() > 0)
                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                        else questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                    }

                    try {
                        if (finalRec != 0) {
                            // ans is parsed as a float, so a fractional entry is compared with the
                            // int rec; with rec 3, an entry of 2.5 reports 0.
                            double ans = Float.parseFloat(inputValue.toString());
                            if (finalRec > ans) {
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                            } else {
                                questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                            }
                            // рекомендации по комментарии
                            if (questElement.ObligatoryCommentId > 0) {
                                if (((questElement.ObligatoryCommentId == 1) && (ans < questElement.ObligatoryCommentValue))
                                        || ((questElement.ObligatoryCommentId == 2) && (ans < Double.valueOf(finalRec)))
                                        ) { // если ниже стоит показать обязательность
                                    if (finalAnswer.getComments().isEmpty()) { //если комментарий пустой стоит добавить
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                    } else { //комментарий существует - все просто
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    }
                                } else {
                                    // если нет вообще комментария или оставлено место для рекомендаций
                                    if (!finalAnswer.getComments().isEmpty()) {
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    } else {
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                    }
                                }
                            }

                        }
                    } catch (Exception ex22) {
                        ex22.printStackTrace();
                    }


                    dialog.dismiss();

                }

                @Override
                public void onPressCancel() {

                }


            });


        });
    }

    /**
     * Binds a decimal range question to a row: bounds, recommended value and range text are
     * computed once here and captured by the touch listener, and the aim view shows the stripped
     * recommended text. Results go to callBackListener rather than to an adapter field, so this
     * static method keeps no state in a RangeKeyboard instance.
     */
    public static void initShowDouble(QuestItems questItem, IKeyboardViewHolder viewHolder, QuestAnswers finalAnswer, ViewGroup parent, CallBackListener callBackListener) {
        float st = 0;
        float end = 0;


        float rec = 0;
        String[] parser = questItem.answerRecommend.split(";");

        int i = 0;

        boolean aimWasSet = false;
        for (String s : parser) {
            try {
                // The aim text is set before parsing, so an unparseable starred entry still
                // appears in the aim view while rec stays 0; with several starred entries the last
                // one is shown.
                if (s.startsWith("*") && s.endsWith("*")) {
                    parser[i] = s.substring(1, s.length() - 1);
                    viewHolder.getAim().setText(parser[i]);
                    aimWasSet = true;
                    rec = Float.parseFloat(parser[i]);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            i++;
        }

        // Without a starred entry the aim view is emptied rather than keeping the text it held
        // before.
        if (!aimWasSet) {
            viewHolder.getAim().setText("");
        }


        //поиск диапазона
        String res = null;
        // Same bound rule as the instance methods; the range text prints floats, e.g. '0;10' gives
        // 0.0 and 10.0.
        if (parser.length >= 2) {
            try {
                st = Float.parseFloat(parser[0]);
                end = Float.parseFloat(parser[parser.length - 1]);
                res = parent.getContext().getString(R.string.from) + " " + st + " " + parent.getContext().getString(R.string.to) + " " + end;
            } catch (Exception e) {
                e.printStackTrace();

            }

        }


        int DecimalDigitsCount = 1;
        String finalRes = res;
        float finalSt = st;
        float finalEnd = end;
        float finalRec = rec;


        // Acts only on ACTION_DOWN and returns false, leaving the event unconsumed so the view's
        // own touch handling still runs.
        viewHolder.getAnswer().setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The holder's callTableRowQuestClick runs before the dialog opens, on every
                // press.
                viewHolder.callTableRowQuestClick();
                ActivityUtils.showInputDecimalNegative(parent.getContext(), questItem.name + " (" + finalRes + ")", parent.getContext().getString(R.string.answerik) + " " + finalRes, finalAnswer.getAnswer(), 1024, DecimalDigitsCount, new ActivityUtils.InputDecimalCallback() {
                    @Override
                    public void onPressOk(MaterialDialog dialog, EditText editText, String inputValue) {
                        try {
                            // A lone '.', '-' or '+' is rejected explicitly here; there is no
                            // length check before parsing.
                            if (inputValue.equals(".") || inputValue.equals("-") || inputValue.equals("+")) {
                                if (editText != null) {
                                    editText.setError(finalRes);
                                }
                                return;
                            } else {
                                float cHex = Float.parseFloat(inputValue);
                                if (cHex < finalSt || cHex > finalEnd) {

                                    if (editText != null) {
                                        editText.setError(finalRes);
                                    }
                                    return;

                                }

                            }

                        } catch (Exception e) {
                            // An empty entry makes parseFloat throw; this catch only logs, so
                            // control falls through and the empty value is stored, clearing the
                            // answer.
                            e.printStackTrace();
                        }


                        viewHolder.getAnswer().setText(inputValue);
                        finalAnswer.setAnswer(inputValue);
                        finalAnswer.updateAnswerInDb(inputValue);

                        if (questItem.obligatoryFlag == 1) { // если вопрос обязательниый
                            if (inputValue.length() > 0)
                                viewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                            else
                                viewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                        }

                        try {
                            // ans is parsed before the rec check, so the comment indicator below
                            // is updated even when there is no recommended value; an empty value
                            // throws here and skips both the coloring and the indicator.
                            double ans = Float.parseFloat(inputValue);
                            // With rec 2.5, an answer of 2.5 is not below it, so the view gets
                            // #00E676 and the listener gets 1.
                            if (finalRec != 0) {
                                if (finalRec > ans) {
                                    viewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                    viewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    callBackListener.updateQIbyMasterSlave(questItem, 0);
                                } else {
                                    viewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                    viewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    callBackListener.updateQIbyMasterSlave(questItem, 1);
                                }
                            }
                            // рекомендации по комментарии
                            if (questItem.ObligatoryCommentId > 0) {
                                // Example: with id 1 and ObligatoryCommentValue 10, an answer of
                                // 7.5 asks for a comment even without a recommended value; with id
                                // 2 and rec 0, only negative answers fall below it.
                                if (((questItem.ObligatoryCommentId == 1) && (ans < questItem.ObligatoryCommentValue))
                                        || ((questItem.ObligatoryCommentId == 2) && (ans < Double.valueOf(finalRec)))
                                        ) { // если ниже стоит показать обязательность
                                    if (finalAnswer.getComments().isEmpty()) { //если комментарий пустой стоит добавить
                                        viewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        viewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                    } else { //комментарий существует - все просто
                                        viewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        viewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    }
                                } else {
                                    // если нет вообще комментария или оставлено место для рекомендаций
                                    if (!finalAnswer.getComments().isEmpty()) {
                                        viewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        viewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    } else {
                                        viewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                    }
                                }
                            }

                        } catch (Exception ex22) {
                            ex22.printStackTrace();
                        }


                        dialog.dismiss();

                    }

                    @Override
                    public void onPressCancel() {

                    }

                });
            }
            return false;
        });
    }


    /**
     * Integer counterpart of initShowDouble: bounds, the recommended value and the entry itself
     * are all parsed with Integer.parseInt.
     */
    public static void initShowInt(QuestItems questItem, IKeyboardViewHolder viewHolder, QuestAnswers finalAnswer, ViewGroup parent, CallBackListener callBackListener) {
        int st = 0;
        int end = 0;


        int rec = 0;
        String[] parser = questItem.answerRecommend.split(";");

        int i = 0;

        boolean aimWasSet = false;
        for (String s : parser) {
            try {
                if (s.startsWith("*") && s.endsWith("*")) {
                    // As in initShowDouble, the aim shows the stripped text even when parseInt
                    // then fails, e.g. '*2.5*' appears as 2.5 while rec stays 0.
                    parser[i] = s.substring(1, s.length() - 1);
                    viewHolder.getAim().setText(parser[i]);
                    aimWasSet = true;
                    rec = Integer.parseInt(parser[i]);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            i++;
        }


        if (!aimWasSet) {
            viewHolder.getAim().setText("");
        }


        //поиск диапазона
        String res = null;
        if (parser.length >= 2) {
            try {
                st = Integer.parseInt(parser[0]);
                end = Integer.parseInt(parser[parser.length - 1]);
                // Int bounds print without decimals, e.g. '1;5' gives 1 and 5 in the range text.
                res = parent.getContext().getString(R.string.from) + " " + st + " " + parent.getContext().getString(R.string.to) + " " + end;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        int DecimalDigitsCount = 2;
        String finalRes = res;
        int finalSt = st;
        int finalEnd = end;
        int finalRec = rec;
        // The touch listener captures the int copies, so the range fixed at bind time is used for
        // every later press.
        viewHolder.getAnswer().setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                viewHolder.callTableRowQuestClick();
                ActivityUtils.showInputDecimalNegative(parent.getContext(), questItem.name + " (" + finalRes + ")", parent.getContext().getString(R.string.answerik) + " " + finalRes, finalAnswer.getAnswer(), 1024, DecimalDigitsCount, new ActivityUtils.InputDecimalCallback() {
                    @Override
                    public void onPressOk(MaterialDialog dialog, EditText editText, String inputValue) {
                        try {
                            // An empty entry first hides the indicator when there is no comment,
                            // then parseInt throws and the catch rejects it, so unlike
                            // initShowDouble an empty value is never stored.
                            if (inputValue.length() == 0) {
                                if (finalAnswer.getComments().isEmpty()) { //если комментарий пустой
                                    viewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);

                                }

                            }
                            if (inputValue.equals(".") || inputValue.equals("-") || inputValue.equals("+")) {
                                if (editText != null) {
                                    editText.setError(finalRes);
                                }
                                return;
                            } else {
                                // Fractional text such as '2.5' fails parseInt and is rejected
                                // through the catch, unlike loadInfoPanelInt, which checks the
                                // entry with parseFloat.
                                int cHex = Integer.parseInt(inputValue);
                                if (cHex < finalSt || cHex > finalEnd) {

                                    if (editText != null) {
                                        editText.setError(finalRes);
                                    }
                                    return;

                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (editText != null) {
                                editText.setError(finalRes);
                            }
                            return;
                        }
                        viewHolder.getAnswer().setText(inputValue);
                        finalAnswer.setAnswer(inputValue);
                        finalAnswer.updateAnswerInDb(inputValue);

                        if (questItem.obligatoryFlag == 1) { // если вопрос обязательниый
                            if (inputValue.length() > 0)
                                viewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                            else
                                viewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                        }

                        try {
                            // Integer comparison: with rec 3, an answer of 2 reports 0 and an
                            // answer of 3 reports 1.
                            int ans = Integer.parseInt(inputValue);

                            if (finalRec != 0) {
                                if (finalRec > ans) {
                                    viewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                    viewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    callBackListener.updateQIbyMasterSlave(questItem, 0);
                                } else {
                                    viewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                    viewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    callBackListener.updateQIbyMasterSlave(questItem, 1);
                                }
                            }
                            // рекомендации по комментарии
                            if (questItem.ObligatoryCommentId > 0) {

                                // Double.valueOf widens rec for the id 2 check, while ans stays an
                                // int.
                                if (((questItem.ObligatoryCommentId == 1) && (ans < questItem.ObligatoryCommentValue))
                                        || ((questItem.ObligatoryCommentId == 2) && (ans < Double.valueOf(finalRec)))
                                        ) { // если ниже стоит показать обязательность
                                    if (finalAnswer.getComments().isEmpty()) { //если комментарий пустой стоит добавить
                                        viewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        viewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                    } else { //комментарий существует - все просто
                                        viewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        viewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    }
                                } else {
                                    // если нет вообще комментария или оставлено место для рекомендаций
                                    if (!finalAnswer.getComments().isEmpty()) {
                                        viewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        viewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    } else {
                                        viewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                                    }
                                }
                            }

                        } catch (Exception ex22) {
                            ex22.printStackTrace();
                        }


                        dialog.dismiss();

                    }

                    @Override
                    public void onPressCancel() {

                    }

                });
            }
            return false;
        });

    }


    /**
     * Receives the values the instance methods send to IKeyboardAdapter: 0 when the answer is
     * below the recommended value, 1 when it is at or above it.
     */
    public interface CallBackListener {
        void updateQIbyMasterSlave(QuestItems questItem, int setFalse);
    }
}
