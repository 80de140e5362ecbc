package unnamed;

import impl.StyleManager;

import javax.microedition.lcdui.Image;

/**
 * List item composed of optional leading icon, text, details,
 * add-ons, footer label and trailing icon.
 */
public class CompositeItem2 extends ChatItem {
	
	/** has leading item and is indicator enabled **/
    protected boolean hasLeading;

    /**
     * Each part exists only if its flag was set at construction. For absent parts the setters do
     * nothing and the fields stay null.
     */
    private ImageElement trailingImage;

    protected ImageElement leadingImage;

    private ImageElement textElement;

    private TextView detailsView;

    private TextView footerView;

    private LinearLayout layout;

    private LinearLayout extraLayout;
    
    /**
     * -1 means not yet measured. Once set, this class never resets the sizes.
     */
    private int cachedHeight = -1;
    
    private int cachedWidth = -1;

    // true whenever a details text is used
    private boolean hasDetails;

    // true whenever a text element is used
    private boolean hasText;

    // true whenever a trailing image should be used
    private boolean hasTrailing;

    // true whenever an extra accessory item has been added
    private boolean hasExtra;

    // true whenever a footer label has been added
    private boolean hasLabel;
    
	// identifies whether the leading indicator is expanded or not
    private boolean expanded;
    
	/**
     * Creates new composite item. 
     * 
     * @param layout the content layout
     * @param imageStyle text element style
     * @param detailsStyle details text style
     * @param trailingImageStyle trailing image style
     * @param addonLayout layout of the add-ons
     * @param hasLeadingIcon whether leading icon is present
     * @param hasTextLabel whether text element is present
     * @param hasDetailsText whether details text is present
     * @param hasAddOns whether add-ons are present
     * @param hasFooterLabel whether footer label is present
     * @param hasTrailingIcon whether trailing icon is present
     */
    public CompositeItem2(LayoutParams layout, IndexedTable imageStyle,
    		ProfileRef detailsStyle, IndexedTable trailingImageStyle,
    		LayoutParams addonLayout, boolean hasLeadingIcon, boolean hasTextLabel, 
    		boolean hasDetailsText, boolean hasAddOns, boolean hasFooterLabel,
    		boolean hasTrailingIcon) {

        // flag whether a leading image should be used
        hasLeading = hasLeadingIcon;
        
        // flag whether a label should be used
        hasText = hasTextLabel;

        // flag whether default text should be used
        hasDetails = hasDetailsText;
        
        // flag whether a extra accessory button on the right should be used
        hasExtra = hasAddOns;

        // flag whether a footer label should be used
        hasLabel = hasFooterLabel;

        // flag whether a trailing image should be used
        hasTrailing = hasTrailingIcon;
        
        // creates new layout
        this.layout = new LinearLayout(layout);
        
        // has leading icon
        if( hasLeading ) {
        	
        	expanded = false;
        	
        	// From the indicator params, element 1 is the coordinate table and element 3 is the
        	// image resource name.
        	Object[] indicator = Layouts.getIndicatorParams( StyleManager.themeName );
	        
        	// extracts table holding coordinates of the indicator
	        IndexedTable adjCoordTable = (IndexedTable) indicator[1];

	        String resource = ( String ) indicator[3];
	        
	        // loads indicator icons image
	        Image spacerImg = StyleManager.getImage( resource );
	        
	        // defines new image widget 
	        leadingImage = new ImageElement( new SpriteSheet( spacerImg ), adjCoordTable );
	        
	        // The collapsed state is applied before the image is added, so it enters the layout
	        // already styled.
	        setExpanded( expanded );
	        
	        // Children are always added in this order: leading, text, details, add-ons, footer,
	        // trailing.
	        this.layout.addChild( leadingImage );
        } 

        // has text
        if (hasText) {
        	// creates new text
            textElement = new ImageElement( imageStyle );
            
            // adds it to the layout
            this.layout.addChild(textElement);
        } 
        
        // has label
        if (hasDetails) {
        	
        	detailsView = new TextView( detailsStyle );

        	// adds it to the layout
            this.layout.addChild( detailsView );
        }
        
        // has extra menu addons
        if (hasExtra) {
        	
        	extraLayout = new LinearLayout(addonLayout);
        	
        	// The add-on layout is added empty. addMenus fills it later.
        	this.layout.addChild( (LayoutElement) extraLayout );
        }
   
        // has footer label
        if (hasLabel) {
        	
        	footerView = new TextView( ( "DeFrog".equalsIgnoreCase( StyleManager.themeName ) ? MainLayout.footerItem : UiTheme.menuItemB ));
        	
        	this.layout.addChild( footerView );
        }
        
        // has trailing icon
        if (hasTrailing) {
            trailingImage = new ImageElement( trailingImageStyle );
            this.layout.addChild( trailingImage );
        } 
        
        attachTo( this.layout );
       
    } // end public CompositeItem2(...)


    /**
     * Sets the main content
     * 
     * @param newValue
     *            the new main content
     * @pre none
     * @post content set
     */   
    public final void setTextContent(Object newValue) {
        
        // main content was indicated in layout?
    	if( hasText ) {
        
    		// sets new main content
    		textElement.setContent( newValue );
        
    	} // if
        
    } // end public final void setTextContent( Object item ) 
    
    
    /**
     * Sets the trailing content
     * 
     * @param newValue
     *            the new trailing content
     * @pre none
     * @post content set
     */    
    public final void setTrailingContent(Object newValue) {
       
    	// trailing content was indicated in layout?
    	if( hasTrailing ) {
    	
    		// sets new trailing content
    		trailingImage.setContent( newValue );
    	
    	} // if
    	
    } // end public final void setTrailingContent(Object newValue)	 
        	 
	/**
	 * Sets the runs of the details text.
	 * 
	 * @param runs
	 *            text runs of the details
	 * @pre none
	 * @post details set if in use.
	 */
	public final void setItems( ViewItem[] runs )
	{
		
		// details text is in use?
		if( hasDetails ) {
			
			detailsView.setRuns( runs );
		
			
		} // if
		
	} // end public final void setItems( ViewItem[] runs )

	/**
	 * Adds a addon item to the items.
	 * 
	 * @param menuAddons
	 *            array of addons to be added to the item
	 * @pre none
	 * @post addons added to the item.
	 */
	public final void addMenus(TextView[] menuAddons) {
		
		// if the user defined addons is in use and no null addons are passed
		if( hasExtra && menuAddons != null ) {
			
			// Add-ons are appended on each call, so calling twice adds them twice.
			for( int i = 0; i < menuAddons.length; i++ ) {
					
				// adds addon to the list of menu addons
				extraLayout.addChild( menuAddons[i] );
			}
			
		} // if
		
	} // end public final void addMenus(TextView[] menuAddons)

	
	/**
	 * Sets the content of footer label
	 * 
	 * @param leftFooterTxt
	 *            the new content of footer label
	 * @pre none
	 * @post footer label has style and text set
	 */
	public final void setLabel( String leftFooterTxt ) {

		// the user defined footer menu is in use?
		if( hasLabel ) {

			// if text is 0 => grey out text
			if( "0".equals( leftFooterTxt )) {
				
				// greys out label
				footerView.setStateBits( 4, 4 );
			}
			else { // removes grey out style from text
				
				// Mask 4 touches only the grey-out bit. Exactly "0" sets it. Null, "00" or any
				// other text clears it, and null is shown as an empty label.
				footerView.setStateBits( 0, 4 );
			}
			
			// text is not null?
			if( leftFooterTxt != null ) {

				// stores label
				footerView.setRuns( new ViewItem[] { new TextItem( leftFooterTxt )});
			
			}
			else {
				
				// sets label
				footerView.setRuns( new ViewItem[] { new TextItem(  "" )});
			}

		} // if

	} // end public final void setLabel(String leftFooterTxt) 

	public final void setExpanded( boolean b )
	{
		expanded = b;
		applyState();
	}
	
	protected void applyState()
	{
		// applies state to leading image if supported
		if (hasLeading) {
			// Bit 8 follows expanded, and mask 8 leaves the other state bits alone. The icon
			// content is set again on every call.
			leadingImage.setStateBits( (expanded ? 8 : 0), 8 );
			leadingImage.setContent( "DeFrog".equalsIgnoreCase( StyleManager.themeName ) ? MainLayout.checkboxIcon : UiTheme.checkboxImage );

		} // if
	}
	
    // measures component size
	private void computeSize(int width) {
		// is width or height not yet measured
		if( cachedHeight == -1 || cachedWidth == -1 ) {

			// width constraint is flagged with 0x40000000, 0 when unconstrained
			int wSpec = (width == -1) ? 0
            	                    : width + 0x40000000 ;
			// Example: width 200 gives wSpec 0x40000000 + 200 = 1073742024, and -1 gives 0. Height
			// is always unconstrained.
			int hSpec = 0;
			
			// Measured once. Later calls return the cached pair whatever width they pass, so
			// getHeightFor(100) after getHeightFor(200) returns the height measured for 200.
			layout.onMeasure( wSpec, hSpec );
			
			cachedWidth = layout.getMeasuredWidth();
			cachedHeight = layout.getMeasuredHeight();
			
		
		} // if

	} // end private void computeSize( int width )

	
	
	/**
	 * Takes the height measured on another row of the same shape, so this row is not measured
	 * again.
	 */
	public final void setCachedHeight(int height) {
		cachedHeight = height;
	}

	public final void setCachedWidth(int width) {
		cachedWidth = width;
	}

	public final int getHeightFor(int width) {

		// computes width and height of the item
		computeSize(width);
		
		return cachedHeight;
		
	} // end public int getHeightFor( int width )
	
	
	public final int getWidth4() {

		// computes width and height of the item
		computeSize(-1);
		
		return cachedWidth;
		
	} // end public int getWidth4()
	
	
	public boolean isReady() {
		if (hasLeading) {
			// Each call flips the leading indicator, so two calls restore it. Without a leading
			// icon this only delegates.
			expanded = !expanded;
			applyState();
		}
		
		return super.isReady();
	} // end public boolean isReady()
	
	
} // end public class CompositeItem2 extends ChatItem
