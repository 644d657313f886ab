/*
 * The abstract methods are the drag events that ViewDragCallback implements. The static methods
 * give Back and Up their feedback and rebuild stored scores from text.
 */
package util;

import android.view.View;

import au.com.elnenix.trvmulti.app.model.CountType;

import java.util.ArrayList;

import records.ScoreRecord;

/**
 * Drag callback methods that the drawer's ViewDragCallback overrides, and the app's navigation and
 * score helpers.
 */
public abstract class AppUtils {
    public abstract int getViewHorizontalDragRange(View view);

    public abstract void onEdgeDragStarted(int edges, int pointerId);

    public abstract void onEdgeTouched();

    public abstract void onViewCaptured(View view, int pointerId);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view, int top);

    public abstract boolean tryCaptureView(View view, int pointerId);

    /** Feedback for Back and Up. */
    public static void onNavigate() {
        // Vibrates only when game.AppUtils.vibrationEnabled is set.
        game.AppUtils.giveFeedback();
    }

    /**
     * Reads what ResultActivity writes: records split by "%", fields score@timestamp@bonus@typeName@timeTaken.
     */
    public static ArrayList<ScoreRecord> parseScores(String text) {
        ArrayList<ScoreRecord> records = new ArrayList<>();
        // Missing stored text gives an empty list rather than an error.
        if (text == null) {
            return records;
        }
        for (String record : text.split("%")) {
            // The writer leaves an empty piece after the last "%".
            if (record.isEmpty()) {
                continue;
            }
            // "120@1700@15@SHORT@60000" gives score 120, timestamp 1700, bonus 15, type SHORT and
            // time taken 60000. A bad number, an unknown type name or a missing field throws and
            // stops the whole parse.
            String[] fields = record.split("@");
            records.add(new ScoreRecord(Integer.parseInt(fields[0]), Long.parseLong(fields[1]),
                    Integer.parseInt(fields[2]), CountType.valueOf(fields[3]), Long.parseLong(fields[4])));
        }
        return records;
    }
}
