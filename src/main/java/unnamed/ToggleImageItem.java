package unnamed;

import impl.StyleManager;

import javax.microedition.lcdui.Image;

public final class ToggleImageItem extends ChatItem
{
	private LinearLayout layout;
	private ImageElement imageElement;
	private TextView label;
	private boolean visible2;
	
	/**
	 * prams must hold a LayoutParams, an IndexedTable, a ProfileRef and an image path String in
	 * slots 0–3. Otherwise a cast throws.
	 */
	public ToggleImageItem(Object[] prams, boolean _default, ViewItem[] texts)
	{
		LayoutParams viewId = (LayoutParams)prams[0];
		IndexedTable ref = (IndexedTable)prams[1];
		ProfileRef text = (ProfileRef)prams[2];
		String path = (String)prams[3];
		Image image = StyleManager.getImage(path);
		 	
		//create the image element
		imageElement = new ImageElement(new SpriteSheet(image), ref);

	    	//create the label
	    	label = new TextView(text);
	    	label.setRuns(texts);
       
		//now create the panel
	    	layout = new LinearLayout(viewId);
       
		//add the elements to the panel
		layout.addChild(imageElement);
		layout.addChild(label);
        
		attachTo(layout);
		setVisible(true);
		
		//Set the default visibility
		visible2 = _default;
		// Applies the default so the image state matches from construction.
		updateLayout();
	}
	
	//********** isVisible3 **********
	public final boolean isVisible3()
	{
		return visible2;
	}
	
	//********** toggleVisibility **********
	public final void toggleVisibility()
	{
		visible2 = !visible2;				
		updateLayout();
	}
	
	private void updateLayout()
	{
		//set or clear state bit 8 on the image
		imageElement.setStateBits(visible2 ? 8 : 0, 8);
	}
	
	//********** isReady **********
	public final boolean isReady()
	{		
		// Each call flips visibility as a side effect and always reports true.
		toggleVisibility();
		return true;
	}
}
