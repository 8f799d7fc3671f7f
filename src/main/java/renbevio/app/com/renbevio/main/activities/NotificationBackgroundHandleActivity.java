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

            // A missing extras bundle or NotificationType value throws here. The catch then
            // finishes without opening any screen.
            String str = getIntent().getExtras().getString("NotificationType", null).toUpperCase();
            byte b = -1;
            // A hash match alone does not pick a target; equals confirms the exact name. Unknown
            // types keep b at -1 and go to login.
            switch (str.hashCode()) {
                case -1991517872:
                    if (str.equals(NOTIFICATION_TYPE_URGENT_ACTIVITY)) {
                        b = 1;
                        break;
                    }
                    break;

                case -1952810650:
                    if (str.equals(NOTIFICATION_TYPE_REMIND_NEW_ASSIGNMENT)) {
                        b = 0;
                        break;
                    }
                    break;
            }
            switch (b) {
                case 0:
                    Intent intent1 = new Intent(this, TasksActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    break;
                    case 1:
                    Intent intent2 = new Intent(this.getApplicationContext(), UrgentActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent2);
                    break;


                default:
                    intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
            }
            // This activity only routes; it always finishes after starting the target screen.
            finish();
            return;
        } catch (Exception exception){
            exception.printStackTrace();
            finish();
        }


    }
}
