/*
 * Shows an error screen whose title, message and error type come from the starting intent's
 * extras; the type decides which buttons appear. Exit moves to route preparation, marks stage 1
 * and leaves the app. Sync starts LoadActivity with a hard-load flag for a result, and a cancelled
 * load, like Back, leads to the login screen. initBindings must run before initViews, since it
 * fills the view fields that initViews uses.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import renbevio.app.com.renbevio.databinding.ActivityShowErrorBinding;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public class ShowErrorActivity extends RenbevioActivity implements InitBindings {
    public static final int ERROR_NO_SALE_POINTS = 1;
    public static final int ERROR_MANY_SALE_POINTS = 2;

    public static final String SHOW_ERROR_ACTIVITY_TITLE = "show_error_activity_title";
    public static final String SHOW_ERROR_ACTIVITY_MESSAGE = "show_error_activity_message";
    public static final String SHOW_ERROR_ACTIVITY_TYPE_ERROR = "show_error_activity_type_error";

    private ActivityShowErrorBinding binding;
    ConstraintLayout container;
    TextView titleTV;
    TextView messageTV;
    Button btnExit;
    Button btnViewInfoWork;
    Button btnSync;

    private String title;
    private String message;
    private int typeError;
    TextView viewInfoWorkTV;

    /**
     * Request code matched in onActivityResult to recognise the LoadActivity result.
     */
    private static final int REQUEST_LOAD_ACTIVITY = 997;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Fills the view fields from the binding; they stay null until this runs.
        initBindings();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without a type gets ERROR_NO_SALE_POINTS; with no extras at all typeError
            // stays 0, which matches no case below.
            typeError = bundle.getInt(SHOW_ERROR_ACTIVITY_TYPE_ERROR, ERROR_NO_SALE_POINTS);
            title = bundle.getString(SHOW_ERROR_ACTIVITY_TITLE);
            message = bundle.getString(SHOW_ERROR_ACTIVITY_MESSAGE);
        }

        initViews();
    }


    private void initViews() {

        // For type 0 or any unknown type no visibility is changed, so the buttons keep their
        // layout defaults.
        switch (typeError) {
            case ERROR_NO_SALE_POINTS:
                btnExit.setVisibility(View.VISIBLE);
                viewInfoWorkTV.setVisibility(View.VISIBLE);
                btnViewInfoWork.setVisibility(View.GONE);
                btnSync.setVisibility(View.GONE);
                break;
            case ERROR_MANY_SALE_POINTS:
                btnExit.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the link's space in the layout while it is
                // hidden.
                viewInfoWorkTV.setVisibility(View.INVISIBLE);
                btnViewInfoWork.setVisibility(View.VISIBLE);
                btnSync.setVisibility(View.VISIBLE);
                break;
        }

        titleTV.setText(title);
        messageTV.setText(message);
        btnExit.setOnClickListener(v -> {
            RenbevioContext.getInstance().moveToPrepareRoute();
            Stages.markStageProgress(1);
            DialogsFactory.onAppExit(ShowErrorActivity.this);
        });

        btnSync.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), LoadActivity.class);
            intent.putExtra("load_activity_start_hard_load", true);
            startActivityForResult(intent, REQUEST_LOAD_ACTIVITY);
        });

        // The button and the underlined text share one listener that opens FeedbackActivity.
        View.OnClickListener onClickListener = v -> startActivity(new Intent(ShowErrorActivity.this, FeedbackActivity.class));
        btnViewInfoWork.setOnClickListener(onClickListener);
        viewInfoWorkTV.setPaintFlags(viewInfoWorkTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewInfoWorkTV.setOnClickListener(onClickListener);

    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; for both known types the login screen is then opened.
        super.onBackPressed();
        switch (typeError) {
            case ERROR_NO_SALE_POINTS:
            case ERROR_MANY_SALE_POINTS:
                startLoginActivity();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOAD_ACTIVITY:
                // Only a cancelled load returns to login; any other result leaves this screen as
                // it is.
                if (resultCode == RESULT_CANCELED) {
                    startLoginActivity();
                }
                break;
        }
    }

    private void startLoginActivity() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
    }

    @Override
    public void initBindings() {
        container = binding.container;
        titleTV = binding.title;
        messageTV = binding.message;
        btnExit = binding.btnExit;
        btnViewInfoWork = binding.btnViewInfoWork;
        btnSync = binding.btnSync;
        viewInfoWorkTV = binding.textViewInfoWork;
    }
}
