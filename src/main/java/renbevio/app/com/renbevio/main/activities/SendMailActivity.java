/*
 * Contact form screen. When an extra names a country, CallNumbersUtils fills the phone, Viber and
 * Telegram rows for it. On the button press the four fields are validated. If they are valid, an
 * email intent to a fixed address is handed to the system chooser, with the company as subject and
 * the message, name, phone and company in the body.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.utils.CallNumbersUtils;

public class SendMailActivity extends RenbevioActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_mail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.contact_us);

        Button sendMailBtn = findViewById(R.id.send_mail);
        EditText phoneNumber = findViewById(R.id.input_phone_send);
        EditText message = findViewById(R.id.input_text_mess);
        EditText name = findViewById(R.id.input_send_name);
        EditText company = findViewById(R.id.input_company);

        // Extras are optional. Without COUNTRY_ID the contact rows keep whatever the layout gives
        // them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String country = extras.getString(ChooseCountryActivity.COUNTRY_ID);
            if (country != null) {
                LinearLayout iPhone1 = findViewById(R.id.ip_phone_1);
                LinearLayout iPhone2 = findViewById(R.id.ip_phone_2);
                LinearLayout iPhone3 = findViewById(R.id.ip_phone_3);
                LinearLayout iViber = findViewById(R.id.ip_viber);
                LinearLayout iTelegram = findViewById(R.id.ip_telegram);

                CallNumbersUtils.setFieldsByCountry(iPhone1, iPhone2, iPhone3, iViber, iTelegram, country, this);
            }
        }

        sendMailBtn.setOnClickListener((view -> {
            if (checkFields(name, message, phoneNumber, company)) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The rfc822 type narrows the chooser to apps that handle email.
                emailIntent.setType("message/rfc822");

                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mailbox.example"});
                // getText returns an Editable, so the subject and body are sent as CharSequence
                // extras, not Strings.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, company.getText());

                emailIntent.putExtra(Intent.EXTRA_TEXT, message.getText() + "\n" + name.getText() + "\n" + phoneNumber.getText()+ "\n" + company.getText() );
                try {
                    startActivity(Intent.createChooser(emailIntent, getString(R.string.sending)));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, R.string.not_inst_mail_clients, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // After going back, the item is still passed to super, and super's result is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All four fields are checked, with no early return, so every invalid field shows its error at
     * once. Valid fields get their error cleared, so a fixed field loses its mark on the next
     * press.
     */
    private boolean checkFields(EditText nameField, EditText messageField, EditText phoneField, EditText companyField) {
        String name = nameField.getText().toString();
        String message = messageField.getText().toString();
        String phone = phoneField.getText().toString();
        String company = companyField.getText().toString();

        boolean isValid = true;
        if (name.isEmpty()) {
            nameField.setError(getString(R.string.req_field));
            isValid = false;
        }else {
            nameField.setError(null);
        }
        if (company.isEmpty()) {
            companyField.setError(getString(R.string.req_field));
            isValid = false;
        }else {
            companyField.setError(null);
        }

        if (message.isEmpty()) {
            messageField.setError(getString(R.string.req_field));
            isValid = false;
        }else {
            messageField.setError(null);
        }

        // An empty or malformed phone gets the incor_phone message rather
        // than req_field. Separators such as spaces and brackets are allowed.
        if(phone.isEmpty() || !PhoneNumberUtils.isGlobalPhoneNumber(PhoneNumberUtils.stripSeparators(phone))) {
            phoneField.setError(getString(R.string.incor_phone));
            isValid = false;
        } else {
            phoneField.setError(null);
        }
        // True only when name, company and message are non-empty and the phone passes the
        // global-number check.
        return isValid;
    }
}
