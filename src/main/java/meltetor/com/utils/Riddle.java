/*
 * Holds a riddle and its answer, lowercasing the answer on construction, so "Echo" is stored as
 * "echo".
 */
package meltetor.com.utils;

public class Riddle {
    private String riddle;
    private String answer;

    public String getRiddle() {
        return riddle;
    }

    public String getAnswer() {
        return answer;
    }

    public Riddle(String riddle, String answer) {
        this.riddle = riddle;
        this.answer = answer.toLowerCase();
    }
}
