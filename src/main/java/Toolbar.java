/*
 * Builds a floatable Swing toolbar of HotSpot buttons from an array of icon resource paths and
 * handles their clicks as their HotSpotListener. Icons are loaded first. startUp then walks the
 * array, letting buttons that take a second image consume two paths, so sixteen paths yield ten
 * buttons stored in a static vector in creation order. The static enable methods address buttons
 * by that vector index. hotSpotEvent dispatches on each button's name to dialogs, to
 * Koordinatenwerte, or to the drawing toggles of Koordinatensystem and Menuleiste. A static flag
 * suspends all click handling.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToolBar;


public class Toolbar implements HotSpotListener
{
    /**
     * Static, so all Toolbar instances share the paths, icons, button list and event flag; each
     * constructor overwrites them.
     */
    private static String[] toolbarMenuElements= new String[16];
    private static ImageIcon icon[];
    private static Vector<HotSpot> hotSpotVector = new Vector<HotSpot>();
    private static boolean eventEnabled = true;
    
    Font f_big    = new Font("Dialog", Font.BOLD, 12);
    
    private JPanel panel;
    public JToolBar tb = new JToolBar("Toolbar");
    
    public Toolbar (String[] arrayToolbarMenuElements)
    {
		panel = new JPanel();
		panel.setLayout(new GridLayout(1,10));
		panel.setBackground(new Color(236, 233, 216));
			// Replaces the initial 16-element array with the caller's array, whose length drives
			// both loops.
			Toolbar.toolbarMenuElements = arrayToolbarMenuElements;
			try
			{
				// Each path is read as a class-path resource relative to Toolbar.class. A missing
				// resource makes getResource return null and ImageIO.read throw, so the
				// constructor prints the error and returns before startUp, leaving the panel
				// without buttons.
				Toolbar.icon			= new ImageIcon[toolbarMenuElements.length];
			
				for (int i=0;i<toolbarMenuElements.length;i++)
					Toolbar.icon[i]  = new ImageIcon(ImageIO.read(Toolbar.class.getResource(toolbarMenuElements[i])));
			}
			catch (Exception e)
			{
				System.out.println(e);
				e.printStackTrace();
				return;
			}
		// Emptied so that vector indices for this toolbar start at 0.
		hotSpotVector.removeAllElements();
		startUp();
    }
    
    
    private void startUp()
    {
	   	// spots with two icons (enabled/disabled) consume two array entries
	   	for (int i=0;i<Toolbar.toolbarMenuElements.length;i++)
	   	{
	   		HotSpot ho = new HotSpot(this);
	   		
	   		// Resulting vector positions: 0 neu, 1 skalierung, 2 neuer_punkt, 3 bearbeite_punkt, 4
	   		// loesche_punkt, 5 maha_punkt, 6 zeichne_ellipse, 7 zeichne_mahalanobisdistanz, 8
	   		// zufallszahlen, 9 generiere_zufallszahlen.
	   		if( i == 0)
	   		{
		   		ho.setName("neu");
		   		ho.setToolTipText("Neu");
				ho.setIcon(icon[i], 1);
				ho.setEnabledByMenu(true);
				ho.setToggleButton(false);
				tb.addSeparator(new Dimension(5, 0));
	   		}
	   		else if(i == 1)
	   		{
		   		ho.setName("skalierung");
		   		ho.setToolTipText("Achsenskalierung");
				ho.setIcon(icon[i], 1);
				ho.setEnabledByMenu(true);
				ho.setToggleButton(false);
				tb.addSeparator(new Dimension(5, 0));
	   		}
	   		else if(i == 2)
	   		{
		   		ho.setName("neuer_punkt");
		   		ho.setToolTipText("Neuer Punkt");
				ho.setIcon(icon[i], 1);
				ho.setEnabledByMenu(true);
				ho.setToggleButton(false);
				tb.addSeparator(new Dimension(15, 0));
	   		}
	   		else if(i == 3)
	   		{
		   		ho.setName("bearbeite_punkt");
		   		ho.setToolTipText("Punkt bearbeiten");
				ho.setIcon(icon[i], 1);
				// ++i takes the next path as the second image and skips it in the loop, so the
				// next pass starts at 5.
				ho.setIcon(icon[++i], 2);
				// The point-editing buttons start disabled until other code enables them through
				// the static methods below.
				ho.setEnabledByMenu(false);
				ho.setToggleButton(false);
				tb.addSeparator(new Dimension(5, 0));
	   		}
	   		else if(i == 5)
	   		{
		   		ho.setName("loesche_punkt");
		   		ho.setToolTipText("Punkt löschen");
				ho.setIcon(icon[i], 1);
				ho.setIcon(icon[++i], 2);
				ho.setEnabledByMenu(false);
				ho.setToggleButton(false);
				tb.addSeparator(new Dimension(5, 0));
	   		}
	   		else if(i == 7)
	   		{
		   		ho.setName("maha_punkt");
		   		ho.setToolTipText("<html><ul><li>Eingabe des Punktes <br>zu welchem Mahalanobisdistanz<br>berechnet werden soll.<br></li><li>Größe einer zweiten Ellipse<br>kann vorgegeben werden.<br><li></ul></html>");
				ho.setIcon(icon[i], 1);
				ho.setIcon(icon[++i], 2);
				ho.setEnabledByMenu(false);
				ho.setToggleButton(false);
				tb.addSeparator(new Dimension(5, 0));
			}
			else if(i == 9)
			{
				ho.setName("zeichne_ellipse");
		   		ho.setToolTipText("<html>Falls aktiviert, wird die Streu-<br>Ellipse in das Koordinaten-<br>system eingezeichnet.</html>");
				ho.setIcon(icon[i], 1);
				ho.setIcon(icon[++i], 2);
				ho.setEnabledByMenu(true);
				// Only zeichne_ellipse and zeichne_mahalanobisdistanz are toggles; hotSpotEvent
				// reads their state through isEnabledByUser.
				ho.setToggleButton(true);
				tb.addSeparator(new Dimension(15, 0));
			}
			else if(i == 11)
			{
				ho.setName("zeichne_mahalanobisdistanz");
		   		ho.setToolTipText("<html>Falls aktiviert, wird die<br>Mahalanobisdistanz in das<br>Koordinatensystem eingezeichnet<br>und berechnet.</html>");
				ho.setIcon(icon[i], 1);
				ho.setIcon(icon[++i], 2);
				ho.setEnabledByMenu(false);
				ho.setToggleButton(true);
				tb.addSeparator(new Dimension(5, 0));
			}
			else if(i == 13)
			{
				ho.setName("zufallszahlen");
		   		ho.setToolTipText("Zufallszahlen-Einstellungen");
				ho.setIcon(icon[i], 1);
				ho.setEnabledByMenu(true);
				ho.setToggleButton(false);
				tb.addSeparator(new Dimension(15, 0));
			}
			else if(i == 14)
			{
				ho.setName("generiere_zufallszahlen");
		   		ho.setToolTipText("Generiere Zufallszahlen");
				ho.setIcon(icon[i], 1);
				ho.setIcon(icon[++i], 2);
				ho.setEnabledByMenu(false);
				ho.setToggleButton(false);
				tb.addSeparator(new Dimension(5, 0));
			}
			
			// The separator chosen above is added before the button, so it sits to the button's
			// left.
			tb.add(ho);
			ho.neu();
			hotSpotVector.addElement(ho);
    	}
	   	tb.setBackground(new Color(236, 233, 216));
	   	tb.setFloatable(true);
	   	panel.add(tb);
    }
    

   	/**
   	 * Names come from startUp; an unmatched name falls through to neu only.
   	 */
   	public void hotSpotEvent(HotSpot hs)
   	{
   		if(eventEnabled)
   		{
	   		String name = hs.getName();
	   		if(name.equals("neu"))
	   		{
          		new DlgMessageBox();
	   		}
	   		else if(name.equals("skalierung"))
	   		{
	   			new DlgPlotter().showDlg();
	   		}
	   		else if(name.equals("neuer_punkt"))
			{
	   			new DlgNewPoint().showDlg();
			}
	   		else if(name.equals("bearbeite_punkt"))
	   		{
	   			new DlgChangePoint().showDlg();
	   		}
	   		else if(name.equals("loesche_punkt"))
	   		{
	   			Koordinatenwerte.removePointAtPosition(Koordinatenwerte.getSelectedPoint());
	   			// Disables the delete button itself once its point has been removed.
	   			hs.setEnabledByMenu(false);
	   		}
	   		else if(name.equals("maha_punkt"))
	   		{
	   			new DlgMahalanobisDistanz().showDlg();
	   		}
	   		else if(name.equals("zeichne_ellipse"))
			{
				boolean status = hs.isEnabledByUser();
				// Keeps the menu bar's ellipse item in step with the toolbar toggle before the
				// coordinate system is updated.
				Menuleiste.setEllipseState(status);
				Koordinatensystem.setZeichneEllipse(status);
				Koordinatensystem.threadRun(true);
			}
			else if(name.equals("zeichne_mahalanobisdistanz"))
			{
				boolean status = hs.isEnabledByUser();
				Menuleiste.setMahalanobisdistanzState(status);
				Koordinatensystem.setZeichneMahalanobisdistanz(status);
				Koordinatensystem.threadRun(true);
			}
			else if(name.equals("zufallszahlen"))
	   		{
	   			new DlgRandomPlott().showDlg();
	   		}
	   		else if(name.equals("generiere_zufallszahlen"))
	   		{
	   			Koordinatenwerte.gibZufallszahlenaus();
	   		}
	   		// Called after every handled click, as the enable methods also do after changing a
	   		// button's state.
	   		hs.neu();
   		}
   	}
   	
   	/**
   	 * These indices follow the vector order listed in startUp; reordering buttons there requires
   	 * updating each index here.
   	 */
   	public static void enableToolbarElementPunktBearbeiten(boolean enable)
   	{
   		HotSpot hotSpotElement = hotSpotVector.elementAt(3);
   		hotSpotElement.setEnabledByMenu(enable);
		hotSpotElement.neu();
   	}
   	
   	public static void enableToolbarElementPunktLoeschen(boolean enable)
   	{
   		HotSpot hotSpotElement = hotSpotVector.elementAt(4);
   		hotSpotElement.setEnabledByMenu(enable);
		hotSpotElement.neu();
   	}
   	
   	public static void enableToolbarElementMahalanobisMenu(boolean enable)
   	{
   		HotSpot hotSpotElement = hotSpotVector.elementAt(5);
   		hotSpotElement.setEnabledByMenu(enable);
		hotSpotElement.neu();
   	}
   	
   	public static void enableToolbarElementEllipse(boolean enable)
   	{
   		HotSpot hotSpotElement = hotSpotVector.elementAt(6);
   		hotSpotElement.setEnabledByMenu(enable);
		hotSpotElement.neu();
   	}
   	
   	public static void enableToolbarElementMahalanobis(boolean enable)
   	{
   		HotSpot hotSpotElement = hotSpotVector.elementAt(7);
   		hotSpotElement.setEnabledByMenu(enable);
		hotSpotElement.neu();
   	}
   	
   	public static void enableToolbarElementGeneriereZufallszahlen(boolean enable)
   	{
   		HotSpot hotSpotElement = hotSpotVector.elementAt(9);
   		hotSpotElement.setEnabledByMenu(enable);
		hotSpotElement.neu();
   	}
   	
   	public static boolean isEventEnabled()
	{
		return eventEnabled;
	}
   	
	public static void setEventEnabled(boolean eventEnabled)
	{
		Toolbar.eventEnabled = eventEnabled;
	}
   	
   	public JPanel getPanel()
   	{
   		return panel;
   	}
}
