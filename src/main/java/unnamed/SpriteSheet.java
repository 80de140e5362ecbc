/*
 * Cuts a strip image into equal cells along its longer side and draws one cell at a time with a
 * shared transform.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteSheet
{
   private Image image;

   private boolean horizontal;

   private int cellCount;

   private int cellWidth;
   private int cellHeight;

   private int transform;

   public SpriteSheet( Image image )
   {
      transform = Sprite.TRANS_NONE;

      this.horizontal = image.getWidth() > image.getHeight();
      // The cell count is the longer side divided by the shorter, rounded down. A 96x32 image
      // gives 3 cells of 32x32, a 100x32 image gives 3 cells of 33x32 with one column unused, and
      // a square image gives 1 cell.
      this.cellCount = horizontal ? ( image.getWidth() / image.getHeight() ) : ( image.getHeight() / image.getWidth() );

      this.image = image;
      this.horizontal = horizontal;
      this.cellCount = cellCount;

      if( !horizontal )
      {
         cellWidth = image.getWidth();
         cellHeight = image.getHeight() / cellCount;
      }
      else
      {
         cellWidth = image.getWidth() / cellCount;
         cellHeight = image.getHeight();
      }
   }

   public final void setTransform( int i )
   {
      transform = i;
   }

   public final int getCellWidth()
   {
      return cellWidth;
   }

   public final int getCellHeight()
   {
      return cellHeight;
   }

   public final int getCellCount()
   {
      return cellCount;
   }

   /**
    * cell must be from 0 to cellCount minus 1, or the region falls outside the image and
    * drawRegion throws. Anchor 20 is TOP|LEFT, so x and y mark the cell's top-left corner.
    */
   public final void drawCell( Graphics graphics, int cell, int x, int y, int extra )
   {
      if( !horizontal )
         graphics.drawRegion( image, 0, cell * cellHeight, cellWidth, cellHeight, transform, x, y, 20 );
      else
         graphics.drawRegion( image, cell * cellWidth, 0, cellWidth, cellHeight, transform, x, y, 20 );
   }
}
