/*
 * Keeps one text file on the device file system as a log. open stores the directory and file name,
 * creates the folder and file if missing, and sets a size cap. containsKey appends a line,
 * emptying the file first once it has passed the cap; getString reads the whole file back, connect
 * returns its size and notifyDevice deletes it. The read, write and size operations reopen the
 * connection as needed and close it again through save(). Write, read and close failures go to the
 * "Logging" service after its disablePrintToFile(false) is called.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public final class LogFile extends LoggingBase implements PreferenceStore2 {

    private FileConnection connection = null;
    /**
     * Stays 0 until the first successful open sets it to 1024000 bytes.
     */
    private long maxSize = 0L;
    private String fileName = "";
    private String directory = "";
    private boolean initialized = false;

    public final boolean getBoolean(String s) {
        return false;
    }

    public final boolean open(String dir, String fileName) {
        directory = dir;
        this.fileName = fileName;
        // On success the file connection from openOrCreate is left open.
        openOrCreate();
        
        // Returns false when either name is empty or the file system call fails.
        if (connection == null) { return false; }
        if (this.maxSize == 0L) {maxSize = 1024000L;}

        return true;
    }

    //<editor-fold defaultstate="collapsed" desc="Manage File">
    private boolean openOrCreate() {
            
            // A null or empty name stops before any connection is opened, leaving the field as it
            // was.
            if (directory == null || directory.length() < 1) {return false;} 
            if (fileName == null || fileName.length() < 1) {return false;}
            
           
            try 
            {
                
                // create the folder if it is missing
                connection = (FileConnection) Connector.open("file:///" + directory);
                if (!connection.exists()) {
                    connection.mkdir();
                }
                // The folder connection is closed before the field is reused for the file.
                connection.close();

            // now test for (or create) the file
                connection = (FileConnection) Connector.open("file:///" + directory + fileName);
                // An existing file is kept as it is, so earlier log lines survive a new open.
                if (!connection.exists()) {connection.create();}

                return true;
            } catch (Exception e) {
                // Clearing the field makes open() report failure.
                connection = null;
                DebugConsole.append("impl.logic.File.createNewLogFile" + e.toString() + "Exception: Could'nt create a log file");
                return false;
            }
        
    }

    public final void save() {
      
            
            try 
            {
                // With no connection there is nothing to close; the method returns quietly.
                if (connection == null) {return;}
                connection.close();
                connection = null;
            } 
            
            
            catch (Exception e) 
            {
                AppLogger logger;
                if ((logger = (AppLogger) ServiceRegistry.getService("Logging")) instanceof AppLogger) 
                {
                   
                    logger.disablePrintToFile(false);
                    
                    logger.logException("impl.logic.File.closeLogFile", e, "Exception: Could'nt close the log file");
                    
                }
            }
        
    }

    /**
     * Returns the file size in bytes, or 0 when opening or reading fails. The connection is closed
     * afterwards either way.
     */
    public final long connect() {
        
        long s = 0L;
        
        try {
            
            if (connection == null || connection.isOpen() == false) { connection = (FileConnection) Connector.open("file:///" + directory + fileName); }
            s = connection.fileSize();
        } catch (Exception cp) {
        } finally {
            this.save();
        }

        return s;
    }

    public final boolean notifyDevice() {

        // With no connection held, it returns true without deleting anything.
        if (connection == null) {return true;}
        
        
        
        try {
            connection.delete();
            // The connection is closed after the delete when it is still open.
            if (connection.isOpen()) { this.save(); }
            return true;
        } catch (Exception msg) {
            this.logError("FileThreadless", msg, "error delete() ");
            return false;
        }
        
        
    }

    /**
     * Appends s plus a newline to the end of the file; returns true on success and false on any
     * failure.
     */
    public final boolean containsKey(String s) {
        
       
        OutputStream outstream = null;

        try {
            long size;
            
           
           if (this.connection == null || this.connection.isOpen() == false) {this.openOrCreate();}
           // Over the cap the file is emptied before the write, so the log starts over. For
           // example, a 1024001-byte file is truncated and the new line becomes its only content.
           if ((size = this.connection.fileSize()) > maxSize) {this.connection.truncate(0L); size = 0L;} 
            
            // Opening the stream at the current size makes the write an append.
            outstream = this.connection.openOutputStream(size);
            s = s.concat("\n");
            outstream.write(s.getBytes());
        } catch (Exception e) {

            AppLogger logger;
            if ((logger = (AppLogger) ServiceRegistry.getService("Logging")) instanceof AppLogger) 
            {
                
                logger.disablePrintToFile(false ); 
                logger.logException("impl.logic.File.run()",e, "Exception: Could'nt write to log file\n"+s);
            }
            return false;
            
        } finally {
            
            try {
                if (outstream != null) {
                    outstream.close();
                }
            } catch (Exception exx) {
            }
            
            // Closing in finally means every write opens the file again.
            this.save();
        }
        
        return true;
    }

    /**
     * Returns the whole file as one string, or an empty string when the file can't be opened or
     * reading fails.
     */
    public final String getString(int id) {
        
        InputStream input = null;
        String result = "";
       
        try 
        {
                
                if (this.connection == null || this.connection.isOpen() == false) {this.openOrCreate();}
                if (this.connection == null || this.connection.isOpen() == false)
                {
                    logAt("FileThreadless:read() file was not open", LevelType.ERROR);
                    return result;
                }
                
                
                input = this.connection.openInputStream();
                byte[] buffer = new byte[256];
                int length;
                
                StringBuffer stringBuffer = new StringBuffer();
                
                // Reads 256-byte chunks until read returns -1 at the end of the file.
                while (-1 != (length = input.read(buffer)))
                {
                    stringBuffer.append(new String(buffer, 0, length));
                }
                
                result = stringBuffer.toString();

            
        } catch (Exception e) 
        {

          
            AppLogger logger;
            if ((logger = (AppLogger) ServiceRegistry.getService("Logging")) instanceof AppLogger) 
            {
                
                logger.disablePrintToFile(false);
                
                logger.logException("impl.logic.File.run()", e,"Exception: Could'nt readfile\n");
            }
            
            
        } finally {
            
            try {
                
                if (input != null) {input.close();}
                // The connection is closed after every read, the same as after a write.
                this.save();
                
            } catch (Exception exx) {}
        }
        
        return result;
    }
    //</editor-fold>

  


    //<editor-fold defaultstate="collapsed" desc="Getter Setters">
    public final String getFileName() {
        return fileName;
    }
    //</editor-fold>

}
