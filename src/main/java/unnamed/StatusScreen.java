package unnamed;

public final class StatusScreen extends OptionsScreen {
   public StatusScreen(ConnectionMode type) {
      super(type);
   }

   public final void initLayout(OptionsHandler handler, boolean selected) {
      super.initLayout(handler, selected);
      // The top orientation is applied only when this screen is selected.
      if(selected) {
         OptionlistHandlerImprev.setOrientation(OptionList.ORIENT_TOP);
      }

   }

   public final void refreshStates() {
      ServiceSession session;
      // States and layout change only when a session exists for the current service and is ONLINE.
      if((session = (ServiceSession)AppRegistry.connect().get(super.currentService)) != null && session.getSession().getState() == ServiceState.ONLINE) {
         this.handle(session.getStates());
         this.refreshLayout();
      }

   }
}
