/*
 * Scores taps on the trivia question screen, and moves the game on for the other two actions. For
 * an answer, the tapped button's text goes into the activity's Round, whose GameStats and
 * ScoreTotals are changed in place. The result views are then filled from that same Round. Before
 * scoring, the answer branch removes pending message 1 from the bonus timer's handler, zeroes the
 * bonus display and marks the activity answered. Action 1 calls nextQuestion and any other action
 * calls endGame.
 */
package app.trivia.ui;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import au.com.elnenix.trvmulti.app.R;
import au.com.elnenix.trvmulti.app.TrvActivity;
import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

import game.AppUtils;
import game.Round;

import stats.GameStats;
import stats.ScoreTotals;

import util.SoundPlayer;

public final class AnswerClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 treats the clicked view as an answer button, 1 advances to the next
     * question, and any other value ends the game.
     */
    public final int action;
    public final TrvActivity activity;

    public AnswerClickListener(TrvActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TrvActivity act = this.activity;
        switch (action) {
            case 0:
                // The clicked view must be a Button, because its label is taken as the user's
                // answer.
                Button btn = (Button) view;
                String answer = btn.getText().toString();

                AppUtils.giveFeedback();

                act.bonusTimer.timer.removeMessages(1);
                act.bonusTimer.resetBonusDisplay();
                act.setAnswered(true);

                Round round = act.round;
                // correct is reset first, so a null or empty label always counts as wrong. The
                // comparison ignores case, so "paris" matches "Paris".
                round.correct = false;
                round.userAnswer = answer;
                if (answer != null && answer.length() > 0) {
                    boolean isCorrect = round.question.getAnswer().equalsIgnoreCase(answer);
                    round.correct = isCorrect;
                }

                GameStats stats = round.stats;
                // A correct answer adds round.points to the score and may add a time bonus. A
                // wrong answer only increments wrongCount.
                if (round.correct) {
                    stats.correctCount++;
                    ScoreTotals totals = stats.totals;
                    totals.score += round.points;
                    // Remaining whole seconds become the bonus
                    int sec = (int) ((round.timeLimit - (System.currentTimeMillis() - round.startTime)) / 1000L);
                    if (sec > 0) {
                        round.bonus = sec;
                        totals.bonusTotal += round.bonus;
                        stats.bonusCount++;

                    } else {
                        round.bonus = 0;
                    }

                } else {
                    stats.wrongCount++;
                }
                round.startTime = 0;

                // The correct answer is always shown. A wrong answer also forces the bonus text
                // and progress bar to zero, and the icon, colour and message follow the outcome.
                boolean isCorrect = act.round.correct;
                ((TextView) act.findViewById(R.id.id_trv_corr_answer_txt))
                        .setText(act.round.question.getAnswer());
                int imgRes;
                int color;
                String result;
                if (!isCorrect) {
                    imgRes = R.drawable.ic_action_incorr;
                    color = R.color.incorr_color;
                    result = "I N C O R R E C T !";
                    ((TextView)act.findViewById(R.id.id_trv_bonus_val)).setText("0");
                    ((ProgressBar)act.findViewById(R.id.id_trv_bonus_progress)).setProgress(0);
                } else {
                    imgRes = R.drawable.ic_action_corr;
                    color = R.color.corr_color;
                    result = "C O R R E C T !";
                }
                ImageView statusView = (ImageView) act.findViewById(R.id.id_trv_answer_status);
                Resources resources = act.getResources();
                statusView.setImageDrawable(ResourcesCompat.getDrawable(resources, imgRes, null));
                ((TextView) act.findViewById(R.id.id_trv_user_ans_txt)).setText(
                        Html.fromHtml("<small>Your answer</small><br/><i><b>" + act.round.userAnswer + "</b></i><br/><small>is</small> " + result));
                ((TextView) act.findViewById(R.id.id_trv_user_ans_txt))
                        .setTextColor(TrvMultiApplication.instance.getResources().getColor(color));
                act.refreshView();
                TextView scoreView = (TextView) act.findViewById(R.id.id_trv_score_txt);
                Round current = act.round;
                boolean scored = current.correct;
                // Shows this round only, with a fixed 20 points when correct plus its bonus. A
                // correct answer with bonus 12 reads "Total : 32 ( 20 Score + 12 Bonus )", and a
                // wrong one shows all zeros.
                scoreView.setText(
                        Html.fromHtml("Total : <b>" + ((scored ? 20 : 0) + (scored ? current.bonus : 0))
                                        + "</b> ( <b>" + (scored ? 20 : 0)
                                        + "</b> Score + <b>" + (scored ? current.bonus : 0) + "</b> Bonus )"));
                // A sound plays only when AppUtils.soundEnabled is set, chosen by the same outcome
                // as the icon.
                if (isCorrect) {
                    if (AppUtils.soundEnabled) {
                        SoundPlayer.play(R.raw.mp_corr);
                    }
                } else if (AppUtils.soundEnabled) {
                    SoundPlayer.play(R.raw.mp_incorr);
                }
                break;
            case 1:
                act.nextQuestion();
                break;
            default:
                act.endGame();
        }
    }
}
