/*
 * Keeps system accounts in a file store searched by username bytes, where each row maps a username
 * to a user ID and a 64-byte password block, and returns the matching Account from AccountTable.
 * addAccount and setPassword build a salted PBKDF2 block before taking the inherited lock, then
 * insert a row or overwrite the block under it. findAccount reads the ID and block under the lock
 * and checks the password after releasing it. It accepts either the hashed block or an older form
 * that holds a length byte and the raw bytes. getInstance must run before any lookup or insert,
 * since it sets the shared accountTable.
 */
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
  /**
   * Shared by every instance and set only in getInstance, which findAccount, addAccount and
   * writeRow rely on.
   */
  private static AccountTable accountTable;
  /** First byte of a hashed password block; a plain one, of a record written before, starts with its length (0 to 63). */
  private static final byte HASHED = -1;
  /**
   * One generator for all salts, used by passwordBlock.
   */
  private static final SecureRandom random = new SecureRandom();
  
  /**
   * Opens the SystemAccount files under the configured database path. When the data file is
   * shorter than 74 bytes, it grows it to 74 and sets the index file to 8 bytes; an IOException
   * here is only printed.
   */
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
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
  
  public static Object getLock() { return null; }
  
  public final Account findAccount(String username, String password)
  {
    // A null or empty username or password never matches, so the files are not touched for them.
    if ((username == null) || (username.equals(""))) return null;
    if ((password == null) || (password.equals(""))) { return null;
    }
    // Default-charset bytes, used only for the plain comparison; the hashed path works on the
    // String's chars.
    byte[] passwordBytes = password.getBytes();
    long userID = 0L;
    byte[] salt = null, hash = null;
    
    synchronized (lock)
    {
      try
      {
        byte[] bytes = username.getBytes();
        // The reads below start where searchRow leaves the file pointer: the 8-byte user ID, then
        // the first byte of the password block that writeRow stores after it.
        if (searchRow(bytes) < 0L) return null;
        userID = this.dataFile.readLong();
        byte first = this.dataFile.readByte();
        // Stored password: HASHED, a 16-byte salt and the 32-byte hash, checked below out of the lock;
        // or, in a record written before, one length byte followed by the raw bytes
        if (first == HASHED) {
          this.dataFile.readFully(salt = new byte[16]);
          this.dataFile.readFully(hash = new byte[32]);
        } else {
          // The stored length byte must equal the password's byte count, and then each byte must
          // match; any mismatch returns null at once.
          if (passwordBytes.length != first) return null;
          bytes = new byte[first];
          this.dataFile.read(bytes);
          for (int i = 0; i < first; i++) {
            if (passwordBytes[i] != bytes[i]) { return null;
            }
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
        return null;
      }
    }
    // hash is set only on the hashed path. The hash is derived again with the stored salt and
    // compared whole with MessageDigest.isEqual. This runs outside the lock, so the 600000-round
    // derivation doesn't hold up other store calls.
    if (hash != null && !MessageDigest.isEqual(hash, hashPassword(password, salt))) return null;
    // A user ID of 0 is treated as no account.
    if (userID == 0L) return null;
    return accountTable.getAccount(userID);
  }
  
  public final Account addAccount(String username, String password, int agencyID, long inviterID, byte deviceType, byte[] ip)
  {
    // Unlike findAccount, an empty username or password is accepted here.
    if ((username == null) || (password == null) || (ip == null))
      return null;
    byte[] passwordBytes = password.getBytes();
    int length;
    // A password over 63 bytes is refused: 63 bytes gives 63 + 1 = 64 and passes, while 64 bytes
    // gives 65 and returns null. The block itself is always 64 bytes.
    if ((length = passwordBytes.length) + 1 > 64) return null;
    // Hashed before taking the lock, for the same reason as in findAccount.
    byte[] block = passwordBlock(password);
    long userID;
    
    synchronized (lock) {
      // The array order (block, agency, inviter, device type, ip) is the index order in which
      // writeRow unpacks it.
      userID = insertRow(username.getBytes(), new Object[] { block, Integer.valueOf(agencyID), Long.valueOf(inviterID), Byte.valueOf(deviceType), ip });
    }
    // An insertRow result below 1 gives null.
    if (userID < 1L) return null;
    return accountTable.getAccount(userID);
  }
  
  /** Replaces the password of a system account; false where there is none or the password is too long. */
  public final boolean setPassword(String username, String password)
  {
    byte[] bytes = password.getBytes();
    // Same 63-byte limit as addAccount.
    if (bytes.length + 1 > 64) return false;
    byte[] block = passwordBlock(password);
    synchronized (lock)
    {
      try
      {
        if (searchRow(username.getBytes()) < 0L) return false;
        // Skips the user ID so that the write lands on the password block; a row in the plain form
        // is overwritten with the hashed form.
        this.dataFile.readLong();
        this.dataFile.write(block);
        return true;
      }
      catch (IOException e)
      {
        ErrorLogger.log("AccountStore", "setPassword", e);
        return false;
      }
    }
  }
  
  /** The 64-byte password block: HASHED, a new random salt and the password's hash with it. */
  private static byte[] passwordBlock(String password)
  {
    // Byte 0 is the marker, bytes 1 to 16 the salt and 17 to 48 the hash; bytes 49 to 63 stay
    // zero.
    byte[] block = new byte[64];
    block[0] = HASHED;
    byte[] salt = new byte[16];
    // A fresh salt on each call, so the same password gives a different block each time.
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
      // A missing algorithm or bad key spec reaches the callers of passwordBlock and findAccount
      // as an unchecked exception.
      throw new IllegalStateException(e);
    }
  }
  
  /**
   * AccountTable allocates the ID for the username first. The row at dataLocation is then the
   * 2-byte key length, the key bytes, the 8-byte user ID and the password block, and the allocated
   * ID is returned.
   */
  @Override
  public final long writeRow(byte[] key, long dataLocation, Object... objects) throws IOException
  {
    Integer agencyID = (Integer) objects[1];
    Long inviterID = (Long) objects[2];
    Byte deviceType = (Byte) objects[3];
    byte[] ip = (byte[]) objects[4];
    long userID = accountTable.allocate(new String(key), agencyID, inviterID, deviceType, ip);
    this.dataFile.seek(dataLocation);
    this.dataFile.writeShort(key.length);
    this.dataFile.write(key);
    this.dataFile.writeLong(userID);
    this.dataFile.write((byte[])objects[0]);
    return userID;
  }
  
  private static AccountStore instance = null;
  /**
   * Builds the store on the first call and only then sets accountTable; the constructor does not
   * use it.
   */
  public static AccountStore getInstance() {
    if (instance == null) {
      instance = new AccountStore();
      accountTable = AccountTable.getInstance();
    }
    return instance;
  }
}
