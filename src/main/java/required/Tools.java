package required;

public class Tools {

    // build a run of newlines for the display
    // parameters: count
    // returns that many newlines
    public static String returnNewline (int count) {
        return "\n".repeat(count);
    }

    // build a run of spaces for the display
    // parameters: count
    // returns that many spaces
    public static String returnSpace (int count) {
        return " ".repeat(count);
    }
}
