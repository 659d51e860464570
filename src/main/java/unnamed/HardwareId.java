/*
 * Builds a machine fingerprint from the OS name, host name, OS-specific identifiers read from
 * files or external commands, and sorted MAC addresses. fingerprint joins these with '|' in a
 * fixed order and hashes the result with SHA-256. Identifier lookups catch errors inside their try
 * blocks and fall back to an empty string, so a missing source leaves an empty field instead of
 * aborting. getInstance creates the single instance and schedules fingerprint on the Dispatcher.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Tạo mã định danh phần cứng dựa trên các thông số hardware và hệ điều hành
 */
public final class HardwareId {
    private String osName;
    private String hostName;
    /**
     * Colon-separated uppercase MAC strings in sorted order.
     */
    private ArrayList macAddresses;
    private String machineId;
    private String productUuid;
    private String diskSerial;
    private String boardSerial;
    private String biosSerial;
    private String cpuId;
    
    /**
     * The exact string hashed by the last fingerprint call.
     */
    private String fingerprintSource;
    /**
     * 32-byte SHA-256 digest of fingerprintSource; null until fingerprint has run.
     */
    public byte[] hashBytes;
    /**
     * The same digest as 64 lowercase hex characters.
     */
    public String hashHex;
    
    /**
     * Recollects every field on each call rather than caching, so the result changes if the host
     * name, interfaces or hardware identifiers change.
     */
    public final String fingerprint() {
        osName = System.getProperty("os.name");
        hostName = getHostName2();
        macAddresses = getMacAddresses();
        machineId = getMachineId();
        productUuid = getProductUuid();
        diskSerial = getDiskSerial();
        boardSerial = getBoardSerial();
        biosSerial = getBiosSerial();
        cpuId = getCpuId();
        
        // Join order is fixed and differs from collection order; reordering, adding or removing a
        // field changes every hash. With only osName Linux and hostName h1 known, the source is
        // "Linux|h1|||||||" (nine fields, eight separators).
        fingerprintSource = String.join("|",
            osName != null ? osName : "",
            hostName != null ? hostName : "",
            machineId != null ? machineId : "",
            productUuid != null ? productUuid : "",
            boardSerial != null ? boardSerial : "",
            biosSerial != null ? biosSerial : "",
            cpuId != null ? cpuId : "",
            diskSerial != null ? diskSerial : "",
            macAddresses != null ? String.join(",", macAddresses) : ""
        );
        
        try {
            // getBytes encodes with the platform default charset, and the hash depends on that
            // encoding.
            hashBytes = MessageDigest.getInstance("SHA-256").digest(fingerprintSource.getBytes());
            hashHex = HexFormat.of().withLowerCase().formatHex(hashBytes);
        } catch (Exception e) {
            // SHA-256 is required on every Java platform; this turns the checked exception into an
            // unchecked one.
            throw new RuntimeException(e);
        }
        
        return hashHex;
    }
    
    /**
     * Returns the local host's name, or an empty string if the lookup throws, so hostName is never
     * null.
     */
    private static String getHostName2() {
        try {
            // Lấy hostname của máy local
            InetAddress localHost = InetAddress.getLocalHost();
            return localHost.getHostName();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Chooses the source by substring of the lowercased OS name: Linux reads /etc/machine-id,
     * trimmed, when it exists; Windows queries the registry Cryptography key through runCommand
     * with MachineGuid as the key. Any failure inside the try gives an empty string.
     */
    private String getMachineId() {
        // Locale.ROOT keeps the lowercasing independent of the default locale, for example the
        // Turkish dotless i.
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        
        try {
            // Linux: /etc/machine-id
            if (os.contains("linux")) {
                // A missing file falls through the later OS checks to the empty-string return.
                Path machineIdPath = Path.of("/etc/machine-id");
                if (Files.exists(machineIdPath)) {
                    return Files.readString(machineIdPath).trim();
                }
            }
            
            // Windows: MachineGuid từ Registry
            if (os.contains("win")) {
                // runCommand keeps only output lines that contain MachineGuid.
                return runCommand(new String[]{
                    "reg", "query", 
                    "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Cryptography", 
                    "",
                    "MachineGuid"
                }, "MachineGuid");
            }
            
            // MacOS
            if (os.contains("mac")) {
                return runCommand(new String[]{
                    "", "",
                    ""
                }, "");
            }
        } catch (Exception e) {
            // Bỏ qua lỗi
        }
        return "";
    }
    
    
    /**
     * Windows asks PowerShell for the Win32_ComputerSystemProduct UUID; Linux reads the DMI
     * product_uuid file when present. A read failure is caught and yields an empty string.
     */
    private String getProductUuid() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        
        try {
            // Windows: Win32_ComputerSystemProduct UUID
            if (os.contains("win")) {
                return runCommand(new String[]{
                    "powershell.exe", "-NoProfile", "-NonInteractive", "-Command",
                    "(Get-CimInstance Win32_ComputerSystemProduct).UUID"
                }, "");
            }
            
            // Linux: /sys/class/dmi/id/product_uuid
            if (os.contains("linux")) {
                Path uuidPath = Path.of("/sys/class/dmi/id/product_uuid");
                if (Files.exists(uuidPath)) {
                    return Files.readString(uuidPath).trim();
                }
            }
            
            // MacOS
            if (os.contains("mac")) {
                return runCommand(new String[]{
                    "", "",
                    ""
                }, "");
            }
        } catch (Exception e) {
            // Bỏ qua lỗi
        }
        return "";
    }
    
    /**
     * Same pattern as getProductUuid, using Win32_BaseBoard on Windows and the DMI board_serial
     * file on Linux.
     */
    private String getBoardSerial() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        
        try {
            // Windows: Win32_BaseBoard serial number
            if (os.contains("win")) {
                return runCommand(new String[]{
                    "powershell.exe", "-NoProfile", "-NonInteractive", "-Command",
                    "(Get-CimInstance Win32_BaseBoard).SerialNumber"
                }, "");
            }
            
            // Linux: /sys/class/dmi/id/board_serial
            if (os.contains("linux")) {
                Path serialPath = Path.of("/sys/class/dmi/id/board_serial");
                if (Files.exists(serialPath)) {
                    return Files.readString(serialPath).trim();
                }
            }
            
            // MacOS
            if (os.contains("mac")) {
                return runCommand(new String[]{
                    "", "",""
                }, "");
            }
        } catch (Exception e) {
            // Bỏ qua lỗi
        }
        return "";
    }
    
    /**
     * Same pattern as getProductUuid, using Win32_BIOS on Windows and the DMI product_serial file
     * on Linux.
     */
    private String getBiosSerial() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        
        try {
            // Windows: Win32_BIOS serial number
            if (os.contains("win")) {
                return runCommand(new String[]{
                    "powershell.exe", "-NoProfile", "-NonInteractive", "-Command",
                    "(Get-CimInstance Win32_BIOS).SerialNumber"
                }, "");
            }
            
            // Linux: /sys/class/dmi/id/product_serial
            if (os.contains("linux")) {
                Path serialPath = Path.of("/sys/class/dmi/id/product_serial");
                if (Files.exists(serialPath)) {
                    return Files.readString(serialPath).trim();
                }
            }
            
            // MacOS
            if (os.contains("mac")) {
                return runCommand(new String[]{
                    "","",""
                }, "");
            }
        } catch (Exception e) {
            // Bỏ qua lỗi
        }
        return "";
    }
    
    /**
     * Windows takes the ProcessorId of the first processor only; macOS asks sysctl for the CPU
     * brand string, which names a CPU model rather than one machine.
     */
    private String getCpuId() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        
        try {
            // Windows: CPU ProcessorId
            if (os.contains("win")) {
                return runCommand(new String[]{
                    "powershell.exe", "-NoProfile", "-NonInteractive", "-Command",
                    "(Get-CimInstance Win32_Processor | Select-Object -First 1).ProcessorId"
                }, "");
            }
            
            // Linux
            if (os.contains("linux")) {
                return runCommand(new String[]{
                    "","",""
                }, "");
            }
            
            // MacOS: CPU brand string
            if (os.contains("mac")) {
                return runCommand(new String[]{
                    "sysctl", "",
                    "machdep.cpu.brand_string"
                }, "");
            }
        } catch (Exception e) {
            // Bỏ qua lỗi
        }
        return "";
    }
    
    /**
     * On Windows only the first disk drive PowerShell lists contributes its serial.
     */
    private String getDiskSerial() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        
        try {
            // Windows: Serial của ổ cứng chính
            if (os.contains("win")) {
                return runCommand(new String[]{
                    "powershell.exe", "-NoProfile", "-NonInteractive", "-Command",
                    "(Get-CimInstance Win32_DiskDrive | Select-Object -First 1).SerialNumber"
                }, "");
            }
            
            // Linux
            if (os.contains("linux")) {
                return runCommand(new String[]{
                    "","",""
                }, "");
            }
            
            // MacOS
            if (os.contains("mac")) {
                return runCommand(new String[]{
                    "","",""
                }, "");
            }
        } catch (Exception e) {
            // Bỏ qua lỗi
        }
        return "";
    }
    
    /**
     * Runs the command and scans its standard output lazily, returning the first line that passes
     * every filter, or an empty string if none does or anything throws. findFirst stops reading at
     * the first match, and the reader is closed by try-with-resources. Lines are trimmed and blank
     * ones dropped before the key rules apply.
     */
    private String runCommand(String[] command, String key){
        try {
            Process process = new ProcessBuilder(command).start();
            
            try ( BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream()))) {
                return reader.lines()
                    .map(String::trim)
                    .filter(str -> {
                        if(!str.isBlank()){
                            return true;
                        }
                        return false;
                    })
                    .filter(str -> {
                        // For reg output only lines containing the key survive; the header rule
                        // below applies to other commands only.
                        if(command[0].equalsIgnoreCase("reg")){
                            return str.contains(key);
                        }
                        // Bỏ dòng tiêu đề trùng với key
                        if(!key.isBlank() && str.equalsIgnoreCase(key)){
                            return false;
                        }
                        return true;
                    })
                    .map(val -> {
                        // Với reg: lấy phần tử cuối của dòng chứa key
                        if(command[0].equalsIgnoreCase("reg") && val.contains(key)){
                            String[] parts = val.split("");
                            return parts[parts.length - 1];
                        }
                        return val;
                    })
                    .filter(this::isValidSerial)
                    .findFirst()
                    .orElse("");
            }
        } catch (Exception e) {
            return "";
        }
    }
    
    
    /**
     * Rejects null and blank values, then lowercases and rejects placeholder texts. The contains
     * checks fail a value anywhere it holds such a text (for example 'to be filled'), while the
     * equals checks such as 'none' or '0' fail only an exact match.
     */
    private boolean isValidSerial(String serial) {
        if (serial == null || serial.isBlank()) return false;
        
        var testVal = serial.toLowerCase(Locale.ROOT);
        
        // Loại bỏ các giá trị serial mặc định/không hợp lệ
        return !(testVal.contains("") ||
                testVal.contains("to be filled") ||
                testVal.contains("default string") ||
                testVal.equals("system serial number") ||
                testVal.equals("none") ||
                testVal.equals("not applicable") ||
                testVal.equals("0") ||
                testVal.equals("0000000000"));
    }
    
    
    
    
    /**
     * Skips loopback and virtual interfaces and those whose lowercased display name or name
     * matches the listed words or prefixes. Each remaining hardware address is recorded as
     * uppercase colon-separated hex, so bytes 00 1A 2B 3C 4D 5E become 00:1A:2B:3C:4D:5E.
     * Interfaces without an address, or whose query throws, are left out.
     */
    private static ArrayList getMacAddresses() {
        // Insertion-ordered set drops duplicate addresses reported by more than one interface.
        var macSet = new LinkedHashSet<String>();
        try {
            NetworkInterface.networkInterfaces()
                    .filter(ni -> {
                        try {
                            if (ni.isLoopback() || ni.isVirtual()) {
                                return false;
                            }
                            String name = ni.getName() != null ? ni.getName().toLowerCase() : "";
                            String displayName = ni.getDisplayName() != null ? ni.getDisplayName().toLowerCase() : "";
                            if (displayName.contains("virtual") || 
                                    displayName.contains("filter") ||
                                    displayName.contains("") ||
                                    displayName.contains("pseudo") ||
                                    displayName.contains("wi-fi direct") ||
                                    displayName.contains("vmware") ||
                                    displayName.contains("") ||
                                    displayName.contains("hyper-v") ||
                                    displayName.contains("bluetooth")) {
                                return false;
                            }
                            if (name.startsWith("") ||
                                    name.startsWith("") ||
                                    name.startsWith("utun") ||
                                    name.startsWith("bridge") ||
                                    name.startsWith("gif") ||
                                    name.startsWith("")) {
                                return false;
                            }
                            if (name.startsWith("docker") ||
                                    name.startsWith("veth") ||
                                    name.startsWith("") ||
                                    name.startsWith("virbr") ||
                                    name.startsWith("") ||
                                    name.startsWith("") ||
                                    name.startsWith("") ||
                                    name.startsWith("ppp")) {
                                return false;
                            }
                            return true;
                        } catch (SocketException e) {
                            return false;
                        }
                    })
                    .forEach(ni -> {
                        try {
                            byte[] mac = ni.getHardwareAddress();
                            if (mac != null) {
                                macSet.add(HexFormat.ofDelimiter(":")
                                        .withUpperCase()
                                        .formatHex(mac));
                            }
                        } catch (SocketException e) {
                            // Bỏ qua lỗi
                        }
                    });
        } catch (SocketException e) {
            // Only enumeration itself can land here; the method then still returns a list, empty
            // rather than null.
            System.err.println("Không thể đọc thông tin card mạng: " + e.getMessage());
        }

        var macList = new ArrayList<>(macSet);
        Collections.sort(macList);//fix consistent each time call 
        return macList;
    }
    
    /**** / singleton */
    private HardwareId(){}
    
    private static HardwareId instance = null;
    /**
     * Builds the instance on the first call and hands fingerprint to the dispatcher; later calls
     * return the same object without rescheduling, and hashBytes and hashHex stay null until that
     * task has run.
     */
    public static final HardwareId getInstance(){
        if(instance == null){
            instance = new HardwareId();
            Dispatcher.getInstance().schedule(instance::fingerprint);
        }
        return instance;
    }
}
