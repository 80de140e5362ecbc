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
		initScreen();
	}

	public ImageScreen(Image image)
	{
		this.image = image;
		initScreen();
	}

	public final void paintContent(Graphics g)
	{
		if (image != null)
		{
			// connect() and notifyDevice() are used as the screen width and height here; the image
			// is centred on their halves.
			int x = StyleManager.connect() / 2;
			int y = StyleManager.notifyDevice() / 2;
			g.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
		}
		else	// Clear display
		{
			g.setColor(0xffffff);
			g.fillRect(0, 0, StyleManager.connect(),
					StyleManager.notifyDevice());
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
