/*
 * Exercises QuizDB against the installed question bank. It covers dealing nineteen unseen
 * questions, marking them shown, resetting the pool, decrypting the text columns with Crypto,
 * inserting categories and questions, transactions, and opening and closing the handle. setUp
 * opens a handle and tearDown closes it, so each test starts with an open database.
 */
package com.fennedex.kaunbanegaarabpati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fennedex.kaunbanegaarabpati.database.QuizDB;
import com.fennedex.kaunbanegaarabpati.model.Category;
import com.fennedex.kaunbanegaarabpati.model.Question;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizDBTest {
    /**
     * Must be the key the database decrypts with: one test encrypts with it and expects the dealt
     * question to come back as plain text.
     */
    private static final String KEY = "CRYPTO_KEY_PLACEHOLDER";

    private QuizDB db;

    @Before
    public void setUp() {
        db = new QuizDB(RuntimeEnvironment.getApplication());
        db.openDB();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Returns the distinct ids marked, so comparing its size with the list's size detects
     * duplicates in a deal.
     */
    private Set<Integer> markDealt(ArrayList<Question> questions) {
        Set<Integer> ids = new HashSet<Integer>();
        for (Question q : questions) {
            db.updateQuestionDisplayed(q.id);
            ids.add(q.id);
        }
        return ids;
    }

    private void markAllShown() {
        // Deals and marks games until a deal comes back empty, leaving no unseen question; a row
        // inserted afterwards is then the only one dealt.
        while (!markDealt(db.getSingleGameQuestions()).isEmpty()) {
        }
    }

    private Question question(String text) {
        // Only answer_d "d" and correct_ans "A" are read back by the tests; the other fields just
        // fill the row.
        return new Question(0, text, "a", "b", "c", "d", 0, 1, "A", "ref");
    }

    @Test
    public void aGameGetsNineteenDistinctDecryptedQuestions() {
        ArrayList<Question> questions = db.getSingleGameQuestions();
        assertEquals(19, questions.size());
        assertEquals(19, markDealt(questions).size());
        for (Question q : questions) {
            // A decrypted question ends in "?", which Base64 cipher text cannot, so this checks
            // that the text was decrypted.
            assertTrue(q.question, q.question.endsWith("?"));
            assertTrue("ABCD".contains(q.correct_ans) && q.correct_ans.length() == 1);
            assertFalse(q.answer_a.isEmpty());
        }
    }

    @Test
    public void shownQuestionsAreNotDealtAgainUntilThePoolIsReset() {
        Set<Integer> shown = markDealt(db.getSingleGameQuestions());
        ArrayList<Question> rest = db.getSingleGameQuestions();
        // With 1 to 18 left after nineteen were marked, the bank holds between 20 and 37
        // questions.
        assertTrue(rest.size() > 0 && rest.size() < 19);
        for (Question q : rest) {
            assertFalse(shown.contains(q.id));
        }
        // Clearing every shown flag makes a full deal of nineteen possible again.
        db.updateAllQuestionDisplayed();
        assertEquals(19, db.getSingleGameQuestions().size());
    }

    @Test
    public void aGameWithFewerThanNineteenUnseenResetsThePool() throws Exception {
        markDealt(db.getSingleGameQuestions());
        // The test's handle is closed before the activity opens its own.
        db.closeDB();
        QuestionActivity activity = (QuestionActivity) StartApp.launch();
        // Fewer than nineteen questions are unseen here, yet the game still gets nineteen, so
        // launching the activity reset the pool.
        assertEquals(19, activity.questionList.size());
    }

    @Test
    public void cryptoRoundTripsOnlyWithItsKey() throws Exception {
        String cipherText = new Crypto(KEY).encrypt("Which is the capital of Goa?");
        assertNotEquals("Which is the capital of Goa?", cipherText);
        assertEquals("Which is the capital of Goa?", new Crypto(KEY).decrypt(cipherText));
        try {
            new Crypto("another key").decrypt(cipherText);
            // Any exception counts: decrypting with another key must fail rather than return text.
            fail("decrypted with another key");
        } catch (Exception expected) {
        }
    }

    @Test
    public void convertDBToEncryptEncryptsPlainRowsInPlace() {
        markAllShown();
        db.insertQuestion(question("Which is the capital of Goa?"));
        // The row was inserted as plain text; after conversion it is dealt and read back as the
        // same plain text, so it was encrypted in place.
        db.convertDBToEncrypt();
        ArrayList<Question> dealt = db.getSingleGameQuestions();
        assertEquals(1, dealt.size());
        assertEquals("Which is the capital of Goa?", dealt.get(0).question);
        assertEquals("d", dealt.get(0).answer_d);
    }

    @Test
    public void insertQuestionStoresTextAsGiven() throws Exception {
        markAllShown();
        Crypto crypto = new Crypto(KEY);
        // insertQuestion stores values unchanged, so the test encrypts them first; reading back
        // the plain text shows the stored cipher text was decrypted on read.
        Question stored = question(crypto.encrypt("Which is the capital of Goa?"));
        stored.answer_a = stored.answer_b = stored.answer_c = stored.answer_d = crypto.encrypt("Panaji");
        // The returned value is positive when the insert succeeds.
        assertTrue(db.insertQuestion(stored) > 0);
        ArrayList<Question> dealt = db.getSingleGameQuestions();
        assertEquals(1, dealt.size());
        assertEquals("Which is the capital of Goa?", dealt.get(0).question);
        assertEquals("Panaji", dealt.get(0).answer_c);
        // correct_ans was stored as plain "A" and comes back unchanged.
        assertEquals("A", dealt.get(0).correct_ans);
    }

    @Test
    public void insertCategoryThenListsIt() {
        int before = db.getAllCategories().size();
        long id = db.insertCategory(new Category(0, "Music"));
        ArrayList<Category> categories = db.getAllCategories();
        assertEquals(before + 1, categories.size());
        assertEquals("Music", categories.get(categories.size() - 1).name);
        // The id returned by insertCategory is the one the list reports for the new last row.
        assertEquals(id, categories.get(categories.size() - 1).id);
    }

    @Test
    public void transactionKeepsWorkOnlyWhenMarkedSuccessful() {
        int before = db.getAllCategories().size();
        db.startTransaction();
        db.insertCategory(new Category(0, "Rolled back"));
        // Completing without marking the transaction successful rolls the insert back.
        db.completeTransaction();
        assertEquals(before, db.getAllCategories().size());

        db.startTransaction();
        db.insertCategory(new Category(0, "Kept"));
        db.successfullTransaction();
        db.completeTransaction();
        assertEquals(before + 1, db.getAllCategories().size());
    }

    @Test
    public void handleOpensClosesAndReopens() {
        assertTrue(db.isDBOpen());
        db.closeDB();
        assertFalse(db.isDBOpen());
        // A second closeDB on an already closed handle is expected not to throw.
        db.closeDB();
        db.openDataBase();
        assertTrue(db.isDBOpen());
        // close() also leaves the handle closed, like closeDB().
        db.close();
        assertFalse(db.isDBOpen());
        // Reads reopen a closed handle.
        assertTrue(db.getAllCategories().size() > 0);
    }
}
