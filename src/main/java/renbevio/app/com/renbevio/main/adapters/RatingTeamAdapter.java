/*
 * Shows a team rating table in a RecyclerView: the first row is a header of column titles, and
 * each later row holds one person's training counts, route, remaining subjects and a star rating.
 * Since getItemViewType returns the position, onCreateViewHolder receives the position and fills
 * each row's content there once, and onBindViewHolder only tints the header background. Row 0
 * shows a text label in the rating column, while the other rows show a pink-tinted RatingBar. The
 * list element at index 0 is therefore never shown as data.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FEMerchRating;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;

import java.util.List;

public class RatingTeamAdapter extends
        RecyclerView.Adapter<RatingTeamAdapter.RatingViewHolder> {

    /**
     * Callback for a tapped row, giving its holder, its position and the QuestItems entry.
     */
    public interface QuestClickListener {
        void onQuestClickListener(RatingViewHolder QuestSupViewHolder, int position, QuestItems qItem);
    }

    private final List<FEMerchRating> ratingList;

    public RatingTeamAdapter(List<FEMerchRating> products) {
        this.ratingList = products;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RatingViewHolder onCreateViewHolder(final ViewGroup viewGroup, int pos) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_rating_list, viewGroup, false);


        // r is fetched for every position but is only read for data rows.
        FEMerchRating r = ratingList.get(pos);
        RatingViewHolder holder = new RatingViewHolder(v);
        try {

            // Position 0 is the header: each column shows its title string, and the rating column
            // swaps the bar for plain text.
            if (pos == 0) {
                // header
                holder.done_count.setText(viewGroup.getContext().getString(R.string.training_done));
                holder.fio.setText(viewGroup.getContext().getString(R.string.training_fio));
                holder.plant.setText(viewGroup.getContext().getString(R.string.training_plan));
                holder.raman_count.setText(viewGroup.getContext().getString(R.string.training_rem));
                holder.route.setText(viewGroup.getContext().getString(R.string.training_route));
                holder.t_count.setText(viewGroup.getContext().getString(R.string.training_plan_tem));

                holder.ratingText.setVisibility(View.VISIBLE);
                holder.ratingBarUser.setVisibility(View.GONE);
                holder.ratingBarLay.setVisibility(View.GONE);
                holder.ratingText.setText(viewGroup.getContext().getString(R.string.training_rating));

            } else {
                holder.done_count.setText(String.valueOf(r.getRecTrainingDoneCount()));
                holder.fio.setText(r.getFullName());
                holder.plant.setText(String.valueOf(r.getRecTrainingPlanCount()));
                holder.raman_count.setText(String.valueOf(r.getRecTrainingRemainCount()));
                holder.route.setText(r.getRoute());

                holder.t_count.setText(r.getRecTrainingRemainSubject());
                holder.ratingText.setVisibility(View.GONE);
                holder.ratingBarLay.setVisibility(View.VISIBLE);
                holder.ratingBarUser.setVisibility(View.VISIBLE);
                // The bar shows 4 minus the integer part of the rating, e.g. rating 1 gives 3
                // stars, 1.7 also gives 3, and 0 gives 4.
                holder.ratingBarUser.setRating(4 - r.getRating().intValue());

                // Layers 1 and 2 of the bar's progress drawable are tinted with the pink colour
                // resource; the cast needs that drawable to be a LayerDrawable, and any failure
                // here is caught below.
                LayerDrawable stars = (LayerDrawable) holder.ratingBarUser.getProgressDrawable();
                stars.getDrawable(1).setColorFilter(ContextCompat.getColor(v.getContext(), R.color.pink), PorterDuff.Mode.SRC_ATOP);
                stars.getDrawable(2).setColorFilter(ContextCompat.getColor(v.getContext(), R.color.pink), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception ex) {
            // Failures, such as a null rating, are printed and leave the row partly filled.
            ex.printStackTrace();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RatingViewHolder QuestSupViewHolder, int position) {

        // Only the header gets a background here; because every position has its own view type, a
        // data row never reuses the header's holder, so no reset is needed.
        if (position == 0) {
            // заливка
            QuestSupViewHolder.itemView.setBackgroundColor(Color.parseColor("#DCDBFA"));
        }
    }

    @Override
    public int getItemCount() {
        return ratingList.size();
    }

    /**
     * The id is the element's hashCode, so elements that are equal report the same id.
     */
    @Override
    public long getItemId(int position) {
        return ratingList.get(position).hashCode();
    }

    /**
     * Walks the chain of wrapped contexts until it finds an Activity, and returns null when the
     * chain ends without one.
     */
    private Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public List<FEMerchRating> getQuestions() {
        return ratingList;
    }

    /**
     * Always reports -1.
     */
    public int getClickPosition() {
        return -1;
    }


    /**
     * One view type per position, so onCreateViewHolder receives the position and each holder is
     * reused only for its own row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row's column views and the rating bar, looked up once when the holder is created.
     */
    public static class RatingViewHolder extends RecyclerView.ViewHolder {

        public final TextView fio;
        public final TextView route;
        public final TextView t_count;
        public final TextView plant;
        public final TextView done_count;
        public final TextView raman_count;
        public final TextView ratingText;
        public final RatingBar ratingBarUser;
        public final TableRow tableRowQuest;
        public final LinearLayout ratingBarLay;

        RatingViewHolder(View view) {
            super(view);
            fio = view.findViewById(R.id.fio);
            route = view.findViewById(R.id.route);
            tableRowQuest = view.findViewById(R.id.tableRowQuest);
            plant = view.findViewById(R.id.plant);
            ratingBarUser = view.findViewById(R.id.ratingBarUser);
            done_count = view.findViewById(R.id.done_count);
            raman_count = view.findViewById(R.id.raman_count);
            t_count = view.findViewById(R.id.t_count);
            ratingText = view.findViewById(R.id.rating);
            ratingBarLay = view.findViewById(R.id.ratingBarLay);
        }
    }

}
