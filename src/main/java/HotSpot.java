/*
 * Ein anklickbares Symbol der Toolbar. Icon 1 zeigt den aktiven, Icon 2 den inaktiven Zustand.
 * Ein einfacher Knopf reagiert nur, solange ihn das Programm ueber setEnabledByMenu freigegeben
 * hat. Ein Umschalter (setToggleButton(true)) haelt einen Ein/Aus-Zustand, den setEnabledByMenu
 * setzt und ein Klick umschaltet; Toolbar liest ihn ueber isEnabledByUser. Nach einem Klick wird
 * der HotSpotListener benachrichtigt.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class HotSpot extends JLabel {

	private HotSpotListener listener;
	private ImageIcon iconAktiv = null;
	private ImageIcon iconInaktiv = null;
	/**
	 * Freigabe durch das Programm, bei einem Umschalter dessen Ein/Aus-Zustand.
	 */
	private boolean aktiv = false;
	private boolean toggleButton = false;

	public HotSpot(HotSpotListener listener) {
		this.listener = listener;
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (toggleButton && Toolbar.isEventEnabled()) {
					aktiv = !aktiv;
					HotSpot.this.listener.hotSpotEvent(HotSpot.this);
				}
				else if (!toggleButton && aktiv) {
					HotSpot.this.listener.hotSpotEvent(HotSpot.this);
				}
			}
		});
	}

	/**
	 * @param icon ImageIcon, das Symbol.
	 * @param art  int, 1 = aktives Symbol, 2 = inaktives Symbol.
	 */
	public void setIcon(ImageIcon icon, int art) {
		if (art == 1) {
			iconAktiv = icon;
		} else {
			iconInaktiv = icon;
		}
	}

	public void setEnabledByMenu(boolean enable) {
		aktiv = enable;
	}

	public void setToggleButton(boolean toggle) {
		toggleButton = toggle;
	}

	public boolean isEnabledByUser() {
		return aktiv;
	}

	/**
	 * Zeigt das Symbol, das der aktuelle Zustand verlangt, und zeichnet neu.
	 */
	public void neu() {
		if (aktiv || iconInaktiv == null) {
			setIcon(iconAktiv);
		} else {
			setIcon(iconInaktiv);
		}
		repaint();
	}
}
