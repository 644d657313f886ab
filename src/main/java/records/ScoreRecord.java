/*
 * Holds one finished game: answer points, bonus, game length, end time and play time in
 * milliseconds. util.AppUtils.parseScores rebuilds these records from stored text.
 */
package records;

import au.com.elnenix.trvmulti.app.model.CountType;

/** A finished game as stored; sorts the higher total first, then the older game. */
public final class ScoreRecord implements Comparable<ScoreRecord> {
    public final int score;
    public final long timestamp;
    public final int bonus;
    public final CountType countType;
    public final long timeTaken;

    public ScoreRecord(int score, long timestamp, int bonus, CountType countType, long timeTaken) {
        this.score = score;
        this.timestamp = timestamp;
        this.bonus = bonus;
        this.countType = countType;
        this.timeTaken = timeTaken;
    }

    @Override
    public int compareTo(ScoreRecord other) {
        // The arguments are swapped so that larger totals come first: 30+20=50 sorts before
        // 40+5=45. On equal totals, the earlier timestamp comes first.
        int byTotal = Integer.compare(other.score + other.bonus, score + bonus);
        return byTotal != 0 ? byTotal : Long.compare(timestamp, other.timestamp);
    }
}
