/*
 * Icon drawing a black bracket: a 64-pixel vertical line at x, with 5-pixel ticks pointing right
 * from its top and bottom ends.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class MatrixKlammerRechts implements Icon
{
  public void paintIcon(Component c, Graphics g, int x, int y) {
    g.setColor( Color.black );
    g.drawLine( x, y, x, y+getIconHeight() );
    g.drawLine( x, y, x + getIconWidth(), y );
    g.drawLine( x, y + getIconHeight(), x + getIconWidth(), y + getIconHeight() );
  }

  public int getIconWidth() {
    return 5;
  }

  public int getIconHeight() {
    return 64;
  }
}
