/*
 * Renders a category header row in the questions tree and keeps it in step with the answers stored
 * through QuestAnswers. createNodeView inflates the row and caches its views. It also reads the
 * current point of sale's external ID into ttID and draws the counter and the required-category
 * star. toggle restyles the row on expand and collapse. recalculationCounts and
 * recalculationIndexes are called from outside the class to refresh the counter, star, title color
 * and weighted index after answers change; both depend on fields that createNodeView assigns, so
 * they must run only after it.
 */
package renbevio.app.com.renbevio.main.activities.distributing.holders;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.unnamed.b.atv.model.TreeNode;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.List;

public class QuestionHeaderHolder extends TreeNode.BaseNodeViewHolder<QuestionHeaderHolder.IconTreeItem> {

    private TextView tvValue;
    private ImageView arrowView;
    private ImageView counterView;
    private TreeNode node;
    private TextView tvCounter;
    private LinearLayout nodeLayout;
    private IconTreeItem info;
    /**
     * Search filter passed to the answered-count query when the row is first built;
     * recalculationCounts takes its own filter instead of reusing this one.
     */
    private final String searchText;

    private TextView text_index_cat;
    private TextView cat_index_text;
    private TextView cat_index_weight_text;

    private TextView node_star;

    /**
     * Set in createNodeView before any required-category check runs, since each of those checks
     * passes it.
     */
    private String ttID = "";

    public IconTreeItem getInfo() {
        return info;
    }

    public void setInfo(IconTreeItem info) {
        this.info = info;
    }

    public QuestionHeaderHolder(Context context, String searchText) {
        super(context);
        this.searchText = searchText;
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        try {

            // Read before calc_isCategoryREQ below, which needs ttID and info. Any exception here,
            // such as a null point of sale, skips the rest of the setup and returns the bare
            // inflated view.
            ttID = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
            this.node = node;
            info = value;

            tvValue = view.findViewById(R.id.node_value);
            tvValue.setText(value.text);

            counterView = view.findViewById(R.id.imageView_counter);
            arrowView = view.findViewById(R.id.node_image);

            tvCounter = view.findViewById(R.id.counter_tree);
            node_star = view.findViewById(R.id.node_star);
            // The counter is the child-node count, a slash, then the count
            // QuestAnswers.getCountOfAnsweredQByCategory returns for this category under the
            // search filter; e.g. 5 children and a returned 3 give "5/3".
            tvCounter.setText(String.format("%s/%d", String.valueOf(node.size()), QuestAnswers.getCountOfAnsweredQByCategory(value.catID, value.text, value.qHeader, searchText)));
            // Required categories get the pink arrow and a visible pink star; others get the black
            // arrow and an invisible star that still takes up space.
            if (calc_isCategoryREQ()) {
                arrowView.setImageResource(R.drawable.ic_arrow_drop_down_pink_48dp);
                node_star.setVisibility(View.VISIBLE);
                node_star.setTextColor(ContextCompat.getColor(context, R.color.background_pink));
            } else  {
                arrowView.setImageResource(R.drawable.ic_arrow_drop_down_black_48dp);
                node_star.setVisibility(View.INVISIBLE);
                node_star.setTextColor(ContextCompat.getColor(context, R.color.black_de)); //black_de
            }

            nodeLayout = view.findViewById(R.id.node_layout);

            text_index_cat = view.findViewById(R.id.cat_index_cp);
            cat_index_text = view.findViewById(R.id.cat_index_text);
            cat_index_weight_text = view.findViewById(R.id.cat_index_weight_text);

            // A header with no children hides its arrow, since there is nothing to expand.
            if (node.isLeaf())
                arrowView.setVisibility(View.INVISIBLE);
            else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nodeLayout.getLayoutParams();
                nodeLayout.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public void toggle(boolean active) {
        if (active) {
            nodeLayout.setBackgroundResource(R.color.accent);
            arrowView.setImageResource(R.drawable.ic_arrow_drop_up_white_48dp);
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.white));
            tvCounter.setTextColor(ContextCompat.getColor(context, R.color.white));

            counterView.setImageResource(R.drawable.ic_question1);
            cat_index_text.setTextColor(ContextCompat.getColor(context, R.color.white));
            cat_index_weight_text.setTextColor(ContextCompat.getColor(context, R.color.white));
            if (calc_isCategoryREQ()) {
                node_star.setVisibility(View.VISIBLE);
                node_star.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                node_star.setVisibility(View.GONE);
            }
        } else {
            nodeLayout.setBackgroundResource(R.color.white);
            arrowView.setImageResource(R.drawable.ic_arrow_drop_down_black_48dp);
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.black_de));
            cat_index_text.setTextColor(ContextCompat.getColor(context, R.color.black_de));
            cat_index_weight_text.setTextColor(ContextCompat.getColor(context, R.color.black_de));
            tvCounter.setTextColor(ContextCompat.getColor(context, R.color.black_de));

            counterView.setImageResource(R.drawable.ic_question);
            // On collapse a required category swaps the plain down arrow set just above for the
            // pink one, so the pink marking survives an expand and collapse.
            if (calc_isCategoryREQ()) {
                node_star.setVisibility(View.VISIBLE);
                node_star.setTextColor(ContextCompat.getColor(context, R.color.background_pink));
                arrowView.setImageResource(R.drawable.ic_arrow_drop_down_pink_48dp);
            } else {
                node_star.setVisibility(View.GONE);

            }
        }



    }

    /**
     * Rebuilds the counter from the label text and the given search filter, then resets the star.
     * Only non-required rows get their title color reset, using the same expanded and collapsed
     * colors as toggle; required rows keep whatever color recalculationIndexes gave them.
     */
    void recalculationCounts(String searchTextName) {
        tvCounter.setText(String.format("%s/%s", String.valueOf(node.size()),
                String.valueOf(QuestAnswers.getCountOfAnsweredQByCategory(info.catID,
                        tvValue.getText().toString(), info.qHeader, searchTextName))));

        if(calc_isCategoryREQ()){
            node_star.setVisibility(View.VISIBLE);
        }else {
            node_star.setVisibility(View.GONE);

            if(node.isExpanded()) {
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.black_de));
            }
        }

    }

    /**
     * True when any of the five QuestAnswers required-category checks holds for this category,
     * header and point of sale; the || chain stops at the first one that is true.
     */
    boolean calc_isCategoryREQ() {

        return QuestAnswers.ifCategoryRequired(info.catID, info.qHeader, ttID) ||
                QuestAnswers.ifCategoryReqIntegerQ(info.catID, info.qHeader, ttID)  ||
                QuestAnswers.ifCategoryRequiredYesNOComments(info.catID, info.qHeader, ttID)  ||
                QuestAnswers.ifCategoryRequiredNoPhoto(info.catID, info.qHeader, ttID) ||
                QuestAnswers.ifCategoryRequiredComments(info.catID, info.qHeader, ttID);
    }
    /**
     * Sums each child's weighted index, scales it to a percent and shows it rounded. E.g. child
     * weights 0.30 and 0.45 give 75, shown as "75%" in the first color; a sum of 0.996 gives 99.6,
     * which rounds to 100 and takes the second color. Each child's holder must be a
     * QuestionEditViewHolder; any other holder throws ClassCastException, which the catch prints,
     * leaving the labels unchanged.
     */
    void recalculationIndexes() {
        try {

            List<TreeNode> childs = node.getChildren();

            double invalue = 0;

            for (int i = 0; i < childs.size(); i++) {
                QuestionEditViewHolder holder = (QuestionEditViewHolder) childs.get(i).getViewHolder();
                invalue += holder.getIndexRecalculateCatWeight();
            }

            double outvalue = invalue * 100;
            cat_index_text.setText(context.getResources().getString(R.string.index));
            // The color is chosen from the rounded value, so it always agrees with the number
            // shown.
            text_index_cat.setTextColor(Color.parseColor(Math.round(outvalue) < 100 ? "#EF5350" : "#00E676"));
            text_index_cat.setText(String.format("%s%%", String.valueOf(Math.round(outvalue))));

            cat_index_weight_text.setText(")");

            // Only three of the five required checks turn the title pink here; the integer and
            // comments checks do not.
            if (QuestAnswers.ifCategoryRequired(info.catID, info.qHeader, ttID) ||
                    QuestAnswers.ifCategoryRequiredYesNOComments(info.catID, info.qHeader, ttID) ||
                    QuestAnswers.ifCategoryRequiredNoPhoto(info.catID, info.qHeader, ttID)) {
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.background_pink));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Data behind one header node: the label text plus the category ID and question header that
     * key every QuestAnswers lookup.
     */
    public static class IconTreeItem {
        public final String text;
        final String catID;
        final int isCalculable;
        final String qHeader;

        public IconTreeItem(String text, String catID, int isCalculable, String qHeader) {
            this.text = text;
            this.catID = catID;
            this.qHeader = qHeader;
            this.isCalculable = isCalculable;
        }
    }
}
