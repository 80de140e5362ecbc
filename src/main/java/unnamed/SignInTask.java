/*
 * Removes a friend from a service behind a progress popup and reports the outcome in a dialog with
 * a single dismiss button.
 */
package unnamed;

import impl.LocalizedStrings;

public final class SignInTask
      extends RunnableTask
      implements ResponseListener2
{
   private ServiceSession service;

   private FeedItem account;

   private boolean canRetry = true;

   /**
    * canRetry and the account are passed unchanged to the service's removeFriend call, with this
    * task as the listener.
    */
   public SignInTask( boolean canRetry, ServiceSession service, FeedItem account )
   {
      super( false );
      this.service = service;
      this.account = account;
      this.canRetry = canRetry;
   }

   public final void run()
   {
      // The progress popup goes up before the request is sent, so that onResponse, however fast
      // the answer, replaces it.
      String statusLabel = LocalizedStrings.getString( 527 );
      getUiManager().setCurrentScreen( new ProgressPopup( statusLabel, null ) );

      service.removeFriend( account, canRetry, this );
   }

   /**
    * Code 1 shows the message in a type 1 dialog, falling back to text 404 when the message is
    * null or empty. Any other code shows the message as it is in a type 2 dialog. Either dialog
    * replaces the progress popup.
    */
   public void onResponse( StatusMessage message )
   {
      if( message.getCode() == 1 )
      {
         String errorLabel = LocalizedStrings.getString( 250 );
         String errorTitle = message.getMessage();
         
         
         if( errorTitle == null || errorTitle.length() == 0 )
            errorTitle = LocalizedStrings.getString( 404 );
         
         ChoiceItem dialogContent = new ChoiceItem( new ActionCommand2( errorLabel, new EmptyScreen() ), null );
         ScreenBase screen = new PopupDialog( errorTitle, 1, dialogContent );
         getUiManager().setCurrentScreen( screen );
      }
      else
      {
         String title = message.getMessage();
         String okLabel = LocalizedStrings.getString( 250 );
         ChoiceItem dialogContent = new ChoiceItem( new ActionCommand2( okLabel, new EmptyScreen() ), null );
         ScreenBase screen = new PopupDialog( title, 2, dialogContent );
         getUiManager().setCurrentScreen( screen );
      }
   }
}
