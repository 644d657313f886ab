/*
 * One instance per game, shared by TrvActivity and every Round it creates.
 */
package stats;

/** Counts of one game. */
public final class GameStats {
    public int correctCount;
    public int wrongCount;
    public int bonusCount;
    public final ScoreTotals totals = new ScoreTotals();
}
