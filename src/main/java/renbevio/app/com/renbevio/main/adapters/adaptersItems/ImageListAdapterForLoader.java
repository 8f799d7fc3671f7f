/*
 * Shows photo thumbnails for personal assignment files in one of two modes, chosen by
 * loadLastAnsvers. In remote mode each file path is appended to a blob storage URL and loaded with
 * Picasso; in local mode the path is read as a file on disk. Clicking a photo either opens
 * PictureActivity for result with DELETE_PHOTO, or, when the photo is not yet available, downloads
 * it, shows progress, and updates the FilesPersAssignment record so later binds and clicks find
 * it. The file list belongs to the caller and is shared through getImageUrls. sizePhoto and the
 * mode must be set before rows are bound.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PictureActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsAzureSingleFileDownloader;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter for the list of assignment photos; missing photos are downloaded on click.
 */
public class ImageListAdapterForLoader extends RecyclerView.Adapter<ImageListAdapterForLoader.ViewHolder> {
    /**
     * The request code for startActivityForResult. The hosting Activity sees it in
     * onActivityResult after PictureActivity returns.
     */
    private static final int DELETE_PHOTO = 666;
    /**
     * Stays 0 unless set. While it is 0 the layout's own sizes for the photo and progress bar are
     * kept.
     */
    private float sizePhoto;

    interface OnSizeChanced {
        void onInputChanged(int actorId);
    }

    private final Context context;
    private final ArrayList<FilesPersAssignment> filesPersAssignmentList;
    /**
     * false means local mode, where file paths are read from disk. true means remote mode, where
     * paths are turned into blob storage URLs.
     */
    private boolean loadLastAnsvers = false;
    private OnSizeChanced inputInputListener = null;

    /**
     * Keeps the caller's list itself. Changes made by either side show up on both.
     */
    public ImageListAdapterForLoader(Context context, ArrayList<FilesPersAssignment> imageUrls) {
        this.context = context;
        this.filesPersAssignmentList = imageUrls;
    }

    public void setSizePhoto(float sizePhoto) {
        this.sizePhoto = sizePhoto;
    }


    /**
     * Read on every bind and every click, so it should be set before the list is shown. Otherwise
     * rows bound earlier keep URLs built for the old mode.
     */
    public void setLoadLastAnsvers(boolean loadLastAnsvers) {
        this.loadLastAnsvers = loadLastAnsvers;
    }

    public void setInputInputListener(OnSizeChanced inputInputListener) {
        this.inputInputListener = inputInputListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pa_loader, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Example: sizePhoto 200.7 makes the photo 200x200. The cast happens before the division,
        // so the progress bar is 200 / 2 = 100 on each side.
        if (this.sizePhoto > 0) {
            ViewGroup.LayoutParams params = holder.photo_item.getLayoutParams();
            params.width = (int) sizePhoto;
            params.height = (int) sizePhoto;
            holder.photo_item.setLayoutParams(params);
            ViewGroup.LayoutParams params1 = holder.progress.getLayoutParams();
            params1.width = (int) sizePhoto / 2;
            params1.height = (int) sizePhoto / 2;
            holder.progress.setLayoutParams(params1);
        }


        final FilesPersAssignment filesPersAssignment = filesPersAssignmentList.get(position);

        File currentFile = new File(filesPersAssignment.getFilePath());
        final String photoUrl = (loadLastAnsvers ? "https://" + NetworkURLs.AZURE_BLOB_PHOTOS + ".blob.core.windows.net/photos/" : "") + filesPersAssignment.getFilePath();

        // An image loads only when a remote file is marked sent or a local file exists. If neither
        // holds, the view keeps whatever drawable it already has.
        if ((loadLastAnsvers && filesPersAssignmentList.get(position).getSent() > 0) || currentFile.exists()) {
            if (loadLastAnsvers) {
                // NO_CACHE and NO_STORE stop Picasso from using or filling its memory cache, so a
                // file replaced under the same path is read again.
                Picasso.get().load(photoUrl).fit().centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.photo_item);
            } else {
                Picasso.get().load(currentFile).fit().centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.photo_item);
            }
        }

        // The listener captures this row's position and holder. Because every position has its own
        // view type, these stay matched to the same file.
        holder.photo_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadLastAnsvers) {
                    //делаем проверку файл уже загружен или нет
                    if(filesPersAssignmentList.get(position).getSent() > 0){//если загружен то показываем
                        // A remote file that is already marked sent opens straight in the viewer
                        // from its URL.
                        Intent intent = new Intent(context, PictureActivity.class);
                        intent.putExtra("photo_url", photoUrl);
                        ((Activity) context).startActivityForResult(intent, DELETE_PHOTO);
                    }else{
                        // Hides the photo, shows the progress bar and blocks clicks, so a second
                        // download cannot start while this one runs.
                        showStartLoadImage(holder);
                        // Removes any cached copy of this URL so the load goes to the network.
                        Picasso.get().invalidate(photoUrl);
                        Picasso.get().load(photoUrl).fit().into(holder.photo_item, new Callback() {
                            @Override
                            public void onSuccess() {
                                showFinishtLoadImage(holder);
                                // On success the record is marked synced in the database and sent
                                // is set to 1 in memory. The next click then opens the viewer, and
                                // the next bind loads from the URL.
                                filesPersAssignment.setSyncLastAnswerFileInDBCreate();
                                filesPersAssignment.setSent(1);

                            }

                            @Override
                            public void onError(Exception e) {
                                // Restores the view with a download icon and makes it clickable
                                // again, so the user can retry.
                                showErrorLoadImage(holder);
                            }
                        });
                    }
                } else {
                    // In local mode a missing file is downloaded first. An existing file opens in
                    // the viewer in the else branch.
                    if (!currentFile.exists()) {
                        showStartLoadImage(holder);
                        //логика загрузки файла
                        new AssignmentsAzureSingleFileDownloader(filesPersAssignment, 0, "", output -> {
                                    try {
                                        // A null output means the download failed. That branch
                                        // posts its error display to the UI thread with
                                        // runOnUiThread.
                                        if (output != null) {
                                            showFinishtLoadImage(holder);
                                            Picasso.get().load(output).fit().centerCrop().memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.photo_item);
                                            // The new path is saved to the database and then to
                                            // the object. A rebind then builds the File from the
                                            // downloaded path, finds that it exists, and loads it.
                                            filesPersAssignment.updatePathInDBCreate(output.getAbsolutePath());
                                            filesPersAssignment.setFilePath(output.getAbsolutePath());
                                            // Rebinds all rows so this one is drawn again with the
                                            // updated path.
                                            notifyDataSetChanged();
                                        } else {
                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                public void run() {
                                                    try {
                                                        showErrorLoadImage(holder);
                                                    } catch (Exception es) {
                                                        es.printStackTrace();
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                        }).execute();
                    } else {
                        // The viewer gets the local file path as photo_url instead of a URL.
                        Intent intent = new Intent(context, PictureActivity.class);
                        intent.putExtra("photo_url", filesPersAssignment.getFilePath());
                        ((Activity) context).startActivityForResult(intent, DELETE_PHOTO);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return filesPersAssignmentList.size();
    }

    /**
     * Looks up the delete button, photo and progress bar once from item_pa_loader.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageButton deleteBut;
        final ImageView photo_item;
        final ProgressBar progress;


        ViewHolder(View itemView) {
            super(itemView);
            deleteBut = itemView.findViewById(R.id.imageButton_delete_photo);
            photo_item = itemView.findViewById(R.id.photo_item_edit);
            progress = itemView.findViewById(R.id.progress);
        }


    }

    /**
     * Leaves the photo invisible, not gone, so it keeps its place in the layout while the progress
     * bar shows.
     */
    private void showStartLoadImage(ViewHolder holder) {
        holder.photo_item.setClickable(false);
        holder.progress.setVisibility(View.VISIBLE);
        holder.progress.animate();
        holder.photo_item.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the progress bar and shows the photo again with clicks re-enabled. Picasso then draws
     * the loaded image into it.
     */
    private void showFinishtLoadImage(ViewHolder holder) {
        holder.progress.setVisibility(View.GONE);
        holder.photo_item.setVisibility(View.VISIBLE);
        holder.photo_item.setClickable(true);
        holder.progress.setVisibility(View.GONE);
        holder.photo_item.setVisibility(View.VISIBLE);
        holder.photo_item.setClickable(true);

    }

    /**
     * Replaces the image with the ic_click_download drawable and shows a short toast, so the user
     * can see the download failed and tap again.
     */
    private void showErrorLoadImage(ViewHolder holder) {
        holder.progress.setVisibility(View.GONE);
        holder.photo_item.setVisibility(View.VISIBLE);
        holder.photo_item.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_click_download));
        holder.photo_item.setClickable(true);
        Toast.makeText(context, "Не удалось загрузить файл", Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns the same list the adapter binds from. Changing it needs a notify call before the
     * rows update.
     */
    public ArrayList<FilesPersAssignment> getImageUrls() {
        return this.filesPersAssignmentList;
    }
    /**
     * Gives each position its own view type, so holders are not recycled between different files.
     */
    public int getItemViewType(int position){
        return position;
    }
}
