/*
 * Logs messages that pass a level check, writing a timestamp and the text to the debug console and
 * standard output, and also to a file logger when that is enabled. refresh2 must run first: it
 * reads the level, the file switch, the log path and the maximum file size from application
 * properties, and it does this only once. Until then logLevel is null, so level checks and logAt
 * depend on that call. logAt cuts long messages into 1024-character chunks. refresh asks the file
 * logger to save. The file logger is static and shared by all instances.
 */
package unnamed;

import impl.DeviceConfig;
import impl.MainMIDlet;

import java.util.Date;

import javax.microedition.midlet.MIDlet;

/*
 * This class handles small Logging issues
 */
public final class AppLogger implements Refreshable, Refreshable2
{
	private static FileLogger fileWriter;
	private LevelType logLevel;
	private boolean printToFile;
	private boolean initialized;

	/************************* METHODS **************************/
	
        //********** refresh2 **********
        public final synchronized void refresh2()
        {
            if(!initialized)
            {
                try
                {
                        // File output is enabled only by the exact property value "true"; a
                        // missing value or any other value leaves it off.
                        String enablePrint = ((MIDlet)MainMIDlet.instance).getAppProperty("EnablePrintToFile");
                        printToFile = (enablePrint != null) && (enablePrint.equals("true"));

                        //get loglevel from jad if it exists
                        String propLevel = ((MIDlet)MainMIDlet.instance).getAppProperty("LogLevel");
                        // A missing LogLevel property gives UNKNOWN; otherwise the name is mapped
                        // by LevelType.fromName.
                        logLevel = (propLevel == null) ? LevelType.UNKNOWN : LevelType.fromName(propLevel);

                        // The file logger is created only when logging is above OFF and file
                        // output is on; otherwise fileWriter stays null.
                        if (isVerboseEnabled() && printToFile)
                        {
                                //Fire up the file writer
                                String rool = ((MIDlet)MainMIDlet.instance).getAppProperty("LogFilePath");
                                if(StringUtil.isEmpty(rool))
                                {
                                    // An empty or missing LogFilePath falls back to a fixed
                                    // directory, and a trailing slash is added when absent, so
                                    // "c:/logs" becomes "c:/logs/".
                                    rool = "c:/other/";
                                }
                                if(!rool.endsWith("/"))
                                {
                                    rool += "/";
                                }

                                fileWriter = new FileLogger();
                                String sizeStr = ((MIDlet)MainMIDlet.instance).getAppProperty("MaxLogFileSize");
                                // A missing or empty size gives 0; a non-numeric value throws
                                // NumberFormatException out of refresh2.
                                long filesize = ((sizeStr != null) && (sizeStr.length() != 0)) ? Long.parseLong(sizeStr) : 0;
                                fileWriter.setMaxSize(filesize);
                                fileWriter.getBoolean(rool);
                        }
                }
                finally
                {
                    // Set in finally, so even a failed read counts as initialized and later calls
                    // never retry.
                    initialized = true;
                }
            }

        }
	
	//********** isVerboseEnabled **********
	public final boolean isVerboseEnabled() 
	{
		// Any level whose code is above OFF counts as verbose.
		return (logLevel.getCode() > LevelType.OFF.getCode()) ? true : false;
	}
	
	//********** isEnabledFor **********
	public final boolean isEnabledFor(LevelType atThisLevel) 
	{
		// Higher codes mean more output: a message passes when the logger's code is at least the
		// message level's code.
		return (logLevel.getCode() >= atThisLevel.getCode()) ? true : false;
	}

	//********** isErrorLevel **********
	public final boolean isErrorLevel() 
	{
		// True only when the level is exactly ALL.
		return logLevel.getCode() == LevelType.ALL.getCode() ? true : false;
	}
	
	//********** setLevel **********
	public final void setLevel(LevelType val) 
	{
		logLevel = val;
	}

	//********** log **********
	//MESSAGE
	public final void log(String string) 
	{
		// Plain messages are tagged ALL, so they show only when the logger's level code reaches
		// ALL's code.
		logAt(string, LevelType.ALL);
	}
	
	//********** logAt **********
	public final void logAt(String string, LevelType levelVal) 
	{
		//brain dead test
		if(levelVal.getCode() > logLevel.getCode())
		{
			// Drops the message when its level code is above the current level's code.
			return;
		}
		//do some Date handling
		boolean blackberryMode = false;
		try
		{
			if( !(DeviceConfig.deviceModel.startsWith("BB")) )
			{
				blackberryMode = true;			
			}
		}
		catch(NullPointerException npe)
		{
			blackberryMode = false;
		}

		Date d = new Date();
		// Cuts the standard Date.toString text "EEE MMM dd HH:mm:ss zzz yyyy". Start index 4 keeps
		// "MMM dd HH:mm:ss " and start index 11 keeps "HH:mm:ss ". A null device model lands on
		// index 11.
		String time = d.toString().substring(blackberryMode ? 4 : 11, 20);

		DebugConsole.append(time);
		// Each file write depends on printToFile and on fileWriter.connect() returning true; the
		// console and stdout writes are unconditional.
		if(printToFile && fileWriter.connect())
		{
			fileWriter.containsKey(time);
		}
		System.out.print(time);

		String logString = "";
		int len = string.length();

		//do some quick math to delineate the string in chunks
		int i = 0;
		int index = 0;
		int chunk = 1024;
		
		//Bingo! Let's write it out
		for (i = 0; i < len; i+=chunk)
		{
			// index advances by at most one chunk. For a 2500-character message the slices are
			// 0–1024, 1024–2048 and 2048–2500. An empty message skips the loop and writes only the
			// timestamp and the newline.
			index += Math.min(chunk,len - index);
			logString = string.substring(i,index);
			DebugConsole.append(logString);
			
			if(printToFile && fileWriter.connect())
			{
				fileWriter.containsKey(logString);
			}
			System.out.print(logString);
		}
		
		//terminate line
		DebugConsole.append("\n");		
		
		if(printToFile && fileWriter.connect())
		{
			fileWriter.containsKey("\n");
		}
		System.out.print("\n");
	}
	
	//********** logException **********
	 public final void logException(Object obj, Throwable t, String msg) 
	 {
		// Puts the throwable, its message, the object and the text on separate lines in that
		// order, skipping any that are null, and logs the result at ERROR.
		StringBuffer buf = new StringBuffer();
		
		if (null != t)
		{
			buf.append(t).append("\n").append(t.getMessage()).append("\n");
		}
		if (null != obj) 
		{
			buf.append(obj).append("\n");
		}
		if (null != msg) 
		{
			buf.append(msg).append("\n");
		}
	    if (null != t) 
	    {
	    	// The stack trace goes to standard error only, not to the console or the file.
	    	t.printStackTrace();
		}
	    logAt(buf.toString(), LevelType.ERROR);
	}
	
	//********** refresh **********
	public final void refresh() 
	{
		// Saves only under the same condition that created fileWriter in refresh2.
		if (isVerboseEnabled() && printToFile)
		{
			fileWriter.save();
		}
	}

	/************************* ACCESSORS **************************/
	//********** disablePrintToFile **********
	public final void disablePrintToFile(boolean val) 
	{
		printToFile = false;
	}	

	//********** getLevel **********
	public final LevelType getLevel() 
	{
		return logLevel;
	}


}
