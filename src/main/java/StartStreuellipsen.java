/*
 * Applet entry point that shows one start button; clicking it opens a StreuellipsenFrame and
 * starts a background thread that calls Koordinatensystem.threadRun(true) every ten seconds until
 * stopped. init reads the background colour from applet parameters, builds the toolbar image paths
 * and loads two icons that other classes fetch through the static getters. The static instance and
 * thread fields let stopThread end the loop from the applet's stop(), from Adapter.windowClosing
 * or from other classes.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

public class StartStreuellipsen extends JApplet implements Runnable {

	private JFrame m_frame;
	boolean threadSuspended;
	/**
	 * Created in init but started only when the start button is clicked.
	 */
	private static Thread thread;

	private JButton buttonStart;
	private String[] toolbarMenuElements = new String[16];
	private Adapter adapter = new Adapter();
	
	private static Toolkit toolkit;
	private static ImageIcon iconLogo = null;
	private static ImageIcon iconAlert = null;

	private Color bgcolor;
	private JApplet applet;
	
	private static StartStreuellipsen instance;
	/**
	 * Volatile so that the worker thread sees the false written by stopThread from another thread.
	 */
	private volatile boolean keepRunning = true;

	public void init() {

		// Übergabe der Hintergrundfarbe
		String r = getParameter("Red");
		String g = getParameter("Green");
		String b = getParameter("Blue");
		// A missing or non-numeric parameter makes parseInt throw NumberFormatException, and any
		// value outside 0 to 255 makes the Color constructor throw IllegalArgumentException.
		bgcolor = new Color(Integer.parseInt(r), Integer.parseInt(g), Integer.parseInt(b));
		
		getContentPane().setLayout(null);
		getContentPane().setBackground(bgcolor);
		
		toolbarMenuElements[0]  = "neu_aktiv.gif";
		toolbarMenuElements[1]  = "achsenskalierung.gif";
		toolbarMenuElements[2]  = "punkt_neu_aktiv.gif";
		toolbarMenuElements[3]  = "punkt_bearbeiten_aktiv.gif";
		toolbarMenuElements[4]  = "punkt_bearbeiten_inaktiv.gif";
		toolbarMenuElements[5]  = "loesche_punkt_aktiv.gif";
		toolbarMenuElements[6]  = "loesche_punkt_inaktiv.gif";
		toolbarMenuElements[7]  = "mahapunkt_aktiv.gif";
		toolbarMenuElements[8]  = "mahapunkt_inaktiv.gif";
		toolbarMenuElements[9]  = "ellipse_aktiv.gif";
		toolbarMenuElements[10] = "ellipse_inaktiv.gif";
		toolbarMenuElements[11] = "mahalanobis_aktiv.gif";
		toolbarMenuElements[12] = "mahalanobis_inaktiv.gif";
		toolbarMenuElements[13] = "random.gif";
		toolbarMenuElements[14] = "generate_aktiv.gif";
		toolbarMenuElements[15] = "generate_inaktiv.gif";
		
		
		for (int i = 0; i < toolbarMenuElements.length; i++) {
			// Turns each name into a classpath resource path, for example "random.gif" into
			// "/images/random.gif", before the array is handed to the frame.
			toolbarMenuElements[i] = "/images/" + toolbarMenuElements[i];
		}
		
		// If reading fails, both icons stay null, the start button has no image and the getters
		// return null.
		try {
            iconLogo = new ImageIcon(ImageIO.read(StartStreuellipsen.class.getResource("/images/logo.gif")));
            iconAlert = new ImageIcon(ImageIO.read(StartStreuellipsen.class.getResource("/images/achtung.gif")));

        } catch (IOException ioe) {

        }

		
		applet = this;
		// Stored statically so that stopThread can reach keepRunning without a reference to the
		// applet.
		instance = this;
		
		// Button zum starten des Applets
		buttonStart = new JButton("Applet starten", iconLogo);
		buttonStart.setBackground(bgcolor);
		buttonStart.setFont(new Font("Sans Serif", Font.BOLD, 14));
		buttonStart.setHorizontalAlignment(SwingConstants.LEFT);
		buttonStart.setIconTextGap(20);
		buttonStart.addActionListener(adapter);
		buttonStart.setBounds(10, 10, 250, 100);

		buttonStart.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent me) {
				setCursor(new Cursor(Cursor.HAND_CURSOR));
			}

			public void mouseExited(MouseEvent me) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});

		getContentPane().add(buttonStart);
		
		// Thread bereitstellen
		thread = new Thread(this);
	}

	public void start() {}

	public void stop() {

		stopThread();
	}
	
	public void run() {
		// The do-while calls threadRun once before the flag is first checked; an interrupt from
		// stopThread only cuts the ten-second sleep short, and the loop then ends on the cleared
		// flag.
		do {
			Koordinatensystem.threadRun(true);
			try {
				Thread.sleep(10000L);
			} catch (InterruptedException e) {}
		} while (keepRunning);
	}
	
	public static void stopThread() {
		// The flag is cleared before the interrupt, so the loop finds it false as soon as the
		// sleep ends.
		if (instance != null) {
			instance.keepRunning = false;
		}
		if (thread != null) {
			thread.interrupt();
		}
	}
	
	public static ImageIcon getIconAlert() {
		return iconAlert;
	}
	public static ImageIcon getIconLogo() {
		return iconLogo;
	}

	
	class Adapter extends WindowAdapter implements ActionListener {

		public void windowClosing(WindowEvent we) {
			
			// Clears the coordinate data and stops both background loops before disposing of the
			// frame.
			Koordinatenwerte.removeAll(true);
			stopThread();
			Koordinatensystem.stopThread();
			if (m_frame != null) {
				m_frame.dispose();
			}
		}

		public void actionPerformed(ActionEvent ae) {

			if (ae.getSource() == buttonStart) {

				// Every click builds a new frame from the prepared resource paths and this applet.
				m_frame = new StreuellipsenFrame(toolbarMenuElements, applet);
				
				try {
					
					// A Thread can be started only once, so one that stopThread has stopped is
					// replaced first; the exception thrown for one that still runs is caught and
					// ignored.
					if (!keepRunning) {
						keepRunning = true;
						thread = new Thread(StartStreuellipsen.this);
					}
					thread.start();
					
				} catch (Exception ex) {

				}
			}
		}
	}
}
