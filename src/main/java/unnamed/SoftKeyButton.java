/*
 * Picks a renderer and padding for a PageList according to a button type, and paints a background
 * for types 1 to 3. The renderers are built once when the class loads, from the theme name in
 * force then, and are shared by all buttons.
 */
package unnamed;

import impl.StyleManager;

import javax.microedition.lcdui.Graphics;

public class SoftKeyButton
{
  public ItemRenderer style;
  /**
   * Index 0 is the theme's default renderer. In the DeFrog theme, indices 1 and 2 are
   * ScrollBarPainter; otherwise they are an indicator and scroll arrows.
   */
  static ItemRenderer[] styles = 
  {
    Layouts.getDefaultRenderer(StyleManager.themeName),
    "DeFrog".equalsIgnoreCase(StyleManager.themeName) ? new ScrollBarPainter() : new IndicatorItem(1), 
    "DeFrog".equalsIgnoreCase(StyleManager.themeName) ? new ScrollBarPainter() : new ScrollArrows() };
  int type;

  public SoftKeyButton(int buttonType)
  {
    this.type = buttonType;
  }

  public void applyLayout(PageList annStyle)
  {
    // Type 1 adds 2 pixels at top and bottom unless drop-shadow images are used.
    if (this.type == 1) {
      this.style = styles[0];
      annStyle.setPadding(0, StyleManager.useDropShadowImages ? 0 : 2, 0, StyleManager.useDropShadowImages ? 0 : 2);
    }
    else if (this.type == 2)
    {
      this.style = styles[1];
      annStyle.setPadding(0, 0, 0, 0);
    }
    else if (this.type == 3)
    {
      this.style = styles[1];
      annStyle.setPadding(0, 0, 0, 0);
    }
    else if (this.type == 4)
    {
      this.style = styles[2];

      // Type 4 pads vertically by the margin plus the height of the up or down arrow image, e.g.
      // margin 4 and a 6-pixel arrow give 10.
      annStyle.setPadding(StyleManager.genericMarginH, StyleManager.genericMarginV + ScrollArrows.arrowUp.getHeight(), StyleManager.genericMarginH, StyleManager.genericMarginV + ScrollArrows.arrowDown.getHeight());

      annStyle.getItemEnd(1);
    }
  }

  public final int getType()
  {
    return this.type;
  }

  /**
   * Types other than 1, 2 and 3 paint nothing.
   */
  public final void paint(Graphics g, int x, int y, int w, int h) {
    if (this.type == 1)
      paintFill(g, x, y, w, h);
    else if (this.type == 2)
      paintBorder(g, x, y, w, h);
    else if (this.type == 3)
      paintFrame(g, x, y, w, h);
  }

  public void paintFill(Graphics g, int x, int y, int w, int h)
  {
    g.setColor(StyleManager.genericColorBg);
    g.fillRect(x, y, w, h);
  }

  public void paintBorder(Graphics g, int x, int y, int w, int h)
  {
    // Bit 1 is always set, joined by 4 with gradients or by 2 without.
    int roundedFlags = 1;
    if (StyleManager.useGradient)
      roundedFlags |= 4;
    else {
      roundedFlags |= 2;
    }
    PanelRenderer.drawFrame(g, x, y, w, h, roundedFlags, 2, StyleManager.menuBackgroundPurple);
  }

  public void paintFrame(Graphics g, int x, int y, int w, int h)
  {
    int roundedFlags = 1;
    if (StyleManager.useGradient)
      roundedFlags |= 4;
    else {
      roundedFlags |= 2;
    }
    PanelRenderer.drawFrame(g, x, y, w, h, roundedFlags, 2, StyleManager.menuBackgroundPurple);
  }

  public void paintHighlight(Graphics g, int x, int y, int w)
  {
    // The strip is centered on y: with listSeparatorH 12 it starts 2 pixels above y, is 4 tall,
    // and is inset one pixel on each side.
    if ((this.type == 2) || (this.type == 3))
      PanelRenderer.drawGradientBox(g, StyleManager.colorDisabled, 16777215, x + 1, y - StyleManager.listSeparatorH / 6, w - 2, StyleManager.listSeparatorH / 3, 1, false);
  }
}
