/*
 * Plain data holder for an invoice: lookup code, number, symbol, supplier details, pre-tax, tax
 * and total amounts with exchange rate and currency, two dates as longs, type/status/payment byte
 * codes, name, Base64 image, country and note.
 */
package unnamed;

public class VnInvoice {
    public String vnLookupCode;
    public String invoiceNumber;
    public String vnInvoiceSymbol;
    public String supplierTaxNumber;
    public String supplierName;
    public String supplierAddress;
    public double invoicePreTaxAmount;
    public double totalTaxAmount;
    public double invoiceTotalAmount;
    public double exchangeRate;
    public String currency;
    public long invoiceDate;
    public long declarationDate;
    public byte invoiceType;
    public byte invoiceStatus;
    public byte paymentStatus;
    public byte paymentMethod;
    public String invoiceName;
    public String imgBase64;
    public String countryCode;
    public String note;
}
