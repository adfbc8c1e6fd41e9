/*
 * Runs one quiz game of up to 19 questions loaded from QuizDB. It shows a question with four
 * options, checks the tapped option and plays a sound, and on a correct answer animates to the
 * next question. After each correct answer the shared container is collapsed and expanded twice:
 * first to show the money stack scrolling one step, then to bring back the lifeline panel, with
 * isMoneyStackCollapsed telling each animation end which phase it is in. A wrong answer, or
 * passing question 18, hands currentQuestionNumber to GameOverActivity. Text-to-speech reads each
 * question when the stored preference allows it.
 */
package com.fennedex.kaunbanegaarabpati;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fennedex.kaunbanegaarabpati.database.QuizDB;
import com.fennedex.kaunbanegaarabpati.model.Question;

import java.util.ArrayList;
import java.util.Locale;

public class QuestionActivity extends Activity implements TextToSpeech.OnInitListener {
	private static final String TAG = "QuestionActivity";
	LinearLayout llMoneyStackContainer;
	HorizontalScrollView scrollViewMoneyStack;
	RelativeLayout rrBothContainer,rrMoneyStackContainer,rrLifeLineContainer;
	TextView txtQuestion,txtAnswerA,txtAnswerB,txtAnswerC,txtAnswerD;
	Button btnFiftyFifty,btnFlipQuestion,btnGoogleSearch,btnMusic,btnSound;
	ArrayList<Question> questionList;
	Question currentQuestion;
	View viewHomeAnswerOverlay;
	
	/**
	 * Replaced on each playSound call; the completion listener releases each player it receives.
	 */
	MediaPlayer  mp;
	
	/**
	 * Index into questionList of the shown question; the game covers 0 to 18, and the value is
	 * sent to GameOverActivity as the step reached.
	 */
	int currentQuestionNumber=0;
	/**
	 * Counts forward colour steps in correctAnswerColor; it is never reset here, so the blink loop
	 * stops once it passes 5.
	 */
	int animationCount=0;
	/**
	 * Pixels the money stack scrolls per correct answer, equal to the width of one money TextView
	 * as set in fillMoneyStack.
	 */
	int scrollByValue=0;
	/**
	 * Height of rrBothContainer saved just before collapsing, used by expand as its target because
	 * the view's own height is being animated.
	 */
	int rrBothContainerHeight=0;
	/**
	 * Phase flag for the collapse/expand chain: false while heading to the money stack, true once
	 * the stack has scrolled and the lifelines should return.
	 */
	boolean isMoneyStackCollapsed=false; 
	
	QuizDB db;
	
	SharedPreferences kbaSettings;
	TextToSpeech textToSpeech;
	
	 @Override 
	    protected void onCreate(Bundle savedInstanceState) { 
	        super.onCreate(savedInstanceState); 
	        setContentView(R.layout.activity_question);
	       	        
	        db = new QuizDB(this);
	        
	        db.openDB();
	        questionList = db.getSingleGameQuestions();
	        db.closeDB();
	        // A game reads indices 0 to 18, so it needs 19 entries; with fewer,
	        // updateAllQuestionDisplayed is called and the list is loaded again.
	        if(questionList.size()<19){
	        	//Reset Question Displayed
	        	db.openDB();
	        	db.updateAllQuestionDisplayed();
	        	questionList = db.getSingleGameQuestions();
		        db.closeDB();
	        }
	        
	        kbaSettings = getSharedPreferences("KbaPref", MODE_PRIVATE);
	        // onInit is called back later and reads the first question aloud, so it relies on
	        // fillQuestionDetails below having set currentQuestion.
	        textToSpeech = new TextToSpeech(this, this);
	        
	        initializeView();
	        viewEventListeners();
	        
	        // fillQuestionDetails needs the views found in initializeView and the list loaded
	        // above, and fillMoneyStack needs the container found there.
	        fillQuestionDetails();
	        fillMoneyStack();			        		         
	    } 
	 
	 private void initializeView(){
		 viewHomeAnswerOverlay = findViewById(R.id.home_view_answers_overlay);
		 viewHomeAnswerOverlay.setVisibility(View.GONE);
		 
		 rrBothContainer = findViewById(R.id.home_rr_both_container);
		 rrMoneyStackContainer = findViewById(R.id.home_rr_money_stack_container);
		 rrLifeLineContainer = findViewById(R.id.home_rr_life_line_container);
		 
		 scrollViewMoneyStack = findViewById(R.id.horizontal_scrollview_money_stack);
		 llMoneyStackContainer = findViewById(R.id.home_ll_money_stack_container);
		 
		 txtAnswerA = findViewById(R.id.home_txt_answer_a);
		 txtAnswerB = findViewById(R.id.home_txt_answer_b);
		 txtAnswerC = findViewById(R.id.home_txt_answer_c);
		 txtAnswerD = findViewById(R.id.home_txt_answer_d);
		 
		 txtQuestion = findViewById(R.id.home_txt_question);
		 
		 btnFiftyFifty = findViewById(R.id.home_btn_fifty_fifty);
		 btnFlipQuestion = findViewById(R.id.home_btn_flip_question);
		 btnGoogleSearch = findViewById(R.id.home_btn_google_question);
		 
		 btnMusic = findViewById(R.id.home_btn_music);
		 btnSound = findViewById(R.id.home_btn_sound);
		 AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
		 // The icon starts muted when the music stream is already at zero, matching what the sound
		 // button toggles.
		 if (amanager.getStreamVolume(AudioManager.STREAM_MUSIC) <=0) {
			 btnSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.sound_off_button_background));
		 }
		
		 // The music button shows the text-to-speech preference, which defaults to on.
		 if(!getIsTTSEnabledPref()) {
			 btnMusic.setBackgroundDrawable(getResources().getDrawable(R.drawable.music_off_button_background));
		 }
	 }
	 
	 private void viewEventListeners(){
		 // Consuming every touch keeps the player from scrolling the money stack; it moves only
		 // through scrollBy in nextMoneyStackAnimation.
		 scrollViewMoneyStack.setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		            return true;
		        }
		    });
		 
		 // Each option passes its letter, which is compared against the upper-cased correct_ans,
		 // and its own view for colouring.
		 txtAnswerA.setOnClickListener(new View.OnClickListener() {
				
				@SuppressLint("NewApi") @Override
				public void onClick(View v) {
					checkUserAnswer("A",txtAnswerA);
				}
			});
		 
		 txtAnswerB.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					checkUserAnswer("B",txtAnswerB);
				}
			});
		 
		 txtAnswerC.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					checkUserAnswer("C",txtAnswerC);
				}
			});
		 
		 txtAnswerD.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					checkUserAnswer("D",txtAnswerD);
				}
			});
		 
		 btnFiftyFifty.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// i counts blanked options, so two wrong answers are cleared, checked in the
					// order A, C, B, D. For example, correct B clears A and C, and correct A
					// clears C and B. D needs no increment because it is checked last.
					int i=0;
					if(!currentQuestion.correct_ans.toUpperCase().equals("A")  && i<2){
						txtAnswerA.setText("");
						i++;
					}
					if(!currentQuestion.correct_ans.toUpperCase().equals("C")  && i<2){
						txtAnswerC.setText("");
						i++;
					}
					if(!currentQuestion.correct_ans.toUpperCase().equals("B")  && i<2){
						txtAnswerB.setText("");
						i++;
					}
					if(!currentQuestion.correct_ans.toUpperCase().equals("D") && i<2){
						txtAnswerD.setText("");
					}
					// Disabled for the rest of this screen; nothing here enables it again.
					v.setEnabled(false);
				}
			});
		 
		 btnFlipQuestion.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Stops any reading of the old question before the new one is queued.
					if (textToSpeech.isSpeaking()) {
						textToSpeech.stop();
					}
					
					 // The replacement is the last entry of questionList; currentQuestionNumber is
					 // unchanged, so the next correct answer still moves to the following index.
					 currentQuestion = questionList.get(questionList.size()-1);
					txtQuestion.setText(currentQuestion.question);
					txtAnswerA.setText(currentQuestion.answer_a);
					txtAnswerB.setText(currentQuestion.answer_b);
					txtAnswerC.setText(currentQuestion.answer_c);
					txtAnswerD.setText(currentQuestion.answer_d);
					
					v.setEnabled(false);
					
					if (getIsTTSEnabledPref()) {
						speakText(currentQuestion.question);
						speakText("Option A");
						speakText(currentQuestion.answer_a);
						speakText("Option B");
						speakText(currentQuestion.answer_b);
						speakText("Option C");
						speakText(currentQuestion.answer_c);
						speakText("Option D");
						speakText(currentQuestion.answer_d);
					}
				}
			});
		 
		 btnGoogleSearch.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Percent-encoded (a space as %20), and the text goes into the fragment after
					// "#q=".
					String url = "https://www.google.co.in/#q="+Uri.encode(currentQuestion.question);
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(browserIntent);
					
					// Like the other lifelines, this works once per screen.
					v.setEnabled(false);
				}
			});
		 
		 btnMusic.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Toggles the stored preference; turning it off also cuts off speech already
					// queued.
					if (getIsTTSEnabledPref()) {
						setIsTTSEnabledPref(false);
						btnMusic.setBackgroundDrawable(getResources().getDrawable(R.drawable.music_off_button_background));
						if (textToSpeech!=null && textToSpeech.isSpeaking()) {
							textToSpeech.stop();
						}
					}else{
						setIsTTSEnabledPref(true);
						btnMusic.setBackgroundDrawable(getResources().getDrawable(R.drawable.music_button_background));
					}						
				}
			});
		 
		 btnSound.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Toggles the device's music stream between silent and its maximum, not only
					// this app's sound; the flag 0 shows no volume UI.
					AudioManager amanager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
			 		Log.i(TAG, "amanager.getStreamVolume(AudioManager.STREAM_MUSIC) : "+amanager.getStreamVolume(AudioManager.STREAM_MUSIC));
			 		if (amanager.getStreamVolume(AudioManager.STREAM_MUSIC) <=0) {
			 			amanager.setStreamVolume(AudioManager.STREAM_MUSIC,amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
			 			btnSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.sound_button_background));
				     }else{
				    	 amanager.setStreamVolume(AudioManager.STREAM_MUSIC,0,0);
				    	 btnSound.setBackgroundDrawable(getResources().getDrawable(R.drawable.sound_off_button_background));
				     }
				}
			});
	 }
	 
	 @Override
	 protected void onDestroy() {
		 //shutdown textToSpeech
		 if (textToSpeech != null) {
            textToSpeech.stop();
			textToSpeech.shutdown();
		 }
		 // A sound still playing is released with the screen; a finished one was released already.
		 if (mp != null) {
			mp.release();
		 }
		 super.onDestroy();	 
	 }

	 private void speakText(String text) {
		 // QUEUE_ADD appends rather than replaces, so consecutive calls read the question and each
		 // labelled option in order.
		 textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
	 }
	 
	 private void checkUserAnswer(String selectedAnswer, View selectedAnswerView) {
		 // The overlay blocks further taps until the next question is ready; the final expand
		 // hides it, and gameOver leaves it shown.
		 viewHomeAnswerOverlay.setVisibility(View.VISIBLE);
		 if (currentQuestion.correct_ans.toUpperCase().equals(selectedAnswer)) {
			 selectedAnswerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.correct_answer_background));
			 // The sound's completion listener decides what follows: the next question here, or
			 // game over for the buzzer.
			 playSound(R.raw.correct);
		 }else {
			 //gameover
			 selectedAnswerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.wrong_answer_background));
			 // On a wrong answer the correct option is also highlighted, so both colours show
			 // while the buzzer plays.
			 if (currentQuestion.correct_ans.toUpperCase().equals("A")) {
				 txtAnswerA.setBackgroundDrawable(getResources().getDrawable(R.drawable.correct_answer_background));
			 }
			 else if (currentQuestion.correct_ans.toUpperCase().equals("B")) {
				 txtAnswerB.setBackgroundDrawable(getResources().getDrawable(R.drawable.correct_answer_background));
			 }else if (currentQuestion.correct_ans.toUpperCase().equals("C")) {
				 txtAnswerC.setBackgroundDrawable(getResources().getDrawable(R.drawable.correct_answer_background));
			 }else if(currentQuestion.correct_ans.toUpperCase().equals("D")) {
				 txtAnswerD.setBackgroundDrawable(getResources().getDrawable(R.drawable.correct_answer_background));
			 }
			 
			 playSound(R.raw.buzzer);						 
		 }
	 }
	 
	 public int dpToPx(int dp) {
		    // Scales by xdpi over DENSITY_DEFAULT (160); for example, xdpi 320 turns 100 dp into
		    // 200 px. pxToDp divides by the same factor.
		    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		    int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));       
		    return px;
		}
	 
	 public int pxToDp(int px) {
	    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	    int dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));       
	    return dp;
	}
	 
	 private void nextMoneyStackAnimation(){
		 isMoneyStackCollapsed = true;
		 Log.i(TAG, "nextMoneyStackAnimation Called . . . ");
			
		// The scroll is spread over the 20 ticks of a 1000 ms timer at 50 ms. scrollFactor is the
		// base step, and remainingWidth gives one extra pixel to each of the first ticks. For
		// example, 337 px gives 16 and 17, so 17 ticks of 17 px plus 3 of 16 px sum to 337.
		int scrollFactor = scrollByValue/20;
		final int remainingWidth = scrollByValue - (20 * scrollFactor);
	
		final int totalCountDown=1000,intervalTime=50;
			new CountDownTimer(totalCountDown, intervalTime) {
			    int count=0;
			
				public void onTick(long millisUntilFinished) {
					// Elapsed milliseconds. Divided by intervalTime it gives the tick index, 0 to 19.
					int elapsedTime = (int) (totalCountDown-millisUntilFinished);					
					if (elapsedTime/intervalTime < remainingWidth ) {
						scrollViewMoneyStack.scrollBy(scrollFactor+1, 0);
						count = count + scrollFactor+1;
					}
					else{
						scrollViewMoneyStack.scrollBy(scrollFactor, 0);
						count = count + scrollFactor;
					}
			    }

			    public void onFinish() {
			    	// Scrolls whatever the ticks left out, so the total always equals
			    	// scrollByValue even when a tick is skipped.
			    	scrollViewMoneyStack.scrollBy(scrollByValue-count, 0);
			        
			    	// After Money stack Animation
			    	new CountDownTimer(500, 500) {
						
						@Override
						public void onTick(long millisUntilFinished) {
						}					
						@Override
						public void onFinish() {
							collapse(rrBothContainer);
						}
					}.start();
			    }
			}.start();
	 }

	 private void nextQuestionFillAnimation(){	
		 	
		 	// The text fades out while the container collapses; the money stack step starts when
		 	// the following expand ends.
		 	fadeOut(txtAnswerA);
		 	fadeOut(txtAnswerB);
		 	fadeOut(txtAnswerC);
		 	fadeOut(txtAnswerD);
	    	fadeOut(txtQuestion);
	    
		 	// false sends the chain through the money stack first; collapse and expand both branch
		 	// on it.
		 	isMoneyStackCollapsed = false;
		 	
	    	// Saved before collapsing so expand knows the full height to grow back to.
	    	rrBothContainerHeight = rrBothContainer.getHeight();
			collapse(rrBothContainer);
			
			// After one second, when the 500 ms collapse and the 500 ms expand are done, the next
			// question is filled in while the money stack is showing.
			new CountDownTimer(1000, 1000) {
				
				@Override
				public void onTick(long millisUntilFinished) {						
				}					
				@Override
				public void onFinish() {
					currentQuestionNumber++;
		    		// Index 18 is the last question; going past it ends the game.
		    		if (currentQuestionNumber <=18) {
		    			fillQuestionDetails();
		    			//Reset Background
		    			txtAnswerA.setBackgroundDrawable(null);
		    			txtAnswerB.setBackgroundDrawable(null);
		    			txtAnswerC.setBackgroundDrawable(null);
		    			txtAnswerD.setBackgroundDrawable(null);
		    			
		    			fadeIn(txtAnswerA);
		    			fadeIn(txtAnswerB);
		    			fadeIn(txtAnswerC);
		    			fadeIn(txtAnswerD);
		    			fadeIn(txtQuestion);
		    		}else{
		    			gameOver();
		    		}
				}
			}.start();	
	 
	 }
	 
	 private void fillQuestionDetails(){
		 if (currentQuestionNumber <=18) {
			 // The shown question's id goes to updateQuestionDisplayed, with the database opened
			 // and closed around the call as in onCreate.
			 currentQuestion = questionList.get(currentQuestionNumber);
			 
			 db.openDB();
			 db.updateQuestionDisplayed(currentQuestion.id);
			 db.closeDB();
			 Log.i(TAG, "currentQuestion.correct_ans : "+currentQuestion.correct_ans);
			 txtQuestion.setText(currentQuestion.question);
			 txtAnswerA.setText(currentQuestion.answer_a);
			 txtAnswerB.setText(currentQuestion.answer_b);
			 txtAnswerC.setText(currentQuestion.answer_c);
			 txtAnswerD.setText(currentQuestion.answer_d);				 
		}else{
			gameOver();
		}
	 }
	 
	 private void fillMoneyStack() {
			Display display = getWindowManager().getDefaultDisplay();
			int windowWidth = display.getWidth();
			
			// Each money item is 100/320 of the screen width; for example, 1080 px gives 337 px by
			// integer division. The stack scrolls by this same width per step.
			int textViewWidth =  100 * windowWidth / 320;
			
			scrollByValue = textViewWidth;
					
			for (int i = 0; i < KaunBanegaArabpati.moneyStackList.size(); i++) {
				TextView txtMoneyStackValue = (TextView) getLayoutInflater().inflate(R.layout.text_money_stack, null);
				
				txtMoneyStackValue.setText(KaunBanegaArabpati.moneyStackList.get(i).stackValue);
				// The tag keeps the numeric amount alongside the display text.
				txtMoneyStackValue.setTag(KaunBanegaArabpati.moneyStackList.get(i).stackValueInt);
				txtMoneyStackValue.setGravity(Gravity.CENTER);
								
				LinearLayout.LayoutParams moneyStackValueParam = new LinearLayout.LayoutParams(dpToPx(100), 
																LinearLayout.LayoutParams.MATCH_PARENT);
				
				// Side margins of half the screen minus half an item let the first and last items
				// sit centred; for example, 540 - 168 = 372 px on a 1080 px screen.
				if (i==0) {
					moneyStackValueParam.leftMargin = windowWidth/2 - textViewWidth/2; 
				}
				
				if (i==KaunBanegaArabpati.moneyStackList.size()-1) {
					moneyStackValueParam.rightMargin = windowWidth/2 - textViewWidth/2; 
				}
							
				// Replaces the dpToPx(100) width given above, so every item matches scrollByValue.
				moneyStackValueParam.width = textViewWidth;
				
				llMoneyStackContainer.addView(txtMoneyStackValue,moneyStackValueParam);
			}
	 }
	 
	 private void correctAnswerColor(final View view){	
	    // Fades between the two colours over 500 ms and, after 500 ms, calls
	    // correctAnswerColorRev, which calls back here. animationCount ends the loop after the
	    // sixth forward step, since it is raised only here.
	    ColorDrawable[] color = {new ColorDrawable(getResources().getColor(R.color.app_nav_bar)), new ColorDrawable(getResources().getColor(R.color.answer_wrong_bg))};		  	    
	    TransitionDrawable trans = new TransitionDrawable(color);

	    view.setBackgroundDrawable(trans);
	    trans.startTransition(500);
	    
	    animationCount++;
	    if (animationCount <= 5) {
	    	new CountDownTimer(500, 500) {
				
				@Override
				public void onTick(long millisUntilFinished) {
				}
				
				@Override
				public void onFinish() {
					correctAnswerColorRev(view);
				}
			}.start();
	    }
	 }
	 
	 private void correctAnswerColorRev(final View view){	
		    // Reverse fade of correctAnswerColor; it always hands back, so the loop ends only by
		    // the count check there.
		    ColorDrawable[] color = {new ColorDrawable(getResources().getColor(R.color.answer_wrong_bg)),new ColorDrawable(getResources().getColor(R.color.app_nav_bar))};		  	    
		    TransitionDrawable trans = new TransitionDrawable(color);

		    view.setBackgroundDrawable(trans);
		    trans.startTransition(500);
		    new CountDownTimer(500, 500) {
				
				@Override
				public void onTick(long millisUntilFinished) {
				}
				
				@Override
				public void onFinish() {
					correctAnswerColor(view);
				}
			}.start();
		 }
	 
	 private void gameOver(){
		 // Shows the overlay so no option can be tapped before the next screen opens; finish
		 // removes this screen so Back does not return to it.
		 viewHomeAnswerOverlay.setVisibility(View.VISIBLE);
		 Log.i(TAG, " - - - Game Over - - - ");
		 Intent intent = new Intent(this,GameOverActivity.class);
		 // The question index reached is passed on; for example, a wrong answer on the third
		 // question (index 2) sends 2.
		 intent.putExtra("MoneyStackIndex", currentQuestionNumber);
		 startActivity(intent);
		 finish();
	 }
	 
	 public void playSound(final int audioId) {		 
		 // Speech is stopped so it does not overlap the sound.
		 if (textToSpeech.isSpeaking()) {
			textToSpeech.stop();
		}
		 Log.i(TAG, " . . . play sound called . . . ");
		 mp = MediaPlayer.create(this, audioId);
		 mp.setLooping(false);
		 // The completion step drives the game: the buzzer leads to gameOver, any other sound to
		 // the next question. The player passed in is the one created here, and it is released
		 // first.
		 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
				if (audioId==R.raw.buzzer) {
					gameOver();
				}else {
					nextQuestionFillAnimation();
				}						
			}
		});		 
	      mp.start();
	 }
	 
	 private void fadeIn(final View view) {
		 // Fades a view in over 2000 ms on a decelerating curve and marks it VISIBLE when done,
		 // undoing fadeOut's GONE.
		 AlphaAnimation fadeIn = new AlphaAnimation(0.0f,1.0f);
		    fadeIn.setInterpolator(new DecelerateInterpolator());
		    fadeIn.setDuration(2000);
		    	
			AnimationSet animation = new AnimationSet( false);    
		    animation.addAnimation( fadeIn );
		    
			view.startAnimation( animation );
			animation.setAnimationListener(new Animation.AnimationListener() {
	
			@Override
			//Animation Started
			public void onAnimationStart(Animation animation) {
								
			}
	
			@Override
			//Animation Ended
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}
	
			@Override
			//Animation Repeated
			public void onAnimationRepeat(Animation animation) {
	
			}
			});
	 }
	 
	 private void fadeOut(final View view) {
		 // A 1000 ms accelerating fade; the view is set GONE at the end so it stays hidden once
		 // the animation is over.
		 AlphaAnimation fadeOut = new AlphaAnimation(1.0f,0.0f);
		 fadeOut.setInterpolator(new AccelerateInterpolator());
		 fadeOut.setDuration(1000);
		    	
			AnimationSet animation = new AnimationSet( false);    
		    animation.addAnimation( fadeOut );
		    
			view.startAnimation( animation );
			animation.setAnimationListener(new Animation.AnimationListener() {
	
			@Override
			//Animation Started
			public void onAnimationStart(Animation animation) {
								
			}
	
			@Override
			//Animation Ended
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
	
			@Override
			//Animation Repeated
			public void onAnimationRepeat(Animation animation) {
	
			}
			});
	 }
	 
	 public void fadeInOut(final View v) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f,1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);
        

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f,0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(0);
        fadeOut.setDuration(1000);
        
        // The set holds only the fade-out, so the view fades over 1000 ms and is set GONE at the
        // end.
        AnimationSet animation = new AnimationSet( false);    
        animation.addAnimation( fadeOut );

        // handle onAnimationEnd
        animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation arg0) {
                	v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationStart(Animation arg0) {
                }
        });

        // start animation
        v.startAnimation( animation );
	}
	 
	public void expand(final View v) {
	    // Grows v from 0 to rrBothContainerHeight over 500 ms; for example, 600 px at
	    // interpolatedTime 0.5 gives 300 px. Its end step continues the chain by
	    // isMoneyStackCollapsed: it either scrolls the money stack, or hides the overlay and reads
	    // the new question.
	    v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    final int targtetHeight = rrBothContainerHeight;
	
	    v.getLayoutParams().height = 0;
	    v.setVisibility(View.VISIBLE);
	    Animation a = new Animation()
	    {
	        @Override
	        protected void applyTransformation(float interpolatedTime, Transformation t) {
	        	// Android applies the last step once more in the next frame, when hasEnded() is
	        	// already true, so only the first end step runs the flow below, and the second sets
	        	// the full height in the else branch.
	        	if (interpolatedTime == 1f && !hasEnded()) {
	        		if (!isMoneyStackCollapsed) {
						nextMoneyStackAnimation();
					}else {
						viewHomeAnswerOverlay.setVisibility(View.GONE);
						// Question 0 is read by onInit, so only later questions are read here.
						if (currentQuestionNumber>0 && getIsTTSEnabledPref()) {
							speakText(currentQuestion.question);
							speakText("Option A");
							speakText(currentQuestion.answer_a);
							speakText("Option B");
							speakText(currentQuestion.answer_b);
							speakText("Option C");
							speakText(currentQuestion.answer_c);
							speakText("Option D");
							speakText(currentQuestion.answer_d);
						}
					}
				}else {
					// WRAP_CONTENT at the final step lets the container size to its content
					// instead of the saved pixel height.
					v.getLayoutParams().height = interpolatedTime == 1
			                ? LinearLayout.LayoutParams.WRAP_CONTENT
			                : (int)(targtetHeight * interpolatedTime);
			        v.requestLayout();
				}
	        	
	            
	        }

	        @Override
	        public boolean willChangeBounds() {
	            return true;
	        }
	    };

	    a.setDuration(500);
	    v.startAnimation(a);
	}
	
	public void collapse(final View v) {
	    // Shrinks v from its measured height to 0 over 500 ms (for example, 600 px at 0.25 gives
	    // 450 px), then swaps which panel is shown and calls expand.
	    final int initialHeight = v.getMeasuredHeight();
	
	    Animation a = new Animation()
	    {
	        @Override
	        protected void applyTransformation(float interpolatedTime, Transformation t) {
	            if(interpolatedTime == 1){	        	
	            	// After Collapse Expansion
	            	if (isMoneyStackCollapsed) {
	            		rrLifeLineContainer.setVisibility(View.VISIBLE);
	    	        	rrMoneyStackContainer.setVisibility(View.INVISIBLE);
					}else {
						rrLifeLineContainer.setVisibility(View.INVISIBLE);
	    	        	rrMoneyStackContainer.setVisibility(View.VISIBLE);
					}
	            	expand(v);
	            }else{
	                v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
	                v.requestLayout();
	            }
	        }

	        @Override
	        public boolean willChangeBounds() {
	            return true;
	        }
	    };

	    a.setDuration(500);
	    v.startAnimation(a);
	}
	
	private void setIsTTSEnabledPref(boolean isON) {
		SharedPreferences.Editor prefEditor = kbaSettings.edit();
		prefEditor.putBoolean("isTTSEnabled", isON);
		// commit writes synchronously, so a read right after sees the new value.
		prefEditor.commit();
	}
	
	private boolean getIsTTSEnabledPref() {
		// A missing key counts as on, so speech is enabled on a first run.
		return kbaSettings.getBoolean("isTTSEnabled", true);
	}

	@Override
	public void onInit(int status) {
		// Runs when the engine is ready; with UK English available it reads the first question,
		// set in onCreate, unless speech is turned off.
		if (status == TextToSpeech.SUCCESS) {
			int result = textToSpeech.setLanguage(Locale.UK);

			// Missing data or no support only shows a toast; the game goes on without speech.
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Toast.makeText(getApplicationContext(), "Speech is not supported.", Toast.LENGTH_LONG).show();
			} else {
				if (getIsTTSEnabledPref()) {
					speakText(currentQuestion.question);
					speakText("Option A");
					speakText(currentQuestion.answer_a);
					speakText("Option B");
					speakText(currentQuestion.answer_b);
					speakText("Option C");
					speakText(currentQuestion.answer_c);
					speakText("Option D");
					speakText(currentQuestion.answer_d);
				}				
			}
		}
	}
}
