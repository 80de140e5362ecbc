package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import impl.StyleManager;

/**
 * Entry of a combo box's drop-down: a round mark, filled when it is the combo's selection, then
 * the label and, when the value is an image, that image. Choosing it selects the entry in the combo
 * and closes the drop-down.
 */
public final class RadioButtonItem extends ImageMenuItem {
    private ComboBox combo;
    private int index;
    private Object value;
    private boolean selected2;

    public RadioButtonItem(ComboBox combo, int index, String label, Object value, boolean selected) {
        super(label);
        this.combo = combo;
        this.index = index;
        this.value = value;
        this.selected2 = selected;
    }

    public final void setSelected2(boolean selected) {
        this.selected2 = selected;
    }

    /**
     * The mark is as wide as the menu font is high.
     */
    protected final int getIndent() {
        int indent = 2 * StyleManager.menuOffset + StyleManager.menuFontMain.getHeight();
        if (this.value instanceof Image) {
            indent += ((Image) this.value).getWidth() + StyleManager.menuOffset;
        }
        return indent;
    }

    public final void paint(Graphics g) {
        super.paint(g);
        int size = StyleManager.menuFontMain.getHeight();
        int x = this.posX + StyleManager.menuOffset;
        int y = this.posY + (this.height - size) / 2;
        g.drawArc(x, y, size - 1, size - 1, 0, 360);
        if (this.selected2) {
            g.fillArc(x + 3, y + 3, size - 6, size - 6, 0, 360);
        }
        if (this.value instanceof Image) {
            g.drawImage((Image) this.value, x + size + StyleManager.menuOffset, this.posY + this.height / 2, Graphics.VCENTER | Graphics.LEFT);
        }
    }

    public final boolean isReady() {
        getUiManager().reloadMenu();
        this.combo.selectItem(this.index);
        return true;
    }
}
