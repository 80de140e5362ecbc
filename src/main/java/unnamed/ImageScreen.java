package unnamed;

import impl.StyleManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This generic screen displays an image centered on the display, or a blank
 * white screen when there is no image
 */
public final class ImageScreen extends BaseScreen2
{
	private Image image;
	private String imagePath;

	public ImageScreen(String imageUrl)
	{
		this.imagePath = imageUrl;
		// A null path leaves image null, and the screen paints white.
		if (imagePath != null)
		{
			image = StyleManager.loadImage(imagePath);
		}
		resetSize();
	}

	public ImageScreen(Image image)
	{
		this.image = image;
		resetSize();
	}

	public final void paintContent(Graphics g)
	{
		if (image != null)
		{
			// The image is centred on the screen.
			int x = StyleManager.getScreenWidth() / 2;
			int y = StyleManager.getScreenHeight() / 2;
			g.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
		}
		else	// Clear display
		{
			g.setColor(0xffffff);
			g.fillRect(0, 0, StyleManager.getScreenWidth(),
					StyleManager.getScreenHeight());
		}
	}

	/**
	 * The image is dropped on leave. Only the constructors load it, so showing this instance again
	 * paints white.
	 */
	public final void onLeave(ScreenBase to, boolean forward)
	{
		image = null;
	}

	public final int getScreenType()
	{
		return 1;
	}
}
