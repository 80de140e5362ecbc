/*
 * Shows a message above an animated image inside a themed panel, with optional left and right
 * commands taken from a ChoiceItem. The animation frames come from one sprite image built once per
 * class from progress_halfset.png and reused by every popup. setSize first lays the content out at
 * the panel width to measure the message. It then shrinks the panel to fit the message or one
 * frame, whichever is taller, and centers it vertically.
 */
package unnamed;

import impl.StyleManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ProgressPopup
		extends AbstractItem
{

	private static Image progressImage;
	private static Image tiledImage;
	private Image tileImage;
	/**
	 * Ratio of the built image's height to its width, used to recover the height of one frame.
	 */
	private static int tileRatio;

	private int innerLeft;
	private int innerTop;
	private int innerWidth;
	private int innerHeight;

	private CompositeItem layout;

	private TextView messageView;
	private ImageElement actionButton;

	static
	{
		// Loaded when the class is first used, so it is ready before any popup builds its sprite
		// image.
		progressImage = StyleManager.getImage("component/popup/progress_halfset.png");
	}

	public ProgressPopup(String message, ChoiceItem mappings)
	{
		this.tileImage = createTiledBackground();
		messageView = new TextView(UiTheme.progressPanelB);
		messageView.setRuns(new ViewItem[]
		{
			new TextItem(message != null ? message : "")
		});
		actionButton = new ImageElement(new SpriteSheet(tileImage), UiTheme.progressLabel);
		actionButton.setAnimating(true);
		layout = new CompositeItem();
		layout.addChild(messageView);
		layout.addChild(actionButton);

		if (mappings != null)
		{
			// The two set the option bar's left and right actions.
			this.setLeftCommand(mappings.getLeftAction());
			this.setRightCommand(mappings.getRightAction());
		}

		this.getPageView().setChildren(new Widget[]
		{
			layout
		});
	}

	public static Image createTiledBackground()
	{
		if (tiledImage == null)
		{
			// The built image is as wide as the source and twice as tall: the source fills the top
			// half, and rotated square copies fill the bottom half.
			Image dst = Image.createImage(progressImage.getWidth(), progressImage.getHeight() << 1);
			dst.getGraphics().drawImage(progressImage, 0, 0, 20);
			int tileWidth = progressImage.getWidth();
			int tileHeight = progressImage.getHeight();
			// The number of square tiles in the source; for example, a 16x64 source gives 4 tiles.
			int count = tileHeight / tileWidth;
			for (int i = 0; i < count; i++)
			{
				// Each square tile at source y = i*w is drawn with transform 5 (the Sprite
				// 90-degree rotation) at y = h + i*w, anchored top-left (20).
				dst.getGraphics().drawRegion(progressImage, 0, i * tileWidth, tileWidth, tileWidth, 5, 0, tileHeight + i * tileWidth, 20);
			}
			tiledImage = dst;

			// For a 16x64 source the built image is 16x128, so the ratio is 8 and setSize reads a
			// frame height of 128/8 = 16.
			tileRatio = tiledImage.getHeight() / tiledImage.getWidth();
		}
		return tiledImage;
	}

	/**
	 * Draws the popup panel behind the content.
	 */
	public final void paintContent(final Graphics g)
	{
		Layouts.drawPanel(StyleManager.themeName, g, innerLeft, innerTop, innerWidth, innerHeight);
		super.paintContent(g);
	}

	/**
	 * Lays out the popup panel and centers it vertically.
	 */
	public final void setSize(int width, int height)
	{
		super.setSize(width, height);
		// The panel is first inset by twice the horizontal margin and four times the vertical
		// margin, then centered.
		innerWidth = this.getWidth2() - StyleManager.popupMarginH * 2;
		innerHeight = this.getHeight2() - StyleManager.popupMarginV * 4;
		innerLeft = (this.getWidth2() - innerWidth) / 2;
		innerTop = (this.getHeight2() - innerHeight) / 2;

		this.layout.setWidth(innerWidth);
		// Laying out at the final width first lets the message view report its wrapped height.
		this.layout.connect();

		// The panel height becomes the taller of the message and one frame, plus 8. This relies on
		// the sprite image already existing, which the constructor ensures.
		int midY = Math.max(messageView.getMeasuredHeight(), tiledImage.getHeight() / tileRatio) + 8;
		innerHeight = midY;
		// The panel is re-centered against the height passed in.
		innerTop = (height - innerHeight) / 2;

		this.layout.layout(innerLeft, innerTop, innerWidth, innerHeight);
		this.layout.connect();
	}

	public final int getCount()
	{
		return 4;
	}

	public final boolean connect()
	{
		return true;
	}
}
