/*
 * Pages through photos stored on the device, one zoomable PhotoView per page inside a ViewPager.
 * Each entry of photoURLs is a local file path, optionally followed by a delimiter and a
 * timestamp; only the path part is loaded with Glide, with both caches bypassed so a file
 * rewritten at the same path shows its new content.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPreviewPagerAdapter extends PagerAdapter {
    private final List<String> photoURLs;

    public PhotoPreviewPagerAdapter(List<String> photoURLs) {
        this.photoURLs = photoURLs;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater comes from the app's current activity, which must exist whenever the pager
        // builds a page.
        LayoutInflater layoutInflater = (LayoutInflater) App.getCurrentActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.layout_pager_photo_preview, container, false);
        PhotoView imageView = itemView.findViewById(R.id.imagePhotoView);
        try{
            // A null or blank entry still gets a page, only without an image loaded into it.
            if((photoURLs.get(position) != null) && (photoURLs.get(position).trim().length() > 0)){
                String photoURL = photoURLs.get(position);
                String photoWithoutTimestamp = photoURLs.get(position);
                String timestamp = "";
                // path and timestamp are joined by a delimiter
                if (!TextUtils.isEmpty(photoURL) && photoURL.contains("/%%%%%%/")) {
                    String[] parts = photoURL.split("/%%%%%%/");
                    photoWithoutTimestamp = parts[0];
                    if (parts.length > 1) {
                        timestamp = parts[1];
                    }
                }
                // With no disk or memory cache, each page build reads the file again.
                Glide.with(itemView.getContext()).load(new File(photoWithoutTimestamp))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(imageView);
            }
            container.addView(itemView);
        }catch (Exception e){
            ErrorHandler.catchError(e);
        }

        return itemView;
    }

    @Override
    public int getCount() {
        return photoURLs.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast needs the root view of layout_pager_photo_preview to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // changed list always redraws.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the page key, so an identity check
        // matches view to page.
        return view == object;
    }
}
