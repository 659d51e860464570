/*
 * Keeps proposals in a file of fixed 165-byte slots, with a proposal's slot starting at ID * 165.
 * An int list of changed IDs lets clients fetch only the proposals changed since a known position.
 * The setters each write one field at a fixed offset. saveProposal writes the descriptive block
 * from offset 72, and loadProposal decodes the whole slot in layout order. Text fields are stored
 * as 8-byte codes from the shared codec. A single instance is built lazily by getInstance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ProposalStore extends ServiceRegistry {
   private StorePath config;
   /**
    * Every append records one proposal ID; readFrom(version) returns the IDs after that position
    * together with the new count.
    */
   public IntFileList versionIndex;
   private static ProposalStore instance = null;

   private ProposalStore(StorePath config) {
      this.config = config;
      this.open(165, this.config.path + "main");
      this.setCapacity(165);
      // The version list is kept in its own file next to the data file.
      this.versionIndex = new IntFileList(this.config.path + "main.version");
   }

   public final String getRecordPath(int proposalID) {
      // A per-proposal file under the configured path; for ID 42 it ends in "42.pa".
      return this.config.path + proposalID + ".pa";
   }

   public final void setStatus(int proposalID, byte status) {
      this.versionIndex.append(proposalID);
      // The status byte is at offset 0 of the slot.
      this.writeByte(proposalID * 165, status);
   }

   public final void setHasAttachment(int proposalID, boolean hasAttachment) {
      this.versionIndex.append(proposalID);
      // Offset 29 follows status, createBy, createAt, updateBy, updateAt and currentQuotation: 1 +
      // 4 + 8 + 4 + 8 + 4 = 29.
      this.writeBoolean(proposalID * 165 + 29, hasAttachment);
   }

   public final void setCurrentQuotation(int proposalID, int quotationID) {
      this.versionIndex.append(proposalID);
      // currentQuotation takes bytes 25 to 28.
      this.writeInt(proposalID * 165 + 25, quotationID);
   }

   /**
    * Writes updateBy and the current time into bytes 13 to 24. This does not add to versionIndex,
    * so a stamp on its own does not show up in queryProposals.
    */
   public final void stampUpdate(int proposalID, int updateBy) {
      ByteWriter writer;
      (writer = new ByteWriter(0)).writeInt(updateBy);
      writer.writeLong(System.currentTimeMillis());
      this.writeBytes(proposalID * 165 + 13, writer.bytes);
   }

   public final ProposalRecord loadProposal(int proposalID) {
      // ID 0 and negative IDs give null, so slot 0 is never decoded.
      if (proposalID <= 0) {
         return null;
      } else {
         byte[] data;
         // A null from readBytes gives a null record instead of a partly filled one.
         if ((data = this.readBytes(proposalID * 165, 165)) == null) {
            return null;
         } else {
            // The fields are read in the same order the writers use. Moving a field means changing
            // this order, the fixed offsets and saveProposal together.
            ByteReader reader = new ByteReader(data, data.length, (byte) 0);
            ProposalRecord record;
            (record = new ProposalRecord()).proposalID = proposalID;
            record.status = reader.readByte();
            record.createBy = reader.readInt();
            record.createAt = reader.readLong();
            record.updateBy = reader.readInt();
            record.updateAt = reader.readLong();
            record.currentQuotation = reader.readInt();
            record.hasAttachment = reader.readBoolean();
            record.approvalStatus = reader.readByte();
            record.approver = reader.readInt();
            record.approvalTime = reader.readLong();

            // Each text field is decoded in its own try block, so a bad code leaves only that
            // field null. readLong has already consumed the 8 bytes by then, so the later fields
            // stay aligned.
            try {
               record.approvalNote = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            record.acceptanceStatus = reader.readByte();
            record.acceptor = reader.readInt();
            record.acceptanceTime = reader.readLong();

            try {
               record.acceptanceNote = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               record.title = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               record.description = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            // The budget bounds take bytes 88 to 103, after the title and description codes at 72
            // to 87.
            record.budgetMin = reader.readDouble();
            record.budgetMax = reader.readDouble();

            try {
               record.currency = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            record.paymentMethod = reader.readByte();
            record.receiverID = reader.readInt();
            record.dueTime = reader.readLong();

            try {
               record.supplier = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               record.group = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               record.project = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               record.department = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               record.office = codec.decode(reader.readLong());
            } catch (Exception e) {
               e.printStackTrace();
            }

            return record;
         }
      }
   }

   /**
    * Writes 93 bytes from offset 72 to the end of the slot at 164. It does not touch the status,
    * the stamps, the quotation, the attachment flag, or the approval and acceptance fields.
    */
   public final void saveProposal(int proposalID, String title, String description, double budgetMin, double budgetMax, String currency, byte paymentMethod, int receiverID, long dueTime, String supplier, String group, String project, String department, String office) {
      ByteWriter writer;
      (writer = new ByteWriter((short) 0)).writeLong(codec.encode(title));
      writer.writeLong(codec.encode(description));
      writer.writeDouble(budgetMin);
      writer.writeDouble(budgetMax);
      writer.writeLong(codec.encode(currency));
      writer.writeByte(paymentMethod);
      writer.writeInt(receiverID);
      writer.writeLong(dueTime);
      writer.writeLong(codec.encode(supplier));
      writer.writeLong(codec.encode(group));
      writer.writeLong(codec.encode(project));
      writer.writeLong(codec.encode(department));
      writer.writeLong(codec.encode(office));
      this.writeBytes(proposalID * 165 + 72, writer.bytes);
      // Here the ID is appended after the bytes are written, while the single-field setters append
      // before writing.
      this.versionIndex.append(proposalID);
   }

   /**
    * Returns the proposals changed after the given version position, under "data", and the new
    * position under "version". With no new IDs the "data" key is left out.
    */
   public final HashMap queryProposals(int version) {
      HashMap result = new HashMap();
      IntPageResult page;
      if ((page = this.versionIndex.readFrom(version)).ids != null && page.ids.length != 0) {
         ArrayList proposals = new ArrayList();
         // distinct keeps the first occurrence of each ID, so a list of 3, 5, 3 loads proposals 3
         // and 5 once each, in that order.
         Arrays.stream(page.ids).distinct().forEach((id) -> {
            ProposalRecord record;
            if ((record = this.loadProposal(id)) != null) {
               proposals.add(record);
            }

         });
         result.put("data", proposals);
      }

      // The count is always returned, so the client can pass it back as the next version.
      result.put("version", page.count);
      return result;
   }

   /**
    * Built on the first call from StorePath's instance; later calls return the same object.
    */
   public static ProposalStore getInstance() {
      if (instance == null) {
         instance = new ProposalStore(StorePath.getInstance());
      }

      return instance;
   }
}
