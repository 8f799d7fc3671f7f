package renbevio.app.com.renbevio.main.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ContentFeedbackBinding;
import renbevio.app.com.renbevio.main.adapters.ImageListFeedbackAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.clean.presentation.activity.EmergencyModeActivity;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.CallNumbersUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Support request: the user's data, a title, a message and attached screenshots or backups go to
 * a mail app. Backups come in as "feedback_backup_files_list" (paths) or "backupPa" (one path);
 * "show_add_backup" shows the checkbox that attaches the current database.
 */
public class FeedbackActivity extends EmergencyModeActivity {

    private static final int REQUEST_PICK_SCREENSHOT = 4101;
    private ContentFeedbackBinding binding;
    private final ArrayList<String> attachments = new ArrayList<>();
    private ImageListFeedbackAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentFeedbackBinding.inflate(getLayoutInflater());
        setUrgentContentView(binding.getRoot());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList<String> backups = extras.getStringArrayList("feedback_backup_files_list");
            if (backups != null) {
                attachments.addAll(backups);
            }
            if (extras.getString("backupPa") != null) {
                attachments.add(extras.getString("backupPa"));
            }
        }
        boolean showAddBackup = extras != null && extras.getBoolean("show_add_backup", false);
        binding.addBackupContainerCheckbox.setVisibility(showAddBackup ? View.VISIBLE : View.GONE);

        UserRenbevio user = RenbevioContext.getInstance().getUserRenbevio();
        if (user != null) {
            binding.myFIO.setText(user.getUserName());
            binding.myLogin.setText(user.getLogin());
            binding.myFilial.setText(user.getFirmName());
            binding.myType.setText(user.getRoleName());
            binding.myOrgStruct.setText(user.getSchemaName());
            binding.myPhone.setText(user.getPhone());
        }
        String country = user != null && user.getCountry() != null ? user.getCountry() : "ua";
        CallNumbersUtils.setFieldsByCountry(binding.ipPhone1, binding.ipPhone2, binding.ipPhone3,
                binding.ipViber, binding.ipTelegram, country, this);

        adapter = new ImageListFeedbackAdapter(this, attachments);
        binding.photoListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.photoListView.setAdapter(adapter);

        binding.addScrshotButton.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            try {
                startActivityForResult(pick, REQUEST_PICK_SCREENSHOT);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });
        // Backups are chosen on the backup screen, which sends the chosen one back here.
        binding.addBackupButton.setOnClickListener(v -> startActivity(new Intent(this, ResCopyActivity.class)));
        binding.sendMail.setOnClickListener(v -> send());
    }

    @Override
    public View getEmergencyButton() {
        return binding.btnRunEmergencyMode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_SCREENSHOT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image is copied, so the attachment stays readable after the picker ends.
            File file = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                attachments.add(file.getAbsolutePath());
                adapter.notifyDataAndCounter();
            } catch (Exception e) {
                ErrorHandler.catchError(e);
            }
        }
    }

    private boolean checkField(EditText field) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(getString(R.string.req_field));
            return false;
        }
        field.setError(null);
        return true;
    }

    private void send() {
        boolean titleOk = checkField(binding.inputTitle);
        boolean bodyOk = checkField(binding.inputBodyMail);
        if (!titleOk || !bodyOk) {
            return;
        }
        ArrayList<String> files = new ArrayList<>(attachments);
        if (binding.addBackupCheckbox.isChecked()) {
            files.add(BackupRuntime.CURRENT_DB_FILE);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : files) {
            File file = new File(path);
            if (file.exists()) {
                try {
                    uris.add(FileProvider.getUriForFile(this, getPackageName() + ".fileProv", file));
                } catch (Exception e) {
                    uris.add(Uri.fromFile(file));
                }
            }
        }
        String body = binding.inputBodyMail.getText() + "\n\n" + binding.myFIO.getText() + "\n"
                + binding.myLogin.getText() + "\n" + binding.myFilial.getText() + "\n"
                + binding.myType.getText() + "\n" + binding.myPhone.getText();
        Intent emailIntent = new Intent(uris.isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mailbox.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, binding.inputTitle.getText().toString());
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        if (!uris.isEmpty()) {
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.sending)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.not_inst_mail_clients, Toast.LENGTH_SHORT).show();
        }
    }
}
