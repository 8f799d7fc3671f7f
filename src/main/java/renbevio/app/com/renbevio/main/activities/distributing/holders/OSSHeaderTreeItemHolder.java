/*
 * Builds and drives the header row of one category in a tree of question rows. The header shows
 * the category name and a counter of child nodes against the products in that category. It offers
 * bulk actions: yes and no checkboxes, a date picker and a comments dialog. Each bulk action asks
 * for confirmation through CustomDialog, then walks node.getChildren(), treating each child's view
 * holder as a QuestionOOSEditHolder and updating its views and answer. After the last child,
 * recalculateCounts refreshes the counter and asks the hosting OOSActivity to recalculate its own
 * header.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.unnamed.b.atv.model.TreeNode;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.OOSActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.dialogs.CommentsOOSDialog;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OSSHeaderTreeItemHolder extends TreeNode.BaseNodeViewHolder<OSSHeaderTreeItemHolder.OOSHeaderItem> {
    private TextView tvValue;
    private TextView tvCounter;
    private ImageView arrowView;
    private ImageView imageViewReasonsToAll;
    private RelativeLayout nodeLayout;
    private ImageView calendar_button;
    /**
     * Created on the first tap on the name and reused for later taps.
     */
    private ProgressDialog pd;
    /**
     * Saved by createNodeView so that recalculateCounts and the comments dialog can reach the
     * category ids later.
     */
    private OOSHeaderItem info;
    /**
     * The tree node this header belongs to; its children are the rows that every bulk action
     * updates.
     */
    private TreeNode node;

    public OSSHeaderTreeItemHolder(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createNodeView(final TreeNode node, OOSHeaderItem catOSSHeader) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_oos_header, null, false);

        try {
            // These must be set before any listener below runs, since recalculateCounts and the
            // bulk actions read them.
            this.node = node;
            info = catOSSHeader;
            tvValue = view.findViewById(R.id.item_header_name);
            tvValue.setText(catOSSHeader.text);
            imageViewReasonsToAll = view.findViewById(R.id.imageViewReasonsToAll);
            arrowView = view.findViewById(R.id.node_image);
            tvCounter = view.findViewById(R.id.textViewCounter);
            // Shows the number of child nodes over the category's product count; for example, 5
            // children and 12 products give "5/12".
            tvCounter.setText(String.valueOf(node.size() + "/" + QuestAnswers.getCountOfProductsInCategory(catOSSHeader.catRD, catOSSHeader.qHeader)));
            nodeLayout = view.findViewById(R.id.node_layout);
            CheckBox checkBoxAllYes = view.findViewById(R.id.checkBoxAllYes);
            CheckBox checkBoxAllNo = view.findViewById(R.id.checkBoxAllNo);
            calendar_button = view.findViewById(R.id.ImageViewDateToall);
            setControls(checkBoxAllYes, checkBoxAllNo, imageViewReasonsToAll, calendar_button);

            imageViewReasonsToAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCommentsDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This listener and the calendar listener are attached after the try block and use the
        // tvValue and calendar_button views found inside it.
        tvValue.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                // The progress dialog is built once with a custom title view and is not
                // cancelable, so the user cannot dismiss it before the toggle finishes.
                if (pd == null) {

                    pd = new ProgressDialog(context);
                    TextView dialogText = new TextView(context);
                    dialogText.setText(context.getResources().getString(R.string.dialog_load));
                    pd.setMessage(context.getResources().getString(R.string.dialog_load_text));
                    dialogText.setTextSize(20f);
                    dialogText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    dialogText.setBackgroundResource(R.color.primary);
                    dialogText.setPadding(25, 23, 20, 25);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    dialogText.setLayoutParams(params);
                    pd.setCustomTitle(dialogText);
                    pd.setCancelable(false);
                    pd.show();

                } else pd.show();

                // Posting the expand or collapse 50 ms later returns control to the main thread
                // first, so the dialog can be drawn before the tree work runs. The dialog is
                // dismissed once that work is done.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!node.isExpanded()){
                            tView.expandNode(node);
                        } else{
                            tView.collapseNode(node);
                        }
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                }, 50);

            }
        });

        calendar_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, and the same Calendar object receives the
                // chosen date.
                final Calendar myCalendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Nothing is written until the user confirms with OK; otherwise the picked
                        // date is dropped.
                        CustomDialog.CustomDialogButton[] btns = {new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.dialog_base_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Locale.US keeps the formatted date independent of the device
                                // language.
                                SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                                String sDate = sdf.format(myCalendar.getTime());
                                List<TreeNode> nodes = node.getChildren();
                                for (int i = 0; i < nodes.size(); i++) {
                                    View nodeView = nodes.get(i).getViewHolder().getView();
                                    TextView tv = nodeView.findViewById(R.id.textViewDate);
                                    // Only the last child passes true, so the counter and the
                                    // activity's header are recalculated once per bulk update
                                    // rather than for every row.
                                    updateLabel(tv, sDate, ((QuestionOOSEditHolder) nodes.get(i).getViewHolder()).getQuestionAnswer(), i == nodes.size() - 1);
                                }
                            }
                        })};

                        AlertDialog cDialog = CustomDialog.getMessageBox(
                                context,
                                context.getResources().getString(R.string.title_attention),
                                context.getResources().getString(R.string.to_all_cat),
                                btns
                        );

                        cDialog.setCanceledOnTouchOutside(false);
                        cDialog.show();

                    }

                };
                DatePickerDialog d = new DatePickerDialog(context, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                d.show();
            }
        });
        return view;
    }


    /**
     * Switches the header to white text and white icons on the accent background when active, and
     * to dark text and accent icons on white otherwise.
     */
    @Override
    public void toggle(boolean active) {
        if (active) {
            nodeLayout.setBackgroundResource(R.color.accent);
            arrowView.setImageResource(R.drawable.ic_arrow_drop_up_white_48dp);
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.white));
            calendar_button.setImageResource(R.drawable.ic_date_range_white_36dp);
            tvCounter.setTextColor(ContextCompat.getColor(context, R.color.white));
            imageViewReasonsToAll.setImageResource(R.drawable.ic_comment_white_36dp);
        } else {
            nodeLayout.setBackgroundResource(R.color.white);
            arrowView.setImageResource(R.drawable.ic_arrow_drop_down_black_48dp);
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.text_opacity90_black));
            calendar_button.setImageResource(R.drawable.ic_callen_accent);
            tvCounter.setTextColor(ContextCompat.getColor(context, R.color.text_opacity90_black));
            imageViewReasonsToAll.setImageResource(R.drawable.ic_ccomment_accent);
        }
    }

    /**
     * node.size() counts the header's child nodes. The cast requires the context to be an
     * OOSActivity, and any failure, including a wrong context, is printed and ignored.
     */
    void recalculateCounts() {
        try {
            tvCounter.setText(String.valueOf(node.size()) + "/" + String.valueOf(QuestAnswers.getCountOfProductsInCategory(info.catRD, info.qHeader)));
            ((OOSActivity) context).recalculateHeader();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setControls(final CheckBox checkBoxAllYes, final CheckBox checkBoxNo, final ImageView buttonReasonsTall, final ImageView callendar_to_all) {
        checkBoxAllYes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                // By the time a click listener runs, the checkbox has already toggled, so
                // isChecked gives the state the user asked for. The box is flipped back so it
                // shows the old state until the user confirms, and Cancel leaves it that way.
                final boolean intendedChecked = checkBoxAllYes.isChecked();
                checkBoxAllYes.setChecked(!checkBoxAllYes.isChecked());

                CustomDialog.CustomDialogButton[] btns = {new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.dialog_base_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For example, with the box unchecked and three children, OK sets each
                        // child's checkBoxYes to true, recalculates after the third, then checks
                        // this box. With no children the loop does nothing and no recalculation
                        // runs, but the header controls still change.
                        List<TreeNode> nodes = node.getChildren();
                        for (int i = 0; i < nodes.size(); i++) {
                            ((CheckBox) nodes.get(i).getViewHolder().getView().findViewById(R.id.checkBoxYes)).setChecked(intendedChecked);
                            if (i == nodes.size() - 1) {
                                ((OSSHeaderTreeItemHolder)node.getViewHolder()).recalculateCounts();
                            }

                        }
                        checkBoxAllYes.setChecked(intendedChecked);
                        if (intendedChecked) {
                            // Programmatic setChecked calls do not fire click listeners, so
                            // unchecking the no box here does not open a second confirmation.
                            checkBoxNo.setChecked(false);
                            // A checked yes hides the reasons button and shows the calendar.
                            // Unchecking makes the reasons button INVISIBLE, keeping its space,
                            // and removes the calendar with GONE.
                            buttonReasonsTall.setVisibility(View.GONE);
                            callendar_to_all.setVisibility(View.VISIBLE);
                        } else {
                            buttonReasonsTall.setVisibility(View.INVISIBLE);
                            callendar_to_all.setVisibility(View.GONE);
                        }
                    }
                }), new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.dialog_base_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })};

                AlertDialog cDialog = CustomDialog.getMessageBox(
                        context,
                        context.getResources().getString(R.string.title_attention),
                        context.getResources().getString(R.string.to_all_cat_text),
                        btns
                );

                // A stray tap outside the confirmation does not dismiss it; only its buttons do.
                cDialog.setCanceledOnTouchOutside(false);
                cDialog.show();

            }
        });
        checkBoxNo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                // Mirrors the yes box with the same revert-and-confirm flow. On OK, a checked no
                // box clears yes, hides the calendar and shows the reasons button.
                boolean intendedChecked = checkBoxNo.isChecked();
                checkBoxNo.setChecked(!checkBoxNo.isChecked());
                CustomDialog.CustomDialogButton[] btns = {new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.dialog_base_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<TreeNode> nodes = node.getChildren();
                        for (int i = 0; i < nodes.size(); i++) {
                            ((CheckBox) nodes.get(i).getViewHolder().getView().findViewById(R.id.checkBoxNo)).setChecked(intendedChecked);
                            if (i == nodes.size() - 1) {
                                ((OSSHeaderTreeItemHolder)node.getViewHolder()).recalculateCounts();
                            }

                        }
                        checkBoxNo.setChecked(intendedChecked);
                        if (intendedChecked) {
                            checkBoxAllYes.setChecked(false);
                            callendar_to_all.setVisibility(View.GONE);
                            buttonReasonsTall.setVisibility(View.VISIBLE);
                        } else {
                            buttonReasonsTall.setVisibility(View.INVISIBLE);
                            callendar_to_all.setVisibility(View.GONE);
                        }
                    }
                }), new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.dialog_base_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })};

                AlertDialog cDialog = CustomDialog.getMessageBox(
                        context,
                        context.getResources().getString(R.string.title_attention),
                        context.getResources().getString(R.string.to_all_cat_text),
                        btns
                );

                cDialog.setCanceledOnTouchOutside(false);
                cDialog.show();

            }
        });
    }

    /**
     * Opens the comments dialog for this category. When a comment is entered, it asks for
     * confirmation before copying the comment to every child row.
     */
    private void showCommentsDialog() {
        CommentsOOSDialog commentsDialog = new CommentsOOSDialog();
        final Dialog commentDialog = commentsDialog.onCreate(context, info.catID);
        commentsDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        commentsDialog.setInputCommentListener(new CommentsOOSDialog.OnInputCommentListener() {
            @Override
            public void onCommentChanged(final String comments) {
                try {

                    CustomDialog.CustomDialogButton[] btns = {new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.dialog_base_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each child gets the comment both on its comments label and through
                            // its answer's updateCommentInDb.
                            List<TreeNode> nodes = node.getChildren();
                            for (int i = 0; i < nodes.size(); i++) {
                                ((TextView) nodes.get(i).getViewHolder().getView().findViewById(R.id.textViewCommentsValue)).setText(comments);
                                ((QuestionOOSEditHolder) nodes.get(i).getViewHolder()).getQuestionAnswer().updateCommentInDb(comments);

                            }
                        }
                    }), new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.dialog_base_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })};

                    AlertDialog cDialog = CustomDialog.getMessageBox(
                            context,
                            context.getResources().getString(R.string.title_attention),
                            context.getResources().getString(R.string.to_all_cat_text),
                            btns
                    );

                    cDialog.setCanceledOnTouchOutside(false);
                    cDialog.show();

                } catch (Exception e) {
                    // Errors while building the confirmation go to ErrorHandler rather than being
                    // printed.
                    ErrorHandler.catchError("Exception in OOSHeader", e);
                }

            }
        });

        // setCancelable(false) stops the back key and outside taps from closing the comments
        // dialog.
        commentDialog.setCancelable(false);
        commentDialog.show();
    }

    /**
     * Holds a header's display text, the category id used by the comments dialog, and the qHeader
     * and catRD values used to count the category's products.
     */
    public static class OOSHeaderItem {
        final String text;
        final String catID;
        final String qHeader;
        final String catRD;

        public OOSHeaderItem(String text, String catId, String qHeader, String catRD) {
            this.text = text;
            this.catID = catId;
            this.qHeader = qHeader;
            this.catRD = catRD;
        }
    }

    /**
     * Sets the date label and the answer, recalculates the counts only when asked, then writes the
     * same text through updateCommentInDb. Any exception is printed, and the remaining steps for
     * that row are skipped.
     */
    private void updateLabel(TextView tv, String tvtext, QuestAnswers qa, boolean needCalculate) {
        try {
            tv.setText(tvtext);
            qa.setAnswer(tvtext);
            if (needCalculate) {
                ((OSSHeaderTreeItemHolder) node.getViewHolder()).recalculateCounts();
            }
            qa.updateCommentInDb(tvtext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
