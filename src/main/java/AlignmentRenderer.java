/*
 * Zellen-Renderer der Wertetabelle: zeichnet wie der Standard-Renderer (auch die Selektion), setzt
 * den Text aber rechtsbuendig, so dass die Zahlen untereinander stehen.
 */
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class AlignmentRenderer extends DefaultTableCellRenderer {

	public AlignmentRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
