/*
 * TrvActivity.nextQuestion creates one Round per question, with the bonus timer's total as
 * timeLimit. CountdownHandler measures the time left from startTime, which is set just before the
 * countdown starts.
 */
package game;

import stats.GameStats;

/** One question being played: 20 points when right, and a bonus of the whole seconds left. */
public final class Round {
    public final Question question;
    public final GameStats stats;
    public final int points = 20;
    public final long timeLimit;
    public boolean correct;
    public String userAnswer;
    public long startTime;
    public int bonus;

    public Round(Question question, GameStats stats, long timeLimit) {
        this.question = question;
        this.stats = stats;
        this.timeLimit = timeLimit;
    }
}
