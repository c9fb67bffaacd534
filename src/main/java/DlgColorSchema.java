/*
 * Edits the five drawing colors of Koordinatensystem (background, points, marked point, ellipse
 * and Mahalanobis distance) in a non-modal Swing dialog with absolutely positioned controls. The
 * constructor copies the current colors from Koordinatensystem's static getters into five working
 * fields and loads the background color into three RGB sliders, three text fields and a preview
 * panel. One Adapter instance handles every event: each slider and its text field mirror each
 * other, and each change passes through updatePreview. That method checks the three text values
 * and stores the resulting color into the working field of the selected radio button. Choosing
 * another radio button loads that element's working color into the controls. OK writes all five
 * colors back and disposes the dialog, Cancel only hides it, and both re-enable StreuellipsenFrame
 * events, which showDlg disabled.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * DlgColorSchema erzeugt ein Dialogfenster, ueber welches die Darstellungsfarben
 * geaendert werden koennen.  
 */

public class DlgColorSchema extends JFrame {	
	/**
	 * The frame itself only owns this dialog: every control goes into the dialog's content pane,
	 * and nothing in this class makes the frame visible.
	 */
	private JDialog dlgColorSchema;
	/**
	 * Its methods tell controls apart by comparing event.getSource() with these fields, so a new
	 * control needs both a listener registration and its own branch in Adapter.
	 */
	private Adapter adapter;	

	/**
	 * Style 1 is Font.BOLD and 0 is Font.PLAIN; both fonts are 12 point.
	 */
	private Font
		f_bold = new Font( "Dialog", Font.BOLD, 12 ),
		f_big = new Font( "Dialog", Font.PLAIN, 12 );
	/**
	 * Each slider covers one RGB channel from 0 to 255 and is kept in step with the text field
	 * beside it through Adapter.
	 */
	private JSlider
		scrollbarRed,
		scrollbarGreen,
		scrollbarBlue;		
	private JLabel
		labelRed = new JLabel(),
		labelGreen = new JLabel(),
		labelBlue = new JLabel();	
	/**
	 * updatePreview builds the color from these fields' text, not from the slider values.
	 */
	private JTextField	
		textFieldRed = new JTextField(),
		textFieldGreen = new JTextField(),
		textFieldBlue = new JTextField();	
	private JPanel
		panelPreview = new JPanel();	
	/**
	 * After grouping, at most one is selected; it decides which working color updatePreview
	 * overwrites and which one a reload shows.
	 */
	private JRadioButton
		radiobuttonBackground = new JRadioButton( "Hintergrund" ),
		radiobuttonPoint = new JRadioButton( "Punkte" ),
		radiobuttonActivePoint = new JRadioButton( "Markierter Punkt" ),
		radiobuttonEllipse =new  JRadioButton( "Ellipse" ),
		radiobuttonMahalanobisdistanz = new JRadioButton ( "Mahalanobisdistanz" );
	private ButtonGroup groupPlottColor = new ButtonGroup();
	private JButton
		buttonOK = new JButton(),
		buttonCancel = new JButton(),
		buttonDefaultValues = new JButton();
	/**
	 * These are working copies: edits land here and reach Koordinatensystem only in getValues, so
	 * Cancel leaves the coordinate system's colors unchanged.
	 */
	private Color
		colorBackground,
		colorPoint,
		colorActivePoint,
		colorEllipse,
		colorMahalanobisdistanz;	
		
	/**
	 * Must be true before the dialog is hidden or disposed, because DialogListener makes it
	 * visible again while this is false.
	 */
	private boolean closing = false;
	
	/**
	 * Konstruktor zur Initialisierung des Farbwahldialogs.
	 */
	
	public DlgColorSchema() {	
		// With false the dialog is non-modal, so showDlg returns right after setVisible instead of
		// blocking until the dialog closes.
		this.dlgColorSchema = new JDialog( this, "Farbeinstellungen", false );						
		// A null layout means every control needs an explicit setBounds, as done below.
		this.dlgColorSchema.getContentPane().setLayout (null);
		this.dlgColorSchema.getContentPane().setBackground( SystemColor.control );		
		this.adapter = new Adapter ();
		// This runs before the sliders exist. No radio button is selected yet, so none of its
		// branches reaches changeColorToRGB, which would use the still-null sliders.
		this.getColorSettings();
		
		this.labelRed.setText( "Rot:" );
		this.labelRed.setFont( this.f_bold );
		this.dlgColorSchema.getContentPane().add( this.labelRed );
		this.labelRed.setBounds( 25, 40, 50, 25 );
		
		this.scrollbarRed = new JSlider( SwingConstants.HORIZONTAL, 0, 255, 0 );
		this.scrollbarRed.setToolTipText( "<html>Hier können Sie den Rot-Anteil<br>der neuen Farbe einstellen.</html>" );	
		this.scrollbarRed.setPaintTicks( true );
		// On the 0..255 range this draws major ticks at 0, 50, …, 250 and minor ticks every 10.
		this.scrollbarRed.setMajorTickSpacing( 50 );
		this.scrollbarRed.setMinorTickSpacing( 10 );		 				
		this.scrollbarRed.setBounds( 80, 40, 150, 30 );
		this.scrollbarRed.setBackground( SystemColor.control );
		this.scrollbarRed.addChangeListener( this.adapter );
		this.dlgColorSchema.getContentPane().add( this.scrollbarRed );
		
		// "0", slider 0 and the black preview are only starting values; the changeColorToRGB call
		// at the end of the constructor replaces them.
		this.textFieldRed.setText( "0" );		
		this.textFieldRed.setFont( this.f_big );
		this.textFieldRed.setToolTipText( "<html>Hier können Sie den Rot-Anteil<br>der neuen Farbe eingeben.</html>" );
		this.textFieldRed.setBounds( 250, 40, 45, 30 );
		// Enter fires actionPerformed, which moves the slider; losing focus only refreshes the
		// preview.
		this.textFieldRed.addActionListener( this.adapter );
		this.textFieldRed.addFocusListener( this.adapter );
		this.dlgColorSchema.getContentPane().add( this.textFieldRed );		
	
		this.labelGreen.setText( "Grün:" );
		this.labelGreen.setFont( this.f_bold );
		this.dlgColorSchema.getContentPane().add( this.labelGreen );
		this.labelGreen.setBounds( 25, 80, 50, 25 );		
			
		this.scrollbarGreen = new JSlider( SwingConstants.HORIZONTAL, 0, 255, 0 );				
		this.scrollbarGreen.setToolTipText( "<html>Hier können Sie den Grün-Anteil<br>der neuen Farbe einstellen.</html>" );	
		this.scrollbarGreen.setPaintTicks( true );
		this.scrollbarGreen.setMajorTickSpacing( 50 );
		this.scrollbarGreen.setMinorTickSpacing( 10 );
		this.scrollbarGreen.setBackground( SystemColor.control );				 				
		this.scrollbarGreen.setBounds( 80, 80, 150, 30 );
		this.scrollbarGreen.addChangeListener( this.adapter );
		this.dlgColorSchema.getContentPane().add( this.scrollbarGreen );	
		
		this.textFieldGreen.setText( "0" );
		this.textFieldGreen.setFont( this.f_big );
		this.textFieldGreen.setToolTipText( "<html>Hier können Sie den Grün-Anteil<br>der neuen Farbe eingeben.</html>" );
		this.textFieldGreen.setBounds( 250, 80, 45, 30 );
		this.textFieldGreen.addActionListener( this.adapter );
		this.textFieldGreen.addFocusListener( this.adapter );
		this.dlgColorSchema.getContentPane().add( this.textFieldGreen );
		
		this.labelBlue.setText( "Blau:" );
		this.labelBlue.setFont( this.f_bold );
		this.dlgColorSchema.getContentPane().add( this.labelBlue );
		this.labelBlue.setBounds( 25, 120, 50, 25 );
		
		this.scrollbarBlue = new JSlider( SwingConstants.HORIZONTAL, 0, 255, 0 );		
		this.scrollbarBlue.setToolTipText( "<html>Hier können Sie den Blau-Anteil<br>der neuen Farbe einstellen.</html>" );
		this.scrollbarBlue.setBackground( SystemColor.control );
		this.scrollbarBlue.setPaintTicks( true );
		this.scrollbarBlue.setMajorTickSpacing( 50 );
		this.scrollbarBlue.setMinorTickSpacing( 10 );		
		this.scrollbarBlue.setBounds( 80, 120, 150, 30 );
		this.scrollbarBlue.addChangeListener( this.adapter );			
		this.dlgColorSchema.getContentPane().add( this.scrollbarBlue );		

		this.textFieldBlue.setText( "0" );		
		this.textFieldBlue.setFont( this.f_big );
		this.textFieldBlue.setToolTipText( "<html>Hier können Sie den Blau-Anteil<br>der neuen Farbe eingeben.</html>" );
		this.textFieldBlue.setBounds( 250, 120, 45, 30 );
		this.textFieldBlue.addActionListener( this.adapter );
		this.textFieldBlue.addFocusListener( this.adapter );
		this.dlgColorSchema.getContentPane().add( this.textFieldBlue );
		
		this.panelPreview.setBounds( 320, 40, 110, 110 );
		this.panelPreview.setBackground( Color.black );
		this.panelPreview.setToolTipText( "Aktuell eingestellter Farbwert." );
		EtchedBorder b = new EtchedBorder( Color.black, Color.black );
		this.panelPreview.setBorder( b );
		this.dlgColorSchema.getContentPane().add( this.panelPreview );
		
		JLabel labelPlottColor = new JLabel();
		labelPlottColor.setText( "Farbeinstellungen für:" );
		labelPlottColor.setFont( this.f_bold );
		this.dlgColorSchema.getContentPane().add( labelPlottColor );
		labelPlottColor.setBounds( 25, 175, 200, 25 );
		
		this.radiobuttonBackground.setFont( this.f_big );
		this.radiobuttonBackground.setBackground( SystemColor.control );
		this.groupPlottColor.add( this.radiobuttonBackground );
		// This button is selected before its item listener is added, so no itemStateChanged fires;
		// the constructor loads the background color explicitly at its end instead.
		this.radiobuttonBackground.setSelected( true );
		this.dlgColorSchema.getContentPane().add( this.radiobuttonBackground );
		this.radiobuttonBackground.setBounds( 25, 210, 150, 25 );	
		this.radiobuttonBackground.addItemListener( this.adapter );
		
		this.radiobuttonPoint.setFont( this.f_big );
		this.radiobuttonPoint.setBackground( SystemColor.control );
		this.groupPlottColor.add( this.radiobuttonPoint );
		this.radiobuttonPoint.setSelected( false );
		this.dlgColorSchema.getContentPane().add( this.radiobuttonPoint );
		this.radiobuttonPoint.setBounds( 25, 240, 150, 25 );	
		this.radiobuttonPoint.addItemListener( this.adapter );
		
		this.radiobuttonActivePoint.setFont( this.f_big );
		this.radiobuttonActivePoint.setBackground( SystemColor.control );
		this.groupPlottColor.add( this.radiobuttonActivePoint );
		this.radiobuttonActivePoint.setSelected( false );
		this.dlgColorSchema.getContentPane().add( this.radiobuttonActivePoint );
		this.radiobuttonActivePoint.setBounds( 25, 270, 150, 25 );	
		this.radiobuttonActivePoint.addItemListener( this.adapter );
		
		this.radiobuttonEllipse.setFont( this.f_big );
		this.radiobuttonEllipse.setBackground( SystemColor.control );		
		this.groupPlottColor.add( this.radiobuttonEllipse );
		this.radiobuttonEllipse.setSelected( false );
		this.dlgColorSchema.getContentPane().add( this.radiobuttonEllipse );
		this.radiobuttonEllipse.setBounds( 25, 300, 150, 25 );	
		this.radiobuttonEllipse.addItemListener( this.adapter );
		
		this.radiobuttonMahalanobisdistanz.setFont( this.f_big );
		this.radiobuttonMahalanobisdistanz.setBackground( SystemColor.control );		
		this.groupPlottColor.add( this.radiobuttonMahalanobisdistanz );
		this.radiobuttonMahalanobisdistanz.setSelected( false );
		this.dlgColorSchema.getContentPane().add( this.radiobuttonMahalanobisdistanz );
		this.radiobuttonMahalanobisdistanz.setBounds( 25, 330, 150, 25 );	
		this.radiobuttonMahalanobisdistanz.addItemListener( this.adapter );
		
		this.buttonOK.setText( "OK" );	
		this.buttonOK.setBackground( SystemColor.control );
		this.buttonOK.setMnemonic(KeyEvent.VK_O);
		this.buttonOK.setToolTipText( "<html>Aktuelle Farbwerte<br> werden übernommen.</html>" );
		this.buttonOK.setFont( this.f_big );
		this.buttonOK.setActionCommand( "OK" );
		this.dlgColorSchema.getContentPane().add( this.buttonOK );
		this.buttonOK.setBounds( 320, 190, 110, 30 );
		this.buttonOK.addActionListener( this.adapter );
		
		this.buttonCancel.setText( "Abbrechen" );
		this.buttonCancel.setBackground( SystemColor.control );
		this.buttonCancel.setMnemonic(KeyEvent.VK_A);
		this.buttonCancel.setToolTipText( "<html>Farbeinstellungen<br>werden verworfen</html>" );
		this.buttonCancel.setFont( this.f_big );		
		this.dlgColorSchema.getContentPane().add( this.buttonCancel );
		this.buttonCancel.setBounds( 320, 240, 110, 30 );
		this.buttonCancel.addActionListener( this.adapter );
		
		this.buttonDefaultValues.setText( "Defaultwerte" );
		this.buttonDefaultValues.setBackground( SystemColor.control );
		this.buttonDefaultValues.setMnemonic(KeyEvent.VK_D);
		this.buttonDefaultValues.setToolTipText( "<html>Alle Farbwerte werden <br>auf ihre Ausgangswerte<br>zurückgesetzt.</html>" );
		this.buttonDefaultValues.setFont( this.f_big );		
		this.dlgColorSchema.getContentPane().add( this.buttonDefaultValues );
		this.buttonDefaultValues.setBounds( 320, 290, 110, 30 );
		this.buttonDefaultValues.addActionListener( this.adapter );
		
		// Fills the fields, moves the sliders (whose change events now reach the adapter) and
		// paints the preview. Example: a background of (255, 255, 255) puts "255" in each field
		// and each slider at 255, and the preview turns white.
		this.changeColorToRGB( this.colorBackground );	
		this.dlgColorSchema.addWindowListener(new DialogListener() );
		this.dlgColorSchema.repaint();
	}
	
	/**
	 * Copies all five colors from Koordinatensystem into the working fields, then loads the one
	 * for the selected radio button into the controls; called at construction and after a reset to
	 * defaults.
	 */
	private void getColorSettings () {
		this.colorBackground = Koordinatensystem.getBackgroundColor();
		this.colorPoint = Koordinatensystem.getPointColor();
		this.colorActivePoint = Koordinatensystem.getActivePointColor();
		this.colorEllipse = Koordinatensystem.getEllipseColor();
		this.colorMahalanobisdistanz = Koordinatensystem.getMahalanobisdistanzColor();		
		
		if (this.radiobuttonBackground.isSelected() == true) {
			this.changeColorToRGB( this.colorBackground );
		}
		else if (this.radiobuttonPoint.isSelected() == true) {
			this.changeColorToRGB( this.colorPoint );
		}
		else if (this.radiobuttonActivePoint.isSelected() == true) {
			this.changeColorToRGB( this.colorActivePoint );
		}
		else if (this.radiobuttonEllipse.isSelected() == true) {
			this.changeColorToRGB( this.colorEllipse );
		}
		else if (this.radiobuttonMahalanobisdistanz.isSelected() == true) {
			this.changeColorToRGB( this.colorMahalanobisdistanz );
		}
	}
	
	/**
	 * Reads the text fields rather than the sliders, so a typed value counts even without Enter. A
	 * NumberFormatException from parsing is swallowed, leaving the stored colors and the preview
	 * as they were.
	 */
	private void updatePreview () {
		try {
			int valueRed = Transformation.parseStringToInt( this.textFieldRed.getText() );
			int valueGreen = Transformation.parseStringToInt( this.textFieldGreen.getText() );
			int valueBlue = Transformation.parseStringToInt( this.textFieldBlue.getText() );	
			
			// The color is stored only if all three channels are in range. Example: "12", "300",
			// "40" changes nothing, while "12", "200", "40" stores Color(12, 200, 40) for the
			// selected element and paints it.
			if (
				(valueRed >= 0 && valueRed <= 255) &&
				(valueGreen >= 0 && valueGreen <= 255) &&
				(valueBlue >= 0 && valueBlue <= 255)
				) {
				Color colorPreview =  new Color( valueRed, valueGreen, valueBlue );
				if (this.radiobuttonBackground.isSelected() == true) {
					this.colorBackground = colorPreview;
				}
				else if (this.radiobuttonPoint.isSelected() == true) {
					this.colorPoint = colorPreview;
				}
				else if (this.radiobuttonActivePoint.isSelected() == true) {
					this.colorActivePoint = colorPreview;
				}
				else if (this.radiobuttonEllipse.isSelected() == true) {
					this.colorEllipse = colorPreview;
				}
				else if (this.radiobuttonMahalanobisdistanz.isSelected() == true) {
					this.colorMahalanobisdistanz = colorPreview;
				}				
				this.panelPreview.setBackground( colorPreview );
				this.panelPreview.repaint();				
			}			
		} catch (NumberFormatException e) {}
	}
	
	/**
	 * The text fields are written before the sliders. Each slider setValue that changes the value
	 * fires stateChanged, whose updatePreview reads all three fields, so every preview along the
	 * way already shows the full new color. The final updatePreview covers the case where no
	 * slider value changed and no event fired.
	 */
	private void changeColorToRGB ( Color colorValue ) {
		this.textFieldRed.setText( Integer.toString( colorValue.getRed() ) );
		this.textFieldGreen.setText( Integer.toString( colorValue.getGreen() ) );
		this.textFieldBlue.setText( Integer.toString( colorValue.getBlue() ) );
		this.scrollbarRed.setValue( colorValue.getRed() );
		this.scrollbarGreen.setValue( colorValue.getGreen() );
		this.scrollbarBlue.setValue( colorValue.getBlue() );
		this.updatePreview();
	}
	
	/**
	 * zeigt den Farbwahldialog
	 */
	
	public void showDlg() {
		// Centers the dialog by integer division. Example: on a 1920 x 1080 screen the location is
		// ((1920-470)/2, (1080-435)/2) = (725, 322).
		this.dlgColorSchema.setSize( 470, 435 );		
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		this.dlgColorSchema.setLocation(
		  ( dimension.width - this.dlgColorSchema.getSize().width ) / 2,
		  ( dimension.height - this.dlgColorSchema.getSize().height ) / 2 
		);
		this.closing = false;
		this.dlgColorSchema.setVisible(true);
		// StreuellipsenFrame events stay disabled while the dialog is open; getValues and
		// abortDialog turn them back on.
		StreuellipsenFrame.setEventEnabled( false );
		this.dlgColorSchema.repaint();
	}
	
	/**
	 * Applies all five working colors, not just the selected one.
	 */
	private void getValues() {		
		Koordinatensystem.setBackgroundColor( this.colorBackground );
		Koordinatensystem.setPointColor( this.colorPoint );
		Koordinatensystem.setActivePointColor( this.colorActivePoint );
		Koordinatensystem.setEllipseColor( this.colorEllipse );
		Koordinatensystem.setMahalanobisdistanzColor( this.colorMahalanobisdistanz );	
		// closing is set before dispose so that DialogListener does not make the dialog visible
		// again on deactivation.
		this.closing = true;
		this.dlgColorSchema.dispose();
		StreuellipsenFrame.setEventEnabled( true );
		Koordinatensystem.threadRun( true );
	}
	
	/**
	 * Resets the colors in Koordinatensystem itself and reads them back into the working fields,
	 * so the reset does not wait for OK, and a later Cancel writes nothing that would undo it.
	 */
	private void setDefaultValues() {
		Koordinatensystem.setDefaultColor();
		this.getColorSettings();
		Koordinatensystem.threadRun( true );
	}
	
	/**
	 * Hides rather than disposes and writes no color back; the working fields are left as they
	 * are.
	 */
	private void abortDialog() {
		this.closing = true;
		this.dlgColorSchema.setVisible( false );	
		StreuellipsenFrame.setEventEnabled( true );
		Koordinatensystem.threadRun( true );
	}
	
	/**
	 * Inner class, so it can use the dialog's fields and private methods directly.
	 */
	class Adapter implements ActionListener, FocusListener, ItemListener, ChangeListener {
		/**
		 * Enter in a text field sets the matching slider, whose model keeps the value within
		 * 0..255. Example: typing 300 into the red field moves the slider to 255, and if the
		 * slider was not already there, stateChanged writes "255" back into the field.
		 */
		public void actionPerformed( ActionEvent event ) {	
			if (event.getSource() == textFieldRed) {
				scrollbarRed.setValue( Transformation.parseStringToInt( textFieldRed.getText() ) );
			}
			else if (event.getSource() == textFieldGreen) {
				scrollbarGreen.setValue( Transformation.parseStringToInt( textFieldGreen.getText() ) );
			}		
			// This test starts a second if chain; for the red and green fields none of its
			// branches match, so the buttons are only checked after every field test fails.
			if (event.getSource() == textFieldBlue) {
				scrollbarBlue.setValue( Transformation.parseStringToInt( textFieldBlue.getText() ) );
			}					
			else if (event.getSource() == buttonOK) {
				getValues();
			}
			else if (event.getSource() == buttonCancel) {
				abortDialog();
			}
			else if (event.getSource() == buttonDefaultValues) {					
				setDefaultValues();
			}	 

			// Runs after every action, including OK and Cancel; by then OK has already handed the
			// working colors to Koordinatensystem.
			updatePreview();
		}
		
		/**
		 * Fires over and over while a slider is dragged, so the field and preview follow the
		 * thumb. It also fires when changeColorToRGB or actionPerformed set a different value.
		 */
		public void stateChanged( ChangeEvent event ) {
			if (event.getSource() == scrollbarRed) {
				textFieldRed.setText( Integer.toString( scrollbarRed.getValue() ) );
			}
			else if (event.getSource() == scrollbarGreen) {
				textFieldGreen.setText( Integer.toString( scrollbarGreen.getValue() ) );
			}		
			else if (event.getSource() == scrollbarBlue) {
				textFieldBlue.setText( Integer.toString( scrollbarBlue.getValue() ) );
			}
			updatePreview();
		}
		
		/**
		 * getStateChange is not checked, so deselecting a button reloads that button's color too,
		 * not only selecting one.
		 */
		public void itemStateChanged( ItemEvent event ) {
			if (event.getSource() == radiobuttonBackground) {
				changeColorToRGB( colorBackground );
			}
			else if (event.getSource() == radiobuttonPoint) {					
				changeColorToRGB( colorPoint );
			}
			else if (event.getSource() == radiobuttonActivePoint) {					
				changeColorToRGB( colorActivePoint );
			}
			else if (event.getSource() == radiobuttonEllipse) {					
				changeColorToRGB( colorEllipse );
			}
			else if (event.getSource() == radiobuttonMahalanobisdistanz) {					
				changeColorToRGB( colorMahalanobisdistanz );
			}	 
		}
		/**
		 * Nothing is needed on gaining focus; FocusListener requires the method.
		 */
		public void focusGained( FocusEvent event ) {}
		
		/**
		 * Leaving a text field applies its value to the preview and the working color without
		 * moving the slider; only Enter moves it.
		 */
		public void focusLost( FocusEvent event )  {
			updatePreview();
		}
	}
	
	/**
	 * haelt den Dialog sichtbar, solange er nicht ueber OK oder Abbrechen geschlossen wurde
	 */
	class DialogListener extends WindowAdapter {
		/**
		 * Whenever the dialog loses activation, for example when the owner window is clicked, it
		 * is shown again unless getValues or abortDialog has set closing.
		 */
		public void windowDeactivated( WindowEvent event ) {
			if (closing == false) 
				dlgColorSchema.setVisible (true);
		}
	}
}
