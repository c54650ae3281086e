package required;

import javax.swing.JOptionPane;

public class Message {

    // show a modal message dialog, an error for type "error" and a warning otherwise
    // parameters: message, title, type
    // returns nothing
    public static void showMessage (String message, String title, String type) {
        int icon = type.equals("error") ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE;
        JOptionPane.showMessageDialog(null, message, title, icon);
    }
}
