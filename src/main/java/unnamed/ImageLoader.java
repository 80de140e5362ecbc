/*
 * A lazily created singleton that decodes a byte array into an MIDP Image. It returns null for
 * null data or when decoding throws any exception.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageLoader
{
	private static ImageLoader instance = null;

	public static ImageLoader getInstance()
	{
		if (instance == null) instance = new ImageLoader();
		return instance;
	}

	private ImageLoader() { }

	public final Object createImage(byte[] data)
	{
		Image result = null;
		try
		{
			if (data != null)
			{
				result = Image.createImage(data, 0, data.length);
			}
		}
		catch (Exception ignore)
		{
			result = null;
		}
		return result;
	}
}
