/*
 * Shows one riddle at a time from the quote table: author_name as the question and qte as the
 * answer. The answer stays hidden until showanswer or copyyyy makes it visible. The screen starts
 * at the _id chosen in SecondClass and steps by one between the MIN and MAX _id read once in
 * onCreate. On each step, start re-queries the row. Other buttons share the question text, open a
 * store page or compose an email.
 */
package com.caldador.greenblack.paheliyan;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ShowData extends AppCompatActivity {

    TextView questionView,answerView;
    Typeface typeface;
    String fontName = "DroidHindi.ttf",subject;
    LinearLayout nativeBannerContainer, bannerContainer;
    private ClipboardManager clipboard;
    int position=0,
            quoteIndex ;
    /**
     * Bounds for next and previous, read once in onCreate, so rows added later are not seen by
     * this screen.
     */
    long firstId, lastId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_data);
        nativeBannerContainer = findViewById(R.id.NativeBannerContainer);
        bannerContainer = findViewById(R.id.BannerContainer);

        answerView = findViewById(R.id.answer);
        questionView = findViewById(R.id.Question);

        // parseInt throws if selectedQuoteId is null or not a number, so this screen relies on
        // SecondClass setting it before launch.
        quoteIndex = Integer.parseInt(SecondClass.selectedQuoteId);
        typeface =Typeface.createFromAsset(getAssets(), fontName);
        questionView.setTypeface(typeface);
        answerView.setTypeface(typeface);
        SQLiteDatabase myDB = openOrCreateDatabase("paheliya.sqlite", MODE_PRIVATE, null);
        // longForQuery returns the first column of the first row, here the smallest and largest
        // _id.
        firstId = DatabaseUtils.longForQuery(myDB, "SELECT MIN(_id) FROM quote", null);
        lastId = DatabaseUtils.longForQuery(myDB, "SELECT MAX(_id) FROM quote", null);
        myDB.close();
        start();
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        AdLoaders.loadNativeBannerAd(this,nativeBannerContainer);
        AdLoaders.loadBannerAd(this,bannerContainer);
    }


    public void start(){
        // Each newly loaded row starts with its answer hidden.
        answerView.setVisibility(View.INVISIBLE);

        SQLiteDatabase myDB = openOrCreateDatabase("paheliya.sqlite", MODE_PRIVATE, null);
        // The _id is matched as a string argument. If no row has it, the loop runs zero times and
        // both views keep the previous riddle's text.
        Cursor cursor = myDB.query("quote",new String[]{"_id","author_name","qte","fav"},"_id=?",new String[]{String.valueOf(quoteIndex)},null,null,null,null);
        while (cursor.moveToNext()){
            String questionText = cursor.getString(1);
            String answerText = cursor.getString(2);
            questionView.setText(questionText);
            answerView.setText(answerText);
        }
        cursor.close();
        myDB.close();

    }

    public void next(View view) {
        ImageView imageView = findViewById(R.id.imageView2);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.1, 10);
        myAnim.setInterpolator(interpolator);
        imageView.startAnimation(myAnim);

        // The same Animation object drives both the arrow image and the question view.
        questionView.startAnimation(myAnim);
        // Stops at the last _id.
        if (quoteIndex < lastId) quoteIndex++;

        // Reloads the row for the new index. With _id values 1 to 50 and quoteIndex at 50, the
        // index stays 50 and the same riddle is reloaded.
        start();

    }
    public void previous(View view) {

        ImageView imageView = findViewById(R.id.imageView1);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.1, 10);
        myAnim.setInterpolator(interpolator);
        imageView.startAnimation(myAnim);

        questionView.startAnimation(myAnim);
        // Stops at the first _id.
        if (quoteIndex > firstId) quoteIndex--;

        // At firstId, for example 1, quoteIndex stays 1 and start reloads the same riddle.
        start();
    }

    public void showanswer(View view){

        answerView.setVisibility(View.VISIBLE);

    }

    /**
     * Tries the store link, then a second attempt, then shows a toast if neither finds an activity
     * that handles ACTION_VIEW.
     */
    public void rateusbutton(View view){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp"));
        if(!tryStartActivity(i)) {
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.sampleapp"));
            if(!tryStartActivity(i)) {
                Toast.makeText(this,"Could not open Android market, please install the market app.",Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Reports whether startActivity succeeded. Only ActivityNotFoundException is caught; other
     * exceptions reach the caller.
     */
    private boolean tryStartActivity(Intent aIntent) {
        try
        {

            startActivity(aIntent);
            return true;
        }
        catch (android.content.ActivityNotFoundException anfe)
        {
            return false;
        }
    }



    public void share(View view){
        ImageView imageView = findViewById(R.id.imageView5);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // Use custom animation interpolator to achieve the bounce effect
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        imageView.startAnimation(myAnim);

        // Only the question text is shared, so the answer is not sent to the recipient.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, questionView.getText().toString());
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    public void copyyyy(View view) {
        // Reveals the answer the same way showanswer does.
        answerView.setVisibility(View.VISIBLE);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
        DampedCosineInterpolator interpolator = new DampedCosineInterpolator(0.1, 10);
        myAnim.setInterpolator(interpolator);

    }

    /**
     * Builds an email intent with a fixed recipient and body prefix. The chooser lets the user
     * pick an email app.
     */
    public void favorite(View view){
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "contact@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, "My Massage : ");
        //need this to prompts email client only
        email.setType("message/rfc822");
        startActivity(Intent.createChooser(email, "Choose an Email client :"));
    }
}
