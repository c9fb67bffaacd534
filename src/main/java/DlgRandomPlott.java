/*
 * Shows a non-modal settings window for generating correlated random points. Its six text fields
 * are pre-filled from the static values held by Koordinatenwerte, and the OK and Abbrechen buttons
 * share one action listener. OK parses and range-checks every field, and only when all checks pass
 * does it write the values back to Koordinatenwerte, switch random-number mode on in the
 * coordinate system, toolbar, popup menu and menu bar, call gibZufallszahlenaus and hide the
 * window. showDlg displays the dialog and turns StreuellipsenFrame events off until OK succeeds or
 * the dialog is aborted. The closing flag, shared with the window listener, decides whether losing
 * focus brings the window back.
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
import javax.swing.SwingConstants;

/**
 * Extends JFrame so that this instance can be passed as the owner of the JDialog that holds all
 * the controls.
 */
public class DlgRandomPlott extends JFrame {

	private JDialog randomPlottDlg;
	Font f_bold = new Font("Dialog", Font.BOLD, 12);
	Font f_big = new Font("Dialog", Font.PLAIN, 12);
	private JLabel labelRandom = new JLabel("Vorgabewerte:");
	private JLabel labelMittelwertX = new JLabel("Mittelwert  x:");
	private JLabel labelStandardabweichungX = new JLabel("Standardabweichung  x:");
	private JLabel labelMittelwertY = new JLabel("Mittelwert  y:");
	private JLabel labelStandardabweichungY = new JLabel("Standardabweichung  y:");
	private JLabel labelKorrelationkoeffizient = new JLabel("Korrelationskoeffizient [-1...1]:");
	private JLabel labelAnzahl = new JLabel("Anzahl der Zufallswerte:");
	private JLabel labelStatusLabel = new JLabel("");

	private JTextField textFieldMittelwertX = new JTextField();
	private JTextField textFieldStandardabweichungX = new JTextField();
	private JTextField textFieldMittelwertY = new JTextField();
	private JTextField textFieldStandardabweichungY = new JTextField();
	private JTextField textFieldKorrelationskoeffizient = new JTextField();
	private JTextField textFieldAnzahl = new JTextField();

	private JButton buttonOK = new JButton("OK");
	private JButton buttonCancel = new JButton("Abbrechen");

	private Adapter adapter = new Adapter();
	/**
	 * Set to true just before the dialog is hidden by OK or Abbrechen and back to false by
	 * showDlg; while it is false, DialogListener re-shows the dialog whenever the dialog loses
	 * activation.
	 */
	private boolean closing = false;

	public DlgRandomPlott() {
		// The false argument makes the dialog non-modal, so Swing does not block other windows;
		// showDlg instead turns StreuellipsenFrame events off.
		randomPlottDlg = new JDialog(this, "Zufallszahlen-Einstellungen", false);
		// With a null layout every component needs explicit setBounds; the labels form a
		// right-aligned column ending at x=205, and the fields start at x=220.
		randomPlottDlg.getContentPane().setLayout(null);
		randomPlottDlg.getContentPane().setBackground(SystemColor.control);

		Font fontNormal = new Font("Helvetica", Font.PLAIN, 12);
		Font fontBold = new Font("Helvetica", Font.BOLD, 12);

		labelRandom.setFont(fontBold);
		randomPlottDlg.getContentPane().add(labelRandom);
		labelRandom.setBounds(25, 30, 180, 25);

		labelMittelwertX.setFont(fontBold);
		labelMittelwertX.setHorizontalAlignment(SwingConstants.RIGHT);
		randomPlottDlg.getContentPane().add(labelMittelwertX);
		labelMittelwertX.setBounds(25, 85, 180, 30);

		// selectAll marks the pre-filled value so that typing replaces it instead of appending to
		// it.
		textFieldMittelwertX.setText(Float.toString(Koordinatenwerte.getMittelwertX()));
		textFieldMittelwertX.setFont(fontNormal);
		textFieldMittelwertX.selectAll();
		randomPlottDlg.getContentPane().add(textFieldMittelwertX);
		textFieldMittelwertX.setBounds(220, 80, 50, 30);

		labelStandardabweichungX.setFont(fontBold);
		labelStandardabweichungX.setHorizontalAlignment(SwingConstants.RIGHT);
		randomPlottDlg.getContentPane().add(labelStandardabweichungX);
		labelStandardabweichungX.setBounds(25, 125, 180, 30);

		textFieldStandardabweichungX.setText(Float.toString(Koordinatenwerte.getStandardabweichungX()));
		textFieldStandardabweichungX.setFont(fontNormal);
		textFieldStandardabweichungX.selectAll();
		randomPlottDlg.getContentPane().add(textFieldStandardabweichungX);
		textFieldStandardabweichungX.setBounds(220, 120, 50, 30);

		labelMittelwertY.setFont(fontBold);
		labelMittelwertY.setHorizontalAlignment(SwingConstants.RIGHT);
		randomPlottDlg.getContentPane().add(labelMittelwertY);
		labelMittelwertY.setBounds(25, 165, 180, 30);

		textFieldMittelwertY.setText(Float.toString(Koordinatenwerte.getMittelwertY()));
		textFieldMittelwertY.setFont(fontNormal);
		textFieldMittelwertY.selectAll();
		randomPlottDlg.getContentPane().add(textFieldMittelwertY);
		textFieldMittelwertY.setBounds(220, 160, 50, 30);

		labelStandardabweichungY.setFont(fontBold);
		labelStandardabweichungY.setHorizontalAlignment(SwingConstants.RIGHT);
		randomPlottDlg.getContentPane().add(labelStandardabweichungY);
		labelStandardabweichungY.setBounds(25, 205, 180, 30);

		textFieldStandardabweichungY.setText(Float.toString(Koordinatenwerte.getStandardabweichungY()));
		textFieldStandardabweichungY.setFont(fontNormal);
		textFieldStandardabweichungY.selectAll();
		randomPlottDlg.getContentPane().add(textFieldStandardabweichungY);
		textFieldStandardabweichungY.setBounds(220, 200, 50, 30);

		labelKorrelationkoeffizient.setFont(fontBold);
		labelKorrelationkoeffizient.setHorizontalAlignment(SwingConstants.RIGHT);
		randomPlottDlg.getContentPane().add(labelKorrelationkoeffizient);
		// This label is wider and starts further left because its caption is longer, keeping its
		// right edge at 5+200=205 like the other labels.
		labelKorrelationkoeffizient.setBounds(5, 245, 200, 30);

		textFieldKorrelationskoeffizient.setText(Float.toString(Koordinatenwerte.getKorrelationskoeffizient()));
		textFieldKorrelationskoeffizient.setFont(fontNormal);
		textFieldKorrelationskoeffizient.selectAll();
		randomPlottDlg.getContentPane().add(textFieldKorrelationskoeffizient);
		textFieldKorrelationskoeffizient.setBounds(220, 240, 50, 30);

		labelAnzahl.setFont(fontBold);
		labelAnzahl.setHorizontalAlignment(SwingConstants.RIGHT);
		randomPlottDlg.getContentPane().add(labelAnzahl);
		labelAnzahl.setBounds(25, 285, 180, 30);

		textFieldAnzahl.setText(Integer.toString(Koordinatenwerte.getAnzahlZufallszahlen()));
		textFieldAnzahl.setFont(fontNormal);
		textFieldAnzahl.selectAll();
		randomPlottDlg.getContentPane().add(textFieldAnzahl);
		textFieldAnzahl.setBounds(220, 280, 50, 30);

		// Shows validation and parse errors from getValues in red.
		labelStatusLabel.setText("");
		labelStatusLabel.setFont(fontNormal);
		randomPlottDlg.getContentPane().add(labelStatusLabel);
		labelStatusLabel.setBounds(25, 330, 400, 25);

		// The button text is also its default action command, which Adapter compares against "OK";
		// changing this text alone would make the button do nothing.
		buttonOK.setText("OK");
		buttonOK.setFont(fontNormal);
		buttonOK.setToolTipText("<html>Mit diesen Einstellungen<br>Zufallszahlen generieren</html>");
		buttonOK.setBackground(SystemColor.control);
		buttonOK.setMnemonic(KeyEvent.VK_O);
		randomPlottDlg.getContentPane().add(buttonOK);
		buttonOK.setBounds(80, 380, 100, 30);
		buttonOK.addActionListener(adapter);

		// Must stay "Abbrechen" for the same reason, because Adapter matches this text to call
		// abortDialog.
		buttonCancel.setText("Abbrechen");
		buttonCancel.setFont(fontNormal);
		buttonCancel.setBackground(SystemColor.control);
		buttonCancel.setMnemonic(KeyEvent.VK_A);
		buttonCancel.setToolTipText("<html>Einstellungen<br>verwerfen</html>");
		randomPlottDlg.getContentPane().add(buttonCancel);
		buttonCancel.setBounds(200, 380, 100, 30);
		buttonCancel.addActionListener(adapter);

		randomPlottDlg.addWindowListener(new DialogListener());
		randomPlottDlg.repaint();
	}

	public void showDlg() {
		// Size and position are recomputed on every call, centring the dialog: on a 1920x1080
		// screen it lands at ((1920-375)/2, (1080-500)/2) = (772, 290).
		randomPlottDlg.setSize(375, 500);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		randomPlottDlg.setLocation((screenSize.width - randomPlottDlg.getSize().width) / 2,
				(screenSize.height - randomPlottDlg.getSize().height) / 2);
		closing = false;
		randomPlottDlg.setVisible(true);
		// Turns off events on StreuellipsenFrame while the dialog is open; a successful OK and an
		// abort both turn them back on.
		StreuellipsenFrame.setEventEnabled(false);
		randomPlottDlg.repaint();
	}

	/**
	 * Reads all six fields, parses them with Transformation and checks them in a fixed order. The
	 * first failing check clears only that field and shows a red message, which leaves the dialog
	 * open and closing false. The values are stored and the dialog hidden only when every check
	 * passes.
	 */
	private void getValues() {
		String mittelwertXText = textFieldMittelwertX.getText();
		String standardabweichungXText = textFieldStandardabweichungX.getText();
		String mittelwertYText = textFieldMittelwertY.getText();
		String standardabweichungYText = textFieldStandardabweichungY.getText();
		String korrelationText = textFieldKorrelationskoeffizient.getText();
		String anzahlText = textFieldAnzahl.getText();

		try {
			float mittelwertX = Transformation.parseStringToFloat(mittelwertXText);
			float standardabweichungX = Transformation.parseStringToFloat(standardabweichungXText);
			float mittelwertY = Transformation.parseStringToFloat(mittelwertYText);
			float standardabweichungY = Transformation.parseStringToFloat(standardabweichungYText);
			float korrelation = Transformation.parseStringToFloat(korrelationText);
			int anzahl = Transformation.parseStringToInt(anzahlText);

			// The x deviation must be strictly positive, while the y deviation may be 0: x=0 is
			// rejected here, but y=0 passes on to the correlation check.
			if (standardabweichungX <= 0) {
				labelStatusLabel.setForeground(Color.red);
				labelStatusLabel.setText("Standardabweichung x darf nicht <= 0 sein");
				textFieldStandardabweichungX.setText("");
			} else if (standardabweichungY < 0) {
				labelStatusLabel.setForeground(Color.red);
				labelStatusLabel.setText("Standardabweichung y darf nicht < 0 sein");
				textFieldStandardabweichungY.setText("");
			} else if (korrelation < -1 || korrelation > 1) {
				textFieldKorrelationskoeffizient.setText("");
				labelStatusLabel.setForeground(Color.red);
				labelStatusLabel.setText("Korrelationsfaktor nicht im Intervall [-1,1]!");
			} else if (anzahl < 0 || anzahl > 10000) {
				textFieldAnzahl.setText("");
				labelStatusLabel.setForeground(Color.red);
				labelStatusLabel.setText("Anzahl Zufallszahlen müssen >= 0 und <= 10.000 sein");
			} else {

				// removeAll(true) runs only while random-number drawing is still off; if it is
				// already on, this step is skipped.
				if (!Koordinatensystem.isZeichneZufallszahlen()) {
					Koordinatenwerte.removeAll(true);
				}
				Koordinatenwerte.setMittelwertX(mittelwertX);
				Koordinatenwerte.setMittelwertY(mittelwertY);
				Koordinatenwerte.setStandardabweichungX(standardabweichungX);
				Koordinatenwerte.setStandardabweichungY(standardabweichungY);
				Koordinatenwerte.setKorrelationskoeffizient(korrelation);
				Koordinatenwerte.setAnzahlZufallszahlen(anzahl);
				// Must be set before the dialog is hidden at the end, otherwise the deactivation
				// handler would show it again.
				closing = true;
				StreuellipsenFrame.setEventEnabled(true);
				Koordinatensystem.setZeichneZufallszahlen(true);
				Toolbar.enableToolbarElementGeneriereZufallszahlen(true);
				StreuellipsenFrame.setPopMenuGeneriereZufallszahlen(true);
				Menuleiste.setGeneriereZufallszahlen(true);
				Menuleiste.setExactValues(true);
				// Runs after all the setters and mode flags above, so it sees the values just
				// entered.
				Koordinatenwerte.gibZufallszahlenaus();
				randomPlottDlg.setVisible(false);
			}
		} catch (NumberFormatException e) {
			labelStatusLabel.setForeground(Color.red);
			labelStatusLabel.setText(e.getMessage());
		} catch (IllegalArgumentException e) {
			labelStatusLabel.setForeground(Color.red);
			labelStatusLabel.setText(e.getMessage());
		}
	}

	/**
	 * Discards the field contents without storing them, hides the dialog, re-enables
	 * StreuellipsenFrame events and calls Koordinatensystem.threadRun(true). Unlike OK, it leaves
	 * the random-number flags unchanged.
	 */
	private void abortDialog() {
		closing = true;
		randomPlottDlg.setVisible(false);
		StreuellipsenFrame.setEventEnabled(true);
		Koordinatensystem.threadRun(true);
	}

	/**
	 * Keeps the dialog in front: each time the dialog is deactivated while closing is false,
	 * setVisible(true) shows it again.
	 */
	class DialogListener extends WindowAdapter {

		public void windowDeactivated(WindowEvent evt) {
			if (!closing)
				randomPlottDlg.setVisible(true);
		}

	}

	/**
	 * Dispatches on the action command, which defaults to the button text, so the strings here
	 * must match the texts set in the constructor; any other command is ignored.
	 */
	class Adapter implements ActionListener {

		public void actionPerformed(ActionEvent evt) {

			if (evt.getActionCommand().equals("OK"))
				getValues();

			else if (evt.getActionCommand().equals("Abbrechen"))
				abortDialog();

		}

	}

}
