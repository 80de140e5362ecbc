/*
 * Keeps one page indicator that lists share: a list calls setPage with its page and page count,
 * connect sizes the bar from the text font and vertical margin, and paint draws the label and
 * arrows from the stored values.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import impl.StyleManager;

/**
 * Shared bar at the bottom of a framed list that shows which page of how many is on screen, with
 * an arrow towards each side that has more pages.
 */
public final class PagerBar extends Widget {
    /**
     * Created lazily, so the last setPage call wins for whichever list paints next.
     */
    private static PagerBar instance;
    private int page;
    private int count;

    public static PagerBar getInstance() {
        if (instance == null) {
            instance = new PagerBar();
        }
        return instance;
    }

    /**
     * page counts from 1.
     */
    public final void setPage(int page, int count) {
        this.page = page;
        this.count = count;
    }

    public final void connect() {
        // For example, a 16-pixel font with a margin of 3 gives a bar 22 pixels tall.
        setHeight(StyleManager.fontText.getHeight() + 2 * StyleManager.genericMarginV);
    }

    public final void paint(Graphics g) {
        Font font = StyleManager.fontText;
        g.setColor(StyleManager.colorGray230);
        g.fillRect(this.posX, this.posY, this.width, this.height);
        g.setColor(StyleManager.colorGray184);
        g.drawLine(this.posX, this.posY, this.posX + this.width - 1, this.posY);
        g.setColor(StyleManager.colorNearBlack);
        g.setFont(font);
        int middle = this.posY + this.height / 2;
        g.drawString(this.page + " / " + this.count, this.posX + this.width / 2, middle - font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        // Arrow size follows the font: a 16-pixel font gives triangles 8 wide and 16 tall.
        int size = font.getHeight() / 2;
        int left = this.posX + StyleManager.genericMarginH;
        int right = this.posX + this.width - StyleManager.genericMarginH;
        // Page 1 gets no left arrow; page equal to or beyond count gets no right arrow.
        if (this.page > 1) {
            g.fillTriangle(left, middle, left + size, middle - size, left + size, middle + size);
        }
        if (this.page < this.count) {
            g.fillTriangle(right, middle, right - size, middle - size, right - size, middle + size);
        }
    }
}
