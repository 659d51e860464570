/*
 * Keeps each employee's monthly timesheet as a file of fixed 192-byte records, found through
 * pathProvider by employee and month and addressed by record index (timesheetID). Byte 0 of a
 * record is a used flag, so deleting a record clears the flag and every index stays stable;
 * strings such as shift, device and leave type names are stored as long ids. insertTimesheets
 * appends records after overlap filtering, edit, editCheckinCheckout and updateReasonLateOrLeave
 * rewrite fields in place, applyCheckIn fills the check-in or check-out fields, and queryToday and
 * loadTimesheets decode records through TimesheetRecord.readFrom. Every method that reads or
 * writes the files synchronizes on the shared lock object except loadTimesheets and
 * updateReasonLateOrLeave.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;

/**
 * Record layout after the used flag at 0: shift id 1, begin 9, end 17, early begin 25, late end
 * 33, break begin 41 and end 49, salary coefficient 57, bonus 65, attendance type 73, IP type 74,
 * picture flag 75, coordinates flag 76, check-in time 77, check-out time 85, check-in latitude and
 * longitude 93 and 101, check-out latitude and longitude 109 and 117, device type and id in at 125
 * and 126, out at 134 and 135, 17-byte address slots at 143 and 160, int at 177, then leave-early
 * 181, late reason 182, remote flag 183 and leave type id 184.
 */
public final class DatabaseTimeSheet {
    private static DatabaseTimeSheet instance = null;
    /**
     * Shared monitor for the record files; the methods that hold it do each read-modify-write of a
     * record as one step, so check-ins and edits on the same file do not interleave.
     */
    public Object lock = new Object();
    public PathResolver pathProvider;
    private TimeUtils dateUtil;
    private HolidayStore holidayStore;
    /**
     * Maps strings such as shift names, leave types and admin keys to the long ids stored in
     * record slots.
     */
    public StringStore idGenerator;
    /**
     * Called by applyCheckIn for every matching record, so it must be assigned before check-ins
     * start.
     */
    public CheckinRestrictions locationChecker;

    private DatabaseTimeSheet(PathResolver p) {
        this.pathProvider = p;
        this.dateUtil = TimeUtils.getInstance();
        this.idGenerator = StringStore.getInstance();
        this.holidayStore = HolidayStore.getInstance();
    }

    /**
     * Overwrites the check-in and check-out times of one record; for each time that differs from
     * the stored one it also writes device type 127 and the admin's id into that side's device
     * slot, so the change reads as an admin edit. Returns false when the file is missing, the
     * index lies outside the file, or an I/O error is logged.
     */
    public final boolean editCheckinCheckout(int adminId, int employeeID, long timeOfMonth, int timesheetID, long checkin, long checkout) {
        File file = new File(pathProvider.timesheetPath(employeeID, timeOfMonth));
        if (!file.exists()) return false;
        boolean result = false;
        long adminIdLong = idGenerator.getId("admin:" + adminId);
        synchronized (lock) {
            try (RandomAccessFile raf = new RandomAccessFile(pathProvider.timesheetPath(employeeID, timeOfMonth), "rw")) {
                // The record count is the file length over 192; e.g. a 960-byte file holds ids 0
                // to 4.
                if (timesheetID < 0 || timesheetID >= raf.length() / 192L) {
                    return false;
                }

                // a changed time is marked as edited by the admin in the device slot
                raf.seek(timesheetID * 192L + 77L);
                // Both comparisons run before the new times are written, so each one still sees
                // the old stored value.
                if (checkin != raf.readLong()) {
                    raf.seek(timesheetID * 192L + 125L);
                    raf.writeByte(127);
                    raf.writeLong(adminIdLong);
                }

                raf.seek(timesheetID * 192L + 85L);
                if (checkout != raf.readLong()) {
                    // Offset 134 is the check-out device type, followed by the 8-byte device id at
                    // 135.
                    raf.seek(timesheetID * 192L + 134L);
                    raf.writeByte(127);
                    raf.writeLong(adminIdLong);
                }

                // One seek is enough because check-out at 85 directly follows check-in at 77.
                raf.seek(timesheetID * 192L + 77L);
                raf.writeLong(checkin);
                raf.writeLong(checkout);

                result = true;
            } catch (Exception ex) {
                ErrorLogger.log("DatabaseHr_TimeSheet", "editCheckinCheckout", ex);
            }
        }
        return result;
    }

    /**
     * Rewrites the shift definition (offsets 1 to 76) of record item.timesheetID and leaves the
     * used flag and all attendance data as they are. It first scans every other used record and,
     * if one's begin and end overlap the item, returns that index without writing; otherwise it
     * returns -1 after writing, or -2 on an I/O error.
     */
    public final long edit(int employeeID, long timeOfMonth, TimesheetRecord item) {
        synchronized (lock) {
            try (RandomAccessFile raf = new RandomAccessFile(pathProvider.timesheetPath(employeeID, timeOfMonth), "rw")) {
                int count = (int) (raf.length() / 192L);
                for (int i = 0; i < count; i++) {
                    // The record being edited is skipped so its old times cannot conflict with its
                    // new ones.
                    if (item.timesheetID == i) continue;
                    raf.seek(i * 192L);
                    boolean used = raf.readBoolean();
                    if (used) {
                        raf.seek(i * 192L + 9L);
                        long begin = raf.readLong();
                        long end = raf.readLong();
                        if (item.overlapsWith(begin, end)) return i;
                    }
                }

                // Fields are written in the same order insertTimesheets uses, so readFrom decodes
                // an edited record the same way.
                raf.seek(item.timesheetID * 192L + 1L);
                raf.writeLong(idGenerator.getId(item.shiftName));
                raf.writeLong(item.timeBegin);
                raf.writeLong(item.timeEnd);

                raf.writeLong(item.timeBeginEarly);
                raf.writeLong(item.timeEndLate);
                raf.writeLong(item.breakTimeBegin);
                raf.writeLong(item.breakTimeEnd);
                raf.writeDouble(item.coefficientsSalary);
                raf.writeDouble(item.bonus);

                raf.writeByte(item.attendanceType);
                raf.writeByte(item.ipType);
                raf.writeBoolean(item.isTakePicture);
                raf.writeBoolean(item.flagCoordinates);
            } catch (Exception ex) {
                ErrorLogger.log("DatabaseHr_TimeSheet", "edit", ex);
                return -2;
            }

            return -1;
        }
    }

    /**
     * Collects every used record, across all employee files in the month folder of date, whose
     * begin-to-end interval touches the calendar day of date. Returns null when the folder does
     * not exist and an empty list when nothing matches.
     */
    public final ArrayList<TimesheetRecord> queryToday(long date) {
        File folder = new File(pathProvider.monthPath(date));
        if (!folder.exists()) return null;
        ArrayList result = new ArrayList();
        long begin = TimeUtils.startOfDay(date);
        // E.g. a day starting at T gives the inclusive window T to T + 86,399,999 ms.
        long end = begin + 86400000 - 1; // cuối ngày
        for (File file : folder.listFiles()) {
            if (file.isFile()) {
                int employeeID = 0;
                try {
                    String fileName = file.getName();
                    // The employee id is the file name before the first dot; a name with no dot or
                    // a non-numeric prefix throws, and that file is skipped.
                    int index = fileName.indexOf(".");
                    fileName = fileName.substring(0, index);
                    employeeID = Integer.parseInt(fileName);
                } catch (Exception exx) {
                    continue;
                }
                // The lock is taken per file, so other writers can run between the files of one
                // scan.
                synchronized (lock) {
                    try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                        int count = (int) (raf.length() / 192L);
                        for (int i = 0; i < count; i++) {
                            raf.seek(i * 192L);
                            boolean used = raf.readBoolean();
                            if (used) {
                                // Offsets 9 and 17 hold the shift's begin and end, not the
                                // attendance times at 77 and 85.
                                raf.seek(i * 192L + 9L);
                                long checkIn = raf.readLong();
                                long checkOut = raf.readLong();
                                // Matches when either end of the record lies inside the day or the
                                // day lies inside the record; e.g. a shift from 22:00 the day
                                // before to 06:00 matches through its end on the second test.
                                if (begin <= checkIn && checkIn <= end ||
                                        begin <= checkOut && checkOut <= end ||
                                        checkIn <= begin && begin <= checkOut ||
                                        checkIn <= end && end <= checkOut
                                ) {
                                    TimesheetRecord item = new TimesheetRecord();
                                    item.employeeID = employeeID;
                                    item.timesheetID = i;
                                    // readFrom expects the 191 bytes that follow the used flag.
                                    raf.seek(i * 192L + 1L);
                                    byte[] bytes = new byte[191];
                                    raf.readFully(bytes);
                                    item.readFrom(new ByteReader(bytes, bytes.length, (byte) 0));
                                    result.add(item);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // A file that fails to read is logged and skipped; records already added
                        // from it stay in the result.
                        ErrorLogger.log("DatabaseHr_TimeSheet", "queryToday", ex);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Appends each used record of the employee's month file to list, with employeeID and
     * timesheetID (the record index) set. The whole file is read at once without the lock; a
     * missing or unreadable file leaves list unchanged.
     */
    public final void loadTimesheets(int employeeID, long timeOfMonth, ArrayList list) {
        File file = new File(pathProvider.timesheetPath(employeeID, timeOfMonth));
        if (!file.exists()) return;
        byte[] data = null;
        try {
            data = Files.readAllBytes(Path.of(pathProvider.timesheetPath(employeeID, timeOfMonth)));
        } catch (IOException ex) {

        }
        if (data == null) return;
        ByteReader buffer = new ByteReader(data, data.length, (byte) 0);
        int count = (int) (data.length / 192L);
        for (int i = 0; i < count; i++) {
            // readBoolean moves past the used flag, so readFrom starts at offset 1 of the record.
            buffer.position = (int) (i * 192L);
            boolean used = buffer.readBoolean();
            if (used) {
                TimesheetRecord item = new TimesheetRecord();
                item.employeeID = employeeID;
                item.timesheetID = i;
                item.readFrom(buffer);
                list.add(item);
            }
        }
    }

    /**
     * Null entries are skipped; each remaining record's begin and end go to note.overlapsWith.
     */
    private static boolean overlapsAny(TimesheetRecord note, ArrayList listNote) {
        for (Object objNote : listNote) {
            TimesheetRecord existing = (TimesheetRecord) objNote;
            if (existing != null && note.overlapsWith(existing.timeBegin, existing.timeEnd)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Appends records to the employee's month file, which is opened through ensureTimesheetPath.
     * Null candidates and those that overlap a stored record are dropped, and with
     * checkOverlapWithTemplate so are those that overlap a holiday of the month. Candidates are
     * not compared with each other. Returns 0 when nothing is left, 1 when written, 2 when written
     * after at least one holiday clash was dropped, and -2 on a write error. Method-level
     * synchronization stops two inserts from passing the overlap check against the same file
     * contents before either appends.
     */
    public final synchronized byte insertTimesheets(int employeeID, long timeOfMonth, ArrayList list_note, boolean checkOverlapWithTemplate) {
        ArrayList existingNotes = new ArrayList();
        loadTimesheets(employeeID, timeOfMonth, existingNotes);
        boolean hasOverlapShift = false;
        ArrayList listNoteFinal = new ArrayList();
        if (checkOverlapWithTemplate) {
            // ==================== kiểm tra trùng giữa các ca trả về warning
            Holiday[] holidays = holidayStore.getHolidays(timeOfMonth);
            for (Object objNote : list_note) {
                TimesheetRecord note = (TimesheetRecord) objNote;
                if (note != null) {
                    if (!overlapsAny(note, existingNotes)) {
                        boolean isOverlapShift = false;
                        // A null holiday array means no holiday filtering for this month.
                        if (holidays != null) {
                            for (Holiday holiday : holidays) {
                                // Inclusive intervals overlap when an end of one lies within the
                                // other; e.g. a 08:00-17:00 shift and a holiday starting at 12:00
                                // match on the first test.
                                if (note.timeBegin <= holiday.timeBegin && holiday.timeBegin <= note.timeEnd
                                        || note.timeBegin <= holiday.timeEnd && holiday.timeEnd <= note.timeEnd
                                        || holiday.timeBegin <= note.timeBegin && note.timeBegin <= holiday.timeEnd
                                        || holiday.timeBegin <= note.timeEnd && note.timeEnd <= holiday.timeEnd
                                        // isOverlapTime
                                ) {
                                    isOverlapShift = true;
                                    break;
                                }
                            }
                        }
                        // A holiday clash drops only this note but makes the final result 2.
                        if (isOverlapShift) hasOverlapShift = true;
                        else listNoteFinal.add(note);
                    }
                }
            }
        } else {
            for (Object objNote : list_note) {
                TimesheetRecord note = (TimesheetRecord) objNote;
                if (note != null) {
                    if (!overlapsAny(note, existingNotes)) {
                        listNoteFinal.add(note);
                    }
                }
            }
        }
        // Returning here means the file is never opened in "rw" mode, which would create it, when
        // every candidate was dropped.
        if (listNoteFinal.size() == 0) return 0;

        synchronized (lock) {
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(pathProvider.ensureTimesheetPath(employeeID, timeOfMonth), "rw")) {
                int count = (int) (randomAccessFile.length() / 192L);
                // Appending starts at a whole-record boundary; e.g. a 400-byte file counts 2
                // records, so writing starts at 384 and overwrites the 16 trailing bytes.
                long offset = count * 192L;
                randomAccessFile.seek(offset);
                for (Object objNote : listNoteFinal) {
                    randomAccessFile.writeBoolean(true);
                    TimesheetRecord note = (TimesheetRecord) objNote;
                    // These 191 bytes plus the flag written above make one 192-byte record, so the
                    // puts below must fill it exactly in slot order.
                    ByteBuffer buffer = ByteBuffer.allocate(191);
                    buffer.putLong(TimesheetRecord.timeFormatter.getId(note.shiftName));
                    buffer.putLong(note.timeBegin);
                    buffer.putLong(note.timeEnd);
                    buffer.putLong(note.timeBeginEarly);
                    buffer.putLong(note.timeEndLate);
                    buffer.putLong(note.breakTimeBegin);
                    buffer.putLong(note.breakTimeEnd);
                    buffer.putDouble(note.coefficientsSalary);
                    buffer.putDouble(note.bonus);

                    buffer.put(note.attendanceType);
                    buffer.put(note.ipType);
                    buffer.put((byte) (note.isTakePicture ? 1 : 0));
                    buffer.put((byte) (note.flagCoordinates ? 1 : 0));

                    buffer.putLong(note.timeCheckIn);
                    buffer.putLong(note.timeCheckOut);

                    buffer.putDouble(note.checkinLatitude);
                    buffer.putDouble(note.checkinLongitude);
                    buffer.putDouble(note.checkoutLatitude);
                    buffer.putDouble(note.checkoutLongitude);

                    buffer.put(note.deviceTypeIn);
                    buffer.putLong(TimesheetRecord.timeFormatter.getId(note.deviceNameIn));
                    buffer.put(note.deviceTypeOut);
                    buffer.putLong(TimesheetRecord.timeFormatter.getId(note.deviceNameOut));

                    // Each address takes a 17-byte slot: a flag byte set to 1 only for a 16-byte
                    // address, then the address zero-padded to 16; e.g. a 4-byte address gives
                    // 0x00, its 4 bytes and 12 zeros, while null uses the shared padding bytes.
                    if (note.checkinAddress == null) buffer.put(TimesheetRecord.ipBytesPadding);
                    else if (note.checkinAddress.length == 16) {
                        buffer.put((byte) 0x01);
                        buffer.put(note.checkinAddress);
                    } else {
                        buffer.put((byte) 0x00);
                        buffer.put(note.checkinAddress);
                        for (int i = note.checkinAddress.length; i < 16; i++) buffer.put((byte) 0x00);
                    }

                    if (note.checkoutAddress == null) buffer.put(TimesheetRecord.ipBytesPadding);
                    else if (note.checkoutAddress.length == 16) {
                        buffer.put((byte) 0x01);
                        buffer.put(note.checkoutAddress);
                    } else {
                        buffer.put((byte) 0x00);
                        buffer.put(note.checkoutAddress);
                        for (int i = note.checkoutAddress.length; i < 16; i++) buffer.put((byte) 0x00);
                    }

                    // Zeroes the int at 177 that updateReasonLateOrLeave checks, then the
                    // leave-early, late-reason, remote-work and leave-type slots.
                    buffer.putInt(0);
                    buffer.put((byte) 0);
                    buffer.put((byte) 0);
                    buffer.put((byte) 0);
                    buffer.putLong(0L);

                    randomAccessFile.write(buffer.array());
                }
            } catch (Exception ex) {
                // A failed write returns -2 without logging; records written before the failure
                // stay in the file.
                return -2;
            }
        }

        if (hasOverlapShift) return 2;
        return 1;
    }

    /**
     * Returns the used flag of one record, or false when the file cannot be opened or the index
     * lies at or past the end, because the read then throws.
     */
    public final boolean isRecordUsed(int employeeID, long timeOfMonth, int timesheetID) {
        synchronized (lock) {
            try (RandomAccessFile raf = new RandomAccessFile(pathProvider.timesheetPath(employeeID, timeOfMonth), "rw")) {
                raf.seek(timesheetID * 192L);
                return raf.readBoolean();
            } catch (Exception ex) {
                return false;
            }
        }
    }

    /** Clears the used flag of a record; false when the record is absent or already deleted. */
    public final boolean delete(int employeeID, long timeOfMonth, int timesheetID) {
        File file = new File(pathProvider.timesheetPath(employeeID, timeOfMonth));
        if (!file.exists()) return false;
        synchronized (lock) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                if (timesheetID < 0 || timesheetID >= raf.length() / 192L) return false;
                raf.seek(timesheetID * 192L);
                if (!raf.readBoolean()) return false;
                // readBoolean moved the pointer forward by one, so seek back before clearing the
                // flag.
                raf.seek(timesheetID * 192L);
                raf.writeBoolean(false);
                return true;
            } catch (Exception ex) {
                ErrorLogger.log("DatabaseTimeSheet", "delete", ex);
                return false;
            }
        }
    }

    /**
     * Returns the indices of used records whose early-begin to late-end window (offsets 25 and 33)
     * contains currentTime, inclusive at both ends, so attendance is accepted from timeBeginEarly
     * through timeEndLate.
     */
    private static ArrayList findRecordsOnDate(long currentTime, RandomAccessFile raf, long timesheetCount) throws IOException {
        ArrayList candidates = new ArrayList();

        for (int timesheetID = 0; timesheetID < timesheetCount; timesheetID++) {
            raf.seek(timesheetID * 192L);
            if (raf.readBoolean()) {
                raf.seek(timesheetID * 192L + 25L);
                long startTime = raf.readLong();
                long endTime = raf.readLong();
                if (startTime <= currentTime && currentTime <= endTime) candidates.add(timesheetID);
            }
        }

        return candidates;
    }

    /**
     * Records an attendance at the current time against the employee's current-month file and
     * returns one result holding success and every restriction flag raised by the matching
     * records.
     */
    public final CheckinResult checkIn(int employeeID, String deviceName, InetAddress ip, byte deviceType, long deviceCode, double latitude, double longitude, byte[] selfie) {
        long logCurrentTime = System.currentTimeMillis();
        CheckinResult logResult = new CheckinResult();

        applyCheckIn(logResult, logCurrentTime, employeeID, deviceName, ip, deviceType, deviceCode, latitude, longitude, selfie);

        // on the first day of a month the previous month's file is checked too
        long dayStart = TimeUtils.startOfDay(logCurrentTime);
        long startOfMonth = TimeUtils.startOfMonth(logCurrentTime);

        // The same result object gathers flags from both months; the previous month's file is
        // chosen by passing its start as the month key.
        if (dayStart == startOfMonth) {
            applyCheckIn(logResult, TimeUtils.startOfLastMonth(logCurrentTime), employeeID, deviceName, ip, deviceType, deviceCode, latitude, longitude, selfie);
        }

        return logResult;
    }

    /**
     * For each record whose window contains the current time, applies the attendance rules and
     * writes either the first check-in or a check-out. logTimeOfMonth only selects the file and
     * the selfie paths; the time matched and stored is read from the clock again here.
     */
    private void applyCheckIn(CheckinResult logResult, long logTimeOfMonth, int logEmployeeID, String deviceName, InetAddress ip, byte deviceType, long deviceCode, double latitude, double longitude, byte[] selfie) {
        long currentTime = System.currentTimeMillis();
        File file = new File(pathProvider.timesheetPath(logEmployeeID, logTimeOfMonth));
        if (!file.exists()) {
            return;
        }

        synchronized (lock) {
            try (RandomAccessFile raf = new RandomAccessFile(pathProvider.timesheetPath(logEmployeeID, logTimeOfMonth), "rw")) {
                long timesheetCount = raf.length() / 192L;
                ArrayList candidates = findRecordsOnDate(currentTime, raf, timesheetCount);
                int size = candidates.size();

                for (int i = 0; i < size; i++) {
                    int timesheetID = (int) candidates.get(i);

                    boolean available = true;

                    // ============= kiểm tra điều kiện check in của IP
                    raf.seek(timesheetID * 192L + 73L);
                    byte attendanceType = raf.readByte();
                    // Bit 0 of the attendance type enables this kind of attendance; e.g. type 3
                    // passes and type 2 is skipped without setting any flag.
                    if ((attendanceType & 1) != 1) {
                        continue;
                    }

                    raf.seek(timesheetID * 192L + 74L);
                    byte ipRestriction = raf.readByte();
                    // A failed rule sets its flag and marks the record unavailable, but the
                    // remaining rules still run so every requirement is reported.
                    if (!locationChecker.isCheckinAllowed(ipRestriction, deviceName, ip)) {
                        logResult.ipRestrictionRequired = true;
                        available = false;
                    }

                    raf.seek(timesheetID * 192L + 76L);
                    boolean isFlagCoordinates = raf.readBoolean();
                    if (isFlagCoordinates && !locationChecker.isInsideAllowedArea(latitude, longitude)) {
                        logResult.coordinateRequired = true;
                        available = false;
                    }

                    // ================ kiểm tra ảnh xác thực selfie
                    raf.seek(timesheetID * 192L + 75L);
                    // A record that needs a picture needs a selfie; a record that does not is
                    // skipped entirely when a selfie is sent.
                    if (raf.readBoolean()) {
                        if (selfie == null) {
                            logResult.pictureVerificationRequired = true;
                            available = false;
                        }
                    } else if (selfie != null) {
                        continue;
                    }

                    if (available) {
                        // An IPv4 address gives 4 bytes and an IPv6 address 16; the flag byte
                        // written before them at 143 or 160 records which.
                        byte[] ipBytes = ip.getAddress(); // 4 or 16 length

                        // bắt đầu xử lý
                        long timeCheckInOld;
                        long timeCheckOutOld;

                        raf.seek(timesheetID * 192L + 77L);
                        timeCheckInOld = raf.readLong();

                        // A stored non-zero check-in that is not later than now makes this call a
                        // check-out; with no check-in yet, or one in the future, the call becomes
                        // the check-in and overwrites the old value.
                        if (timeCheckInOld != 0 && currentTime >= timeCheckInOld) {
                            // 2. check in tiếp, cập nhật lại check in ở ô check out
                            raf.seek(timesheetID * 192L + 85L);
                            timeCheckOutOld = raf.readLong();
                            // The check-out only moves forward, so repeated calls keep replacing
                            // it with the latest time.
                            if (timeCheckOutOld < currentTime) {
                                raf.seek(timesheetID * 192L + 85L);
                                raf.writeLong(currentTime);

                                raf.seek(timesheetID * 192L + 109L);
                                raf.writeDouble(latitude);
                                raf.writeDouble(longitude);

                                raf.seek(timesheetID * 192L + 134L);
                                raf.writeByte(deviceType);
                                raf.writeLong(deviceCode);

                                raf.seek(timesheetID * 192L + 160L);
                                raf.writeBoolean(ipBytes.length == 16);
                                raf.write(ipBytes);

                                if (selfie != null && selfie.length != 0) {
                                    Files.write(Paths.get(pathProvider.checkoutDataPath(logEmployeeID, logTimeOfMonth, timesheetID)), selfie,
                                            StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                                }
                            }
                        } else {
                            // 1. check in bắt đầu, cập nhật lại check in ở ô check in
                            raf.seek(timesheetID * 192L + 77L);
                            raf.writeLong(currentTime);

                            raf.seek(timesheetID * 192L + 93L);
                            raf.writeDouble(latitude);
                            raf.writeDouble(longitude);

                            raf.seek(timesheetID * 192L + 125L);
                            raf.writeByte(deviceType);
                            raf.writeLong(deviceCode);

                            raf.seek(timesheetID * 192L + 143L);
                            raf.writeBoolean(ipBytes.length == 16);
                            raf.write(ipBytes);

                            if (selfie != null && selfie.length != 0) {
                                Files.write(Paths.get(pathProvider.checkinDataPath(logEmployeeID, logTimeOfMonth, timesheetID)), selfie,
                                        StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                            }
                        }

                        // Set for each record that passed the rules, including a check-out that
                        // wrote nothing because the stored one was not older.
                        logResult.success = true;
                    }
                }
            } catch (Exception ex) {
                ErrorLogger.log("DatabaseTimeSheet", "chamCongAccount", ex);
            }
        }
    }

    /**
     * Writes the late and leave reasons into bytes 181 to 191 of one record unless the int at 177
     * is positive, without taking the lock. Returns 1 on success, -1 when the file is missing, -3
     * when the index is past the end, -9 when blocked by that int, and -2 on an I/O error.
     */
    public final byte updateReasonLateOrLeave(int employeeID, int timesheetID, long timeOfMonth, byte leaveEarly, byte lateReason, boolean isRemoteWork, String leaveType) {
        File file = new File(pathProvider.timesheetPath(employeeID, timeOfMonth));
        if (!file.exists()) return -1;

        try (RandomAccessFile raf = new RandomAccessFile(pathProvider.timesheetPath(employeeID, timeOfMonth), "rw")) {
            if (timesheetID * 192L >= raf.length()) {
                return -3; // timesheet ko tồn tại
            }

            // kiểm tra nếu đã quản trị tính lương, ko dc sửa
            raf.seek(timesheetID * 192L + 177L);
            int paidMoney = raf.readInt();

            if (paidMoney > 0) {
                return -9; // đã tính lương
            }

            raf.seek(timesheetID * 192L + 181L);
            raf.writeByte(leaveEarly);
            raf.writeByte(lateReason);
            raf.writeBoolean(isRemoteWork);
            // The leave type is stored as its string-store id in the last 8 bytes of the record.
            raf.writeLong(idGenerator.getId(leaveType));
        } catch (Exception ex) {
            ErrorLogger.log("DatabaseTimeSheet", "updateReasonLateOrLeave", ex);
            return -2;
        }

        return 1;
    }

    /**
     * Created on the first call with PathResolver's instance; later calls return that same object.
     */
    public final static DatabaseTimeSheet getInstance() {
        if (instance == null) {
            instance = new DatabaseTimeSheet(PathResolver.getInstance());
            return instance;
        } else
            return instance;
    }
}
