/*
 * Replays a riddle the player has already solved, showing its text and its answer one character
 * per box, starting at the lvlNo index from the intent. The next button steps through later solved
 * riddles in place by re-running setDetails, then opens GameLoop and finishes this screen once it
 * reaches the stored current level.
 */
package meltetor.com.trickyriddlegame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import meltetor.com.utils.GlobalData;
import meltetor.com.utils.StoredData;

public class SolvedQuestion extends Activity {
    Button next;
    /**
     * Zero-based index into GlobalData.riddles of the riddle on screen.
     */
    int levelNoUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solved_question);
        overridePendingTransition(R.anim.left_out, R.anim.no_move);

        ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
        next = (Button) findViewById(R.id.btnNext);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
                overridePendingTransition(R.anim.no_move, R.anim.right_out);
            }
        });

        // The intent must carry extras with lvlNo; GameLevels passes an index below the stored
        // level.
        levelNoUser = getIntent().getExtras().getInt("lvlNo");

        setDetails();


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: stored level 5 while viewing index 3: one press shows 4 in place; the
                // next makes it 5, not below 5, so GameLoop opens if 5 is a valid index; past the
                // last riddle only a toast appears.
                levelNoUser++;


                if (StoredData.getLevelNo(SolvedQuestion.this) > levelNoUser) {
                    setDetails();

                } else if (levelNoUser < GlobalData.riddles.size()) {
                    Intent intent = new Intent(SolvedQuestion.this, GameLoop.class);
                    startActivity(intent);
                    SolvedQuestion.this.finish();


                } else {
                    Toast.makeText(SolvedQuestion.this, "No More Levels", Toast.LENGTH_SHORT).show();
                }


            }
        });


    }


    /**
     * Can run repeatedly because the answer boxes are cleared first; levelNoUser must be a valid
     * riddle index.
     */
    public void setDetails() {
        TextView tvRiddle = (TextView) findViewById(R.id.tvRiddle);
        TextView tvRiddlesNoSolved = (TextView) findViewById(R.id.tvRiddlesNoSolved);

        Typeface tf = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        tvRiddlesNoSolved.setTypeface(tf);
        tvRiddle.setTypeface(tf);
        next.setTypeface(tf);
        tvRiddle.setTypeface(tf);
        tvRiddle.setText(GlobalData.riddles.get(levelNoUser).getRiddle());
        tvRiddlesNoSolved.setText("Riddle #" + (levelNoUser + 1));


        // One box per answer character
        LinearLayout llLoadBoxes = (LinearLayout) findViewById(R.id.llLoadBoxs);
        llLoadBoxes.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (int j = 0; j < GlobalData.riddles.get(levelNoUser).getAnswer().length(); j++) {
            View v = inflater.inflate(R.layout.tvanswersample, null);
            TextView tv1 = (TextView) v.findViewById(R.id.tv);
            // Each box gets the real character, so the whole solution is shown, with spaces
            // getting boxes too.
            tv1.setText("" + GlobalData.riddles.get(levelNoUser).getAnswer().toCharArray()[j]);
            tv1.setTypeface(tf);
            llLoadBoxes.addView(v);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }


}
