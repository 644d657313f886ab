/*
 * The total on screen is score plus bonusTotal, which TrvActivity.refreshView adds together.
 */
package stats;

/** Points of one game. */
public final class ScoreTotals {
    public int score;
    public int bonusTotal;
}
