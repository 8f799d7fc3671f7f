/*
 * Lists documents for one point of sale and opens, browses or downloads them on tap. The point of
 * sale comes from the fragment arguments, either built from an address ID or taken from the
 * current visit. onCreateView resets the shared static DocHelper.CURRENT_DOCUMENTS_DIRECTORY to
 * the root and creates the root folder if needed. A click stores the path in selectedDocument, and
 * documentAction then enters a directory, opens a local file, or starts a download when the file
 * is absent and a network is available. search swaps in a new adapter built with the query.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForTT;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.single_requests.FilesSingleDownloader;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;

public class FilesFragment extends Fragment {

    /**
     * Argument keys: the address ID used to build a point of sale, and a flag that selects the
     * current visit's point instead.
     */
    private static final String ARG_ADDRESS = "addressID";
    private static final String ARG_FROM_VISIT = "FromVisit";
    private ListView filesVi;
    /**
     * Stays null when the fragment has no arguments, and the adapter then receives null.
     */
    private PointsOfSale pointsOfSale = null;
    /**
     * Path set by the click listener and read by documentAction immediately afterwards.
     */
    private String selectedDocument;

    public FilesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_files, container, false);
        try {

            // With FromVisit false (or absent), the point is built from the address ID. With
            // FromVisit true, the current point of sale from RenbevioContext is used.
            if (getArguments() != null)
                if (!getArguments().getBoolean(ARG_FROM_VISIT))
                    pointsOfSale = new PointsOfSale(getArguments().getString(ARG_ADDRESS));
                else
                    pointsOfSale = RenbevioContext.getInstance().getCurrentPointOfSale();


            // The static current directory is shared and is reset to the root on every view
            // creation, so browsing always starts at the root folder.
            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = DocHelper.DOCUMENTS_ROOT_DIRECTORY;
            File rootFolder = new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            filesVi = rootView.findViewById(R.id.files_list);
            DocumentsAdapterForTT documentsAdapterForTT = new DocumentsAdapterForTT(getActivity(), pointsOfSale, "");

            ViewCompat.setNestedScrollingEnabled(filesVi, true);
            filesVi.setAdapter(documentsAdapterForTT);
            filesVi.setClickable(true);
            filesVi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DocumentsAdapterForTT adapter = (DocumentsAdapterForTT) filesVi.getAdapter();
                    // The clicked position indexes the adapter's names array, and that entry is
                    // treated as a file system path.
                    String[] docList = adapter.getDocumentsNamesList();
                    if (docList != null) {
                        try {
                            Log.d("dir", DocHelper.CURRENT_DOCUMENTS_DIRECTORY);
                            selectedDocument = docList[position];
                            documentAction();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception ex) {

            // Setup errors are reported to ErrorHandler, and the possibly half-configured view is
            // still returned.
            ErrorHandler.catchError("Exception in FilesFragment.onCreate", ex);

        }
        return rootView;
    }

    /**
     * Can only be called after onCreateView has assigned filesVi. It replaces the adapter with one
     * built from the request.
     */
    public void search(String request) {
        DocumentsAdapterForTT documentsAdapterForTT = new DocumentsAdapterForTT(getActivity(), pointsOfSale, request);
        filesVi.setAdapter(documentsAdapterForTT);

    }

    private void documentAction() {
        // For a directory, the current directory becomes the path plus a trailing separator and
        // the same adapter reloads its list in place.
        if (new File(selectedDocument).isDirectory()) {
            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = selectedDocument + File.separator;
            ((DocumentsAdapterForTT) filesVi.getAdapter()).refreshDocumentsList(selectedDocument);
        } else {
            try {
                if (new File(selectedDocument).exists()) {
                    openDocument(selectedDocument);
                } else {
                    if (NetworkUtilsKt.isNetworkAvailable(getActivity())) {
                        // The file name is the part after the last slash, so "/docs/a/report.pdf"
                        // gives "report.pdf". That name is looked up in StorageFilesFromApi2 and
                        // handed to FilesSingleDownloader together with the list view.
                        String fileName = selectedDocument.substring(selectedDocument.lastIndexOf("/") + 1);
                        new FilesSingleDownloader(StorageFilesFromApi2.getFileByName(fileName), getActivity(), filesVi);
                    } else {
                        Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openDocument(String path) {
        String extension = "";
        try {
            extension = path.substring(path.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String type;

        try {
            Intent newIntent = new Intent(Intent.ACTION_VIEW);

            // The checks run in sequence, and a later match overrides the type. An extension that
            // matches nothing leaves the MIME type as "".
            if (".doc".equalsIgnoreCase(extension)
                    || ".docx".equalsIgnoreCase(extension)
                    || ".txt".equalsIgnoreCase(extension)
                    || ".rtf".equalsIgnoreCase(extension)) {
                type = "application/msword";
            } else type = "";
            if (".pdf".equalsIgnoreCase(extension)) {
                type = "application/pdf";
            }
            if (".xls".equalsIgnoreCase(extension)
                    || ".xlsx".equalsIgnoreCase(extension)) {
                type = "application/vnd.ms-excel";
            }
            if (".jpeg".equalsIgnoreCase(extension)
                    || ".jpg".equalsIgnoreCase(extension)
                    || ".png".equalsIgnoreCase(extension)
                    || ".gif".equalsIgnoreCase(extension)
                    || ".bmp".equalsIgnoreCase(extension)) {
                type = "image/*";
            }
            // From API 24 (N) a content URI is built through FileProvider with the authority of
            // the package name plus ".fileProv". Older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (getActivity() != null)
                    newIntent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProv", new File(path)), type);
            } else {
                newIntent.setDataAndType(Uri.fromFile(new File(path)), type);
            }
            // Lets the receiving app read the content URI; without this flag it could not open the
            // shared file.
            newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(newIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
