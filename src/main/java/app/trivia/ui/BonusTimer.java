/*
 * Keeps the bonus countdown state for a question screen: a CountdownHandler constructed with this
 * object, the progress bar it belongs to, and fixed timing values. resetBonusDisplay zeroes the
 * bonus value text and the progress bar it looks up in the activity.
 */
package app.trivia.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media.CountdownHandler;

import au.com.elnenix.trvmulti.app.R;
import au.com.elnenix.trvmulti.app.TrvActivity;

public final class BonusTimer {
    public final TrvActivity activity;
    public final ProgressBar progressBar;
    public final CountdownHandler timer;

    public BonusTimer(TrvActivity activity, ProgressBar progressBar){
        this.activity = activity;
        this.progressBar = progressBar;
        this.timer = new CountdownHandler(this);
    }

    /**
     * 21000 ms split into 50 ms steps gives 420 steps of tickMillis over the whole span.
     */
    public final long totalMillis = 21000L;
    public final long tickMillis = 50L;
    public long lastTick;

    public final void resetBonusDisplay() {
        ((TextView) activity.findViewById(R.id.id_trv_bonus_val)).setText("0");
        ((ProgressBar) activity.findViewById(R.id.id_trv_bonus_progress)).setProgress(0);
    }
}
