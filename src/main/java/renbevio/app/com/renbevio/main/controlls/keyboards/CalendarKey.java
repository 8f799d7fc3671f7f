/*
 * Shows a date-picking keyboard for one question and writes the chosen date into the row view, the
 * answer object and the database. loadInfoPanel must run first, because it stores the row,
 * question and answer in fields that the clear button and updateLabel read later. For answer
 * format 12 the picker is limited to a window around a base date taken from the question's
 * recommendation. Any other format opens an unrestricted picker on today. The clear button resets
 * the answer and the comment together.
 */
package renbevio.app.com.renbevio.main.controlls.keyboards;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardViewHolder;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class CalendarKey {

    private QuestItems questElement;
    private View infoPanel;
    private QuestAnswers answe;
    private IKeyboardViewHolder questViewHolder;
    /**
     * Taken from the host screen after the listeners are attached, and it may be null, so the
     * clear handler checks it before use.
     */
    private AutoCompleteTextView commentsTextView;

    /**
     * Clear button: empties the answer and the comment in the row, the answer object and the
     * database, hides the comment indicator, and gives an obligatory question's name the
     * cleared-state colour.
     */
    private void loadClickers() {
        infoPanel.findViewById(R.id.buttonC).setOnClickListener(view -> {
            questViewHolder.getAnswer().setText("");
            answe.setAnswer("");
            answe.updateAnswerInDb("");
            answe.setComments("");
            answe.updateCommentInDb("");
            if(commentsTextView != null) {
                commentsTextView.setText("");
            }
            questViewHolder.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            questViewHolder.getAnswer().setBackgroundColor(Color.TRANSPARENT);
            if (questElement.obligatoryFlag == 1)
                questViewHolder.getQuestName().setTextColor(Color.parseColor("#EF5350"));
        });
    }

    public void loadInfoPanel(final IKeyboardActivity viewHolder,
                              IKeyboardViewHolder questCardViewHolder,
                              LinearLayout llKeyboard, QuestItems qi, QuestAnswers qa) {

        this.questViewHolder = questCardViewHolder;
        this.questElement = qi;
        this.answe = qa;

        // The panel is added to llKeyboard without removing earlier children, so calling this
        // twice on the same container stacks two panels.
        infoPanel = viewHolder.getThisActivity().getLayoutInflater()
                .inflate(R.layout.quest_key_calendar, null);
        llKeyboard.addView(infoPanel,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        loadClickers();
        commentsTextView = viewHolder.getCommentsTextView();
        ImageView imButton = infoPanel.findViewById(R.id.buttonCalendar);
        imButton.setOnClickListener(v -> {
            // Format 12 limits the selectable range; every other format goes to the unrestricted
            // branch.
            if (Integer.parseInt(qi.getAnswerFormatID()) == 12) {
                try {
                    // answerRecommend is "min;date;max", date may be "today"
                    Date dateRangeStart, dateRangeEnd;
                    int days_diff_min = 0, days_diff_max = 0;
                    String dateDirection = "today";
                    // The recommendation reads "min;date;max": "-3;today;5" gives min -3, max 5
                    // and base "today". An empty recommendation leaves both offsets at 0 and the
                    // base at today, so only the current day is selectable. With a single
                    // semicolon the middle substring's start lies past its end and throws, and the
                    // catch means no dialog appears.
                    if (qi.answerRecommend.length() > 0) {
                        days_diff_min = Integer.valueOf(qi.answerRecommend.substring(0, qi.answerRecommend.indexOf(';')));
                        days_diff_max = Integer.valueOf(qi.answerRecommend.substring(qi.answerRecommend.lastIndexOf(';') + 1));
                        dateDirection = qi.answerRecommend.substring(qi.answerRecommend.indexOf(';') + 1, qi.answerRecommend.lastIndexOf(';'));
                    }
                    // Offsets given in reverse order, such as "5;today;-3", are swapped so min is
                    // never above max.
                    if (days_diff_min > days_diff_max) {
                        int tmp = days_diff_min;
                        days_diff_min = days_diff_max;
                        days_diff_max = tmp;
                    }

                    Date realCurrentDate = new Date();
                    // A base other than "today" is parsed by Convert.stringToDate, and the picker
                    // opens on that date.
                    if (!dateDirection.equals("today"))
                        realCurrentDate = Convert.stringToDate(dateDirection);

                    final Calendar myCalendar = Calendar.getInstance();
                    myCalendar.setTime(realCurrentDate);

                    // minusDays of the negated minimum is the same as adding the minimum, so both
                    // bounds are offsets from the base. With -3 and 5 the range runs from 3 days
                    // before the base to 5 days after it, with the time of day kept.
                    dateRangeStart = new DateTime(realCurrentDate).minusDays(-days_diff_min).toDate();
                    dateRangeEnd = new DateTime(realCurrentDate).plusDays(days_diff_max).toDate();

                    // The listener writes into the same Calendar the dialog was opened from.
                    // DatePickerDialog months are zero-based like Calendar.MONTH, so they are set
                    // directly.
                    final DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateLabel(myCalendar, qa);
                    };
                    DatePickerDialog mDatePicker = new DatePickerDialog(viewHolder.getThisActivity(), date,
                            myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    // Bounds are passed as epoch milliseconds taken from the computed dates.
                    mDatePicker.getDatePicker().setMinDate(dateRangeStart.getTime());
                    mDatePicker.getDatePicker().setMaxDate(dateRangeEnd.getTime());
                    mDatePicker.show();
                } catch (Exception e) {
                    // Any parse or range error is only printed, and the click then does nothing.
                    e.printStackTrace();
                }
            } else {//бех ограничений
                // No limits here: the picker opens on the current date and accepts any day.
                final Calendar myCalendar = Calendar.getInstance();
                final DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    updateLabel(myCalendar, qa);
                };
                DatePickerDialog mDatePicker = new DatePickerDialog(viewHolder.getThisActivity(), date,
                        myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });
    }

    /**
     * Formats the picked day with Convert.FORMAT_ANSWER_DATE under Locale.US, so the text does not
     * depend on the device locale. It then stores the same string in the row view, the answer
     * object and the database.
     */
    private void updateLabel(Calendar myCalendar, final QuestAnswers qa) {
        SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
        String dt = sdf.format(myCalendar.getTime());
        questViewHolder.getAnswer().setText(dt);
        qa.setAnswer(dt);
        qa.updateAnswerInDb(dt);
        // Restores an obligatory question's name to the answered-state colour, undoing the colour
        // set by the clear button.
        if (questElement.obligatoryFlag == 1)
            questViewHolder.getQuestName().setTextColor(Color.parseColor("#90000000"));
    }
}
