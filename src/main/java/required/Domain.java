package required;

public class Domain {

    // the one host the applet may be served from; init refuses every other host
    // returns the host name
    public static String getDomain () {
        return "www.example.com";
    }
}
