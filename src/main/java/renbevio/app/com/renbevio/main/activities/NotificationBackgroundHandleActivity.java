/*
 * Routes a tapped notification. It reads the "NotificationType" extra, upper-cases it, and opens
 * TasksActivity for REMIND_NEW_ASSIGNMENT, UrgentActivity for URGENTACTIVITY, or LoginActivity for
 * any other value. Each target is started with FLAG_ACTIVITY_CLEAR_TOP, and this activity finishes
 * itself on every path.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;

public class NotificationBackgroundHandleActivity extends AppCompatActivity {

    public static final String NOTIFICATION_TYPE_URGENT_ACTIVITY = "URGENTACTIVITY";

    public static final String NOTIFICATION_TYPE_REMIND_NEW_ASSIGNMENT = "REMIND_NEW_ASSIGNMENT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent;

            // Upper-casing makes the match ignore case, so "urgentActivity" still routes to
            // UrgentActivity. With no extras or no type, this line throws, the catch finishes the
            // activity, and nothing is started.
            String notificationType = getIntent().getExtras().getString("NotificationType", null).toUpperCase();
            byte target = -1;
            // A hash match alone does not pick a target; equals confirms the exact name. Unknown
            // types keep target at -1 and go to login.
            switch (notificationType.hashCode()) {
                case -1991517872:
                    if (notificationType.equals(NOTIFICATION_TYPE_URGENT_ACTIVITY)) {
                        target = 1;
                        break;
                    }
                    break;

                case -1952810650:
                    if (notificationType.equals(NOTIFICATION_TYPE_REMIND_NEW_ASSIGNMENT)) {
                        target = 0;
                        break;
                    }
                    break;
            }
            // Target 0 means tasks, 1 means urgent, and -1 falls through to the login default.
            switch (target) {
                case 0:
                    Intent tasksIntent = new Intent(this, TasksActivity.class);
                    tasksIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(tasksIntent);
                    break;
                    case 1:
                    Intent urgentIntent = new Intent(this.getApplicationContext(), UrgentActivity.class);
                    urgentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(urgentIntent);
                    break;


                default:
                    intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
            }
            finish();
            return;
        } catch (Exception exception){
            exception.printStackTrace();
            finish();
        }


    }
}
