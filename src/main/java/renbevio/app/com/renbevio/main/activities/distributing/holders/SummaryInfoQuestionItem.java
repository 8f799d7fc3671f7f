/*
 * Renders one question as a tree node view, showing its name and its recommended answer, which are
 * read from the QuestItems wrapped in QuestionItem.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public class SummaryInfoQuestionItem extends TreeNode.BaseNodeViewHolder<SummaryInfoQuestionItem.QuestionItem> {

    public SummaryInfoQuestionItem(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, QuestionItem value) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means the root's XML layout parameters are not applied
        // until the tree adds the view.
        View view = inflater.inflate(R.layout.layout_summary_question_item, null, false);
        TextView textViewName = view.findViewById(R.id.textViewName);
        TextView textViewRecommendValue = view.findViewById(R.id.textViewRecommendValue);

        textViewName.setText(value.questItem.getName());
        textViewRecommendValue.setText(value.questItem.getAnswerRecommend());

        return view;
    }

    @Override
    public void toggle(boolean active) {

    }

    /**
     * Holds the QuestItems that createNodeView reads from.
     */
    public static class QuestionItem {
        private final QuestItems questItem;

        public QuestionItem(QuestItems questItem) {
            this.questItem = questItem;
        }
    }
}
