/*
 * Testhilfe: startet das Applet wie der Starter, oeffnet ueber "Applet starten" den Hauptrahmen
 * und bedient Menues, Toolbar und Dialoge auf dem Event-Dispatch-Thread.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class Oberflaeche {

	/**
	 * Created on the first call of rahmen() and then shared by all tests in the JVM.
	 */
	private static StartStreuellipsen applet;

	/**
	 * Der zuletzt geoeffnete Hauptrahmen; ist er geschlossen, wird ein neuer geoeffnet.
	 */
	public static StreuellipsenFrame rahmen() {
		StreuellipsenFrame rahmen = letzterRahmen();
		// A disposed frame is no longer displayable, so one closed by Beenden is replaced. The
		// applet is created and started only once.
		if (rahmen == null || !rahmen.isDisplayable()) {
			aufEdt(() -> {
				if (applet == null) {
					applet = StreuellipsenStarter.erzeugeApplet();
				}
				((JButton) suche(applet, c -> c instanceof JButton
						&& "Applet starten".equals(((JButton) c).getText()))).doClick(0);
			});
			// The frame opens asynchronously after the button click, so the method polls for up to
			// 10 seconds.
			warteBis(() -> letzterRahmen() != null && letzterRahmen().isShowing(), "Hauptrahmen");
			rahmen = letzterRahmen();
		}
		return rahmen;
	}

	public static StartStreuellipsen applet() {
		// rahmen() is called first so the applet field is set.
		rahmen();
		return applet;
	}

	private static StreuellipsenFrame letzterRahmen() {
		StreuellipsenFrame letzter = null;
		// Window.getWindows() also lists disposed windows, so only displayable ones count. The
		// last matching entry in the array wins.
		for (Window w : Window.getWindows()) {
			if (w instanceof StreuellipsenFrame && w.isDisplayable()) {
				letzter = (StreuellipsenFrame) w;
			}
		}
		return letzter;
	}

	/**
	 * Schliesst offene Dialoge und setzt Punkte und Einstellungen zurueck.
	 */
	public static void zuruecksetzen() {
		rahmen();
		aufEdt(() -> {
			for (Window w : Window.getWindows()) {
				// Only showing dialogs and exact-value windows are closed. If a window's owner has
				// a boolean field "closing", it is set to true before the dispose. An owner
				// without that field raises an exception, which is ignored.
				if (w.isShowing() && (w instanceof JDialog || w instanceof FrameExactValues)) {
					if (w.getOwner() != null) {
						try {
							feld(w.getOwner(), "closing").setBoolean(w.getOwner(), true);
						} catch (Exception e) {}
					}
					w.dispose();
				}
			}
			StreuellipsenFrame.setEventEnabled(true);
			// Toolbar events are enabled again, since a dialog closed this way has not done so.
			Koordinatenwerte.removeAll(true);
		});
	}

	public static void aufEdt(Runnable r) {
		try {
			// invokeAndWait blocks until the code has run on the EDT. A checked exception from it
			// is wrapped in a RuntimeException. The method must not be called from the EDT, where
			// invokeAndWait throws an Error.
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void punkte(float... xy) {
		aufEdt(() -> {
			// The arguments are x,y pairs, so (1,2,3,5) adds two points. An odd count makes the
			// last read go past the array end.
			for (int i = 0; i < xy.length; i += 2) {
				Koordinatenwerte.addNewPoint(xy[i], xy[i + 1]);
			}
		});
	}

	public static void warteBis(BooleanSupplier bedingung, String was) {
		long ende = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < ende) {
			final boolean[] erfuellt = new boolean[1];
			// The condition is evaluated on the EDT, so it reads Swing state consistently. A
			// failed check waits 50 ms before the next try.
			aufEdt(() -> erfuellt[0] = bedingung.getAsBoolean());
			if (erfuellt[0]) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {}
		}
		// The text names what was awaited, so a timeout shows which step hung.
		throw new AssertionError("Zeitueberschreitung: " + was);
	}

	public static Component suche(Container c, java.util.function.Predicate<Component> p) {
		// The items of a JMenu live in its popup, not among its children, so getMenuComponents is
		// searched instead. The search is depth-first and returns the first match, or null.
		for (Component k : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			if (p.test(k)) {
				return k;
			}
			if (k instanceof Container) {
				Component gefunden = suche((Container) k, p);
				if (gefunden != null) {
					return gefunden;
				}
			}
		}
		return null;
	}

	/**
	 * Klickt den Menuepunkt mit diesem Text in der Menueleiste des Hauptrahmens.
	 */
	public static void menue(String text) {
		// Menus themselves are excluded, so only a clickable item matches. A text that is not
		// found leads to a NullPointerException on the click.
		JMenuItem item = (JMenuItem) suche(rahmen().getJMenuBar(),
				c -> c instanceof JMenuItem && !(c instanceof JMenu) && text.equals(((JMenuItem) c).getText()));
		aufEdt(() -> item.doClick(0));
	}

	public static JMenuItem menuePunkt(String text) {
		// Unlike menue, this also matches JMenu, so it can check whether a whole menu is enabled.
		return (JMenuItem) suche(rahmen().getJMenuBar(),
				c -> c instanceof JMenuItem && text.equals(((JMenuItem) c).getText()));
	}

	public static HotSpot knopf(String name) {
		// Toolbar buttons are found by their component name, not by their icon.
		return (HotSpot) suche(rahmen(), c -> c instanceof HotSpot && name.equals(c.getName()));
	}

	public static void klicke(Component c, int anzahl, int x, int y) {
		// Only a MOUSE_CLICKED event is sent, with no press or release before it. That is enough
		// for HotSpot's mouseClicked handler.
		aufEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, x, y, anzahl, false)));
	}

	/**
	 * Wartet auf den sichtbaren Dialog mit diesem Titel und liefert das Dialog-Objekt, dem er
	 * gehoert (DlgNewPoint usw.).
	 */
	public static Object dialog(String titel) {
		final Object[] besitzer = new Object[1];
		warteBis(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && titel.equals(((JDialog) w).getTitle())) {
					// The method returns the dialog's owner, not the JDialog. The tests read named
					// fields such as buttonOK from that owner.
					besitzer[0] = w.getOwner();
					return true;
				}
			}
			return false;
		}, "Dialog " + titel);
		return besitzer[0];
	}

	public static boolean sichtbar(Object dlg) {
		final boolean[] ja = new boolean[1];
		aufEdt(() -> {
			// The dialog counts as visible if any window owned by it is showing.
			for (Window w : ((Window) dlg).getOwnedWindows()) {
				ja[0] |= w.isShowing();
			}
		});
		return ja[0];
	}

	/**
	 * Traegt Texte in Textfelder ein: Feldname, Text, Feldname, Text, ...
	 */
	public static void eingeben(Object dlg, String... feldUndText) {
		aufEdt(() -> {
			for (int i = 0; i < feldUndText.length; i += 2) {
				((JTextField) wert(dlg, feldUndText[i])).setText(feldUndText[i + 1]);
			}
		});
	}

	public static void druecke(Object dlg, String knopfName) {
		// doClick(0) fires the button's actions at once, without the visible pressed delay.
		aufEdt(() -> ((AbstractButton) wert(dlg, knopfName)).doClick(0));
	}

	public static String text(Object dlg, String labelName) {
		return ((JLabel) wert(dlg, labelName)).getText();
	}

	/**
	 * Text eines Ergebnisfelds in PlottErgebnis.
	 */
	public static String ergebnis(String labelName) {
		// The result labels are static fields of PlottErgebnis.
		return text(PlottErgebnis.class, labelName);
	}

	/**
	 * Wartet, bis der Rechen-Thread die Ergebnisfelder (Name, erwarteter Text, ...) gesetzt hat.
	 */
	public static void erwarteErgebnis(String... nameUndText) {
		StringBuilder ist = new StringBuilder();
		try {
			warteBis(() -> {
				// The buffer is cleared on each try, so the error message reports the texts seen
				// on the last try.
				ist.setLength(0);
				boolean gleich = true;
				for (int i = 0; i < nameUndText.length; i += 2) {
					String text = ergebnis(nameUndText[i]);
					ist.append(nameUndText[i]).append('=').append(text).append(' ');
					gleich &= nameUndText[i + 1].equals(text);
				}
				return gleich;
			}, "Ergebnisfeld");
		} catch (AssertionError e) {
			throw new AssertionError("erwartet " + String.join(" ", nameUndText) + ", ist " + ist);
		}
	}

	/**
	 * Wert eines (auch privaten, auch statischen) Feldes; obj ist das Objekt oder die Klasse.
	 */
	public static Object wert(Object obj, String name) {
		try {
			// For a Class, the field is static and is read with a null instance.
			return feld(obj, name).get(obj instanceof Class ? null : obj);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Field feld(Object obj, String name) throws NoSuchFieldException {
		// The search climbs the superclass chain, so private fields declared in a superclass are
		// also found.
		for (Class<?> k = obj instanceof Class ? (Class<?>) obj : obj.getClass(); k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {}
		}
		throw new NoSuchFieldException(name);
	}
}
