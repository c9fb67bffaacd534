/*
 * Shows a yes/no confirmation window asking whether all data should be deleted and every setting
 * reset. Constructing the object already displays it, because the constructor calls
 * showMessageBox. "Ja" clears the data through Koordinatenwerte, and "Nein" only closes the
 * window; both dispose of the box and its owner frame. Both paths re-enable the main frame's
 * events and restart the coordinate system thread.
 */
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

/**
 * The JFrame only owns the JDialog and is not shown itself.
 */
public class DlgMessageBox  extends JFrame  {

  private JDialog dlgMessageBox;
  private Adapter adapter = new Adapter();

  private Font f_bold;
  private Font f_big;

  // Buttons für Abfrage (Ja / Nein)
  private JButton buttonYes;
  private JButton buttonNo;

  /**
   * Set once by either button before disposing, which stops DialogListener from showing the box
   * again.
   */
  private boolean closing = false;

  /**
   * Konstruktor
   */
  public DlgMessageBox() {

    f_bold = new Font("Dialog", Font.BOLD, 12);
    f_big = new Font("Dialog", Font.PLAIN, 12);
    dlgMessageBox = new JDialog(this, "Hinweis", false);
    dlgMessageBox.getContentPane().setLayout(null);
    dlgMessageBox.getContentPane().setBackground(SystemColor.control);

    // Building and showing happen in one step, so callers need only construct the object.
    showMessageBox();
  }

  /**
   * zeigt Message-Box.
   */
  public void showMessageBox() {

    JLabel labelAlert = new JLabel();
    labelAlert.setBounds(new Rectangle(15, 50, 75, 54));
    dlgMessageBox.getContentPane().add(labelAlert);

    // The warning icon is optional; without one the label stays empty but keeps its place in the
    // layout.
    if (StartStreuellipsen.getIconAlert() != null) {
      labelAlert.setIcon(StartStreuellipsen.getIconAlert());
    }

    JLabel labelLine1 = new JLabel();
    JLabel labelLine2 = new JLabel();

    labelLine1.setText("Sollen wirklich alle Daten gelöscht und");
    labelLine1.setFont(f_big);
    labelLine1.setBounds(new Rectangle(100, 50, 300, 15));
    dlgMessageBox.getContentPane().add(labelLine1);

    labelLine2.setText("alle Einstellungen zurückgesetzt werden?");
    labelLine2.setFont(f_big);
    labelLine2.setBounds(new Rectangle(100, 70, 300, 15));
    dlgMessageBox.getContentPane().add(labelLine2);

    // Buttons für Abfrage
    buttonYes = new JButton("Ja");
    buttonYes.setFont(f_big);
    // The mnemonics let Alt+J and Alt+N answer the question from the keyboard.
    buttonYes.setMnemonic('J');
    buttonYes.setBackground(SystemColor.control);
    buttonYes.addActionListener(adapter);
    buttonYes.setBounds(new Rectangle(110, 110, 80, 25));
    dlgMessageBox.getContentPane().add(buttonYes);

    buttonNo = new JButton("Nein");
    buttonNo.setFont(f_big);
    buttonNo.setMnemonic('N');
    buttonNo.setBackground(SystemColor.control);
    buttonNo.addActionListener(adapter);
    buttonNo.setBounds(new Rectangle(220, 110, 80, 25));
    dlgMessageBox.getContentPane().add(buttonNo);

    // Message-Box anzeigen
    dlgMessageBox.setSize(400, 220);
    // On a 1920x1080 screen the 400x220 box lands at ((1920-400)/2, (1080-220)/2) = (760, 430).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    dlgMessageBox.setLocation((screenSize.width - dlgMessageBox.getSize().width) / 2,
                              (screenSize.height -
                               dlgMessageBox.getSize().height) / 2);
    dlgMessageBox.setVisible(true);

    // Frame für Menüereignis sperren
    StreuellipsenFrame.setEventEnabled(false);

    // The focus listener is added after setVisible; since the dialog is non-modal, this still
    // happens right after the window appears.
    dlgMessageBox.addWindowListener(new DialogListener());
    dlgMessageBox.repaint();
  }

  //********** Actionevents- Klasse ***************//
  class Adapter implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      // Buttons are matched by object identity, so the answer does not depend on the button
      // labels.
      if (e.getSource() == buttonYes) {
        resetApplet();
      }
      else if (e.getSource() == buttonNo) {
        abortMessageBox();
      }
    }
  }
  //********** Ende Actionevents- Klasse ***************//

  //********** Windowfocus-Listener- Klasse ***************//
  class DialogListener extends WindowAdapter {
    /**
     * Keeps the box in front until the user answers by re-showing it on every focus loss while
     * closing is false.
     */
    public void windowDeactivated(WindowEvent we) {
      if (closing == false) {
        dlgMessageBox.setVisible(true);
      }
    }
  }
  //********** Ende Windowfocus-Listener -Klasse ***************//

  /***************************************************************************/
  /**
   * Alle Daten werden gelöscht, alle Einstellungen werden zurückgesetzt.
   *
   */

  private void resetApplet() {
    // The data are cleared before the window closes, and the thread restart below then redraws
    // with the emptied values.
    Koordinatenwerte.removeAll(true);

    closing = true;
    dispose();

    // Frame wieder aktivieren
    StreuellipsenFrame.setEventEnabled(true);

    Koordinatensystem.threadRun(true);
  }
  /***************************************************************************/

  /***************************************************************************/
  /**
   * Schließt die Message-Box, ohne Daten zu löschen.
   */
  private void abortMessageBox() {
    // Leaves all data untouched; it only closes the box, unlocks the frame and restarts the
    // drawing thread.
    closing = true;
    dispose();

    // Frame wieder aktivieren
    StreuellipsenFrame.setEventEnabled(true);

    Koordinatensystem.threadRun(true);
  }
  /***************************************************************************/
}
