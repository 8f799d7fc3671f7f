/*
 * Shows one photo file named by the photo_url extra, reshaped by CornersTransformation when
 * points_coordinates is set, and makes it zoomable once loading finishes. The delete button
 * removes the file and returns RESULT_OK with result set to photo_delete and deleted_item set to
 * the path, so the caller can drop that path from its list. Leaving through the home button sets
 * no result.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;


import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.CornersTransformation;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoEditActivity  extends RenbevioActivity{

    public static final String PHOTO_URL = "photo_url";

    public static final String PHOTO_URL_DELETE = "deleted_item";

    public static final String POINTS_COORDINATES = "points_coordinates";

    public static final String PHOTO_OK_DELETE = "photo_delete";

    /**
     * Key of the result extra whose value is PHOTO_OK_DELETE; callers check this pair to recognise
     * a deletion.
     */
    public static final String PHOTO_OK_DELETE_RESULT = "result";

    private String imageURL = null;
    private String pointsCoordinates = null;
    private PhotoViewAttacher mAttacher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_photo_preview);

        try{
            final Bundle parameters = getIntent().getExtras();
            final ImageView mImageView = findViewById(R.id.imagePhotoView);
            if (parameters != null){
                imageURL = parameters.getString(PHOTO_URL);
                pointsCoordinates = parameters.getString(POINTS_COORDINATES);
            }

            // Without a path nothing is loaded, and the title, toolbar and delete handler are not
            // set up either.
            if (mImageView != null && imageURL != null){

                Callback loadedCallback = new Callback() {
                    @Override
                    public void onSuccess() {
                        // The attacher is made on the first successful load and only updated after
                        // later loads, so zoom handling is bound to the view once.
                        if (mAttacher != null){
                            mAttacher.update();
                        }else{
                            mAttacher = new PhotoViewAttacher(mImageView);
                        }
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                };
                // NO_CACHE and NO_STORE make Picasso decode the file each time and keep no copy in
                // its memory cache, so a changed file at the same path shows its current content.
                RequestCreator rc = Picasso.get()
                        .load(new File(imageURL))
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);

                if (!TextUtils.isEmpty(pointsCoordinates)) {
                    rc.transform(new CornersTransformation(this, pointsCoordinates));
                }
                rc.into(mImageView, loadedCallback);

                setTitle(getResources().getString(R.string.photo_edit));
                setSupportActionBar(findViewById(R.id.toolbar));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                Button deleteButton = findViewById(R.id.delete);
                if (deleteButton != null){
                    deleteButton.setOnClickListener(v -> {
                        File delImage = new File(imageURL);
                        // If the delete fails, nothing happens and the activity stays open.
                        if (delImage.delete()) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra(PHOTO_OK_DELETE_RESULT, PHOTO_OK_DELETE);
                            returnIntent.putExtra(PHOTO_URL_DELETE, imageURL);

                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    });
                }
            }
        }catch (Exception e){
            ErrorHandler.catchError(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
