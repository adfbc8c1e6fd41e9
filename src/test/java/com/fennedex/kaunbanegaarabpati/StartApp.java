package com.fennedex.kaunbanegaarabpati;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, from the manifest's launcher entry and prints the first
 * screen. Not one of the tests: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The launcher activity that the manifest names, built with the manifest's application. */
    static Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activityClass, launcher).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Question: " + text(activity, R.id.home_txt_question));
        System.out.println("A: " + text(activity, R.id.home_txt_answer_a));
        System.out.println("B: " + text(activity, R.id.home_txt_answer_b));
        System.out.println("C: " + text(activity, R.id.home_txt_answer_c));
        System.out.println("D: " + text(activity, R.id.home_txt_answer_d));
        LinearLayout stack = activity.findViewById(R.id.home_ll_money_stack_container);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < stack.getChildCount(); i++) {
            cells.append(i == 0 ? "" : " | ").append(((TextView) stack.getChildAt(i)).getText());
        }
        System.out.println("Money stack (" + stack.getChildCount() + " cells): " + cells);
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
