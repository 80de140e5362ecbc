/*
 * A queued task that sends one update (post, status, feed or entry) through a service's
 * ServiceSession and reports the outcome. A status update built without text first creates an
 * input form. Its first run only shows that form, and onStateChanged, called when input ends,
 * stores the text and requeues the task. A later run shows a progress popup and calls sendUpdate
 * with this task as the response listener. onResponse then closes the popup and shows a success
 * dialog or the error message.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;

public final class UpdateTask extends RunnableTask implements StateChangeListener, ResponseListener2 {
   private SourceType service = SourceType.NONE;
   private ActionType mode = ActionType.NONE;
   private FeedItem feed = null;
   private SessionRecord fileSource = null;
   private String name = null;
   private boolean silent = false;
   private boolean autoCreate = false;
   private MaskableTextItem progressForm = null;
   private TextInputScreen progressField = null;

   public UpdateTask(ActionType mode, SourceType service, Object object, String message) {
      this(mode, service, object, message, false);
   }

   public UpdateTask(ActionType mode, SourceType service, Object object, String message, boolean silent) {
      super(false);
      this.silent = silent;
      this.service = service;
      this.mode = mode;
      // An object of any other type leaves both the feed and the file source null.
      if (object instanceof FeedItem) {
         this.feed = (FeedItem)object;
      } else if (object instanceof SessionRecord) {
         this.fileSource = (SessionRecord)object;
      }

      this.name = message;
      // Without a text to send, a status update first asks the user for one
      if ((this.name == null || this.name.length() == 0) && mode == ActionType.STATUS) {
         Object[] theme = Forms.loadStyles(StyleManager.themeName);
         // Input for the status text is limited to 500 characters.
         this.progressField = new TextInputScreen(6, 500, ((ProfileRef)theme[0]).position, "", this, "", "");
         this.progressForm = new MaskableTextItem(theme, this.progressField);
         this.progressForm.update();
         this.autoCreate = true;
      }
   }

   public final void run() {
      ServiceSession http = (ServiceSession)SessionManager.connect().findBinding(this.service);
      // If no handler is bound for the service, the task ends with no feedback.
      if (http == null) {
         return;
      }
      // In this branch the task only clears and shows the input form; the update waits for
      // onStateChanged.
      if (this.autoCreate) {
         this.progressField.setText("");
         this.progressForm.isReady();
         return;
      }
      // Other modes fall back to the literal "Updating...".
      this.getUiManager().setCurrentScreen(new ProgressPopup(this.mode == ActionType.POST 
				? LocalizedStrings.getString(605) 
				: (this.mode == ActionType.STATUS 
					?   LocalizedStrings.getString(608) 
					: (this.mode == ActionType.FEED 
						? LocalizedStrings.getString(606) 
						: (this.mode == ActionType.ENTRY 
							? LocalizedStrings.getString(607) 
							: "Updating..."))), null));
      // A silent task always sends as STATUS, without a file source and with the last flag true,
      // whatever its mode.
      if (this.silent) {
         http.sendUpdate(ActionType.STATUS, this.feed, null, this.name, this, true);
      } else {
         http.sendUpdate(this.mode, this.feed, this.fileSource, this.name, this, false);
      }
   }

   public final void onResponse(StatusMessage event) {
      // The progress popup is removed first, so the checks below see the screen beneath it.
      this.getUiManager().returnToPrevious();
      if (event.isSuccess()) {
         RunnableTask nextScreen;
         // When isSuccess is set, form and settings screens move on to a list screen and any other
         // screen to an empty screen, through an auto-closing dialog.
         if (!(this.getUiManager().getCurrentScreen() instanceof PostScreen) && !(this.getUiManager().getCurrentScreen() instanceof SaveFormScreen)) {
            nextScreen = new EmptyScreen();
         } else {
            nextScreen = new RefreshCommand();
         }
         PopupDialog dialog;
         (dialog =
            new PopupDialog(this.mode == ActionType.POST
					   ? LocalizedStrings.getString(601)
            	       : (this.mode == ActionType.STATUS
						? LocalizedStrings.getString(604)
            			: (this.mode == ActionType.FEED
							? LocalizedStrings.getString(602, this.feed.getAccountInfo().getName())
            				: (this.mode == ActionType.ENTRY
								? LocalizedStrings.getString(603) : "Updated!"))), 5,
											LocalizedStrings.getString(609),
											new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(250), nextScreen), null))).updateSwipeActive(true);
         dialog.setOwner(nextScreen);
         this.getUiManager().setCurrentScreen(dialog);
      } else {
         String message;
         // A failure with a null or empty message shows no dialog.
         if ((message = event.getMessage()) != null && message.length() > 0) {
        	 ActionCommand2 okMenu = new ActionCommand2(LocalizedStrings.getString(250), new EmptyScreen());
        	 PopupDialog dialog = new PopupDialog(message, 2, new ChoiceItem(null, okMenu));
        	 this.getUiManager().setCurrentScreen(dialog);
         }
      }
   }

   public final void onStateChanged(boolean active) {
      if (active) {
         // autoCreate is cleared so that the requeued run sends the update instead of showing the
         // form again.
         this.name = this.progressField.notifyDevice();
         this.autoCreate = false;
         // Only Facebook refuses empty text; other services requeue even when the text is empty.
         if (this.service != SourceType.FACEBOOK || this.name != null && this.name.length() > 0) {
            ActionQueue.getInstance().enqueue(this);
         } else {
            this.getUiManager().returnToPrevious();
         }
      } else {
         // When the input screen reports inactive, the task just goes back without sending.
         this.getUiManager().returnToPrevious();
      }
   }
}
