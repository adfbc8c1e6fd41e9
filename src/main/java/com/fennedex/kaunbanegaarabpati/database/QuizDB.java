package com.fennedex.kaunbanegaarabpati.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fennedex.kaunbanegaarabpati.Crypto;
import com.fennedex.kaunbanegaarabpati.model.Category;
import com.fennedex.kaunbanegaarabpati.model.HighScore;
import com.fennedex.kaunbanegaarabpati.model.Question;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The Class QuizDB.
 */
public class QuizDB extends SQLiteOpenHelper {

    private static String TAG = "SampleQuizDB"; // Tag just for the LogCat window

    /**
     * copyDataBase writes to this path and openDataBase reads from it. The constructor sets it to
     * where the helper places DB_NAME, so the copied file and the file that gets opened are one.
     */
    private static String DB_PATH;

    private static String DB_NAME = "quiz.sqlite";

    private SQLiteDatabase myDataBase;

    private final Context myContext;

    /**
     * onCreate and onUpgrade are empty, so raising this number runs no migration. The schema comes
     * only from the copied asset.
     */
    private static final int DB_VERSION = 1;


    private static final String QUIZ_TABLE_CATEGORY = "category";
    private static final String QUIZ_TABLE_QUESTIONS = "questions";
    private static final String QUIZ_TABLE_HIGH_SCORE = "highscore";

    private static final String CATEGORY_KEY_ID = "id";
    private static final String CATEGORY_KEY_NAME = "name";

    private static final String QUESTIONS_KEY_ID = "id";
    private static final String QUESTIONS_KEY_QUESTION = "question";
    private static final String QUESTIONS_KEY_ANSWER_A = "answer_a";
    private static final String QUESTIONS_KEY_ANSWER_B = "answer_b";
    private static final String QUESTIONS_KEY_ANSWER_C = "answer_c";
    private static final String QUESTIONS_KEY_ANSWER_D = "answer_d";
    private static final String QUESTIONS_KEY_IS_DISPLAYED = "is_displayed";
    private static final String QUESTIONS_KEY_CATEGORY_ID = "category_id";
    private static final String QUESTIONS_KEY_CORRECT_ANSWER = "correct_ans";
    private static final String QUESTIONS_KEY_REFERENCE = "reference";

    private static final String HIGHSCORE_KEY_ID = "id";
    private static final String HIGHSCORE_KEY_NAME = "name";
    /**
     * scoreVal is the numeric value used for ranking. score is the text shown to the player.
     */
    private static final String HIGHSCORE_KEY_SCOREVAL = "scoreVal";
    private static final String HIGHSCORE_KEY_SCORE = "score";


    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     *
     * @param context the context
     */
    public QuizDB(Context context) {

        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     *
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public void createDataBase() throws IOException {
        // The database counts as present only if it opens read-only. Any SQLiteException,
        // including a damaged file, leads to a fresh copy over it.
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // This creates the empty database file and its directory, so FileOutputStream can open
            // the target path.
            this.getReadableDatabase();
            try {
                this.copyDataBase();
            } catch (IOException e) {
                // The IOException is rethrown as an Error, so callers catching IOException do not
                // see it.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transfering bytestream.
     *
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        // Copies in 1024-byte chunks. For example, a 2500-byte asset is written as 1024, 1024 and
        // 452 bytes.
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Open data base.
     *
     * @throws SQLException the sQL exception
     */
    public void openDataBase() throws SQLException {
        //Open the database
        String myPath = DB_PATH + DB_NAME;
        // Reopens when the handle is null or has been closed. The field is replaced, and the file
        // is opened directly, not through the helper.
        if (myDataBase == null) {
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        } else if (!isDBOpen()) {
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        }

    }

    /**
     * Open db.
     */
    public void openDB() {

        //Open the database
        if (myDataBase == null) {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
            Log.i(TAG, "DB Open");
        } else if (!isDBOpen()) {
            myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
                    SQLiteDatabase.OPEN_READWRITE);
            Log.i(TAG, "DB Open");
        } else {
            Log.i(TAG, "DB Open Already");
        }

    }

    /**
     * Start transaction.
     */
    public void startTransaction() {
        // These three methods wrap the open handle and do not open it. Call them in order:
        // startTransaction, successfullTransaction, completeTransaction. Ending without marking
        // success rolls the work back.
        myDataBase.beginTransaction();
    }

    /**
     * Successfull transaction.
     */
    public void successfullTransaction() {
        myDataBase.setTransactionSuccessful();
    }

    /**
     * Complete transaction.
     */
    public void completeTransaction() {
        myDataBase.endTransaction();
    }

    /**
     * close db.
     */
    public void closeDB() {

        //Close the database
        if (myDataBase == null) {
            Log.i(TAG, "DB Do not Close.");
        } else if (!isDBOpen()) {
            Log.i(TAG, "DB Do not Close.");
        } else {
            // Only an open handle is closed. Repeated calls just log.
            myDataBase.close();
            Log.i(TAG, "DB Close");
        }

    }

    /**
     * Is db open boolean.
     *
     * @return the boolean
     */
    public boolean isDBOpen() {
        return myDataBase != null && myDataBase.isOpen();
    }


    /* (non-Javadoc)
     * @see android.database.sqlite.SQLiteOpenHelper#close()
     */
    @Override
    public synchronized void close() {

        // Closes the directly opened handle first, then whatever the helper itself holds.
        if (myDataBase != null)
            myDataBase.close();

        super.close();
    }

    /**
     * Left empty because tables arrive with the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Get Category Data.
     *
     * @return ArrayList<Category>
     */
    public ArrayList<Category> getAllCategories() {

        ArrayList<Category> categoryList = new ArrayList<Category>();

        //open db if it is close
        if (!isDBOpen())
            openDataBase();

        String selectQuery = "SELECT * FROM " + QUIZ_TABLE_CATEGORY;

        Cursor rsCategory = myDataBase.rawQuery(selectQuery, null);

        // An empty table gives an empty list.
        if (rsCategory.moveToFirst()) {
            do {
                categoryList.add(new Category(rsCategory.getInt(rsCategory.getColumnIndex(CATEGORY_KEY_ID)), rsCategory.getString(rsCategory.getColumnIndex(CATEGORY_KEY_NAME))));

            } while (rsCategory.moveToNext());
        }
        rsCategory.close();
        return categoryList;
    }

    /**
     * Get Single Game Questions Set Data.
     *
     * @return ArrayList<Question>
     */
    public ArrayList<Question> getSingleGameQuestions() {

        ArrayList<Question> questionList = new ArrayList<Question>();
        try {

            // Must be built with the same key string as convertDBToEncrypt, because the stored
            // text is what that method wrote.
            Crypto cpt = new Crypto("CRYPTO_KEY_PLACEHOLDER");

            //open db if it is close
            if (!isDBOpen())
                openDataBase();

            // Picks up to 19 random questions not yet shown. Fewer, or none, come back once the
            // unshown pool runs low, until updateAllQuestionDisplayed resets it.
            String selectQuery = "SELECT * FROM " + QUIZ_TABLE_QUESTIONS + "  WHERE " + QUESTIONS_KEY_IS_DISPLAYED + " = 0 ORDER BY RANDOM() LIMIT 19";

            Cursor rsQuestion = myDataBase.rawQuery(selectQuery, null);

            if (rsQuestion.moveToFirst()) {
                do {
                    // Only the question text and the four answers are decrypted. correct_ans and
                    // reference are read as stored.
                    questionList.add(new Question(rsQuestion.getInt(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ID)), cpt.decrypt(rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_QUESTION))), cpt.decrypt(rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ANSWER_A))), cpt.decrypt(rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ANSWER_B))), cpt.decrypt(rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ANSWER_C))), cpt.decrypt(rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ANSWER_D))), rsQuestion.getInt(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_IS_DISPLAYED)), rsQuestion.getInt(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_CATEGORY_ID)), rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_CORRECT_ANSWER)), rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_REFERENCE))));

                } while (rsQuestion.moveToNext());
            }
            rsQuestion.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "questionList.size() : " + questionList.size());
        return questionList;
    }

    /**
     * Encrypts the question and four answer columns of every row in place. All rows are read into
     * memory before updating. Running it on already encrypted rows encrypts them again, which a
     * single decrypt in getSingleGameQuestions does not undo.
     */
    public void convertDBToEncrypt() {
        try {

            ArrayList<Question> questionList = new ArrayList<Question>();

            //open db if it is close
            if (!isDBOpen())
                openDataBase();

            String selectQuery = "SELECT * FROM " + QUIZ_TABLE_QUESTIONS + " ";

            Cursor rsQuestion = myDataBase.rawQuery(selectQuery, null);

            if (rsQuestion.moveToFirst()) {
                do {
                    questionList.add(new Question(rsQuestion.getInt(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ID)), rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_QUESTION)), rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ANSWER_A)), rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ANSWER_B)), rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ANSWER_C)), rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_ANSWER_D)), rsQuestion.getInt(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_IS_DISPLAYED)), rsQuestion.getInt(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_CATEGORY_ID)), rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_CORRECT_ANSWER)), rsQuestion.getString(rsQuestion
                            .getColumnIndex(QUESTIONS_KEY_REFERENCE))));

                } while (rsQuestion.moveToNext());
            }
            rsQuestion.close();
            Crypto cpt = new Crypto("CRYPTO_KEY_PLACEHOLDER");
            for (int i = 0; i < questionList.size(); i++) {

                Question question = questionList.get(i);

                Log.i(TAG, "question.id : " + question.id);
                // Values are bound as arguments, and the id is passed as its string form.
                myDataBase.execSQL("UPDATE " + QUIZ_TABLE_QUESTIONS + " SET " + QUESTIONS_KEY_QUESTION + " = ? ," + QUESTIONS_KEY_ANSWER_A + " = ? ," + QUESTIONS_KEY_ANSWER_B + " = ? ," + QUESTIONS_KEY_ANSWER_C + " = ? ," + QUESTIONS_KEY_ANSWER_D + " = ? WHERE " + QUESTIONS_KEY_ID + " = ?", new String[]{cpt.encrypt(question.question), cpt.encrypt(question.answer_a), cpt.encrypt(question.answer_b), cpt.encrypt(question.answer_c), cpt.encrypt(question.answer_d), String.valueOf(question.id)});


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Top 10 High Score Data.
     *
     * @return ArrayList<HighScore>
     */
    public ArrayList<HighScore> getTopHighScores() {

        ArrayList<HighScore> highScoreList = new ArrayList<HighScore>();

        //open db if it is close
        if (!isDBOpen())
            openDataBase();

        // Top ten by scoreVal, highest first. The order among equal scores is not fixed by the
        // query.
        String selectQuery = "SELECT * FROM " + QUIZ_TABLE_HIGH_SCORE + " ORDER BY " + HIGHSCORE_KEY_SCOREVAL + " DESC LIMIT 10";

        Cursor rsHighScore = myDataBase.rawQuery(selectQuery, null);

        if (rsHighScore.moveToFirst()) {
            do {
                highScoreList.add(new HighScore(rsHighScore.getInt(rsHighScore.getColumnIndex(HIGHSCORE_KEY_ID)), rsHighScore.getString(rsHighScore.getColumnIndex(HIGHSCORE_KEY_NAME)), rsHighScore.getInt(rsHighScore.getColumnIndex(HIGHSCORE_KEY_SCOREVAL)), rsHighScore.getString(rsHighScore.getColumnIndex(HIGHSCORE_KEY_SCORE))));

            } while (rsHighScore.moveToNext());
        }
        rsHighScore.close();
        return highScoreList;
    }


    /**
     * updateQuestionDisplayed.
     */
    public void updateQuestionDisplayed(int id) {
        // A marked question is no longer chosen by getSingleGameQuestions. The handle must already
        // be open.
        myDataBase.execSQL("UPDATE " + QUIZ_TABLE_QUESTIONS + " SET " + QUESTIONS_KEY_IS_DISPLAYED + " = 1 WHERE " + QUESTIONS_KEY_ID + " = ? ", new String[]{String.valueOf(id)});
    }

    /**
     * updateAllQuestionDisplayed: marks every question as not displayed.
     */
    public void updateAllQuestionDisplayed() {
        // Sets every question back to 0 so the whole pool is eligible again.
        myDataBase.execSQL("UPDATE " + QUIZ_TABLE_QUESTIONS + " SET " + QUESTIONS_KEY_IS_DISPLAYED + " = ?", new String[]{"0"});
    }

    /**
     * Insert Category Data.
     *
     * @return long
     */
    public long insertCategory(Category category) {

        ContentValues initialValues = new ContentValues();
        // The id is not set here. insert returns the new row id, or -1 on failure.
        initialValues.put(CATEGORY_KEY_NAME, category.name);

        return myDataBase.insert(QUIZ_TABLE_CATEGORY, null, initialValues);
    }

    /**
     * Insert High Score Data.
     *
     * @return long
     */
    public long insertHighScore(HighScore highScrore) {

        ContentValues initialValues = new ContentValues();
        initialValues.put(HIGHSCORE_KEY_NAME, highScrore.name);
        initialValues.put(HIGHSCORE_KEY_SCOREVAL, highScrore.scoreVal);
        initialValues.put(HIGHSCORE_KEY_SCORE, highScrore.score);

        return myDataBase.insert(QUIZ_TABLE_HIGH_SCORE, null, initialValues);
    }

    /**
     * Insert Question Data.
     *
     * @return long
     */
    public long insertQuestion(Question question) {

        ContentValues initialValues = new ContentValues();
        // Text is stored as given. getSingleGameQuestions decrypts these five columns, so they
        // must arrive already encrypted.
        initialValues.put(QUESTIONS_KEY_QUESTION, question.question);
        initialValues.put(QUESTIONS_KEY_ANSWER_A, question.answer_a);
        initialValues.put(QUESTIONS_KEY_ANSWER_B, question.answer_b);
        initialValues.put(QUESTIONS_KEY_ANSWER_C, question.answer_c);
        initialValues.put(QUESTIONS_KEY_ANSWER_D, question.answer_d);
        initialValues.put(QUESTIONS_KEY_IS_DISPLAYED, question.is_displayed);
        initialValues.put(QUESTIONS_KEY_CATEGORY_ID, question.category_id);
        initialValues.put(QUESTIONS_KEY_CORRECT_ANSWER, question.correct_ans);
        initialValues.put(QUESTIONS_KEY_REFERENCE, question.reference);

        return myDataBase.insert(QUIZ_TABLE_QUESTIONS, null, initialValues);
    }

}
