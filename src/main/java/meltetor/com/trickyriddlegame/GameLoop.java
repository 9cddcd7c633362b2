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
    char[] guessChrs;
    String guessWordStr;
    Context context = this;
    TextView tvRiddle;
    Button  btnSolve;
    Button  btnRaveal;
    Button btnAsk;
    Button btnback;
    Riddle currentQuestion;
    ArrayList<Character> shuffelChrArry;
    ArrayList<TextView> selectedLettersArrayList;
    LinearLayout linearLayout;
    int[] guessWordsOrderIntArray;
    TextView[] tvGuessWordArray;
    int indx;
    /**
     * Static, so the value carries into the next GameLoop instance. Both board builders reset it
     * to 0, and the resume path then moves it to the first unrevealed slot.
     */
    static int counter;
    int myKey;
    int lngth=14;
    int checkAnswer;
    ArrayList<Integer> correctWordOrderIntegerArray;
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
        // Fourteen tiles. The loops and the saved strings all assume this count.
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

        // Flag 0 builds a new board; any other value restores the saved one.
        if (StoredData.getIsActivityResume(context)==0){
            onStartActivity();
        }else{
            onStartActivityResume();
        }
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
                // Integer division makes this true exactly when the player holds at least 300
                // coins. The net effect is 300 spent and 20 added, so 280 fewer coins.
                if (StoredData.getCoins(context)/300>=1)
                {
                    showDlgAfterAnswer();
                    StoredData.setCoinsAdd(context,20);
                    StoredData.setIsResume(context,0);
                    StoredData.setNextLevelNo(context);
                    StoredData.setCoinsMinus(context,300);

                }
                else{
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
        loadInter();
    }

    /**
     * Builds a fresh board for the stored level. It saves the board with resume flag 1, so
     * reopening the activity shows the same tiles.
     */
    public void onStartActivity() {

        GlobalData.currentlevel = StoredData.getLevelNo(context);
        currentQuestion = GlobalData.riddles.get(GlobalData.currentlevel);
        tvRiddle.setText(currentQuestion.getRiddle());
        tvCoins.setText(""+StoredData.getCoins(context));
        // "no" means nothing has been revealed or hidden yet for this riddle. storRaveal and
        // storeDel replace it with a '0'/'1' string on first use.
        StoredData.setRevealStr(context,"no");
        StoredData.setDelStr(context,"no");
        counter =0;
        checkAnswer=0;
        counter =0;
        lngth=14;
        correctWordOrderIntegerArray=new ArrayList<>();
        selectedLettersArrayList=new ArrayList<TextView>();

        int temp=GlobalData.currentlevel+1;
        tvRiddleNo.setText("Riddle #"+temp);
        // Pads the answer with random lowercase letters up to 14 tiles; a 3-letter answer, for
        // example, gets 11 filler letters. The shuffle below then mixes the answer letters in.
        guessWordStr = getRanWordStr(lngth - currentQuestion.getAnswer().length());
        guessWordStr = guessWordStr + currentQuestion.getAnswer();
        guessWordsOrderIntArray=new int[currentQuestion.getAnswer().length()];
        guessChrs = guessWordStr.toCharArray();
        shuffelChrArry =new ArrayList<>();

        for(int i=0;i<guessWordStr.length();i++){
            char ch;
            ch=guessChrs[i];
            shuffelChrArry.add(ch);
        }

        Collections.shuffle(shuffelChrArry);
        String gssltrs="";
        for(int i = 0; i<lngth; i++) {
            gssltrs+=String.valueOf(shuffelChrArry.get(i));
            tvGuessWordArray[i].setText(""+String.valueOf(shuffelChrArry.get(i)));
            tvGuessWordArray[i].setVisibility(View.VISIBLE);
        }
        // The shuffled 14 letters are saved in tile order. The tile indexes written by storeDel
        // refer to this order.
        StoredData.setGssLetters(context,gssltrs);
        StoredData.setIsResume(context,1);

        linearLayout=(LinearLayout) findViewById(R.id.liaddViews);
        linearLayout.removeAllViews();
        LayoutInflater inflator = getLayoutInflater();

        for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {

            View childView = inflator.inflate(R.layout.txt_view, null);
            TextView textViewmani=(TextView)childView.findViewById(R.id.tv);
            textViewmani.setOnClickListener(this);
            // Tag "0,i" marks answer slot i for clickOnTheBoxes.
            textViewmani.setTag("0" +","+i);
            Typeface typeFace= Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
            textViewmani.setTypeface(typeFace);
            selectedLettersArrayList.add(textViewmani);

            selectedLettersArrayList.get(i).setText("");
            linearLayout.addView(childView);
        }

        for (int i =0; i < 14; i++) {
            tvGuessWordArray[i].setOnClickListener(this);
            // Tag "1,i" marks letter tile i.
            tvGuessWordArray[i].setTag("1"+","+i);
        }

    }

    /**
     * Rebuilds the saved board. Letters the player had placed are not saved, so every slot starts
     * empty and their tiles show again. Only revealed letters and the tiles they used up are
     * restored.
     */
    public void onStartActivityResume() {
        GlobalData.currentlevel = StoredData.getLevelNo(context);
        currentQuestion = GlobalData.riddles.get(GlobalData.currentlevel);
        tvRiddle.setText(currentQuestion.getRiddle());
        tvCoins.setText(""+StoredData.getCoins(context));

        checkAnswer=0;
        // The slots start empty again, so filling starts again from the first one.
        counter =0;
        lngth = StoredData.getLenthForDelete(context);

        correctWordOrderIntegerArray=new ArrayList<>();
        selectedLettersArrayList=new ArrayList<>();

        int temp=GlobalData.currentlevel+1;
        tvRiddleNo.setText("Riddle #"+temp);
        guessWordStr = StoredData.getGssLetters(context);

        guessWordsOrderIntArray=new int[currentQuestion.getAnswer().length()];
        guessChrs = guessWordStr.toCharArray();
        shuffelChrArry =new ArrayList<>();

        for(int i=0;i<guessWordStr.length();i++){
            char ch;
            ch=guessChrs[i];
            shuffelChrArry.add(ch);
        }

        String gssltrs="";
        // Reads exactly 14 saved letters, matching the string written by onStartActivity.
        for(int i = 0; i<14; i++) {
            gssltrs+=String.valueOf(shuffelChrArry.get(i));
            tvGuessWordArray[i].setText(""+String.valueOf(shuffelChrArry.get(i)));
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

        // Must run after the slots are inflated, since it writes into selectedLettersArrayList.
        setRvlOnStart();
        setDelOnStart();
    }

    @Override
    public void onClick(View v) {
        clickOnTheBoxes(v);
    }

    /**
     * Routes every tap on the board. Tags read "kind,index": kind 0 is an answer slot in
     * selectedLettersArrayList, and kind 1 is one of the 14 letter tiles in tvGuessWordArray. The
     * index is the position in that list.
     */
    public void clickOnTheBoxes(View v){

        PlaySounds.playSoundPass(context);

        String str[];
        str = v.getTag().toString().split(",");
        myKey=0;
        myKey=Integer.parseInt( str[0]);
        int key1;
        key1=Integer.parseInt(str[1]);
        indx=key1;

        // A filled slot that is still clickable gives its letter back to the tile it came from, as
        // recorded in guessWordsOrderIntArray. Revealed slots are made unclickable, so they never
        // give a letter back.
        if (myKey==0 && selectedLettersArrayList.get(indx).isClickable() && !selectedLettersArrayList.get(indx).getText().toString().isEmpty()&& selectedLettersArrayList.get(indx).getText().toString()!=null){

            String str2=selectedLettersArrayList.get(indx).getText().toString();
            tvGuessWordArray[guessWordsOrderIntArray[indx]].setText(str2);
            tvGuessWordArray[guessWordsOrderIntArray[indx]].setVisibility(View.VISIBLE);
            selectedLettersArrayList.get(indx).setText("");
            // Freed slots are kept sorted so the next tile tap refills the lowest one first. For
            // example, freeing slots 3 and then 1 makes the next two taps fill 1, then 3.
            correctWordOrderIntegerArray.add(indx);
            Collections.sort(correctWordOrderIntegerArray);
            for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {
                // Replaces the wrong-answer red once the player changes a letter.
                selectedLettersArrayList.get(i).setTextColor(Color.parseColor("#DA5150"));
            }
        }

        if(myKey==1 && !tvGuessWordArray[indx].getText().toString().isEmpty()&& tvGuessWordArray[indx].getText().toString()!=null) {

            String str2=tvGuessWordArray[indx].getText().toString();

            // Freed slots take priority over counter, which only moves forward.
            if (!correctWordOrderIntegerArray.isEmpty()){
                int cix;
                cix=correctWordOrderIntegerArray.get(0);
                correctWordOrderIntegerArray.remove(0);
                guessWordsOrderIntArray[cix]=indx;
                selectedLettersArrayList.get(cix).setText(str2);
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
                        selectedLettersArrayList.get(counter).setText(str2);
                        guessWordsOrderIntArray[counter]=indx;
                        counter++;
                        // kyv equals indx here, because the entry at counter-1 was just set to
                        // it.
                        int kyv=guessWordsOrderIntArray[counter-1];
                        tvGuessWordArray[kyv].setText("");
                        tvGuessWordArray[indx].setVisibility(View.INVISIBLE);

                    }
                }
            }
            // Runs after every tile tap, even when nothing moved, so a full board is judged again.
            checkIsWordCompleteMethod();
        }
    }

    /**
     * Judges the answer only once every slot holds a letter. The comparison is case-sensitive,
     * while filler letters are always lowercase.
     */
    public void checkIsWordCompleteMethod() {
        checkAnswer=0;
        for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {
            if(!selectedLettersArrayList.get(i).getText().toString().isEmpty()){
                checkAnswer++;
            }
        }
        if (checkAnswer==currentQuestion.getAnswer().length()){
            String sttr;
            sttr=selectedLettersArrayList.get(0).getText().toString();
            for (int i = 1; i < currentQuestion.getAnswer().length(); i++) {
                sttr=sttr + selectedLettersArrayList.get(i).getText().toString();
            }

            if (sttr.equals(currentQuestion.getAnswer())){

                StoredData.setCoinsAdd(context,20);
                // If riddles remain, clearing the resume flag makes the next open build a fresh
                // board, and the dialog leads on. After the last riddle the activity just closes.
                if (StoredData.getLevelNo(context) < GlobalData.riddles.size()) {
                    StoredData.setIsResume(context, 0);
                    showDlgAfterAnswer();
                } else {
                    finish();
                }
                // Runs after the dialog is shown. The dialog's Continue button reads the level
                // number only when tapped, and by then this has run.
                StoredData.setNextLevelNo(context);

            } else {

                // A wrong answer turns every slot red until a slot is tapped.
                for (int i = 0; i < currentQuestion.getAnswer().length(); i++) {
                    selectedLettersArrayList.get(i).setTextColor(Color.parseColor("#FF0000"));
                }
                PlaySounds.playSoundFail(context);
            }
        }
    }

    public void onClickButtonRaveal() {
        // Needs at least 100 coins; otherwise the shop opens.
        if (StoredData.getCoins(context)/100>=1){
            String strcc;
            String answs = currentQuestion.getAnswer();
            // Corrects only the first slot that differs from the answer, then stops at the break
            // below.
            for (int iChar = 0; iChar < answs.length(); iChar++) {
                strcc=Character.toString(answs.charAt(iChar));
                if(!strcc.equals(selectedLettersArrayList.get(iChar).getText().toString())){
                    // A wrong letter in that slot goes back to its source tile first, so it is not
                    // lost from the board.
                    if (!selectedLettersArrayList.get(iChar).getText().toString().isEmpty()){
                        tvGuessWordArray[guessWordsOrderIntArray[iChar]].setText(selectedLettersArrayList.get(iChar).getText().toString());
                        tvGuessWordArray[guessWordsOrderIntArray[iChar]].setVisibility(View.VISIBLE);
                    }
                    selectedLettersArrayList.get(iChar).setText(strcc);

                    // Locking the slot keeps a tap from sending the revealed letter back to the
                    // tiles.
                    selectedLettersArrayList.get(iChar).setClickable(false);
                    selectedLettersArrayList.get(iChar).setBackground(null);
                    // Hides one visible tile carrying the revealed letter, matched
                    // case-insensitively. Its index is recorded so a resumed board hides it again.
                    for (int i=0;i<14;i++){
                        if (strcc.equalsIgnoreCase(tvGuessWordArray[i].getText().toString())&& tvGuessWordArray[i].getVisibility()==View.VISIBLE){
                            tvGuessWordArray[i].setVisibility(View.INVISIBLE);
                            storeDel(i);
                            break;
                        }
                    }

                    checkIsWordCompleteMethod();
                    int dd;
                    // The revealed slot is no longer free, so it leaves the refill list.
                    dd=correctWordOrderIntegerArray.indexOf(iChar);
                    if(dd>=0){
                        correctWordOrderIntegerArray.remove(dd);
                    }
                    // Equals counter = iChar + 1 and moves the fill position past the revealed
                    // slot. For example, counter 1 with a reveal at 3 gives 4. A reveal behind
                    // counter leaves it unchanged.
                    if (iChar >= counter){
                        counter = (counter+(iChar- counter)) + 1;
                    }
                    // Saved so onStartActivityResume can restore revealed letters.
                    storRaveal(iChar);

                    break;

                }
            }
            StoredData.setCoinsMinus(context,100);
            tvCoins.setText(""+StoredData.getCoins(context));
            PlaySounds.playSoundRaveal(context);
        }
        else{
            startActivity(new Intent(this,Shopping.class));
        }
    }

    /**
     * Returns mLenth letters from 'a' to 'z', because 97 + [0,26) truncates to 97..122. A zero or
     * negative length gives an empty string.
     */
    String getRanWordStr (final int mLenth) {
        String numStr = new String();
        int j = 0;
        while ( j < mLenth) {
            int random = (int) (97 +  Math.random() * 26 ); // 97-122
            char myChar = (char) random;
            numStr = numStr + myChar;
            j++;
        }
        return numStr;
    }

    /**
     * The dialog is not cancelable, so Continue is the only way out. Continue either closes the
     * activity after the last riddle or builds the next board.
     */
    public void showDlgAfterAnswer(){
        PlaySounds.playSoundLevel(context);
        final Dialog dialog = new Dialog(this ,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.on_complete_dialog);
        dialog.setCancelable(false);
        Typeface typeFace= Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        final TextView tv1 = (TextView) dialog.findViewById(R.id.tvRiddle);
        TextView tvPoints = (TextView) dialog.findViewById(R.id.tvCoinsPlus);
        TextView tvcongrat = (TextView) dialog.findViewById(R.id.tvCongrations);
        Button btnCon = (Button) dialog.findViewById(R.id.btnConti);
        Button btnShare = (Button) dialog.findViewById(R.id.btnShare);

        tvPoints.setTypeface(typeFace);
        tvcongrat.setTypeface(typeFace);
        btnCon.setTypeface(typeFace);
        btnShare.setTypeface(typeFace);
        tv1.setTypeface(typeFace);

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String packename=getPackageName();
                final String appPackageName =packename;
                String shareBody="Awesome Tricky Riddles for you with game! http://play.google.com/store/apps/details?id="+ appPackageName;
                share.putExtra(Intent.EXTRA_SUBJECT, "Lets Play Tricky Riddles Game");
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(share, "Share Via"));
            }
        });

        LinearLayout linearLayoutz=(LinearLayout)dialog.findViewById(R.id.llLoadBoxs);
        linearLayoutz.removeAllViews();
        LayoutInflater inflatorz = getLayoutInflater();
        for (int i3 = 0; i3 < currentQuestion.getAnswer().length(); i3++) {
            View childViewz = inflatorz.inflate(R.layout.tvanswersample, null);
            TextView textViewmanz=(TextView)childViewz.findViewById(R.id.tv);
            textViewmanz.setText(""+currentQuestion.getAnswer().toCharArray()[i3]);
            Typeface typeFacz= Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
            textViewmanz.setTypeface(typeFacz);
            linearLayoutz.addView(childViewz);
        }
        tv1.setText(currentQuestion.getRiddle());
        btnCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level number has already been advanced, so reaching the riddle count means
                // the last riddle is done.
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
     * Keeps one character per answer position, with '1' marking a revealed letter. With "no"
     * stored, the first call builds the whole string; index 2 of a 4-letter answer, for example,
     * gives "0010".
     */
    public void storRaveal(int indIx){

        if (StoredData.getRevealStr(context).equalsIgnoreCase("no")){
            String regstr="";

            for (int i=0;i<currentQuestion.getAnswer().length();i++){
                if (indIx==i){
                    regstr+="1";
                } else {
                    regstr+="0";
                }
            }
            StoredData.setRevealStr(context,regstr);

        } else {
            char[] che=StoredData.getRevealStr(context).toCharArray();
            che[indIx]='1';
            String regstr = "";
            for (char ch : che) {
                regstr += ch;
            }
            StoredData.setRevealStr(context,regstr);

        }
    }

    /**
     * The first unrevealed position becomes the fill position. With "no" stored, neither loop
     * matches and nothing changes.
     */
    public void setRvlOnStart(){
        char[] che=StoredData.getRevealStr(context).toCharArray();
        for(int i=0;i<che.length;i++){
            if (che[i]=='0'){
                counter=i;
                break;
            }
        }
        che=StoredData.getRevealStr(context).toCharArray();
        for(int i=0;i<che.length;i++){
            if (che[i]=='1'){
                selectedLettersArrayList.get(i).setText(""+ currentQuestion.getAnswer().toCharArray()[i]);
                selectedLettersArrayList.get(i).setClickable(false);
                selectedLettersArrayList.get(i).setBackground(null);
            }
        }
    }

    /**
     * Hides again the tiles used up by reveals; "no" matches nothing.
     */
    public void setDelOnStart(){
        char[] che=StoredData.getDelStr(context).toCharArray();
        for(int i=0;i<che.length;i++){
            if (che[i]=='1'){
                tvGuessWordArray[i].setText("");
                tvGuessWordArray[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Uses the same scheme as storRaveal but over the 14 tiles; tile 5 on first use, for example,
     * gives "00000100000000".
     */
    public void storeDel(int in){

        if (StoredData.getDelStr(context).equalsIgnoreCase("no")){
            String regstr="";

            for (int i=0;i<14;i++){
                if (in==i){
                    regstr+="1";
                } else {
                    regstr+="0";
                }
            }
            StoredData.setDelStr(context,regstr);

        } else {
            char[] che=StoredData.getDelStr(context).toCharArray();
            che[in]='1';
            String regstr = "";
            for (char ch : che) {
                regstr += ch;
            }
            StoredData.setDelStr(context,regstr);

        }
    }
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

    @Override
    public void onBackPressed() {
        // Shown before super.onBackPressed, which finishes the activity.
        showInter();
        super.onBackPressed();
        counter =0;
        finish();
        overridePendingTransition( R.anim.no_move, R.anim.right_out );
    }

    /**
     * Shares the current riddle text together with a store link.
     */
    public void onAskClick() {

          Intent share = new Intent(Intent.ACTION_SEND);
         share.setType("text/plain");
         String packename=getPackageName();
         final String appPackageName =packename;
     String shareBody=tvRiddle.getText()+ " http://play.google.com/store/apps/details?id="+ appPackageName;
         share.putExtra(Intent.EXTRA_SUBJECT, "Lets Play Tricky Riddles Game");
        share.putExtra(Intent.EXTRA_TEXT, shareBody);
        context.startActivity(Intent.createChooser(share, "Share Via"));
    }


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
                // These views are hidden, and rlSC shown, only while the bitmap is taken, then put
                // back. Any other takePart leaves bitmap null and reaches the error toast.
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
     * interstitial stays null until a load succeeds and is cleared again on failure; showInter
     * checks for null before showing.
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
    public void showInter()
    {
        if (interstitial != null) {
            interstitial.show(GameLoop.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
