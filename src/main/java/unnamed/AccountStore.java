package unnamed;

import java.io.IOException;

public final class AccountStore
  extends BinarySearchDatabase
{
  private static AccountTable accountTable;
  
  private AccountStore()
  {
    super(AppConfig.getInstance().pathDatabase + "/SystemAccount");
    
    try {
      if (this.dataFile.length() < 74L)
      {
        this.dataFile.setLength(74L);
        this.indexFile.setLength(8L);
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
  }
  
  public static Object getLock() { return null; }
  
  public final Account findAccount(String paramString1, String paramString2)
  {
    if ((paramString1 == null) || (paramString1.equals(""))) return null;
    if ((paramString2 == null) || (paramString2.equals(""))) { return null;
    }
    byte[] arrayOfByte1 = paramString2.getBytes();
    long l = 0L;
    
    synchronized (lock)
    {
      try
      {
        byte[] arrayOfByte2 = paramString1.getBytes();
        if (searchRow(arrayOfByte2) < 0L) return null;
        l = this.dataFile.readLong();
        byte j;
        // Stored password: one length byte followed by the raw bytes
        if ((j = (byte) arrayOfByte1.length) != this.dataFile.readByte()) return null;
        arrayOfByte2 = new byte[j];
        this.dataFile.read(arrayOfByte2);
        for (int i = 0; i < j; i++) {
          if (arrayOfByte1[i] != arrayOfByte2[i]) { return null;
          }
        }
      }
      catch (Exception localException) {
        localException.printStackTrace();
      }
    }
    if (l == 0L) return null;
    return accountTable.getAccount(l);
  }
  
  public final Account addAccount(String paramString1, String paramString2, int paramInt, long paramLong, byte paramByte, byte[] paramArrayOfByte)
  {
    if ((paramString1 == null) || (paramString2 == null) || (paramArrayOfByte == null))
      return null;
    byte[] arrayOfByte1 = paramString2.getBytes();
    int j;
    if ((j = arrayOfByte1.length) + 1 > 64) return null;
    byte[] arrayOfByte2 = new byte[64];
    arrayOfByte2[0] = ((byte)j);
    for (int i = 0; i < j; i++) { arrayOfByte2[(i + 1)] = arrayOfByte1[i];
    }
    long l;
    
    synchronized (lock) {
      l = insertRow(paramString1.getBytes(), new Object[] { arrayOfByte2, Integer.valueOf(paramInt), Long.valueOf(paramLong), Byte.valueOf(paramByte), paramArrayOfByte });
    }
    if (l < 1L) return null;
    return accountTable.getAccount(l);
  }
  
  /** Replaces the password of a system account; false where there is none or the password is too long. */
  public final boolean setPassword(String username, String password)
  {
    byte[] bytes = password.getBytes();
    if (bytes.length + 1 > 64) return false;
    byte[] block = new byte[64];
    block[0] = (byte) bytes.length;
    System.arraycopy(bytes, 0, block, 1, bytes.length);
    synchronized (lock)
    {
      try
      {
        if (searchRow(username.getBytes()) < 0L) return false;
        this.dataFile.readLong();
        this.dataFile.write(block);
        return true;
      }
      catch (IOException localIOException)
      {
        ErrorLogger.log("AccountStore", "setPassword", localIOException);
        return false;
      }
    }
  }
  
  @Override
  public final long writeRow(byte[] paramArrayOfByte, long paramLong, Object... paramVarArgs) throws IOException
  {
    Integer localInteger = (Integer) paramVarArgs[1];
    Long localLong = (Long) paramVarArgs[2];
    Byte localByte = (Byte) paramVarArgs[3];
    byte[] localArrayOfByte = (byte[]) paramVarArgs[4];
    long l = accountTable.allocate(new String(paramArrayOfByte), localInteger, localLong, localByte, localArrayOfByte);
    this.dataFile.seek(paramLong);
    this.dataFile.writeShort(paramArrayOfByte.length);
    this.dataFile.write(paramArrayOfByte);
    this.dataFile.writeLong(l);
    this.dataFile.write((byte[])paramVarArgs[0]);
    return l;
  }
  
  private static AccountStore instance = null;
  public static AccountStore getInstance() {
    if (instance == null) {
      instance = new AccountStore();
      accountTable = AccountTable.getInstance();
    }
    return instance;
  }
}
