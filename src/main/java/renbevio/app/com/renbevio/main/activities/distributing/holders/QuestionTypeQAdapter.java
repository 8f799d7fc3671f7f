/*
 * Shows question items as rows in a RecyclerView grid: header items get a category row, and other
 * items get a row with the question name, its recommended answer (aim) and its last answer. All
 * data binding and listener setup happen in onCreateViewHolder, which depends on getItemViewType
 * returning the position so that each row is built for exactly one item. onBindViewHolder only
 * recolors rows against clickPosition. A click records clickPosition, posts a call to
 * QuestClickListener on the main thread and then refreshes the whole list so the selected row is
 * repainted. A long press opens a read-only dialog with the question details and any product
 * photos, and an attachment icon opens MyFilesActivity when files are stored for the question.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForGoods;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFiles;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

public class QuestionTypeQAdapter extends RecyclerView.Adapter<QuestionTypeQAdapter.QuestTaskViewHolder> {

    /**
     * Item positions in this list serve as view types and as click positions, so the list order
     * must match what the adapter was notified of.
     */
    private final List<QuestItems> questions;
    private QuestionTypeQAdapter.QuestClickListener questClickListener;
    /**
     * Shows or hides the aim column and its separator line for every non-header row.
     */
    private boolean gridCheckBoxAim;
    /**
     * Shows or hides the last-answer column; when false, the last answer is not looked up per
     * visit either.
     */
    private boolean gridCheckBoxLastAnswer;
    /**
     * Position of the last clicked row, or -1 while no row has been clicked; onBindViewHolder
     * compares against it to pick the background.
     */
    private int clickPosition = -1;
    /**
     * Only takes effect together with gridCheckBoxLastAnswer and a nonzero lastAnswTime, and then
     * replaces each item's last answer with the one LastAnswers returns for that time.
     */
    private boolean gridCheckBoxLastByVisit;
    private double lastAnswTime;

    public QuestionTypeQAdapter(List<QuestItems> questionsList, QuestClickListener questClickListener, boolean gridCheckBoxAim, boolean gridCheckBoxLastAnswer, boolean gridCheckBoxLastByVisit, double time) {
        this.questions = questionsList;
        this.questClickListener = questClickListener;
        this.gridCheckBoxAim = gridCheckBoxAim;
        this.gridCheckBoxLastAnswer = gridCheckBoxLastAnswer;
        this.gridCheckBoxLastByVisit = gridCheckBoxLastByVisit;
        // A time of 0 turns off the per-visit lookup of last answers.
        this.lastAnswTime = time;

    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public QuestTaskViewHolder onCreateViewHolder(final ViewGroup parent, int position) {
        final QuestTaskViewHolder holder;
        View v;

        // Since the view type equals the position, the second argument is the item index, so the
        // item can be read directly here.
        QuestItems questIem = questions.get(position);
        if (!(questIem.isHeader)) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.quest_grid_item_task_onvisit, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.quest_grid_item_category, parent, false);
        }
        holder = new QuestTaskViewHolder(v);

        if (!(questions.get(position).isHeader)) {

            holder.qname.setText(questIem.name);
            holder.aim.setText(questIem.answerRecommend);
            holder.answer.setText(questIem.last_answerText);


            holder.tableRowQuest.setOnClickListener(clicked -> {
                // Clicking the already selected row again does nothing, so the listener fires only
                // when the selection changes.
                if (clickPosition != position) {
                    clickPosition = position;
                    // Posting delays the listener call and the refresh until after the current
                    // click has been dispatched; notifyDataSetChanged then lets onBindViewHolder
                    // repaint every row's background.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        questClickListener.onQuestClickListener(holder, position, questIem);
                        notifyDataSetChanged();
                    });
                }
            });

            // Turns the answer field into display-only text: there is no cursor or background, and
            // with no key listener typing has no effect, while the view stays enabled.
            holder.answer.setCursorVisible(false);
            holder.answer.setBackground(null);
            holder.answer.setEnabled(true);
            holder.answer.setKeyListener(null);

            // For format "1", a non-empty recommendation is shown as YES or NO according to
            // Convert.isAimPositive, replacing the raw text set above.
            try {
                if (questIem.getAnswerFormatID().equals("1")) {
                    if(!(questIem.answerRecommend.isEmpty())) {
                        if (Convert.isAimPositive(questIem.answerRecommend)) {
                            holder.aim.setText(RenbevioContext.YES);
                        } else {
                            holder.aim.setText(RenbevioContext.NO);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Entries are separated by ';' and the one wrapped in asterisks is shown without them;
            // for "a;*b*;c" the aim shows "b", and if several entries are starred the last one
            // wins.
            if (questIem.getAnswerFormatID().equals("9") || questIem.getAnswerFormatID().equals("8")) {
                String[] aims = questIem.answerRecommend.split(";");
                for (String aim : aims) {
                    try {
                        // A lone "*" passes both checks, and substring(1, 0) then throws, which
                        // the empty catch swallows so the loop goes on.
                        if (aim.startsWith("*") && aim.endsWith("*")) {
                            aim = aim.substring(1, aim.length() - 1);
                            holder.aim.setText(aim);
                        }
                    } catch (Exception ex) {
                    }
                }
            }

            if (gridCheckBoxLastAnswer) {
                if(gridCheckBoxLastByVisit) {
                    if(this.lastAnswTime != 0) {
                        // Overwrites the item's stored last answer, so the looked-up value stays
                        // on the item and the long-press dialog shows it too.
                        questIem.last_answerText = LastAnswers.getQHLastVisitAnswer(this.lastAnswTime, questIem.getiD());
                    }
                }
                if (questIem.last_answerText != null) {

                    // For format "1", the stored "1" or "0" is replaced on the item itself with
                    // YES or NO, so the dialog's later check finds the text already converted.
                    if (questIem.getAnswerFormatID().equals("1")) {
                        if (questIem.last_answerText.equals("1")) {
                            questIem.last_answerText = RenbevioContext.YES;
                        }
                        if (questIem.last_answerText.equals("0")) {
                            questIem.last_answerText = RenbevioContext.NO;
                        }
                    }
                    // When last_answerText is null, the text set when the row was created stays as
                    // it is; an empty answer is shown as a single space.
                    holder.answer.setText(questIem.last_answerText.isEmpty() ? " " : questIem.last_answerText);

                }
                holder.answer.setVisibility(View.VISIBLE);
                holder.last_answer_line.setVisibility(View.VISIBLE);

            } else {
                holder.answer.setVisibility(View.GONE);
                holder.last_answer_line.setVisibility(View.GONE);
            }

            if (gridCheckBoxAim) {
                holder.aim.setVisibility(View.VISIBLE);
                holder.aim_line.setVisibility(View.VISIBLE);
            } else {
                holder.aim.setVisibility(View.GONE);
                holder.aim_line.setVisibility(View.GONE);
            }

            // The dialog is read-only: the answer and comment inputs, the answer photo list and
            // their titles are hidden, and only the question, previous answer, recommendation and
            // product photos are shown.
            holder.tableRowQuest.setOnLongClickListener(pressed -> {
                Context context = parent.getContext();

                MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                builder.customView(R.layout.layout_dialog_quest_grid, true);
                builder.positiveText(parent.getContext().getString(R.string.ok))
                        .canceledOnTouchOutside(false)
                        .cancelable(false)
                        .onNegative((dialog, which) -> {
                        });

                // The dialog has to be shown before getCustomView can return the inflated layout
                // that the code below fills in.
                MaterialDialog materialDialog = builder.show();
                View view = materialDialog.getCustomView();

                if (view != null) {
                    TextView qname = view.findViewById(R.id.textQuest);
                    qname.setText(questIem.name);

                    if (questIem.last_answerText != null) {
                        if (questIem.getAnswerFormatID().equals("1")) {
                            if (questIem.last_answerText.equals("1")) {
                                questIem.last_answerText = RenbevioContext.YES;
                            }
                            if (questIem.last_answerText.equals("0")) {
                                questIem.last_answerText = RenbevioContext.NO;
                            }
                        }
                        AutoCompleteTextView aim = view.findViewById(R.id.textPrevVis);
                        aim.setText(questIem.last_answerText.isEmpty() ? " " : questIem.last_answerText);
                    }

                    AutoCompleteTextView inputComment = view.findViewById(R.id.input_comments);
                    inputComment.setVisibility(View.GONE);

                    AutoCompleteTextView comment = view.findViewById(R.id.textRecommend);
                    // Starts from the raw recommendation, or the no_data string when it is empty;
                    // the format-specific steps below may replace it.
                    comment.setText(questIem.answerRecommend.isEmpty() ? parent.getContext().getString(R.string.no_data) : questIem.answerRecommend);

                    AutoCompleteTextView inputAnswer = view.findViewById(R.id.input_answer);
                    inputAnswer.setVisibility(View.GONE);

                    // Same starred-entry rule as in the row: for formats "8"/"9" the last entry
                    // wrapped in asterisks replaces the recommendation text, and for format "1"
                    // the text becomes YES or NO.
                    if (questIem.getAnswerFormatID().equals("8") || questIem.getAnswerFormatID().equals("9")) {
                        String[] aims = questIem.answerRecommend.split(";");
                        for (String aim : aims) {
                            if (aim.startsWith("*") && aim.endsWith("*")) {
                                try {
                                    comment.setText(aim.substring(1, aim.length() - 1));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    try {
                            if (questIem.getAnswerFormatID().equals("1")) {
                                if(!(questIem.answerRecommend.isEmpty())) {
                                    if (Convert.isAimPositive(questIem.answerRecommend)) {
                                        comment.setText(RenbevioContext.YES);
                                    } else {
                                        comment.setText(RenbevioContext.NO);
                                    }
                                }

                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    RecyclerView picturesView = view.findViewById(R.id.photo_listView);
                    picturesView.setVisibility(View.GONE);

                    View photoAnswerTitle = view.findViewById(R.id.input_answer_title);
                    photoAnswerTitle.setVisibility(View.GONE);

                    View inputCommentsTitle = view.findViewById(R.id.input_comments_title);
                    inputCommentsTitle.setVisibility(View.GONE);

                    // The product photo strip is shown only when the item has at least one photo;
                    // its thumbnails are sized from the size_icon_image dimension.
                    ArrayList<String> photoGoods = QuestItems.getPhotoGoods(questIem.getiD());
                    if (photoGoods.size() > 0) {
                        LinearLayout photoContainerGoods = view.findViewById(R.id.photo_container_goods);
                        photoContainerGoods.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        RecyclerView pictureView = view.findViewById(R.id.photo_listView_goods);
                        pictureView.setLayoutManager(layoutManager);

                        ImageListAdapterForGoods imageListAdapter = new ImageListAdapterForGoods(context, photoGoods);
                        float berSize = context.getResources().getDimension(R.dimen.size_icon_image);
                        imageListAdapter.setSizePhoto(berSize);
                        pictureView.setAdapter(imageListAdapter);
                    }
                }
                // Returning false leaves the long press unconsumed.
                return false;
            });


            // When files exist, the attachment icon takes part of the row, so the name's layout
            // weight drops from 4 to 3.2.
            if (StorageFiles.getCountFilesByQuestionId(questIem.getiD()) > 0) {

                holder.questAttachments.setVisibility(View.VISIBLE);
                holder.questAttachments.setOnClickListener(clicked -> {
                    Context context = clicked.getContext();
                    Intent intent = new Intent(context, MyFilesActivity.class);
                    // MyFilesActivity gets the hierarchy type "for_quest_item_id" together with
                    // the question id, so that it can select the files stored for this question.
                    intent.putExtra("files_hierarchy_type", "for_quest_item_id");
                    intent.putExtra("quest_item_id", questIem.getiD());
                    clicked.getContext().startActivity(intent);
                });
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.qname.getLayoutParams();
                params.weight = (float) 3.2;
                holder.qname.setLayoutParams(params);
            } else {
                holder.questAttachments.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.qname.getLayoutParams();
                params.weight = 4;
                holder.qname.setLayoutParams(params);
            }
        } else {

            // Header rows show only the name, but they are still selectable with the same click
            // handling as question rows.
            holder.qname.setText(questIem.name);
            holder.tableRowQuest.setOnClickListener(clicked -> {
                if (clickPosition != position) {
                    clickPosition = position;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        questClickListener.onQuestClickListener(holder, position, questIem);
                        notifyDataSetChanged();
                    });
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final QuestTaskViewHolder holder, final int position) {
        // The row at clickPosition gets one background color and all other rows get the other, so
        // only one row is marked at a time.
        if (clickPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FDFFBC"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }


    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each item's hashCode.
        return (long)questions.get(position).hashCode();
    }

    /**
     * Returns -1 until a row has been clicked.
     */
    public int getClickPosition() {
        return clickPosition;
    }

    // Each position is its own view type, so onCreateViewHolder receives the item position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    //Listener
    public interface QuestClickListener {
        /**
         * Called on the main thread after clickPosition has been updated, with the holder and item
         * of the row that was clicked.
         */
        void onQuestClickListener(QuestTaskViewHolder holder, int position, QuestItems questIem);
    }




    /**
     * Looks up each view once by id; header rows use only qname and tableRowQuest, so the other
     * fields are not used for them.
     */
    public static class QuestTaskViewHolder extends RecyclerView.ViewHolder {
        public final TextView qname;
        public final TextView aim;
        public final TableRow tableRowQuest;
        public final TextView answer;
        public final View last_answer_line;
        public final View aim_line;
        public final ImageView questAttachments;

        QuestTaskViewHolder(View view) {
            super(view);
            qname = view.findViewById(R.id.q_name);
            aim = view.findViewById(R.id.q_aim);
            tableRowQuest = view.findViewById(R.id.tableRowQuest);
            answer = view.findViewById(R.id.q_last_answer);
            last_answer_line = view.findViewById(R.id.last_answer_line);
            aim_line = view.findViewById(R.id.aim_line);
            questAttachments = view.findViewById(R.id.questAttachments);
        }
    }

}
