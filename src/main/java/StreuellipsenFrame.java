/*
 * Builds the main window for scatter ellipses with a null layout: a toolbar strip across the top
 * and, below it, the value table, the coordinate system and the plot result panel side by side. A
 * static popup menu offers the toolbar's non-toggle actions and dispatches them by item text to
 * dialogs or to Koordinatenwerte. Other code switches popup items through the static setters,
 * which reach the items of the most recently built frame. On resize the three panels get new
 * bounds, and the same sizes are pushed into their classes' static setters. Closing the window
 * clears all points, calls stopThread on two classes and disposes the frame.
 */
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

public class StreuellipsenFrame extends JFrame
{	
	private Koordinatensystem	  koordinatensystem; 
	private Wertetabelle	  	  wertetabelle;
	private PlottErgebnis         plottergebnis;
	private Toolbar			 	  toolbar = null;
	
	/**
	 * Pixel bounds of the three panels, placed in a row below the 35-pixel toolbar. The resize
	 * handler starts from these values and adds size deltas to them.
	 */
	final int i_wertetabelle_x_start 	 	= 5;
	final int i_wertetabelle_y_start 	 	= 40;
	final int i_wertetabelle_width 	 		= 150;
	final int i_wertetabelle_height  		= 600;
	
	final int i_koordinatensystem_x_start   = 170;
	final int i_koordinatensystem_y_start   = 40;
	final int i_koordinatensystem_width     = 600;
	final int i_koordinatensystem_height    = 600;
	
	final int i_plott_x_start   			= 790;
	final int i_plott_y_start   			= 40;
	final int i_plott_width     			= 205;
	final int i_plott_height    			= 600;
	
	/**
	 * Static, so one popup menu and its listener are shared by every frame instance, and each
	 * constructor rebuilds the menu's contents.
	 */
	public static JPopupMenu	 popmenu = null;
	private static PopUpAdapter  popupAdapter = null;
	private JMenuItem[]			 entry = new JMenuItem[8];
	
	private Adapter 			adapter = null;
	
	private ResizeAdapter 		resizeAdapter = null;
	
	/**
	 * Static handles to the four popup items whose enabled state changes at run time. They are
	 * assigned only in the constructor, so the static setters below need a frame to have been
	 * built first.
	 */
	private static JMenuItem menuItemPktLoeschen;
	private static JMenuItem menuItemPktBearbeiten;
	private static JMenuItem menuItemMahalanobisdistanz;
	private static JMenuItem menuItemGeneriereZufallszahlen;
	
	private JApplet	  applet;
	
	public StreuellipsenFrame(String[] toolbarMenuElements, JApplet	applet)
	{	
		// adapter and resizeAdapter are instance fields that are still null here, so each frame
		// gets its own. popmenu and popupAdapter are static and are created only for the first
		// frame.
		if(adapter == null)
			adapter = new Adapter();
			
		if(resizeAdapter == null)
			resizeAdapter = new ResizeAdapter();
			
		if(popmenu == null)
			popmenu = new JPopupMenu();
		
		if(popupAdapter == null)
			popupAdapter = new PopUpAdapter();
		
		setTitle("Visualisierung von Streuellipsen");
		getContentPane().setBackground(SystemColor.control);
		this.setSize(1017, 725);
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window and lifts it 20 pixels. On a 1920x1080 screen: x = (1920-1017)/2 =
		// 451 and y = (1080-725)/2 - 20 = 157.
		this.setLocation((screenSize.width - this.getSize().width) / 2, (screenSize.height - this.getSize().height) / 2 - 20);
		
		// With a null layout, every child needs explicit setBounds, both here and in
		// ResizeAdapter.
		getContentPane().setLayout(null);
		addWindowListener(adapter);
		addComponentListener(resizeAdapter);
		
		
		setJMenuBar (new Menuleiste(this, applet).getMenuBar());
		
		toolbar	= new Toolbar(toolbarMenuElements);
		JPanel panel = toolbar.getPanel();
		panel.setBorder(new EtchedBorder());
		// The strip spans the full screen width rather than the frame width, so it never needs
		// resizing; the panels start at y = 40 just below its 35-pixel height.
		panel.setBounds(1,1,screenSize.width-1, 35);
	    getContentPane().add(panel);
		
		wertetabelle = new Wertetabelle();
		wertetabelle.setBounds(i_wertetabelle_x_start, i_wertetabelle_y_start, i_wertetabelle_width, i_wertetabelle_height);
		getContentPane().add(wertetabelle);
		
		koordinatensystem	= new Koordinatensystem();
		koordinatensystem.setBounds(i_koordinatensystem_x_start, i_koordinatensystem_y_start, i_koordinatensystem_width, i_koordinatensystem_height);
		getContentPane().add(koordinatensystem);
		
		plottergebnis    = new PlottErgebnis();
		plottergebnis.setBounds(i_plott_x_start, i_plott_y_start, i_plott_width, i_plott_height);
		getContentPane().add(plottergebnis);
		
		// Switches on event handling in the menu bar, toolbar, table and coordinate system through
		// their static flags before the window appears.
		setEventEnabled(true);
		this.setVisible(true);

		// The look and feel is chosen after the frame is visible, which is why
		// updateComponentTreeUI must run afterwards to restyle the existing components.
		try
    	{
			String lnfName = UIManager.getSystemLookAndFeelClassName();
			if(lnfName.equals("com.sun.java.swing.plaf.windows.WindowsLookAndFeel"))
    		{
				UIManager.setLookAndFeel(lnfName);
				// The menu bar's radio items are kept in step with the chosen look and feel. When
				// the system look is not the Windows one, the Windows choice is also disabled.
				Menuleiste.setRadioWindows(true); 
    		}
	    	else
	    	{
    			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    			Menuleiste.setRadioMetal(true);
    			Menuleiste.setEnableRadioWindows(false);
	    	}
    	}
    	catch (Exception e)
    	{
             e.printStackTrace();
    	}
    	// Runs even when setting the look and feel threw, so the tree is refreshed with whichever
    	// look and feel is active.
    	SwingUtilities.updateComponentTreeUI(this);
    	
    	// The menu is static, so it is emptied first; without this, a second frame would append a
    	// duplicate set of items.
    	popmenu.removeAll();
		for (int i = 0; i < entry.length; i++)
		{
			if(entry[i] != null )
		    	entry[i].removeActionListener(popupAdapter);
		}
			
		popmenu.add(entry[0] = new JMenuItem("Neu"));
		popmenu.addSeparator();
		popmenu.add(entry[1] = new JMenuItem("Neuer Punkt"));
		popmenu.addSeparator();
		// Punkt bearbeiten, Punkt löschen and Generiere Zufallszahlen start disabled and are
		// switched later through the static setters.
		menuItemPktBearbeiten = new JMenuItem("Punkt bearbeiten");
		menuItemPktBearbeiten.setEnabled(false);
		popmenu.add(entry[2] = menuItemPktBearbeiten);
		menuItemPktLoeschen = new JMenuItem("Punkt löschen");
		menuItemPktLoeschen.setEnabled(false);
		popmenu.add(entry[3] = menuItemPktLoeschen);
		popmenu.addSeparator();
		menuItemMahalanobisdistanz = new JMenuItem("Mahalanobisdistanz");
		menuItemMahalanobisdistanz.setEnabled(true);
		popmenu.add(entry[4] = menuItemMahalanobisdistanz);
		
		popmenu.addSeparator();
		popmenu.add(entry[5] = new JMenuItem("Zufallszahlen-Einstellungen"));
		menuItemGeneriereZufallszahlen = new JMenuItem("Generiere Zufallszahlen");
		menuItemGeneriereZufallszahlen.setEnabled(false);
		popmenu.add(entry[6] = menuItemGeneriereZufallszahlen);
		popmenu.addSeparator();
		
		popmenu.add(entry[7] = new JMenuItem("Achsenskalierung"));
		getContentPane().add(popmenu);
		// All eight slots are filled above, so every entry gets the shared listener.
		for (int i = 0; i < entry.length; i++)
		{
			entry[i].addActionListener(popupAdapter);
		}
	}
	
	/**
	 * Each of these setters dereferences a static item field and so requires a constructed frame.
	 */
	public static void setPopMenuMaha(boolean enable)
	{
		menuItemMahalanobisdistanz.setEnabled(enable);
	}
	
	public static void setPopMenuPunktBearbeiten(boolean enable)
	{
		menuItemPktBearbeiten.setEnabled(enable);
	}
	
	public static void setPopMenuPunktLoeschen(boolean enable)
	{
		menuItemPktLoeschen.setEnabled(enable);
	}
	
	public static void setPopMenuGeneriereZufallszahlen(boolean enable)
	{
		menuItemGeneriereZufallszahlen.setEnabled(enable);
	}
	
	public static void setPopUpLookAndFeel()
	{
		popmenu.repaint();
	}
	
	/**
	 * Sets the static event flag in four classes at once; for example, Toolbar.hotSpotEvent
	 * ignores clicks while its flag is false.
	 */
	public static void setEventEnabled(boolean value)
	{
		Menuleiste.setEventEnabled(value);
	  	Toolbar.setEventEnabled(value);
	  	Wertetabelle.setEventEnabled(value);
	  	Koordinatensystem.setEventEnabled(value);
	}
	
	/**
	 * Dispatches on the action command, which for these items is their label. Each string must
	 * match the text given in the constructor exactly, including the umlaut, or the click does
	 * nothing.
	 */
	class PopUpAdapter implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			String itemText = e.getActionCommand();
			
			if(itemText.equals("Neu"))
			{
          		new DlgMessageBox();
          		
			}
			else if(itemText.equals("Neuer Punkt"))
			{
				new DlgNewPoint().showDlg();
			}
			else if(itemText.equals("Punkt bearbeiten"))
			{
				new DlgChangePoint().showDlg();
			}
			else if(itemText.equals("Punkt löschen"))
			{
				// Deletes whichever point Koordinatenwerte currently reports as selected.
				Koordinatenwerte.removePointAtPosition(Koordinatenwerte.getSelectedPoint());
			}
			else if(itemText.equals("Mahalanobisdistanz"))
			{
				new DlgMahalanobisDistanz().showDlg();
			}
			else if(itemText.equals("Zufallszahlen-Einstellungen"))
			{
				new DlgRandomPlott().showDlg();
			}
			else if(itemText.equals("Generiere Zufallszahlen"))
			{
				Koordinatenwerte.gibZufallszahlenaus();
			}
			else if(itemText.equals("Achsenskalierung"))
			{
				new DlgPlotter().showDlg();
			}
		}
	}
	
	class ResizeAdapter extends ComponentAdapter
	{	
		public void componentResized (ComponentEvent e)
		{
			Dimension windowDimension = null;
			int windowWidth = 0;
			int windowHeight = 0;
			int sizeDelta = 0;
			int koordinatensystemNewWidth = i_koordinatensystem_width;
			int koordinatensystemNewHeight = i_koordinatensystem_height;
			int koordinatensystemNewX = i_koordinatensystem_x_start;
			int koordinatensystemNewY = i_koordinatensystem_y_start;
			int wertetabelleNewHeight = i_wertetabelle_height;
			int wertetabelleNewWidth = i_wertetabelle_width;
			int wertetabelleNewX = i_wertetabelle_x_start;
			int wertetabelleNewY = i_wertetabelle_y_start;
			int plottNewX = i_plott_x_start;
			int plottNewY = i_plott_y_start;
			int plottNewHeight = i_plott_height;
			int plottNewWidth = i_plott_width;
			
			windowDimension = getSize();
			
			windowWidth  = windowDimension.width;
			windowHeight = windowDimension.height;
			
			// Heights up to 740, and widths up to 1030, restore the default layout; the initial
			// 1017x725 window falls in that branch.
			if(windowHeight > 740 && windowWidth > 1030)
			{
				// The excess height is added equally to all three panels, but only as far as the
				// square coordinate system still leaves the value table half its width.
				sizeDelta = Math.min(windowHeight - 740, windowWidth - 1030 + i_wertetabelle_width / 2);
				
				wertetabelleNewHeight += sizeDelta;
				koordinatensystemNewHeight += sizeDelta;
				plottNewHeight += sizeDelta;
				
				if(windowWidth > 1030)
				{
					// the coordinate system stays square; the remaining width goes to the value table
					int sizeDeltaBreite = windowWidth-1030;
				 	koordinatensystemNewWidth += sizeDelta;
				 	
				 	// Example for a 1117x840 window. sizeDelta = 100, so the coordinate system
				 	// becomes 700x700. sizeDeltaBreite = 87 - 100 = -13, so the table width is 137
				 	// and the coordinate x is 157. The plot x becomes 790 + 87 = 877.
				 	sizeDeltaBreite = sizeDeltaBreite - sizeDelta;
				 	wertetabelleNewWidth   += sizeDeltaBreite;
				 	koordinatensystemNewX  += sizeDeltaBreite;
				 	plottNewX              += (sizeDeltaBreite + sizeDelta);
				 	
				 	wertetabelle.setBounds(wertetabelleNewX, wertetabelleNewY, wertetabelleNewWidth, wertetabelleNewHeight);
				 	koordinatensystem.setBounds(koordinatensystemNewX, koordinatensystemNewY, koordinatensystemNewWidth, koordinatensystemNewHeight);
				 	plottergebnis.setBounds(plottNewX, plottNewY, plottNewWidth, plottNewHeight);
				 	
				 	// Besides setBounds, the new sizes are copied into static fields of the panel
				 	// classes, then each class is told to refresh.
				 	Wertetabelle.setWidth(wertetabelleNewWidth);
				 	Wertetabelle.setHeight(wertetabelleNewHeight);
				 	Wertetabelle.update();
				 	
				 	Koordinatensystem.setWidth(koordinatensystemNewWidth);
				 	Koordinatensystem.setHeight(koordinatensystemNewHeight);
				 	Koordinatensystem.threadRun(true);
				 	
				 	PlottErgebnis.setWidth(plottNewWidth);
				 	PlottErgebnis.setHeight(plottNewHeight);
				 	PlottErgebnis.mauspositionAusgabeSetzen();
				}
			}
			else
			{
				// The defaults are reapplied here, except that the plot panel sits 5 pixels
				// further right, at x = 795, than in the constructor.
				wertetabelle.setBounds(i_wertetabelle_x_start, i_wertetabelle_y_start, i_wertetabelle_width, i_wertetabelle_height);
				koordinatensystem.setBounds(i_koordinatensystem_x_start, i_koordinatensystem_y_start, i_koordinatensystem_width, i_koordinatensystem_height);
				plottergebnis.setBounds(i_plott_x_start+5, i_plott_y_start, i_plott_width, i_plott_height);
				
				Koordinatensystem.setWidth(i_koordinatensystem_width);
				Koordinatensystem.setHeight(i_koordinatensystem_height);
				Koordinatensystem.threadRun(true);
				
				Wertetabelle.setWidth(i_wertetabelle_width);
				Wertetabelle.setHeight(i_wertetabelle_height);
				Wertetabelle.update();
				
				PlottErgebnis.setWidth(i_plott_width);
				PlottErgebnis.setHeight(i_plott_height);
			}
			repaint();
		}      
	}
	
	class Adapter extends WindowAdapter 
	{
		public void windowClosing(WindowEvent e) 
		{
	  	  	// Clears all points and stops both threads before dispose releases the window.
	  	  	Koordinatenwerte.removeAll(true);
	  	  	StartStreuellipsen.stopThread();
	  	  	Koordinatensystem.stopThread();
	  	  	dispose();
	  	}
	}
}
