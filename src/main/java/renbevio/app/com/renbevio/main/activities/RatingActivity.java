/*
 * Shows the user's own rating from FEMerchRating as stars and a matching text, tints the stars,
 * and closes on the continue button.
 */
package renbevio.app.com.renbevio.main.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FEMerchRating;

public class RatingActivity extends renbevio.app.com.renbevio.main.activities.RenbevioActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating);

        AppCompatButton btn_cont = findViewById(R.id.btn_cont);
        RatingBar ratingbar = findViewById(R.id.ratingBar);
        TextView txt_info = findViewById(R.id.textInfo);

        // Any error while reading or showing the rating is printed, and the button still gets its
        // listener.
        try {
            int ratingNum = FEMerchRating.getMyRating();
            // A negative rating leaves the bar and text as laid out.
            if (ratingNum > -1) {
                if (ratingNum == 1 ) {
                    txt_info.setText(getString(R.string.rating_text_h));
                };
                if (ratingNum == 2) {
                    txt_info.setText(getString(R.string.rating_medium));
                };
                if (ratingNum == 3 ) {
                    txt_info.setText(getString(R.string.rating_text_low));
                };
                // Codes run opposite to stars: 1 (high text) gives 3 stars, 2 gives 2, 3 (low
                // text) gives 1.
                ratingbar.setRating(4 - ratingNum);
                // Layers 1 and 2 of the bar's progress drawable are tinted pink; layer 0 keeps its
                // colour.
                LayerDrawable stars = (LayerDrawable) ratingbar.getProgressDrawable();
                stars.getDrawable(1).setColorFilter(ContextCompat.getColor(this,R.color.pink), PorterDuff.Mode.SRC_ATOP);
                stars.getDrawable(2).setColorFilter(ContextCompat.getColor(this,R.color.pink), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

            btn_cont.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });
}
}
