/*
 * LoadTask fills questions and countType, and TrvActivity reads them and leaves lastResult for the
 * result screen.
 */
package support;

import au.com.elnenix.trvmulti.app.model.CountType;

import game.Question;

import java.util.List;

import records.QuizSession;

/** The loaded game and the last finished one, handed between the screens. */
public final class GameState {
    public static CountType countType;
    public static List<Question> questions;
    public static QuizSession lastResult;
}
