/*
 * Records which horizontal zone of the item a press landed in, and turns presses on the two edge
 * zones into key commands 2 and 3 on the StatusScreen2 instance. The zone is cleared on release,
 * so isReady must run between press and release to act on it.
 */
package unnamed;

public final class TouchZoneScreen extends CompositeItem
{
  private int touchZone = 0;

  public TouchZoneScreen(LayoutParams theme)
  {
    super(theme);
  }

  public final boolean onPress(int x, int y)
  {
    boolean handled = super.onPress(x, y);

    int arrowX = DrawerArrow.getArrowWidth();
    // With width 200 and a 20-pixel arrow, x 0..20 is zone 1 and 180..200 is zone 2. Anything
    // else, including points outside the item, is zone 3.
    if ((x >= 0) && (x <= arrowX))
      this.touchZone = 1;
    else if ((x >= this.width - arrowX) && (x <= this.width))
      this.touchZone = 2;
    else
      this.touchZone = 3;
    return handled;
  }

  public final boolean onRelease()
  {
    this.touchZone = 0;
    return super.onRelease();
  }

  public final boolean isReady()
  {
    if (this.touchZone == 1) {
      boolean handled = StatusScreen2.getInstance().onKeyCommand(2);
      return handled;
    }if (this.touchZone == 2) {
      boolean handled = StatusScreen2.getInstance().onKeyCommand(3);
      return handled;
    }
    return super.isReady();
  }
}
