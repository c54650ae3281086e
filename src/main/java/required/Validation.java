package required;

public class Validation {

    // check that the whole text is a whole number that Integer.parseInt accepts
    // parameters: text
    // returns boolean whether it is a valid integer
    public boolean integerValidation (String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
