/*
 * Sets up app-wide state before any screen starts. It provides the static context that other
 * classes use for settings, sound and vibration, writes the default settings on a first run, and
 * copies the sound and vibration flags into game.AppUtils.
 */
package au.com.elnenix.trvmulti.app.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.media.session.StoredSettings;

import au.com.elnenix.trvmulti.app.model.CountType;

import game.AppUtils;

public class TrvMultiApplication extends Application
{
	public static Context context;
	public static TrvMultiApplication instance;
	
	@Override public final void onCreate()
	{
		super.onCreate();
		instance = this;
		context = getApplicationContext();
		
		// A new install stores the default settings, so Options and Load find them.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The count key marks whether the defaults were ever written. commit() writes at once, so
		// the reads below already see the new values.
		if (!prefs.contains("pref_last_game_count"))
		{
			prefs.edit().putString("pref_last_game_count", CountType.SHORT.name())
			.putBoolean("pref_last_game_sound", true)
			.putBoolean("pref_last_game_vib", true).commit();
		}
		
		AppUtils.soundEnabled = StoredSettings.getBoolean("pref_last_game_sound");
		AppUtils.vibrationEnabled = StoredSettings.getBoolean("pref_last_game_vib");
	}
}
