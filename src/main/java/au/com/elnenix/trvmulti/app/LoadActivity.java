/*
 * Shows the saved game length and then, once per instance, starts a background DelayedRunnable on
 * a single-thread executor. onCreate reads the last game length from the default shared
 * preferences and sets loadFailed if any step throws. onPostResume checks that flag and the
 * executor field before starting the task, so a failed setup never launches it and later resumes
 * do not repeat it.
 */
package au.com.elnenix.trvmulti.app;

import common.DelayedRunnable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.widget.TextView;

import au.com.elnenix.trvmulti.app.model.CountType;
import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

import util.AppUtils;

import support.ErrorLogger;
import support.ActivityStyler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoadActivity extends BaseActivity
{
	public boolean loadFailed;
	public CountType gameCountType;
	public ExecutorService executor;

	@Override public final void onCreate(Bundle savedInstanceState)
	{
		loadFailed = false;
		
		try
		{
			super.onCreate(savedInstanceState);
			
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.context);
			String countType = prefs != null ? prefs.getString("pref_last_game_count", null) : null;
			// valueOf throws when the preference is missing (null) or holds a name that is not a
			// CountType constant; the catch below then calls showError and sets loadFailed, which
			// blocks the load.
			gameCountType = CountType.valueOf(countType);
			
			setContentView(R.layout.activity_load);
			ActivityStyler.setupWindow(this);

			ActivityStyler.setupViews(this);
			
			TextView count = (TextView) findViewById(R.id.id_load_count_desc);
			count.setText(Html.fromHtml("<b>Game Length:</b> " + gameCountType.name()));
		}
		catch (Exception e)
		{
			showError();
			loadFailed = true;
			ErrorLogger.log("LoadActivity_onCreate", e);
		}
	}
	
	@Override public final void onPostResume()
	{
		super.onPostResume();
		
		// No background step when setup failed, and only one load per screen however often it resumes.
		if (loadFailed || executor != null) return;
		
        // The executor's thread ends once its one task is done.
        executor = Executors.newSingleThreadExecutor();
		executor.submit(new DelayedRunnable(1, this));
		executor.shutdown();
	}
	
	// Handle menu
	@Override public final boolean onCreateOptionsMenu(Menu menu) { return false; }
	
	@Override public final void onBackPressed() {AppUtils.onNavigate();super.onBackPressed();}
}
