/*
 * Stores fund accounts as one JSON file per ID, plus a one-byte type code per account in the main
 * file at the byte offset equal to the ID. getFundAccount reads that byte to choose which subclass
 * Gson builds, so the byte written by saveFundAccount and the JSON must stay in step. Every save
 * appends the ID to a version index that listFundAccounts pages through.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class FundAccountStore extends ServiceRegistry {
    public String basePath;
    public IntFileList versionIndex;

    private FundAccountStore() {
        basePath = settings.getDataPath() + "/fund-account/";

        AppConfig.ensureDirectory(basePath);
        // Record size 1: the type code of account N sits at byte N.
        open(1, basePath + "main");
        setCapacity(1);

        this.versionIndex = new IntFileList(basePath + "main.version");
    }

    /**
     * The JSON file has no extension, e.g. ID 7 gives basePath + "7".
     */
    private String filePath(int fundAccountID) {
        return basePath + fundAccountID;
    }

    /** The attachment of an account, beside its JSON file. */
    public final String attachmentPath(int fundAccountID) {
        return basePath + fundAccountID + ".a";
    }

    /**
     * Type codes 1, 2, 3 and 5 map to FundAccount, BankFundAccount, ServiceAccount and
     * CryptoWalletAccount. Any other code, or any exception such as a missing JSON file, yields
     * null.
     */
    public final FundAccount getFundAccount(int fundAccountID) {
        try {
            switch (readByte(fundAccountID)) {
                case 1:
                    return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(filePath(fundAccountID)))), FundAccount.class);
                case 2:
                    return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(filePath(fundAccountID)))), BankFundAccount.class);
                case 3:
                    return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(filePath(fundAccountID)))), ServiceAccount.class);
                case 5:
                    return new Gson().fromJson(new String(Files.readAllBytes(Paths.get(filePath(fundAccountID)))), CryptoWalletAccount.class);
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets status to 1 and the ID to countPages() on the caller's object, then saves it; the
     * type-byte write places the account at that slot.
     */
    public final void createFundAccount(FundAccount account) {
        account.status = 1;
        account.fundAccountID = (int) countPages();

        saveFundAccount(account);
    }

    /**
     * Loads the account, changes it and saves it again only when the flag differs; an unknown ID
     * or an unchanged flag writes nothing and adds no version entry.
     */
    public final void setAttachmentFlag(int fundAccountID, boolean hasAttachment) {
        FundAccount acc = getFundAccount(fundAccountID);

        if (acc != null && acc.hasAttachment != hasAttachment) {
            acc.hasAttachment = hasAttachment;

            saveFundAccount(acc);
        }
    }

    public final void saveFundAccount(FundAccount acc) {
        if (acc == null) {
            return;
        }

        // The ID and type byte are recorded before the JSON write. An IOException is only printed,
        // so both stay updated whatever happened to the JSON file.
        versionIndex.append(acc.fundAccountID);

        writeByte(acc.fundAccountID, acc.accountType);
        try {
            // TRUNCATE_EXISTING stops a shorter JSON from leaving behind the tail of an older,
            // longer one.
            Files.write(Paths.get(filePath(acc.fundAccountID)), new Gson().toJson(acc).getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads IDs from the offset, removes duplicates and skips accounts that fail to load; "data"
     * is present only when the page has IDs, "version" always.
     */
    public final HashMap listFundAccounts(int offset) {
        HashMap result = new HashMap();
        IntPageResult page = versionIndex.readFrom(offset);

        if (page.ids != null && page.ids.length != 0) {
            ArrayList<FundAccount> items = new ArrayList<>();

            int[] uniqueIds = Arrays.stream(page.ids)
                    .distinct()
                    .toArray();

            Arrays.stream(uniqueIds).forEach(fundAccountID -> {
                FundAccount acc;
                if ((acc = getFundAccount(fundAccountID)) != null) {
                    items.add(acc);
                }
            });

            result.put("data", items);
        }

        result.put("version", page.count);

        return result;
    }

    private static FundAccountStore instance = null;

    public static final FundAccountStore getInstance() {
        if (instance == null) {
            instance = new FundAccountStore();
        }
        return instance;
    }

}
