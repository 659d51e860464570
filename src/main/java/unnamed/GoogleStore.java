package unnamed;

import java.io.IOException;

public final class GoogleStore
  extends BinarySearchDatabase
{
  private static AccountTable accountTable;
  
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
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
  
  public final Account lookupAccount(String paramString1, int paramInt, long paramLong, byte paramByte, byte[] paramArrayOfByte)
  {
    if ((paramString1 == null) || (paramString1.equals(""))) {
      return null;
    }
    
    long l;
    
    synchronized (lock)
    {
      // A non-positive result points (negated) at the existing row; read its stored id
      if ((l = insertRow(paramString1.getBytes(), new Object[] { Integer.valueOf(paramInt), Long.valueOf(paramLong), Byte.valueOf(paramByte), paramArrayOfByte })) < 1L)
      {
        try
        {
          this.dataFile.seek(-l);
          this.dataFile.seek(2 + this.dataFile.readUnsignedShort() - l);
          l = this.dataFile.readLong();
        } catch (Exception localException) {
          localException.printStackTrace();
        }
      }
    }
    return accountTable.getAccount(l);
  }
  
  @Override
  public final long writeRow(byte[] paramArrayOfByte, long paramLong, Object... paramVarArgs) throws IOException
  {
    Integer localInteger = (Integer) paramVarArgs[0];
    Long localLong = (Long) paramVarArgs[1];
    Byte localByte = (Byte) paramVarArgs[2];
    byte[] localArrayOfByte = (byte[]) paramVarArgs[3];
    long l = accountTable.allocate(null, localInteger, localLong, localByte, localArrayOfByte);
    this.dataFile.seek(paramLong);
    this.dataFile.writeShort(paramArrayOfByte.length);
    this.dataFile.write(paramArrayOfByte);
    this.dataFile.writeLong(l);
    return l;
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
    getInstance();
    return new GoogleStore(name);
  }
}
