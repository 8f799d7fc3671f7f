/*
 * Provides an on-screen numeric keypad for one question and keeps the row view, the answer object
 * and the database in step on every key press. loadInfoPanel replaces the keyboard container's
 * contents, stores the row, question and answer, and wires each key through setListener, which
 * rebuilds the answer from its current text. The dot key only arms the dotPresed flag, and the
 * next digit is appended after a dot. After each change the answer is compared with the question's
 * recommendation to colour the field and notify the adapter. The comment indicator is then updated
 * from the question's comment rules.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.StringTokenizer;

public class DigKey {

    private QuestItems questElement;
    private View infoPanel;
    private QuestAnswers answer;
    private IKeyboardViewHolder questViewHolder;
    private IKeyboardAdapter questionAdapterRec;
    private AutoCompleteTextView commentsTextView;

    /**
     * True between a dot press and the next digit. The dot is never written on its own; it only
     * reaches the answer together with the digit that follows it.
     */
    private boolean dotPresed;

    private void loadClickers() {
        setListener(infoPanel.findViewById(R.id.buttonOne), "1");
        setListener(infoPanel.findViewById(R.id.buttonTwo), "2");
        setListener(infoPanel.findViewById(R.id.buttonTre), "3");
        setListener(infoPanel.findViewById(R.id.buttonFour), "4");
        setListener(infoPanel.findViewById(R.id.buttonFive), "5");
        // Answer format 6 takes whole numbers only, so its dot key is hidden and gets no listener.
        if(!questElement.getAnswerFormatID().equals("6")) {
            setListener(infoPanel.findViewById(R.id.buttonDot), ".");
        } else {
            infoPanel.findViewById(R.id.buttonDot).setVisibility(View.INVISIBLE);
        }
        setListener(infoPanel.findViewById(R.id.buttonSix), "6");
        setListener(infoPanel.findViewById(R.id.buttonSeven), "7");
        setListener(infoPanel.findViewById(R.id.buttonEight), "8");
        setListener(infoPanel.findViewById(R.id.buttonNine), "9");
        setListener(infoPanel.findViewById(R.id.buttonZero), "0");
        setListener(infoPanel.findViewById(R.id.buttonNegative), "-");
        // Clear also resets a pending dot and wipes the answer and the comment everywhere. It
        // reports the question to the adapter with 1, the same value a reading at or above the
        // recommendation sends.
        infoPanel.findViewById(R.id.buttonClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dotPresed = false;
                questViewHolder.getAnswer().setText("");
                answer.setAnswer("");
                answer.updateAnswerInDb("");
                answer.setComments("");
                answer.updateCommentInDb("");
                if(commentsTextView != null) {
                    commentsTextView.setText("");
                }
                questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);
                if (questElement.obligatoryFlag == 1)
                    questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
                if (questionAdapterRec != null) {
                    questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                }
            }
        });
    }

    public void loadInfoPanel(IKeyboardActivity activity, IKeyboardViewHolder viewHolder,
                              LinearLayout llKeyboard, QuestItems qi, QuestAnswers qa) {

        this.questViewHolder = viewHolder;
        this.answer = qa;
        this.questElement = qi;

        // The container is emptied first, so only this keypad is shown in it.
        llKeyboard.setVisibility(View.VISIBLE);
        llKeyboard.removeAllViews();

        infoPanel = activity.getThisActivity().getLayoutInflater()
                .inflate(R.layout.quest_key_dig, null);
        llKeyboard.addView(infoPanel,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The listeners read commentsTextView and questionAdapterRec only when clicked, so setting
        // them after loadClickers is enough.
        loadClickers();
        commentsTextView = activity.getCommentsTextView();
        questionAdapterRec = activity.getActivityAdapter();
        // The minus key is forced visible whatever the layout declares.
        infoPanel.findViewById(R.id.buttonNegative).setVisibility(View.VISIBLE);
    }

    /**
     * Binds one key. Except for format 6, the key builds from the stored answer rather than the
     * field's text.
     */
    private void setListener(View btn, final String button) {
        btn.setOnClickListener(view -> {
            String curAns = answer.getAnswer();
            // A dot is ignored when the answer already has one or is still empty, so a leading dot
            // or a second dot cannot be entered.
            if (!((curAns.contains(".") && button.equals(".")) || (button.equals(".") && curAns.isEmpty()))) {
                if (button.equals(".")) {
                    dotPresed = true;
                } else {
                    String newAns = null;
                    // Format 9 only reformats and saves. It skips the minus toggle, the
                    // recommendation colouring and the comment check below, and a minus press is
                    // appended like a digit.
                    if(questElement.getAnswerFormatID().equals("9")) {
                        String decFormatedStr = getDecimalFormattedString(curAns + ((dotPresed) ? ("." + button) : button));
                        if (dotPresed)
                            dotPresed = false;
                        questViewHolder.getAnswer().setText(decFormatedStr);
                        answer.setAnswer(decFormatedStr);
                        answer.updateAnswerInDb(decFormatedStr);
                        if (questElement.obligatoryFlag == 1)
                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
                    } else {
                        // Minus toggles the sign: "12" becomes "-12", and any answer containing
                        // "-" loses every minus sign.
                        if (button.equals("-")) {
                            if (curAns.contains("-")) {
                                newAns = curAns.replaceAll("-", "");
                            } else
                                newAns = "-" + curAns;
                        } else if (!questElement.getAnswerFormatID().equals("6")) {
                            // A pending dot goes in front of the digit, then
                            // getDecimalFormattedString reshapes the text. For example, "0" then
                            // "5" gives "05", which becomes "0.5".
                            newAns = curAns + ((dotPresed) ? ("." + button) : button);
                            newAns = getDecimalFormattedString(newAns);
                            if (dotPresed)
                                dotPresed = false;
                        } else {
                            // Format 6 builds from the field's text and strips leading zeros but
                            // keeps a lone zero: "0" plus "7" gives "7", and "0" plus "0" gives
                            // "0".
                            newAns = (questViewHolder.getAnswer().getText() + button).replaceFirst("^0+(?!$)", "");
                        }
                        questViewHolder.getAnswer().setText(newAns);
                        answer.setAnswer(newAns);
                        answer.updateAnswerInDb(newAns);
                        if (questElement.obligatoryFlag == 1)
                            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));

                        // Parse errors, such as an answer of just "-" after pressing minus on an
                        // empty field, land in the catch and skip both the colouring and the
                        // comment check.
                        try {
                            if (!questElement.answerRecommend.equals("")) {
                                // A recommendation above the answer (ignoring "%") marks a
                                // shortfall. With recommendation 10, answer 7 colours the field as
                                // failing and sends 0, while 10 or more colours it as passing and
                                // sends 1.
                                if (Float.parseFloat(questElement.getAnswerRecommend()) > Float.parseFloat(answer.getAnswer().replace("%", ""))) {
                                    questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                    questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    if(questionAdapterRec != null) {
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 0);
                                    }
                                } else {
                                    questViewHolder.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                    questViewHolder.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                                    if(questionAdapterRec != null) {
                                        questionAdapterRec.updateQIbyMasterSlave(questElement, 1);
                                    }
                                }
                            }
                            // The comment check runs only for formats 5 and 6 with a non-empty
                            // answer. It also requires that the minimum setting is not negative or
                            // that the question has a comment rule.
                            if (!answer.getAnswer().isEmpty() && (questElement.getAnswerFormatID().equals("5") || questElement.getAnswerFormatID().equals("6"))
                                    && ((LocalSettings.getMinInputInteger() >= 0) || (questElement.ObligatoryCommentId > 0))) {
                                double currentAns = Double.parseDouble(answer.getAnswer().replace("%", ""));
                                // A comment is required when a format 6 answer is at or below the
                                // minimum setting, or under rule 1 when the answer is below
                                // ObligatoryCommentValue. It is also required under rule 2 when
                                // the answer is below the recommendation, which counts as 0 if
                                // empty. Example: rule 1 with value 10 and answer 7 requires a
                                // comment.
                                if (((currentAns <= LocalSettings.getMinInputInteger()) && questElement.getAnswerFormatID().equals("6")) || (questElement.ObligatoryCommentId == 1 && currentAns < questElement.ObligatoryCommentValue) ||
                                        (questElement.ObligatoryCommentId == 2 && currentAns < Double.valueOf((TextUtils.isEmpty(questElement.answerRecommend)) ? "0" : questElement.answerRecommend))) {
                                    // Required: the indicator shows the needed icon until a
                                    // comment exists, then the added icon.
                                    if(answer.getComments().isEmpty()){
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_need_24dp);
                                    } else {
                                        questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                        questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                    }
                                } else if(!answer.getComments().isEmpty()) {
                                    questViewHolder.getQuestIndicatorComment().setVisibility(View.VISIBLE);
                                    questViewHolder.getQuestIndicatorComment().setImageResource(R.drawable.ic_comment_added_24dp);
                                } else
                                    questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns raw key input into the stored text. It strips "%", and when there is no dot it turns
     * leading zeros into "0.", so "05" becomes "0.5" and "007" becomes "0.7" while "0" stays. The
     * text is then split on dots into an integer part and a fraction part, and only the first two
     * pieces are kept.
     */
    static String getDecimalFormattedString(String s) {
        String str = s.replace("%", "");
        if (str != null && !str.contains("."))
            str = str.replaceFirst("^0+(?!$)", "0.");
        if (str != null && !str.equalsIgnoreCase("")) {
            StringBuilder formatted = new StringBuilder();
            StringTokenizer st = new StringTokenizer(str, ".");
            String integerPart = str;
            String fractionPart = "";
            // StringTokenizer drops empty tokens, so "12." yields one token and the whole text,
            // dot included, stays as integerPart.
            if (st.countTokens() > 1) {
                integerPart = st.nextToken();
                fractionPart = st.nextToken();
            }
            int i = 0;
            int k = integerPart.length() - 1;
            // A trailing dot is put into the builder first and then skipped, so the digits
            // inserted in front of it rebuild "12.".
            if (integerPart.charAt(integerPart.length() - 1) == '.') {
                k--;
                formatted = new StringBuilder(".");
            }
            // Digits are copied from the right. The separator inserted every third digit is empty,
            // so "12345" comes back as "12345".
            for (; k >= 0; k--) {
                if (i == 3) {
                    formatted.insert(0, "");
                    i = 0;
                }
                formatted.insert(0, integerPart.charAt(k));
                i++;
            }
            if (fractionPart.length() > 0) {
                formatted.append(".");
                formatted.append(fractionPart);
            }
            // Empty input, or input that was only "%", returns an empty string.
            return formatted.toString();
        } else return "";
    }
}
