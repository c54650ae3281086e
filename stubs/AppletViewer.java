/*
 * A plain stand-in for the browser's applet host, which current Java no longer ships. It does the
 * host's part and no more: it reads the page at the URL it is given, creates the applet the page
 * names, hands it the page's <param> values and the page's own URL as its document base, puts it
 * in a window, then calls init and start. It is not built into the jar; run it with
 *     java -cp target/gpa-calculator.jar stubs/AppletViewer.java PAGE_URL
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

public class AppletViewer {


	private static final Pattern APPLET = Pattern.compile("<applet\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
	private static final Pattern PARAM = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*\"([^\"]*)\"");
	
	
	
	// takes the text inside one tag; returns its attributes by lower-case name
	private static Map<String, String> attributes(String tag) {
		Map<String, String> found = new HashMap<>();
		Matcher matcher = AppletViewer.ATTRIBUTE.matcher(tag);
		while (matcher.find()) {
			found.put(matcher.group(1).toLowerCase(), matcher.group(2));
		}
		return found;
	}
	
	
	
	// takes the page's URL; shows the applet the page embeds
	public static void main(String[] args) throws Exception {
		
		URL page = new URL(args[0]);
		String html = new String(page.openStream().readAllBytes(), StandardCharsets.UTF_8);
		
		Matcher appletTag = AppletViewer.APPLET.matcher(html);
		appletTag.find();
		Map<String, String> applet = AppletViewer.attributes(appletTag.group(1));
		
		Map<String, String> parameters = new HashMap<>();
		Matcher paramTag = AppletViewer.PARAM.matcher(html);
		while (paramTag.find()) {
			Map<String, String> param = AppletViewer.attributes(paramTag.group(1));
			parameters.put(param.get("name"), param.get("value"));
		}
		
		Applet instance = (Applet) Class.forName(applet.get("code")).getDeclaredConstructor().newInstance();
		instance.setStub(new AppletStub() {
			
			public boolean isActive() {
				return true;
			}
			
			public URL getDocumentBase() {
				return page;
			}
			
			public URL getCodeBase() {
				return page;
			}
			
			public String getParameter(String name) {
				return parameters.get(name);
			}
			
			public AppletContext getAppletContext() {
				return null;
			}
			
			public void appletResize(int width, int height) {
				instance.setSize(width, height);
			}
			
		});
		
		JFrame frame = new JFrame(page.toString());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(instance);
		frame.setSize(Integer.parseInt(applet.get("width")), Integer.parseInt(applet.get("height")));
		frame.setVisible(true);
		
		instance.init();
		instance.start();
		
	}
	
	
}
