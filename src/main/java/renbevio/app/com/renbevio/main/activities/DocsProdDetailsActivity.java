/*
 * Lists the product lines of a single document. Callers pass the document ID and a numeric type in
 * the intent extras. initializeAdapter picks the Products query for that type and puts the rows
 * into a vertically scrolling RecyclerView through ProductsAdapter.
 */
package renbevio.app.com.renbevio.main.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.ProductsAdapter;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.ProductElement;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Products;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.List;

public class DocsProdDetailsActivity extends RenbevioActivity implements ProductsAdapter.ProductsListener {

    /**
     * Extra keys callers must use when starting this activity.
     */
    public final static String PARAMS_DOC_ID = "DocID";
    public final static String PARAMS_DOC_TYPE = "DocType";

    private RecyclerView recyclerViewProducts;
    /**
     * The defaults mean that when no extras arrive, type -1 matches no query and the list gets no
     * adapter.
     */
    private String docID = "";
    private int docType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_docs_prod_details);

        recyclerViewProducts = findViewById(R.id.order_list);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerViewProducts.setLayoutManager(llm);
        recyclerViewProducts.setHasFixedSize(false);

        // The toolbar setup is wrapped because getSupportActionBar() may be null. A failure is
        // only logged, and the product list is still loaded.
        try {

            Toolbar toolbar_doc_det = findViewById(R.id.toolbar_doc_det);

            setSupportActionBar(toolbar_doc_det);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } catch (Exception e) {
            ErrorHandler.catchError("Exception in DocProdDetails.onCreate", e);
        }

        Bundle data = getIntent().getExtras();

        if (data != null) {
            docID = data.getString(PARAMS_DOC_ID);
            // If the type extra is missing, getInt yields 0, which also matches no query.
            docType = data.getInt(PARAMS_DOC_TYPE);
            setTitle(getString(R.string.details));
        }

        initializeAdapter();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and then still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeAdapter() {
        List<ProductElement> prodElements = null;
        // 1 - order, 3 - remnant, 4 - return
        switch (docType) {
            case 1:
                prodElements = Products.getProductsFromOrderByDocID(docID);
                break;
            case 4:
                prodElements = Products.getProductsFromReturnByDocID(docID);
                break;
            case 3:
                prodElements = Products.getProductsFromRemnantByDocID(docID);
                break;
        }

        // With no matching type the RecyclerView is left without an adapter and shows nothing.
        if (prodElements != null) {
            ProductsAdapter adapter = new ProductsAdapter(prodElements);
            recyclerViewProducts.setAdapter(adapter);
        }
    }

    @Override
    public void onProductItemSelected(View view, int position, ProductElement prodElement) {

    }
}
