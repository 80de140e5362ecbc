package unnamed;

public final class StatusScreen extends OptionsScreen {
   public StatusScreen(SourceType type) {
      super(type);
   }

   public final void initLayout(ScreenBase handler, boolean selected) {
      super.initLayout(handler, selected);
      // Its tab (index 2) is marked in the tab bar only when this screen is selected.
      if(selected) {
         bottomMenu.setPage(2);
      }

   }

   public final void refresh6() {
      ServiceSession session;
      // States and layout change only when a session exists for the current service and is ONLINE.
      if((session = (ServiceSession)SessionManager.connect().findBinding(super.currentService)) != null && session.getSession().getState() == ConnectionState.ONLINE) {
         this.setItems(session.getRequests());
         this.refreshCursor();
      }

   }
}
