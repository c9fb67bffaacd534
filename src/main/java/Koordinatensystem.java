/*
 * Draws an interactive scatter plot on a Swing panel: a scaled grid with labelled axes, the points
 * held by Koordinatenwerte, a covariance ellipse built from an Eigenwert decomposition and, by
 * option, a scaled second ellipse, an ellipse of the exact distribution and an arrow from a
 * Mahalanobis marker to the mean. Nearly all settings (axis bounds, steps, colours, drawing flags,
 * pixel size) are static, so the static setters change what the next paint shows. Each paint first
 * refits the bounds when auto scaling is on, then places the axis crossing, then draws grid, axes,
 * labels and data in that order, converting data values to pixels through berechnePosX and
 * berechnePosY. A worker thread started by the constructor repaints, calls
 * Koordinatenwerte.berechneWerteUndAusgabe and then waits until threadRun or stopThread notifies
 * the last constructed instance. Mouse listeners convert pixels back to data values to add,
 * select, move or delete points and to move the Mahalanobis marker.
 */
import Jama.Matrix;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;


/**
 * The drawing settings below are static and shared by every instance; only the offscreen buffer,
 * the font data, the eigen decompositions, the run flag and the drag flags belong to one panel.
 */
@SuppressWarnings("serial")
public class Koordinatensystem extends JPanel implements Runnable {

  /**
   * Graphics of the offscreen image; update recreates both for every frame and paint draws into
   * them.
   */
  private Graphics g2;
  private Image image = null;
  /**
   * Worker running run(); constructing another panel overwrites this reference.
   */
  private static Thread thread;
  private Font fontBeschriftung;
  private FontMetrics fmBeschriftung;
  private static Color colorBackground;
  private static Color colorWrite;
  private static Color colorPoint;
  private static Color colorActivePoint;
  private static Color colorMahalanobisdistanz;
  private static Color colorLine;
  private static Color colorEllipse;
  private static Color colorExactEllipse;
  /**
   * Visible data range of the x axis, overwritten by initKoordinatensystem and setAchsenGrenzen;
   * berechnePosX and berechneWertX map it onto 0..width pixels.
   */
  private static float xMin = 0;
  private static float xMax = 10;
  private static float yMin = 0;
  private static float yMax = 10;
  /**
   * Distance between grid lines and labels in data units, chosen in initKoordinatensystem from a
   * tenth of the range.
   */
  private static float xStep = 1;
  private static float yStep = 1;
  /**
   * Data value where the perpendicular axis is drawn, recomputed by nullpunktSetzen on every
   * paint.
   */
  private static float xNull = 0;
  private static float yNull = 0;
  /**
   * While true, every paint refits the bounds to the data, replacing bounds set through
   * setSkalierung or setAchsenGrenzen.
   */
  private static boolean isAutoSkalierung = true;
  /**
   * Switches between plain mode (filled ellipse, integer-snapped bounds) and random-number mode
   * (outlined ellipses, exact ellipse, legend, bounds padded by one step).
   */
  private static boolean zeichneZufallszahlen = false;
  private static boolean zeichneEllipse = true;
  private static boolean zeichneMahalanobisdistanz = false;
  private static boolean zeichneRaster = true;
  private static boolean beschrifteAchsen = true;
  private static boolean zeichneZweiteEllipse = false;
  /**
   * When false, the mouse handlers neither select, add, move nor delete points and do not show the
   * cursor position.
   */
  private static boolean eventEnabled = true;
  /**
   * Pixel size used by the offscreen image, the background fill and all coordinate conversions;
   * changed by setWidth and setHeight, not by the panel's actual size.
   */
  private static int width;
  private static int height;
  /**
   * Rebuilt from the current covariance on every paint that has at least two points.
   */
  private Eigenwert eigenWert;
  private Eigenwert exactEigenWert;
  /**
   * Last constructed panel; threadRun and stopThread synchronize and notify on it.
   */
  private static Koordinatensystem instance;

  /**
   * Written by stopThread from another thread and read by the run loop, hence volatile so the
   * worker sees the change.
   */
  volatile private boolean keepRunning = true;
  /**
   * Set by threadRun under the instance's monitor and cleared by the worker before its next pass,
   * so a wake-up that comes while the worker is not waiting is not lost.
   */
  private boolean neuBerechnen = false;
  /**
   * Set by mouseDragged and consumed by mouseReleased to decide whether a move happened.
   */
  private boolean was_dragged = false;
  /**
   * True only when the last press hit a point or the Mahalanobis marker; drags are ignored
   * otherwise.
   */
  private boolean canBeDragged = false;


  /**
   * Registers itself as the shared instance, restores default colours, fixes a 600x600 drawing
   * area, fits the axes to the current static bounds and wires the mouse handlers; the worker is
   * started last, after every field it paints with is set.
   */
  public Koordinatensystem() {
    instance = this;
    setDefaultColor();
    width = 600;
    height = 600;
    setMinimumSize(new Dimension(width, height));
    fontBeschriftung = new Font("Dialog", Font.BOLD, 12);
    fmBeschriftung = getFontMetrics(fontBeschriftung);
    // On the first construction the static bounds are still 0..10, so this yields the empty-data
    // layout.
    initKoordinatensystem(xMin, xMax, yMin, yMax);
    addMouseListener(new MyMouseListener());
    addMouseMotionListener(new MyMouseMotionListener());
    thread = new Thread(this);
    thread.start();
  }


  /**
   * Resets all eight colours; static, so it affects every panel and can run before any panel
   * exists.
   */
  public static void setDefaultColor() {
    colorBackground = new Color(255, 255, 130);
    colorPoint = Color.blue;
    colorLine = Color.lightGray;
    colorWrite = Color.black;
    colorEllipse = Color.red;
    colorActivePoint = Color.magenta;
    colorMahalanobisdistanz = Color.darkGray;
    colorExactEllipse = new Color(0, 100, 80);
  }


  /**
   * Refits the axes to the data only when auto scaling is on; with no points it falls back to
   * 0..10 on both axes. The locals shadow the static bounds, so the fields change only through
   * initKoordinatensystem.
   */
  private void setSkalierung() {
    float xMin, xMax, yMin, yMax;
    if (isAutoSkalierung) {
      if (Koordinatenwerte.isEmpty()) {
        xMin = 0.0f;
        xMax = 10.0f;
        yMin = 0.0f;
        yMax = 10.0f;
      }
      else {
        xMin = Koordinatenwerte.getXMin();
        xMax = Koordinatenwerte.getXMax();

        yMin = Koordinatenwerte.getYMin();
        yMax = Koordinatenwerte.getYMax();
      }
      initKoordinatensystem(xMin, xMax, yMin, yMax);
    }
  }


  @Override
  public void update(Graphics g) {
    // Double buffering: the whole frame is drawn into a fresh width x height image and copied to
    // the screen in one drawImage call, so a half drawn frame is not shown.
    image = createImage(width, height);
    g2 = image.getGraphics();
    this.paint(g2);
    g.drawImage(image, 0, 0, this);
  }


  @Override
  public void paint(Graphics g) {
    setBackground(Color.gray);
    g.setColor(colorBackground);
    g.fillRect(0, 0, width, height);
    // Scaling and the axis crossing must be settled before anything is drawn, because every
    // drawing call below converts through the bounds they set.
    setSkalierung();
    nullpunktSetzen();
    if (zeichneRaster) {
      zeichneRaster(g);
    }
    zeichneAchsen(g);
    if (beschrifteAchsen) {
      beschrifteAchsen(g);
    }
    if (zeichneZufallszahlen) {
      zeichnePunkte(g);
    }

    // Mahalanobis controls are enabled only from three points on, and disabled again when points
    // are removed.
    if (Koordinatenwerte.getSize() > 2) {
      StreuellipsenFrame.setPopMenuMaha(true);
      Menuleiste.setMenuMahalanobisdistanz(true);
      Menuleiste.setEnableMahalanobisdistanzState(true);
      Toolbar.enableToolbarElementMahalanobisMenu(true);
    }
    else {
      StreuellipsenFrame.setPopMenuMaha(false);
      Menuleiste.setMenuMahalanobisdistanz(false);
      Menuleiste.setEnableMahalanobisdistanzState(false);
      Toolbar.enableToolbarElementMahalanobisMenu(false);
    }

    // Ellipses need at least two points; with fewer, only the points are drawn.
    if (Koordinatenwerte.getSize() > 1) {
      Menuleiste.setEnableEllipseState(true);

      eigenWert = new Eigenwert(Koordinatenwerte.getKovarianzMatrix());

      // The mean matrix holds x in row 0 and y in row 1.
      float xValueMiddlePoint = (float) Koordinatenwerte.getMittelwertMatrix().get(0, 0);
      float yValueMiddlePoint = (float) Koordinatenwerte.getMittelwertMatrix().get(1, 0);
      float drehwinkel = eigenWert.getDrehwinkel();
      float halbachse_n = 0.0f;
      float halbachse_m = 0.0f;

      // With nonzero correlation the semi-axes are taken in index order; with zero correlation the
      // order follows the covariance diagonal, putting index 1 along the unrotated x direction
      // when the x variance cov(0,0) is below the y variance cov(1,1).
      if (eigenWert.getKorrelationsfaktor() != 0) {
        halbachse_n = (eigenWert.getHalbachse(0));
        halbachse_m = (eigenWert.getHalbachse(1));
      }
      else if (Koordinatenwerte.getKovarianzMatrix().get(0, 0) < Koordinatenwerte.getKovarianzMatrix()
        .get(1, 1)) {
        halbachse_n = (eigenWert.getHalbachse(1));
        halbachse_m = (eigenWert.getHalbachse(0));
      }
      else {
        halbachse_n = (eigenWert.getHalbachse(0));
        halbachse_m = (eigenWert.getHalbachse(1));
      }

      if (zeichneEllipse) {
        eigenWert = new Eigenwert(Koordinatenwerte.getKovarianzMatrix());
        // In plain mode the ellipse is filled and the points are drawn over it at the end; in
        // random-number mode only its outline is drawn.
        zeichneEllipse(xValueMiddlePoint, yValueMiddlePoint, halbachse_n, halbachse_m, drehwinkel, g,
          colorEllipse, !zeichneZufallszahlen);
      }

      if (zeichneZweiteEllipse) {
        // The second ellipse shares centre and angle and scales both semi-axes by the same factor,
        // e.g. semi-axes 3 and 1 with factor 2 give 6 and 2; a factor of zero or less skips it.
        float skalierungEllipse = Koordinatenwerte.getAbstandZweiterEllipse();
        if (skalierungEllipse > 0f)
        {
          zeichneEllipse(xValueMiddlePoint, yValueMiddlePoint, halbachse_n * skalierungEllipse,
            halbachse_m * skalierungEllipse, drehwinkel, g, colorMahalanobisdistanz, false);
        }
        if (zeichneZufallszahlen) {
          zeichneEllipsenMittelPunkt(xValueMiddlePoint, yValueMiddlePoint, colorEllipse, g);
        }
      }

      // Random-number mode adds the ellipse of the exact distribution, built from the exact
      // covariance and means, ordering its semi-axes as above but by comparing the standard
      // deviations.
      if (zeichneZufallszahlen) {
        exactEigenWert = new Eigenwert(Koordinatenwerte.getExactKovarianzmatrix());
        float mittelwertExactX = Koordinatenwerte.getMittelwertX();
        float mittelwertExactY = Koordinatenwerte.getMittelwertY();
        float halbachse_n_exact = 0f;
        float halbachse_m_exact = 0f;
        if (Koordinatenwerte.getKorrelationskoeffizient() != 0) {
          halbachse_n_exact = (exactEigenWert.getHalbachse(0));
          halbachse_m_exact = (exactEigenWert.getHalbachse(1));
        }
        else if (Koordinatenwerte.getStandardabweichungX() < Koordinatenwerte.getStandardabweichungY()) {
          halbachse_n_exact = (exactEigenWert.getHalbachse(1));
          halbachse_m_exact = (exactEigenWert.getHalbachse(0));
        }
        else {
          halbachse_n_exact = (exactEigenWert.getHalbachse(0));
          halbachse_m_exact = (exactEigenWert.getHalbachse(1));
        }
        zeichneEllipse(mittelwertExactX, mittelwertExactY, halbachse_n_exact, halbachse_m_exact,
          exactEigenWert.getDrehwinkel(), g, colorExactEllipse, false);
        // Legend along the bottom edge: with width 600 the first swatch starts at x 150 with its
        // text at 190 and the second swatch at 350 with its text at 400, both swatches 10 pixels
        // above the bottom.
        int beschriftungX = width / 4;
        int beschriftungY = (height - 10);
        g.setColor(colorEllipse);
        g.fillRect(beschriftungX, beschriftungY, 30, 5);
        g.drawString("aus Zufallszahlen", beschriftungX + 40, beschriftungY + 6);
        g.setColor(colorExactEllipse);
        g.fillRect(beschriftungX + (50 + width / 4), beschriftungY, 30, 5);
        g.drawString("aus Verteilung", beschriftungX + (100 + width / 4), beschriftungY + 6);
      }

      // The marker and an arrow from it to the mean are drawn only when the mean matrix exists.
      if (zeichneMahalanobisdistanz) {
        Matrix mittelwertMatrix = Koordinatenwerte.getMittelwertMatrix();
        float mahaPointXValue = Koordinatenwerte.getMahaPointXValue();
        float mahaPointYValue = Koordinatenwerte.getMahaPointYValue();
        if (mittelwertMatrix != null) {
          float mittelpunktMahaX = (float) mittelwertMatrix.get(0, 0);
          float mittelpunktMahaY = (float) mittelwertMatrix.get(1, 0);
          zeichneMahalanobisPunkt(mahaPointXValue, mahaPointYValue, colorMahalanobisdistanz, g);
          zeichnePfeil(mahaPointXValue, mahaPointYValue, mittelpunktMahaX,
            mittelpunktMahaY, colorMahalanobisdistanz, g);
        }
      }
    }
    else {
      Menuleiste.setEnableEllipseState(false);
    }
    // Drawn last in plain mode so the points stay visible over the filled ellipse; random-number
    // mode drew them before the ellipses.
    if (!zeichneZufallszahlen) {
      zeichnePunkte(g);
    }
  }


  /**
   * Approximates the ellipse by a polygon: samples x = a cos t and y = b sin t over a full turn,
   * rotates each sample by angle about the centre (x, y) in data units, converts to pixels, and
   * reports the data-unit bounding box of the rotated samples to Koordinatenwerte before drawing.
   */
  private void zeichneEllipse(float x, float y, float a, float b, float angle, Graphics g2,
    Color color, boolean fill) {
    int maxSize = 0;
    // Diameters in pixels; the larger becomes the vertex count, but never fewer than 800. At 60
    // pixels per unit, a = 5 gives 600 so 800 vertices are used, while a = 10 gives 1200.
    float b_new = 2 * b * berechneSkalierungY();
    float a_new = 2 * a * berechneSkalierungX();
    if (b_new > a_new) {
      maxSize = (int) b_new;
    }
    else {
      maxSize = (int) a_new;
    }
    if (maxSize <= 800) {
      maxSize = 800;
    }
    float[] xCoord = new float[maxSize];
    float[] yCoord = new float[maxSize];
    int[] x_coord = new int[xCoord.length];
    int[] y_coord = new int[yCoord.length];
    // Angle step of 2*pi over the vertex count; the last sample stops one step short of a full
    // turn and drawPolygon closes the shape.
    float angleCircle = (float) (2 * Math.PI) / xCoord.length;
    float angleEllipse = 0;
    for (int i = 0; i < xCoord.length; i++) {
      xCoord[i] = (float) (a * Math.cos(angleEllipse));
      yCoord[i] = (float) (b * Math.sin(angleEllipse));
      angleEllipse += angleCircle;
    }
    float x_min, x_max, y_min, y_max;
    // The bounding box starts at the first rotated sample so the min/max updates below begin from
    // a real point.
    try {
      x_min = (float) (x + (xCoord[0] * Math.cos(angle) + yCoord[0] * Math.sin(angle)));
      x_max = x_min;
      y_min = (float) (y + (yCoord[0] * Math.cos(angle) - xCoord[0] * Math.sin(angle)));
      y_max = y_min;
    }
    catch(Exception exc) {
      x_min = 0;
      x_max = x_min;
      y_min = 0;
      y_max = y_min;
    }
    for (int i = 0; i < xCoord.length; i++) {
      float xDrehung = (float) (x + (xCoord[i] * Math.cos(angle) + yCoord[i] * Math.sin(angle)));
      float yDrehung = (float) (y + (yCoord[i] * Math.cos(angle) - xCoord[i] * Math.sin(angle)));
      x_coord[i] = berechnePosX(xDrehung);
      y_coord[i] = berechnePosY(yDrehung);
      // A value cannot be below the minimum and above the maximum at once, so each axis needs only
      // one of the two updates.
      if (xDrehung < x_min) {
        x_min = xDrehung;
      }
      else if (xDrehung > x_max) {
        x_max = xDrehung;
      }
      if (yDrehung < y_min) {
        y_min = yDrehung;
      }
      else if (yDrehung > y_max) {
        y_max = yDrehung;
      }
    }
    Koordinatenwerte.setDimensionenEllipse(x_min, x_max, y_min, y_max);
    g2.setColor(color);
    // Filled ellipses get a black centre dot; outlined ones get a centre square in their own
    // colour and a thicker outline.
    if (fill) {
      g2.fillPolygon(x_coord, y_coord, x_coord.length);
    }
    g2.drawPolygon(x_coord, y_coord, x_coord.length);
    if (!fill) {
      zeichneEllipsenMittelPunkt(x, y, color, g2);
      // Outline drawn again shifted by one pixel to make it thicker
      int[] y_coord_ = new int[x_coord.length];
      int[] x_coord_ = new int[x_coord.length];
      for (int i = 0; i < x_coord_.length; i++) {
        y_coord_[i] = y_coord[i] - 1;
        x_coord_[i] = x_coord[i] - 1;
      }
      g2.drawPolygon(x_coord, y_coord_, x_coord.length);
      g2.drawPolygon(x_coord_, y_coord, x_coord.length);
      for (int i = 0; i < x_coord_.length; i++) {
        y_coord_[i] = y_coord[i] + 1;
        x_coord_[i] = x_coord[i] + 1;
      }
      g2.drawPolygon(x_coord, y_coord_, x_coord.length);
      g2.drawPolygon(x_coord_, y_coord, x_coord.length);
    }
    else {
      zeichnePunkt(x, y, g2);
    }
  }


  /**
   * 8x8 square centred on the marker's pixel position.
   */
  private void zeichneMahalanobisPunkt(float x, float y, Color color, Graphics g) {
    g.setColor(color);
    g.fillRect(berechnePosX(x) - 4, berechnePosY(y) - 4, 8, 8);
  }


  /**
   * Same 8x8 centred square, used to mark an ellipse centre.
   */
  private void zeichneEllipsenMittelPunkt(float x, float y, Color color, Graphics g) {
    g.setColor(color);
    g.fillRect(berechnePosX(x) - 4, berechnePosY(y) - 4, 8, 8);
  }


  /**
   * 7x7 dot in the text colour, centred by the 3-pixel offset.
   */
  private void zeichnePunkt(float x, float y, Graphics g) {
    g.setColor(colorWrite);
    g.fillOval(berechnePosX(x) - 3, berechnePosY(y) - 3, 7, 7);
  }


  /**
   * All points are drawn in the point colour first, then the selected point (any index other than
   * -1) is drawn again over itself in the active colour.
   */
  private void zeichnePunkte(Graphics g) {
    for (int i = 0; i < Koordinatenwerte.getSize(); i++) {
      float x1 = Koordinatenwerte.getXValueAtPosition(i);
      float y1 = Koordinatenwerte.getYValueAtPosition(i);
      int xPos = berechnePosX(x1);
      int yPos = berechnePosY(y1);
      g.setColor(colorPoint);
      g.fillOval(xPos - 3, yPos - 3, 7, 7);
    }
    if (Koordinatenwerte.getSelectedPoint() != -1) {
      float x1 = Koordinatenwerte.getXValueAtPosition(Koordinatenwerte.getSelectedPoint());
      float y1 = Koordinatenwerte.getYValueAtPosition(Koordinatenwerte.getSelectedPoint());
      int xPos = berechnePosX(x1);
      int yPos = berechnePosY(y1);
      g.setColor(colorActivePoint);
      g.fillOval(xPos - 3, yPos - 3, 7, 7);
    }
  }


  /**
   * Draws a 3-pixel-wide line from the marker to the mean and a two-stroke head at the mean end,
   * each stroke 10 pixels long and 0.25 rad off the line direction.
   */
  private void zeichnePfeil(float mahaX, float mahaY, float mittePktX, float mittePktY, Color color,
    Graphics g) {
    g.setColor(color);
    int x1 = berechnePosX(mahaX);
    int y1 = berechnePosY(mahaY);
    int x2 = berechnePosX(mittePktX);
    int y2 = berechnePosY(mittePktY);

    float alpha = 0.25f;
    float size = 10;

    float dx = x2 - x1;
    // dy is taken the other way round because screen y grows downwards, which makes theta an
    // ordinary math angle.
    float dy = y1 - y2;

    // Both ends on the same pixel: nothing is drawn, since the line would have no direction.
    if (dx == 0.0f && dy == 0.0f) return;

    g.drawLine(x1, y1, x2, y2);
    g.drawLine(x1, y1 + 1, x2, y2 + 1);
    g.drawLine(x1, y1 - 1, x2, y2 - 1);

    // For the marker at pixel (100, 100) and the mean at (200, 100), theta is 0 and the head
    // strokes start at about (190, 102) and (190, 98).
    float theta = (float) Math.atan2(dy, dx);
    int x = (int) Math.round(x2 - size * Math.cos(theta + alpha));
    int y = (int) Math.round(y2 + size * Math.sin(theta + alpha));
    g.drawLine(x, y, x2, y2);
    g.drawLine(x, y + 1, x2, y2 + 1);
    g.drawLine(x, y - 1, x2, y2 - 1);
    x = (int) Math.round(x2 - size * Math.cos(theta - alpha));
    y = (int) Math.round(y2 + size * Math.sin(theta - alpha));
    g.drawLine(x, y, x2, y2);
    g.drawLine(x, y + 1, x2, y2 + 1);
    g.drawLine(x, y - 1, x2, y2 - 1);

  }


  /**
   * Turns raw data extents into axis bounds and steps. Plain mode snaps the extents to integers,
   * widens them to grid multiples and pads one step; random-number mode keeps the extents and pads
   * one step on each side. Afterwards a range crossing zero is cut back to step multiples so 0
   * lies on a grid line, and a minimum of exactly 0 is lowered by one step.
   */
  private static void initKoordinatensystem(float xMinWert, float xMaxWert, float yMinWert, float yMaxWert) {
    float xMinValue = 0, xMaxValue = 0, yMinValue = 0, yMaxValue = 0;
    if (!zeichneZufallszahlen) {
      xMinValue = (float) Math.floor(xMinWert);
      xMaxValue = (float) Math.ceil(xMaxWert);
      yMinValue = (float) Math.floor(yMinWert);
      yMaxValue = (float) Math.ceil(yMaxWert);
    }
    else {
      xMinValue = xMinWert;
      xMaxValue = xMaxWert;
      yMinValue = yMinWert;
      yMaxValue = yMaxWert;
    }

    // The step comes from Transformation.getSkalierungsschritte applied to a tenth of the range.
    xStep = Transformation.getSkalierungsschritte((xMaxValue - xMinValue) / 10);
    yStep = Transformation.getSkalierungsschritte((yMaxValue - yMinValue) / 10);
    xMin = xMinValue;
    xMax = xMaxValue;
    yMin = yMinValue;
    yMax = yMaxValue;

    if (zeichneZufallszahlen) {
      xMin -= xStep;
      xMax += xStep;
      yMin -= yStep;
      yMax += yStep;
    }
    else {
      // The minimum is already an integer here, so subtracting 0.5 and flooring always gives one
      // less, e.g. 3 becomes 2.
      float limitZeroSnap = 0.5f;
      int iXMinValue = (int) Math.floor(xMinValue - limitZeroSnap);
      int iXMaxValue = (int) Math.ceil(xMaxValue);
      int iYMinValue = (int) Math.floor(yMinValue - limitZeroSnap);
      int iYMaxValue = (int) Math.ceil(yMaxValue);

      // Widen the bounds until they fall on a multiple of the step
      if (xStep >= 1) {

        // Example with step 2 and snapped extents 3 and 7: the minimum starts at 2, the maximum
        // moves from 7 to 8, padding gives 0 and 10, and the zero check below lowers the minimum
        // to -2.
        while (iXMinValue % xStep != 0) {
          iXMinValue--;
        }
        while (iXMaxValue % xStep != 0) {
          iXMaxValue++;
        }
      }
      else {
        // For steps below 1 the integer bounds are only made even.
        if (iXMinValue % 2 != 0) {
          iXMinValue--;
        }
        if (iXMaxValue % 2 != 0) {
          iXMaxValue++;
        }
      }
      if (yStep >= 1) {
        while (iYMinValue % yStep != 0) {
          iYMinValue--;
        }
        while (iYMaxValue % yStep != 0) {
          iYMaxValue++;
        }
      }
      else {
        if (iYMinValue % 2 != 0) {
          iYMinValue--;
        }
        if (iYMaxValue % 2 != 0) {
          iYMaxValue++;
        }
      }

      // Pads one grid step on each side and rounds to 4 decimals to drop float noise from the step
      // arithmetic.
      xMin = Transformation.rundeWert(iXMinValue - xStep, 4);
      xMax = Transformation.rundeWert(iXMaxValue + xStep, 4);
      xStep = Transformation.rundeWert(xStep, 4);
      yMin = Transformation.rundeWert(iYMinValue - yStep, 4);
      yMax = Transformation.rundeWert(iYMaxValue + yStep, 4);
      yStep = Transformation.rundeWert(yStep, 4);
    }

    // Casting to int truncates toward zero, so both bounds move inward to step multiples: with
    // step 1, -2.5 and 9.3 become -2 and 9.
    if (xMin < 0 && xMax > 0) {
      xMax = (int) (xMax / xStep) * xStep;
      xMin = (-1) * (int) (-1 * xMin / xStep) * xStep;
    }
    if (yMin < 0 && yMax > 0) {
      yMax = (int) (yMax / yStep) * yStep;
      yMin = (-1) * (int) (-1 * yMin / yStep) * yStep;
    }

    // A minimum of exactly 0 would put the axis crossing on the panel edge; one more step gives it
    // room.
    if (xMin == 0) {
      xMin -= xStep;
    }
    if (yMin == 0) {
      yMin -= yStep;
    }

  }


  /**
   * Places the axes at 0 when the range contains 0, otherwise one step inside the edge nearest 0:
   * xMin 2 with step 1 puts the vertical axis at x = 3, and an all-negative range puts it at xMax
   * minus one step.
   */
  private void nullpunktSetzen() {
    xNull = 0;
    yNull = 0;

    if (xMin <= 0 && xMax > 0) {
      xNull = 0;
    }
    else if (xMin >= 0 && xMax > 0) {
      xNull = xMin + xStep;
    }
    else if (xMin <= 0 && xMax < 0) {
      xNull = xMax - xStep;
    }

    if (yMin <= 0 && yMax > 0) {
      yNull = 0;
    }
    else if (yMin >= 0 && yMax > 0) {
      yNull = yMin + yStep;
    }
    else if (yMin <= 0 && yMax < 0) {
      yNull = yMax - yStep;
    }
  }


  /**
   * Each axis is three pixels wide (offsets -1, 0, +1); the two fans of six 15-pixel lines form
   * the arrowheads at xMax and yMax.
   */
  private void zeichneAchsen(Graphics g2) {
    g2.setColor(Color.black);
    g2.drawLine(berechnePosX(xMin), berechnePosY(yNull), berechnePosX(xMax), berechnePosY(yNull));
    g2.drawLine(berechnePosX(xMin), berechnePosY(yNull) + 1, berechnePosX(xMax),
      berechnePosY(yNull) + 1);
    g2.drawLine(berechnePosX(xMin), berechnePosY(yNull) - 1, berechnePosX(xMax),
      berechnePosY(yNull) - 1);
    g2.drawLine(berechnePosX(xNull), berechnePosY(yMax), berechnePosX(xNull), berechnePosY(yMin));
    g2.drawLine(berechnePosX(xNull) - 1, berechnePosY(yMax), berechnePosX(xNull) - 1, berechnePosY(yMin));
    g2.drawLine(berechnePosX(xNull) + 1, berechnePosY(yMax), berechnePosX(xNull) + 1, berechnePosY(yMin));

    g2.drawLine(berechnePosX(xMax), berechnePosY(yNull), berechnePosX(xMax) - 15, berechnePosY(yNull) - 4);
    g2.drawLine(berechnePosX(xMax), berechnePosY(yNull), berechnePosX(xMax) - 15, berechnePosY(yNull) - 3);
    g2.drawLine(berechnePosX(xMax), berechnePosY(yNull), berechnePosX(xMax) - 15, berechnePosY(yNull) - 2);
    g2.drawLine(berechnePosX(xMax), berechnePosY(yNull), berechnePosX(xMax) - 15, berechnePosY(yNull) + 4);
    g2.drawLine(berechnePosX(xMax), berechnePosY(yNull), berechnePosX(xMax) - 15, berechnePosY(yNull) + 3);
    g2.drawLine(berechnePosX(xMax), berechnePosY(yNull), berechnePosX(xMax) - 15, berechnePosY(yNull) + 2);
    g2.drawLine(berechnePosX(xNull), berechnePosY(yMax), berechnePosX(xNull) - 4, berechnePosY(yMax) + 15);
    g2.drawLine(berechnePosX(xNull), berechnePosY(yMax), berechnePosX(xNull) - 3, berechnePosY(yMax) + 15);
    g2.drawLine(berechnePosX(xNull), berechnePosY(yMax), berechnePosX(xNull) - 2, berechnePosY(yMax) + 15);
    g2.drawLine(berechnePosX(xNull), berechnePosY(yMax), berechnePosX(xNull) + 4, berechnePosY(yMax) + 15);
    g2.drawLine(berechnePosX(xNull), berechnePosY(yMax), berechnePosX(xNull) + 3, berechnePosY(yMax) + 15);
    g2.drawLine(berechnePosX(xNull), berechnePosY(yMax), berechnePosX(xNull) + 2, berechnePosY(yMax) + 15);
  }


  /**
   * Labels every grid value between the bounds except where the other axis crosses: x labels
   * centred under the x axis, y labels right-aligned 2 pixels left of the y axis and vertically
   * centred on their line.
   */
  private void beschrifteAchsen(Graphics g2) {
    g2.setColor(colorWrite);
    g2.setFont(fontBeschriftung);
    int beschriftungsHoehe = fmBeschriftung.getHeight();
    int beschriftungAscent = fmBeschriftung.getAscent();
    int beschriftungsLaenge = 0;

    String beschriftungString = "";

    float xValue = xMin + xStep;

    int anzDecimalStellenXAxis = Transformation.getAnzahlDezimalstellen(xStep);

    // The running sum is rounded to 5 decimals before comparing so accumulated float error does
    // not let a label land on xMax itself or on the axis crossing.
    while (Transformation.rundeWert(xValue, 5) < xMax) {
      if (Transformation.rundeWert(xValue, 5) != Transformation.rundeWert(xNull, 5)) {
        // Labels show one decimal place more than Transformation.getAnzahlDezimalstellen reports
        // for the step.
        beschriftungString = String.valueOf(Transformation.rundeWert(xValue, anzDecimalStellenXAxis + 1));
        beschriftungsLaenge = fmBeschriftung.stringWidth(beschriftungString);
        g2.drawString(beschriftungString, berechnePosX(xValue) - beschriftungsLaenge / 2, berechnePosY(yNull)
                                                                                          + beschriftungsHoehe);
      }
      xValue += xStep;
    }

    float yValue = yMin + yStep;

    int anzDecimalStellenYAxis = Transformation.getAnzahlDezimalstellen(yStep);

    while (Transformation.rundeWert(yValue, 5) < yMax) {
      if (Transformation.rundeWert(yValue, 5) != Transformation.rundeWert(yNull, 5)) {
        beschriftungString = String.valueOf(Transformation.rundeWert(yValue, anzDecimalStellenYAxis + 1));
        beschriftungsLaenge = fmBeschriftung.stringWidth(beschriftungString);
        // Subtracting half the text height and adding the ascent centres the text on the grid
        // line.
        g2.drawString(beschriftungString, berechnePosX(xNull) - beschriftungsLaenge - 2, berechnePosY(yValue)
                                                                                          - beschriftungsHoehe / 2 + beschriftungAscent);
      }
      yValue += yStep;
    }
  }


  /**
   * Horizontal lines run from yMin to yMax inclusive; vertical lines skip both edges, so the left
   * and right borders get no line.
   */
  public void zeichneRaster(Graphics g2) {
    g2.setColor(colorLine);

    for (float yLinie = yMin; yLinie <= yMax; yLinie = (yLinie + yStep)) {
      g2.drawLine(berechnePosX(xMin), berechnePosY(yLinie), berechnePosX(xMax), berechnePosY(yLinie));
    }

    for (float xLinie = xMin + xStep; xLinie < xMax; xLinie += xStep) {
      g2.drawLine(berechnePosX(xLinie), berechnePosY(yMin), berechnePosX(xLinie), berechnePosY(yMax));
    }
  }


  /**
   * Equals scale * (position - xMin) with scale = width / (xMax - xMin): for xMin -2, xMax 8 and
   * width 600 the scale is 60 and position 0 maps to pixel 120.
   */
  private int berechnePosX(float position) {
    return width - (int) ((width / (xMax - xMin)) * xMax - (width / (xMax - xMin)) * position);
  }


  /**
   * Flipped axis: yMax maps to pixel 0 and yMin to height. For yMin -1, yMax 9 and height 600,
   * position 0 maps to pixel 540.
   */
  private int berechnePosY(float position) {
    return (int) ((height / (yMax - yMin)) * yMax - (height / (yMax - yMin)) * position);
  }


  /**
   * Inverse of berechnePosX, xMax - (width - position) / scale, so pixel 120 in the example above
   * gives 0.
   */
  private float berechneWertX(int position) {
    return -(width - berechneSkalierungX() * xMax - position) / berechneSkalierungX();
  }


  /**
   * Inverse of berechnePosY, yMax - position / scale, so pixel 540 in the example above gives 0.
   */
  private float berechneWertY(int position) {
    return (berechneSkalierungY() * yMax - position) / berechneSkalierungY();
  }


  /**
   * Pixels per data unit horizontally; also sizes the ellipse polygon.
   */
  private float berechneSkalierungX() {
    return width / (xMax - xMin);
  }


  private float berechneSkalierungY() {
    return height / (yMax - yMin);
  }


  public static float getXMin() {
    return xMin;
  }


  public static float getXMax() {
    return xMax;
  }


  public static float getXStep() {
    return xStep;
  }


  public static float getYMin() {
    return yMin;
  }


  public static float getYMax() {
    return yMax;
  }


  public static float getYStep() {
    return yStep;
  }


  /**
   * Sets bounds and steps directly, skipping the snapping of initKoordinatensystem; a minimum of 0
   * is replaced by -1. With auto scaling on, the next paint overwrites these values.
   */
  public static void setAchsenGrenzen(float xMinVal, float xMaxVal, float yMinVal, float yMaxVal,
    float xStepValue, float yStepValue) {
    if (xMinVal == 0) {
      xMin = -1f;
    }
    else {
      xMin = xMinVal;
    }
    if (yMinVal == 0) {
      yMin = -1f;
    }
    else {
      yMin = yMinVal;
    }
    xMax = xMaxVal;
    yMax = yMaxVal;
    xStep = xStepValue;
    yStep = yStepValue;
  }


  /**
   * Applies the same snapping as auto scaling to the given extents; it lasts only until the next
   * paint while auto scaling is on.
   */
  public static void setSkalierung(float xMinValue, float xMaxValue, float yMinValue, float yMaxValue) {
    initKoordinatensystem(xMinValue, xMaxValue, yMinValue, yMaxValue);
  }


  public static void setAutoSkalierung(boolean is) {
    Koordinatensystem.isAutoSkalierung = is;
  }


  public static boolean getAutoSkalierung() {
    return isAutoSkalierung;
  }


  public static void setZeichneZweiteEllipse(boolean is) {
    zeichneZweiteEllipse = is;
  }


  public static boolean getZeichneZweiteEllipse() {
    return zeichneZweiteEllipse;
  }


  public static void setBackgroundColor(Color backgroundColor) {
    colorBackground = backgroundColor;
  }


  public static void setPointColor(Color pointColor) {
    colorPoint = pointColor;
  }


  public static void setActivePointColor(Color pointColor) {
    colorActivePoint = pointColor;
  }


  public static void setEllipseColor(Color ellipseColor) {
    colorEllipse = ellipseColor;
  }


  public static void setMahalanobisdistanzColor(Color mahaColor) {
    colorMahalanobisdistanz = mahaColor;
  }


  public static Color getBackgroundColor() {
    return colorBackground;
  }


  public static Color getPointColor() {
    return colorPoint;
  }


  public static Color getActivePointColor() {
    return colorActivePoint;
  }


  public static Color getEllipseColor() {
    return colorEllipse;
  }


  public static Color getMahalanobisdistanzColor() {
    return colorMahalanobisdistanz;
  }


  public static boolean isZeichneZufallszahlen() {
    return zeichneZufallszahlen;
  }


  public static void setZeichneZufallszahlen(boolean zeichneZufallszahlen) {
    Koordinatensystem.zeichneZufallszahlen = zeichneZufallszahlen;
  }


  public static void setZeichneRaster(boolean zeichneRaster) {
    Koordinatensystem.zeichneRaster = zeichneRaster;
  }


  public static void setAchsenbeschriftung(boolean beschrifteAchsen) {
    Koordinatensystem.beschrifteAchsen = beschrifteAchsen;
  }


  public static void setZeichneEllipse(boolean zeichneEllipse) {
    Koordinatensystem.zeichneEllipse = zeichneEllipse;
  }


  public static boolean getZeichneEllipse() {
    return zeichneEllipse;
  }


  public static void setZeichneMahalanobisdistanz(boolean zeichneMahalanobisdistanz) {
    Koordinatensystem.zeichneMahalanobisdistanz = zeichneMahalanobisdistanz;
  }


  public static boolean getZeichneMahalanobisdistanz() {
    return zeichneMahalanobisdistanz;
  }

  /**
   * Each pass repaints twice, 50 ms apart, recomputes through
   * Koordinatenwerte.berechneWerteUndAusgabe, then blocks unless a wake-up came during the pass.
   * Interrupts are ignored, so the loop ends only when keepRunning is false after a wake-up.
   */
  @Override
  public void run() {
    do {
      repaint();
      try {
        Thread.sleep(50);
      }
      catch(InterruptedException e) {
      }
      repaint();
      Koordinatenwerte.berechneWerteUndAusgabe();
      // Wait until threadRun() or stopThread() wakes the thread up
      synchronized (this) {
        try {
          if (!neuBerechnen && keepRunning) {
            this.wait();
          }
          neuBerechnen = false;
        }
        catch(InterruptedException e) {
        }
      }
    }
    while (this.keepRunning);
  }


  /**
   * false does nothing. notify must be called while holding the instance's monitor; if no panel
   * exists yet, the resulting exception is swallowed.
   */
  public static void threadRun(boolean run) {
    if (run) {
      try {
        synchronized(instance) {
          instance.neuBerechnen = true;
          instance.notify();
        }
      }
      catch(Exception exc) {
      }
    }
  }


  /**
   * The flag is cleared before notify, so the worker leaves the loop right after wait returns, or
   * skips its next wait if it is busy.
   */
  public static void stopThread() {
    instance.keepRunning = false;
    try {
      synchronized(instance) {
        instance.notify();
      }
    }
    catch(Exception exc) {
    }
  }


  /**
   * Changes the pixel size used for conversions and the offscreen image; the minimum size set in
   * the constructor stays unchanged.
   */
  public static void setWidth(int w) {
    width = w;
  }


  public static void setHeight(int h) {
    height = h;
  }


  public static void setEventEnabled(boolean is) {
    eventEnabled = is;
  }


  class MyMouseListener extends MouseAdapter {

    /**
     * Hit-tests each point with an 8x8 box around its pixel position; when boxes overlap the
     * highest index wins because the loop does not stop. A hit selects the point and allows
     * dragging; otherwise a press within 5 pixels of the shown Mahalanobis marker clears the
     * selection and allows dragging the marker.
     */
    @Override
    public void mousePressed(MouseEvent e) {
      boolean contains = false;
      Point p = e.getPoint();
      int xKoordinatensystem = e.getX();
      int yKoordinatensystem = e.getY();
      int selectedCoord = 0;
      int selectedPoint = -1;
      canBeDragged = false;
      for (int i = 0; i < Koordinatenwerte.getSize(); i++) {
        float x1 = Koordinatenwerte.getXValueAtPosition(i);
        float y1 = Koordinatenwerte.getYValueAtPosition(i);
        if (new Rectangle(berechnePosX(x1) - 4, berechnePosY(y1) - 4, 8, 8).contains(p) && eventEnabled) {
          contains = true;
          selectedPoint = i;
        }
      }
      if (contains) {
        Koordinatenwerte.setSelectedPoint(selectedPoint);
        canBeDragged = true;
      }
      if (!contains && zeichneMahalanobisdistanz) {
        if (new Rectangle(berechnePosX(Koordinatenwerte.getMahaPointXValue()) - 5,
          berechnePosY(Koordinatenwerte.getMahaPointYValue()) - 5, 10, 10).contains(p) && eventEnabled) {
          Koordinatenwerte.setSelectedPoint(-1);
          canBeDragged = true;
          contains = true;
        }
      }

      // A left double click on empty space adds a point at the clicked data coordinates, rounded
      // to one decimal more than the step has, and clears the selection; a right click opens the
      // shared popup menu.
      if (SwingUtilities.isLeftMouseButton(e) && !contains && eventEnabled && e.getClickCount() > 1) {
        Koordinatenwerte.addNewPoint(Transformation.rundeWert(berechneWertX(xKoordinatensystem),
          Transformation.getAnzahlDezimalstellen(xStep) + 1), Transformation.rundeWert(
          berechneWertY(yKoordinatensystem), Transformation.getAnzahlDezimalstellen(yStep) + 1));
        Koordinatenwerte.setSelectedPoint(-1);
      }
      else if (SwingUtilities.isRightMouseButton(e) && eventEnabled) {
        StreuellipsenFrame.popmenu.show(Koordinatensystem.this, e.getX(), e.getY());
        Koordinatensystem.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      else {
        // Any other press resets the drag flag so an old drag is not applied on release.
        was_dragged = false;
        Koordinatensystem.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
      repaint();
    }


    @Override
    public void mouseExited(MouseEvent e) {
      PlottErgebnis.setMousePosition("");
    }


    /**
     * After a drag with a point selected, releasing inside the drawing area moves the point and
     * releasing outside removes it; the selection is cleared either way. After a drag with no
     * selection, the Mahalanobis marker moves to the release position and the worker is woken to
     * recompute.
     */
    @Override
    public void mouseReleased(MouseEvent e) {
      int x = e.getX();
      int y = e.getY();
      if (was_dragged && eventEnabled && Koordinatenwerte.getSelectedPoint() != -1) {
        was_dragged = false;
        Rectangle rect = new Rectangle(0, 0, width, height);
        if (rect.contains(e.getPoint())) {
          Koordinatenwerte.setPointAtPosition(Transformation.rundeWert(berechneWertX(x),
            Transformation.getAnzahlDezimalstellen(xStep) + 1), Transformation.rundeWert(berechneWertY(y),
            Transformation.getAnzahlDezimalstellen(yStep) + 1), Koordinatenwerte.getSelectedPoint());
        }
        else {
          Koordinatenwerte.removePointAtPosition(Koordinatenwerte.getSelectedPoint());
        }
        Koordinatenwerte.setSelectedPoint(-1);
      }
      else if (was_dragged && eventEnabled && Koordinatenwerte.getSelectedPoint() == -1) {
        float valueX = berechneWertX(x);
        // The marker's values are rounded with Transformation.getAnzahl of the value itself
        // instead of the axis step.
        Koordinatenwerte.setMahaPointXValue(Transformation.rundeWert(valueX,
          Transformation.getAnzahl(valueX)));
        float valueY = berechneWertY(y);
        Koordinatenwerte.setMahaPointYValue(Transformation.rundeWert(valueY,
          Transformation.getAnzahl(valueY)));
        threadRun(true);
        was_dragged = false;
      }
      Koordinatensystem.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      repaint();
    }


    /**
     * The first press of a double click has already selected the point in mousePressed, so the
     * second click opens the edit dialog for it.
     */
    @Override
    public void mouseClicked(MouseEvent e) {
      if (Koordinatenwerte.getSelectedPoint() != -1 && eventEnabled && e.getClickCount() > 1) {
        new DlgChangePoint().showDlg();
      }
    }
  }

  class MyMouseMotionListener extends MouseMotionAdapter {

    @Override
    public void mouseMoved(MouseEvent e) {
      // Shows the cursor's data coordinates as (x | y), rounded the same way as new points.
      int x = e.getX();
      int y = e.getY();
      if (eventEnabled) {
        PlottErgebnis.setMousePosition("(" + Transformation.rundeWert(berechneWertX(x),
          Transformation.getAnzahlDezimalstellen(xStep) + 1) + " | "
                   + Transformation.rundeWert(berechneWertY(y), Transformation.getAnzahlDezimalstellen(yStep) + 1) + ")");
      }
    }


    /**
     * Only drags that started on a point or the marker count; they switch to a crosshair cursor
     * until release.
     */
    @Override
    public void mouseDragged(MouseEvent e) {
      if (canBeDragged && eventEnabled) {
        Koordinatensystem.this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        was_dragged = true;
      }
    }
  }
}
