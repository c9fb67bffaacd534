/*
 * Shows a small fixed-layout information window, centered on the screen, with an optional logo,
 * two title lines, two text lines and a close button. The constructor only creates an empty
 * non-modal dialog owned by this frame. showInfoDlg builds, places and shows the content, then
 * switches off the main window's events through StreuellipsenFrame. The shared closing flag ties
 * the two inner listeners together: DialogListener shows the dialog again whenever it loses focus
 * while closing is false, and only the button's Adapter sets the flag, hides the dialog and turns
 * the main window's events back on.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Der Dialog, um die &Uuml;berschrift, etc. angezeigt werden.
 * 
 * Diese Klasse hat nur einen Inhalt!
 */
public class DlgAbout extends JFrame {

	/**
	 * Der Dialog.
	 */
	private JDialog dlgAbout;
	/**
	 * Es wird jeweils nur ein Ereignis verarbeitet.
	 */
	private Adapter adapter = new Adapter();

	/**
	 * Das Dialogfenster soll nur geschlossen werden, wenn der Benutzer den
	 * Button klickt. Beim Klick auf den Button wird der Wert auf den Wert
	 * "true" gesetzt. Solange der Wert auf "false" ist, wird das Dialogfenster
	 * immer wieder angezeigt.
	 */
	private boolean closing = false;

	/**
	 * Menschenfreundliche Schrift.
	 */
	private Font f_big = new Font("Dialog", Font.PLAIN, 12);

	/**
	 * Dialog erzeugen.
	 */
	public DlgAbout() {
		// The third argument makes the dialog non-modal, so showInfoDlg blocks the main window by
		// switching off its event handling rather than through Swing modality.
		dlgAbout = new JDialog(this, "Info", false);
		// With no layout manager every component needs explicit bounds; a component without them
		// keeps size zero and stays invisible.
		dlgAbout.getContentPane().setLayout(null);
		dlgAbout.getContentPane().setBackground(SystemColor.control);
	}

	/**
	 * Diese Methode zeigt das Dialogfenster an!
	 */
	public void showInfoDlg() {
		JLabel labelImage = new JLabel();
		labelImage.setBounds(12, 45, 75, 54);
		dlgAbout.getContentPane().add(labelImage);
		// Without a logo the label stays empty but still takes up its area to the left of the
		// text.
		if(StartStreuellipsen.getIconLogo() != null) {
			labelImage.setIcon(StartStreuellipsen.getIconLogo());
		}		

		JLabel labelTitle = new JLabel();
		JLabel labelTitle2 = new JLabel();
		JLabel labelAuthor = new JLabel();
		JLabel labelName = new JLabel();

		labelTitle.setText("Visualisierung von Streuellipsen");
		labelTitle.setFont(f_big);
		labelTitle.setBounds(120,40, 320, 15);
		dlgAbout.getContentPane().add(labelTitle);

		labelTitle2.setText("und Mahalanobisdistanz");
		labelTitle2.setFont(f_big);
		labelTitle2.setBounds(120,55, 320, 15);
		dlgAbout.getContentPane().add(labelTitle2);

		labelAuthor.setText("Studienarbeit - Max Mustermann");
		labelAuthor.setFont(f_big);
		labelAuthor.setBounds(120,80, 320, 15);
		dlgAbout.getContentPane().add(labelAuthor);

		labelName.setText("FH Aalen - E/TI (WS03/04)");
		labelName.setFont(f_big);
		labelName.setBounds(120, 95, 320, 15);
		dlgAbout.getContentPane().add(labelName);

		JButton buttonClose = new JButton();
		buttonClose.setText("Schließen");
		// Alt+S triggers the button, S being the first letter of its text.
		buttonClose.setMnemonic(KeyEvent.VK_S);
		buttonClose.setBackground(SystemColor.control);
		buttonClose.setFont(f_big);	
		buttonClose.addActionListener(adapter);
		buttonClose.setBounds(130, 140, 100, 25);
		buttonClose.setToolTipText("<html>Klicken Sie hier,<br>" + 
					"um das Dialogfenster zu schließen.</html>");
		dlgAbout.getContentPane().add(buttonClose);

		dlgAbout.setSize(360,250);
		Dimension screenSize =
			Toolkit.getDefaultToolkit().getScreenSize();
		// The dialog is centered on the screen: on a 1024 by 768 screen the 360 by 250 dialog
		// lands at (332, 259).
		dlgAbout.setLocation((screenSize.width - dlgAbout.getSize().width) / 2,
			(screenSize.height - dlgAbout.getSize().height) / 2);
		closing = false;
		dlgAbout.setVisible(true);

		// Main window events are switched off only after the dialog is visible; the Adapter
		// switches them back on.
		StreuellipsenFrame.setEventEnabled(false);

		dlgAbout.addWindowListener(new DialogListener());

		dlgAbout.repaint();		
	}

	/**
	 * Ein Ereignishorcher, damit der Anwender das Fenster nicht einfach
	 * mit versch&ouml;ren Fenstern verdecken und sich darauf berufen kann,
	 * er h&auml;tte den Dialog nicht gesehen.
	 */
	class DialogListener extends WindowAdapter {

		/**
		 * Runs when another window takes focus; showing the dialog again brings it back to the
		 * front.
		 */
		public void windowDeactivated(WindowEvent ev) {
			if(!closing) {	// Solange das Fenster nicht bewußt geschlossen
				dlgAbout.setVisible(true);	// wird, soll das Fenster immer wieder
										// angezeigt werden.
			}
		}
	}

	/**
	 * Verarbeitet Ereignisse des Dialogfensters.
	 */
	class Adapter implements ActionListener {

		public void actionPerformed(ActionEvent ev) {

			/*
			 * Der Benutzer hat den <Schließen>-Button gedr&uuml;ckt und nun
			 * darf das Fenster geschlossen werden.
			 */
			closing = true;
			// closing was set to true just before this call because hiding can deactivate the
			// window, and DialogListener would otherwise show it again at once.
			dlgAbout.setVisible(false);
			// Reverses the setEventEnabled(false) from showInfoDlg before
			// Koordinatensystem.threadRun(true) is called.
			StreuellipsenFrame.setEventEnabled(true);

			/*
			 * L&auml;uft der getTimerThread gerade, so muß dieser gestartet werden.
			 */
			Koordinatensystem.threadRun(true);
		}
	}
}
