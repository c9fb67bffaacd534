/*
 * Wird von HotSpot aufgerufen, wenn der Benutzer auf das Symbol klickt (Toolbar).
 */
public interface HotSpotListener {

	public void hotSpotEvent(HotSpot hotSpot);
}
