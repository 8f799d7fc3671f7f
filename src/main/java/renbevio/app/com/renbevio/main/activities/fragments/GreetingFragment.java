package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.GentFragLayBinding;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

/**
 * Shown on stage 1 once the day's data is synced: a few pages about the day and the button that
 * starts the day, which moves the stage machine to the route.
 */
public class GreetingFragment extends Fragment {

    private static final int[] PAGE_IMAGES = {R.drawable.ic_tt, R.drawable.ic_order, R.drawable.ic_resultsday};

    private GentFragLayBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GentFragLayBinding.inflate(inflater, container, false);
        String[] texts = getResources().getStringArray(R.array.greeting_pages);
        binding.viewpager.setAdapter(new GreetingItemAdapter(requireContext(), PAGE_IMAGES, texts));
        initDots(PAGE_IMAGES.length);
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        binding.buttonStartDay.setOnClickListener(v -> startDay());
        return binding.getRoot();
    }

    private void initDots(int count) {
        LinearLayout dots = binding.viewPagerCountDots;
        dots.removeAllViews();
        int size = Convert.dipToPixels(8);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(requireContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        selectDot(0);
    }

    private void selectDot(int position) {
        LinearLayout dots = binding.viewPagerCountDots;
        for (int i = 0; i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(i == position
                    ? R.drawable.dig_button_circle_color_fill : R.drawable.dig_button_circle_color);
        }
    }

    /**
     * Closes the sync stage and moves to the route stage.
     */
    private void startDay() {
        try {
            Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
            RenbevioContext.getInstance().moveToRouteStage();
            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
            RenbevioContext.getInstance().setPanelByStage();
            if (getActivity() instanceof StartActivity) {
                // StartActivity shows the screen of the new stage when it rebuilds its menu.
                ((StartActivity) getActivity()).invalidateOptionsMenu();
                ((StartActivity) getActivity()).initDayTimer();
            } else {
                RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }
}
