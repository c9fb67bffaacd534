/*
 * Builds and runs a non-modal input window with two settings: the point used for the Mahalanobis
 * distance, and whether a second ellipse is drawn at a chosen distance d. The constructor fills
 * every field and checkbox from the current values in Koordinatensystem and Koordinatenwerte.
 * showDlg centres the window and locks the main frame's menu events. OK goes through getValues,
 * which parses the text, writes the values back and reopens the frame only when the input is
 * accepted. Cancel goes through abortDialog, which closes the window and leaves the stored
 * settings as they were.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The JFrame itself is never made visible here; it serves only as the owner passed to the JDialog
 * constructor.
 */
public class DlgMahalanobisDistanz extends JFrame  {

  private JDialog dlgMahalanobisdistanz;
  private Adapter adapter = new Adapter();
  /**
   * Tells DialogListener whether to bring the window back. Only OK with valid input or Cancel sets
   * it, and showDlg clears it again.
   */
  private boolean closing = false;

  private Font f_bold;
  private Font f_big;

  // JLabels
  private JLabel labelTitel = new JLabel();
  private JLabel labelXWert = new JLabel("x-Wert:");
  private JLabel labelYWert = new JLabel("y-Wert:");
  private JLabel labelStreuEllipse = new JLabel();
  private JLabel labelZweiteEllipse = new JLabel();
  private JLabel labelStatusLabel = new JLabel("");

  // Eingabe-Textfelder
  private JTextField textFieldxWert = new JTextField();
  private JTextField textFieldyWert = new JTextField();
  private JTextField textFieldZweiteEllipse = new JTextField();

  // Ereignis - Schaltflächen
  private JCheckBox checkboxZeichneZweiteEllipse = new JCheckBox();
  private JCheckBox checkboxZeichneMahaPunkt = new JCheckBox();
  private JButton buttonOK = new JButton("OK");
  private JButton buttonCancel = new JButton("Abbrechen");

  //*********************************************************************//


  /**
   * Konstruktor
   */
  public DlgMahalanobisDistanz() {

    f_bold = new Font("Dialog", Font.BOLD, 12);
    f_big = new Font("Dialog", Font.PLAIN, 12);

    // The dialog is non-modal and uses a null layout, so each component below needs explicit
    // setBounds to appear at all.
    dlgMahalanobisdistanz = new JDialog(this, "Mahalanobisdistanz - Punkteingabe", false);
    dlgMahalanobisdistanz.getContentPane().setLayout(null);
    dlgMahalanobisdistanz.getContentPane().setBackground(SystemColor.control);

    // Beginn JLabels mit Beschriftung
    labelTitel.setText("Punkt für Mahalanobisdistanz:");
    labelTitel.setFont(f_bold);
    dlgMahalanobisdistanz.getContentPane().add(labelTitel);
    labelTitel.setBounds(new Rectangle(25, 30, 210, 20));

    // Each control's enabled state starts from the same drawing flag, so reopening the window
    // shows the current setting rather than a default.
    labelXWert.setEnabled(Koordinatensystem.getZeichneMahalanobisdistanz());
    labelXWert.setFont(f_bold);
    dlgMahalanobisdistanz.getContentPane().add(labelXWert);
    labelXWert.setBounds(new Rectangle(25, 65, 50, 25));

    // Beginn Textfelder
    textFieldxWert.setEnabled(Koordinatensystem.getZeichneMahalanobisdistanz());
    textFieldxWert.setFont(f_big);
    textFieldxWert.setToolTipText(
      "<html>x-Koordinaten des Punktes eingeben,<br>" +
      "zu welchem Mahalanobisdistanz berechnet werden soll.<html>");
    // The field is pre-filled with the stored value as text; for example 2.5f shows as "2.5",
    // which getValues parses back.
    textFieldxWert.setText(Float.toString(Koordinatenwerte.getMahaPointXValue()));
    dlgMahalanobisdistanz.getContentPane().add(textFieldxWert);
    textFieldxWert.setBounds(new Rectangle(85, 60, 45, 30));

    labelYWert.setEnabled(Koordinatensystem.getZeichneMahalanobisdistanz());
    labelYWert.setFont(f_big);
    dlgMahalanobisdistanz.getContentPane().add(labelYWert);
    labelYWert.setBounds(new Rectangle(25, 105, 50, 25));

    textFieldyWert.setEnabled(Koordinatensystem.getZeichneMahalanobisdistanz());
    textFieldyWert.setText(Float.toString(Koordinatenwerte.getMahaPointYValue()));
    textFieldyWert.setFont(f_big);
    textFieldyWert.setToolTipText(
      "<html>y-Koordinaten des Punktes eingeben,<br>" +
      "zu welchem Mahalanobisdistanz berechnet werden soll.<html>");
    dlgMahalanobisdistanz.getContentPane().add(textFieldyWert);
    textFieldyWert.setBounds(new Rectangle(85, 100, 45, 30));


    // Beginn checkbutton Mahalanobisdistanz einzeichnen
    checkboxZeichneMahaPunkt.setText("einzeichnen");
    checkboxZeichneMahaPunkt.setFont(f_bold);
    checkboxZeichneMahaPunkt.setToolTipText(
      "<html>Aktivieren, falls Mahalanobisdistanz<br>"+
      "zu einem vorgegebenen Punkt berechnet werden soll.</html>");

    checkboxZeichneMahaPunkt.setBackground(SystemColor.control);
    // The checkbox is selected before its listener is added, so the initial state fires no event;
    // the enabling above already matches it.
    checkboxZeichneMahaPunkt.setSelected(Koordinatensystem.getZeichneMahalanobisdistanz());
    dlgMahalanobisdistanz.getContentPane().add(checkboxZeichneMahaPunkt);
    checkboxZeichneMahaPunkt.setBounds(new Rectangle(175, 100, 125, 30));
    checkboxZeichneMahaPunkt.addItemListener(
      new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {

        // Enables or disables both coordinate labels and fields together, so the x/y inputs are
        // editable only while the point is meant to be drawn.
        if (checkboxZeichneMahaPunkt.isSelected()==true){
          labelXWert.setEnabled(true);
          labelYWert.setEnabled(true);
          textFieldxWert.setEnabled(true);
          textFieldyWert.setEnabled(true);
        }
        else {
          labelXWert.setEnabled(false);
          labelYWert.setEnabled(false);
          textFieldxWert.setEnabled(false);
          textFieldyWert.setEnabled(false);
        }
      }
    }
    );
    // Ende checkbutton Mahalanobisdistanz einzeichnen

    // Beginn JLabel zweite Ellipse
    labelStreuEllipse.setText("Größe der Streuellipse:");
    labelStreuEllipse.setFont(f_bold);
    dlgMahalanobisdistanz.getContentPane().add(labelStreuEllipse);
    labelStreuEllipse.setBounds(new Rectangle(25, 150, 260, 20));

    // The label and the text field for d follow the second-ellipse flag, just as the x/y controls
    // follow the Mahalanobis flag.
    labelZweiteEllipse.setEnabled(Koordinatensystem.getZeichneZweiteEllipse());
    labelZweiteEllipse.setText("2. Ellipse im Abstand d:");
    labelZweiteEllipse.setFont(f_bold);
    dlgMahalanobisdistanz.getContentPane().add(labelZweiteEllipse);
    labelZweiteEllipse.setBounds(new Rectangle(25, 180, 150, 25));

    textFieldZweiteEllipse.setEnabled(Koordinatensystem.getZeichneZweiteEllipse());
    // Pre-fills d from the stored distance, so confirming without edits writes the same value
    // back.
    textFieldZweiteEllipse.setText(Float.toString(Koordinatenwerte.getAbstandZweiterEllipse()));
    textFieldZweiteEllipse.setFont(f_big);
    textFieldZweiteEllipse.setToolTipText(
      "<html>Abstand der zweite Ellipse<br>" +
      "zum Schwerpunkt der Ellipse eingeben.</html>");
    dlgMahalanobisdistanz.getContentPane().add(textFieldZweiteEllipse);
    textFieldZweiteEllipse.setBounds(new Rectangle(175, 175, 40, 30));

    // Beginn checkbutton zweite Ellipse einzeichnen
    checkboxZeichneZweiteEllipse.setText("einzeichnen");
    checkboxZeichneZweiteEllipse.setFont(f_bold);
    checkboxZeichneZweiteEllipse.setToolTipText(
      "<html>Aktivieren, falls eine<br>"+
      "zweite Ellipse eingezeichnet werden soll.</html>");
    checkboxZeichneZweiteEllipse.setBackground(SystemColor.control);
    checkboxZeichneZweiteEllipse.setSelected(Koordinatensystem.getZeichneZweiteEllipse());
    dlgMahalanobisdistanz.getContentPane().add(checkboxZeichneZweiteEllipse);
    checkboxZeichneZweiteEllipse.setBounds(new Rectangle(175, 210, 125, 30));
    checkboxZeichneZweiteEllipse.addItemListener(
      new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {

        if (checkboxZeichneZweiteEllipse.isSelected()==true){
          textFieldZweiteEllipse.setEnabled(true);
          labelZweiteEllipse.setEnabled(true);
        }
        else {
          textFieldZweiteEllipse.setEnabled(false);
          labelZweiteEllipse.setEnabled(false);
        }
      }
    }
    );

    // Ende checkbutton zweite Ellipse einzeichnen

    // Beginn Statusfenster
    labelStatusLabel.setText("");
    // The status label starts empty and is only filled, in red, by getValues when input is
    // rejected.
    dlgMahalanobisdistanz.getContentPane().add(labelStatusLabel);
    labelStatusLabel.setBounds(new Rectangle(25, 240, 250, 25));

    // Beginn Buttons
    buttonOK.setText("OK");
    buttonOK.setFont(f_big);
    buttonOK.setToolTipText("Einstellungen übernehmen");
    buttonOK.setBackground(SystemColor.control);
    dlgMahalanobisdistanz.getContentPane().add(buttonOK);
    buttonOK.setBounds(new Rectangle(55, 275, 100, 25));
    // Both buttons share one Adapter, which tells them apart by action command; a JButton's
    // command defaults to its text, so the texts "OK" and "Abbrechen" act as keys.
    buttonOK.addActionListener(adapter);
    buttonCancel.setText("Abbrechen");
    buttonCancel.setFont(f_big);
    buttonCancel.setToolTipText("Änderungen verwerfen");
    buttonCancel.setBackground(SystemColor.control);
    dlgMahalanobisdistanz.getContentPane().add(buttonCancel);
    buttonCancel.setBounds(new Rectangle(175, 275, 100, 25));
    buttonCancel.addActionListener(adapter);

    // DialogListener keeps the window in front while it is open by showing it again whenever it
    // loses focus.
    dlgMahalanobisdistanz.addWindowListener(new DialogListener());
    dlgMahalanobisdistanz.repaint();

  }

  /**
   * zeigt Dialog-Fenster an.
   */
  public void showDlg() {
    // Centring example: on a 1920x1080 screen the 325x375 window is placed at ((1920-325)/2,
    // (1080-375)/2) = (797, 352), because integer division truncates.
    dlgMahalanobisdistanz.setSize(325, 375);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dlgMahalanobisdistanz.setLocation((screenSize.width - dlgMahalanobisdistanz.getSize().width) / 2,
                          (screenSize.height - dlgMahalanobisdistanz.getSize().height) / 2);
    closing = false;
    // Because the dialog is non-modal, setVisible returns at once, so the frame lock that follows
    // runs right after the window appears.
    dlgMahalanobisdistanz.setVisible(true);

    // Frame für Menüereignis sperren
    StreuellipsenFrame.setEventEnabled(false);
    dlgMahalanobisdistanz.repaint();
  }

  //********** Actionevents-Adapter- Klasse ***************//
  class Adapter implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // These strings must stay equal to the button texts set in the constructor, or the click is
      // silently ignored.
      if (e.getActionCommand().equals("OK")) {
        getValues();
      }
      else if (e.getActionCommand().equals("Abbrechen")) {
        abortDialog();
      }
    }
  }
  //********** Ende Actionevents-Adapter-Klasse ***************//

  //********** Windowfocus-Listener- Klasse ***************//
  class DialogListener extends WindowAdapter {
    /**
     * Fires whenever the dialog loses focus; until closing is true, the window is shown again so
     * the user cannot leave it open behind the frame.
     */
    public void windowDeactivated(WindowEvent we) {
      if (closing == false) {
        dlgMahalanobisdistanz.setVisible(true);
      }
    }
  }
  //********** Ende Windowfocus-Listener -Klasse ***************//

  /***************************************************************************/
  /**
   * Liest in den Dialog eingegebene Werte aus;
   * nach Prüfung werden die Werte übernommen und der Dialog geschlossen
   *
   * sonst Meldung über fehlerhafte Eingabe
   */

  private void getValues() {

    // All three texts are read first, even for options that are switched off; only the ones whose
    // checkbox is ticked are parsed.
    String xText = textFieldxWert.getText();
    String yText = textFieldyWert.getText();
    String abstandText = textFieldZweiteEllipse.getText();
    // Stays 0 when the second ellipse is off, so the check abstand>=0 below then passes without a
    // parsed value.
    float abstand = 0;

    // The Mahalanobis part is applied before d is parsed, so if d is rejected, the point and its
    // flags are already stored. The trailing threadRun call runs on every path, including when the
    // dialog stays open with an error.
    try {

      if (checkboxZeichneMahaPunkt.isSelected()==true) {

        // Both coordinates are parsed before either is stored, so a bad y leaves the stored x
        // unchanged as well.
        float xValue = Transformation.parseStringToFloat(xText);
        float yValue = Transformation.parseStringToFloat(yText);
        Koordinatenwerte.setMahaPointXValue(xValue);
        Koordinatenwerte.setMahaPointYValue(yValue);
        // The menu state, the drawing flag and the toolbar element are switched together so they
        // stay consistent with the checkbox.
        Menuleiste.setMahalanobisdistanzState(true);
        Koordinatensystem.setZeichneMahalanobisdistanz(true);
        Toolbar.enableToolbarElementMahalanobis(true);
      }
      else {
        Menuleiste.setMahalanobisdistanzState(false);
        Koordinatensystem.setZeichneMahalanobisdistanz(false);
        Toolbar.enableToolbarElementMahalanobis(false);
      }

      if (checkboxZeichneZweiteEllipse.isSelected()==true) {

        // With the box ticked, only a d that passes the range check below is stored and drawn.
        // For example "-1" is not saved, and the message below appears while the dialog stays
        // open.
        abstand = Transformation.parseStringToFloat(abstandText);
        if (abstand >= 0) {
          Koordinatenwerte.setAbstandZweiterEllipse(abstand);
          Koordinatensystem.setZeichneZweiteEllipse(true);
        }
      }
      else {
        Koordinatensystem.setZeichneZweiteEllipse(false);
      }

      // Only a non-negative d closes the window; closing is set before hiding so that
      // DialogListener does not reopen it.
      if (abstand>=0) {
        closing = true;
        dlgMahalanobisdistanz.setVisible(false);

        // Frame wieder aktivieren
        StreuellipsenFrame.setEventEnabled(true);
      }
      else {
        labelStatusLabel.setForeground(Color.red);
        // The message stays until a later attempt overwrites it; a successful OK does not clear
        // it.
        labelStatusLabel.setText("2. Abstand >= 0 !");
      }
    }
    catch (NumberFormatException nfe) {
      labelStatusLabel.setForeground(Color.red);
      labelStatusLabel.setText(nfe.getMessage());
    }
    catch (IllegalArgumentException iae) {
      labelStatusLabel.setForeground(Color.red);
      labelStatusLabel.setText(iae.getMessage());
    }

    // Thread wieder starten, d.h. Rahmen neu berechnen und zeichnen.
    Koordinatensystem.threadRun(true);
  }
  /***************************************************************************/

  /***************************************************************************/
  /**
   * Schließt den Dialog, ohne die Werte zu übernehmen.
   *
   */

  private void abortDialog() {
    // Cancel keeps the stored values and flags and does not reset the text fields; closing is set
    // before hiding, as in getValues.
    closing = true;
    dlgMahalanobisdistanz.setVisible(false);

    // Frame wieder aktivieren
    StreuellipsenFrame.setEventEnabled(true);

    // Thread wieder starten, d.h. Rahmen neu berechnen und zeichnen.
    Koordinatensystem.threadRun(true);
  }
  /***************************************************************************/
}
