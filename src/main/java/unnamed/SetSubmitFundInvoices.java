/*
 * Replaces or removes the invoice list of a submit fund. For an id in 1 to countPages() - 1, a
 * non-empty listInvoices is written as Gson JSON over the file at submitFundStore.filePath. A null
 * or empty list deletes that file instead. Either way, the id is then appended to versionIndex
 * before success. An I/O failure answers exceptionResult and does not touch versionIndex.
 * initDefaults fills in a sample request for id 1 with two invoices.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class SetSubmitFundInvoices extends SubmitFundTaskBase {
    /*================>>>> SERIALIZABLE DATA validate region <<<<==================*/
    /**
     * Mã phiếu yêu cầu quỹ đang sửa đổi
     */
    public long submitfundID;
    public VnInvoice[] listInvoices;

    /*================>>>> MAIN handler region <<<<==================*/
    @Override
    public final Object execute(Session session, Request request) {
        if (submitfundID >= 1 && submitFundStore.countPages() > submitfundID) {
            if (listInvoices != null && listInvoices.length > 0)
                try {
                    // TRUNCATE_EXISTING makes a shorter list fully replace a longer earlier one.
                    // getBytes() encodes the JSON in the platform's default charset.
                    Files.write(Paths.get(submitFundStore.filePath(submitfundID)) , new Gson().toJson(listInvoices).getBytes() , StandardOpenOption.CREATE , StandardOpenOption.TRUNCATE_EXISTING);
            } catch (IOException e) {
                e.printStackTrace();
                return exceptionResult;
            } else {
                File deleteFile = new File(submitFundStore.filePath(submitfundID));
                deleteFile.delete();
            }
            // This runs after both the write and the delete, so clearing the list is recorded as a
            // change too.
            submitFundStore.versionIndex.append(submitfundID);
            return successResult;
        }
        return outOfSizeResult;
    }
    /*================>>>> ADDITION TOOL region <<<<==================*/

    @Override
    public final void initDefaults(Request request) {
        submitfundID = 1;
        // The array has two slots. Only the first gets sample values below; the second stays at
        // VnInvoice's defaults.
        listInvoices = new VnInvoice[2];
        listInvoices[0] = new VnInvoice();
        listInvoices[0].countryCode = "VN";
        listInvoices[0].invoicePreTaxAmount = 1000000;
        listInvoices[0].totalTaxAmount = 100000;
        listInvoices[0].invoiceTotalAmount = 1100000;
        listInvoices[0].exchangeRate = 1.0;
        listInvoices[0].invoiceDate = System.currentTimeMillis();
        listInvoices[0].declarationDate = System.currentTimeMillis();
        listInvoices[0].invoiceType = 1;
        listInvoices[0].invoiceStatus = 1;
        listInvoices[0].paymentStatus = 1;
        listInvoices[0].paymentMethod = 1;
        listInvoices[0].supplierTaxNumber = "123456789";
        listInvoices[0].supplierName = "Công ty TNHH ABC";
        listInvoices[0].invoiceNumber = "INV-001";
        listInvoices[0].currency = "VND";
        listInvoices[0].note = "Hóa đơn mua hàng tháng 1";
        listInvoices[0].vnInvoiceSymbol = "1C24TAA";
        listInvoices[0].vnLookupCode = "12345678901234567890";

        listInvoices[1] = new VnInvoice();
    }
}
