/*
 * Stores suppliers in fixed 220-byte records whose index is the supplier ID, with text kept as
 * long keys in stringStore. Byte 0 holds status and bytes 1 to 3 the avatar, document and pay-info
 * flags; writeSupplier fills the other 216 bytes from offset 4, and readSupplier reads all 220
 * back in the same order. Every write appends the touched ID to versionStore, and
 * getSuppliersWithVersion turns the IDs that versionStore returns for a version into Supplier
 * objects. One shared instance comes from getInstance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class SupplierStore extends ServiceRegistry {
    /**
     * Log of changed supplier IDs; each write appends the ID, so one supplier can appear in it
     * many times.
     */
    public IntFileList versionStore;

    private String baseDir;
    
    private static SupplierStore instance = null;
    
    private SupplierStore() {
        // Every supplier file lives under this directory: the record file main, its log
        // main.version, and the per-supplier .a, .d and .p files.
        this.baseDir = settings.getDataPath() + "/outflow-supplier/";
        
        AppConfig.ensureDirectory(this.baseDir);
        
        // Both calls use the 220-byte record size that every offset below is built from as
        // supplierID * 220.
        this.open(220, this.baseDir + "main");
        this.setCapacity(220);
        
        this.versionStore = new IntFileList(this.baseDir + "main.version");
    }

    /**
     * Example: supplier 12 gives baseDir + "12.a"; the .d and .p getters differ only in suffix,
     * and none of them checks that the file exists.
     */
    public final String getAttachmentPath(int supplierID) {
        return this.baseDir + supplierID + ".a";
    }
    
    public final String getDocumentPath(int supplierID) {
        return this.baseDir + supplierID + ".d";
    }
    
    public final String getPayloadPath(int supplierID) {
        return this.baseDir + supplierID + ".p";
    }
    
    public final void setStatus(int supplierID, byte status) {
        // Accepted IDs lie in [pageCount, countPages()); any other ID returns silently without
        // writing or logging.
        if (supplierID < this.pageCount ||
            this.countPages() <= supplierID) return;
        
        // Status is the record's first byte; unlike the flag setters it is written and logged even
        // when unchanged.
        this.writeByte(supplierID * 220, status);
        
        this.versionStore.append(supplierID);
    }
    
    public final void setHasAvatar(int supplierID, boolean value) {
        if (supplierID < this.pageCount ||
            this.countPages() <= supplierID) return;
        
        // Comparing first means a repeat call with the same value leaves both the record and
        // versionStore untouched.
        if (this.readBoolean(supplierID * 220 + 1) != value) {
            this.writeBoolean(supplierID * 220 + 1, value);
            
            this.versionStore.append(supplierID);
        }
    }
    
    public final void setHasDocument(int supplierID, boolean value) {
        if (supplierID < this.pageCount ||
            this.countPages() <= supplierID) return;
        
        // Same compare-then-write pattern, on byte 2.
        if (this.readBoolean(supplierID * 220 + 2) != value) {
            this.writeBoolean(supplierID * 220 + 2, value);
            
            this.versionStore.append(supplierID);
        }
    }

    public final void setHasPayInfo(int supplierID, boolean value) {
        if (supplierID < this.pageCount ||
            this.countPages() <= supplierID) return;
        
        // Same compare-then-write pattern, on byte 3.
        if (this.readBoolean(supplierID * 220 + 3) != value) {
            this.writeBoolean(supplierID * 220 + 3, value);
            
            this.versionStore.append(supplierID);
        }
    }

    /**
     * Precondition: supplierID must name a stored record, since no range check is done here.
     * Fields are read in exactly the order writeSupplier writes them after the 4 header bytes;
     * changing one side without the other shifts every later field.
     */
    public final Supplier readSupplier(int supplierID) {
        byte[] bytes = new byte[220];
        
        // Reads the whole record, header included; e.g. ID 3 reads bytes 660 to 879.
        this.readInto(supplierID * 220, bytes);
        
        ByteReader bReader = new ByteReader(bytes, bytes.length, (byte) 0);
        
        Supplier supplier = new Supplier();
        
        supplier.status = bReader.readByte();
        supplier.hasAvatar = bReader.readBoolean();
        supplier.hasDocument = bReader.readBoolean();
        supplier.hasPayInfo = bReader.readBoolean();
        // The key is read before readString runs, so a failed lookup leaves the field null yet
        // still moves past its 8 bytes, keeping the following fields aligned.
        try {
            supplier.name = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        supplier.phoneNumber = bReader.readLong();
        
        try {
            supplier.email = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        try {
            supplier.address = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        try {
            supplier.organizationName = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        try {
            supplier.identify = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        try {
            supplier.website = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        supplier.latitude = bReader.readDouble();
        supplier.longitude = bReader.readDouble();
        
        try {
            supplier.contactName1 = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        supplier.contactPhone1 = bReader.readLong();
        
        try {
            supplier.contactEmail1 = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        try {
            supplier.contactAddress1 = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        supplier.contactLatitude1 = bReader.readDouble();
        supplier.contactLongitude1 = bReader.readDouble();        
        
        try {
            supplier.contactName2 = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        supplier.contactPhone2 = bReader.readLong();
        
        try {
            supplier.contactEmail2 = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        try {
            supplier.contactAddress2 = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        supplier.contactLatitude2 = bReader.readDouble();
        supplier.contactLongitude2 = bReader.readDouble();   
        
        try {
            supplier.contactName3 = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        supplier.contactPhone3 = bReader.readLong();
        
        try {
            supplier.contactEmail3 = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        try {
            supplier.contactAddress3 = stringStore.readString(bReader.readLong());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        supplier.contactLatitude3 = bReader.readDouble();
        supplier.contactLongitude3 = bReader.readDouble();
        
        // The ID is not kept in the record; it comes from the position that was read.
        supplier.supplierID = supplierID;
        
        return supplier;
    }
    
    /**
     * Layout from offset 4: seven 8-byte slots (name key, phone, then email, address,
     * organization, identify and website keys) plus two doubles make 72 bytes, then three contact
     * blocks of four longs and two doubles, 48 bytes each, for 216 in all, exactly filling the
     * record after the 4 header bytes.
     */
    private void writeSupplier(Supplier supplier) {
        ByteWriter bWriter = new ByteWriter(0);
        
        bWriter.writeLong(stringStore.storeString(supplier.name));
        bWriter.writeLong(supplier.phoneNumber);
        bWriter.writeLong(stringStore.storeString(supplier.email));
        bWriter.writeLong(stringStore.storeString(supplier.address));
        bWriter.writeLong(stringStore.storeString(supplier.organizationName));
        bWriter.writeLong(stringStore.storeString(supplier.identify));
        bWriter.writeLong(stringStore.storeString(supplier.website));
        bWriter.writeDouble(supplier.latitude);
        bWriter.writeDouble(supplier.longitude);
        
        bWriter.writeLong(stringStore.storeString(supplier.contactName1));
        bWriter.writeLong(supplier.contactPhone1);
        bWriter.writeLong(stringStore.storeString(supplier.contactEmail1));
        bWriter.writeLong(stringStore.storeString(supplier.contactAddress1));
        bWriter.writeDouble(supplier.contactLatitude1);
        bWriter.writeDouble(supplier.contactLongitude1);
        
        bWriter.writeLong(stringStore.storeString(supplier.contactName2));
        bWriter.writeLong(supplier.contactPhone2);
        bWriter.writeLong(stringStore.storeString(supplier.contactEmail2));
        bWriter.writeLong(stringStore.storeString(supplier.contactAddress2));
        bWriter.writeDouble(supplier.contactLatitude2);
        bWriter.writeDouble(supplier.contactLongitude2);   
        
        bWriter.writeLong(stringStore.storeString(supplier.contactName3));
        bWriter.writeLong(supplier.contactPhone3);
        bWriter.writeLong(stringStore.storeString(supplier.contactEmail3));
        bWriter.writeLong(stringStore.storeString(supplier.contactAddress3));
        bWriter.writeDouble(supplier.contactLatitude3);
        bWriter.writeDouble(supplier.contactLongitude3);
        
        // Writing from offset 4 leaves status and the three flags as they were; they change only
        // through their setters.
        this.writeBytes(supplier.supplierID * 220 + 4, bWriter.bytes);
        
        this.versionStore.append(supplier.supplierID);
    }
    
    public final void addSupplier(Supplier supplier) {
        // The new ID is the current record count, e.g. with 10 records the supplier gets ID 10.
        supplier.supplierID = (int) this.countPages();
        // Setting status on the object does not reach disk, since writeSupplier skips byte 0;
        // setStatus below writes it, but only if the body write has already made countPages()
        // exceed the new ID. The ID is logged by both calls, which getSuppliersWithVersion
        // collapses.
        supplier.status = 1;
        
        this.writeSupplier(supplier);
        
        this.setStatus(supplier.supplierID, (byte) 1);     
    }
    
    public final boolean updateSupplier(Supplier supplier) {
        // Same range rule as the setters; only the body is rewritten, so status and flags keep
        // their stored values.
        if (supplier.supplierID < this.pageCount ||
            this.countPages() <= supplier.supplierID) return false;
        
         this.writeSupplier(supplier);
        
         return true;
    }
    
    public final HashMap getSuppliersWithVersion(int version) {
        HashMap result = new HashMap();
        
        IntPageResult pageResult = this.versionStore.readFrom(version);
        
        // With no IDs the map has no data key at all, only version, which holds pageResult.count
        // in both cases.
        if (pageResult.ids != null && pageResult.ids.length != 0) {
            ArrayList data = new ArrayList();
            result.put("data", data);
            
            // distinct() drops repeated IDs, e.g. log entries [5, 7, 5] give suppliers 5 and 7
            // once each in that order; each is read in its current state, not as it was at each
            // logged change.
            Arrays.stream(pageResult.ids).distinct().forEach(id -> {
                data.add(this.readSupplier(id));
            });
        }

        result.put("version", pageResult.count);

        return result;
    }
    
    /**
     * Created on the first call, which also makes the directory and opens the files; later calls
     * return the same object.
     */
    public static SupplierStore getInstance() {
        if (instance == null)
            instance = new SupplierStore();
        
        return instance;
    }
}
