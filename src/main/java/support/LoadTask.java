/*
 * Reads the raw question bank line by line, shuffles it, and stores the first questions up to the
 * chosen length's count in GameState, along with the length. Every failure, whether in reading or
 * in parsing, is caught, logged and returned as false.
 */
package support;

import au.com.elnenix.trvmulti.app.LoadActivity;
import au.com.elnenix.trvmulti.app.R;

import game.Question;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Loads a game's questions, picked at random from the question bank, into GameState. */
public final class LoadTask {
    public final LoadActivity owner;

    public LoadTask(LoadActivity owner) {
        this.owner = owner;
    }

    /** False when the bank can't be read or holds fewer questions than the game needs. */
    public boolean run() {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                owner.getResources().openRawResource(R.raw.questions), StandardCharsets.UTF_8))) {
            List<Question> bank = new ArrayList<>();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Blank lines, such as a trailing one, are skipped rather than parsed.
                if (!line.isEmpty()) {
                    bank.add(new Question(line));
                }
            }
            Collections.shuffle(bank);
            // A bank of 50 lines with SHORT keeps 10 questions. A bank smaller than the count
            // throws IndexOutOfBoundsException, and a null length throws NullPointerException;
            // both are caught below. Copying the sublist means the stored list no longer depends
            // on the whole bank.
            GameState.questions = new ArrayList<>(bank.subList(0, owner.gameCountType.getCount()));
            GameState.countType = owner.gameCountType;
            return true;
        } catch (Exception e) {
            ErrorLogger.log("LoadTask_run", e);
            return false;
        }
    }
}
