package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Leave requests are kept per year in one "main" file of fixed 131-byte records, and a record's
 * position is its leave ID. takeLeave never hands out ID 0, and the file scans start at 1. The
 * current year is also cached in leaves, indexed the same way. lock serialises file access.
 */
public final class LeaveStore {
   private StringStore hasher;
   public long currentPeriod;
   public Leave[] leaves;

   public TimeUtils timeUtil;
   private AppConfig fileUtil;
   public Object lock;

   private LeavePathResolver pathResolver;

   private LeaveStore(LeavePathResolver leavePathResolver) {
      pathResolver = leavePathResolver;
      lock = new Object();

      hasher = StringStore.getInstance();

      timeUtil = TimeUtils.getInstance();
      fileUtil = AppConfig.getInstance();

      refresh();
   }

   // mỗi bản ghi dài 131 byte, phần dư cuối file tính là một bản ghi
   private static int countRecords(RandomAccessFile file) {
      try {
         long length;
         // Example: a 300-byte file is 2 full records plus 38 bytes, so it counts as 3; a 262-byte
         // file counts as exactly 2. A read error counts as 0.
         if ((length = file.length()) % 131 == 0) {
            return (int) (length / 131);
         } else {
            return (int) (1 + length / 131);
         }
      } catch (IOException e) {
         e.printStackTrace();
         return 0;
      }
   }

   //lấy lịch dựa theo ID nhân viên
   public final ArrayList queryByEmployee(int employeeID, long timeOfYear) {
      refresh();

      ArrayList list = new ArrayList();
      // The current year is answered from the cache, which refresh has just reloaded if the year
      // rolled over.
      if (timeUtil.startOfYear(timeOfYear) == currentPeriod) {
         // nếu là năm hiện tại
         for (Leave u : leaves) {
            if (u.employeeID == employeeID) {
               list.add(u);
            }
         }
      } else {
         // nếu là năm quá khứ
         synchronized (lock) {
            // Past years are read from disk. Only the employee ID at offset 86 is read for each
            // record, and the full record is decoded only on a match.
            try (RandomAccessFile file = new RandomAccessFile(pathResolver.getMainPath(timeOfYear), "rw");) {
               final int numRecord = countRecords(file);

               for (int i = 1; i < numRecord; i++) {
                  file.seek(i * 131 + 86);
                  if (file.readInt() == employeeID) {
                     list.add(readLeave(i, file));
                  }
               }
            } catch (Exception e) {
               ErrorLogger.log("DatabaseLeave", "query(int employeeID, long timeOfYear)", e);
            }
         }
      }

      return list;
   }

   //lấy nhiều lịch nghỉ phép dựa theo ID lịch nghỉ phép
   public final LeaveQueryResult queryByIds(int[] ids, long timeOfYear) {
      LeaveQueryResult queryRes = new LeaveQueryResult();

      refresh();
      if (timeUtil.startOfYear(timeOfYear) == currentPeriod) {
         Leave[] cachedLeaves = leaves;
         // nếu là năm hiện tại
         queryRes.count = cachedLeaves.length;

         if (ids == null || ids.length == 0) {
            // id list rỗng, lấy tất cả
            for (int i = 1; i < queryRes.count; i++) {
               queryRes.items.add(cachedLeaves[i]);
            }
         } else {
            // có id list cụ thể
            for (int i : ids) {
               // i = 1 - n
               if (i > 0 && i < cachedLeaves.length) {
                  queryRes.items.add(cachedLeaves[i]);
               }
            }
         }
      } else {
         // nếu là năm quá khứ
         synchronized (lock) {
            try (RandomAccessFile file = new RandomAccessFile(pathResolver.getMainPath(timeOfYear), "rw");) {
               queryRes.count = countRecords(file);

               // id list rỗng, lấy tất cả
               if (ids == null || ids.length == 0) {
                  for (int i = 1; i < queryRes.count; i++) {
                     queryRes.items.add(readLeave(i, file));
                  }
               } else {
                  // có id list cụ thể
                  for (int i : ids) {
                     if (i > 0 && i < queryRes.count) {
                        queryRes.items.add(readLeave(i, file));
                     }
                  }
               }
            } catch (Exception e) {
               ErrorLogger.log("DatabaseLeave", "query(int[] listLeaveID,long timeOfYear)", e);
            }
         }
      }

      return queryRes;
   }

   //xin nghỉ phép cá nhân
   //trả về ID của lịch, nếu đã có lịch phép trong cùng tháng, timesheet thì trả về -1
   //nếu không trả về id của lịch xin phép
   public final int takeLeave(
           int employeeID, float leaveAllowance, long timeOfMonth, int timesheetID, String reason, byte leaveType, long timeBegin,
           long timeEnd) {
      int leaveID = -1;

      // Normalised before it picks the file and before it is stored, so the duplicate check
      // compares stored month starts with a month start.
      timeOfMonth = timeUtil.startOfMonth(timeOfMonth);

      synchronized (lock) {
         try (RandomAccessFile file = new RandomAccessFile(pathResolver.getMainPath(timeOfMonth), "rw");) {
            // The next ID is the record count, so the new record is appended. An empty file starts
            // at 1 so slot 0 stays unused.
            leaveID = countRecords(file);
            if (leaveID == 0) {
               leaveID = 1;
            }

            //nếu có 1 lịch xin phép trùng thì báo lỗi
            for (int i = 1; i < leaveID; i++) {
               file.seek(i * 131);
               // Only records with a positive status take part in the duplicate check.
               if (file.readByte() > 0) {
                  file.seek(i * 131 + 86);
                  int readEmployeeID = file.readInt();

                  file.seek(i * 131 + 102);
                  int readTimesheetID = file.readInt();

                  file.seek(i * 131 + 94);
                  long readTimeOfMonth = file.readLong();

                  if (readEmployeeID == employeeID && readTimesheetID == timesheetID && readTimeOfMonth == timeOfMonth) {
                     return -1;
                  }
               }
            }

            file.seek(leaveID * 131);
            file.writeByte(1);
            writeLeave(file, leaveID, employeeID, leaveAllowance, timeOfMonth, timesheetID, reason, leaveType, timeBegin, timeEnd);
         } catch (Exception e) {
            ErrorLogger.log("DatabaseLeave", "takeALeave", e);
         }
      }

      // Resetting currentPeriod forces refresh to reload the cache with the new record. This is
      // not reached when a duplicate returns -1.
      if (timeUtil.startOfYear(timeOfMonth) == currentPeriod) {
         currentPeriod = 0;
         refresh();
      }

      return leaveID;
   }

   //update đơn xin phép
   public final boolean updateLeave(
           int leaveID, int employeeID, float leaveAllowance, long timeOfMonth, int timesheetID, String reason, byte leaveType, long timeBegin,
           long timeEnd, boolean skipCheck) {
      timeOfMonth = timeUtil.startOfMonth(timeOfMonth);
      refresh();

      synchronized (lock) {
      try (RandomAccessFile file = new RandomAccessFile(pathResolver.getMainPath(timeOfMonth), "rw");) {
         // For the current year the cached Leave is edited as well as the file, so the cache
         // matches without a reload.
         if (timeUtil.startOfYear(timeOfMonth) == currentPeriod) {
            // nếu là năm hiện tại
            Leave[] cachedLeaves = leaves;
            if (leaveID >= cachedLeaves.length) {
               return false; //không tồn tại id
            } else {
               if (cachedLeaves[leaveID].employeeID != employeeID) {
                  return false; //không phải lịch của bạn
               } else {
                  Leave u = cachedLeaves[leaveID];

                  if (!skipCheck) {
                     if (!(u.ceoID == 0 && u.hrmID == 0 && u.leaderID == 0 && u.managerID == 0 && u.status == 1)) {
                        return false; //lịch đã bị can thiệp, không cho sửa
                     }
                  }

                  // update field
                  u.leaveAllowance = leaveAllowance;
                  u.timeOfMonth = timeOfMonth;
                  u.timesheetID = timesheetID;
                  u.reason = reason;
                  u.leaveType = leaveType;
                  u.timeBegin = timeBegin;
                  u.timeEnd = timeEnd;
               }
            }
         } else {
            // nếu là năm quá khứ
            final int leaveCount = countRecords(file);

            if (leaveID >= leaveCount) {
               return false; //không tồn tại id
            } else {
               file.seek(leaveID * 131 + 86);
               if (file.readInt() != employeeID) {
                  return false; //không phải lịch của bạn
               } else {

                  if (!skipCheck) {

                     // Same rule as the cached check: all four reviewer IDs (offsets 1, 22, 43,
                     // 64) must be zero and the status byte must be 1.
                     file.seek(leaveID * 131 + 1);
                     if (file.readInt() != 0) {
                        return false; //lịch đã bị can thiệp
                     }

                     file.seek(leaveID * 131 + 22);
                     if (file.readInt() != 0) {
                        return false; //lịch đã bị can thiệp
                     }

                     file.seek(leaveID * 131 + 43);
                     if (file.readInt() != 0) {
                        return false; //lịch đã bị can thiệp
                     }

                     file.seek(leaveID * 131 + 64);
                     if (file.readInt() != 0) {
                        return false; //lịch đã bị can thiệp
                     }

                     file.seek(leaveID * 131);
                     if (file.readByte() != 1) {
                        return false; //lịch đã bị can thiệp
                     }
                  }
               }
            }
         }

         // nếu tất cả các điều kiện ck xong => ghi
         writeLeave(file, leaveID, employeeID, leaveAllowance, timeOfMonth, timesheetID, reason, leaveType, timeBegin, timeEnd);

         return true;
      } catch (Exception e) {
         ErrorLogger.log("DatabaseLeave", "updateLeave", e);
         return false;
      }
      }
   }

   /**
    * Writes only the 45-byte tail from offset 86, in the order readLeave reads it, so status,
    * review blocks and the attachment flag are left as they were. Text is stored as the long ID
    * from hasher.
    */
   private void writeLeave(
           RandomAccessFile file, int leaveID, int employeeID, float leaveAllowance, long timeOfMonth, int timesheetID, String reason,
           byte leaveType, long timeBegin, long timeEnd) throws IOException {
      ByteWriter wr = new ByteWriter(0);

      wr.writeInt(employeeID);
      wr.writeFloat(leaveAllowance);
      wr.writeLong(timeOfMonth);
      wr.writeInt(timesheetID);
      wr.writeLong(hasher.getId(reason));
      wr.writeByte(leaveType);
      wr.writeLong(timeBegin);
      wr.writeLong(timeEnd);

      file.seek((leaveID * 131) + 86);
      file.write(wr.bytes);
   }

   /**
    * Record layout by byte offset: 0 status; four 21-byte review blocks (int reviewer ID, byte
    * reply, long comment ID, long time) at 1, 22, 43 and 64 for CEO, HRM, leader and manager; 85
    * attachment flag; from 86 employee ID, then allowance at 90, month start at 94, timesheet ID
    * at 102, reason ID at 106, leave type at 114, begin at 115 and end at 123, ending at 131.
    */
   public final Leave readLeave(int leaveID, RandomAccessFile file) throws IOException {
      final byte[] bytes = new byte[131];
      file.seek(leaveID * 131);
      file.readFully(bytes);

      Leave u = new Leave();

      u.leaveID = leaveID;
      final ByteReader reader = new ByteReader(bytes, bytes.length, (byte) 0);
      u.status = reader.readByte();
      u.ceoID = reader.readInt();
      u.ceoRep = reader.readByte();
      u.ceoComment = hasher.getString(reader.readLong());
      u.ceoTime = reader.readLong();
      u.hrmID = reader.readInt();
      u.hrmRep = reader.readByte();
      u.hrmComment = hasher.getString(reader.readLong());
      u.hrmTime = reader.readLong();
      u.leaderID = reader.readInt();
      u.leaderRep = reader.readByte();
      u.leaderComment = hasher.getString(reader.readLong());
      u.leaderTime = reader.readLong();
      u.managerID = reader.readInt();
      u.managerRep = reader.readByte();
      u.managerComment = hasher.getString(reader.readLong());
      u.managerTime = reader.readLong();
      u.hasAttachment = reader.readBoolean();

      //read 2
      u.employeeID = reader.readInt();
      u.leaveAllowance = reader.readFloat();
      u.timeOfMonth = reader.readLong();
      u.timesheetID = reader.readInt();
      u.reason = hasher.getString(reader.readLong());
      u.leaveType = reader.readByte();
      u.timeBegin = reader.readLong();
      u.timeEnd = reader.readLong();

      return u;
   }

   // kiểm tra nhân viên đúng con người đó ko
   public final boolean checkEmployeeID(long timeOfMonth, int leaveID, int employeeID) {
      // The existence check comes first because opening in "rw" mode would create the file for a
      // year with no data.
      File f = new File(pathResolver.getMainPath(timeOfMonth));
      if (!f.exists()) {
         return false;
      } else {
         synchronized (lock) {
            try (RandomAccessFile file = new RandomAccessFile(pathResolver.getMainPath(timeOfMonth), "rw");) {
               file.seek(leaveID * 131 + 86);

               if (file.readInt() == employeeID) {
                  return true;
               } else {
                  return false;
               }
            } catch (Exception e) {
               ErrorLogger.log("DatabaseLeave", "checkEmployeeID", e);
               return false;
            }
         }
      }
   }

   public final void setAttachment(long timeOfMonth, int leaveID, boolean value) {
      File f = new File(pathResolver.getMainPath(timeOfMonth));

      // Checked first for the same reason as in checkEmployeeID: "rw" would create a missing file.
      if (f.exists()) {
         synchronized (lock) {
            try (RandomAccessFile file = new RandomAccessFile(pathResolver.getMainPath(timeOfMonth), "rw");) {
               // Offset 85 is the attachment flag, just before the tail that writeLeave rewrites.
               if (leaveID < countRecords(file)) {
                  file.seek(leaveID * 131 + 85);
                  file.writeBoolean(value);
               }
            } catch (Exception e) {
               ErrorLogger.log("DatabaseLeave", "setAttachment", e);
            }
         }
      }
   }

   /**
    * Reloads the whole current-year file into leaves only when the year differs from
    * currentPeriod; callers set currentPeriod to 0 to force it. Slot 0 is loaded too, so leaves[i]
    * is leave ID i. On an I/O error leaves keeps its previous array.
    */
   private synchronized void refresh() {
      final long thisYear = timeUtil.startOfYear(System.currentTimeMillis());

      if (thisYear != currentPeriod) {
         currentPeriod = thisYear;
         fileUtil.ensureDirectory(pathResolver.getYearPath(currentPeriod));
         // The value is in milliseconds. Start of year plus 395 days lands in late January of the
         // next year, leap year or not, so that year's directory exists before the rollover.
         long timeInNextYear = 
                 (thisYear + (/*số miliseconds chưa kể đến năm nhuận*/365L * 24 * 60 * 60 * 1000)) + (30L * 24 * 60 * 60 * 1000);
         fileUtil.ensureDirectory(pathResolver.getYearPath(timeInNextYear));

         synchronized (lock) {
            try (RandomAccessFile file = new RandomAccessFile(pathResolver.getMainPath(currentPeriod), "rw");) {
               int yearRecordCount;

               if ((yearRecordCount = countRecords(file)) <= 0) {
                  leaves = new Leave[0];
               } else {
                  Leave[] loaded = new Leave[yearRecordCount];
                  for (int i = 0; i < yearRecordCount; i++) {
                     loaded[i] = readLeave(i, file);
                  }
                  leaves = loaded;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }
   }

   /**
    * Thực hiện review lịch nghỉ phép (trả về true nếu thành công)
    *
    * @param fromMonth tháng của lịch bị review
    * @param leaveID ID lịch bị review
    * @param stage giai đoạn của lịch bị review
    * @param reviewID ID của người review
    * @param status trạng thái lịch bị review
    * @param comment bình luận review (nếu có), chuỗi rỗng nếu không có
    *
    * @return trả về true nếu review thành công, ngược lại nếu thất bại thì trả
    * về false
    */
   public final boolean review(long fromMonth, int leaveID, byte stage, int reviewID, byte status, String comment) {

      boolean isReviewed = false;
      // dò id của comment
      final long commentID = hasher.getId(comment);

      synchronized (lock) {
         try (RandomAccessFile file = new RandomAccessFile(pathResolver.getMainPath(fromMonth), "rw");) {
            int leaveCount = countRecords(file);

            // stage 0, 1 and 2 select the CEO, HRM and leader blocks; any other value writes the
            // manager block. The 21 bytes written are the reviewer ID, the status argument as the
            // reply byte, the comment ID and the current time. The record's own status at offset 0
            // is not changed.
            if (leaveID < leaveCount) {
               switch (stage) {
                  case 0 -> file.seek(leaveID * 131 + 1);
                  case 1 -> file.seek(leaveID * 131 + 22);
                  case 2 -> file.seek(leaveID * 131 + 43);
                  default -> file.seek(leaveID * 131 + 64);
               }

               file.writeInt(reviewID);
               file.writeByte(status);
               file.writeLong(commentID);
               file.writeLong(System.currentTimeMillis());

               isReviewed = true;
            }
         } catch (IOException e) {
            ErrorLogger.log("DatabaseLeave", "review", e);
         }
      }

      // Forces a cache reload so the review shows up for the current year.
      if (timeUtil.startOfYear(fromMonth) == currentPeriod) {
         currentPeriod = 0;
         refresh();
      }

      return isReviewed;
   }

   /**
    * With skipCheck the status is written whatever it was before; otherwise only when it is
    * currently 1 or -1. For the current year the cache entry is updated alongside the file. Any
    * failure returns false.
    */
   public final boolean updateStatus(boolean skipCheck, long timeOfMonth, int leaveID, int employeeID, byte newStatus) {
      refresh();

      synchronized (lock) {
         try (RandomAccessFile file = new RandomAccessFile(pathResolver.getMainPath(timeOfMonth), "rw");) {
            int leaveCount = countRecords(file);

            if (leaveID >= leaveCount) {
               return false; //khong ton tai id
            }

            file.seek(leaveID * 131 + 86);
            int saveEmployeeID = file.readInt();
            if (saveEmployeeID != employeeID) {
               return false; //Không phải lịch của bạn!
            }

            if (skipCheck) {
               if (timeUtil.startOfYear(timeOfMonth) == currentPeriod) {
                  // nếu là năm hiện tại
                  leaves[leaveID].status = newStatus;
               }

               file.seek(leaveID * 131);
               file.writeByte(newStatus);

               return true;
               // nếu là nhân viên phải check
            } else {
               file.seek(leaveID * 131);
               final byte readStatus = file.readByte();
               if (readStatus == 1 || readStatus == -1) {
                  if (timeUtil.startOfYear(timeOfMonth) == currentPeriod) {
                     // nếu là năm hiện tại
                     leaves[leaveID].status = newStatus;
                  }

                  file.seek(leaveID * 131);
                  file.writeByte(newStatus);

                  return true;
               } else {
                  return false; //lịch đã bị can thiệp
               }
            }
         } catch (Exception e) {
            ErrorLogger.log("DatabaseLeave", "updateStatus", e);
         }
      }

      return false;
   }

   private static LeaveStore instance = null;

   /**
    * Built on the first call; construction loads the current year.
    */
   public static final LeaveStore getInstance() {
      if (instance == null) {
         instance = new LeaveStore(LeavePathResolver.getInstance());
         return instance;
      }
      return instance;
   }
}
