/*
 * Vertritt den Applet-Host des Browsers, den es unter Java 17 nicht mehr gibt: erzeugt
 * StartStreuellipsen, uebergibt ihm einen AppletStub (Parameter Red/Green/Blue, Code- und
 * Document-Base = der Ordner, aus dem die Klassen geladen werden) und einen AppletContext, ruft
 * init() und start() auf und zeigt das Applet in einem JFrame. Schliessen des Fensters ruft stop()
 * auf und beendet das Programm. showDocument oeffnet die URL ueber java.awt.Desktop, wo das geht,
 * sonst wird sie auf der Standardausgabe ausgegeben.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class StreuellipsenStarter implements AppletStub, AppletContext {

	private static final Map<String, String> PARAMETER = Map.of("Red", "236", "Green", "233", "Blue", "216");

	private StartStreuellipsen applet;

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			final StartStreuellipsen applet = erzeugeApplet();
			JFrame frame = new JFrame("Streuellipsen");
			frame.getContentPane().add(applet);
			frame.setSize(290, 160);
			frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent we) {
					applet.stop();
					System.exit(0);
				}
			});
			frame.setVisible(true);
		});
	}

	/**
	 * Erzeugt das Applet mit Stub und Context und ruft init() und start() auf.
	 */
	public static StartStreuellipsen erzeugeApplet() {
		StreuellipsenStarter host = new StreuellipsenStarter();
		host.applet = new StartStreuellipsen();
		host.applet.setStub(host);
		host.applet.init();
		host.applet.start();
		return host.applet;
	}

	// AppletStub

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public URL getCodeBase() {
		return StartStreuellipsen.class.getProtectionDomain().getCodeSource().getLocation();
	}

	public String getParameter(String name) {
		return PARAMETER.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {}

	// AppletContext

	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(url.toURI());
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(url);
	}

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Image getImage(URL url) {
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.<Applet>singletonList(applet));
	}

	public void showStatus(String status) {}

	public void setStream(String key, InputStream stream) {}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
