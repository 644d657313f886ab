/*
 * TrvActivity.endGame builds this from the game's ScoreRecord and its right, wrong and bonus
 * counts. It is kept in GameState.lastResult for the result screen to read.
 */
package records;

/** A finished game with its counts, for the result screen. */
public final class QuizSession {
    public final ScoreRecord record;
    public final int correct;
    public final int incorrect;
    public final int bonusCount;
    /** Set once the result screen has stored this game's score. */
    public boolean saved;

    public QuizSession(ScoreRecord record, int correct, int incorrect, int bonusCount) {
        this.record = record;
        this.correct = correct;
        this.incorrect = incorrect;
        this.bonusCount = bonusCount;
    }
}
