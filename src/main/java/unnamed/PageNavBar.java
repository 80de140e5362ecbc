package unnamed;

import impl.StyleManager;

import javax.microedition.lcdui.Font;

/**
 * Overlay bar showing a label with animated dots.
 *  
 */
public final class PageNavBar extends AbstractItem {

    private String[] pageLabels;
    private String currentLabel;
    private Font font = StyleManager.fontAnimText;
    private ToggleItem barLabel;
    
    public PageNavBar(String label) {
        this(label, null);
    }
    
    private PageNavBar(String label, ChoiceItem menu) {
    	
    	String title = label;
    	// Text from the first dot on is dropped unless the dot is at index 0. "Loading..." becomes
    	// "Loading", while ".x" stays whole.
    	if (label.indexOf(".") > 0) {
    		title = label.substring(0, label.indexOf("."));
    	}
        // sets pages, adds dots to simulate page navigation
        setPages(new String[] {
        		title,
        		title + " .",
        		title + " ..",
        		title + " ..."
        		}, getUiManager().getPreviousScreen().getContainer());
        
        // layouts screen to correct position
        resetSize();
    }

    /**
     * Creates label.
     * 
     * @param pageArray labels to show
     * @param menu menu to copy the actions from
     */
    public PageNavBar(String[] pageArray, ChoiceItem menu) {
   
    	setPages(pageArray, menu);
    	
        // layouts screen to correct position
        resetSize();
    }
    
    private void setPages(String[] pageArray, ChoiceItem menu) {
    	
    	// sets default menu to be the same as the current screen menu
    	if( menu == null ) {
    		
    		// A null menu falls back to the current screen's action bar. Its left and right
    		// actions are read once here, so later changes to that bar are not followed.
    		menu = getUiManager().getPreviousScreen().getContainer();
    	}
    	
    	// sets default menu for the toolbar
    	// if one exists in the current screen
    	if( menu != null ) {
    		
    		// sets menu items to match with default
    		setLeftCommand( menu.getLeftAction() );
    		setRightCommand( menu.getRightAction() );
    		
    	} // end if

        
        // sets pages
        if( pageArray != null ) {
        	
        	pageLabels = pageArray;
        	
        	// selects the label to show
        	if( pageLabels.length == 4 ) {
        		
        	    // Arrays of exactly four labels show index 3, which is the three-dot label from the
        	    // private constructor. Other non-empty arrays show index 0.
        	    currentLabel = pageLabels[3];
        	}
        	else {
        		
        	    currentLabel = pageLabels.length > 0 ? pageLabels[0] : null;
        	}
        	
        }

        barLabel = new ToggleItem( UiTheme.navBarLabel, UiTheme.navBarBackground );
        
        // A null array leaves currentLabel unchanged, which is null on a new bar.
        barLabel.setText2( currentLabel );
        
        // sets child widgets
        getContainer().setChildren( new Widget[] { barLabel });
    }

    public final void setSize(int width, int height) {

        // sets default position
        super.setSize(width, height);

        // position
        int y = 0;
        
        // gets action bar
        ChoiceItem commandBar = getContainer();
        
        // has action bar
        if( commandBar != null ) {
        
        	// calculates y position above the action bar
        	y = StyleManager.getScreenHeight() - commandBar.getHeight();
        }
        
        // barTop lifts the bar clear of the pager bar when the current screen is full screen.
        int barTop = 0;
    	
    	BaseScreen2 screen = getUiManager().getPreviousScreen();
    	
    	if (screen.isFullscreen()) {
    		
    		barTop = PagerBar.getInstance().getHeight(); 
    	}
        
        int top = 8;
    	int width_ = barLabel.getWidth4();
    	int height_ = barLabel.getHeightFor(width_);
    	// sets bounds to specified positions
    	int h = getWidth2();
    	// Centred horizontally, 8 pixels above the action bar. Example:
    	// StyleManager.getScreenHeight() returns 320, the bar is 40 high, there is no pager bar, and
    	// the label is 100x20 on width 240. This gives x=70 and y_=320-40-0-8-20=252.
    	int x = ( h - width_ ) / 2;
        int y_ = y - barTop - top - height_;
        barLabel.layout(x, y_, width_, height_);
        
        barLabel.connect();
    }

    /**
     * Reports the font height, not the label's measured height.
     */
    public final int getHeight() {

        // returns height of the font
        return font.getHeight();
    }

    public final boolean connect() {
        return false;
    }

    public final boolean onRelease(int x, int y) {
    	// Touches inside the action bar go to it, and all others go to the current screen. onDrag
    	// skips the bar check.
    	if (getContainer() != null && getContainer().contains(x, y)) {
    		return getContainer().onRelease();
    	}
    	
        BaseScreen2 screen = getUiManager().getPreviousScreen();
        return (screen!=null)?screen.onRelease(x, y):false;
    }

    public final boolean onDrag(int x, int y) {
        BaseScreen2 screen = getUiManager().getPreviousScreen();
        return (screen!=null)?screen.onDrag(x, y):false;
    }
    
    public final boolean onPress(int x, int y) {
    	if (getContainer() != null && getContainer().contains(x, y)) {
    		return getContainer().onPress(x, y);
    	}
    	
        BaseScreen2 screen = getUiManager().getPreviousScreen();
        return (screen!=null)?screen.onPress(x, y):false;
    }

    public final boolean onKey(int key) {
    	// The action bar gets the key first. Only a key it does not handle reaches the current
    	// screen.
    	if (getContainer() != null && getContainer().onKey(key)) {
    		return true;
    	}
    	
        ScreenBase screen = getUiManager().getPreviousScreen();
        return (screen!=null)?screen.dispatchKey(key):false;
    }

    public final int getCount() {
        return 5;
    }
    
} // end public final class PageNavBar extends AbstractItem
