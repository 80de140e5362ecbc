/*
 * Drives what the MIDP display shows and when it repaints. A background thread wakes every
 * frameDelay ms, releases screen resources while the canvas is visible, and repaints when
 * requestRepaint has set a flag. setCurrentScreen makes a BaseScreen2 the base page and clears the
 * six layer slots; any other screen goes into the slot given by its getCount. Keys go to the top
 * popup, then to the current screen, then to fallback actions; pointer events go straight to the
 * current screen. showDisplayable and activate switch between this canvas and other displayables,
 * and size changes update StyleManager, the base page and every layer.
 */
package unnamed;

import impl.MainMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable {
    

    
   //<editor-fold defaultstate="collapsed" desc="Variabels">
    
   
    
    private boolean ignoreNextNotify;
    /**
     * Holds the displayable last passed to setCurrent through showDisplayable or activate; it
     * equals this while the canvas is shown.
     */
    private Displayable displayable;              
    /**
     * While non-null the run loop keeps going and paint draws; stop() clears it.
     */
    private Thread thread;
    /**
     * Set by requestRepaint(false); asks the loop for a paint.
     */
    private boolean repaintPending;
    /**
     * Set by requestRepaint(true); makes the next paint a full redraw.
     */
    private boolean forceRepaint;
    /**
     * Set by the loop just before repaint, so paint can tell a loop-triggered paint from one the
     * system asked for.
     */
    private boolean repaintRequested;
    private long lastFrameTime;
                                                                                                                                    
    /**
     * Milliseconds slept between loop passes; 50 gives at most about 20 passes a second.
     */
    private static int frameDelay = 50;
    /**
     * canvasWidth and canvasHeight keep a size that activate later passes to setScreenSize.
     */
    private int canvasWidth = 0;
    private int canvasHeight = 0;
    /**
     * Until the first setScreenSize runs, the height-keeping rule there is skipped.
     */
    private boolean firstResize = true;

    /**
     * The slot index comes from each item's getCount(); higher slots draw later, and the highest
     * filled slot is the top layer. Slots 2 and 3 are cleared together as overlays.
     */
    private AbstractItem[] layers = new AbstractItem[6];
    /**
     * Holds the last BaseScreen2 passed to setCurrentScreen. It is the base page painted beneath
     * the layers and the target of returnToPrevious.
     */
    private BaseScreen2 previousScreen;
    /**
     * Set by hideNotify and cleared by showNotify; while true, isDisplayableHidden reports true.
     */
    private boolean paused;
    /**
     * Receives input; it may be the base page or a layer item.
     */
    private ScreenBase currentScreen;
    /**
     * Fetched from StatusScreen2 the first time showDefaultScreen needs it.
     */
    private BaseScreen2 defaultScreen;

    
   

    
    

    //</editor-fold>
    
    
    
    //<editor-fold defaultstate="collapsed" desc="Lifecycle">
    
    
    public final void start() {
        // The canvas is made current before the loop thread starts.
        this.activate(false);
        thread = new Thread(this);

        thread.start();
    }
    
    public final void stop() {
        if (thread != null) {
            // Interrupting wakes the thread from sleep; the exception is caught and ends the loop.
            // Clearing the field also ends it at the next while check.
            thread.interrupt();
            thread = null;
        }
    }
    
    public final Displayable asDisplayable() {
        return this;
    }
    
    
    public final void refreshScreen(boolean shouldRepaint)
    {
        ScreenBase screen;
        if ((screen = currentScreen) != null)
        {
            // Runs even when shouldRepaint is false, so a screen can refresh its state without a
            // paint.
            screen.refreshActive();
        }
        
        if (shouldRepaint) {this.repaint();}
    }
    
    
    // thread lifecycle
    public final void run() {
        try {
            while (thread != null) {


                lastFrameTime = System.currentTimeMillis();

                synchronized (this) {
                    // Resources are released only while this canvas is current and not hidden. The
                    // base page is released as well when a layer, not the base page, is the
                    // current screen.
                    if (currentScreen != null && displayable == this && isDisplayableHidden() == false) {
                        currentScreen.releaseResources();
                        if (previousScreen != null && currentScreen != previousScreen) {
                            previousScreen.releaseResources();
                        }
                    }
                }

                // paint clears these flags. serviceRepaints blocks until paint has run, so
                // repaintRequested is still set when paint reads it.
                if (repaintPending == true || forceRepaint == true ) {

                    repaintRequested = true;
                    repaint();
                    serviceRepaints();
                }
                
                
                Thread.sleep(GameCanvas.frameDelay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final long getLastFrameTime() {
        return lastFrameTime;
    }

    public static void doNothing() {
    }
    
     
    
    /**
     * A notify that follows this class's own setCurrent call is swallowed once through
     * ignoreNextNotify. Any other notify counts as a resume: it clears paused and dispatches
     * Mode.THIRD.
     */
    public final synchronized void showNotify() {
        if (ignoreNextNotify == false) {
            Log.info("*** MIDLET RESUMED [2] ***");
            if (paused && currentScreen != null) {
                paused = false;
            }

            SessionManager.connect().dispatchEvent(Mode.THIRD);
        } else {
            ignoreNextNotify = false;
        }
        
        // The size check runs in both branches, so a canvas resized while hidden lays itself out
        // again on return.
        if (getWidth() != impl.StyleManager.getScreenWidth() || getHeight() != impl.StyleManager.getScreenHeight()) {
            setScreenSize(this.getWidth(), this.getHeight(), false);
        }
    }

    /**
     * An unexpected hide counts as a pause: it sets paused, which makes isDisplayableHidden true,
     * and dispatches Mode.SECOND.
     */
    public final synchronized void hideNotify() {
        if (ignoreNextNotify == false) {
            Log.info("*** MIDLET PAUSED [2] ***");
            if (paused == false && currentScreen != null) {
                paused = true;
            }

            SessionManager.connect().dispatchEvent(Mode.SECOND);
        } else {
            ignoreNextNotify = false;
        }
    }

    public final boolean isDisplayableHidden() {
        // A null displayable counts as visible unless paused.
        if (paused || (displayable != null && displayable != this && displayable.isShown() == false)) {
            return true;
        } else {
            return false;
        }
    }

    
    // shows another displayable in place of this canvas.
    public final synchronized void showDisplayable(Displayable d) {
        if (displayable != d) {
            
            // The size is saved before the switch so that activate can restore it through
            // setScreenSize.
            this.canvasWidth = impl.StyleManager.getScreenWidth();
            this.canvasHeight = impl.StyleManager.getScreenHeight();
            this.displayable = d;
            // Makes the hide callback caused by this switch get swallowed instead of counting as a
            // pause.
            ignoreNextNotify = true;
            Display.getDisplay(MainMIDlet.instance).setCurrent(d);
        }
    }

    // handle showing the canvas on screen
    public final synchronized void activate(boolean force) {
        // force repeats the switch even when the canvas is already current.
        if (force || displayable != this) {
            
            displayable = this;
            ignoreNextNotify = true;
            Display.getDisplay(MainMIDlet.instance).setCurrent(this);

            if (currentScreen != null) {
                currentScreen.refreshActive();
            }

            // initSize stores the StyleManager size or the canvas's own size. That size is applied
            // below only when system size events are honoured.
            this.initSize();

            if (!impl.StyleManager.ignoreSystemSizeChangedEvent) {setScreenSize(this.canvasWidth, this.canvasHeight, false);}
        }
    }
    //</editor-fold>
 
    
    //<editor-fold defaultstate="collapsed" desc="Input">
    
    public final void pointerReleased(int x, int y) {

        if (currentScreen == null) {return;}

        // A PageNavBar asks for an immediate full repaint; other screens ask for a pending one.
        if (currentScreen.touchReleased(x, y)) { this.requestRepaint(currentScreen instanceof PageNavBar); }
    }

    public final void pointerDragged(int x, int y) {
        
        if (currentScreen == null) {return;}

        if (currentScreen.touchDragged(x, y)) { this.requestRepaint(currentScreen instanceof PageNavBar); }
    }

    public final void pointerPressed(int x, int y) {
        
        if (currentScreen == null) {return;}

        if (currentScreen.touchPressed(x, y)) { this.requestRepaint(currentScreen instanceof PageNavBar); }
    }

    public final synchronized void keyPressed(int code) {
        // One device model handles keys on release instead of on press, so each key reaches
        // handleKey exactly once.
        if (impl.DeviceConfig.deviceModel.equals("KYO/Landscape") == false) {
            this.handleKey(code);
        }
    }

    public final synchronized void keyReleased(int code) {
        if (impl.DeviceConfig.deviceModel.equals("KYO/Landscape") == true) {
            this.handleKey(code);
        }
    }

    private void handleKey(int code) {
        // Key handling works on the mapped key index, not the raw code.
        int key = impl.KeyMapping.indexOfKey(code);

        // On pointer devices, indices 0, 1, 8 and 9 always pass. Indices 2 to 6 pass only when
        // both kinds of navigation are on, and every other index is dropped here; for example, key
        // 7 on a touch device returns at once.
        if (impl.DeviceConfig.isPointerEnabled()) 
        {

            switch (key) {

                case 0:
                case 1:
                case 8:
                case 9: 
                    break;
                

                default:
                    // if it's a navigable touch scren then capture the key events.
                    if (impl.DeviceConfig.isBothNavigation())
                    {                        
                        switch (key)
                        {
                            case 2:
                            case 3:                         
                            case 4:
                            case 5:
                            case 6:
                                break;

                            default:
                                return;
                        }
                        break;
                    }
                    return;

            }
        }

        // Index 42 switches orientation only when system size events are ignored; otherwise it
        // falls through to normal routing.
        if (key == 42) {

            if (impl.StyleManager.ignoreSystemSizeChangedEvent) {      
                if (!impl.StyleManager.isLandscape()) {this.fitTallerScreen();} else {this.fitWiderScreen();}
                return;
            }
        }

        PopupDialog _pa = null;
        // The loop keeps the PopupDialog in the highest slot. When one exists it gets the key
        // alone and ends handling, whether or not it consumes the key.
        for (int i = 0; i < this.layers.length; i++) { if (this.layers[i] != null && this.layers[i] instanceof PopupDialog) {_pa =  (PopupDialog)this.layers[i];} }

        if (_pa != null)
        {  
            if (_pa.dispatchKey(key)) 
            {
              this.requestRepaint(false);
            }
            return;
        }
        
        // A key the current screen consumes stops here; an unconsumed key goes on to the fallback
        // switch.
        if (currentScreen != null) { if (currentScreen.dispatchKey(key)) { this.requestRepaint(false); return;} }
        
        
        switch (key)
        {

            case 8:
                {  
                    // Key 8 is retried as key 9 on the current screen only when key 8 has a code
                    // and key nine isn't set. If the screen doesn't consume it, the break leaves
                    // the switch with nothing more done.
                    if (impl.KeyMapping.keyCodes[8] == 0 || impl.KeyMapping.isKeyNineSet() ||  currentScreen == null) {  break;}
                    if (currentScreen.dispatchKey(9)) {  
                        this.requestRepaint(false); 
                         
                         return;
                     }
                break;
                }
                
            case 9 :  {  showDefaultScreen(); break; }
                
            case 10: 
                
                // Keys 10 and 11 change orientation only when isKeyTenSet() is true; both return
                // either way.
                if (impl.KeyMapping.isKeyTenSet()) { this.fitTallerScreen();   } 
                return;
                
                
            case 11 :
                if (impl.KeyMapping.isKeyTenSet()) {this.fitWiderScreen();} return;

      }

       
    }

    public final void keyRepeated(int code) {
        int key = impl.KeyMapping.indexOfKey(code);
        // Repeats use consumesKey and skip the popup check and the fallback actions.
        if (currentScreen != null) { if (currentScreen.consumesKey(key)) { this.requestRepaint(false);}}   
    }

    
    //</editor-fold>
    
    
    
    public final ScreenBase getCurrentScreen() {
        return currentScreen;
    }
    
    public final BaseScreen2 getPreviousScreen() {
        return previousScreen;
    }
    
    public final BaseScreen2 getPreviousScreenParent() {
        
        BaseScreen2 _link = null;
        
        if (previousScreen != null) {_link = previousScreen.getParentScreen();}
        return _link;
    }
    
    
    public final void navigate(BaseScreen2 nextInterface, int historyMode) {
        
        // In mode 1 the new page is linked to the base page, unless both share a screen type; then
        // it takes that page's parent, so pages of the same type don't chain. Mode 2 always takes
        // the base page's parent, so it needs previousScreen set. Any other mode gives no parent.
        switch (historyMode) {
            
            case 1:
                if ((nextInterface == null || previousScreen == null) || (nextInterface.getScreenType() != previousScreen.getScreenType())) { nextInterface.setParentScreen(this.previousScreen); break; }
                nextInterface.setParentScreen(this.previousScreen.getParentScreen());
            break;
                
            case 2: nextInterface.setParentScreen(this.previousScreen.getParentScreen());  break;
                
            default: nextInterface.setParentScreen((BaseScreen2)null);          
        }
        
        this.setCurrentScreen(nextInterface);
    }
    
    public final void setCurrentScreen(ScreenBase nextInterface) {
        
        boolean _updatePreviousScr = false;
        // The outgoing screen is kept so it can be passed to onHide and onShow.
        ScreenBase _previousScr = currentScreen;
        currentScreen = nextInterface;
        BaseScreen2 bs = previousScreen;
        // Only a BaseScreen2 replaces the base page; layer items keep it.
        if (nextInterface instanceof BaseScreen2) {_updatePreviousScr = true; previousScreen = (BaseScreen2) nextInterface;}
        
        Log.info("nextInterface: " + nextInterface + " previousScreen: " + bs);
        
        
        if (_previousScr != null) {
            
            // The old base page is hidden only when the base page changes; a layer item is hidden
            // in either case.
            if (_updatePreviousScr && bs != null) {bs.onHide(nextInterface, true);}
            if (_previousScr instanceof AbstractItem) {_previousScr.onHide(nextInterface, _updatePreviousScr);}
        }
        
        if (nextInterface instanceof BaseScreen2) {
           
            // A new base page removes every layer. Any other screen must be an AbstractItem,
            // because of the cast below.
            this.clearLayers();
        } else {
            this.setLayer((AbstractItem) nextInterface);
        }

        // The second argument tells the new screen whether the base page changed.
        nextInterface.onShow(_previousScr, _updatePreviousScr);

        // A width that differs from StyleManager's resizes the screen to the full StyleManager
        // size.
        if (nextInterface.getWidth2() != impl.StyleManager.getScreenWidth()) {
            nextInterface.setSize(impl.StyleManager.getScreenWidth(), impl.StyleManager.getScreenHeight());
        }

        this.requestRepaint(true);
    }
    
    public final void returnToPrevious() {if (previousScreen != null) {  this.setCurrentScreen(previousScreen);}  }
    
    
    
    public final void navigateBack() {
        
        AbstractItem _page;
        
        // A HorizontalPanel on top with count 3 loses only slot 3. Any other HorizontalPanel on
        // top clears both overlay slots, and other top items stay and become current again.
        if ((_page = getTopLayer()) != null) {
            
            if (_page instanceof HorizontalPanel) {
            
                if (((HorizontalPanel)_page).getCount() ==  3) {
                    synchronized (this.layers) {
                        this.layers[3] = null;
                    }
                } else {this.clearOverlays();}
            }
        }
        
        // The highest remaining layer becomes current, or the base page when every slot is empty.
        if ((_page = this.getTopLayer()) != null) {
            this.setCurrentScreen((ScreenBase) _page);
        } else {
            this.setCurrentScreen(previousScreen);
        }
        
    }
    
    public final void reloadMenu() {
        
        AbstractItem _page;
        
        // Only the overlay slots are dropped before the top layer, or the base page, is shown
        // again.
        this.clearOverlays();
        
        if ((_page = this.getTopLayer()) != null) {
            this.setCurrentScreen((ScreenBase) _page);
        } else {
            this.setCurrentScreen(previousScreen);
        }
        
    }
    
    public final void clearLayerFive() {
        
        AbstractItem _page;
        
        synchronized (this.layers) {
            // The lock on layers keeps this in step with paint and setLayer, which also lock it.
            this.layers[5] = null;
        }
        
        
        if ((_page = this.getTopLayer()) != null) {
            this.setCurrentScreen((ScreenBase) _page);
        } else {
            this.setCurrentScreen(previousScreen);
        }
        
    }
    
    public final boolean hasLayerFive() {
        if (this.layers[5] != null) {return true;} else {return false;}
    }
    
    
    public final void showDefaultScreen() {
        BaseScreen2 _link;
        // The base page's parent is preferred; without one the default status screen is used. An
        // ImageScreen target is not shown.
        if ((_link =this.getPreviousScreenParent()) == null)
        {  
            if (this.defaultScreen == null) {this.defaultScreen = StatusScreen2.getInstance();}
            _link = this.defaultScreen;
        }
        if (!(_link instanceof ImageScreen)) {this.setCurrentScreen(_link);}
         
        }
    
    
    
    //<editor-fold defaultstate="collapsed" desc="View">
    
    public final synchronized void requestRepaint(boolean immediate) {
        // Once an immediate repaint is pending, later calls can't turn it back into a pending one.
        // For example, requestRepaint(true) followed by requestRepaint(false) leaves forceRepaint
        // true until paint clears both flags.
        if (!forceRepaint) {
            repaintPending = !immediate;
            forceRepaint = immediate;
        }
    }

   
    
    
    
    public final synchronized void paint(Graphics g) 
    {
       
            // Nothing is drawn once stop() has cleared the thread.
            if (thread != null) {
                
                // A repaint of the page itself is full: painted over the last frame, the text of
                // parts that paint no background (unselected tabs) would thicken with each frame.
                boolean repaintNeeded = !forceRepaint && repaintRequested && currentScreen != previousScreen ? false : true;
                // The flags are cleared before drawing, whichever path is taken.
                repaintRequested = false;
                forceRepaint = false;
                repaintPending = false;
                if (repaintNeeded) 
                {
                    // The screen is cleared first: parts of a page that paint no background (tab
                    // bars, headers) would show what the page, popup or text box before left.
                    g.setColor(impl.StyleManager.genericColorBg);
                    g.fillRect(0, 0, impl.StyleManager.getScreenWidth(), impl.StyleManager.getScreenHeight());
                    if (previousScreen != null) {this.previousScreen.paint(g);}
                    
                    synchronized (this.layers)
                    {
                        AbstractItem _page = getTopLayer();

                            // Slots are drawn from bottom to top. A layer whose connect() is true
                            // gets the panel background first, but only when it is the top layer.
                            for (int i = 0; i < this.layers.length; i++) 
                            {
                                if (this.layers[i] != null)
                                {
                                    if (layers[i].connect())
                                    {
                                        if (layers[i] == _page) {
                                            PanelRenderer.drawBackground(g);
                                        }
                                    }
                                    this.layers[i].paint(g);
                                }
                            }
                    }
                    return;
                }
                // On the partial path only the current screen is drawn over the last frame; with
                // slot 5 in use the base page is drawn under it first.
                if (currentScreen != null) 
                {
                    if (layers[5] != null) {this.previousScreen.paint(g);}
                    currentScreen.paint(g);
                }
           }
    }
    
    private void setLayer(AbstractItem p) {
        
        synchronized (this.layers) 
        {
        
            // getCount() must lie in 0 to 5, because it indexes the layers array.
            int _nrLayer = p.getCount();
            
            // An item at slot n removes itself and every slot above it. For example, a count-2
            // item clears slots 2 to 5 and takes slot 2, leaving slots 0 and 1.
            for (int i = _nrLayer; i < this.layers.length; i++)  { this.layers[i] = null;}
            // A slot-4 item also drops the overlay slots 2 and 3.
            if (_nrLayer == 4) {this.clearOverlays();}
            
            this.layers[_nrLayer] = p;
          }
    }
    
    private void clearLayers() {
        
        synchronized (this.layers) 
        {
        for (int i = 0; i < this.layers.length; i++)  { this.layers[i] = null;}
        }
    }
    
    private void clearOverlays() {
        
        synchronized (this.layers) 
        {
            this.layers[2] = null;
            this.layers[3] = null;
        }
    }

   

    final AbstractItem getTopLayer() 
    {
        
        synchronized (this.layers)
        {
            // Scans from slot 5 down; returns null when every slot is empty.
            for (int i = this.layers.length - 1; i > -1; i--) { if (this.layers[i] != null) { return this.layers[i]; } }
            return null;
        }
    }

    
    public final void initSize() {
        // Full-screen mode is set before the size is read, so getWidth and getHeight report the
        // full-screen area.
        this.setFullScreenMode(true);
        
        if (impl.StyleManager.ignoreSystemSizeChangedEvent) {
            
                this.canvasWidth = impl.StyleManager.getScreenWidth() ;
                this.canvasHeight = impl.StyleManager.getScreenHeight();
     
        } else {
            
            
                this.canvasWidth = getWidth();
                this.canvasHeight = getHeight();
        }
    }
    
    public final void sizeChanged(int w, int h) {
        // System size events pass true, so they are dropped while ignoreSystemSizeChangedEvent is
        // set.
        setScreenSize(w, h, true);
    }

    private void setScreenSize(int width, int height, boolean notifyOrientationEvent) {
        Log.info("Screen dimensions: width = " + width + " height = " + height);
        if (notifyOrientationEvent && impl.StyleManager.ignoreSystemSizeChangedEvent) {return;}

        // A zero width or height leaves every size unchanged.
        if (width == 0 || height == 0) {return;}

        
      
  
        if (!firstResize) 
        {
            // After the first resize, an event with the stored width never lowers the height. For
            // example, a stored 240x320 and a 240x300 event keep 320.
            if (width == impl.StyleManager.getScreenWidth()) {
                height = Math.max(impl.StyleManager.getScreenHeight(), height);
            }
        }
        
        
        firstResize = false;

        impl.StyleManager.setScreenSize(width, height);

        // update the menus
        TouchController ms;
        // The base page is cast to TouchController here, so it must implement that type.
        if ((ms = (TouchController) previousScreen) != null) { ms.setSize(width, height); }

        // update managers in layers array.
        if (layers != null) 
        {
            for (int i = 0; i < this.layers.length; i++) 
            {
                if (this.layers[i] != null)
                {
                    (this.layers[i]).setSize(width, height);
                }
            }
        }
        // A resize always forces a full redraw.
        this.requestRepaint(true);
    }
    
    
    public final boolean hasPointerSupport() { 
        
       // True when the canvas reports both press and motion events, or when touch mode is on.
       return this.hasPointerEvents() && this.hasPointerMotionEvents() ||TouchController.isTouchMode();
    }
    
    private void fitWiderScreen()
    {
        // Both sizes come from StyleManager while system size events are ignored, and from the
        // canvas otherwise.
        int _w = impl.StyleManager.ignoreSystemSizeChangedEvent ?  impl.StyleManager.getScreenWidth() : this.getWidth();
        int _h = impl.StyleManager.ignoreSystemSizeChangedEvent ? impl.StyleManager.getScreenHeight() : this.getHeight();

        int _p =  getAspectPadding(_w, _h);

        // A portrait or square size is kept; a landscape one is swapped. For example, 320x240 has
        // padding 240-240=0 and becomes 240x320.
        if (_h >= _w) { this.setScreenSize(_w, _h,false);}
        else {this.setScreenSize(_h + _p, _w - _p,false);}
    }

    private void fitTallerScreen()
    {
        int _w = impl.StyleManager.ignoreSystemSizeChangedEvent ? impl.StyleManager.getScreenWidth() : this.getWidth();
        int _h = impl.StyleManager.ignoreSystemSizeChangedEvent ? impl.StyleManager.getScreenHeight() : this.getHeight();

        int _p = getAspectPadding(_w, _h);

        // A landscape or square size is kept; a portrait one is swapped. For example, 240x300 has
        // padding 320-300=20 and becomes (300+20)x(240-20) = 320x220.
        if (_w >= _h) { this.setScreenSize(_w, _h,false);}
        else {this.setScreenSize(_h + _p, _w - _p,false);}
    }
    
    // difference between the known counterpart dimension of a screen width and the given height
    private static int getAspectPadding(int Width, int Height)
    {
        int _p;

        // Width 480 with height 700 picks 800 and returns 100. Widths not listed return 0, so the
        // swap just exchanges width and height.
        switch (Width)
        {

            case 240: 
                _p = 320;
                if (Height > 320) {_p = 400;}
                return _p - Height;

            case 400: 
            case 320: 
                return 240 - Height;


            case 220:
                return 176 - Height;

            case 176:
                return 220 - Height;

            case 640: return 480 - Height;
            case 800: return 480 - Height;


            case 480:
                _p = 640;
                if (Height > 640) {_p = 800;}
                return _p - Height;
        }

        return 0;
    }

     //</editor-fold>

}
