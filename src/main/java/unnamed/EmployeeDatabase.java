/*
 * Stores one fixed 452-byte page per employee in a paged file, at byte offset employeeID *
 * pageSize, and reads or patches fields at fixed offsets inside it. Short strings are kept as
 * 8-byte codes through Codec.stringToLong and longToString. readEmployeeDetails decodes a page in
 * order and so fixes the layout that the narrower readers and setters address directly. Most
 * setters write only for IDs from 1 to countPages() - 1, several of them append the ID to
 * versionStore first, and the getters mostly do no range check. The path helpers build
 * per-employee folders and files under basePath, and Integer.MAX_VALUE is handled as the owner.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public final class EmployeeDatabase
  extends ServiceRegistry
{
  /**
   * Every path helper starts from this directory.
   */
  private String basePath = settings.pathDatabase + "/employees/";
  
  /**
   * The versioned setters append the employee ID here before writing; the constructor sets
   * batchSize to 10000.
   */
  public IntFileList versionStore;
  
  public ConcurrentHashMap employeeCache;
  
  public ConcurrentHashMap pendingCache;
  
  private TimeUtils timeUtils;
  
  /**
   * Makes the base directory, opens the page file with 452 as both page size and capacity, and
   * opens the version list. It then makes the owner's folder for Integer.MAX_VALUE, which
   * appendRecord never creates.
   */
  private EmployeeDatabase()
  {
    AppConfig.ensureDirectory(this.basePath);
    
    open(452, this.basePath + "main");
    setCapacity(452);
    
    this.versionStore = new IntFileList(this.basePath + "main.version");
    this.versionStore.batchSize = 10000;
    
    AppConfig.ensureDirectory(employeeDir(Integer.MAX_VALUE));
    
    this.employeeCache = new ConcurrentHashMap();
    this.pendingCache = new ConcurrentHashMap();
    
    this.timeUtils = TimeUtils.getInstance();
  }
  
  
  /**
   * Each helper joins basePath, the decimal ID and a fixed suffix; for ID 42 this gives basePath +
   * "42/".
   */
  public final String employeeDir(int employeeID)
  {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/");
    return builder.toString();
  }
  public final String chatPath(int employeeID) {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/chat");
    return builder.toString();
  }
  /**
   * Adds a third level: the payslip folder, then the key TimeUtils derives from timeOfMonth.
   */
  public final String payslipPath(int employeeID, long timeOfMonth) {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/payslip/");
    builder.append(this.timeUtils.yearMonthKey(timeOfMonth));
    return builder.toString();
  }
  /**
   * The only helper that is not under a per-employee folder.
   */
  public final String profileRootPath() {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append("profile");
    return builder.toString();
  }
  public final String profilePath(int employeeID) {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/profile");
    return builder.toString();
  }
  public final String attachmentPath(int employeeID) {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/attachment");
    return builder.toString();
  }
  public final String payPath(int employeeID) {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/pay");
    return builder.toString();
  }
  public final String equipmentPath(int employeeID) {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/equipment");
    return builder.toString();
  }
  public final String avatarPath(int employeeID) {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/avatar");
    return builder.toString();
  }
  public final String iconPath(int employeeID) {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/icon");
    return builder.toString();
  }
  public final String compensationHistoryPath(int employeeID) {
    StringBuilder builder = new StringBuilder(this.basePath);
    builder.append(employeeID);
    builder.append("/compensationHistory");
    return builder.toString();
  }
  
  /**
   * Fills only the summary fields, from the first 78 bytes of the page plus the shift code at 426.
   * An ID of 0 or below leaves record untouched.
   */
  public final void readEmployee(int employeeID, EmployeeRecord record)
  {
    byte[] data;
    
    if (employeeID <= 0) {
      return;
    }
    
    // The owner gets a default status, name and ID first. If its page can be read, those defaults
    // are overwritten; otherwise they remain.
    if (employeeID == Integer.MAX_VALUE) {
      record.status = 1;
      record.fullname = "Owner";
      record.employeeID = employeeID;
    }
    
    // The cast to long keeps the offset from overflowing: Integer.MAX_VALUE * 452 is about 9.7e11,
    // far past the int range. 78 bytes cover the status (1), two times (16), job level (1), seven
    // 8-byte codes (56) and the manager ID (4).
    if ((data = readBytes((long) employeeID * this.pageSize, 78)) == null) {
      return;
    }
    
    ByteReader reader = new ByteReader(data, data.length, (byte) 0);
    
    record.status = reader.readByte();
    record.startTime = reader.readLong();
    record.terminationTime = reader.readLong();
    
    record.jobLevel = reader.readByte();

    // Each code is decoded in its own try. readLong has already advanced the reader, so a bad code
    // leaves only that field as it was and the next field is still read from the right place.
    try
    {
      record.position = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      record.fullname = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      record.project = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      record.department = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      record.office = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      record.nationality = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try
    {
      record.email = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // managerID ends the 78 bytes; the shift code sits far later, at 426, so it is read from the
    // file directly.
    record.managerID = reader.readInt();
    try
    {
      record.shiftWork = Codec.longToString(readLong((long) employeeID * this.pageSize + 426L));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // The ID is set last, even when a decode failed.
    record.employeeID = employeeID;
  }
  
  /**
   * Returns null unless 0 < employeeID < countPages(). Reads the shift code, the four check-in
   * bytes at 409 to 412 in order, and counts the filled check-in slots.
   */
  public final AttendanceSettings readAttendanceSettings(int employeeID)
  {
    if ((employeeID > 0) && (countPages() > employeeID))
    {
      AttendanceSettings attendanceSettings;
      (attendanceSettings = new AttendanceSettings()).employeeID = employeeID;
      try
      {
        attendanceSettings.shiftWork = Codec.longToString(readLong((long) employeeID * this.pageSize + 426L));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      ByteReader reader = new ByteReader(readBytes((long) employeeID * this.pageSize + 409L, 4), 4, (byte) 0);
      
      attendanceSettings.checkinAttendanceType = reader.readByte();
      attendanceSettings.checkinIpType = reader.readByte();
      
      attendanceSettings.flagCheckinCoordinates = reader.readBoolean();
      attendanceSettings.flagCheckinWithPicture = reader.readBoolean();
      // Three 16-byte check-in device slots; a non-zero identifier marks a used slot
      if ((reader = new ByteReader(readBytes((long) employeeID * this.pageSize + 361L, 48), 48, (byte) 0)).readLong() != 0L) {
        attendanceSettings.numberDeviceCheckin += 1;
      }
      // Jumping the position skips each slot's 8-byte device info; for example, filled slots 1 and
      // 3 add 2 to numberDeviceCheckin.
      reader.position = 16;
      if (reader.readLong() != 0L) {
        attendanceSettings.numberDeviceCheckin += 1;
      }
      reader.position = 32;
      if (reader.readLong() != 0L) {
        attendanceSettings.numberDeviceCheckin += 1;
      }
      return attendanceSettings;
    }
    
    return null;
  }
  

  /**
   * Decodes the whole page in file order, using the literal 452 as both stride and length, the
   * page size passed to open. The sync time at 444 is not read. Returns null for an ID of 0 or
   * below, or when the page can't be read; the ID is not checked against countPages() here.
   */
  public final Employee readEmployeeDetails(int employeeID) {
    byte[] data;
    
    if (employeeID <= 0) {
      return null;
    }
    
    if ((data = readBytes((long) employeeID * 452, 452)) == null) {
      return null;
    }
    
    ByteReader reader = new ByteReader(data, data.length, (byte) 0);
    
    Employee employee;
    (employee = new Employee()).status = reader.readByte();
    employee.startTime = reader.readLong();
    employee.terminationTime = reader.readLong();
    
    employee.jobLevel = reader.readByte();

    try
    {
      employee.position = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.fullname = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.project = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.department = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.office = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.nationality = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    try
    {
      employee.email = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // managerID ends at 78. The two permission longs follow at 78 and 86, then the edit-lock byte
    // at 94 that isEditLocked reads.
    employee.managerID = reader.readInt();
    
    employee.permission = reader.readLong();
    
    employee.applicationPermission = reader.readLong();
    employee.flagLockEdit = reader.readBoolean();
    
    employee.dependentCount = reader.readByte();

    // contractType at 96 starts the 57-byte block that readContractDetails reads on its own,
    // ending with insurableSalary at 145 to 152.
    try
    {
      employee.contractType = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    employee.probationExpiration = reader.readLong();
    employee.contractExpiration = reader.readLong();
    
    employee.isInsurance = reader.readBoolean();

    try
    {
      employee.insurance = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    employee.contractualSalary = reader.readDouble();
    employee.totalContractualIncome = reader.readDouble();
    employee.insurableSalary = reader.readDouble();

    try
    {
      employee.institution = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.degree = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    employee.graduationTime = reader.readLong();

    try
    {
      employee.languages = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    employee.birth = reader.readLong();
    
    employee.gender = reader.readByte();

    try
    {
      employee.personalId = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // maritalStatus at 202 starts the 65 bytes that updateProfile rewrites.
    employee.maritalStatus = reader.readByte();

    try
    {
      employee.permanentAddress = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.currentAddress = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    employee.phonenumber = reader.readLong();

    try
    {
      // personalEmail at 227 is the slot that updateProfile fills from its email parameter; the
      // work email read earlier sits at 66.
      employee.personalEmail = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.emergencyContactName = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.emergencyContactRelationship = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    employee.emergencyContactPhone = reader.readLong();

    try
    {
      employee.emergencyContactAddress = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // Sixteen onboarding flags, one byte each, at 267 to 282.
    employee.hasAcceptOfferLetter = reader.readBoolean();
    
    employee.hasRequestedOnboardingDocs = reader.readBoolean();
    
    employee.hasPreparedWorkspace = reader.readBoolean();
    
    employee.hasITSetup = reader.readBoolean();
    
    employee.hasWelcomeEmail = reader.readBoolean();
    
    employee.hasInternalAnnouncement = reader.readBoolean();
    
    employee.hasWelcomeKit = reader.readBoolean();
    
    employee.hasCompletedCompanyOverview = reader.readBoolean();
    
    employee.hasCompletedHrPolicies = reader.readBoolean();
    
    employee.hasAssignedTeam = reader.readBoolean();
    
    employee.hasSignedOnboardingDocs = reader.readBoolean();
    
    employee.hasIDCard = reader.readBoolean();
    
    employee.hasDegree = reader.readBoolean();
    
    employee.hasCertificates = reader.readBoolean();
    
    employee.hasResume = reader.readBoolean();
    
    employee.hasHealthCertificate = reader.readBoolean();

    // The resignation codes sit at 283 and 291.
    try
    {
      employee.resignationReason = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    try
    {
      employee.resignationNote = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    // Six offboarding flags, at 299 to 304.
    employee.hasHandoverWork = reader.readBoolean();
    
    employee.hasReturnedCompanyProperty = reader.readBoolean();
    
    employee.hasSettledFinancialObligations = reader.readBoolean();
    
    employee.hasRevokedSystemAccess = reader.readBoolean();
    
    employee.isContractLiquidated = reader.readBoolean();
    
    employee.isEligibleForRehire = reader.readBoolean();
    
    // finalPaymentDate fills 305 to 312. The reader then jumps to 413, past the login slots (313
    // to 360), the check-in slots (361 to 408) and the check-in settings (409 to 412), which this
    // method leaves out.
    employee.finalPaymentDate = reader.readLong();
    reader.position = 413;
    
    employee.timeFormat = reader.readByte();
    
    // Attendance pay is at 414 (type) and 415 (8-byte value). The flags at 423, 424 and 425 are
    // the ones setHasPayout, setHasProfileAttachment and setHasProfileDescription write.
    employee.attendancePayType = reader.readByte();
    employee.attendancePayValue = reader.readDouble();
    
    employee.hasPayout = reader.readBoolean();
    
    employee.hasProfileAttachment = reader.readBoolean();
    
    employee.hasProfileDescription = reader.readBoolean();

    try
    {
      employee.shiftWork = Codec.longToString(reader.readLong());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // The leave floats sit at 434 and 438, and the 2-byte value at 442 is the one nextSequence
    // advances.
    employee.maxLeaveAllowance = reader.readFloat();
    employee.leaveAllowance = reader.readFloat();

    employee.versionChat = reader.readShort();
    
    employee.employeeID = employeeID;
    return employee;
  }
  
  /**
   * Checks the check-in slots at 361. Returns 0 when no slot has an identifier, and -1 when
   * identifier is 0 or matches none. Otherwise it returns the 8 bytes after the matching
   * identifier, the device-info code that setDeviceRecord wrote; a match in the second slot, for
   * example, returns the long at 361 + 24.
   */
  public final long lookupDeviceSlot(int employeeID, long identifier)
  {
    long firstIdentifier = readLong((long) employeeID * this.pageSize + 361L);
    long secondIdentifier = readLong((long) employeeID * this.pageSize + 361L + 16L);
    long thirdIdentifier = readLong((long) employeeID * this.pageSize + 361L + 32L);
    if ((firstIdentifier == 0L) && (secondIdentifier == 0L) && (thirdIdentifier == 0L)) {
      return 0L;
    }
    if (identifier == 0L) {
      return -1L;
    }
    if (identifier == firstIdentifier) return readLong((long) employeeID * this.pageSize + 361L + 8L);
    if (identifier == secondIdentifier) return readLong((long) employeeID * this.pageSize + 361L + 24L);
    if (identifier == thirdIdentifier) return readLong((long) employeeID * this.pageSize + 361L + 40L);
    return -1L;
  }
  
  /**
   * Uses the login slots at 313, not the check-in ones. With no identifier stored, any identifier,
   * even 0, gets the full employee. Otherwise identifier must be non-zero and equal one of the
   * three stored identifiers, or the result is null.
   */
  public final Employee findEmployeeByDevice(int employeeID, long identifier)
  {
    long firstIdentifier = readLong((long) employeeID * this.pageSize + 313L);
    long secondIdentifier = readLong((long) employeeID * this.pageSize + 313L + 16L);
    long thirdIdentifier = readLong((long) employeeID * this.pageSize + 313L + 32L);
    if ((firstIdentifier == 0L) && (secondIdentifier == 0L) && (thirdIdentifier == 0L)) {
      return readEmployeeDetails(employeeID);
    }
    if (identifier == 0L) {
      return null;
    }
    if ((identifier == firstIdentifier) || (identifier == secondIdentifier) || (identifier == thirdIdentifier)) {
      return readEmployeeDetails(employeeID);
    }
    return null;
  }
  
  /**
   * Same range rule as readAttendanceSettings. Reads 57 bytes from 96 (contractType to
   * insurableSalary), then the 9 bytes of attendance pay at 414.
   */
  public final ContractDetails readContractDetails(int employeeID)
  {
    if ((employeeID > 0) && (countPages() > employeeID))
    {
      ContractDetails contractDetails;
      (contractDetails = new ContractDetails()).employeeID = employeeID;
      ByteReader reader = new ByteReader(readBytes((long) employeeID * this.pageSize + 96L, 57), 57, (byte) 0);
      // One try covers the whole block, so a failed contractType decode stops every later field,
      // and a failed insurance decode leaves the three salaries unread.
      try
      {
        contractDetails.contractType = Codec.longToString(reader.readLong());
        contractDetails.probationExpiration = reader.readLong();
        contractDetails.contractExpiration = reader.readLong();
        
        contractDetails.isInsurance = reader.readBoolean();

        contractDetails.insurance = Codec.longToString(reader.readLong());
        
        contractDetails.contractualSalary = reader.readDouble();
        contractDetails.totalContractualIncome = reader.readDouble();
        contractDetails.insurableSalary = reader.readDouble();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      reader = new ByteReader(readBytes((long) employeeID * this.pageSize + 414L, 9), 9, (byte) 0);
      
      contractDetails.attendancePayType = reader.readByte();
      contractDetails.attendancePayValue = reader.readDouble();
      return contractDetails;
    }
    
    return null;
  }
  
  /** The attendance pay that readContractDetails reads at +414: its type and value. */
  public final void setAttendancePay(int employeeID, byte attendancePayType, double attendancePayValue)
  {
    if ((employeeID > 0) && (employeeID < countPages()))
    {
      // The check-in setters further down write without appending to versionStore.
      this.versionStore.append(employeeID);
      writeByte((long) employeeID * this.pageSize + 414L, attendancePayType);
      writeDouble((long) employeeID * this.pageSize + 415L, attendancePayValue);
    }
  }
  
  public final void setShiftWork(int employeeID, String shiftWork)
  {
    if ((employeeID > 0) && (employeeID < countPages()))
    {
      this.versionStore.append(employeeID);
      // Stored as the 8-byte code that getShiftWork, readEmployee and readAttendanceSettings
      // decode at 426.
      writeLong((long) employeeID * this.pageSize + 426L, Codec.stringToLong(shiftWork));
    }
  }
  public final void setHasProfileAttachment(int employeeID, boolean value) {
    if ((employeeID > 0) && (employeeID < countPages()))
    {
      this.versionStore.append(employeeID);
      writeBoolean((long) employeeID * this.pageSize + 424L, value);
    }
  }
  public final void setHasProfileDescription(int employeeID, boolean value) {
    if ((employeeID > 0) && (employeeID < countPages()))
    {
      this.versionStore.append(employeeID);
      writeBoolean((long) employeeID * this.pageSize + 425L, value);
    }
  }
  public final void setHasPayout(int employeeID, boolean value) {
    if ((employeeID > 0) && (employeeID < countPages()))
    {
      this.versionStore.append(employeeID);
      writeBoolean((long) employeeID * this.pageSize + 423L, value);
    }
  }
  /**
   * Offset 26 is the slot that readEmployeeDetails decodes as fullname, so the reference and the
   * full name share storage. Returns null when the ID is out of range or the code can't be
   * decoded.
   */
  public final String getReference(int employeeID) {
    if ((employeeID > 0) && (countPages() > employeeID))
    {
      try
      {
        return Codec.longToString(readLong((long) employeeID * this.pageSize + 26L));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    return null;
  }
  public final void setReference(int employeeID, String reference) {
    if ((employeeID > 0) && (employeeID < countPages()))
    {
      this.versionStore.append(employeeID);
      writeLong((long) employeeID * this.pageSize + 26L,
          Codec.stringToLong(reference));
    }
  }
  
  /**
   * Writes one check-in slot, 16 bytes at 361 + slot * 16, with no range check on employeeID and
   * no versionStore entry.
   */
  public final void setDeviceRecord(int employeeID, int slot, long identifier, String deviceInfo)
  {
    // Slot index outside 1..2 falls back to the first slot
    if ((slot != 1) && (slot != 2)) { slot = 0;
    }
    // Clears only the identifier long and leaves the info bytes, which is enough for
    // readAttendanceSettings and lookupDeviceSlot to treat the slot as empty; slot 2, for example,
    // clears 8 bytes at 361 + 32 = 393.
    if (identifier == 0L) {
      writeLong((long) employeeID * this.pageSize + 361L + (slot << 4), 0L);
      return;
    }
    
    // The identifier comes first, then the encoded info, the order in which readDevice and
    // lookupDeviceSlot read them back.
    ByteBuffer buffer = ByteBuffer.allocate(16);
    buffer.putLong(identifier);
    
    buffer.putLong(Codec.stringToLong(deviceInfo));
    buffer.flip();
    
    writeBuffer((long) employeeID * this.pageSize + 361L + (slot << 4), buffer);
  }
  
  /**
   * Returns null when the 16 bytes can't be read; otherwise returns the identifier and the decoded
   * info.
   */
  private DeviceRecord readDevice(long offset)
  {
    ByteBuffer buffer;
    
    if ((buffer = readBuffer(offset, 16)) == null) {
      return null;
    }
    
    DeviceRecord device;
    (device = new DeviceRecord()).identifier = buffer.getLong();
    
    device.deviceInfo = Codec.longToString(buffer.getLong());
    return device;
  }
  
  /**
   * Login slots at 313; an entry is null where its slot can't be read. setDeviceRecord writes only
   * the check-in block, not these.
   */
  public final DeviceRecord[] readLoginDevices(int employeeID)
  {
    DeviceRecord[] devices;
    (devices = new DeviceRecord[3])[0] = readDevice((long) employeeID * this.pageSize + 313L);
    devices[1] = readDevice((long) employeeID * this.pageSize + 313L + 16L);
    devices[2] = readDevice((long) employeeID * this.pageSize + 313L + 32L);
    return devices;
  }
  public final DeviceRecord[] readCheckinDevices(int employeeID) {
    DeviceRecord[] devices;
    (devices = new DeviceRecord[3])[0] = readDevice((long) employeeID * this.pageSize + 361L);
    devices[1] = readDevice((long) employeeID * this.pageSize + 361L + 16L);
    devices[2] = readDevice((long) employeeID * this.pageSize + 361L + 32L);
    return devices;
  }
  
  /**
   * These check-in getters read without a range check, while their setters write only for 0 < ID <
   * countPages().
   */
  public final byte getCheckinAttendanceType(int employeeID)
  {
    return readByte((long) employeeID * this.pageSize + 409L);
  }
  public final void setCheckinAttendanceType(int employeeID, byte checkinAttendanceType) {
    if ((employeeID > 0) && (employeeID < countPages())) {
      writeByte((long) employeeID * this.pageSize + 409L, checkinAttendanceType);
    }
  }
  

  public final void setCheckinIpType(int employeeID, byte checkinIpType)
  {
    if ((employeeID > 0) && (employeeID < countPages())) {
      writeByte((long) employeeID * this.pageSize + 410L, checkinIpType);
    }
  }
  
  public final byte getCheckinIpType(int employeeID) {
    return readByte((long) employeeID * this.pageSize + 410L);
  }
  public final boolean isCheckinCoordinatesFlag(int employeeID) {
    return readBoolean((long) employeeID * this.pageSize + 411L);
  }
  public final void setCheckinCoordinatesFlag(int employeeID, boolean flagCheckinCoordinates) {
    if ((employeeID > 0) && (employeeID < countPages())) {
      writeBoolean((long) employeeID * this.pageSize + 411L, flagCheckinCoordinates);
    }
  }
  public final boolean isCheckinWithPictureFlag(int employeeID) {
    return readBoolean((long) employeeID * this.pageSize + 412L);
  }
  public final void setCheckinWithPictureFlag(int employeeID, boolean flagCheckinWithPicture) {
    if ((employeeID > 0) && (employeeID < countPages())) {
      writeBoolean((long) employeeID * this.pageSize + 412L, flagCheckinWithPicture);
    }
  }
  public final boolean isEditLocked(int employeeID) {
    return readBoolean((long) employeeID * this.pageSize + 94L);
  }
  
  /**
   * The owner ID gets null. Other IDs read the two floats at 434 and 438 with no range check, and
   * get null when the bytes can't be read.
   */
  public final EmployeeLeaveProfile readLeaveBalance(int employeeID)
  {
    if (employeeID == Integer.MAX_VALUE) {
      return null;
    }
    
    ByteBuffer buffer;
    
    if ((buffer = readBuffer((long) employeeID * this.pageSize + 434L, 8)) == null) {
      return null;
    }
    
    EmployeeLeaveProfile leaveProfile;
    (leaveProfile = new EmployeeLeaveProfile()).employeeID = employeeID;
    leaveProfile.maxLeaveAllowance = buffer.getFloat();
    leaveProfile.leaveAllowance = buffer.getFloat();
    return leaveProfile;
  }
  
  /**
   * Passes each non-zero amount to addFloat at 434 or 438 rather than writing it, for every page
   * from 1 whose status byte is above 0. A zero amount skips its whole loop.
   */
  public final void resetLeaveAllowances(float maxLeaveAllowance, float leaveAllowance)
  {
    int count = (int)countPages();
    
    if (maxLeaveAllowance != 0.0F) {
      for (int employeeID = 1; employeeID < count; employeeID++) {
        if (readByte((long) employeeID * this.pageSize) > 0) {
          addFloat((long) employeeID * this.pageSize + 434L, maxLeaveAllowance);
        }
      }
    }
    if (leaveAllowance != 0.0F) {
      for (int employeeID = 1; employeeID < count; employeeID++) {
        if (readByte((long) employeeID * this.pageSize) > 0) {
          addFloat((long) employeeID * this.pageSize + 438L, leaveAllowance);
        }
      }
    }
  }
  
  public final void setLeaveAllowanceAll(float maxLeaveAllowance, float leaveAllowance)
  {
    // The same 8 bytes, max allowance then current allowance, go to every page from 1 whose status
    // is above 0. Page 0 and pages with status 0 or below keep their values.
    ByteWriter writer;
    (writer = new ByteWriter(0)).writeFloat(maxLeaveAllowance);
    writer.writeFloat(leaveAllowance);
    
    int count = (int)countPages();
    for (int employeeID = 1; employeeID < count; employeeID++) {
      if (readByte((long) employeeID * this.pageSize) > 0) {
        writeBytes((long) employeeID * this.pageSize + 434L, writer.bytes);
      }
    }
  }
  
  /**
   * Refuses when the ID is out of range or the balance at 438 is below amount. For example, a
   * balance of 2.5 with amount 3.0 returns false, while amount 1.5 leaves 1.0. The max allowance
   * at 434 is not touched.
   */
  public final boolean deductLeave(int employeeID, float amount)
  {
    if ((employeeID > 0) && (employeeID < countPages()))
    {
      float leaveAllowance;
      if ((leaveAllowance = readFloat((long) employeeID * this.pageSize + 438L)) < amount) {
        return false;
      }
      writeFloat((long) employeeID * this.pageSize + 438L, leaveAllowance - amount);
      return true;
    }
    return false;
  }
  /**
   * Reads the same value as nextSequence without advancing it.
   */
  public final short getSequence(int employeeID) {
    return readShort((long) employeeID * this.pageSize + 442L);
  }
  
  /**
   * Returns the stored value and advances it under this object's monitor, wrapping after 2048. A
   * stored 2047 returns 2047 and stores 2048; the next call returns 2048 and stores 0.
   */
  public final synchronized short nextSequence(int employeeID)
  {
    short sequence = readShort((long) employeeID * this.pageSize + 442L);
    if (sequence >= 2048)
    {
      writeShort((long) employeeID * this.pageSize + 442L, (short)0);
    }
    else
    {
      writeShort((long) employeeID * this.pageSize + 442L, (short)(sequence + 1));
    }
    return sequence;
  }
  
  public final long getSyncTime(int employeeID)
  {
    return readLong((long) employeeID * this.pageSize + 444L);
  }
  
  private static EmployeeDatabase instance = null;
  /**
   * Built on the first call and reused afterwards.
   */
  public static EmployeeDatabase getInstance() { if (instance == null) instance = new EmployeeDatabase();
    return instance;
  }
  
  /**
   * Takes countPages() as the new ID. Writes the first 9 bytes of that page (status 1, and the
   * current time as startTime), then syncTime at 444, and then makes the employee's folder. The
   * method is synchronized, so two appendRecord calls can't read the same count.
   */
  public final synchronized int appendRecord(long syncTime)
  {
    int employeeID = (int)countPages();
    
    ByteBuffer buffer = ByteBuffer.allocate(9);
    buffer.put((byte)1);
    
    buffer.putLong(System.currentTimeMillis());
    buffer.flip();
    writeBuffer((long) employeeID * this.pageSize, buffer);
    
    writeLong((long) employeeID * this.pageSize + 444L, syncTime);
    AppConfig.ensureDirectory(employeeDir(employeeID));
    return employeeID;
  }
  
  /**
   * resetLeaveAllowances and setLeaveAllowanceAll count a page as active when this byte is above
   * 0.
   */
  public final byte getStatus(int employeeID)
  {
    return readByte((long) employeeID * this.pageSize);
  }
  public final String getShiftWork(int employeeID) {
    long code;
    // Returns "" for a stored code below 1 or when decoding fails.
    if ((code = readLong((long) employeeID * this.pageSize + 426L)) < 1L) return "";
    try {
      return Codec.longToString(code);
    }
    catch (Exception e) {}
    return "";
  }

  /**
   * These one-line members forward to the methods above and add no checks of their own.
   */
  public final long countEmployees() { return countPages(); }
  public final long count() { return countPages(); }
  public final long getCheckPasscode(int employeeID, long identifier) { return lookupDeviceSlot(employeeID, identifier); }
  public final byte getActiveState(int employeeID) { return getStatus(employeeID); }
  public final int getWorkDays(int employeeID) { return getStatus(employeeID); }
  public final String getGroupName(int employeeID) { return getShiftWork(employeeID); }
  public final byte getAttendanceType(int employeeID) { return getCheckinAttendanceType(employeeID); }
  public final byte getIpType(int employeeID) { return getCheckinIpType(employeeID); }
  public final boolean isTakePicture(int employeeID) { return isCheckinWithPictureFlag(employeeID); }
  public final boolean isFlagCoordinates(int employeeID) { return isCheckinCoordinatesFlag(employeeID); }

  /**
   * Returns a fresh record even when nothing could be read, leaving it as constructed.
   */
  public final EmployeeRecord readEmployee(int employeeID)
  {
    EmployeeRecord record = new EmployeeRecord();
    readEmployee(employeeID, record);
    return record;
  }

  /** The personal info that the employee edits: offsets 202 to 266. */
  public final void updateProfile(int employeeID, byte maritalStatus, String permanentAddress, String currentAddress, long phonenumber, String email, String emergencyContactName, String emergencyContactRelationship, long emergencyContactPhone, String emergencyContactAddress)
  {
    // Packs 1 + 8 * 8 = 65 bytes into a single write. The email parameter lands at 227, which
    // readEmployeeDetails reads as personalEmail, and the two phone numbers are stored as raw
    // longs.
    if ((employeeID > 0) && (employeeID < countPages()))
    {
      this.versionStore.append(employeeID);
      ByteBuffer buffer = ByteBuffer.allocate(65);
      buffer.put(maritalStatus);
      buffer.putLong(Codec.stringToLong(permanentAddress));
      buffer.putLong(Codec.stringToLong(currentAddress));
      buffer.putLong(phonenumber);
      buffer.putLong(Codec.stringToLong(email));
      buffer.putLong(Codec.stringToLong(emergencyContactName));
      buffer.putLong(Codec.stringToLong(emergencyContactRelationship));
      buffer.putLong(emergencyContactPhone);
      buffer.putLong(Codec.stringToLong(emergencyContactAddress));
      buffer.flip();
      writeBuffer((long) employeeID * this.pageSize + 202L, buffer);
    }
  }
}
