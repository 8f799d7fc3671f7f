package renbevio.app.com.renbevio.main.activities.urgent;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.UrgentItemAdapterBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Rows of the urgent activities list: name, period, preparation and work time. A row whose period
 * has begun opens ReportingActivityUrgent for it, when the user may work with urgent activities.
 */
public class UrgentAdapter extends RecyclerView.Adapter<UrgentAdapter.ViewHolder> {

    private final List<UrgentActivities> activities;
    private final boolean canWorkWithUrgentActivities;

    public UrgentAdapter(List<UrgentActivities> activities, boolean canWorkWithUrgentActivities) {
        this.activities = activities;
        this.canWorkWithUrgentActivities = canWorkWithUrgentActivities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(UrgentItemAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private static String formatTime(String value) {
        Calendar calendar = Convert.getDateFromStringUrg(value);
        return calendar == null ? "" : new SimpleDateFormat("dd.MM HH:mm", Locale.US).format(calendar.getTime());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UrgentActivities act = activities.get(position);
        UrgentItemAdapterBinding b = holder.binding;
        String minutes = b.getRoot().getContext().getString(R.string.min);
        b.urgName.setText(act.getName());
        b.urgPeriod.setText(formatTime(act.getBeginDateTime()) + " - " + formatTime(act.getEndDateTime()));
        b.urgTimePrep.setText(String.format(Locale.US, "%d %s",
                act.getPreparationTimeMin() == null ? 0 : act.getPreparationTimeMin(), minutes));
        b.urgTimeWork.setText(String.format(Locale.US, "%d %s",
                TimeUnit.MILLISECONDS.toMinutes(UrgentActivities.getTimeToWorkInLong(act)), minutes));

        Calendar begin = Convert.getDateFromStringUrg(act.getBeginDateTime());
        boolean started = begin == null || !Calendar.getInstance().before(begin);
        b.urgTextStart.setText(started ? "" : formatTime(act.getBeginDateTime()));
        boolean canOpen = canWorkWithUrgentActivities && started && UrgentActivities.getTimeToCancelActiv(act) > 0;
        b.urgLayitem.setAlpha(canOpen ? 1f : 0.5f);
        b.clickView.setOnClickListener(canOpen ? v -> {
            Intent intent = new Intent(v.getContext(), ReportingActivityUrgent.class);
            intent.putExtra("QuestUrgID", act.getId());
            v.getContext().startActivity(intent);
        } : null);
        b.clickView.setClickable(canOpen);
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final UrgentItemAdapterBinding binding;

        ViewHolder(UrgentItemAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
