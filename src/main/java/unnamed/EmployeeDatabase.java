package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public final class EmployeeDatabase
  extends ServiceRegistry
{
  private String basePath = settings.pathDatabase + "/employees/";
  
  public IntFileList versionStore;
  
  public ConcurrentHashMap employeeCache;
  
  public ConcurrentHashMap pendingCache;
  
  private TimeUtils timeUtils;
  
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
  
  
  public final String employeeDir(int paramInt)
  {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/");
    return localStringBuilder.toString();
  }
  public final String chatPath(int paramInt) {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/chat");
    return localStringBuilder.toString();
  }
  public final String payslipPath(int paramInt, long paramLong) {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/payslip/");
    localStringBuilder.append(this.timeUtils.yearMonthKey(paramLong));
    return localStringBuilder.toString();
  }
  public final String profileRootPath() {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append("profile");
    return localStringBuilder.toString();
  }
  public final String profilePath(int paramInt) {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/profile");
    return localStringBuilder.toString();
  }
  public final String attachmentPath(int paramInt) {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/attachment");
    return localStringBuilder.toString();
  }
  public final String payPath(int paramInt) {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/pay");
    return localStringBuilder.toString();
  }
  public final String equipmentPath(int paramInt) {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/equipment");
    return localStringBuilder.toString();
  }
  public final String avatarPath(int paramInt) {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/avatar");
    return localStringBuilder.toString();
  }
  public final String iconPath(int paramInt) {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/icon");
    return localStringBuilder.toString();
  }
  public final String compensationHistoryPath(int paramInt) {
    StringBuilder localStringBuilder = new StringBuilder(this.basePath);
    localStringBuilder.append(paramInt);
    localStringBuilder.append("/compensationHistory");
    return localStringBuilder.toString();
  }
  
  public final void readEmployee(int paramInt, EmployeeRecord paramEmployee)
  {
    byte[] arrayOfByte;
    
    if (paramInt <= 0) {
      return;
    }
    
    if (paramInt == Integer.MAX_VALUE) {
      paramEmployee.status = 1;
      paramEmployee.fullname = "Owner";
      paramEmployee.employeeID = paramInt;
    }
    
    if ((arrayOfByte = readBytes((long) paramInt * this.pageSize, 78)) == null) {
      return;
    }
    
    ByteReader localByteReader = new ByteReader(arrayOfByte, arrayOfByte.length, (byte) 0);
    
    paramEmployee.status = localByteReader.readByte();
    paramEmployee.startTime = localByteReader.readLong();
    paramEmployee.terminationTime = localByteReader.readLong();
    
    paramEmployee.jobLevel = localByteReader.readByte();

    try
    {
      paramEmployee.position = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }

    try
    {
      paramEmployee.fullname = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
    }

    try
    {
      paramEmployee.project = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException3)
    {
      localException3.printStackTrace();
    }

    try
    {
      paramEmployee.department = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException4)
    {
      localException4.printStackTrace();
    }

    try
    {
      paramEmployee.office = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException5)
    {
      localException5.printStackTrace();
    }

    try
    {
      paramEmployee.nationality = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException6)
    {
      localException6.printStackTrace();
    }
    
    try
    {
      paramEmployee.email = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException7)
    {
      localException7.printStackTrace();
    }
    
    paramEmployee.managerID = localByteReader.readInt();
    try
    {
      paramEmployee.shiftWork = Codec.longToString(readLong((long) paramInt * this.pageSize + 426L));
    }
    catch (Exception localException8)
    {
      localException8.printStackTrace();
    }

    paramEmployee.employeeID = paramInt;
  }
  
  public final AttendanceSettings readAttendanceSettings(int paramInt)
  {
    if ((paramInt > 0) && (countPages() > paramInt))
    {
      AttendanceSettings localAttendanceSettings;
      (localAttendanceSettings = new AttendanceSettings()).employeeID = paramInt;
      try
      {
        localAttendanceSettings.shiftWork = Codec.longToString(readLong((long) paramInt * this.pageSize + 426L));
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
      }
      ByteReader localByteReader = new ByteReader(readBytes((long) paramInt * this.pageSize + 409L, 4), 4, (byte) 0);
      
      localAttendanceSettings.checkinAttendanceType = localByteReader.readByte();
      localAttendanceSettings.checkinIpType = localByteReader.readByte();
      
      localAttendanceSettings.flagCheckinCoordinates = localByteReader.readBoolean();
      localAttendanceSettings.flagCheckinWithPicture = localByteReader.readBoolean();
      // Three 16-byte check-in device slots; a non-zero identifier marks a used slot
      if ((localByteReader = new ByteReader(readBytes((long) paramInt * this.pageSize + 361L, 48), 48, (byte) 0)).readLong() != 0L) {
        localAttendanceSettings.numberDeviceCheckin += 1;
      }
      localByteReader.position = 16;
      if (localByteReader.readLong() != 0L) {
        localAttendanceSettings.numberDeviceCheckin += 1;
      }
      localByteReader.position = 32;
      if (localByteReader.readLong() != 0L) {
        localAttendanceSettings.numberDeviceCheckin += 1;
      }
      return localAttendanceSettings;
    }
    
    return null;
  }
  

  public final Employee readEmployeeDetails(int paramInt) {
    byte[] arrayOfByte;
    
    if (paramInt <= 0) {
      return null;
    }
    
    if ((arrayOfByte = readBytes((long) paramInt * 452, 452)) == null) {
      return null;
    }
    
    ByteReader localByteReader = new ByteReader(arrayOfByte, arrayOfByte.length, (byte) 0);
    
    Employee localEmployee;
    (localEmployee = new Employee()).status = localByteReader.readByte();
    localEmployee.startTime = localByteReader.readLong();
    localEmployee.terminationTime = localByteReader.readLong();
    
    localEmployee.jobLevel = localByteReader.readByte();

    try
    {
      localEmployee.position = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException1)
    {
      localException1.printStackTrace();
    }

    try
    {
      localEmployee.fullname = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException2)
    {
      localException2.printStackTrace();
    }

    try
    {
      localEmployee.project = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException3)
    {
      localException3.printStackTrace();
    }

    try
    {
      localEmployee.department = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException4)
    {
      localException4.printStackTrace();
    }

    try
    {
      localEmployee.office = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException5)
    {
      localException5.printStackTrace();
    }

    try
    {
      localEmployee.nationality = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException6)
    {
      localException6.printStackTrace();
    }
    
    try
    {
      localEmployee.email = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException7)
    {
      localException7.printStackTrace();
    }
    
    localEmployee.managerID = localByteReader.readInt();
    
    localEmployee.permission = localByteReader.readLong();
    
    localEmployee.applicationPermission = localByteReader.readLong();
    localEmployee.flagLockEdit = localByteReader.readBoolean();
    
    localEmployee.dependentCount = localByteReader.readByte();

    try
    {
      localEmployee.contractType = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException8)
    {
      localException8.printStackTrace();
    }

    localEmployee.probationExpiration = localByteReader.readLong();
    localEmployee.contractExpiration = localByteReader.readLong();
    
    localEmployee.isInsurance = localByteReader.readBoolean();

    try
    {
      localEmployee.insurance = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException9)
    {
      localException9.printStackTrace();
    }

    localEmployee.contractualSalary = localByteReader.readDouble();
    localEmployee.totalContractualIncome = localByteReader.readDouble();
    localEmployee.insurableSalary = localByteReader.readDouble();

    try
    {
      localEmployee.institution = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException10)
    {
      localException10.printStackTrace();
    }

    try
    {
      localEmployee.degree = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException11)
    {
      localException11.printStackTrace();
    }
    
    localEmployee.graduationTime = localByteReader.readLong();

    try
    {
      localEmployee.languages = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException12)
    {
      localException12.printStackTrace();
    }
    
    localEmployee.birth = localByteReader.readLong();
    
    localEmployee.gender = localByteReader.readByte();

    try
    {
      localEmployee.personalId = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException13)
    {
      localException13.printStackTrace();
    }

    localEmployee.maritalStatus = localByteReader.readByte();

    try
    {
      localEmployee.permanentAddress = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException14)
    {
      localException14.printStackTrace();
    }

    try
    {
      localEmployee.currentAddress = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException15)
    {
      localException15.printStackTrace();
    }

    localEmployee.phonenumber = localByteReader.readLong();

    try
    {
      localEmployee.personalEmail = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException16)
    {
      localException16.printStackTrace();
    }

    try
    {
      localEmployee.emergencyContactName = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException17)
    {
      localException17.printStackTrace();
    }

    try
    {
      localEmployee.emergencyContactRelationship = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException18)
    {
      localException18.printStackTrace();
    }

    localEmployee.emergencyContactPhone = localByteReader.readLong();

    try
    {
      localEmployee.emergencyContactAddress = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException19)
    {
      localException19.printStackTrace();
    }
    
    localEmployee.hasAcceptOfferLetter = localByteReader.readBoolean();
    
    localEmployee.hasRequestedOnboardingDocs = localByteReader.readBoolean();
    
    localEmployee.hasPreparedWorkspace = localByteReader.readBoolean();
    
    localEmployee.hasITSetup = localByteReader.readBoolean();
    
    localEmployee.hasWelcomeEmail = localByteReader.readBoolean();
    
    localEmployee.hasInternalAnnouncement = localByteReader.readBoolean();
    
    localEmployee.hasWelcomeKit = localByteReader.readBoolean();
    
    localEmployee.hasCompletedCompanyOverview = localByteReader.readBoolean();
    
    localEmployee.hasCompletedHrPolicies = localByteReader.readBoolean();
    
    localEmployee.hasAssignedTeam = localByteReader.readBoolean();
    
    localEmployee.hasSignedOnboardingDocs = localByteReader.readBoolean();
    
    localEmployee.hasIDCard = localByteReader.readBoolean();
    
    localEmployee.hasDegree = localByteReader.readBoolean();
    
    localEmployee.hasCertificates = localByteReader.readBoolean();
    
    localEmployee.hasResume = localByteReader.readBoolean();
    
    localEmployee.hasHealthCertificate = localByteReader.readBoolean();

    try
    {
      localEmployee.resignationReason = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException20)
    {
      localException20.printStackTrace();
    }

    try
    {
      localEmployee.resignationNote = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException21)
    {
      localException21.printStackTrace();
    }
    
    localEmployee.hasHandoverWork = localByteReader.readBoolean();
    
    localEmployee.hasReturnedCompanyProperty = localByteReader.readBoolean();
    
    localEmployee.hasSettledFinancialObligations = localByteReader.readBoolean();
    
    localEmployee.hasRevokedSystemAccess = localByteReader.readBoolean();
    
    localEmployee.isContractLiquidated = localByteReader.readBoolean();
    
    localEmployee.isEligibleForRehire = localByteReader.readBoolean();
    
    localEmployee.finalPaymentDate = localByteReader.readLong();
    localByteReader.position = 413;
    
    localEmployee.timeFormat = localByteReader.readByte();
    
    localEmployee.attendancePayType = localByteReader.readByte();
    localEmployee.attendancePayValue = localByteReader.readDouble();
    
    localEmployee.hasPayout = localByteReader.readBoolean();
    
    localEmployee.hasProfileAttachment = localByteReader.readBoolean();
    
    localEmployee.hasProfileDescription = localByteReader.readBoolean();

    try
    {
      localEmployee.shiftWork = Codec.longToString(localByteReader.readLong());
    }
    catch (Exception localException22)
    {
      localException22.printStackTrace();
    }

    localEmployee.maxLeaveAllowance = localByteReader.readFloat();
    localEmployee.leaveAllowance = localByteReader.readFloat();

    localEmployee.versionChat = localByteReader.readShort();
    
    localEmployee.employeeID = paramInt;
    return localEmployee;
  }
  
  public final long lookupDeviceSlot(int paramInt, long paramLong)
  {
    long l1 = readLong((long) paramInt * this.pageSize + 361L);
    long l2 = readLong((long) paramInt * this.pageSize + 361L + 16L);
    long l3 = readLong((long) paramInt * this.pageSize + 361L + 32L);
    if ((l1 == 0L) && (l2 == 0L) && (l3 == 0L)) {
      return 0L;
    }
    if (paramLong == 0L) {
      return -1L;
    }
    if (paramLong == l1) return readLong((long) paramInt * this.pageSize + 361L + 8L);
    if (paramLong == l2) return readLong((long) paramInt * this.pageSize + 361L + 24L);
    if (paramLong == l3) return readLong((long) paramInt * this.pageSize + 361L + 40L);
    return -1L;
  }
  
  public final Employee findEmployeeByDevice(int paramInt, long paramLong)
  {
    long l1 = readLong((long) paramInt * this.pageSize + 313L);
    long l2 = readLong((long) paramInt * this.pageSize + 313L + 16L);
    long l3 = readLong((long) paramInt * this.pageSize + 313L + 32L);
    if ((l1 == 0L) && (l2 == 0L) && (l3 == 0L)) {
      return readEmployeeDetails(paramInt);
    }
    if (paramLong == 0L) {
      return null;
    }
    if ((paramLong == l1) || (paramLong == l2) || (paramLong == l3)) {
      return readEmployeeDetails(paramInt);
    }
    return null;
  }
  
  public final ContractDetails readContractDetails(int paramInt)
  {
    if ((paramInt > 0) && (countPages() > paramInt))
    {
      ContractDetails localContractDetails;
      (localContractDetails = new ContractDetails()).employeeID = paramInt;
      ByteReader localByteReader = new ByteReader(readBytes((long) paramInt * this.pageSize + 96L, 57), 57, (byte) 0);
      try
      {
        localContractDetails.contractType = Codec.longToString(localByteReader.readLong());
        localContractDetails.probationExpiration = localByteReader.readLong();
        localContractDetails.contractExpiration = localByteReader.readLong();
        
        localContractDetails.isInsurance = localByteReader.readBoolean();

        localContractDetails.insurance = Codec.longToString(localByteReader.readLong());
        
        localContractDetails.contractualSalary = localByteReader.readDouble();
        localContractDetails.totalContractualIncome = localByteReader.readDouble();
        localContractDetails.insurableSalary = localByteReader.readDouble();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      localByteReader = new ByteReader(readBytes((long) paramInt * this.pageSize + 414L, 9), 9, (byte) 0);
      
      localContractDetails.attendancePayType = localByteReader.readByte();
      localContractDetails.attendancePayValue = localByteReader.readDouble();
      return localContractDetails;
    }
    
    return null;
  }
  
  /** The attendance pay that readContractDetails reads at +414: its type and value. */
  public final void setAttendancePay(int paramInt, byte paramByte, double paramDouble)
  {
    if ((paramInt > 0) && (paramInt < countPages()))
    {
      this.versionStore.append(paramInt);
      writeByte((long) paramInt * this.pageSize + 414L, paramByte);
      writeDouble((long) paramInt * this.pageSize + 415L, paramDouble);
    }
  }
  
  public final void setShiftWork(int paramInt, String paramString)
  {
    if ((paramInt > 0) && (paramInt < countPages()))
    {
      this.versionStore.append(paramInt);
      writeLong((long) paramInt * this.pageSize + 426L, Codec.stringToLong(paramString));
    }
  }
  public final void setFlagActive(int paramInt, boolean paramBoolean) {
    if ((paramInt > 0) && (paramInt < countPages()))
    {
      this.versionStore.append(paramInt);
      writeBoolean((long) paramInt * this.pageSize + 424L, paramBoolean);
    }
  }
  public final void setFlagOvertime(int paramInt, boolean paramBoolean) {
    if ((paramInt > 0) && (paramInt < countPages()))
    {
      this.versionStore.append(paramInt);
      writeBoolean((long) paramInt * this.pageSize + 425L, paramBoolean);
    }
  }
  public final void setFlagLocked(int paramInt, boolean paramBoolean) {
    if ((paramInt > 0) && (paramInt < countPages()))
    {
      this.versionStore.append(paramInt);
      writeBoolean((long) paramInt * this.pageSize + 423L, paramBoolean);
    }
  }
  public final String getReference(int paramInt) {
    if ((paramInt > 0) && (countPages() > paramInt))
    {
      try
      {
        return Codec.longToString(readLong((long) paramInt * this.pageSize + 26L));
      }
      catch (Exception localException) {
        localException.printStackTrace();
      }
    }
    return null;
  }
  public final void setReference(int paramInt, String paramString) {
    if ((paramInt > 0) && (paramInt < countPages()))
    {
      this.versionStore.append(paramInt);
      writeLong((long) paramInt * this.pageSize + 26L,
          Codec.stringToLong(paramString));
    }
  }
  
  public final void setDeviceRecord(int paramInt1, int paramInt2, long paramLong, String paramString)
  {
    // Slot index outside 1..2 falls back to the first slot
    if ((paramInt2 != 1) && (paramInt2 != 2)) { paramInt2 = 0;
    }
    if (paramLong == 0L) {
      writeLong((long) paramInt1 * this.pageSize + 361L + (paramInt2 << 4), 0L);
      return;
    }
    
    ByteBuffer localByteWriter = ByteBuffer.allocate(16);
    localByteWriter.putLong(paramLong);
    
    localByteWriter.putLong(Codec.stringToLong(paramString));
    localByteWriter.flip();
    
    writeBuffer((long) paramInt1 * this.pageSize + 361L + (paramInt2 << 4), localByteWriter);
  }
  
  private DeviceRecord readDevice(long paramLong)
  {
    ByteBuffer localByteReader;
    
    if ((localByteReader = readBuffer(paramLong, 16)) == null) {
      return null;
    }
    
    DeviceRecord localDeviceRecord;
    (localDeviceRecord = new DeviceRecord()).identifier = localByteReader.getLong();
    
    localDeviceRecord.deviceInfo = Codec.longToString(localByteReader.getLong());
    return localDeviceRecord;
  }
  
  public final DeviceRecord[] readLoginDevices(int paramInt)
  {
    DeviceRecord[] arrayOfDeviceRecord;
    (arrayOfDeviceRecord = new DeviceRecord[3])[0] = readDevice((long) paramInt * this.pageSize + 313L);
    arrayOfDeviceRecord[1] = readDevice((long) paramInt * this.pageSize + 313L + 16L);
    arrayOfDeviceRecord[2] = readDevice((long) paramInt * this.pageSize + 313L + 32L);
    return arrayOfDeviceRecord;
  }
  public final DeviceRecord[] readCheckinDevices(int paramInt) {
    DeviceRecord[] arrayOfDeviceRecord;
    (arrayOfDeviceRecord = new DeviceRecord[3])[0] = readDevice((long) paramInt * this.pageSize + 361L);
    arrayOfDeviceRecord[1] = readDevice((long) paramInt * this.pageSize + 361L + 16L);
    arrayOfDeviceRecord[2] = readDevice((long) paramInt * this.pageSize + 361L + 32L);
    return arrayOfDeviceRecord;
  }
  
  public final byte getCheckinAttendanceType(int paramInt)
  {
    return readByte((long) paramInt * this.pageSize + 409L);
  }
  public final void setCheckinAttendanceType(int paramInt, byte paramByte) {
    if ((paramInt > 0) && (paramInt < countPages())) {
      writeByte((long) paramInt * this.pageSize + 409L, paramByte);
    }
  }
  

  public final void setCheckinIpType(int paramInt, byte paramByte)
  {
    if ((paramInt > 0) && (paramInt < countPages())) {
      writeByte((long) paramInt * this.pageSize + 410L, paramByte);
    }
  }
  
  public final byte getCheckinIpType(int paramInt) {
    return readByte((long) paramInt * this.pageSize + 410L);
  }
  public final boolean isCheckinCoordinatesFlag(int paramInt) {
    return readBoolean((long) paramInt * this.pageSize + 411L);
  }
  public final void setCheckinCoordinatesFlag(int paramInt, boolean paramBoolean) {
    if ((paramInt > 0) && (paramInt < countPages())) {
      writeBoolean((long) paramInt * this.pageSize + 411L, paramBoolean);
    }
  }
  public final boolean isCheckinWithPictureFlag(int paramInt) {
    return readBoolean((long) paramInt * this.pageSize + 412L);
  }
  public final void setCheckinWithPictureFlag(int paramInt, boolean paramBoolean) {
    if ((paramInt > 0) && (paramInt < countPages())) {
      writeBoolean((long) paramInt * this.pageSize + 412L, paramBoolean);
    }
  }
  public final boolean isEditLocked(int paramInt) {
    return readBoolean((long) paramInt * this.pageSize + 94L);
  }
  
  public final EmployeeLeaveProfile readLeaveBalance(int paramInt)
  {
    if (paramInt == Integer.MAX_VALUE) {
      return null;
    }
    
    ByteBuffer localByteBuffer;
    
    if ((localByteBuffer = readBuffer((long) paramInt * this.pageSize + 434L, 8)) == null) {
      return null;
    }
    
    EmployeeLeaveProfile localEmployeeLeaveProfile;
    (localEmployeeLeaveProfile = new EmployeeLeaveProfile()).employeeID = paramInt;
    localEmployeeLeaveProfile.maxLeaveAllowance = localByteBuffer.getFloat();
    localEmployeeLeaveProfile.leaveAllowance = localByteBuffer.getFloat();
    return localEmployeeLeaveProfile;
  }
  
  public final void resetLeaveAllowances(float paramFloat1, float paramFloat2)
  {
    int i = (int)countPages();
    
    if (paramFloat1 != 0.0F) {
      for (int m = 1; m < i; m++) {
        if (readByte((long) m * this.pageSize) > 0) {
          addFloat((long) m * this.pageSize + 434L, paramFloat1);
        }
      }
    }
    if (paramFloat2 != 0.0F) {
      for (int m = 1; m < i; m++) {
        if (readByte((long) m * this.pageSize) > 0) {
          addFloat((long) m * this.pageSize + 438L, paramFloat2);
        }
      }
    }
  }
  
  public final void setLeaveAllowanceAll(float paramFloat1, float paramFloat2)
  {
    ByteWriter localByteWriter;
    (localByteWriter = new ByteWriter(0)).writeFloat(paramFloat1);
    localByteWriter.writeFloat(paramFloat2);
    
    int i = (int)countPages();
    for (int j = 1; j < i; j++) {
      if (readByte((long) j * this.pageSize) > 0) {
        writeBytes((long) j * this.pageSize + 434L, localByteWriter.bytes);
      }
    }
  }
  
  public final boolean deductLeave(int paramInt, float paramFloat)
  {
    if ((paramInt > 0) && (paramInt < countPages()))
    {
      float f;
      if ((f = readFloat((long) paramInt * this.pageSize + 438L)) < paramFloat) {
        return false;
      }
      writeFloat((long) paramInt * this.pageSize + 438L, f - paramFloat);
      return true;
    }
    return false;
  }
  public final short getSequence(int paramInt) {
    return readShort((long) paramInt * this.pageSize + 442L);
  }
  
  public final synchronized short nextSequence(int paramInt)
  {
    short s = readShort((long) paramInt * this.pageSize + 442L);
    if (s >= 2048)
    {
      writeShort((long) paramInt * this.pageSize + 442L, (short)0);
    }
    else
    {
      writeShort((long) paramInt * this.pageSize + 442L, (short)(s + 1));
    }
    return s;
  }
  
  public final long getSyncTime(int paramInt)
  {
    return readLong((long) paramInt * this.pageSize + 444L);
  }
  
  private static EmployeeDatabase instance = null;
  public static EmployeeDatabase getInstance() { if (instance == null) instance = new EmployeeDatabase();
    return instance;
  }
  
  public final synchronized int appendRecord(long paramLong)
  {
    int i = (int)countPages();
    
    ByteBuffer localByteWriter = ByteBuffer.allocate(9);
    localByteWriter.put((byte)1);
    
    localByteWriter.putLong(System.currentTimeMillis());
    localByteWriter.flip();
    writeBuffer((long) i * this.pageSize, localByteWriter);
    
    writeLong((long) i * this.pageSize + 444L, paramLong);
    AppConfig.ensureDirectory(employeeDir(i));
    return i;
  }
  
  public final byte getStatus(int paramInt)
  {
    return readByte((long) paramInt * this.pageSize);
  }
  public final String getShiftWork(int paramInt) {
    long l;
    if ((l = readLong((long) paramInt * this.pageSize + 426L)) < 1L) return "";
    try {
      return Codec.longToString(l);
    }
    catch (Exception localException) {}
    return "";
  }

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

  public final EmployeeRecord readEmployee(int paramInt)
  {
    EmployeeRecord localEmployeeRecord = new EmployeeRecord();
    readEmployee(paramInt, localEmployeeRecord);
    return localEmployeeRecord;
  }

  /** The personal info that the employee edits: offsets 202 to 266. */
  public final void updateProfile(int paramInt, byte maritalStatus, String permanentAddress, String currentAddress, long phonenumber, String email, String emergencyContactName, String emergencyContactRelationship, long emergencyContactPhone, String emergencyContactAddress)
  {
    if ((paramInt > 0) && (paramInt < countPages()))
    {
      this.versionStore.append(paramInt);
      ByteBuffer localByteWriter = ByteBuffer.allocate(65);
      localByteWriter.put(maritalStatus);
      localByteWriter.putLong(Codec.stringToLong(permanentAddress));
      localByteWriter.putLong(Codec.stringToLong(currentAddress));
      localByteWriter.putLong(phonenumber);
      localByteWriter.putLong(Codec.stringToLong(email));
      localByteWriter.putLong(Codec.stringToLong(emergencyContactName));
      localByteWriter.putLong(Codec.stringToLong(emergencyContactRelationship));
      localByteWriter.putLong(emergencyContactPhone);
      localByteWriter.putLong(Codec.stringToLong(emergencyContactAddress));
      localByteWriter.flip();
      writeBuffer((long) paramInt * this.pageSize + 202L, localByteWriter);
    }
  }
}
