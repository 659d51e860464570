/*
 * Replaces a transaction's invoice list, kept as a JSON file at the path the configuration gives
 * for that transaction. A null or empty list deletes the file; otherwise Gson writes the whole
 * array over any earlier content. After either outcome succeeds, the transaction ID is appended to
 * the version list; a failed write returns exceptionResult before that.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class TransactionInvoicesUpdate extends TransactionRequest {

    public int transactionID;
    public VnInvoice[] listInvoices;

    @Override
    public final Object execute(
        Session employee,
        final Request request) {

        if (transactionID <= 0
            || transactionStore.countPages() <= transactionID) {

            return outOfSizeResult;
        }

        if (listInvoices == null || listInvoices.length <= 0) {

            new File(config.getInvoiceFile(transactionID)).delete();
        } else {

            try {

                // TRUNCATE_EXISTING drops old content, so a shorter list leaves no trailing JSON
                // from a longer one.
                Files.write(
                    Paths.get(config.getInvoiceFile(transactionID)),
                    new Gson().toJson(listInvoices).getBytes(),
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING);
            } catch (IOException ex) {

                ex.printStackTrace();
                return exceptionResult;
            }
        }

        // Reached after a deletion as well as after a write.
        transactionStore.versions.append(transactionID);

        return successResult;
    }

    @Override
    public final void initDefaults(final Request request) {

        // Sample request for transaction 1 with two invoices: the first carries VND amounts where
        // pre-tax 1,000,000 plus tax 100,000 equals the total 1,100,000 at rate 1.0, and both
        // dates are the current time; the second keeps its defaults.
        transactionID = 1;
        listInvoices = new VnInvoice[2];
        listInvoices[0] = new VnInvoice();
        listInvoices[0].countryCode = "VN";
        listInvoices[0].invoicePreTaxAmount = 1000000.0;
        listInvoices[0].totalTaxAmount = 100000.0;
        listInvoices[0].invoiceTotalAmount = 1100000.0;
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
