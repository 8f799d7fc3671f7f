/*
 * Looks up one product row with its joined manufacturer, brand, sub-brand, group, unit,
 * subcategory and line names, fills a view binding with those values, and wraps it in an
 * AlertDialog whose OK button forwards to an optional listener. The photo is loaded with Picasso,
 * from a local file when one exists and otherwise from the remote photo base URL. After a remote
 * load succeeds, the displayed bitmap is written to the local path, so later loads of the same
 * photo take the local branch. The binding and zoom attacher are shared by onCreate, loadImage and
 * the reload button.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ProductDetailViewBinding;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;
import java.io.FileOutputStream;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Builds the product card for the item id held in RenbevioContext. It returns null when the id
 * matches no row, when the query yields no cursor, or when any step throws, so callers must check
 * for null before showing it.
 */
public class ProductDetailDialog {

    private Context context;
    private DialogInterface.OnClickListener okClickListener = null;
    private ProductDetailViewBinding binding;
    /**
     * Created on the first successful image load and then only updated, so a reload refreshes the
     * same attacher rather than stacking a second one on the view.
     */
    private PhotoViewAttacher mAttacher;
    private String itemID;
    /**
     * Kept in a field so the reload button retries the same photo name that onCreate read from the
     * cursor.
     */
    private String imageUrl;

    /**
     * The OK button reads this field at click time, so a listener set before or after onCreate is
     * used; with none set, OK does nothing extra.
     */
    public void setOkClickListener(DialogInterface.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    /**
     * The query result drives everything: only the first row is read, and every text field gets
     * the column value as a string, so a missing join leaves that field empty.
     */
    public Dialog onCreate(Context context) {
        this.context = context;

        try {
            itemID = RenbevioContext.getInstance().curItemExtId;
            // A Context that is not an Activity throws ClassCastException here, which the outer
            // catch logs before the method returns null.
            binding = ProductDetailViewBinding.inflate(((Activity) context).getLayoutInflater());

            // quotes are doubled so the id cannot break out of the SQL literal
            String query = " SELECT p.ItemExt, p.License, p.Name, p.PerPall, p.PerCase, p.Volume, p.UnitWeight, p.ShelfLife, p.CategoryName, p.ItemTax, p.EAN, p.ProductID, p.Quantity, p.PhotoName, m.Name as mName, b.Name as bName, sb.Name as sbName, gp.Name as GroupName, pu.name as puName, \n" +
                    "p.Multiplicity as Multiplicity, p.PerPack as PerPack, p.PerCase as PerCase, p.PerPall as PerPall, \n" +
                    "sc.name as SubCategoryName, scl.name as SubCategoryLineName \n" +
                    "FROM Products p \n" +
                    "LEFT JOIN Manufacturers      m  ON p.ManufacturerId = m.id\n" +
                    "LEFT JOIN Brands             b  ON p.BrandId = b.id\n" +
                    "LEFT JOIN SubBrands          sb ON p.SubBrandId = sb.id\n" +
                    "LEFT JOIN GroupsOfProducts   gp ON p.GroupId = gp.ID\n" +
                    "LEFT JOIN ProductUnits       pu ON p.UnitId = pu.id\n" +
                    "LEFT JOIN SubCategories      sc ON p.SubCategoryId = sc.id\n" +
                    "LEFT JOIN SubCategoryLines   scl ON p.SubCategoryLineId = scl.id\n" +
                    "WHERE p.ProductID = '" + (itemID == null ? null : itemID.replace("'", "''")) + "'";
            Cursor c = Db.getInstance().selectSQL(query);
            if (c != null) {
                try {
                    // With no matching row, control falls through to the finally block and then to
                    // the null return.
                    if (c.moveToFirst()) {
                        AlertDialog.Builder build = new AlertDialog.Builder(context);
                        build.setView(binding.getRoot());
                        binding.tvTitle.setText(c.getString(c.getColumnIndex("Name")));
                        binding.tvEan.setText(c.getString(c.getColumnIndex("EAN")));
                        binding.tvManufacture.setText(c.getString(c.getColumnIndex("mName")));
                        binding.tvBrand.setText(c.getString(c.getColumnIndex("bName")));
                        binding.tvSubBrand.setText(c.getString(c.getColumnIndex("sbName")));
                        binding.tvCategory.setText(c.getString(c.getColumnIndex("CategoryName")));
                        binding.tvGroup.setText(c.getString(c.getColumnIndex("GroupName")));
                        binding.tvUnit.setText(c.getString(c.getColumnIndex("puName")));
                        binding.tvQuantityPerUnit.setText(c.getString(c.getColumnIndex("Quantity")));
                        // Only a stored value of exactly 1 shows the yes string; 0 and any other
                        // number show no.
                        binding.tvLicense.setText(c.getInt(c.getColumnIndex("License")) == 1 ? context.getString(R.string.yesss) : context.getString(R.string.noooo));

                        binding.tvSubcategory.setText(c.getString(c.getColumnIndex("SubCategoryName")));
                        binding.tvLine.setText(c.getString(c.getColumnIndex("SubCategoryLineName")));

                        binding.tvMultiplicity.setText(c.getString(c.getColumnIndex("Multiplicity")));
                        binding.tvPackageAmount.setText(c.getString(c.getColumnIndex("PerPack")));
                        binding.tvCaseAmount.setText(c.getString(c.getColumnIndex("PerCase")));
                        binding.tvCasesPalletAmount.setText(c.getString(c.getColumnIndex("PerPall")));

                        imageUrl = c.getString(c.getColumnIndex("PhotoName"));
                        loadImage(imageUrl);
                        // The click handler reuses imageUrl, so pressing reload repeats the same
                        // local-or-remote decision, including the remote download if the earlier
                        // attempt failed.
                        binding.tvReloadImage.setOnClickListener(view -> loadImage(imageUrl));

                        // The lambda checks okClickListener when clicked rather than when built.
                        build.setPositiveButton(context.getResources().getString(R.string.dialog_base_ok), (di, i) -> {
                            if (okClickListener != null) {
                                okClickListener.onClick(di, i);
                            }
                        });
                        // The returned dialog is built before the finally block runs, so the
                        // cursor is closed on this path as well as on the empty and failing ones.
                        return build.create();
                    }
                } catch (Exception ex) {
                    ErrorHandler.catchError("Exception in ItemDialog.onCreate()", ex);
                } finally {
                    c.close();
                }
            }
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in ItemDialog.onCreate", ex);
        }
        return null;
    }


    /**
     * Resets the three indicators first so a reload starts from the progress state, then picks the
     * placeholder, the local file or the remote URL.
     */
    private void loadImage(final String photoName) {
        binding.pbProgress.setVisibility(View.VISIBLE);
        binding.lloError.setVisibility(View.GONE);
        binding.tvDoNotExists.setVisibility(View.GONE);

        // A null or empty name never reaches Picasso; it just shows the does-not-exist text.
        if (photoName == null || photoName.isEmpty()) {
            binding.lloError.setVisibility(View.GONE);
            binding.pbProgress.setVisibility(View.GONE);
            binding.tvDoNotExists.setVisibility(View.VISIBLE);
        } else {
            binding.tvDoNotExists.setVisibility(View.GONE);

            // Every "u" in the schema name is removed, not only a leading one, when building this
            // folder name.
            final File folder = new File(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES + RenbevioContext.getInstance().getUserRenbevio().getSchemaName().replace("u", "") + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Every occurrence of the local prefix is stripped, so a name stored as the prefix
            // plus "12/a.jpg" becomes "12/a.jpg", giving the remote base plus "12/a.jpg" as the
            // source and the prefix plus "12/a.jpg" as the local path; a bare "a.jpg" is left
            // unchanged.
            String imagePath = photoName.replace(DocHelper.DOCUMENTS_PHOTO_GOODS_FILES, "");
            String sourceUrl = NetworkURLs.AZURE_BLOB_PHOTOS_GOODS + imagePath;
            String loadFileLocal = DocHelper.DOCUMENTS_PHOTO_GOODS_FILES + imagePath;
            File imageFile = new File(loadFileLocal);
            if (imageFile.exists()) {
                // NO_CACHE and NO_STORE make Picasso read the file from disk each time instead of
                // serving an older cached bitmap.
                Picasso.get().load(imageFile).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(binding.ivPhotoItem, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (mAttacher != null) {
                            mAttacher.update();
                        } else {
                            mAttacher = new PhotoViewAttacher(binding.ivPhotoItem);
                        }
                        binding.lloError.setVisibility(View.GONE);
                        binding.pbProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        binding.lloError.setVisibility(View.VISIBLE);
                        binding.pbProgress.setVisibility(View.GONE);
                    }
                });
            } else {
                // Drops any memory-cache entry keyed by the local path before fetching the remote
                // copy.
                Picasso.get().invalidate(loadFileLocal);
                // fit() and centerInside() scale the download to the view's size, so the bitmap
                // later saved to disk is this scaled version, not the original file.
                Picasso.get().load(sourceUrl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).fit().centerInside().into(binding.ivPhotoItem, new Callback() {
                    @Override
                    public void onSuccess() {
                        if (mAttacher != null) {
                            mAttacher.update();
                        } else {
                            mAttacher = new PhotoViewAttacher(binding.ivPhotoItem);
                        }
                        binding.lloError.setVisibility(View.GONE);
                        binding.pbProgress.setVisibility(View.GONE);

                        try {
                            // If the view's drawable is not a BitmapDrawable, the cast throws, the
                            // catch below prints it, and nothing is saved.
                            Bitmap bitmap = ((BitmapDrawable) binding.ivPhotoItem.getDrawable()).getBitmap();
                            if (bitmap != null) {
                                // The Handler binds to the looper of the thread running this
                                // callback and runs the save 100 ms later.
                                new Handler().postDelayed(() -> {
                                    try {
                                        File localImageFile = new File(loadFileLocal);
                                        // Any existing file is deleted first so createNewFile can
                                        // succeed; if it still returns false, nothing is written.
                                        if (localImageFile.exists()) {
                                            localImageFile.delete();
                                        }
                                        if (localImageFile.createNewFile()) {
                                            FileOutputStream out = new FileOutputStream(localImageFile);
                                            try {
                                                // Quality 100 is the highest JPEG quality, but the
                                                // result is still a lossy re-encode of the displayed
                                                // bitmap.
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                            } finally {
                                                out.close();
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }, 100);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Shows the error layout, from which the reload button can retry.
                        binding.lloError.setVisibility(View.VISIBLE);
                        binding.pbProgress.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
