/*
 * Runs a small non-modal window for adding one point by its x and y coordinates. showDlg centres
 * it and locks the main frame's menu events. OK calls getValues, which parses both fields, passes
 * the point to Koordinatenwerte.addNewPoint and then closes the window. On bad input it shows the
 * error and empties both fields. Cancel closes the window without adding anything. Either way of
 * closing unlocks the frame and restarts the coordinate system thread.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The frame is never shown; it is only the owner of the JDialog.
 */
public class DlgNewPoint extends JFrame {

  private JDialog dlgNewPoint;
  private Adapter adapter = new Adapter();
  /**
   * Becomes true just before the window is hidden, so DialogListener stops forcing it back into
   * view.
   */
  private boolean closing = false;

  private Font f_bold;
  private Font f_big;

  // Label für Eingabe-Textfelder
  private JLabel labelXWert = new JLabel();
  private JLabel labelYWert = new JLabel();
  private JLabel labelStatusLabel = new JLabel();
  // Eingabe-Textfelder
  private JTextField textFieldXWert = new JTextField();
  private JTextField textFieldYWert = new JTextField();

  // Buttons (Ok / Abbrechen)
  private JButton buttonOK = new JButton();
  private JButton buttonCancel = new JButton();

  /**
   * Konstruktor
   */
  public DlgNewPoint() {

    f_bold = new Font("Dialog", Font.BOLD, 12);
    f_big = new Font("Dialog", Font.PLAIN, 12);

    // Non-modal with a null layout, so each component below is placed only through its setBounds
    // call.
    dlgNewPoint = new JDialog(this, "Werteeingabe", false);
    dlgNewPoint.getContentPane().setLayout(null);
    dlgNewPoint.getContentPane().setBackground(SystemColor.control);

    labelXWert.setText("x-Wert:");
    labelXWert.setFont(f_bold);
    dlgNewPoint.getContentPane().add(labelXWert);
    labelXWert.setBounds(new Rectangle(25, 45, 60, 25));

    labelYWert.setText("y-Wert:");
    labelYWert.setFont(f_bold);
    dlgNewPoint.getContentPane().add(labelYWert);
    labelYWert.setBounds(new Rectangle(25, 95, 60, 25));

    // Both fields start empty, unlike the Mahalanobis dialog, because a new point has no previous
    // value.
    textFieldXWert.setText("");
    textFieldXWert.setFont(f_big);
    textFieldXWert.setToolTipText("<html>x-Koordinate des<br>neuen Punktes eingeben.</html>");
    dlgNewPoint.getContentPane().add(textFieldXWert);
    textFieldXWert.setBounds(new Rectangle(85, 40, 60, 30));

    textFieldYWert.setText("");
    textFieldYWert.setFont(f_big);
    textFieldYWert.setToolTipText("<html>y-Koordinate des<br>neuen Punktes eingeben.</html>");
    dlgNewPoint.getContentPane().add(textFieldYWert);
    textFieldYWert.setBounds(new Rectangle(85, 90, 60, 30));

    buttonOK.setText("OK");
    buttonOK.setFont(f_big);
    buttonOK.setMnemonic('O');
    buttonOK.setToolTipText("Punkt hinzufügen");
    buttonOK.setBackground(SystemColor.control);
    // The OK command is set explicitly, but Adapter identifies OK by source. Cancel is found
    // through its default command, which is its text "Abbrechen".
    buttonOK.setActionCommand("OK");
    dlgNewPoint.getContentPane().add(buttonOK);
    buttonOK.setBounds(new Rectangle(180, 40, 100, 30));
    buttonOK.addActionListener(adapter);

    buttonCancel.setText("Abbrechen");
    buttonCancel.setFont(f_big);
    buttonCancel.setToolTipText("Eingabe verwerfen");
    buttonCancel.setMnemonic('A');
    buttonCancel.setBackground(SystemColor.control);
    dlgNewPoint.getContentPane().add(buttonCancel);
    buttonCancel.setBounds(new Rectangle(180, 90, 100, 30));
    buttonCancel.addActionListener(adapter);

    // Starts as a neutral prompt; getValues replaces it with a red error message when input is
    // rejected.
    labelStatusLabel.setText("Bitte Koordinatenwerte eingeben.");
    labelStatusLabel.setFont(f_big);
    dlgNewPoint.getContentPane().add(labelStatusLabel);
    labelStatusLabel.setBounds(new Rectangle(25, 140, 250, 25));

    dlgNewPoint.addWindowListener(new DialogListener());
    dlgNewPoint.repaint();
  }

  /**
   * zeigt Dialog-Fenster an.
   */
  public void showDlg() {
    dlgNewPoint.setSize(300, 250);
    // The 300x250 window on a 1920x1080 screen is placed at ((1920-300)/2, (1080-250)/2) = (810,
    // 415).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dlgNewPoint.setLocation((screenSize.width - dlgNewPoint.getSize().width) / 2,
                          (screenSize.height - dlgNewPoint.getSize().height) / 2);
    closing = false;
    dlgNewPoint.setVisible(true);

    // Frame für Menüereignis sperren
    StreuellipsenFrame.setEventEnabled(false);
    dlgNewPoint.repaint();
  }

  //********** Actionevents- Klasse ***************//
  class Adapter implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // OK is compared by reference, while Cancel is compared by command string, so renaming the
      // Cancel button would stop it from responding.
      if (e.getSource() == buttonOK) {
        getValues();
      }
      else if (e.getActionCommand().equals("Abbrechen")) {
        abortDialog();
      }
    }
  }
  //********** Ende Actionevents- Klasse ***************//

  //********** Windowfocus-Listener- Klasse ***************//
  class DialogListener extends WindowAdapter {
    /**
     * Re-shows the window each time it loses focus until closing is set, so the user must answer
     * with OK or Cancel.
     */
    public void windowDeactivated(WindowEvent we) {
      if (closing == false) {
        dlgNewPoint.setVisible(true);
      }
    }
  }
  //********** Ende Windowfocus-Listener -Klasse ***************//

  /***************************************************************************/
  /**
   * Liest den in den Dialog eingegebenen Punkt aus;
   * nach Prüfung wird der Punkt hinzugefügt und der Dialog geschlossen
   *
   * sonst Meldung über fehlerhafte Eingabe
   */

  private void getValues() {

    String xText = textFieldXWert.getText();
    String yText = textFieldYWert.getText();

    try {

      // Both arguments are parsed before addNewPoint runs, so an invalid y means no point is added
      // at all. Exceptions thrown by addNewPoint itself are caught below as well.
      Koordinatenwerte.addNewPoint(Transformation.parseStringToFloat(xText),
          Transformation.parseStringToFloat(yText));
      // The window closes, and the frame is unlocked and redrawn, only after the point was
      // accepted. Unlike the Mahalanobis dialog, the thread is not restarted on error.
      closing = true;
      dlgNewPoint.setVisible(false);

      // Frame wieder aktivieren
      StreuellipsenFrame.setEventEnabled(true);
      Koordinatensystem.threadRun(true);
    }
    catch (NumberFormatException nfe) {
      // NumberFormatException is a subclass of IllegalArgumentException, so it has to be caught
      // first. Both handlers show the message in red and empty both fields, so the user types the
      // point again.
      labelStatusLabel.setForeground(Color.red);
      labelStatusLabel.setText(nfe.getMessage());
      textFieldXWert.setText("");
      textFieldYWert.setText("");
    }
    catch (IllegalArgumentException iae) {
      labelStatusLabel.setForeground(Color.red);
      labelStatusLabel.setText(iae.getMessage());
      textFieldXWert.setText("");
      textFieldYWert.setText("");
    }
  }
  /***************************************************************************/

  /***************************************************************************/
  /**
   * Schließt den Dialog, ohne Werte zu übernehmen.
   *
   */

  private void abortDialog() {
    // Cancel adds nothing; it closes the window, unlocks the frame and restarts the drawing
    // thread, as a successful OK does.
    closing = true;
    dlgNewPoint.setVisible(false);

    // Frame wieder aktivieren
    StreuellipsenFrame.setEventEnabled(true);
    Koordinatensystem.threadRun(true);
  }
  /***************************************************************************/

}
