/*
 * Pages through a list of photo paths passed in the photo_url extra, starting at the page given by
 * position, and deletes the photo on the current page on request. A successful delete returns
 * RESULT_OK with the same result and deleted_item extras as PhotoEditActivity, carrying the
 * current page's path, and then finishes. A missing list leaves the screen empty, with no toolbar
 * set up.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;


import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.PhotoPreviewPagerAdapter;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.controlls.CustomViewPager;

import java.io.File;
import java.util.ArrayList;

public class PhotoEditMultipleActivity extends RenbevioActivity {


    public static final String PHOTO_URL = "photo_url";

    public static final String PHOTO_URL_DELETE = "deleted_item";

    public static final String PHOTO_OK_DELETE = "photo_delete";

    public static final String PHOTO_OK_DELETE_RESULT = "result";

    public static final String PHOTO_POSITION = "position";
    private int photoPosition = 0;


    private CustomViewPager viewPager;

    private PhotoPreviewPagerAdapter pagerAdapter;

    private ArrayList<String> photoURLs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview_multiple);

        try{
            final Bundle parameters = getIntent().getExtras();
            if (parameters != null){
                photoURLs = parameters.getStringArrayList(PHOTO_URL);
                // A missing position reads as 0, the first page.
                photoPosition = parameters.getInt(PHOTO_POSITION);
            }

            if(photoURLs != null) {
                viewPager = findViewById(R.id.viewpager);
                pagerAdapter = new PhotoPreviewPagerAdapter(photoURLs);
                viewPager.setAdapter(pagerAdapter);
                // Keeps one page on each side of the current one alive.
                viewPager.setOffscreenPageLimit(1);


                if (photoPosition <= photoURLs.size()){
                    viewPager.setCurrentItem(photoPosition);
                }

                setTitle(getResources().getString(R.string.photo_edit));
                setSupportActionBar(findViewById(R.id.toolbar));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                Button deleteButton = findViewById(R.id.delete);
                if (deleteButton != null){
                    deleteButton.setOnClickListener(v -> {
                        // The page index is read when the button is tapped, so the photo deleted
                        // is the one on screen at that moment, not the one opened first. A failed
                        // delete leaves the screen open.
                        File delImage = new File(photoURLs.get(viewPager.getCurrentItem()));
                        if (delImage.delete()) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra(PHOTO_OK_DELETE_RESULT, PHOTO_OK_DELETE);
                            returnIntent.putExtra(PHOTO_URL_DELETE, photoURLs.get(viewPager.getCurrentItem()));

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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated gives an empty options menu.
        return true;
    }
}
