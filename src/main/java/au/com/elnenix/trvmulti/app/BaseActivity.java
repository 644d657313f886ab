/*
 * Base screen for the app's activities, letting any of them open the error screen.
 */
package au.com.elnenix.trvmulti.app;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity
{
	// Opens the error screen over the screen that failed.
	public final void showError()
	{
		startActivity(new Intent(this, ErrorActivity.class));
	}
}
