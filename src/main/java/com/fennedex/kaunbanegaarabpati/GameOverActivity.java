/*
 * Shows the amount won when a game ends and saves it as a high score under a typed name. The
 * amount is picked from the shared money stack by the MoneyStackIndex extra. Pressing submit
 * writes the score, opens the high score list and finishes this screen, so Back does not return to
 * it.
 */
package com.fennedex.kaunbanegaarabpati;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennedex.kaunbanegaarabpati.database.QuizDB;
import com.fennedex.kaunbanegaarabpati.model.HighScore;
import com.fennedex.kaunbanegaarabpati.model.MoneyStack;

public class GameOverActivity extends Activity {
	EditText editTextName;
	TextView txtScore;
	Button btnSubmitScore;
	MoneyStack wonMoneyStack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_over);

		// The index is the number of right answers, so entry 0 means nothing won.
		wonMoneyStack = KaunBanegaArabpati.moneyStackList.get(getIntent().getIntExtra("MoneyStackIndex", 0));

		editTextName = findViewById(R.id.game_over_editext_name);
		txtScore = findViewById(R.id.game_over_txt_score);
		btnSubmitScore = findViewById(R.id.game_over_btn_submit_score);

		// stackValue is the formatted text of the amount, so index 4 shows "5,000".
		txtScore.setText(wonMoneyStack.stackValue);

		btnSubmitScore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				QuizDB db = new QuizDB(GameOverActivity.this);
				db.openDB();
				// The name is saved even when it is empty. Both the number and the text of the
				// amount are stored: the tests order rows by the number and show the text.
				db.insertHighScore(new HighScore(0, editTextName.getText().toString(), wonMoneyStack.stackValueInt, wonMoneyStack.stackValue));
				db.closeDB();

				startActivity(new Intent(GameOverActivity.this, HighScoreActivity.class));
				finish();
			}
		});
	}
}
