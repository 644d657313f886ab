/*
 * Builds the options screen: OK and Cancel boxes get OptionsClickListener with indexes 0 and 1, a
 * three-position seek bar shows the stored game length, and two check boxes show the stored sound
 * and vibration flags. showGameCount turns a seek position into a CountType and refreshes the
 * count labels, and the initial setup calls it for the stored position. Any exception during setup
 * is logged and showError is called.
 */
package au.com.elnenix.trvmulti.app;

import app.trivia.ui.OptionsClickListener;
import app.trivia.ui.OptionsSeekListener;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.media.session.StoredSettings;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import au.com.elnenix.trvmulti.app.model.CountType;
import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

import util.AppUtils;

import support.ActivityStyler;
import support.ErrorLogger;

import nav.NavigationHelper;

public class OptionsActivity extends BaseActivity
{
	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_options);
		ActivityStyler.setupWindow(this);

		// Show the Up buttons for different activities
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {ab.setDisplayHomeAsUpEnabled(true);}

		ActivityStyler.setupViews(this);
		
		try
		{
			// Listeners are attached before the preference is read, so OK and Cancel stay wired
			// even if a missing or unknown game length makes valueOf throw below.
			findViewById(R.id.id_opt_ok_box).setOnClickListener(new OptionsClickListener(this, 0));
			findViewById(R.id.id_opt_cancel_box).setOnClickListener(new OptionsClickListener(this, 1));
			
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.context);
			String gameLength = prefs != null ? prefs.getString("pref_last_game_count", null) : null;
			int count_index = CountType.valueOf(gameLength).getIndex();
			
			((SeekBar) findViewById(R.id.id_opt_gcount_seeker)).setMax(2);
			((SeekBar) findViewById(R.id.id_opt_gcount_seeker)).setProgress(count_index);
			
			// Called directly because setProgress ran before the seek listener was attached, so
			// the listener did not fill the labels for the starting position.
			showGameCount(count_index);
			((SeekBar) findViewById(R.id.id_opt_gcount_seeker))
			.setOnSeekBarChangeListener(new OptionsSeekListener(this));
			
			((CheckBox) findViewById(R.id.id_opt_ply_snds))
			.setChecked(StoredSettings.getBoolean("pref_last_game_sound"));
			
			((CheckBox) findViewById(R.id.id_opt_ply_shks))
			.setChecked(StoredSettings.getBoolean("pref_last_game_vib"));
			
			showInstructions();
			
			ActivityStyler.setRoundedBackground(findViewById(R.id.id_opt_cancel_box),
					android.R.color.darker_gray, R.dimen.corner_radius);
			ActivityStyler.setRoundedBackground(findViewById(R.id.id_opt_ok_box),
					android.R.color.darker_gray, R.dimen.corner_radius);
		}
		catch (Exception e) {ErrorLogger.log("OptionsActivity_initView", e);showError();}
	}
	
	// Handle menu
	@Override public final boolean onCreateOptionsMenu(Menu menu) {return true;}
	@Override public final boolean onOptionsItemSelected(MenuItem item)
	{
		// Only the action bar's Home/Up item is handled and consumed; every other item falls
		// through to the superclass.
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
	
	// Show number of questions for the chosen game length
	public final void showGameCount(int position)
	{
		CountType type = null;
		switch (position)
		{
			case 0: type = CountType.SHORT; break;
			
			case 1: type = CountType.LONG; break;
			
			case 2: type = CountType.MARATHON; break;
		}
		
		TextView count = (TextView) findViewById(R.id.id_opt_gcount);
		// Only the number goes here, followed by a non-breaking space; the full sentence goes to
		// the description label below.
		count.setText(Html.fromHtml(type.getCount() + "\u00a0"));
		
		TextView text = (TextView) findViewById(R.id.id_gcount_desc_lbl);
		String format = "In a <b>%s (%s)</b> game you will need to answer <b>%d</b> questions to complete the game";
		// The %d slot requires getCount to return an integer type; name and code fill the two %s
		// slots in that order.
		text.setText(Html.fromHtml(String.format(format, type.name(), type.getCode(), type.getCount())));
	}
	
	// Show instructions on screen
	public final void showInstructions()
	{
		TextView text = (TextView) findViewById(R.id.id_rul_ginstr_lbl_1);
		text.setText(Html.fromHtml(getString(R.string.str_opt_ins_1)));
		
		text = (TextView) findViewById(R.id.id_rul_ginstr_lbl_2);
		// The second instruction string is formatted through the resources with two integer
		// arguments, both 20.
		String ins2 = TrvMultiApplication.context.getResources().getString(R.string.str_opt_ins_2, 20, 20);
		text.setText(Html.fromHtml(ins2));
	}
}
