/*
 * Lets the user type new x and y coordinates for the currently selected point and writes them back
 * through Koordinatenwerte. The constructor builds the whole fixed-layout dialog and fills both
 * fields with the selected point's values as they are at construction time. showDlg only sizes,
 * centers and shows the dialog and switches off the main window's events. Both buttons share one
 * Adapter that dispatches on the event source: Change runs getValues and Cancel runs abortDialog.
 * Each path that closes the dialog sets closing, hides the dialog, turns the main window's events
 * back on and calls Koordinatensystem.threadRun(true), while DialogListener shows the dialog again
 * whenever it loses focus and closing is still false.
 */
import java.awt.Color;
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
import javax.swing.JTextField;

/**
 * Dieser Dialog wird angezeigt, um einen Punkt zu &auml;ndern.
 */
public class DlgChangePoint extends JFrame {
	
	/**
	 * Der Dialog und zugeh&ouml;rige Bezeichnungen.
	 */
	private JDialog dlgChangePoint;	// Dialogfenster

	/**
	 * Fette Schrift
	 */
	private Font f_bold = new Font("Dialog", Font.BOLD, 12);

	/**
	 * Normale Schrift
	 */
	private Font f_big = new Font("Dialog", Font.PLAIN, 12);

	/**
	 * Label mit "x-Wert:".
	 */
	private JLabel labelXWert = new JLabel();		
	
	/**
	 * Label mit "y-Wert:".
	 */
	private JLabel labelYWert = new JLabel();				
	
	/**
	 * Label mit Fehlermeldungen oder anderen Meldungen.
	 */
	private JLabel labelStatusLabel = new JLabel();
	
	/**
	 * Text-Feld f&uuml;r den x-Wert.
	 */
	private JTextField textFieldXWert = new JTextField();

	/**
	 * Text-Feld f&uuml;r den y-Wert.
	 */
	private JTextField textFieldYWert = new JTextField();
	
	/**
	 * Button um den Wert zu &auml;ndern.
	 */
	private JButton buttonChange = new JButton();
	
	/**
	 * Button um den Dialog wieder zu schlie&szlig;en.
	 */
	private JButton buttonCancel = new JButton();
	
	/**
	 * Es wird jeweils nur ein Ereignis verarbeitet.
	 */
	private Adapter adapter = new Adapter();
	
	/**
	 * Das Dialogfenster soll nur geschlossen werden, wenn der Benutzer den
	 * "Abbrechen"- oder "Änderen"-Button klickt. Beim Klick auf einen der Buttons 
	 * wird der Wert auf den Wert "true" gesetzt. Solange der Wert auf "false" ist, 
	 * wird das Dialogfenster immer wieder angezeigt.
	 */
	private boolean closing = false;
	
	
	/**
	 * Standardkonstruktor.
	 * 
	 * Hier wird der Dialog erzeugt, bzw. alles wichtige konfiguriert.
	 */
	public DlgChangePoint() {
		/*
		 * Der Dialog, um die Koordinaten zu &auml;ndern.
		 * 
		 * Mit den folgenden 3 Zeilen wird der Dialog erzeugt; zentriert wird
		 * er erst beim Anzeigen.
		 */
		dlgChangePoint = new JDialog(this, "Neue Werte eingeben", false);
		// With no layout manager every component below is placed by setBounds; a component without
		// bounds would keep size zero.
		dlgChangePoint.getContentPane().setLayout(null);
		dlgChangePoint.getContentPane().setBackground(SystemColor.control);

	    
	    /*
		 * Bezeichnung "x-Wert".
		 */
		labelXWert.setText("x-Wert:");
		labelXWert.setFont(f_bold);	

		dlgChangePoint.getContentPane().add(labelXWert);
		// Each label sits at x 25, and its text field sits at x 85 on about the same row (y 45 and
		// 40, y 95 and 90), so the label lines up beside its field.
		labelXWert.setBounds(25,45,60,25);

		/*
		 * Bezeichnung "y-Wert".
		 */
		labelYWert.setText("y-Wert:");
		labelYWert.setFont(f_bold);

		dlgChangePoint.getContentPane().add(labelYWert);
		labelYWert.setBounds(25,95,60,25);
				
		
		
		// Position des zu ändernden Punktes.
		int selectedPoint = Koordinatenwerte.getSelectedPoint();		

		/*
		 * Text-Feld f&uuml;r den x-Wert. Ist der letzte x-Wert. 
		 */
		float xValueAtPosition = Koordinatenwerte.getXValueAtPosition(selectedPoint);
		// The selected index is read once, here, so the fields show the point as it was when the
		// dialog was constructed; getValues asks for the selected index again when it stores the
		// values. A value of 2.5f appears as "2.5".
		textFieldXWert.setText(Float.toString(xValueAtPosition));	// Der letzte Wert.
		textFieldXWert.setToolTipText("<html>Hier bitte die neuen x-Koordinaten<br>" +
			"des zu ändernden Punktes eingeben.</html>");	
		textFieldXWert.setFont(f_big);
		// With the text already selected, typing replaces the old value instead of appending to
		// it.
		textFieldXWert.selectAll();

		dlgChangePoint.getContentPane().add(textFieldXWert);
		textFieldXWert.setBounds(85,40,60,30);

		/*
		 * Text-Feld f&uuml;r den y-Wert.
		 */
		float yValueAtPosition = Koordinatenwerte.getYValueAtPosition(selectedPoint);
		textFieldYWert.setText(Float.toString(yValueAtPosition));	// der letzte y-Wert.
		textFieldYWert.setToolTipText("<html>Hier bitte die neuen y-Koordinaten<br>" +
			"des zu ändernden Punktes eingeben.</html>");
		textFieldYWert.setFont(f_big);
		textFieldYWert.selectAll();

		dlgChangePoint.getContentPane().add(textFieldYWert);
		textFieldYWert.setBounds(85,90,60,30);



		// Setzen des Buttons "Änderen"
		buttonChange.setBackground(SystemColor.control);
		buttonChange.setText("Änderen");
		// Alt+N triggers Change, and N is one of the letters in its text; Cancel uses Alt+A.
		buttonChange.setMnemonic(KeyEvent.VK_N);
		buttonChange.setFont(f_big);	
		buttonChange.setToolTipText("Neue Werte übernehmen");
						
		dlgChangePoint.getContentPane().add(buttonChange);
		buttonChange.setBounds(180,40,100,30);
		// Both buttons register the same Adapter, which tells them apart by the event source.
		buttonChange.addActionListener(adapter);

		// Setzen des Buttons "Abbrechen"
		buttonCancel.setBackground(SystemColor.control);
		buttonCancel.setText("Abbrechen");
		buttonCancel.setMnemonic(KeyEvent.VK_A);
		buttonCancel.setFont(f_big);	
		buttonCancel.setToolTipText("Änderungen verwerfen");
		
		dlgChangePoint.getContentPane().add(buttonCancel);
		buttonCancel.setBounds(180,90,100,30);
		buttonCancel.addActionListener(adapter);

		/*
		 * Label mit Fehlermeldungen oder anderen Hinweisen.
		 */
		labelStatusLabel.setText("Bitte neue Koordinatenwerte eingeben.");
		labelStatusLabel.setFont(f_big);
		 

		dlgChangePoint.getContentPane().add(labelStatusLabel);
		// Shows the first hint and later the red error text from getValues; a long exception
		// message may be cut off at 250 pixels.
		labelStatusLabel.setBounds(25, 140, 250, 25);
			
		/*
		 * Ein Ereignishorcher, damit der Anwender das Fenster nicht einfach
		 * mit versch&ouml;ren Fenstern verdecken und sich darauf berufen kann,
		 * er h&auml;tte den Dialog nicht gesehen.
		 */
		dlgChangePoint.addWindowListener(new DialogListener());
		
		dlgChangePoint.repaint();
	}

	/**
	 * Zeigt den Dialog zum Änderen eines Punktes an.
	 */
	public void showDlg() {
		// Size and position are set on every call: on a 1024 by 768 screen the 300 by 250 dialog
		// is placed at (362, 259).
		dlgChangePoint.setSize(300,250);
		Dimension screenSize =
			Toolkit.getDefaultToolkit().getScreenSize();
		dlgChangePoint.setLocation((screenSize.width - dlgChangePoint.getSize().width) / 2,
			(screenSize.height - dlgChangePoint.getSize().height) / 2);
		closing = false;
		dlgChangePoint.setVisible(true);	// Dialogfenster anzeigen
				
		// Die Ereignisse des Hauptfensters sollen gesperrt werden.
		StreuellipsenFrame.setEventEnabled(false);

		dlgChangePoint.repaint();
	}
	
	/**
	 * Die eingegebenen Werte für den aktuellen Punkt werden eingelesen und
	 * übernommen; bei ungültigen Werten wird eine Meldung angezeigt.
	 */
	private void getValues() {
		// Die eingegebenen Werte einlesen
		String s_XWert = textFieldXWert.getText();
		String s_YWert = textFieldYWert.getText();
		
		// Java evaluates arguments left to right, so x is parsed before y, and an invalid x means
		// y is never parsed; only after both parse does getSelectedPoint pick the point that
		// receives them.
		try {
			Koordinatenwerte.setPointAtPosition( Transformation.parseStringToFloat(s_XWert),
				Transformation.parseStringToFloat(s_YWert),
				Koordinatenwerte.getSelectedPoint());
			
			// Reached only if parsing and storing both succeed; from here on the dialog closes the
			// same way abortDialog closes it.
			closing = true;	// Dialogfenster wieder schließen
			dlgChangePoint.setVisible(false);
			StreuellipsenFrame.setEventEnabled(true);

			/*
			 * Läuft der getTimerThread gerade, so muß dieser gestartet werden.
			 */
			Koordinatensystem.threadRun(true);
		}
		catch(NumberFormatException ex) {
			// NumberFormatException is a subclass of IllegalArgumentException, so it has to be
			// caught first or the code would not compile; both handlers show the exception text in
			// red.
			labelStatusLabel.setForeground(Color.red);
			labelStatusLabel.setText(ex.getMessage());
			
			// Both fields are cleared even if only one value was invalid, and closing stays false,
			// so the dialog stays open for another try.
			textFieldXWert.setText("");
			textFieldYWert.setText("");
		}
		catch(IllegalArgumentException ex) {
			// Catches any other IllegalArgumentException, from parsing or from setPointAtPosition,
			// and handles it like a bad number.
			labelStatusLabel.setForeground(Color.red);
			labelStatusLabel.setText(ex.getMessage());
			
			textFieldXWert.setText("");
			textFieldYWert.setText("");
		}		
	}
	
	/**
	 * Die Aktion wird abgebrochen. Das Ändern des Punktes wird nicht durchgeführt.
	 */
	private void abortDialog() {
		// Nothing is written to Koordinatenwerte, and the typed text stays in the fields; closing
		// is set before hiding so that DialogListener does not show the dialog again.
		closing = true;	// Dialogfenster schließen
		dlgChangePoint.setVisible(false);
		StreuellipsenFrame.setEventEnabled(true);

		/*
		 * L&auml;uft der getTimerThread gerade, so muß dieser gestartet werden.
		 */
		Koordinatensystem.threadRun(true);
	}
	
	
	/**
	 * Ein Ereignishorcher, damit der Anwender das Fenster nicht einfach
	 * mit versch&ouml;ren Fenstern verdecken und sich darauf berufen kann,
	 * er h&auml;tte den Dialog nicht gesehen.
	 */
	class DialogListener extends WindowAdapter {

		/**
		 * While closing is false, the dialog is shown again whenever another window is activated;
		 * after either button closes it, closing stays true until showDlg runs again.
		 */
		public void windowDeactivated(WindowEvent ev) {
			if(!closing) {	// Solange das Fenster nicht bewußt geschlossen
				dlgChangePoint.setVisible(true);	// wird, soll das Fenster immer wieder 
			}										// angezeigt werden.
		}
	}
	
	
	/**
	 * Verarbeitet Ereignisse des Dialogfensters.
	 */
	class Adapter implements ActionListener {
		
		public void actionPerformed(ActionEvent ev) {
			// The source is compared by identity with the two button fields; an event from any
			// other source is ignored.
			if(ev.getSource() == buttonChange) {
				getValues();
			}
			else if(ev.getSource() == buttonCancel) {
				abortDialog();
			}
		}
	}
}
