package unnamed;

import impl.DeviceConfig;
import impl.StyleManager;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ScrollableListView extends PagedList
{
	private static Font defaultFont = StyleManager.listIndexTitleFont;
	private static ItemRenderer defaultStyle = Layouts.getItemRenderer(StyleManager.themeName);

	private AbstractItemList owner = null;
	private ShadowPainter painter;
	private int rowHeight;
    
    /********* CONSTRUCTOR ************/
	public ScrollableListView(AbstractItemList _owner)
    {     
        super(_owner);
        // The parameter is already typed AbstractItemList, so this only excludes null.
        if(_owner instanceof AbstractItemList)
        {
            owner = (AbstractItemList)_owner;  
        }        

        setExpanded(true);
        
        //add shadow to effect
        painter = new ShadowPainter();
       
	painter.setShowTop(true);
	painter.setShowBottom(true);
        	
	//and see if we need to disable any actions
	int size = _owner.connect();
	// Mode 1 hides the list and removes focus. Mode 11 is selectable but visible only with keys
	// enabled. Other values keep the inherited flags.
	switch (size)
	{
		case 1:
            		selectable = false;
            		visible = false;
            		break;

		case 11:
            		selectable = true;
            		visible = DeviceConfig.isKeysEnabled();
			break;
	}    

    	rowHeight = StyleManager.fontText.getHeight();
	scrollBar = defaultStyle;
    }
	
    
    /**
     * Marks the list empty: an empty list builds and draws no rows, until initItems finds rows.
     */
    public final void setExpanded(boolean expanded)
    {
        this.empty = expanded;
    }

    //********** getItemSize **********
    public final int getItemSize(int pos)
    {
    	//all items share the same size
        return getHeightValue();
    }


    //********** getItemHeight **********
    public final int getItemHeight(int pos)
    {   
    	// Counts itemHeights entries up to the first one above pos, assuming ascending order.
    	// Example: {0,20,40} with pos 25 gives 2 rows. With listTitleH 30 and a spacer-plus-font
    	// sum of 28, that is 2 × 30 = 60.
    	int i = 0;
		int index = 0;

		//Let's compare to the array
		while( (i < itemHeights.length) && (itemHeights[i] <= pos))
		{
			i++;
		}

		//Be sure we don't exceed array size
		index = (i >= itemHeights.length) ? itemHeights.length : i;

		//use the correct text height for this provider list
		return (index * Math.max(StyleManager.listTitleH,
			(StyleManager.doubleButtonSpacerV1 + defaultFont.getHeight() + StyleManager.doubleButtonSpacerV3)));
    }
    
    //********** getHeightValue **********

    public final int getHeightValue()
    {
    	if (owner != null)
    	{
    	     return owner.getCachedId();     	
    	}   
    	else
    	{
    		return 0;
    	}
	}
	
	//********** connect **********
    public final void connect()
    {
        // Children are rebuilt only when the list has rows (initItems clears empty); the
        // constructor marks it empty, so until then the array stays null.
        children = null; 
        
        //make sure we have rows
        if (!empty)
        {
        	children = new CompositeItem2[itemCount];
	        if(owner != null)
	        {
	            owner.getCachedId();
        	}
        }        
        
	super.connect();

        if(owner != null)
        {
            owner.getScrollOffset();
        }        	
    }

	//********** paint **********
    public final void paint(Graphics g)
    {
    	//this is called to paint the composite items
    	int spriteXOffset = StyleManager.showSlideAnimation ? offset : 0;
    	
        g.setColor(StyleManager.genericColorBg);
        g.fillRect(posX, posY, width, height);
 
        //draw the contents
        if (!empty)
        {
        	saveClip(g);
        	g.setClip(getPosX() + clipX, getPosY() + clipY, getWidth3(), innerHeight);
        	
        	// endX holds the y position and advances by one row per child.
        	int BaseX = posX + clipX + spriteXOffset;
		int endX = posY + clipY + drawOffset;

            	for (int i = firstVisible; i <= lastVisible; i++)
            	{    
		    	//get the appropriate child and set the location
		    	CompositeItem2 child = (CompositeItem2)children[i];
			boolean isSelected = (i == focusedIndex);

            		if (child == null)
            		{
            			// Children are created lazily from the owner and cached. The owner must be
            			// non-null when collapsed.
            			child = (CompositeItem2) owner.createItem(i);
            			children[i] = child;
                		child.connect();		
            		}
 	        	child.setEnabled(isSelected);
	                child.setExpanded(owner.isSelectable(i));
            		child.layout(BaseX, endX, innerWidth, getHeightValue());
            		child.connect();
   
            		//now paint 
            		child.paint(g);
            		endX += getHeightValue();
        	}
        		
        	//draw the summary
            	if(overflow)
            	{
            		paintRange(g,scrollBar);
            	}
        	restoreClip(g);
        }
        
	//do any shading/fading/highlighting
        painter.paint(g,this);
        
        //draw the scroll arrow
        if (isFocused() && (offset != 0) && StyleManager.useTouchFeedback)
        {        	
			// Drawn only when focused, offset is nonzero and touch feedback is on. It is centred
			// on half the width plus the slide offset.
			g.drawImage(StyleManager.sidewaysScrollArrowImage,
				(getPosX() + ((getWidth3() + (StyleManager.showSlideAnimation ? offset : 0)) / 2)),
				(getPosY() + (getHeight() / 2)), Graphics.VCENTER | Graphics.HCENTER);   	
		}       	
    }
    
	//********** getContentHeight **********
	public final int getContentHeight()
	{
		//we may need to give place for the summary
		return overflow ? scrollBar.getWidth() : 0;
	}
}
