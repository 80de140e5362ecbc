/*
 * Tracks a mail-type service as a parent that forwards to one of several per-provider children,
 * and collects incoming events into a pending list of MailMessage objects. The public constructor
 * builds a default child plus one child per provider, then selects the child whose provider was
 * last marked active in stored settings. While that selection is valid, getSession, getPrefs and
 * notifyDevice forward to the child; otherwise they use this object's own state. onResponse
 * updates the login state, merges events into pending and reports to the connection listener, and
 * onResult handles the outcome of delete and send requests.
 */
package unnamed;

import java.util.Vector;

public final class ChatRoomList extends BaseHandler implements ServiceListener, ContentSource, CommListener {
   private LoginManager controller = null;
   private SessionManager2 preferences = null;
   /**
    * onResponse and onResult change this list while synchronized on this Vector.
    */
   private Vector pending = new Vector(30);
   private Vector children = new Vector(5);
   /**
    * True only for the instance built by the public constructor. The private constructor clears
    * it, so children never forward any further.
    */
   private boolean delegating = true;
   /**
    * Index into children: 0 is the default child, and -1 means no child is selected, so this
    * object answers for itself.
    */
   private int selectedIndex = -1;
   private MailProvider mode = MailProvider.UNKNOWN;
   private MailProvider[] modes = null;

   /**
    * An empty provider Vector gives a single default provider in modes, so children then holds the
    * default child and one provider child. A null preferences object skips listener registration.
    */
   public ChatRoomList(SourceType type, SessionManager2 preferences, Vector providers) {
      this.type = type;
      this.controller = new ResetFlagsTask(this, type);
      this.controller.setService(type);
      ChatRoomList defaultChild = new ChatRoomList(MailProvider.UNKNOWN, SourceType.MAIL);
      this.children.addElement(defaultChild);
      if(providers.size() >= 1) {
         this.modes = new MailProvider[providers.size()];

         for(int i = 0; i < providers.size(); ++i) {
            this.modes[i] = (MailProvider)providers.elementAt(i);
         }
      } else {
         this.modes = new MailProvider[]{MailProvider.GMAIL};
      }

      for(int i = 0; i < this.modes.length; ++i) {
         ChatRoomList child = new ChatRoomList(this.modes[i], SourceType.MAIL);
         this.children.addElement(child);
      }

      this.preferences = preferences;
      if(this.preferences != null) {
         this.preferences.addListener(type, this);
      }

      this.setMode(this.detectMode());
   }

   /**
    * Scans every stored settings section whose name starts with the type name and a dot and whose
    * last-active value is "1". It checks the provider keys in a fixed order and returns the first
    * provider whose key ends the section name, or UNKNOWN when nothing matches.
    */
   public final MailProvider detectMode() {
      String[] sections = SettingsStore2.getInstance().getSectionNames();

      for(int i = 0; i < sections.length; ++i) {
         String section;
         if((section = sections[i]).startsWith((new StringBuffer(String.valueOf(this.type.getName()))).append(".").toString()) && (new PrefKeys(section)).getValue(PreferenceStore.LAST_ACTIVE_KEY).equals("1")) {
            if(section.endsWith(MailProvider.YAHOO.getKey())) {
               return MailProvider.YAHOO;
            }

            if(section.endsWith(MailProvider.GMAIL.getKey())) {
               return MailProvider.GMAIL;
            }

            if(section.endsWith(MailProvider.AOL.getKey())) {
               return MailProvider.AOL;
            }

            if(section.endsWith(MailProvider.OTHER.getKey())) {
               return MailProvider.OTHER;
            }
         }
      }

      return MailProvider.UNKNOWN;
   }

   /**
    * Child constructor: type name M and provider key K give the chat id "M.K".
    */
   private ChatRoomList(MailProvider provider, SourceType type) {
      this.delegating = false;
      this.type = type;
      String chatId = (new StringBuffer(String.valueOf(type.getName()))).append(".").append(provider.getKey()).toString();
      super.setChatId(chatId);
      this.controller = new ResetFlagsTask(this, type);
      this.controller.setService(type);
   }

   /**
    * Example: with modes {A, B} and provider B, selectedIndex becomes 2, because child 0 is the
    * default. A provider that is not in modes leaves -1.
    */
   private void setMode(MailProvider provider) {
      this.mode = provider;
      if(this.mode == MailProvider.UNKNOWN) {
         this.selectedIndex = 0;
      } else {
         this.selectedIndex = -1;

         for(int i = 0; i < this.modes.length; ++i) {
            if(provider == this.modes[i]) {
               // child 0 is the default entry, providers follow it
               this.selectedIndex = i + 1;
               return;
            }
         }

      }
   }

   /**
    * Writes the name into each child's chat id and base-URL preference, not into this object's
    * own.
    */
   protected final void setName(String name) {
      if(this.children != null) {
         for(int i = 0; i < this.children.size(); ++i) {
            ChatRoomList child = (ChatRoomList)this.children.elementAt(i);
            child.chatId = name;
            child.getPrefs().setValue(PreferenceStore.BASE_URL_KEY, name);
         }

      }
   }

   public final LoginManager getSession() {
      return this.isDelegating()?this.getSelectedChild().getSession():this.controller;
   }

   /**
    * Forwarding needs all four conditions. With selectedIndex at -1, this object's own controller
    * and prefs are used.
    */
   private boolean isDelegating() {
      return this.delegating && this.selectedIndex >= 0 && this.children != null && this.children.size() >= this.selectedIndex;
   }

   private ChatRoomList getSelectedChild() {
      return (ChatRoomList)this.children.elementAt(this.selectedIndex);
   }

   public final SourceType getScreenId() {
      return this.type;
   }

   public final void setChatId(String chatId) {
      super.setChatId(chatId);
   }

   /**
    * Stores the inherited value in chatId the first time chatId is empty; later calls return the
    * stored value.
    */
   public final String notifyDevice() {
      if(this.isDelegating()) {
         return this.getSelectedChild().notifyDevice();
      } else {
         if(this.chatId == null || this.chatId.length() < 1) {
            this.chatId = super.notifyDevice();
         }

         return this.chatId;
      }
   }

   /**
    * Clears the sender on every child's connection. A later stop call then finds an empty sender
    * and leaves the session state alone.
    */
   public final void connect() {
      if(this.children != null) {
         for(int i = 0; i < this.children.size(); ++i) {
            ((ChatRoomList)this.children.elementAt(i)).getSession().getConnection().setSender("");
         }

      }
   }

   /**
    * Only an EventsResponse is handled. With no active provider, a non-empty user message is
    * passed to the listener; otherwise the session is set OFFLINE. With an active provider, the
    * status string drives the session state and login flag, and events are merged into pending.
    */
   public final void onResponse(ServerResponse response, boolean notifyNow) {
      boolean hasEvents = false;
      if(response != null && response instanceof EventsResponse) {
         if(this.detectMode() == MailProvider.UNKNOWN) {
            if(!StringUtil.isEmpty(((EventsResponse)response).getUserMessage2())) {
               if(this.connection != null) {
                  RefreshFlags kind = RefreshFlags.NONE;
                  String status = ((EventsResponse)response).getStatus2();
                  String message = ((EventsResponse)response).getUserMessage2();
                  ServiceMessage event = new ServiceMessage(50, kind, status, message, this.type);
                  this.connection.onEvent(event, notifyNow);
               }
            } else {
               ((LoginManager)this.getSession()).setStatus(ConnectionState.OFFLINE);
            }

         } else {
            ConnectionState state;
            // An unrecognised status string leaves the session state unchanged, but state still
            // feeds the checks below.
            if((state = ConnectionState.fromString(((EventsResponse)response).getStatus2())) != ConnectionState.UNKNOWN) {
               ((LoginManager)this.getSession()).setStatus(state);
            }

            if(state == ConnectionState.ONLINE) {
               ((LoginManager)this.getSession()).setLoggedIn(true);
            }

            // Login failure, offline and logged out all clear the login flag, the senders and the
            // pending events. Only a login failure also clears the stored address.
            if(state == ConnectionState.LOGIN_FAIL || state == ConnectionState.OFFLINE || state == ConnectionState.LOGGED_OUT) {
               ((LoginManager)this.getSession()).setLoggedIn(false);
               this.connect();
               this.refresh8();
               if(state == ConnectionState.LOGIN_FAIL) {
                  ((ServiceAccount)this.getSession().getConnection()).clearAddress();
               }
            }

            Vector events = ((EventsResponse)response).getEvents();

            for(int i = 0; i < events.size(); ++i) {
               EventResponse event;
               if((event = (EventResponse)events.elementAt(i)) == null) {
                  // A null entry ends the method at once, so the listener update after the loop is
                  // also skipped for this response.
                  return;
               }

               String eventId = event.eventId;
               String from = event.from;
               String title = event.title;
               // Event time arrives in seconds; for example, 5 becomes 5000 milliseconds.
               long time = event.time * 1000L;
               synchronized(this.pending) {
                  int index = 0;

                  // Linear search of pending: each event either updates the first message whose
                  // subject matches its id, ignoring case, or is appended at the end.
                  while(true) {
                     MailMessage message;
                     if(index >= this.pending.size()) {
                        message = new MailMessage(this, eventId, from, title, time);
                        this.pending.addElement(message);
                        break;
                     }

                     // update an already known event instead of adding it twice
                     if(StringUtil.equalsIgnoreCaseSafe((message = (MailMessage)this.pending.elementAt(index)).getSubject(), eventId)) {
                        message.setRecipient(from);
                        message.setSender(title);
                        message.setTimestamp(time);
                        break;
                     }

                     ++index;
                  }
               }

               hasEvents = true;
            }

            if(this.connection != null) {
               RefreshFlags kind = RefreshFlags.NONE;
               // REFRESH_OTHER tells the listener that at least one event arrived in this response.
               if(hasEvents) {
                  kind = RefreshFlags.REFRESH_OTHER;
               }

               String status = ((EventsResponse)response).getStatus2();
               String message = ((EventsResponse)response).getUserMessage2();
               ServiceMessage update = new ServiceMessage(50, kind, status, message, this.type);
               this.connection.onEvent(update, notifyNow);
            }

         }
      }
   }

   public final PrefKeys getPrefs() {
      if(this.isDelegating()) {
         return this.getSelectedChild().getPrefs();
      } else {
         if(this.prefs == null) {
            this.prefs = new PrefKeys(this.notifyDevice());
         }

         return (PrefKeys) this.prefs;
      }
   }

   /**
    * Empties pending and resets the shared MailMessage counter to zero.
    */
   public final void refresh8() {
      if(this.pending != null) {
         this.pending.removeAllElements();
         MailMessage.instanceCount = 0;
      }

   }

   /**
    * Clears the login flag of whichever session getSession currently resolves to.
    */
   public final void start() {
      ((LoginManager)this.getSession()).setLoggedIn(false);
   }

   /**
    * Marks the session logged in and CONNECTING only when its connection already holds a non-empty
    * sender.
    */
   public final void stop() {
      if(((LoginManager)this.getSession()).getConnection().getSender() != null && ((LoginManager)this.getSession()).getConnection().getSender().length() > 0) {
         ((LoginManager)this.getSession()).setLoggedIn(true);
         ((LoginManager)this.getSession()).setStatus(ConnectionState.CONNECTING);
      }

   }

   /**
    * For a delete, any error code other than 1 puts the message back into pending, while code 1
    * lowers the MailMessage counter. In both cases the request's listener, if one is set, gets a
    * StatusMessage with the code and user message. A send only reports to its listener, and any
    * other request type is logged as an error.
    */
   public final void onResult(BaseRequest request) {
      super.onResult(request);
      if(request instanceof EmailDeleteRequest) {
         EmailDeleteRequest deleteRequest = (EmailDeleteRequest)request;
         ServerResponse response = (EmailDeleteResponse)deleteRequest.getResponse();
         if(response.getErrorCode() != 1) {
            MailMessage message = deleteRequest.getMessage();
            if(message != null) {
               synchronized(this.pending) {
                  this.pending.addElement(message);
               }
            }
         } else {
            MailMessage.instanceCount--;
         }

         if(deleteRequest.getListener() != null) {
            StatusMessage event = new StatusMessage(response.getErrorCode(), response.getUserMessage(), deleteRequest.getService());
            ((ResponseListener2)deleteRequest.getListener()).onResponse(event);
         }

      } else if(request instanceof EmailSendRequest) {
         EmailSendRequest sendTask = (EmailSendRequest)request;
         ServerResponse response = (PlaceholderScreenAlt)sendTask.getResponse();
         if(sendTask.getListener() != null) {
            StatusMessage event = new StatusMessage(response.getErrorCode(), response.getUserMessage(), sendTask.getService());
            ((ResponseListener2)sendTask.getListener()).onResponse(event);
         }

      } else {
         this.log("ChatRoomList.onCommResponse got an unexpected request type", LevelType.ERROR);
      }
   }
}
