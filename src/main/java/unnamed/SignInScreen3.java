/*
 * Startup task that signs in all services, shows a splash or progress screen meanwhile, and turns
 * the sign-in result into navigation or an error popup. run starts the sign-in with this task as
 * listener. onEvent stores the response, and connect handles it once the task is ready. The ready,
 * response and signingIn fields are shared between run, the response callback and markReady, and
 * are checked under the UI manager's lock. The static firstRun flag limits the splash image and
 * the registration of other services to tasks run before the first response.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Image;

import impl.LocalizedStrings;
import impl.StyleManager;
import impl.BackgroundController;

public final class SignInScreen3
      extends RunnableTask
      implements MessageListener3
{
   private SourceType serviceId;

   /**
    * Shared by all instances. It stays true until the first sign-in response arrives, so later
    * tasks skip the splash image and the extra registrations.
    */
   private static boolean firstRun = true;

   protected MessageBody response;

   protected Timer timer;

   /**
    * Set true on fast startup or through markReady; connect waits for this as well as for a
    * response.
    */
   private boolean ready;

   /**
    * Once set, connect returns false from then on, so this task handles at most one response.
    */
   private boolean signingIn;

   public SignInScreen3()
   {
      super( false );
      this.serviceId 	= SourceType.ISKOOT;
      this.ready 		= true;
      this.signingIn 	= false;
      this.response 	= null;
   }

   public final void run()
   {
      ListenerManager.connect().registerForUpdates( serviceId );
   	
      // Fast startup marks the task ready at once. The connect call after signInAll acts if a
      // response is already stored; otherwise the callback's own connect does the work.
      if( AppUtil.isFastStartupEnabled() )
      {
    	 
         setReady( true );
         showHomeScreen( 0 );
         Log.info( "Sign in now !!!!" );

         SessionManager.connect().signInAll( this );
         
         this.connect();
         
      }
      else
      {
      	
      	// Without fast startup the task stays not ready until markReady is called. The splash
      	// shows meanwhile, and a timer task runs after one second.
      	setReady( false );
      	
         if( firstRun )
         {
            String productImage = StyleManager.getOrientedImageName( "product/SplashVendor" );
            Image bitmap = StyleManager.loadImage( productImage );

            // loadImage returns the shared empty image when the vendor splash is absent; the
            // product splash is then shown by name instead.
            if( bitmap == StyleManager.emptyImage )
            {
               productImage = StyleManager.getOrientedImageName( "product/SplashProduct" );
               getUiManager().setCurrentScreen( new ImageScreen( productImage ) );
            }
            else
            {
               getUiManager().setCurrentScreen( new ImageScreen( bitmap ) );
            }

            timer = new Timer();
            timer.schedule( new SplashTask( this, 0 ), 1000 );
         }
         else
         {
            timer = new Timer();
            timer.schedule( new SplashTask( this, 1 ), 1000 );
         }
         
         Log.info( "Sign in now !!!!" );
         SessionManager.connect().signInAll( this );
         
      }
      
   }

   public void onEvent( MessageBody response )
   {
      Log.info( "Signin All Action - Response Received" );

      // Only the first response registers for updates from the other services. The task's own
      // service is skipped because run already registered it.
      if( firstRun )
      {
         firstRun = false;

         Gateway sessionmanager = SessionManager.connect();
         SourceType profileIds[] = sessionmanager.getStates();
         SourceType profileId;
         
         // register every other service that is not offline (RSS always)
         for( int i = 0; i < profileIds.length; i++ )
            if( ( profileId = profileIds[i] ) != null && profileId != serviceId && ( sessionmanager.findBinding( profileId ).getSession().getState() != ConnectionState.OFFLINE || profileId == SourceType.RSS ) )
            {
               ListenerManager.connect().registerForUpdates( profileId );
               
            }

         getCarousselManager().notifyDevice();
         
      }
      
      this.response = response;

      connect();
   }

   private void setReady( boolean e )
   {
      synchronized ( getUiManager() )
      {

         ready = e;
      }
   }

   public final boolean connect()
   {
      // The check and the setting of signingIn happen under one lock. When the callback and a
      // ready call race, only one of them goes on to handle the response.
      synchronized ( getUiManager() )
      {
         if( !ready || response == null || signingIn )
        	 return false;
         
         signingIn = true;
      }
      
      // The body is shown as the message, the description as the link label and the title as the
      // link target.
      String errorMessage = response.getBody();
      String errorTitle = response.getDescription();
      String errorUrl = response.getTitle();
      int errorType = 2;
      ActionCommand2 errorTitleLink = null;
      ActionCommand2 button = null;
      
      // A message with no link label starts with a plain dismiss button. The code-specific
      // branches below may replace it; for code 81 it is kept.
      if( errorMessage != null && errorMessage.length() > 0 && ( errorTitle == null || errorTitle.length() == 0 ) )
      {
         errorTitleLink = null;
         button = new ActionCommand2( LocalizedStrings.getString( 250 ), new EmptyScreen() );
      }
      
      Log.info( new StringBuffer( " Signing response : ").append( response.getResultCode() ).toString() );
      // Code 1 with no message is a full success: every online service gets its background state
      // applied and page 8 is opened. Code 1 with a message becomes a type 5 error popup whose
      // button starts a fresh sign-in task.
      if( response.getResultCode() == 1 )
      {
         if( isBlank( errorMessage ) )
         {
            Gateway gatewayManager = SessionManager.connect();
            SessionHandler binding;
            SourceType profileIds[] = gatewayManager.getStates();
            for( int i = 0; i < profileIds.length; i++ )
            {
            	SourceType profileId;
            	if( ( profileId = profileIds[i] ) != null && ( binding = gatewayManager.findBinding( profileId ) ).getSession().getState() == ConnectionState.ONLINE )
               {
                  BackgroundController.connect().applyState( true, profileId );
               }
            }

            Log.info( " Signing response : We are in !" );
            
            ActionQueue.getInstance().enqueue( NavigationTask.createPage( 8, serviceId, 0 ) );
            
            return true;
         }
         
         errorType = 5;
         button = new ActionCommand2( LocalizedStrings.getString( 250 ), new SignInScreen3() );
         if( errorTitle != null && errorTitle.length() > 0 
            && errorUrl != null && errorUrl.length() > 0 )
         {
            UrlTask urlTask = new UrlTask( errorUrl, true, false );
            errorTitleLink = new ActionCommand2( errorTitle, urlTask );
         }
         else
         {
            errorTitleLink = null;
         }
      }
      else if( response.getResultCode() == 81 )
      {
         // Code 81 opens page 11 with the response title as its data; a popup also shows if the
         // body has text.
         ActionQueue.getInstance().enqueue( NavigationTask.createPageWithData( 11, response.getTitle(), serviceId,1 ) );

      }
      else if( response.getResultCode() == 78 )
      {
         // Code 78 with a message shows it with a button to page 29; without a message it goes
         // straight to page 29.
         if( errorMessage != null && errorMessage.length() > 0 )
         {
            button = new ActionCommand2( LocalizedStrings.getString( 250 ), NavigationTask.createPage( 29, serviceId, 1 ) );

            if( errorTitle != null && errorTitle.length() > 0 && errorUrl != null && errorUrl.length() > 0 )
            {
               UrlTask urlTask = new UrlTask( errorUrl, true, false );
               errorTitleLink = new ActionCommand2( errorTitle, urlTask );
            }
            else
            {
               errorTitleLink = null;
            }
         }
         else
            ActionQueue.getInstance().enqueue( NavigationTask.createPage( 29, serviceId, 1 ) );
      }
      else if( response.getResultCode() == 23 )
      {
         // Code 23 switches service and returns before any popup, whatever the body says.
         ActionQueue.getInstance().enqueue( new ServiceSwitchCommand( true, null, SourceType.ISKOOT ) );
         return true;
      }
      else
      {
         // For any other code, a blank body is replaced by a default message naming the app. A
         // popup therefore always follows, with a button that switches service.
         if( isBlank( errorMessage ) )
            errorMessage = LocalizedStrings.getStringWithArg( 91, AppUtil.getAppName() );

         errorType = 2;
         button = new ActionCommand2( LocalizedStrings.getString( 250 ), new ServiceSwitchCommand( true, null, SourceType.ISKOOT ) );
         if( errorTitle != null && errorTitle.length() > 0 && errorUrl != null && errorUrl.length() > 0 )
         {
            UrlTask urlTask = new UrlTask( errorUrl, true, false );
            errorTitleLink = new ActionCommand2( errorTitle, urlTask );
         }
         else
         {
            errorTitleLink = null;
         }
      }
      
      // Success and code 23 have already returned. Any other outcome with a message ends in a
      // popup, and true is returned even when nothing is shown.
      if( !isBlank( errorMessage ) )
      {
               
    	 ChoiceItem buttons = new ChoiceItem( errorTitleLink, button );
         PopupDialog globalEvent = new PopupDialog( errorMessage, errorType, buttons );
         getUiManager().setCurrentScreen( globalEvent );
      }
      
      return true;
   }

   /**
    * With the preliminary check allowed, display type 1 shows the carrier label, and any other
    * type shows text 651 when sign-in is due. In every other case the carrier text is used; for
    * example, type 0 with sign-in not due shows the carrier text.
    */
   public final void showHomeScreen( int displayType )
   {
      String body = AppUtil.getCarrier();
      if( AppUtil.isPreliminaryCheckAllowed() )
         if( displayType != 1 && LoginSession.isSignInDue() )
            body = LocalizedStrings.getString( 651 );
         else if( displayType == 1 )
            body = AppUtil.getCarrierLabel();

      // The previous screen is dropped before the progress popup goes up.
      getUiManager().returnToPrevious();
      getUiManager().setCurrentScreen( new ProgressPopup( body, new ChoiceItem( null, null ) ) );
   }

   private static boolean isBlank( String value )
   {
      return( value == null || value.length() == 0 );
   }

   // always marks the screen ready, whatever flag is passed
   static void markReady( SignInScreen3 screen, boolean flag )
   {
      screen.setReady( true );
   }

}
