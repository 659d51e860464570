package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Turns token bytes into a URL-safe string and back, sealed with AES-GCM so that a token can be
 * neither read nor forged. The key is made at the first start and kept in the data folder.
 */
public abstract class CodecBase {
    private static final SecureRandom random = new SecureRandom();
    private static byte[] serverKey;
    private final SecretKeySpec key;

    /** @param key the AES key, or null for the server's key */
    protected CodecBase(byte[] key) {
        this.key = new SecretKeySpec(key != null ? key : serverKey(), "AES");
    }

    /** Reads the server key of the data folder, making it first if there is none. */
    public static synchronized void loadKey(String dataFolder) throws IOException {
        File file = new File(dataFolder, "token.key");
        if (!file.exists()) {
            byte[] made = new byte[32];
            random.nextBytes(made);
            Files.write(file.toPath(), made);
        }
        serverKey = Files.readAllBytes(file.toPath());
    }

    private static synchronized byte[] serverKey() {
        if (serverKey == null)
            throw new IllegalStateException("the token key is not loaded");
        return serverKey;
    }

    protected final String encodeBytes(byte[] plain) {
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain);
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes of a token, or null where it doesn't decode. */
    protected final byte[] decodeBytes(String token) {
        try {
            byte[] in = Base64.getUrlDecoder().decode(token);
            if (in.length < 28)
                return null;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
            return cipher.doFinal(in, 12, in.length - 12);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }
}
