/*
 * Shows photo thumbnails built from list entries that keep a file path ahead of a "/%%%%%%/"
 * separator. Tapping a thumbnail opens the multi-photo editor, and the delete button removes
 * either that one photo or every photo of its series. Binding splits each entry, loads the file
 * with Picasso and attaches both listeners. Every deletion goes through deletePhoto, which deletes
 * the file, its database record through Files and the list entry, then calls notifyDataAndCounter
 * so the count listener and the RecyclerView update. The list is the caller's own instance, shared
 * through getImageUrls, so changes on either side are seen by the other.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PhotoEditMultipleActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> imageUrls;
    /**
     * Request code passed to startActivityForResult when the editor opens, so the hosting activity
     * can recognise the result in onActivityResult.
     */
    public static final int DELETE_PHOTO = 666;
    /**
     * Receives the new item count from notifyDataAndCounter; while null, nobody is told.
     */
    private OnSizeChanced inputInputListener = null;
    /**
     * Called after a single photo's file was actually removed, or after the user drops the record
     * of a missing file in deletePhoto.
     */
    private OnDeleteImageListener onDeleteImageListener = null;

    public interface OnSizeChanced {
        void onInputChanged(int count);
    }
    public interface OnDeleteImageListener {
        void onDeleteImage(String urlImage);
    }
    public ImageListAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    public void setInputInputListener(OnSizeChanced listener) {
        inputInputListener = listener;
    }
    public void setDeleteImageListener(OnDeleteImageListener onDeleteImageListener) {
        this.onDeleteImageListener = onDeleteImageListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_image, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only hands back a holder that was
        // created for that same position.
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        String fullString = imageUrls.get(position);
        String photoPath = null;
        try {
            // the file path is the part before the "/%%%%%%/" separator
            if (!TextUtils.isEmpty(fullString)) {
                if (fullString.contains("/%%%%%%/")) {
                    // Example: "p/1.jpg/%%%%%%/x" gives "p/1.jpg"; an entry without the separator
                    // leaves photoPath null.
                    photoPath = (fullString.split("/%%%%%%/"))[0];
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (TextUtils.isEmpty(photoPath)) {
            // With no path, no image is loaded and no listeners are attached by this bind.
            return;
        }
        final File finalFile = new File(photoPath);
        // Only an existing, readable file is loaded; otherwise the view keeps its current
        // drawable, but the buttons are still wired below.
        if(finalFile.exists() && finalFile.canRead()) {
            // NO_CACHE and NO_STORE make Picasso neither read from nor write to its memory cache,
            // so a file rewritten under the same path is decoded again; resizeDimen uses the icon
            // dimension for both sides.
            Picasso.get().load(finalFile).resizeDimen(R.dimen.size_icon_image,R.dimen.size_icon_image).
                    memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(viewHolder.photo_item);
        }

        if (!TextUtils.isEmpty(photoPath)) {
            final String finalPhotoPath = photoPath;
            viewHolder.photo_item.setOnClickListener((view) -> {
                Intent intent = new Intent(context, PhotoEditMultipleActivity.class);
                // The editor gets the whole list, separators included, plus the tapped index;
                // context must be an AppCompatActivity or the cast below throws.
                intent.putExtra("photo_url", imageUrls);
                intent.putExtra("position",position);
                Log.d("photo - ",finalPhotoPath);
                ((AppCompatActivity) context).startActivityForResult(intent, DELETE_PHOTO);
            });

            viewHolder.deleteBut.setOnClickListener((view) -> {
                // If the series lookup throws, cntSim stays 0 and the single-photo dialog is shown
                // instead.
                int cntSim= 0;
                try {
                    cntSim = Files.getNumSeriesPhotoByUrl(finalPhotoPath);
                }catch (Exception ex){
                    ErrorHandler.catchError(ex);
                }
                // A positive count means the photo belongs to a series; confirming deletes every
                // entry Files returns for it.
                if(cntSim > 0){
                    MaterialDialog dialog = new MaterialDialog(context);
                    dialog.setTitle(context.getString(R.string.delete_p));
                    dialog.setMessage(context.getString(R.string.delete_series_photo));
                    dialog.setPositiveButton(context.getString(R.string.ok), (view2) -> {

                        try {
                            for (String urlItemSheet : Files.getFilesSeriesPhotoUrlByUrlOneOfThem(finalPhotoPath)) {
                                // Series entries are split the same way; with no separator, split
                                // returns the whole string as element 0.
                                String newPhotoPath = (urlItemSheet.split("/%%%%%%/"))[0];
                                // deletePhoto catches its own errors, so one failing file does not
                                // stop the loop; only a failure of the lookup itself reaches the
                                // catch below.
                                deletePhoto(urlItemSheet, newPhotoPath);
                            }
                        } catch (Exception e) {
                            ErrorHandler.catchError(e);
                        }
                        dialog.dismiss();
                    });
                    dialog.setNegativeButton(context.getString(R.string.cancel), (view2) -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }else{
                    MaterialDialog dialog = new MaterialDialog(context);
                    dialog.setTitle(context.getString(R.string.delete_p));
                    dialog.setMessage(context.getString(R.string.delete_photo));
                    dialog.setPositiveButton(context.getString(R.string.ok), (view1) -> {
                        // Existence is checked before and after, so the listener fires only when
                        // this call removed a file that was really there; a file that was already
                        // missing is handled by deletePhoto's own dialog.
                        boolean existed = new File(finalPhotoPath).exists();
                        deletePhoto(fullString, finalPhotoPath);
                        dialog.dismiss();
                        if (existed && !new File(finalPhotoPath).exists() && onDeleteImageListener != null) {
                            onDeleteImageListener.onDeleteImage(finalPhotoPath);
                        }
                    });
                    dialog.setNegativeButton(context.getString(R.string.cancel), (view1) -> {
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            });
        }
    }

    /**
     * Reports the count before the redraw, using the list size after any removal.
     */
    public final void notifyDataAndCounter() {
        if (inputInputListener != null) {
            inputInputListener.onInputChanged(getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Deletes the file first; only on success are the database record (found by path) and the list
     * entry (found by the full string) removed. remove(Object) drops only the first equal entry.
     * If the delete fails while the file still exists, nothing changes and nothing is shown; if
     * the file is gone, the user is asked whether to drop the record anyway.
     */
    private void deletePhoto(String fullString, String photoPath) {
        try {

            File f = new File(photoPath);

            boolean isDeleted = f.delete();
            if (isDeleted) {
                Files.deleteFileFromDbByUrl(photoPath);
                imageUrls.remove(fullString);
                notifyDataAndCounter();
            } else if (!f.exists()) {
                MaterialDialog dialog = new MaterialDialog(context);
                dialog.setTitle(context.getString(R.string.delete_p));
                dialog.setMessage(context.getString(R.string.photo_file_not_found_delete_in_db));
                dialog.setPositiveButton(context.getString(R.string.yes_key), (view) -> {
                    try {
                        Files.deleteFileFromDbByUrl(photoPath);
                        imageUrls.remove(fullString);
                        notifyDataAndCounter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                    // The listener runs even when the record removal above threw.
                    if (onDeleteImageListener != null) {
                        onDeleteImageListener.onDeleteImage(photoPath);
                    }
                });
                dialog.setNegativeButton(context.getString(R.string.no_key), (view) -> {
                    dialog.dismiss();
                });
                dialog.show();
            }
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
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
