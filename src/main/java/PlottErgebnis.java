/*
 * Builds a fixed-size side panel that shows the results of a two-dimensional analysis: a 2x2
 * covariance matrix, two eigenvectors with their eigenvalues, the centroid and half-axes of an
 * ellipse, and a Mahalanobis distance for one x/y point, plus a mouse-position line at the bottom.
 * The constructor places every label at absolute pixel positions. The value labels are static, so
 * other classes can fill them through the static setters without holding a reference to the panel.
 * Each setter turns a double into text with Transformation.rundeWertDoubleToString, passing
 * Transformation.getAnzahl of that same value as the second argument. resetWerte blanks all values
 * and, through resetMahalanobis, also switches off the Mahalanobis state in Menuleiste and
 * Koordinatensystem.
 */
import Jama.Matrix;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class PlottErgebnis extends JPanel {

    /**
     * Captions use the bold font and numeric values the plain one; both are 12 pt, so f_big is not
     * larger than f_bold.
     */
    private Font f_bold = new Font("Dialog", Font.BOLD, 12);
	private Font f_big  = new Font("Dialog", Font.PLAIN, 12);

    /**
     * Caption labels are per instance and keep the fixed text set in the constructor; the values
     * they describe live in the static labels below.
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
     * Shared by all instances; the constructor and mauspositionAusgabeSetzen read height to place
     * the mouse-position label 25 px above it (600 gives y = 575), and the two setters change only
     * these fields, never the panel size.
     */
    private static int width = 205, height = 600;
    
    /**
     * These value labels are static, and a Swing component has only one parent, so building a
     * second PlottErgebnis moves them into the new panel and leaves the first without values.
     */
    private static JLabel labelKvMa11 = new JLabel();
    private static JLabel labelKvMa12 = new JLabel();
    private static JLabel labelKvMa21 = new JLabel();
    private static JLabel labelKvMa22 = new JLabel();
    
    private static JLabel labelEigenVektor1X = new JLabel();
    private static JLabel labelEigenVektor1Y = new JLabel();
    private static JLabel labelEigenVektor2X = new JLabel();
    private static JLabel labelEigenVektor2Y = new JLabel();
    private static JLabel labelEigenWert1   = new JLabel();
    private static JLabel labelEigenWert2   = new JLabel();
    
    private static JLabel labelHalbachseAWert   = new JLabel();
    private static JLabel labelHalbachseBWert   = new JLabel();
    private static JLabel labelSchwerpunktX = new JLabel();
    private static JLabel labelSchwerpunktY = new JLabel();
    
    private static JLabel labelMahaXWert = new JLabel();
    private static JLabel labelMahaYWert = new JLabel();
    private static JLabel labelMahalanobisErgebnis = new JLabel();
    
    private static JLabel labelMousePosition = new JLabel();
	
    public PlottErgebnis() {
    
    	// Runs before the layout so every value starts blank; it also calls Menuleiste and
    	// Koordinatensystem through resetMahalanobis, so those classes must be usable when this
    	// panel is created.
    	resetWerte();
    	
        // With no layout manager each child keeps exactly the bounds given below; the 205 x 600
        // minimum matches the default width and height fields.
        setLayout(null);
		setBackground(SystemColor.control);
		setMinimumSize(new Dimension(205, 600));
		setBorder(new EtchedBorder());
		
		// Daten Kovarianzmatrix
		labelKovarianzMatrix.setText("Kovarianzmatrix:");
		labelKovarianzMatrix.setFont(f_bold);
		add(labelKovarianzMatrix);
		labelKovarianzMatrix.setBounds(10, 5, 199, 19);
		
		// Matrix rechte Klammer
		JLabel labelMatrixKlammerR1 = new JLabel(new MatrixKlammerRechts());
		// The two bracket images at x = 25 and x = 180 enclose the 2x2 grid of value cells placed
		// below.
		labelMatrixKlammerR1.setBounds(25, 35, 10, 65);
		add(labelMatrixKlammerR1);
		
		// Matrix linke Klammer
		JLabel labelMatrixKlammerL1 = new JLabel(new MatrixKlammerLinks());
		labelMatrixKlammerL1.setBounds(180, 35, 10, 65);
		add(labelMatrixKlammerL1);
		
		// Kovarianzmatrixwerte
		labelKvMa11.setFont(f_big);
		labelKvMa11.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelKvMa11);
		// The four cells form two columns (x = 36 and x = 109, 60 px wide) and two rows (y = 40
		// and y = 70), so the matrix reads row-major as in setKovarianzMatrix.
		labelKvMa11.setBounds(36, 40, 60, 25);
		add(labelKvMa12);
		labelKvMa12.setFont(f_big);
		labelKvMa12.setHorizontalAlignment(SwingConstants.CENTER);
		labelKvMa12.setBounds(109, 40, 60, 25);
		add(labelKvMa21);
		labelKvMa21.setFont(f_big);
		labelKvMa21.setHorizontalAlignment(SwingConstants.CENTER);
		labelKvMa21.setBounds(36, 70, 60, 25);
		add(labelKvMa22);
		labelKvMa22.setFont(f_big);
		labelKvMa22.setHorizontalAlignment(SwingConstants.CENTER);
		labelKvMa22.setBounds(109, 70, 60, 25);
		
		// Daten Eigenvektoren
		labelEigenvektoren.setText("Eigenvektoren / Eigenwerte:");
		labelEigenvektoren.setFont(f_bold);
		add(labelEigenvektoren);
		labelEigenvektoren.setBounds(10, 115, 199, 20);
		
		// Matrix rechte Klammer
		JLabel labelMatrixKlammerR2 = new JLabel(new MatrixKlammerRechts());
		// The first eigenvector is shown as a column vector between brackets at x = 35 and x = 85,
		// its x value at y = 150 above its y value at y = 180.
		labelMatrixKlammerR2.setBounds(35, 145, 10, 65);
		add(labelMatrixKlammerR2);

		// Matrix linke Klammer
		JLabel labelMatrixKlammerL2 = new JLabel(new MatrixKlammerLinks());
		labelMatrixKlammerL2.setBounds(85, 145, 10, 65);
		add(labelMatrixKlammerL2);

		// Label für ersten Eigenvektor:  E1
		labelE1.setFont(f_bold);
		labelE1.setText("E1:");
		add(labelE1);
		// The caption sits at y = 165, halfway between the two vector rows, to the left of the
		// bracket.
		labelE1.setBounds(10, 165, 22, 25);

		// Eigenvektor X-Wert
		labelEigenVektor1X.setFont(f_big);
		labelEigenVektor1X.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelEigenVektor1X);
		labelEigenVektor1X.setBounds(40, 150, 45, 25);

		// Eigenvektor Y-Wert
		labelEigenVektor1Y.setFont(f_big);
		labelEigenVektor1Y.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelEigenVektor1Y);
		labelEigenVektor1Y.setBounds(40, 180, 45, 25);
		
		// Matrix rechte Klammer
		JLabel labelMatrixKlammerR3 = new JLabel(new MatrixKlammerRechts());
		// The second eigenvector repeats the first one's layout shifted 100 px to the right.
		labelMatrixKlammerR3.setBounds(135, 145, 10, 65);
		add(labelMatrixKlammerR3);

		// Matrix linke Klammer
		JLabel labelMatrixKlammerL3 = new JLabel(new MatrixKlammerLinks());
		labelMatrixKlammerL3.setBounds(190, 145, 10, 65);
		add(labelMatrixKlammerL3);
		
		// Label für zweiten Eigenvektor:  E2
		labelE2.setText("E2:");
		labelE2.setFont(f_bold);
		add(labelE2);
		labelE2.setBounds(105, 165, 22, 25);

		// Eigenvektor X-Wert
		labelEigenVektor2X.setFont(f_big);
		labelEigenVektor2X.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelEigenVektor2X);
		labelEigenVektor2X.setBounds(140, 150, 45, 25);

		// Eigenvektor Y-Wert
		labelEigenVektor2Y.setFont(f_big);
		labelEigenVektor2Y.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelEigenVektor2Y);
		labelEigenVektor2Y.setBounds(140, 180, 45, 25);
		
		// Bezeichnung e1 
		labele1.setHorizontalAlignment(SwingConstants.LEFT);
		labele1.setFont(f_bold);
		labele1.setText("e1:");
		add(labele1);
		labele1.setBounds(10, 220, 21, 25);
		
		// Eigenwert e1:  
		add(labelEigenWert1);
		labelEigenWert1.setFont(f_big);
		labelEigenWert1.setHorizontalAlignment(SwingConstants.CENTER);
		labelEigenWert1.setBounds(30, 220, 65, 25);
			
		// Bezeichnung e2
		labele2.setHorizontalAlignment(SwingConstants.LEFT);
		labele2.setText("e2:");
		labele2.setFont(f_bold);
		add(labele2);
		labele2.setBounds(105, 220, 21, 25);
		
		// Eigenwert e2:
		labelEigenWert2.setFont(f_big);
		add(labelEigenWert2);
		labelEigenWert2.setHorizontalAlignment(SwingConstants.CENTER);
		labelEigenWert2.setBounds(130, 220, 65, 25);
		
		// Daten Ellipse / Schwerpunkt
		labelEllipsenDaten.setText("Ellipsen-Daten:");
		labelEllipsenDaten.setFont(f_bold);
		add(labelEllipsenDaten);
		labelEllipsenDaten.setBounds(10, 270, 199, 19);

		// Matrix rechte Klammer
		JLabel labelMatrixKlammerR4 = new JLabel(new MatrixKlammerRechts());
		// The centroid is drawn as a two-row column vector between brackets at x = 100 and x =
		// 170.
		labelMatrixKlammerR4.setBounds(100, 295, 10, 65);
		add(labelMatrixKlammerR4);

		// Matrix linke Klammer
		JLabel labelMatrixKlammerL4 = new JLabel(new MatrixKlammerLinks());
		labelMatrixKlammerL4.setBounds(170, 295, 10, 65);
		add(labelMatrixKlammerL4);
		
		// Label Schwerpunkt
		labelSchwerpunkt.setText("Schwerpunkt:");
		labelSchwerpunkt.setFont(f_bold);
		add(labelSchwerpunkt);
		labelSchwerpunkt.setBounds(10, 315, 94, 25);

		// Wert Schwerpunkt X
		labelSchwerpunktX.setFont(f_big);
		labelSchwerpunktX.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelSchwerpunktX);
		// Centroid x and y values stack at y = 300 and y = 330, with the caption at y = 315
		// between them.
		labelSchwerpunktX.setBounds(101, 300, 68, 25);

		// Wert Schwerpunkt Y
		labelSchwerpunktY.setFont(f_big);
		add(labelSchwerpunktY);
		labelSchwerpunktY.setHorizontalAlignment(SwingConstants.CENTER);
		labelSchwerpunktY.setBounds(101, 330, 68, 25);

		// Label Halbachse a
		labelHalbachseA.setHorizontalAlignment(SwingConstants.LEFT);
		labelHalbachseA.setText("Halbachse a:");
		labelHalbachseA.setFont(f_bold);
		add(labelHalbachseA);
		labelHalbachseA.setBounds(10, 370, 90, 25);

		// Wert Halbachse a
		labelHalbachseAWert.setFont(f_big);
		labelHalbachseAWert.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelHalbachseAWert);
		// The half-axis values reuse the centroid column at x = 101, so the ellipse figures line
		// up vertically.
		labelHalbachseAWert.setBounds(101, 370, 68, 25);

		// Label Halbachse b
		labelHalbachseB.setHorizontalAlignment(SwingConstants.LEFT);
		labelHalbachseB.setText("Halbachse b:");
		labelHalbachseB.setFont(f_bold);
		labelHalbachseB.setBounds(10, 400, 90, 25);
		add(labelHalbachseB);
		
		// Wert Halbachse b
		labelHalbachseBWert.setFont(f_big);
		labelHalbachseBWert.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelHalbachseBWert);
		labelHalbachseBWert.setBounds(101, 400, 68, 25);
		
		// Mahalanobisdistanz
		labelMahalanobisdistanz.setText("Mahalanobisdistanz:");
		labelMahalanobisdistanz.setFont(f_bold);
		add(labelMahalanobisdistanz);
		labelMahalanobisdistanz.setBounds(10, 450, 199, 25);
		
		// x-Wert
		labelXWert.setText("x-Wert:");
		labelXWert.setFont(f_bold);
		add(labelXWert);
		labelXWert.setBounds(10, 480, 50, 25);
		
		labelMahaXWert.setFont(f_big);
		labelMahaXWert.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelMahaXWert);
		// The point coordinates and the distance share the value column at x = 80, each next to
		// its caption.
		labelMahaXWert.setBounds(80, 480, 50, 25);
		
		// y-Wert
		labelYWert.setText("y-Wert:");
		labelYWert.setFont(f_bold);
		add(labelYWert);
		labelYWert.setBounds(10, 510, 50, 25);
		
		labelMahaYWert.setFont(f_big);
		labelMahaYWert.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelMahaYWert);
		labelMahaYWert.setBounds(80, 510, 50, 25);
		
		// Distanz
		labelMahaErgebnis.setText("Distanz:");
		labelMahaErgebnis.setFont(f_bold);
		add(labelMahaErgebnis);
		labelMahaErgebnis.setBounds(10, 545, 60, 25);
		
		labelMahalanobisErgebnis.setFont(f_big);
		labelMahalanobisErgebnis.setHorizontalAlignment(SwingConstants.CENTER);
		add(labelMahalanobisErgebnis);
		labelMahalanobisErgebnis.setBounds(80, 545, 45, 25);
		

		labelMousePosition.setFont(f_big);
		// Placed from the current height, so it sits at the bottom edge of the panel's default 600
		// px.
		labelMousePosition.setBounds(10, height-25, 180, 20);
		add(labelMousePosition);
    }
    
    /**
     * Re-applies the mouse label bounds from the current height; after setHeight(700), calling
     * this puts the label at y = 675, while setHeight alone leaves it where it was.
     */
    public static void mauspositionAusgabeSetzen() {
    	
    	labelMousePosition.setBounds(10, height-25, 180, 20);
    }
    
    /**
     * A null matrix is skipped and the previous texts stay shown; otherwise the matrix needs at
     * least two rows and two columns, with m.get(0, 1) going to the upper right cell and m.get(1,
     * 0) to the lower left.
     */
    public static void setKovarianzMatrix(Matrix m) {

    	if (m != null) {   // Matrix abfangen
    	double d11 = m.get(0, 0);
    	double d12 = m.get(0, 1);
    	double d21 = m.get(1, 0);
    	double d22 = m.get(1, 1);
    	
    	labelKvMa11.setText(Transformation.rundeWertDoubleToString(d11, Transformation.getAnzahl(d11)));
    	labelKvMa12.setText(Transformation.rundeWertDoubleToString(d12, Transformation.getAnzahl(d12)));
    	labelKvMa21.setText(Transformation.rundeWertDoubleToString(d21, Transformation.getAnzahl(d21)));
    	labelKvMa22.setText(Transformation.rundeWertDoubleToString(d22, Transformation.getAnzahl(d22)));
    	}
    }
    
    /**
     * Reads the first column of m, row 0 as x and row 1 as y, so the matrix must be a column
     * vector with at least two rows.
     */
    public static void setEigenvektorE1(Matrix m) {
    	
    	double e1x = m.get(0, 0);
    	double e1y = m.get(1, 0);
    	
    	labelEigenVektor1X.setText(Transformation.rundeWertDoubleToString(e1x, Transformation.getAnzahl(e1x)));
    	labelEigenVektor1Y.setText(Transformation.rundeWertDoubleToString(e1y, Transformation.getAnzahl(e1y)));
    }
    
    /**
     * Same reading as setEigenvektorE1, written to the second vector's labels.
     */
    public static void setEigenvektorE2(Matrix m) {
    	
    	double e2x = m.get(0, 0);
    	double e2y = m.get(1, 0);
    	
    	labelEigenVektor2X.setText(Transformation.rundeWertDoubleToString(e2x, Transformation.getAnzahl(e2x)));
    	labelEigenVektor2Y.setText(Transformation.rundeWertDoubleToString(e2y, Transformation.getAnzahl(e2y)));
    }
    
    /**
     * The eigenvalue is formatted the same way as every other value on the panel.
     */
    public static void setEigenwertE1(double e1) {
    	
    	labelEigenWert1.setText(Transformation.rundeWertDoubleToString(e1, Transformation.getAnzahl(e1)));
    }
    
    public static void setEigenwertE2(double e2) {
    	
    	labelEigenWert2.setText(Transformation.rundeWertDoubleToString(e2, Transformation.getAnzahl(e2)));
    }
    
    /**
     * Only the text changes; the ellipse itself is drawn elsewhere.
     */
    public static void setHalbachseA(double a) {
    	
    	labelHalbachseAWert.setText(Transformation.rundeWertDoubleToString(a, Transformation.getAnzahl(a)));
    } 
    
    public static void setHalbachseB(double b) {
    	
    	labelHalbachseBWert.setText(Transformation.rundeWertDoubleToString(b, Transformation.getAnzahl(b)));
    }
    
    /**
     * The centroid comes in as a column vector: row 0 is x and row 1 is y.
     */
    public static void setSchwerpunkt(Matrix m) {
    	
    	double x = m.get(0, 0);
    	double y = m.get(1, 0); 
    	
    	labelSchwerpunktX.setText(Transformation.rundeWertDoubleToString(x, Transformation.getAnzahl(x)));
    	labelSchwerpunktY.setText(Transformation.rundeWertDoubleToString(y, Transformation.getAnzahl(y)));
    }
    
    /**
     * All three labels are filled in one call, so the shown point always belongs to the shown
     * distance.
     */
    public static void setMahalanobisDistanz(double x, double y, double distanz) {
    	
    	labelMahaXWert.setText(Transformation.rundeWertDoubleToString(x, Transformation.getAnzahl(x)));
    	labelMahaYWert.setText(Transformation.rundeWertDoubleToString(y, Transformation.getAnzahl(y)));
    	labelMahalanobisErgebnis.setText(Transformation.rundeWertDoubleToString(distanz, Transformation.getAnzahl(distanz)));
    }
    
    /**
     * Clears only the Mahalanobis fields and turns the Mahalanobis state off in the menu bar and
     * the coordinate system, so the shown values and what is drawn are reset together.
     */
    public static void resetMahalanobis() {

    	labelMahaXWert.setText("");
		labelMahaYWert.setText("");
		labelMahalanobisErgebnis.setText("");
		
		Menuleiste.setMahalanobisdistanzState(false);
		Koordinatensystem.setZeichneMahalanobisdistanz(false);
    }
    
    /**
     * Blanks every value label except the mouse position, then clears the Mahalanobis part through
     * resetMahalanobis.
     */
    public static void resetWerte() {
    	
    	labelKvMa11.setText("");
    	labelKvMa12.setText("");
    	labelKvMa21.setText("");
    	labelKvMa22.setText("");
    	labelEigenVektor1X.setText("");
    	labelEigenVektor1Y.setText("");
    	labelEigenVektor2X.setText("");
    	labelEigenVektor2Y.setText("");
    	labelEigenWert1.setText("");
    	labelEigenWert2.setText("");
    	labelSchwerpunktX.setText("");
    	labelSchwerpunktY.setText("");
    	labelHalbachseAWert.setText("");
    	labelHalbachseBWert.setText("");
    	
    	resetMahalanobis();
    }
    
    public static void setMousePosition(String position) {
    	
    	// The text is shown exactly as passed in, with no rounding or formatting.
    	labelMousePosition.setText(position);
    }
    
    public static void setWidth(int breite) {
    	
    	width = breite;
    }
    
    public static void setHeight(int hoehe) {
    	
    	height = hoehe;
    }
}
