/*
 * Loads quotations for a list of IDs, keeping one result slot per requested ID, repeats included.
 */
package unnamed;

import java.util.Arrays;

public class QuotationListFetch extends ProposalBase {
    public int[] listQuotationID;

    @Override
    public final void initDefaults(Request request) {
        // sinh mã báo giá
        listQuotationID = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    @Override
    public final Object execute(Session employee, Request request) {
        if (listQuotationID == null || listQuotationID.length == 0) return invalidResult;
        int totalQuotations = (int) quotationStore.countPages();
        // Nothing is deduplicated, so [2,2,0] with 3 quotations stored gives [quotation 2,
        // quotation 2, null]. IDs of 0 or at least the count also give null.
        Object[] quotations = Arrays.stream(listQuotationID).mapToObj(
                quotationID -> {
                    if (quotationID > 0 && totalQuotations > quotationID)
                    return quotationStore.loadQuotation(quotationID);
                    return null;
                }
        ).toArray();

        ApiResponse result = new ApiResponse(1);
        result.data = quotations;
        return result;
    }
}
