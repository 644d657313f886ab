/*
 * Plays raw sound resources through one shared SoundPool. The first request for a sound starts
 * loading it, and the load listener plays it once it is ready. Later requests play the cached
 * sample at once.
 */
package util;

import android.media.SoundPool;
import android.util.SparseIntArray;

import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

/** Plays res/raw sounds; each is loaded once and played as soon as it is loaded. */
public final class SoundPlayer {
    public static SoundPool pool;
    public static final SparseIntArray samples = new SparseIntArray();

    public static void play(int rawRes) {
        if (pool == null) {
            pool = new SoundPool.Builder().build();
            pool.setOnLoadCompleteListener((soundPool, sample, status) -> soundPool.play(sample, 1f, 1f, 1, 0, 1f));
        }
        int sample = samples.get(rawRes);
        // SparseIntArray.get returns 0 for a missing key, so 0 marks a sound that has never been
        // requested.
        if (sample == 0) {
            samples.put(rawRes, pool.load(TrvMultiApplication.context, rawRes, 1));
        } else {
            pool.play(sample, 1f, 1f, 1, 0, 1f);
        }
    }
}
