/*
 * Fehlerwege der Dialoge: ein leeres, nicht numerisches oder unzulaessiges Feld zeigt die Meldung
 * des Dialogs, der Dialog bleibt offen und kein Wert wird geaendert.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

/**
 * A failed input must leave the model untouched and the dialog open, showing the message in its
 * status label.
 */
public class DialogFehlerTest {

	/**
	 * Text the tests expect whenever a field is empty or holds no number.
	 */
	private static final String KEINE_ZAHL = "Bitte Zahlen eingeben oder Abbrechen !";

	@Before
	public void vorbereiten() {
		Oberflaeche.zuruecksetzen();
	}

	@Test
	public void neuerPunktMitLeeremOderZuGrossemFeld() {
		Oberflaeche.menue("Neuer Punkt");
		Object dlg = Oberflaeche.dialog("Werteeingabe");
		// Only X is filled in and Y is left empty. Besides the message, the test expects the X
		// field to be cleared and the toolbar to stay blocked.
		Oberflaeche.eingeben(dlg, "textFieldXWert", "3");
		Oberflaeche.druecke(dlg, "buttonOK");
		assertEquals(KEINE_ZAHL, Oberflaeche.text(dlg, "labelStatusLabel"));
		assertEquals("", ((JTextField) Oberflaeche.wert(dlg, "textFieldXWert")).getText());
		assertEquals(0, Koordinatenwerte.getSize());
		assertTrue(Oberflaeche.sichtbar(dlg));
		assertFalse(Toolbar.isEventEnabled());

		// The message states a range up to 99999, so an input of 100000 must be refused with it
		// even though both fields hold numbers.
		Oberflaeche.eingeben(dlg, "textFieldXWert", "100000", "textFieldYWert", "1");
		Oberflaeche.druecke(dlg, "buttonOK");
		assertEquals("Zahlenbereich <-/>+99999 nicht unterstützt!", Oberflaeche.text(dlg, "labelStatusLabel"));
		assertEquals(0, Koordinatenwerte.getSize());

		// Only Cancel closes the dialog here, and it must enable the toolbar again without adding
		// a point.
		Oberflaeche.druecke(dlg, "buttonCancel");
		assertFalse(Oberflaeche.sichtbar(dlg));
		assertTrue(Toolbar.isEventEnabled());
		assertEquals(0, Koordinatenwerte.getSize());
	}

	@Test
	public void punktBearbeitenMitTextStattZahl() {
		Oberflaeche.punkte(1, 2, 3, 5);
		Oberflaeche.aufEdt(() -> Koordinatenwerte.setSelectedPoint(0));
		Oberflaeche.menue("Punkt bearbeiten");
		Object dlg = Oberflaeche.dialog("Neue Werte eingeben");
		// "abc" in Y must be refused, and point 0 must keep (1,2) in both coordinates.
		Oberflaeche.eingeben(dlg, "textFieldXWert", "9", "textFieldYWert", "abc");
		Oberflaeche.druecke(dlg, "buttonChange");
		assertEquals(KEINE_ZAHL, Oberflaeche.text(dlg, "labelStatusLabel"));
		assertTrue(Oberflaeche.sichtbar(dlg));
		assertEquals(1f, Koordinatenwerte.getXValueAtPosition(0), 0f);
		assertEquals(2f, Koordinatenwerte.getYValueAtPosition(0), 0f);
		Oberflaeche.druecke(dlg, "buttonCancel");
	}

	@Test
	public void mahalanobisMitTextStattZahl() {
		// Three points are added, and the test waits until the menu item is enabled before opening
		// the dialog.
		Oberflaeche.punkte(1, 2, 3, 5, 4, 4);
		Oberflaeche.warteBis(() -> Oberflaeche.menuePunkt("Mahalanobisdistanz").isEnabled(), "Mahalanobisdistanz frei");
		Oberflaeche.menue("Mahalanobisdistanz");
		Object dlg = Oberflaeche.dialog("Mahalanobisdistanz - Punkteingabe");
		Oberflaeche.druecke(dlg, "checkboxZeichneMahaPunkt");
		// A non-numeric y must leave the marker's x at 0 and keep the distance drawing off.
		Oberflaeche.eingeben(dlg, "textFieldxWert", "2", "textFieldyWert", "x");
		Oberflaeche.druecke(dlg, "buttonOK");
		assertEquals(KEINE_ZAHL, Oberflaeche.text(dlg, "labelStatusLabel"));
		assertTrue(Oberflaeche.sichtbar(dlg));
		assertEquals(0f, Koordinatenwerte.getMahaPointXValue(), 0f);
		assertFalse(Koordinatensystem.getZeichneMahalanobisdistanz());
		Oberflaeche.druecke(dlg, "buttonCancel");
	}

	@Test
	public void achsenskalierungMitMinimumGleichMaximum() {
		Oberflaeche.menue("Achsenskalierung");
		Object dlg = Oberflaeche.dialog("Achsenskalierung");
		Oberflaeche.druecke(dlg, "radiobuttonManuellskalierung");
		// An x minimum equal to the x maximum breaks the rule xMin<xMax. Autoscaling must then
		// stay on.
		Oberflaeche.eingeben(dlg, "textFieldxMin", "5", "textFieldxMax", "5", "textFieldxStep", "1",
				"textFieldyMin", "0", "textFieldyMax", "10", "textFieldyStep", "1");
		Oberflaeche.druecke(dlg, "buttonOK");
		assertEquals("xMin<xMax und yMin<yMax !!!", Oberflaeche.text(dlg, "labelStatusLabel"));
		assertTrue(Oberflaeche.sichtbar(dlg));
		assertTrue(Koordinatensystem.getAutoSkalierung());
		Oberflaeche.druecke(dlg, "buttonCancel");
	}

	@Test
	public void zufallszahlenMitKorrelationAusserhalb() {
		Oberflaeche.menue("Zufallszahlen-Einstellungen");
		Object dlg = Oberflaeche.dialog("Zufallszahlen-Einstellungen");
		Oberflaeche.eingeben(dlg, "textFieldAnzahl", "10", "textFieldMittelwertX", "0",
				"textFieldStandardabweichungX", "1", "textFieldMittelwertY", "0",
				"textFieldStandardabweichungY", "1", "textFieldKorrelationskoeffizient", "1,5");
		Oberflaeche.druecke(dlg, "buttonOK");
		assertEquals("Korrelationsfaktor nicht im Intervall [-1,1]!", Oberflaeche.text(dlg, "labelStatusLabel"));
		assertTrue(Oberflaeche.sichtbar(dlg));
		assertEquals(0, Koordinatenwerte.getSize());
		assertFalse(Oberflaeche.menuePunkt("Generiere Zufallszahlen").isEnabled());
		Oberflaeche.druecke(dlg, "buttonCancel");
		assertFalse(Oberflaeche.sichtbar(dlg));

		// Wieder geoeffnet, ueber die Titelleiste geschlossen und deaktiviert: der Dialog bleibt vorn.
		JDialog fenster = (JDialog) Oberflaeche.wert(dlg, "randomPlottDlg");
		Oberflaeche.aufEdt(() -> {
			((DlgRandomPlott) dlg).showDlg();
			fenster.dispatchEvent(new WindowEvent(fenster, WindowEvent.WINDOW_CLOSING));
			// Die Fokusverwaltung stellt die Deaktivierung nur echten Fenstern zu, daher direkt.
			for (WindowListener l : fenster.getWindowListeners()) {
				// The deactivation is delivered to every registered WindowListener. After both the
				// closing and the deactivation, the test expects the dialog still showing and the
				// toolbar still blocked.
				l.windowDeactivated(new WindowEvent(fenster, WindowEvent.WINDOW_DEACTIVATED));
			}
		});
		assertTrue(Oberflaeche.sichtbar(dlg));
		assertFalse(Toolbar.isEventEnabled());
		Oberflaeche.druecke(dlg, "buttonCancel");
		// Only Cancel ends the dialog and enables the toolbar again.
		assertTrue(Toolbar.isEventEnabled());
	}
}
