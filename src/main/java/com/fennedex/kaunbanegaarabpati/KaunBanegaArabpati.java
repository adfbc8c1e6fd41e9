/*
 * Runs when the app process starts. It installs the question database and then builds the
 * twenty-entry money stack from two parallel arrays, where entry i pairs the number and the
 * display text for i right answers.
 */
package com.fennedex.kaunbanegaarabpati;

import android.app.Application;

import com.fennedex.kaunbanegaarabpati.database.QuizDB;
import com.fennedex.kaunbanegaarabpati.model.MoneyStack;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Installs the question bank and holds the money stack: entry i is what MoneyStackIndex i wins,
 * from 0 (no right answer) to 19 (all 19 right).
 */
public class KaunBanegaArabpati extends Application {
	public static ArrayList<MoneyStack> moneyStackList = new ArrayList<MoneyStack>();

	/**
	 * Both arrays must stay the same length and in step, because the loop indexes the texts by the
	 * values' length; index 9 pairs 160000 with "1,60,000".
	 */
	private static final int[] STACK_VALUES = {0, 1000, 2000, 3000, 5000, 10000, 20000, 40000, 80000, 160000,
			320000, 640000, 1250000, 2500000, 5000000, 10000000, 50000000, 100000000, 500000000, 1000000000};
	private static final String[] STACK_TEXTS = {"0", "1,000", "2,000", "3,000", "5,000", "10,000", "20,000",
			"40,000", "80,000", "1,60,000", "3,20,000", "6,40,000", "12,50,000", "25,00,000", "50,00,000",
			"1 Crore", "5 Crore", "10 Crore", "50 Crore", "1 Arab"};

	@Override
	public void onCreate() {
		super.onCreate();
		QuizDB db = new QuizDB(this);
		try {
			// A failed install is only printed: startup goes on and the money stack is still
			// built.
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		db.close();

		ArrayList<MoneyStack> list = new ArrayList<MoneyStack>();
		for (int i = 0; i < STACK_VALUES.length; i++) {
			list.add(new MoneyStack(i, STACK_TEXTS[i], STACK_VALUES[i]));
		}
		// The list is filled first and then assigned to the static field in one step.
		moneyStackList = list;
	}
}
