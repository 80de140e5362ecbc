/*
 * A widget that cycles among the social services (code 0 Facebook, 1 Twitter, 2 MySpace) whose
 * carousel entries are loaded. The constructor fills per-code label and icon slots, creates input
 * screens for Facebook and Twitter, and builds a compact visibleServices list in that fixed order,
 * which selected indexes. Key presses move the wrapping selection or act on the selected service:
 * they open its input panel or queue a navigation page. onStateChanged runs when an input screen
 * reports, and queues a ConnectTask with the new text when it differs from the current status.
 */
package unnamed;

import impl.StyleManager;
import javax.microedition.lcdui.Image;

public final class SocialLinksMenu extends Widget implements StateChangeListener, Listener {
   /**
    * The icons are loaded once, when the class is initialised, and shared by all instances.
    */
   private static Image facebookIcon = StyleManager.getImage("service/sn_facebook_small.png");
   private static Image twitterIcon = StyleManager.getImage("service/sn_twitter_small.png");
   private static Image myspaceIcon = StyleManager.getImage("service/sn_myspace_small.png");
   /**
    * count is the number of loaded services and also the length of visibleServices.
    */
   private int count;
   private int selected = 0;
   private MaskableTextItem facebookForm;
   private MaskableTextItem twitterForm;
   private TextInputScreen facebookField;
   /**
    * These limits are passed as the maximum text length of the Twitter and Facebook input screens.
    */
   private int twitterLimit = 140;
   private int facebookLimit = 200;
   private TextInputScreen twitterField;
   private String[] labels;
   private int[] iconIndex;
   private Image[] icons;
   private int[] visibleServices;

   public SocialLinksMenu() {
      // allLinks holds each loaded service's code and -1 for the others. For example, with
      // Facebook not loaded but Twitter and MySpace loaded, allLinks is {-1, 1, 2}, count is 2,
      // iconIndex is {-1, 0, 1} and visibleServices is {1, 2}.
      int[] allLinks = new int[]{-1, -1, -1};
      this.iconIndex = new int[3];
      this.labels = new String[3];
      this.icons = new Image[3];
      this.iconIndex[0] = -1;
      this.iconIndex[1] = -1;
      this.iconIndex[2] = -1;
      if (this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.FACEBOOK))) {
         allLinks[0] = 0;
         this.labels[0] = "My Facebook Status";
         this.icons[0] = facebookIcon;
         this.iconIndex[0] = this.count;
         ++this.count;
         Object[] theme = Forms.loadStyles(StyleManager.themeName);
         // Facebook and Twitter each get their own input screen and form, with this widget as the
         // listener. MySpace gets none.
         this.facebookField = new TextInputScreen(6, this.facebookLimit, ((ProfileRef)theme[0]).position, "", this, "", "");
         this.facebookForm = new MaskableTextItem(theme, this.facebookField);
         this.facebookForm.update();
      }

      if (this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.TWITTER))) {
         allLinks[1] = 1;
         this.labels[1] = "My Latest Tweet";
         this.icons[1] = twitterIcon;
         this.iconIndex[1] = this.count;
         ++this.count;
         Object[] theme = Forms.loadStyles(StyleManager.themeName);
         this.twitterField = new TextInputScreen(6, this.twitterLimit, ((ProfileRef)theme[0]).position, "", this, "", "");
         this.twitterForm = new MaskableTextItem(theme, this.twitterField);
         this.twitterForm.update();
      }

      if (this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.MYSPACE))) {
         allLinks[2] = 2;
         this.labels[2] = "My MySpace Status";
         this.icons[2] = myspaceIcon;
         this.iconIndex[2] = this.count;
         ++this.count;
      }

      // This pass keeps the codes that are not -1, in order.
      this.visibleServices = new int[this.count];
      int idx = 0;

      for(int i = 0; i < allLinks.length; ++i) {
         if (allLinks[i] != -1) {
            this.visibleServices[idx] = allLinks[i];
            ++idx;
         }
      }
   }

   public final void onStateChanged(boolean active) {
      if (active)  {
         String currentStatus = "";
         String inputText = "";
         // findService gives null when the selected service is not loaded.
         BaseHandler serviceRef = this.findService(this.getVisibleService(this.selected));  // Finds service by type
    
         // Nothing is sent unless the selected service is ACTIVE or CONNECTED.
         if (!this.isServiceConnected(this.getVisibleService(this.selected))) {
        	 return;
         } else {
        	 // The current status is read only for ServiceSession handlers. Otherwise it stays "",
        	 // so any non-blank text counts as a change.
        	 if (serviceRef != null && serviceRef instanceof ServiceSession) {
        		 currentStatus = serviceRef.getSession().getConnection().getBody();
        	 }

        	 switch(this.getVisibleService(this.selected)) {
        	 case 0:
        		 if (this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.FACEBOOK))) {
        			 inputText = this.facebookField.notifyDevice();
        			 // The comparison ignores case, and text that is empty or only whitespace is
        			 // not sent.
        			 if (!inputText.equalsIgnoreCase(currentStatus) && StringUtil.isNotEmpty(inputText) && StringUtil.isNotEmpty(inputText.trim())) {
        				 ActionQueue.getInstance().enqueue(new ConnectTask(inputText, SourceType.FACEBOOK));
        			 }
        		 }
        		 break;

        	 case 1:
        		 if (this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.TWITTER))) {
        			 inputText = this.twitterField.notifyDevice();
        			 if (!inputText.equalsIgnoreCase(currentStatus) && StringUtil.isNotEmpty(inputText) && StringUtil.isNotEmpty(inputText.trim())) {
        				 ActionQueue.getInstance().enqueue(new ConnectTask(inputText, SourceType.TWITTER));
        			 }
        		 }
        		 break;

        	 case 2:
        		 if (this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.MYSPACE))) {
        			 if (!inputText.equalsIgnoreCase(currentStatus) && StringUtil.isNotEmpty(inputText) && StringUtil.isNotEmpty(inputText.trim())) {
        				 ActionQueue.getInstance().enqueue(new ConnectTask(inputText, SourceType.MYSPACE));
        			 }
        		 }
        	 }
         } 
      }
   }
  

   public final boolean onKeyPressed(int key) {
      // Key 2 moves back and key 3 forward, each wrapping around. For example, with count 3 and
      // selected 0, key 2 gives 2, and key 3 from 2 gives 0.
      if (key == 2) {
         if (this.selected > 0) {
            --this.selected;
         } else {
            this.selected = this.count - 1;
         }

         // Returning true marks the key as consumed.
         return true;
      } else if (key == 3) {
         if (this.selected < this.count - 1) {
            ++this.selected;
         } else {
            this.selected = 0;
         }

         return true;
      } else {
         // A connected Facebook or Twitter opens its input panel emptied. A service that isn't
         // connected queues page 2. A connected MySpace queues page 209.
         if (key == 6) {
            if (this.getVisibleService(this.selected) == 0 && this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.FACEBOOK))) {
               if (this.isServiceConnected(this.getVisibleService(this.selected))) {
                  this.facebookField.setText("");
                  // The result of the form's isEnabled(key) is returned as the key's result.
                  return this.facebookForm.isEnabled(key);
               }

               ActionQueue.getInstance().enqueue(NavigationTask.createPage(2, SourceType.FACEBOOK, 1));
            } else if (this.getVisibleService(this.selected) == 1 && this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.TWITTER))) {
               if (this.isServiceConnected(this.getVisibleService(this.selected))) {
                  this.twitterField.setText("");
                  return this.twitterForm.isEnabled(key);
               }

               ActionQueue.getInstance().enqueue(NavigationTask.createPage(2, SourceType.TWITTER, 1));
            } else if (this.getVisibleService(this.selected) == 2 && this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.MYSPACE))) {
               if (!this.isServiceConnected(this.getVisibleService(this.selected))) {
                  ActionQueue.getInstance().enqueue(NavigationTask.createPage(2, SourceType.MYSPACE, 1));
               } else {
                  ActionQueue.getInstance().enqueue(NavigationTask.createPage(209, SourceType.MYSPACE, 1));
               }
            }
         }

         // Other keys, and key-6 paths that queue a page or find nothing loaded, return false.
         return false;
      }
   }
  

   public final void setMode(int mode) {
   }

   public final String getLabel() {
      return this.labels[this.selected];
   }

   public final Image getIcon() {
      return this.icons[this.selected];
   }

   private BaseHandler findService(int serviceType) {
	   BaseHandler found = null;
         // Each case also needs the service's carousel entry to be loaded; an unknown code or an
         // unloaded service gives null.
         switch(serviceType) {
         case 0:
            if (this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.FACEBOOK))) {
               found = (BaseHandler) SessionManager.connect().findBinding(SourceType.FACEBOOK);
            }
            break;

         case 1:
            if (this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.TWITTER))) {
               found = (BaseHandler) SessionManager.connect().findBinding(SourceType.TWITTER);
            }
            break;

         case 2:
            if (this.getCarousselManager().isLoaded(ServiceIcons.indexOfNetwork(SourceType.MYSPACE))) {
               found = (BaseHandler) SessionManager.connect().findBinding(SourceType.MYSPACE);
            }
         }
         return found;
   }

   private boolean isServiceConnected(int code) {
      if (code <= -1) {
         return false;
      } else {
    	  BaseHandler serviceRef = this.findService(code);
         if (serviceRef == null) {
            return false;
         } else if (serviceRef.getSession().getStatus() != ConnectionState.ACTIVE && serviceRef.getSession().getStatus() != ConnectionState.CONNECTED) {
            return false;
         } else {
            return true;
         }
      }
   }

   private int getVisibleService(int idx) {
      // This gives -1 for an index past the list or before the list exists, and isServiceConnected
      // treats -1 as not connected.
      return this.visibleServices != null && idx < this.visibleServices.length ? this.visibleServices[idx] : -1;
   }

   public final SourceType getSelectedService() {
      // An empty list gives null.
      if (this.visibleServices != null && this.visibleServices.length != 0) {
         switch(this.visibleServices[this.selected]) {
         case 0:
            return SourceType.FACEBOOK;
         case 1:
            return SourceType.TWITTER;
         case 2:
            return SourceType.MYSPACE;
         default:
            return null;
         }
      } else {
         return null;
      }
   }

   public final boolean isActive() {
      // The widget is active only when there are at least two services to cycle through.
      return this.count > 1;
   }
}
