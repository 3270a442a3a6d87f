/*
 * Lists every row of the quote table in paheliya.sqlite, showing each _id with its author_name
 * column. A tap stores the tapped row's _id in the static selectedQuoteId, which ShowData reads in
 * its onCreate. It then opens ShowData through the AdLauncher.
 */
package com.caldador.greenblack.paheliyan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class SecondClass extends AppCompatActivity {

    ListView quoteList;
    /**
     * Static so ShowData can read it without an intent extra. It holds the _id text, not the list
     * position.
     */
    public static String selectedQuoteId;
    ArrayList<HashMap<String, String>> quotes;
    AdLauncher adLauncher;
    LinearLayout nativeBannerContainer;
    LinearLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_class);
        adLauncher = new AdLauncher(this);
        SQLiteDatabase myDB = openOrCreateDatabase("paheliya.sqlite", MODE_PRIVATE, null);
        // With no selection, every row is returned. Only columns 0 and 1, _id and author_name, are
        // read below.
        Cursor cursor = myDB.query("quote", new String[]{"_id", "author_name", "qte", "fav"}, null, null, null, null, null);
        quotes = new ArrayList<>();
        while (cursor.moveToNext()) {
            String Id = cursor.getString(0);
            String questionText = cursor.getString(1);
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("id", Id);
            map1.put("CategoryName", questionText);
            quotes.add(map1);

        }
        cursor.close();
        myDB.close();
        nativeBannerContainer = findViewById(R.id.NativeBannerContainer);
        bannerContainer = findViewById(R.id.BannerContainer);
        // The keys id and CategoryName map to the row views ids and name. The ids text is read
        // back on click.
        SimpleAdapter adapter = new SimpleAdapter (this, quotes, R.layout.row,
                new String[]{"id", "CategoryName"},
                new int[]{R.id.ids,R.id.name}
        );

        quoteList=findViewById(R.id.list);
        quoteList.setAdapter(adapter);

        quoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Read from the row view rather than from i, so the stored value is the row's _id.
                selectedQuoteId = ((TextView)view.findViewById(R.id.ids)).getText().toString();
                adLauncher.showAdThenLaunch(
                        SecondClass.this, new Intent(SecondClass.this, ShowData.class),
                        true, false);

            }
        });

        // The containers must be looked up first, since the loaders add views to them.
        AdLoaders.loadBannerAd(this,bannerContainer);
        AdLoaders.loadNativeBannerAd(this,nativeBannerContainer);
    }
}
