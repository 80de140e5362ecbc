/*
 * Abstract renderer contract: overall width and height, width and height per cell index, and a
 * draw call on a Graphics with five integer arguments.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class ItemRenderer {
    
	public abstract int getWidth();
	public abstract void draw(Graphics g, int i, int j, int k, int l, int i1);
	public abstract int getHeight();
	public abstract int getCellWidth(int i);
	public abstract int getCellHeight(int j);
}
