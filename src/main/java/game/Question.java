/*
 * Parses one line of the question bank and shuffles its four answers into choices. The answer is
 * kept as text, so callers must find the right button by comparing text, not by position.
 */
package game;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** One line of the question bank: question|answer|wrong|wrong|wrong. */
public final class Question {
    public final String text;
    public final String[] choices;
    private final String answer;

    public Question(String line) {
        // split takes a regex, so the bar has to be escaped. A line with fewer than five parts
        // throws ArrayIndexOutOfBoundsException, and any parts after the fifth are ignored.
        String[] parts = line.split("\\|");
        this.text = parts[0];
        this.answer = parts[1];
        // The four choices in random order.
        List<String> list = Arrays.asList(parts[1], parts[2], parts[3], parts[4]);
        Collections.shuffle(list);
        this.choices = list.toArray(new String[0]);
    }

    public String getAnswer() {
        return answer;
    }
}
