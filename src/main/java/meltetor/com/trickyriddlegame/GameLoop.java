/*
 * Runs one riddle round on a screen of 14 letter tiles and a row of answer slots, one slot per
 * answer letter. onCreate wires the views and then either deals a fresh shuffled board or rebuilds
 * a saved one from StoredData, depending on a stored flag. Taps on tiles and slots go through
 * clickOnTheBoxes, which moves letters between the two groups. Once every slot is filled, it
 * compares the spelling with the answer to award coins and open the completion dialog. Paid
 * reveals and the solve button spend coins held in StoredData. Reveals also save per-slot and
 * per-tile flag strings, so a resumed board shows the same revealed letters and hidden tiles.
 */
package meltetor.com.trickyriddlegame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import meltetor.com.utils.GlobalData;
import meltetor.com.utils.PlaySounds;
import meltetor.com.utils.Riddle;
import meltetor.com.utils.Screenshot;
import meltetor.com.utils.StoredData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GameLoop extends Activity implements View.OnClickListener{

    RelativeLayout rlCoins;
    TextView tvCoins;
    TextView tvRiddleNo;
    char[] guessChars;
    /**
     * The 14 tile letters: on a fresh board, the random filler followed by the answer before
     * shuffling; on resume, the stored string, which is already shuffled.
     */
    String guessWordStr;
    Context context = this;
    TextView tvRiddle;
    Button  btnSolve;
    Button  btnRaveal;
    Button btnAsk;
    Button btnback;
    Riddle currentQuestion;
    /**
     * Tile letters in display order: tile i shows element i, and only the fresh builder shuffles
     * the list.
     */
    ArrayList<Character> shuffledChars;
    /**
     * Answer slots in left-to-right order, rebuilt by each board builder, so that slot i is
     * compared with answer letter i.
     */
    ArrayList<TextView> selectedLettersArrayList;
    LinearLayout linearLayout;
    /**
     * For each answer slot, the index of the tile its letter came from. Tapping the slot, or a
     * reveal replacing a wrong letter, uses it to send the letter back to that tile. An entry only
     * means something while its slot holds a tapped letter.
     */
    int[] guessWordsOrderIntArray;
    /**
     * The 14 fixed tile views from the layout, each tagged "1,i" by the builders.
     */
    TextView[] tvGuessWordArray;
    /**
     * Set by clickOnTheBoxes from the tapped view's tag: kind 0 is an answer slot, kind 1 a tile,
     * and indx is the position within that group.
     */
    int indx;
    /**
     * Static, so the value carries into the next GameLoop instance. Both board builders reset it
     * to 0, and the resume path then moves it to the first unrevealed slot.
     */
    static int counter;
    int kind;
    /**
     * Number of tiles the fresh builder fills; the random filler gets 14 minus the answer length.
     */
    int lngth=14;
    /**
     * Recounted from the slot texts on each call to checkIsWordCompleteMethod.
     */
    int filledCount;
    /**
     * Slots emptied by tapping them, kept sorted so the next tile tap refills the leftmost one
     * before counter is used.
     */
    ArrayList<Integer> freedSlots;
    TextView tvfblink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loop);

        overridePendingTransition(R.anim.left_out, R.anim.no_move);
        tvCoins=(TextView) findViewById(R.id.tvCoins);
        tvRiddleNo=(TextView)findViewById(R.id.tvRiddleNo);
        btnSolve =(Button)findViewById(R.id.btnSolve);
        btnRaveal =(Button)findViewById(R.id.btnRaveal);
        btnback =(Button)findViewById(R.id.btnBack);
        btnAsk=(Button)findViewById(R.id.btnAsk);
        tvRiddle=(TextView)findViewById(R.id.tvRiddle);
        tvfblink=(TextView)findViewById(R.id.tvfblink);
        rlCoins=(RelativeLayout)findViewById(R.id.rlCoins);
        // The tile views are looked up in order, so array index i matches the tag "1,i" written by
        // the builders.
        tvGuessWordArray = new TextView[14];
        tvGuessWordArray[0]=(TextView)findViewById(R.id.textViewmani1);
        tvGuessWordArray[1]=(TextView)findViewById(R.id.textViewmani2);
        tvGuessWordArray[2]=(TextView)findViewById(R.id.textViewmani3);
        tvGuessWordArray[3]=(TextView)findViewById(R.id.textViewmani4);
        tvGuessWordArray[4]=(TextView)findViewById(R.id.textViewmani5);
        tvGuessWordArray[5]=(TextView)findViewById(R.id.textViewmani6);
        tvGuessWordArray[6]=(TextView)findViewById(R.id.textViewmani7);
        tvGuessWordArray[7]=(TextView)findViewById(R.id.textViewmani8);
        tvGuessWordArray[8]=(TextView)findViewById(R.id.textViewmani9);
        tvGuessWordArray[9]=(TextView)findViewById(R.id.textViewmani10);
        tvGuessWordArray[10]=(TextView)findViewById(R.id.textViewmani11);
        tvGuessWordArray[11]=(TextView)findViewById(R.id.textViewmani12);
        tvGuessWordArray[12]=(TextView)findViewById(R.id.textViewmani13);
        tvGuessWordArray[13]=(TextView)findViewById(R.id.textViewmani14);

        // A stored flag picks the builder: 0 deals a new board for the stored level, and any other
        // value rebuilds the saved tiles, revealed slots and hidden tiles.
        if (StoredData.getIsActivityResume(context)==0){
            onStartActivity();
        }else{
            onStartActivityResume();
        }
        // Runs after a builder and applies the font to the header views and the fixed tiles; the
        // inflated slot views get the font inside the builders.
        setTypeFace();

        rlCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(context,Shopping.class);
                startActivity(i);
            }
        });
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // counter is static, so it is zeroed before leaving, or it would carry into the
                // next screen.
                counter =0;
                finish();
                overridePendingTransition( R.anim.no_move, R.anim.right_out );
            }
        });
        btnAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAskClick();
            }
        });


        btnSolve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least 300 coins. The net effect is 300 spent and 20 added, so 280 fewer
                // coins.
                if (StoredData.getCoins(context)>=300)
                {
                    // The dialog appears before the coin and level updates below, but its Continue
                    // handler runs only on a later tap, by which time setNextLevelNo has already
                    // run.
                    showDlgAfterAnswer();
                    StoredData.setCoinsAdd(context,20);
                    StoredData.setIsResume(context,0);
                    StoredData.setNextLevelNo(context);
                    StoredData.setCoinsMinus(context,300);

                }
                else{
                    // With too few coins the shop opens instead and nothing is charged.
                    Intent i=new Intent(GameLoop.this,Shopping.class);
                    startActivity(i);
                }
            }
        });
        btnRaveal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickButtonRaveal();
            }
        });
        // The ad is loaded at start so showInter on back press may find it ready.
        loadInter();
    }

    /**
     * Deals a new board for the stored level. It clears the saved reveal and hide flags, mixes the
     * answer letters with random filler, shuffles them over the 14 tiles and saves that order. It
     * then inflates one empty slot per answer letter. The completion dialog also calls it to move
     * to the next level.
     */
    public void onStartActivity() {

        GlobalData.currentlevel = StoredData.getLevelNo(context);
        // GlobalData.riddles is indexed by level number, so the stored level must be below its
        // size.
        currentQuestion = GlobalData.riddles.get(GlobalData.currentlevel);
        tvRiddle.setText(currentQuestion.getRiddle());
        tvCoins.setText(""+StoredData.getCoins(context));
        // "no" means nothing has been revealed or hidden yet for this riddle. storeReveal and
        // storeDel replace it with a '0'/'1' string on first use.
        StoredData.setRevealStr(context,"no");
        StoredData.setDelStr(context,"no");
        counter =0;
        filledCount=0;
        counter =0;
        lngth=14;
        freedSlots=new ArrayList<>();
        selectedLettersArrayList=new ArrayList<TextView>();

        tvRiddleNo.setText("Riddle #"+(GlobalData.currentlevel+1));
        // A 5-letter answer gets 14 - 5 = 9 random letters, giving 14 in all; an answer of exactly
        // 14 letters gets none.
        guessWordStr = getRanWordStr(lngth - currentQuestion.getAnswer().length());
        guessWordStr = guessWordStr + currentQuestion.getAnswer();
        guessWordsOrderIntArray=new int[currentQuestion.getAnswer().length()];
        guessChars = guessWordStr.toCharArray();
        shuffledChars =new ArrayList<>();

        for(int i=0;i<guessWordStr.length();i++){
            shuffledChars.add(guessChars[i]);
        }

        // Only the tile order is shuffled; currentQuestion still holds the answer in order for
        // checking.
        Collections.shuffle(shuffledChars);
        String guessLetters="";
        for(int i = 0; i<lngth; i++) {
            guessLetters+=String.valueOf(shuffledChars.get(i));
            tvGuessWordArray[i].setText(String.valueOf(shuffledChars.get(i)));
            tvGuessWordArray[i].setVisibility(View.VISIBLE);
        }
        // The shuffled order is saved so onStartActivityResume can show the same tiles later.
        StoredData.setGuessLetters(context,guessLetters);
        StoredData.setIsResume(context,1);

        linearLayout=(LinearLayout) findViewById(R.id.liaddViews);
        // Slots from a previous level are removed first, so the row always matches the current
        // answer length.
        linearLayout.removeAllViews();
        LayoutInflater inflator = getLayoutInflater();

        for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {

            View childView = inflator.inflate(R.layout.txt_view, null);
            TextView textViewmani=(TextView)childView.findViewById(R.id.tv);
            textViewmani.setOnClickListener(this);
            // The tag "0,i" marks answer slot i for clickOnTheBoxes.
            textViewmani.setTag("0" +","+i);
            Typeface typeFace= Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
            textViewmani.setTypeface(typeFace);
            selectedLettersArrayList.add(textViewmani);

            selectedLettersArrayList.get(i).setText("");
            linearLayout.addView(childView);
        }

        // Tiles are tagged again each time; the loop above already reset their text and made them
        // visible, which undoes any hiding from the previous level.
        for (int i =0; i < 14; i++) {
            tvGuessWordArray[i].setOnClickListener(this);
            tvGuessWordArray[i].setTag("1"+","+i);
        }

    }

    /**
     * Rebuilds a saved board. The tiles take the stored letter string without shuffling,
     * setRevealOnStart puts revealed letters back into their slots, and setDelOnStart hides the
     * tiles those reveals used. Letters the player had only tapped into slots are not restored, so
     * those tiles show again and those slots start empty.
     */
    public void onStartActivityResume() {
        GlobalData.currentlevel = StoredData.getLevelNo(context);
        currentQuestion = GlobalData.riddles.get(GlobalData.currentlevel);
        tvRiddle.setText(currentQuestion.getRiddle());
        tvCoins.setText(""+StoredData.getCoins(context));

        filledCount=0;
        // The slots start empty again, so filling starts again from the first one.
        counter =0;
        lngth = StoredData.getLengthForDelete(context);

        freedSlots=new ArrayList<>();
        selectedLettersArrayList=new ArrayList<>();

        tvRiddleNo.setText("Riddle #"+(GlobalData.currentlevel+1));
        // The stored string needs at least 14 characters, since the loop below reads 14 of them.
        guessWordStr = StoredData.getGuessLetters(context);

        guessWordsOrderIntArray=new int[currentQuestion.getAnswer().length()];
        guessChars = guessWordStr.toCharArray();
        shuffledChars =new ArrayList<>();

        for(int i=0;i<guessWordStr.length();i++){
            shuffledChars.add(guessChars[i]);
        }

        String guessLetters="";
        for(int i = 0; i<14; i++) {
            guessLetters+=String.valueOf(shuffledChars.get(i));
            tvGuessWordArray[i].setText(String.valueOf(shuffledChars.get(i)));
            tvGuessWordArray[i].setVisibility(View.VISIBLE);
        }

        linearLayout=(LinearLayout) findViewById(R.id.liaddViews);
        linearLayout.removeAllViews();
        LayoutInflater inflator = getLayoutInflater();

        for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {
            View childView = inflator.inflate(R.layout.txt_view, null);
            TextView textViewmani=(TextView)childView.findViewById(R.id.tv);
            textViewmani.setOnClickListener(this);
            textViewmani.setTag("0" +","+i);
            Typeface typeFace= Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
            textViewmani.setTypeface(typeFace);
            selectedLettersArrayList.add(textViewmani);
            selectedLettersArrayList.get(i).setText("");
            linearLayout.addView(childView);
        }
        for (int i =0; i <14; i++) {
            tvGuessWordArray[i].setOnClickListener(this);
            tvGuessWordArray[i].setTag("1"+","+i);
        }

        // Must run after the slots exist, because these calls write into selectedLettersArrayList,
        // and before any tap, because setRevealOnStart sets counter.
        setRevealOnStart();
        setDelOnStart();
    }

    @Override
    public void onClick(View v) {
        clickOnTheBoxes(v);
    }

    /**
     * Handles a tap on either group by parsing the view's tag. A slot tap (kind 0) sends the
     * slot's letter back to the tile recorded in guessWordsOrderIntArray and queues the slot in
     * freedSlots. A tile tap (kind 1) moves the tile's letter into the leftmost freed slot, or
     * else into the next empty slot from counter, and then checks for a complete word.
     */
    public void clickOnTheBoxes(View v){

        PlaySounds.playSoundPass(context);

        String[] str = v.getTag().toString().split(",");
        kind=Integer.parseInt(str[0]);
        indx=Integer.parseInt(str[1]);

        // Revealed slots, which are unclickable, and empty slots have nothing to return, so taps
        // on them are ignored.
        if (kind==0 && selectedLettersArrayList.get(indx).isClickable() && !selectedLettersArrayList.get(indx).getText().toString().isEmpty()&& selectedLettersArrayList.get(indx).getText().toString()!=null){

            String letter=selectedLettersArrayList.get(indx).getText().toString();
            tvGuessWordArray[guessWordsOrderIntArray[indx]].setText(letter);
            tvGuessWordArray[guessWordsOrderIntArray[indx]].setVisibility(View.VISIBLE);
            selectedLettersArrayList.get(indx).setText("");
            // Sorting keeps the smallest index first: freeing slots 3 then 1 gives [1, 3], so the
            // next tile tap fills slot 1.
            freedSlots.add(indx);
            Collections.sort(freedSlots);
            // Clears the red left by a wrong full guess, since the word is no longer complete.
            for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {
                selectedLettersArrayList.get(i).setTextColor(Color.parseColor("#DA5150"));
            }
        }

        // A tile with no text has already been used, so tapping it does nothing.
        if(kind==1 && !tvGuessWordArray[indx].getText().toString().isEmpty()&& tvGuessWordArray[indx].getText().toString()!=null) {

            String letter=tvGuessWordArray[indx].getText().toString();

            if (!freedSlots.isEmpty()){
                int slot=freedSlots.get(0);
                freedSlots.remove(0);
                // Records the source tile so a later tap on this slot, or a reveal, can return the
                // letter to it.
                guessWordsOrderIntArray[slot]=indx;
                selectedLettersArrayList.get(slot).setText(letter);
                tvGuessWordArray[indx].setText("");
                tvGuessWordArray[indx].setVisibility(View.INVISIBLE);

            }else{
                // counter is the next slot to fill from left to right. Slots that are already
                // filled, such as revealed letters, are passed over, so the tap's letter goes into
                // the next empty slot.
                if(counter < currentQuestion.getAnswer().length()){

                    while(counter < currentQuestion.getAnswer().length() && !selectedLettersArrayList.get(counter).getText().toString().isEmpty()){
                        counter++;
                    }
                    if(counter < currentQuestion.getAnswer().length()){
                        selectedLettersArrayList.get(counter).setText(letter);
                        guessWordsOrderIntArray[counter]=indx;
                        counter++;
                        tvGuessWordArray[indx].setText("");
                        tvGuessWordArray[indx].setVisibility(View.INVISIBLE);

                    }
                }
            }
            // Runs on every tile tap that had a letter, even when no empty slot was left to take
            // it.
            checkIsWordCompleteMethod();
        }
    }

    /**
     * Acts only once every slot holds a letter. It joins the slot texts left to right and compares
     * them with the answer, with case counting. A match adds 20 coins and then shows the
     * completion dialog, or closes the screen when the stored level is not below the riddle count;
     * the level is advanced in both cases. A mismatch turns the slots red and plays the fail
     * sound.
     */
    public void checkIsWordCompleteMethod() {
        filledCount=0;
        for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {
            if(!selectedLettersArrayList.get(i).getText().toString().isEmpty()){
                filledCount++;
            }
        }
        if (filledCount==currentQuestion.getAnswer().length()){
            String word=selectedLettersArrayList.get(0).getText().toString();
            for (int i = 1; i < currentQuestion.getAnswer().length(); i++) {
                word=word + selectedLettersArrayList.get(i).getText().toString();
            }

            if (word.equals(currentQuestion.getAnswer())){

                StoredData.setCoinsAdd(context,20);
                // Compares the level as stored before the setNextLevelNo call below.
                if (StoredData.getLevelNo(context) < GlobalData.riddles.size()) {
                    StoredData.setIsResume(context, 0);
                    showDlgAfterAnswer();
                } else {
                    finish();
                }
                StoredData.setNextLevelNo(context);

            } else {

                for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {
                    selectedLettersArrayList.get(i).setTextColor(Color.RED);
                }
                PlaySounds.playSoundFail(context);
            }
        }
    }

    /**
     * Costs 100 coins and fixes the leftmost slot whose letter differs from the answer. A wrong
     * letter there goes back to its tile, the right letter is locked in, and one visible tile with
     * that letter is hidden. storeReveal and storeDel save the change so a resumed board shows it.
     * The break limits each call to one slot. With fewer than 100 coins the shop opens instead.
     */
    public void onClickButtonRaveal() {
        if (StoredData.getCoins(context)>=100){
            String answer = currentQuestion.getAnswer();
            for (int iChar = 0; iChar < answer.length(); iChar++) {
                String letter=Character.toString(answer.charAt(iChar));
                if(!letter.equals(selectedLettersArrayList.get(iChar).getText().toString())){
                    if (!selectedLettersArrayList.get(iChar).getText().toString().isEmpty()){
                        // guessWordsOrderIntArray gives the tile the wrong letter came from, so
                        // that tile becomes visible with the letter again.
                        tvGuessWordArray[guessWordsOrderIntArray[iChar]].setText(selectedLettersArrayList.get(iChar).getText().toString());
                        tvGuessWordArray[guessWordsOrderIntArray[iChar]].setVisibility(View.VISIBLE);
                    }
                    selectedLettersArrayList.get(iChar).setText(letter);

                    // Locked slots take no taps, so a revealed letter cannot be sent back to the
                    // tiles.
                    selectedLettersArrayList.get(iChar).setClickable(false);
                    selectedLettersArrayList.get(iChar).setBackground(null);
                    for (int i=0;i<14;i++){
                        // Only visible tiles are searched, so the letter comes from an unused
                        // tile; the match ignores case and stops at the first hit.
                        if (letter.equalsIgnoreCase(tvGuessWordArray[i].getText().toString())&& tvGuessWordArray[i].getVisibility()==View.VISIBLE){
                            tvGuessWordArray[i].setVisibility(View.INVISIBLE);
                            storeDel(i);
                            break;
                        }
                    }

                    checkIsWordCompleteMethod();
                    // The slot is filled now, so it must leave freedSlots or the next tile tap
                    // would write over it.
                    int freedIndex=freedSlots.indexOf(iChar);
                    if(freedIndex>=0){
                        freedSlots.remove(freedIndex);
                    }
                    // Moves the fill position past the revealed slot. For example, counter 1 with a
                    // reveal at 3 gives 4. A reveal behind counter leaves it unchanged.
                    if (iChar >= counter){
                        counter = iChar + 1;
                    }
                    // Saved per slot so setRevealOnStart can rebuild the reveal on resume.
                    storeReveal(iChar);

                    break;

                }
            }
            StoredData.setCoinsMinus(context,100);
            // The coin label is refreshed from the stored total after the charge.
            tvCoins.setText(""+StoredData.getCoins(context));
            PlaySounds.playSoundRaveal(context);
        }
        else{
            startActivity(new Intent(this,Shopping.class));
        }
    }

    /**
     * Returns letterCount letters from 'a' to 'z', because 97 + [0,26) truncates to 97..122. A
     * zero or negative count gives an empty string.
     */
    String getRanWordStr (final int letterCount) {
        String letters = new String();
        int j = 0;
        while ( j < letterCount) {
            int random = (int) (97 +  Math.random() * 26 ); // 97-122
            char myChar = (char) random;
            letters = letters + myChar;
            j++;
        }
        return letters;
    }

    /**
     * Shows a full-screen dialog with the solved riddle, the answer spelled out one box per
     * letter, and share and continue buttons. Continue closes the screen once the stored level
     * reaches the riddle count. Otherwise it dismisses the dialog and deals the next board with
     * onStartActivity.
     */
    public void showDlgAfterAnswer(){
        PlaySounds.playSoundLevel(context);
        final Dialog dialog = new Dialog(this ,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.on_complete_dialog);
        // Not cancelable, so the back key does not close it and Continue is the only way forward.
        dialog.setCancelable(false);
        Typeface typeFace= Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        final TextView tvDialogRiddle = (TextView) dialog.findViewById(R.id.tvRiddle);
        TextView tvPoints = (TextView) dialog.findViewById(R.id.tvCoinsPlus);
        TextView tvcongrat = (TextView) dialog.findViewById(R.id.tvCongrations);
        Button btnContinue = (Button) dialog.findViewById(R.id.btnConti);
        Button btnShare = (Button) dialog.findViewById(R.id.btnShare);

        tvPoints.setTypeface(typeFace);
        tvcongrat.setTypeface(typeFace);
        btnContinue.setTypeface(typeFace);
        btnShare.setTypeface(typeFace);
        tvDialogRiddle.setTypeface(typeFace);

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody="Awesome Tricky Riddles for you with game! http://play.google.com/store/apps/details?id="+ getPackageName();
                share.putExtra(Intent.EXTRA_SUBJECT, "Lets Play Tricky Riddles Game");
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(share, "Share Via"));
            }
        });

        LinearLayout llLoadBoxes=(LinearLayout)dialog.findViewById(R.id.llLoadBoxs);
        llLoadBoxes.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {
            View childView = inflater.inflate(R.layout.tvanswersample, null);
            TextView tvBox=(TextView)childView.findViewById(R.id.tv);
            tvBox.setText(""+currentQuestion.getAnswer().toCharArray()[i]);
            tvBox.setTypeface(typeFace);
            llLoadBoxes.addView(childView);
        }
        tvDialogRiddle.setText(currentQuestion.getRiddle());
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callers run setNextLevelNo before this tap can arrive, so this reads the
                // level stored after that call.
                if (StoredData.getLevelNo(context) >= GlobalData.riddles.size()) {
                    finish();
                }
                else{
                    dialog.dismiss();
                    onStartActivity();

                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Marks slot slotIndex as revealed in a string with one '0' or '1' per answer slot. On the
     * first reveal the stored string is still "no", so a new one is built: a 5-letter answer
     * revealing slot 2 gives "00100". Later calls set one more character, so revealing slot 4 next
     * gives "00101".
     */
    public void storeReveal(int slotIndex){

        if (StoredData.getRevealStr(context).equalsIgnoreCase("no")){
            String flagStr="";

            for (int i=0;i<currentQuestion.getAnswer().length();i++){
                if (slotIndex==i){
                    flagStr+="1";
                } else {
                    flagStr+="0";
                }
            }
            StoredData.setRevealStr(context,flagStr);

        } else {
            char[] flags=StoredData.getRevealStr(context).toCharArray();
            // Relies on the stored string having one character per answer slot, as the first
            // branch built it.
            flags[slotIndex]='1';
            String flagStr = "";
            for (char ch : flags) {
                flagStr += ch;
            }
            StoredData.setRevealStr(context,flagStr);

        }
    }

    /**
     * Restores reveals on resume. counter is set to the first slot flagged '0', so "10100" gives
     * 1. If the string is still "no" or has no '0', counter keeps the 0 the builder set. Each slot
     * flagged '1' then gets its answer letter and is locked the same way a reveal locks it.
     */
    public void setRevealOnStart(){
        char[] flags=StoredData.getRevealStr(context).toCharArray();
        for(int i=0;i<flags.length;i++){
            if (flags[i]=='0'){
                counter=i;
                break;
            }
        }
        flags=StoredData.getRevealStr(context).toCharArray();
        for(int i=0;i<flags.length;i++){
            if (flags[i]=='1'){
                selectedLettersArrayList.get(i).setText(""+ currentQuestion.getAnswer().toCharArray()[i]);
                selectedLettersArrayList.get(i).setClickable(false);
                selectedLettersArrayList.get(i).setBackground(null);
            }
        }
    }

    /**
     * Hides the tiles flagged '1' in the stored hide string, which are the tiles reveals took
     * letters from; "no" has no '1' and hides nothing.
     */
    public void setDelOnStart(){
        char[] flags=StoredData.getDelStr(context).toCharArray();
        for(int i=0;i<flags.length;i++){
            if (flags[i]=='1'){
                tvGuessWordArray[i].setText("");
                tvGuessWordArray[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Uses the same scheme as storeReveal but over the 14 tiles; tile 5 on first use, for example,
     * gives "00000100000000".
     */
    public void storeDel(int tileIndex){

        if (StoredData.getDelStr(context).equalsIgnoreCase("no")){
            String flagStr="";

            for (int i=0;i<14;i++){
                if (tileIndex==i){
                    flagStr+="1";
                } else {
                    flagStr+="0";
                }
            }
            StoredData.setDelStr(context,flagStr);

        } else {
            char[] flags=StoredData.getDelStr(context).toCharArray();
            // tileIndex is a tile position from 0 to 13, matching the 14 characters the first
            // branch built.
            flags[tileIndex]='1';
            String flagStr = "";
            for (char ch : flags) {
                flagStr += ch;
            }
            StoredData.setDelStr(context,flagStr);

        }
    }
    /**
     * Loads the font from assets once and applies the same typeface to the header views, the
     * buttons and all 14 tiles.
     */
    public void setTypeFace(){
        Typeface typeFace= Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        tvRiddleNo.setTypeface(typeFace);
        btnSolve.setTypeface(typeFace);
        tvRiddle.setTypeface(typeFace);
        btnRaveal.setTypeface(typeFace);
        tvCoins.setTypeface(typeFace);
        btnAsk.setTypeface(typeFace);
        tvfblink.setTypeface(typeFace);

        for (int i=0;i<tvGuessWordArray.length;i++){
            tvGuessWordArray[i].setTypeface(typeFace);
        }
    }

    /**
     * Offers the interstitial first, then leaves the same way as the back button: counter is
     * zeroed and the slide-out transition plays.
     */
    @Override
    public void onBackPressed() {
        showInter();
        super.onBackPressed();
        counter =0;
        finish();
        overridePendingTransition( R.anim.no_move, R.anim.right_out );
    }

    /**
     * Opens a share chooser with the current riddle text and a store page address built from the
     * package name.
     */
    public void onAskClick() {

          Intent share = new Intent(Intent.ACTION_SEND);
         share.setType("text/plain");
     String shareBody=tvRiddle.getText()+ " http://play.google.com/store/apps/details?id="+ getPackageName();
         share.putExtra(Intent.EXTRA_SUBJECT, "Lets Play Tricky Riddles Game");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(share, "Share Via"));
    }


    /**
     * Captures the root layout as a bitmap, stores it as an image file in the screenshot directory
     * and shares it. "Full" captures the screen as shown. "custom" hides three layouts and shows
     * rlSC only for the capture, then swaps them back. Any other value leaves the bitmap null and
     * shows the failure toast.
     */
    private void takeScreenshot(String takePart) {

        RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.rlMain);
        RelativeLayout comblayout = (RelativeLayout) findViewById(R.id.comblayout);
        RelativeLayout boxlayout12 = (RelativeLayout) findViewById(R.id.boxlayout12);
        RelativeLayout rlBottom = (RelativeLayout) findViewById(R.id.rlBottom);
        RelativeLayout rlSCLayout = (RelativeLayout) findViewById(R.id.rlSC);

        Bitmap bitmap = null;

        // choose the part of the screen to take screenshot
        switch (takePart) {
            case "Full":
                bitmap = Screenshot.getScreenShot(parentLayout);
                break;
            case "custom":
                comblayout.setVisibility(View.INVISIBLE);
                boxlayout12.setVisibility(View.INVISIBLE);
                rlBottom.setVisibility(View.INVISIBLE);
                rlSCLayout.setVisibility(View.VISIBLE);
                bitmap = Screenshot.getScreenShot(parentLayout);
                comblayout.setVisibility(View.VISIBLE);
                boxlayout12.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.VISIBLE);
                rlSCLayout.setVisibility(View.INVISIBLE);
                break;
        }

        // Save the screenshot and share it
        if (bitmap != null) {
            // The same file name is passed on each call.
            File screenPic = Screenshot.store(bitmap,"TrickyRiddles.jpg",Screenshot.getMainDirectoryName(this));
            shareScreenshot(screenPic);
        } else {
            // Show error message
            Toast.makeText(GameLoop.this, "Failed to take screenshot", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    // share taken screenshot
    private void shareScreenshot(File screenPic) {
        // Shares the stored file through a file Uri with an image MIME type, an empty subject and
        // a short text with the store address.
        Uri uri = Uri.fromFile(screenPic);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Can u guess? http://play.google.com/store/apps/details?id="+ getPackageName());
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sendIntent, "Tricky Riddles Game"));
    }

    InterstitialAd interstitial;
    /**
     * Starts an asynchronous load: interstitial stays null until onAdLoaded runs, and it is set
     * back to null if loading fails.
     */
    public void loadInter(){

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                        Log.i("Ad", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Ad", loadAdError.getMessage());
                        interstitial = null;
                    }
                });
    }
    /**
     * Shows the ad only if loading has finished; otherwise it only logs and the caller carries on.
     */
    public void showInter()
    {
        if (interstitial != null) {
            interstitial.show(GameLoop.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
