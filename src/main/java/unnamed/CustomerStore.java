/*
 * Keeps customer records as fixed 237-byte slots in one file, slot N starting at byte N*237, with
 * text fields held as 8-byte handles into the inherited string store. saveCustomer and
 * setCustomerFlag both append the customer ID to a version index. listCustomers reads that index
 * from an offset, removes duplicates and loads each ID through getCustomer. The hasDocument flag
 * in byte 0 is written only by setCustomerFlag; saveCustomer writes the remaining 236 bytes.
 * getInstance hands out one shared instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class CustomerStore extends ServiceRegistry {
    /**
     * Customer IDs appended on every save and every flag change, so the same ID can appear many
     * times.
     */
    public IntFileList versionIndex;

    private String basePath;
    // (1)hasDocument boolean
    // (1)status int8
    // (8)dislpayName string
    // (8)creditLimit double
    // (1)paymentTerm int8
    // (1)riskRating int8
    // (1)customerType int8
    // (8)customerName string
    // (8)customerIdentify string
    // (8)taxID string
    // (8)phoneNumber int64
    // (8)email string
    // (8)address string
    // (8)website string
    // (8)latitude double
    // (8)longitude double
    // (8)contactName string
    // (8)contactPhone int64
    // (8)contactEmail string
    // (8)contactAddress string
    // (8)contactLatitude double
    // (8)contactLongitude double
    // (8)contactName string
    // (8)contactPhone int64
    // (8)contactEmail string
    // (8)contactAddress string
    // (8)contactLatitude double
    // (8)contactLongitude double
    // (8)contactName string
    // (8)contactPhone int64
    // (8)contactEmail string
    // (8)contactAddress string
    // (8)contactLatitude double
    // (8)contactLongitude double
    // ----
    // 237 bytes

    private CustomerStore() {
        // The record file, the version index and the per-customer .a and .d paths all sit under
        // this directory.
        basePath = settings.getDataPath() + "/customer/";

        // Runs before open so the directory for the record file is in place.
        AppConfig.ensureDirectory(basePath);
        // 237 is the sum of the field sizes listed above, so customer N starts at byte N*237.
        open(237, basePath + "main");
        setCapacity(237);

        this.versionIndex = new IntFileList(basePath + "main.version");
    }

    /**
     * Only builds a path from the ID; no file is created or checked.
     */
    public final String filePath(int customerID) {
        return basePath + customerID + ".a";
    }

    /**
     * Same scheme as filePath with a .d suffix, e.g. ID 12 gives basePath + "12.d".
     */
    public final String documentPath(int customerID) {
        return basePath + customerID + ".d";
    }

    /**
     * IDs below pageCount, or at or past countPages(), are ignored. The byte is rewritten, and the
     * ID appended to the version index, only when the value changes, so repeated calls with the
     * same value add no entries.
     */
    public final void setCustomerFlag(int customerID, boolean hasDocument) {
        if (customerID < pageCount || countPages() <= customerID) {
            return;
        }

        if (readBoolean(customerID * 237) != hasDocument) {
            writeBoolean((long) (customerID * 237), hasDocument);

            versionIndex.append(customerID);
        }
    }

    /**
     * Decodes one slot in the exact field order of the layout above; a null from readBytes is
     * passed back as null.
     */
    public final CustomerRecord getCustomer(int customerID) {
        final byte[] data = readBytes(customerID * 237, 237);
        if (data == null) {
            return null;
        }

        ByteReader r = new ByteReader(data, data.length, (byte) 0);

        CustomerRecord e = new CustomerRecord();

        e.hasDocument = r.readBoolean();
        e.status = r.readByte();
        // Each string field is an 8-byte handle resolved through stringStore, while numeric fields
        // are read in place.
        e.dislpayName = stringStore.getString(r.readLong());
        e.creditLimit = r.readDouble();
        e.paymentTerm = r.readByte();
        e.riskRating = r.readByte();
        e.customerType = r.readByte();
        e.customerName = stringStore.getString(r.readLong());
        e.customerIdentify = stringStore.getString(r.readLong());
        e.taxID = stringStore.getString(r.readLong());
        e.phoneNumber = r.readLong();
        e.email = stringStore.getString(r.readLong());
        e.address = stringStore.getString(r.readLong());
        e.website = stringStore.getString(r.readLong());
        e.latitude = r.readDouble();
        e.longitude = r.readDouble();
        e.contactName1 = stringStore.getString(r.readLong());
        e.contactPhone1 = r.readLong();
        e.contactEmail1 = stringStore.getString(r.readLong());
        e.contactAddress1 = stringStore.getString(r.readLong());
        e.contactLatitude1 = r.readDouble();
        e.contactLongitude1 = r.readDouble();
        e.contactName2 = stringStore.getString(r.readLong());
        e.contactPhone2 = r.readLong();
        e.contactEmail2 = stringStore.getString(r.readLong());
        e.contactAddress2 = stringStore.getString(r.readLong());
        e.contactLatitude2 = r.readDouble();
        e.contactLongitude2 = r.readDouble();
        e.contactName3 = stringStore.getString(r.readLong());
        e.contactPhone3 = r.readLong();
        e.contactEmail3 = stringStore.getString(r.readLong());
        e.contactAddress3 = stringStore.getString(r.readLong());
        e.contactLatitude3 = r.readDouble();
        e.contactLongitude3 = r.readDouble();

        // The ID is not stored in the slot; it comes from the slot's position.
        e.customerID = customerID;

        return e;
    }

    /**
     * Writes every field except hasDocument, starting one byte into the slot, so a save keeps the
     * flag set by setCustomerFlag. For ID 3 the slot spans bytes 711 to 947 and the write begins
     * at 712. The 236 written bytes end exactly at the slot end: 1+8+8+3+24+8+24+16 for the
     * customer and 3x48 for the contacts.
     */
    public final void saveCustomer(CustomerRecord e) {
        // The ID is appended on every call, even when nothing changed, so listCustomers returns
        // the customer again.
        versionIndex.append(e.customerID);

        // Each putString call returns the handle that is written in place of the text and that
        // getCustomer later resolves.
        ByteWriter w = new ByteWriter(0);

        w.writeByte(e.status);
        w.writeLong(stringStore.putString(e.dislpayName));
        w.writeDouble(e.creditLimit);
        w.writeByte(e.paymentTerm);
        w.writeByte(e.riskRating);
        w.writeByte(e.customerType);
        w.writeLong(stringStore.putString(e.customerName));
        w.writeLong(stringStore.putString(e.customerIdentify));
        w.writeLong(stringStore.putString(e.taxID));
        w.writeLong(e.phoneNumber);
        w.writeLong(stringStore.putString(e.email));
        w.writeLong(stringStore.putString(e.address));
        w.writeLong(stringStore.putString(e.website));
        w.writeDouble(e.latitude);
        w.writeDouble(e.longitude);

        w.writeLong(stringStore.putString(e.contactName1));
        w.writeLong(e.contactPhone1);
        w.writeLong(stringStore.putString(e.contactEmail1));
        w.writeLong(stringStore.putString(e.contactAddress1));
        w.writeDouble(e.contactLatitude1);
        w.writeDouble(e.contactLongitude1);

        w.writeLong(stringStore.putString(e.contactName2));
        w.writeLong(e.contactPhone2);
        w.writeLong(stringStore.putString(e.contactEmail2));
        w.writeLong(stringStore.putString(e.contactAddress2));
        w.writeDouble(e.contactLatitude2);
        w.writeDouble(e.contactLongitude2);

        w.writeLong(stringStore.putString(e.contactName3));
        w.writeLong(e.contactPhone3);
        w.writeLong(stringStore.putString(e.contactEmail3));
        w.writeLong(stringStore.putString(e.contactAddress3));
        w.writeDouble(e.contactLatitude3);
        w.writeDouble(e.contactLongitude3);

        writeBytes(e.customerID * 237 + 1, w.buffer);
    }

    /**
     * Returns a map with "version" set to the page's count. "data" holds the records only when the
     * page has IDs, so callers must handle a missing data key.
     */
    public final HashMap listCustomers(int offset) {
        HashMap result = new HashMap();
        IntPageResult page = versionIndex.readFrom(offset);

        if (page.ids != null && page.ids.length != 0) {
            ArrayList<CustomerRecord> items = new ArrayList<>();

            // An ID saved several times appears several times in the index; distinct keeps first
            // occurrences in order, so [4, 7, 4] loads 4 then 7.
            int[] uniqueIds = Arrays.stream(page.ids)
                    .distinct()
                    .toArray();

            Arrays.stream(uniqueIds).forEach(uid -> {
                CustomerRecord u;
                // IDs whose slot cannot be read are dropped rather than added as null.
                if ((u = getCustomer(uid)) != null) {
                    items.add(u);
                }
            });

            result.put("data", items);
        }

        result.put("version", page.count);

        return result;
    }

    /**
     * Uses the ID already set on the record; no ID is allocated here, and the result is always
     * true.
     */
    public final boolean addCustomer(CustomerRecord customer) {
        saveCustomer(customer);
        return true;
    }

    private static CustomerStore instance = null;

    /**
     * Built on the first call and reused afterwards; the constructor opens the record and version
     * files.
     */
    public static CustomerStore getInstance() {
        if (instance == null) {
            instance = new CustomerStore();
        }
        return instance;
    }
}
