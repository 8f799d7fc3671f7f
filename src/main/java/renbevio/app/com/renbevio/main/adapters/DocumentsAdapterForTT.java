/*
 * Shows documents under the documents root that DocHelper.getDocumentsListNew returns for one
 * sales point and a search text, drawn as docs_item rows. Each row shows the file name and date
 * and size, plus a check icon if the path exists on disk or a cloud icon if it does not. A type
 * icon is picked from the name's extension. Unlisted names are checked as directories: MediaFiles
 * gets an upward arrow and no date line, other folders a folder icon. The sales point and search
 * text stay fixed, so refreshDocumentsList changes only the root.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;

/**
 * Адаптер для вывода подходящих файлов для точки продаж.
 */
public class DocumentsAdapterForTT extends BaseAdapter {
    private final Activity context;
    /**
     * The sales point passed to every refresh, fixed for the adapter's life.
     */
    private final PointsOfSale ps;
    private String searText;
    /**
     * Holds full paths, one per row; it stays null until a refresh succeeds.
     */
    private String[] documentsNamesList;
    private LayoutInflater inflater = null;

    public DocumentsAdapterForTT(Activity activity, PointsOfSale ps, String searTex) {
        // ps and searText must be assigned before the refresh below, which reads both; loading
        // first would query with null values.
        this.ps = ps;
        this.searText = searTex;
        context = activity;
        refreshDocumentsList(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
    }

    public String[] getDocumentsNamesList() {
        return documentsNamesList;
    }

    public int getCount() {
        // A null list counts as zero rows.
        if (documentsNamesList == null) {
            return 0;
        } else {
            return documentsNamesList.length;
        }
    }

    /**
     * Returns the position; the row's path is getDocumentsNamesList()[position].
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        try {
            // The inflater is fetched on every call and stored in the instance field.
            inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (convertView == null) {
            try {
                vi = inflater.inflate(R.layout.docs_item, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Resources res = context.getResources();
        Bitmap bit1 = BitmapFactory.decodeResource(res, R.drawable.txt);
        Bitmap bit2 = BitmapFactory.decodeResource(res, R.drawable.rtf);

        TextView textViewName = vi.findViewById(R.id.text);
        ImageView imageViewIsDownload = vi.findViewById(R.id.imageViewIsDownload);
        ImageView imageView = vi.findViewById(R.id.image);
        TextView textViewDate = vi.findViewById(R.id.textViewCreatedTime);
        String actualFullFileFolderName;
        try {
            // Takes the text after the last separator: /docs/tt/price.xlsx gives price.xlsx, and a
            // path without a separator gives lastIndexOf -1, so substring(0) keeps it all.
            actualFullFileFolderName = documentsNamesList[position].substring(documentsNamesList[position].lastIndexOf(File.separator) + 1);
            textViewDate.setText(String.format("%s (%s)", FileUtils.getFileDate(new File(documentsNamesList[position])), FileUtils.getFileSize(new File(documentsNamesList[position]))));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure reading the date or size makes the row show the full path as its name.
            actualFullFileFolderName = documentsNamesList[position];
        }
        // Both views are made visible again since a recycled row may have been a directory row
        // with them hidden.
        imageViewIsDownload.setVisibility(View.VISIBLE);
        textViewDate.setVisibility(View.VISIBLE);
        textViewName.setText(actualFullFileFolderName);
        if (!(new File(documentsNamesList[position])).exists()) {
            imageViewIsDownload.setImageResource(R.drawable.ic_cloud_24px);
            // A missing path shows the need_file_download text instead of the date and size.
            textViewDate.setText(context.getString(R.string.need_file_download));
        } else {
            imageViewIsDownload.setImageResource(R.drawable.ic_check_circle_32px);
        }
        // Checks run top to bottom with case-sensitive endsWith; .xls does not catch .xlsx, and a
        // name with no listed extension reaches the directory check.
        if (actualFullFileFolderName.endsWith(".doc") || actualFullFileFolderName.endsWith(".docx"))
            imageView.setImageResource(R.drawable.ic_doc);
        else if (actualFullFileFolderName.endsWith(".pdf"))
            imageView.setImageResource(R.drawable.ic_pdf);
        else if (actualFullFileFolderName.endsWith(".xls"))
            imageView.setImageResource(R.drawable.ic_xls);
        else if (actualFullFileFolderName.endsWith(".xlsx")) {
            imageView.setImageResource(R.drawable.ic_xls);
        } else if (actualFullFileFolderName.endsWith(".png"))
            imageView.setImageResource(R.drawable.ic_png);
        else if (actualFullFileFolderName.endsWith(".txt"))
            imageView.setImageBitmap(bit1);
        else if (actualFullFileFolderName.endsWith(".gif"))
            imageView.setImageResource(R.drawable.ic_gif);
        else if (actualFullFileFolderName.endsWith(".GIF"))
            imageView.setImageResource(R.drawable.ic_gif);
        else if (actualFullFileFolderName.endsWith(".rtf"))
            imageView.setImageBitmap(bit2);
        else if (actualFullFileFolderName.endsWith(".jpg") || actualFullFileFolderName.endsWith(".jpeg") || actualFullFileFolderName.endsWith(".gif") || actualFullFileFolderName.endsWith(".JPG") || actualFullFileFolderName.endsWith(".JPEG"))
            imageView.setImageResource(R.drawable.ic_jpg);
        else {
            try {
                if (new File(documentsNamesList[position]).isDirectory()) {
                    imageViewIsDownload.setVisibility(View.INVISIBLE);
                    // Resets the short name for a folder, undoing a full path set by the earlier
                    // catch.
                    actualFullFileFolderName = documentsNamesList[position].substring(documentsNamesList[position].lastIndexOf(File.separator) + 1);
                    textViewName.setText(actualFullFileFolderName);
                    if (actualFullFileFolderName.equals("MediaFiles")) {
                        imageView.setImageResource(R.drawable.ic_arrow_upward_docs_24dp);
                        textViewDate.setVisibility(View.GONE);
                    } else {
                        imageView.setImageResource(R.drawable.ic_baseline_folder_24);
                        textViewDate.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-directory with an unlisted extension gets the doc icon.
                    imageView.setImageResource(R.drawable.ic_doc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return vi;
    }

    /**
     * Получаем список файлов
     */
    public void refreshDocumentsList(String newDocRoot) {
        try {
            // Filters by this adapter's sales point and search text under the given root.
            documentsNamesList = DocHelper.getDocumentsListNew(newDocRoot, ps, searText);
            // If the call throws, the previous list stays and no redraw is requested.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
