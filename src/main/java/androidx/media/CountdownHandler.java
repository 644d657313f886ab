/*
 * Recomputes the time left from the round's start on every tick instead of counting ticks, so a
 * late message still shows the true time, and left is held at 0 once the limit has passed. The
 * handler is bound to the main looper, so its view updates run on the UI thread. TrvActivity
 * starts it by sending message 1 and stops it by removing message 1.
 */
package androidx.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.trivia.ui.BonusTimer;

import au.com.elnenix.trvmulti.app.R;

import game.Round;

import support.ActivityStyler;

/** The bonus countdown: message 1 shows the time left of the round and repeats each tick until none is left. */
public final class CountdownHandler extends Handler {
    public final BonusTimer owner;

    public CountdownHandler(BonusTimer owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        Round round = owner.activity.round;
        long left = Math.max(0L, round.timeLimit - (System.currentTimeMillis() - round.startTime));
        // With tickMillis 100, a limit of 21000 and 8000 ms elapsed: left is 13000, the text shows
        // 13 and the progress is 130.
        long ticks = left / owner.tickMillis;
        ActivityStyler.setText(owner.activity, R.id.id_trv_bonus_val, "" + left / 1000L);
        owner.progressBar.setProgress((int) ticks);
        if (ticks > 0) {
            sendEmptyMessageDelayed(1, owner.tickMillis);
        }
    }
}
