/*
 * Shows a list of local image paths as thumbnails in a RecyclerView. Each path is loaded by
 * Picasso from its file, resized to 200x200 and center-cropped into the row's photoItemEdit view.
 * Rows are inflated from the ShareActivity's context.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.databinding.ListviewItemImageQshareBinding;
import renbevio.app.com.renbevio.main.activities.ShareActivity;

import java.io.File;
import java.util.List;

/**
 * Thumbnails of the photos of one questionnaire category on the share screen.
 */
class ImageListAdapterQShare extends RecyclerView.Adapter<ImageListAdapterQShare.ViewHolder> {

    private final ShareActivity shareActivity;
    /**
     * The list is kept as passed, not copied, so later changes to it only show after a notify call
     * on this adapter.
     */
    private final List<String> imageUrls;

    ImageListAdapterQShare(ShareActivity shareActivity, List<String> imageUrls) {
        this.shareActivity = shareActivity;
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListviewItemImageQshareBinding.inflate(LayoutInflater.from(shareActivity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = imageUrls.get(position);
        // A null path skips the load, so a recycled holder keeps the image it showed before.
        if (url != null) {
            Picasso.get().load(new File(url)).resize(200, 200).centerCrop().into(holder.binding.photoItemEdit);
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Keeps the row binding, so onBindViewHolder reaches photoItemEdit without findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListviewItemImageQshareBinding binding;

        ViewHolder(ListviewItemImageQshareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
