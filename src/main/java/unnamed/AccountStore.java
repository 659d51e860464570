package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class AccountStore
  extends BinarySearchDatabase
{
  private static AccountTable accountTable;
  /** First byte of a hashed password block; a plain one, of a record written before, starts with its length (0 to 63). */
  private static final byte HASHED = -1;
  private static final SecureRandom random = new SecureRandom();
  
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
    byte[] salt = null, hash = null;
    
    synchronized (lock)
    {
      try
      {
        byte[] arrayOfByte2 = paramString1.getBytes();
        if (searchRow(arrayOfByte2) < 0L) return null;
        l = this.dataFile.readLong();
        byte j = this.dataFile.readByte();
        // Stored password: HASHED, a 16-byte salt and the 32-byte hash, checked below out of the lock;
        // or, in a record written before, one length byte followed by the raw bytes
        if (j == HASHED) {
          this.dataFile.readFully(salt = new byte[16]);
          this.dataFile.readFully(hash = new byte[32]);
        } else {
          if (arrayOfByte1.length != j) return null;
          arrayOfByte2 = new byte[j];
          this.dataFile.read(arrayOfByte2);
          for (int i = 0; i < j; i++) {
            if (arrayOfByte1[i] != arrayOfByte2[i]) { return null;
            }
          }
        }
      }
      catch (Exception localException) {
        localException.printStackTrace();
        return null;
      }
    }
    if (hash != null && !MessageDigest.isEqual(hash, hashPassword(paramString2, salt))) return null;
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
    byte[] arrayOfByte2 = passwordBlock(paramString2);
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
    byte[] block = passwordBlock(password);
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
  
  /** The 64-byte password block: HASHED, a new random salt and the password's hash with it. */
  private static byte[] passwordBlock(String password)
  {
    byte[] block = new byte[64];
    block[0] = HASHED;
    byte[] salt = new byte[16];
    random.nextBytes(salt);
    System.arraycopy(salt, 0, block, 1, 16);
    System.arraycopy(hashPassword(password, salt), 0, block, 17, 32);
    return block;
  }
  
  /** PBKDF2 with HMAC-SHA256, 600000 rounds, 32 bytes. */
  private static byte[] hashPassword(String password, byte[] salt)
  {
    try {
      return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 600000, 256)).getEncoded();
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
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
