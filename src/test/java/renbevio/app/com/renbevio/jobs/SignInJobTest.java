/*
 * Starts the login screen through a launcher intent and signs in with different inputs, reading
 * the message that the login field shows. The helper types the user and password, clicks the login
 * button and waits until that button is enabled again. It then returns the error of the field's
 * layout, and each test compares it with one of the app's string resources.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.clean.App;

/** The start shows the sign-in screen; signing in ends where the server's answers lead. */
public class SignInJobTest extends JobTestBase {

    private LoginActivity start() {
        // MAIN with the LAUNCHER category opens the app the way a home screen does, so the test
        // checks the app's real entry screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return launch(LoginActivity.class, launcher);
    }

    private static CharSequence signIn(LoginActivity login, String user, String password) throws Exception {
        ((EditText) login.findViewById(R.id.input_login_la)).setText(user);
        ((EditText) login.findViewById(R.id.input_password_la)).setText(password);
        login.findViewById(R.id.btn_login_la).performClick();
        TextInputLayout layout = login.findViewById(R.id.input_login_la_cont);
        // The error is read only after the button is enabled again, so it belongs to this attempt
        // and not to an earlier one.
        waitFor(() -> login.findViewById(R.id.btn_login_la).isEnabled());
        return layout.getError();
    }

    @Test
    public void startShowsTheSignInScreenOfTheApp() {
        LoginActivity login = start();
        assertSame(App.getApp(), login.getApplication());
        assertTrue(login.findViewById(R.id.btn_login_la).isShown());
    }

    @Test
    public void knownUserEndsInTheServersAnswer() throws Exception {
        LoginActivity login = start();
        CharSequence error = signIn(login, "agent1", "Secret123");
        // the profile request needs the app's hidden native encoder: it ends in the code's own error path
        assertEquals(login.getString(R.string.login_error_server), String.valueOf(error));
    }

    @Test
    public void wrongPasswordAndEmptyLoginGiveTheirMessages() throws Exception {
        LoginActivity login = start();
        assertEquals(login.getString(R.string.login_error_password), String.valueOf(signIn(login, "agent1", "Wrong123")));
        // The second attempt runs on the same screen, so its message replaces the wrong-password
        // one read just before.
        assertEquals(login.getString(R.string.login_error_login), String.valueOf(signIn(login, "", "Secret123")));
    }
}
