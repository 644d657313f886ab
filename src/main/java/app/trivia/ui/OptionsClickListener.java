/*
 * Handles the options screen's buttons. Action 0 saves the chosen game length, sound and vibration
 * settings to default shared preferences. It then copies sound and vibration into AppUtils so they
 * apply at once, and opens the loading screen. Any other action returns to the start screen. Each
 * write uses commit, so it completes synchronously before the next step. The game length is stored
 * under its CountType name.
 */
package app.trivia.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import au.com.elnenix.trvmulti.app.LoadActivity;
import au.com.elnenix.trvmulti.app.OptionsActivity;
import au.com.elnenix.trvmulti.app.R;
import au.com.elnenix.trvmulti.app.StartActivity;
import au.com.elnenix.trvmulti.app.model.CountType;
import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

import game.AppUtils;

import support.ErrorLogger;

public final class OptionsClickListener
        implements View.OnClickListener {
    public final int action;
    public final OptionsActivity activity;

    public OptionsClickListener(OptionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        OptionsActivity act = this.activity;
        switch (action) {
            case 0:
                AppUtils.giveFeedback();
                if (((TextView) act.findViewById(R.id.id_opt_gcount)).getText() != null) {
                    // Seek bar positions map 0 to SHORT, 1 to LONG and 2 to MARATHON. Position 1
                    // is therefore saved as "LONG" under pref_last_game_count.
                    int seekVal = ((SeekBar) act.findViewById(R.id.id_opt_gcount_seeker)).getProgress();
                    CountType type;
                    switch (seekVal) {
                        case 0:
                            type = CountType.SHORT;
                            break;
                        case 1:
                            type = CountType.LONG;
                            break;
                        case 2:
                            type = CountType.MARATHON;
                            break;
                        default:
                            type = null;
                    }
                    String countType = type.name();
                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.instance);
                    SharedPreferences.Editor ed = pref.edit();
                    ed.putString("pref_last_game_count", countType);
                    ed.commit();
                }

                // Failures reading the checkboxes, saving or starting LoadActivity are logged and
                // shown through showError, and the options screen stays open. The game-length save
                // above sits outside this try.
                try {
                    boolean isSnd = ((CheckBox) act.findViewById(R.id.id_opt_ply_snds)).isChecked();
                    boolean isShk = ((CheckBox) act.findViewById(R.id.id_opt_ply_shks)).isChecked();

                    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.instance);
                    SharedPreferences.Editor ed = pref.edit();
                    ed.putBoolean("pref_last_game_sound", isSnd);
                    ed.commit();

                    pref = PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.instance);
                    ed = pref.edit();
                    ed.putBoolean("pref_last_game_vib", isShk);
                    ed.commit();

                    // The in-memory flags are set after both writes, so from here on they match
                    // the stored values.
                    AppUtils.soundEnabled = isSnd;
                    AppUtils.vibrationEnabled = isShk;

                    AppUtils.giveFeedback();

                    Intent intent = new Intent(act, LoadActivity.class);
                    act.startActivity(intent);
                    // finish closes the options screen, so pressing back from loading does not
                    // return to it.
                    act.finish();
                } catch (Exception e){
                    ErrorLogger.log("OptionsActivity_onOk", e);
                    act.showError();
                    return;
                }

                break;
            default:
                // As on the results screen, feedback is given twice, then the start screen opens
                // and this screen is finished.
                AppUtils.giveFeedback();
                AppUtils.giveFeedback();
                Intent intent = new Intent(act, StartActivity.class);
                act.startActivity(intent);
                act.finish();
        }
    }
}
