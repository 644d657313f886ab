package au.com.elnenix.trvmulti.app;

import android.app.ActionBar;
import android.content.Intent;
import android.support.v4.media.session.h_2;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{
	// Opens the error screen over the screen that failed.
	public final void showError()
	{
		startActivity(new Intent(this, ErrorActivity.class));
	}
	
	// The action bar, or null when the theme has none.
	public final h_2 v()
	{
		ActionBar bar = getActionBar();
		return bar != null ? new h_2(bar) : null;
	}
}
