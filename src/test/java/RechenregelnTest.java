/*
 * Die Regeln, auf denen die Ablaeufe beruhen: Mittelwert, Kovarianz, Eigenwerte und -vektoren,
 * Halbachsen, Mahalanobisdistanz und die Zahlenformate in Transformation. Handgerechnete Werte
 * fuer das Beispiel Koerpergroesse/-gewicht.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import Jama.Matrix;

public class RechenregelnTest {

	@Before
	public void vorbereiten() {
		// Runs before every test because the tests read and set values through static
		// Koordinatenwerte methods, so each one starts from whatever state zuruecksetzen leaves
		// instead of the points of an earlier test.
		Oberflaeche.zuruecksetzen();
	}

	private static void koerpergroesse() {
		// Arguments alternate x and y, giving five points; the means are 880/5 = 176 and 345/5 =
		// 69.
		Oberflaeche.punkte(173, 67, 181, 75, 170, 65, 179, 70, 177, 68);
	}

	@Test
	public void mittelwertUndKovarianz() {
		// No points yet gives a null mean, and a single point gives a null covariance.
		assertNull(Koordinatenwerte.getMittelwertMatrix());
		Oberflaeche.punkte(1, 2);
		assertNull(Koordinatenwerte.getKovarianzMatrix());
		Oberflaeche.aufEdt(() -> Koordinatenwerte.removeAll(true));

		koerpergroesse();
		Matrix m = Koordinatenwerte.getMittelwertMatrix();
		assertEquals(176, m.get(0, 0), 1e-4);
		assertEquals(69, m.get(1, 0), 1e-4);
		Matrix k = Koordinatenwerte.getKovarianzMatrix();
		// The expected values divide by n - 1 = 4, not by 5: the x deviations -3, 5, -6, 3, 1 give
		// 80/4 = 20, the y deviations give 58/4 = 14.5 and the products give 62/4 = 15.5.
		assertEquals(20, k.get(0, 0), 1e-4);
		assertEquals(15.5, k.get(0, 1), 1e-4);
		assertEquals(15.5, k.get(1, 0), 1e-4);
		assertEquals(14.5, k.get(1, 1), 1e-4);
		assertEquals(15.5 / Math.sqrt(20 * 14.5), new Eigenwert(k).getKorrelationsfaktor(), 1e-5);
	}

	@Test
	public void eigenwerteEigenvektorenUndHalbachsen() {
		Eigenwert e = new Eigenwert(new Matrix(new double[][] { { 20, 15.5 }, { 15.5, 14.5 } }));
		double[] w = e.getEigenwerte().clone();
		Arrays.sort(w);
		// For a symmetric 2x2 matrix the eigenvalues are half the trace (34.5/2 = 17.25) plus or
		// minus the square root of its square minus the determinant (290 - 240.25 = 49.75), which
		// gives about 32.99 and 1.508.
		double wurzel = Math.sqrt(17.25 * 17.25 - 49.75);
		assertEquals(17.25 - wurzel, w[0], 1e-6);
		assertEquals(17.25 + wurzel, w[1], 1e-6);
		// The order of getEigenwerte is not assumed, so the index of the larger eigenvalue is
		// looked up first.
		int gross = e.getEigenwerte()[1] > e.getEigenwerte()[0] ? 1 : 0;
		Matrix v = e.getNormierterEigenvektor(gross);
		assertEquals(1, v.normF(), 1e-6);
		// (A - lambda I) v = 0 fuer den groesseren Eigenwert
		assertEquals(0, (20 - w[1]) * v.get(0, 0) + 15.5 * v.get(1, 0), 1e-5);
		assertEquals(Math.sqrt(w[1]), e.getHalbachse(gross), 1e-5);
		assertEquals(Math.sqrt(w[0]), e.getHalbachse(1 - gross), 1e-5);
	}

	@Test
	public void ergebnisfeldOrdnetNachGroesseUndAchsenOhneKorrelation() {
		koerpergroesse();
		// The larger eigenvalue is listed first, and its axis is sqrt(32.99) = 5.744.
		Oberflaeche.erwarteErgebnis("labelEigenWert1", "32.99", "labelEigenWert2", "1.508",
				"labelEigenVektor1X", "0.766", "labelEigenVektor1Y", "0.642",
				"labelHalbachseAWert", "5.744", "labelHalbachseBWert", "1.228");

		Oberflaeche.aufEdt(() -> Koordinatenwerte.removeAll(true));
		// These points give variances 8/3 and 2/3 with zero covariance, so the eigenvector is the
		// x axis and the half axis is sqrt(2.667) = 1.633.
		Oberflaeche.punkte(-2, 0, 2, 0, 0, -1, 0, 1);
		Oberflaeche.erwarteErgebnis("labelEigenWert1", "2.667", "labelHalbachseAWert", "1.633",
				"labelEigenVektor1X", "1.0", "labelEigenVektor1Y", "0.0");
	}

	@Test
	public void mahalanobisdistanz() {
		koerpergroesse();
		Koordinatenwerte.setMahaPointXValue(180);
		Koordinatenwerte.setMahaPointYValue(66);
		// d^2 = (14.5*4^2 + 2*15.5*4*3 + 20*3^2) / (20*14.5 - 15.5^2) = 784 / 49.75
		assertEquals(Math.sqrt(784 / 49.75), Koordinatenwerte.getMahalanobisdistanz(), 1e-4);

		Oberflaeche.aufEdt(() -> Koordinatenwerte.removeAll(true));
		// Points on a line give the covariance [[1,1],[1,1]] with determinant 0, and the expected
		// distance here is 0.
		Oberflaeche.punkte(1, 1, 2, 2, 3, 3);
		Koordinatenwerte.setMahaPointXValue(1);
		Koordinatenwerte.setMahaPointYValue(3);
		assertEquals(0f, Koordinatenwerte.getMahalanobisdistanz(), 0f);
	}

	@Test
	public void exakteMahalanobisdistanz() {
		Koordinatenwerte.setMittelwertX(1);
		Koordinatenwerte.setMittelwertY(2);
		Koordinatenwerte.setStandardabweichungX(2);
		Koordinatenwerte.setStandardabweichungY(1);
		Koordinatenwerte.setKorrelationskoeffizient(0.5f);
		Koordinatenwerte.setMahaPointXValue(3);
		Koordinatenwerte.setMahaPointYValue(2);
		// Kovarianz [[4,1],[1,1]], Abstand (2,0): d^2 = (1*4) / (4 - 1)
		assertEquals(Math.sqrt(4 / 3.0), Koordinatenwerte.getExactMahalanobisDistanz(), 1e-5);
	}

	@Test
	public void zahlenEinlesen() {
		// A comma is read as the decimal separator, and -99999 is the lower bound that is still
		// accepted.
		assertEquals(1.5f, Transformation.parseStringToFloat("1,5"), 0f);
		assertEquals(-99999f, Transformation.parseStringToFloat("-99999"), 0f);
		try {
			Transformation.parseStringToFloat("");
			fail();
		} catch (NumberFormatException e) {
			assertEquals("Bitte Zahlen eingeben oder Abbrechen !", e.getMessage());
		}
		try {
			// NumberFormatException extends IllegalArgumentException, so it is caught first to
			// check that an out-of-range value raises only the general exception.
			Transformation.parseStringToFloat("100000");
			fail();
		} catch (NumberFormatException e) {
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Zahlenbereich <-/>+99999 nicht unterstützt!", e.getMessage());
		}
	}

	@Test
	public void zahlenFormatUndAchsenschritte() {
		// The digit count follows the size of the value: 12.3456 keeps 2 decimals, 0.12345 keeps 3
		// and 0.00431 keeps 4.
		assertEquals("12.35", Transformation.rundeWertDoubleToString(12.3456, Transformation.getAnzahl(12.3456)));
		assertEquals("0.123", Transformation.rundeWertDoubleToString(0.12345, Transformation.getAnzahl(0.12345)));
		assertEquals("0.0043", Transformation.rundeWertDoubleToString(0.00431, Transformation.getAnzahl(0.00431)));
		// Step sizes round up to the values 50, 5 and 200 shown here, from 37, 2.5 and 150.
		assertEquals(50f, Transformation.getSkalierungsschritte(37), 1e-4f);
		assertEquals(5f, Transformation.getSkalierungsschritte(2.5f), 1e-4f);
		assertEquals(200f, Transformation.getSkalierungsschritte(150), 1e-3f);
		assertEquals(2, Transformation.getAnzahlDezimalstellen(0.05f));
	}
}
