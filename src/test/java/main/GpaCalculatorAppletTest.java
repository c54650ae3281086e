package main;

import static org.junit.Assert.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Window;
import java.lang.reflect.Field;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Starts the applet as a browser would, with the test's own host, and reads what init refuses.
 */
public class GpaCalculatorAppletTest {


	// takes the copyright parameter and the page's URL; runs init and returns the dialog's
	// message type and text, after closing it
	private String refusal(String copyright, String page) throws Exception {
		// The flag is static and GpaCalculatorGuiTest sets it true, so it is set here before each
		// construction whatever order the tests run in.
		GpaCalculatorGui.isApplication = false;
		GpaCalculatorGui applet = new GpaCalculatorGui();
		URL base = new URL(page);
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return base; }
			public URL getCodeBase() { return base; }
			public String getParameter(String name) { return name.equals("copyright") ? copyright : null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		// A modal dialog blocks the thread that shows it, so init runs here rather than on the
		// test thread, which must stay free to find and close the dialog.
		Thread host = new Thread(applet::init);
		host.start();
		for (int i = 0; i < 200; i++) {
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) {
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					// Disposing the dialog ends the modal wait so init can return; the join lets
					// it finish before the content pane is checked for components.
					window.dispose();
					host.join(5000);
					assertEquals(0, applet.getContentPane().getComponentCount());
					return pane.getMessageType() + " " + pane.getMessage();
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("init showed no dialog");
	}
	
	
	
	@Test
	public void initRefusesWrongCopyrightAndOtherHosts() throws Exception {
		Field field = GpaCalculatorGui.class.getDeclaredField("copyright");
		field.setAccessible(true);
		String copyright = (String) field.get(null);
		assertEquals(JOptionPane.WARNING_MESSAGE + " Invalid Copyright", this.refusal(null, "http://localhost/gpa.html"));
		assertEquals(JOptionPane.WARNING_MESSAGE + " Invalid Copyright", this.refusal("Copyright", "http://localhost/gpa.html"));
		assertEquals(JOptionPane.ERROR_MESSAGE + " Unauthorised Applet Use", this.refusal(copyright, "http://localhost/gpa.html"));
	}
	
	
}
