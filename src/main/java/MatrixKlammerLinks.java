/*
 * Icon drawing a black bracket: a 64-pixel vertical line at the icon's right edge, with 5-pixel
 * ticks pointing left from its top and bottom ends back to x.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class MatrixKlammerLinks implements Icon
{
  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.setColor( Color.black );
    g.drawLine( x + getIconWidth(), y, x + getIconWidth(), y+getIconHeight() );
    g.drawLine( x + getIconWidth(), y, x, y );
    g.drawLine( x + getIconWidth(), y + getIconHeight(), x, y + getIconHeight() );
   }

  public int getIconWidth() {
     return 5;
  }

  public int getIconHeight() {
     return 64;
  }
}
