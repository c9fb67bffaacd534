/*
 * Ein kurzer Test je Ablauf: ueber den echten Hauptrahmen, seine Menues, Toolbar-Knoepfe und
 * Dialoge, gelesen aus Wertetabelle, Ergebnisfeld und Koordinatenwerte.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

/**
 * The suppression covers AppletStub and AppletContext, which are deprecated for removal and are
 * used by the stub swap in infoUndHtmlAnleitung.
 */
@SuppressWarnings("removal")
public class AblaeufeTest {

	@Before
	public void vorbereiten() {
		// Every test shares one main frame, and Koordinatenwerte, Koordinatensystem and Toolbar
		// hold static state. Each test therefore starts by closing leftover dialogs, removing all
		// points and re-enabling toolbar events, so no test sees another test's data.
		Oberflaeche.zuruecksetzen();
	}

	private static JTable tabelle() {
		// The search is depth-first and returns the first JTable it meets, so it relies on the
		// main frame holding a single table.
		return (JTable) Oberflaeche.suche(Oberflaeche.rahmen(), c -> c instanceof JTable);
	}

	private static void beispielKoerpergroesse() {
		// The results are filled in asynchronously. The method waits until the result labels show
		// the example's values, and then until the Mahalanobisdistanz menu item is enabled. Tests
		// that open that dialog right after loading the example need that item enabled.
		Oberflaeche.menue("Körpergröße/-gewicht");
		Oberflaeche.erwarteErgebnis("labelKvMa11", "20.0", "labelKvMa12", "15.5", "labelEigenWert1", "32.99",
				"labelSchwerpunktX", "176.0", "labelSchwerpunktY", "69.0", "labelHalbachseBWert", "1.228");
		Oberflaeche.warteBis(() -> Oberflaeche.menuePunkt("Mahalanobisdistanz").isEnabled(), "Mahalanobisdistanz frei");
	}

	@Test
	public void startOeffnetDenHauptrahmen() {
		// rahmen() opens the frame through the applet's "Applet starten" button if no displayable
		// frame exists, so this test also covers the start path.
		StreuellipsenFrame rahmen = Oberflaeche.rahmen();
		assertEquals("Visualisierung von Streuellipsen", rahmen.getTitle());
		assertTrue(rahmen.isShowing());
		assertEquals(5, rahmen.getJMenuBar().getMenuCount());
		assertNotNull(tabelle());
		assertNotNull(Oberflaeche.knopf("generiere_zufallszahlen"));
	}

	@Test
	public void neuLoeschtNachRueckfrageAllePunkte() {
		// This adds the two points (1,2) and (3,5). Answering No in the confirmation dialog must
		// keep both of them.
		Oberflaeche.punkte(1, 2, 3, 5);
		Oberflaeche.menue("Neu");
		Oberflaeche.druecke(Oberflaeche.dialog("Hinweis"), "buttonNo");
		assertEquals(2, Koordinatenwerte.getSize());

		// A single MOUSE_CLICKED at (1,1) reaches the toolbar button's click handler. This time
		// the confirmation is answered with Yes, which must empty the model, the table and the
		// result labels.
		Oberflaeche.klicke(Oberflaeche.knopf("neu"), 1, 1, 1);
		Oberflaeche.druecke(Oberflaeche.dialog("Hinweis"), "buttonYes");
		assertEquals(0, Koordinatenwerte.getSize());
		assertEquals(0, tabelle().getRowCount());
		assertEquals("", Oberflaeche.ergebnis("labelKvMa11"));
	}

	/**
	 * Zahl der schwarzen Bildpunkte, die das Etikett mit dieser Matrixklammer im Ergebnisfeld
	 * zeichnet.
	 */
	private static int schwarzePunkte(Class<?> klammer) {
		// The label is found by the class of its icon. It is painted into an ARGB image of the
		// same size on the EDT. Only fully opaque black pixels (0xFF000000) are counted, so
		// anti-aliased grey pixels do not add to the total. A label of width or height zero would
		// make the BufferedImage constructor throw.
		JLabel etikett = (JLabel) Oberflaeche.suche(Oberflaeche.rahmen(),
				c -> c instanceof JLabel && klammer.isInstance(((JLabel) c).getIcon()));
		BufferedImage bild = new BufferedImage(etikett.getWidth(), etikett.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Oberflaeche.aufEdt(() -> etikett.paint(bild.getGraphics()));
		int anzahl = 0;
		for (int x = 0; x < bild.getWidth(); x++) {
			for (int y = 0; y < bild.getHeight(); y++) {
				anzahl += bild.getRGB(x, y) == Color.black.getRGB() ? 1 : 0;
			}
		}
		return anzahl;
	}

	@Test
	public void beispielFuelltTabelleUndErgebnis() {
		beispielKoerpergroesse();
		// The example loads five points. Column 1 holds x as text, so row 1 reads "181.0".
		assertEquals(5, tabelle().getRowCount());
		assertEquals("181.0", tabelle().getValueAt(1, 1));
		// Die schliessende Klammer zeigt ihre Haken so vollstaendig wie die oeffnende.
		assertEquals(schwarzePunkte(MatrixKlammerRechts.class), schwarzePunkte(MatrixKlammerLinks.class));
	}

	@Test
	public void neuerPunktWirdHinzugefuegt() {
		Oberflaeche.menue("Neuer Punkt");
		Object dlg = Oberflaeche.dialog("Werteeingabe");
		// "1,5" uses a decimal comma and must be stored as 1.5f, while the table shows it with a
		// point.
		Oberflaeche.eingeben(dlg, "textFieldXWert", "1,5", "textFieldYWert", "-2");
		Oberflaeche.druecke(dlg, "buttonOK");
		assertFalse(Oberflaeche.sichtbar(dlg));
		assertEquals(1, Koordinatenwerte.getSize());
		assertEquals(1.5f, Koordinatenwerte.getXValueAtPosition(0), 0f);
		assertEquals(-2f, Koordinatenwerte.getYValueAtPosition(0), 0f);
		assertEquals("1.5", tabelle().getValueAt(0, 1));
		// The toolbar is blocked while the dialog is open, so closing it with OK has to enable it
		// again.
		assertTrue(Toolbar.isEventEnabled());
	}

	@Test
	public void punktBearbeitenAendertDenMarkiertenPunkt() {
		Oberflaeche.punkte(1, 2, 3, 5);
		// The selection is set directly in the model on the EDT. The edit dialog must then change
		// only point 1, leaving point 0 at (1,2).
		Oberflaeche.aufEdt(() -> Koordinatenwerte.setSelectedPoint(1));
		Oberflaeche.menue("Punkt bearbeiten");
		Object dlg = Oberflaeche.dialog("Neue Werte eingeben");
		Oberflaeche.eingeben(dlg, "textFieldXWert", "7", "textFieldYWert", "8");
		Oberflaeche.druecke(dlg, "buttonChange");
		assertFalse(Oberflaeche.sichtbar(dlg));
		assertEquals(7f, Koordinatenwerte.getXValueAtPosition(1), 0f);
		assertEquals(8f, Koordinatenwerte.getYValueAtPosition(1), 0f);
		assertEquals(1f, Koordinatenwerte.getXValueAtPosition(0), 0f);
		// Column 2 holds y, so the new value 8 appears as "8.0".
		assertEquals("8.0", tabelle().getValueAt(1, 2));
	}

	@Test
	public void punktLoeschenEntferntDenMarkiertenPunkt() {
		// Of the three points (1,2), (3,5) and (6,9), index 1 is deleted. The point (6,9) moves up
		// to index 1. Column 0 numbers the rows from 1, so that row reads "2".
		Oberflaeche.punkte(1, 2, 3, 5, 6, 9);
		Oberflaeche.aufEdt(() -> Koordinatenwerte.setSelectedPoint(1));
		Oberflaeche.klicke(Oberflaeche.knopf("loesche_punkt"), 1, 1, 1);
		assertEquals(2, Koordinatenwerte.getSize());
		assertEquals(6f, Koordinatenwerte.getXValueAtPosition(1), 0f);
		assertEquals("2", tabelle().getValueAt(1, 0));
		// No point is selected after the deletion, so the delete menu item must be disabled.
		assertFalse(Oberflaeche.menuePunkt("Punkt löschen").isEnabled());
	}

	@Test
	public void tabellenzeileMarkiertDenPunkt() {
		Oberflaeche.punkte(1, 2, 3, 5);
		assertFalse(Oberflaeche.knopf("bearbeite_punkt").isEnabledByUser());
		JTable tabelle = tabelle();
		// The click goes two pixels inside cell (1,1), so it lands in row 1 whatever the cell
		// borders are.
		Rectangle zelle = tabelle.getCellRect(1, 1, true);
		Oberflaeche.klicke(tabelle, 1, zelle.x + 2, zelle.y + 2);
		assertEquals(1, Koordinatenwerte.getSelectedPoint());
		assertEquals(1, tabelle.getSelectedRow());
		// Selecting a row must enable both the edit menu item and the delete toolbar button, which
		// were disabled before.
		assertTrue(Oberflaeche.menuePunkt("Punkt bearbeiten").isEnabled());
		assertTrue(Oberflaeche.knopf("loesche_punkt").isEnabledByUser());
	}

	@Test
	public void achsenskalierungSetztDieAchsengrenzen() {
		Oberflaeche.menue("Achsenskalierung");
		Object dlg = Oberflaeche.dialog("Achsenskalierung");
		// Manual scaling has to be chosen before the six limit fields are read.
		Oberflaeche.druecke(dlg, "radiobuttonManuellskalierung");
		Oberflaeche.eingeben(dlg, "textFieldxMin", "-10", "textFieldxMax", "200", "textFieldxStep", "20",
				"textFieldyMin", "0", "textFieldyMax", "100", "textFieldyStep", "10");
		Oberflaeche.druecke(dlg, "buttonOK");
		assertFalse(Oberflaeche.sichtbar(dlg));
		// The limits are read from Koordinatensystem's static state, which keeps the manual
		// scaling for any later test.
		assertFalse(Koordinatensystem.getAutoSkalierung());
		assertEquals(-10f, Koordinatensystem.getXMin(), 0f);
		assertEquals(200f, Koordinatensystem.getXMax(), 0f);
		assertEquals(100f, Koordinatensystem.getYMax(), 0f);
	}

	@Test
	public void farbeinstellungenAendernDiePunktfarbe() {
		try {
			Oberflaeche.menue("Farbeinstellungen");
			Object dlg = Oberflaeche.dialog("Farbeinstellungen");
			Oberflaeche.druecke(dlg, "radiobuttonPoint");
			Oberflaeche.eingeben(dlg, "textFieldRed", "10", "textFieldGreen", "20", "textFieldBlue", "30");
			// postActionEvent notifies the blue field's action listeners, as pressing Enter in it
			// would. OK then has to apply the colour 10/20/30 to the points.
			Oberflaeche.aufEdt(() -> ((JTextField) Oberflaeche.wert(dlg, "textFieldBlue")).postActionEvent());
			Oberflaeche.druecke(dlg, "buttonOK");
			assertEquals(new Color(10, 20, 30), Koordinatensystem.getPointColor());
		} finally {
			// The colours are static and survive the reset in vorbereiten. The finally block
			// restores the default colours even when an assertion fails.
			Koordinatensystem.setDefaultColor();
		}
	}

	private static int[] pixel(Koordinatensystem ks, float x, float y) throws Exception {
		// The private conversion methods are called by reflection, so mouse events hit the exact
		// pixel the current axis scaling gives for a data value. They return Integer, so they are
		// unboxed to int.
		Method posX = Koordinatensystem.class.getDeclaredMethod("berechnePosX", float.class);
		Method posY = Koordinatensystem.class.getDeclaredMethod("berechnePosY", float.class);
		posX.setAccessible(true);
		posY.setAccessible(true);
		return new int[] { (Integer) posX.invoke(ks, x), (Integer) posY.invoke(ks, y) };
	}

	private static void maus(Koordinatensystem ks, int art, int[] p) {
		// The event carries button 1, both in its modifiers and as its button, with a click count
		// of 1. It is dispatched straight to the component on the EDT.
		Oberflaeche.aufEdt(() -> ks.dispatchEvent(new MouseEvent(ks, art, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, p[0], p[1], 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	public void mahalanobisdistanzWirdAngezeigt() throws Exception {
		beispielKoerpergroesse();
		Oberflaeche.menue("Mahalanobisdistanz");
		Object dlg = Oberflaeche.dialog("Mahalanobisdistanz - Punkteingabe");
		// The checkbox is ticked before OK, so the entered point is also drawn.
		Oberflaeche.druecke(dlg, "checkboxZeichneMahaPunkt");
		Oberflaeche.eingeben(dlg, "textFieldxWert", "180", "textFieldyWert", "66");
		Oberflaeche.druecke(dlg, "buttonOK");
		assertFalse(Oberflaeche.sichtbar(dlg));
		// The entered point (180,66) must show a distance of 3.97 in the results.
		Oberflaeche.erwarteErgebnis("labelMahaXWert", "180.0", "labelMahaYWert", "66.0",
				"labelMahalanobisErgebnis", "3.97");
		assertTrue(Koordinatensystem.getZeichneMahalanobisdistanz());
		assertTrue(Menuleiste.getMahalanobisdistanzState());
		assertTrue(Oberflaeche.knopf("zeichne_mahalanobisdistanz").isEnabledByUser());

		// Ein Klick markiert den ersten Punkt; die danach gezogene Marke bewegt nur sich selbst.
		Koordinatensystem ks = (Koordinatensystem) Oberflaeche.wert(Oberflaeche.rahmen(), "koordinatensystem");
		int[] punkt = pixel(ks, 173, 67);
		int[] marke = pixel(ks, 180, 66);
		int[] ziel = pixel(ks, 175, 72);
		// A press and release on the data point (173,67) must select point 0 rather than the
		// distance marker at (180,66).
		maus(ks, MouseEvent.MOUSE_PRESSED, punkt);
		maus(ks, MouseEvent.MOUSE_RELEASED, punkt);
		assertEquals(0, Koordinatenwerte.getSelectedPoint());
		// Pressing on the marker and dragging to (175,72) must move only the marker. Point 0 stays
		// at (173,67), and the marker ends within 0.5 of the target, which allows for pixel
		// rounding.
		maus(ks, MouseEvent.MOUSE_PRESSED, marke);
		maus(ks, MouseEvent.MOUSE_DRAGGED, ziel);
		maus(ks, MouseEvent.MOUSE_RELEASED, ziel);
		assertEquals(173f, Koordinatenwerte.getXValueAtPosition(0), 0f);
		assertEquals(67f, Koordinatenwerte.getYValueAtPosition(0), 0f);
		assertEquals(175, Koordinatenwerte.getMahaPointXValue(), 0.5);
		assertEquals(72, Koordinatenwerte.getMahaPointYValue(), 0.5);
	}

	@Test
	public void zufallszahlenUndExakteWerte() {
		// Before any random data exists, "Exakte Werte" must be disabled.
		assertFalse(Oberflaeche.menuePunkt("Exakte Werte").isEnabled());
		Oberflaeche.klicke(Oberflaeche.knopf("zufallszahlen"), 1, 1, 1);
		Object dlg = Oberflaeche.dialog("Zufallszahlen-Einstellungen");
		Oberflaeche.eingeben(dlg, "textFieldAnzahl", "500", "textFieldMittelwertX", "5",
				"textFieldStandardabweichungX", "2", "textFieldMittelwertY", "10",
				"textFieldStandardabweichungY", "1", "textFieldKorrelationskoeffizient", "0,8");
		Oberflaeche.druecke(dlg, "buttonOK");
		assertEquals(500, Koordinatenwerte.getSize());
		assertEquals(500, tabelle().getRowCount());
		// With 500 samples, the standard error of the mean is about 2/√500 ≈ 0.09 for x and 1/√500
		// ≈ 0.045 for y. The tolerances 0.4 and 0.2 are each over four standard errors.
		assertEquals(5, Koordinatenwerte.getMittelwertMatrix().get(0, 0), 0.4);
		assertEquals(10, Koordinatenwerte.getMittelwertMatrix().get(1, 0), 0.2);
		// The sample correlation is the covariance divided by the root of the two variances. The
		// test expects it within 0.1 of the requested 0.8.
		double r = Koordinatenwerte.getKovarianzMatrix().get(0, 1) / Math.sqrt(
				Koordinatenwerte.getKovarianzMatrix().get(0, 0) * Koordinatenwerte.getKovarianzMatrix().get(1, 1));
		assertEquals(0.8, r, 0.1);

		float ersterX = Koordinatenwerte.getXValueAtPosition(0);
		// Regenerating from the menu keeps the settings, so there are still 500 points, but with
		// new values. An identical first x value is practically impossible.
		Oberflaeche.menue("Generiere Zufallszahlen");
		assertEquals(500, Koordinatenwerte.getSize());
		assertNotEquals(ersterX, Koordinatenwerte.getXValueAtPosition(0), 0f);

		Oberflaeche.menue("Exakte Werte");
		FrameExactValues exakt = null;
		// The loop keeps the last showing FrameExactValues in Window.getWindows().
		for (Window w : Window.getWindows()) {
			if (w instanceof FrameExactValues && w.isShowing()) {
				exakt = (FrameExactValues) w;
			}
		}
		assertNotNull(exakt);
		// The exact values come from the settings, not the sample. Var(x) is 2² = 4.0 and Cov =
		// 0.8·2·1 = 1.6. The matrix [[4, 1.6], [1.6, 1]] has trace 5 and determinant 1.44, so its
		// larger eigenvalue is 2.5 + √4.81 ≈ 4.693.
		assertEquals("4.0", Oberflaeche.text(exakt, "labelKvMa11"));
		assertEquals("1.6", Oberflaeche.text(exakt, "labelKvMa12"));
		assertEquals("4.693", Oberflaeche.text(exakt, "labelEigenWert1"));
		assertEquals("5.0", Oberflaeche.text(exakt, "labelSchwerpunktX"));
	}

	@Test
	public void ansichtUndToolbarBleibenImGleichschritt() {
		beispielKoerpergroesse();
		JCheckBoxMenuItem ellipse = (JCheckBoxMenuItem) Oberflaeche.menuePunkt("Ellipse");
		// Unticking the Ellipse menu item must stop the ellipse drawing and switch the toolbar
		// toggle off. The toolbar click that follows must turn both back on.
		Oberflaeche.aufEdt(() -> ellipse.doClick(0));
		assertFalse(Koordinatensystem.getZeichneEllipse());
		assertFalse(Oberflaeche.knopf("zeichne_ellipse").isEnabledByUser());
		Oberflaeche.klicke(Oberflaeche.knopf("zeichne_ellipse"), 1, 1, 1);
		assertTrue(ellipse.isSelected());
		assertTrue(Koordinatensystem.getZeichneEllipse());

		// The Mahalanobis item is read from a static field of Menuleiste. The test waits until
		// that item is enabled before clicking it.
		JCheckBoxMenuItem maha = (JCheckBoxMenuItem) Oberflaeche.wert(Menuleiste.class, "checkboxMenuItemMahalanobisdistanz");
		Oberflaeche.warteBis(maha::isEnabled, "Ansicht -> Mahalanobisdistanz freigegeben");
		Oberflaeche.aufEdt(() -> maha.doClick(0));
		assertTrue(Koordinatensystem.getZeichneMahalanobisdistanz());
		assertTrue(Oberflaeche.knopf("zeichne_mahalanobisdistanz").isEnabledByUser());
		// Ticking the item must switch the toolbar toggle on, and clicking the toggle must untick
		// the item again.
		Oberflaeche.klicke(Oberflaeche.knopf("zeichne_mahalanobisdistanz"), 1, 1, 1);
		assertFalse(maha.isSelected());
		assertFalse(Koordinatensystem.getZeichneMahalanobisdistanz());

		Oberflaeche.menue("Raster");
		Oberflaeche.menue("Beschriftung");
		// After the clicks on Raster and Beschriftung, the test expects both static flags of
		// Koordinatensystem to be false.
		assertEquals(false, Oberflaeche.wert(Koordinatensystem.class, "zeichneRaster"));
		assertEquals(false, Oberflaeche.wert(Koordinatensystem.class, "beschrifteAchsen"));
	}

	@Test
	public void lookAndFeelWechselt() {
		Oberflaeche.menue("Motif");
		assertEquals("CDE/Motif", UIManager.getLookAndFeel().getName());
		// The class name of the menu bar's UI delegate shows whether the open frame was actually
		// switched to the new look and feel.
		assertTrue(Oberflaeche.rahmen().getJMenuBar().getUI().getClass().getName().contains("Motif"));
		// Switching back to Metal leaves the standard look and feel for the tests that follow.
		Oberflaeche.menue("Metal");
		assertEquals("Metal", UIManager.getLookAndFeel().getName());
		assertTrue(Oberflaeche.rahmen().getJMenuBar().getUI().getClass().getName().contains("Metal"));
	}

	@Test
	public void infoUndHtmlAnleitung() throws Exception {
		Oberflaeche.menue("Info");
		Object info = Oberflaeche.dialog("Info");
		// While the Info dialog is open, toolbar events must be blocked.
		assertFalse(Toolbar.isEventEnabled());
		JDialog dlgAbout = (JDialog) Oberflaeche.wert(info, "dlgAbout");
		// The first JButton found in the About dialog closes it.
		JButton schliessen = (JButton) Oberflaeche.suche(dlgAbout.getContentPane(), c -> c instanceof JButton);
		Oberflaeche.aufEdt(() -> schliessen.doClick(0));
		assertFalse(Oberflaeche.sichtbar(info));

		StartStreuellipsen applet = Oberflaeche.applet();
		URL codeBase = applet.getCodeBase();
		URL[] gezeigt = new URL[1];
		// A dynamic proxy takes the place of both AppletStub and AppletContext. It returns the
		// real code base, serves as its own context and reports the applet as active. Instead of
		// opening a browser, it records the URL given to showDocument, so the test can check which
		// file was requested. The applet is shared, so later calls through its stub reach this
		// proxy.
		Object host = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AppletStub.class, AppletContext.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getCodeBase": return codeBase;
					case "getAppletContext": return p;
					case "isActive": return true;
					case "showDocument": gezeigt[0] = (URL) a[0]; return null;
					default: return null;
					}
				});
		applet.setStub((AppletStub) host);
		Oberflaeche.menue("HTML-Anleitung");
		assertNotNull(gezeigt[0]);
		// The recorded URL must point to an existing file with exactly the name of the HTML guide.
		File seite = new File(gezeigt[0].toURI());
		assertEquals("anleitung_streuellipsen_komfort.htm", seite.getName());
		assertTrue(seite.isFile());
	}

	private static void erwarteGrenzen(StreuellipsenFrame rahmen, Rectangle tabelle, Rectangle koordinaten, Rectangle plott) {
		// Layout after setSize happens later on the EDT, so the method polls. It waits until the
		// table, the coordinate system and the result panel have the expected bounds, and until
		// Koordinatensystem's static width and height match that panel's size.
		Oberflaeche.warteBis(() -> tabelle.equals(((Wertetabelle) Oberflaeche.wert(rahmen, "wertetabelle")).getBounds())
				&& koordinaten.equals(((Koordinatensystem) Oberflaeche.wert(rahmen, "koordinatensystem")).getBounds())
				&& plott.equals(((PlottErgebnis) Oberflaeche.wert(rahmen, "plottergebnis")).getBounds())
				&& Integer.valueOf(koordinaten.width).equals(Oberflaeche.wert(Koordinatensystem.class, "width"))
				&& Integer.valueOf(koordinaten.height).equals(Oberflaeche.wert(Koordinatensystem.class, "height")),
				"Grenzen nach Groessenaenderung " + rahmen.getSize());
	}

	@Test
	public void groessenaenderungPasstDieFlaechenAn() {
		StreuellipsenFrame rahmen = Oberflaeche.rahmen();
		try {
			Oberflaeche.aufEdt(() -> rahmen.setSize(1117, 840));
			// At 1117×840 the coordinate panel is 700 square. The table spans x 5 to 142, the plot
			// 157 to 857 and the results 877 to 1082, with 205 for the results and gaps of 15 and
			// 20.
			erwarteGrenzen(rahmen, new Rectangle(5, 40, 137, 700), new Rectangle(157, 40, 700, 700),
					new Rectangle(877, 40, 205, 700));
			// Hoch und schmal: das Koordinatensystem waechst nur so weit, dass die Tabelle die halbe
			// Breite behaelt.
			Oberflaeche.aufEdt(() -> rahmen.setSize(1100, 1000));
			// At 1100×1000 the plot grows to 745. That leaves the table 75 wide, half of its
			// standard 150: 5+75=80, +15 gives 95, 95+745=840, +20 gives 860.
			erwarteGrenzen(rahmen, new Rectangle(5, 40, 75, 745), new Rectangle(95, 40, 745, 745),
					new Rectangle(860, 40, 205, 745));
			// Hoch, aber hoechstens 1030 breit: die Vorgabe statt der alten Grenzen.
			Oberflaeche.aufEdt(() -> rahmen.setSize(1000, 900));
			// At 1000 wide the standard layout applies: table 150, plot 600, results from 795.
			erwarteGrenzen(rahmen, new Rectangle(5, 40, 150, 600), new Rectangle(170, 40, 600, 600),
					new Rectangle(795, 40, 205, 600));
		} finally {
			// Restoring 1017×725 and checking the standard layout again leaves later tests with
			// the size they expect.
			Oberflaeche.aufEdt(() -> rahmen.setSize(1017, 725));
		}
		erwarteGrenzen(rahmen, new Rectangle(5, 40, 150, 600), new Rectangle(170, 40, 600, 600),
				new Rectangle(795, 40, 205, 600));
	}

	@Test
	public void beendenSchliesstDenRahmen() {
		Oberflaeche.punkte(1, 2, 3, 5);
		StreuellipsenFrame rahmen = Oberflaeche.rahmen();
		Oberflaeche.menue("Beenden");
		// Beenden must dispose the frame, clear the points and set keepRunning to false on
		// Koordinatensystem's static instance.
		assertFalse(rahmen.isDisplayable());
		assertEquals(0, Koordinatenwerte.getSize());
		assertFalse((Boolean) Oberflaeche.wert(Oberflaeche.wert(Koordinatensystem.class, "instance"), "keepRunning"));

		// rahmen() finds no displayable frame any more, so it opens a new one through the applet
		// button.
		StreuellipsenFrame zweiter = Oberflaeche.rahmen();
		// Der neue Rahmen startet auch den Auffrischungs-Thread wieder.
		assertTrue(((Thread) Oberflaeche.wert(StartStreuellipsen.class, "thread")).isAlive());
		Oberflaeche.punkte(1, 2);
		// Closing through the window event must have the same effect as the Beenden menu item.
		Oberflaeche.aufEdt(() -> zweiter.dispatchEvent(new WindowEvent(zweiter, WindowEvent.WINDOW_CLOSING)));
		assertFalse(zweiter.isDisplayable());
		assertEquals(0, Koordinatenwerte.getSize());
	}
}
