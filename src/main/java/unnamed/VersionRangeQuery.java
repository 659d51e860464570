/*
 * Reports a range for each of seven stores under the keys contract, transaction, collection,
 * fundAccount, quarter-end, submitFund and customer. For each store, "start" is its pageCount
 * field, "end" is countPages() minus one, and "version" is the count field of its change list. The
 * stores come from static fields inherited from TransactionRequest, so they must be assigned
 * before execute runs, or the first access throws.
 */
package unnamed;

import java.util.HashMap;

public class VersionRangeQuery 
extends TransactionRequest {
	@Override
	public final Object execute(final Session session, final Request request) {
		final HashMap map = new HashMap();
		HashMap contractRange;
		(contractRange = new HashMap()).put("start", VersionRangeQuery.receivableStore.pageCount);
		// Records sit at index times record size from 0, so countPages() minus one is the last
		// record index.
		contractRange.put("end", VersionRangeQuery.receivableStore.countPages() - 1L);
		contractRange.put("version", VersionRangeQuery.receivableStore.versions.count);
		map.put("contract", contractRange);
		HashMap transactionRange;
		(transactionRange = new HashMap()).put("start", VersionRangeQuery.transactionStore.pageCount);
		transactionRange.put("end", VersionRangeQuery.transactionStore.countPages() - 1L);
		transactionRange.put("version", VersionRangeQuery.transactionStore.versions.count);
		map.put("transaction", transactionRange);
		HashMap collectionRange;
		(collectionRange = new HashMap()).put("start", VersionRangeQuery.collectionStore.pageCount);
		collectionRange.put("end", VersionRangeQuery.collectionStore.countPages() - 1L);
		collectionRange.put("version", VersionRangeQuery.collectionStore.versions.count);
		map.put("collection", collectionRange);
		HashMap fundAccountRange;
		(fundAccountRange = new HashMap()).put("start", VersionRangeQuery.fundAccountStore.pageCount);
		fundAccountRange.put("end", VersionRangeQuery.fundAccountStore.countPages() - 1L);
		// The last four stores expose their change list as versionIndex rather than versions.
		fundAccountRange.put("version", VersionRangeQuery.fundAccountStore.versionIndex.count);
		map.put("fundAccount", fundAccountRange);
		HashMap quarterEndRange;
		(quarterEndRange = new HashMap()).put("start", VersionRangeQuery.quarterEndStore.pageCount);
		quarterEndRange.put("end", VersionRangeQuery.quarterEndStore.countPages() - 1L);
		quarterEndRange.put("version", VersionRangeQuery.quarterEndStore.versionIndex.count);
		map.put("quarter-end", quarterEndRange);
		HashMap submitFundRange;
		(submitFundRange = new HashMap()).put("start", VersionRangeQuery.submitFundStore.pageCount);
		submitFundRange.put("end", VersionRangeQuery.submitFundStore.countPages() - 1L);
		submitFundRange.put("version", VersionRangeQuery.submitFundStore.versionIndex.count);
		map.put("submitFund", submitFundRange);
		HashMap customerRange;
        (customerRange = new HashMap()).put("start", VersionRangeQuery.customerStore.pageCount);
        customerRange.put("end", VersionRangeQuery.customerStore.countPages() - 1L);
        customerRange.put("version", VersionRangeQuery.customerStore.versionIndex.count);
        map.put("customer", customerRange);
		ApiResponse apiResponse;
		(apiResponse = new ApiResponse(1)).data = map;
		return apiResponse;
	}
}
