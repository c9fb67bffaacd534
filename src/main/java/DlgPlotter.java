/*
 * Builds a non-modal axis-scaling dialog whose six fields and radio buttons start from
 * Koordinatensystem's static getters, and writes the user's choice back to Koordinatensystem on
 * OK. showDlg sizes, centers and shows the dialog and disables events in StreuellipsenFrame. OK
 * (getValues) and Cancel (abortDialog) both set the shared closing flag, hide the dialog,
 * re-enable those events and call Koordinatensystem.threadRun(true). Until closing is set,
 * DialogListener re-shows the dialog whenever it is deactivated. The constructor only lays out
 * components, so showDlg must be called to display it.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The frame itself holds no components; it serves as the owner passed to the JDialog.
 */
public class DlgPlotter extends JFrame {

	/**
	 * Created non-modal, so showDlg returns as soon as the dialog is visible instead of blocking
	 * until it closes.
	 */
	private JDialog dlgPlotter;

	/**
	 * Both fonts are 12 point Dialog; f_big differs from f_bold only in being plain.
	 */
	Font f_bold = new Font("Dialog", Font.BOLD, 12);
	Font f_big = new Font("Dialog", Font.PLAIN, 12);

	private JRadioButton radiobuttonAutoskalierung = new JRadioButton("automatisch");
	private JRadioButton radiobuttonManuellskalierung = new JRadioButton("manuell");
	/**
	 * Grouping makes the two radio buttons mutually exclusive, so a switch changes the state of
	 * both buttons.
	 */
	private ButtonGroup groupSkalierung = new ButtonGroup();
	private JLabel labelSkalierung = new JLabel();

	private JLabel labelXMin = new JLabel("x-Min:");
	private JLabel labelXMax = new JLabel("x-Max:");
	private JLabel labelYMin = new JLabel("y-Min:");
	private JLabel labelYMax = new JLabel("y-Max:");
	private JLabel labelXStep = new JLabel("x-Step:");
	private JLabel labelYStep = new JLabel("y-Step:");
	private JLabel labelStatusLabel = new JLabel("");
	private JTextField textFieldxMin = new JTextField();
	private JTextField textFieldxMax = new JTextField();
	private JTextField textFieldxStep = new JTextField();
	private JTextField textFieldyMin = new JTextField();
	private JTextField textFieldyMax = new JTextField();
	private JTextField textFieldyStep = new JTextField();

	private JButton buttonOK = new JButton("OK");
	private JButton buttonCancel = new JButton("Abbrechen");

	private Adapter adapter = new Adapter();
	/**
	 * Stays false while the dialog is open; both close paths set it to true before hiding so that
	 * DialogListener does not show the window again.
	 */
	private boolean closing;

	public DlgPlotter() {
		dlgPlotter = new JDialog(this, "Achsenskalierung", false);

		// With a null layout every component needs explicit pixel bounds; a component added
		// without setBounds has zero size and does not appear.
		dlgPlotter.getContentPane().setLayout(null);
		dlgPlotter.getContentPane().setBackground(SystemColor.control);


		labelSkalierung.setText("Skalierung:");
		labelSkalierung.setFont(f_bold);
		dlgPlotter.getContentPane().add(labelSkalierung);
		labelSkalierung.setBounds(25, 30, 75, 25);

		radiobuttonAutoskalierung.setFont(f_bold);
		groupSkalierung.add(radiobuttonAutoskalierung);
		radiobuttonAutoskalierung.setToolTipText("<html>Aktivieren, falls Skalierung<br>automatisch erfolgen soll");
		// The item listener is attached only after setSelected, so setting the initial state fires
		// nothing through the adapter.
		radiobuttonAutoskalierung.setSelected(Koordinatensystem.getAutoSkalierung());
		radiobuttonAutoskalierung.setBackground(SystemColor.control);
		dlgPlotter.getContentPane().add(radiobuttonAutoskalierung);
		radiobuttonAutoskalierung.setBounds(25, 65, 110, 25);
		radiobuttonAutoskalierung.addItemListener(adapter);

		radiobuttonManuellskalierung.setFont(f_bold);
		groupSkalierung.add(radiobuttonManuellskalierung);
		radiobuttonManuellskalierung.setToolTipText("<html>Aktivieren, falls Skalierung<br>manuell erfolgen soll");
		radiobuttonManuellskalierung.setBackground(SystemColor.control);
		radiobuttonManuellskalierung.setSelected(!Koordinatensystem.getAutoSkalierung());
		dlgPlotter.getContentPane().add(radiobuttonManuellskalierung);
		radiobuttonManuellskalierung.setBounds(140, 65, 100, 25);
		radiobuttonManuellskalierung.addItemListener(adapter);



		labelXMin.setFont(f_bold);
		// Each label and field uses the same negated flag, so all twelve are enabled only when
		// manual scaling is the current setting.
		labelXMin.setEnabled(!Koordinatensystem.getAutoSkalierung());
		dlgPlotter.getContentPane().add(labelXMin);
		labelXMin.setBounds(25, 105, 45, 25);

		textFieldxMin.setFont(f_big);
		textFieldxMin.setToolTipText("<html>Untere Grenze der<br>x-Achse eingeben.");
		textFieldxMin.setEnabled(!Koordinatensystem.getAutoSkalierung());
		// Prefilled with Float.toString, so a stored limit of 10 appears as "10.0".
		textFieldxMin.setText(Float.toString(Koordinatensystem.getXMin()));
		dlgPlotter.getContentPane().add(textFieldxMin);
		textFieldxMin.setBounds(75, 100, 50, 30);

		labelXMax.setFont(f_bold);
		labelXMax.setEnabled(!Koordinatensystem.getAutoSkalierung());
		dlgPlotter.getContentPane().add(labelXMax);
		labelXMax.setBounds(25, 145, 45, 25);

		textFieldxMax.setEnabled(!Koordinatensystem.getAutoSkalierung());
		textFieldxMax.setText(Float.toString(Koordinatensystem.getXMax()));
		textFieldxMax.setFont(f_big);
		textFieldxMax.setToolTipText("<html>Obere Grenze der<br>x-Achse eingeben.");
		dlgPlotter.getContentPane().add(textFieldxMax);
		textFieldxMax.setBounds(75, 140, 50, 30);

		labelXStep.setFont(f_bold);
		labelXStep.setEnabled(!Koordinatensystem.getAutoSkalierung());
		dlgPlotter.getContentPane().add(labelXStep);
		labelXStep.setBounds(25, 180, 45, 25);

		textFieldxStep.setEnabled(!Koordinatensystem.getAutoSkalierung());
		textFieldxStep.setText(Float.toString(Koordinatensystem.getXStep()));
		textFieldxStep.setFont(f_big);
		textFieldxStep.setToolTipText("<html>Skalierungsschrittweite der<br>x-Achse eingeben.");
		dlgPlotter.getContentPane().add(textFieldxStep);
		textFieldxStep.setBounds(75, 175, 50, 30);

		labelYMin.setFont(f_bold);
		labelYMin.setEnabled(!Koordinatensystem.getAutoSkalierung());
		dlgPlotter.getContentPane().add(labelYMin);
		labelYMin.setBounds(140, 105, 45, 25);

		textFieldyMin.setEnabled(!Koordinatensystem.getAutoSkalierung());
		textFieldyMin.setText(Float.toString(Koordinatensystem.getYMin()));
		textFieldyMin.setFont(f_big);
		textFieldyMin.setToolTipText("<html>Untere Grenze der<br>y-Achse eingeben.");
		dlgPlotter.getContentPane().add(textFieldyMin);
		textFieldyMin.setBounds(190, 100, 50, 30);

		labelYMax.setFont(f_bold);
		labelYMax.setEnabled(!Koordinatensystem.getAutoSkalierung());
		dlgPlotter.getContentPane().add(labelYMax);
		labelYMax.setBounds(140, 145, 45, 25);

		textFieldyMax.setEnabled(!Koordinatensystem.getAutoSkalierung());
		textFieldyMax.setText(Float.toString(Koordinatensystem.getYMax()));
		textFieldyMax.setFont(f_big);
		textFieldyMax.setToolTipText("<html>Obere Grenze der<br>y-Achse eingeben.");
		dlgPlotter.getContentPane().add(textFieldyMax);
		textFieldyMax.setBounds(190, 140, 50, 30);

		labelYStep.setFont(f_bold);
		labelYStep.setEnabled(!Koordinatensystem.getAutoSkalierung());
		dlgPlotter.getContentPane().add(labelYStep);
		labelYStep.setBounds(140, 180, 45, 25);

		textFieldyStep.setEnabled(!Koordinatensystem.getAutoSkalierung());
		textFieldyStep.setText(Float.toString(Koordinatensystem.getYStep()));
		textFieldyStep.setFont(f_big);
		textFieldyStep.setToolTipText("<html>Skalierungsschrittweite der<br>y-Achse eingeben.");
		dlgPlotter.getContentPane().add(textFieldyStep);
		textFieldyStep.setBounds(190, 175, 50, 30);

		// Stays empty until getValues writes a red error message here.
		labelStatusLabel.setText("");
		labelStatusLabel.setFont(f_big);
		dlgPlotter.getContentPane().add(labelStatusLabel);
		labelStatusLabel.setBounds(25, 220, 250, 25);

		// No action command is set, so the button text is what Adapter.actionPerformed compares
		// against; changing "OK" or "Abbrechen" here stops the dispatch.
		buttonOK.setText("OK");
		buttonOK.setFont(f_big);
		buttonOK.setToolTipText("<html>Einstellungen<br>übernehmen</html>");
		// Alt+O and Alt+A trigger the two buttons from the keyboard.
		buttonOK.setMnemonic(KeyEvent.VK_O);
		buttonOK.setBackground(SystemColor.control);
		dlgPlotter.getContentPane().add(buttonOK);
		buttonOK.setBounds(25, 260, 100, 30);
		buttonOK.addActionListener(adapter);

		buttonCancel.setText("Abbrechen");
		buttonCancel.setFont(f_big);
		buttonCancel.setToolTipText("<html>Einstellungen<br>verwerfen</html>");
		buttonCancel.setMnemonic(KeyEvent.VK_A);
		buttonCancel.setBackground(SystemColor.control);
		dlgPlotter.getContentPane().add(buttonCancel);
		buttonCancel.setBounds(140, 260, 100, 30);
		buttonCancel.addActionListener(adapter);

		// Keeps the dialog in front until one of the close paths runs.
		dlgPlotter.addWindowListener(new DialogListener());

		dlgPlotter.repaint();

	}

	public void showDlg() {

		// Fixed size; the location below centers it, e.g. on a 1920x1080 screen (1920-280)/2 = 820
		// and (1080-370)/2 = 355.
		dlgPlotter.setSize(280, 370);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		dlgPlotter.setLocation((screenSize.width - dlgPlotter.getSize().width) / 2,
				(screenSize.height - dlgPlotter.getSize().height) / 2);

		closing = false;
		dlgPlotter.setVisible(true);
		// Paired with setEventEnabled(true) in getValues and abortDialog.
		StreuellipsenFrame.setEventEnabled(false);
		dlgPlotter.repaint();
	}

	/**
	 * Reads all six fields, even in automatic mode, where they are disabled but still hold text.
	 * Values are committed only if every field parses and both ranges are strictly increasing;
	 * step sizes are passed on without a check here. On any failure the dialog stays open and
	 * shows the reason in the status label.
	 */
	private void getValues() {
		String tmpXMin, tmpXMax, tmpXStep, tmpYMin, tmpYMax, tmpYStep;
		float xMin, xMax, xStep, yMin, yMax, yStep;
		tmpXMin = textFieldxMin.getText();
		tmpXMax = textFieldxMax.getText();
		tmpXStep = textFieldxStep.getText();
		tmpYMin = textFieldyMin.getText();
		tmpYMax = textFieldyMax.getText();
		tmpYStep = textFieldyStep.getText();

		// The first field that fails to parse skips the remaining parses and jumps to a catch
		// block.
		try {

			xMin = Transformation.parseStringToFloat(tmpXMin);
			xMax = Transformation.parseStringToFloat(tmpXMax);
			xStep = Transformation.parseStringToFloat(tmpXStep);
			yMin = Transformation.parseStringToFloat(tmpYMin);
			yMax = Transformation.parseStringToFloat(tmpYMax);
			yStep = Transformation.parseStringToFloat(tmpYStep);

			// Strict comparison: xMin = 5 with xMax = 5 is rejected with the status message and
			// nothing is written.
			if (xMin < xMax && yMin < yMax) {
				// The scaling mode is stored before the limits, and both are stored before the
				// dialog is hidden.
				Koordinatensystem.setAutoSkalierung(radiobuttonAutoskalierung.isSelected());
				Koordinatensystem.setAchsenGrenzen(xMin, xMax, yMin, yMax, xStep, yStep);
				// Must precede setVisible(false); hiding deactivates the window, and with closing
				// still false DialogListener would show it again.
				closing = true;
				dlgPlotter.setVisible(false);
				StreuellipsenFrame.setEventEnabled(true);
				Koordinatensystem.threadRun(true);
			} else {
				labelStatusLabel.setForeground(Color.red);
				labelStatusLabel.setText("xMin<xMax und yMin<yMax !!!");
			}
		} catch (NumberFormatException e) {
			labelStatusLabel.setForeground(Color.red);
			labelStatusLabel.setText(e.getMessage());
			textFieldxMin.setText("");
			textFieldxMax.setText("");
			textFieldxStep.setText("");
			textFieldyMin.setText("");
			textFieldyMax.setText("");
			textFieldyStep.setText("");
		} catch (IllegalArgumentException e) {
			labelStatusLabel.setForeground(Color.red);
			labelStatusLabel.setText(e.getMessage());
			textFieldxMin.setText("");
			textFieldxMax.setText("");
			textFieldxStep.setText("");
			textFieldyMin.setText("");
			textFieldyMax.setText("");
			textFieldyStep.setText("");
		}

	}

	/**
	 * Leaves every Koordinatensystem setting unchanged but runs the same close sequence as a
	 * successful OK.
	 */
	private void abortDialog() {

		closing = true;
		dlgPlotter.setVisible(false);
		StreuellipsenFrame.setEventEnabled(true);
		Koordinatensystem.threadRun(true);
	}

	/**
	 * Any deactivation, such as clicking the main frame, re-shows the dialog while closing is
	 * false.
	 */
	class DialogListener extends WindowAdapter {
		public void windowDeactivated(WindowEvent e) {
			if (closing == false)
				dlgPlotter.setVisible(true);
		}
	}

	/**
	 * Shared by both buttons, via their action commands, and both radio buttons, via their item
	 * events.
	 */
	class Adapter implements ActionListener, ItemListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equals("OK"))
				getValues();
			else if (e.getActionCommand().equals("Abbrechen"))
				abortDialog();
		}

		/**
		 * Acts on the source alone and ignores whether the button was selected or deselected, so
		 * events from both buttons in a switch reach this method.
		 */
		public void itemStateChanged(ItemEvent e) {
			if (e.getSource() == radiobuttonAutoskalierung) {
				labelXMin.setEnabled(false);
				labelXMax.setEnabled(false);
				labelXStep.setEnabled(false);
				textFieldxMin.setEnabled(false);
				textFieldxMax.setEnabled(false);
				textFieldxStep.setEnabled(false);
				labelYMin.setEnabled(false);
				labelYMax.setEnabled(false);
				labelYStep.setEnabled(false);
				textFieldyMin.setEnabled(false);
				textFieldyMax.setEnabled(false);
				textFieldyStep.setEnabled(false);
			} else if (e.getSource() == radiobuttonManuellskalierung) {
				labelXMin.setEnabled(true);
				labelXMax.setEnabled(true);
				labelXStep.setEnabled(true);
				textFieldxMin.setEnabled(true);
				// Selecting the existing text lets typing replace the old value once the field has
				// focus.
				textFieldxMin.selectAll();
				textFieldxMax.setEnabled(true);
				textFieldxMax.selectAll();
				textFieldxStep.setEnabled(true);
				textFieldxStep.selectAll();
				labelYMin.setEnabled(true);
				labelYMax.setEnabled(true);
				labelYStep.setEnabled(true);
				textFieldyMin.setEnabled(true);
				textFieldyMin.selectAll();
				textFieldyMax.setEnabled(true);
				textFieldyMax.selectAll();
				textFieldyStep.setEnabled(true);
				textFieldyStep.selectAll();
			}
		}
	}
}
