/*
 * Shows one picture in a window smaller than the screen with a transparent background, and makes
 * it zoomable once loaded. The photo_url extra is loaded as a local file when such a file exists;
 * otherwise the string is passed to Picasso as a URI. Load errors go to ErrorHandler.
 */
package renbevio.app.com.renbevio.main.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PictureActivity extends RenbevioActivity {

    private PhotoViewAttacher mAttacher;

    private static final String PHOTO_URL = "photo_url";

    private String imageURL = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        try {
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            // The width is the screen width minus 40 px and the height is two thirds of the screen
            // height: a 1080 by 1920 screen gives a 1040 by 1280 window.
            getWindow().setLayout((metrics.widthPixels - 40), (int) (metrics.heightPixels / 1.5));

            final Bundle parameters = getIntent().getExtras();
            final ImageView mImageView = findViewById(R.id.imagePhotoView);


            getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            setTitle("Picture");

            if (parameters != null) {
                imageURL = parameters.getString(PHOTO_URL);
            }

            if (mImageView != null && imageURL != null) {

                Callback loadedCallback = new Callback() {
                    @Override
                    public void onSuccess() {
                        // The attacher is made on the first successful load and only updated after
                        // later loads.
                        if (mAttacher != null) {
                            mAttacher.update();
                        } else {
                            mAttacher = new PhotoViewAttacher(mImageView);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ErrorHandler.catchError(e);
                    }
                };

                File f = new File(imageURL);
                // Local files bypass Picasso's memory cache, as on the edit screens; other strings
                // load with Picasso's default caching.
                if (f.exists()){
                    Picasso.get()
                            .load(f)
                            .fit()
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(mImageView, loadedCallback);
                }else{
                    Picasso.get()
                            .load(imageURL)
                            .fit()
                            .into(mImageView, loadedCallback);
                }

                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }

            }
        } catch (Exception e) {
            // Any failure during setup is only printed, and the window stays open in whatever
            // state setup reached.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
