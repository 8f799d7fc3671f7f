/*
 * Routes a date picked in a DatePickerDialog to SupervizerActivity.onAnswerDateSet. It passes the
 * calendar, the input field to fill, the answer and the question item captured at construction.
 * Year, month and day arrive exactly as the picker reports them, so month is zero-based as in
 * Calendar, where January is 0.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.DatePickerDialog;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

import java.util.Calendar;

public final class SupervizerActivityDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SupervizerActivity activity;
    public final QuestAnswers answers;
    public final Calendar calendar;
    public final AutoCompleteTextView dateInput;
    public final QuestItems items;

    public SupervizerActivityDateSetListener(SupervizerActivity activity, Calendar calendar, AutoCompleteTextView dateInput, QuestAnswers answers, QuestItems items) {
        this.activity = activity;
        this.calendar = calendar;
        this.dateInput = dateInput;
        this.answers = answers;
        this.items = items;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.activity.onAnswerDateSet(this.calendar, this.dateInput, this.answers, this.items, datePicker, year, month, dayOfMonth);
    }
}
