/*
 * Builds the program's Swing menu bar and turns menu commands into calls on the point store
 * Koordinatenwerte, on dialogs and on the Koordinatensystem drawing. The constructor creates every
 * menu and keeps most items in static fields. Other classes then use the static getters and
 * setters to read check box states and to enable or disable items, so a Menuleiste must be built
 * before any of them is called. One inner Adapter receives the action and item events. It
 * dispatches actions by comparing the action command with the menu label text, and item events by
 * comparing the source object. Example entries empty the point store and then load fixed data sets
 * through the private example methods.
 */
import java.awt.Event;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Klasse, die eine Menueleiste fuer das Programm initialisiert und die
 * entsprechenden Kommandos ausloest.
 */
public class Menuleiste
{
	/**
	 * The bar filled by the constructor; getMenuBar hands it to the window that shows it.
	 */
	private JMenuBar mbar;
	/**
	 * These menus and the items below are static, so all instances share them. Each constructor
	 * call overwrites them, so the static accessors always act on the most recently built menu
	 * bar.
	 */
	private static JMenu menuEinstellungen;
	private static JMenu menuBearbeiten;
	private static JMenu menuAnsicht;
	private static JMenu menuLF;
	private static JMenu menuHilfe;
	/**
	 * View check boxes. The constructor starts Raster and Beschriftung checked and enabled,
	 * Ellipse checked but disabled, and Mahalanobisdistanz unchecked and disabled.
	 */
	private static JCheckBoxMenuItem checkboxMenuItemRaster;
	private static JCheckBoxMenuItem checkboxMenuItemBeschriftung;
	private static JCheckBoxMenuItem checkboxMenuItemMahalanobisdistanz;
	private static JCheckBoxMenuItem checkboxMenuItemEllipse;

	/**
	 * Look-and-feel choices, joined in one ButtonGroup in the constructor. None is selected at
	 * start.
	 */
	private static JRadioButtonMenuItem radioWindows;
	private static JRadioButtonMenuItem radioMetal;
	private static JRadioButtonMenuItem radioMotif;

	/**
	 * Edit items that the constructor creates disabled. Only the static setters below enable them
	 * again, so other classes decide when they are usable.
	 */
	private static JMenuItem menuItemPktLoeschen;
	private static JMenuItem menuItemPktBearbeiten;
	private static JMenuItem menuItemMahalanobisdistanz;
	private static JMenuItem menuItemGeneriereZufallszahlen;
	private static JMenuItem menuItemExactValues;

	/**
	 * The frame whose component tree setLookAndFeel refreshes and which the Beenden item disposes.
	 */
	private JFrame m_frame;
	/**
	 * One listener shared by every item except Beenden, which gets its own anonymous
	 * ActionListener.
	 */
	private Adapter adapter = new Adapter();
	
	/**
	 * Checked only in Adapter.actionPerformed. While false, all menu commands routed through the
	 * adapter are ignored, but check box and radio item events still run, and so does Beenden.
	 */
	private static boolean eventEnabled = true;
	
	/**
	 * Used only by the HTML-Anleitung command, which resolves the manual's URL against this
	 * applet's code base.
	 */
	private JApplet applet;

	/**
	 * Konstruktor
	 */
	public Menuleiste(JFrame frame, JApplet applet)
	{
		// Both references are stored before any menu is built, because the Beenden listener and
		// the adapter read them later.
		m_frame = frame;
		this.applet = applet;

		// Order of the addMenuBarItem calls is the left-to-right order of the menus in the bar.
		mbar = new JMenuBar();
		// The char argument becomes the menu's mnemonic, for example 'E' opens Einstellungen with
		// the keyboard.
		menuEinstellungen = addMenuBarItem(mbar, "Einstellungen", 'E');
		menuBearbeiten = addMenuBarItem(mbar, "Bearbeiten", 'B');
		menuAnsicht = addMenuBarItem(mbar, "Ansicht", 'A');
		menuLF = addMenuBarItem(mbar, "Look&Feel", 'L');
		// The help menu uses the overload without a mnemonic.
		menuHilfe = addMenuBarItem(mbar, "?");
		

		// Every label passed here is also the action command the Adapter compares against, so a
		// label and its matching string in actionPerformed must be changed together.
		addMenuItem(menuEinstellungen, "Neu", adapter);
		
		// Nested submenu; it is added to Einstellungen only after its items and sub-submenus are
		// filled.
		JMenu menuBeispiele = new JMenu("Beispiele");
		
		addMenuItem(menuBeispiele, "Körpergröße/-gewicht", adapter);
		addMenuItem(menuBeispiele, "Übungsaufgabe Kapitel 2-5", adapter);
		
		// Each iris label selects one 50-point data set in actionPerformed.
		JMenu menuIris = new JMenu("Irisdaten");
		addMenuItem(menuIris, "Setosa", adapter);
		addMenuItem(menuIris, "Versicolor", adapter);
		addMenuItem(menuIris, "Verginica", adapter);
		menuBeispiele.add(menuIris);
		
		// The labels contain slashes and a dollar sign; these exact strings are matched in
		// actionPerformed.
		JMenu menuStudenten = new JMenu("Studenten");
		addMenuItem(menuStudenten, "Bewerber/Top10", adapter);
		addMenuItem(menuStudenten, "Bewerber/$proStudent", adapter);
		menuBeispiele.add(menuStudenten);
		
		addMenuItem(menuBeispiele, "Zigaretten-/Todesrate", adapter);
		addMenuItem(menuBeispiele, "Achtung: Gegenbeispiel", adapter);
		menuEinstellungen.add(menuBeispiele);
		// Separators only group the entries visually; they send no events.
		menuEinstellungen.addSeparator();
		
		// Ctrl+P opens the axis scaling dialog through the adapter.
		addMenuItem(menuEinstellungen, "Achsenskalierung", 'P', adapter);
		addMenuItem(menuEinstellungen, "Farbeinstellungen", adapter);
		menuEinstellungen.addSeparator();
		// Uses the overload without a listener, then attaches its own listener to the returned
		// item. Because of that, quitting does not go through the adapter and is not blocked by
		// eventEnabled.
		addMenuItem(menuEinstellungen, "Beenden", 'Q').addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e)
					{
						// Clears all points and stops the threads of StartStreuellipsen and
						// Koordinatensystem before the frame is disposed.
						Koordinatenwerte.removeAll(true);
						StartStreuellipsen.stopThread();
						Koordinatensystem.stopThread();
						m_frame.dispose();
					}
				});

		// Ctrl+N opens the dialog for a new point.
		addMenuItem(menuBearbeiten, "Neuer Punkt", 'N', adapter);
		menuBearbeiten.addSeparator();

		// Built inline instead of with addMenuItem so the reference can go into a static field and
		// the item can be disabled before it is added.
		menuItemPktBearbeiten = new JMenuItem("Punkt bearbeiten");
		menuItemPktBearbeiten.addActionListener(adapter);
		// The char 'B' widens to int, so getKeyStroke(int keyCode, int modifiers) is chosen. This
		// works because uppercase letters equal their VK_ key codes ('B' is 66, VK_B). A lowercase
		// letter would map to a different key.
		menuItemPktBearbeiten.setAccelerator(KeyStroke.getKeyStroke('B',
				Event.CTRL_MASK));
		// Stays disabled until setMenuPunktBearbeiten(true) is called from outside.
		menuItemPktBearbeiten.setEnabled(false);
		menuBearbeiten.add(menuItemPktBearbeiten);

		menuItemPktLoeschen = new JMenuItem("Punkt löschen");
		menuItemPktLoeschen.addActionListener(adapter);
		// Ctrl+X; stays disabled until setMenuPunktLoeschen(true).
		menuItemPktLoeschen.setAccelerator(KeyStroke.getKeyStroke('X',
				Event.CTRL_MASK));
		menuItemPktLoeschen.setEnabled(false);
		menuBearbeiten.add(menuItemPktLoeschen);
		menuBearbeiten.addSeparator();

		menuItemMahalanobisdistanz = new JMenuItem("Mahalanobisdistanz");
		menuItemMahalanobisdistanz.addActionListener(adapter);
		// Ctrl+D; the item shares its label with the Ansicht check box, but only this item sends
		// an action event.
		menuItemMahalanobisdistanz.setAccelerator(KeyStroke.getKeyStroke('D',
				Event.CTRL_MASK));
		menuItemMahalanobisdistanz.setEnabled(false);
		menuBearbeiten.add(menuItemMahalanobisdistanz);		
		menuBearbeiten.addSeparator();

		// Ctrl+R opens the random number settings dialog.
		addMenuItem(menuBearbeiten, "Zufallszahlen-Einstellungen", 'R', adapter);
		
		menuItemGeneriereZufallszahlen = new JMenuItem("Generiere Zufallszahlen");
		menuItemGeneriereZufallszahlen.addActionListener(adapter);
		// Ctrl+G; stays disabled until setGeneriereZufallszahlen(true).
		menuItemGeneriereZufallszahlen.setAccelerator(KeyStroke.getKeyStroke('G',
				Event.CTRL_MASK));
		menuItemGeneriereZufallszahlen.setEnabled(false);
		menuBearbeiten.add(menuItemGeneriereZufallszahlen);

		// No accelerator; enabled only through setExactValues.
		menuItemExactValues = new JMenuItem("Exakte Werte");
		menuItemExactValues.addActionListener(adapter);
		menuItemExactValues.setEnabled(false);
		menuBearbeiten.add(menuItemExactValues);

		// The second constructor argument makes the box start checked. An ItemListener is added
		// instead of an ActionListener, so its changes reach itemStateChanged.
		checkboxMenuItemRaster = new JCheckBoxMenuItem("Raster", true);
		checkboxMenuItemRaster.addItemListener(adapter);
		menuAnsicht.add(checkboxMenuItemRaster);

		checkboxMenuItemBeschriftung = new JCheckBoxMenuItem("Beschriftung",
				true);
		checkboxMenuItemBeschriftung.addItemListener(adapter);
		menuAnsicht.add(checkboxMenuItemBeschriftung);

		// Starts checked but disabled; setEnableEllipseState must enable it before the user can
		// toggle it.
		checkboxMenuItemEllipse = new JCheckBoxMenuItem("Ellipse", true);
		checkboxMenuItemEllipse.setEnabled(false);
		checkboxMenuItemEllipse.addItemListener(adapter);
		menuAnsicht.add(checkboxMenuItemEllipse);
				
		// Starts unchecked and disabled; setEnableMahalanobisdistanzState enables it.
		checkboxMenuItemMahalanobisdistanz = new JCheckBoxMenuItem("Mahalanobisdistanz", false);
		checkboxMenuItemMahalanobisdistanz.setEnabled(false);
		checkboxMenuItemMahalanobisdistanz.addItemListener(adapter);
		menuAnsicht.add(checkboxMenuItemMahalanobisdistanz);
		
		// erzeugen der RadioButtons
		radioWindows = new JRadioButtonMenuItem();
		radioWindows.setText("Windows");
		// Set before the listener is attached, so no item event fires during construction.
		radioWindows.setSelected(false);
		radioWindows.addItemListener(adapter);

		radioMetal = new JRadioButtonMenuItem();
		radioMetal.setText("Metal");
		radioMetal.setSelected(false);
		radioMetal.addItemListener(adapter);

		radioMotif = new JRadioButtonMenuItem();
		radioMotif.setText("Motif");
		radioMotif.setSelected(false);
		radioMotif.addItemListener(adapter);
		
		// Gruppenbildung
		ButtonGroup group_LookAndFeel = new ButtonGroup();
		// The group keeps at most one of the three radio items selected. Selecting one deselects
		// the previously selected one.
		group_LookAndFeel.add(radioWindows);
		group_LookAndFeel.add(radioMetal);
		group_LookAndFeel.add(radioMotif);
		
		// und ins Menue eintragen
		menuLF.add(radioWindows);
		menuLF.add(radioMetal);
		menuLF.add(radioMotif);

		// Both help entries go through the adapter, so eventEnabled also blocks them.
		addMenuItem(menuHilfe, "HTML-Anleitung", adapter);
		addMenuItem(menuHilfe, "Info", adapter);
	}


	/**
	 * Adds an item with a Ctrl accelerator but no listener. The caller must attach one to the
	 * returned item, as Beenden does.
	 */
	private JMenuItem addMenuItem(JMenu m, String text, char key) {
		JMenuItem i;
		m.add( i = new JMenuItem( text ) );
		// Same char-to-key-code widening as above, for example 'Q' is 81, VK_Q, giving Ctrl+Q.
		i.setAccelerator( KeyStroke.getKeyStroke( key, Event.CTRL_MASK ) );
		
		return i;
	}


	/**
	 * Like the overload above, but it also registers the given listener, which here is always the
	 * shared adapter.
	 */
	private JMenuItem addMenuItem(JMenu m, String text, char key, ActionListener l) {
		JMenuItem i;
		m.add( i = new JMenuItem( text ) );
		i.setAccelerator( KeyStroke.getKeyStroke( key, Event.CTRL_MASK ) );
		i.addActionListener( l );
		
		return i;
	}


	/**
	 * Adds an item without an accelerator; the item is reachable only by mouse or menu navigation.
	 */
	private JMenuItem addMenuItem(JMenu m, String text, ActionListener l) {
		JMenuItem i;
		m.add( i = new JMenuItem( text ) );
		i.addActionListener( l );
		
		return i;
	}
	
	/**
	 * Creates a top-level menu without a mnemonic and appends it to the bar.
	 */
	private JMenu addMenuBarItem(JMenuBar bar, String title) {
		JMenu m = new JMenu(title);
		bar.add(m);
		
		return m;
		
	}


	/**
	 * Liefert ein Menue (Drop-Down-Menu)
	 */
	private JMenu addMenuBarItem(JMenuBar bar, String name, char shortCutKey)
	{
		// Creates a top-level menu, appends it to the bar and gives it the keyboard mnemonic.
		JMenu m = new JMenu( name );
        bar.add(m);

        // Shortcut (hier: ALT)
        m.setMnemonic(shortCutKey);
        
        return m;
	}


	/**
	 * Switches the global Swing look and feel by class name. It then repaints the main window and
	 * the popups in the new style.
	 */
	private void setLookAndFeel(String lookAndFeelClassName)
	{
		try
		{
			// Any exception, such as a class that cannot be loaded on this platform, is only
			// printed. The refresh below then still runs with whatever look and feel is active.
			UIManager.setLookAndFeel(lookAndFeelClassName);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		// updateComponentTreeUI reaches only components inside m_frame.
		SwingUtilities.updateComponentTreeUI(m_frame);
		// Popups outside the frame's tree are updated separately by StreuellipsenFrame.
		StreuellipsenFrame.setPopUpLookAndFeel();
	}


	/**
	 * Liefert die Menueleiste fuer das Hauptfenster
	 */
	public JMenuBar getMenuBar()
	{
		// Returns the same bar instance on every call; the constructor built it completely
		// beforehand.
		return mbar;
	}


	/**
	 * These static accessors read the boxes created by the constructor. Calling them before any
	 * Menuleiste exists throws NullPointerException.
	 */
	public static boolean getRasterState(){
		return checkboxMenuItemRaster.isSelected();
	}
	
	/**
	 * setSelected fires an ItemEvent only if the state actually changes. Setting a new value
	 * therefore also runs the adapter's Raster branch and a redraw.
	 */
	public static void setRasterState(boolean selected){
		checkboxMenuItemRaster.setSelected(selected);
	}
	
	public static boolean getBeschriftungState(){
		return checkboxMenuItemBeschriftung.isSelected();
	}
	
	/**
	 * Like setRasterState, a real change reaches itemStateChanged and redraws the axes labelling.
	 */
	public static void setBeschriftungState(boolean selected){
		checkboxMenuItemBeschriftung.setSelected(selected);
	}
	
	
	public static boolean getMahalanobisdistanzState(){
		return checkboxMenuItemMahalanobisdistanz.isSelected();
	}
	
	
	/**
	 * A real change runs the Mahalanobis branch of itemStateChanged, including the toolbar update
	 * and, when unchecked, resetMahalanobis.
	 */
	public static void setMahalanobisdistanzState(boolean selected){
		checkboxMenuItemMahalanobisdistanz.setSelected(selected);
	}


	
	/**
	 * Enabling only controls whether the user can toggle the box; it does not change its checked
	 * state.
	 */
	public static void setEnableMahalanobisdistanzState(boolean enable){
		checkboxMenuItemMahalanobisdistanz.setEnabled(enable);
	}
	
	
	public static boolean getEllipseState(){
		return checkboxMenuItemEllipse.isSelected();
	}
	
	
	/**
	 * A real change runs the Ellipse branch of itemStateChanged, which updates the toolbar and
	 * redraws.
	 */
	public static void setEllipseState(boolean selected){
		checkboxMenuItemEllipse.setSelected(selected);
	}

	/**
	 * Only enables or disables the box; its checked state, which starts true, is left as it is.
	 */
	public static void setEnableEllipseState(boolean enable){
		checkboxMenuItemEllipse.setEnabled(enable);
	}

	/**
	 * Enables or disables the edit item that opens DlgMahalanobisDistanz; unrelated to the
	 * same-named view check box.
	 */
	public static void setMenuMahalanobisdistanz(boolean enable){
		menuItemMahalanobisdistanz.setEnabled(enable);
	}

	public static void setGeneriereZufallszahlen(boolean enable){
		menuItemGeneriereZufallszahlen.setEnabled(enable);
	}

	public static void setExactValues(boolean enable){
		menuItemExactValues.setEnabled(enable);
	}

	/**
	 * Controls whether the adapter can receive the Punkt bearbeiten command from this item.
	 */
	public static void setMenuPunktBearbeiten(boolean enable){
		menuItemPktBearbeiten.setEnabled(enable);
	}

	
	/**
	 * Enabling this lets Punkt löschen reach the adapter, which removes the point at
	 * Koordinatenwerte.getSelectedPoint().
	 */
	public static void setMenuPunktLoeschen(boolean enable){
		menuItemPktLoeschen.setEnabled(enable);
	}
	
	
	/**
	 * Turns the adapter's action dispatch on or off. Item events and Beenden are not affected.
	 */
	public static void setEventEnabled(boolean enable){
		eventEnabled = enable;  
	}


	/**
	 * Selecting a radio item through code triggers itemStateChanged like a user click. So this
	 * also switches the look and feel, and the ButtonGroup deselects the other items.
	 */
	public static void setRadioMetal(boolean selected) {
		radioMetal.setSelected(selected);
	}
	

	/**
	 * Same as setRadioMetal, for the Windows item.
	 */
	public static void setRadioWindows(boolean selected) {
		radioWindows.setSelected(selected);
	}
	
	/**
	 * Disabling only blocks user selection; a selection made through setRadioWindows still
	 * applies.
	 */
	public static void setEnableRadioWindows(boolean enable) {
		radioWindows.setEnabled(enable);
	}
	
	
	/**
	 * Beispiel: Koerpergroesse / Koerpergewicht
	 */
	private void bsp_Koerpergroesse_Gewicht(){
		// Five fixed points. As in every example method, all calls but the last two pass false,
		// and the last two use the two-argument overload.
		Koordinatenwerte.addNewPoint( 173, 67, false );
		Koordinatenwerte.addNewPoint( 181, 75, false );
		Koordinatenwerte.addNewPoint( 170, 65, false );
		Koordinatenwerte.addNewPoint( 179, 70);
		Koordinatenwerte.addNewPoint( 177, 68);
	}

	
	/**
	 * Beispiel: Uebungsaufgabe Kapitel 2-5
	 */
	private void uebungsaufgabe_kapitel2_5(){
		// Five fixed points loaded after actionPerformed has emptied the store.
		Koordinatenwerte.addNewPoint( 22, 54, false );
		Koordinatenwerte.addNewPoint( 25, 53, false );
		Koordinatenwerte.addNewPoint( 20, 56, false );
		Koordinatenwerte.addNewPoint( 21, 55);
		Koordinatenwerte.addNewPoint( 22, 55);
	}

	
	/**
	 * Irisdaten: von 50 Blumen des Typs Setosa wurden Sepal- und Petal
	 * Laenge und - Breite gemessen
	 */
	private void irisTypSetosa(){
		// 50 points, one call per flower; the first 48 pass false and the last two use the
		// two-argument overload.
		Koordinatenwerte.addNewPoint(33,50,false);
		Koordinatenwerte.addNewPoint(36,46,false);
		Koordinatenwerte.addNewPoint(31,48,false);
		Koordinatenwerte.addNewPoint(36,49,false);
		Koordinatenwerte.addNewPoint(32,44,false);
		Koordinatenwerte.addNewPoint(38,51,false);
		Koordinatenwerte.addNewPoint(30,50,false);
		Koordinatenwerte.addNewPoint(38,51,false);
		Koordinatenwerte.addNewPoint(30,49,false);
		Koordinatenwerte.addNewPoint(36,50,false);
		Koordinatenwerte.addNewPoint(34,54,false);
		Koordinatenwerte.addNewPoint(42,55,false);
		Koordinatenwerte.addNewPoint(29,44,false);
		Koordinatenwerte.addNewPoint(30,48,false);
		Koordinatenwerte.addNewPoint(38,57,false);
		Koordinatenwerte.addNewPoint(37,51,false);
		Koordinatenwerte.addNewPoint(35,55,false);
		Koordinatenwerte.addNewPoint(30,44,false);
		Koordinatenwerte.addNewPoint(32,47,false);
		Koordinatenwerte.addNewPoint(32,50,false);
		Koordinatenwerte.addNewPoint(30,43,false);
		Koordinatenwerte.addNewPoint(35,51,false);
		Koordinatenwerte.addNewPoint(34,50,false);
		Koordinatenwerte.addNewPoint(41,52,false);
		Koordinatenwerte.addNewPoint(31,49,false);
		Koordinatenwerte.addNewPoint(39,54,false);
		Koordinatenwerte.addNewPoint(32,47,false);
		Koordinatenwerte.addNewPoint(34,51,false);
		Koordinatenwerte.addNewPoint(31,49,false);
		Koordinatenwerte.addNewPoint(37,54,false);
		Koordinatenwerte.addNewPoint(39,54,false);
		Koordinatenwerte.addNewPoint(23,45,false);
		Koordinatenwerte.addNewPoint(38,51,false);
		Koordinatenwerte.addNewPoint(35,52,false);
		Koordinatenwerte.addNewPoint(34,46,false);
		Koordinatenwerte.addNewPoint(33,51,false);
		Koordinatenwerte.addNewPoint(34,52,false);
		Koordinatenwerte.addNewPoint(35,50,false);
		Koordinatenwerte.addNewPoint(30,48,false);
		Koordinatenwerte.addNewPoint(34,48,false);
		Koordinatenwerte.addNewPoint(40,58,false);
		Koordinatenwerte.addNewPoint(32,46,false);
		Koordinatenwerte.addNewPoint(44,57,false);
		Koordinatenwerte.addNewPoint(34,52,false);
		Koordinatenwerte.addNewPoint(31,46,false);
		Koordinatenwerte.addNewPoint(35,50,false);
		Koordinatenwerte.addNewPoint(35,51,false);
		Koordinatenwerte.addNewPoint(34,48,false);
		Koordinatenwerte.addNewPoint(34,54);
		Koordinatenwerte.addNewPoint(37,53);
	}

	
	/**
	 * Irisdaten: von 50 Blumen des Typs Versicolor wurden Sepal- und Petal
	 * Laenge und - Breite gemessen
	 */
	private void irisTypVersicolor(){
		// 50 points in the same pattern: 48 calls with false, then two without the flag.
		Koordinatenwerte.addNewPoint(28,57,false);
		Koordinatenwerte.addNewPoint(33,63,false);
		Koordinatenwerte.addNewPoint(32,70,false);
		Koordinatenwerte.addNewPoint(26,58,false);
		Koordinatenwerte.addNewPoint(23,50,false);
		Koordinatenwerte.addNewPoint(27,58,false);
		Koordinatenwerte.addNewPoint(29,60,false);
		Koordinatenwerte.addNewPoint(24,49,false);
		Koordinatenwerte.addNewPoint(27,52,false);
		Koordinatenwerte.addNewPoint(27,58,false);
		Koordinatenwerte.addNewPoint(30,59,false);
		Koordinatenwerte.addNewPoint(23,63,false);
		Koordinatenwerte.addNewPoint(25,63,false);
		Koordinatenwerte.addNewPoint(25,51,false);
		Koordinatenwerte.addNewPoint(29,56,false);
		Koordinatenwerte.addNewPoint(30,66,false);
		Koordinatenwerte.addNewPoint(30,67,false);
		Koordinatenwerte.addNewPoint(22,62,false);
		Koordinatenwerte.addNewPoint(30,61,false);
		Koordinatenwerte.addNewPoint(25,56,false);
		Koordinatenwerte.addNewPoint(32,64,false);
		Koordinatenwerte.addNewPoint(30,54,false);
		Koordinatenwerte.addNewPoint(31,67,false);
		Koordinatenwerte.addNewPoint(26,57,false);
		Koordinatenwerte.addNewPoint(26,57,false);
		Koordinatenwerte.addNewPoint(27,56,false);
		Koordinatenwerte.addNewPoint(34,60,false);
		Koordinatenwerte.addNewPoint(20,50,false);
		Koordinatenwerte.addNewPoint(29,62,false);
		Koordinatenwerte.addNewPoint(22,60,false);
		Koordinatenwerte.addNewPoint(28,61,false);
		Koordinatenwerte.addNewPoint(28,57,false);
		Koordinatenwerte.addNewPoint(31,69,false);
		Koordinatenwerte.addNewPoint(25,55,false);
		Koordinatenwerte.addNewPoint(28,68,false);
		Koordinatenwerte.addNewPoint(28,65,false);
		Koordinatenwerte.addNewPoint(32,59,false);
		Koordinatenwerte.addNewPoint(27,60,false);
		Koordinatenwerte.addNewPoint(28,61,false);
		Koordinatenwerte.addNewPoint(24,55,false);
		Koordinatenwerte.addNewPoint(26,55,false);
		Koordinatenwerte.addNewPoint(30,56,false);
		Koordinatenwerte.addNewPoint(30,57,false);
		Koordinatenwerte.addNewPoint(29,66,false);
		Koordinatenwerte.addNewPoint(24,55,false);
		Koordinatenwerte.addNewPoint(31,67,false);
		Koordinatenwerte.addNewPoint(30,56,false);
		Koordinatenwerte.addNewPoint(29,64,false);
		Koordinatenwerte.addNewPoint(29,61);
		Koordinatenwerte.addNewPoint(23,55);
	}

	
	/**
	 * Irisdaten: von 50 Blumen des Typs Verginica wurden Sepal- und Petal
	 * Laenge und - Breite gemessen
	 */
	private void irisTypVerginica(){
		// 50 points in the same pattern as the other iris sets.
		Koordinatenwerte.addNewPoint(31,67,false);
		Koordinatenwerte.addNewPoint(31,69,false);
		Koordinatenwerte.addNewPoint(30,65,false);
		Koordinatenwerte.addNewPoint(27,58,false);
		Koordinatenwerte.addNewPoint(25,49,false);
		Koordinatenwerte.addNewPoint(25,63,false);
		Koordinatenwerte.addNewPoint(27,63,false);
		Koordinatenwerte.addNewPoint(28,64,false);
		Koordinatenwerte.addNewPoint(27,58,false);
		Koordinatenwerte.addNewPoint(31,64,false);
		Koordinatenwerte.addNewPoint(22,60,false);
		Koordinatenwerte.addNewPoint(32,69,false);
		Koordinatenwerte.addNewPoint(28,56,false);
		Koordinatenwerte.addNewPoint(25,67,false);
		Koordinatenwerte.addNewPoint(31,69,false);
		Koordinatenwerte.addNewPoint(36,72,false);
		Koordinatenwerte.addNewPoint(30,68,false);
		Koordinatenwerte.addNewPoint(28,64,false);
		Koordinatenwerte.addNewPoint(28,63,false);
		Koordinatenwerte.addNewPoint(32,68,false);
		Koordinatenwerte.addNewPoint(34,62,false);
		Koordinatenwerte.addNewPoint(33,67,false);
		Koordinatenwerte.addNewPoint(30,59,false);
		Koordinatenwerte.addNewPoint(32,64,false);
		Koordinatenwerte.addNewPoint(33,67,false);
		Koordinatenwerte.addNewPoint(32,72,false);
		Koordinatenwerte.addNewPoint(30,61,false);
		Koordinatenwerte.addNewPoint(30,77,false);
		Koordinatenwerte.addNewPoint(30,60,false);
		Koordinatenwerte.addNewPoint(32,65,false);
		Koordinatenwerte.addNewPoint(33,63,false);
		Koordinatenwerte.addNewPoint(30,65,false);
		Koordinatenwerte.addNewPoint(38,77,false);
		Koordinatenwerte.addNewPoint(30,76,false);
		Koordinatenwerte.addNewPoint(30,67,false);
		Koordinatenwerte.addNewPoint(38,79,false);
		Koordinatenwerte.addNewPoint(28,77,false);
		Koordinatenwerte.addNewPoint(26,61,false);
		Koordinatenwerte.addNewPoint(28,62,false);
		Koordinatenwerte.addNewPoint(34,63,false);
		Koordinatenwerte.addNewPoint(30,72,false);
		Koordinatenwerte.addNewPoint(30,71,false);
		Koordinatenwerte.addNewPoint(29,63,false);
		Koordinatenwerte.addNewPoint(26,77,false);
		Koordinatenwerte.addNewPoint(28,74,false);
		Koordinatenwerte.addNewPoint(29,73,false);
		Koordinatenwerte.addNewPoint(30,65,false);
		Koordinatenwerte.addNewPoint(27,64,false);
		Koordinatenwerte.addNewPoint(25,57);
		Koordinatenwerte.addNewPoint(28,58);
	}
	

	/**
	 * Beispiel: Zusammenhang Zigarettenkonsum / Sterberate
	 */
	private void smokingExample(){
		// 25 points: 23 with false, then two without the flag.
		Koordinatenwerte.addNewPoint(77,84,false);
		Koordinatenwerte.addNewPoint(137,116,false);
		Koordinatenwerte.addNewPoint(117,123,false);
		Koordinatenwerte.addNewPoint(94,128,false);
		Koordinatenwerte.addNewPoint(116,155,false);
		Koordinatenwerte.addNewPoint(102,101,false);
		Koordinatenwerte.addNewPoint(111,118,false);
		Koordinatenwerte.addNewPoint(93,113,false);
		Koordinatenwerte.addNewPoint(88,104,false);
		Koordinatenwerte.addNewPoint(102,88,false);
		Koordinatenwerte.addNewPoint(91,104,false);
		Koordinatenwerte.addNewPoint(104,129,false);
		Koordinatenwerte.addNewPoint(107,86,false);
		Koordinatenwerte.addNewPoint(112,96,false);
		Koordinatenwerte.addNewPoint(113,144,false);
		Koordinatenwerte.addNewPoint(110,139,false);
		Koordinatenwerte.addNewPoint(125,113,false);
		Koordinatenwerte.addNewPoint(133,146,false);
		Koordinatenwerte.addNewPoint(115,128,false);
		Koordinatenwerte.addNewPoint(105,115,false);
		Koordinatenwerte.addNewPoint(87,79,false);
		Koordinatenwerte.addNewPoint(91,85,false);
		Koordinatenwerte.addNewPoint(100,120,false);
		Koordinatenwerte.addNewPoint(76,60);
		Koordinatenwerte.addNewPoint(66,51);
	}
	
	
	/**
	 * Beispiel: Bewerber / Top-10-Schulen
	 */
	private void collegeTop10(){
		// 50 points. The x values repeat in collegeDollarPerStudent in the same order, and only
		// the y values differ.
		Koordinatenwerte.addNewPoint(22,85,false);
		Koordinatenwerte.addNewPoint(24,78,false);
		Koordinatenwerte.addNewPoint(28,86,false);
		Koordinatenwerte.addNewPoint(24,78,false);
		Koordinatenwerte.addNewPoint(49,76,false);
		Koordinatenwerte.addNewPoint(33,79,false);
		Koordinatenwerte.addNewPoint(35,73,false);
		Koordinatenwerte.addNewPoint(25,65,false);
		Koordinatenwerte.addNewPoint(57,65,false);
		Koordinatenwerte.addNewPoint(36,77,false);
		Koordinatenwerte.addNewPoint(43,53,false);
		Koordinatenwerte.addNewPoint(40,75,false);
		Koordinatenwerte.addNewPoint(36,68,false);
		Koordinatenwerte.addNewPoint(54,64,false);
		Koordinatenwerte.addNewPoint(29,61,false);
		Koordinatenwerte.addNewPoint(67,65,false);
		Koordinatenwerte.addNewPoint(61,47,false);
		Koordinatenwerte.addNewPoint(46,52,false);
		Koordinatenwerte.addNewPoint(38,51,false);
		Koordinatenwerte.addNewPoint(36,58,false);
		Koordinatenwerte.addNewPoint(35,71,false);
		Koordinatenwerte.addNewPoint(38,61,false);
		Koordinatenwerte.addNewPoint(56,70,false);
		Koordinatenwerte.addNewPoint(49,54,false);
		Koordinatenwerte.addNewPoint(53,69,false);
		Koordinatenwerte.addNewPoint(18,90,false);
		Koordinatenwerte.addNewPoint(18,92,false);
		Koordinatenwerte.addNewPoint(19,90,false);
		Koordinatenwerte.addNewPoint(17,89,false);
		Koordinatenwerte.addNewPoint(31,98,false);
		Koordinatenwerte.addNewPoint(30,95,false);
		Koordinatenwerte.addNewPoint(25,91,false);
		Koordinatenwerte.addNewPoint(25,86,false);
		Koordinatenwerte.addNewPoint(30,85,false);
		Koordinatenwerte.addNewPoint(29,78,false);
		Koordinatenwerte.addNewPoint(45,74,false);
		Koordinatenwerte.addNewPoint(24,80,false);
		Koordinatenwerte.addNewPoint(41,87,false);
		Koordinatenwerte.addNewPoint(37,95,false);
		Koordinatenwerte.addNewPoint(48,69,false);
		Koordinatenwerte.addNewPoint(24,85,false);
		Koordinatenwerte.addNewPoint(43,96,false);
		Koordinatenwerte.addNewPoint(37,77,false);
		Koordinatenwerte.addNewPoint(24,79,false);
		Koordinatenwerte.addNewPoint(32,82,false);
		Koordinatenwerte.addNewPoint(60,71,false);
		Koordinatenwerte.addNewPoint(64,52,false);
		Koordinatenwerte.addNewPoint(47,77,false);
		Koordinatenwerte.addNewPoint(54,71);
		Koordinatenwerte.addNewPoint(56,52);
	}
	
	
	/**
	 * Beispiel: Bewerber / Ausgaben pro Student
	 */
	private void collegeDollarPerStudent(){
		// The F suffix makes the y values float literals with fractional parts, while the x values
		// stay whole numbers.
		Koordinatenwerte.addNewPoint(22,26.636F,false);
		Koordinatenwerte.addNewPoint(24,27.487F,false);
		Koordinatenwerte.addNewPoint(28,23.772F,false);
		Koordinatenwerte.addNewPoint(24,25.703F,false);
		Koordinatenwerte.addNewPoint(49,27.879F,false);
		Koordinatenwerte.addNewPoint(33,26.668F,false);
		Koordinatenwerte.addNewPoint(35,19.948F,false);
		Koordinatenwerte.addNewPoint(25,24.718F,false);
		Koordinatenwerte.addNewPoint(57,25.271F,false);
		Koordinatenwerte.addNewPoint(36,17.721F,false);
		Koordinatenwerte.addNewPoint(43,20.179F,false);
		Koordinatenwerte.addNewPoint(40,19.504F,false);
		Koordinatenwerte.addNewPoint(36,20.377F,false);
		Koordinatenwerte.addNewPoint(54,23.591F,false);
		Koordinatenwerte.addNewPoint(29,17.998F,false);
		Koordinatenwerte.addNewPoint(67,22.301F,false);
		Koordinatenwerte.addNewPoint(61,23.358F,false);
		Koordinatenwerte.addNewPoint(46,18.872F,false);
		Koordinatenwerte.addNewPoint(38,20.722F,false);
		Koordinatenwerte.addNewPoint(36,17.554F,false);
		Koordinatenwerte.addNewPoint(35,19.418F,false);
		Koordinatenwerte.addNewPoint(38,17.52F,false);
		Koordinatenwerte.addNewPoint(56,18.847F,false);
		Koordinatenwerte.addNewPoint(49,20.192F,false);
		Koordinatenwerte.addNewPoint(53,17.653F,false);
		Koordinatenwerte.addNewPoint(18,46.918F,false);
		Koordinatenwerte.addNewPoint(18,61.921F,false);
		Koordinatenwerte.addNewPoint(19,52.468F,false);
		Koordinatenwerte.addNewPoint(17,48.123F,false);
		Koordinatenwerte.addNewPoint(31,102.262F,false);
		Koordinatenwerte.addNewPoint(30,56.766F,false);
		Koordinatenwerte.addNewPoint(25,39.504F,false);
		Koordinatenwerte.addNewPoint(25,35.804F,false);
		Koordinatenwerte.addNewPoint(30,37.137F,false);
		Koordinatenwerte.addNewPoint(29,45.879F,false);
		Koordinatenwerte.addNewPoint(45,38.937F,false);
		Koordinatenwerte.addNewPoint(24,24.201F,false);
		Koordinatenwerte.addNewPoint(41,30.882F,false);
		Koordinatenwerte.addNewPoint(37,23.665F,false);
		Koordinatenwerte.addNewPoint(48,45.46F,false);
		Koordinatenwerte.addNewPoint(24,26.73F,false);
		Koordinatenwerte.addNewPoint(43,26.859F,false);
		Koordinatenwerte.addNewPoint(37,19.365F,false);
		Koordinatenwerte.addNewPoint(24,23.115F,false);
		Koordinatenwerte.addNewPoint(32,19.684F,false);
		Koordinatenwerte.addNewPoint(60,21.853F,false);
		Koordinatenwerte.addNewPoint(64,33.607F,false);
		Koordinatenwerte.addNewPoint(47,28.851F,false);
		Koordinatenwerte.addNewPoint(54,39.883F);
		Koordinatenwerte.addNewPoint(56,38.597F);
	}
	
	
	/**
	 * Gegenbeispiel: ein einzelnes Diagramm kann zu einer falschen
	 * Interpretation des Zusammenhangs zweier Variablen fuehren.
	 */
	private void bananenGegenBeispiel(){
		// 100 points, both coordinates as float literals: 98 with false, then two without the
		// flag.
		Koordinatenwerte.addNewPoint(4.91F,1.81F,false);
		Koordinatenwerte.addNewPoint(4.33F,2.83F,false);
		Koordinatenwerte.addNewPoint(3.45F,4.52F,false);
		Koordinatenwerte.addNewPoint(5.33F,1.66F,false);
		Koordinatenwerte.addNewPoint(4.60F,2.36F,false);
		Koordinatenwerte.addNewPoint(5.41F,1.80F,false);
		Koordinatenwerte.addNewPoint(5.16F,1.58F,false);
		Koordinatenwerte.addNewPoint(5.40F,1.83F,false);
		Koordinatenwerte.addNewPoint(5.52F,1.47F,false);
		Koordinatenwerte.addNewPoint(6.86F,1.18F,false);
		Koordinatenwerte.addNewPoint(4.93F,1.89F,false);
		Koordinatenwerte.addNewPoint(4.31F,2.53F,false);
		Koordinatenwerte.addNewPoint(3.57F,3.66F,false);
		Koordinatenwerte.addNewPoint(4.88F,2.16F,false);
		Koordinatenwerte.addNewPoint(4.61F,1.79F,false);
		Koordinatenwerte.addNewPoint(3.98F,3.82F,false);
		Koordinatenwerte.addNewPoint(3.54F,5.40F,false);
		Koordinatenwerte.addNewPoint(5.39F,2.01F,false);
		Koordinatenwerte.addNewPoint(5.40F,1.97F,false);
		Koordinatenwerte.addNewPoint(6.86F,1.09F,false);
		Koordinatenwerte.addNewPoint(4.68F,2.03F,false);
		Koordinatenwerte.addNewPoint(5.48F,2.58F,false);
		Koordinatenwerte.addNewPoint(5.65F,2.53F,false);
		Koordinatenwerte.addNewPoint(5.07F,1.66F,false);
		Koordinatenwerte.addNewPoint(3.29F,4.41F,false);
		Koordinatenwerte.addNewPoint(4.49F,2.27F,false);
		Koordinatenwerte.addNewPoint(6.37F,1.28F,false);
		Koordinatenwerte.addNewPoint(6.34F,1.36F,false);
		Koordinatenwerte.addNewPoint(5.45F,1.70F,false);
		Koordinatenwerte.addNewPoint(6.00F,1.63F,false);
		Koordinatenwerte.addNewPoint(5.52F,1.59F,false);
		Koordinatenwerte.addNewPoint(4.02F,5.18F,false);
		Koordinatenwerte.addNewPoint(3.31F,5.24F,false);
		Koordinatenwerte.addNewPoint(4.26F,2.00F,false);
		Koordinatenwerte.addNewPoint(4.84F,2.17F,false);
		Koordinatenwerte.addNewPoint(5.60F,1.62F,false);
		Koordinatenwerte.addNewPoint(5.13F,2.06F,false);
		Koordinatenwerte.addNewPoint(4.13F,3.44F,false);
		Koordinatenwerte.addNewPoint(3.99F,2.67F,false);
		Koordinatenwerte.addNewPoint(5.22F,2.26F,false);
		Koordinatenwerte.addNewPoint(6.16F,1.20F,false);
		Koordinatenwerte.addNewPoint(5.49F,2.08F,false);
		Koordinatenwerte.addNewPoint(5.36F,1.50F,false);
		Koordinatenwerte.addNewPoint(5.02F,2.28F,false);
		Koordinatenwerte.addNewPoint(4.88F,1.85F,false);
		Koordinatenwerte.addNewPoint(5.24F,2.04F,false);
		Koordinatenwerte.addNewPoint(3.01F,5.09F,false);
		Koordinatenwerte.addNewPoint(6.85F,1.26F,false);
		Koordinatenwerte.addNewPoint(4.02F,3.34F,false);
		Koordinatenwerte.addNewPoint(4.58F,2.62F,false);
		Koordinatenwerte.addNewPoint(5.28F,1.52F,false);
		Koordinatenwerte.addNewPoint(5.99F,1.18F,false);
		Koordinatenwerte.addNewPoint(5.52F,1.43F,false);
		Koordinatenwerte.addNewPoint(4.98F,2.56F,false);
		Koordinatenwerte.addNewPoint(4.41F,2.33F,false);
		Koordinatenwerte.addNewPoint(4.97F,2.52F,false);
		Koordinatenwerte.addNewPoint(4.76F,2.48F,false);
		Koordinatenwerte.addNewPoint(6.18F,1.57F,false);
		Koordinatenwerte.addNewPoint(6.26F,1.44F,false);
		Koordinatenwerte.addNewPoint(6.08F,1.25F,false);
		Koordinatenwerte.addNewPoint(6.07F,1.42F,false);
		Koordinatenwerte.addNewPoint(3.59F,2.77F,false);
		Koordinatenwerte.addNewPoint(3.23F,5.62F,false);
		Koordinatenwerte.addNewPoint(4.59F,2.50F,false);
		Koordinatenwerte.addNewPoint(7.15F,1.06F,false);
		Koordinatenwerte.addNewPoint(4.93F,2.19F,false);
		Koordinatenwerte.addNewPoint(4.45F,2.72F,false);
		Koordinatenwerte.addNewPoint(4.97F,1.87F,false);
		Koordinatenwerte.addNewPoint(5.41F,1.66F,false);
		Koordinatenwerte.addNewPoint(4.03F,3.38F,false);
		Koordinatenwerte.addNewPoint(3.44F,4.29F,false);
		Koordinatenwerte.addNewPoint(4.76F,2.95F,false);
		Koordinatenwerte.addNewPoint(5.24F,1.72F,false);
		Koordinatenwerte.addNewPoint(3.48F,11.15F,false);
		Koordinatenwerte.addNewPoint(4.71F,2.49F,false);
		Koordinatenwerte.addNewPoint(6.48F,1.29F,false);
		Koordinatenwerte.addNewPoint(3.75F,4.02F,false);
		Koordinatenwerte.addNewPoint(6.05F,1.12F,false);
		Koordinatenwerte.addNewPoint(5.53F,1.42F,false);
		Koordinatenwerte.addNewPoint(5.56F,1.59F,false);
		Koordinatenwerte.addNewPoint(6.82F,1.28F,false);
		Koordinatenwerte.addNewPoint(3.79F,3.58F,false);
		Koordinatenwerte.addNewPoint(3.27F,8.25F,false);
		Koordinatenwerte.addNewPoint(5.50F,1.63F,false);
		Koordinatenwerte.addNewPoint(2.80F,12.00F,false);
		Koordinatenwerte.addNewPoint(4.79F,2.10F,false);
		Koordinatenwerte.addNewPoint(5.28F,2.17F,false);
		Koordinatenwerte.addNewPoint(3.82F,4.84F,false);
		Koordinatenwerte.addNewPoint(4.08F,4.46F,false);
		Koordinatenwerte.addNewPoint(5.76F,1.60F,false);
		Koordinatenwerte.addNewPoint(4.55F,2.25F,false);
		Koordinatenwerte.addNewPoint(4.73F,2.33F,false);
		Koordinatenwerte.addNewPoint(3.37F,3.51F,false);
		Koordinatenwerte.addNewPoint(3.18F,8.56F,false);
		Koordinatenwerte.addNewPoint(5.59F,1.84F,false);
		Koordinatenwerte.addNewPoint(4.23F,3.93F,false);
		Koordinatenwerte.addNewPoint(4.96F,2.49F,false);
		Koordinatenwerte.addNewPoint(5.82F,1.37F,false);
		Koordinatenwerte.addNewPoint(5.85F,1.38F);
		Koordinatenwerte.addNewPoint(2.93F,9.45F);
	}
	
	
	/**
	 * Gemeinsamer Listener fuer Menuepunkte, Checkboxen und RadioButtons
	 */
	class Adapter implements ActionListener, ItemListener
	{
		/**
		 * Dispatches on the action command. Because no item sets an explicit command, this is each
		 * JMenuItem's label text. The first matching equals wins, and labels with no matching
		 * branch, such as Beenden, are ignored here.
		 */
		public void actionPerformed(ActionEvent ev)
		{
 			String arg = ev.getActionCommand();

 			// When eventEnabled is false, every command below is skipped without any feedback.
 			if( eventEnabled ){
 				if(arg.equals("Neu"))
				{
 					// Only the constructor is called; no show method follows, unlike the other
 					// dialogs.
 					new DlgMessageBox();
				}
				else if (arg.equals("Neuer Punkt"))
				{
					DlgNewPoint dlg = new DlgNewPoint();
					dlg.showDlg();
				}
				else if (arg.equals("Info"))
				{
					DlgAbout dlg = new DlgAbout();
					dlg.showInfoDlg();
				}
				else if (arg.equals("Punkt bearbeiten"))
				{
					DlgChangePoint dlg = new DlgChangePoint();
					dlg.showDlg();
				}
				else if (arg.equals("Punkt löschen"))
				{
					// Removes the point at the index returned by getSelectedPoint. The item is
					// usable only after setMenuPunktLoeschen(true).
					Koordinatenwerte.removePointAtPosition(Koordinatenwerte.getSelectedPoint());
					
				}
				else if (arg.equals("Achsenskalierung"))
				{
					DlgPlotter dlg = new DlgPlotter();
					dlg.showDlg();
				}
				else if (arg.equals("Farbeinstellungen"))
				{
					DlgColorSchema dlg = new DlgColorSchema();
					dlg.showDlg();
				}
				else if (arg.equals("Mahalanobisdistanz"))
				{
					DlgMahalanobisDistanz dlg = new DlgMahalanobisDistanz();
					dlg.showDlg();
				}
				else if (arg.equals("Zufallszahlen-Einstellungen"))
				{
					DlgRandomPlott dlg = new DlgRandomPlott();
					dlg.showDlg();
				}
				else if (arg.equals("Generiere Zufallszahlen"))
				{
					// Generates random points in Koordinatenwerte; reachable only after
					// setGeneriereZufallszahlen(true).
					Koordinatenwerte.gibZufallszahlenaus();
				}
				else if (arg.equals("Exakte Werte"))
				{
					// The frame is created only for what its constructor does; the local variable
					// is never read.
					@SuppressWarnings("unused")
					FrameExactValues frameExactValues = new FrameExactValues();
				}
				else if (arg.equals("HTML-Anleitung"))
				{
					try
					{
						  // Resolved relative to the applet's code base. The leading ../ steps one
						  // directory up, so a code base ending in app/classes/ gives
						  // app/anleitung_streuellipsen_komfort.htm. This branch needs a non-null
						  // applet.
						  URL url = new URL(applet.getCodeBase(), "../anleitung_streuellipsen_komfort.htm");
						  // The target name _blank asks the applet context to open the manual in a
						  // new browser window.
						  applet.getAppletContext().showDocument(url,"_blank");
					} 
					catch (MalformedURLException e) {
						// A malformed URL is only printed; no message reaches the user.
						e.printStackTrace();
					}
				}
				else if (arg.equals("Körpergröße/-gewicht")){
					// removeAll(true) runs first in every example branch, so loading an example
					// replaces the current points instead of adding to them.
					Koordinatenwerte.removeAll(true);
					bsp_Koerpergroesse_Gewicht();
				}
				else if (arg.equals("Übungsaufgabe Kapitel 2-5")){
					Koordinatenwerte.removeAll(true);
					uebungsaufgabe_kapitel2_5();
				}
				else if (arg.equals("Setosa")){
					Koordinatenwerte.removeAll(true);
					irisTypSetosa();
				}
				else if (arg.equals("Verginica")){
					// This label and the others here must match the texts given to addMenuItem
					// exactly.
					Koordinatenwerte.removeAll(true);
					irisTypVerginica();
				}
				else if (arg.equals("Versicolor")){
					Koordinatenwerte.removeAll(true);
					irisTypVersicolor();
				}
				else if (arg.equals("Bewerber/Top10")){
					Koordinatenwerte.removeAll(true);
					collegeTop10();
				}
				else if (arg.equals("Bewerber/$proStudent")){
					Koordinatenwerte.removeAll(true);
					collegeDollarPerStudent();
				}
				else if (arg.equals("Zigaretten-/Todesrate")){
					Koordinatenwerte.removeAll(true);
					smokingExample();
				}
				else if (arg.equals("Achtung: Gegenbeispiel")){
					Koordinatenwerte.removeAll(true);
					bananenGegenBeispiel();
				}
			}
		}

		
		/**
		 * Handles both the view check boxes and the look-and-feel radio items, identified by
		 * comparing the event source with the static fields. Unlike actionPerformed, it ignores
		 * eventEnabled. Each check box branch reads isSelected, so a selection and a deselection
		 * both apply the box's current state.
		 */
		public void itemStateChanged(ItemEvent ev)
		{
			if( ev.getSource() == checkboxMenuItemMahalanobisdistanz ){
				boolean zeichneMahalanobisdistanz = checkboxMenuItemMahalanobisdistanz.isSelected();  
				// On uncheck, the stored Mahalanobis result is reset before the toolbar and the
				// coordinate system are told to stop drawing it.
				if( !zeichneMahalanobisdistanz ){
					PlottErgebnis.resetMahalanobis();
				}
				// Toolbar and coordinate system are set from the same boolean, so the toolbar icon
				// and the drawing stay in step with the check box.
				Toolbar.enableToolbarElementMahalanobis( zeichneMahalanobisdistanz ); // (De-)Aktiviert das Icon in der Toolbar
				Koordinatensystem.setZeichneMahalanobisdistanz( zeichneMahalanobisdistanz );  
				// Each check box branch ends with threadRun(true), after the new drawing flag is
				// set, so the redraw uses the updated state.
				Koordinatensystem.threadRun( true );
			}
			else if ( ev.getSource() == checkboxMenuItemEllipse ){
				boolean zeichneEllipse = checkboxMenuItemEllipse.isSelected();  
				Toolbar.enableToolbarElementEllipse( zeichneEllipse ); // (De-)Aktiviert das Icon in der Toolbar
				Koordinatensystem.setZeichneEllipse( zeichneEllipse );  
				Koordinatensystem.threadRun( true );
			}
			else if ( ev.getSource() == checkboxMenuItemBeschriftung ){
				// Passes the check box state to the coordinate system as the axis labelling flag,
				// then redraws.
				Koordinatensystem.setAchsenbeschriftung( checkboxMenuItemBeschriftung.isSelected() );  
				Koordinatensystem.threadRun( true );
			}
			else if ( ev.getSource() == checkboxMenuItemRaster ){
				// Passes the check box state as the grid flag, then redraws.
				Koordinatensystem.setZeichneRaster( checkboxMenuItemRaster.isSelected() );
				Koordinatensystem.threadRun( true );
			}
			else if ( ev.getSource() == radioWindows )
			{
				// Fully qualified class names handed to UIManager. A name that cannot be loaded
				// ends in the printed exception inside setLookAndFeel.
				setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			}
			else if ( ev.getSource() == radioMetal )
			{
				setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
			}
			else if ( ev.getSource() == radioMotif )
			{
				setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
			} 
		}
	}
}
