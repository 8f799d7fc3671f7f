/*
 * Renders one product row of the out-of-stock questionnaire as a tree node with mutually exclusive
 * Yes and No checkboxes, and saves each change to the stored QuestAnswers record. createNodeView
 * loads or creates that record and restores the boxes, date and reason from it. Only then does it
 * wire the listeners in setControls, so restoring does not write an answer back. An answer of "1"
 * keeps a picked date in the comment field, "0" keeps a reason chosen through CommentsOOSDialog,
 * and "" means unanswered. After each checkbox click the parent category header, or the
 * OOSActivity header when the item has no categoryRD, is told to recount.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.unnamed.b.atv.model.TreeNode;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.OOSActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.dialogs.CommentsOOSDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class QuestionOOSEditHolder extends TreeNode.BaseNodeViewHolder<QuestionOOSEditHolder.QuestionItem> {

    private TextView prodName;
    private AutoCompleteTextView textComments;
    private TreeNode node;
    /**
     * Stored answer for this question, loaded or created in createNodeView; the listeners write
     * through it, so it must be set before any of them fire.
     */
    private QuestAnswers questionAnswer;
    private QuestionItem questionItem;

    public QuestionOOSEditHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final QuestionItem questionItem) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_qestion_oos_edit, null, false);
        try {
            this.node = node;
            this.questionItem = questionItem;

            prodName = view.findViewById(R.id.item_header_name);

            final CheckBox checkBoxAllYes = view.findViewById(R.id.checkBoxYes);
            final CheckBox myCheckBoxNo = view.findViewById(R.id.checkBoxNo);

            final ImageView buttonReason = view.findViewById(R.id.ImageViewReason);
            final ImageView image_enter_date = view.findViewById(R.id.ImageEnterDate);

            final TextView tvDateName = view.findViewById(R.id.textViewTextDate);
            final TextView tvDateValue = view.findViewById(R.id.textViewDate);

            final LinearLayout lay_comments = view.findViewById(R.id.comments_oos_lay);

            textComments = view.findViewById(R.id.textViewCommentsValue);

            // The watcher is attached before the saved reason is restored below, so restoring it
            // runs updateCommentInDb with the same text.
            setTextListenerSavingToDBComment(textComments);

            //region Calendar
            image_enter_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens on today's date, not on the date already saved.
                    final Calendar myCalendar = Calendar.getInstance();
                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            myCalendar.set(Calendar.YEAR, year);
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            updateLabel(tvDateValue, myCalendar);
                        }
                    };
                    new DatePickerDialog(context, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });

            buttonReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCommentsDialog(textComments);
                }
            });
            //endregion

            prodName.setText(questionItem.questItem.getName());
            // A missing record is created and inserted at once as unanswered, carrying whether the
            // item is mandatory, so later listeners have a record to update.
            questionAnswer = QuestAnswers.findAnswerByVisitAndQuest(questionItem.questItem.getiD());

            if (questionAnswer == null) {
                questionAnswer = new QuestAnswers(questionItem.questItem.getiD(), false, null, questionItem.questItem.obligatoryFlag == 1);
                questionAnswer.insertAnswerToDb(2);
            } else {
                // "0" means No: show the reason button and comments, hide the date controls and
                // put the saved reason back.
                if (questionAnswer.getAnswer().equals("0")) {
                    myCheckBoxNo.setChecked(true);
                    buttonReason.setVisibility(View.VISIBLE);
                    lay_comments.setVisibility(View.VISIBLE);
                    tvDateName.setVisibility(View.GONE);
                    image_enter_date.setVisibility(View.GONE);

                    textComments.setText(questionAnswer.getComments());
                }

                if (questionAnswer.getAnswer().equals("1")) {
                    checkBoxAllYes.setChecked(true);
                    buttonReason.setVisibility(View.GONE);
                    image_enter_date.setVisibility(View.VISIBLE);
                    lay_comments.setVisibility(View.GONE);
                    tvDateName.setVisibility(View.VISIBLE);
                    tvDateValue.setVisibility(View.VISIBLE);

                    // For Yes the comment holds the picked date; it is shown only when longer than
                    // one character, so a blank comment leaves the date label as laid out.
                    if (questionAnswer.getComments().length() > 1) {
                        tvDateValue.setText(questionAnswer.getComments());
                    }
                }
            }

            // A mandatory, unanswered item draws its name in the warning color; any answer draws
            // it in the normal color. The same two checks rerun after each checkbox change.
            if (questionItem.questItem.obligatoryFlag == 1 && questionAnswer.getAnswer().equals("")) {
                prodName.setTextColor(Color.parseColor("#EF5350"));
            }

            if (!questionAnswer.getAnswer().equals("")) {
                prodName.setTextColor(ContextCompat.getColor(context, R.color.text_opacity90_black));
            }

            setControls(checkBoxAllYes, myCheckBoxNo, buttonReason, image_enter_date, lay_comments, tvDateValue, tvDateName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Works only while the context is an OOSActivity; otherwise the ClassCastException is caught
     * and printed and no header is recalculated.
     */
    private void recalculateActHeader() {
        try {
            ((OOSActivity) context).recalculateHeader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setControls(final CheckBox checkBoxAllYes, final CheckBox MyCheckBoxNo,
                             final ImageView buttonReason, final ImageView video,
                             final LinearLayout lay_comments, final TextView tvDateValue,
                             final TextView tvDateName) {

        // The click listeners only trigger recounting. On a CompoundButton the checked state
        // changes, firing the checked-change listener that saves the answer, before the click
        // listener runs, so the recount sees the new answer.
        checkBoxAllYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (questionItem.questItem.categoryRD != null) {
                    // Items with a category hang under an OSSHeaderTreeItemHolder node, whose
                    // counts are refreshed instead of the activity header.
                    OSSHeaderTreeItemHolder nodeHolder = (OSSHeaderTreeItemHolder) node.getParent().getViewHolder();
                    nodeHolder.recalculateCounts();
                } else {
                    recalculateActHeader();
                }
            }
        });

        MyCheckBoxNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (questionItem.questItem.categoryRD != null) {
                    OSSHeaderTreeItemHolder nodeHolder = (OSSHeaderTreeItemHolder) node.getParent().getViewHolder();
                    nodeHolder.recalculateCounts();
                } else {
                    recalculateActHeader();
                }
            }
        });

        checkBoxAllYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the box to the value it already has fires no further callback.
                checkBoxAllYes.setChecked(isChecked);
                if (isChecked) // checked = 1
                {
                    // Unchecking No fires its listener only if No was checked; at that moment Yes
                    // is already checked, so the No listener's both-unchecked branch does not
                    // clear the answer.
                    MyCheckBoxNo.setChecked(false);
                    buttonReason.setVisibility(View.GONE);
                    video.setVisibility(View.VISIBLE);
                    lay_comments.setVisibility(View.GONE);
                    tvDateValue.setVisibility(View.VISIBLE);
                    tvDateName.setVisibility(View.VISIBLE);
                    tvDateValue.setVisibility(View.VISIBLE);

                    // Clearing the reason fires the text watcher, which saves an empty comment
                    // before the answer row is rewritten as "1" with no comment.
                    textComments.setText("");
                    getQuestionAnswer().updateAnswerInDbAndCommentInDB("1", "");
                    // The in-memory answer is updated after the database so the name-color checks
                    // below read the new value.
                    questionAnswer.setAnswer("1");
                } else {
                    buttonReason.setVisibility(View.INVISIBLE);
                    video.setVisibility(View.GONE);
                    tvDateValue.setVisibility(View.GONE);
                    tvDateName.setVisibility(View.GONE);
                    lay_comments.setVisibility(View.VISIBLE);
                }

                // Reached when the user unticks Yes while No is also unticked: the answer and both
                // texts are cleared and every extra control hidden, returning the row to
                // unanswered.
                if (!checkBoxAllYes.isChecked() && !MyCheckBoxNo.isChecked()) {
                    getQuestionAnswer().updateAnswerInDbAndCommentInDB("", "");
                    questionAnswer.setAnswer("");

                    textComments.setText("");
                    tvDateValue.setText("");

                    tvDateValue.setVisibility(View.GONE);
                    tvDateName.setVisibility(View.GONE);
                    lay_comments.setVisibility(View.GONE);
                    buttonReason.setVisibility(View.INVISIBLE);
                    video.setVisibility(View.GONE);

                }

                if (questionItem.questItem.obligatoryFlag == 1 && questionAnswer.getAnswer().equals("")) {
                    prodName.setTextColor(Color.parseColor("#EF5350"));
                }

                if (!questionAnswer.getAnswer().equals("")) {
                    prodName.setTextColor(ContextCompat.getColor(context, R.color.text_opacity90_black));
                }
            }
        });

        MyCheckBoxNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MyCheckBoxNo.setChecked(isChecked);
                if (isChecked) // checked = 0
                {
                    // Mirror of the Yes listener: unchecking Yes here cannot clear the answer,
                    // because No is already checked when Yes's listener runs.
                    checkBoxAllYes.setChecked(false);
                    video.setVisibility(View.GONE);
                    buttonReason.setVisibility(View.VISIBLE);
                    lay_comments.setVisibility(View.VISIBLE);
                    tvDateValue.setVisibility(View.GONE);
                    tvDateName.setVisibility(View.GONE);

                    tvDateValue.setText("");
                    getQuestionAnswer().updateAnswerInDbAndCommentInDB("0", "");

                    questionAnswer.setAnswer("0");
                } else {
                    video.setVisibility(View.VISIBLE);
                    tvDateValue.setVisibility(View.VISIBLE);
                    tvDateName.setVisibility(View.VISIBLE);
                    lay_comments.setVisibility(View.GONE);
                    buttonReason.setVisibility(View.INVISIBLE);
                }

                if (!checkBoxAllYes.isChecked() && !MyCheckBoxNo.isChecked()) {
                    getQuestionAnswer().updateAnswerInDbAndCommentInDB("", "");
                    questionAnswer.setAnswer("");

                    tvDateValue.setText("");
                    textComments.setText("");

                    tvDateValue.setVisibility(View.GONE);
                    tvDateName.setVisibility(View.GONE);

                    lay_comments.setVisibility(View.GONE);
                    buttonReason.setVisibility(View.INVISIBLE);
                    video.setVisibility(View.GONE);
                }

                if (questionItem.questItem.obligatoryFlag == 1 && questionAnswer.getAnswer().equals("")) {
                    prodName.setTextColor(Color.parseColor("#EF5350"));
                }

                if (!questionAnswer.getAnswer().equals("")) {
                    prodName.setTextColor(ContextCompat.getColor(context, R.color.text_opacity90_black));
                }
            }
        });
    }

    /**
     * Formats the picked date with the shared answer-date pattern in Locale.US, so digits and
     * month names do not follow the device language. It then shows the date and stores it as the
     * comment.
     */
    private void updateLabel(TextView tv, Calendar mycal) {
        try {
            String myFormat = Convert.FORMAT_ANSWER_DATE;
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String date = sdf.format(mycal.getTime());

            tv.setText(date);
            getQuestionAnswer().updateCommentInDb(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows have no expanded look, so toggling changes nothing.
     */
    @Override
    public void toggle(boolean active) {
    }

    /**
     * Null until createNodeView has run for this holder.
     */
    QuestAnswers getQuestionAnswer() {
        return this.questionAnswer;
    }

    private void setTextListenerSavingToDBComment(final AutoCompleteTextView textNewComment) {
        try {
            // The comments field cannot be typed into; it is filled only by the reasons dialog,
            // and every change to it is saved as the comment.
            textNewComment.setEnabled(false);
            textNewComment.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    getQuestionAnswer().updateCommentInDb(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the reason picker for this item's question category; a chosen reason goes into the
     * comments field, whose watcher saves it. Cancel does nothing, and because the dialog is not
     * cancelable, back presses or outside taps do not dismiss it.
     */
    private void showCommentsDialog(final AutoCompleteTextView textComments) {
        CommentsOOSDialog input = new CommentsOOSDialog();
        Dialog alert = input.onCreate(context, questionItem.questItem.questCategoryID);
        input.setCancelClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        input.setInputCommentListener(new CommentsOOSDialog.OnInputCommentListener() {
            @Override
            public void onCommentChanged(final String str) {
                try {
                    textComments.setText(str);
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception in OOS.onCommentChanged", e);
                }
            }
        });
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Wraps the question item shown by one row; the listeners read its ID, name, obligatoryFlag,
     * categoryRD and question category ID.
     */
    public static class QuestionItem {
        final QuestItems questItem;

        public QuestionItem(QuestItems questItem) {
            this.questItem = questItem;
        }
    }
}
