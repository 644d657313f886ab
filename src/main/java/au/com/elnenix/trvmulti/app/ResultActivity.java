/*
 * Shows the finished game's results and stores its score. onCreate wires the finish box and takes
 * the session from GameState.lastResult. onPostResume reads the stored score list, appends this
 * session's record at most once, writes the whole list back and fills the result labels; with no
 * session it calls showError instead.
 */
package au.com.elnenix.trvmulti.app;

import app.trivia.ui.GenericClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;

import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

import records.QuizSession;
import records.ScoreRecord;

import util.AppUtils;

import support.ActivityStyler;
import support.GameState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ResultActivity extends BaseActivity
{
	public QuizSession result;

	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_result);
		ActivityStyler.setupWindow(this);

		ActivityStyler.setupViews(this);

		findViewById(R.id.id_res_finish_box)
		.setOnClickListener(new GenericClickListener(0, this));
		
		ActivityStyler.setRoundedBackground(findViewById(R.id.id_res_finish_box),
		android.R.color.darker_gray, R.dimen.corner_radius);
		
		result = GameState.lastResult;
	}
	
	@Override public final void onPostResume()
	{
		super.onPostResume();
		
		if (result != null)
		{
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.context);
			String scores = prefs != null ? prefs.getString("pref_score_data", null) : null;
			
			ScoreRecord resScore = result.record;
			// Stored scores come back as a list from AppUtils.parseScores; the full list, old
			// entries and new, is rewritten below rather than the new record alone being added.
			ArrayList<ScoreRecord> results = AppUtils.parseScores(scores);
			// The new score goes after the stored ones, so the newest is last. It is added once, however
			// often this screen resumes or is recreated.
			if (!this.result.saved) results.add(resScore);
			this.result.saved = true;
			
			StringBuilder scoreData = new StringBuilder();
			for (int i = 0; i < results.size(); i ++)
			{
				String value = "";
				
				if (results.get(i) != null)
				{
					// Each record becomes score@timestamp@bonus@countType name@timeTaken, and a
					// null record becomes an empty entry; this field order has to match what
					// AppUtils.parseScores reads back on the next load.
					value = results.get(i).score + "@"
							+ results.get(i).timestamp + "@"
							+ results.get(i).bonus + "@"
							+ results.get(i).countType.name() + "@" + results.get(i).timeTaken;
				}
				
				scoreData.append(value);
				
				if (results.size() - 1 > 0) {scoreData.append("%");}
			}
			
			String finalResults = scoreData.toString();
			
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.context).edit();
			editor.putString("pref_score_data", finalResults);
			// commit writes synchronously, so the new list is stored before the labels are filled.
			editor.commit();
			
			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
			// With GMT the epoch has zero offset, so a millisecond duration formats as elapsed
			// time: 95000 ms gives 00:01:35.
			timeFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
			
			ScoreRecord sr = this.result.record;
			
			ActivityStyler.setText(this, R.id.id_res_correct, "" + this.result.correct);
			ActivityStyler.setText(this, R.id.id_res_incorrect, "" + this.result.incorrect);
			ActivityStyler.setText(this, R.id.id_res_bonus_count, "" + this.result.bonusCount);
			ActivityStyler.setText(this, R.id.id_res_ctype, sr.countType.name());
			// Average time per question is the total time over the answered questions: 60000 ms
			// across 10 answers gives 6000 ms, shown as 00:00:06.
			ActivityStyler.setText(this, R.id.id_res_time_avg, timeFormat.format(new Date(sr.timeTaken / (this.result.correct + this.result.incorrect))));
			ActivityStyler.setText(this, R.id.id_res_time_taken, timeFormat.format(new Date(sr.timeTaken)));
			// The total shown adds the bonus to the base score.
			ActivityStyler.setText(this, R.id.id_res_total, "" + (sr.bonus + sr.score));
			ActivityStyler.setText(this, R.id.id_res_score, "" + sr.score);
			ActivityStyler.setText(this, R.id.id_res_bonus, "" + sr.bonus);
		}
		else
		{
			showError();
		}
	}

	// Handle menu
	@Override public final boolean onCreateOptionsMenu(Menu menu) { return false; }
	
	@Override public final void onBackPressed() {AppUtils.onNavigate();super.onBackPressed();}
}
