/*
 * Sets up the support contact rows of a screen. The Telegram and Viber rows open their links with
 * ACTION_VIEW, and up to three phone rows get a number label and a click that opens the dialer.
 * The language code picks the numbers: "ua" and any unmatched code show three, while "kz", "az"
 * and "md" show one and hide rows two and three.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;

public class CallNumbersUtils {

    private static final String CONTRACTS_1_UA = "+38 (000) 000 00 01";
    private static final String CONTRACTS_2_UA = "+38 (000) 000 00 02";
    private static final String CONTRACTS_3_UA = "+38 (000) 000 00 03";
    private static final String CONTRACTS_1_AZ = "+99 (000) 000 00 04";
    private static final String CONTRACTS_1_MD = "+373 000 000 05";
    private static final String CONTRACTS_1_KZ = "+7 (000) 000 00 06";
    private static final String CONTRACTS_VIBER = "viber://pa?chatURI=examplesupport";
    private static final String CONTRACTS_TELEGA = "https://t.me/example_support_bot";


    public static void setFieldsByCountry(LinearLayout el1, LinearLayout el2, LinearLayout el3, LinearLayout viberEl, LinearLayout telegEl, String language, RenbevioActivity renbevioActivity)
    {
        // A failure to open the Telegram link is only printed, with nothing shown to the user.
        telegEl.setOnClickListener(view -> {
            try
            {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(CONTRACTS_TELEGA));
                renbevioActivity.startActivity(i);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        });

        viberEl.setOnClickListener(view -> {
            try
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CONTRACTS_VIBER));
                renbevioActivity.startActivity(intent);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // If no app can open the Viber link, startActivity throws and the user sees the
                // viber_no_inst toast.
                Toast.makeText(renbevioActivity, renbevioActivity.getResources().getString(R.string.viber_no_inst), Toast.LENGTH_SHORT).show();
            }
        });

        // Lowercased first, so "UA" matches "ua"; a null language throws NullPointerException
        // after both link listeners are attached but before any number is set.
        switch (language.toLowerCase())
        {
            case "ua":
            {
                // Each label is looked up inside its own row, so el1, el2 and el3 must contain
                // text_ip_phone_1, _2 and _3 respectively, or setText hits a null view.
                setPhoneCaller(el1, CONTRACTS_1_UA, renbevioActivity);
                ((TextView)el1.findViewById(R.id.text_ip_phone_1)).setText(CONTRACTS_1_UA);

                setPhoneCaller(el2, CONTRACTS_2_UA, renbevioActivity);
                ((TextView)el2.findViewById(R.id.text_ip_phone_2)).setText(CONTRACTS_2_UA);

                setPhoneCaller(el3, CONTRACTS_3_UA, renbevioActivity);
                ((TextView)el3.findViewById(R.id.text_ip_phone_3)).setText(CONTRACTS_3_UA);
                break;
            }

            case "kz":
            {
                setPhoneCaller(el1, CONTRACTS_1_KZ, renbevioActivity);
                ((TextView)el1.findViewById(R.id.text_ip_phone_1)).setText(CONTRACTS_1_KZ);

                // For the single-number codes rows two and three are hidden, not filled.
                el2.setVisibility(View.GONE);
                el3.setVisibility(View.GONE);
                break;
            }

            case "az":
            {
                setPhoneCaller(el1, CONTRACTS_1_AZ, renbevioActivity);
                ((TextView)el1.findViewById(R.id.text_ip_phone_1)).setText(CONTRACTS_1_AZ);

                el2.setVisibility(View.GONE);
                el3.setVisibility(View.GONE);
                break;
            }

            case "md":
            {
                setPhoneCaller(el1, CONTRACTS_1_MD, renbevioActivity);
                ((TextView)el1.findViewById(R.id.text_ip_phone_1)).setText(CONTRACTS_1_MD);

                el2.setVisibility(View.GONE);
                el3.setVisibility(View.GONE);
                break;
            }

            // Any other code, including an empty string, gets the same three numbers as "ua".
            default:
            {
                setPhoneCaller(el1, CONTRACTS_1_UA, renbevioActivity);
                ((TextView)el1.findViewById(R.id.text_ip_phone_1)).setText(CONTRACTS_1_UA);

                setPhoneCaller(el2, CONTRACTS_2_UA, renbevioActivity);
                ((TextView)el2.findViewById(R.id.text_ip_phone_2)).setText(CONTRACTS_2_UA);

                setPhoneCaller(el3, CONTRACTS_3_UA, renbevioActivity);
                ((TextView)el3.findViewById(R.id.text_ip_phone_3)).setText(CONTRACTS_3_UA);
                break;
            }
        }
    }

    private static void setPhoneCaller(LinearLayout linearLayout, final String phone, final android.content.Context context)
    {
        linearLayout.setOnClickListener(view -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; Uri.encode escapes the spaces and plus sign of the formatted number.
                Intent intentCall = new Intent(Intent.ACTION_DIAL);
                intentCall.setData(Uri.parse("tel:" + Uri.encode(phone)));
                // NEW_TASK lets the intent start even when the context passed in is not an
                // Activity.
                intentCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentCall);
        });
    }


}
