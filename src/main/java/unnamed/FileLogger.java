/*
 * Writes log messages to a file through a background thread. getBoolean opens the file and starts
 * the writer. containsKey queues a message, and run drains the queue, appending each message at
 * the file's end. A file over maxSize is first rotated to the old_ name. The writer runs while
 * logFile is non-null, so save or a failed recreate stops it.
 */
package unnamed;

import java.io.OutputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public final class FileLogger extends LoggingBase implements Runnable, PreferenceStore2 {
   /**
    * Read by the writer thread on each loop; volatile so the writer sees it turn null and exits.
    */
   private volatile FileConnection logFile = null;
   /**
    * Byte limit checked before each write; 0 means unset, and getBoolean then applies 1024000.
    */
   private long maxSize = 0L;
   private String directory = "";
   private MessageQueue2 pendingWrites = new MessageQueue2();


   /**
    * directory must be set before createLogFile, which builds its URLs from the field and checks
    * its argument only for being non-empty.
    */
   public final boolean getBoolean(String directory) {
      this.directory = directory;
      this.createLogFile(directory);
      if(this.logFile == null) {
         return false;
      } else {
         if(this.maxSize == 0L) {
            this.maxSize = 1024000L;
         }

         Thread writer;
         (writer = new Thread(this)).start();
         return true;
      }
   }

   public final void save() {
      try {
         if(this.logFile == null) {
            return;
         }

         ((Connection)this.logFile).close();
         // Clearing the field ends the writer loop; if close throws, the field stays set and the
         // writer keeps going.
         this.logFile = null;
      } catch (Exception e) {
         AppLogger logger;
         if((logger = (AppLogger)ServiceRegistry.getService("Logging")) instanceof AppLogger) {
            logger.disablePrintToFile(false);
            logger.logException("impl.logic.File.closeLogFile", e, "Exception: Could\'nt close the log file");
            return;
         }
      }
   }

   /**
    * With no open file the message is dropped and false returned; otherwise it is written later on
    * the writer thread.
    */
   public final boolean containsKey(String message) {
      if(this.logFile != null) {
         this.pendingWrites.enqueue(message);
         return true;
      } else {
         return false;
      }
   }

   public final String getString(int index) {
      return "not implemented";
   }

   public final void setMaxSize(long maxSize) {
      this.maxSize = maxSize;
   }

   public final void run() {
      while(this.logFile != null) {
         String message;
         if((message = this.pendingWrites.dequeue()) != null) {
            try {
               long currentSize;
               // Rotation needs the size to exceed the limit strictly: with 1024000, a
               // 1024001-byte file is rotated and the message goes to offset 0 of the new file.
               if((currentSize = this.logFile.fileSize()) > this.maxSize) {
                  FileConnection oldFile = this.logFile;
                  ((Connection)oldFile).close();
                  this.createLogFile(this.directory);
                  currentSize = 0L;
               }

               // Opening at the current size appends after the existing content.
               OutputStream stream = this.logFile.openOutputStream(currentSize);
               try {
                  stream.write(message.getBytes());
               } finally {
                  stream.close();
               }
            } catch (Exception e) {
               AppLogger logger;
               if((logger = (AppLogger)ServiceRegistry.getService("Logging")) instanceof AppLogger) {
                  logger.disablePrintToFile(false);
                  logger.logException("impl.logic.File.run()", e, (new StringBuffer("Exception: Could\'nt write to log file\n")).append(message).toString());
               }
            }
         }
      }

   }

   /**
    * Order matters: make sure the directory exists, move the current log to the old_ name, then
    * delete and recreate the current file.
    */
   private boolean createLogFile(String path) {
      if(path != null && path.length() >= 1) {
         try {
            this.logFile = (FileConnection)Connector.open((new StringBuffer("file:///")).append(this.directory).toString());
            if(!this.logFile.exists()) {
               this.logFile.mkdir();
            }
            ((Connection)this.logFile).close();

            // keep the previous log under the "old_" name
            String oldName = "old_SampleClientLog.txt";
            String currentName = "SampleClientLog.txt";
            try {
               FileConnection currentLog;
               if((currentLog = (FileConnection)Connector.open((new StringBuffer("file:///")).append(this.directory).append(currentName).toString())).exists()) {
                  FileConnection previousLog;
                  if((previousLog = (FileConnection)Connector.open((new StringBuffer("file:///")).append(this.directory).append(oldName).toString())).exists()) {
                     previousLog.delete();
                  }

                  ((Connection)previousLog).close();
                  currentLog.rename(oldName);
               }
               ((Connection)currentLog).close();
            } catch (Exception e) {
               // A failed rotation is only logged; creating the new file still goes ahead.
               this.logError("impl.logic.File.copyFile", e, "Exception: Could\'nt copy the old log file");
            }

            this.logFile = (FileConnection)Connector.open((new StringBuffer("file:///")).append(this.directory).append("SampleClientLog.txt").toString());
            if(this.logFile.exists()) {
               this.logFile.delete();
            }

            this.logFile.create();
            return true;
         } catch (Exception e) {
            // A null field here also stops a running writer after a failed rotation.
            this.logFile = null;
            String message = (new StringBuffer("impl.logic.File.createNewLogFile")).append(e.toString()).append("Exception: Could\'nt create a log file").toString();
            DebugConsole.append(message);
            return false;
         }
      } else {
         return false;
      }
   }

   public final boolean connect() {
      return this.logFile != null;
   }
}
