/*
 * Fund account for an external service, with holder name, identifier and service name; its
 * constructor sets the account type code to 3.
 */
package unnamed;

public class ServiceAccount extends FundAccount {

    public String holderName;
    public String identifier;
    public String serviceName;

    public ServiceAccount() {
        this.accountType = 3;
    }
}
