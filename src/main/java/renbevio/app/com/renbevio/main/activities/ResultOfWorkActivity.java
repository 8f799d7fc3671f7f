/*
 * Hosts a ResultOfWorkFragment under a toolbar with an up arrow, passing it the document id and
 * form taken from the launching intent. If the intent lacks either extra, the fragment receives
 * null for it. Any exception during setup is reported through ErrorHandler.catchError, so the
 * activity stays open instead of crashing.
 */
package renbevio.app.com.renbevio.main.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.ResultOfWorkFragment;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

public class ResultOfWorkActivity extends RenbevioActivity {

    /**
     * Intent extra keys that callers set to choose the document; onCreate reads both and hands
     * them to the fragment unchanged.
     */
    public static final String CURRENT_DOC_FORM = "current_doc_form";
    public static final String CURRENT_DOC_ID = "current_doc_id";
    private Toolbar toolbar;
    private String currentDocId;
    private String currentDocForm;

    /**
     * Tag the fragment is added under, so the fragment manager can look it up later.
     */
    public static final String FRAGMENT_TAG_CONTENT = "fragment_tag_content";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            setUrgentContentView(R.layout.activity_result_of_work_activity);

            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            this.setTitle(getString(R.string.result_of_work_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if(getIntent() != null){
                currentDocId = getIntent().getStringExtra(CURRENT_DOC_ID);
                currentDocForm = getIntent().getStringExtra(CURRENT_DOC_FORM);
            }

            // replace clears anything already in flContent, such as a fragment restored after
            // recreation. commitNow applies the change synchronously, so the fragment is attached
            // before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent,
                    new ResultOfWorkFragment(currentDocId, currentDocForm, true), FRAGMENT_TAG_CONTENT)
                    .commitNow();
        }
        catch (Exception e){
            ErrorHandler.catchError("Exception in my docs", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // Home is the toolbar up arrow enabled in onCreate; treating it as back returns to
        // whichever screen opened this one.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
