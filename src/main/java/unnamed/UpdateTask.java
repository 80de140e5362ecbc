package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

/**
 * Sends a post or status update through one connection mode and reports the outcome in a dialog. A
 * status update with no text first shows an input panel.
 */
public final class UpdateTask extends BaseTask implements ResultListener, ResponseListener {
   private ConnectionMode service = ConnectionMode.NONE;
   private ActionType mode = ActionType.NONE;
   private Feed feed = null;
   private FeedEntry fileSource = null;
   private String name = null;
   private boolean silent = false;
   private boolean autoCreate = false;
   private Panel progressForm = null;
   private TextField progressField = null;

   public UpdateTask(ActionType mode, ConnectionMode service, Object object, String message) {
      this(mode, service, object, message, false);
   }

   public UpdateTask(ActionType mode, ConnectionMode service, Object object, String message, boolean silent) {
      super(false);
      this.silent = silent;
      this.service = service;
      this.mode = mode;
      if (object instanceof Feed) {
         this.feed = (Feed)object;
      } else if (object instanceof FeedEntry) {
         this.fileSource = (FeedEntry)object;
      }

      this.name = message;
      // Without a text to send, a status update first asks the user for one
      if ((this.name == null || this.name.length() == 0) && mode == ActionType.STATUS) {
         Object[] theme = Forms.loadStyles(StyleManager.themeName);
         this.progressField = new TextField(6, 500, ((Resource)theme[0]).text, "", this, "", "");
         this.progressForm = new Panel(theme, this.progressField);
         this.progressForm.setMaskedText(StyleManager.connect());
         this.autoCreate = true;
      }
   }

   public final void run() {
      // If no session is registered for the service, nothing is shown or sent.
      ServiceSession http = (ServiceSession)AppRegistry.getInstance().getService(this.service);
      if (http == null) {
         return;
      }
      // While autoCreate is set, run only opens the input panel. onStateChanged then stores the
      // typed text and queues this task again.
      if (this.autoCreate) {
         this.progressField.setText("");
         this.progressForm.show();
         return;
      }
      this.getScreen().show(new Alert(this.mode == ActionType.POST 
				? LocalizedStrings.getString(605) 
				: (this.mode == ActionType.STATUS 
					?   LocalizedStrings.getString(608) 
					: (this.mode == ActionType.FEED 
						? LocalizedStrings.getString(606) 
						: (this.mode == ActionType.ENTRY 
							? LocalizedStrings.getString(607) 
							: "Updating..."))), null));
      // Silent mode always sends a status update with the text, whatever the mode or file entry.
      if (this.silent) {
         http.sendUpdate(ActionType.STATUS, this.feed, null, this.name, this, true);
      } else {
         http.sendUpdate(this.mode, this.feed, this.fileSource, this.name, this, false);
      }
   }

   public final void onResponse(ErrorEvent event) {
      this.getScreen().hideProgress();
      if (event.isFatal()) {
         BaseTask nextScreen;
         // When isFatal is set, form and settings screens move on to a list screen and any other
         // screen to an empty screen, through an auto-closing dialog.
         if (!(this.getScreen().getCurrentScreen() instanceof FormScreen) && !(this.getScreen().getCurrentScreen() instanceof SettingsScreen)) {
            nextScreen = new EmptyScreen();
         } else {
            nextScreen = new ListScreen();
         }
         Dialog dialog;
         (dialog =
            new Dialog(this.mode == ActionType.POST
					   ? LocalizedStrings.getString(601)
            	       : (this.mode == ActionType.STATUS
						? LocalizedStrings.getString(604)
            			: (this.mode == ActionType.FEED
							? LocalizedStrings.getString(602, this.feed.getOwner().getDisplayName())
            				: (this.mode == ActionType.ENTRY
								? LocalizedStrings.getString(603) : "Updated!"))), 5,
											LocalizedStrings.getString(609),
											new Command2(new Menu(LocalizedStrings.getString(250), nextScreen), null))).setAutoClose(true);
         dialog.setOwner(nextScreen);
         this.getScreen().show(dialog);
      } else {
         String message;
         // Non-fatal events show a dialog only when they carry a message.
         if ((message = event.getMessage()) != null && message.length() > 0) {
        	 Menu okMenu = new Menu(LocalizedStrings.getString(250), new EmptyScreen());
        	 Dialog dialog = new Dialog(message, 2, new Command2(null, okMenu));
        	 this.getScreen().show(dialog);
         }
      }
   }

   /**
    * Called when the input panel closes. Active means the text was accepted.
    */
   public final void onStateChanged(boolean active) {
      if (active) {
         this.name = this.progressField.getText();
         this.autoCreate = false;
         // Facebook needs non-empty text, while other services are queued even with empty text.
         if (this.service != ConnectionMode.FACEBOOK || this.name != null && this.name.length() > 0) {
            Dispatcher.getInstance().enqueue(this);
         } else {
            this.getScreen().hideProgress();
         }
      } else {
         this.getScreen().hideProgress();
      }
   }
}
