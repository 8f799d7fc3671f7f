/*
 * Fills each cell of a photo grid from a Files record. It inflates or reuses the layout given at
 * construction and shows the record's add date. It loads the photo from its local path with
 * Picasso, scaled and cropped to 256x256, or shows a placeholder when there is no file. It shows a
 * mark when getSentAzure equals 1. It also wires a share button that hands the file to a chooser.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;

import java.io.File;
import java.util.List;

/**
 * Cells of the photo grid (MyPhotosActivity): the photo, its date, whether it reached the blob
 * storage, and a share button.
 */
public class GridViewAdapter extends ArrayAdapter<Files> {

    /**
     * This layout is inflated for new cells, and it must hold the image, text, imageViewIsSend and
     * imageViewShare ids that getView looks up.
     */
    private final int layoutResourceId;

    public GridViewAdapter(Context context, int layoutResourceId, List<Files> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        Files item = getItem(position);
        // A null item returns the row unbound.
        if (item == null) {
            return row;
        }
        ImageView image = row.findViewById(R.id.image);
        TextView text = row.findViewById(R.id.text);
        ImageView isSend = row.findViewById(R.id.imageViewIsSend);
        ImageView share = row.findViewById(R.id.imageViewShare);

        text.setText(item.getAddDate());
        // file stays null when no path is stored; both the image load and the share click test it
        // before use.
        File file = item.getFilePath() == null ? null : new File(item.getFilePath());
        if (file != null && file.exists()) {
            Picasso.get().load(file).resize(256, 256).centerCrop().into(image);
        } else {
            image.setImageResource(R.drawable.no_picture);
        }
        // getSentAzure is a boxed Integer, so null is checked first. A null or any value other
        // than 1 hides the mark but keeps its space, because it uses INVISIBLE rather than GONE.
        isSend.setVisibility(item.getSentAzure() != null && item.getSentAzure() == 1 ? View.VISIBLE : View.INVISIBLE);
        share.setOnClickListener(v -> {
            // The file is checked again at click time, because it may have been removed after the
            // cell was bound.
            if (file == null || !file.exists()) {
                return;
            }
            Uri uri;
            // The authority is the package name plus ".fileProv". If getUriForFile throws, for
            // example when the file lies outside the provider's configured paths, a plain file Uri
            // is used instead.
            try {
                uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProv", file);
            } catch (Exception e) {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FLAG_ACTIVITY_NEW_TASK lets the chooser start from the adapter's context even when
            // that context is not an Activity.
            getContext().startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        return row;
    }
}
