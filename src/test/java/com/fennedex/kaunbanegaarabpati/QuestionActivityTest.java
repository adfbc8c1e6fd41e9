/*
 * Drives the launcher's QuestionActivity in Robolectric with every sound faked at 400 ms. The main
 * looper is advanced by hand, so the delayed steps after a click run only inside idle(). Helpers
 * find the right or wrong option from the current question's letter and read the drawable resource
 * behind a background. They also read the is_displayed flag straight from the quiz.sqlite file.
 * Tests cover dealing, answer colours and delays, the game over intent, the three lifelines, the
 * music and sound buttons, and reading aloud.
 */
package com.fennedex.kaunbanegaarabpati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennedex.kaunbanegaarabpati.model.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {
    /**
     * The order matches "ABCD", so a letter's index in that string is the index of its view here.
     */
    private static final int[] ANSWER_IDS = {R.id.home_txt_answer_a, R.id.home_txt_answer_b, R.id.home_txt_answer_c, R.id.home_txt_answer_d};

    private QuestionActivity activity;

    @Before
    public void setUp() throws Exception {
        // The host's part of a device's media player: each sound lasts 400 ms.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(400, 0));
        // The cast holds only while the manifest's launcher entry is QuestionActivity.
        activity = (QuestionActivity) StartApp.launch();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private static int index(String letter) {
        // Upper-casing lets a lower-case letter in correct_ans map too; any other letter gives -1,
        // and indexing ANSWER_IDS with -1 throws.
        return "ABCD".indexOf(letter.toUpperCase());
    }

    private TextView answer(boolean right) {
        int correct = index(activity.currentQuestion.correct_ans);
        // The wrong option is the one after the right one, wrapping round: if D (3) is right, A
        // (0) is picked.
        return view(ANSWER_IDS[right ? correct : (correct + 1) % 4]);
    }

    private static int drawableId(View v) {
        // Compares resource ids rather than drawables, since the shadow records which resource the
        // background was created from.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    private boolean isDisplayed(int questionId) {
        // Opens the database file read-only, apart from the activity's own handle, and reads the
        // flag directly; 1 means the question has been shown.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("quiz.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT is_displayed FROM questions WHERE id = ?", new String[]{String.valueOf(questionId)});
        cursor.moveToFirst();
        boolean displayed = cursor.getInt(0) == 1;
        cursor.close();
        db.close();
        return displayed;
    }

    private void idle(int seconds) {
        // Moves the paused main looper forward in virtual time so that runnables posted with a
        // delay of up to that long run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private List<String> spokenQuestion(Question q) {
        // These are the nine utterances for one question in the order the test expects them: the
        // question, then for each option its label followed by its text.
        return Arrays.asList(q.question, "Option A", q.answer_a, "Option B", q.answer_b, "Option C", q.answer_c, "Option D", q.answer_d);
    }

    @Test
    public void launchShowsFirstDealtQuestionAnswersAndMoneyStack() {
        Question first = activity.questionList.get(0);
        // Nineteen dealt questions line up with the nineteen paid steps of the twenty-cell stack,
        // whose cell 0 is nothing won.
        assertEquals(19, activity.questionList.size());
        assertEquals(first.question, view(R.id.home_txt_question).getText().toString());
        assertEquals(first.answer_a, view(R.id.home_txt_answer_a).getText().toString());
        assertEquals(first.answer_d, view(R.id.home_txt_answer_d).getText().toString());
        LinearLayout stack = activity.findViewById(R.id.home_ll_money_stack_container);
        assertEquals(20, stack.getChildCount());
        assertEquals("1 Arab", ((TextView) stack.getChildAt(19)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_rr_life_line_container).getVisibility());
        // Only the question on screen is marked as shown at launch; the second is marked when it
        // is displayed.
        assertTrue(isDisplayed(first.id));
        assertFalse(isDisplayed(activity.questionList.get(1).id));
    }

    @Test
    public void rightAnswerTurnsGreenThenNextQuestionAndMoneyStackMoveOn() {
        TextView right = answer(true);
        right.performClick();
        assertEquals(R.drawable.correct_answer_background, drawableId(right));
        // Straight after the click the answer is coloured and the overlay is shown; the move to
        // the next question waits for the looper.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_view_answers_overlay).getVisibility());

        // Six seconds covers the whole delayed sequence before the next question appears.
        idle(6);
        Question second = activity.questionList.get(1);
        assertEquals(second.question, view(R.id.home_txt_question).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.home_txt_question).getVisibility());
        assertEquals(second.answer_b, view(R.id.home_txt_answer_b).getText().toString());
        assertTrue(isDisplayed(second.id));
        // The background is cleared to null rather than reset to a drawable, so the next question
        // starts uncoloured.
        assertEquals(null, right.getBackground());
        // One cell of the money stack is 100/320 of the 320 px display.
        assertEquals(100, ((HorizontalScrollView) activity.findViewById(R.id.horizontal_scrollview_money_stack)).getScrollX());
        assertEquals(View.GONE, activity.findViewById(R.id.home_view_answers_overlay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_rr_life_line_container).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.home_rr_money_stack_container).getVisibility());
        // Back to its full height, so the next question does not start from a shorter one.
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, activity.findViewById(R.id.home_rr_both_container).getLayoutParams().height);
    }

    @Test
    public void answerSoundIsReleasedOncePlayedOrWhenTheScreenCloses() {
        answer(true).performClick();
        idle(6);
        // With a 400 ms sound, six seconds is enough for it to finish and its player to reach END,
        // that is, released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());

        // A second activity is built directly, clicked, and destroyed before its sound ends, to
        // check that closing the screen also releases the player.
        ActivityController<QuestionActivity> controller = Robolectric.buildActivity(QuestionActivity.class).setup();
        activity = controller.get();
        answer(true).performClick();
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mp).getState());
    }

    @Test
    public void wrongAnswerShowsRightOneThenGameOverWithRightAnswersSoFar() {
        answer(true).performClick();
        idle(6);
        TextView wrong = answer(false);
        wrong.performClick();
        assertEquals(R.drawable.wrong_answer_background, drawableId(wrong));
        assertEquals(R.drawable.correct_answer_background, drawableId(answer(true)));
        // Right after a wrong click nothing has been started yet: the game over screen only
        // follows the delay.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        idle(2);
        Intent gameOver = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), gameOver.getComponent().getClassName());
        // One right answer before the wrong one gives index 1, which the money stack shows as
        // "1,000".
        assertEquals(1, gameOver.getIntExtra("MoneyStackIndex", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nineteenRightAnswersEndTheGameWithIndexNineteen() {
        // Each loop answers one question and waits out its delay; after the nineteenth there is no
        // next question, so the game ends.
        for (int i = 0; i < 19; i++) {
            answer(true).performClick();
            idle(6);
        }
        Intent gameOver = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), gameOver.getComponent().getClassName());
        // Index 19 is the last stack entry, "1 Arab".
        assertEquals(19, gameOver.getIntExtra("MoneyStackIndex", -1));
    }

    @Test
    public void fiftyFiftyBlanksTwoWrongOptionsOnce() {
        View button = activity.findViewById(R.id.home_btn_fifty_fifty);
        button.performClick();
        int correct = index(activity.currentQuestion.correct_ans);
        int blank = 0;
        for (int i = 0; i < 4; i++) {
            // A blanked option is one whose text is empty. Exactly two must be blank and none of
            // them may be the right one.
            if (view(ANSWER_IDS[i]).getText().length() == 0) {
                blank++;
                assertTrue(i != correct);
            }
        }
        assertEquals(2, blank);
        // The button is disabled after one use, so the lifeline cannot be taken twice.
        assertFalse(button.isEnabled());
    }

    @Test
    public void flipShowsTheLastDealtQuestionOnce() {
        View button = activity.findViewById(R.id.home_btn_flip_question);
        button.performClick();
        // Index 18 is the last of the nineteen dealt questions.
        Question last = activity.questionList.get(18);
        assertEquals(last.question, view(R.id.home_txt_question).getText().toString());
        assertEquals(last.answer_c, view(R.id.home_txt_answer_c).getText().toString());
        assertFalse(button.isEnabled());

        // The flipped question is the one that the answer is checked against.
        TextView right = view(ANSWER_IDS[index(last.correct_ans)]);
        right.performClick();
        assertEquals(R.drawable.correct_answer_background, drawableId(right));
    }

    @Test
    public void webSearchOpensTheBrowserOnTheQuestionOnce() {
        View button = activity.findViewById(R.id.home_btn_google_question);
        button.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the end of the link is checked: the question is URL-encoded with Uri.encode after
        // "#q=".
        assertTrue(browser.getDataString().endsWith("#q=" + Uri.encode(activity.currentQuestion.question)));
        assertFalse(button.isEnabled());
    }

    @Test
    public void musicButtonTurnsReadingAloudOffAndOn() {
        View button = activity.findViewById(R.id.home_btn_music);
        button.performClick();
        // Each getBoolean default is the opposite of the expected value, so the assertion fails if
        // the key was never written.
        assertFalse(activity.getSharedPreferences("KbaPref", Context.MODE_PRIVATE).getBoolean("isTTSEnabled", true));
        assertEquals(R.drawable.music_off_button_background, drawableId(button));
        button.performClick();
        assertTrue(activity.getSharedPreferences("KbaPref", Context.MODE_PRIVATE).getBoolean("isTTSEnabled", false));
        assertEquals(R.drawable.music_button_background, drawableId(button));
    }

    @Test
    public void soundButtonMutesAndRestoresMediaVolume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Starting from 3, the first click mutes the stream to 0 and the second restores the
        // maximum, not the earlier 3.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        View button = activity.findViewById(R.id.home_btn_sound);
        button.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.sound_off_button_background, drawableId(button));
        button.performClick();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.sound_button_background, drawableId(button));
    }

    @Test
    public void questionsAreReadAloudAtStartAndForTheNextQuestion() {
        // The test marks UK English as available and fires onInit itself before anything is
        // spoken.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(spokenQuestion(activity.questionList.get(0)), shadowOf(tts).getSpokenTextList());

        answer(true).performClick();
        idle(6);
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        // The first nine entries are the first question, so everything from index 9 on must be the
        // second.
        assertEquals(spokenQuestion(activity.questionList.get(1)), spoken.subList(9, spoken.size()));
    }

    @Test
    public void nothingIsReadWhenSpeechIsOff() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        // Speech is turned off before initialisation, so neither the start nor the next question
        // is spoken.
        activity.findViewById(R.id.home_btn_music).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        answer(true).performClick();
        idle(6);
        assertTrue(shadowOf(tts).getSpokenTextList().isEmpty());
    }

    @Test
    public void missingLanguageShowsSpeechNotSupported() {
        // No language availability is added here, so a successful init finds no usable language
        // and only shows the toast.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Speech is not supported.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(tts).getSpokenTextList().isEmpty());
    }
}
