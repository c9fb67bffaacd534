/*
 * Shows the exact statistics of the current point data in a fixed-size Swing window: the
 * covariance matrix, the normalized eigenvectors and eigenvalues, the centroid, the ellipse
 * semi-axes and, when enabled, the Mahalanobis distance of a chosen point. The constructor places
 * every label and the OK button by absolute bounds on one panel. It then calls getValues, which
 * fills the eigen fields from an Eigenwert built on the exact covariance matrix, and printValues,
 * which writes all values into the labels as rounded text. printValues reads those fields, so
 * getValues must run first. Closing the window or pressing OK disposes the frame through the
 * shared Adapter.
 */
import Jama.Matrix;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class FrameExactValues extends JFrame
{

    /**
     * f_bold is used for the fixed captions and f_big for the labels that show computed values;
     * both are 12 point.
     */
    private Font f_bold = new Font("Dialog", Font.BOLD, 12);
    private Font f_big = new Font("Dialog", Font.PLAIN, 12);
    /**
     * Caption labels such as this one get fixed text in the constructor and are never changed
     * afterwards.
     */
    private JLabel labelKovarianzMatrix = new JLabel();
    private JLabel labelEigenvektoren = new JLabel();
    private JLabel labelE1 = new JLabel();
    private JLabel labelE2 = new JLabel();
    private JLabel labele1 = new JLabel();
    private JLabel labele2 = new JLabel();
    private JLabel labelEllipsenDaten = new JLabel();
    private JLabel labelSchwerpunkt = new JLabel();
    private JLabel labelHalbachseA = new JLabel();
    private JLabel labelHalbachseB = new JLabel();
    private JLabel labelMahalanobisdistanz = new JLabel();
    private JLabel labelXWert = new JLabel();
    private JLabel labelYWert = new JLabel();
    private JLabel labelMahaErgebnis = new JLabel();
    /**
     * Value labels from here on start empty and are filled only by printValues and its setters.
     */
    private JLabel labelKvMa11 = new JLabel();
    private JLabel labelKvMa12 = new JLabel();
    private JLabel labelKvMa21 = new JLabel();
    private JLabel labelKvMa22 = new JLabel();
    private JLabel labelEigenVektor1X = new JLabel();
    private JLabel labelEigenVektor1Y = new JLabel();
    private JLabel labelEigenVektor2X = new JLabel();
    private JLabel labelEigenVektor2Y = new JLabel();
    private JLabel labelEigenWert1 = new JLabel();
    private JLabel labelEigenWert2 = new JLabel();
    /**
     * labelHalbachseAWert shows the number, the caption field labelHalbachseA the text
     * "Halbachse a:".
     */
    private JLabel labelHalbachseAWert = new JLabel();
    private JLabel labelHalbachseBWert = new JLabel();
    private JLabel labelSchwerpunktX = new JLabel();
    private JLabel labelSchwerpunktY = new JLabel();
    private JLabel labelMahaXWert = new JLabel();
    private JLabel labelMahaYWert = new JLabel();
    private JLabel labelMahalanobisErgebnis = new JLabel();

    /**
     * Kept as a field so that Adapter.actionPerformed can compare the event source with it by
     * identity.
     */
    private JButton buttonCloseButton;
    /**
     * A single instance serves as both the window listener and the button's action listener.
     */
    private Adapter adapter = new Adapter();
    private Eigenwert eigenwert;

    private Matrix kovarianzMatrix;
    /**
     * Normalized eigenvector for eigenvalue index 1; eigenVektorB holds the one for index 0.
     */
    private Matrix eigenVektorA;
    private Matrix eigenVektorB;
    private double[] eigenwerte;
    /**
     * Semi-axis for eigenvalue index 1; halbachseB holds the one for index 0. Both are widened to
     * double when they are passed to the setters.
     */
    private float halbachseA;
    private float halbachseB;
    /**
     * Every control sits on this panel, which uses a null layout. Each child therefore needs
     * explicit bounds, or it is not shown.
     */
    private JPanel panel = new JPanel();

    //  ***************** Konstruktor ************************
    public FrameExactValues()
    {
        // Layout-Manager setzen.
        getContentPane().setLayout(null);

        // Sets the background of the frame itself; the panel keeps its own default background.
        setBackground(new Color(0xEC, 0xE9, 0xD8));
        setTitle("Exakte Werte:"); // Titel des Fenster.
        // Must come before the setLocation call below, because that call uses getSize().height to
        // find the vertical position.
        setSize(230, 715); // Groesse des Fenster.
        // On a 1920x1080 screen the window lands at x = 1920/2 = 960 and y = 1080 - 715 - 20 =
        // 345. Its left edge is at the screen centre and its bottom edge sits 20 pixels above the
        // bottom of the screen.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Fenster ab der Bildschirmmitte am unteren Rand positionieren.
        setLocation(screenSize.width / 2,
                screenSize.height - getSize().height - 20);

        // Layout-Manager setzen.
        panel.setLayout(null);

        // Rahmen fuer das Panel.
        EtchedBorder border = new EtchedBorder();
        // Because the panel is inset by 10 pixels in the frame, the etched border shows as a frame
        // around all the values.
        panel.setBorder(border);


        // Two bracket icon labels, 65 pixels high at y 55, frame the 2x2 covariance grid
        // horizontally at x 25 and x 180. Together they span both grid rows at y 50 and y 80.
        JLabel labelMatrixKlammerKV1 = new JLabel(new MatrixKlammerRechts());
        labelMatrixKlammerKV1.setBounds(25, 55, 10, 65);
        panel.add(labelMatrixKlammerKV1);

        JLabel labelMatrixKlammerKV2 = new JLabel(new MatrixKlammerLinks());
        labelMatrixKlammerKV2.setBounds(180, 55, 10, 65);
        panel.add(labelMatrixKlammerKV2);

        labelKovarianzMatrix.setFont(f_bold);
        labelKovarianzMatrix.setText("Kovarianzmatrix:");
        panel.add(labelKovarianzMatrix);
        labelKovarianzMatrix.setBounds(10, 20, 199, 19);

        // The four matrix cells form a grid: columns at x 40 and x 105, rows at y 50 and y 80,
        // each cell 60 wide. Adding a label before or after setting its bounds gives the same
        // result.
        labelKvMa11.setFont(f_big);
        labelKvMa11.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelKvMa11);
        labelKvMa11.setBounds(40, 50, 60, 25);

        panel.add(labelKvMa12);
        labelKvMa12.setFont(f_big);
        labelKvMa12.setHorizontalAlignment(SwingConstants.CENTER);
        labelKvMa12.setBounds(105, 50, 60, 25);

        panel.add(labelKvMa21);
        labelKvMa21.setFont(f_big);
        labelKvMa21.setHorizontalAlignment(SwingConstants.CENTER);
        labelKvMa21.setBounds(40, 80, 60, 25);

        panel.add(labelKvMa22);
        labelKvMa22.setFont(f_big);
        labelKvMa22.setHorizontalAlignment(SwingConstants.CENTER);
        labelKvMa22.setBounds(105, 80, 60, 25);

        labelEigenvektoren.setFont(f_bold);
        labelEigenvektoren.setText("Eigenvektoren / Eigenwerte:");
        panel.add(labelEigenvektoren);
        labelEigenvektoren.setBounds(10, 125, 199, 20);

        // Brackets at x 35 and x 85 enclose the first eigenvector column, whose two entries sit at
        // x 40 and are 45 wide.
        JLabel labelMatrixKlammerEV1 = new JLabel(new MatrixKlammerRechts());
        labelMatrixKlammerEV1.setBounds(35, 160, 10, 65);
        panel.add(labelMatrixKlammerEV1);
        JLabel labelMatrixKlammerEV2 = new JLabel(new MatrixKlammerLinks());
        labelMatrixKlammerEV2.setBounds(85, 160, 10, 65);
        panel.add(labelMatrixKlammerEV2);

        labelE1.setFont(f_bold);
        labelE1.setText("E1:");
        panel.add(labelE1);
        labelE1.setBounds(10, 180, 22, 25);

        // The x and y components of E1 are stacked vertically at y 165 and y 195, so the vector is
        // shown as a column.
        labelEigenVektor1X.setFont(f_big);
        labelEigenVektor1X.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelEigenVektor1X);
        labelEigenVektor1X.setBounds(40, 165, 45, 25);

        labelEigenVektor1Y.setFont(f_big);
        labelEigenVektor1Y.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelEigenVektor1Y);
        labelEigenVektor1Y.setBounds(40, 195, 45, 25);

        // Brackets at x 135 and x 190 enclose the second eigenvector column at x 140.
        JLabel labelMatrixKlammerEV3 = new JLabel(new MatrixKlammerRechts());
        labelMatrixKlammerEV3.setBounds(135, 160, 10, 65);
        panel.add(labelMatrixKlammerEV3);
        JLabel labelMatrixKlammerEV4 = new JLabel(new MatrixKlammerLinks());
        labelMatrixKlammerEV4.setBounds(190, 160, 10, 65);
        panel.add(labelMatrixKlammerEV4);

        labelE2.setFont(f_bold);
        labelE2.setText("E2:");
        panel.add(labelE2);
        labelE2.setBounds(105, 180, 22, 25);

        labelEigenVektor2X.setFont(f_big);
        labelEigenVektor2X.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelEigenVektor2X);
        labelEigenVektor2X.setBounds(140, 165, 45, 25);

        labelEigenVektor2Y.setFont(f_big);
        labelEigenVektor2Y.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelEigenVektor2Y);
        labelEigenVektor2Y.setBounds(140, 195, 45, 25);

        // The eigenvalue captions and their values share one row at y 235, e1 on the left half and
        // e2 on the right.
        labele1.setFont(f_bold);
        labele1.setHorizontalAlignment(SwingConstants.LEFT);
        labele1.setText("e1:");
        panel.add(labele1);
        labele1.setBounds(10, 235, 21, 25);

        panel.add(labelEigenWert1);
        labelEigenWert1.setFont(f_big);
        labelEigenWert1.setHorizontalAlignment(SwingConstants.CENTER);
        labelEigenWert1.setBounds(30, 235, 60, 25);

        labele2.setFont(f_bold);
        labele2.setHorizontalAlignment(SwingConstants.LEFT);
        labele2.setText("e2:");
        panel.add(labele2);
        labele2.setBounds(105, 235, 21, 25);

        labelEigenWert2.setFont(f_big);
        panel.add(labelEigenWert2);
        labelEigenWert2.setHorizontalAlignment(SwingConstants.CENTER);
        labelEigenWert2.setBounds(130, 235, 60, 25);

        labelEllipsenDaten.setFont(f_bold);
        labelEllipsenDaten.setText("Ellipsen-Daten:");
        panel.add(labelEllipsenDaten);
        labelEllipsenDaten.setBounds(10, 285, 199, 19);

        // Brackets at x 100 and x 160 enclose the centroid, which is shown as a column vector with
        // x at y 315 and y at y 345.
        JLabel labelMatrixKlammerSP1 = new JLabel(new MatrixKlammerRechts());
        labelMatrixKlammerSP1.setBounds(100, 310, 10, 65);
        panel.add(labelMatrixKlammerSP1);
        JLabel labelMatrixKlammerSP4 = new JLabel(new MatrixKlammerLinks());
        labelMatrixKlammerSP4.setBounds(160, 310, 10, 65);
        panel.add(labelMatrixKlammerSP4);

        labelSchwerpunkt.setFont(f_bold);
        labelSchwerpunkt.setText("Schwerpunkt:");
        panel.add(labelSchwerpunkt);
        labelSchwerpunkt.setBounds(10, 330, 100, 25);

        labelSchwerpunktX.setFont(f_big);
        labelSchwerpunktX.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelSchwerpunktX);
        labelSchwerpunktX.setBounds(110, 315, 45, 25);

        labelSchwerpunktY.setFont(f_big);
        panel.add(labelSchwerpunktY);
        labelSchwerpunktY.setHorizontalAlignment(SwingConstants.CENTER);
        labelSchwerpunktY.setBounds(110, 345, 45, 25);

        labelHalbachseA.setFont(f_bold);
        labelHalbachseA.setHorizontalAlignment(SwingConstants.LEFT);
        labelHalbachseA.setText("Halbachse a:");
        panel.add(labelHalbachseA);
        labelHalbachseA.setBounds(10, 385, 90, 25);

        // The value labels for both semi-axes start at x 100, right after the 90-pixel-wide
        // captions.
        labelHalbachseAWert.setFont(f_big);
        labelHalbachseAWert.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelHalbachseAWert);
        labelHalbachseAWert.setBounds(100, 385, 60, 25);

        labelHalbachseB.setFont(f_bold);
        labelHalbachseB.setHorizontalAlignment(SwingConstants.LEFT);
        labelHalbachseB.setText("Halbachse b:");
        labelHalbachseB.setBounds(10, 415, 90, 25);
        panel.add(labelHalbachseB);

        labelHalbachseBWert.setFont(f_big);
        labelHalbachseBWert.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelHalbachseBWert);
        labelHalbachseBWert.setBounds(100, 415, 60, 25);

        labelMahalanobisdistanz.setFont(f_bold);
        labelMahalanobisdistanz.setText("Mahalanobisdistanz:");
        panel.add(labelMahalanobisdistanz);
        labelMahalanobisdistanz.setBounds(10, 465, 199, 25);

        labelXWert.setFont(f_bold);
        labelXWert.setText("x-Wert:");
        panel.add(labelXWert);
        labelXWert.setBounds(10, 495, 50, 25);

        // The point coordinates and the distance are placed at x 80, to the right of their
        // captions. They stay empty when resetMahalanobis runs.
        labelMahaXWert.setFont(f_big);
        labelMahaXWert.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelMahaXWert);
        labelMahaXWert.setBounds(80, 495, 50, 25);

        labelYWert.setFont(f_bold);
        labelYWert.setText("y-Wert:");
        panel.add(labelYWert);
        labelYWert.setBounds(10, 525, 50, 25);

        labelMahaYWert.setFont(f_big);
        labelMahaYWert.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelMahaYWert);
        labelMahaYWert.setBounds(80, 525, 50, 25);

        labelMahaErgebnis.setFont(f_bold);
        labelMahaErgebnis.setText("Distanz:");
        panel.add(labelMahaErgebnis);
        labelMahaErgebnis.setBounds(10, 560, 60, 25);

        labelMahalanobisErgebnis.setFont(f_big);
        labelMahalanobisErgebnis.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(labelMahalanobisErgebnis);
        labelMahalanobisErgebnis.setBounds(80, 560, 45, 25);


        // Button "OK".
        buttonCloseButton = new JButton("OK");
        // Schriftart und Schriftgroesse.
        buttonCloseButton.setFont(f_big);
        // Button zum Schliessen des Fensters.
        panel.add(buttonCloseButton);
        // Centered in the 205-pixel-wide panel: (205 - 60) / 2 is about 72, and 78 is used here.
        buttonCloseButton.setBounds(78, 590, 60, 25);
        // Ereignis als Adapter installieren
        buttonCloseButton.addActionListener(adapter);

        // Container fuer Steuerelemente.
        panel.setBounds(10, 5, 205, 625);
        // The panel at (10, 5) with a size of 205x625 leaves room inside the 230x715 frame for the
        // title bar and the frame insets.
        getContentPane().add(panel);
        // ***********************************************

        getValues();
        // Must follow getValues: printValues indexes eigenwerte, which is still null before
        // getValues has run.
        printValues();

        // Repaints once the label texts are set. The frame is shown only afterwards, by
        // setVisible.
        repaint();

        // The frame becomes visible inside its own constructor, so the caller does not need to
        // show it.
        setVisible(true); // Das Fenster sichtbar machen.
        // Registered after the window is shown. The listener handles only the close request, and
        // that needs a user action after this point anyway.
        addWindowListener(adapter); // Ereignis installieren.

    } // Konstruktor

    /**
     * Pairs each eigenvalue index with its vector and semi-axis: index 1 goes to eigenVektorA and
     * halbachseA, index 0 to eigenVektorB and halbachseB. printValues relies on this pairing when
     * it reorders the values for display.
     */
    private void getValues()
    {
        // Uses a local Eigenwert built from the exact covariance matrix. The matrix is fetched
        // again in printValues, and each fetch is used on its own.
        Eigenwert eigenwert = new Eigenwert(Koordinatenwerte.getExactKovarianzmatrix());
        eigenwerte = eigenwert.getEigenwerte();
        eigenVektorA = eigenwert.getNormierterEigenvektor(1);
        eigenVektorB = eigenwert.getNormierterEigenvektor(0);
        halbachseA = eigenwert.getHalbachse(1);
        halbachseB = eigenwert.getHalbachse(0);
    }

    /**
     * Writes every value into its label. The larger eigenvalue is shown as e1, together with its
     * vector and semi-axis. For uncorrelated data the eigenvectors are replaced by the coordinate
     * axes. The Mahalanobis part is filled or cleared depending on a flag in Koordinatensystem.
     */
    private void printValues()
    {
        // Schwerpunkt.
        setSchwerpunkt(Koordinatenwerte.getExactMittelwertmatrix());
        // Kovarianzmatrix.
        setKovarianzMatrix(Koordinatenwerte.getExactKovarianzmatrix());

        // With eigenwerte = {1.5, 4.0}, index 1 is larger, so e1 = 4.0 with eigenVektorA and
        // halbachseA. With equal values the else branch runs, and index 0 is shown first, paired
        // with eigenVektorB.
        if(eigenwerte[1] > eigenwerte[0])
        {
            // Eigenwert 1.
            setEigenwertE1(eigenwerte[1]);
            // Eigenwert 2.
            setEigenwertE2(eigenwerte[0]);

            // Eigenvektor 1.
            setEigenvektorE1(eigenVektorA);
            // Eigenvektor 2.
            setEigenvektorE2(eigenVektorB);

            // Halbachse a.
            setHalbachseA(halbachseA);
            // Halbachse b.
            setHalbachseB(halbachseB);

        }
        else
        {
            // Eigenwert 1.
            setEigenwertE1(eigenwerte[0]);
            // Eigenwert 2.
            setEigenwertE2(eigenwerte[1]);

            // Eigenvektor E2.
            setEigenvektorE2(eigenVektorA);
            // Eigenvektor E1.
            setEigenvektorE1(eigenVektorB);

            // Halbachse a.
            setHalbachseA(halbachseB);
            // Halbachse b.
            setHalbachseB(halbachseA);
        }

        // Ohne Korrelation liegen die Eigenvektoren auf den Koordinatenachsen.
        if(Koordinatenwerte.getKorrelationskoeffizient() == 0)
        {
            // Fixed unit vectors: s1 = (1, 0) along x and s2 = (0, -1) along y. Only the vector
            // labels are overwritten; the eigenvalues and semi-axes keep the values set above.
            Matrix s1 = new Matrix(2, 1);
            s1.set(0, 0, 1);
            s1.set(1, 0, 0);
            Matrix s2 = new Matrix(2, 1);
            s2.set(0, 0, 0);
            s2.set(1, 0, -1);

            // If the x spread is larger, E1 is the x axis. Otherwise, and also when both standard
            // deviations are equal, E1 is (0, -1) and E2 is (1, 0).
            if(Koordinatenwerte.getStandardabweichungX() > Koordinatenwerte.getStandardabweichungY())
            {
                setEigenvektorE1(s1);
                setEigenvektorE2(s2);
            }
            else
            {
                setEigenvektorE1(s2);
                setEigenvektorE2(s1);
            }
        }


        // Mahalanobisdistanz.
        if(Koordinatensystem.getZeichneMahalanobisdistanz())
        {
            // The point and its distance come from Koordinatenwerte as three separate values, and
            // each is formatted on its own.
            setMahalanobisDistanz(Koordinatenwerte.getMahaPointXValue(), Koordinatenwerte.getMahaPointYValue(), Koordinatenwerte.getExactMahalanobisDistanz());
        }
        else
        {
            // Blanks the three labels, so no value is shown while the Mahalanobis display is
            // switched off.
            resetMahalanobis();
        }
    }

    /**
     * Reads the 2x2 matrix by (row, column). Each entry is formatted with
     * Transformation.rundeWertDoubleToString, using a precision that Transformation.getAnzahl
     * derives from that same entry. Entries in one matrix may therefore show different numbers of
     * digits.
     */
    private void setKovarianzMatrix(Matrix kovarianzMatrix)
    {
        double kvMa11 = kovarianzMatrix.get(0, 0);
        double kvMa12 = kovarianzMatrix.get(0, 1);
        double kvMa21 = kovarianzMatrix.get(1, 0);
        double kvMa22 = kovarianzMatrix.get(1, 1);
        labelKvMa11.setText(Transformation.rundeWertDoubleToString(kvMa11, Transformation.getAnzahl(kvMa11)));
        labelKvMa12.setText(Transformation.rundeWertDoubleToString(kvMa12, Transformation.getAnzahl(kvMa12)));
        labelKvMa21.setText(Transformation.rundeWertDoubleToString(kvMa21, Transformation.getAnzahl(kvMa21)));
        labelKvMa22.setText(Transformation.rundeWertDoubleToString(kvMa22, Transformation.getAnzahl(kvMa22)));
    }

    /**
     * Expects a column vector with at least two rows. Jama's get would throw
     * ArrayIndexOutOfBoundsException on a smaller matrix.
     */
    private void setEigenvektorE1(Matrix eigenvektor)
    {
        double eigenVektor1X = eigenvektor.get(0, 0);
        double eigenVektor1Y = eigenvektor.get(1, 0);
        labelEigenVektor1X.setText(Transformation.rundeWertDoubleToString(eigenVektor1X, Transformation.getAnzahl(eigenVektor1X)));
        labelEigenVektor1Y.setText(Transformation.rundeWertDoubleToString(eigenVektor1Y, Transformation.getAnzahl(eigenVektor1Y)));
    }

    /**
     * Same as setEigenvektorE1, but it writes into the two labels of the second vector column.
     */
    private void setEigenvektorE2(Matrix eigenvektor)
    {
        double eigenVektor2X = eigenvektor.get(0, 0);
        double eigenVektor2Y = eigenvektor.get(1, 0);
        labelEigenVektor2X.setText(Transformation.rundeWertDoubleToString(eigenVektor2X, Transformation.getAnzahl(eigenVektor2X)));
        labelEigenVektor2Y.setText(Transformation.rundeWertDoubleToString(eigenVektor2Y, Transformation.getAnzahl(eigenVektor2Y)));
    }

    /**
     * The eigenvalue is rounded with a precision derived from its own value, in the same way as
     * the matrix entries.
     */
    private void setEigenwertE1(double eigenwert)
    {
        labelEigenWert1.setText(Transformation.rundeWertDoubleToString(eigenwert, Transformation.getAnzahl(eigenwert)));
    }

    private void setEigenwertE2(double eigenwert)
    {
        labelEigenWert2.setText(Transformation.rundeWertDoubleToString(eigenwert, Transformation.getAnzahl(eigenwert)));
    }

    /**
     * The float semi-axis fields arrive here widened to double before they are formatted.
     */
    private void setHalbachseA(double halbachse)
    {
        labelHalbachseAWert.setText(Transformation.rundeWertDoubleToString(halbachse, Transformation.getAnzahl(halbachse)));
    }

    private void setHalbachseB(double halbachse)
    {
        labelHalbachseBWert.setText(Transformation.rundeWertDoubleToString(halbachse, Transformation.getAnzahl(halbachse)));
    }

    /**
     * Reads the centroid as a 2x1 column: row 0 is x and row 1 is y.
     */
    private void setSchwerpunkt(Matrix schwerpunkt)
    {
        double schwerpunktX = schwerpunkt.get(0, 0);
        double schwerpunktY = schwerpunkt.get(1, 0);
        labelSchwerpunktX.setText(Transformation.rundeWertDoubleToString(schwerpunktX, Transformation.getAnzahl(schwerpunktX)));
        labelSchwerpunktY.setText(Transformation.rundeWertDoubleToString(schwerpunktY, Transformation.getAnzahl(schwerpunktY)));

    }

    /**
     * Setzen der Mahalanobisdistanz fuer einen ganz bestimmten Punkt.
     * @param xValue Der x-Koordinatenwert des Punktes.
     * @param yValue Der y-Koordinatenwert des Punktes.
     * @param mahalanobisdistanz Die Mahalanobisdistanz fuer den Punkt.
     */
    private void setMahalanobisDistanz(double xValue, double yValue, double mahalanobisdistanz)
    {
        // Each of the three values gets its own precision from Transformation.getAnzahl, so the
        // coordinates and the distance may differ in the number of digits shown.
        labelMahaXWert.setText(Transformation.rundeWertDoubleToString(xValue, Transformation.getAnzahl(xValue)));
        labelMahaYWert.setText(Transformation.rundeWertDoubleToString(yValue, Transformation.getAnzahl(yValue)));
        labelMahalanobisErgebnis.setText(Transformation.rundeWertDoubleToString(mahalanobisdistanz, Transformation.getAnzahl(mahalanobisdistanz)));
    }

    /**
     * Leeren der Labels fuer die Mahalanobis-Daten.
     */
    private void resetMahalanobis()
    {
        // Empty strings leave the label bounds unchanged, so the layout does not shift when values
        // appear again.
        labelMahaXWert.setText("");
        labelMahaYWert.setText("");
        labelMahalanobisErgebnis.setText("");
    }

    //  ***************** Hilfsklassen ************************
    class Adapter extends WindowAdapter implements ActionListener
    {

        /**
         * Disposes the frame when the window is closed, which releases its native screen
         * resources.
         */
        @Override
        public void windowClosing(WindowEvent e) {
            dispose(); // Freigabe der Bildschirmressourcen.
        }

        /**
         * The identity check limits disposal to events from the OK button. This adapter is
         * registered as an action listener only on that button.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            if(e.getSource() == buttonCloseButton)
                dispose();
        }

    } // Adapter

}
