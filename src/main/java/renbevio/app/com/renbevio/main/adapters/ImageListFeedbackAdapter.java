/*
 * Shows feedback attachments from local file paths, uses a placeholder drawable for ".bak"
 * entries, and lets the user open an image in PhotoEditActivity or drop it from the list. Each
 * image loads into a Picasso Target kept in the ImageView's tag. A rebind cancels the previous
 * target first, so a reused holder never receives an older image. Deleting only changes the list;
 * notifyDataAndCounter then reports the new size and redraws every row.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PhotoEditActivity;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

public class ImageListFeedbackAdapter extends RecyclerView.Adapter<ImageListFeedbackAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> imageUrls;
    private static final int DELETE_PHOTO = 666;
    /**
     * Stays null until a listener is set; notifyDataAndCounter skips it while null.
     */
    private OnSizeChanced inputInputListener = null;

    private interface OnSizeChanced {
        void onInputChanged(int count);
    }

    public ImageListFeedbackAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public void setInputInputListener(ImageListFeedbackAdapter.OnSizeChanced listener) {
        inputInputListener = listener;
    }

    @Override
    public ImageListFeedbackAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_image_feedback, viewGroup, false);
        return new ImageListFeedbackAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ImageListFeedbackAdapter.ViewHolder viewHolder, final int position) {
        try {
            // Holders can be reused for other rows, so the target left by the previous bind is
            // cancelled to stop a slower, older load from overwriting this row.
            Object oldTarget = viewHolder.photo_item.getTag();
            if (oldTarget instanceof Target) {
                Picasso.get().cancelRequest((Target) oldTarget);
            }
            if (imageUrls.get(position) != null) {
                // Any path containing ".bak" anywhere, such as "a.bak/1.jpg", gets the placeholder
                // without the file being read.
                if (imageUrls.get(position).contains(".bak")) {
                    viewHolder.photo_item.setImageResource(R.drawable.backup_img);
                } else {
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                            viewHolder.photo_item.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    };
                    Picasso.get().load(new File(imageUrls.get(position))).
                            memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(target);
                    // keeps a strong reference so the target is not garbage collected before loading
                    viewHolder.photo_item.setTag(target);
                }
            } else {
                // A null entry clears the image.
                viewHolder.photo_item.setImageDrawable(null);
            }
        } catch (Exception ex) {
            // Bind errors are only printed; the listeners below are still attached.
            ex.printStackTrace();
        }

        viewHolder.photo_item.setOnClickListener((view) -> {
            Intent intent = new Intent(context, PhotoEditActivity.class);
            // Uses the bind-time position; every removal calls notifyDataSetChanged, which rebinds
            // the rows, so the index stays current.
            intent.putExtra("photo_url", imageUrls.get(position));
            ((AppCompatActivity) context).startActivityForResult(intent, DELETE_PHOTO);
        });

        viewHolder.deleteBut.setOnClickListener((view) -> {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(context.getString(R.string.attention));
            dialog.setMessage(context.getString(R.string.delete_add_file));
            dialog.setPositiveButton(context.getString(R.string.ok), (view1) -> {
                try {
                    // Removes by index and only from the list; no file is deleted here.
                    imageUrls.remove(position);
                    notifyDataAndCounter();
                } catch (Exception ex) {
                    ErrorHandler.catchError(ex);
                }
                dialog.dismiss();
            });
            dialog.setNegativeButton(context.getString(R.string.cancel), (view1) -> {
                dialog.dismiss();
            });
            dialog.show();
        });
    }

    /**
     * Reports the new count to the listener, then redraws every row.
     */
    public void notifyDataAndCounter() {
        if (inputInputListener!=null) {
            inputInputListener.onInputChanged(getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public ArrayList<String> getImageUrls() {
        // Returns the adapter's own list, so the caller sees the removals made here.
        return imageUrls;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo_item;
        final ImageButton deleteBut;

        ViewHolder(View v) {
            super(v);
            deleteBut = v.findViewById(R.id.imageButton_delete_photo);
            photo_item = v.findViewById(R.id.photo_item_edit);
        }

    }
}
