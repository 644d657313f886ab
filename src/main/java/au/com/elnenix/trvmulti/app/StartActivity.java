/*
 * Shows the start menu: the new-game, quit and scores buttons share StartClickListener, told apart
 * by indexes 0, 1 and 2, and each gets the common button style.
 */
package au.com.elnenix.trvmulti.app;

import app.trivia.ui.StartClickListener;

import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;

import util.AppUtils;

import support.ActivityStyler;

public class StartActivity extends BaseActivity
{
	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_start);
		ActivityStyler.setupWindow(this);

		ActivityStyler.setupViews(this);
		
		((Button) findViewById(R.id.id_start_new))
		.setOnClickListener(new StartClickListener(this, 0));
		
		((Button) findViewById(R.id.id_start_quit))
		.setOnClickListener(new StartClickListener(this, 1));
		
		((Button) findViewById(R.id.id_start_scores))
		.setOnClickListener(new StartClickListener(this, 2));
		
		ActivityStyler.styleButton((Button) findViewById(R.id.id_start_scores));
		ActivityStyler.styleButton((Button) findViewById(R.id.id_start_new));
		ActivityStyler.styleButton((Button) findViewById(R.id.id_start_quit));
	}
	
	// Handle menu
	@Override public final boolean onCreateOptionsMenu(Menu menu) {return false;}
	
	// Make back button close app
	@Override public final void onBackPressed()
	{
		// AppUtils.onNavigate runs first, then finishAffinity closes this activity along with
		// those below it in the same task.
		AppUtils.onNavigate();
		super.finishAffinity();
	}
}
