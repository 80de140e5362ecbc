/*
 * Shows a landing screen with a top menu above a PageList of two stacked panels. The first panel
 * shows refresh progress and the current update from UpdateList; the second shows the user's own
 * status for the service selected in SocialLinksMenu. getInstance builds one shared screen, and
 * setSize splits the free height between the panels. refreshStatus and refreshMyStatus refill each
 * panel's texts and images, relayout it and reconnect the list. onKeyCommand offers keys 2, 3 and
 * 6 first to the update model, then to the status menu, and notifyDevice sets the left soft key
 * from the selected service's state.
 */
package unnamed;

import impl.DeviceConfig;
import impl.LocalizedStrings;
import impl.StyleManager;
import javax.microedition.lcdui.Image;

public class StatusScreen2 extends BaseScreen2 implements CommandListener2{

	   private static StatusScreen2 instance;
	   private SocialLinksMenu userState;
	   private UpdateList statusModel;
	   private static ActionCommand2 returnCommand;
	   /**
	    * onCommand compares against this by reference; viewProfileCommand and chatCommand both
	    * carry it.
	    */
	   private static String changeStatusTag = "CHANGE_STATUS";
	   private static ActionCommand2 viewProfileCommand;
	   private static ActionCommand2 chatCommand;
	   private PageList mainLayout;
	   private LinearLayout updateContainer;
	   private TextView updateLink;
	   private ImageElement updateDetail;
	   private LinearLayout statusContainer;
	   private ImageElement statusImage;
	   private TextView statusText;
	   private TouchZoneScreen firstPanel;
	   private LinearLayout myStatusContainer;
	   private TextView myStatusLink;
	   private ImageElement myStatusDetail;
	   private LinearLayout myStatusContainerGroup;
	   private ImageElement myStatusImage;
	   private TextView myStatusText;
	   private TouchZoneScreen secondPanel;
	   private static Class selfClass;

	   static {
	      // returnCommand carries a task, so pressing it queues ActionCommand.create(40, APP). The
	      // other two carry changeStatusTag as data and so reach a CommandListener2's onCommand
	      // instead.
	      returnCommand = new ActionCommand2(LocalizedStrings.getString(276), ActionCommand.create(40, SourceType.APP));
	      viewProfileCommand = new ActionCommand2(LocalizedStrings.getString(562), changeStatusTag);
	      chatCommand = new ActionCommand2(LocalizedStrings.getString(559), changeStatusTag);
	   }

	   /**
	    * Both panels are filled by refreshMyStatus and setStatus before they are placed in
	    * mainLayout. resetSize runs last, once the page view has both children.
	    */
	   public StatusScreen2() {
	  this.currentService = SourceType.APP;
	  StatusScreen2 screen = this;
	  this.topMenu = this.getCarousselManager().connect();
	  screen.topMenu.selectDefault();
	  screen.topMenu.setVisible(true);
	  screen.userState = new SocialLinksMenu();
	  // Comes from UpdateList.notifyDevice(), the same call setStatus uses to update the model.
	  screen.statusModel = UpdateList.notifyDevice();
	  screen.mainLayout = new PageList(new SoftKeyButton(1));
	  screen.mainLayout.setScrollStep(StyleManager.fontText.getHeight());
	  screen.mainLayout.setVisible(true);
	  screen.updateContainer = new LinearLayout(UiStyle.centerBox);
	  screen.updateLink = new TextView(UiStyle.footerPanel);
	  screen.updateDetail = new ImageElement(UiStyle.footerBox);
	  screen.updateContainer.addChild(screen.updateLink);
	  screen.updateContainer.addChild(screen.updateDetail);
	  screen.statusContainer = new LinearLayout(UiStyle.glue);
	  screen.statusImage = new ImageElement(UiStyle.buttonBox);
	  screen.statusText = new TextView(UiStyle.leftPanel);
	  screen.statusContainer.addChild(screen.statusImage);
	  screen.statusContainer.addChild(screen.statusText);
	  screen.firstPanel = new TouchZoneScreen(UiStyle.topBar);
	  screen.firstPanel.addChild(screen.updateContainer);
	  screen.firstPanel.addChild(screen.statusContainer);
	  screen.firstPanel.setVisible(true);
	  screen.myStatusContainer = new LinearLayout(UiStyle.centerBox);
	  screen.myStatusLink = new TextView(UiStyle.footerPanel);
	  screen.myStatusDetail = new ImageElement(UiStyle.footerBox);
	  screen.myStatusContainer.addChild(screen.myStatusLink);
	  screen.myStatusContainer.addChild(screen.myStatusDetail);
	  screen.myStatusContainerGroup = new LinearLayout(UiStyle.glue);
	  screen.myStatusImage = new ImageElement(UiStyle.buttonBox);
	  screen.myStatusText = new TextView(UiStyle.rightPanel);
	  screen.myStatusContainerGroup.addChild(screen.myStatusImage);
	  screen.myStatusContainerGroup.addChild(screen.myStatusText);
	  screen.secondPanel = new TouchZoneScreen(UiStyle.bottomBar);
	  screen.secondPanel.addChild(screen.myStatusContainer);
	  screen.secondPanel.addChild(screen.myStatusContainerGroup);
	  screen.secondPanel.setVisible(true);
	  // The "Update" text is always replaced by setStatus below, while "My Status" stays only when
	  // no service is selected.
	  screen.updateLink.setRuns(new ViewItem[]{new TextItem("Update")});
	  screen.myStatusLink.setRuns(new ViewItem[]{new TextItem("My Status")});
	  screen.refreshMyStatus();
	  // UNKNOWN and NONE give the shared model an initial update and fill the first panel.
	  screen.setStatus(SourceType.UNKNOWN, RefreshFlags.NONE, SourceType.UNKNOWN);
	  screen.mainLayout.setChildren(new Widget[]{screen.firstPanel, screen.secondPanel});
	  screen.mainLayout.setPosition(-1);
	  StyleManager.isSmallScreen();
	  screen.getPageView().setChildren(new Widget[]{screen.topMenu, screen.mainLayout});
	  this.resetSize();
	   }

	   public static StatusScreen2 getInstance() {
	      if(selfClass == null) {
	         try {
	            selfClass = Class.forName("unnamed.StatusScreen2");
	         } catch (ClassNotFoundException e) {
	            throw new NoClassDefFoundError(e.getMessage());
	         }
	      }

	      if(instance == null) {
	         if(selfClass == null) {
	            try {
	               selfClass = Class.forName("unnamed.StatusScreen2");
	            } catch (ClassNotFoundException e) {
	               throw new NoClassDefFoundError(e.getMessage());
	            }
	         }

	         instance = new StatusScreen2();
	         if(selfClass == null) {
	            try {
	               selfClass = Class.forName("unnamed.StatusScreen2");
	            } catch (ClassNotFoundException e) {
	               throw new NoClassDefFoundError(e.getMessage());
	            }
	         }
	      }

	      return instance;
	   }

	   public final void setSize(int width, int height) {
	      super.setSize(width, height);
	      StyleManager.isSmallScreen();
	      this.getPageView().setChildren(new Widget[]{this.topMenu, this.mainLayout});
	      this.getPageView().layoutChildren(this.getWidth2(), this.getHeight2());
	      StatusScreen2 screen = this;
	      // Example: list height 300 with bounds[1] and bounds[3] of 10 each leaves 280. With a
	      // minimum of 100, 200 fits, so each panel gets 140. With 150 available, each panel still
	      // gets the 100 minimum.
	      int available = this.mainLayout.getHeight() - (screen.mainLayout.getBounds()[1] + screen.mainLayout.getBounds()[3]);
	      int firstMinimum;
	      int secondMinimum = firstMinimum = StyleManager.landingHomeDrawerMinimalHeight;
	      if(firstMinimum + secondMinimum <= available) {
	         int half = available / 2;
	         screen.firstPanel.setHeight(half);
	         screen.secondPanel.setHeight(half);
	      } else {
	         screen.firstPanel.setHeight(firstMinimum);
	         screen.secondPanel.setHeight(secondMinimum);
	      }

	      // Recomputes the list's total size and scroll state for the new panel heights.
	      this.mainLayout.connect();
	   }

	   /**
	    * Sets a left soft key only while the selected service's session is ONLINE: FACEBOOK or
	    * MYSPACE get chatCommand, TWITTER gets viewProfileCommand, and any other service, or no
	    * ONLINE session, gets none.
	    */
	   public final void notifyDevice() {
	      SourceType service;
	      if((service = this.userState.getSelectedService()) != null && SessionManager.connect().findBinding(service).getSession().getState() == ConnectionState.ONLINE) {
	         if(service != SourceType.FACEBOOK && service != SourceType.MYSPACE) {
	            if(service == SourceType.TWITTER) {
	               this.getContainer().setLeftAction(viewProfileCommand);
	               return;
	            }

	            this.getContainer().setLeftAction((ActionCommand2)null);
	            return;
	         }

	         this.getContainer().setLeftAction(chatCommand);
	         return;
	      }

	      this.getContainer().setLeftAction((ActionCommand2)null);
	   }

	   /**
	    * The right soft key is always returnCommand.
	    */
	   public final void activate() {
	      this.setRightCommand(returnCommand);
	   }

	   /**
	    * the base sets the soft commands (activate, notifyDevice); only a real change restarts the
	    * menu and refreshes
	    */
	   public final void initLayout(ScreenBase previous, boolean changed) {
	      super.initLayout(previous, changed);
	      if(changed) {
	         this.topMenu.selectDefault();
	         this.refreshAll();
	         super.refreshActive();
	      }

	   }

	   /**
	    * The image element gets alignment 8 where no image is set and 0 where one is, as in
	    * refreshStatus.
	    */
	   public final void refreshMyStatus() {
	      SourceType service;
	      if((service = this.userState.getSelectedService()) != null) {
	         this.myStatusLink.setRuns(new ViewItem[]{new TextItem(this.userState.getLabel())});
	         this.myStatusDetail.setContent(this.userState.getIcon());
	         SessionHandler handler;
	         if((handler = SessionManager.connect().findBinding(service)).getSession().getState() != ConnectionState.ONLINE) {
	            this.myStatusImage.setAlignment(8);
	            this.myStatusText.setRuns(new ViewItem[]{new TextItem(LocalizedStrings.getString(499))});
	         } else {
	            MailboxAccess account;
	            // With no connection object, the image and text keep their previous content.
	            if((account = handler.getSession().getConnection()) != null) {
	               String body = account.getBody();
	               Image image;
	               // Falls back to the service icon when getCell returns null; the profile image
	               // width is passed for both dimensions.
	               if((image = (Image)account.getCell(StyleManager.getProfileImageWidth(service), StyleManager.getProfileImageWidth(service))) == null) {
	                  image = StyleManager.getServiceIcon(service, true);
	               }

	               this.myStatusImage.setAlignment(0);
	               this.myStatusImage.setContent(image);
	               ViewItem[] runs;
	               // Small screens put the account label and a space, in fillerBox style, before
	               // the body.
	               if(StyleManager.isSmallScreen()) {
	                  String label = new StringBuffer(String.valueOf(account.getLabel())).append(" ").toString();
	                  runs = new ViewItem[]{new TextItem(label, UiStyle.fillerBox), new TextItem(body)};
	               } else {
	                  runs = new ViewItem[]{new TextItem(body)};
	               }

	               this.myStatusText.setRuns(runs);
	             }
	        }
	      }

	      // Runs even with no selected service, so the panel is relaid and the list reconnected in
	      // every case.
	      relayout(this.secondPanel);
	      this.mainLayout.connect();
	      this.showPanels();
	   }

	   public final void setStatus(SourceType service, RefreshFlags flags, SourceType target) {
	      // Updates the model through UpdateList.notifyDevice(), the same call that supplied
	      // statusModel, before redrawing the first panel from statusModel.
	      UpdateList.notifyDevice().update(service, flags, target);
	      this.refreshStatus();
	   }

	   private void refreshStatus() {
	      this.updateLink.setRuns(new ViewItem[]{new TextItem(this.statusModel.getProgressText())});
	      this.updateDetail.setContent(this.statusModel.getIconForType());
	      Image icon;
	      if((icon = this.statusModel.getCurrentIcon()) == null) {
	         this.statusImage.setAlignment(8);
	      } else {
	         this.statusImage.setAlignment(0);
	         this.statusImage.setContent(icon);
	      }

	      TextView view = this.statusText;
	      // The subtitle and a space, in fillerBox style, come before the title; String.valueOf
	      // turns a null subtitle into "null".
	      String subtitle = new StringBuffer(String.valueOf(this.statusModel.getCurrentSubtitle())).append(" ").toString();
	      ViewItem[] runs = new ViewItem[]{new TextItem(subtitle, UiStyle.fillerBox), new TextItem(this.statusModel.getCurrentTitle())};
	      view.setRuns(runs);
	      relayout(this.firstPanel);
	      this.mainLayout.connect();
	      this.showPanels();
	   }

	   /**
	    * lays the panel's texts out again after they changed (the list lays out again only items
	    * whose width changed), keeping the height setSize gave the panel
	    */
	   private static void relayout(TouchZoneScreen panel) {
	      int height = panel.getHeight();
	      panel.connect();
	      panel.setHeight(height);
	   }

	   /**
	    * the panels keep the heights setSize gives them and are stacked, not stretched
	    */
	   private void showPanels() {
	    this.firstPanel.setHidden(false);
	    this.secondPanel.setHidden(false);
	   }

	   public final boolean onKeyCommand(int key) {
	      switch(key) {
	      case 2:
	      case 3:
	         // Keys 2 and 3 go to the update model when the first panel is enabled; only if it
	         // does not consume them does the status menu get them. Whichever consumes the key has
	         // its panel refreshed and the left soft key reset.
	         if(this.firstPanel.isEnabled() && this.statusModel.handleKey(key)) {
	            this.refreshStatus();
	            this.notifyDevice();
	            return true;
	         }

	         if(this.secondPanel.isEnabled() && this.userState.onKeyPressed(key)) {
	            this.refreshMyStatus();
	            this.notifyDevice();
	            return true;
	         }
	         break;
	      case 6:
	         // Key 6 is offered to the same two handlers, but nothing is refreshed, and an
	         // unhandled 6 returns false instead of reaching the base handler.
	         if(this.firstPanel.isEnabled() && this.statusModel.handleKey(key) || this.secondPanel.isEnabled() && this.userState.onKeyPressed(key)) {
	            return true;
	         }
	         return false;
	      default:
	         break;
	      }

	      return super.onKeyCommand(key);
	   }

	   /**
	    * changeStatusTag, from viewProfileCommand or chatCommand, sends key 6 straight to the
	    * status menu; any other tag goes through onKeyCommand(6) to both panels.
	    */
	   public final void onCommand(Object command) {
	      if(command == changeStatusTag) {
	         this.userState.onKeyPressed(6);
	      } else {
	         this.onKeyCommand(6);
	      }
	   }

	   /**
	    * A hold on a selectable item that is not expanded acts like key 6. Any selectable item
	    * consumes the hold; other focus does not.
	    */
	   protected final boolean handleHold() {
	      AbstractSelectableItem item;
	      if(this.focusedItem instanceof AbstractSelectableItem) {
	         item = (AbstractSelectableItem)this.focusedItem;
	      } else {
	         item = null;
	      }

	      if(item != null) {
	         if(!item.isExpanded()) {
	            this.onKeyCommand(6);
	         }

	         return true;
	      } else {
	         return false;
	      }
	   }

	   public final int getScreenType() {
	      return 8;
	   }

	   /**
	    * Clears focus and scrolls to the top. On devices that are not pointer-only, key 4 is then
	    * sent through onKeyCommand, which passes it to the base handler.
	    */
	   public final void resetPosition() {
	      if(this.mainLayout != null) {
	         this.mainLayout.setPosition(-1);
	         this.mainLayout.setLayoutState(0);
	         if(!DeviceConfig.isPointerOnly()) {
	            this.onKeyCommand(4);
	         }
	      }

	   }
	}
