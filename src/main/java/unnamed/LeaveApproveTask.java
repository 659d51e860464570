/*
 * Sets a stored leave request of one year to status 0 or approves it with status 2. Status 0
 * writes 0 into the first byte of the request's 131-byte record in the year's main file. Status 2
 * posts the leave into the employee's timesheet record, copies its attachment beside the timesheet
 * and then writes 2. Both paths run under leaveStore.lock. When timeOfYear falls in
 * leaveStore.currentPeriod, the in-memory leaves array is kept in step with the file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class LeaveApproveTask extends LeaveBaseCommand {
   public long timeOfYear;
   public int leaveID;
   public byte status;

   @Override
   public final Object execute(Session session, Request request) {
      if (leaveID < 0) return invalidResult;
      // Statuses other than 0 and 2 go to errorResult and open no file.
      if (status == 0) {
         synchronized (leaveStore.lock) {
            try (RandomAccessFile raf = new RandomAccessFile(pathResolver.getMainPath(timeOfYear), "rw")) {
               // the status byte starts each leave record
               if (leaveID * 131L >= raf.length()) return notExistResult;
               // Leave records are 131 bytes each, so leaveID 5 starts at byte 655.
               raf.seek(leaveID * 131);
               raf.writeByte(0);
               // The in-memory array holds only the current period, so older years are changed on
               // disk only.
               if (leaveStore.timeUtil.startOfYear(timeOfYear) == leaveStore.currentPeriod) leaveStore.leaves[leaveID].status = 0;
               return successResult;
            } catch (Exception e) {
               ErrorLogger.log("DatabaseLeave", "getLeaveRequest", e);
            }
         }
      } else if (status == 2) {

         synchronized (leaveStore.lock) {
            try (RandomAccessFile raf = new RandomAccessFile(pathResolver.getMainPath(timeOfYear), "rw")) {
               return applyLeaveFile(raf);
            } catch (Exception e) {
               ErrorLogger.log("DatabaseLeave", "getLeaveRequest", e);
            }
         }

      } else {
         return errorResult;
      }
      // Reached only when an exception was logged in one of the two branches.
      return exceptionResult;
   }

   /**
    * Posts the leave into the timesheet, copies the attachment and then marks the request
    * approved. It runs under leaveStore.lock with the year's main file open. A -128 response
    * returns before the status byte is written.
    */
   private ApiResponse applyLeaveFile(RandomAccessFile raf) throws IOException {
      Leave leaveRecord;
      // For the current period the shared in-memory record is used, so setting its status below
      // updates the cache. For other years a copy is read from raf.
      if (leaveStore.timeUtil.startOfYear(timeOfYear) == leaveStore.currentPeriod) {
         leaveRecord = leaveStore.leaves[leaveID];
      } else {
         leaveRecord = leaveStore.readLeave(leaveID, raf);
      }

      if (!ShiftBaseHandler.timesheetStore.isRecordUsed(leaveRecord.employeeID, leaveRecord.timeOfMonth, leaveRecord.timesheetID)) {
         return new ApiResponse(-128, "timesheetID is not exist or not available in timeOfMonth");
      }

      // Types above 99 only link the leave to the timesheet record and deduct no allowance.
      if (leaveRecord.leaveType > 99) {
         DatabaseTimeSheet timesheetDb = DatabaseTimeSheet.getInstance();
         if (new File(timesheetDb.pathProvider.timesheetPath(leaveRecord.employeeID, leaveRecord.timeOfMonth)).exists()) {
            synchronized (timesheetDb.lock) {
               try (RandomAccessFile timesheetFile = new RandomAccessFile(timesheetDb.pathProvider.timesheetPath(leaveRecord.employeeID, leaveRecord.timeOfMonth), "rw")) {
                  // Timesheet records are 192 bytes. The 15 bytes written from offset 177 are: int
                  // leave id, type byte, a zero byte, attachment flag and the long id of the
                  // reason. They fill the record to its end, so timesheetID 3 gets bytes 753 to
                  // 767.
                  timesheetFile.seek(leaveRecord.timesheetID * 192L + 177L);
                  timesheetFile.writeInt(leaveRecord.leaveID);
                  timesheetFile.writeByte(leaveRecord.leaveType);
                  timesheetFile.writeByte(0);
                  timesheetFile.writeBoolean(leaveRecord.hasAttachment);
                  timesheetFile.writeLong(timesheetDb.idGenerator.getId(leaveRecord.reason));
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      } else {
         // The allowance is deducted before any timesheet write, so a shortfall leaves the
         // timesheet and the status byte untouched.
         if (!employeeDb.deductLeave(leaveRecord.employeeID, leaveRecord.leaveAllowance)) {
            return new ApiResponse(-128, "leaveAllowance is not enough");
         }
         DatabaseTimeSheet timesheetDb = DatabaseTimeSheet.getInstance();
         if (new File(timesheetDb.pathProvider.timesheetPath(leaveRecord.employeeID, leaveRecord.timeOfMonth)).exists()) {
            long adminID = timesheetDb.idGenerator.getId("admin");
            synchronized (timesheetDb.lock) {
               try (RandomAccessFile timesheetFile = new RandomAccessFile(timesheetDb.pathProvider.timesheetPath(leaveRecord.employeeID, leaveRecord.timeOfMonth), "rw")) {
                  // Record start within the timesheet file. The begin time sits at 77 and the end
                  // time at 85, and each has a marker byte and an admin id after it, at 125 and
                  // 134.
                  long base = leaveRecord.timesheetID * 192L;
                  timesheetFile.seek(base + 177L);
                  timesheetFile.writeInt(leaveRecord.leaveID);
                  timesheetFile.writeByte(leaveRecord.leaveType);
                  timesheetFile.writeByte(0);
                  timesheetFile.writeBoolean(leaveRecord.hasAttachment);
                  timesheetFile.writeLong(timesheetDb.idGenerator.getId(leaveRecord.reason));

                  // keep the earliest begin time
                  timesheetFile.seek(base + 77L);
                  long storedBegin = timesheetFile.readLong();
                  // A stored 0 means no begin time yet, so it is always replaced.
                  if (storedBegin == 0L || leaveRecord.timeBegin < storedBegin) {
                     timesheetFile.seek(base + 77L);
                     timesheetFile.writeLong(leaveRecord.timeBegin);
                     timesheetFile.seek(base + 125L);
                     // The byte 127 and the admin id are written only when the begin time is
                     // replaced.
                     timesheetFile.writeByte(127);
                     timesheetFile.writeLong(adminID);
                  }

                  // keep the latest end time
                  timesheetFile.seek(base + 85L);
                  // Only widens the record's range: an end time earlier than the stored one is
                  // kept out.
                  if (leaveRecord.timeEnd > timesheetFile.readLong()) {
                     timesheetFile.seek(base + 85L);
                     timesheetFile.writeLong(leaveRecord.timeEnd);
                     timesheetFile.seek(base + 134L);
                     timesheetFile.writeByte(127);
                     timesheetFile.writeLong(adminID);
                  }
               } catch (Exception e) {
               }
            }
         }
      }

      try {
         // Copies the request's attachment file to the timesheet's leave path, replacing any file
         // there. An IOException, such as no source file, is ignored and the approval goes on.
         String sourcePath = pathResolver.getLeavePath(leaveRecord.timeOfMonth, leaveRecord.leaveID);
         String destinationPath = PathResolver.getInstance().leavePath(leaveRecord.employeeID, leaveRecord.timeOfMonth, leaveRecord.timesheetID);

         Files.copy(Path.of(sourcePath),
                    Path.of(destinationPath),
                    StandardCopyOption.REPLACE_EXISTING);
      } catch (IOException e) {

      }

      // The status byte is written last, after the timesheet and the copy. Any of the early
      // returns above leaves the request at its old status.
      raf.seek(leaveID * 131);
      raf.writeByte(2);

      leaveRecord.status = 2;
      return successResult;
   }
}
