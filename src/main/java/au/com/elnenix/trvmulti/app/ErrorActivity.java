/*
 * Shows the error layout with the shared window and view styling; back runs AppUtils.onNavigate,
 * then finishAffinity closes this activity and those below it in its task.
 */
package au.com.elnenix.trvmulti.app;

import android.os.Bundle;

import util.AppUtils;

import support.ActivityStyler;

public class ErrorActivity extends BaseActivity
{
	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_error);
		ActivityStyler.setupWindow(this);

		ActivityStyler.setupViews(this);
	}
	
	@Override public final void onBackPressed()
	{
		AppUtils.onNavigate();
		super.finishAffinity();
	}
}
