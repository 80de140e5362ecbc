package unnamed;

import impl.ColorIds;
import impl.DimenIds;
import impl.ScalableTable;
import impl.StyleManager;

/**
 * Button look of the DeFrog theme: a rounded box with a vertical gradient that changes when the
 * button has focus, and the padding of the button cells. Read from StyleManager.theme once, when
 * the class loads, so it is only used while the DeFrog theme (which has a theme table) is active.
 */
public final class ButtonTheme {

    /** Background shared by every button. */
    public static BorderPainter2 background;
    /** Padding above and below a button label. */
    public static int paddingVertical;
    /** Padding left and right of a button label. */
    public static int paddingHorizontal;
    /** Padding above a label cell. */
    public static int labelPaddingTop;

    static {
        ScalableTable theme = StyleManager.theme;

        background = new BorderPainter2();
        background.borderStyles = new int[]{1};
        background.cornerStyles = new int[]{2};
        // Index 0 is the plain state, index 1 the focused one (state bit 1).
        background.indexSource = new int[]{0, 1};
        background.leftStyles = new int[]{theme.getColor(ColorIds.TR_button_border)};
        background.topStyles = new int[]{theme.getColor(ColorIds.TR_button_bg_nofoc_top), theme.getColor(ColorIds.TR_button_bg_foc_top)};
        background.bottomStyles = new int[]{theme.getColor(ColorIds.TR_button_bg_nofoc_bot), theme.getColor(ColorIds.TR_button_bg_foc_bot)};

        paddingVertical = theme.getSize(DimenIds.ia_pad_btn);
        paddingHorizontal = theme.getSize(DimenIds.ia_txt_padx);
        labelPaddingTop = theme.getSize(DimenIds.ia_txt_stry);
    }

    private ButtonTheme() {
    }
}
