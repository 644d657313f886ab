/*
 * Robolectric tests follow a finished game into the score store and the scores table.
 * ResultActivity takes the session from the static GameState.lastResult, shows its figures and
 * appends one record to pref_score_data. Each record is score@timestamp@bonus@count type@time
 * taken, and records are split by '%'. ScoresActivity reads that string back, keeps one game
 * length and sorts by total; util.AppUtils.parseScores must read the same format.
 */
package au.com.elnenix.trvmulti.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import au.com.elnenix.trvmulti.app.model.CountType;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import records.QuizSession;
import records.ScoreRecord;

import support.GameState;

import util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    static String scores() {
        return OptionsTest.prefs().getString("pref_score_data", null);
    }

    /**
     * Text of one cell: row is the place in the table, column the cell in that row, which must be
     * a TextView.
     */
    static String cell(ScoresActivity activity, int row, int column) {
        TableRow tableRow = (TableRow) ((TableLayout) activity.findViewById(R.id.id_table_scores)).getChildAt(row);
        return ((TextView) tableRow.getChildAt(column)).getText().toString();
    }

    @Test
    public void resultShowsGameAndAppendsItAndFinishOpensStart() {
        // Score 140, timestamp 1000, bonus 30, a SHORT game of 95000 ms, with 7 correct, 3
        // incorrect and 2 bonus answers.
        GameState.lastResult = new QuizSession(new ScoreRecord(140, 1000L, 30, CountType.SHORT, 95000L), 7, 3, 2);
        ActivityController<ResultActivity> screen = Robolectric.buildActivity(ResultActivity.class).setup();
        ResultActivity result = screen.get();
        screen.pause().resume().postResume();
        Robolectric.buildActivity(ResultActivity.class).setup();
        // Only one record, so neither resuming nor building a second screen with the same session
        // added another.
        assertEquals("140@1000@30@SHORT@95000", scores());
        // Total 170 is 140 plus bonus 30; 95000 ms shows as 00:01:35, and over ten answers
        // averages 9.5 s, cut to 00:00:09.
        String[] shown = {"7", "3", "2", "SHORT", "00:00:09", "00:01:35", "170", "140", "30"};
        int[] ids = {R.id.id_res_correct, R.id.id_res_incorrect, R.id.id_res_bonus_count, R.id.id_res_ctype,
                R.id.id_res_time_avg, R.id.id_res_time_taken, R.id.id_res_total, R.id.id_res_score, R.id.id_res_bonus};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], OptionsTest.text(result, ids[i]));
        }
        result.findViewById(R.id.id_res_finish_box).performClick();
        assertEquals(StartActivity.class.getName(), StartTest.next(result));
        assertTrue(result.isFinishing());

        GameState.lastResult = new QuizSession(new ScoreRecord(20, 2000L, 5, CountType.LONG, 1000L), 1, 0, 1);
        Robolectric.buildActivity(ResultActivity.class).setup();
        // Appending puts '%' after the earlier data and after the new record, so a record stored
        // alone has no trailing '%'.
        assertEquals("140@1000@30@SHORT@95000%20@2000@5@LONG@1000%", scores());

        // With no session, the result screen opens the error screen.
        GameState.lastResult = null;
        assertEquals(ErrorActivity.class.getName(),
                StartTest.next(Robolectric.buildActivity(ResultActivity.class).setup().get()));
    }

    @Test
    public void scoresListStoredGamesOfChosenLengthBestFirst() {
        // Totals are score plus bonus: 110, 180 and 110 for the SHORT games, 42 for the LONG one.
        OptionsTest.prefs().edit().putString("pref_score_data",
                "100@1710000000000@10@SHORT@60000%160@1000@20@SHORT@60000%90@1700000000000@20@SHORT@60000%40@4000@2@LONG@60000%").commit();
        ScoresActivity scores = Robolectric.buildActivity(ScoresActivity.class).setup().get();
        // Runs work posted to the main thread so the table is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((TableLayout) scores.findViewById(R.id.id_table_scores)).getChildCount());
        assertEquals("#1", cell(scores, 0, 0));
        assertEquals("180", cell(scores, 0, 2));
        assertEquals("110", cell(scores, 1, 2));
        assertEquals("110", cell(scores, 2, 2));
        assertEquals("00:01:00", cell(scores, 0, 3));
        // Equal totals: the older game first.
        assertTrue(cell(scores, 1, 1).contains("/Nov/23"));
        assertTrue(cell(scores, 2, 1).contains("/Mar/24"));

        Spinner selector = scores.findViewById(R.id.id_count_type_selector);
        // Index 1 keeps only the LONG game.
        selector.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((TableLayout) scores.findViewById(R.id.id_table_scores)).getChildCount());
        assertEquals("42", cell(scores, 0, 2));

        // A length with no stored games hides the table and shows the no-score label.
        selector.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, scores.findViewById(R.id.id_scr_table).getVisibility());
        assertEquals(View.VISIBLE, scores.findViewById(R.id.id_scr_no_score).getVisibility());
    }

    @Test
    public void parseScoresReadsBackWhatResultWrites() {
        ArrayList<ScoreRecord> one = AppUtils.parseScores("140@1000@30@SHORT@95000");
        assertEquals(1, one.size());
        ScoreRecord record = one.get(0);
        assertEquals(140, record.score);
        assertEquals(1000L, record.timestamp);
        assertEquals(30, record.bonus);
        assertEquals(CountType.SHORT, record.countType);
        assertEquals(95000L, record.timeTaken);

        ArrayList<ScoreRecord> two = AppUtils.parseScores("140@1000@30@SHORT@95000%20@2000@5@LONG@1000%");
        assertEquals(2, two.size());
        assertEquals(CountType.LONG, two.get(1).countType);
        // Null and empty input both give an empty list.
        assertTrue(AppUtils.parseScores(null).isEmpty());
        assertTrue(AppUtils.parseScores("").isEmpty());
    }
}
