/*
 * Prepares the app in the constructor and starts it in run. The constructor can delete listed RMS
 * record stores, initialises the SessionManager with RMS storage and, when allowed, an RMS cache,
 * wakes the ListenerManager and looks up the CORE session. run then fills the login session and
 * AppSettings from AppUtil and brings up the canvas, followed by sign-in.
 */
package unnamed;

import impl.MainMIDlet;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class StartAppScreen extends RunnableTask
{
	private SourceType startScreen = SourceType.CORE;

	public StartAppScreen()
	{
		super(false);
		SessionManager registry;
		RmsStorage rmsStorage;
		SessionHandler session;

		String fileNames;

		// The DeleteRMSFileNames property lists record store names, separated by commas; each
		// existing store whose name matches one of them, ignoring case, is deleted. A failed
		// delete is logged and the loop goes on to the next store.
		if ((fileNames = ((MIDlet) MainMIDlet.instance)
				.getAppProperty("DeleteRMSFileNames")) != null)
		{
			String recordStoreNames[] = RecordStore.listRecordStores();
			Vector fileNamesV = StringUtil.split(fileNames, ",");

			for (int i = 0; i < recordStoreNames.length; i++)
			{
				String rms = recordStoreNames[i];
				log(
						new StringBuffer().append("RMS RecordStore: ")
								.append(rms).toString());

				for (int j = 0; j < fileNamesV.size(); j++)
				{
					String fName = (String) fileNamesV.elementAt(j);

					if (fName.equalsIgnoreCase(rms))
					{
						try
						{
							log(
									new StringBuffer()
											.append("Deleting RMS RecordStore ")
											.append(fName).toString());
							RecordStore.deleteRecordStore(rms);
							log(
									new StringBuffer()
											.append("RMS RecordStore ")
											.append(fName)
											.append(" deleted successfully")
											.toString());
						}
						catch (Exception ex)
						{
							logError("StartAppAction", ex,
									new StringBuffer()
											.append("Failed to delete RMS RecordStore ")
											.append(fName).toString());
						}
						// One match is enough; the remaining names are not compared for this
						// store.
						break;
					}
				}
			}
		}

		// With RMS turned off, the registry is initialised with no storage.
		rmsStorage = AppUtil.isRmsEnabled() ? RmsStorage.connect() : null;
		registry = SessionManager.connect();
		registry.initialize((PreferenceStore2) rmsStorage, (String) null);

		String printToFile = ((MIDlet) MainMIDlet.instance)
				.getAppProperty("EnablePrintToFile");
		String cacheWithRms = ((MIDlet) MainMIDlet.instance)
				.getAppProperty("CacheWithRms");

		// The RMS cache is used unless CacheWithRms turns it off and EnablePrintToFile is not "false"
		boolean ptf = true;

		// Example: CacheWithRms "false" with EnablePrintToFile missing leaves ptf false, so no
		// cache is set. CacheWithRms empty or "true" keeps ptf true, whatever EnablePrintToFile
		// says.
		if (!StringUtil.isEmpty(cacheWithRms) && !cacheWithRms.equals("true"))
		{
			ptf = printToFile != null && printToFile.equals("false");
		}

		if (ptf)
		{
			// With RMS disabled, no cache is given to the registry.
			RmsCache cache = AppUtil.isRmsEnabled() ? RmsCache.getInstance() : null;
			registry = SessionManager.connect();
			if (cache != null)
			{
				registry.setRepository(cache);
			}
		}
		else
		{
			registry = SessionManager.connect();
		}

		SessionManager.connect();
		getUiManager();
		ListenerManager observer = ListenerManager.connect();
		observer.notifyDevice();

		// A missing CORE binding shows up as a NullPointerException, which is logged so
		// construction still completes.
		try
		{
			session = SessionManager.connect().findBinding(startScreen);
			session.getSession();
		}
		catch (NullPointerException e)
		{
			logError("StartAppAction", e, "Can't get IIskootSession ");
		}
	}

	/**
	 * Fills the login session from AppUtil and then starts the UI: the canvas is made current, the
	 * optional splash set, and the canvas thread started. The settings are stored before that.
	 */
	public final void run()
	{
		LoginSession session;

		(session = getLoginSession()).setMsisdn(AppUtil.getVersion());
		session.setUserName(AppUtil.getProductKey());
		session.setPassword(AppUtil.notifyDevice());
		session.setLanguage(impl.LocalizedStrings.getLanguage());

		String appName = AppUtil.getAppName();
		LoginSession session2 = session;
		AppSettings.getInstance().setValue(AppSettings.productName,
			appName);

		session.setSecureMode(AppUtil.isPreloadEnabled());
		session.setInitMode(2);
		session.setAuthMode(2);
		session.setSendMode(1);
		session.setPollMode(1);
		session.setPushMode(2);
		session.setServiceId(AppUtil.getServerUrl());

		String backupUrl = AppUtil.getBackupServerUrl();
		session2 = session;
		AppSettings.getInstance().setValue(AppSettings.backupUrl,
			backupUrl);

		session.setCarrier(AppUtil.getCarrier());
		session.setKeyword(AppUtil.getCarrierDeviceId());
		session.setCacheEnabled(AppUtil.isImplFlagSet());
		session.setDisableImageDownload(AppUtil.getDisableImageDownload());
		session.setRetryDelay(AppUtil.getMaxDynamicImagesInRms());
		session.setRetryLimit(AppUtil.getMaxDynamicImagesInMemory());
		session.loadAlternateMode();
		session.loadVerified();
		// Page size and maximum page size both take the style's limit on non-virtual list
		// elements.
		session.setPageSize(impl.StyleManager.maxNonVirtualListElements);
		session.setMaxPageSize(impl.StyleManager.maxNonVirtualListElements);
		session.setSaveImagesToRms(impl.StyleManager.saveNonProfileImagesToRms);

		String midletName = AppUtil.getMainClassName();
		session2 = session;
		AppSettings.getInstance().setValue(AppSettings.midletName, midletName);

		// The canvas is activated before an optional first screen is set and before its thread
		// starts.
		getUiManager().activate(false);

		// With fast startup, a MainMenuScreen is set as the current screen before the canvas
		// starts.
		if (AppUtil.isFastStartupEnabled())
		{
			MainMenuScreen aboutScreen = new MainMenuScreen(
					false);
			getUiManager().setCurrentScreen(aboutScreen);
		}

		getUiManager().start();
		// Sign-in is queued only after the canvas thread runs.
		ActionQueue.getInstance().enqueue(new SignInScreen3());
	}
}
