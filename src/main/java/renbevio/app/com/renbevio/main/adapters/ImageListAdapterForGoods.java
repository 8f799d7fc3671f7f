/*
 * Shows goods photos from path strings that are either local files under
 * DocHelper.DOCUMENTS_PHOTO_GOODS_FILES or paths relative to the goods blob storage. Binding sizes
 * each cell, shows a local file when it exists, and records its path in a per-item
 * AtomicReference. A tap then opens the picture viewer, or, while that reference is empty,
 * downloads the image with Picasso. The download is written as a JPEG under the local folder, its
 * new path is saved to the QuestItems table through setFileDownloaded, and the reference is
 * updated so the next tap opens the viewer. The show*LoadImage helpers switch the cell between its
 * progress, image and retry states during the download.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.PictureActivity;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class ImageListAdapterForGoods extends RecyclerView.Adapter<ImageListAdapterForGoods.ViewHolder> {
    private final Context context;
    private final ArrayList<String> filesPersAssignmentList;
    /**
     * Cell side in pixels; the default 0 keeps the layout's own sizes.
     */
    private float sizePhoto;
    interface OnSizeChanced {
        void onInputChanged(int count);
    }

    private ImageListAdapterForGoods.OnSizeChanced inputInputListener = null;

    public ImageListAdapterForGoods(Context context, ArrayList<String> filesPersAssignmentList) {
        this.context = context;
        this.filesPersAssignmentList = filesPersAssignmentList;
    }

    public void setSizePhoto(float sizePhoto) {
        this.sizePhoto = sizePhoto;
    }

    public void setInputInputListener(ImageListAdapterForGoods.OnSizeChanced listener) {
        inputInputListener = listener;
    }

    @Override
    public ImageListAdapterForGoods.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pa_loader, viewGroup, false);
        return new ImageListAdapterForGoods.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ImageListAdapterForGoods.ViewHolder viewHolder, final int position) {
        try {
            // Example: 151.9 gives an image side of 151; the cast happens before the division, so
            // the progress bar gets 151 / 2 = 75.
            if (sizePhoto > 0) {
                ViewGroup.LayoutParams params = viewHolder.photo_item.getLayoutParams();
                params.width = (int) sizePhoto;
                params.height = (int) sizePhoto;
                viewHolder.photo_item.setLayoutParams(params);

                ViewGroup.LayoutParams params2 = viewHolder.progress.getLayoutParams();
                params2.width = (int) sizePhoto / 2;
                params2.height = (int) sizePhoto / 2;
                viewHolder.progress.setLayoutParams(params2);
            }

            final String url = filesPersAssignmentList.get(position);
            final File finalFile = new File(url);
            // An empty value means no local file is known yet. The click listener reads it at tap
            // time, so a finished download can switch later taps to the viewer.
            AtomicReference<String> urlFirAct = new AtomicReference<>("");
            // Only existing files under the goods folder are shown at bind time; every other cell
            // stays blank until it is tapped.
            if (url.contains(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES) && finalFile.exists()) {
                urlFirAct.set(url);
                Picasso.get().load(finalFile).fit().centerCrop().
                        memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(viewHolder.photo_item);
            }
            viewHolder.photo_item.setOnClickListener((view) -> {
                if (!urlFirAct.get().isEmpty()) {
                    Intent intent = new Intent(context, PictureActivity.class);
                    intent.putExtra("photo_url", urlFirAct.get());
                    ((Activity) context).startActivityForResult(intent, 666);
                } else {
                    // not stored locally yet: download from blob storage and save it into the goods photo folder
                    String firstDir = url.substring(0, url.indexOf("/"));
                    // Example: "s1/p.jpg" gives firstDir "s1" and the folder
                    // DOCUMENTS_PHOTO_GOODS_FILES + "s1/", which mkdirs creates together with its
                    // parents so the JPEG can be written there.
                    File folderToSaveGoodPhoto = new File(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES + firstDir + "/");
                    if(!folderToSaveGoodPhoto.exists()){
                        folderToSaveGoodPhoto.mkdirs();
                    }

                    // For "s1/p.jpg", urlPath is AZURE_BLOB_PHOTOS_GOODS + "s1/p.jpg" and
                    // fileLoadToPhoneUrl is DOCUMENTS_PHOTO_GOODS_FILES + "s1/p.jpg"; an entry
                    // that already has the local prefix has it stripped for the remote address and
                    // is kept as the local path.
                    String urlPath = !url.contains(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES) ? NetworkURLs.AZURE_BLOB_PHOTOS_GOODS + url : NetworkURLs.AZURE_BLOB_PHOTOS_GOODS + url.replace(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES, "");
                    String fileLoadToPhoneUrl = !url.contains(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES) ? DocHelper.DOCUMENTS_PHOTO_GOODS_FILES + url : url;
                    // Tapping stays disabled until the load ends, so a second tap cannot start
                    // another download of the same item.
                    showStartLoadImage(viewHolder);
                    // Drops any image Picasso holds in memory under the local path, so a later
                    // load of that file decodes the new JPEG.
                    Picasso.get().invalidate(fileLoadToPhoneUrl);
                    Picasso.get().load(urlPath).into(new com.squareup.picasso.Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                            viewHolder.photo_item.setImageBitmap(bitmap);
                            showFinishtLoadImage(viewHolder);
                            // The file is written 100 ms later, on the thread whose looper built
                            // the Handler, after the bitmap is already on screen.
                            new Handler().postDelayed(() -> {
                                try {
                                    File sourceFile = new File(fileLoadToPhoneUrl);
                                    if (sourceFile.exists()) {
                                        // Any old file is removed first so that createNewFile can
                                        // succeed; if it still returns false, nothing is written
                                        // and the reference stays empty.
                                        sourceFile.delete();
                                    }

                                    if (sourceFile.createNewFile()) {
                                        FileOutputStream out = new FileOutputStream(sourceFile);
                                        try {
                                            // Quality 100; the stream is closed in finally even if
                                            // compress throws.
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                        } finally {
                                            out.close();
                                        }
                                        // The database and the reference are updated only once the
                                        // file has been written.
                                        setFileDownloaded(fileLoadToPhoneUrl, position);
                                        urlFirAct.set(fileLoadToPhoneUrl);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }, 100);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // The reference stays empty, so the next tap tries the download again.
                            showErrorLoadImage(viewHolder);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Sets ProductPhotoName to the new local path in every QuestItems row whose value equals the
     * list entry at the bind-time position; for example "s1/p.jpg" becomes
     * DOCUMENTS_PHOTO_GOODS_FILES + "s1/p.jpg". The adapter's list keeps the old string. Errors go
     * to ErrorHandler.
     */
    public void setFileDownloaded(String fileNameRelatifToDocumentsCatalogue, int position) {
        try {
            ContentValues values = new ContentValues();
            values.put("ProductPhotoName", fileNameRelatifToDocumentsCatalogue);
            SQLiteDatabase db = Db.getInstance().getWritableDatabase();
            db.update("QuestItems", values, "ProductPhotoName = ?", new String[]{this.filesPersAssignmentList.get(position)});
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }
    /**
     * Reports the current count to the listener, then redraws every row.
     */
    private void notifyData_and_counter() {
        if (inputInputListener!=null) {
            inputInputListener.onInputChanged(getItemCount());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are only reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return filesPersAssignmentList.size();
    }

    /**
     * INVISIBLE keeps the image's space in the layout while the progress bar shows in its place.
     */
    private void showStartLoadImage(ImageListAdapterForGoods.ViewHolder holder) {
        holder.photo_item.setClickable(false);
        holder.progress.setVisibility(View.VISIBLE);
        holder.progress.animate();
        holder.photo_item.setVisibility(View.INVISIBLE);
    }

    private void showFinishtLoadImage(ImageListAdapterForGoods.ViewHolder holder) {
        holder.progress.setVisibility(View.GONE);
        holder.photo_item.setVisibility(View.VISIBLE);
        holder.photo_item.setClickable(true);

        holder.progress.setVisibility(View.GONE);
        holder.photo_item.setVisibility(View.VISIBLE);
        holder.photo_item.setClickable(true);
    }

    /**
     * Shows the download icon and re-enables tapping so the user can retry; the toast reports the
     * failure.
     */
    private void showErrorLoadImage(ImageListAdapterForGoods.ViewHolder holder) {
        holder.progress.setVisibility(View.GONE);
        holder.photo_item.setVisibility(View.VISIBLE);
        holder.photo_item.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_click_download));
        holder.photo_item.setClickable(true);
        Toast.makeText(context, context.getString(R.string.cant_download_file), Toast.LENGTH_SHORT).show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView photo_item;
        final ImageButton deleteBut;
        final ProgressBar progress;

        ViewHolder(View v) {
            super(v);
            deleteBut = v.findViewById(R.id.imageButton_delete_photo);
            photo_item = v.findViewById(R.id.photo_item_edit);
            progress = v.findViewById(R.id.progress);
        }
    }
}
