/*
 * Lets the user pick question headers for the current point of sale and share them as text, with
 * their photo files, through Android share choosers. onCreate shows a progress dialog and calls
 * setView, whose worker thread fills sharedQuestHeaders via getData and builds the adapter. It
 * then signals the main-thread handler to attach the adapter and close the dialog. The confirm
 * button builds one text block and one file-path list from the checked headers and passes both to
 * shareData. shareData sends the text first, then after a delay offers the photos, either at once
 * or, for more than ten files, in parts of ten driven by counters shared across dialog taps.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.QuestHelper;
import renbevio.app.com.renbevio.main.adapters.ShareAdapter;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.SharedQuestHeader;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.guide.GuideModeDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ShareActivity extends AppCompatActivity {

    /**
     * Created on the worker thread in setView and attached to the list only from the handler
     * callback; null until that thread finishes.
     */
    private ShareAdapter adapter;
    /**
     * One entry per header returned by Steps.getHeadersInTT, in that order, each paired with its
     * categories; the confirm button reads the check state from these entries.
     */
    private LinkedList<SharedQuestHeader> sharedQuestHeaders;
    private ListView listQHeaders;
    private ProgressDialog pd;
    /**
     * Main-thread handler that receives the worker thread's message; setView's thread checks it is
     * non-null before sending.
     */
    private Handler handler;
    /**
     * When checked, both the question text and the file list come from the above-aim queries
     * instead of the all-questions queries for each header.
     */
    private CheckBox checkBox_ab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listQHeaders = findViewById(R.id.list_q);
        checkBox_ab = findViewById(R.id.checkBoxAb);
        listQHeaders.setDivider(null);

        FloatingActionButton fab = findViewById(R.id.fab_confirm);

        setTitle(getString(R.string.share_q_act));

        // Created on the main thread, so the callback runs there and may touch views: it attaches
        // the adapter, reveals the list if it was gone, and closes the progress dialog. Any
        // exception is printed and swallowed.
        handler = new Handler(msg -> {
            try {
                listQHeaders.setAdapter(adapter);
                if (listQHeaders.getVisibility() == View.GONE)
                    listQHeaders.setVisibility(View.VISIBLE);

                if (pd != null && pd.isShowing()) {
                    pd.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning false marks the message as not handled by this callback.
            return false;
        });
        // Runs after handler is assigned, because the worker thread skips its message while
        // handler is still null.
        setView();

        fab.setOnClickListener(v -> {
            // In guide mode the button only shows the blocking guide dialog and nothing is shared.
            if (SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false) == true) {
                GuideModeDialog.showBlockingGuideDialog(this);
            } else {
                // Despite its name this flag stays true only when no header is checked; it drops
                // to false at the first checked one and the loop stops there. Relies on
                // sharedQuestHeaders having been filled by the worker thread.
                boolean anyChecked = true;
                for (int i = 0; i < sharedQuestHeaders.size(); i++) {

                    if (sharedQuestHeaders.get(i).getQuestHeaderItem().isCheck()) {
                        anyChecked = false;
                        break;
                    }
                }

                if (anyChecked) {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout), getString(R.string.no_check_q), Snackbar.LENGTH_SHORT);
                    snackbar.show();
                } else {

                    // Platform line separator used between every part of the shared text.
                    String newLine = System.getProperty("line.separator");
                    String text = "";
                    ArrayList<String> filesOfAll = new ArrayList<>();
                    String steps = "";
                    for (int i = 0; i < sharedQuestHeaders.size(); i++) {
                        if (sharedQuestHeaders.get(i).getQuestHeaderItem().isCheck()) {
                            // Category ids of this header, joined into the string form that the
                            // QuestHelper and Files lookups take.
                            String qCategories = QuestCategories.getCategoryIdsStrFromCategories(sharedQuestHeaders.get(i).getCategoriesList());
                            String qList = "";
                            qList = checkBox_ab.isChecked() ? QuestHelper.getAllAboveAimByQHeaderAndQCategories(sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderID(), qCategories) :
                                    QuestHelper.getAllQuestionsByQHeaderAndQCategories(sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderID(), qCategories);

                            // Builds the toast text; for checked headers A and B it becomes "  - A
                            // - B".
                            steps = String.format("%s  - %s", steps, sharedQuestHeaders.get(i).getQuestHeaderItem().getStepName());
                            // Appends one block per checked header: two line breaks, a dashed
                            // rule, then point-of-sale name, street address, step name and
                            // question list on separate lines, a blank line, and finally user name
                            // and phone as "name, phone". The first block therefore also starts
                            // with two line breaks.
                            text = String.format("%s%s%s%s%s%s%s%s%s%s%s%s%s%s%s, %s", text, newLine, newLine, "-------------------",
                                    newLine, RenbevioContext.getInstance().getCurrentPointOfSale().getName(), newLine,
                                    RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress(), newLine,
                                    sharedQuestHeaders.get(i).getQuestHeaderItem().getStepName(), newLine, qList,
                                    newLine, newLine, RenbevioContext.getInstance().getUserRenbevio().getUserName(),
                                    RenbevioContext.getInstance().getUserRenbevio().getPhone());

                            // File paths of every checked header are gathered into one list,
                            // picked by the same header id, categories and check-box state as the
                            // text.
                            filesOfAll.addAll(Files.getFilesByQHeaderIdAndQCategoryIds(sharedQuestHeaders.get(i).getQuestHeaderItem().getQuestHeaderID(), qCategories, checkBox_ab.isChecked()));

                        }
                    }

                    // Called even when the list is empty; shareData then sends only the text.
                    shareData(text, filesOfAll);
                    Toast.makeText(this, steps, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs on setView's worker thread and replaces the list rather than appending to it.
     */
    private void getData() {
        sharedQuestHeaders = new LinkedList<>();
        for (StepDrawerItem qh : Steps.getHeadersInTT()) {
            SharedQuestHeader shr = new SharedQuestHeader();
            shr.setQuestHeaderItem(qh);
            // Categories are fetched separately for each header, so there is one lookup per
            // header.
            List<QuestCategories> qcs = QuestCategories.getCategoriesByQuestHeaderId(qh.getQuestHeaderID());

            shr.setCategoriesList(qcs);
            sharedQuestHeaders.addLast(shr);
        }
    }

    /**
     * Shows the progress dialog first, then loads data and builds the adapter off the main thread;
     * only the handler message brings the result to the list.
     */
    private void setView() {
        showPD();
        new Thread(() -> {
            try {
                getData();
                adapter = new ShareAdapter(this, sharedQuestHeaders);

                if (handler != null) {
                    // The callback does not read the message value; any message triggers the
                    // attach step.
                    handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                // On failure no message is sent, so the list is not attached and the
                // non-cancelable progress dialog stays up.
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * Reuses the single dialog instance if one exists; exceptions from showing it are printed and
     * ignored.
     */
    private void showPD() {
        try {
            if (pd == null) {
                pd = new ProgressDialog(this);
                pd.setMessage(getString(R.string.data_loading));
                // Non-cancelable, so the user cannot dismiss it before the handler callback closes
                // it.
                pd.setCancelable(false);
                pd.show();
            } else {
                pd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog window does not outlive the activity.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends shareText and the files in dataList. With no files, only a text chooser opens.
     * Otherwise a confirm dialog opens the text chooser, and three seconds later a second dialog
     * offers the photos: all at once for up to ten files, or ten per tap for more. Any exception
     * is printed and the method ends quietly.
     */
    private void shareData(final String shareText, final ArrayList<String> dataList) {
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // On Android 6.0 and later without write-storage permission, the request is made
                // with code 1 and the method returns without sharing anything; nothing here
                // resumes the share after the answer.
                if (ContextCompat.checkSelfPermission(ShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ShareActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                    return;
                }
            }

            // One-element arrays so the dialog lambdas can change them across taps: l is the next
            // file index, k the exclusive end index of the current part, count the part number
            // shown in the dialog.
            final int[] l = {0};
            final int[] k = {10};
            final boolean[] firstTime = {true};
            final int[] count = {1};
            if (!dataList.isEmpty()) {
                // More than ten files: photos go out in parts of ten, one part per tap on the
                // second dialog's positive button.
                if (dataList.size() > 10) {
                    new MaterialDialog.Builder(ShareActivity.this)
                            .title(R.string.sedt_text)
                            .content(R.string.sends)
                            .negativeText(getString(R.string.canc))
                            .positiveText(getString(R.string.sss_se))
                            .cancelable(false)
                            .onPositive((dialog, which) -> {
                                // The text goes out first through its own chooser.
                                dialog.dismiss();
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, "Share text Q"));
                                // After three seconds the photo dialog is shown, unless the
                                // activity is finishing or, on API 17 and later where the check
                                // exists, already destroyed.
                                new Handler().postDelayed(() -> {
                                    if (!(isFinishing() || (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()))) {
                                        new MaterialDialog.Builder(ShareActivity.this)
                                                .title(getResources().getString(R.string.send_qg) + " " + dataList.size() + getResources().getString(R.string.sen_qhe))
                                                .content(getString(R.string.sennn) + " " + count[0] + " " + getString(R.string.ph_part))
                                                .negativeText(getString(R.string.canc))
                                                .positiveText(getString(R.string.sss_se))
                                                .cancelable(false)
                                                .onPositive((dialog1, which1) -> {
                                                    // photos are shared in parts of 10
                                                    ArrayList<Uri> uris = new ArrayList<>();
                                                    // Shares files l through k-1 of the current part; l
                                                    // advances with i, so after the loop it equals k.
                                                    for (int i = l[0]; i < k[0]; i++) {

                                                        String allFileMask = dataList.get(i);
                                                        // Paths ending in .enc get a .jpg twin; replace
                                                        // changes every occurrence of ".enc", so "a.enc"
                                                        // becomes "a.jpg".
                                                        if (allFileMask.endsWith(".enc"))
                                                            allFileMask = allFileMask.replace(".enc", ".jpg");

                                                        File copy = new File(allFileMask);
                                                        // Only renamed paths are copied; a failed copy is
                                                        // printed and the loop carries on.
                                                        if (!allFileMask.equals(dataList.get(i))) {
                                                            try {
                                                                copy(new File(dataList.get(i)), copy);
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }


                                                        Uri uri = null;
                                                        try {

                                                            // On Android 11 and later the original path is
                                                            // inserted into MediaStore, titled and described by
                                                            // its index; a null result means the insert failed
                                                            // and the file is skipped. Earlier versions serve
                                                            // the copy through the app's FileProvider, whose
                                                            // authority must match the one declared for the app.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                                String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                                                                        dataList.get(i), String.valueOf(i), String.valueOf(i));
                                                                uri = path != null ? Uri.parse(path) : null;
                                                            } else
                                                                uri = FileProvider.getUriForFile(ShareActivity.this,
                                                                        ShareActivity.this.getPackageName() + ".fileProv", copy);

                                                        } catch (FileNotFoundException e) {
                                                            e.printStackTrace();
                                                        }

                                                        // Files without a Uri are left out, so a part may
                                                        // hold fewer than ten images.
                                                        if (uri != null) {
                                                            uris.add(uri);
                                                        }
                                                        l[0]++;
                                                    }
                                                    // Sets the next part's end. With 25 files: after the
                                                    // first tap l=10 and 15 remain, so k=20; after the
                                                    // second l=20 and 5 remain, so k=25; the third tap
                                                    // shares files 20 to 24.
                                                    if ((dataList.size() - (l[0])) > 10) k[0] += 10;
                                                    else k[0] = dataList.size();

                                                    // Once at least one full part is sent, the part
                                                    // number shown to the user goes up; with 25 files
                                                    // the content reads part 2, then part 3.
                                                    if ((l[0]) >= 10) {
                                                        count[0]++;
                                                        dialog1.setContent(getString(R.string.sennn) + " " + count[0] + " " + getString(R.string.ph_part));
                                                    }
                                                    firstTime[0] = false;
                                                    Intent shareIntent = new Intent();
                                                    shareIntent.setAction(Intent.ACTION_SEND);
                                                    // This later setAction replaces the first, so the
                                                    // intent goes out as ACTION_SEND_MULTIPLE.
                                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                                    shareIntent.setType("image/*");
                                                    // The flag grants read access to the Uris in the
                                                    // intent; NEW_TASK lets the chosen app start in its
                                                    // own task.
                                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    Intent chooser = Intent.createChooser(shareIntent, "Renbevio photos share");

                                                    // Each app that resolves the chooser is granted read
                                                    // and write access to every Uri in this part.
                                                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

                                                    for (ResolveInfo resolveInfo : resInfoList) {
                                                        String packageName = resolveInfo.activityInfo.packageName;
                                                        for (int i = 0; i < uris.size(); i++) {
                                                            grantUriPermission(packageName, uris.get(i), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                                        }
                                                    }
                                                    // The Uri list travels as EXTRA_STREAM, the extra
                                                    // that ACTION_SEND_MULTIPLE reads.
                                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                                    startActivity(chooser);


                                                    // The dialog stays open, since autoDismiss is off,
                                                    // until the last part is sent; with 25 files it
                                                    // closes after the third tap.
                                                    if (l[0] == dataList.size()) dialog1.dismiss();
                                                })
                                                .autoDismiss(false)
                                                .onNegative((dialog1, which1) -> dialog1.dismiss())
                                                .show();
                                    }
                                }, 3000);


                            })
                            .cancelable(false)
                            .autoDismiss(false)
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .show();

                } else {
                    // One to ten files: the same text-then-photos flow, with every photo sent in a
                    // single chooser.
                    new MaterialDialog.Builder(ShareActivity.this)
                            .title(R.string.sedt_text)
                            .content(R.string.sends)
                            .negativeText(getString(R.string.canc))
                            .cancelable(false)
                            .positiveText(getString(R.string.sss_se))
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();

                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                                sendIntent.setType("text/plain");
                                startActivity(Intent.createChooser(sendIntent, "Share text Q"));

                                new Handler().postDelayed(() -> {
                                    if (!(isFinishing() || (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()))) {
                                        new MaterialDialog.Builder(ShareActivity.this)
                                                .title(getResources().getString(R.string.send_qg) + " " + dataList.size())
                                                .content(R.string.send_photos)
                                                .negativeText(getString(R.string.canc))
                                                .positiveText(getString(R.string.sss_se))
                                                .onPositive((dialog1, which1) -> {
                                                    ArrayList<Uri> uris = new ArrayList<>();
                                                    // Same per-file handling as the parted branch, over
                                                    // the whole list.
                                                    for (int i = 0; i < dataList.size(); i++) {

                                                        String allFileMask = dataList.get(i);
                                                        if (allFileMask.endsWith(".enc"))
                                                            allFileMask = allFileMask.replace(".enc", ".jpg");

                                                        File copy = new File(allFileMask);
                                                        if (!allFileMask.equals(dataList.get(i))) {
                                                            try {
                                                                copy(new File(dataList.get(i)), copy);
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        Uri uri = null;
                                                        try {
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                                                String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                                                                        dataList.get(i), String.valueOf(i), String.valueOf(i));
                                                                uri = path != null ? Uri.parse(path) : null;
                                                            } else
                                                                uri = FileProvider.getUriForFile(ShareActivity.this,
                                                                        ShareActivity.this.getPackageName() + ".fileProv", copy);

                                                        } catch (FileNotFoundException e) {
                                                            e.printStackTrace();
                                                        }
                                                        if (uri != null) {
                                                            uris.add(uri);
                                                        }
                                                    }
                                                    Intent shareIntent = new Intent();
                                                    shareIntent.setAction(Intent.ACTION_SEND);
                                                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                                                    shareIntent.setType("image/*");
                                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    Intent chooser = Intent.createChooser(shareIntent, "Renbevio photos share");

                                                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY);

                                                    for (ResolveInfo resolveInfo : resInfoList) {
                                                        String packageName = resolveInfo.activityInfo.packageName;
                                                        for (int i = 0; i < uris.size(); i++) {
                                                            grantUriPermission(packageName, uris.get(i), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                                        }
                                                    }
                                                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                                                    startActivity(chooser);
                                                    // Closed by hand because autoDismiss is off.
                                                    dialog1.dismiss();

                                                })
                                                .cancelable(false)
                                                .autoDismiss(false)
                                                .onNegative((dialog1, which1) -> dialog1.dismiss())
                                                .show();
                                    }
                                }, 3000);


                            })
                            .autoDismiss(false)
                            .cancelable(false)
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .show();

                }
            } else {
                // No files: only the text is shared, under the share_q_mes chooser title.
                Intent mail = new Intent();
                mail.setAction(Intent.ACTION_SEND);
                mail.putExtra(Intent.EXTRA_TEXT, shareText);
                mail.setType("text/plain");
                startActivity(Intent.createChooser(mail, getString(R.string.share_q_mes)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Copies src into dst byte for byte through a 1 KB buffer, overwriting dst; both streams are
     * closed by the try-with-resources blocks even if a read or write throws.
     */
    private void copy(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    /**
     * Returns null until the worker thread in setView has built the adapter.
     */
    public ShareAdapter getSharedAdapter() {
        return adapter;
    }
}
