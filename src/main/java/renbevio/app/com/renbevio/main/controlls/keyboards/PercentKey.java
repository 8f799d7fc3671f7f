/*
 * Drives an on-screen keypad for percentage answers. Each key press edits the answer text, stores
 * it in the answer object and the database, and colors the field by comparing it with the
 * question's recommended value. For answer format "3", a calculator dialog derives the percentage
 * from two counts that may be typed as sums. loadInfoPanel must run first, since it sets the view
 * holder, answer, question, comment box and adapter that every handler reads. The key path and the
 * dialog's accept path both end in initQuestCommentState, which decides whether a comment is
 * required.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import de.congrace.exp4j.ExpressionBuilder;
import de.congrace.exp4j.UnknownFunctionException;
import de.congrace.exp4j.UnparsableExpressionException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.holders.InputFilterMinMaxCalc;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialogOld;

import java.text.DecimalFormat;

/**
 * Holds one question, its answer record and the views of one keypad panel, all assigned in
 * loadInfoPanel and read later by the click handlers.
 */
public class PercentKey {

    private View infoPanel;
    private IKeyboardViewHolder questViewHolder;
    private QuestAnswers answer;
    private QuestItems questElement;
    private AutoCompleteTextView commentsTextView;
    private IKeyboardAdapter questionAdapterRec;
    /**
     * Set by the "." key instead of changing the text; the next digit press consumes it by
     * appending "." before that digit, then clears it, so a bare trailing dot is never stored.
     */
    private boolean dotPresed;

    private void loadClickers() {
        setlistener(infoPanel.findViewById(R.id.buttonOne), "1");
        setlistener(infoPanel.findViewById(R.id.buttonTwo), "2");
        setlistener(infoPanel.findViewById(R.id.buttonTre), "3");
        setlistener(infoPanel.findViewById(R.id.buttonFour), "4");
        setlistener(infoPanel.findViewById(R.id.buttonFive), "5");
        setlistener(infoPanel.findViewById(R.id.buttonDot), ".");
        setlistener(infoPanel.findViewById(R.id.buttonSix), "6");
        setlistener(infoPanel.findViewById(R.id.buttonSeven), "7");
        setlistener(infoPanel.findViewById(R.id.buttonEight), "8");
        setlistener(infoPanel.findViewById(R.id.buttonNine), "9");
        setlistener(infoPanel.findViewById(R.id.buttonZero), "0");
        setlistener(infoPanel.findViewById(R.id.buttonNegative), "-");
        // Clear resets both the answer and its comment, in memory and in the database, and hides
        // the comment indicator. A mandatory question gets its red name color back, and the
        // adapter is told with flag 1.
        infoPanel.findViewById(R.id.buttonClear).setOnClickListener(view -> {
            questViewHolder.getAnswer().setText("");
            answer.setAnswer("");
            answer.updateAnswerInDb("");
            answer.setComments("");
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            answer.updateCommentInDb("");
            if (commentsTextView != null)
                commentsTextView.setText("");
            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);
            if (questElement.obligatoryFlag == 1)
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
            if (questionAdapterRec != null)
                questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
        });
    }

    /**
     * Binds one keypad button to its character. The handler rebuilds the answer text from the
     * stored answer, not from the view. Any exception, including a failed number parse, is caught
     * and logged at the end.
     */
    private void setlistener(View button, final String value) {
        button.setOnClickListener(view -> {
            try {
                String answerText=answer.getAnswer();
                // A second dot, or a dot before any digit, is ignored.
                if(answer.getAnswer().contains(".")&& value.equals(".") ||
                        value.equals(".") && answer.getAnswer().isEmpty())
                    return;
                 if(value.equals(".")){
                    dotPresed=true;
                    return;
                }
                 // Minus toggles the sign: it strips every "-" if one is present, otherwise it
                 // prefixes one, so "12%" becomes "-12%" and back.
                 if(value.equals("-")){
                     if(answerText.contains("-"))
                         answerText=answerText.replaceAll("-","");
                     else
                         answerText="-"+answerText;
                }
                 else
                    answerText=DigKey.getDecimalFormattedString(answerText+ (dotPresed?("."+value):value)) + "%";
                if(dotPresed)
                    dotPresed=false;
                // The text goes to the answer view, the answer object and the database in that
                // order, so these writes remain even if the parsing below throws.
                questViewHolder.getAnswer().setText(answerText);
                answer.setAnswer(answerText);
                answer.updateAnswerInDb(answerText);
                if (questElement.obligatoryFlag == 1)
                    questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                // With a recommended value, an answer below it paints the field red and sends flag
                // 0 to the adapter; an equal or higher answer paints it green and sends 1. For
                // example, recommendation "80" and answer "75%" give 80 > 75, so the field turns
                // red.
                if (!questElement.getAnswerRecommend().equals("")) {
                    if (Float.parseFloat(questElement.getAnswerRecommend()) > Float.parseFloat(answer.getAnswer().replace("%", ""))) {
                        questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                        questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        if (questionAdapterRec != null)
                            questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                    } else {
                        questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                        questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        if (questionAdapterRec != null)
                            questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                    }
                }
                initQuestCommentState();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Shows this keypad in holderPanel for one question and stores the question context that every
     * handler uses.
     */
    public void loadInfoPanel(final IKeyboardActivity activity, final IKeyboardViewHolder view,
                              LinearLayout holderPanel, final QuestItems questItems, QuestAnswers answer) {
        this.questViewHolder = view;
        this.answer = answer;
        this.questElement = questItems;
        holderPanel.setVisibility(View.VISIBLE);
        // Earlier content of the holder is removed, so each call leaves only this keypad in it.
        holderPanel.removeAllViews();
        infoPanel = activity.getThisActivity().getLayoutInflater().inflate(R.layout.quest_key_dig, null);
        holderPanel.addView(infoPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The listeners read commentsTextView and questionAdapterRec only when clicked, so
        // assigning those fields after loadClickers is enough.
        loadClickers();
        commentsTextView = activity.getCommentsTextView();
        questionAdapterRec = activity.getActivityAdapter();
        // Answer format "3" swaps the space key for a calculator key that opens the percentage
        // dialog, and shows the minus key.
        if (questItems.getAnswerFormatID().equals("3")) {
            infoPanel.findViewById(R.id.buttonSpace).setVisibility(View.GONE);
            infoPanel.findViewById(R.id.buttonCalc).setVisibility(View.VISIBLE);
            infoPanel.findViewById(R.id.buttonCalc).setOnClickListener(view1 -> {
                showDialogInputPGDialog(
                        questViewHolder.getAnswer(),
                        activity.getThisActivity().getString(R.string.categ_dialog_calc) + " " + questItems.getCategory(),
                        activity.getThisActivity().getString(R.string.size_shelf),
                        activity.getThisActivity().getString(R.string.produsct_size),
                        activity.getThisActivity());
            });
            infoPanel.findViewById(R.id.buttonNegative).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a dialog with a total field, a part field and a result field. The result is
     * recomputed as a percentage whenever either input changes. Accepting the dialog writes the
     * result into resText and the answer, then applies the same coloring and comment check as the
     * keypad.
     */
    private void showDialogInputPGDialog(final TextView resText, String title,
                                         String hint1, String hint2, final Activity activity) {
        // A one-element array, so the lambdas and watchers below can write the latest percentage.
        final Float[] res = new Float[1];
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final MaterialDialogOld materialDialogOld = new MaterialDialogOld(activity);
        materialDialogOld.setTitle(title);
        View dialoView = activity.getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);
        materialDialogOld.setView(dialoView);
        final TextView textView_title = dialoView.findViewById(R.id.textView_title);
        final ImageView plusALLEdit = dialoView.findViewById(R.id.button_plus_dialog);
        final ImageView plusRealEdit = dialoView.findViewById(R.id.button_plus2_dialog);
        final Button btnCalc = dialoView.findViewById(R.id.button_result);
        final EditText input_cass = dialoView.findViewById(R.id.input_input_count_cass);
        final EditText input_cass_with_k = dialoView.findViewById(R.id.input_input_count_cass_with_k);
        final EditText input_result = dialoView.findViewById(R.id.input_result_edit);
        input_result.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // On focus, the "%" suffix is removed so the number can be edited directly, and the cursor
        // is placed at its end.
        input_result.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                String ct = input_result.getText().toString();
                if (ct.contains("%")) {
                    ct = ct.replace("%", "");
                    input_result.setText(ct);
                    input_result.setSelection(ct.length());
                }
            }
        });
        // Evaluates the total field as an arithmetic expression with exp4j and replaces it with
        // the value, so "12+8" becomes "20.0". Parse errors are only logged, and the text stays as
        // typed.
        btnCalc.setOnClickListener(view1 -> {
            try {
                float result = (float) new ExpressionBuilder(input_cass.getText().toString()).build().calculate();
                input_cass.setText(String.valueOf(result));
            } catch (UnknownFunctionException e) {
                e.printStackTrace();
            } catch (UnparsableExpressionException e) {
                e.printStackTrace();
            }
        });
        // The plus buttons append "+" to their field so several counts can be summed. The watchers
        // skip recalculation while a field ends with "+", because the expression is incomplete.
        plusRealEdit.setOnClickListener(view1 -> {
            input_cass_with_k.requestFocus();
            input_cass_with_k.setText(input_cass_with_k.getText() + "+");
            input_cass_with_k.setSelection(input_cass_with_k.getText().length());
        });
        plusALLEdit.setOnClickListener(view1 -> {
            input_cass.requestFocus();
            input_cass.setText(input_cass.getText() + "+");
            input_cass.setSelection(input_cass.getText().length());
        });

        input_cass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    // Recalculates only when both fields are non-empty and do not end with "+".
                    // The first field is the total and the second is the part.
                    if (!input_cass.getText().toString().endsWith("+") && !input_cass_with_k.getText().toString().endsWith("+") && !input_cass.getText().toString().equals("") && !input_cass_with_k.getText().toString().equals("")) {
                        float all = (float) new ExpressionBuilder(input_cass.getText().toString()).build().calculate();
                        float real = (float) new ExpressionBuilder(input_cass_with_k.getText().toString()).build().calculate();
                        // A zero total would be a division by zero, so a toast is shown and the
                        // result is left unchanged.
                        if (all == 0) {
                            Toast.makeText(activity, activity.getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                        } else {
                            // The percentage is part*100/total. For example, total "10+10" = 20
                            // and part "5" give 5*100/20 = 25, which the two-decimal format shows
                            // as "25.00%".
                            res[0] = res[0] = ((real) * 100) / all;
                            String result = new DecimalFormat("#0.00").format(res[0]);
                            input_result.setText(result + "%");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs the same computation as the total field's watcher, triggered by edits to the part
        // field, so either field refreshes the result.
        input_cass_with_k.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    if (!input_cass.getText().toString().endsWith("+") && !input_cass_with_k.getText().toString().endsWith("+") && !input_cass.getText().toString().equals("") && !input_cass_with_k.getText().toString().equals("")) {
                        float all = (float) new ExpressionBuilder(input_cass.getText().toString()).build().calculate();
                        float real = (float) new ExpressionBuilder(input_cass_with_k.getText().toString()).build().calculate();
                        if (all == 0) {
                            Toast.makeText(activity, activity.getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                        } else {
                            res[0] = res[0] = ((real) * 100) / all;
                            String result = new DecimalFormat("#0.00").format(res[0]);
                            input_result.setText(result + "%");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The result field gets InputFilterMinMaxCalc as its only input filter.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilterMinMaxCalc();

        // Set the filter to edittext
        input_result.setFilters(FilterArray);

        input_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Hand-edited results are read back into res[0]. A comma decimal separator is
                    // accepted and "%" is ignored; unparsable text is only logged.
                    String nowOcenkaString = input_result.getText().toString().replace(",", ".");
                    if (!nowOcenkaString.equals("")) {
                        String nowOcenkaStringR = nowOcenkaString.replace("%", "");
                        if (!nowOcenkaStringR.equals("")) {
                            res[0] = Float.parseFloat(nowOcenkaStringR);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        final TextInputLayout textInputLayout1 = dialoView.findViewById(R.id.input_count_cass);
        textInputLayout1.setHint(hint1);
        textInputLayout1.setHintEnabled(true);
        final TextInputLayout textInputLayout2 = dialoView.findViewById(R.id.input_count_cass_with_k);
        textInputLayout2.setHint(hint2);
        textInputLayout2.setHintEnabled(true);

        textView_title.setText(title);
        textView_title.setTextSize(18);
        textView_title.setTextColor(ContextCompat.getColor(activity, R.color.white));
        textView_title.setBackgroundResource(R.color.primary);
        // Converts dp to px with rounding: at density 2.0, 24 dp gives 48.5, cast to 48 px, and 14
        // dp gives 28 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int paddingPixel2 = (int) (24 * density + 0.5f);
        int paddingPixel3 = (int) (14 * density + 0.5f);
        textView_title.setPadding(paddingPixel2, paddingPixel3, paddingPixel3, paddingPixel3);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView_title.setLayoutParams(textViewLayoutParams);

        materialDialogOld
                .setPositiveButton(activity.getString(R.string.accept_dialog), view -> {
                    // An empty result leaves the answer untouched and only closes the dialog.
                    if (!input_result.getText().toString().isEmpty()) {
                        // Normalizes the text: adds "%" if it is absent, turns a comma into a dot
                        // (the DecimalFormat above follows the default locale) and prefixes "0" to
                        // a leading dot, so ".5" becomes "0.5%".
                        String txt = !input_result.getText().toString().contains("%") ? input_result.getText().toString()+"%" : input_result.getText().toString();
                        txt = txt.replace(",", ".");
                        if (txt.startsWith(".")) {
                            txt = "0" + txt;
                        }
                        // resText is the holder's answer view passed in from loadInfoPanel. The
                        // text is written there, to the answer object and to the database before
                        // any parsing that could throw.
                        resText.setText(txt);
                        answer.setAnswer(txt);
                        answer.updateAnswerInDb(txt);
                        try {
                            if (!questElement.getAnswerRecommend().equals("")) {
                                if (Float.parseFloat(questElement.getAnswerRecommend()) > Float.parseFloat(answer.getAnswer().replace("%", ""))) {
                                    questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                    questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    if (questionAdapterRec != null)
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                } else {
                                    questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                    questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    if (questionAdapterRec != null)
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                }
                            }
                            // A mandatory question gets the neutral name color back once it has a
                            // non-empty answer.
                            if (questElement.obligatoryFlag == 1 && !txt.isEmpty())
                                questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                            if (questElement.obligatoryFlag == 1 && txt.isEmpty())
                                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                            initQuestCommentState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    materialDialogOld.dismiss();
                })
                .setNegativeButton(activity.getString(R.string.c_dialog), view -> {
                    try {
                        materialDialogOld.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).show();
    }

    /**
     * Does nothing unless ObligatoryCommentId is positive. Rule 1 requires a comment when the
     * answer is below ObligatoryCommentValue; rule 2 requires one when it is below the recommended
     * value, with an empty recommendation counting as 0. A required comment shows the "need" icon
     * if no comment exists yet, otherwise the "added" icon. When no comment is required, the
     * indicator shows "added" for an existing comment and is hidden otherwise.
     */
    private void initQuestCommentState() {
        if (questElement.ObligatoryCommentId > 0) {
            double numberToCompare = Float.parseFloat(answer.getAnswer().replace("%", ""));
            // For example, rule 1 with value 50 and answer "40%" gives 40 < 50, so a comment is
            // required. An answer of "-" fails to parse here, and the caller's catch stops the
            // check.
            if ((questElement.ObligatoryCommentId == 1 && numberToCompare < questElement.ObligatoryCommentValue) || (questElement.ObligatoryCommentId == 2 && numberToCompare < Double.valueOf(TextUtils.isEmpty(questElement.answerRecommend) ? "0" : questElement.answerRecommend))) {
                if (answer.getComments().isEmpty()) {
                    questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                    questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                } else {
                    questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                    questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                }
            } else {
                if (!answer.getComments().isEmpty()) {
                    questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                    questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                } else
                    questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            }
        }
    }


}
