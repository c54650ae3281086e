package required;

public class ColorFunctions {

    // the parts of the light background colour that every panel, field and the display share
    // returns the red part
    public static int red () {
        return 232;
    }

    // returns the green part
    public static int green () {
        return 240;
    }

    // returns the blue part
    public static int blue () {
        return 248;
    }
}
