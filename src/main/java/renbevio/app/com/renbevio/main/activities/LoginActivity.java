/*
 * Drives the login screen: it restores the saved login (and the saved password when the save box
 * was ticked), checks the typed credentials locally, and blocks the attempt while a fake-GPS app
 * is reported. Otherwise it sends the cleaned credentials through UserLoginLogic, whose callback
 * either opens StartActivity with the parsed user or shows an error. When the incoming intent
 * leaves skipView true, checkUser may bypass the form by loading the stored user from the
 * database. onCreate also requests runtime permissions and starts a TrueTime sync when none has
 * run and the network is up. Once countIncorrectAuthorization reaches three, the Play Services
 * reCAPTCHA check replaces the login request.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.material.textfield.TextInputLayout;
import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityLoginBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.communication.pushNotification.NotificationHelper;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.services.BootBroadReceiver;
import renbevio.app.com.renbevio.main.utils.GPS;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.StringUtils;

/**
 * initBindings copies every widget field below from binding.include, so it can only run after the
 * binding has been inflated.
 */
public class LoginActivity extends RenbevioActivity implements InitBindings {

    private TextInputLayout loginTextLayout;
    private EditText loginText;
    private TextInputLayout passwordTextLayout;
    private EditText passwordText;
    private Button loginButton;
    private TextView textViewInfo;
    private TextView tvInfo;
    private CheckBox checkBoxSavePass;
    /**
     * Dialog reference that is stored and returned only through getIsShowNotificationIndicator and
     * setIsShowNotificationIndicator.
     */
    private MaterialDialog isShowNotification;
    /**
     * Set by the first back press and cleared by a posted callback two seconds later; a second
     * press inside that window exits through DialogsFactory.onAppExit.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Compared against 3 in login(); at 3 or more a press shows the reCAPTCHA instead of sending a
     * request, and a passed check sets it back to 0.
     */
    private int countIncorrectAuthorization = 0;
    /**
     * Defaults to true, so an intent with no extras, or without the skipView key, lets onCreate
     * try checkUser; a caller passes false to keep the form on screen.
     */
    private boolean skipView = true;
    /**
     * Requested together with request code 1 whenever StartActivity.hasPermissions returns false
     * for this list; location is asked for separately in showInfoLocationToUserDialog.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private ActivityLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is only printed, so the activity stays open with whatever
        // part of the setup had already finished.
        try {

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                skipView = extras.getBoolean("skipView", true);
            }

            countIncorrectAuthorization = 0;

            binding = ActivityLoginBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            // Must follow inflate and setContentView; calling it earlier would leave binding null.
            initBindings();

            // Runs before the click listeners are attached, so the server address is set before
            // this screen can send a login request.
            NetworkURLs.initServerAddress(this);

            tvInfo.setPaintFlags(tvInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvInfo.setOnClickListener(view -> {
                Intent intent = new Intent(getApplicationContext(), ChooseCountryActivity.class);
                startActivity(intent);
            });
            textViewInfo.setPaintFlags(textViewInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textViewInfo.setOnClickListener(view -> {
                Intent intent = new Intent(getApplicationContext(), AboutFromLoginActivity.class);
                startActivity(intent);
            });

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            // The login field is always refilled from storage, but the password only when SavePass
            // is true; otherwise the password field stays empty.
            loginText.setText(SharedStorage.getString(this, "Login", ""));
            boolean isSaveCheckBox = SharedStorage.getBoolean(this, "SavePass", false);
            checkBoxSavePass.setChecked(isSaveCheckBox);
            if (isSaveCheckBox) {
                passwordText.setText(SharedStorage.getString(this, "Password", ""));
            }
            // The SavePass flag is written as soon as the box changes, before any login succeeds.
            checkBoxSavePass.setOnCheckedChangeListener((buttonView, isChecked) -> SharedStorage.setBoolean(this, "SavePass", isChecked));
            loginButton.setOnClickListener(view -> {
                // An empty name means no fake-GPS app was reported and login() runs; any other
                // name is shown in a long toast and nothing is sent.
                String fakeGPSApplication = GPS.validateFakeGPSName(LoginActivity.this);
                if (fakeGPSApplication.isEmpty()) {
                    login();
                } else {
                    Toast.makeText(this,
                            getString(R.string.del_fake_gps) + " - " + fakeGPSApplication, Toast.LENGTH_LONG).show();
                }
            });


            // activity is not the task root and was started from a launcher
            if (!isTaskRoot()) {
                final Intent intent = getIntent();
                final String intentAction = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                    // Returning right after finish stops this duplicate instance before the
                    // TrueTime, permission and auto-login steps below run.
                    finish();
                    return;
                }
            }

            // The sync starts only when TrueTime is not yet initialized and a network is
            // available; otherwise this step is skipped.
            if (!TrueTime.isInitialized() && NetworkUtilsKt.isNetworkAvailable(this)) {
                new BootBroadReceiver.InitTrueTimeAsyncTask("Login time").execute();
            }

            // if we have the permissions then we don't need this ones requests
            if (!StartActivity.hasPermissions(this, PERMISSIONS)) {
                // Request code 1 is also used by the location request in
                // showInfoLocationToUserDialog.
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
                showInfoLocationToUserDialog();
            }

            if (skipView) {
                // checkUser may start StartActivity and finish this activity right after the form
                // was built.
                checkUser();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The same check runs again in onResume, so the notification state is re-read whenever the
        // screen returns to the foreground.
        NotificationHelper.checkNotifIsEnabled(LoginActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up button goes through the same double-press logic, so one tap only shows the
            // exit toast.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        NotificationHelper.checkNotifIsEnabled(LoginActivity.this);
    }

    private void login() {
        if (getCountIncorrectAuthorization() >= 3) {
            // With three or more, this press shows the captcha and sends no request.
            showRecapture();
        } else {
            if (validate()) {
                onLoginFailed();
                return;
            }

            // Disabled to stop repeated submissions while the request runs; the error callback and
            // the licence branch of onLoginSuccess enable it again.
            loginButton.setEnabled(false);


            // Both values lose every space and then non-printable characters before being sent, so
            // ' ab c ' goes out as 'abc'. onError puts the message under the login field and
            // re-enables the button.
            new UserLoginLogic(this, new UserLoginLogic.CallBackListener() {
                @Override
                public void onSuccess(String json) {
                    onLoginSuccess(json);
                }

                @Override
                public void onError(String msg) {
                    loginTextLayout.setError(msg);
                    onLoginFailed();
                }
            }).execute(StringUtils.removeNonPrintable(loginText.getText().toString().replace(" ", "")),
                    StringUtils.removeNonPrintable(passwordText.getText().toString().replace(" ", "")));
        }
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            DialogsFactory.onAppExit(LoginActivity.this);
            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.double_press_exit), Toast.LENGTH_SHORT).show();

        // The reset runs on the main looper after 2000 ms, so presses more than two seconds apart
        // each just show the toast again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce=false, 2000);
    }


    private void onLoginSuccess(String json) {
        UserRenbevio userRenbevio = UserRenbevio.parseFromString(json);
        // A null parse result and a licence cost of zero or less both end in the licence warning
        // under the login field instead of opening StartActivity.
        if ((userRenbevio != null) && (userRenbevio.getLicenseCost() > 0)) {

            // The copies kept on the user have non-printable characters removed but keep their
            // spaces, unlike the values sent in the request, which had spaces dropped too.
            userRenbevio.setPassword(StringUtils.removeNonPrintable(passwordText.getText().toString()));
            userRenbevio.setLogin(StringUtils.removeNonPrintable(loginText.getText().toString()));
            // getCountry has to return a non-null value here, since its lower-cased form is stored
            // as user_lang.
            SharedStorage.setString(this, "user_lang", userRenbevio.getCountry().toLowerCase());

            Intent main = new Intent(this, StartActivity.class);
            main.putExtra("userRenbevio", userRenbevio);
            startActivity(main);
            // finish runs one second later on the main looper, so this activity stays alive
            // briefly after StartActivity is started.
            new Handler(Looper.getMainLooper()).postDelayed(this::finish, 1000);
        } else {
            loginTextLayout.setError(getString(R.string.licen_warnning));
            loginButton.setEnabled(true);
        }
    }

    private void onLoginFailed() {
        loginButton.setEnabled(true);
    }


    public void showRecapture() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(getApplicationContext());
        // Any status other than SUCCESS only shows a toast and leaves the counter unchanged, so
        // the next press lands here again.
        if (result == ConnectionResult.SUCCESS) {
            SafetyNetClient client = SafetyNet.getClient(getApplicationContext());
            // Verify recaptcha
            client.enableVerifyApps();
            // Only a successful verification sets the counter to 0, letting the next press send a
            // real login; no failure listener is attached, so a failed check keeps the counter as
            // it is.
            client.verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                    .addOnSuccessListener(response -> setCountIncorrectAuthorization(0));
        } else {
            Toast.makeText(this, "service not connected", Toast.LENGTH_LONG).show();
        }
    }

    public void showInfoLocationToUserDialog() {

        // Shown only while fine location is denied; because it can't be cancelled and autoDismiss
        // is off, the positive handler dismisses it itself before asking for coarse and fine
        // location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_DENIED) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(getResources().getString(R.string.dialog_base_attention))
                    .content(getResources().getString(R.string.user_location_inform))
                    .positiveText(getResources().getString(R.string.geo_access))
                    .cancelable(false)
                    .autoDismiss(false)
                    .onPositive((dialog, action) -> {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(LoginActivity.this,
                                new String[]{
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION},
                                1);
                    }).show();
        }
    }

    private void checkUser() {
        // Both stored strings must be non-empty before the database is queried; if either is
        // missing the form stays on screen.
        if (!SharedStorage.getString(this, "Login", "").isEmpty()
                && !SharedStorage.getString(this, "Password", "").isEmpty()) {

            String pass = SharedStorage.getString(this, "Password", "");
            String log = SharedStorage.getString(this, "Login", "");

            UserRenbevio userRenbevio = UserRenbevio.getUseFromDb(this, pass, log);
            // The object from getUseFromDb is used without a null check, so it must be non-null; a
            // null password on it leaves the form on screen.
            if (userRenbevio.getPassword() != null) {
                Intent main = new Intent(this, StartActivity.class);
                main.putExtra("userRenbevio", userRenbevio);
                startActivity(main);
                // Finishes at once here, unlike the one-second delay after a server login.
                finish();
            }
        }
    }

    // returns true when the input is invalid
    private boolean validate() {
        boolean valid = true;

        String login = loginText.getText().toString();
        String password = passwordText.getText().toString();

        // Each field's error is set or cleared on its own, so both messages can show together and
        // a corrected field loses its old message.
        if (login.isEmpty()) {
            loginTextLayout.setError(getResources().getString(R.string.login_error_login));
            valid = false;
        } else {
            loginTextLayout.setError(null);
        }

        // Length is measured on the raw text, before spaces are removed for the request: 'abc' (3)
        // and an 11-character password fail, while 4 to 10 characters pass.
        if (password.isEmpty() || password.length() < 4 || password.length() > 10) {

            passwordTextLayout.setError(getResources().getString(R.string.login_error_pasw));
            valid = false;
        } else {
            passwordTextLayout.setError(null);
        }
        return !valid;
    }

    public MaterialDialog getIsShowNotificationIndicator() {
        return isShowNotification;
    }

    public void setIsShowNotificationIndicator(MaterialDialog isShowNotification) {
        this.isShowNotification = isShowNotification;
    }

    public int getCountIncorrectAuthorization() {
        return countIncorrectAuthorization;
    }

    public void setCountIncorrectAuthorization(int countIncorrectAuthorization) {
        // Set to 0 by the reCAPTCHA success listener in showRecapture.
        this.countIncorrectAuthorization = countIncorrectAuthorization;
    }

    @Override
    public void initBindings() {
        loginTextLayout = binding.include.inputLoginLaCont;
        loginText = binding.include.inputLoginLa;

        passwordTextLayout = binding.include.inputPasswordLaCont;
        passwordText = binding.include.inputPasswordLa;

        loginButton = binding.include.btnLoginLa;
        checkBoxSavePass = binding.include.checkBoxSavePass;
        tvInfo = binding.include.textViewInfoWork;
        textViewInfo = binding.include.textViewInfo;
    }
}
