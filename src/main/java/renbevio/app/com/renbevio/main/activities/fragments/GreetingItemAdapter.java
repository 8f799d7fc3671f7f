package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import renbevio.app.com.renbevio.R;

/**
 * Pages through paired image resources and text strings, where position N shows image N with
 * string N. The page count comes from the image array, so the string array needs at least as many
 * entries. Each page view is inflated, added to the container and returned as the page key, which
 * is why isViewFromObject compares by identity. A page that fails to bind is returned without
 * being added.
 */
class GreetingItemAdapter extends PagerAdapter {
    private final LayoutInflater mLayoutInflater;
    private final int[] mResources;
    private final String[] mResourcesStrings;

    GreetingItemAdapter(Context context, int[] resources, String[] strings) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResources = resources;
        mResourcesStrings = strings;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.gent_pager_item, container, false);
        try {
            ImageView imageView = itemView.findViewById(R.id.imageView);
            TextView textView = itemView.findViewById(R.id.textViewGent);
            // A string array shorter than the image array throws here, and the exception is
            // swallowed, so that page is never added to the container.
            textView.setText(mResourcesStrings[position]);
            imageView.setImageResource(mResources[position]);
            container.addView(itemView);
        } catch (Exception e) {

        }
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        try {
            // Removal failures are ignored, so destroying a page that was never added does not
            // crash.
            collection.removeView((View) view);
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
