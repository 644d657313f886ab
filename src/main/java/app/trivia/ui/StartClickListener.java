/*
 * Routes the start screen's buttons by action: 0 opens options, 1 closes the app, and any other
 * value opens the scores screen. Each path calls giveFeedback first. Options and scores are
 * started without finishing the start screen, so pressing back returns to it.
 */
package app.trivia.ui;

import android.content.Intent;
import android.view.View;

import au.com.elnenix.trvmulti.app.OptionsActivity;
import au.com.elnenix.trvmulti.app.ScoresActivity;
import au.com.elnenix.trvmulti.app.StartActivity;

import game.AppUtils;

public final class StartClickListener
        implements View.OnClickListener {
    public final int action;
    public final StartActivity activity;

    public StartClickListener(StartActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StartActivity act = this.activity;
        switch (action) {
            case 0:
                AppUtils.giveFeedback();
                Intent intent = new Intent(act, OptionsActivity.class);
                act.startActivity(intent);
                break;
            case 1:
                AppUtils.giveFeedback();
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                act.finishAffinity();
                break;
            default:
                AppUtils.giveFeedback();
                intent = new Intent(act, ScoresActivity.class);
                act.startActivity(intent);
        }
    }
}
