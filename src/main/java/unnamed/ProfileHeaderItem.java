package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Builds service connection header.
 */
public final class ProfileHeaderItem extends ChatItem
{
    private LinearLayout layout;
    private ImageElement  iconElement;
    private TextView              textView;

    /**
     * Constructs service header.
     * 
     * @param serviceType Live service identifier.
     */
    public ProfileHeaderItem(SourceType serviceType)
    {
        this(UiTheme.headerParams, serviceType);
    }

    /**
     * Constructs service header.
     * 
     * @param style Layout style.
     * @param serviceType Live service identifier.
     */
    public ProfileHeaderItem(LayoutParams style, SourceType serviceType)
    {
        layout = new LinearLayout(style);
        iconElement =
                new ImageElement(UiTheme.menuIcon);
        textView =
                new TextView(UiTheme.menuPanel);
        layout.addChild(iconElement);
        layout.addChild(textView);
        attachTo(layout);
    }

    /**
     * Sets the header icon.
     * 
     * @param img Image to set.
     */
    public final void setImage(Image img)
    {
        iconElement.setContent(img);
    }

    /**
     * Sets the service label.
     * 
     * @param text0 Label to set.
     * @param text1 Text to set.
     * @param iconText Image to append.
     */
    public final void setText(String text0, String text1, Image iconText)
    {
        int i = 0;
        if ((text0 != null) && (text0.length() > 0))
        {
            i++;
        }

        if ((text1 != null) && (text1.length() > 0))
        {
            i++;
        }

        if (iconText != null)
        {
            i++;
        }

        ViewItem[] textElements = new ViewItem[i];

        int offset = 0;
        if ((text0 != null) && (text0.length() > 0))
        {
            textElements[offset++] = new TextItem(text0);
        }

        if ((text1 != null) && (text1.length() > 0))
        {
            // The leading newline puts the second text on its own line under the first.
            textElements[offset++] =
                    new TextItem("\n" + text1,
                                             UiTheme.menuFrame);
        }

        if (iconText != null)
        {
            textElements[offset++] =
                    new ImageItem(iconText,
                                              UiTheme.compactLabel);
        }

        textView.setRuns(textElements);
    }
}
