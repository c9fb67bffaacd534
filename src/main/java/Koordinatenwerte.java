/*
 * Holds the program's data points in static shared state and derives statistics from them: the
 * sample mean vector, the sample covariance, the Mahalanobis distance and the axis ranges the plot
 * needs. Every point is stored twice, as a Punkt in punkteVector and as a 2x1 Jama column vector
 * in matrixVector at the same index. Each add, change and delete updates both lists, notifies the
 * single registered listener and usually triggers Koordinatensystem.threadRun(true). A bivariate
 * normal generator fills the lists from stored mean, deviation and correlation settings and also
 * builds the exact mean and covariance from those settings. berechneWerteUndAusgabe pushes mean,
 * covariance, eigen data and distance into PlottErgebnis.
 */
import Jama.Matrix;

import java.util.Vector;

public class Koordinatenwerte {

	/**
	 * Parallel lists: index i of punkteVector and of matrixVector refer to the same point, because
	 * every mutator below changes both at the same position. The Punkt form feeds the range and
	 * lookup methods, and the Matrix form feeds the mean and covariance.
	 */
	private static Vector<Punkt>  punkteVector       = new Vector<Punkt>();
	private static Vector<Matrix> matrixVector       = new Vector<Matrix>();
	/**
	 * Only one listener is kept, and addNeueKoordinatenwerteListener replaces it. It is
	 * dereferenced without a null check by add, change, delete, select and removeAll, so it must
	 * be registered before any of these runs.
	 */
	private static KoordinatenwerteListener pointListener;
	/**
	 * Bounding box of the drawn ellipse, supplied by setDimensionenEllipse. getXMin to getYMax
	 * fold it in only while an ellipse is drawn, and removeAll(true) resets all four values to 0.
	 */
	private static float fEllipseXMin = 0;
	private static float fEllipseXMax = 0;
	private static float fEllipseYMin = 0;
	private static float fEllipseYMax = 0;
	
	/**
	 * These stay null until gibZufallszahlenaus runs exactValues. removeAll never clears them, so
	 * they keep the last generator parameters even after the points change.
	 */
	private static Matrix exactKovarianzmatrix        = null;
	private static Matrix exactMittelwertmatrix       = null;

  /**
   * All state and all methods are static, so an instance carries nothing of its own.
   */
  public Koordinatenwerte() {
    super();
  }

  /**
   * Liefert den minimalen X-Wert aller Datenpunkte (unter Berücksichtigung der
   * Ellipse und des Punktes mit Mahalanobisabstand).
   * @return       float, minimaler X-Wert.
   */
  public static float getXMin() {
    // Returns 0 when there are no points, even if the ellipse or the Mahalanobis point lies
    // elsewhere. Example: x values 2, 5 and -1, with the Mahalanobis point drawn at x = -3, give
    // -1 from the loop and then -3.
    float fMinimum    = 0;
    float fAktuelleX  = 0;

    /**
     * Nur wenn Werte vorhanden sind, Berechnung durchführen.
     */
    if (punkteVector.size() > 0) {
      /**
       * Als Voreinstellung wird der X-Wert des ersten Punktes verwendet.
       */
      fMinimum = punkteVector.firstElement().getX();

      /**
       * Alle Punkte durchsuchen, ob ein kleinerer X-Wert vorhanden ist.
       */
      for (int i=0; i<punkteVector.size(); i++) {
        fAktuelleX = punkteVector.elementAt(i).getX();
        if (fAktuelleX < fMinimum) {
          fMinimum = fAktuelleX;
        }
      }
      
      /**
       * Wird der Mahalanobisabstand gezeichnet, wird geprüft, ob der Wert kleiner
       * als der aktuelle ermittelte Wert ist.
       */
      if (Koordinatensystem.getZeichneMahalanobisdistanz()) {
        // The Mahalanobis point counts only while it is drawn, so a stored value does not widen
        // the range when that display is off.
        if (fMahaPointXValue < fMinimum) {
          fMinimum = fMahaPointXValue;
        }
      }
      
      /**
       * Wird eine Ellipse gezeichnet, wird geprüft, ob der Wert kleiner
       * als der aktuelle ermittelte Wert ist.
       */
      if (Koordinatensystem.getZeichneEllipse() || Koordinatensystem.getZeichneZweiteEllipse()) {
        // Drawing either the first or the second ellipse makes the one stored bounding box count.
        if (fEllipseXMin < fMinimum) {
          fMinimum = fEllipseXMin;
        }
      }
    }
    return fMinimum;
  }

  /**
   * Liefert den maximalen X-Wert aller Datenpunkte (unter Berücksichtigung der
   * Ellipse und des Punktes mit Mahalanobisabstand).
   * @return       float, maximaler X-Wert.
   */
  public static float getXMax() {
    // Same scheme as getXMin with the comparisons reversed, returning 0 when empty. Example: x
    // values 2, 5 and -1, with an ellipse drawn and fEllipseXMax = 7, give 5 from the loop and
    // then 7.
    float fMaximum   = 0;
    float fAktuelleX = 0;

    /**
     * Nur wenn Werte vorhanden sind, Berechnung durchführen.
     */
    if (punkteVector.size() > 0) {
      /**
       * Als Voreinstellung wird der X-Wert des ersten Punktes verwendet.
       */
      fMaximum = punkteVector.firstElement().getX();

      /**
       * Alle Punkte durchsuchen, ob ein größerer X-Wert vorhanden ist.
       */
      for (int i=0; i<punkteVector.size(); i++) {
        fAktuelleX = punkteVector.elementAt(i).getX();
        if (fAktuelleX > fMaximum) {
          fMaximum = fAktuelleX;
        }
      }
      
      /**
       * Wird der Mahalanobisabstand gezeichnet, wird geprüft, ob der Wert
       * größer als der aktuelle ermittelte Wert ist.
       */
      if (Koordinatensystem.getZeichneMahalanobisdistanz()) {
        if (fMahaPointXValue > fMaximum) {
          fMaximum = fMahaPointXValue;
        }
      }
      
      /**
       * Wird eine Ellipse gezeichnet, wird geprüft, ob der Wert
       * größer als der aktuelle ermittelte Wert ist.
       */
      if (Koordinatensystem.getZeichneEllipse() || Koordinatensystem.getZeichneZweiteEllipse()) {
        if (fEllipseXMax > fMaximum) {
          fMaximum = fEllipseXMax;
        }
      }
    }
    return fMaximum;
  }

  /**
   * Liefert den minimalen Y-Wert aller Datenpunkte (unter Berücksichtigung der
   * Ellipse und des Punktes mit Mahalanobisabstand).
   * @return       float, minimaler Y-Wert.
   */
  public static float getYMin() {
    // Same scheme as getXMin, applied to y values and the ellipse's y bounds; returns 0 when the
    // list is empty.
    float fMinimum   = 0;
    float fAktuelleY = 0;

    /**
     * Nur wenn Werte vorhanden sind, Berechnung durchführen.
     */
    if (punkteVector.size() > 0) {
      /**
       * Als Voreinstellung wird der Y-Wert des ersten Punktes verwendet.
       */
      fMinimum = punkteVector.firstElement().getY();

      /**
       * Alle Punkte durchsuchen, ob ein kleinerer Y-Wert vorhanden ist.
       */
      for (int i=0; i<punkteVector.size(); i++) {
        fAktuelleY = punkteVector.elementAt(i).getY();
        if (fAktuelleY < fMinimum) {
          fMinimum = fAktuelleY;
        }
      }
      
      /**
       * Wird der Mahalanobisabstand gezeichnet, wird geprüft, ob der Wert kleiner
       * als der aktuelle ermittelte Wert ist.
       */
      if (Koordinatensystem.getZeichneMahalanobisdistanz()) {
        if (fMahaPointYValue < fMinimum) {
          fMinimum = fMahaPointYValue;
        }
      }
      
      /**
       * Wird eine Ellipse gezeichnet, wird geprüft, ob der Wert kleiner
       * als der aktuelle ermittelte Wert ist.
       */
      if (Koordinatensystem.getZeichneEllipse() || Koordinatensystem.getZeichneZweiteEllipse()) {
        if (fEllipseYMin < fMinimum) {
          fMinimum = fEllipseYMin;
        }
      }
    }
    return fMinimum;
  }

  /**
   * Liefert den maximalen Y-Wert aller Datenpunkte (unter Berücksichtigung der
   * Ellipse und des Punktes mit Mahalanobisabstand).
   * @return       float, maximaler Y-Wert.
   */
  public static float getYMax() {
    // Same scheme as getXMax, applied to y values and the ellipse's y bounds; returns 0 when the
    // list is empty.
    float fMaximum   = 0;
    float fAktuelleY = 0;

    /**
     * Nur wenn Werte vorhanden sind, Berechnung durchführen.
     */
    if (punkteVector.size() > 0) {
      /**
       * Als Voreinstellung wird der Y-Wert des ersten Punktes verwendet.
       */
      fMaximum = punkteVector.firstElement().getY();

      /**
       * Alle Punkte durchsuchen, ob ein größerer Y-Wert vorhanden ist.
       */
      for (int i=0; i<punkteVector.size(); i++) {
        fAktuelleY = punkteVector.elementAt(i).getY();
        if (fAktuelleY > fMaximum) {
          fMaximum = fAktuelleY;
        }
      }
      
      /**
       * Wird der Mahalanobisabstand gezeichnet, wird geprüft, ob der Wert
       * größer als der aktuelle ermittelte Wert ist.
       */
      if (Koordinatensystem.getZeichneMahalanobisdistanz()) {
        if (fMahaPointYValue > fMaximum) {
          fMaximum = fMahaPointYValue;
        }
      }
      
      /**
       * Wird eine Ellipse gezeichnet, wird geprüft, ob der Wert
       * größer als der aktuelle ermittelte Wert ist.
       */
      if (Koordinatensystem.getZeichneEllipse() || Koordinatensystem.getZeichneZweiteEllipse()) {
        if (fEllipseYMax > fMaximum) {
          fMaximum = fEllipseYMax;
        }
      }
    }
    return fMaximum;
  }

  /**
   * Größe des Vectors, max. Anzahl der verwendeten Indexe.
   * @return       int, Größe des Vectors punkteVector.
   */
  public static int getSize() {
    return punkteVector.size();
  }
  
  /**
   * Überprüft, ob der Vector leer ist.
   * @return       boolean, true wenn der Vector leer ist.
   */
  public static boolean isEmpty() {
    return punkteVector.isEmpty();
  }

  /**
   * Fügt dem Vector einen neuen Punkt bzw. eine Matrix bestehend aus 2x1
   * Elementen hinzu. Der registrierte Listener wird benachrichtigt.
   * @param  fX_m  float, x-Wert des anzufügenden Punktes.
   * @param  fY_m  float, y-Wert des anzufügenden Punktes.
   */
  public static void addNewPoint(float fX_m, float fY_m)
  {
    // The Punkt and its 2x1 column-vector copy are appended together, so the two lists keep the
    // same length and order.
    punkteVector.addElement(new Punkt(fX_m, fY_m));
    double parray[][] = {{fX_m}, {fY_m}};
    Matrix point = new Matrix(parray);
    matrixVector.addElement(point);

    // The listener is notified before threadRun, and this overload always starts the redraw; the
    // overload below can skip it.
    pointListener.newPoint(fX_m, fY_m);
    Koordinatensystem.threadRun(true);
  }

  /**
   * Fügt dem Vector einen neuen Punkt bzw. eine Matrix bestehend aus 2x1
   * Elementen hinzu. Nur wenn parStartThread = 'true' ist, wird anschließend
   * der Neuzeichnen-Thread gestartet.
   * @param  fX_m  float, x-Wert des anzufügenden Punktes.
   * @param  fY_m  float, y-Wert des anzufügenden Punktes.
   * @param  parStartThread  boolean, true, wenn der Thread gestartet werden soll.
   */
  public static void addNewPoint(float fX_m, float fY_m, boolean parStartThread)
  {
    // randomizeValues calls this with false, so generating many points starts no redraw per point;
    // the caller then starts one redraw itself.
    punkteVector.addElement(new Punkt(fX_m, fY_m));
    double parray[][] = {{fX_m}, {fY_m}};
    Matrix point = new Matrix(parray);
    matrixVector.addElement(point);

    pointListener.newPoint(fX_m, fY_m);
    if(parStartThread == true)
    	Koordinatensystem.threadRun(true);
  }

  /**
   * Löscht Element an der übergebenen Position im Vector punkteVector, setzt
   * selectedPoint auf -1 sowie führt einen Thread-Start mit Auto-Skalierung aus.
   * @param  iPosition  int, Stelle des zu löschenden Elements.
   */
  public static void removePointAtPosition(int iPosition) {
    // Both lists are shortened at the same index, so later points shift down in step. An index
    // outside 0..size-1 makes Vector throw ArrayIndexOutOfBoundsException before the listener is
    // told.
    punkteVector.removeElementAt(iPosition);
    matrixVector.removeElementAt(iPosition);

    pointListener.deletePoint(iPosition);
    // The field is assigned directly. Unlike setSelectedPoint(-1), this neither calls the
    // listener's selectPoint nor toggles the edit and delete controls.
    selectedPoint = -1;    
    Koordinatensystem.threadRun(true);
  }

  /**
   * Ändert das Element an der angegebenen Position, führt einen Thread-Start mit
   * Auto-Skalierung durch.
   * @param  fX_m      float, x-Wert des anzufügenden Punktes.
   * @param  fY_m      float, y-Wert des anzufügenden Punktes.
   * @param  iPosition int, Stelle des Elementes, welches verändert werden soll.
   */
  public static void setPointAtPosition(float fX_m, float fY_m, int iPosition) {
    // Replaces the point in both lists at the same index; new Punkt and Matrix objects take the
    // place of the old ones.
    punkteVector.setElementAt(new Punkt(fX_m, fY_m), iPosition);
    double parray[][] = {{fX_m}, {fY_m}};
    Matrix point = new Matrix(parray);
    matrixVector.setElementAt(point, iPosition);

    pointListener.changePoint(fX_m, fY_m, iPosition);
    Koordinatensystem.threadRun(true);
  }

  /**
   * Speichert den selektierten Punkt und aktiviert bzw. deaktiviert die
   * Bearbeiten- und Löschen-Elemente in Toolbar und Menüs.
   * @param  iNewPoint  int, Position des Punktes im Vektor.
   */
  public static void setSelectedPoint(int iNewPoint) {
    // The value -1 means no selection and disables the edit and delete actions in the toolbar,
    // menu bar and popup menu. Any other value enables them.
    selectedPoint = iNewPoint;
    pointListener.selectPoint(iNewPoint);
    if (iNewPoint != -1) {
      Toolbar.enableToolbarElementPunktBearbeiten(true);
      Toolbar.enableToolbarElementPunktLoeschen(true);
      Menuleiste.setMenuPunktBearbeiten(true);
      Menuleiste.setMenuPunktLoeschen(true);
      StreuellipsenFrame.setPopMenuPunktBearbeiten(true);
      StreuellipsenFrame.setPopMenuPunktLoeschen(true);
    } else {
      Toolbar.enableToolbarElementPunktBearbeiten(false);
      Toolbar.enableToolbarElementPunktLoeschen(false);
      Menuleiste.setMenuPunktBearbeiten(false);
      Menuleiste.setMenuPunktLoeschen(false);
      StreuellipsenFrame.setPopMenuPunktBearbeiten(false);
      StreuellipsenFrame.setPopMenuPunktLoeschen(false);
    }
  }

  /**
   * Löscht alle Einträge in punkteVector. Setzt die Auto-Skalierung auf den Wert
   * von parResetAll und selectedPoint auf -1. Sollen alle Einstellungen auf
   * Funktionsstart zurückgesetzt werden, muss parResetAll = 'true' sein. Dadurch
   * wird auch das Menu auf Voreinstellung gesetzt.
   * @param  parResetAll  boolean, true, wenn alle Einstellungen gelöscht werden sollen.
   */
  public static void removeAll(boolean parResetAll) {
    /**
     * Entfernt alle Elemente des Vectors.
     */
    punkteVector.removeAllElements();
    // matrixVector is emptied as well, keeping the parallel lists aligned.
    matrixVector.removeAllElements();

    /**
     * Andere Parameter zurücksetzen (Auto-Skalierung, selectedPoint).
     */
    selectedPoint = -1;
    // Auto-scaling is switched on only for a full reset. randomizeValues passes false and then
    // sets its own fixed scale.
    Koordinatensystem.setAutoSkalierung(parResetAll);
    pointListener.removeAllPoints();
    Menuleiste.setMenuPunktBearbeiten(false);
    Menuleiste.setMenuPunktLoeschen(false);
    // The Mahalanobis menu, toolbar and popup entries are disabled in both modes.
    Menuleiste.setMenuMahalanobisdistanz(false);
    /**
     * Toolbar setzen.
     */
    Toolbar.enableToolbarElementPunktBearbeiten(false);
    Toolbar.enableToolbarElementPunktLoeschen(false);
    Toolbar.enableToolbarElementMahalanobisMenu(false);
    /**
     * Popup-Menu setzen.
     */
    StreuellipsenFrame.setPopMenuPunktBearbeiten(false);
    StreuellipsenFrame.setPopMenuPunktLoeschen(false);
    StreuellipsenFrame.setPopMenuMaha(false);
    StreuellipsenFrame.setEventEnabled(true);
    /**
     * Parameter nur zurückgesetzt, wenn parResetAll = 'true'.
     */
    if (parResetAll == true) {
      // With parResetAll true, the ellipse box, Mahalanobis point, view toggles, second-ellipse
      // distance, result panel and generator parameters return to their start values. With false,
      // all of these survive, which lets randomizeValues clear the points while keeping the
      // parameters it is about to use.
      fEllipseXMin = 0;
      fEllipseXMax = 0;
      fEllipseYMin = 0;
      fEllipseYMax = 0;
      
      fMahaPointXValue = 0;
      fMahaPointYValue = 0;
      
      Menuleiste.setRasterState(true);
      Menuleiste.setBeschriftungState(true);
      Menuleiste.setEllipseState(true);
      Menuleiste.setMahalanobisdistanzState(false);
      Menuleiste.setGeneriereZufallszahlen(false);
      Menuleiste.setExactValues(false);

      Toolbar.enableToolbarElementEllipse(true);
      Toolbar.enableToolbarElementMahalanobis(false);
      Toolbar.enableToolbarElementGeneriereZufallszahlen(false);
      
      Koordinatensystem.setZeichneRaster(true);
      Koordinatensystem.setAchsenbeschriftung(true);
      Koordinatensystem.setZeichneEllipse(true);
      Koordinatensystem.setZeichneMahalanobisdistanz(false);
      Koordinatensystem.setZeichneZufallszahlen(false);
      Koordinatensystem.setZeichneZweiteEllipse(false);

      StreuellipsenFrame.setPopMenuGeneriereZufallszahlen(false);

      fZweiteEllipseMitAbstandD = 0;
      
      PlottErgebnis.resetWerte();

      /**
       * Variablen für Zufallszahlengenerator setzen.
       */
      fMittelwertX = 0;
      fMittelwertY = 0;
      fStandardabweichungX = 0;
      fStandardabweichungY = 0;
      fKorrelationskoeffizient = 0;
      iAnzahlZufallszahlen = 0;
    }
    // The redraw starts in both modes, after all flags have been set.
    Koordinatensystem.threadRun(true);
  }

  /**
   * Coordinates of the point whose Mahalanobis distance is computed. They are set through the two
   * setters, read by the range methods and by both distance methods, and zeroed only by
   * removeAll(true).
   */
  private static float fMahaPointXValue;
  private static float fMahaPointYValue;
  /**
   * Setzt den x-Wert des Mahalanobis-Punktes.
   * @param parMahaPointXValue float, Punkt auf der x-Achse
   */
  public static void setMahaPointXValue(float parMahaPointXValue) {
    fMahaPointXValue = parMahaPointXValue;
  }
   
  /**
   * Setzt den y-Wert des Mahalanobis-Punktes.
   * @param parMahaPointYValue float, Punkt auf der y-Achse
   */
  public static void setMahaPointYValue(float parMahaPointYValue) {
    fMahaPointYValue = parMahaPointYValue;
  }
  
  /**
   * Liefert den Wert des Mahalanobis-Punktes, der auf der X-Achse liegt.
   * @return float mit dem Punkt auf der X-Achse.
   */
  public static float getMahaPointXValue() {
    return fMahaPointXValue;
  }

  /**
   * Liefert den Wert des Mahalanobis-Punktes, der auf der Y-Achse liegt.
   * @return float mit dem Punkt auf der Y-Achse.
   */
  public static float getMahaPointYValue() {
    return fMahaPointYValue;
  }

  /**
   * Liefert den X-Wert an der übergebenen Position im Vector punkteVector zurück.
   * @param  iPosition  int, Stelle des gesuchten Wertes im Vector.
   * @return            float, X-Werte an der angebenen Stelle.
   */
  public static float getXValueAtPosition(int iPosition) {
    // Throws ArrayIndexOutOfBoundsException, as Vector.elementAt does, for an index outside
    // 0..getSize()-1.
    return punkteVector.elementAt(iPosition).getX();
  }

  /**
   * Liefert den Y-Wert an der übergebenen Position im Vector punkteVector zurück.
   * @param  iPosition  int, Stelle des gesuchten Wertes im Vector.
   * @return            float, Y-Werte an der angebenen Stelle.
   */
  public static float getYValueAtPosition(int iPosition) {
    return punkteVector.elementAt(iPosition).getY();
  }

  /**
   * Übernimmt die Dimensionen der Streuellipse des Koordinatensystems (Skalierungen).
   * @param fWertXMin float, Skalierung in X-Richtung (Start).
   * @param fWertXMax float, Skalierung in X-Richtung (Ende).
   * @param fWertYMin float, Skalierung in Y-Richtung (Start).
   * @param fWertYMax float, Skalierung in Y-Richtung (Ende).
   */
  public static void setDimensionenEllipse(float fWertXMin, float fWertXMax, float fWertYMin, float fWertYMax) {
	  // Values are stored as given and are read only by the four range methods.
	  fEllipseXMin = fWertXMin;
	  fEllipseXMax = fWertXMax;
	  fEllipseYMin = fWertYMin;
	  fEllipseYMax = fWertYMax;
  }
  
  /**
   * Only stored and returned here; removeAll(true) resets it to 0.
   */
  private static float fZweiteEllipseMitAbstandD = 0;
  
  /**
   * Setzt den Abstand einer zweiten Streuellipse zur ersten.
   * @param fZweiteEllipseMit3DAbstand float, Abstand der zweiten Ellipse.
   */
  public static void setAbstandZweiterEllipse(float fZweiteEllipseMit3DAbstand) {
	fZweiteEllipseMitAbstandD = fZweiteEllipseMit3DAbstand;   
  }
  
  /**
   * Liefert den Abstand einer zweiten Streuellipse zur ersten.
   * @return float, Abstand der zweiten Ellipse.
   */
  public static float getAbstandZweiterEllipse() {
	   return fZweiteEllipseMitAbstandD;   
  }

  /**
   * Variablen für Zufallszahlengenerator, speichert x-Komponente des Mittelwerts.
   */
  private static float fMittelwertX = 0;

  /**
   * Variablen für Zufallszahlengenerator, speichert y-Komponente des Mittelwerts.
   */
  private static float fMittelwertY = 0;

  /**
   * Variablen für Zufallszahlengenerator, speichert x-Komponente der Standardabweichung.
   */
  private static float fStandardabweichungX = 0;

  /**
   * Variablen für Zufallszahlengenerator, speichert y-Komponente der Standardabweichung.
   */
  private static float fStandardabweichungY = 0;

  /**
   * Variablen für Zufallszahlengenerator, speichert den Korrelationskoeffizienten.
   */
  private static float fKorrelationskoeffizient = 0;

  /**
   * Variablen für Zufallszahlengenerator, speichert die Anzahl der zu generierenden
   * Zufallszahlen.
   */
  private static int iAnzahlZufallszahlen = 0;

  /**
   * Variablen für Zufallszahlengenerator, speichert die generierten Zufallszahlen
   * der x-Komponente.
   */
  private static float fZufallszahlenX[];

  /**
   * Variablen für Zufallszahlengenerator, speichert die generierten Zufallszahlen
   * der y-Komponente.
   */
  private static float fZufallszahlenY[];

  /**
   * Liefert den Mittelwert der x-Komponente zurück.
   * @return float, Mittelwert.
   */
  public static float getMittelwertX() {
    return fMittelwertX;
  }

  /**
   * Liefert den Mittelwert der y-Komponente zurück.
   * @return float, Mittelwert.
   */
  public static float getMittelwertY() {
    return fMittelwertY;
  }

  /**
   * Liefert die Standardabweichung der x-Komponente zurück.
   * @return float, Standardabweichung.
   */
  public static float getStandardabweichungX() {
    return fStandardabweichungX;
  }

  /**
   * Liefert die Standardabweichung der y-Komponente zurück.
   * @return float, Standardabweichung.
   */
  public static float getStandardabweichungY() {
    return fStandardabweichungY;
  }
  
  /**
   * Liefert den Korrelationskoeffizienten zurück.
   * @return float, Korrelationskoeffizient.
   */
  public static float getKorrelationskoeffizient() {
    return fKorrelationskoeffizient;
  }

  /**
   * Liefert die Anzahl der zu generierenden Zufallszahlen zurück.
   * @return int, Anzahl der zu generierenden Zufallszahlen.
   */
  public static int getAnzahlZufallszahlen() {
    return iAnzahlZufallszahlen;
  }

  /**
   * Liefert die exakte Kovarianzmatrix zurück, die aus den Parametern des
   * Generators berechnet wurde.
   * @return Matrix, Kovarianzmatrix.
   */
  public static Matrix getExactKovarianzmatrix() {
    // Returns null until gibZufallszahlenaus has run at least once.
    return exactKovarianzmatrix;
  }

  /**
   * Liefert die exakte Mittelwertmatrix des Generators zurück.
   * @return Matrix, Mittelwertmatrix.
	 */
  public static Matrix getExactMittelwertmatrix() {
    return exactMittelwertmatrix;
  }

  /**
   * Setzt die x-Komponente des Mittelwerts für den Zufallszahlengenerator.
   * @param mittelwertX float, Mittelwert der x-Komponente.
   */
  public static void setMittelwertX(float mittelwertX) {
    fMittelwertX = mittelwertX;
  }

  /**
   * Setzt die y-Komponente des Mittelwerts für den Zufallszahlengenerator.
   * @param mittelwertY float, Mittelwert der y-Komponente.
   */
  public static void setMittelwertY(float mittelwertY) {
    fMittelwertY = mittelwertY;
  }

  /**
   * Setzt die x-Komponente der Standardabweichung für den Zufallszahlengenerator.
   * @param standardabweichungX float, Standardabweichung der x-Komponente.
   */
  public static void setStandardabweichungX(float standardabweichungX) {
    fStandardabweichungX = standardabweichungX;
  }

  /**
   * Setzt die y-Komponente der Standardabweichung für den Zufallszahlengenerator.
   * @param standardabweichungY float, Standardabweichung der y-Komponente.
   */
  public static void setStandardabweichungY(float standardabweichungY) {
    fStandardabweichungY = standardabweichungY;
  }

  /**
   * Setzt die Anzahl der zu erzeugenden Zufallszahlen für den Zufallszahlengenerator.
   * @param anzahlZufallszahlen int, Anzahl der Zufallszahlen.
   */
  public static void setAnzahlZufallszahlen(int anzahlZufallszahlen) {
    iAnzahlZufallszahlen = anzahlZufallszahlen;
  }

  /**
   * Setzt den Korrelationskoeffizienten für den Zufallszahlengenerator.
   * @param korrelationskoeffizient float, Korrelationskoeffizient.
   */
  public static void setKorrelationskoeffizient(float korrelationskoeffizient) {
    fKorrelationskoeffizient = korrelationskoeffizient;
  }

  /**
   * Generiert die Zufallszahlen mit den entsprechenden Eigenschaften.
   */
  public static void gibZufallszahlenaus() {
    // Points are generated first, which clears the old ones. The exact mean and covariance are
    // then derived from the same parameters, so both describe one generator run.
    randomizeValues();
    exactValues();
  }

  /**
   * Liefert den exakten Mahalanobisabstand des Mahalanobis-Punktes zurück,
   * berechnet aus den Parametern des Generators.
   * @return float, exakter Mahalanobisabstand;
   */
  public static float getExactMahalanobisDistanz() {
    // Closed form of (p-m)' * S^(-1) * (p-m) for the 2x2 generator covariance S = [[k, v], [v,
    // n]], whose inverse is [[n, -v], [-v, k]] / (k*n - v*v). No Jama matrix and no generated
    // sample is used. Example: means 0, both deviations 1, correlation 0 and point (3, 4) give s =
    // 1, u = 9 + 16 = 25 and a distance of 5.
    double x, y, k, n, u, v, s, z;
    float mhd = 0;

    v = getKorrelationskoeffizient() * getStandardabweichungX() * getStandardabweichungY();
    k = Math.pow(getStandardabweichungX(), 2);
    n = Math.pow(getStandardabweichungY(), 2);
    
    x = getMahaPointXValue() - getMittelwertX();
    y = getMahaPointYValue() - getMittelwertY();
    // s is the determinant of S. It is 0 when the correlation is +1 or -1 or a deviation is 0, and
    // the double division then yields Infinity or NaN instead of throwing.
    s = k * n - v * v;
    u = n * Math.pow(x, 2) - 2 * v * x * y + k * Math.pow(y, 2);  
    z = u / s;
    mhd = (float)Math.sqrt(z);
          
    return mhd;
  }

  /**
   * Berechnet die Daten mithilfe des Zufallsgenerators.
   */
  private static void randomizeValues() {
    // Clears the existing points but keeps the generator parameters, because false skips the
    // parameter reset.
    removeAll(false);
    Koordinatensystem.setAutoSkalierung(false);
    // Fixes the view to the mean plus or minus three standard deviations on each axis. Example:
    // mean X 10 and deviation 2 give an x range of 4 to 16.
    Koordinatensystem.setSkalierung(fMittelwertX - 3 * fStandardabweichungX, fMittelwertX + 3 * fStandardabweichungX, fMittelwertY - 3 * fStandardabweichungY, fMittelwertY + 3 * fStandardabweichungY);
    // Arrays are sized by the requested count; a count of 0 creates empty arrays and adds no
    // points.
    fZufallszahlenX = new float[iAnzahlZufallszahlen];
    fZufallszahlenY = new float[iAnzahlZufallszahlen];
    RandomNumberGenerator generator = new RandomNumberGenerator();
    /**
     * Zufallszahlen für die X-Komponente mit gegebener Standardabweichung berechnen.
     */
    for (int i=0; i<iAnzahlZufallszahlen; i++) {
      // Each x value comes from generator.nextGaussian with the x mean and x deviation,
      // independently of the others.
      fZufallszahlenX[i] = (float)generator.nextGaussian(fMittelwertX, fStandardabweichungX);
    }

    /**
     * Zufallszahlen für die Y-Komponente mit gegebener Standardabweichung und
     * vorgegebenem Korrelationskoeffizient berechnen.
     */
    for (int i=0; i<iAnzahlZufallszahlen; i++) {
      // Each y is drawn from the conditional normal of Y given this x: mean my + r*sy*(x-mx)/sx
      // and deviation sy*sqrt(1-r^2), which gives the pairs the requested correlation r. Example:
      // all means 0, both deviations 1, r = 0.5 and x = 2 give mean 1 and deviation about 0.866.
      float mean = fKorrelationskoeffizient * fStandardabweichungY * (fZufallszahlenX[i] - fMittelwertX) / fStandardabweichungX + fMittelwertY;
      float std  = (float)(fStandardabweichungY * Math.sqrt(1 - fKorrelationskoeffizient * fKorrelationskoeffizient));          
      fZufallszahlenY[i] = (float)generator.nextGaussian(mean, std);
    }

    /**
     * Generierte Zufallszahlen in Datenpunkte, die im Koordinatensystem dargestellt
     * werden, umwandeln.
     */
    for (int i=0; i<iAnzahlZufallszahlen; i++) {
      float valueX = fZufallszahlenX[i];
      float valueY = fZufallszahlenY[i];
      /**
       * Anzahl der Dezimalstellen der Standardabweichung plus eins, mindestens
       * jedoch drei Stellen verwenden.
       */
      int anzDecimalStellenStdAbwX = Transformation.getAnzahlDezimalstellen(fStandardabweichungX) + 1;
      int anzDecimalStellenStdAbwY = Transformation.getAnzahlDezimalstellen(fStandardabweichungY) + 1;
      
      if (anzDecimalStellenStdAbwX < 3) anzDecimalStellenStdAbwX = 3;
      if (anzDecimalStellenStdAbwY < 3) anzDecimalStellenStdAbwY = 3;

      // Rounding happens before storage, so the points, mean and covariance use the rounded
      // values, while exactValues uses the unrounded parameters.
      valueX = Transformation.rundeWert(valueX,anzDecimalStellenStdAbwX); 
      valueY = Transformation.rundeWert(valueY,anzDecimalStellenStdAbwY); 
      
      // false suppresses a redraw per point; a single redraw follows the loop.
      addNewPoint(valueX, valueY, false);
    }
    Koordinatensystem.threadRun(true);
  }

  /**
   * Berechnet die exakte Kovarianzmatrix und den exakten Mittelwertvektor
   * aus den Parametern des Datengenerators.
   */
  private static void exactValues() {
    // Builds the theoretical covariance [[sx^2, r*sx*sy], [r*sx*sy, sy^2]] and the mean vector
    // from the generator settings, independent of the drawn points. Example: sx = 2, sy = 3 and r
    // = 0.5 give [[4, 3], [3, 9]].
    double k = Math.pow(fStandardabweichungX, 2);
    double v = fKorrelationskoeffizient * fStandardabweichungX * fStandardabweichungY;
    double n = Math.pow(fStandardabweichungY, 2);
    double parray[][] = {{fMittelwertX}, {fMittelwertY}};
    exactMittelwertmatrix = new Matrix(parray);
    exactKovarianzmatrix  = new Matrix(2, 2);
    exactKovarianzmatrix.set(0, 0, k);
    // v goes into both off-diagonal cells, keeping the matrix symmetric.
    exactKovarianzmatrix.set(1, 0, v);
    exactKovarianzmatrix.set(0, 1, v);
    exactKovarianzmatrix.set(1, 1, n);
  }
  
  /**
   * Berechnet den Mittelwertvektor für die vorhandenen Daten.
   * @return   Matrix, die den Mittelwertvektor enthält.
   */
  public static Matrix getMittelwertMatrix() {
    // The accumulator starts as the 2x1 zero matrix. The method returns null when there are no
    // points, so callers must handle null.
    Matrix xMatrix = new Matrix(2, 1);
    Matrix mittelwert = null;
    int parSize_i = matrixVector.size();

    /**
     * Vector wird nur berechnet, wenn mindestens ein Punkt gesetzt wurde.
     */
    if (parSize_i > 0){
      for (int i=0; i<parSize_i; i++) {
        xMatrix.plusEquals(matrixVector.elementAt(i));
      }
      // timesEquals scales the accumulator in place and returns it, so mittelwert and xMatrix are
      // the same object. The factor is computed in float. Example: points (1, 2) and (3, 4) sum to
      // (4, 6) and give (2, 3).
      mittelwert = xMatrix.timesEquals((float)1/(float)parSize_i);
    }
    return mittelwert;

  }

  /**
   * Berechnet die Werte für die Kovarianzmatrix.
   * @return Matrix, die die Kovarianzmatrix enthält.
   */
  public static Matrix getKovarianzMatrix() {
    // Sample covariance: the sum of outer products (x-m)(x-m)' divided by n-1. It is null for
    // fewer than two points, where n-1 would be 0.
    Matrix mittelwertMatrix = getMittelwertMatrix();
    Matrix kovarianz = null;
    /**
     * Nur wenn zwei oder mehr Punkte gesetzt wurden, wird die Kovarianzmatrix 
     * berechnet.
     */
    if (getSize() > 1) {
      kovarianz = new Matrix(2,2);
      Matrix xmittel = null;
      Matrix xmittelT = null;
      Matrix x = null;
      int parSize_i = matrixVector.size();
    
      for (int i=0; i<parSize_i; i++) {
        x = matrixVector.elementAt(i);
        xmittel = x.minus(mittelwertMatrix);
        xmittelT = xmittel.transpose();
        // minus, transpose and times return new matrices, so the stored point matrices are not
        // altered; only kovarianz accumulates in place.
        kovarianz.plusEquals(xmittel.times(xmittelT));
      }
      // Example: points (1, 2) and (3, 4) with mean (2, 3) give deviations (-1, -1) and (1, 1).
      // Each outer product is [[1, 1], [1, 1]], and the sum [[2, 2], [2, 2]] is divided by 1.
      kovarianz.timesEquals((float)1/(float)(parSize_i - 1));
    }
    return kovarianz;
  }

  /**
   * Berechnet den Mahalanobisabstand.
   * @return float, der Mahalanobisabstand.
   */
  public static float getMahalanobisdistanz() {
    float mahalanobisdistanz = 0;
    Matrix maha = null;
    // The current Mahalanobis point as a 2x1 column vector, matching the shape of the stored
    // points.
    double marray[][] = {{fMahaPointXValue}, {fMahaPointYValue}};
    Matrix mahalanobispunkt = new Matrix(marray);

    /**
     * Fehler bei der Berechnung (z.B. fehlende oder singuläre Kovarianzmatrix)
     * werden abgefangen; der Abstand bleibt dann 0.
     */
    try {
      // With only the points (1, 2) and (3, 4), the covariance [[2, 2], [2, 2]] has determinant 0,
      // so inverse throws and the method returns 0.
      Matrix inverseKovarianzmatrix = getKovarianzMatrix().inverse();

      /**
       * Mittelwert vom Mahalanobis-Punkt abziehen und (x-M)' * K^(-1) * (x-M)
       * berechnen; die Wurzel wird anschließend gezogen.
       */
      Matrix distanz = mahalanobispunkt.minus(getMittelwertMatrix());
      // The product of 1x2, 2x2 and 2x1 matrices is a 1x1 matrix holding the squared distance.
      maha           = distanz.transpose().times(inverseKovarianzmatrix).times(distanz);

      mahalanobisdistanz = (float)maha.get(0, 0);
      mahalanobisdistanz = (float)Math.sqrt(mahalanobisdistanz);
    } catch (RuntimeException ex) {
    }
    return mahalanobisdistanz;
  }

  /**
   * Berechnet Schwerpunkt, Kovarianzmatrix, Eigenwerte und Eigenvektoren und
   * überträgt die Werte in den PlottErgebnis-Frame.
   */
  public static void berechneWerteUndAusgabe() {
    // Each call recomputes the mean and covariance from the stored points; nothing is cached.
    Matrix schwerpunkt = getMittelwertMatrix();
    Matrix kovarianz   = getKovarianzMatrix();
    
    /**
     * Nur wenn Schwerpunkt und Kovarianz berechnet werden konnten, wird der Rest
     * der Werte berechnet.
     */
     if ((schwerpunkt != null) && (kovarianz != null)) {
        // Eigenwert is built from the sample covariance. Its index 0 and index 1 results are
        // paired below, so the eigenvalue, eigenvector and semi-axis of the same index stay
        // together.
        Eigenwert eigenwert = new Eigenwert(kovarianz);
        double    eigenwerte[]   = eigenwert.getEigenwerte();
        Matrix    eigenvektor1   = eigenwert.getNormierterEigenvektor(1);
        Matrix    eigenvektor2   = eigenwert.getNormierterEigenvektor(0);
        float     halbachse1     = eigenwert.getHalbachse(1);
        float     halbachse2     = eigenwert.getHalbachse(0);
        float     korrelationsfaktor  = eigenwert.getKorrelationsfaktor();

        /**
         * Übergeben der berechneten Werte an die Plottklasse.
         */
        if (schwerpunkt != null)
          PlottErgebnis.setSchwerpunkt(schwerpunkt);
        if (kovarianz != null)
          PlottErgebnis.setKovarianzMatrix(kovarianz);

        if (getSize() > 1) {
          /**
           * Übergeben der Eigenwerte, Eigenvektoren und Halbachsen; der größere
           * Eigenwert wird als E1 übergeben.
           */
          if (eigenwerte[1] > eigenwerte[0]) {
            PlottErgebnis.setEigenwertE1(eigenwerte[1]);
            PlottErgebnis.setEigenwertE2(eigenwerte[0]);
            PlottErgebnis.setEigenvektorE1(eigenvektor1);
            PlottErgebnis.setEigenvektorE2(eigenvektor2);
            PlottErgebnis.setHalbachseA(halbachse1);
            PlottErgebnis.setHalbachseB(halbachse2);
          } else {
            PlottErgebnis.setEigenwertE1(eigenwerte[0]);
            PlottErgebnis.setEigenwertE2(eigenwerte[1]);
            PlottErgebnis.setEigenvektorE2(eigenvektor1);
            PlottErgebnis.setEigenvektorE1(eigenvektor2);
            PlottErgebnis.setHalbachseA(halbachse2);
            PlottErgebnis.setHalbachseB(halbachse1);
          }
          
          // An exact 0 replaces only the eigenvectors, using the axis unit vectors (1, 0) and (0,
          // -1); eigenvalues and semi-axes stay as set above. The axis with the larger variance,
          // read from a freshly computed covariance, becomes E1. Example: covariance [[4, 0], [0,
          // 1]] makes the horizontal vector E1.
          if (korrelationsfaktor == 0) {
            /**
             * Ohne Korrelation werden die Eigenvektoren an den Koordinatenachsen
             * ausgerichtet.
             */
            Matrix hori = new Matrix(2, 1);
            hori.set(0, 0,  1);
            hori.set(1, 0,  0);
            Matrix vert = new Matrix(2, 1);
            vert.set(0, 0,  0);
            vert.set(1, 0, -1);
            
            if (getKovarianzMatrix().get(0, 0) > getKovarianzMatrix().get(1, 1)) {
              PlottErgebnis.setEigenvektorE1(hori);
              PlottErgebnis.setEigenvektorE2(vert);
            } else {
              PlottErgebnis.setEigenvektorE1(vert);
              PlottErgebnis.setEigenvektorE2(hori);
            }
          }

          /**
           * Mahalanobisdistanz berechnen und Wert wenn aktiviert übergeben.
           */
          if (Koordinatensystem.getZeichneMahalanobisdistanz()) {
            PlottErgebnis.setMahalanobisDistanz(getMahaPointXValue(), getMahaPointYValue(), getMahalanobisdistanz());
          } else {
            PlottErgebnis.resetMahalanobis();
          }
        }
     }
  }

  /**
   * Ermittelt, welcher Punkt im Vector selektiert wurde.
   * @return int, selektierter Punkt.
   */
  public static int getSelectedPoint() {
    return selectedPoint;
  }

  /**
   * Index des selektierten Punktes im Vector, -1 wenn keiner selektiert ist.
   */
  private static int selectedPoint = -1;

  /**
   * Fügt einen neuen KoordinatenwerteListener hinzu.
   * @param newPointListener KoordinatenwerteListener, Listener der angesprochen wird.  
   */
  public static void addNeueKoordinatenwerteListener(KoordinatenwerteListener newPointListener) {
    // Replaces any earlier listener; only the latest one receives notifications.
    pointListener = newPointListener;
  }

}
