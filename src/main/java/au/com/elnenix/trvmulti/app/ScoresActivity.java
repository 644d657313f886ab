/*
 * Lists stored scores in a table, one game length at a time. On each resume, onPostResume parses
 * the stored score string, groups the records by CountType into TreeSets held in scoresByType,
 * resets the spinner to its first entry and shows the SHORT table. showScoresFor rebuilds the
 * table from one group, using createScoreCell for each cell. scoresByType is created once in
 * onCreate and kept across resumes.
 */
package au.com.elnenix.trvmulti.app;

import app.trivia.ui.ItemSelectListener;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import au.com.elnenix.trvmulti.app.model.CountType;
import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

import records.ScoreRecord;

import util.AppUtils;

import support.ActivityStyler;

import nav.NavigationHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

public class ScoresActivity extends BaseActivity
{
	public EnumMap<CountType, Set<ScoreRecord>> scoresByType;

	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		scoresByType = new EnumMap<>(CountType.class);
		
		setContentView(R.layout.activity_scores);
		ActivityStyler.setupWindow(this);

		// Show the Up buttons for different activities
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {ab.setDisplayHomeAsUpEnabled(true);}

		ActivityStyler.setupViews(this);
		
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this,
		R.layout.control_spinner, new String[] {CountType.SHORT.name(), CountType.LONG.name(), CountType.MARATHON.name()});
		typeAdapter.setDropDownViewResource(R.layout.control_spinner_item);
		((Spinner) findViewById(R.id.id_count_type_selector)).setAdapter(typeAdapter);
		((Spinner) findViewById(R.id.id_count_type_selector))
		.setOnItemSelectedListener(new ItemSelectListener(0, this));
	}
	
	// Show scores for the chosen game length
	public final void showScoresFor(CountType countType)
	{
		TableLayout layout = (TableLayout) findViewById(R.id.id_table_scores);
		// The table is cleared first so switching length or resuming never leaves rows from an
		// earlier call.
		layout.removeAllViews();
		
		Set<ScoreRecord> scores = scoresByType.get(countType);
		// A missing group or an empty set shows the no-score view instead of the table and adds no
		// rows.
		if (scores != null && scores.size() > 0)
		{
			findViewById(R.id.id_scr_table).setVisibility(View.VISIBLE);
			findViewById(R.id.id_scr_no_score).setVisibility(View.GONE);
		}
		else
		{
			findViewById(R.id.id_scr_table).setVisibility(View.GONE);
			findViewById(R.id.id_scr_no_score).setVisibility(View.VISIBLE);
			
			return;
		}
		
		// Rows follow the TreeSet's order, set by ScoreRecord's own ordering, and are numbered
		// from 1 in that order, so the first record in that order is #1.
		Iterator<ScoreRecord> itScores = new ArrayList<>(scores).iterator();
		for (int i = 0; itScores.hasNext(); i ++)
		{
			ScoreRecord record = itScores.next();
			SimpleDateFormat dateForm = new SimpleDateFormat("dd/MMM/yy HH:mm");
			// Dates use the device's default zone, while durations use GMT so the epoch offset is
			// zero: 3723000 ms shows as 01:02:03.
			dateForm.setTimeZone(TimeZone.getDefault());
			SimpleDateFormat taken = new SimpleDateFormat("HH:mm:ss");
			taken.setTimeZone(TimeZone.getTimeZone("GMT"));
			
			// Make new row
			TableRow row = new TableRow(this);
			TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
																		   TableLayout.LayoutParams.WRAP_CONTENT, 0f);
			row.setLayoutParams(params);
			
			row.addView(createScoreCell("#" + (i + 1), -1));
			row.addView(createScoreCell("" + dateForm.format(new Date(record.timestamp)), -1));
			row.addView(createScoreCell("<b>" + (record.score + record.bonus) + "</b>", R.color.fg_title));
			row.addView(createScoreCell("" + taken.format(new Date(record.timeTaken)), -1));
			
			layout.addView(row);
		}
	}
	
	@Override public final void onPostResume()
	{
		super.onPostResume();
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.context);
		String scores = prefs != null ? prefs.getString("pref_score_data", null) : null;
		
		if (scores != null && scores.length() > 0)
		{
			ArrayList<ScoreRecord> records = AppUtils.parseScores(scores);
			for (ScoreRecord score : records)
			{
				// Because the sets persist in scoresByType, records read on earlier resumes are
				// still there; the TreeSet keeps a re-added record only if it compares unequal to
				// every record already held.
				Set<ScoreRecord> scoreSet = scoresByType.get(score.countType);
				if (scoreSet == null)
				{
					scoreSet = new TreeSet<>();
					scoresByType.put(score.countType, scoreSet);
				}
				
				scoreSet.add(score);
			}
		}

		((Spinner) findViewById(R.id.id_count_type_selector)).setSelection(0);
		showScoresFor(CountType.SHORT);
	}
	
	// Create table cell for the table view
	public final TextView createScoreCell(String text, int color)
	{
		// Add text to new textview
		TextView textView = (TextView) getLayoutInflater().inflate(R.layout.control_table_item, null);
		textView.setText(Html.fromHtml(text));
		// A color of -1 keeps the inflated layout's own text color; any other value is treated as
		// a color resource id.
		if (color != -1) {textView.setTextColor(TrvMultiApplication.context.getResources().getColor(color));}
		
		return textView;
	}

	// Handle menu
	@Override public final boolean onCreateOptionsMenu(Menu menu) {return true;}
	@Override public final boolean onOptionsItemSelected(MenuItem item)
	{
		// Only Home/Up is handled and consumed; other items go to the superclass.
		switch (item.getItemId())
		{
			// Respond to the action bar's Up/Home button
			case android.R.id.home:
				AppUtils.onNavigate();
		        NavigationHelper.navigateUp(this);
		        return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	// Make back button go to previous activity
	@Override public final void onBackPressed() {AppUtils.onNavigate();super.onBackPressed();}
}
