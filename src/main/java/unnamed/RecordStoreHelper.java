/*
 * Provides synchronized static helpers over MIDP record stores. Each call opens the named store,
 * creating it if absent, and closes it again in finally. saveRecord writes a record with a UTF id,
 * a long save time, an int payload length and then the payload bytes. loadIndex reads back only
 * the leading id of each record and maps it to the record id. loadRecord skips the header and
 * turns the remaining bytes into an object through the image factory reached via SessionManager.
 * Failures are swallowed and reported as an empty table, -1 or null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/*
 * This class helps with record stores
 */
public final class RecordStoreHelper 
{	
	/********** INSTANCE ACCESSOR ***********/
	//Singleton Implementation
	private static RecordStoreHelper instance = null;
    /**
     * Lazy singleton; the helper methods themselves are static and do not need the instance.
     */
    public static RecordStoreHelper getInstance()
    {
       if(instance == null) 
       {
           instance = new RecordStoreHelper();
       }
       return instance;
    }

	
	/********** INSTANCE METHODS ***********/
	//********** loadIndex **********
	public static synchronized Hashtable loadIndex(String file)
	{           
		// Returned unchanged when the store cannot be opened, so callers get an empty table rather
		// than null.
		Hashtable list = new Hashtable(0);
		RecordStore store = null;
        
        try
		{
        	//init some stuff
        	store = RecordStore.openRecordStore(file, true);
                // A keep-updated enumeration; the loop reads exactly numRecords ids, as counted
                // here.
                RecordEnumeration enumeration = store.enumerateRecords(null, null, true);
                 
            int numRecords = enumeration.numRecords();
            list = new Hashtable(numRecords);
            int i = 0;
            while (i < numRecords)
            {
                int recordId = enumeration.nextRecordId();
                byte[] reader = store.getRecord(recordId);
                
                //get the index data
                ByteArrayInputStream bais = new ByteArrayInputStream(reader);
                DataInputStream dis = new DataInputStream(bais);
                
                String key = dis.readUTF();
                // Keyed by the stored id string. If two records share an id, the one enumerated
                // later replaces the earlier in the table.
                list.put(key, new Integer(recordId));
                    
                dis.close();
                bais.close();
                i++;
            }
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			//keep what was read so far
		}
		catch(InvalidRecordIDException ex)
		{
		}
		catch(Exception ex)
		{
    		ex.printStackTrace();
		}
		finally
		{
			//close it
			try
			{
				if(null != store)
                {
                    // Closing here balances the openRecordStore call on every path.
                    store.closeRecordStore();
                }
			}
			catch( Exception ex)
			{
			}
		}

		return list;
	}
        
    public static synchronized int saveRecord(String file, String id,
                byte[] data)
    {
            // Stays -1 when the id is null, when the record does not fit, or when any step throws.
            int record = -1;
        RecordStore store = null;
            if(null != id)
            {
            try
            {
                //init some stuff
                store = RecordStore.openRecordStore(file, true);
                
                //build the record
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                DataOutputStream dos = new DataOutputStream(baos);
                
                // Header layout read back by loadIndex and loadRecord. For id "ab" and 10 payload
                // bytes: writeUTF gives 2+2 bytes, plus 8 for the time, 4 for the length and 10 of
                // data, 26 bytes in all.
                dos.writeUTF(id);
                dos.writeLong(System.currentTimeMillis());
                dos.writeInt(data.length);
                dos.write(data);
                dos.flush();
                dos.close();
				
				// Compared with getSizeAvailable below; a record larger than the free space is not
				// added and -1 is returned.
				byte rec[] = baos.toByteArray();
                //check for enough space
                if(rec.length <= store.getSizeAvailable())
                {
                    //add the item to the store
                    record = store.addRecord(rec, 0, rec.length);
                }
                
            }
            catch(Exception e)
            {
            }
                finally
                {
                        //close it 
                        try
                        {
				RecordEnumeration recs;
                		recs = store.enumerateRecords(null,null,true);
                		recs.numRecords();

                                if(null != store)
                                {
	                            store.closeRecordStore();
                                }
                        }
                        catch(Exception e)
                        {
                        }
                }
            }
            return record;
    }
        
        //********** loadRecord **********
    public static synchronized Object loadRecord(String storeName, 
            int recordKey)
	{
            // Stays null for a missing record id or any read or conversion failure.
            Object obj = null;
		RecordStore store = null;
		try
		{
			//init some stuff
			store = RecordStore.openRecordStore(storeName, true);
			
			byte[] reader = store.getRecord(recordKey);

			ByteArrayInputStream bais = new ByteArrayInputStream(reader);
			DataInputStream dis = new DataInputStream(bais);
			
			//skip the record header
			dis.readUTF();
			dis.readLong();
			dis.readInt();
			// The payload is taken to be everything left after the header; the stored length field
			// is read but not used for sizing.
			byte payload[] = new byte[dis.available()];
			dis.read(payload, 0, payload.length);
			// The payload bytes become the returned object through the image factory reached via
			// SessionManager.
			obj = SessionManager.connect().getScreen().connect().createImage(payload);
			dis.close();
			bais.close();

		}
		catch(InvalidRecordIDException ex)
		{
				//No worries
		}
		catch(Exception e)
		{
		}
		finally
		{
			//close the store
			try
			{
				if(null != store)
				{
					store.closeRecordStore();
				}
			}
			catch(Exception ex)
			{
			}
		}
            return obj;
	}

    public static synchronized void deleteRecord2(String storeName, 
            int recordKey)
	{
		
		RecordStore store = null;
		try
		{
			//init some stuff
			store = RecordStore.openRecordStore(storeName, true);
			
			// Deleting an id that does not exist throws InvalidRecordIDException, which is
			// ignored.
			store.deleteRecord(recordKey);

		}
		catch(InvalidRecordIDException ex)
		{
				//No worries
		}
		catch(Exception e)
		{
		}
		finally
		{
			//close the store
			try
			{
				if(null != store)
				{
					store.closeRecordStore();
				}
			}
			catch(Exception ex)
			{
			}
		}
	}
        
    public static synchronized void deleteRecordStore(String storeName)
    {
        try
        {
            // Any failure, including a store that does not exist, is ignored, so a repeat delete
            // is harmless.
            RecordStore.deleteRecordStore(storeName);
        }
        catch(Exception ex)
        {
            //Not a problem here
        }
    }
}
