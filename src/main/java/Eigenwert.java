/*
 * Computes the eigenvalues of a 2x2 covariance matrix with JAMA and derives the ellipse's
 * half-axes, unit eigenvectors and rotation angle, plus the correlation coefficient. The
 * constructor orders the two eigenvalues so that their eigenvectors form a positively oriented
 * pair, and the getters rebuild eigenvectors from that order.
 */
import Jama.EigenvalueDecomposition;
import Jama.Matrix;

public class Eigenwert {

	private Matrix kovarianzMatrix = null;
	private Matrix eigenwertMatrix = null;
	private EigenvalueDecomposition eigenZerlegung = null;
	private double[] eigenwerte = null;

	public Eigenwert(Matrix kovarianzMatrix) {
		this.kovarianzMatrix = kovarianzMatrix;
		// A null matrix, or any exception from the decomposition, leaves eigenwerte null.
		if (this.kovarianzMatrix != null) {
			try {
				eigenZerlegung = kovarianzMatrix.eig();
				eigenwerte = eigenZerlegung.getRealEigenvalues();
				positiveDrehrichtungSetzen();
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Returns C - λI; plus builds a new matrix, so kovarianzMatrix is unchanged. For
	 * C=[[2,1],[1,2]] and λ=3 this gives [[-1,1],[1,-1]].
	 */
	private Matrix berechneEigenwertMatrix(int index) {
		double eigenwert = eigenwerte[index];

		eigenwertMatrix = kovarianzMatrix;

		Matrix identitaetsMatrix = Matrix.identity(2, 2).timesEquals(-1 * eigenwert);

		eigenwertMatrix = eigenwertMatrix.plus(identitaetsMatrix);

		return eigenwertMatrix;
	}

	/**
	 * Solves the first row a·x + b·y = 0 with x fixed at 1, so y = -a/b; in the example above this
	 * gives (1,1). If b is 0, both eigenvalues yield (1,0).
	 */
	private Matrix berechneEigenvektor(int index) {
		double slope = 0;
		Matrix vektor = new Matrix(2, 1);

		Matrix eigenwertMatrix = berechneEigenwertMatrix(index);
		if (eigenwertMatrix.get(0, 1) != 0)
			slope = (-1 * eigenwertMatrix.get(0, 0)) / eigenwertMatrix.get(0, 1);
		vektor.set(0, 0, 1);
		vektor.set(1, 0, slope);

		return vektor;
	}

	private boolean positiveDrehrichtung(Matrix spalte1, Matrix spalte2) {
		boolean result;
		Matrix determinantenMatrix = new Matrix(2, 2);
		determinantenMatrix.set(0, 0, spalte1.get(0, 0));
		determinantenMatrix.set(1, 0, spalte1.get(1, 0));
		determinantenMatrix.set(0, 1, spalte2.get(0, 0));
		determinantenMatrix.set(1, 1, spalte2.get(1, 0));

		if (determinantenMatrix.det() > 0) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Swaps the eigenvalues when the determinant is not positive; with eigenwerte {1,3}, the
	 * vectors (1,-1) and (1,1) give det 2, so nothing is swapped.
	 */
	private void positiveDrehrichtungSetzen() {

		if (positiveDrehrichtung(berechneEigenvektor(0), berechneEigenvektor(1))) {
		} else {
			double temp = eigenwerte[0];
			eigenwerte[0] = eigenwerte[1];
			eigenwerte[1] = temp;
		}
	}

	public Matrix getNormierterEigenvektor(int index) {
		double x, y, faktor = 0;
		Matrix vektor = berechneEigenvektor(index);

		x = vektor.get(0, 0);
		y = vektor.get(1, 0);

		// x is always 1, so the length is never below 1 and never zero.
		faktor = (1 / Math.sqrt((x * x) + (y * y)));

		return vektor.timesEquals(faktor);
	}

	public float getHalbachse(int index) {
		return (float) Math.sqrt(eigenwerte[index]);
	}

	public double[] getEigenwerte() {
		return eigenwerte;
	}

	/**
	 * The normalized x component is positive, so the angle lies in [0, π/2); slope 1 gives
	 * acos(0.707) = π/4.
	 */
	public float getDrehwinkel() {
		return (float) Math.acos(getNormierterEigenvektor(0).get(0, 0));
	}

	public float getKorrelationsfaktor() {
		double kovarianzXY = kovarianzMatrix.get(0, 1);
		double varianzProdukt = kovarianzMatrix.get(0, 0) * kovarianzMatrix.get(1, 1);

		// For [[2,1],[1,2]] this gives 1/√4 = 0.5.
		if (varianzProdukt > 0) {
			return (float) (kovarianzXY / Math.sqrt(varianzProdukt));
		} else {
			return 0f;
		}
	}

}
