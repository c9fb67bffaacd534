/*
 * Ein Datenpunkt mit x- und y-Koordinate, wie ihn Koordinatenwerte in punkteVector speichert.
 */
public class Punkt {

	private float x;
	private float y;

	public Punkt(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
