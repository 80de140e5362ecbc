package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import impl.StyleManager;

/**
 * Entry of a popup menu: a label that runs a task, or hands data to the screen under the menu, when
 * chosen. Choosing an entry closes the menus first, unless it opens a submenu, which is then
 * shown over the menu and marked with an arrow.
 */
public class ImageMenuItem extends Widget {
    private ActionCommand2 command;
    private boolean submenu;

    public ImageMenuItem(RunnableTask task, String label) {
        this(task, label, false);
    }

    public ImageMenuItem(RunnableTask task, String label, boolean submenu) {
        this(label);
        this.command = new ActionCommand2(label, task);
        this.submenu = submenu;
    }

    /**
     * The data goes to the screen under the menu, which must be a CommandListener2.
     */
    public ImageMenuItem(Object data, String label) {
        this(label);
        this.command = new ActionCommand2(label, data);
    }

    protected ImageMenuItem(String label) {
        setText(label);
        setVisible(true);
    }

    /**
     * Space before the label, left for the mark of subclasses.
     */
    protected int getIndent() {
        return StyleManager.menuOffset;
    }

    /**
     * Width the entry needs: label, indent, padding and the submenu arrow.
     */
    public final int computeHeight() {
        Font font = StyleManager.menuFontMain;
        return getIndent() + stringWidth(font, getText()) + StyleManager.menuOffset + (this.submenu ? font.getHeight() / 2 + StyleManager.menuOffset : 0);
    }

    public void connect() {
        setHeight(StyleManager.menuFontMain.getHeight() + 2 * StyleManager.menuOffset);
    }

    public void paint(Graphics g) {
        Font font = StyleManager.menuFontMain;
        if (isEnabled()) {
            g.setColor(StyleManager.colorAccent);
            g.fillRect(this.posX, this.posY, this.width, this.height);
            g.setColor(StyleManager.menuColorTextSelected);
        } else {
            g.setColor(StyleManager.menuColorText);
        }
        g.setFont(font);
        g.drawString(getText(), this.posX + getIndent(), this.posY + StyleManager.menuOffset, Graphics.TOP | Graphics.LEFT);
        if (this.submenu) {
            // a small arrow pointing right at the right edge
            int size = font.getHeight() / 2;
            int x = this.posX + this.width - StyleManager.menuOffset - size / 2;
            int y = this.posY + this.height / 2;
            g.fillTriangle(x - size / 2, y - size / 2, x - size / 2, y + size / 2, x + size / 2, y);
        }
    }

    /**
     * Chosen by the fire key or the select soft key.
     */
    public boolean isReady() {
        if (!this.submenu) {
            getUiManager().reloadMenu();
        }
        return this.command.notifyDevice();
    }
}
