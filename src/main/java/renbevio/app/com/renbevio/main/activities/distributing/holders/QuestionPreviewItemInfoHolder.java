/*
 * Builds a read-only preview row for one question in the tree, showing its name and recommended
 * answer from the wrapped QuestItems.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

public class QuestionPreviewItemInfoHolder extends TreeNode.BaseNodeViewHolder<QuestionPreviewItemInfoHolder.QuestionItem> {

    public QuestionPreviewItemInfoHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, final QuestionItem questItem) {
        final LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.layout_qestion_preview, null, false);

        TextView textName = view.findViewById(R.id.textViewName);
        TextView textRecommend = view.findViewById(R.id.textViewRecommendValue);

        textName.setText(questItem.questItem.getName());
        textRecommend.setText(questItem.questItem.getAnswerRecommend());

        return view;
    }

    /**
     * Wrapper that carries the question item to createNodeView as the node value.
     */
    public static class QuestionItem {
        private final QuestItems questItem;

        public QuestionItem(QuestItems questItem) {
            this.questItem = questItem;
        }
    }
}
