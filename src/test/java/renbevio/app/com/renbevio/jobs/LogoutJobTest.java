/*
 * Logs a saved user out from the main shell's drawer: the confirm dialog carries the user_exit
 * title, its positive button clears the saved Login, and LoginActivity is started. The confirm
 * step runs under withoutProcessExit because the app ends its process after it.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/** Logging out from the drawer clears the saved sign-in and shows the sign-in screen. */
public class LogoutJobTest extends JobTestBase {

    @Test
    public void logoutClearsTheSavedUserAndShowsSignIn() throws Exception {
        StartActivity start = signedInStart();
        NavigationView navigation = start.findViewById(R.id.nav_view);
        start.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_logout));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(start.getString(R.string.user_exit), String.valueOf(confirm.getTitleView().getText()));
        withoutProcessExit(() -> {
            confirm.getActionButton(DialogAction.POSITIVE).performClick();
            waitFor(() -> SharedStorage.getString(start, "Login", "").isEmpty());
            return null;
        });
        // Passes over other activities the shell started; if none is LoginActivity, nextIntent
        // gives null and the loop fails on getComponent.
        Intent login = nextIntent(start);
        while (!login.getComponent().getClassName().equals(LoginActivity.class.getName())) login = nextIntent(start);
    }
}
