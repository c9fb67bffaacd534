/*
 * Wird von Koordinatenwerte benachrichtigt, wenn Punkte hinzugefuegt, geaendert, selektiert oder
 * geloescht werden (Wertetabelle).
 */
public interface KoordinatenwerteListener {

	public void newPoint(float x, float y);

	public void changePoint(float x, float y, int index);

	public void selectPoint(int index);

	public void deletePoint(int index);

	public void removeAllPoints();
}
