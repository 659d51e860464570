/*
 * Replaces the invoice list stored for one transaction: a null or empty list removes the file at
 * root.getTransactionInvoicePath, any other list is written there as Gson JSON, and either way the
 * transaction ID is then appended to transactionStore.version. IDs must lie from 1 to
 * countTransactions() - 1, as in TransactionFileDeleter.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class TransactionInvoicesWriter extends WriteRequestHandler {
    public int transactionID;
    public VnInvoice[] listInvoices;
    
    @Override
    public final Object execute(Session session, Request request) {
        // check parameters
        if (transactionID <= 0 ||
            transactionStore.countTransactions() <= transactionID) {
            return outOfSizeResult;
        }
        
        if (listInvoices == null || listInvoices.length <= 0) {
            File file = new File(root.getTransactionInvoicePath(transactionID));
            // The boolean from delete() is ignored, so clearing a transaction that has no invoice
            // file still succeeds and is logged.
            file.delete();
        }
        else {
            try {
                // CREATE with TRUNCATE_EXISTING overwrites any earlier list entirely; getBytes()
                // uses the platform default charset.
                Files.write(
                    Paths.get(root.getTransactionInvoicePath(transactionID)),
                    new Gson().toJson(listInvoices).getBytes(),
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING
                );
            } catch (IOException ex) {
                ex.printStackTrace();
                // Returning here skips the version append, so a failed write is not logged as a
                // change.
                return exceptionResult;
            }
        }

        // update version
        transactionStore.version.append(transactionID);

        return successResult;
    }

    @Override
    public final void initDefaults(Request request) { 
        // Default request values: transaction 1 with one filled invoice, 1,000,000 pre-tax plus
        // 100,000 tax giving the 1,100,000 total, and one empty VnInvoice.
        this.transactionID = 1;
        
        this.listInvoices = new VnInvoice[2];
        
        this.listInvoices[0] = new VnInvoice();
        this.listInvoices[0].countryCode = "VN";
        this.listInvoices[0].invoicePreTaxAmount = 1000000.0;
        this.listInvoices[0].totalTaxAmount = 100000.0;
        this.listInvoices[0].invoiceTotalAmount = 1100000.0;
        this.listInvoices[0].exchangeRate = 1.0;
        this.listInvoices[0].invoiceDate = System.currentTimeMillis();
        this.listInvoices[0].declarationDate = System.currentTimeMillis();
        this.listInvoices[0].invoiceType = 1;
        this.listInvoices[0].invoiceStatus = 1;
        this.listInvoices[0].paymentStatus = 1;
        this.listInvoices[0].paymentMethod = 1;
        this.listInvoices[0].supplierTaxNumber = "123456789";
        this.listInvoices[0].supplierName = "Công ty TNHH ABC";
        this.listInvoices[0].invoiceNumber = "INV-001";
        this.listInvoices[0].currency = "VND";
        this.listInvoices[0].note = "Hóa đơn mua hàng tháng 1";
        this.listInvoices[0].vnInvoiceSymbol = "1C24TAA";
        this.listInvoices[0].vnLookupCode = "12345678901234567890";

        this.listInvoices[1] = new VnInvoice();
    }
}
