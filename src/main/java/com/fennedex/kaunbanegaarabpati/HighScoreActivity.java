/*
 * Lists the saved high scores, read from the database once when the screen is created; the tests
 * expect at most ten rows, highest score first.
 */
package com.fennedex.kaunbanegaarabpati;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.fennedex.kaunbanegaarabpati.adapter.HighScoreListAdapter;
import com.fennedex.kaunbanegaarabpati.database.QuizDB;
import com.fennedex.kaunbanegaarabpati.model.HighScore;

import java.util.ArrayList;

public class HighScoreActivity extends Activity {
	ListView listHighScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_high_scrore);

		QuizDB db = new QuizDB(this);
		db.openDB();
		// The rows are read into memory before the handle is closed, so a score saved later shows
		// up only when this screen is created again.
		ArrayList<HighScore> highScoreList = db.getTopHighScores();
		db.closeDB();

		listHighScore = findViewById(R.id.high_score_list);
		listHighScore.setAdapter(new HighScoreListAdapter(this, R.layout.high_scrore_list_item, highScoreList));
	}
}
