/*
 * Passes every seek bar change on the options screen to showGameCount with the new position,
 * whether the user dragged the bar or code set it. Touch start and stop are ignored.
 */
package app.trivia.ui;

import android.widget.SeekBar;

import au.com.elnenix.trvmulti.app.OptionsActivity;

public final class OptionsSeekListener
        implements SeekBar.OnSeekBarChangeListener {
    public final OptionsActivity activity;

    public OptionsSeekListener(OptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.showGameCount(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
