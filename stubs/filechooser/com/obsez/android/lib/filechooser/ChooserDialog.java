// Stand-in for the unserved android-file-chooser library (com.obsez.android.lib.filechooser): a dialog that browses folders and hands back the chosen one.
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the entries of a folder: ".." first, then sub-folders, then (unless only folders are
 * wanted) files, each group by name. Tapping a folder opens it; tapping a file chooses it; the OK
 * button chooses the folder shown. With options enabled the neutral button makes a new sub-folder
 * and a long tap offers to delete an entry.
 */
public class ChooserDialog {

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private static final String PARENT = "..";

    private final Context context;
    private boolean dirOnly;
    private boolean allowHidden;
    private boolean enableOptions;
    private int createDirRes;
    private int deleteRes;
    private int optionCancelRes = android.R.string.cancel;
    private int optionOkRes = android.R.string.ok;
    private int titleRes;
    private int okRes = android.R.string.ok;
    private int cancelRes = android.R.string.cancel;
    private File current;
    private Result result;
    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();

    public ChooserDialog(Context context) {
        this.context = context;
    }

    public ChooserDialog withFilter(boolean dirOnly, boolean allowHidden) {
        this.dirOnly = dirOnly;
        this.allowHidden = allowHidden;
        return this;
    }

    public ChooserDialog enableOptions(boolean enableOptions) {
        this.enableOptions = enableOptions;
        return this;
    }

    public ChooserDialog withOptionResources(int createDirRes, int deleteRes, int cancelRes, int okRes) {
        this.createDirRes = createDirRes;
        this.deleteRes = deleteRes;
        this.optionCancelRes = cancelRes;
        this.optionOkRes = okRes;
        return this;
    }

    public ChooserDialog withStartFile(String startFile) {
        File file = startFile != null ? new File(startFile) : null;
        current = file != null && file.isFile() ? file.getParentFile() : file;
        return this;
    }

    public ChooserDialog withResources(int titleRes, int okRes, int cancelRes) {
        this.titleRes = titleRes;
        this.okRes = okRes;
        this.cancelRes = cancelRes;
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog build() {
        if (current == null || !current.isDirectory()) {
            current = context.getFilesDir();
        }
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onEntry(entries.get(position)));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (!enableOptions || file.equals(current.getParentFile())) {
                return false;
            }
            confirmDelete(file);
            return true;
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(list)
                .setPositiveButton(okRes, (d, which) -> choose(current))
                .setNegativeButton(cancelRes, null);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        if (enableOptions) {
            // The click is set again after show so that the button does not close the dialog.
            builder.setNeutralButton(createDirRes, null);
        }
        dialog = builder.create();
        refresh();
        return this;
    }

    public ChooserDialog show() {
        if (dialog == null) {
            build();
        }
        dialog.show();
        if (enableOptions) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> promptNewFolder());
        }
        return this;
    }

    private void onEntry(File file) {
        if (file.isDirectory()) {
            current = file;
            refresh();
        } else {
            dialog.dismiss();
            choose(file);
        }
    }

    private void choose(File file) {
        if (result != null) {
            result.onChoosePath(file.getAbsolutePath(), file);
        }
    }

    private void refresh() {
        entries.clear();
        List<String> names = new ArrayList<>();
        File parent = current.getParentFile();
        if (parent != null && parent.canRead()) {
            entries.add(parent);
            names.add(PARENT);
        }
        File[] files = current.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if ((!allowHidden && file.isHidden()) || (dirOnly && !file.isDirectory())) {
                    continue;
                }
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + File.separator : file.getName());
            }
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        dialog.setTitle(titleRes != 0 ? context.getString(titleRes) + "\n" + current.getAbsolutePath() : current.getAbsolutePath());
    }

    private void promptNewFolder() {
        final EditText name = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle(createDirRes)
                .setView(name)
                .setPositiveButton(optionOkRes, (d, which) -> {
                    String text = name.getText().toString().trim();
                    if (!text.isEmpty() && !text.contains(File.separator)) {
                        File folder = new File(current, text);
                        if (folder.mkdirs()) {
                            current = folder;
                        }
                        refresh();
                    }
                })
                .setNegativeButton(optionCancelRes, null)
                .show();
    }

    private void confirmDelete(final File file) {
        new AlertDialog.Builder(context)
                .setTitle(file.getName())
                .setPositiveButton(deleteRes, (d, which) -> {
                    deleteRecursively(file);
                    refresh();
                })
                .setNegativeButton(optionCancelRes, null)
                .show();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
