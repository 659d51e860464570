/*
 * Maps an external sign-in id, kept as its bytes, to a user ID in a file store, and creates the
 * account through AccountTable the first time an id is seen. lookupAccount tries insertRow, with
 * writeRow laying out a new row; when the id already exists, the stored ID is read back from the
 * existing row. getInstance opens the default store and sets the shared accountTable, and open
 * relies on that before building a store under another name.
 */
package unnamed;

import java.io.IOException;

public final class GoogleStore
  extends BinarySearchDatabase
{
  private static AccountTable accountTable;
  
  /**
   * When the data file is shorter than 10 bytes, grows it to 10 and sets the index file to 8
   * bytes; an IOException here is only printed.
   */
  private GoogleStore(String name)
  {
    super(AppConfig.getInstance().pathDatabase + "/" + name);
    
    try {
      if (this.dataFile.length() < 10L)
      {
        this.dataFile.setLength(10L);
        this.indexFile.setLength(8L);
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  public final Account lookupAccount(String id, int agencyID, long inviterID, byte deviceType, byte[] ip)
  {
    if ((id == null) || (id.equals(""))) {
      return null;
    }
    
    long userID;
    
    synchronized (lock)
    {
      // A non-positive result points (negated) at the existing row; read its stored id
      if ((userID = insertRow(id.getBytes(), new Object[] { Integer.valueOf(agencyID), Long.valueOf(inviterID), Byte.valueOf(deviceType), ip })) < 1L)
      {
        try
        {
          // Reads the 2-byte key length at the row start, then seeks past it and the key to the
          // stored ID. For a row at 100 with a 21-byte key, this gives 100 + 2 + 21 = 123.
          this.dataFile.seek(-userID);
          this.dataFile.seek(2 + this.dataFile.readUnsignedShort() - userID);
          userID = this.dataFile.readLong();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return accountTable.getAccount(userID);
  }
  
  /**
   * Writes the key length, the key bytes and the user ID, with no password block. AccountTable
   * gets null for the name, unlike in AccountStore.
   */
  @Override
  public final long writeRow(byte[] key, long dataLocation, Object... objects) throws IOException
  {
    Integer agencyID = (Integer) objects[0];
    Long inviterID = (Long) objects[1];
    Byte deviceType = (Byte) objects[2];
    byte[] ip = (byte[]) objects[3];
    long userID = accountTable.allocate(null, agencyID, inviterID, deviceType, ip);
    this.dataFile.seek(dataLocation);
    this.dataFile.writeShort(key.length);
    this.dataFile.write(key);
    this.dataFile.writeLong(userID);
    return userID;
  }
  
  private static GoogleStore instance = null;
  public static GoogleStore getInstance() {
    if (instance == null) {
      instance = new GoogleStore("Google");
      accountTable = AccountTable.getInstance();
    }
    return instance;
  }

  /** The same store for the ids of another sign-in service or of devices, in pathDatabase/name. */
  public static GoogleStore open(String name) {
    // getInstance runs first so that accountTable is set; each call builds a new store.
    getInstance();
    return new GoogleStore(name);
  }
}
