/*
 * Shows every record from the Files table in a photo grid and lets the user copy all of those
 * photos into a folder picked with a file chooser. On creation, deleteNotInFilesTablePhotos first
 * removes files in the app's encf folder that no table record names, and then the grid is filled
 * from Files.getAllFiles(). The save menu item checks the storage permission and opens the chooser
 * either at once or from onRequestPermissionsResult. A chosen folder starts LoadDataTask, which
 * shows a blocking progress dialog, copies each photo under a timestamped name and reports the
 * folder in a toast.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obsez.android.lib.filechooser.ChooserDialog;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.GridViewAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.guide.GuideModeDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.FileCopyUtils;

public class MyPhotosActivity extends RenbevioActivity {

    /**
     * One request code serves whichever storage permission the save item asks for, read or write;
     * onRequestPermissionsResult matches on this value to open the chooser after the prompt.
     */
    private final static int READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 13;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setUrgentContentView(R.layout.activity_my_photos);
            setSupportActionBar(findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle(getString(R.string.my_photos_title));

            // Orphan cleanup runs before the adapter reads the table, on every creation of the
            // activity; any failure inside it is only printed, so the grid is still built.
            deleteNotInFilesTablePhotos();
            GridView gridView = findViewById(R.id.gridPhotos);
            GridViewAdapter adapter = new GridViewAdapter(this, R.layout.grid_photo_item_layout, Files.getAllFiles());
            gridView.setAdapter(adapter);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case R.id.action_photo_save:
                // The chooser opens at once only if storage access (write access while legacy
                // storage applies, up to API 29) is already granted; otherwise it opens from the
                // permission result.
                String storagePermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                        ? Manifest.permission.WRITE_EXTERNAL_STORAGE
                        : Manifest.permission.READ_EXTERNAL_STORAGE;
                if (ContextCompat.checkSelfPermission(this,
                        storagePermission)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{storagePermission},
                            READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
                } else {
                    addFileChooserFragment();
                }
                // Returns true in both branches, so the save item counts as handled even while the
                // permission prompt is still pending.
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case READ_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE: {
                // Only the first result is checked because exactly one permission is requested; a
                // denial or an empty result leaves the chooser closed and shows no message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    addFileChooserFragment();
                }
                return;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_photos_menu, menu);
        return true;
    }

    private void addFileChooserFragment() {

        // The chosen path is used as the destination folder: LoadDataTask appends "/" and a file
        // name to it. The chooser starts in the app's external files directory.
        ChooserDialog fileChooserDialog = new ChooserDialog(MyPhotosActivity.this)
                .withFilter(true, false)
                .enableOptions(true)
                .withOptionResources(R.string.create_folder, R.string.deleet, R.string.visit_start_visit_cancel, R.string.create)
                .withStartFile(App.getApp().getExternalFilesDir(null).getAbsolutePath())
                .withResources(R.string.save_photo, R.string.visit_start_visit_select, R.string.visit_start_visit_cancel)
                .withChosenListener((path, pathFile) -> {
                    // In guide mode a blocking dialog is shown instead, and no file is copied.
                    if (SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) {
                        GuideModeDialog.showBlockingGuideDialog(this);
                    } else {
                        Toast.makeText(MyPhotosActivity.this, "FOLDER: " + path, Toast.LENGTH_SHORT).show();
                        // Each save creates a new task, so its progressDialog field starts null
                        // and a dialog appears for every run.
                        new LoadDataTask("CopyFiles").execute(new String[]{path});
                    }
                });
        fileChooserDialog.build().show();
    }

    // Deletes stored photo files that are no longer referenced in the Files table
    public static void deleteNotInFilesTablePhotos() {
        try {
            String dir = App.getApp().getExternalFilesDir(null).getAbsolutePath() + "/.filese/encf/";
            ArrayList<Files> deliveryFilesList = Files.getAllFiles();
            String[] arrayImages = DocHelper.getPhotosList(dir);
            String key;
            Map<String, String> map = new HashMap<>();
            if (arrayImages != null) {
                for (String name : arrayImages) {
                    // Keys are bare file names: a listed ".../encf/a.jpg" maps "a.jpg" to its full
                    // path, so it can later be matched against the names in the table.
                    key = name.substring(name.lastIndexOf("/") + 1);
                    map.put(key, name);
                }
            }

            // Removing every name referenced in the table leaves only unreferenced files. Matching
            // is by name alone, so a table path in any folder keeps a file of the same name here.
            // Example: the folder holds a.jpg and b.jpg and the table holds ".../x/a.jpg", so only
            // b.jpg is deleted.
            for (int i = 0; i < deliveryFilesList.size(); i++) {
                key = deliveryFilesList.get(i).getFilePath();
                key = key.substring(deliveryFilesList.get(i).getFilePath().lastIndexOf("/") + 1);
                map.remove(key);
            }
            for (Map.Entry<String, String> entry : map.entrySet()) {
                FileUtils.deleteFileorDir(entry.getValue());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        System.gc();
        super.onBackPressed();
    }

    private class LoadDataTask extends CoroutinesWorker<String, Void, String> {

        /**
         * Non-cancelable dialog shown in onPreExecute and dismissed in onPostExecute, so back or
         * an outside tap cannot close it while the copy runs.
         */
        private SpotsDialog progressDialog;

        public LoadDataTask(String TAG) {
            super(TAG);
        }

        @Override
        public void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new SpotsDialog(MyPhotosActivity.this, MyPhotosActivity.this.getResources().getString(R.string.copy_data));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                ArrayList<Files> photosList = Files.getAllFiles();
                // One timestamp is shared by the whole batch, and the loop index in brackets keeps
                // the names apart: the third photo becomes "<folder>/<timeId>[2].jpg". The exact
                // text of timeId comes from Convert.dateTimeToStringForP.
                String timeId = Convert.dateTimeToStringForP(Calendar.getInstance());
                for (int i = 0; i < photosList.size(); i++) {
                    try {
                        String newPath = params[0] + "/" + timeId + "[" + i + "]" + ".jpg";
                        File fileImage = new File(newPath);
                        File f = new File(photosList.get(i).getFilePath());
                        // A failed copy is printed and skipped, so later photos are still copied.
                        FileCopyUtils.copy(f, fileImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The folder is returned even if some or all copies failed, so the toast always names
            // the folder.
            return params[0];
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // Dismissed only if still showing; any exception here, including one from the
                // toast, is printed and swallowed.
                if (progressDialog != null) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                Toast.makeText(MyPhotosActivity.this, getString(R.string.files_copy_to) + " " + result, Toast.LENGTH_LONG).show();
                super.onPostExecute(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
