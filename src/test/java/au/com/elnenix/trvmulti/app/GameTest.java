/*
 * Robolectric tests that play the game end to end. They cover loading questions for the stored
 * length, the error screen after a missing length or a failed load, scoring and sound, the
 * countdown, and ending after the last question or on End. startGame loads questions straight
 * through LoadTask, skipping LoadActivity's delayed load, then starts TrvActivity and runs the
 * first countdown tick.
 */
package au.com.elnenix.trvmulti.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.trivia.ui.SwitchRunnable;

import au.com.elnenix.trvmulti.app.model.CountType;

import game.AppUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import records.QuizSession;

import support.GameState;
import support.LoadTask;

import util.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * SoundPlayer's pool and sample cache are static and outlive a test, so each test starts with
     * no sounds loaded.
     */
    @Before
    public void freshSounds() {
        SoundPlayer.pool = null;
        SoundPlayer.samples.clear();
    }

    static TrvActivity startGame() {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).create().get();
        assertTrue(new LoadTask(load).run());
        TrvActivity game = Robolectric.buildActivity(TrvActivity.class).setup().get();
        // Runs the first countdown message, which fills in the bonus value and the progress.
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    static void answer(TrvActivity game, boolean right) {
        for (int id : TrvActivity.ANSWER_IDS) {
            Button button = game.findViewById(id);
            // Clicks the first button whose match with the answer equals right, so passing false
            // picks the first wrong choice.
            if (button.getText().toString().equals(game.round.question.getAnswer()) == right) {
                button.performClick();
                return;
            }
        }
    }

    @Test
    public void loadOpensGameForStoredLength() throws Exception {
        OptionsTest.prefs().edit().putString("pref_last_game_count", "LONG").commit();
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertEquals("Game Length: LONG", OptionsTest.text(load, R.id.id_load_count_desc));
        Intent next = null;
        // Polls up to 100 times, 100 ms apart, because the load first waits about a second before
        // the screen switches.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(load).getNextStartedActivity();
        }
        assertEquals(TrvActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(20, GameState.questions.size());
        assertTrue(load.isFinishing());
    }

    @Test
    public void missingLengthOrFailedLoadShowsErrorScreen() {
        OptionsTest.prefs().edit().remove("pref_last_game_count").commit();
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        assertTrue(load.loadFailed);
        assertEquals(ErrorActivity.class.getName(), StartTest.next(load));

        OptionsTest.prefs().edit().putString("pref_last_game_count", "SHORT").commit();
        LoadActivity failing = Robolectric.buildActivity(LoadActivity.class).create().get();
        // A null length makes LoadTask.run fail, which drives the failed-load path by hand.
        failing.gameCountType = null;
        LoadTask task = new LoadTask(failing);
        assertFalse(task.run());
        new SwitchRunnable(task, 0, false).run();
        assertTrue(failing.loadFailed);
        assertEquals(ErrorActivity.class.getName(), StartTest.next(failing));
    }

    @Test
    public void answersScoreAndPlayTheirSoundOnlyWhenSoundIsOn() {
        TrvActivity game = startGame();
        // Answered 8 seconds into the 21-second countdown: 12 whole seconds are left.
        game.round.startTime = System.currentTimeMillis() - 8000;
        answer(game, true);
        assertEquals(1, game.stats.correctCount);
        assertEquals(20, game.stats.totals.score);
        assertEquals(12, game.stats.totals.bonusTotal);
        assertEquals("Total : 32 ( 20 Score + 12 Bonus )", OptionsTest.text(game, R.id.id_trv_score_txt));
        assertEquals(View.VISIBLE, game.findViewById(R.id.id_trv_answer_panel).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.id_trv_answers).getVisibility());
        // Finishing the load fires SoundPlayer's listener, which plays the sound that was just
        // loaded.
        shadowOf(SoundPlayer.pool).notifyResourceLoaded(R.raw.mp_corr, true);
        assertTrue(shadowOf(SoundPlayer.pool).wasResourcePlayed(R.raw.mp_corr));

        // With sound off, the wrong answer's sound must never be requested, so its cache entry
        // stays at 0.
        AppUtils.soundEnabled = false;
        game.findViewById(R.id.id_trv_next).performClick();
        answer(game, false);
        assertEquals(1, game.stats.wrongCount);
        assertEquals(32, game.stats.totals.score + game.stats.totals.bonusTotal);
        assertEquals("Total : 0 ( 0 Score + 0 Bonus )", OptionsTest.text(game, R.id.id_trv_score_txt));
        assertEquals("0", OptionsTest.text(game, R.id.id_trv_bonus_val));
        assertTrue(OptionsTest.text(game, R.id.id_trv_user_ans_txt).contains("I N C O R R E C T !"));
        assertEquals(0, SoundPlayer.samples.get(R.raw.mp_incorr));
    }

    @Test
    public void countdownLowersTheBonusShown() throws Exception {
        TrvActivity game = startGame();
        ProgressBar progress = game.findViewById(R.id.id_trv_bonus_progress);
        int seconds = Integer.parseInt(OptionsTest.text(game, R.id.id_trv_bonus_val));
        int ticks = progress.getProgress();
        assertTrue(seconds <= 20 && ticks <= 420);
        // Real time has to pass because CountdownHandler reads System.currentTimeMillis; idleFor
        // then runs the pending tick.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(Integer.parseInt(OptionsTest.text(game, R.id.id_trv_bonus_val)) < seconds);
        assertTrue(progress.getProgress() <= ticks - 22);
    }

    @Test
    public void gameEndsInResultAfterLastQuestionOrOnEnd() {
        TrvActivity game = startGame();
        for (int i = 0; i < CountType.SHORT.getCount(); i++) {
            // i % 3 == 0 holds for 0, 3, 6 and 9, giving 4 right and 6 wrong answers and 4 × 20 =
            // 80 points. The tenth click on Next ends the game.
            answer(game, i % 3 == 0);
            game.findViewById(R.id.id_trv_next).performClick();
        }
        assertEquals(ResultActivity.class.getName(), StartTest.next(game));
        QuizSession result = GameState.lastResult;
        assertEquals(4, result.correct);
        assertEquals(6, result.incorrect);
        assertEquals(80, result.record.score);
        assertEquals(CountType.SHORT, result.record.countType);

        TrvActivity ended = startGame();
        answer(ended, false);
        // End closes the game early, after a single wrong answer.
        ended.findViewById(R.id.id_trv_end).performClick();
        assertEquals(ResultActivity.class.getName(), StartTest.next(ended));
        assertEquals(1, GameState.lastResult.incorrect);
        assertTrue(ended.isFinishing());
    }
}
