/*
 * Shows the team rating list. The title carries the current month name and year, and the list is
 * built shortly after creation from every stored FEMerchRating record, with a blank record placed
 * first. The month name comes from a string array, and the year is formatted in the language
 * chosen in preferences, falling back to LangSetter's app locale.
 */
package renbevio.app.com.renbevio.main.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.RatingTeamAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FEMerchRating;
import renbevio.app.com.renbevio.main.utils.LangSetter;

import java.util.Locale;

import org.joda.time.LocalDateTime;
import org.joda.time.YearMonth;
import org.joda.time.format.DateTimeFormat;

public class MyTeamRaActivity extends RenbevioActivity{


    private RecyclerView quest_supervizer_view;
    private RatingTeamAdapter adapter_rec;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUrgentContentView(R.layout.activity_rating_team);
        setSupportActionBar(findViewById(R.id.toolbar));
        quest_supervizer_view = findViewById(R.id.quest_supervizer_view);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // The preference value is a language code; when it is unset, the app locale from
        // LangSetter is used. The Locale built from it only affects how the year is formatted.
        String selected_language =  PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.preference_key_lang), LangSetter.getLocaleApp(this));

        Locale locale = new Locale(selected_language);

        try {
            LocalDateTime today = new LocalDateTime();
            String year =  DateTimeFormat.forPattern("yyyy").withLocale(locale).print(today);
            // Joda months run from 1 to 12, so month-1 indexes the array: month 3 picks index 2.
            // Any failure here, such as an array shorter than twelve entries, falls back to the
            // plain title.
            String[] string_array= this.getResources().getStringArray(R.array.months_array);
            int month =  new YearMonth(today).getMonthOfYear();
            setTitle(this.getString(R.string.rating_title_text) +" (" + string_array[month-1] +" " + year+")");
        } catch (Exception e) {
            e.printStackTrace();
            setTitle(this.getString(R.string.rating_title_text));
        }

        // List setup runs 10 ms later on the main thread, after onCreate has returned; the rating
        // records are also read there on the main thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run() {
                quest_supervizer_view.setLayoutManager(new LinearLayoutManager(MyTeamRaActivity.this));
                quest_supervizer_view.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
                DividerItemDecoration itemDecoration = new DividerItemDecoration(MyTeamRaActivity.this, DividerItemDecoration.VERTICAL);
                Drawable verticalDivider = ContextCompat.getDrawable(MyTeamRaActivity.this, R.drawable.quest_divider);
                if (verticalDivider != null) {
                    itemDecoration.setDrawable(verticalDivider);
                }
                quest_supervizer_view.addItemDecoration(itemDecoration);
                FEMerchRating.FEMerchRatingList list = FEMerchRating.getAllRatingRecords();
                // The blank record at index 0 shifts the stored records, so in the adapter they
                // start at index 1.
                list.add(0, new FEMerchRating());
                adapter_rec = new RatingTeamAdapter(list);
                quest_supervizer_view.setAdapter(adapter_rec);
            }
        }, 10);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        switch (id) {
            // After onBackPressed, the call still falls through to super.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated gives an empty options menu.
        return true;
    }
}
