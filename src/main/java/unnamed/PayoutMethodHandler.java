/*
 * Saves or clears the signed-in employee's payout methods. After the employee range and edit-lock
 * checks, a null payoutMethod deletes the stored file and clears the employee's payout flag.
 * Otherwise the object is written as pretty-printed JSON and the flag is set. The flag changes
 * only after the file step, so a failed write leaves the previous flag in place.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class PayoutMethodHandler extends EmployeeTokenHandler {
    public PayoutMethod payoutMethod;

    @Override
    public final Object execute(Session session, Request request) {
        if (session == null) {
            return onlyEmployeeResult;
        } else if (session.employeeID > 0 && employeeDb.countEmployees() > session.employeeID) {
            // A locked profile is rejected before any file is touched, so locked employees keep
            // their current payout data.
            if (employeeDb.isEditLocked(session.employeeID)) {
                return lockedResult;
            } else {
                if (payoutMethod == null) {
                    File file = new File(employeeDb.payPath(session.employeeID));
                    // The delete result is not checked, so clearing succeeds even when no file
                    // existed.
                    file.delete();
                    employeeDb.setHasPayout(session.employeeID, false);
                } else {
                    try {
                        // CREATE with TRUNCATE_EXISTING replaces any older, longer file
                        // completely. getBytes() encodes with the platform default charset.
                        Files.write(Paths.get(employeeDb.payPath(session.employeeID)), (new GsonBuilder().setPrettyPrinting().create()).toJson(payoutMethod).getBytes(), StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
                        employeeDb.setHasPayout(session.employeeID, true);
                    } catch (IOException e) {
                        // The error text comes from ByteCodec.describe, so callers get a message
                        // rather than one of the shared results.
                        return new ApiResponse(-1, ByteCodec.describe(e));
                    }
                }

                return successResult;
            }
        } else {
            return outOfSizeResult;
        }
    }

    @Override
    public final void initDefaults(Request request) {
        payoutMethod = new PayoutMethod();
        payoutMethod.listEwallets = new Ewallet[2];
        payoutMethod.listEwallets[0] = new Ewallet();
        payoutMethod.listEwallets[0].serviceName = "Momo";
        payoutMethod.listEwallets[0].identifier = "0123456789";
        payoutMethod.listEwallets[0].holderName = "Trần Minh Khoa";
        payoutMethod.listEwallets[0].imgBase64 = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAPoAAAD6AgMAAAD1grKuAAAADFBMVEX///8AAAB/f38/Pz+Lqd8hAAABB0lEQVRo3u3ZQQrCMBCF4VLo/boJuPKAeklbiT4yE0aKk276v0WQZr6sBtOkEyGEXDrFZt2fLqVEJXh8mr8/lKfzvsT626TMzvsSPN5MfvqyTqpNt8GU4PHD/TdbAR5/sm8GPH6wVxq/xZfg8fH5wXtfEh9O7NAGj0/wQX6W4fEpXh3q7m/qMJlZPD7V7+n/Wvpr4vF5Xqlg7Xc3Hj/Mq02jDyZ6p8Tjk7y6Vn+YptZ3LR6f5n1EzdaNxyf70kZAu7ZfE4/P8PH99dp/sQzvz/H4Az74fty9xKkUjx/otYjyLsbjz/H9+xs8foBXZrNrK3qGxwfnh6PexPVvVepfPP4PTwghl88L2eHDzKqwZ+8AAAAASUVORK5CYII=";
        payoutMethod.listEwallets[0].qrCode = "00020101021138620010A00000072701320006970454011899MM24199M284887100208QRIBFTTA53037045802VN62190515MOMOW2W284887106304223C";
        payoutMethod.listEwallets[1] = new Ewallet();
        payoutMethod.listEwallets[1].serviceName = "Zalo pay";
        payoutMethod.listEwallets[1].identifier = "0123456789";
        payoutMethod.listEwallets[1].holderName = "Trần Minh Khoa";
        payoutMethod.listBankInfos = new BankInfo[2];
        payoutMethod.listBankInfos[0] = new BankInfo();
        payoutMethod.listBankInfos[0].bankName = "Vietcombank";
        payoutMethod.listBankInfos[0].bankAccountNumber = "0123456789012";
        payoutMethod.listBankInfos[0].bankAccountHolder = "Tran Minh Khoa";
        payoutMethod.listBankInfos[0].imgBase64 = "Chụp ảnh QR code vào đây";
        payoutMethod.listBankInfos[0].qrCode = "Dùng chuỗi này để chuyển sang ảnh QR";
        // With isDefaultEwallet false, defaultIndex 0 presumably picks the first bank entry rather
        // than the first e-wallet.
        payoutMethod.isDefaultEwallet = false;
        payoutMethod.defaultIndex = 0;
        payoutMethod.note = "tk ngân hàng vietcombank 5tr, ví momo 1tr, tiền mặt 2tr";
    }

    public PayoutMethodHandler() {
    }
}
