/*
 * Shows out-of-stock products grouped under headers in an expandable RecyclerView list. Each
 * OOSListItem carries a type code, 1000 for a group header, 1001 for a normal product and 1002 for
 * a free product, and that code both picks the holder in onCreateViewHolder and decides the cast
 * in onBindViewHolder, so the two switches must stay in step. Product rows read their EAN from the
 * item, look up a local photo path through ProductsPhotos on each bind and load it with Picasso.
 * Tapping a thumbnail opens showPhotoDialog with the full image.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ProductsPhotos;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.io.File;
import java.util.List;

public class OOSInfoAdapter extends ExpandableRecyclerAdapter<OOSInfoAdapter.OOSListItem> {

    /**
     * Type codes handed to ListItem by the OOSListItem constructors; the header code 1000 is
     * written out directly where it is used.
     */
    private static final int TYPE_OOS_ITEM_FREE = 1002;
    private static final int TYPE_OOS_ITEM = 1001;

    public OOSInfoAdapter(Context context, List<OOSListItem> listOOSItems) {
        super(context);
        this.setItems(listOOSItems);
    }

    @Override
    public long getItemId(int position) {
        // Returns the row's type code as its id, read from allItems by position, so all rows of
        // one type report the same id.
        return allItems.get(position).ItemType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any code other than 1000 and 1002, including 1001, gets the plain product holder.
        switch (viewType) {
            // group header
            case 1000:
                return new HeaderViewHolder(inflate(R.layout.oos_info_item_header, parent));
            case TYPE_OOS_ITEM_FREE:
                return new OOSFreeViewHolder(inflate(R.layout.oos_item_free, parent));
            default:
                return new OOSViewHolder(inflate(R.layout.oos_item, parent));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The casts below rely on the holder at this position having been created in
        // onCreateViewHolder from the same view type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1000:
                ((HeaderViewHolder) holder).bind(position);
                break;
            case TYPE_OOS_ITEM_FREE:
                ((OOSFreeViewHolder) holder).bind(position);
                break;
            case TYPE_OOS_ITEM:
            default:
                ((OOSViewHolder) holder).bind(position);
                break;
        }
    }

    /**
     * Builds a dialog whose OK button only closes it, with the dialog_oos_photo layout as content.
     * mContext must be an AppCompatActivity for the inflater cast; any failure is caught and
     * printed, and then no dialog appears.
     */
    private void showPhotoDialog(String imageUrl) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setPositiveButton(RenbevioContext.getInstance().getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            final AlertDialog dialog = alertDialog.create();
            dialog.setView(((AppCompatActivity) mContext).getLayoutInflater().inflate(R.layout.dialog_oos_photo, null));
            // The no-title feature is requested here, before show is called.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog1) {
                    // The image view is looked up in onShow, once the custom view set above is in
                    // place inside the shown dialog; the file is then loaded from the local path.
                    ImageView view = dialog.findViewById(R.id.goProDialogImage);
                    if (!imageUrl.equals("")) {
                        Picasso.get().load(new File(imageUrl)).into(view);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class HeaderViewHolder extends ExpandableRecyclerAdapter.HeaderViewHolder {
        final TextView name;

        private HeaderViewHolder(View view) {
            // The arrow view is handed to the base header holder together with the row view.
            super(view, view.findViewById(R.id.item_arrow));
            name = view.findViewById(R.id.item_header_name);
        }

        @Override
        public void bind(int position) {
            // super.bind runs the base header handling first, then the group name is read from
            // visibleItems, the rows currently shown.
            super.bind(position);
            name.setText(visibleItems.get(position).name);
        }
    }

    private class OOSFreeViewHolder extends ExpandableRecyclerAdapter.ViewHolder {

        final TextView name;
        final TextView ean;
        final ImageView imageView_photo_oos;
        /**
         * Path of the current row's photo, replaced on every bind and read later by the thumbnail
         * click listener.
         */
        String photoUrl;


        private OOSFreeViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            ean = view.findViewById(R.id.item_ean);
            imageView_photo_oos = view.findViewById(R.id.imageView_photo_oos);
            // Placeholder shown until a bind finds a photo.
            imageView_photo_oos.setImageResource(R.drawable.no_picture);

            // A tap opens the dialog only when bind found a non-empty path, so a product without a
            // photo ignores taps.
            imageView_photo_oos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoUrl != null && !photoUrl.equals("")) {
                        showPhotoDialog(photoUrl);
                    }
                }
            });

        }

        private void bind(int position) {
            // The photo path is looked up from the EAN on every bind instead of being kept in the
            // list item.
            photoUrl = ProductsPhotos.getProductPhotoFotOOSByEAN(visibleItems.get(position).ean);

            // The placeholder is reset before loading because holders are reused; without it a row
            // with no photo would keep the previous product's image.
            imageView_photo_oos.setImageResource(R.drawable.no_picture);
            name.setText(visibleItems.get(position).name);
            ean.setText(visibleItems.get(position).ean);
            if (photoUrl != null && !photoUrl.equals(""))
                if (imageView_photo_oos != null) {
                    Picasso.get().load(new File(photoUrl)).into(imageView_photo_oos);
                }
        }
    }

    private class OOSViewHolder extends ExpandableRecyclerAdapter.ViewHolder {

        final TextView name;
        final TextView ean;
        final ImageView imageView_photo_oos;
        String photoUrl;


        private OOSViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            ean = view.findViewById(R.id.item_ean);
            imageView_photo_oos = view.findViewById(R.id.imageView_photo_oos);

            imageView_photo_oos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoUrl != null && !photoUrl.equals("")) {
                        showPhotoDialog(photoUrl);
                    }
                }
            });

        }

        /**
         * Binds the same fields as the free-product holder; here too the placeholder reset keeps a
         * recycled row from showing another product's photo when this product has none.
         */
        private void bind(int position) {
            name.setText(visibleItems.get(position).name);
            ean.setText(visibleItems.get(position).ean);

            photoUrl = ProductsPhotos.getProductPhotoFotOOSByEAN(visibleItems.get(position).ean);

            imageView_photo_oos.setImageResource(R.drawable.no_picture);

            if (photoUrl != null && !photoUrl.equals(""))
                if (imageView_photo_oos != null) {
                    Picasso.get().load(new File(photoUrl)).into(imageView_photo_oos);
                }
        }
    }

    /**
     * One list row: name is the group title for headers or the full product name, and ean stays
     * null for headers.
     */
    public static class OOSListItem extends ListItem {
        final String name;
        String ean;

        public OOSListItem(String group) {
            super(1000);
            name = group;
        }

        public OOSListItem(QuestItems questionItem) {
            super(TYPE_OOS_ITEM);
            name = questionItem.name;
            // The EAN is the text between the first '[' and the first ']' of the name, so "Juice
            // 1L [4600000000001]" gives "4600000000001"; a name lacking either bracket makes
            // substring throw.
            ean = questionItem.name.substring(questionItem.name.indexOf("[") + 1, questionItem.name.indexOf("]"));
        }

        public OOSListItem(QuestItems questionItem, String photourl) {
            // Same name and EAN parsing as the constructor above, but the item gets the
            // free-product type 1002.
            super(TYPE_OOS_ITEM_FREE);
            name = questionItem.name;
            ean = questionItem.name.substring(questionItem.name.indexOf("[") + 1, questionItem.name.indexOf("]"));
        }
    }
}
