/*
 * Lists a personal assignment's photo files as thumbnails built from FilesPersAssignment objects.
 * Tapping a thumbnail opens PictureActivity on the item's file path. The delete button asks for
 * confirmation, calls deletePersonalAssignmentCreateFile on the item, removes it from the list and
 * refreshes through notifyDataAndCounter, which reports the new count to the listener.
 * getImageUrls returns the same list the adapter displays.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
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
import renbevio.app.com.renbevio.main.activities.PictureActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

public class ImageListAdapterForPA extends RecyclerView.Adapter<ImageListAdapterForPA.ViewHolder> {
    private final Context context;
    private final ArrayList<FilesPersAssignment> filesPersAssignmentList;
    /**
     * Request code for the viewer started on tap.
     */
    private static final int DELETE_PHOTO = 666;
    private OnSizeChanced inputInputListener = null;
    private boolean isCopy = false;

    public ImageListAdapterForPA(Context context, ArrayList<FilesPersAssignment> filesPersAssignmentList,boolean isFromCopySub) {
        this.context = context;
        this.filesPersAssignmentList = filesPersAssignmentList;
        this.isCopy = isFromCopySub;
    }

    public void setInputInputListener(OnSizeChanced listener) {
        inputInputListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item_image, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // fit() scales the image to the ImageView's measured bounds; skipping the memory cache
        // both ways means a changed file on disk is read again.
        Picasso.get().load(new File(filesPersAssignmentList.get(position).getFilePath())).fit().
                memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(viewHolder.photo_item);
        // Captured once per bind, so both listeners act on this object rather than on whatever
        // sits at the index later.
        final FilesPersAssignment filesPersAssignment = filesPersAssignmentList.get(position);
        viewHolder.photo_item.setOnClickListener((view) -> {
            Intent intent = new Intent(context, PictureActivity.class);
            intent.putExtra("photo_url", filesPersAssignment.getFilePath());
            Log.d("photo - ", filesPersAssignment.getFilePath());
            ((AppCompatActivity) context).startActivityForResult(intent, DELETE_PHOTO);
        });

        viewHolder.deleteBut.setOnClickListener((view) -> {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(context.getString(R.string.delete_p));
            dialog.setMessage(context.getString(R.string.delete_photo));
            dialog.setPositiveButton(context.getString(R.string.ok), (view1) -> {
                try {
                    // If this throws, the item stays in the list and the error goes to
                    // ErrorHandler; the dialog closes either way.
                    filesPersAssignment.deletePersonalAssignmentCreateFile();
                    // remove(Object) removes only the first equal element.
                    filesPersAssignmentList.remove(filesPersAssignment);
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
     * Reports the new count to the listener first, then redraws every row.
     */
    public void notifyDataAndCounter() {
        if (inputInputListener!=null) {
            inputInputListener.onInputChanged(getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filesPersAssignmentList.size();
    }

    public ArrayList<FilesPersAssignment> getImageUrls() {
        return filesPersAssignmentList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are only reused for the same position.
        return position;
    }

    public interface OnSizeChanced {
        void onInputChanged(int count);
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
