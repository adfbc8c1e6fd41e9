/*
 * Drives the game over and high score screens in Robolectric, going through the real database. One
 * test submits a score from the game over screen and reads it back through a freshly created high
 * score list. The others check the top-ten ordering and the empty case.
 */
package com.fennedex.kaunbanegaarabpati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennedex.kaunbanegaarabpati.database.QuizDB;
import com.fennedex.kaunbanegaarabpati.model.HighScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {

    /**
     * Builds a new HighScoreActivity on each call, so the list reflects whatever the database
     * holds at that moment.
     */
    private static ListView highScoreList() {
        HighScoreActivity activity = Robolectric.buildActivity(HighScoreActivity.class).setup().get();
        return activity.findViewById(R.id.high_score_list);
    }

    /**
     * Passing null as the recycled view makes the adapter inflate a new row, whose TextView is
     * then read.
     */
    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void gameOverShowsTheAmountAndSubmitSavesTheNameToHighScores() {
        // Index 4 means four right answers, which the money stack maps to 5000 shown as "5,000".
        Intent lostOnQuestionFive = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class)
                .putExtra("MoneyStackIndex", 4);
        GameOverActivity gameOver = Robolectric.buildActivity(GameOverActivity.class, lostOnQuestionFive).setup().get();
        assertEquals("5,000", ((TextView) gameOver.findViewById(R.id.game_over_txt_score)).getText().toString());

        ((EditText) gameOver.findViewById(R.id.game_over_editext_name)).setText("Asha");
        gameOver.findViewById(R.id.game_over_btn_submit_score).performClick();
        // finish() after starting the list is what makes isFinishing true.
        assertEquals(HighScoreActivity.class.getName(), shadowOf(gameOver).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gameOver.isFinishing());

        ListView list = highScoreList();
        // A count of exactly 1 relies on each test starting with no saved scores, which the last
        // test checks.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Asha", row(list, 0, R.id.txt_high_scorer_name));
        // The row shows the stored text of the amount behind a "Score: " prefix.
        assertEquals("Score: 5,000", row(list, 0, R.id.txt_high_score));
        assertEquals(5000, ((HighScore) list.getAdapter().getItem(0)).scoreVal);
    }

    @Test
    public void highScoresShowTheTenHighestFirst() {
        QuizDB db = new QuizDB(RuntimeEnvironment.getApplication());
        db.openDB();
        // There are twelve distinct values, so two must be cut. In descending order they are
        // 1000000000, 320000, 160000, 80000, 40000, 20000, 10000, 5000, 3000, 2000, 1000, 0, so
        // 1000 and 0 drop and 2000 is tenth.
        int[] values = {3000, 1000000000, 0, 5000, 20000, 2000, 80000, 10000, 1000, 40000, 160000, 320000};
        for (int value : values) {
            db.insertHighScore(new HighScore(0, "P" + value, value, String.valueOf(value)));
        }
        db.closeDB();

        ListView list = highScoreList();
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("P1000000000", row(list, 0, R.id.txt_high_scorer_name));
        // The score text here is String.valueOf of the number, so the tenth row reads "Score:
        // 2000" with no grouping commas.
        assertEquals("Score: 2000", row(list, 9, R.id.txt_high_score));
        for (int i = 1; i < 10; i++) {
            // A strict comparison works because no two inserted values are equal.
            assertTrue(((HighScore) list.getAdapter().getItem(i - 1)).scoreVal > ((HighScore) list.getAdapter().getItem(i)).scoreVal);
        }
    }

    @Test
    public void noSavedScoresShowAnEmptyList() {
        assertEquals(0, highScoreList().getAdapter().getCount());
    }
}
