/*
 * Liefert normalverteilte Zufallszahlen mit vorgegebenem Mittelwert und vorgegebener
 * Standardabweichung fuer Koordinatenwerte.randomizeValues.
 */
import java.util.Random;

public class RandomNumberGenerator {

	private Random random = new Random();

	/**
	 * Normalverteilte Zufallszahl.
	 * @param mean double, Mittelwert.
	 * @param std  double, Standardabweichung.
	 * @return     double, Zufallszahl.
	 */
	public double nextGaussian(double mean, double std) {
		return mean + std * random.nextGaussian();
	}
}
