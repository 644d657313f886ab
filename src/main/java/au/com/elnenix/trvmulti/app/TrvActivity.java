/*
 * Runs one quiz game. onCreate sets up the screen, wires the answer, next and end buttons, and
 * starts the first question. nextQuestion fills the views from the next loaded question, hides the
 * answer panel and restarts the countdown. After the last question it calls endGame, which stops
 * the countdown, stores the result in GameState and opens the result screen. GameState.questions
 * must be loaded before this screen starts.
 */
package au.com.elnenix.trvmulti.app;

import app.trivia.ui.AnswerClickListener;
import app.trivia.ui.BonusTimer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;

import game.Round;

import records.QuizSession;
import records.ScoreRecord;

import stats.GameStats;
import stats.ScoreTotals;

import support.ActivityStyler;
import support.GameState;

public class TrvActivity extends BaseActivity
{
	/**
	 * The buttons are in the same order as the question's choices. nextQuestion puts choice i on
	 * button i, so there must be exactly four buttons.
	 */
	public static final int[] ANSWER_IDS = {R.id.id_trv_ans_1, R.id.id_trv_ans_2, R.id.id_trv_ans_3, R.id.id_trv_ans_4};
	
	public Round round;
	public BonusTimer bonusTimer;
	public final GameStats stats = new GameStats();
	/**
	 * Starts at -1 so that the first nextQuestion moves it to 0.
	 */
	public int index = -1;
	public long gameStart;

	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_trv);
		ActivityStyler.setupWindow(this);

		ActivityStyler.setupViews(this);
		
		bonusTimer = new BonusTimer(this, (ProgressBar) findViewById(R.id.id_trv_bonus_progress));
		// The bar counts ticks, not milliseconds: a total of 21000 with a tick of 100 would give a
		// maximum of 210.
		bonusTimer.progressBar.setMax((int) (bonusTimer.totalMillis / bonusTimer.tickMillis));
		
		// Action 0 scores an answer, 1 goes to the next question, 2 ends the game.
		for (int id : ANSWER_IDS) {findViewById(id).setOnClickListener(new AnswerClickListener(this, 0));}
		findViewById(R.id.id_trv_next).setOnClickListener(new AnswerClickListener(this, 1));
		findViewById(R.id.id_trv_end).setOnClickListener(new AnswerClickListener(this, 2));
		
		gameStart = System.currentTimeMillis();
		nextQuestion();
	}
	
	// Shows the answer buttons before an answer, and the answer panel after it
	public final void setAnswered(boolean answered)
	{
		findViewById(R.id.id_trv_answers).setVisibility(answered ? View.GONE : View.VISIBLE);
		findViewById(R.id.id_trv_answer_panel).setVisibility(answered ? View.VISIBLE : View.GONE);
	}
	
	// Show the running total
	public final void refreshView()
	{
		ScoreTotals totals = stats.totals;
		ActivityStyler.setText(this, R.id.id_trv_total, "Score: " + (totals.score + totals.bonusTotal));
	}
	
	// Start the next round and its countdown, or end the game after the last question
	public final void nextQuestion()
	{
		index ++;
		if (index >= GameState.questions.size()) {endGame(); return;}
		
		round = new Round(GameState.questions.get(index), stats, bonusTimer.totalMillis);
		ActivityStyler.setText(this, R.id.id_trv_qnum, "Question " + (index + 1) + " of " + GameState.questions.size());
		ActivityStyler.setText(this, R.id.id_trv_question, round.question.text);
		for (int i = 0; i < ANSWER_IDS.length; i ++) {ActivityStyler.setText(this, ANSWER_IDS[i], round.question.choices[i]);}
		setAnswered(false);
		refreshView();
		
		// startTime is set last, just before the first tick, so time spent filling the views does
		// not eat into the bonus time.
		round.startTime = System.currentTimeMillis();
		bonusTimer.timer.sendEmptyMessage(1);
	}
	
	// Keep the finished game for the result screen and open it
	public final void endGame()
	{
		// Pending ticks are dropped so that the countdown stops updating this screen.
		bonusTimer.timer.removeMessages(1);
		
		ScoreTotals totals = stats.totals;
		long now = System.currentTimeMillis();
		ScoreRecord record = new ScoreRecord(totals.score, now, totals.bonusTotal, GameState.countType, now - gameStart);
		GameState.lastResult = new QuizSession(record, stats.correctCount, stats.wrongCount, stats.bonusCount);
		
		startActivity(new Intent(this, ResultActivity.class));
		// finish() takes the game off the back stack, so Back from the result screen does not
		// return to it.
		finish();
	}

	// Handle menu
	@Override public final boolean onCreateOptionsMenu(Menu menu) { return false; }
}
